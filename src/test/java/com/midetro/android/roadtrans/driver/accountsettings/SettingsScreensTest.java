/*
 * Robolectric tests that drive the message-setting screens and check the records the server keeps
 * for them. Each test except the recommendation one logs in with AppTestSupport.startLoggedIn. It
 * then builds an activity from the extras its opener would pass, clicks views and waits with
 * AppTestSupport.idleUntil for the asynchronous replies. Finally it reads the server store's
 * "msgsettings", "baseinfoconfigs" or "lineinfos" collection directly. The setting helper lets a
 * test assert that one message setting exists or has been removed.
 */
package com.midetro.android.roadtrans.driver.accountsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.view.View;
import android.widget.ToggleButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.base.setting.GxhTjSettingActivity;
import com.midetro.android.roadtrans.driver.activity.base.setting.SettingCommonSettingActivity;
import com.midetro.android.roadtrans.driver.activity.base.setting.SettingOpenPalletListActivity;
import com.midetro.android.roadtrans.driver.activity.base.setting.SettingOpenPalletSettingActivity;
import com.midetro.android.roadtrans.driver.activity.base.setting.SettingSpecifyListActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** Message settings: the SMS toggle, specified publishers with their phones, and the recommendation switch. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    /**
     * Touches the test server before the first test; every test later reads its store through the
     * same AppTestSupport.server() accessor.
     */
    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    /**
     * Logs out after each test so the next startLoggedIn does not inherit this test's session.
     */
    @After
    public void logout() {
        AppTestSupport.logout();
    }

    /**
     * Scans the msgsettings records in order and returns the first one whose owner, setting_belong
     * and setting_value all match, or null when none does. The arguments are the receivers of
     * equals, so a null argument throws, while a record with a null field simply fails to match.
     * For example, setting("CARRIER5", "ZDHP", "1") finds the row written when the SMS toggle
     * below is turned on.
     */
    static Store.Rec setting(String owner, String belong, String value) {
        for (Store.Rec rec : AppTestSupport.server().store.coll("msgsettings").records) {
            if (owner.equals(rec.owner) && belong.equals(rec.get("setting_belong")) && value.equals(rec.get("setting_value"))) {
                return rec;
            }
        }
        return null;
    }

    /** MsgConfigureFragment → SettingSpecifyListActivity: the SMS toggle turns the specified-cargo setting on and off. */
    @Test
    public void smsToggleIsKeptOnTheServer() {
        AppTestSupport.startLoggedIn("CARRIER5", "123456");
        // These extras are what the list screen reads on start; the ZDHP and "1" passed here are
        // the same belong and value the helper later searches for.
        Intent open = new Intent(AppTestSupport.app(), SettingSpecifyListActivity.class)
                .putExtra("item_tag", false).putExtra("message_tag", "ZDHP").putExtra("type_tag", "1");
        SettingSpecifyListActivity list = Robolectric.buildActivity(SettingSpecifyListActivity.class, open).setup().get();
        ToggleButton sms = list.findViewById(R.id.toggleButton_SMS);
        // With no setting on yet, the mask view is shown over the list; the test expects it to
        // disappear once the toggle is on.
        assertEquals(View.VISIBLE, list.findViewById(R.id.mask_view).getVisibility());
        // the message-type toggle belongs to the other setting type
        assertFalse(list.findViewById(R.id.toggleButton_MAIL).isShown());

        // The click goes to the row layout, not the ToggleButton, and it sends a request; the
        // toggle is only checked after the reply arrives, hence the wait.
        list.findViewById(R.id.lay_toggle_sms_setting).performClick();
        AppTestSupport.idleUntil("on", sms::isChecked);
        // The server now holds a matching record for CARRIER5.
        assertNotNull(setting("CARRIER5", "ZDHP", "1"));
        // Turning the setting on removes the mask.
        assertEquals(View.GONE, list.findViewById(R.id.mask_view).getVisibility());

        // A second click turns the setting off, and the record must be deleted outright, because
        // setting returns null only when no matching row is left.
        list.findViewById(R.id.lay_toggle_sms_setting).performClick();
        AppTestSupport.idleUntil("off", () -> !sms.isChecked());
        assertNull(setting("CARRIER5", "ZDHP", "1"));
        // The toast text is compared literally, so any change to the app's success message breaks
        // this assertion.
        assertEquals("操作成功！", ShadowToast.getTextOfLatestToast());
    }

    /** MsgConfigureFragment → SettingSpecifyListActivity → SettingCommonSettingActivity: choose the phones of a publisher. */
    @Test
    public void specifiedPublisherGetsTheChosenPhones() {
        AppTestSupport.startLoggedIn("SHIPPER6", "123456");
        // Here item_tag is true and the login is SHIPPER6; the list then loads that user's
        // specified publishers, two of them, from the server.
        Intent open = new Intent(AppTestSupport.app(), SettingSpecifyListActivity.class)
                .putExtra("item_tag", true).putExtra("message_tag", "ZDHP").putExtra("type_tag", "1");
        SettingSpecifyListActivity list = Robolectric.buildActivity(SettingSpecifyListActivity.class, open).setup().get();
        RecyclerView rows = list.findViewById(R.id.activity_setting_appoint_pallet_list_recyclerView);
        // The adapter is filled asynchronously, so the test waits for both rows before touching
        // them.
        AppTestSupport.idleUntil("publishers", () -> rows.getAdapter().getItemCount() == 2);
        // RecyclerView creates no view holders until it is measured and laid out, and nothing does
        // that in this test, so findViewHolderForAdapterPosition would return null without these
        // two calls.
        rows.measure(0, 0);
        rows.layout(0, 0, 720, 2000);
        RecyclerView.ViewHolder first = rows.findViewHolderForAdapterPosition(0);
        assertEquals("华通贸易", ((TextView) first.itemView.findViewById(R.id.tv_publisher)).getText().toString());
        // Tapping the publisher name starts the common-setting screen. Robolectric only records
        // the started intent, so the test builds that screen from it itself.
        AppTestSupport.tapWord((TextView) first.itemView.findViewById(R.id.tv_publisher));
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(SettingCommonSettingActivity.class.getName(), edit.getComponent().getClassName());

        // Building from the captured intent hands the new screen the publisher that was tapped.
        SettingCommonSettingActivity common = Robolectric.buildActivity(SettingCommonSettingActivity.class, edit).setup().get();
        RecyclerView phones = common.findViewById(R.id.activity_setting_common_setting_recyclerView);
        // The chosen publisher has exactly one phone to offer.
        AppTestSupport.idleUntil("phones", () -> phones.getAdapter().getItemCount() == 1);
        phones.measure(0, 0);
        phones.layout(0, 0, 720, 2000);
        View mark = phones.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_selected);
        // The phone starts unselected; tapping its number is what shows the check mark.
        assertFalse(mark.isShown());
        AppTestSupport.tapWord((TextView) phones.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_phone_record));
        // the checked phone shows its mark
        assertTrue(mark.isShown());
        assertNotNull(((ImageView) mark).getDrawable());
        common.findViewById(R.id.btn_save).performClick();
        // Saving is asynchronous; the screen finishes only after the server accepts the
        // configuration.
        AppTestSupport.idleUntil("saved", common::isFinishing);
        assertEquals("配置成功！", ShadowToast.getTextOfLatestToast());
        // Reads the first baseinfoconfigs record and expects it to be this save. It should carry
        // owner SHIPPER6, info_value C0002 and the selected phone as the first entry of its phones
        // array.
        Store.Rec config = AppTestSupport.server().store.coll("baseinfoconfigs").records.get(0);
        assertEquals("SHIPPER6", config.owner);
        assertEquals("C0002", config.get("info_value"));
        assertEquals("13900000066", config.data.getAsJsonArray("phones").get(0).getAsString());
    }

    /** PrivacyPermissionActivity → GxhTjSettingActivity: the recommendation switch is on by default and kept locally. */
    @Test
    public void recommendationSwitchIsKept() {
        // No login is needed: the switch's state is kept in shared preferences, not on the server.
        GxhTjSettingActivity activity = Robolectric.buildActivity(GxhTjSettingActivity.class,
                new Intent(AppTestSupport.app(), GxhTjSettingActivity.class)).setup().get();
        SwitchCompat swc = activity.findViewById(R.id.swc_gxh_setting);
        // With nothing stored yet, the switch starts checked.
        assertTrue(swc.isChecked());
        swc.performClick();
        // The preference is read with a default of true, so reading false proves that the click
        // wrote the value.
        assertFalse(AppTestSupport.app().getSharedPreferences("GXTJ_SW", Context.MODE_PRIVATE).getBoolean("gxtj_sw", true));
        // A new activity built without an intent must show the stored false on its swcGxtj switch.
        assertFalse(Robolectric.buildActivity(GxhTjSettingActivity.class).setup().get().swcGxtj.isChecked());
    }

    /**
     * MsgConfigureFragment → SettingOpenPalletListActivity (switch on, SMS type): a line added in
     * SettingOpenPalletSettingActivity is listed; the SMS switch turns the open-pallet messages off.
     */
    @Test
    public void openPalletLineAddedAndSwitchedOff() {
        AppTestSupport.startLoggedIn("CARRIER5", "123456");
        Intent open = new Intent(AppTestSupport.app(), SettingOpenPalletListActivity.class)
                .putExtra("item_tag", true).putExtra("type_tag", "1");
        SettingOpenPalletListActivity list = Robolectric.buildActivity(SettingOpenPalletListActivity.class, open).setup().get();
        assertEquals(View.VISIBLE, list.addButton.getVisibility());
        // The add button starts the open-pallet setting screen; the test captures that intent and
        // builds the screen from it.
        list.addButton.performClick();
        Intent add = shadowOf(list).getNextStartedActivity();
        assertEquals(SettingOpenPalletSettingActivity.class.getName(), add.getComponent().getClassName());

        SettingOpenPalletSettingActivity setting = Robolectric.buildActivity(SettingOpenPalletSettingActivity.class, add).setup().get();
        RecyclerView phones = setting.findViewById(R.id.activity_setting_open_pallet_setting_recyclerView);
        // Both the phone list and the publisher spinner load asynchronously, and the test waits
        // for each before interacting.
        AppTestSupport.idleUntil("phones", () -> phones.getAdapter().getItemCount() == 1);
        AppTestSupport.idleUntil("publishers", () -> setting.publisherSpinner.getAdapter().getCount() > 0);
        // fingerOn on the phone row selects that phone. The load-type radio button is then checked
        // before saving.
        AppTestSupport.fingerOn(phones.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lay_phone_record));
        ((RadioButton) setting.findViewById(R.id.rg_handle_type_load)).setChecked(true);
        setting.saveButton.performClick();
        // The screen finishes once the save is accepted.
        AppTestSupport.idleUntil("saved", setting::isFinishing);
        // The first lineinfos record is the saved line, with jsflag J and type "1".
        Store.Rec line = AppTestSupport.server().store.coll("lineinfos").records.get(0);
        assertEquals("J", line.get("jsflag"));
        assertEquals("1", line.get("type"));

        // A second list activity built from the same intent reloads from the server and must show
        // at least one line.
        SettingOpenPalletListActivity again = Robolectric.buildActivity(SettingOpenPalletListActivity.class, open).setup().get();
        ListView rows = again.findViewById(R.id.activity_setting_open_pallet_list_listView);
        AppTestSupport.idleUntil("listed", () -> rows.getAdapter().getCount() > 0);
        // Clicking the SMS row turns the open-pallet messages off asynchronously; once the toggle
        // is unchecked, the add button is hidden.
        again.smsLayout.performClick();
        AppTestSupport.idleUntil("switched off", () -> !again.smsToggle.isChecked());
        assertEquals(View.GONE, again.addButton.getVisibility());
    }
}
