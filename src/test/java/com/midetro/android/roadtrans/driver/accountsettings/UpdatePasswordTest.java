/*
 * Robolectric tests for the password-change screen in its two modes, checked against the password
 * the server store keeps for the account. open builds the screen, and type fills one of its
 * fields. confirm clicks confirm, accepts the dialog, then waits until the screen finishes and
 * expects LoginActivity to be started next. After each test the stored password is read with
 * Store.text, and the user is logged out.
 */
package com.midetro.android.roadtrans.driver.accountsettings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.base.UpdatePasswordActivity;
import com.midetro.android.roadtrans.driver.activity.user.LoginActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** UpdatePasswordActivity (BaseSettingActivity's password row): by the old password, or by SMS code. */
@RunWith(RobolectricTestRunner.class)
public class UpdatePasswordTest {

    /**
     * Touches the test server before the first test so the store is available to the assertions.
     */
    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    /**
     * Logs out after each test so the next login starts fresh.
     */
    @After
    public void logout() {
        AppTestSupport.logout();
    }

    /**
     * setup() takes the activity through its start-up lifecycle, so its views can be found and
     * clicked right away.
     */
    static UpdatePasswordActivity open() {
        return Robolectric.buildActivity(UpdatePasswordActivity.class,
                new Intent(AppTestSupport.app(), UpdatePasswordActivity.class)).setup().get();
    }

    /**
     * The cast to TextView also covers EditText fields; the id must name a TextView subclass or
     * the cast throws.
     */
    static void type(UpdatePasswordActivity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * The order is required: the confirmation dialog exists only after the confirm click, and
     * getLatestDialog returns that newest dialog. The wait then covers the asynchronous change
     * request.
     */
    static void confirm(UpdatePasswordActivity a) {
        a.findViewById(R.id.btn_confirm).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.idleUntil("changed", a::isFinishing);
        // getNextStartedActivity removes the intent it returns, so this check can only be made
        // once per started activity.
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** The old password must match; then the new one is stored and login is asked for again. */
    @Test
    public void changedWithTheOldPassword() {
        AppTestSupport.startLoggedIn("CARRIER5", "123456");
        UpdatePasswordActivity a = open();
        type(a, R.id.et_old_password, "123456");
        type(a, R.id.et_new_password, "654321");
        // The confirmation differs from the new password (654321 and 654320), so the first confirm
        // is refused on the spot with the mismatch hint and no dialog appears.
        type(a, R.id.et_new_password_confirm, "654320");
        a.findViewById(R.id.btn_confirm).performClick();
        assertEquals(a.getString(R.string.hint_twice_password_different_text), ShadowToast.getTextOfLatestToast());
        // Once the confirmation matches, confirm goes through the dialog and the request.
        type(a, R.id.et_new_password_confirm, "654321");
        confirm(a);
        // The account now stores the new password.
        assertEquals("654321", Store.text(AppTestSupport.server().store.account("CARRIER5"), "password"));
    }

    /** SMS mode: the code sent to the bound phone resets the password. */
    @Test
    public void changedWithTheSmsCode() {
        AppTestSupport.startLoggedIn("SHIPPER6", "123456");
        UpdatePasswordActivity a = open();
        // Choosing the message-check option shows the SMS layout with its code field.
        a.findViewById(R.id.rb_msg_check).performClick();
        assertEquals(android.view.View.VISIBLE, a.findViewById(R.id.lay_msg_check_style).getVisibility());
        // Sending the code makes the server store a code under the bound phone 13800000006; the
        // test waits for that key and types the stored code back in.
        a.findViewById(R.id.btn_verification_code_send).performClick();
        AppTestSupport.idleUntil("code sent", () -> AppTestSupport.server().store.vercodes.containsKey("13800000006"));
        type(a, R.id.tv_check_code, AppTestSupport.server().store.vercodes.get("13800000006"));
        // In SMS mode no old password is entered, only the code and the new password twice.
        type(a, R.id.et_new_password, "abcdef");
        type(a, R.id.et_new_password_confirm, "abcdef");
        confirm(a);
        // The SHIPPER6 account now stores the new password.
        assertEquals("abcdef", Store.text(AppTestSupport.server().store.account("SHIPPER6"), "password"));
    }
}
