/*
 * Click handler for the code button; it forwards the click, together with the clicked view, to the
 * activity's sendVerificationCode, so that method receives the button itself.
 */
package support.core.module.app.client.activity.base.account;

import android.view.View;

import com.midetro.android.roadtrans.driver.activity.base.account.AccountCancellationCommitActivity;

/**
 * "获取验证码": sends the SMS code to the account's phone.
 */
public class GetCodeClickListener implements View.OnClickListener {
    public final AccountCancellationCommitActivity activity;

    public GetCodeClickListener(AccountCancellationCommitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.sendVerificationCode(v);
    }
}
