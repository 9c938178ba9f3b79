package com.midetro.android.roadtrans.driver.p01;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.Spinner;

import androidx.fragment.app.FragmentActivity;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.common.KefuZaiXianChatActivity;
import com.midetro.android.roadtrans.driver.activity.message.MessageWebActivity;
import com.midetro.android.roadtrans.driver.activity.plugin.MyPluginManagerActivity;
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
import app.res.callback.ResultCallback;
import internal.roadtrans.android.driver.module.model.plugin.PluginInfo;
import lib.mobile.app.business.core.model.ListingFilter;

/**
 * Screens that nothing in the app starts yet, opened by explicit Intent, and the truck list's
 * filter bar hosted alone.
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
        assertEquals(chat.chatUrl, shadowOf(chat.webView).getLastLoadedUrl());

        ArrayList<PluginInfo> plugins = new ArrayList<>();
        PluginInfo plugin = new PluginInfo();
        plugin.name = "电子围栏";
        plugins.add(plugin);
        MyPluginManagerActivity manager = Robolectric.buildActivity(MyPluginManagerActivity.class,
                new Intent(AppTestSupport.app(), MyPluginManagerActivity.class).putExtra("data", plugins)).setup().get();
        assertEquals("电子围栏", manager.plugins.get(0).getName());
    }

    @Test
    public void truckFilterReportsEachNewCombination() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShipperCityFilterFragment f = new ShipperCityFilterFragment();
        List<ListingFilter> seen = new ArrayList<>();
        f.setChangeListener(new ResultCallback<ListingFilter>() {
            @Override
            public void onResult(ListingFilter filter) {
                seen.add(filter);
            }
        });
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        AppTestSupport.idleUntil("first filter", () -> !seen.isEmpty());
        int before = seen.size();
        Spinner trans = f.getView().findViewById(R.id.fragment_start_end_filter_capacity_type_spinner);
        assertTrue(trans.getCount() > 1);
        trans.setSelection(1);
        AppTestSupport.idleUntil("changed filter", () -> seen.size() > before);
        ListingFilter last = seen.get(seen.size() - 1);
        assertNotNull(last.getTransType());
    }
}
