/*
 * Resets the password for the vehicle passed under the "vehicle_tag" extra. The vehicle's plate
 * number, linker and phone fill the text views, an SMS code is requested for the session's
 * registered phone, and the confirm button sends login name, new password and code through
 * LoginRequest. The send-code button disables itself, checks the session key against a
 * mobile-number pattern and, on success, runs a 60-second ValueAnimator countdown kept in
 * countdownAnimator so onDestroy can cancel it. The confirm button stays disabled while
 * validation, the dialog and the request are in progress. The invalid-form branch, the dialog's
 * cancel button and the request callback each re-enable it.
 */
package com.midetro.android.roadtrans.driver.activity.base.vehicle;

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

import app.api.request.SmsCodeRequest;
import app.api.request.ToolbarHelper;
import app.api.request2.LoginRequest;
import app.core.UserSession;
import app.data.model.VehicleInfo;
import app.toast.CommonUtil;
import app.toast.MessageUtil;
import app.net.http.DataCallback;

/**
 * 重置密码绑定车辆
 */
public class ResetPasswordActivity extends AppCompatActivity {

    // 窗体
    final private FormViews formViews = new FormViews();

    // 待密码重置的车辆
    private VehicleInfo vehicle = null;
    /**
     * The running send-code countdown, set only after a successful SMS request. onDestroy cancels
     * it and clears it.
     */
    private ValueAnimator countdownAnimator = null;


    // 绑定界面元素
    private void bindViews() {
        // bindViews must run before initViews, since loadVehicle and initConfirmButton write to
        // these fields; onCreate calls them in that order.
        this.formViews.loginName = (TextView) findViewById(R.id.tv_login_name);
        this.formViews.linker = (TextView) findViewById(R.id.tv_linker);
        this.formViews.linkNo = (TextView) findViewById(R.id.tv_link_no);
        this.formViews.checkCode = (TextView) findViewById(R.id.tv_check_code);
        this.formViews.newPassword = (EditText) findViewById(R.id.et_new_password);
        this.formViews.newPasswordConfirm = (EditText) findViewById(R.id.et_new_password_confirm);
        this.formViews.confirmButton = (Button) findViewById(R.id.btn_confirm);
    }

    // 初始化确认按钮
    private void initConfirmButton() {
        // 按键点击事件
        this.formViews.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Disabling the button first keeps repeated taps from opening several dialogs or
               // sending several requests.
               formViews.confirmButton.setEnabled(false);

                if (isFormValid()) {
                    new AlertDialog.Builder(view.getContext())
                            .setTitle(R.string.dialog_title_execute)
                            .setMessage(R.string.dialog_message_reset_password)
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int index) {
                                    // LoginRequest takes three strings in this order: login name,
                                    // new password, check code.
                                    LoginRequest apiRequest = new LoginRequest();

                                    apiRequest.setCallback(new DataCallback<String>() {
                                        @Override
                                        public void onResult(boolean status, String error,
                                                             String data) {
                                            // The button is re-enabled before the status is
                                            // checked, so a failed reset leaves it usable for
                                            // another try.
                                            formViews.confirmButton.setEnabled(true);

                                            if (status) {
                                                MessageUtil.showMessage(ResetPasswordActivity.this, R.string.prompt_reset_password_success);
                                                finish();
                                            } else {
                                                MessageUtil.showMessage(ResetPasswordActivity.this, error);
                                            }
                                        }
                                    });

                                    String aLoginName = formViews.loginName.getText().toString();
                                    String aNewPassword = formViews.newPassword.getText().toString();
                                    String aCheckCode = formViews.checkCode.getText().toString();

                                    apiRequest.execute(new String[]{aLoginName,
                                            aNewPassword,
                                            aCheckCode});
                                }
                            })

                            .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int index) {
                                    formViews.confirmButton.setEnabled(true);
                                }
                            })

                            .show();
                } else {
                    formViews.confirmButton.setEnabled(true);
                }
            }
        });
    }

    // 装载车辆数据
    private void loadVehicle() {
        // Reads the vehicle as a Parcelable under the same key AnchoredVehicleListActivity writes.
        // If it is missing, a toast is shown, the fields stay empty and confirm is disabled.
        this.vehicle = getIntent().getParcelableExtra("vehicle_tag");

        if (this.vehicle != null) {
            // The login name view shows the plate number, and that text is what gets sent as the
            // login name.
            this.formViews.loginName.setText(this.vehicle.getPlateNumber());
            this.formViews.linker.setText(this.vehicle.getVehicleLinker());
            this.formViews.linkNo.setText(this.vehicle.getVehiclePhone());
        } else {
            Toast.makeText(this, "出错啦，请返回重试!", Toast.LENGTH_LONG).show();
            this.formViews.confirmButton.setEnabled(false);
        }
    }

    // 初始化界面
    private void initViews() {
        // 工具栏标题
        ToolbarHelper.setupToolbar(this, R.string.title_reset_password);

        // 装载车辆数据
        loadVehicle();

        // 初始化确认按钮
        initConfirmButton();

        // 初始化短信验证码按钮
        initVerificationButton();
    }

    // 验证表单
    private boolean isFormValid() {
        // Checks run in a fixed order: code present, code exactly 6 characters, new password
        // present, confirmation present, both equal, password at least 6 characters. Only the
        // first failure focuses its field and shows a toast. For example, code "12345" fails on
        // length even if both passwords are empty, and matching passwords "abc12" fail only at the
        // final length check.
        boolean status = false;

        if (TextUtils.isEmpty(this.formViews.checkCode.getText().toString())) {
            this.formViews.checkCode.requestFocus();
            CommonUtil.showToast(this, R.string.prompt_verification_code_null, Toast.LENGTH_LONG);
        } else if (this.formViews.checkCode.getText().toString().length() != 6) {
            this.formViews.checkCode.requestFocus();
            CommonUtil.showToast(this, R.string.prompt_verification_code_short, Toast.LENGTH_LONG);
        } else if(this.formViews.newPassword.getText().toString().isEmpty()) {
            this.formViews.newPassword.requestFocus();
            CommonUtil.showToast(this, R.string.hint_new_password_text, Toast.LENGTH_LONG);
        } else if(this.formViews.newPasswordConfirm.getText().toString().isEmpty()) {
            this.formViews.newPasswordConfirm.requestFocus();
            CommonUtil.showToast(this, R.string.hint_new_password_confirm_text, Toast.LENGTH_LONG);
        } else if (!(this.formViews.newPasswordConfirm.getText().toString().equals(this.formViews.newPassword.getText().toString()))) {   // 两次密码校验
            this.formViews.newPasswordConfirm.requestFocus();
            CommonUtil.showToast(this, R.string.hint_twice_password_different_text, Toast.LENGTH_LONG);
        } else if (this.formViews.newPassword.getText().toString().length() < 6) {   // 密码长度校验
            this.formViews.newPassword.requestFocus();
            CommonUtil.showToast(this, R.string.hint_new_password_length_text, Toast.LENGTH_LONG);
        } else {
            status = true;
        }

        return status;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);

        // 绑定界面元素
        bindViews();

        // 初始化界面
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Cancelling fires the animator's listener, which restores the button, before the activity
        // is torn down. The reference is then dropped.
        if (countdownAnimator != null) {
            countdownAnimator.cancel();
            countdownAnimator = null;
        }
        super.onDestroy();
    }

    public void onSendCodeClick(View v) {

        // The cast holds because this method is only wired as the click listener of the
        // AppCompatButton in initVerificationButton.
        final AppCompatButton button = (AppCompatButton) v;

        // The button is disabled up front, and each early return below re-enables it.
        button.setEnabled(false);
        if (TextUtils.isEmpty(UserSession.getSessionKey())){
            Toast.makeText(this, "备案手机号为空，请先备案手机号", Toast.LENGTH_LONG).show();
            button.setEnabled(true);
            return;
        }
        else if(!UserSession.getSessionKey().matches("^1(3[0-9]|4[014-9]|5[0-35-9]|6[5-7]|7[0-9]|8[0-9]|9[0-35-9])\\d{8}$") ){
            // This branch runs when the session key does not match the pattern of 11 digits
            // starting with 1, with the second and third digits limited to the ranges listed.
            Toast.makeText(this, "备案手机号格式不正确，请重新备案手机号", Toast.LENGTH_LONG).show();
            button.setEnabled(true);
            return;
        }

        SmsCodeRequest apiRequest = new SmsCodeRequest();
        apiRequest.setCallback(new DataCallback<String>() {
            @Override
            public void onResult(boolean status, String error, String data) {
                if (status) {
                    Toast.makeText(ResetPasswordActivity.this, "发送成功", Toast.LENGTH_SHORT).show();

                    final String resendText = getString(R.string.resend_verification_code);
                    // Counts from 60 to 0 linearly over 60000 ms, so the value drops about once
                    // per second. The label then reads, for example, "45" followed by the resend
                    // text.
                    ValueAnimator animator = ValueAnimator.ofInt(60, 0).setDuration(60000);
                    animator.setInterpolator(new LinearInterpolator());

                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator valueAnimator) {
                            button.setText(
                                    String.format("%s%s", String.valueOf(valueAnimator.getAnimatedValue()), resendText));
                        }
                    });

                    // Both callbacks restore the send label and enable the button. Cancel covers
                    // onDestroy, end covers a countdown that runs out, and a cancelled
                    // ValueAnimator also reports end, so the restore can run twice with the same
                    // result.
                    animator.addListener(new AnimatorListenerAdapter() {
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

                    animator.start();
                    // Kept so onDestroy can stop the countdown and its updates to the button.
                    countdownAnimator = animator;
                } else {
                    // On failure the server's error is shown and the button returns to its initial
                    // label and enabled state, with no countdown.
                    Toast.makeText(ResetPasswordActivity.this, error, Toast.LENGTH_SHORT).show();
                    button.setEnabled(true);
                    button.setText(R.string.send_verification_code_button);
                }
            }
        });

        // Sends the session key (the checked phone number), a fixed second argument and the user
        // id, in that order.
        apiRequest.execute(new String[]{UserSession.getSessionKey(), "SMS_62665187", UserSession.getUserId()});
    }

    // 初始化短信验证码按钮
    @SuppressLint("RestrictedApi")
    public void initVerificationButton() {
        // The button's background is tinted with the theme's colorPrimary, read as a
        // ColorStateList from the current theme.
        AppCompatButton button = (AppCompatButton) findViewById(R.id.btn_verification_code_send);
        int[] colors = {R.attr.colorPrimary};
        TypedArray typedArray = getTheme().obtainStyledAttributes(colors);
        if (button != null) {
            button.setSupportBackgroundTintList(typedArray.getColorStateList(0));
        }
        typedArray.recycle();
        // Clicks go to onSendCodeClick, which receives this button as its view.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSendCodeClick(v);
            }
        });
    }

    /**
     * Holds the form's views. Its private fields are still reachable from the enclosing activity,
     * which fills them in bindViews.
     */
    public class FormViews {
        private TextView loginName = null;
        private  TextView linker = null;
        private  TextView linkNo = null;
        private TextView checkCode = null;
        private  EditText newPassword = null;
        private  EditText newPasswordConfirm = null;
        private Button confirmButton = null;
    }
}
