package com.midetro.android.roadtrans.driver.dispatchdeclare;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.declare.DeclareDetailActivity;
import com.midetro.android.roadtrans.driver.activity.declare.TaskDeclareEditActivity;
import com.midetro.android.roadtrans.driver.holder.declare.DeclareTaskEditViewHolder;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.dispatch.task.TransportTask;
import app.notify.DriverApplication;
import app.notify.ProgressHelper;
import server.Store;

/**
 * TaskDeclareEditActivity (from ArrivalDeclareEditActivity, which leaves the tasks under
 * "declare_task_tag" and the type under "type_tag"): the form loads each task's entrust balance
 * from the server and checks the weights before submitting.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskDeclareEditTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @After
    public void logout() {
        // the screen marks the app busy in onCreate (cleared by a submit's answer); no submit here
        ProgressHelper.setBusy(false);
        AppTestSupport.logout();
    }

    static TaskDeclareEditActivity open(TransportTask task) {
        DriverApplication app = AppTestSupport.startLoggedIn("DRIVER4", "123456");
        List<TransportTask> tasks = new ArrayList<>();
        tasks.add(task);
        app.putParam("declare_task_tag", tasks);
        app.putParam("type_tag", "1");
        return Robolectric.buildActivity(TaskDeclareEditActivity.class,
                new Intent(app, TaskDeclareEditActivity.class)).setup().get();
    }

    static TransportTask task(String zyPlace, String weight) {
        TransportTask task = new TransportTask();
        task.setTruckNo("苏G12345");
        task.setNbwtNo("W1");
        task.setZyPlace(zyPlace);
        task.setWeight(weight);
        return task;
    }

    @Test
    public void emptyWeightIsRefused() {
        TaskDeclareEditActivity activity = open(task("1", null));
        assertEquals("苏G12345", activity.truckNoTextView.getText().toString());
        // unknown entrust: not cleared, so no limit (-1)
        AppTestSupport.idleUntil("balance", () -> activity.adapter.getItems().get(0).getAllowWeight() == -1);
        activity.findViewById(R.id.activity_declare_task_confirm_textView).performClick();
        assertEquals("预装重量不能为空！", ShadowToast.getTextOfLatestToast());
    }

    /** Tasks set again over the shown one replace its row: the list lays out the new first row. */
    @Test
    public void tasksSetAgainReplaceTheShownRows() {
        TaskDeclareEditActivity activity = open(task("1", "5"));
        AppTestSupport.idleUntil("balance", () -> activity.adapter.getItems().get(0).getAllowWeight() == -1);
        List<TransportTask> tasks = new ArrayList<>();
        tasks.add(task("1", "6"));
        tasks.add(task("1", "7"));
        activity.adapter.setItems(tasks);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.activity_declare_task_edit_recyclerView);
        TextView weight = list.getChildAt(0).findViewById(R.id.list_item_declare_task_edit_weight_edittext);
        assertEquals("6", weight.getText().toString());
        // the confirm company picked on a row (C0003, after the placeholder) stays when it is bound again
        AppTestSupport.idleUntil("companies", () -> activity.pendingRequests.get() == 0);
        ((DeclareTaskEditViewHolder) list.findViewHolderForAdapterPosition(0)).confirmCompanySpinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        activity.adapter.notifyItemChanged(0);
        DeclareListTest.layout(list);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("C0003", tasks.get(0).getConfirmCompany());
    }

    /** The seed's entrust NB8102 (JY8102): 30 t, of which its three declarations hold 20. */
    @Test
    public void weightAboveTheEntrustBalanceIsRefused() {
        TransportTask task = task("39", "15");
        task.setNbwtNo("NB8102");
        TaskDeclareEditActivity activity = open(task);
        AppTestSupport.idleUntil("balance", () -> activity.adapter.getItems().get(0).getAllowWeight() == 10);
        activity.findViewById(R.id.activity_declare_task_confirm_textView).performClick();
        assertEquals("预装重量不能大于委托的剩余吨数10.0！", ShadowToast.getTextOfLatestToast());
    }

    /** A complete task within the balance is sent; the server keeps it and the screen closes on the dialog. */
    @Test
    public void aCompleteTaskIsSubmittedAndKept() {
        // place 2200 (a special-vehicle place) needs no confirming company
        TransportTask task = task("2200", "15");
        task.setStartAddress("江苏省-连云港市-连云区");
        task.setStarUser("0");
        task.setWhereabouts("1");
        task.setArriveTime("2026-12-20 10:00");
        TaskDeclareEditActivity activity = open(task);
        AppTestSupport.idleUntil("balance", () -> activity.adapter.getItems().get(0).getAllowWeight() == -1);
        activity.findViewById(R.id.activity_declare_task_confirm_textView).performClick();
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        Store.Collection declares = AppTestSupport.server().store.coll("ystask_declare");
        AppTestSupport.idleUntil("saved", () -> declares.records.stream().anyMatch(r -> "W1".equals(r.get("nbwtno"))));
        Store.Rec rec = declares.records.get(0);
        assertEquals("苏G12345", rec.get("truck_no"));
        assertEquals("15", rec.get("weight"));
        assertEquals("DRIVER4", rec.owner);
        // its detail (as TaskDeclareListActivity's row opens it) lists its 申报 step
        DeclareDetailActivity detail = Robolectric.buildActivity(DeclareDetailActivity.class,
                new Intent(activity, DeclareDetailActivity.class).putExtra("id_tag", Integer.parseInt(rec.get("id")))).setup().get();
        AppTestSupport.idleUntil("flow", () -> detail.flowAdapter != null);
        assertEquals(1, detail.flowAdapter.getItemCount());
    }
}
