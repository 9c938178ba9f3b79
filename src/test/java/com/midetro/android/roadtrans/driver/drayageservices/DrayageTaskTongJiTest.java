/*
 * Robolectric test of the fleet statistics screens, run against the fake server's drayage_ddtask
 * collection while logged in as a carrier. The stats activity loads per-day counts. A date typed
 * into the search field narrows them to one day, and that row's 查看 button starts the detail
 * activity with the day as its endtime extra. The detail activity is built from that same intent.
 * Deleting a task is then checked both in the adapter and in the records stored on the server.
 */
package com.midetro.android.roadtrans.driver.drayageservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.drayage.DrayageTaskTongJiActivity;
import com.midetro.android.roadtrans.driver.activity.drayage.DrayageTaskTongJiDetailListActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/**
 * The drayage task statistics (DrayageMainMenuActivity menu): a fleet's tasks counted per truck and
 * day, searched by day; "查看" opens that day's tasks, where a task still in state 0 can be deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class DrayageTaskTongJiTest {

    /**
     * Looked up on every call, so conditions polled while waiting read the current records.
     */
    static Store.Collection tasks() {
        return AppTestSupport.server().store.coll("drayage_ddtask");
    }

    /**
     * RecyclerView creates view holders only during layout, so it is measured and laid out at
     * exactly 1080 x 1920 before the holder is fetched; a row outside that area has no holder and
     * fails the null check.
     */
    static View child(RecyclerView rv, int position, int id) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = rv.findViewHolderForAdapterPosition(position);
        assertNotNull(row);
        return row.itemView.findViewById(id);
    }

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @After
    public void logout() {
        AppTestSupport.logout();
    }

    @Test
    public void fleetCountsPerDayThenDeletesAnOpenTaskOfTheDay() {
        AppTestSupport.startLoggedIn("CARRIER5", "123456");
        DrayageTaskTongJiActivity stats = Robolectric.buildActivity(DrayageTaskTongJiActivity.class,
                new Intent(AppTestSupport.app(), DrayageTaskTongJiActivity.class)).create().start().resume().get();
        // For this fleet, the seeded data yields two day rows before any search.
        AppTestSupport.idleUntil("day counts", () -> stats.adapter.getData().size() == 2);

        ((TextView) stats.findViewById(R.id.activity_drayage_task_tongji_search_time_textView)).setText("2024-05-01");
        stats.findViewById(R.id.activity_drayage_task_tongji_search_btn).performClick();
        // Searching 2024-05-01 leaves one row, whose count of 2 is the number of tasks on that
        // day.
        AppTestSupport.idleUntil("one day", () -> stats.adapter.getData().size() == 1);
        assertEquals(Integer.valueOf(2), stats.adapter.getData().get(0).getCount());

        child(stats.recyclerView, 0, R.id.list_item_drayage_task_tongji_chakan_btn).performClick();
        Intent open = shadowOf(stats).getNextStartedActivity();
        assertEquals(DrayageTaskTongJiDetailListActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("2024-05-01", open.getStringExtra("endtime"));

        // Built from the intent the stats screen started, so it receives the same endtime extra.
        DrayageTaskTongJiDetailListActivity detail = Robolectric.buildActivity(DrayageTaskTongJiDetailListActivity.class,
                open).create().start().resume().get();
        AppTestSupport.idleUntil("tasks of the day", () -> detail.adapter.getData().size() == 2);
        // Newest first: the 09:00 task is open (state 0) and shows its delete button.
        assertEquals(View.VISIBLE, child(detail.recyclerView, 0, R.id.list_item_drayage_tongji_detaillist_delete_btn).getVisibility());
        // The older task is not in state 0, so its delete button is INVISIBLE and still keeps its
        // space in the row.
        assertEquals(View.INVISIBLE, child(detail.recyclerView, 1, R.id.list_item_drayage_tongji_detaillist_delete_btn).getVisibility());
        child(detail.recyclerView, 0, R.id.list_item_drayage_tongji_detaillist_delete_btn).performClick();
        // Waits for both effects of the delete: three records left on the server and one row left
        // on screen.
        AppTestSupport.idleUntil("deleted", () -> tasks().records.size() == 3 && detail.adapter.getData().size() == 1);
        assertEquals("1", detail.adapter.getData().get(0).getStatus());
        // No stored record keeps the deleted task's insert time.
        for (Store.Rec rec : tasks().records) {
            assertNotEquals("2024-05-01 09:00:00", rec.get("inserttime"));
        }
    }
}
