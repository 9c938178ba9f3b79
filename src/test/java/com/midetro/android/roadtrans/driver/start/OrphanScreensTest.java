/*
 * Opens screens directly with explicit intents and hosts the two area filter fragments in a bare
 * FragmentActivity, then checks what each one loads, shows or reports. Web screens are checked
 * through the Robolectric shadow's last loaded URL, the filters through listener callbacks
 * collected in lists, and the selector dialog by setting its fields by hand before show(). Only
 * the truck filter test logs in.
 */
package com.midetro.android.roadtrans.driver.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.common.KefuZaiXianChatActivity;
import com.midetro.android.roadtrans.driver.activity.message.MessageWebActivity;
import com.midetro.android.roadtrans.driver.activity.plugin.MyPluginManagerActivity;
import com.midetro.android.roadtrans.driver.components.dialog.DialogSelector;
import com.midetro.android.library.model.fragment.AccountSyncActivity;
import com.midetro.android.roadtrans.driver.fragment.common.CityFilterFragment;
import com.midetro.android.roadtrans.driver.fragment.common.ShipperCityFilterFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.data.model.MessageEntity;
import app.model.codevalue.CodeValueOption;
import app.res.callback.ResultCallback;
import internal.roadtrans.android.driver.module.model.plugin.PluginInfo;
import lib.common.app.business.core.model.AreaFilter;
import lib.mobile.app.business.core.model.ListingFilter;

/**
 * Screens that nothing in the app starts yet, opened by explicit Intent, and the filter bars
 * (truck list's, start/end area) hosted alone.
 */
@RunWith(RobolectricTestRunner.class)
public class OrphanScreensTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @After
    public void logout() {
        AppTestSupport.logout();
    }

    @Test
    public void messageWebPageLoadsTheMessageAddress() {
        MessageEntity message = new MessageEntity();
        // The address points at the test server, so the page the activity loads can be compared
        // with it exactly.
        message.url = AppTestSupport.server().getUrl() + "/notice/1.html";
        MessageWebActivity a = Robolectric.buildActivity(MessageWebActivity.class,
                new Intent(AppTestSupport.app(), MessageWebActivity.class).putExtra("message_tag", message)).setup().get();
        WebView web = a.findViewById(R.id.activity_message_web_webView);
        assertEquals(message.url, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void chatAndPluginScreensOpen() {
        KefuZaiXianChatActivity chat = Robolectric.buildActivity(KefuZaiXianChatActivity.class,
                new Intent(AppTestSupport.app(), KefuZaiXianChatActivity.class)).setup().get();
        // With no extras given, the chat screen loads its own chatUrl field.
        assertEquals(chat.chatUrl, shadowOf(chat.webView).getLastLoadedUrl());

        ArrayList<PluginInfo> plugins = new ArrayList<>();
        PluginInfo plugin = new PluginInfo();
        plugin.name = "电子围栏";
        plugins.add(plugin);
        // The plugin list goes in as the data extra and comes back through the activity's plugins
        // field with the first entry's name unchanged.
        MyPluginManagerActivity manager = Robolectric.buildActivity(MyPluginManagerActivity.class,
                new Intent(AppTestSupport.app(), MyPluginManagerActivity.class).putExtra("data", plugins)).setup().get();
        assertEquals("电子围栏", manager.plugins.get(0).getName());
    }

    @Test
    public void truckFilterReportsEachNewCombination() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShipperCityFilterFragment f = new ShipperCityFilterFragment();
        // Every filter the fragment reports is recorded in order.
        List<ListingFilter> seen = new ArrayList<>();
        f.setChangeListener(new ResultCallback<ListingFilter>() {
            @Override
            public void onResult(ListingFilter filter) {
                seen.add(filter);
            }
        });
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        // The fragment reports a first filter with no user action; the count is taken after it, so
        // the next wait only passes on a report caused by the spinner change.
        AppTestSupport.idleUntil("first filter", () -> !seen.isEmpty());
        int before = seen.size();
        Spinner trans = f.getView().findViewById(R.id.fragment_start_end_filter_capacity_type_spinner);
        // Selecting position 1 needs at least two capacity types, so the count is checked first.
        assertTrue(trans.getCount() > 1);
        trans.setSelection(1);
        AppTestSupport.idleUntil("changed filter", () -> seen.size() > before);
        ListingFilter last = seen.get(seen.size() - 1);
        assertNotNull(last.getTransType());
    }

    @Test
    public void areaFilterReportsPickedStartAndEnd() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CityFilterFragment f = new CityFilterFragment();
        // seen records each report as start county / end province, with a missing value written as
        // null.
        List<String> seen = new ArrayList<>();
        AtomicReference<AreaFilter> filter = new AtomicReference<>();
        f.setListener(new ResultCallback<AreaFilter>() {
            @Override
            public void onResult(AreaFilter area) {
                filter.set(area);
                seen.add(area.getStartCounty() + "/" + area.getEndProvince());
            }
        });
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        TextView start = f.getView().findViewById(R.id.fragment_start_end_filter_start_textView);
        // Clicking the start field opens the city picker as a popup window, whose content is taken
        // from the app's latest popup.
        start.performClick();
        View picker = shadowOf(AppTestSupport.app()).getLatestPopupWindow().getContentView();
        // ALL level: a leading 全国 province row and an "any" row before the cities and districts
        ((ListView) picker.findViewById(R.id.city_select_layout_province_listView)).performItemClick(null, 10, 10);
        ((ListView) picker.findViewById(R.id.city_select_layout_city_listView)).performItemClick(null, 7, 7);
        ((ListView) picker.findViewById(R.id.city_select_layout_district_listView)).performItemClick(null, 2, 2);
        // The rows picked at positions 10, 7 and 2 end on a district: the field shows only the
        // district, while the filter holds the province-city-district address joined by dashes and
        // the city on its own.
        assertEquals("海州区", start.getText().toString());
        assertEquals("江苏省-连云港市-海州区", filter.get().getStartAddress());
        assertEquals("连云港市", filter.get().getStartCity());

        // The end picker opens as a new popup, so its content view is fetched again.
        f.getView().findViewById(R.id.fragment_start_end_filter_end_textView).performClick();
        picker = shadowOf(AppTestSupport.app()).getLatestPopupWindow().getContentView();
        ((ListView) picker.findViewById(R.id.city_select_layout_province_listView)).performItemClick(null, 0, 0);
        // Row 0 of the province list is the leading nationwide row, which leaves the end address
        // null.
        assertEquals(null, filter.get().getEndAddress());
        // Exactly two reports, one per pick: after the start pick the end province is still null,
        // and after the end pick it is the nationwide row's name.
        assertEquals(List.of("海州区/null", "海州区/全国"), seen);
    }

    @Test
    public void portalSignOnPageOfType() {
        AccountSyncActivity a = Robolectric.buildActivity(AccountSyncActivity.class,
                new Intent(AppTestSupport.app(), AccountSyncActivity.class).putExtra("type", "NJG")).setup().get();
        // With the type extra NJG the web view loads the sign-on address, and the activity's
        // resultCode field is 3.
        assertEquals("https://www.portal.example/sys/portSsoLogin", shadowOf(a.webView).getLastLoadedUrl());
        assertEquals(3, a.resultCode);
    }

    @Test
    public void selectorDialogOpensWithItsFlaggedOption() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CodeValueOption option = new CodeValueOption();
        option.value = "A";
        option.setSelector(true);
        // An empty anonymous subclass is created and its context, options and selectionMode are
        // set directly; show() then puts the value of the option flagged with setSelector(true)
        // into selectedTextView.
        DialogSelector d = new DialogSelector(host) { };
        d.context = host;
        d.options = new ArrayList<>(List.of(option));
        d.selectionMode = "1";
        d.show();
        assertEquals("A", d.selectedTextView.getText().toString());
    }
}
