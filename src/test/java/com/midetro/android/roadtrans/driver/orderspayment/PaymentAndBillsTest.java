/*
 * Runs the driver app's order, payment, ticket and bill requests against a local test server under
 * Robolectric, then checks both the callback results and the records held in the server's store.
 * Each test logs in as DRIVER4 first and is logged out after, while the server is started once for
 * the class, so records written by one test, such as a paid order or a refund row, can still be
 * there in the next. The call helper turns an asynchronous request into a blocking one: it
 * captures the callback's three values and idles until they arrive. The last test goes from the
 * bill list screen into a bill's detail screen through the adapter's child-click listener.
 */
package com.midetro.android.roadtrans.driver.orderspayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.order.BillTicketDetailActivity;
import com.midetro.android.roadtrans.driver.activity.order.BillTicketListActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.api.ticket.InvoiceDetailListQuery;
import app.api.ticket.InvoiceOwnerList;
import app.api.ticket.InvoiceOwnerUpdate;
import app.api.ticket.OrderCreate;
import app.api.ticket.OrderSubmit;
import app.model.invoice.GoodsItem;
import app.model.invoice.SelectOption;
import app.core.UserSession;
import app.model.ticket.OrderDetail;
import app.request.card.CardOrderTypeRequest;
import app.api.ticket.OrderManageList;
import app.api.ticket.OrderReturnApply;
import app.model.invoice.Order;
import app.model.invoice.Bill;
import app.api.ticket.PaymentConfirm;
import app.model.invoice.OrderInfo;
import app.model.invoice.PayResponse;
import app.model.invoice.WxPayInfo;
import app.net.http.DataCallback;
import server.Store;
import server.endpoints.OrdersPaymentEndpoints;

/** Payment stays in force (unpaid until paid), and the ticket bill list (MainFragment menu) with a bill's detail. */
@RunWith(RobolectricTestRunner.class)
public class PaymentAndBillsTest {

    /**
     * Starts the test server once for the whole class, before any request is sent.
     */
    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    /**
     * Logging out after every test keeps one test's session out of the next; each test that needs
     * a session calls startLoggedIn again.
     */
    @After
    public void end() {
        AppTestSupport.logout();
    }

    /**
     * Registers a callback that stores success, message and data as a three-element array,
     * executes the request with the given params, then idles until the array is set; callers read
     * [0] as the success flag, [1] as the message and [2] as the data.
     */
    static <T> AtomicReference<Object[]> call(app.net.http.ApiRequest request, Object... params) {
        AtomicReference<Object[]> out = new AtomicReference<>();
        request.setCallback(new DataCallback<Object>() {
            @Override
            public void onResult(boolean success, String message, Object data) {
                out.set(new Object[]{success, message, data});
            }
        });
        request.execute(params);
        // Reading out right after execute would give null, because it is set only when the
        // callback runs; idling until it is non-null waits for the answer.
        AppTestSupport.idleUntil("answer", () -> out.get() != null);
        return out;
    }

    @Test
    public void anOrderStaysUnpaidUntilThePaymentIsMade() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        OrderInfo info = new OrderInfo();
        info.setChannel("WX");
        info.setClientType("ANDROID");
        // Creates a WeChat ("WX") payment of 8000 for order DD202612010002; the returned data is a
        // PayResponse whose data string is JSON for WxPayInfo.
        Object[] created = call(new OrderCreate(), "127.0.0.1", "DD202612010002", 8000, info, "2").get();
        assertTrue((Boolean) created[0]);
        PayResponse response = (PayResponse) created[2];
        assertEquals("0000", response.getCode());
        // The pay info's order id, not the app's order number, is what the confirmation calls
        // below use.
        WxPayInfo wx = new Gson().fromJson(response.getData(), WxPayInfo.class);

        // Before markPaid the confirmation fails and carries the message 未支付, the unpaid answer
        // this test expects.
        Object[] unpaid = call(new PaymentConfirm(), wx.getOrderId(), "2").get();
        assertFalse((Boolean) unpaid[0]);
        assertEquals("未支付", unpaid[1]);

        Store store = AppTestSupport.server().store;
        // markPaid changes the server's store directly, so the order counts as paid without any
        // real payment and the next confirmation succeeds.
        OrdersPaymentEndpoints.markPaid(store, wx.getOrderId());
        Object[] paid = call(new PaymentConfirm(), wx.getOrderId(), "2").get();
        assertTrue((Boolean) paid[0]);
        // After payment the app's order record reads orderstate "1".
        assertEquals("1", store.coll("orders").find("DD202612010002").get("orderstate"));
    }

    /** A submitted order is saved unpaid with its goods as ticket rows, whose invoice owner can be changed. */
    @SuppressWarnings("unchecked")
    @Test
    public void submittedOrderIsUnpaidAndItsTicketsTakeAnInvoiceOwner() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        Order order = new Order();
        order.setOrderFrom("APP");
        GoodsItem goods = new GoodsItem();
        goods.setId("YW-77");
        goods.setTitle("港区服务费");
        goods.setPrice(new BigDecimal("35.00"));
        // Submits one goods line priced 35.00 for user P0001; the result's data is the saved
        // Order, and its id is used to find the ticket rows.
        Object[] saved = call(new OrderSubmit(), order, Arrays.asList(goods), "3", "P0001", "2").get();
        assertTrue((Boolean) saved[0]);
        String orderId = ((Order) saved[2]).getOrderId();
        // The order-type lookup for goods YW-77 with "GTK" answers "1" as its data.
        assertEquals("1", call(new CardOrderTypeRequest(), "YW-77", "GTK").get()[2]);

        // Page 1, size 10, filtered only by the new order id; the single goods item gives exactly
        // one ticket row.
        Object[] tickets = call(new InvoiceDetailListQuery(), "1", "10", "", orderId, "", "", "").get();
        List<OrderDetail> rows = (List<OrderDetail>) tickets[2];
        assertEquals(1, rows.size());
        // DRIVER4 is alone in its company: no other title; the pickers append the caller's own (its user id)
        Object[] owners = call(new InvoiceOwnerList()).get();
        // With the owner list empty, the update sets the caller's own user id as owner of the
        // single row, and the store's invoiceowner field must then match it.
        assertTrue(((List<SelectOption>) owners[2]).isEmpty());
        assertTrue((Boolean) call(new InvoiceOwnerUpdate(), UserSession.getUserId(), rows.get(0).getOrderDetailId()).get()[0]);
        assertEquals(UserSession.getUserId(), AppTestSupport.server().store.coll("orderdetails")
                .find(rows.get(0).getOrderDetailId()).get("invoiceowner"));
    }

    /** The orders list is the user's own; a refund request is recorded and marks the order. */
    @SuppressWarnings("unchecked")
    @Test
    public void ordersAreTheUsersAndARefundIsRecorded() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        Store store = AppTestSupport.server().store;
        // Page 1 of 10 with null and empty filters, which returns the logged-in user's orders.
        Object[] list = call(new OrderManageList(), "1", "10", null, null, "", "").get();
        assertTrue((Boolean) list[0]);
        List<String> ids = new java.util.ArrayList<>();
        for (Order o : (List<Order>) list[2]) {
            ids.add(o.getOrderId());
        }
        // Two orders belonging to DRIVER4 must appear, and DD202611300004, which is not DRIVER4's,
        // must not.
        assertTrue(ids.contains("DD202612010002") && ids.contains("DD202611280001"));
        assertFalse(ids.contains("DD202611300004"));

        // Applies for a refund of 120.50 on DD202611280001 with a reason text, "1" and client type
        // ANDROID.
        Object[] applied = call(new OrderReturnApply(), "DD202611280001", "不再需要", "120.50", "1", "ANDROID").get();
        assertTrue((Boolean) applied[0]);
        // Reads records.get(0), so this expects the new refund row to be the first one in
        // orderreturns.
        assertEquals("DD202611280001", store.coll("orderreturns").records.get(0).get("orderid"));
        // The refund application also sets the order's afterstate to "1".
        assertEquals("1", store.coll("orders").find("DD202611280001").get("afterstate"));
    }

    /** The orders list and the ticket query ask for the caller's orders by its user id. */
    @Test
    public void orderQueriesFilterByTheUsersId() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        java.util.Map<String, String> list = new java.util.HashMap<>();
        // putParams and fillParams only fill the maps, so the ordermanuserid the server would
        // receive is checked without sending a request; P0001 is DRIVER4's user id.
        new OrderManageList().putParams(list, "1", "10", null, null, "", "");
        java.util.Map<String, String> tickets = new java.util.HashMap<>();
        new InvoiceDetailListQuery().fillParams(tickets, "1", "10", "", "", "", "", "");
        assertEquals("P0001", list.get("ordermanuserid"));
        assertEquals("P0001", tickets.get("ordermanuserid"));
    }

    /** The seed's bill 1 is listed; its 详情 opens the bill with its order (the seed's billed order DD202611150003). */
    @SuppressWarnings("unchecked")
    @Test
    public void listsTheUsersTicketBills() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        // Sets up the bill list screen, which loads its bills asynchronously; the adapter stays
        // empty until idleUntil sees data.
        BillTicketListActivity activity = Robolectric.buildActivity(BillTicketListActivity.class,
                new Intent(AppTestSupport.app(), BillTicketListActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.activity_jcyy_billticket_list_recyclerview);
        BaseQuickAdapter<Bill, ?> adapter = (BaseQuickAdapter<Bill, ?>) list.getAdapter();
        AppTestSupport.idleUntil("bills", () -> !adapter.getData().isEmpty());
        assertEquals(Integer.valueOf(1), adapter.getData().get(0).getBillId());

        // A bare view carrying the detail button's id makes the listener act as if that button in
        // row 0 was tapped, with no need for the real row view.
        View detail = new View(activity);
        detail.setId(R.id.list_item_jcyy_bill_info_detail);
        // Clearing earlier started intents makes getNextStartedActivity return the one fired by
        // this click.
        Shadows.shadowOf(activity).clearNextStartedActivities();
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, detail, 0);
        // The detail screen is built from the intent the click started, so the extras it carries
        // reach BillTicketDetailActivity just as in the app.
        BillTicketDetailActivity bill = Robolectric.buildActivity(BillTicketDetailActivity.class,
                Shadows.shadowOf(activity).getNextStartedActivity()).setup().get();
        LinearLayout rows = bill.findViewById(R.id.jcyy_bill_info_order_list);
        // The detail screen adds one child row per order of the bill once its load finishes; bill
        // 1 has exactly one.
        AppTestSupport.idleUntil("orders", () -> rows.getChildCount() == 1);
        assertEquals("DD202611150003", ((TextView) rows.getChildAt(0)
                .findViewById(R.id.view_list_item_jcyy_bill_info_orderid)).getText().toString());
    }
}
