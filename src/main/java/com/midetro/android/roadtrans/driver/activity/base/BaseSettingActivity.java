/*
 * Settings menu whose rows each open another screen: password change, phone change, message push
 * configuration, service configuration and, for some users, account information. onCreate sets the
 * layout. initPage then installs the toolbar, looks up the five rows and wires their clicks, in
 * that order. The message and service rows are forced visible. The account row is shown only when
 * the session is verified and the user type is 5 or 6.
 */
package com.midetro.android.roadtrans.driver.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.base.setting.MsgConfigureActivity;
import com.midetro.android.roadtrans.driver.activity.wccy.AccountInfoActivity;

import app.api.request.ToolbarHelper;
import app.core.UserSession;

public class BaseSettingActivity extends AppCompatActivity {
    /**
     * Row references filled by findViews; null until then.
     */
    class SettingViews {
        LinearLayout updatePasswordLayout = null;
        LinearLayout updatePhoneLayout = null;
        LinearLayout msgConfigureLayout = null;
        LinearLayout serviceConfigureLayout = null;
        LinearLayout accountInfoLayout = null;
    }

    private SettingViews views = new SettingViews();

    /**
     * Example: a verified user of type 6 sees the row and can open AccountInfoActivity. An
     * unverified user, or a verified one of type 4, gets the row set to GONE with no listener.
     */
    private void setupAccountInfo() {
        if (UserSession.isVerified() && (UserSession.getUserType() == 5 || UserSession.getUserType() == 6)) {
            views.accountInfoLayout.setVisibility(View.VISIBLE);
            views.accountInfoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 打开账户信息
                    Intent intent = new Intent(BaseSettingActivity.this, AccountInfoActivity.class);
                    BaseSettingActivity.this.startActivity(intent);
                }
            });
        } else {
            views.accountInfoLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Each setup method dereferences a views field, so findViews must already have run.
     */
    private void setupAllClicks() {
        setupUpdatePassword();
        setupUpdatePhone();
        setupMsgConfigure();
        setupServiceConfigure();
        setupAccountInfo();
    }

    private void setupMsgConfigure() {
        views.msgConfigureLayout.setVisibility(View.VISIBLE);
        views.msgConfigureLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到消息推送配置
                Intent intent = new Intent(BaseSettingActivity.this, MsgConfigureActivity.class);
                BaseSettingActivity.this.startActivity(intent);
            }
        });
    }

    private void setupServiceConfigure() {
        views.serviceConfigureLayout.setVisibility(View.VISIBLE);
        views.serviceConfigureLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到服务配置
                Intent intent = new Intent(BaseSettingActivity.this, ServiceConfigureActivity.class);
                BaseSettingActivity.this.startActivity(intent);
            }
        });
    }

    /**
     * This row and the phone row keep whatever visibility the layout gives them; only their click
     * targets are set here.
     */
    private void setupUpdatePassword() {
        views.updatePasswordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到密码修改
                Intent intent = new Intent(BaseSettingActivity.this, UpdatePasswordActivity.class);
                BaseSettingActivity.this.startActivity(intent);
            }
        });
    }

    private void setupUpdatePhone() {
        views.updatePhoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到手机修改
                Intent intent = new Intent(BaseSettingActivity.this, UpdatePhoneActivity.class);
                BaseSettingActivity.this.startActivity(intent);
            }
        });
    }

    /**
     * Order matters: findViews must come before setupAllClicks, or the listeners would be set on
     * null fields.
     */
    private void initPage() {
        // 初始化工具栏
        ToolbarHelper.setupToolbar(BaseSettingActivity.this, R.string.title_base_setting);

        // 初始化控件
        findViews();

        // 所有点击事件
        setupAllClicks();
    }

    private void findViews() {
        views.updatePasswordLayout = (LinearLayout) findViewById(R.id.lay_update_password);
        views.updatePhoneLayout = (LinearLayout) findViewById(R.id.lay_update_phone);
        views.msgConfigureLayout = (LinearLayout) findViewById(R.id.lay_msg_configure);
        views.serviceConfigureLayout = (LinearLayout) findViewById(R.id.lay_service_configure);
        views.accountInfoLayout = (LinearLayout) findViewById(R.id.lay_account_info);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_setting);

        // 初始化页面
        initPage();
    }
}
