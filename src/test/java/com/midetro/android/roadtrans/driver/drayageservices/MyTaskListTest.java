/*
 * Drives the drayage driver's task flow under Robolectric against the test server: the login sets
 * the truck number in Global settings, a MainFragment in a bare AppCompatActivity supplies the
 * menu grid, and each next screen is built from the intent the previous one queued. State is
 * shared across steps and tests: the Global settings, the server's task records read through
 * DriverHistoryTaskListTest.tasks(), and the time zone swapped in before the test, so the
 * after-hook resets all three. Order matters: certification comes before clock-in, and the list's
 * rows change as earlier steps confirm or complete tasks.
 */
package com.midetro.android.roadtrans.driver.drayageservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.drayage.DuanDaoClockIn;
import com.midetro.android.roadtrans.driver.activity.drayage.MyTaskListActivity;
import com.midetro.android.roadtrans.driver.activity.port.PortOrderEditActivity;
import com.midetro.android.roadtrans.driver.activity.user.LoginActivity;
import com.midetro.android.roadtrans.driver.activity.wccy.DriverCertificationActivity;
import com.midetro.android.roadtrans.driver.fragment.common.MainFragment;
import com.midetro.android.roadtrans.driver.portbooking.PortTestBase;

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
 * The drayage driver (seed account 苏G60011, whose login is its truck) from the login screen and the
 * hub: 今日打卡 finds the truck and, after the certification, shows its state; 我的任务 lists the
 * truck's seed tasks, where the driver confirms the dispatched one, completes the one confirmed
 * long ago and filters them by place and state.
 */
@RunWith(RobolectricTestRunner.class)
public class MyTaskListTest {

    @BeforeClass
    public static void startServer() {
        // Started before any activity is built, so the screens' requests find the seeded accounts
        // and tasks.
        AppTestSupport.server();
    }

    /**
     * Time zone in force before the test, kept so the after-hook can put it back.
     */
    TimeZone zone;

    /** 完成 shows only away from the seeded check time of T6012 (see DriverHistoryTaskListTest). */
    @Before
    public void farFromTheCheckTime() {
        zone = DriverHistoryTaskListTest.awayFromTheCheckTime();
    }

    @After
    public void logout() {
        // Clears the truck number the login stored in the shared settings, so a following test
        // starts with no truck.
        Global.getSettings().truckNo = null;
        AppTestSupport.logout();
        DriverHistoryTaskListTest.setZone(zone);
    }

    /**
     * Checks that the queued intent names the expected class, so a wrong navigation fails here
     * rather than as a cast or lookup error later, then builds and sets up the activity from it.
     */
    static <A extends android.app.Activity> A open(Class<A> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void driverLoggedInWithItsTruckClocksInScreenAndConfirmsADispatchedTask() {
        // Waits for the app's startup to report ready before the login screen sends its request.
        AppTestSupport.idleUntil("application start", AppTestSupport.app()::isReady);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_content_layout_user_name_editText)).setText("苏G60011");
        ((EditText) login.findViewById(R.id.login_content_layout_password_editText)).setText("123456");
        login.findViewById(R.id.login_content_layout_login_button).performClick();
        // A successful login is detected by the login screen queuing its next activity; that
        // screen is not built, as the menu is hosted directly below.
        AppTestSupport.idleUntil("main", () -> shadowOf(login).peekNextStartedActivity() != null);
        // The started-activity queue is shared, so it is emptied here; otherwise the host's next
        // started activity below would be the screen the login opened, not the certification
        // screen.
        shadowOf(login).clearNextStartedActivities();
        assertEquals("苏G60011", Global.getSettings().getTruckNo());

        // commitNow attaches the fragment synchronously, so its views exist when the wait below
        // starts.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MainFragment main = new MainFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, main).commitNow();
        // The grid gets its adapter once the driver menu has loaded, which is the point at which
        // it can be clicked.
        AppTestSupport.idleUntil("driver menu", () -> main.gridView.getAdapter() != null);
        assertEquals("苏G60011", main.vehicleInfo.getTruckNo());

        // 今日打卡: the truck is found; the driver is certified first, then the clock-in screen opens
        main.gridView.performItemClick(null, 12, 12);
        DriverCertificationActivity cert = open(DriverCertificationActivity.class, shadowOf(host).getNextStartedActivity());
        cert.views.identityNumberInput.setText("320703199002021239");
        // Entering the identity number makes the screen look up the driver; the name field filling
        // with the seed driver's name shows the lookup answered.
        AppTestSupport.idleUntil("driver", () -> "钱进".equals(cert.views.driverNameInput.getText().toString()));
        cert.views.qualificationInput.setText("QC6011");
        cert.views.genderSpinner.setSelection(1);
        cert.views.confirmButton.performClick();
        // The certification screen finishes on success and queues the clock-in screen, which is
        // read from its own shadow next.
        AppTestSupport.idleUntil("certified", cert::isFinishing);
        DuanDaoClockIn clock = open(DuanDaoClockIn.class, shadowOf(cert).getNextStartedActivity());
        // The clock-in screen loads the truck's state asynchronously, so the test polls for the
        // seed's 已下线.
        AppTestSupport.idleUntil("truck state", () -> "已下线".equals(clock.driverNowState.getText().toString()));

        // 我的任务 (certified now): the truck's tasks (seed: T6011 waiting for the driver, T6012
        // confirmed); 知晓 confirms the dispatched one
        main.gridView.performItemClick(null, 13, 13);
        MyTaskListActivity list = open(MyTaskListActivity.class, shadowOf(host).getNextStartedActivity());
        // Both seed tasks must arrive before any row is read.
        AppTestSupport.idleUntil("tasks", () -> list.adapter.getData().size() == 2);
        TextView state = DrayageScreensTest.row(list.recyclerView, 0).itemView
                .findViewById(R.id.list_item_drayage_transporttask_info_taskstate);
        assertEquals("已派车-等待司机确认", state.getText().toString());
        DrayageScreensTest.row(list.recyclerView, 0).itemView
                .findViewById(R.id.list_item_drayage_transporttask_info_know_but).performClick();
        // The size check makes sure both tasks are loaded again after the confirm before row 0's
        // state code, now 3, is read.
        AppTestSupport.idleUntil("confirmed", () -> list.adapter.getData().size() == 2
                && "3".equals(list.adapter.getData().get(0).getTaskState()));
        // The server record shows that the confirmation wrote the driver's id, name and check time
        // onto T6011.
        Store.Rec rec = DriverHistoryTaskListTest.tasks().find("T6011");
        assertEquals("D6011", rec.get("driverid"));
        assertEquals("钱进", rec.get("drivername"));
        assertNotNull(rec.get("driverchecktime"));
        // Runs pending main-looper work so the row is rebound; the row's view is then looked up
        // again rather than reusing the earlier reference.
        shadowOf(Looper.getMainLooper()).idle();
        state = DrayageScreensTest.row(list.recyclerView, 0).itemView
                .findViewById(R.id.list_item_drayage_transporttask_info_taskstate);
        assertEquals("等待运输中", state.getText().toString());

        // 预约起始地: no booking of the task yet, so the port booking opens for its start place
        // (the started-activity queue is shared by all screens: empty it first)
        shadowOf(list).clearNextStartedActivities();
        DrayageScreensTest.row(list.recyclerView, 0).itemView
                .findViewById(R.id.list_item_drayage_transporttask_info_jgyystart_but).performClick();
        // The start is awaited rather than read at once, as it may be queued only after looper
        // work.
        AppTestSupport.idleUntil("booking", () -> shadowOf(list).peekNextStartedActivity() != null);
        Intent booking = shadowOf(list).getNextStartedActivity();
        assertEquals(PortOrderEditActivity.class.getName(), booking.getComponent().getClassName());
        assertEquals("S", booking.getStringExtra("type"));

        // 完成 on the task confirmed long ago, then 完成并接取新任务
        DrayageScreensTest.row(list.recyclerView, 1).itemView
                .findViewById(R.id.list_item_drayage_transporttask_complete_but).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // The server's record of T6012 is polled until its state code is 9, the state the list
        // later shows as 已完成.
        AppTestSupport.idleUntil("completed", () -> "9".equals(DriverHistoryTaskListTest.tasks().find("T6012").get("taskstate")));
        // The list must then reload with row 1 carrying state 9; the size check ensures both tasks
        // are present before row 1 is read.
        AppTestSupport.idleUntil("reloaded", () -> list.adapter.getData().size() == 2
                && "9".equals(list.adapter.getData().get(1).getTaskState()));
        assertEquals("已完成任务!等待分配任务中", ShadowToast.getTextOfLatestToast());
        // Flushes the rebinding before row 1's views are read.
        shadowOf(Looper.getMainLooper()).idle();
        View row = DrayageScreensTest.row(list.recyclerView, 1).itemView;
        // A completed row hides its complete button.
        assertEquals(View.GONE, row.findViewById(R.id.list_item_drayage_transporttask_complete_but).getVisibility());
        // The row's end-place time shows the endtime that the completion wrote onto the server
        // record.
        assertEquals(DriverHistoryTaskListTest.tasks().find("T6012").get("endtime"), ((TextView) row
                .findViewById(R.id.list_item_drayage_transporttask_info_endplaceouttime)).getText().toString());
        assertEquals("已完成", ((TextView) row.findViewById(R.id.list_item_drayage_transporttask_info_taskstate)).getText().toString());

        // the filter (menus: 不限, then the places and the states 待确认, 已确认，等待运输中, 已完成):
        // 徐圩码头 and 已完成 leave the task just completed, 新东方码头 none; the form opens from 展开
        assertEquals(list.getString(R.string.show), list.stopText.getText().toString());
        // Tapping the toggle expands the form; headLayout being shown confirms this.
        AppTestSupport.tapWord(list.stopText);
        assertTrue(list.headLayout.isShown());
        list.startPlaceText.performClick();
        // Index 0 of the place menu is 不限, so index 3 is 徐圩码头.
        PortTestBase.pickPopupItem(3);
        list.taskStateText.performClick();
        // In 不限, 待确认, 已确认，等待运输中, 已完成, index 3 is 已完成, which the label check confirms.
        PortTestBase.pickPopupItem(3);
        assertEquals("已完成", list.taskStateText.getText().toString());
        list.searchButton.performClick();
        // The search refreshes the list; the refresh indicator turning off marks that the answer
        // has arrived.
        AppTestSupport.idleUntil("filtered", () -> !list.swipeRefreshLayout.isRefreshing());
        // 已完成 maps to state code 9, the same code the completion wrote.
        assertEquals("9", list.taskState);
        assertEquals(1, list.adapter.getData().size());
        assertEquals("T6012", list.adapter.getData().get(0).getTransportTaskId());
        list.startPlaceText.performClick();
        // Index 2 switches the place to 新东方码头, code XDF, with the state filter left as chosen.
        PortTestBase.pickPopupItem(2);
        list.searchButton.performClick();
        AppTestSupport.idleUntil("none", () -> !list.swipeRefreshLayout.isRefreshing());
        assertEquals("XDF", list.startPlace);
        // None of the truck's tasks both starts at XDF and is completed, so the list is empty.
        assertEquals(0, list.adapter.getData().size());
    }
}
