/*
 * Lets the user replace the registered phone number after proving ownership of the new one with an
 * SMS code. onCreate binds the widgets, then initPage prefills two fields from UserSession and
 * wires the confirm and send-code buttons. A successful code send records the typed number in
 * newPhone, and isInputValid rejects any input that differs from it, so a code must be requested
 * for the exact number being submitted. Confirming sends a PhoneVerifyRequest with newPhone and
 * the code; on success the session key is replaced with newPhone and the activity finishes. As on
 * the password page, a successful send starts a 60-second countdown that onDestroy cancels.
 */
package com.midetro.android.roadtrans.driver.activity.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.midetro.android.roadtrans.driver.R;

import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.core.UserSession;
import app.api.request.SmsCodeRequest;
import app.api.request.ToolbarHelper;
import app.toast.CommonUtil;
import app.api.request2.PhoneVerifyRequest;

public class UpdatePhoneActivity extends AppCompatActivity {

    private PhoneViews views = new PhoneViews();
    /**
     * The number that the last successful code send went to; null until then. This value, not the
     * text field, is what gets submitted and stored.
     */
    private String newPhone = null;
    /**
     * The running countdown, cancelled in onDestroy; the disabled send button keeps it to one at a
     * time.
     */
    private ValueAnimator countdownAnimator = null;

    private void bindViews() {
        views.userName = (EditText) findViewById(R.id.et_user_name);
        views.oldPhone = (EditText) findViewById(R.id.et_old_phone);
        views.newPhoneInput = (EditText) findViewById(R.id.et_new_phone);
        views.checkCode = (TextView) findViewById(R.id.tv_check_code);
        views.confirmButton = (Button) findViewById(R.id.btn_confirm);
    }

    private void initPage() {
        ToolbarHelper.setupToolbar(UpdatePhoneActivity.this, R.string.title_update_phone);
        // The user-name field gets getAddress. The old-number field gets the session key, which
        // this page replaces with the new number after a successful update.
        views.userName.setText(UserSession.getAddress());
        views.oldPhone.setText(UserSession.getSessionKey());
        setupConfirmListener();
        this.setupSendCodeButton();
    }

    private void setupConfirmListener() {
        views.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Disabled during validation and while the dialog is open, to block a second
                // submission.
                views.confirmButton.setEnabled(false);
                if (isInputValid()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext())
                            .setTitle(R.string.dialog_title_execute)
                            .setMessage(R.string.dialog_message_update_phone)
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ApiRequest request = new PhoneVerifyRequest();
                                    request.setCallback(new DataCallback<String>() {
                                        @Override
                                        public void onResult(boolean successful, String message, String data) {
                                            // Re-enabled before either branch, so a failed update
                                            // can be retried at once.
                                            views.confirmButton.setEnabled(true);
                                            if (successful) {
                                                CommonUtil.showToast(UpdatePhoneActivity.this, R.string.prompt_update_success, Toast.LENGTH_LONG);
                                                // Stores the verified number as the session key,
                                                // which the password page also reads as the
                                                // registered number.
                                                UserSession.replaceSessionKey(newPhone);
                                                UpdatePhoneActivity.this.finish();
                                            } else {
                                                CommonUtil.showToast(UpdatePhoneActivity.this, R.string.prompt_update_failed, Toast.LENGTH_LONG);
                                            }
                                        }
                                    });
                                    // Submits newPhone rather than the field text; isInputValid
                                    // has already checked that the two match.
                                    request.send(new String[]{newPhone, views.checkCode.getText().toString()});
                                }
                            }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            views.confirmButton.setEnabled(true);
                        }
                    });
                    builder.show();
                } else {
                    views.confirmButton.setEnabled(true);
                }
            }
        });
    }

    /**
     * Stops at the first failing rule, focusing its field with a long toast. The number must be
     * non-empty, match the 11-digit pattern and equal newPhone. The code must be non-empty and
     * exactly six characters. If no code has been sent yet, newPhone is null and equals fails, so
     * the user is told to verify again; editing the number after a send fails the same way.
     */
    private boolean isInputValid() {
        if (views.newPhoneInput.getText().toString().isEmpty()) {
            views.newPhoneInput.requestFocus();
            CommonUtil.showToast(this, R.string.hint_new_phone_text, Toast.LENGTH_LONG);
            return false;
        } else if (!views.newPhoneInput.getText().toString().matches("^1(3[0-9]|4[014-9]|5[0-35-9]|6[5-7]|7[0-9]|8[0-9]|9[0-35-9])\\d{8}$")) {
            views.newPhoneInput.requestFocus();
            CommonUtil.showToast(this, R.string.hint_phone_not_current, Toast.LENGTH_LONG);
            return false;
        } else if (!views.newPhoneInput.getText().toString().equals(newPhone)) {
            views.newPhoneInput.requestFocus();
            CommonUtil.showToast(this, "手机号更改，请重新验证！", Toast.LENGTH_LONG);
            return false;
        } else if (TextUtils.isEmpty(views.checkCode.getText().toString())) {
            views.checkCode.requestFocus();
            CommonUtil.showToast(this, R.string.prompt_verification_code_null, Toast.LENGTH_LONG);
            return false;
        } else if (views.checkCode.getText().toString().length() != 6) {
            views.checkCode.requestFocus();
            CommonUtil.showToast(this, R.string.prompt_verification_code_short, Toast.LENGTH_LONG);
            return false;
        }
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_phone);
        bindViews();
        initPage();
    }

    @Override
    protected void onDestroy() {
        // Cancelling fires the countdown's cancel and end listeners, which reset the send button,
        // and clearing the field stops label updates after destruction.
        if (countdownAnimator != null) {
            countdownAnimator.cancel();
            countdownAnimator = null;
        }
        super.onDestroy();
    }

    @SuppressLint("RestrictedApi")
    public void setupSendCodeButton() {
        AppCompatButton sendButton = (AppCompatButton) findViewById(R.id.btn_verification_code_send);
        TypedArray a = getTheme().obtainStyledAttributes(new int[]{R.attr.colorPrimary});
        if (sendButton != null) {
            sendButton.setSupportBackgroundTintList(a.getColorStateList(0));
        }
        a.recycle();
        sendButton.setOnClickListener(UpdatePhoneActivity.this::onSendCodeClick);
    }

    /**
     * Plain holder; every field is null until bindViews runs.
     */
    private class PhoneViews {
        public EditText userName = null;
        public EditText oldPhone = null;
        public EditText newPhoneInput = null;
        public TextView checkCode = null;
        public Button confirmButton = null;

    }

    /**
     * Validates the number typed in the new-number field, not the session one, before requesting a
     * code. Each early exit re-enables the button.
     */
    public void onSendCodeClick(View v) {
        final AppCompatButton sendButton = (AppCompatButton) v;
        sendButton.setEnabled(false);
        if (TextUtils.isEmpty(views.newPhoneInput.getText().toString())) {
            Toast.makeText(this, "新手机号不能为空", Toast.LENGTH_LONG).show();
            sendButton.setEnabled(true);
        } else if (!views.newPhoneInput.getText().toString().matches("^1(3[0-9]|4[014-9]|5[0-35-9]|6[5-7]|7[0-9]|8[0-9]|9[0-35-9])\\d{8}$")) {
            Toast.makeText(this, "新手机号格式不正确", Toast.LENGTH_LONG).show();
            sendButton.setEnabled(true);
        } else {
            // Captured at send time so the callback records the number the code was actually sent
            // to, even if the field is edited while the request is pending.
            final String sentPhone = views.newPhoneInput.getText().toString();
            ApiRequest request = new SmsCodeRequest();
            request.setCallback(new DataCallback<String>() {
                @Override
                public void onResult(boolean successful, String message, String data) {
                    // Only a successful send records newPhone, so a failed send leaves any earlier
                    // number in place.
                    if (successful) {
                        Toast.makeText(UpdatePhoneActivity.this, "发送成功", Toast.LENGTH_SHORT).show();
                        //记录新手机号，验证时提交
                        UpdatePhoneActivity.this.newPhone = sentPhone;

                        final String verifyCodeText = getString(R.string.resend_verification_code);

                        //将“60+重新获取验证码”实现60-1渐变效果
                        ValueAnimator animator = ValueAnimator.ofInt(60, 0).setDuration(60 * 1000);
                        // Counts from 60 down to 0 over 60 seconds at a linear pace, about one
                        // step per second.
                        animator.setInterpolator(new LinearInterpolator());
                        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                sendButton.setText(String.format("%s%s", String.valueOf(animation.getAnimatedValue()), verifyCodeText));
                            }
                        });
                        // Both end and cancel reset the label and enable the button, so the button
                        // recovers however the countdown stops.
                        animator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationCancel(Animator animation) {
                                sendButton.setEnabled(true);
                                sendButton.setText(R.string.send_verification_code_button);
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                sendButton.setEnabled(true);
                                sendButton.setText(R.string.send_verification_code_button);
                            }
                        });
                        animator.start();
                        // Stored so onDestroy can cancel it.
                        countdownAnimator = animator;
                    } else {
                        Toast.makeText(UpdatePhoneActivity.this, message, Toast.LENGTH_SHORT).show();
                        sendButton.setEnabled(true);
                        sendButton.setText(R.string.send_verification_code_button);
                    }
                }
            });
            // Sends the new number, a fixed template identifier and the user id, in that order.
            request.send(new String[]{views.newPhoneInput.getText().toString(), "SMS_62665187", UserSession.getUserId()});
        }
    }

}
