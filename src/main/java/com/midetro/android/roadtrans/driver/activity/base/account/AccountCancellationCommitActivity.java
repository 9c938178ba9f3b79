/*
 * Implements the account-cancellation submit screen, where the user confirms identity with the
 * session phone number, an SMS code and the account password. onCreate sets the layout, then
 * initViews finds the views and fills the phone field, then bindClickListeners attaches the commit
 * and get-code listeners; this order matters because the listeners are bound to views that
 * initViews looks up. validateForm checks phone, code and password in that order and stops at the
 * first failure, which shows one toast. sendVerificationCode disables the tapped button and sends
 * an SMS code request, handing the button to the request callback. onDestroy cancels
 * countdownAnimator when one is set.
 */
package com.midetro.android.roadtrans.driver.activity.base.account;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.midetro.android.roadtrans.driver.R;

import app.api.request.SmsCodeRequest;
import app.api.request.TitleBarHelper;
import app.core.AppContextHolder;
import app.core.SubAccountHelper;
import app.net.http.ApiRequest;
import app.toast.PhoneUtil;
import support.core.module.app.client.activity.base.account.CommitClickListener;
import support.core.module.app.client.activity.base.account.GetCodeClickListener;
import support.core.module.app.client.activity.base.account.SmsCodeCallback;
import app.notify.ToastHelper;

/**
 * 注销账号 信息提交页面
 */
public class AccountCancellationCommitActivity extends AppCompatActivity {
    /**
     * 手机号
     */
    public AutoCompleteTextView etPhone;
    /**
     * 验证码
     */
    public AutoCompleteTextView etCode;
    /**
     * 密码
     */
    public AutoCompleteTextView etPassword;
    /**
     * 获取验证码
     */
    public AppCompatButton btnGetCode;
    /**
     * 提交
     */
    public AppCompatButton btnCommit;

    /*
     * 标识位：请求提交中
     */
    public boolean submitting = false;

    /** The running countdown of the code button, cancelled when the screen is destroyed. */
    public ValueAnimator countdownAnimator = null;

    /**
     * 检验表单
     *
     * @return 表单是否合法
     */
    public final boolean validateForm(){
        // 检查手机号正确性
        String phone = etPhone.getText().toString();
        // An invalid phone returns false at once, so the code and password checks never run and
        // only this one toast is shown.
        if (!PhoneUtil.isMobileNumber(phone)) {
            ToastHelper.show("手机号不正确");
            return false;
        }
        // 检查验证码
        String validateCode = etCode.getText().toString();
        // checkVerificationCode shows its own toast, so this method only has to pass the failure
        // on.
        if (!checkVerificationCode(validateCode)) {
            return false;
        }
        // 检查密码
        String inputPassword = etPassword.getText().toString();
        // The password is checked on the device against the value held by the AppContextHolder
        // singleton, not sent to a server here.
        String truePassword = AppContextHolder.getInstance().getPassword();
        if (!checkPassword(inputPassword, truePassword)) {
            return false;
        }
        // Reached only when all three checks pass.
        return true;
    }

    /**
     * 验证密码正确性
     * <ul><li>密码不能为空</li><li>密码长度至少为6位</li><li>密码须与真实密码一致</li></ul>
     *
     * @param password    输入的密码
     * @param truePassword 真实密码
     * @return true 密码正确
     */
    public boolean checkPassword(String password, String truePassword) {
        // TextUtils.isEmpty is true for both null and "", so the length call below never runs on a
        // null password.
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, R.string.prompt_password_null_error, Toast.LENGTH_LONG).show();
            return false;
        }
        // Length is checked before equality so a short input gets the more specific message; for
        // example "12345" has 5 characters and is rejected here.
        if (password.length() < 6) {
            Toast.makeText(this, R.string.prompt_password_short, Toast.LENGTH_LONG).show();
            return false;
        }
        // If the stored password is null, equals returns false and the mismatch toast is shown.
        if (!password.equals(truePassword)) {
            Toast.makeText(this, "密码验证错误，请输入正确的密码！", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    /**
     * 验证码校验
     * <ul><li>验证码不能为空</li><li>验证码长度为6</li></ul>
     *
     * @param code 输入的验证码
     * @return true 验证码正确
     */
    public boolean checkVerificationCode(String code) {
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(this, R.string.prompt_verification_code_null, Toast.LENGTH_LONG).show();
            return false;
        }
        // The length must be exactly 6, so both "12345" and "1234567" are rejected, and both get
        // the "short" message.
        if (code.length() != 6) {
            Toast.makeText(this, R.string.prompt_verification_code_short, Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before initViews, because every findViewById call there
        // searches this layout.
        setContentView(R.layout.activity_account_cancellation_commit);
        initViews();
        // Runs after initViews because it attaches listeners to btnCommit and btnGetCode, which
        // are null until initViews assigns them.
        bindClickListeners();
    }

    @Override
    protected void onDestroy() {
        // The null check covers a screen that never started a countdown; clearing the field
        // afterwards leaves no reference to the cancelled animator.
        if (countdownAnimator != null) {
            countdownAnimator.cancel();
            countdownAnimator = null;
        }
        super.onDestroy();
    }

    /**
     * 初始化界面组件
     */
    public final void initViews() {
        // 设置标题
        TitleBarHelper.setTitle(this, R.string.title_account_commit);
        // 初始化手机号输入框
        etPhone = findViewById(R.id.activity_account_cancellation_commit_phone);
        // 初始化验证码输入框
        etCode = findViewById(R.id.activity_account_cancellation_commit_code);
        // 初始化密码输入框
        etPassword = findViewById(R.id.activity_account_cancellation_tv_password);
        // 初始化验证码获取按钮
        btnGetCode = findViewById(R.id.activity_account_cancellation_commit_getCode_btn);
        // 初始化提交类按钮
        btnCommit = findViewById(R.id.activity_account_cancellation_commit_btn);
        // 显示手机号，并设置为不可输入
        etPhone.setText(SubAccountHelper.getSessionKey());
        // The field is disabled, so the phone number that validateForm and sendVerificationCode
        // read is always the session value set just above.
        etPhone.setEnabled(false);
    }

    /**
     * 组件点击事件监听器绑定
     */
    public final void bindClickListeners() {
        btnCommit.setOnClickListener(new CommitClickListener(this));
        btnGetCode.setOnClickListener(new GetCodeClickListener(this));
    }

    /**
     * 发送手机验证码
     */
    public void sendVerificationCode(View v) {
        // 禁用 btnSendCode
        AppCompatButton btnSendCode = (AppCompatButton) v;
        // The button is disabled before any check so repeated taps cannot send more requests; it
        // is re-enabled only when the phone is invalid, and otherwise it is handed to
        // SmsCodeCallback.
        btnSendCode.setEnabled(false);
        // 检查手机号输入的正确性
        if(!PhoneUtil.isMobileNumber(etPhone.getText().toString())) {
            btnSendCode.setEnabled(true);
            return;
        }

        // The request takes positional parameters: phone number, a fixed type string, then the
        // account id from SubAccountHelper.
        ApiRequest request = new SmsCodeRequest();
        //设置getcode接口回调
        request.setCallback(new SmsCodeCallback(this, btnSendCode));
        //设置参数（phone, type, account）,type=SMS_62665187用于注销账户
        request.execute(new String[]{etPhone.getText().toString(), "SMS_62665187", SubAccountHelper.getAccountId()});
    }
}
