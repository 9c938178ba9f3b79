package com.midetro.android.roadtrans.driver.p08;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.declare.DeclareDetailActivity;
import com.midetro.android.roadtrans.driver.activity.declare.TaskDeclareListActivity;
import com.midetro.android.roadtrans.driver.databinding.ActivityDeclareDetailBindingImpl;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/** Screens whose layout binding was written for this part. */
@RunWith(RobolectricTestRunner.class)
public class BindingDetailsTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @After
    public void logout() {
        AppTestSupport.logout();
    }

    /**
     * DeclareDetailActivity, opened from a row of TaskDeclareListActivity (flag "1"): the
     * declaration's entrust, cargo, truck and driver above its flow steps.
     */
    @Test
    public void declarationDetailShowsTheTaskAndItsFlow() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        Store.Collection declares = AppTestSupport.server().store.coll("ystask_declare");
        declares.records.clear();
        declares.idField = "id";
        JsonObject task = new JsonObject();
        task.addProperty("id", "881");
        task.addProperty("truck_no", "苏G10001");
        task.addProperty("state", "00");
        task.addProperty("entrust_no", "WT881");
        task.addProperty("cargomark", "钢卷");
        task.addProperty("driver", "示例司机");
        JsonObject step = new JsonObject();
        step.addProperty("flow_name", "申报");
        step.addProperty("operator", "示例司机");
        JsonArray flow = new JsonArray();
        flow.add(step);
        task.add("taskFlowList", flow);
        declares.insert(task, "DRIVER4");

        Intent open = new Intent(AppTestSupport.app(), TaskDeclareListActivity.class);
        open.putExtra("flag_tag", "1");
        TaskDeclareListActivity list = Robolectric.buildActivity(TaskDeclareListActivity.class, open).setup().get();
        RecyclerView rows = list.findViewById(R.id.activity_declare_list_recyclerView);
        AppTestSupport.idleUntil("declarations", () -> rows.getAdapter().getItemCount() == 1);
        rows.measure(0, 0);
        rows.layout(0, 0, 720, 1200);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(881, intent.getIntExtra("id_tag", 0));

        DeclareDetailActivity detail = Robolectric.buildActivity(DeclareDetailActivity.class, intent).setup().get();
        AppTestSupport.idleUntil("detail", () -> detail.flowAdapter != null);
        ActivityDeclareDetailBindingImpl binding = (ActivityDeclareDetailBindingImpl) detail.binding;
        binding.executePendingBindings();
        assertEquals("WT881", binding.mboundView1.getText().toString());
        assertEquals("钢卷", binding.mboundView2.getText().toString());
        assertEquals("苏G10001", binding.mboundView3.getText().toString());
        assertEquals("示例司机", binding.mboundView4.getText().toString());
        assertEquals(1, detail.flowAdapter.getItemCount());
    }
}
