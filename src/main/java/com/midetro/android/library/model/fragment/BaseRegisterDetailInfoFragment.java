/*
 * Shows and gathers the registration detail step. onCreateView inflates the layout, reads an
 * AccountProfile from the "register" argument, looks up every field view into the shared views
 * holder and wires the send-code button. When shown after being hidden, it switches between the
 * company and person sections and may prefill the company names from the first user entry.
 * collectData later copies the field texts back into the same profile. The send-code flow checks
 * the mobile, builds an SmsCodeRequest with a callback, and on success runs a 60-second countdown
 * animator that onDestroy cancels. findViews must run before onHiddenChanged or collectData, since
 * both read the views fields.
 */
package com.midetro.android.library.model.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import app.res.AttrIds;
import app.res.LayoutIds;
import app.res.StringIds;
import app.res.ViewIds;
import app.api.request.SmsCodeRequest;
import app.model.profile.AccountProfile;
import app.api.base.BaseRequest;
import app.net.http.DataCallback;

public class BaseRegisterDetailInfoFragment extends Fragment {

    /**
     * 控件Class
     */
    public class DetailViews {

        /**
         * Every field stays null until findViews fills it, and stays null if the inflated layout
         * has no view with that id.
         */
        public LinearLayout companyLayout = null;                                  /**< 公司布局 */
        public TextView companyName = null;                                        /**< 公司名称 */
        public TextView companyShortName = null;                                   /**< 公司简称 */
        public TextView companyAddress = null;                                     /**< 公司地址 */
        public TextView mobile = null;                                             /**< 电话 */
        public TextView checkCode = null;                                          /**< 验证码 */
        public TextView landLine = null;                                           /**< 座机 */
        public TextView fax = null;                                                /**< 传真 */
        public TextView postCode = null;                                           /**< 邮政编码 */
        public TextView email = null;                                              /**< 电子邮箱 */

        public LinearLayout personLayout = null;                                   /**< 个人布局 */
        public TextView personAddress = null;                                      /**< 个人地址 */

        /**
         * The carrier fields are shown and saved only for the carrier role within the company
         * account type.
         */
        public LinearLayout carrierLayout = null;                                   /**< 承运人特殊布局 */
        public TextView belongArea = null;                                          /**< 所属区域 */
        public TextView busScope = null;                                            /**< 经营范围 */

    }

    /**
     * Only one holder exists per fragment instance, and findViews overwrites its fields each time
     * the layout is inflated.
     */
    public DetailViews views = new DetailViews();

    public View rootView = null;
    /**
     * This is set from the arguments in onCreateView. onHiddenChanged and collectData dereference
     * it, so they rely on onCreateView having run first.
     */
    public AccountProfile registerInfo = null;
    /**
     * Holds the running countdown so onDestroy can cancel it.
     */
    private ValueAnimator countdownAnimator = null;

    /**
     * 初始化组件
     */
    public final void initViews(View rootView){
        // findViews runs first. initSendButton looks the button up through the rootView field
        // rather than this parameter, so that field must already be assigned, as onCreateView
        // does.
        findViews(rootView);
        initSendButton();
    }

    /**
     * 查找组件
     */
    public final void findViews(View rootView){
        views.companyLayout = (LinearLayout) rootView.findViewById(ViewIds.lay_company_show);
        views.companyName = (TextView)rootView.findViewById(ViewIds.tv_company_name);
        views.companyShortName = (TextView)rootView.findViewById(ViewIds.tv_company_short_name);
        views.companyAddress = (TextView)rootView.findViewById(ViewIds.tv_company_address);

        views.mobile = (TextView)rootView.findViewById(ViewIds.tv_mobile);
        views.checkCode = (TextView)rootView.findViewById(ViewIds.tv_check_code);
        views.landLine = (TextView)rootView.findViewById(ViewIds.tv_land_line);
        views.fax = (TextView)rootView.findViewById(ViewIds.tv_fax);
        views.postCode = (TextView)rootView.findViewById(ViewIds.tv_post_code);
        views.email = (TextView)rootView.findViewById(ViewIds.tv_email);

        views.personLayout = (LinearLayout) rootView.findViewById(ViewIds.lay_person_show);
        views.personAddress = (TextView)rootView.findViewById(ViewIds.tv_person_address);

        views.carrierLayout = (LinearLayout)rootView.findViewById(ViewIds.lay_company_carrier_show);
        views.belongArea = (TextView)rootView.findViewById(ViewIds.tv_belong_area);
        views.busScope = (TextView)rootView.findViewById(ViewIds.tv_bus_scope);
    }

    /**
     * 发送验证码，成功后按钮倒计时
     */
    public void onSendCodeClick(View view) {

        final AppCompatButton button = (AppCompatButton)view;

        // The button is disabled at once so repeated taps cannot start a second request. Each
        // early return below re-enables it. On success it stays disabled until the countdown ends
        // or is cancelled.
        button.setEnabled(false);

        TextView mobileText = views.mobile;
        // This is reached when the layout has no mobile field.
        if (mobileText == null) {
            button.setEnabled(true);
            return;
        }

        String mobile = mobileText.getText().toString();
        // isMobileValid shows its own toast on failure, so this branch only re-enables the button.
        if (!this.isMobileValid(mobile))
        {
            button.setEnabled(true);
            return;
        }

        BaseRequest request = new SmsCodeRequest();
        // The callback receives a success flag, an error message and an entity string, and the
        // entity is not read here.
        request.setCallback(new DataCallback<String>() {
            @Override
            public void onResult(boolean success, String errorMessage, String entity) {
                if (success)
                {
                    Toast.makeText(getActivity(), "发送成功", Toast.LENGTH_SHORT).show();
                    // The resource text is appended after the seconds count, e.g. "45" followed by
                    // this string.
                    final String defaultString = getString(StringIds.resend_verification_code);

                    // The countdown runs from 60 to 0 over 60000 ms. With linear interpolation the
                    // value drops by one about every second, e.g. at 15000 ms elapsed it is 45.
                    ValueAnimator valueAnimator = ValueAnimator.ofInt(60, 0).setDuration(60000);
                    valueAnimator.setInterpolator(new LinearInterpolator());
                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            button.setText(String.format("%s%s",String.valueOf(animation.getAnimatedValue()),defaultString));
                        }
                    });
                    // Both cancel and end enable the button and restore the original label.
                    // Cancelling a ValueAnimator delivers onAnimationCancel and then
                    // onAnimationEnd, so the reset runs in either path.
                    valueAnimator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationCancel(Animator animation) {
                            button.setEnabled(true);
                            button.setText(StringIds.send_verification_code_button);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            button.setEnabled(true);
                            button.setText(StringIds.send_verification_code_button);
                        }
                    });
                    valueAnimator.start();
                    // The reference is stored after start so onDestroy can stop the countdown.
                    countdownAnimator = valueAnimator;
                }else {
                    // On failure the message from the callback is shown and the button returns to
                    // its initial state.
                    Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
                    button.setEnabled(true);
                    button.setText(StringIds.send_verification_code_button);
                }
            }
        });
        // The entered mobile is passed as the first parameter, followed by a fixed identifier
        // string and a null third entry.
        request.setParams(new String[] { mobile, "SMS_62920570", null });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(LayoutIds.fragment_register_detail_info, container, false);
        registerInfo = getArguments().getParcelable("register");
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Cancelling fires the listeners above, which touch the button. Clearing the field keeps a
        // second onDestroy pass from cancelling again.
        if (countdownAnimator != null) {
            countdownAnimator.cancel();
            countdownAnimator = null;
        }
        super.onDestroy();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // onHiddenChanged is called only for show and hide transactions, not on the first add. So
        // these visibilities are applied only when the fragment becomes visible again after being
        // hidden.
        if (!hidden) {
            // Account type "C" selects the company section and any other value the person section.
            // The carrier sub-layout is set only in the company branch and is left untouched
            // otherwise.
            if (registerInfo.getCompanyInfo().getAccountType().equals("C")) {
                views.companyLayout.setVisibility(View.VISIBLE);
                views.personLayout.setVisibility(View.GONE);
                if(registerInfo.getCompanyInfo().getRoleName().equals("承运人")){
                    views.carrierLayout.setVisibility(View.VISIBLE);
                }else {
                    views.carrierLayout.setVisibility(View.GONE);
                }
            } else {
                views.companyLayout.setVisibility(View.GONE);
                views.personLayout.setVisibility(View.VISIBLE);
            }
            // 自动提取
            if(registerInfo.getUsers().size()>0 && TextUtils.isEmpty(views.companyName.getText().toString())){
                // This is reached only when the users list is non-empty and the company name field
                // is empty, so text already present is kept on later shows. Both names come from
                // the first user's meta.
                views.companyName.setText(registerInfo.getUsers().get(0).getJsonMeta().optString("fullName"));
                views.companyShortName.setText(registerInfo.getUsers().get(0).getJsonMeta().optString("shortName"));
            }
        }
    }

    /**
     * 收集数据
     */
    public AccountProfile collectData(){
        // 电话信息保存
        registerInfo.getBasicInfo().setMobile(views.mobile.getText().toString());

        // The mobile has already gone into basic info above and is written into company info below
        // as well. Type "C" saves the company name as display name, the short name as username and
        // the company address. Any other type saves only the personal address.
        if(registerInfo.getCompanyInfo().getAccountType().equals("C")) {
            registerInfo.getCompanyInfo().setDisplayName(views.companyName.getText().toString());
            registerInfo.getCompanyInfo().setUsername(views.companyShortName.getText().toString());
            registerInfo.getCompanyInfo().setAddress(views.companyAddress.getText().toString());
            // The carrier fields are saved under the same condition that makes carrierLayout
            // visible in onHiddenChanged.
            if(registerInfo.getCompanyInfo().getRoleName().equals("承运人")) { // 承运人信息保存
                registerInfo.getSecurityInfo().setBusScope(views.busScope.getText().toString());
                registerInfo.getSecurityInfo().setBelongArea(views.belongArea.getText().toString());
            }
        }else{
            registerInfo.getCompanyInfo().setAddress(views.personAddress.getText().toString());
        }
        registerInfo.getCompanyInfo().setMobile(views.mobile.getText().toString());
        // The check code text is stored through setCodeBelong.
        registerInfo.getCompanyInfo().setCodeBelong(views.checkCode.getText().toString());
        registerInfo.getCompanyInfo().setLandLine(views.landLine.getText().toString());
        registerInfo.getCompanyInfo().setFax(views.fax.getText().toString());
        registerInfo.getCompanyInfo().setPostCode(views.postCode.getText().toString());
        registerInfo.getCompanyInfo().setEmail(views.email.getText().toString());

        // The same profile instance taken from the arguments is returned, mutated in place.
        return registerInfo;
    }

    /**
     * The lint suppression covers setSupportBackgroundTintList, which AppCompat marks as
     * restricted API.
     */
    @SuppressLint("RestrictedApi")
    public void initSendButton(){
        // The button is found through the rootView field, which onCreateView assigns before
        // initViews runs.
        AppCompatButton button = (AppCompatButton)rootView.findViewById(ViewIds.register_content_layout_verification_code_send_button);
        // get color from attr
        TypedArray ta = getActivity().getTheme().obtainStyledAttributes(new int[] {AttrIds.colorPrimary});
        // Index 0 is the only attribute requested, so getColorStateList(0) reads the theme's
        // colorPrimary. The array is recycled whether or not the button was found.
        if (button != null) {
            button.setSupportBackgroundTintList(ta.getColorStateList(0));
        }
        ta.recycle();

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSendCodeClick(v);
            }
        });
    }

    /**
     * Returns false, after a long toast, for empty input or input that does not match the pattern.
     * Returns true otherwise.
     */
    public boolean isMobileValid(String mobile){
        if (TextUtils.isEmpty(mobile)) {
            Toast.makeText(this.getActivity(), StringIds.prompt_mobile_null, Toast.LENGTH_LONG).show();
            return false;
        }
        // The pattern requires exactly 11 digits: a leading 1, a second and third digit from the
        // listed groups, then 8 more digits. For example, 13812345678 matches as 1, 38, 12345678.
        // 12812345678 fails because 2 starts no group, and a 10-digit number fails the final \d{8}
        // before the end anchor.
        String reg = "^1(3[0-9]|4[014-9]|5[0-35-9]|6[5-7]|7[0-9]|8[0-9]|9[0-35-9])\\d{8}$";
        if(!mobile.matches(reg)){
            Toast.makeText(this.getActivity(), StringIds.prompt_mobile_short, Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }
}
