/*
 * Handles the reply to the SMS code request and drives the resend button: a failure restores the
 * button at once, a success runs a 60 second countdown shown on the button and restores it when
 * the countdown stops. The animator is stored in the activity's countdownAnimator so the activity
 * can reach it later.
 */
package support.core.module.app.client.activity.base.account;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.base.account.AccountCancellationCommitActivity;

import app.net.http.DataCallback;

/**
 * Answer to the SMS code request: on success the button counts down 60 s before it can be tapped
 * again; on failure the message is shown and the button is enabled at once.
 */
public class SmsCodeCallback implements DataCallback<String> {
    public final AccountCancellationCommitActivity activity;
    public final AppCompatButton button;

    public SmsCodeCallback(AccountCancellationCommitActivity activity, AppCompatButton button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onResult(boolean success, String message, String result) {
        if (!success) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            button.setEnabled(true);
            button.setText(R.string.send_verification_code_button);
            return;
        }
        Toast.makeText(activity, "发送成功", Toast.LENGTH_SHORT).show();
        final String resendText = activity.getString(R.string.resend_verification_code);
        // ofInt(60, 0) over 60000 ms with a linear interpolator steps down about once per second;
        // halfway, at 30 s, the value is 30 and the text reads 30 followed by the resend string.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(60, 0).setDuration(60 * 1000);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                button.setText(String.format("%s%s", String.valueOf(animation.getAnimatedValue()), resendText));
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            // Cancel and end both restore the button; cancel() on an Android animator calls
            // onAnimationCancel and then onAnimationEnd, so after a cancel the same reset runs
            // twice and leaves the same state.
            @Override
            public void onAnimationCancel(Animator animation) {
                button.setEnabled(true);
                button.setText(R.string.send_verification_code_button);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                button.setEnabled(true);
                button.setText(R.string.send_verification_code_button);
            }
        });
        valueAnimator.start();
        activity.countdownAnimator = valueAnimator;
    }
}
