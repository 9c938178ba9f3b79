/*
 * Drives CarriertaskActivity against the shared test server, which the class-wide setup starts
 * once. The test logs in as CARRIER5 through the hub intent, checks the initial list, opens the
 * search head, then runs waybill and place searches. Each search goes through the search helper,
 * which waits for the refresh to end and the row count to match. The After hook logs out so the
 * next test starts from a logged-out app.
 */
package com.midetro.android.roadtrans.driver.drayageservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.drayage.CarriertaskActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * CarriertaskActivity (MainFragment / DrayageMainMenuActivity menu): the carrier company's drayage
 * tasks, searched by waybill number and places.
 */
@RunWith(RobolectricTestRunner.class)
public class CarrierTaskTest {

    /**
     * Started once for the whole class; the login and the list loads in the test all go to this
     * server.
     */
    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @After
    public void logout() {
        AppTestSupport.logout();
    }

    @Test
    public void carrierSeesItsCompanysTasksAndSearchesByWaybill() {
        // The intent comes from the hub for CARRIER5's entry 23, so the assertion also checks that
        // this entry routes to CarriertaskActivity.
        Intent intent = AppTestSupport.openFromHub("CARRIER5", 23);
        assertEquals(CarriertaskActivity.class.getName(), intent.getComponent().getClassName());
        CarriertaskActivity activity = Robolectric.buildActivity(CarriertaskActivity.class, intent).setup().get();
        // The list loads asynchronously, so the test idles until the company's single task has
        // arrived before reading it.
        AppTestSupport.idleUntil("carrier tasks", () -> activity.adapter.getData().size() == 1);
        assertEquals("WT6011", activity.adapter.getData().get(0).getWtno());

        // While the search head is closed, the label reads the show string; tapping its word opens
        // the head.
        assertEquals(activity.getString(R.string.show), activity.stopLabel.getText().toString());
        AppTestSupport.tapWord(activity.stopLabel);
        assertTrue(activity.headLayout.isShown());
        ((TextView) activity.findViewById(R.id.activity_carriertask_wtno_edit)).setText("9999");
        // A waybill number that matches nothing must leave the list empty.
        search(activity, 0);
        // the waybill alone (both places on their first entry, which names none) finds it
        ((TextView) activity.findViewById(R.id.activity_carriertask_wtno_edit)).setText("WT6011");
        search(activity, 1);
        // a picked start and end filter (places: --请选择--, 东联码头, 新东方码头, 徐圩码头): 徐圩码头 → 东联码头 is its route
        activity.startPlaceSpinner.setSelection(3);
        activity.endPlaceSpinner.setSelection(1);
        search(activity, 1);
        activity.endPlaceSpinner.setSelection(2);
        search(activity, 0);
        // closing the head clears the filters: every task
        activity.findViewById(R.id.activity_carriertask_list_head_search).performClick();
        // Refreshing must also have stopped, because a count of one already held before the click.
        AppTestSupport.idleUntil("every task", () -> !activity.swipeRefreshLayout.isRefreshing()
                && activity.adapter.getData().size() == 1);
    }

    /**
     * Taps the search button as a finger would, then waits for refreshing to stop and exactly rows
     * entries; without the refresh check, rows 1 could pass on the list left by the previous
     * search.
     */
    static void search(CarriertaskActivity activity, int rows) {
        AppTestSupport.scrollAndFingerOn(activity.findViewById(R.id.activity_carriertask_search_but));
        AppTestSupport.idleUntil(rows + " tasks", () -> !activity.swipeRefreshLayout.isRefreshing()
                && activity.adapter.getData().size() == rows);
    }
}
