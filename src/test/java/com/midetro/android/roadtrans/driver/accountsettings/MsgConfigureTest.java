/*
 * Tests the message-settings screen as it varies by logged-in user. A driver gets a single
 * system-notice tab whose common-push switch writes a preference and shows a toast. A carrier gets
 * three tabs, each backed by a pager page. The longest test goes from the SMS tab to the
 * open-pallet list, adds a line with a phone and a publisher on the setting screen, returns, and
 * deletes a phone by long press. It checks both the list and the server's lineinfos collection.
 * Taps go through AppTestSupport's finger helpers, and waits poll the main looper, so asynchronous
 * server answers settle before each assertion.
 */
package com.midetro.android.roadtrans.driver.accountsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.base.setting.MsgConfigureActivity;
import com.midetro.android.roadtrans.driver.activity.base.setting.SettingOpenPalletListActivity;
import com.midetro.android.roadtrans.driver.activity.base.setting.SettingOpenPalletSettingActivity;
import com.midetro.android.roadtrans.driver.fragment.base.MsgConfigureFragment;
import com.midetro.android.roadtrans.driver.orderspayment.SettlementAndPayScreensTest;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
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

    /**
     * visible() attaches the window so the tabs and pager can lay out. Idling the main looper
     * afterwards runs posted work before the caller inspects them.
     */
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
        // A driver sees exactly one tab.
        assertEquals(1, tabs.getTabCount());
        assertEquals("系统通知", tabs.getTabAt(0).getText().toString());
        CompoundButton common = activity.findViewById(R.id.swc_open_jpush_common);
        // One click turns the switch off. The value is saved under the common-message config key
        // and reads back as false.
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
        // The tab count and the pager's page count agree at three, and the third tab is the SMS
        // configuration.
        assertEquals(3, tabs.getTabCount());
        assertEquals("短信配置", tabs.getTabAt(2).getText().toString());
        ViewPager pager = activity.findViewById(R.id.activity_msg_configure_viewPager);
        assertEquals(3, pager.getAdapter().getCount());
    }

    /** 短信配置 → 开放货盘: the phone of a line saved there, long pressed → 删除, leaves the list and the store. */
    @Test
    public void carrierDeletesOpenPalletPhone() {
        AppTestSupport.startLoggedIn("CARRIER5", "123456");
        MsgConfigureActivity activity = open();
        TabLayout tabs = activity.findViewById(R.id.activity_msg_configure_tabLayout);
        // A finger on the third tab switches pages, and settle lets the pager finish scrolling so
        // the SMS page's fragment exists.
        AppTestSupport.fingerOn(tabs.getTabAt(2).view);
        SettlementAndPayScreensTest.settle(activity.findViewById(R.id.activity_msg_configure_viewPager));
        // Among the fragment manager's fragments, picks the MsgConfigureFragment whose typeTag is
        // "1" as the SMS page.
        MsgConfigureFragment sms = (MsgConfigureFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MsgConfigureFragment && "1".equals(((MsgConfigureFragment) f).typeTag)).findFirst().get();
        // Requires the open-pallet row to span the page, so a finger placed on it lands inside the
        // row.
        assertEquals("the row spans the page", sms.getView().getWidth(), sms.configHolder.openPalletLayout.getWidth());
        AppTestSupport.scrollAndFingerOn(sms.configHolder.openPalletLayout);
        // Keeps the controller so the list can be paused and resumed later, making it load its
        // lines again.
        ActivityController<SettingOpenPalletListActivity> controller = Robolectric.buildActivity(
                SettingOpenPalletListActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        SettingOpenPalletListActivity list = controller.get();
        // Tapping the SMS row switches the toggle on once the server answers. Adding waits until
        // the toggle is on.
        AppTestSupport.fingerOn(list.smsLayout);
        AppTestSupport.idleUntil("switched on", list.smsToggle::isChecked);
        AppTestSupport.fingerOn(list.addButton);
        SettingOpenPalletSettingActivity setting = Robolectric.buildActivity(SettingOpenPalletSettingActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        RecyclerView phones = setting.findViewById(R.id.activity_setting_open_pallet_setting_recyclerView);
        // Both the phone list and the publisher spinner are filled from server answers, so each is
        // awaited before use.
        AppTestSupport.idleUntil("phones", () -> phones.getAdapter().getItemCount() == 1);
        AppTestSupport.idleUntil("publishers", () -> setting.publisherSpinner.getAdapter().getCount() > 0);
        // Taps the first recorded phone to attach it to the new line.
        AppTestSupport.fingerOn(phones.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lay_phone_record));
        // 发布方 picked by finger: the saved line names it
        AppTestSupport.fingerOn(setting.publisherSpinner);
        // The spinner's dropdown is the app's latest popup. Its fourth row is tapped, and the
        // looper is advanced by the pressed-state duration so the click is delivered.
        ListView publishers = (ListView) shadowOf(AppTestSupport.app()).getLatestPopupWindow().getContentView();
        AppTestSupport.idleUntil("publisher rows", () -> publishers.getChildCount() > 3);
        AppTestSupport.fingerOn(publishers.getChildAt(3));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration()));
        assertEquals("江苏华通贸易有限公司", setting.publisherSpinner.getSelectedItem().toString());
        AppTestSupport.scrollAndFingerOn(setting.saveButton);
        AppTestSupport.idleUntil("saved", setting::isFinishing);
        // Pausing and resuming the list reloads it, and it now holds two rows.
        controller.pause().resume();
        ListView rows = list.findViewById(R.id.activity_setting_open_pallet_list_listView);
        AppTestSupport.idleUntil("listed", () -> rows.getAdapter().getCount() == 2);

        // 知道了 on the long-press hint, a finger held on the phone row, then 删除 in the menu
        AppTestSupport.tapWord(list.findViewById(com.google.android.material.R.id.snackbar_action));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The first row's remarks begin with the publisher chosen above.
        assertTrue(((TextView) rows.getChildAt(0).findViewById(R.id.list_item_setting_open_pallet_remarks_textview))
                .getText().toString().startsWith("发布方：江苏华通贸易有限公司 "));
        View row = rows.getChildAt(1);
        assertEquals("13900000055", ((TextView) row.findViewById(R.id.tv_phone)).getText().toString());
        // A long press opens a popup menu whose first row is used as delete. The getLineInfoList
        // answer count is taken before that tap, so the wait ends on the reload that follows the
        // deletion.
        AppTestSupport.holdFingerOn(row);
        int[] listed = AppTestSupport.answered("msgsetting/getLineInfoList");
        AppTestSupport.fingerOn(((ListView) shadowOf(AppTestSupport.app()).getLatestPopupWindow().getContentView()).getChildAt(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration()));
        AppTestSupport.idleUntilAnswered(listed, 1, "msgsetting/getLineInfoList");
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        // After the deletion the list is empty, and no stored line still contains the phone.
        assertEquals(0, rows.getAdapter().getCount());
        assertTrue(AppTestSupport.server().store.coll("lineinfos").records.stream()
                .noneMatch(line -> line.data.toString().contains("13900000055")));
    }
}
