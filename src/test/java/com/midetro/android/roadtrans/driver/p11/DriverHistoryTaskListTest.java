package com.midetro.android.roadtrans.driver.p11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.drayage.DriverHistoryTaskListActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.core.Global;
import app.core.UserSession;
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

    static void task(String id, String state) {
        JsonObject o = new JsonObject();
        o.addProperty("transporttaskid", id);
        o.addProperty("truckno", Global.getSettings().getTruckNo());
        o.addProperty("driverid", UserSession.getContact());
        o.addProperty("taskstate", state);
        o.addProperty("roundtrip", "0");
        o.addProperty("ctnquantity", "1");
        o.addProperty("ctnno1", "CTNU1234567");
        o.addProperty("startplacename", "东港");
        o.addProperty("endplacename", "西港");
        o.addProperty("addtime", "2024-05-01 08:00:00");
        o.addProperty("driverchecktime", "2024-05-01 08:10:00");
        tasks().insert(o, "DRIVER4");
    }

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @After
    public void logout() {
        tasks().records.clear();
        AppTestSupport.logout();
    }

    @Test
    public void driverCompletesATaskUnderWay() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        task("T1", "9");
        task("T2", "5");
        DriverHistoryTaskListActivity activity = Robolectric.buildActivity(DriverHistoryTaskListActivity.class,
                new Intent(AppTestSupport.app(), DriverHistoryTaskListActivity.class)).create().start().resume().get();
        AppTestSupport.idleUntil("tasks", () -> activity.taskAdapter.getData().size() == 2);

        RecyclerView rv = activity.recyclerView;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder row = rv.findViewHolderForAdapterPosition(0);
        assertNotNull(row);
        assertEquals("T2", activity.taskAdapter.getData().get(0).getTransportTaskId());
        row.itemView.findViewById(R.id.list_item_drayage_transporttask_complete_but).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        AppTestSupport.idleUntil("completed", () -> "9".equals(tasks().find("T2").get("taskstate")));
        AppTestSupport.idleUntil("reloaded", () -> activity.taskAdapter.getData().size() == 2
                && "9".equals(activity.taskAdapter.getData().get(0).getTaskState()));
        assertEquals("已完成任务!", ShadowToast.getTextOfLatestToast());
    }
}
