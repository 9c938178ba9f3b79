package com.midetro.android.roadtrans.driver.p02;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.CompoundButton;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.base.setting.MsgConfigureActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.notification.ConfigKey;
import app.notification.PreferenceUtil;

/** MsgConfigureActivity (BaseSettingActivity's message row): its tabs by user, and the push switches. */
@RunWith(RobolectricTestRunner.class)
public class MsgConfigureTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @After
    public void logout() {
        AppTestSupport.logout();
    }

    static MsgConfigureActivity open() {
        MsgConfigureActivity activity = Robolectric.buildActivity(MsgConfigureActivity.class,
                new Intent(AppTestSupport.app(), MsgConfigureActivity.class)).setup().visible().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** A driver gets the one push page (JPushConfigureFragment); turning plain messages off is saved and told. */
    @Test
    public void driverTurnsPlainMessagesOff() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        MsgConfigureActivity activity = open();
        TabLayout tabs = activity.findViewById(R.id.activity_msg_configure_tabLayout);
        assertEquals(1, tabs.getTabCount());
        assertEquals("系统通知", tabs.getTabAt(0).getText().toString());
        CompoundButton common = activity.findViewById(R.id.swc_open_jpush_common);
        common.performClick();
        assertFalse(common.isChecked());
        assertFalse(PreferenceUtil.getBoolean2(ConfigKey.普通消息配置.getValue(), activity));
        assertEquals("已关闭普通消息，您将无法收到示例平台的APP通知。", ShadowToast.getTextOfLatestToast());
    }

    /** A verified carrier (type 5) also gets the in-app and SMS message pages (MsgConfigureFragment). */
    @Test
    public void carrierGetsMessagePages() {
        AppTestSupport.startLoggedIn("CARRIER5", "123456");
        MsgConfigureActivity activity = open();
        TabLayout tabs = activity.findViewById(R.id.activity_msg_configure_tabLayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("短信配置", tabs.getTabAt(2).getText().toString());
        ViewPager pager = activity.findViewById(R.id.activity_msg_configure_viewPager);
        assertEquals(3, pager.getAdapter().getCount());
    }
}
