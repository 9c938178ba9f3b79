/*
 * Runs the port-entry declaration lists through Robolectric against the seeded store, logged in as
 * DRIVER4 unless a test logs in again. The tests wait for each screen's load, then check adapter
 * items, the state a push writes to ystask_declare, the reload the truck filter causes, and the
 * row counts of the confirm tabs. layout() gives a RecyclerView a fixed size so its view holders
 * exist without a window, and the dispatch screen tests use it too.
 */
package com.midetro.android.roadtrans.driver.dispatchdeclare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.declare.DeclareConfirmListActivity;
import com.midetro.android.roadtrans.driver.activity.declare.LyDeclareListActivity;
import com.midetro.android.roadtrans.driver.fragment.declare.DeclareConfirmListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** Port-entry declaration lists against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DeclareListTest {

    /**
     * The collection is looked up from the server on each call, so every check reads the store's
     * current records.
     */
    static Store.Collection declares() {
        return AppTestSupport.server().store.coll("ystask_declare");
    }

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Before
    public void login() {
        // Every test starts as DRIVER4; the confirm test logs out and in again as CONFIRM30.
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
    }

    @After
    public void logout() {
        AppTestSupport.logout();
    }

    /**
     * Exact specs of 1080 by 1920 pixels make the RecyclerView bind the rows that fit, so only
     * those rows get view holders.
     */
    static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
    }

    /**
     * LyDeclareListActivity (MainFragment menu): lists the driver's own declarations (seed: DRIVER4's
     * 8801 and 8802, not CARRIER5's 8803); "集港" pushes one.
     */
    @Test
    public void lyListShowsOwnDeclarationsAndPushesOne() {
        LyDeclareListActivity activity = Robolectric.buildActivity(LyDeclareListActivity.class,
                new Intent(AppTestSupport.app(), LyDeclareListActivity.class)).setup().get();
        // The two DRIVER4 records must be loaded before layout, or there would be no row to find.
        AppTestSupport.idleUntil("ly list", () -> activity.items.size() == 2);
        layout(activity.recyclerView);
        RecyclerView.ViewHolder row = activity.recyclerView.findViewHolderForAdapterPosition(0);
        assertNotNull(row);
        assertEquals("苏G23456", ((TextView) row.itemView.findViewById(
                R.id.list_item_declare_ly_license_plate_number_textView)).getText().toString());

        row.itemView.findViewById(R.id.list_item_declare_ly_jg_textView).performClick();
        // Pushing the first row sets declaration 8801 to state "3".
        AppTestSupport.idleUntil("push", () -> "3".equals(declares().find("8801").get("state")));
        AppTestSupport.idleUntil("toast", () -> "推送成功".equals(ShadowToast.getTextOfLatestToast()));
        // CARRIER5's 8803 keeps state "00", so the push changed only the tapped row.
        assertEquals("00", declares().find("8803").get("state"));
    }

    /** The truck filter: 1–2 letters do not query, 3 or more reload with the filter. */
    @Test
    public void lyListFiltersByTruckNumber() {
        LyDeclareListActivity activity = Robolectric.buildActivity(LyDeclareListActivity.class,
                new Intent(AppTestSupport.app(), LyDeclareListActivity.class)).setup().get();
        AppTestSupport.idleUntil("ly list", () -> activity.items.size() == 2);
        activity.truckNoEditText.setText("G2");
        // The always-true wait only lets pending work run; both rows must remain, since two
        // letters send no query.
        AppTestSupport.idleUntil("short filter", () -> true);
        assertEquals(2, activity.items.size());
        activity.truckNoEditText.setText("G23");
        // Three letters reload with the filter, leaving the one 苏G23456 declaration.
        AppTestSupport.idleUntil("filtered list", () -> activity.items.size() == 1);
        assertEquals("苏G23456", activity.items.get(0).getTruckNo());
    }

    /**
     * DeclareConfirmListActivity (TaskDeclareListActivity menu): tabs by confirm state, listing only
     * the user's company (CONFIRM30 of C0003: the seed's 8802 waiting, 8801 confirmed; not 8803,
     * which C0006 confirms). Rows are data-bound (the mapper joins last): each tab is made by the pager's
     * adapter and added without a container, so it loads but is not drawn.
     */
    @Test
    public void confirmTabsListTheCompanyDeclarationsByState() {
        // The @Before login as DRIVER4 is ended first, so CONFIRM30 starts its own session.
        AppTestSupport.logout();
        AppTestSupport.startLoggedIn("CONFIRM30", "123456");
        DeclareConfirmListActivity activity = Robolectric.buildActivity(DeclareConfirmListActivity.class,
                new Intent(AppTestSupport.app(), DeclareConfirmListActivity.class)).create().start().resume().get();
        ViewPager pager = activity.findViewById(R.id.activity_declare_confirm_list_viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("待确认", pager.getAdapter().getPageTitle(0).toString());
        // Expected rows per tab: 8802 waiting, 8801 confirmed, and none in the third tab.
        int[] expected = {1, 1, 0};
        for (int i = 0; i < expected.length; i++) {
            DeclareConfirmListFragment tab = (DeclareConfirmListFragment)
                    ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(i);
            // commitNow adds the tab at once without a container, which starts its load; the wait
            // then runs until loading is false.
            activity.getSupportFragmentManager().beginTransaction().add(tab, "tab" + i).commitNow();
            AppTestSupport.idleUntil("confirm list", () -> !tab.loading);
            assertEquals(expected[i], tab.adapter.getItemCount());
        }
    }
}
