/*
 * Lists phone, location, camera and storage permissions, each with an on/off label and a
 * collapsible explanation, plus rows for personalised recommendation settings and account
 * cancellation. onCreate binds the views and registers this activity as click listener on each row
 * and detail label. setupAllSections then fills every section from the current grant state via
 * hasPermissions and builds a styled explanation text. onClick dispatches on view id: permission
 * rows open system permission settings through XXPermissions, and detail labels show one
 * explanation while hiding the rest. The last two rows start another activity or show a
 * sub-account notice.
 */
package com.midetro.android.roadtrans.driver.activity.base;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.base.account.AccountCancellationConfirmActivity;
import com.midetro.android.roadtrans.driver.activity.base.setting.GxhTjSettingActivity;

import app.core.UserSession;
import app.api.request.ToolbarHelper;
import app.core.modules.driver.ui.activity.common.PrivacyPolicyClickSpan;
import core.shared.app.driver.ui.screen.support.SubAccountConfirmListener;

/**
 * 权限管理页面
 */
public class PrivacyPermissionActivity extends BaseActivity implements View.OnClickListener {

    //整体布局
    public LinearLayout phoneLayout;               //电话权限
    public LinearLayout gpsLayout;                 //定位、位置权限
    public LinearLayout cameraLayout;              //相机、拍照权限
    public LinearLayout storageLayout;             //文件访问权限
    public LinearLayout gxhLayout;                 //个性化推荐设置
    public LinearLayout accountOffLayout;          //账户注销

    //各项权限名称
    public TextView phoneText;                     //电话权限(开启，关闭)
    public TextView gpsText;                       //定位，位置权限(开启，关闭)
    public TextView cameraText;                    //相机，拍照权限(开启，关闭)
    public TextView storageText;                   //文件访问权限(开启，关闭)

    //各项权限的说明提示文本
    public TextView phoneDetailText;               //电话权限说明(...)
    public TextView gpsDetailText;                 //定位，位置权限说明(...)
    public TextView cameraDetailText;              //相机，拍照权限说明(...)
    public TextView storageDetailText;             //文件访问权限说明(...)

    //各项权限的具体说明内容
    public TextView phoneDetailContent;            //电话权限说明内容
    public TextView gpsDetailContent;              //定位，位置权限说明内容
    public TextView cameraDetailContent;           //相机，拍照权限说明内容
    public TextView storageDetailContent;          //文件访问权限说明内容

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_permission);

        //页面组件初始化
        initViews();

        //页面内容初始化显示
        setupAllSections();
    }

    /**
     * 组件绑定
     */
    public final void initViews() {
        ToolbarHelper.setTitle(this, R.string.title_privacy_permission);

        //整体布局
        this.phoneLayout = (LinearLayout) findViewById(R.id.lay_activity_privacy_phone);
        // Each row and detail label registers this activity, so onClick's switch needs a case for
        // every id registered here; an id without a case does nothing.
        this.phoneLayout.setOnClickListener(this);

        this.phoneText = (TextView) findViewById(R.id.tv_activity_privacy_phone);
        this.phoneDetailText = (TextView) findViewById(R.id.tv_activity_privacy_phone_detail);
        this.phoneDetailText.setOnClickListener(this);

        this.gpsLayout = (LinearLayout) findViewById(R.id.lay_activity_privacy_gps);
        this.gpsLayout.setOnClickListener(this);

        this.gpsText = (TextView) findViewById(R.id.tv_activity_privacy_gps);
        this.gpsDetailText = (TextView) findViewById(R.id.tv_activity_privacy_gps_detail);
        this.gpsDetailText.setOnClickListener(this);

        this.cameraLayout = (LinearLayout) findViewById(R.id.lay_activity_privacy_camera);
        this.cameraLayout.setOnClickListener(this);

        this.cameraText = (TextView) findViewById(R.id.tv_activity_privacy_camera);
        this.cameraDetailText = (TextView) findViewById(R.id.tv_activity_privacy_camera_detail);
        this.cameraDetailText.setOnClickListener(this);

        this.storageLayout = (LinearLayout) findViewById(R.id.lay_activity_privacy_storage);
        this.storageLayout.setOnClickListener(this);

        this.storageText = (TextView) findViewById(R.id.tv_activity_privacy_storage);
        this.storageDetailText = (TextView) findViewById(R.id.tv_activity_privacy_storage_detail);
        this.storageDetailText.setOnClickListener(this);

        this.gxhLayout = (LinearLayout) findViewById(R.id.lay_activity_privacy_gxh);
        this.gxhLayout.setOnClickListener(this);

        this.accountOffLayout = (LinearLayout) findViewById(R.id.lay_activity_privacy_account_off);
        this.accountOffLayout.setOnClickListener(this);

        //各项说明内容文本
        this.phoneDetailContent = (TextView) findViewById(R.id.tv_activity_privacy_phone_detail_content);
        this.gpsDetailContent = (TextView) findViewById(R.id.tv_activity_privacy_gps_detail_content);
        this.cameraDetailContent = (TextView) findViewById(R.id.tv_activity_privacy_camera_detail_content);
        this.storageDetailContent = (TextView) findViewById(R.id.tv_activity_privacy_storage_detail_content);

    }

    /**
     * 初始化显示所有权限内容和授予状态
     */
    public final void setupAllSections() {
        //电话权限初始化
        setupPhoneSection();

        //定位、位置权限初始化
        setupLocationSection();

        //相机、拍照权限初始化
        setupCameraSection();

        //文件访问权限初始化
        setupStorageSection();
    }

    /**
     * 检查是否拥有指定的权限
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        // Null or empty varargs skip the loop and return true, so a call listing no permissions
        // reports them as granted.
        if (permissions != null && permissions.length > 0) {
            for (String permission : permissions) {
                // Every listed permission must be granted, and the first one that is not returns
                // false at once. For example, fine location granted but coarse denied gives false.
                if (ContextCompat.checkSelfPermission(context, permission) !=
                        PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 初始化电话权限情况和说明文本
     */
    public final void setupPhoneSection() {
        // The label reflects the grant state at the moment this runs, which here happens only from
        // onCreate through setupAllSections.
        if (hasPermissions(this, Manifest.permission.CALL_PHONE)) {
            this.phoneText.setText(getString(R.string.name_permission_on));
        } else {
            this.phoneText.setText(getString(R.string.name_permission_off));
        }

        // The text is built in three parts: a lead sentence, the clickable policy phrase, then a
        // closing sentence.
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append("当您有注册、发生货盘交易等业务操作时、示例应用因业务电联您或您拨打客服电话时，我们可能需要获取您的电话信息，以便给您提供服务，您可以自行决定开启或关闭这些权限，但并不影响您正常使用产品与/或服务的其他功能。您可以通过查看完整的");
        SpannableString clickSpan = new SpannableString("示例应用隐私协议");
        // SPAN_EXCLUSIVE_EXCLUSIVE limits both spans to exactly the phrase, so the closing
        // sentence appended afterwards does not pick up the click handling or the #1E90FF colour.
        clickSpan.setSpan(new PrivacyPolicyClickSpan(this), 0, clickSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        clickSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#1E90FF")), 0, clickSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.append(clickSpan);
        spannableString.append( "来了解更详细的隐私政策信息。");

        // LinkMovementMethod routes taps on the TextView to click spans in its text. Without it
        // the phrase would be coloured but not respond.
        this.phoneDetailContent.setMovementMethod(LinkMovementMethod.getInstance());
        this.phoneDetailContent.setText(spannableString);
        // A transparent highlight hides the tint normally drawn over a tapped span.
        this.phoneDetailContent.setHighlightColor(ContextCompat.getColor(this, R.color.transparent));
    }

    /**
     * 初始化定位、位置权限情况和说明文本
     */
    public final void setupLocationSection() {
        // Both fine and coarse location must be granted for the on label; either one alone shows
        // off.
        if (hasPermissions(this,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            this.gpsText.setText(getString(R.string.name_permission_on));
        } else {
            this.gpsText.setText(getString(R.string.name_permission_off));
        }

        // Built the same way as the phone section; only the lead sentence differs.
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append("当您达成交易、进行运单运输时、进行网络货运运单上传时或其他操作等，如需要您的位置信息来确保货物运单的位置信息时，我们可能需要您的位置信息；您可以自行决定开启或关闭这些权限，但并不影响您正常使用产品与/或服务的其他功能。您可以通过查看完整的");
        SpannableString clickSpan = new SpannableString("示例应用隐私协议");
        clickSpan.setSpan(new PrivacyPolicyClickSpan(this), 0, clickSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        clickSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#1E90FF")), 0, clickSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.append(clickSpan);
        spannableString.append( "来了解更详细的隐私政策信息。");

        this.gpsDetailContent.setMovementMethod(LinkMovementMethod.getInstance());
        this.gpsDetailContent.setText(spannableString);
        this.gpsDetailContent.setHighlightColor(ContextCompat.getColor(this, R.color.transparent));
    }

    /**
     * 初始化相机，拍照权限情况和说明文本
     */
    public final void setupCameraSection() {
        // The label checks CAMERA only, although the explanation text also mentions the photo
        // album.
        if (hasPermissions(this, Manifest.permission.CAMERA)) {
            this.cameraText.setText(getString(R.string.name_permission_on));
        } else {
            this.cameraText.setText(getString(R.string.name_permission_off));
        }

        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append("当您在业务中需要拍照上传货物信息、运单信息、保单信息、车辆信息、人员信息等图片信息时，我们需要通过您的相机和相册来收集相关内容；您可以自行决定开启或关闭这些权限，但并不影响您正常使用产品与/或服务的其他功能。您可以通过查看完整的");
        SpannableString clickSpan = new SpannableString("示例应用隐私协议");
        clickSpan.setSpan(new PrivacyPolicyClickSpan(this), 0, clickSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        clickSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#1E90FF")), 0, clickSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.append(clickSpan);
        spannableString.append( "来了解更详细的隐私政策信息。");

        this.cameraDetailContent.setMovementMethod(LinkMovementMethod.getInstance());
        this.cameraDetailContent.setText(spannableString);
        this.cameraDetailContent.setHighlightColor(ContextCompat.getColor(this, R.color.transparent));
    }

    /**
     * 初始化文件访问权限情况和说明文本
     */
    public final void setupStorageSection() {
        // The label depends only on WRITE_EXTERNAL_STORAGE.
        if (hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            this.storageText.setText(getString(R.string.name_permission_on));
        } else {
            this.storageText.setText(getString(R.string.name_permission_off));
        }

        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append("当您在业务中需要需要下载、存储、浏览相关图片、视频或文档等文件信息时，我们需要获取您的设备媒体库访问权限；您可以自行决定开启或关闭这些权限，但并不影响您正常使用产品与/或服务的其他功能。您可以通过查看完整的");
        SpannableString clickSpan = new SpannableString("示例应用隐私协议");
        clickSpan.setSpan(new PrivacyPolicyClickSpan(this), 0, clickSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        clickSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#1E90FF")), 0, clickSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.append(clickSpan);
        spannableString.append( "来了解更详细的隐私政策信息。");

        this.storageDetailContent.setMovementMethod(LinkMovementMethod.getInstance());
        this.storageDetailContent.setText(spannableString);
        this.storageDetailContent.setHighlightColor(ContextCompat.getColor(this, R.color.transparent));
    }

    @Override
    public void onClick(View v) {
        // A switch on resource ids requires the R.id values to be compile-time constants.
        switch (v.getId()) {
            //电话权限布局点击事件
            case R.id.lay_activity_privacy_phone: {
                // All four permission rows open the same app permission settings screen; which row
                // was tapped is not passed along.
                XXPermissions.gotoPermissionSettings(this);
            }
            break;

            case R.id.tv_activity_privacy_phone_detail: {
                // Toggles this explanation, then hides the other three, so at most one explanation
                // is open. For example, tapping the phone label while the location text is open
                // shows phone and closes location, and tapping phone again closes it.
                if (this.phoneDetailContent.getVisibility() == View.VISIBLE) {
                    this.phoneDetailContent.setVisibility(View.GONE);
                } else{
                    this.phoneDetailContent.setVisibility(View.VISIBLE);
                }

                this.gpsDetailContent.setVisibility(View.GONE);
                this.cameraDetailContent.setVisibility(View.GONE);
                this.storageDetailContent.setVisibility(View.GONE);
            }
            break;

            //定位，位置权限布局点击事件
            case R.id.lay_activity_privacy_gps: {
                XXPermissions.gotoPermissionSettings(this);
            }
            break;

            case R.id.tv_activity_privacy_gps_detail: {
                // Same one-open-at-a-time pattern as the phone case, centred on the location text.
                if (this.gpsDetailContent.getVisibility() == View.VISIBLE) {
                    this.gpsDetailContent.setVisibility(View.GONE);
                } else{
                    this.gpsDetailContent.setVisibility(View.VISIBLE);
                }

                this.phoneDetailContent.setVisibility(View.GONE);
                this.cameraDetailContent.setVisibility(View.GONE);
                this.storageDetailContent.setVisibility(View.GONE);
            }
            break;

            //相机，拍照权限布局点击事件
            case R.id.lay_activity_privacy_camera: {
                XXPermissions.gotoPermissionSettings(this);
            }
            break;

            case R.id.tv_activity_privacy_camera_detail: {
                // Same pattern, centred on the camera text.
                if (this.cameraDetailContent.getVisibility() == View.VISIBLE) {
                    this.cameraDetailContent.setVisibility(View.GONE);
                } else{
                    this.cameraDetailContent.setVisibility(View.VISIBLE);
                }

                this.gpsDetailContent.setVisibility(View.GONE);
                this.phoneDetailContent.setVisibility(View.GONE);
                this.storageDetailContent.setVisibility(View.GONE);
            }
            break;

            //文件访问权限布局点击事件
            case R.id.lay_activity_privacy_storage: {
                XXPermissions.gotoPermissionSettings(this);
            }
            break;

            case R.id.tv_activity_privacy_storage_detail: {
                // Same pattern, centred on the storage text.
                if (this.storageDetailContent.getVisibility() == View.VISIBLE) {
                    this.storageDetailContent.setVisibility(View.GONE);
                } else {
                    this.storageDetailContent.setVisibility(View.VISIBLE);
                }

                this.gpsDetailContent.setVisibility(View.GONE);
                this.cameraDetailContent.setVisibility(View.GONE);
                this.phoneDetailContent.setVisibility(View.GONE);
            }
            break;

            //个性化推荐设置点击事件
            case R.id.lay_activity_privacy_gxh: {
                // Opens the personalised recommendation settings page with no extras.
                startActivity(new Intent(PrivacyPermissionActivity.this, GxhTjSettingActivity.class));
            }
            break;

            case R.id.lay_activity_privacy_account_off: {
                // Main accounts go to the cancellation confirm page. Any other account gets a
                // notice dialog whose text points them to the main account that added them.
                if (UserSession.isMainAccount()) {
                    startActivity(new Intent(PrivacyPermissionActivity.this, AccountCancellationConfirmActivity.class));
                } else {
                    XPopup.Builder confirmDialogBuilder =
                            new XPopup.Builder(PrivacyPermissionActivity.this);
                    confirmDialogBuilder.c(true);
                    // The dialog has a shadowed background and closes on an outside tap or back
                    // press. In the asConfirm call below, the cancel listener is null and the
                    // trailing true hides the cancel button, so only 确定 shows and it triggers
                    // SubAccountConfirmListener.
                    confirmDialogBuilder.hasShadowBg(Boolean.valueOf(true));
                    confirmDialogBuilder.dismissOnTouchOutside(Boolean.valueOf(true));
                    confirmDialogBuilder.dismissOnBackPressed(Boolean.valueOf(true));

                    //提示子账户注销逻辑
                    confirmDialogBuilder.asConfirm("子账户提示", "当前账户类型为子账户，如需删除账号，请联系或登录添加子账户的主账户进行删除操作",
                                    "取消", "确定", new SubAccountConfirmListener(PrivacyPermissionActivity.this), null, true).show();
                }
            }
            break;
        }
    }
}
