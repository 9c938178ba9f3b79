/*
 * Verifies the signed-in user with an SMS code. The send button asks for a code and then shows a
 * 60-second countdown. The authentication button checks that six characters were typed, sends
 * them, and on success closes the screen. The back key is swallowed. A 10-second timer hides the
 * countdown text and shows the close icon when it runs out. Successful verification and the close
 * icon both run the same step before finishing: when the session's bank account value is "1", a
 * questionnaire list is fetched and, if it is not empty, opened in a new screen.
 */
package com.midetro.android.roadtrans.driver.activity.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.midetro.android.roadtrans.driver.R;

import app.api.request.SmsCodeRequest;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.net.request.ResultCallback;
import app.core.UserSession;
import app.toast.CommonUtil;
import app.model.quiz.Theme;
import app.api.request2.VersionCodeCheckRequest;
import approval.ApprovalListTask;

import java.io.Serializable;
import java.util.List;

public class AuthLoginPhoneActivity extends AppCompatActivity {
    /**
     * Holds the widgets looked up by findViews. Every field is null until then, so findViews must
     * run before setupViews or any listener uses them.
     */
    class LoginViews {
        TextView checkCodeText = null;
        TextView phoneTipsText = null;
        Button authenticationButton = null;
        ImageView closeIcon = null;
        TextView countdownText = null;
    }

    /**
     * Close-icon handler. It repeats the questionnaire check used after a successful verification,
     * then finishes without verifying.
     */
    class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if ("1".equals(UserSession.getBankAccount())) {
                fetchNaireQuestions();
            }
            AuthLoginPhoneActivity.this.finish();
        }
    }

    private LoginViews views = new LoginViews();
    // 声明加载弹窗对象
    private ProgressDialog progressDialog = null;
    /**
     * 10-second countdown started in onCreate. onDestroy cancels and clears it.
     */
    private CountDownTimer timer;
    /**
     * Kept so onDestroy can cancel a running resend countdown.
     */
    private ValueAnimator sendCodeAnimator;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        //屏蔽返回键
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    // 绑定点击事件监听器
    private void bindAuthButton() {
        views.authenticationButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Disabling first keeps repeated taps from sending a second request. Every path
                // that does not finish the screen re-enables it.
                views.authenticationButton.setEnabled(false);
                if (validateVerificationCode()) {
                    progressDialog.show();
                    ApiRequest task = new VersionCodeCheckRequest();
                    // 发送请求，获取登陆结果
                    task.setCallback(new DataCallback<String>() {
                        @Override
                        public void onResult(boolean status, String result, String entity) {
                            // The returned message is shown as a toast whether verification
                            // succeeded or failed.
                            CommonUtil.showToast(AuthLoginPhoneActivity.this, result, Toast.LENGTH_LONG);
                            progressDialog.cancel();
                            if (status) {
                                UserSession.getInstance().setBankName("1");
                                if ("1".equals(UserSession.getBankAccount())) {
                                    fetchNaireQuestions();
                                }
                                AuthLoginPhoneActivity.this.finish();
                            } else { // 登陆失败
                                views.authenticationButton.setEnabled(true);
                            }
                        }
                    });
                    task.start(views.checkCodeText.getText().toString());
                } else {
                    views.authenticationButton.setEnabled(true);
                }
            }
        });
    }

    /**
     * Reads views fields, so onCreate calls it after findViews.
     */
    private void setupViews() {
        // 绑定点击事件监听器
        bindAuthButton();

        //发送验证码按钮
        setupSendCodeButton();

        // 设置手机号提示
        String newPhoneText = UserSession.getSessionKey()
                .replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        // The replacement above keeps the first three and last four digits of an eleven-digit run
        // and stars the middle four, e.g. 13812345678 becomes 138****5678. Text with no such run
        // is shown unchanged.
        views.phoneTipsText.setText(String.format(getString(R.string.format_record_phone_show_text), newPhoneText));

        //设置关闭点击事件
        views.closeIcon.setOnClickListener(new BackClickListener());
    }

    private void findViews() {
        views.checkCodeText = (TextView) findViewById(R.id.tv_check_code);
        views.phoneTipsText = (TextView) findViewById(R.id.tv_phone_tips);
        views.authenticationButton = (Button) findViewById(R.id.btn_authentication);
        views.closeIcon = (ImageView) findViewById(R.id.iv_close);
        views.countdownText = (TextView) findViewById(R.id.tv_countdown);
    }

    /**
     * Opens NaireQuestionActivity only when the call succeeds with at least one theme; a failed or
     * empty result does nothing. The list travels as a Serializable extra under "naire_tag".
     */
    private void fetchNaireQuestions() {
        //判断是否需要做问卷调查
        ApiRequest task = new ApprovalListTask();
        task.setCallback(new ResultCallback<List<Theme>>() {
            @Override
            public void onResult(boolean status, List<Theme> result) {
                if (status && result != null && result.size() > 0) {
                    Intent intent2 = new Intent(AuthLoginPhoneActivity.this, NaireQuestionActivity.class);
                    intent2.putExtra("naire_tag", (Serializable) result);
                    startActivity(intent2);
                }
            }
        });
        task.start();
    }

    /**
     * Tints the send button with the theme's colorPrimary and routes its clicks to
     * sendVerificationCode. The TypedArray is recycled right after index 0 is read.
     */
    @SuppressLint("RestrictedApi")
    public void setupSendCodeButton() {
        AppCompatButton sendButton = (AppCompatButton) findViewById(R.id.btn_verification_code_send);
        // 获取系统主题色
        TypedArray themeArray = getTheme().obtainStyledAttributes(new int[] { R.attr.colorPrimary });

        // 为按钮设置Tint
        if (sendButton != null) {
            sendButton.setSupportBackgroundTintList(themeArray.getColorStateList(0));
        }

        // 回收TypeArray
        themeArray.recycle();

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendVerificationCode(v);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_login_phone);
        // 新建一个Dialog
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("正在认证，请稍候...");

        findViews();
        setupViews();

        if (timer == null) {
            // Counts down 10 seconds in 1-second steps, and each tick shows whole seconds left
            // (e.g. 7400 ms shows 7). The null check keeps a second timer from being created on
            // this instance.
            timer = new CountDownTimer(10000, 1000) {
                //每次倒计时间隔一秒调用一次
                @Override
                public void onTick(long millisUntilFinished) {
                    if (!isFinishing()) {
                        int i = (int) (millisUntilFinished / 1000);
                        views.countdownText.setText(i + "");
                    }
                }

                //倒计时结束后调用
                @Override
                public void onFinish() {
                    views.countdownText.setVisibility(View.GONE);
                    views.closeIcon.setVisibility(View.VISIBLE);
                }

            };
            timer.start();
        }
    }

    /**
     * Cancelling both stops their callbacks from touching views of a destroyed activity.
     * Cancelling the animator also fires its cancel and end listeners, which reset the button.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 释放资源
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (sendCodeAnimator != null) {
            sendCodeAnimator.cancel();
            sendCodeAnimator = null;
        }
    }

    /**
     * 响应发送验证码点击事件
     */
    public void sendVerificationCode(final View view) {
        // The button stays disabled from the click until the request fails or the 60-second
        // countdown ends or is cancelled.
        final AppCompatButton button = (AppCompatButton) view;
        button.setEnabled(false);
        ApiRequest task = new SmsCodeRequest();
        // 等待服务器响应，发送短信验证码
        task.setCallback(new DataCallback<String>() {

            @Override
            public void onResult(boolean status, String result, String entity) {
                if (status) {
                    Toast.makeText(AuthLoginPhoneActivity.this, "发送成功", Toast.LENGTH_SHORT).show();
                    final String resendText = getString(R.string.resend_verification_code);

                    // 通过属性动画修改按钮文字
                    ValueAnimator valueAnimator = ValueAnimator.ofInt(60, 0).setDuration(60 * 1000);
                    // The animator above counts 60 down to 0 over 60 seconds, and the linear
                    // interpolator drops the value by one each second, so the label reads e.g. 45
                    // followed by the resend text.
                    valueAnimator.setInterpolator(new LinearInterpolator());
                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            button.setText(String.format("%s%s", String.valueOf(animation.getAnimatedValue()), resendText));
                        }
                    });
                    // Both cancel and end restore the original label and re-enable the button, so
                    // either way out of the countdown leaves it usable.
                    valueAnimator.addListener(new AnimatorListenerAdapter() {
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
                    // Stored after start so onDestroy can cancel it.
                    sendCodeAnimator = valueAnimator;
                } else {
                    Toast.makeText(AuthLoginPhoneActivity.this, result, Toast.LENGTH_SHORT).show();
                    button.setEnabled(true);
                    button.setText(R.string.send_verification_code_button);
                }
            }
        });
        // Sends the session key, a fixed string and the user id. The callback above then either
        // starts the countdown or re-enables the button.
        task.start(UserSession.getSessionKey(), "SMS_62665187", UserSession.getUserId());
    }

    /**
     * Accepts exactly six characters, e.g. "12345" fails the length check. Each failure focuses
     * the input and shows a toast, and the caller then re-enables the button.
     */
    private boolean validateVerificationCode() {
        // 非空验证
        if (TextUtils.isEmpty(views.checkCodeText.getText().toString())) {
            views.checkCodeText.requestFocus();
            CommonUtil.showToast(this, R.string.prompt_verification_code_null, Toast.LENGTH_LONG);
            return false;
        }

        // 长度验证
        if (views.checkCodeText.getText().toString().length() != 6) {
            views.checkCodeText.requestFocus();
            CommonUtil.showToast(AuthLoginPhoneActivity.this, R.string.prompt_verification_code_short, Toast.LENGTH_LONG);
            return false;
        }

        return true;
    }
}
