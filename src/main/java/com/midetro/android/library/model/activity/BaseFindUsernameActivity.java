/*
 * Username-recovery screen. The user picks an account type, enters an identity number and a
 * mobile, requests an SMS code and submits. Sending a code records the mobile in sentMobile before
 * the request, and a successful send starts a 60-second countdown on the button. Confirm validates
 * the fields in order, including that the mobile still equals sentMobile. It then maps the checked
 * radio button to C or P and queries the matching user names, which appear in a non-cancelable
 * dialog whose button closes the screen.
 */
package com.midetro.android.library.model.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;

import app.res.AttrIds;
import app.res.LayoutIds;
import app.res.StringIds;
import app.res.ViewIds;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.api.request.CodeListRequest;
import app.api.request.SmsCodeRequest;
import app.api.request.ToolbarHelper;
import app.toast.MessageUtil;

import java.util.List;
import java.util.regex.Pattern;

public class BaseFindUsernameActivity extends BaseActivity {

    /**
     * Filled by bindViews. All fields are null until initialize has run.
     */
    public UsernameViews views = new UsernameViews();

    public class UsernameViews {
        public RadioGroup accountTypeGroup = null;
        public TextView identityNoView = null;
        public TextView mobileView = null;
        public TextView checkCodeView = null;
        public TextView confirmButton = null;

    }

    public ProgressDialog progressDialog=null;

    /**
     * Holds the last mobile for which a send was attempted. checkVerificationCode requires the
     * typed mobile to equal it.
     */
    public String sentMobile=null;
    /**
     * Adapter for the most recent list of user names shown in the dialog.
     */
    public ArrayAdapter<String> accountAdapter;
    private ValueAnimator countdownAnimator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_find_username);
        initialize();
    }

    @Override
    protected void onDestroy() {
        // Listeners are removed before cancel so that onAnimationCancel does not update the button
        // after the screen is destroyed.
        if (countdownAnimator != null) {
            countdownAnimator.removeAllUpdateListeners();
            countdownAnimator.removeAllListeners();
            countdownAnimator.cancel();
            countdownAnimator = null;
        }
        super.onDestroy();
    }

    /**
     * final fixes the order: bindViews must run before bindConfirmClick, which dereferences
     * views.confirmButton.
     */
    public final void initialize() {
        setupTitle();
        bindViews();
        bindConfirmClick();
        bindSendCodeButton();

    }

    public void setupTitle(){
        ToolbarHelper.setupToolbar(this, StringIds.title_find_username, false);
    }

    public void bindViews(){
        views.accountTypeGroup = (RadioGroup) findViewById(ViewIds.rg_account_type);
        views.identityNoView = (TextView) findViewById(ViewIds.tv_identity_no);
        views.mobileView = (TextView) findViewById(ViewIds.tv_mobile);
        views.checkCodeView = (TextView) findViewById(ViewIds.tv_check_code);
        views.confirmButton = (TextView) findViewById(ViewIds.confirm_find_textview);

    }

    public void bindConfirmClick() {
        views.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled first so repeated taps cannot send a second query. It is re-enabled on
                // invalid input here, or by the query callback when the query fails.
                views.confirmButton.setEnabled(false);
                if (canSubmit(BaseFindUsernameActivity.this)) {
                    submit();
                } else {
                    views.confirmButton.setEnabled(true);

                }

            }
        });

    }


    /**
     * Suppresses the lint warning for calling the restricted setSupportBackgroundTintList.
     */
    @SuppressLint("RestrictedApi")
    public void bindSendCodeButton() {
        //1.找到控件
        final AppCompatButton sendButton = (AppCompatButton) findViewById(ViewIds.verification_code_send_button);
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


    /**
     * Scans every child of the group, and each child must be a RadioButton or the cast throws. The
     * check passes when at least one child is checked; otherwise it shows the prompt.
     */
    public boolean checkAccountType(RadioGroup accountTypeGroup) {
        boolean res = false;
        for (int i = 0; i < accountTypeGroup.getChildCount(); i++) {
            RadioButton btn = (RadioButton) accountTypeGroup.getChildAt(i);
            if (btn.isChecked()) {
                res = true;
            }
        }

        if (!res) {
            Toast.makeText(this, StringIds.prompt_comp_type_null, Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    public boolean checkIdentityNo(String text) {
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(this, "身份证号不能为空", Toast.LENGTH_LONG).show();
            return false;
        }

        // The first form has 18 characters: six digits not starting with 0, a century of 18, 19 or
        // 20 to 39, a two-digit year, a month from 01 to 12, a day, three digits, and a digit or
        // uppercase X. The second form has 14 digits and uses a two-digit year. Days accept 01 to
        // 09, 11 to 19, 21 to 29, plus 10, 20, 30 and 31, so a lowercase x at the end is rejected.
        String regex = "(^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9X]$)|(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{2}$)";
        if (!Pattern.compile(regex).matcher(text).matches()) {
            Toast.makeText(this, "身份证号输入不正确，请重新输入", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    public boolean checkMobile(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            Toast.makeText(this, StringIds.prompt_mobile_null, Toast.LENGTH_LONG).show();
            return false;
        }

        // matches() must cover the whole string: a 1, one of 3, 4, 5, 7 or 8, then nine digits.
        // For example, 15912345678 passes and 16912345678 fails.
        String regex = "1[34578]{1}\\d{9}$";
        if (!Pattern.compile(regex).matcher(mobile).matches()) {
            Toast.makeText(this, "手机号输入不正确", Toast.LENGTH_LONG).show();
            return false;
        }

        return true;
    }

    public boolean checkVerificationCode(String code,String mobile,String sentMobile) {
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(this, StringIds.prompt_verification_code_null, Toast.LENGTH_LONG).show();
            return false;
        }
        if(code.length()!=6){
            Toast.makeText(this, StringIds.prompt_verification_code_short, Toast.LENGTH_LONG).show();
            return false;
        }

        // Ties the code to the mobile it was sent to. A null sentMobile means no send has been
        // attempted yet.
        if (sentMobile == null || !sentMobile.equals(mobile)) {

            Toast.makeText(this, "手机号已修改，请重新获取验证码", Toast.LENGTH_LONG).show();
            return false;
        }

        return true;
    }

    /**
     * Checks run in field order, and only the first failure shows its toast.
     */
    public final boolean validateInputs(){
        if (!checkAccountType(views.accountTypeGroup))
            return false;

        if (!checkIdentityNo(views.identityNoView.getText().toString()))
            return false;

        if (!checkMobile(views.mobileView.getText().toString()))
            return false;

        if (!checkVerificationCode(views.checkCodeView.getText().toString(),views.mobileView.getText().toString(),sentMobile))
            return false;

        return true;

    }

    public static UsernameViews getViews(BaseFindUsernameActivity activity) {
        return activity.views;
    }

    /**
     * Static entry point used by the confirm listener; it delegates to validateInputs.
     */
    public static boolean canSubmit(BaseFindUsernameActivity activity) {
        return activity.validateInputs();
    }

    public void submit(){
        showProgress();
        // Stays empty only if no button is checked, which validateInputs has already ruled out.
        String containerst = "";

        RadioGroup accountTypeGroup = views.accountTypeGroup;
        for (int i = 0; i < accountTypeGroup.getChildCount(); i++) {
            RadioButton btn = (RadioButton) accountTypeGroup.getChildAt(i);
            if (btn.isChecked()) {
                // Button text exactly equal to 企业 maps to C; any other checked button maps to P.
                if ("企业".equals(btn.getText().toString())) {
                    containerst = "C";
                } else {
                    containerst = "P";
                }
            }
        }

        // Passes the typed mobile, which validateInputs has confirmed equals sentMobile.
        queryAccounts(containerst,views.identityNoView.getText().toString(), views.mobileView.getText().toString(),views.checkCodeView.getText().toString());

    }

    public void showProgress(){
        progressDialog=new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getString(StringIds.waiting_loading));
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    /**
     * The request arguments, in order, are the type code, the identity number, the mobile and the
     * check code.
     */
    public void queryAccounts(String accountType,String identityNo, final String mobile, final String checkCode){
        ApiRequest request = new CodeListRequest();
        request.setCallback(new DataCallback<List<String>>() {
            @Override
            public void onResult(boolean success, String message, List<String> data) {
                // The user may already have dismissed the cancelable spinner.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.cancel();
                }

                if (success) {
                    //传入数据，显示弹出框
                    showAccountChoices(data);

                } else {
                    showError(message);
                    // Re-enabled so the user can correct the input and retry.
                    views.confirmButton.setEnabled(true);
                }
            }

        });
        request.execute(new String[]{accountType,identityNo,mobile,checkCode});

    }

    public void showAccountChoices(List<String> accountList){
        accountAdapter=new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,accountList);
        // The dialog is not cancelable, so back presses and outside touches do not close it. The
        // list item listener does nothing, and the positive button finishes the screen.
        new AlertDialog.Builder(this).setCancelable(false).setTitle("用户名").setAdapter(accountAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                BaseFindUsernameActivity.this.finish();
            }
        }).show();
    }

    public void showError(String content){
        MessageUtil.showMessage(this, content);
    }

    /**
     * The mobile is validated before the button is disabled, so a failure here leaves the button
     * enabled.
     */
    public void sendVerificationCode(View v) {
        //1.判断当前手机号是否有效
        if (!checkMobile(views.mobileView.getText().toString())) {

            return;
        }

        // Recorded before the request runs, so it changes even if the send then fails.
        sentMobile=views.mobileView.getText().toString();

        final AppCompatButton sendButton;

        sendButton = (AppCompatButton) v;
        //将获取短信验证码的按钮进入不可用状态
        sendButton.setEnabled(false);

        // Guards against views missing from the layout, re-enabling the button before returning.
        if (views.accountTypeGroup==null || views.identityNoView==null||views.mobileView==null) {
            sendButton.setEnabled(true);
            return;
        }

        ApiRequest request=new SmsCodeRequest();
        request.setCallback(new DataCallback<String>() {
            @Override
            public void onResult(boolean success, String message, String data) {
                if (success) {

                    Toast.makeText(BaseFindUsernameActivity.this, "发送成功", Toast.LENGTH_SHORT).show();
                    //开启进度条动画
                    final String resend = BaseFindUsernameActivity.this.getString(StringIds.resend_verification_code);
                    // Counts 60 down to 0 linearly over 60000 ms, so 30 s in the button reads 30
                    // followed by the resend text.
                    final ValueAnimator valueAnimator = ValueAnimator.ofInt(60, 0).setDuration(60000);
                    // Stored before start so onDestroy can stop the countdown.
                    countdownAnimator = valueAnimator;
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
                            sendButton.setEnabled(true);
                            sendButton.setText(StringIds.send_verification_code_button);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            sendButton.setEnabled(true);
                            sendButton.setText(StringIds.send_verification_code_button);

                        }
                    });

                    valueAnimator.start();
                } else {
                    Toast.makeText(BaseFindUsernameActivity.this, message, Toast.LENGTH_SHORT).show();

                    sendButton.setEnabled(true);
                    sendButton.setText(StringIds.send_verification_code_button);
                }

            }

        });

        // The arguments are the mobile, a fixed template identifier, and null as the third
        // argument.
        request.execute(new String[]{views.mobileView.getText().toString(),"SMS_62665187",null});

    }
}
