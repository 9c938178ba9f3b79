package com.midetro.android.roadtrans.driver.p11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.dispatch.DispatcherDispatchClaimActivity;
import com.midetro.android.roadtrans.driver.activity.drayage.BulkTransportTaskActivity;
import com.midetro.android.roadtrans.driver.activity.drayage.BulkTransportTaskDetailActivity;
import com.midetro.android.roadtrans.driver.activity.drayage.DriverHistoryTaskListActivity;
import com.midetro.android.roadtrans.driver.activity.drayage.DuanDaoClockIn;
import com.midetro.android.roadtrans.driver.activity.drayage.MyTaskDetailinfoActivity;
import com.midetro.android.roadtrans.driver.databinding.ActivityDrayageDrivertaskInfoDetailBindingImpl;
import com.midetro.android.roadtrans.driver.fragment.drayage.CarriertaskFragment;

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
 * Drayage screens joined with the start chain or opened from other drayage screens: the bulk
 * transport list (MainFragment menu) with its detail, the task detail (DriverHistoryTaskListActivity),
 * the clock-in screen (DrayageMainMenuActivity) and the carrier task fragment (no host in the tree).
 */
@RunWith(RobolectricTestRunner.class)
public class DrayageScreensTest {

    static Store.Collection coll(String name) {
        return AppTestSupport.server().store.coll(name);
    }

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @After
    public void logout() {
        for (String name : new String[]{"bulk_transport", "bulk_cargo", "bulk_deal", "drayage_truckpool",
                "drayage_transporttask", "drayage_carriertask"}) {
            coll(name).records.clear();
        }
        Global.getSettings().truckNo = null;
        AppTestSupport.logout();
    }

    static RecyclerView.ViewHolder row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder row = rv.findViewHolderForAdapterPosition(position);
        assertNotNull(row);
        return row;
    }

    static void bulk(String id, String carrier, String chkcode, String pallet) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("code_carrier", carrier);
        o.addProperty("pallent_chkcode", chkcode);
        o.addProperty("startconsign", "100" + id);
        o.addProperty("pallet_id", pallet);
        o.addProperty("cargo", "钢材");
        coll("bulk_transport").insert(o, "CARRIER5");
    }

    @Test
    public void bulkTaskRowOpensDetailWhosePalletDealLeadsToTheClaimScreen() {
        AppTestSupport.startLoggedIn("CARRIER5", "123456");
        bulk("1", UserSession.getUserId(), "CHK001", "7");
        bulk("2", "OTHERCOMP", "CHK002", "8");
        JsonObject cargo = new JsonObject();
        cargo.addProperty("pallent_chkcode", "CHK001");
        cargo.addProperty("wtno", "1001");
        cargo.addProperty("amount", 5);
        coll("bulk_cargo").insert(cargo, "CARRIER5");

        BulkTransportTaskActivity list = Robolectric.buildActivity(BulkTransportTaskActivity.class,
                new Intent(AppTestSupport.app(), BulkTransportTaskActivity.class)).create().start().resume().get();
        AppTestSupport.idleUntil("bulk tasks", () -> list.adapter.getData().size() == 1);
        row(list.recyclerView, 0).itemView.performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals("CHK001", open.getStringExtra("checkcode"));
        assertEquals("1001", open.getStringExtra("wtno"));
        assertEquals("1", open.getStringExtra("bulkid"));

        BulkTransportTaskDetailActivity detail = Robolectric.buildActivity(BulkTransportTaskDetailActivity.class, open)
                .create().start().resume().get();
        AppTestSupport.idleUntil("detail", () -> detail.binding.getTaskInfo() != null && detail.binding.mCargoItem != null);
        assertEquals("钢材", detail.binding.getTaskInfo().getCargo());
        assertEquals(5, detail.binding.mCargoItem.amount);

        detail.fulfilButton.performClick();
        AppTestSupport.idleUntil("deal dialog", () -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        assertEquals("7", coll("bulk_deal").records.get(0).get("pallet_id"));
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent claim = shadowOf(detail).getNextStartedActivity();
        assertEquals(DispatcherDispatchClaimActivity.class.getName(), claim.getComponent().getClassName());
        assertEquals("CHK001", claim.getStringExtra("tradeid_tag"));
        assertTrue(detail.isFinishing());
    }

    /** The detail's trade handler (TradeDisplayHelper; no layout in the tree calls it): complete, then trade and claim. */
    @Test
    public void bulkRecordIsCompletedAndAnUntradedOneIsTradedForTheClaim() {
        AppTestSupport.startLoggedIn("CARRIER5", "123456");
        bulk("1", UserSession.getUserId(), "CHK001", "7");
        coll("bulk_transport").find("1").data.addProperty("dealtype", "0");
        Intent open = new Intent(AppTestSupport.app(), BulkTransportTaskDetailActivity.class)
                .putExtra("checkcode", "CHK001").putExtra("wtno", "1001").putExtra("bulkid", "1");
        BulkTransportTaskDetailActivity detail = Robolectric.buildActivity(BulkTransportTaskDetailActivity.class, open)
                .create().start().resume().get();
        AppTestSupport.idleUntil("detail", () -> detail.binding.getTaskInfo() != null);

        detail.viewModel.completeTrade("1");
        AppTestSupport.idleUntil("completed", () -> "已完结".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", coll("bulk_transport").find("1").get("mark_compelete"));

        detail.viewModel.confirmDispatchClaim("CHK001", detail.binding.getTaskInfo(), 7);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.idleUntil("claim", () -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent claim = shadowOf(detail).getNextStartedActivity();
        assertEquals(DispatcherDispatchClaimActivity.class.getName(), claim.getComponent().getClassName());
        assertEquals(coll("bulk_deal").records.get(0).get("deal_id"), claim.getStringExtra("tradeid_tag"));
        assertEquals("7", coll("bulk_deal").records.get(0).get("pallet_id"));
    }

    @Test
    public void taskDetailShowsTheTappedTaskAndItsButtonCloses() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        DriverHistoryTaskListTest.task("T1", "5");
        DriverHistoryTaskListActivity list = Robolectric.buildActivity(DriverHistoryTaskListActivity.class,
                new Intent(AppTestSupport.app(), DriverHistoryTaskListActivity.class)).create().start().resume().get();
        AppTestSupport.idleUntil("tasks", () -> list.taskAdapter.getData().size() == 1);
        row(list.recyclerView, 0).itemView.findViewById(R.id.list_item_drayage_transporttask_info_detail_but).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(MyTaskDetailinfoActivity.class.getName(), open.getComponent().getClassName());

        MyTaskDetailinfoActivity detail = Robolectric.buildActivity(MyTaskDetailinfoActivity.class, open)
                .create().start().resume().get();
        ActivityDrayageDrivertaskInfoDetailBindingImpl binding = (ActivityDrayageDrivertaskInfoDetailBindingImpl) detail.binding;
        binding.executePendingBindings();
        assertEquals("东港", binding.mboundView5.getText().toString());
        assertEquals("西港", binding.mboundView6.getText().toString());
        assertEquals("1个", binding.mboundView13.getText().toString());
        assertEquals("重箱", binding.mboundView10.getText().toString());
        binding.mboundView22.performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void driverWithAnUnconfirmedTaskClocksOutAfterTheDialogAndTheTaskIsRevoked() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        Global.getSettings().truckNo = "苏G12345";
        JsonObject truck = new JsonObject();
        truck.addProperty("ddtruchid", 3);
        truck.addProperty("truckno", "苏G12345");
        truck.addProperty("truckstate", "2");
        coll("drayage_truckpool").insert(truck, "DRIVER4");
        DriverHistoryTaskListTest.task("T1", "2");

        DuanDaoClockIn activity = Robolectric.buildActivity(DuanDaoClockIn.class,
                new Intent(AppTestSupport.app(), DuanDaoClockIn.class)).create().start().resume().get();
        AppTestSupport.idleUntil("online state", () -> "已上线".equals(activity.driverNowState.getText().toString())
                && "正常".equals(activity.driverStateText.getText().toString()));
        assertFalse(activity.clockInButton.isEnabled());

        activity.clockOutButton.performClick();
        AppTestSupport.idleUntil("unconfirmed dialog", () -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.idleUntil("offline state", () -> "已下线".equals(activity.driverNowState.getText().toString()));
        assertEquals("1", coll("drayage_truckpool").records.get(0).get("truckstate"));
        assertTrue(coll("drayage_transporttask").records.isEmpty());
        assertTrue(activity.clockInButton.isEnabled());
        assertFalse(activity.clockOutButton.isEnabled());
    }

    @Test
    public void carrierTaskFragmentListsTheCompanysTasksAndSearchesByWaybill() {
        AppTestSupport.startLoggedIn("CARRIER5", "123456");
        CarrierTaskTest.task("1", UserSession.getUserId(), "WT1001");
        CarrierTaskTest.task("2", UserSession.getUserId(), "WT2002");
        CarrierTaskTest.task("3", "OTHERCOMP", "WT3003");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CarriertaskFragment fragment = new CarriertaskFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        AppTestSupport.idleUntil("carrier tasks", () -> fragment.taskAdapter != null && fragment.taskAdapter.getData().size() == 2);

        ((TextView) fragment.getView().findViewById(R.id.activity_carriertask_wtno_edit)).setText("2002");
        fragment.getView().findViewById(R.id.activity_carriertask_search_but).performClick();
        AppTestSupport.idleUntil("searched task", () -> fragment.taskAdapter.getData().size() == 1);
        assertEquals("WT2002", fragment.taskAdapter.getData().get(0).getWtno());
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
