/*
 * Checks the main message screens: ShowAllMainMessageActivity, opened for a logged-in driver,
 * builds one tab per message type from the test server's data, and SysMessageFragment, fed a
 * hand-built list, lays titles out two per flipper row and opens the full list when a title is
 * clicked. The first test polls with AppTestSupport.idleUntil until tabs and rows appear; the
 * second uses no server data.
 */
package com.midetro.android.roadtrans.driver.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.common.ShowAllMainMessageActivity;
import com.midetro.android.roadtrans.driver.fragment.common.SysMessageFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.core.android.client.driver.model.message.MainMessage;

/**
 * The main messages: all of them in tabs by type, and the scrolling titles.
 */
@RunWith(RobolectricTestRunner.class)
public class MainMessagesTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @After
    public void logout() {
        AppTestSupport.logout();
    }

    @Test
    public void allMainMessagesShowInTabsByType() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        ShowAllMainMessageActivity a = Robolectric.buildActivity(ShowAllMainMessageActivity.class,
                new Intent(AppTestSupport.app(), ShowAllMainMessageActivity.class)).setup().get();
        assertEquals("信息浏览", ((TextView) a.findViewById(R.id.toolbar_title)).getText().toString());
        TabLayout tabs = a.findViewById(R.id.activity_main_message_tabLayout);
        // Waits for exactly two tabs; the titles go into a set so the check does not depend on tab
        // order.
        AppTestSupport.idleUntil("tabs", () -> tabs.getTabCount() == 2);
        Set<String> titles = new HashSet<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        assertEquals(Set.of("通知公告", "政策法规"), titles);

        // both pages are built (the pager keeps one page beside the shown one): 2 notices, 1 rule
        ViewPager pager = a.findViewById(R.id.activity_main_message_viewPager);
        // rowCounts is sorted, so [1, 2] matches whichever page holds the two notices.
        AppTestSupport.idleUntil("rows", () -> rowCounts(pager).equals(List.of(1, 2)));
    }

    /**
     * Collects the item count of each pager child's message list, skipping children that lack the
     * list or an adapter, so an unfinished page adds no entry and the poll keeps waiting.
     */
    static List<Integer> rowCounts(ViewPager pager) {
        List<Integer> counts = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            RecyclerView list = pager.getChildAt(i).findViewById(R.id.fragment_show_main_message_list_recyclerView);
            if (list != null && list.getAdapter() != null) {
                counts.add(list.getAdapter().getItemCount());
            }
        }
        // Sorting removes any dependence on the order in which the pager keeps its children.
        java.util.Collections.sort(counts);
        return counts;
    }

    @Test
    public void scrollingTitlesTwoPerRow() {
        List<MainMessage> messages = new ArrayList<>();
        for (String title : new String[]{"通知一", "通知二", "通知三"}) {
            MainMessage m = new MainMessage();
            m.title = title;
            m.type = "1";
            messages.add(m);
        }
        // A bare FragmentActivity is enough because the fragment gets its messages through
        // newInstance, not from the server.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SysMessageFragment f = SysMessageFragment.newInstance("系统消息", messages);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        ViewFlipper flipper = f.getView().findViewById(R.id.viewFlipper);
        // Three messages at two per row give two rows; the second row holds only the third title,
        // so its second slot is hidden.
        assertEquals(2, flipper.getChildCount());
        assertEquals(View.GONE, flipper.getChildAt(1).findViewById(R.id.ll_second).getVisibility());
        assertEquals("通知三", ((TextView) flipper.getChildAt(1).findViewById(R.id.tv_title1)).getText().toString());

        // Clicking the second title of the first row starts ShowAllMainMessageActivity with a
        // message_tag extra.
        flipper.getChildAt(0).findViewById(R.id.tv_title2).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(ShowAllMainMessageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.hasExtra("message_tag"));
    }
}
