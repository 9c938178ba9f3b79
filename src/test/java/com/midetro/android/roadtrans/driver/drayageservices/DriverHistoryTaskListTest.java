package com.midetro.android.roadtrans.driver.drayageservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.drayage.DriverHistoryTaskListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.TimeZone;

import app.core.Global;
import server.Store;

/**
 * DriverHistoryTaskListActivity (MyTaskListActivity / DriverCertificationActivity): the driver's
 * container-truck tasks; a task under way whose confirmation is old enough is completed from its
 * row after the dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class DriverHistoryTaskListTest {

    static Store.Collection tasks() {
        Store.Collection coll = AppTestSupport.server().store.coll("drayage_transporttask");
        coll.idField = "transporttaskid";
        return coll;
    }

    /**
     * Sets the default time zone to one where it is now 15:00-16:00, twelve hours from the seeded
     * check time of T6012 (03:10): its row offers 完成 only when more than 15 minutes, modulo a day,
     * have passed since then (MyTaskListinfoRecyclerAdapter.isTimedOut). Returns the zone to restore.
     */
    public static TimeZone awayFromTheCheckTime() {
        return whereItIs(15);
    }

    /** Sets the default time zone to one where it is now hour:00-hour:59. Returns the zone to restore. */
    public static TimeZone whereItIs(int hour) {
        TimeZone before = TimeZone.getDefault();
        int offset = Math.floorMod(hour - (int) (System.currentTimeMillis() / 3600000 % 24) + 12, 24) - 12;
        setZone(TimeZone.getTimeZone(String.format("Etc/GMT%+d", -offset)));
        return before;
    }

    /** Sets the JVM's default time zone, and lets ICU (the adapter's date parser) read it again. */
    public static void setZone(TimeZone zone) {
        TimeZone.setDefault(zone);
        android.icu.util.TimeZone.setICUDefault(null);
    }

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    TimeZone zone;

    @Before
    public void farFromTheCheckTime() {
        zone = awayFromTheCheckTime();
    }

    @After
    public void logout() {
        Global.getSettings().truckNo = null;
        AppTestSupport.logout();
        setZone(zone);
    }

    @Test
    public void driverCompletesATaskUnderWay() {
        AppTestSupport.startLoggedIn("苏G60011", "123456");
        Global.getSettings().truckNo = "苏G60011";
        DriverHistoryTaskListActivity activity = Robolectric.buildActivity(DriverHistoryTaskListActivity.class,
                new Intent(AppTestSupport.app(), DriverHistoryTaskListActivity.class)).create().start().resume().get();
        AppTestSupport.idleUntil("tasks", () -> activity.taskAdapter.getData().size() == 2);

        RecyclerView rv = activity.recyclerView;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder row = rv.findViewHolderForAdapterPosition(1);
        assertNotNull(row);
        assertEquals("T6012", activity.taskAdapter.getData().get(1).getTransportTaskId());
        row.itemView.findViewById(R.id.list_item_drayage_transporttask_complete_but).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        AppTestSupport.idleUntil("completed", () -> "9".equals(tasks().find("T6012").get("taskstate")));
        AppTestSupport.idleUntil("reloaded", () -> activity.taskAdapter.getData().size() == 2
                && "9".equals(activity.taskAdapter.getData().get(1).getTaskState()));
        assertEquals("已完成任务!", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The waiting T6011 (state 2) offers 已知晓 but no 详情; after a search by the bill no. lists
     * both tasks again, it shows no container number or end time.
     */
    @Test
    public void waitingTaskRowShowsOnlyItsOwnFields() {
        AppTestSupport.startLoggedIn("苏G60011", "123456");
        Global.getSettings().truckNo = "苏G60011";
        DriverHistoryTaskListActivity activity = Robolectric.buildActivity(DriverHistoryTaskListActivity.class,
                new Intent(AppTestSupport.app(), DriverHistoryTaskListActivity.class)).setup().visible().get();
        AppTestSupport.idleUntil("tasks", () -> activity.taskAdapter.getData().size() == 2);
        assertEquals("T6011", activity.taskAdapter.getData().get(0).getTransportTaskId());
        View first = DrayageScreensTest.row(activity.recyclerView, 0).itemView;
        assertTrue(first.findViewById(R.id.list_item_drayage_transporttask_info_know_but).isShown());
        assertFalse(first.findViewById(R.id.list_item_drayage_transporttask_info_detail_but).isShown());
        assertEquals(activity.getString(R.string.show), activity.stopText.getText().toString());
        AppTestSupport.tapWord(activity.stopText);
        assertTrue(activity.headLayout.isShown());
        activity.blNoEdit.setText("BL6011");
        activity.searchButton.performClick();
        AppTestSupport.idleUntil("found", () -> !activity.refreshLayout.isRefreshing() && activity.taskAdapter.getData().size() == 2);
        View waiting = DrayageScreensTest.row(activity.recyclerView, 0).itemView;
        assertFalse(waiting.findViewById(R.id.list_item_drayage_transporttask_info_ctnno).isShown());
        assertFalse(waiting.findViewById(R.id.list_item_drayage_transporttask_info_endplaceouttime).isShown());
    }
}
