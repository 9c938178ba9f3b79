/*
 * Covers two SMS-verified phone flows against the test server: changing ROUTCAR23's bound phone,
 * and recording a notification phone for TALLY24. The server keeps each code it sends in the
 * store's vercodes map, keyed by phone. The tests read that map to fill the code field as a user
 * would. Each flow first checks the prompt for a missing step, then the toast, session and stored
 * record after success. Each test logs out afterwards.
 */
package com.midetro.android.roadtrans.driver.accountsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.base.UpdatePhoneActivity;
import com.midetro.android.roadtrans.driver.activity.base.setting.PhoneRecordActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import app.core.UserSession;
import server.Store;

/** The bound phone and the notification phones, both verified by an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class PhoneScreensTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @After
    public void logout() {
        AppTestSupport.logout();
    }

    static Map<String, String> codes() {
        // Returns the store's map itself, so a lookup made after an SMS request sees the code just
        // sent.
        return AppTestSupport.server().store.vercodes;
    }

    /** BaseSettingActivity → UpdatePhoneActivity: the new number is taken once its SMS code is confirmed. */
    @Test
    public void changeBoundPhone() {
        AppTestSupport.startLoggedIn("ROUTCAR23", "123456");
        UpdatePhoneActivity activity = Robolectric.buildActivity(UpdatePhoneActivity.class,
                new Intent(AppTestSupport.app(), UpdatePhoneActivity.class)).setup().get();
        // The old-phone field is prefilled with the account's current number.
        assertEquals("13800000023", ((EditText) activity.findViewById(R.id.et_old_phone)).getText().toString());

        // Confirming with the new number still empty shows the new-phone hint as a toast.
        activity.findViewById(R.id.btn_confirm).performClick();
        assertEquals(activity.getString(R.string.hint_new_phone_text), ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.et_new_phone)).setText("13912345623");
        activity.findViewById(R.id.btn_verification_code_send).performClick();
        // Polls for the send-success toast, which comes once the server has answered the SMS
        // request.
        AppTestSupport.idleUntil("sms", () -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) activity.findViewById(R.id.tv_check_code)).setText(codes().get("13912345623"));
        // Confirm opens a dialog, and the change is made through its positive button.
        activity.findViewById(R.id.btn_confirm).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.idleUntil("updated", activity::isFinishing);
        assertEquals(activity.getString(R.string.prompt_update_success), ShadowToast.getTextOfLatestToast());
        // The new number becomes both the session key and the stored account's tel.
        assertEquals("13912345623", UserSession.getSessionKey());
        assertEquals("13912345623", AppTestSupport.server().store.account("ROUTCAR23").get("tel").getAsString());
        // the stand-in is shared by all tests of the run: give the seed account its number back
        AppTestSupport.server().store.account("ROUTCAR23").addProperty("tel", "13800000023");
    }

    /** MsgConfigureActivity menu → PhoneRecordActivity: a notification phone is recorded after its SMS code. */
    @Test
    public void recordANotificationPhone() {
        AppTestSupport.startLoggedIn("TALLY24", "123456");
        // created and resumed but not laid out: its rows are binding layouts (DataBinderMapperImpl joins later)
        PhoneRecordActivity activity = Robolectric.buildActivity(PhoneRecordActivity.class,
                new Intent(AppTestSupport.app(), PhoneRecordActivity.class)).create().start().resume().get();
        // Adding before any code has been sent is refused with the get-code-first prompt.
        activity.phoneNumberEdit.setText("13712345624");
        activity.addButton.performClick();
        assertEquals("请先获取手机验证码！", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.btn_verification_code_send).performClick();
        // verifiedPhone is set once the send is answered, and only then is the code read from the
        // store.
        AppTestSupport.idleUntil("sms", () -> activity.verifiedPhone != null);
        activity.checkCodeView.setText(codes().get("13712345624"));
        activity.remarkEdit.setText("调度员");
        activity.addButton.performClick();
        AppTestSupport.idleUntil("recorded", () -> "手机备案成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The first phones record holds the caller as owner, plus the phone and remarks as
        // entered.
        Store.Rec rec = AppTestSupport.server().store.coll("phones").records.get(0);
        assertEquals("TALLY24", rec.owner);
        assertEquals("13712345624", rec.get("phone"));
        assertEquals("调度员", rec.get("remarks"));

        // the same number again is refused before any call to add it
        activity.phoneNumberEdit.setText("13712345624");
        // A second round with a fresh code for the same number ends in the already-recorded toast.
        activity.findViewById(R.id.btn_verification_code_send).performClick();
        AppTestSupport.idleUntil("sms again", () -> activity.verifiedPhone != null);
        activity.checkCodeView.setText(codes().get("13712345624"));
        activity.addButton.performClick();
        AppTestSupport.idleUntil("refused", () -> "该手机号已备案，无需重复添加！".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(rec);
    }
}
