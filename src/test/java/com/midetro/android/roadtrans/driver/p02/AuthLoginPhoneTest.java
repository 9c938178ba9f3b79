package com.midetro.android.roadtrans.driver.p02;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.base.AuthLoginPhoneActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** AuthLoginPhoneActivity (MainActivity, for a verified user whose phone is not authenticated). */
@RunWith(RobolectricTestRunner.class)
public class AuthLoginPhoneTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @After
    public void logout() {
        AppTestSupport.logout();
    }

    /** Back is swallowed; a short code is refused; the SMS code sent to the bound phone authenticates it. */
    @Test
    public void phoneIsAuthenticatedWithTheSmsCode() {
        AppTestSupport.server().store.account("DRIVER4").addProperty("mobile_auth", "0");
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        AuthLoginPhoneActivity a = Robolectric.buildActivity(AuthLoginPhoneActivity.class,
                new Intent(AppTestSupport.app(), AuthLoginPhoneActivity.class)).setup().get();
        assertEquals(true, a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(a.isFinishing());
        ((TextView) a.findViewById(R.id.tv_check_code)).setText("123");
        a.findViewById(R.id.btn_authentication).performClick();
        assertEquals(a.getString(R.string.prompt_verification_code_short), ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.btn_verification_code_send).performClick();
        AppTestSupport.idleUntil("code sent", () -> AppTestSupport.server().store.vercodes.containsKey("13800000004"));
        ((TextView) a.findViewById(R.id.tv_check_code)).setText(AppTestSupport.server().store.vercodes.get("13800000004"));
        a.findViewById(R.id.btn_authentication).performClick();
        AppTestSupport.idleUntil("authenticated", a::isFinishing);
        assertEquals("1", Store.text(AppTestSupport.server().store.account("DRIVER4"), "mobile_auth"));
    }
}
