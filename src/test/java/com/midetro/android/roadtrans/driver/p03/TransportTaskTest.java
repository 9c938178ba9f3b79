package com.midetro.android.roadtrans.driver.p03;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.wccy.JobOrderRecyclerAdapter;
import com.midetro.android.roadtrans.driver.adapter.wccy.TransportRecyclerAdapter;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.core.UserSession;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.network.request.DalRequest;
import app.network.request.JobOrderDetailRequest;
import app.network.request.JobOrderQueryRequest;
import app.network.request.JobOrderNumberRequest;
import app.network.request.ShippingNoteSubmitRequest;
import app.network.request.TruckPageRequest;
import app.network.request.TruckQueryRequest;
import app.transport.joborder.JobOrderHolder;
import app.transport.joborder.ShipmentEntry;
import app.transport.joborder.ShippingNote;
import app.transport.joborder.VehicleJobOrder;

/**
 * The data path of the deal-code claim and the transport task list (DealnoClaimActivity and
 * TransportListActivity wait on other parts): the app's own requests, in the order and with the
 * arguments those screens send, and the list rows drawn by the task list's adapter.
 */
@RunWith(RobolectricTestRunner.class)
public class TransportTaskTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @After
    public void logout() {
        AppTestSupport.logout();
    }

    static <P, R> R call(ApiRequest<R> request, P... args) {
        AtomicReference<Object[]> answer = new AtomicReference<>();
        request.setCallback(new DataCallback<R>() {
            @Override
            public void onResult(boolean success, String message, R data) {
                answer.set(new Object[]{success, message, data});
            }
        });
        ((ApiRequest) request).execute(args);
        AppTestSupport.idleUntil("answer", () -> answer.get() != null);
        assertTrue(String.valueOf(answer.get()[1]), (Boolean) answer.get()[0]);
        return (R) answer.get()[2];
    }

    static List<ShipmentEntry> tasks() {
        return call(new TruckQueryRequest(), "1", "10", UserSession.getAccount(), null, "0");
    }

    static ShipmentEntry job(List<ShipmentEntry> entries, String noteNumber) {
        for (int i = 0; i < entries.size() - 1; i++) {
            if (entries.get(i).getType() == 1 && entries.get(i + 1).getType() == 2
                    && noteNumber.equals(entries.get(i + 1).getDetail().getShippingNoteNumber())) {
                return entries.get(i);
            }
        }
        throw new AssertionError("no task for " + noteNumber);
    }

    /** The job-order row drawn for the entry, as the task list shows it. */
    static View row(Activity activity, ShipmentEntry entry) {
        List<ShipmentEntry> one = new ArrayList<>();
        one.add(entry);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new TransportRecyclerAdapter(activity, one));
        GrabOrderTest.layout(list);
        return list.getChildAt(0);
    }

    @Test
    public void claimedBulkNoteBecomesATaskThatTheDriverTakes() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        ShippingNote claim = call(new DalRequest(), "JY3004");
        assertEquals("YD3004", claim.getShippingNoteNumber());
        call(new ShippingNoteSubmitRequest(), claim.getShippingNoteNumber(), UserSession.getCity(),
                UserSession.getAccount(), claim.getShippingNoteStatusCode(), claim.getSourceGoodsInfo().getCode(),
                null, null, "30");

        ShipmentEntry task = job(tasks(), "YD3004");
        assertNotNull(task.getNoteInfo().getJobOrderNumber());
        assertEquals("30", task.getNoteInfo().getPlanWeight());
        View row = row(activity, task);
        assertEquals("30 吨", ((TextView) row.findViewById(
                R.id.list_item_wccy_transport_job_order_plan_weight_textView)).getText().toString());
        assertEquals("钢卷", ((TextView) row.findViewById(
                R.id.list_item_wccy_transport_job_order_cargo_name_textView)).getText().toString());
        // a bulk task not yet taken offers "receive" only
        assertEquals(View.VISIBLE, row.findViewById(R.id.list_item_wccy_transport_job_order_receive_button).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.list_item_wccy_transport_job_order_departure_confirm_button).getVisibility());

        call(new JobOrderNumberRequest(), task.getNoteInfo().getJobOrderNumber(), "2026-12-16 08:00:00");
        View taken = row(activity, job(tasks(), "YD3004"));
        assertEquals(View.GONE, taken.findViewById(R.id.list_item_wccy_transport_job_order_receive_button).getVisibility());
        assertEquals(View.VISIBLE, taken.findViewById(R.id.list_item_wccy_transport_job_order_departure_confirm_button).getVisibility());
        assertEquals(View.VISIBLE, taken.findViewById(R.id.list_item_wccy_transport_job_order_delete_button).getVisibility());
    }

    @Test
    public void dispatchedJobOrderIsListedDetailedAndDeleted() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        call(new ShippingNoteSubmitRequest(), "YD3002", "320700199001011234", "苏G30003", "3", "0", null, null, "18");

        VehicleJobOrder order = null;
        for (VehicleJobOrder o : call(new TruckPageRequest(), "1", "10", "苏G30003", null, null)) {
            if ("YD3002".equals(o.getLinkInfo())) {
                order = o;
            }
        }
        assertNotNull(order);
        List<VehicleJobOrder> one = new ArrayList<>();
        one.add(order);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new JobOrderRecyclerAdapter(R.layout.list_item_wccy_job_order_info, one));
        GrabOrderTest.layout(list);
        View row = list.getChildAt(0);
        assertEquals("已指派", ((TextView) row.findViewById(R.id.list_item_wccy_job_order_info_state_textView)).getText().toString());
        assertEquals("18 吨", ((TextView) row.findViewById(R.id.list_item_wccy_job_order_info_plan_weight_textView)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.list_item_wccy_job_order_info_delete_button).getVisibility());

        JobOrderHolder detail = call(new JobOrderDetailRequest(), order.getJobOrderNumber());
        assertEquals(order.getJobOrderNumber(), detail.getVehicleJobOrder().getJobOrderNumber());
        assertEquals("YD3002", detail.getShippingNotes().get(0).getShippingNoteNumber());

        call(new JobOrderQueryRequest(), order.getJobOrderNumber());
        assertNull(AppTestSupport.server().store.coll("wccyJobOrders").find(order.getJobOrderNumber()));
    }
}
