/*
 * Submit handler for account cancellation: it runs a two-step request chain, phone code check then
 * cancellation, sends both steps the same three values, and uses the activity's submitting flag to
 * block overlapping taps.
 */
package support.core.module.app.client.activity.base.account;

import android.view.View;
import android.widget.Toast;

import com.midetro.android.roadtrans.driver.activity.base.account.AccountCancellationCommitActivity;

import app.api.request.AccountCancellationRequest;
import app.api.request.PhoneVerifyRequest;
import app.core.SubAccountHelper;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;

/**
 * "提交": once the form is valid, the SMS code is checked with the server (phone, code, account);
 * only a confirmed code submits the cancellation and closes the form. One request at a time.
 */
public class CommitClickListener implements View.OnClickListener {
    public final AccountCancellationCommitActivity activity;

    public CommitClickListener(AccountCancellationCommitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Returns without effect while a chain is in flight or when validateForm rejects the form.
        if (activity.submitting || !activity.validateForm()) {
            return;
        }
        // Set before any request; it is cleared when the first step fails or when the second step
        // answers, so each reported outcome releases it.
        activity.submitting = true;
        final String[] params = {activity.etPhone.getText().toString(), activity.etCode.getText().toString(),
                SubAccountHelper.getAccount()};
        ApiRequest request = new PhoneVerifyRequest();
        request.setCallback(new DataCallback<String>() {
            @Override
            public void onResult(boolean success, String message, String result) {
                if (!success) {
                    activity.submitting = false;
                    Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                    return;
                }
                // The cancellation request is built only inside the success branch, so it never
                // runs without a confirmed code.
                ApiRequest commit = new AccountCancellationRequest();
                commit.setCallback(new DataCallback<String>() {
                    @Override
                    public void onResult(boolean success, String message, String result) {
                        activity.submitting = false;
                        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                        if (success) {
                            // The form closes only on success; on failure it stays open with the
                            // message shown.
                            activity.finish();
                        }
                    }
                });
                commit.execute(params);
            }
        });
        request.execute(params);
    }
}
