/*
 * Password-recovery screen that works in two server steps: send a verification code, then submit
 * the new password. The send button looks up account info by the upper-cased user name. It asks
 * for an SMS code only when the returned mobile matches the typed one. A successful send stores
 * the user name and mobile in savedUsername and savedMobile and starts a 60-second countdown on
 * the button. Confirm validates the fields, requires them to still equal those saved values, and
 * then sends the saved user name, the new password and the code. A submit attempted before any
 * successful send is therefore rejected.
 */
package com.midetro.android.library.model.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import app.res.AttrIds;
import app.res.LayoutIds;
import app.res.StringIds;
import app.res.ViewIds;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.net.request.ResultCallback;
import app.model.profile.AccountInfo;
import app.api.request.AccountInfoRequest;
import app.api.request.PasswordRequest;
import app.api.request.SmsCodeRequest;
import app.api.request.ToolbarHelper;
import app.core.UserSession;
import app.toast.MessageUtil;

public abstract class BaseFindPasswordActivity extends BaseActivity {

    /**
     * Filled by bindViews, and every field is null until then. Any method that reads views needs
     * initialize to have run first.
     */
    public PasswordViews views=new PasswordViews();

    public class PasswordViews{

        public TextView userNameView=null;
        public TextView mobileView=null;
        public TextView checkCodeView=null;
        public TextView passwordView=null;
        public TextView passwordAgainView=null;
        public TextView confirmButton=null;

    }

    /**
     * Created anew by each showProgress call. The reset callback closes whichever dialog this
     * field holds at that moment.
     */
    public ProgressDialog progressDialog=null;

    /**
     * Set only when an SMS send succeeds, together with savedMobile. validateInputs rejects
     * submission while it is null or differs from the typed user name.
     */
    public String savedUsername=null;
    public String savedMobile=null;

    /**
     * Countdown from the last successful send, kept so onDestroy can stop it.
     */
    private ValueAnimator countdownAnimator=null;

    @Override
    protected void onDestroy() {
        // Listeners are removed before cancel so that onAnimationCancel does not run and touch the
        // button after the screen is destroyed.
        if (countdownAnimator != null) {
            countdownAnimator.removeAllUpdateListeners();
            countdownAnimator.removeAllListeners();
            countdownAnimator.cancel();
            countdownAnimator = null;
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_find_password);

        UserSession.clearSession();

        initialize();
    }

    /**
     * final fixes the wiring order: title, then views, then listeners. bindConfirmClick
     * dereferences views.confirmButton, so bindViews must come before it. Subclasses change
     * behaviour by overriding the individual steps.
     */
    public final void initialize() {
        setupTitle();
        bindViews();
        bindConfirmClick();
        bindSendCodeButton();

    }

    public void setupTitle(){
        ToolbarHelper.setupToolbar(this, StringIds.title_find_password, false);
    }

    public void bindViews(){
        views.userNameView=(TextView)findViewById(ViewIds.tv_user_name);
        views.mobileView=(TextView)findViewById(ViewIds.tv_mobile);
        views.checkCodeView=(TextView )findViewById(ViewIds.tv_check_code);
        views.passwordView=(TextView)findViewById(ViewIds.tv_password);
        views.passwordAgainView=(TextView)findViewById(ViewIds.tv_password_again);
        views.confirmButton=(TextView)findViewById(ViewIds.confirm_find_textview);

    }

    public void bindConfirmClick(){
        views.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled first so repeated taps cannot start a second submission. It stays
                // disabled on success; it is re-enabled here on invalid input, or by the reset
                // callback when the server reports failure.
                views.confirmButton.setEnabled(false);
                if (canSubmit(BaseFindPasswordActivity.this)) {
                    submit();
                } else {
                    views.confirmButton.setEnabled(true);
                }
            }
        });

    }



    /**
     * Suppresses the lint warning for calling setSupportBackgroundTintList, a restricted AppCompat
     * method.
     */
    @SuppressLint("RestrictedApi")
    public void bindSendCodeButton() {
        //1.找到控件
        final AppCompatButton sendButton = (AppCompatButton) findViewById(ViewIds.verification_code_send_button);
        // Reads the theme's colorPrimary, which is used to tint the send button.
        int[] attrs = new int[]{ AttrIds.colorPrimary };
        TypedArray ta = this.getTheme().obtainStyledAttributes(attrs);
        //2.变换按钮的背景色
        if (sendButton != null) {
            sendButton.setSupportBackgroundTintList(ta.getColorStateList(0));
        }
        // A TypedArray obtained from the theme must be recycled once its value has been read.
        ta.recycle();
        //3.添加单击事件
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sendVerificationCode(v);

            }
        });

    }



    public void showProgress(){
        progressDialog=new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getString(StringIds.waiting_loading));
        // Cancelable, so the user may dismiss it early. The reset callback therefore checks
        // isShowing before cancelling.
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    public void sendVerificationCode(View View){
        final AppCompatButton sendButton = (AppCompatButton) View;
        //将获取短信验证码的按钮进入不可用状态
        sendButton.setEnabled(false);

        // Local checks run before any request. Each failure re-enables the button, because it was
        // disabled just above.
        if(!checkUsername(views.userNameView.getText().toString())){
            sendButton.setEnabled(true);
            return;
        }

        if(!checkMobile(views.mobileView.getText().toString())){
            sendButton.setEnabled(true);
            return;
        }

        // First request: it fetches account info for the upper-cased user name passed to execute
        // at the end of this method.
        ApiRequest request = new AccountInfoRequest();
        request.setCallback(new ResultCallback<AccountInfo>() {
            @Override
            public void onResult(boolean success, AccountInfo result) {
                if (success) {
                    if (result != null) {
                        // The mobile is read from the view when the response arrives, so an edit
                        // made during the request is what gets compared.
                        if (result.getMobile().equals(views.mobileView.getText().toString())) {
                            ApiRequest request = new SmsCodeRequest();
                            request.setCallback(new DataCallback<String>() {
                                @Override
                                public void onResult(boolean success, String message, String userId) {

                                    if (success) {

                                        Toast.makeText(BaseFindPasswordActivity.this, "发送成功", Toast.LENGTH_SHORT).show();
                                        // Saved only after the send succeeds. validateInputs
                                        // compares the fields against these values, so a code
                                        // cannot be submitted under a different user name or
                                        // mobile.
                                        savedUsername = views.userNameView.getText().toString();
                                        savedMobile = views.mobileView.getText().toString();

                                        //开启进度条动画
                                        final String resend = BaseFindPasswordActivity.this.getString(StringIds.resend_verification_code);
                                        // Counts from 60 down to 0 over 60000 ms with a linear
                                        // interpolator, one unit per second. For example, 15 s in
                                        // the value is 45, and the button reads 45 followed by the
                                        // resend text.
                                        final ValueAnimator valueAnimator = ValueAnimator.ofInt(60, 0).setDuration(60000);
                                        valueAnimator.setInterpolator(new LinearInterpolator());
                                        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                            @Override
                                            public void onAnimationUpdate(ValueAnimator animation) {

                                                sendButton.setText(String.format("%s%s", String.valueOf(animation.getAnimatedValue()), resend));
                                            }
                                        });
                                        valueAnimator.addListener(new AnimatorListenerAdapter() {
                                            @Override
                                            public void onAnimationEnd(Animator animation) {
                                                // Both end and cancel restore the original label and
                                                // re-enable sending.
                                                sendButton.setEnabled(true);
                                                sendButton.setText(StringIds.send_verification_code_button);
                                            }

                                            @Override
                                            public void onAnimationCancel(Animator animation) {
                                                sendButton.setEnabled(true);
                                                sendButton.setText(StringIds.send_verification_code_button);

                                            }
                                        });

                                        // Stored so onDestroy can stop it. The button stays
                                        // disabled while a countdown runs, so no earlier countdown
                                        // is active here.
                                        countdownAnimator = valueAnimator;
                                        valueAnimator.start();
                                    } else {
                                        Toast.makeText(BaseFindPasswordActivity.this, message, Toast.LENGTH_SHORT).show();

                                        sendButton.setEnabled(true);
                                        sendButton.setText(StringIds.send_verification_code_button);
                                    }
                                }

                            });

                            // Second request. Its arguments are the typed mobile, a fixed template
                            // identifier, and the code returned with the account info.
                            request.execute(new String[]{views.mobileView.getText().toString(), "SMS_62665187", result.getCode()});

                        } else {
                            Toast.makeText(BaseFindPasswordActivity.this, "备案手机号不正确，请核实！", Toast.LENGTH_LONG).show();

                            sendButton.setEnabled(true);
                        }
                    } else {
                        Toast.makeText(BaseFindPasswordActivity.this, "用户名不存在，请核实！", Toast.LENGTH_LONG).show();

                        sendButton.setEnabled(true);
                    }
                } else {
                    Toast.makeText(BaseFindPasswordActivity.this, "校验信息失败，请重试！", Toast.LENGTH_LONG).show();
                    sendButton.setEnabled(true);
                }
            }
        });
        // Starts the lookup; all further work happens in the callbacks above.
        request.execute(new String[]{views.userNameView.getText().toString().toUpperCase()});
    }

    public boolean checkMobile(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            Toast.makeText(this, StringIds.prompt_mobile_null, Toast.LENGTH_LONG).show();
            return false;
        }
        // Requires exactly 11 digits: a leading 1, an allowed second/third digit pair, then eight
        // digits. For example, 13812345678 passes (38 matches 3[0-9]), while 12812345678 fails at
        // the 2.
        String reg = "^1(3[0-9]|4[014-9]|5[0-35-9]|6[5-7]|7[0-9]|8[0-9]|9[0-35-9])\\d{8}$";

        if (!mobile.matches(reg)) {
            Toast.makeText(this, StringIds.prompt_mobile_short, Toast.LENGTH_LONG).show();
            return false;
        }

        return true;
    }

    public boolean checkUsername(String username) {
        if (TextUtils.isEmpty(username)) {
            Toast.makeText(this, StringIds.prompt_user_name_null, Toast.LENGTH_LONG).show();
            return false;
        }

        // Four characters is the minimum: abc fails and abcd passes.
        if (username.length() < 4) {
            Toast.makeText(this, StringIds.prompt_user_name_short, Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    public boolean checkPassword(String password, String password_again) {
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, StringIds.prompt_password_null_error, Toast.LENGTH_LONG).show();
            return false;
        }

        // Checks run in order: empty, then shorter than 6, then mismatch. So abc12 is reported as
        // too short even if the second field differs.
        if (password.length() < 6) {
            Toast.makeText(this, StringIds.prompt_password_short, Toast.LENGTH_LONG).show();
            return false;
        }

        if (!password.equals(password_again)) {
            Toast.makeText(this, StringIds.prompt_password_different_error, Toast.LENGTH_LONG).show();

            return false;
        }
        return true;
    }

    public boolean checkVerificationCode(String code) {
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(this, StringIds.prompt_verification_code_null, Toast.LENGTH_LONG).show();
            return false;
        }
        // Exactly six characters are required; the characters themselves are not checked.
        if(code.length()!=6){
            Toast.makeText(this, StringIds.prompt_verification_code_short, Toast.LENGTH_LONG).show();
            return false;
        }

        return true;
    }

    public static PasswordViews getViews(BaseFindPasswordActivity activity) {
        return activity.views;
    }

    /**
     * Static entry point used by the confirm listener; it delegates to validateInputs.
     */
    public static boolean canSubmit(BaseFindPasswordActivity activity) {
        return activity.validateInputs();
    }

    /**
     * Checks run in three stages: field formats, then that the fields are unchanged since the code
     * was sent, then the password. Short-circuiting means only the first failure shows its toast.
     */
    public final boolean validateInputs(){
        //1.判断用户名、手机、验证码是否符合规范
        if(
                !checkUsername(views.userNameView.getText().toString())||
                        !checkMobile(views.mobileView.getText().toString())||
                        !checkVerificationCode(views.checkCodeView.getText().toString())){
            return false;
        }
        //2.判断用户名、手机是否有变化
        if (savedUsername == null || !savedUsername.equals(views.userNameView.getText().toString())) {

            Toast.makeText(this, "用户名修改，请重新校验！", Toast.LENGTH_LONG).show();

            return false;
        }
        // savedMobile is assigned together with savedUsername, so it is non-null once the user
        // name check above has passed.
        if (!savedMobile.equals(views.mobileView.getText().toString())) {

            Toast.makeText(this, "手机号修改，请重新校验！", Toast.LENGTH_LONG).show();

            return false;
        }
        //3.判断密码有效性
        if(!checkPassword(views.passwordView.getText().toString(), views.passwordAgainView.getText().toString()))
            return false;

        return true;

    }

    /**
     * The spinner is shown before the request so the callback can close it. The saved user name is
     * used here; validateInputs has already confirmed it equals the typed one.
     */
    public void submit() {
        showProgress();
        submitPasswordReset(savedUsername.toUpperCase(),views.passwordView.getText().toString());
    }


    /**
     * The first parameter receives the upper-cased user name from submit. The request arguments
     * are that value, the new password and the typed code.
     */
    public void submitPasswordReset(String code,String password){
        ApiRequest request = new PasswordRequest();
        request.setCallback(new DataCallback<String>() {
            @Override
            public void onResult(boolean success, String message, String data) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.cancel();
                }

                if (success) {
                    // The success toast and the hook run before finish closes the screen.
                    showSuccess();
                    BaseFindPasswordActivity.this.finish();

                } else {
                    showError(message);
                    // Re-enabled so the user can correct the input and retry.
                    views.confirmButton.setEnabled(true);
                }
            }

        });
        request.execute(new String[]{code,password,views.checkCodeView.getText().toString()});
    }



    public void showSuccess(){
        Toast.makeText(this, "密码找回成功，请返回登录！", Toast.LENGTH_LONG).show();
        onResetPasswordSucceeded();
    }

    /**
     * Called after a successful reset, before the screen finishes.
     */
    public void onResetPasswordSucceeded() {
    }

    public void showMessage(String message) {
        MessageUtil.showMessage(this, message);
    }

    /**
     * Used for failure messages returned by the server; it goes through the same MessageUtil call
     * as showMessage.
     */
    public void showError(String content){
        MessageUtil.showMessage(this, content);
    }


}
