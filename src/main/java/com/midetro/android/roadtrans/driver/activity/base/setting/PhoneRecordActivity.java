/*
 * Lets the user register a phone number with a remark after proving it by SMS code, and lists the
 * numbers already registered. Sending a code stores the number in verifiedPhone and starts a
 * 60-second countdown on the send button. Adding first validates the form against that number. It
 * then asks the server whether the number is already on record, and only if it is not does it
 * submit the record with the typed code. The list adapter, verifiedPhone and countdownAnimator are
 * shared between these callbacks.
 */
package com.midetro.android.roadtrans.driver.activity.base.setting;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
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
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.holder.base.setting.PhoneRecordViewHolder;

import fleet.model.info.RemarkRecord;
import app.transport.android.driver.main.function.list.PhoneRecordPage;
import company.PhoneListRequest;
import company.AddPhoneRequest;
import app.listener.ItemClickListener;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.net.request.ResultCallback;
import app.core.UserSession;
import app.toast.CommonUtil;
import app.api.request.SmsCodeRequest;
import app.api.request.ToolbarHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PhoneRecordActivity extends AppCompatActivity {
    /**
     * Created during field initialisation with this activity. Its RecyclerView is attached later,
     * in setupToolbar, after setContentView.
     */
    public PhoneRecordPage recordAdapter = new PhoneRecordPage(this);

    public EditText phoneNumberEdit;
    public EditText remarkEdit;
    public TextView checkCodeView;
    public Button addButton;

    /**
     * Holds the number the last SMS code was sent to successfully. It is null until then and again
     * after each successful add, so every registration needs a fresh code.
     */
    public String verifiedPhone = null;
    /**
     * Kept so that onDestroy can cancel a countdown that is still running.
     */
    private ValueAnimator countdownAnimator = null;

    private Button getAddButton(){
        return addButton;
    }

    private boolean canSubmit(){
        return validateForm();
    }

    /**
     * Builds the record from verifiedPhone rather than the text field; validateForm has already
     * required the two to be equal. The time is formatted to the minute as year-month-day
     * hour:minute, using the default locale and time zone.
     */
    public final RemarkRecord buildRecord() {
        RemarkRecord remarkRecord = new RemarkRecord();
        remarkRecord.setPhone(verifiedPhone);
        remarkRecord.setRemarks(remarkEdit.getText().toString());
        remarkRecord.setMsgTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        remarkRecord.setCompCode(UserSession.getUserId());
        remarkRecord.setUserName(UserSession.getAccount());

        return remarkRecord;
    }

    public final void initRecordList(){
        loadRecords();

        recordAdapter.setClickListener(new ItemClickListener<List<RemarkRecord>, PhoneRecordViewHolder>() {
            @Override
            public void onBind(List<RemarkRecord> itemList, PhoneRecordViewHolder vh) {

            }
        });
    }

    public final void setupToolbar(){
        ToolbarHelper.setupToolbar(this, R.string.title_phone_record);
        // Attaches the list adapter to the RecyclerView with this id, which is why setupToolbar
        // runs after setContentView in onCreate.
        recordAdapter.setupRecyclerView(R.id.activity_phone_record_recyclerview);
    }

    public final void bindViews() {
        phoneNumberEdit = findViewById(R.id.et_phone_number);
        remarkEdit = findViewById(R.id.et_remark);
        checkCodeView = findViewById(R.id.tv_check_code);
        addButton = findViewById(R.id.btn_add);
    }

    /**
     * Setup the send button
     */
    @SuppressLint("RestrictedApi")
    public void setupSendButton() {
        //获取验证码按钮点击事件
        final AppCompatButton button = findViewById(R.id.btn_verification_code_send);
        // Reads colorPrimary from the current theme to tint the send button. The TypedArray is
        // recycled once the colour state list has been taken from it.
        TypedArray typedArray = getTheme().obtainStyledAttributes(new int[]{R.attr.colorPrimary});
        if (button != null) {
            button.setSupportBackgroundTintList(typedArray.getColorStateList(0));
        }
        typedArray.recycle();

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the tapped button on, so sendVerificationCode can disable it and run the
                // countdown on it.
                sendVerificationCode(v);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_record);

        // Views are bound first because the later setup steps and the click listeners read these
        // fields.
        bindViews();
        setupToolbar();

        initRecordList();

        setupSendButton();

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add button stays disabled for the whole check-then-bind chain. It is
                // re-enabled on every exit: failed validation, failed lookup, number already on
                // record, or the bind result. This blocks a second submission while requests are
                // in flight.
                getAddButton().setEnabled(false);
                if(canSubmit()) {
                    //验证手机号是否已经备案
                    ApiRequest checkRequest = new PhoneListRequest();
                    checkRequest.setCallback(new ResultCallback<List<RemarkRecord>>() {
                        @Override
                        public void onResult(boolean success, final List<RemarkRecord> record) {
                            if(success) {
                                // A non-empty result means the number is already on record, so
                                // nothing is submitted.
                                if(record!=null && record.size()>0) {
                                    CommonUtil.showToast(PhoneRecordActivity.this, "该手机号已备案，无需重复添加！", Toast.LENGTH_LONG);
                                    getAddButton().setEnabled(true);
                                }else{
                                    final RemarkRecord remarkRecord = buildRecord();

                                    //备案手机绑定
                                    final ApiRequest bindRequest = new AddPhoneRequest();
                                    bindRequest.setCallback(new ResultCallback<String>() {
                                        @Override
                                        public void onResult(boolean success, String recordId) {
                                            getAddButton().setEnabled(true);

                                            if (success) {
                                                // The new id arrives as text. It must parse as a
                                                // decimal int, otherwise parseInt throws
                                                // NumberFormatException inside this callback.
                                                remarkRecord.setRecordId(Integer.parseInt(recordId));
                                                recordAdapter.addRecord(remarkRecord);
                                                // Clearing verifiedPhone makes the next add fail
                                                // validation until a new code has been sent.
                                                verifiedPhone = null;
                                                CommonUtil.showToast(PhoneRecordActivity.this, "手机备案成功！", Toast.LENGTH_LONG);
                                            } else {
                                                CommonUtil.showToast(PhoneRecordActivity.this, "手机备案失败，请重试！", Toast.LENGTH_LONG);
                                            }
                                        }
                                    });

                                    // The code typed in checkCodeView is sent along with the
                                    // record.
                                    bindRequest.submit(remarkRecord,
                                            PhoneRecordActivity.this.checkCodeView.getText().toString());
                                }
                            }else{
                                CommonUtil.showToast(PhoneRecordActivity.this, "手机号查询失败，请重试！", Toast.LENGTH_LONG);
                                getAddButton().setEnabled(true);
                            }
                        }
                    });

                    // The lookup is keyed by verifiedPhone, which validateForm has just matched
                    // against the typed number.
                    checkRequest.submit(verifiedPhone, "1");
                }else{
                    getAddButton().setEnabled(true);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling fires onAnimationCancel, which restores the send button. It also stops any
        // further text updates once the activity is gone.
        if (countdownAnimator != null) {
            countdownAnimator.cancel();
            countdownAnimator = null;
        }
        super.onDestroy();
    }

    public void sendVerificationCode(View view) {
        final AppCompatButton button = (AppCompatButton)view;
        // The button is disabled at once. Each early return and the failure callback re-enable it,
        // while a successful send keeps it disabled until the countdown ends.
        button.setEnabled(false);

        if (TextUtils.isEmpty(phoneNumberEdit.getText().toString())) {
            Toast.makeText(PhoneRecordActivity.this, "手机号不能为空", Toast.LENGTH_LONG).show();
            button.setEnabled(true);
            return;
        }

        // Accepts 11 digits: a leading 1, then a second and third digit from the listed ranges,
        // then 8 more digits. For example, 13812345678 passes as 1, 38, 12345678. 12812345678
        // fails because no alternative starts with 2. validateForm uses the same pattern.
        if (!phoneNumberEdit.getText().toString().matches("^1(3[0-9]|4[014-9]|5[0-35-9]|6[5-7]|7[0-9]|8[0-9]|9[0-35-9])\\d{8}$")) {
            Toast.makeText(PhoneRecordActivity.this, "手机号格式不正确", Toast.LENGTH_LONG).show();
            button.setEnabled(true);
            return;
        }

        // The number is captured now, so a later edit to the field cannot change which number
        // becomes verifiedPhone.
        final String phoneToVerify = phoneNumberEdit.getText().toString();
        ApiRequest smsCodeRequest = new SmsCodeRequest();
        smsCodeRequest.setCallback(new DataCallback<String>(){
            @Override
            public void onData(boolean success, String message, String data) {
                if (success) {
                    Toast.makeText(PhoneRecordActivity.this, "发送成功", Toast.LENGTH_SHORT).show();

                    // Only a successful send marks the number as verified.
                    verifiedPhone = phoneToVerify;

                    //倒计时
                    final String resetVerificationCode = getString(R.string.resend_verification_code);
                    // Counts from 60 down to 0 over 60000 ms at a linear rate, about one step per
                    // second. After 15 s, for example, the button shows 45 followed by the resend
                    // text.
                    ValueAnimator valueAnimator = ValueAnimator.ofInt(60, 0).setDuration(60000L);
                    valueAnimator.setInterpolator(new LinearInterpolator());
                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            button.setText(String.format("%s%s", animation.getAnimatedValue(), resetVerificationCode));
                        }
                    });
                    // Both the end and the cancel handlers restore the button, so it becomes
                    // usable again whether the countdown runs out or is stopped in onDestroy.
                    valueAnimator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            button.setEnabled(true);
                            button.setText(R.string.send_verification_code_button);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            button.setEnabled(true);
                            button.setText(R.string.send_verification_code_button);
                        }
                    });
                    valueAnimator.start();
                    countdownAnimator = valueAnimator;
                } else {
                    // On failure the server's message is shown as it is, and the button is reset
                    // straight away.
                    Toast.makeText(PhoneRecordActivity.this, message, Toast.LENGTH_SHORT).show();
                    button.setEnabled(true);
                    button.setText(R.string.send_verification_code_button);
                }
            }
        });

        smsCodeRequest.submit(phoneToVerify,
                "SMS_62665187", UserSession.getUserId());
    }

    public final void loadRecords(){
        ApiRequest checkRequest = new PhoneListRequest();
        checkRequest.setCallback(new ResultCallback<List<RemarkRecord>>() {
            @Override
            public void onResult(boolean success, List<RemarkRecord> record) {
                if(success){
                    // On success the list is cleared before the new records are added, so a reload
                    // replaces the entries instead of appending to them. On failure the current
                    // list stays as it is.
                    recordAdapter.clear();
                    recordAdapter.addRecords(record);
                }
            }
        });
        checkRequest.submit("", "1");
    }

    /**
     * Checks run in order and stop at the first failure, which focuses the field concerned and
     * shows a toast. The checks are: empty number, bad format, no code sent yet, number changed
     * since the code was sent, empty code, and a code whose length is not 6.
     */
    public final boolean validateForm() {
        if (phoneNumberEdit.getText().toString().isEmpty()) {
            phoneNumberEdit.requestFocus();
            CommonUtil.showToast(this, "请输入手机号", Toast.LENGTH_LONG);
            return false;
        }
        if (!phoneNumberEdit.getText().toString().matches("^1(3[0-9]|4[014-9]|5[0-35-9]|6[5-7]|7[0-9]|8[0-9]|9[0-35-9])\\d{8}$")) {
            phoneNumberEdit.requestFocus();
            CommonUtil.showToast(this, R.string.hint_phone_not_current, Toast.LENGTH_LONG);
            return false;
        }
        if(verifiedPhone==null){
            phoneNumberEdit.requestFocus();
            CommonUtil.showToast(this, "请先获取手机验证码！", Toast.LENGTH_LONG);
            return false;
        }

        // Sending a code to one number and then editing the field makes this check reject the form
        // until a new code is sent to the edited number.
        if(!phoneNumberEdit.getText().toString().equals(verifiedPhone)){
            phoneNumberEdit.requestFocus();
            CommonUtil.showToast(this, "手机号更改，请重新验证！", Toast.LENGTH_LONG);
            return false;
        }

        if (TextUtils.isEmpty(checkCodeView.getText().toString())) {
            checkCodeView.requestFocus();
            CommonUtil.showToast(this, R.string.prompt_verification_code_null, Toast.LENGTH_LONG);
            return false;
        }
        // The code must be exactly 6 characters long; a 5- or 7-character code both fail here.
        if (checkCodeView.getText().toString().length() != 6) {
            checkCodeView.requestFocus();
            CommonUtil.showToast(this, R.string.prompt_verification_code_short, Toast.LENGTH_LONG);
            return false;
        }
        return true;
    }
}
