/*
 * Lets a signed-in user set a new password by one of two checks, chosen with a radio group: the
 * old password, or an SMS code sent to the registered number held in UserSession. onCreate binds
 * the widgets into a PasswordViews holder, then initPage wires the mode switch, the confirm button
 * and the send-code button, and shows the masked number. Confirming runs isInputValid, asks for
 * confirmation in a dialog, then combineParams sends a PasswordChangeRequest or a LoginRequest
 * depending on which panel is visible; success opens LoginActivity and finishes this activity. The
 * confirm button stays disabled during an attempt and is re-enabled when validation fails, the
 * dialog is dismissed or the server reports failure. A successful SMS send starts a 60-second
 * countdown on the send button, kept in countdownAnimator so onDestroy can stop it.
 */
package com.midetro.android.roadtrans.driver.activity.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.user.LoginActivity;

import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.core.UserSession;
import app.api.request.SmsCodeRequest;
import app.api.request.ToolbarHelper;
import app.toast.CommonUtil;
import app.toast.MessageUtil;
import app.api.request2.LoginRequest;
import app.api.request2.PasswordChangeRequest;

public class UpdatePasswordActivity extends AppCompatActivity {

    /**
     * Holds the widgets the page reads. bindViews fills it once, so bindViews must run before
     * initPage or any listener touches a field.
     */
    private PasswordViews views = new PasswordViews();
    /**
     * The countdown started by the last successful code send; null before that and after
     * onDestroy. Only one countdown runs at a time, because the send button stays disabled until
     * the countdown ends or is cancelled.
     */
    private ValueAnimator countdownAnimator = null;

    /**
     * Must run after setContentView, because findViewById only finds views of the inflated layout.
     */
    private void bindViews() {
        views.checkStyleGroup = (RadioGroup) findViewById(R.id.rg_check_style);
        views.psdCheckLayout = (RelativeLayout) findViewById(R.id.lay_psd_check_style);
        views.oldPassword = (EditText) findViewById(R.id.et_old_password);
        views.msgCheckLayout = (LinearLayout) findViewById(R.id.lay_msg_check_style);
        views.checkCode = (TextView) findViewById(R.id.tv_check_code);
        views.phoneTips = (TextView) findViewById(R.id.tv_phone_tips);
        views.newPassword = (EditText) findViewById(R.id.et_new_password);
        views.newPasswordConfirm = (EditText) findViewById(R.id.et_new_password_confirm);
        views.confirmButton = (Button) findViewById(R.id.btn_confirm);
    }

    /**
     * Relies on bindViews having filled views. The phone tip masks the middle four digits of the
     * registered number: the pattern keeps the first three and last four of a run of 11 digits, so
     * 13800001234 becomes 138****1234. A value without such a run is shown unchanged.
     */
    private void initPage() {
        ToolbarHelper.setupToolbar(UpdatePasswordActivity.this, R.string.title_update_password);
        setupCheckStyleListener();
        setupConfirmListener();
        this.setupSendCodeButton();

        //隐藏手机号中间四位
        views.phoneTips.setText(String.format(getString(R.string.format_record_phone_show_text),
                UserSession.getSessionKey().replaceAll("(\\d{3})\\d{4}(\\d{4})","$1****$2")));
    }

    @SuppressLint("RestrictedApi")
    public void setupSendCodeButton() {
        // The send button is looked up here rather than kept in PasswordViews. Its background is
        // tinted with the theme's colorPrimary through the support tint API, which the
        // RestrictedApi suppression covers.
        AppCompatButton sendButton = (AppCompatButton) findViewById(R.id.btn_verification_code_send);
        TypedArray a = getTheme().obtainStyledAttributes(new int[]{R.attr.colorPrimary});
        if (sendButton != null) {
            sendButton.setSupportBackgroundTintList(a.getColorStateList(0));
        }
        // Recycled right after its one colour is read, as the framework requires for obtained
        // attribute arrays.
        a.recycle();
        // Clicks go to onSendCodeClick, which receives this same button as its view.
        sendButton.setOnClickListener(UpdatePasswordActivity.this::onSendCodeClick);
    }

    private void setupCheckStyleListener() {
        // Switching modes only toggles which panel is visible. isInputValid and combineParams
        // later read that visibility to decide which check and which request apply. Any other
        // checked id leaves both panels as they are.
        views.checkStyleGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if (checkedId == R.id.rb_psd_check) {
                    views.psdCheckLayout.setVisibility(View.VISIBLE);
                    views.msgCheckLayout.setVisibility(View.GONE);
                } else if (checkedId == R.id.rb_msg_check) {
                    views.psdCheckLayout.setVisibility(View.GONE);
                    views.msgCheckLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void setupConfirmListener() {
        views.confirmButton.setOnClickListener(new View.OnClickListener() {

            private void combineParams() {
                // Checked in this order, so if both panels were visible the old-password path
                // would win; if neither is visible, nothing is sent.
                if (views.psdCheckLayout.getVisibility() == View.VISIBLE) {
                    ApiRequest psdReq = new PasswordChangeRequest();
                    // On success the flow ends by opening the login page and finishing this
                    // activity. On failure the server message is shown and confirm is re-enabled
                    // so the user can retry.
                    psdReq.setCallback(new DataCallback<String>() {
                        @Override
                        public void onResult(boolean successful, String message, String data) {
                            if (successful) {
                                MessageUtil.show(UpdatePasswordActivity.this, R.string.prompt_update_password_success);
                                Intent intent = new Intent(UpdatePasswordActivity.this,LoginActivity.class);
                                startActivity(intent);
                                UpdatePasswordActivity.this.finish();
                            } else {
                                MessageUtil.show(UpdatePasswordActivity.this, message);
                                views.confirmButton.setEnabled(true);
                            }
                        }
                    });
                    // Arguments are positional: old password, then new password.
                    psdReq.send(new String[]{views.oldPassword.getText().toString(), views.newPassword.getText().toString()});
                } else if (views.msgCheckLayout.getVisibility() == View.VISIBLE) {
                    ApiRequest msgReq = new LoginRequest();
                    msgReq.setCallback(new DataCallback<String>() {
                        @Override
                        public void onResult(boolean successful, String message, String data) {
                            if (successful) {
                                MessageUtil.show(UpdatePasswordActivity.this, R.string.prompt_update_password_success);
                                Intent intent = new Intent(UpdatePasswordActivity.this,LoginActivity.class);
                                startActivity(intent);
                                UpdatePasswordActivity.this.finish();
                            } else {
                                MessageUtil.show(UpdatePasswordActivity.this, message);
                                views.confirmButton.setEnabled(true);
                            }
                        }
                    });
                    // Sends the account, the new password and the entered code, in that order.
                    msgReq.send(new String[]{UserSession.getAccount(), views.newPassword.getText().toString(), views.checkCode.getText().toString()});
                }
            }

            @Override
            public void onClick(final View v) {
                // Disabled at once so repeated taps cannot open several dialogs or send twice
                // while one attempt is pending.
                views.confirmButton.setEnabled(false);
                if (isInputValid()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext())
                            .setTitle(R.string.dialog_title_execute)
                            .setMessage(R.string.dialog_message_update_password)
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The button stays disabled here; the request callback
                                    // re-enables it on failure.
                                    combineParams();
                                }
                            }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            views.confirmButton.setEnabled(true);
                        }
                    });
                    // Covers a back press or a tap outside the dialog, which neither dialog button
                    // handles.
                    builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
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
     * Checks run in order and stop at the first failure, which focuses the field, shows a long
     * toast with its hint and returns false. The mode-specific checks come first: a non-empty old
     * password, or a code of exactly six characters ("12345" fails as too short). Then the new
     * password must be non-empty, have a confirmation, differ from the old-password field, match
     * its confirmation and have at least six characters.
     */
    private boolean isInputValid() {
        if (views.psdCheckLayout.getVisibility() == View.VISIBLE) {
            if (views.oldPassword.getText().toString().isEmpty()) {
                views.oldPassword.requestFocus();
                CommonUtil.showToast(this, R.string.hint_old_password_text, Toast.LENGTH_LONG);
                return false;
            }
        }
        if (views.msgCheckLayout.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(views.checkCode.getText().toString())) {
                views.checkCode.requestFocus();
                CommonUtil.showToast(this, R.string.prompt_verification_code_null, Toast.LENGTH_LONG);
                return false;
            } else if (views.checkCode.getText().toString().length() != 6) {
                views.checkCode.requestFocus();
                CommonUtil.showToast(this, R.string.prompt_verification_code_short, Toast.LENGTH_LONG);
                return false;
            }
        }
        if (views.newPassword.getText().toString().isEmpty()) {
            views.newPassword.requestFocus();
            CommonUtil.showToast(this, R.string.hint_new_password_text, Toast.LENGTH_LONG);
            return false;
        } else if (views.newPasswordConfirm.getText().toString().isEmpty()) {
            views.newPasswordConfirm.requestFocus();
            CommonUtil.showToast(this, R.string.hint_new_password_confirm_text, Toast.LENGTH_LONG);
            return false;
        } else if (views.oldPassword.getText().toString().equals(views.newPassword.getText().toString())) {
            views.newPassword.requestFocus();
            CommonUtil.showToast(this, R.string.hint_old_password_equals_new_text, Toast.LENGTH_LONG);
            return false;
        } else if (!views.newPasswordConfirm.getText().toString().equals(views.newPassword.getText().toString())) {
            views.newPasswordConfirm.requestFocus();
            CommonUtil.showToast(this, R.string.hint_twice_password_different_text, Toast.LENGTH_LONG);
            return false;
        } else if (views.newPassword.getText().toString().length() < 6) {
            views.newPassword.requestFocus();
            CommonUtil.showToast(this, R.string.hint_new_password_length_text, Toast.LENGTH_LONG);
            return false;
        }
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_password);
        bindViews();
        initPage();
    }

    @Override
    protected void onDestroy() {
        // Cancelling fires the countdown's cancel and end listeners, which reset the send button.
        // It also stops further label updates after the activity is destroyed.
        if (countdownAnimator != null) {
            countdownAnimator.cancel();
            countdownAnimator = null;
        }
        super.onDestroy();
    }


    /**
     * Plain holder with no logic; every field is null until bindViews runs.
     */
    private class PasswordViews {

        public RadioGroup checkStyleGroup = null;
        public RelativeLayout psdCheckLayout = null;
        public EditText oldPassword = null;
        public LinearLayout msgCheckLayout = null;
        public TextView checkCode = null;
        public TextView phoneTips = null;
        public EditText newPassword = null;
        public EditText newPasswordConfirm = null;
        public Button confirmButton = null;

    }

    /**
     * Validates the registered number from UserSession before requesting a code, and re-enables
     * the button on each early exit. The number must match the pattern: a 1, then an allowed
     * two-digit group, then eight digits, 11 digits in all.
     */
    public void onSendCodeClick(View v) {
        final AppCompatButton sendButton = (AppCompatButton) v;
        // Disabled first so a second tap cannot send again. It is re-enabled only on a validation
        // error, a failed send, or when the countdown stops.
        sendButton.setEnabled(false);
        if (TextUtils.isEmpty(UserSession.getSessionKey())) {
            Toast.makeText(this, "备案手机号为空，请先备案手机号", Toast.LENGTH_LONG).show();
            sendButton.setEnabled(true);
        } else if (!UserSession.getSessionKey().matches("^1(3[0-9]|4[014-9]|5[0-35-9]|6[5-7]|7[0-9]|8[0-9]|9[0-35-9])\\d{8}$")) {
            Toast.makeText(this, "备案手机号格式不正确，请重新备案手机号", Toast.LENGTH_LONG).show();
            sendButton.setEnabled(true);
        } else {

            ApiRequest request = new SmsCodeRequest();
            request.setCallback(new DataCallback<String>() {
                @Override
                public void onResult(boolean successful, String message, String data) {
                    if (successful) {
                        Toast.makeText(UpdatePasswordActivity.this, "发送成功", Toast.LENGTH_SHORT).show();
                        // Fetched once so that each animation frame only has to format the label.
                        final String verifyCodeText = getString(R.string.resend_verification_code);

                        //将“60+重新获取验证码”实现60-1渐变效果
                        ValueAnimator animator = ValueAnimator.ofInt(60, 0).setDuration(60 * 1000);
                        // Linear timing over 60 seconds makes the value drop by about one per
                        // second; 15 s after the start, the label reads 45 followed by the resend
                        // text.
                        animator.setInterpolator(new LinearInterpolator());
                        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                sendButton.setText(String.format("%s%s", String.valueOf(animation.getAnimatedValue()), verifyCodeText));
                            }
                        });
                        // End and cancel both restore the original label and enable the button, so
                        // the button recovers whether the countdown runs out or onDestroy cancels
                        // it.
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
                        // Stored after start so onDestroy can cancel it.
                        countdownAnimator = animator;
                    } else {
                        Toast.makeText(UpdatePasswordActivity.this, message, Toast.LENGTH_SHORT).show();
                        sendButton.setEnabled(true);
                        sendButton.setText(R.string.send_verification_code_button);
                    }
                }
            });
            // Arguments are positional: the registered number, a fixed template identifier, then
            // the user id.
            request.send(new String[]{UserSession.getSessionKey(), "SMS_62665187", UserSession.getUserId()});
        }
    }
}
