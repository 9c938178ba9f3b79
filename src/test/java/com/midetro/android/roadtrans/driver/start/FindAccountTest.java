/*
 * Tests the password-reset and username-lookup screens, opened by explicit Intents. The tests type
 * into fields, press the send-code and confirm buttons, and then check toasts, the changed account
 * password and the dialog of found names. They read the SMS code from the store's vercodes map,
 * where the server records it for each mobile number. passwordChecksShowTheirMessages asserts
 * right after each click, so the messages it checks appear without waiting for any server answer.
 */
package com.midetro.android.roadtrans.driver.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.midetro.android.library.model.activity.BaseFindUsernameActivity;
import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.user.FindPasswordActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/**
 * Find password and find username, opened as LoginActivity opens them (plain Intents), against
 * the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FindAccountTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @After
    public void logout() {
        AppTestSupport.logout();
    }

    /**
     * Cast to TextView, which also covers EditText fields.
     */
    static void type(android.app.Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    @Test
    public void resetsPasswordWithSmsCode() {
        AppTestSupport.idleUntil("application start", AppTestSupport.app()::isReady);
        StubServer server = AppTestSupport.server();
        FindPasswordActivity a = Robolectric.buildActivity(FindPasswordActivity.class,
                new Intent(AppTestSupport.app(), FindPasswordActivity.class)).setup().get();
        type(a, R.id.tv_user_name, "carrier5");
        type(a, R.id.tv_mobile, "13800000005");
        a.findViewById(R.id.verification_code_send_button).performClick();
        // The code is read from the store, so the test waits until the server has recorded one for
        // this number.
        AppTestSupport.idleUntil("sms code", () -> server.store.vercodes.containsKey("13800000005"));
        AppTestSupport.idleUntil("send result", () -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));

        // Typing the recorded code makes the confirm check match what was sent.
        type(a, R.id.tv_check_code, server.store.vercodes.get("13800000005"));
        type(a, R.id.tv_password, "654321");
        type(a, R.id.tv_password_again, "654321");
        a.findViewById(R.id.confirm_find_textview).performClick();
        JsonObject account = server.store.account("CARRIER5");
        try {
            AppTestSupport.idleUntil("reset", a::isFinishing);
            assertEquals("654321", account.get("password").getAsString());
            assertEquals("密码找回成功，请返回登录！", ShadowToast.getTextOfLatestToast());
        } finally {
            // Put back in finally, so later tests that log in as CARRIER5 with "123456" still work
            // even when an assertion above fails.
            account.addProperty("password", "123456");
        }
    }

    @Test
    public void passwordChecksShowTheirMessages() {
        FindPasswordActivity a = Robolectric.buildActivity(FindPasswordActivity.class,
                new Intent(AppTestSupport.app(), FindPasswordActivity.class)).setup().get();
        a.findViewById(R.id.verification_code_send_button).performClick();
        // An empty user name is refused before the mobile number is looked at.
        assertEquals(a.getString(R.string.prompt_user_name_null), ShadowToast.getTextOfLatestToast());

        type(a, R.id.tv_user_name, "DRIVER4");
        type(a, R.id.tv_mobile, "12012345678");
        a.findViewById(R.id.verification_code_send_button).performClick();
        assertEquals(a.getString(R.string.prompt_mobile_short), ShadowToast.getTextOfLatestToast());

        // no code was sent yet: submitting is refused
        type(a, R.id.tv_mobile, "13800000004");
        type(a, R.id.tv_check_code, "123456");
        a.findViewById(R.id.confirm_find_textview).performClick();
        assertEquals("用户名修改，请重新校验！", ShadowToast.getTextOfLatestToast());
        // The button stays enabled after the refusal, so the user can try again.
        assertTrue(a.findViewById(R.id.confirm_find_textview).isEnabled());
    }

    @Test
    public void findsUsernameByIdAndMobile() {
        AppTestSupport.idleUntil("application start", AppTestSupport.app()::isReady);
        StubServer server = AppTestSupport.server();
        BaseFindUsernameActivity a = Robolectric.buildActivity(BaseFindUsernameActivity.class,
                new Intent(AppTestSupport.app(), BaseFindUsernameActivity.class)).setup().get();
        a.findViewById(R.id.confirm_find_textview).performClick();
        // With every field empty, the identity number is the first thing refused.
        assertEquals("身份证号不能为空", ShadowToast.getTextOfLatestToast());

        RadioGroup group = a.findViewById(R.id.rg_account_type);
        ((RadioButton) group.getChildAt(1)).setChecked(true);
        type(a, R.id.tv_identity_no, "320703198801011234");
        type(a, R.id.tv_mobile, "13800000004");
        a.findViewById(R.id.verification_code_send_button).performClick();
        AppTestSupport.idleUntil("sms code", () -> server.store.vercodes.containsKey("13800000004"));
        type(a, R.id.tv_check_code, server.store.vercodes.get("13800000004"));
        a.findViewById(R.id.confirm_find_textview).performClick();
        // Waits until the latest dialog is an AlertDialog, the list of matching usernames.
        AppTestSupport.idleUntil("names", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The identity number and mobile lead to DRIVER4 as the first name.
        assertEquals("DRIVER4", dialog.getListView().getAdapter().getItem(0));
        // The positive button ends the lookup, after which the screen finishes.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppTestSupport.idleUntil("finish", a::isFinishing);
    }
}
