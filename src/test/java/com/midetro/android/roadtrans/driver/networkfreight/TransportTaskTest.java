/*
 * Holds call, which the other test classes in this package use to send any ApiRequest, and job,
 * which finds the task entry for a shipping note. call sets a callback, executes the request with
 * the given arguments and idles until the answer arrives. It then asserts success and returns the
 * data. The test submits note YD3002 for truck 苏G30003 and then finds the resulting job order in
 * that truck's page. It renders the job order's row, fetches the order's detail, and checks that a
 * JobOrderQueryRequest leaves it out of the server's store.
 */
package com.midetro.android.roadtrans.driver.networkfreight;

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

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.network.request.JobOrderDetailRequest;
import app.network.request.JobOrderQueryRequest;
import app.network.request.ShippingNoteSubmitRequest;
import app.network.request.TruckPageRequest;
import app.transport.joborder.JobOrderHolder;
import app.transport.joborder.ShipmentEntry;
import app.transport.joborder.VehicleJobOrder;

/**
 * The data path of the job orders: the app's own requests, in the order and with the arguments
 * their screens send (the deal-code claim and the task list run in FreightScreensTest).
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

    /**
     * Success, message and data are stored together in one array, so the wait only ends once all
     * three are there. The server's message becomes the assertion's text when success is false.
     * The raw cast lets the varargs reach execute, and the data comes back through an unchecked
     * cast to R.
     */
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

    /**
     * Looks at neighbouring pairs and returns the type-1 entry directly followed by a type-2 entry
     * that carries the note number. For example, [type 1 A, type 2 YD3002] gives A. The bound size
     * minus one keeps i + 1 in range. An empty list, a one-entry list or no match ends in an
     * AssertionError.
     */
    static ShipmentEntry job(List<ShipmentEntry> entries, String noteNumber) {
        for (int i = 0; i < entries.size() - 1; i++) {
            if (entries.get(i).getType() == 1 && entries.get(i + 1).getType() == 2
                    && noteNumber.equals(entries.get(i + 1).getDetail().getShippingNoteNumber())) {
                return entries.get(i);
            }
        }
        throw new AssertionError("no task for " + noteNumber);
    }

    @Test
    public void dispatchedJobOrderIsListedDetailedAndDeleted() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The last argument, "18", is the weight that the row later shows as "18 吨".
        call(new ShippingNoteSubmitRequest(), "YD3002", "320700199001011234", "苏G30003", "3", "0", null, null, "18");

        VehicleJobOrder order = null;
        // If several job orders on the page link to YD3002, the last one seen is kept.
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
        // The freshly assigned order reads 已指派, shows its planned weight with the unit, and shows
        // its delete button.
        assertEquals("已指派", ((TextView) row.findViewById(R.id.list_item_wccy_job_order_info_state_textView)).getText().toString());
        assertEquals("18 吨", ((TextView) row.findViewById(R.id.list_item_wccy_job_order_info_plan_weight_textView)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.list_item_wccy_job_order_info_delete_button).getVisibility());

        JobOrderHolder detail = call(new JobOrderDetailRequest(), order.getJobOrderNumber());
        assertEquals(order.getJobOrderNumber(), detail.getVehicleJobOrder().getJobOrderNumber());
        assertEquals("YD3002", detail.getShippingNotes().get(0).getShippingNoteNumber());

        // After this request succeeds, the store no longer holds the job order.
        call(new JobOrderQueryRequest(), order.getJobOrderNumber());
        assertNull(AppTestSupport.server().store.coll("wccyJobOrders").find(order.getJobOrderNumber()));
    }
}
