/*
 * Confirm handler on the cancellation notice: an unticked agreement box only shows a toast, while
 * a ticked one starts the commit activity and finishes this one.
 */
package support.core.module.app.client.activity.base.account;

import android.content.Intent;
import android.view.View;

import com.midetro.android.roadtrans.driver.activity.base.account.AccountCancellationCommitActivity;
import com.midetro.android.roadtrans.driver.activity.base.account.AccountCancellationConfirmActivity;

import android.widget.Toast;

/**
 * "确定" of the cancellation notice: only with the agreement ticked does it open the commit form.
 */
public class ConfirmClickListener implements View.OnClickListener {
    public final AccountCancellationConfirmActivity activity;

    public ConfirmClickListener(AccountCancellationConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.cbAgree.isChecked()) {
            Toast.makeText(activity, "请先阅读并同意注销须知", Toast.LENGTH_LONG).show();
            return;
        }
        activity.startActivity(new Intent(activity, AccountCancellationCommitActivity.class));
        // Finishing here removes the notice from the back stack, so Back from the commit form does
        // not return to it.
        activity.finish();
    }
}
