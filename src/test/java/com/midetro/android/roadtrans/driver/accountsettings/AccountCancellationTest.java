/*
 * Walks the account-cancellation flow screen by screen, each screen built directly with start
 * rather than reached through the one before. Each test logs in first. It then checks which screen
 * the last click asked to start, by reading the Activity shadow's next started Intent, so no
 * following screen is actually run. The form test goes through the server: it requests an SMS
 * code, reads that code back from the server's store, and finally checks the stored cancellation
 * record. The @After logout, plus the one inside the first test, keeps the sessions from leaking
 * between tests and accounts.
 */
package com.midetro.android.roadtrans.driver.accountsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.base.PrivacyPermissionActivity;
import com.midetro.android.roadtrans.driver.activity.base.account.AccountCancellationCommitActivity;
import com.midetro.android.roadtrans.driver.activity.base.account.AccountCancellationConfirmActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Privacy screen → cancellation notice → cancellation form (SMS code and password). */
@RunWith(RobolectricTestRunner.class)
public class AccountCancellationTest {

    @BeforeClass
    public static void startServer() {
        // Started once for the class, before any login needs it.
        AppTestSupport.server();
    }

    @After
    public void logout() {
        // Also covers a test that fails before reaching its own logout.
        AppTestSupport.logout();
    }

    /**
     * Builds the screen from an explicit Intent and runs it through Robolectric's setup lifecycle,
     * so its views and click listeners are in place when the test clicks.
     */
    static <T extends android.app.Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type, new Intent(AppTestSupport.app(), type)).setup().get();
    }

    /** Only a main account (is_manager "1") is led to the cancellation notice. */
    @Test
    public void privacyScreenOpensCancellationForMainAccountOnly() {
        // DRIVER4 is a main account; the click must lead to the cancellation notice.
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        PrivacyPermissionActivity activity = start(PrivacyPermissionActivity.class);
        activity.findViewById(R.id.lay_activity_privacy_account_off).performClick();
        assertEquals(AccountCancellationConfirmActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The first session is ended before the sub account logs in, so the second check sees only
        // the second account.
        AppTestSupport.logout();

        AppTestSupport.startLoggedIn("ROUTCAR23", "123456");
        PrivacyPermissionActivity sub = start(PrivacyPermissionActivity.class);
        sub.findViewById(R.id.lay_activity_privacy_account_off).performClick();
        // For a sub account the same click starts nothing, so there is no next Intent.
        assertNull(shadowOf(sub).getNextStartedActivity());
    }

    /** The notice opens the form only once the agreement is ticked. */
    @Test
    public void noticeNeedsAgreement() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        AccountCancellationConfirmActivity activity = start(AccountCancellationConfirmActivity.class);
        // Without the tick the click starts nothing; the same click after ticking opens the form.
        activity.btnConfirm.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.cbAgree.setChecked(true);
        activity.btnConfirm.performClick();
        assertEquals(AccountCancellationCommitActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The form shows the bound phone and its get-code button's word, refuses a wrong password and submits the cancellation with the code sent to that phone. */
    @Test
    public void formSubmitsWithCodeAndPassword() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        AccountCancellationCommitActivity activity = start(AccountCancellationCommitActivity.class);
        // The phone field is filled from the logged-in account's bound phone.
        assertEquals("13800000004", activity.etPhone.getText().toString());
        assertEquals("获取验证码", activity.btnGetCode.getText().toString());
        activity.btnGetCode.performClick();
        AppTestSupport.idleUntil("sms", () -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // The code is read straight from the server's store, keyed by the phone it was sent to, so
        // no real SMS is needed.
        activity.etCode.setText(AppTestSupport.server().store.vercodes.get("13800000004"));
        activity.etPassword.setText("654321");
        activity.btnCommit.performClick();
        // The toast is asserted right after the click with no idle step, so the wrong password is
        // refused within the click itself.
        assertEquals("密码验证错误，请输入正确的密码！", ShadowToast.getTextOfLatestToast());

        activity.etPassword.setText("123456");
        activity.btnCommit.performClick();
        // Finishing is the sign that the submit succeeded; the success toast and the reset
        // submitting flag are checked after that.
        AppTestSupport.idleUntil("submitted", activity::isFinishing);
        assertEquals("注销申请已提交", ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.submitting);
        // The server must hold a cancellation record owned by DRIVER4 that carries the bound
        // phone.
        assertTrue(AppTestSupport.server().store.coll("account_cancellations").records.stream()
                .anyMatch(r -> "DRIVER4".equals(r.owner) && "13800000004".equals(r.get("phone"))));
    }
}
