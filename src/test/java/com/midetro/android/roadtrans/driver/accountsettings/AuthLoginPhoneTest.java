/*
 * Tests AuthLoginPhoneActivity, the screen that authenticates a user's bound phone with an SMS
 * code. The first test changes the server's account so the phone counts as unauthenticated, then
 * drives the screen directly. The second test goes through MainActivity, which starts the screen
 * for such a user. startedAuthentication picks that start out of all the Intents the hub sent.
 * Codes are read from the server's store rather than received, and @After logs out after each
 * test.
 */
package com.midetro.android.roadtrans.driver.accountsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.base.AuthLoginPhoneActivity;
import com.midetro.android.roadtrans.driver.activity.common.MainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.core.UserSession;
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
        // The phone is marked unauthenticated on the server before login, so the session taken at
        // login sees it that way.
        AppTestSupport.server().store.account("DRIVER4").addProperty("mobile_auth", "0");
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        AuthLoginPhoneActivity a = Robolectric.buildActivity(AuthLoginPhoneActivity.class,
                new Intent(AppTestSupport.app(), AuthLoginPhoneActivity.class)).setup().get();
        // dispatchKeyEvent returning true with the activity not finishing shows Back is consumed:
        // the user cannot leave without authenticating.
        assertEquals(true, a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(a.isFinishing());
        ((TextView) a.findViewById(R.id.tv_check_code)).setText("123");
        a.findViewById(R.id.btn_authentication).performClick();
        assertEquals(a.getString(R.string.prompt_verification_code_short), ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.btn_verification_code_send).performClick();
        // Waits until the server has stored a code for the bound phone, which is the number the
        // code is read back by.
        AppTestSupport.idleUntil("code sent", () -> AppTestSupport.server().store.vercodes.containsKey("13800000004"));
        ((TextView) a.findViewById(R.id.tv_check_code)).setText(AppTestSupport.server().store.vercodes.get("13800000004"));
        a.findViewById(R.id.btn_authentication).performClick();
        AppTestSupport.idleUntil("authenticated", a::isFinishing);
        // Success is judged by the server's account, whose mobile_auth flag is now "1".
        assertEquals("1", Store.text(AppTestSupport.server().store.account("DRIVER4"), "mobile_auth"));
        // the session keeps the bound phone and takes the phone as authenticated
        assertEquals("13800000004", UserSession.getSessionKey());
        assertEquals("1", UserSession.getBankName());
    }

    /** The phone authentication that the hub has started, if any (its other starts, as the permission request, are passed over). */
    static Intent startedAuthentication(MainActivity main) {
        Intent found = null;
        for (Intent i = shadowOf(main).getNextStartedActivity(); i != null; i = shadowOf(main).getNextStartedActivity()) {
            if (i.getComponent() != null && AuthLoginPhoneActivity.class.getName().equals(i.getComponent().getClassName())) {
                found = i;
            }
        }
        return found;
    }

    /** The seed's AUTH12 (phone not authenticated): the first login goes to phone authentication, the next to the hub. */
    @Test
    public void firstLoginAuthenticatesThePhoneAndTheNextReachesTheHub() {
        // AUTH12 comes from the seed data with its phone not authenticated.
        AppTestSupport.startLoggedIn("AUTH12", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = startedAuthentication(main);
        assertNotNull(next);
        AuthLoginPhoneActivity a = Robolectric.buildActivity(AuthLoginPhoneActivity.class, next).setup().get();
        a.findViewById(R.id.btn_verification_code_send).performClick();
        AppTestSupport.idleUntil("code sent", () -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) a.findViewById(R.id.tv_check_code)).setText(AppTestSupport.server().store.vercodes.get("13800000032"));
        a.findViewById(R.id.btn_authentication).performClick();
        AppTestSupport.idleUntil("authenticated", a::isFinishing);
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", Store.text(AppTestSupport.server().store.account("AUTH12"), "mobile_auth"));

        // A fresh login loads the now authenticated flag, so the hub must not start phone
        // authentication again.
        AppTestSupport.logout();
        AppTestSupport.startLoggedIn("AUTH12", "123456");
        MainActivity hub = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(startedAuthentication(hub));
        // With no detour, the hub shows its main fragment.
        AppTestSupport.idleUntil("hub", () -> hub.mainFragment.isVisible());
    }
}
