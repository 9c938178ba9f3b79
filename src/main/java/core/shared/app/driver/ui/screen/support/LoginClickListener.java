/*
 * Opens the login screen directly, leaving any account selection unused and the stored settings
 * untouched.
 */
package core.shared.app.driver.ui.screen.support;

import android.content.Intent;
import android.view.View;

import com.midetro.android.roadtrans.driver.activity.base.ConfirmCarrierAccountActivity;
import com.midetro.android.roadtrans.driver.activity.user.LoginActivity;

/**
 * “登录”：不选账户，直接打开登录页面
 */
public class LoginClickListener implements View.OnClickListener {
    public final ConfirmCarrierAccountActivity activity;

    public LoginClickListener(ConfirmCarrierAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
        // finish() closes the account-choice screen, so back from login does not return to it.
        activity.finish();
    }
}
