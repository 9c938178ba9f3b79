/*
 * Robolectric tests of the bill, order, pay and ticket screens, run against the test server's
 * store. The store is reset before every test, so each test starts on the same seed. Most tests
 * log in as DRIVER4, while one starts as CARRIER5 from the hub. Each builds an activity from an
 * intent like the host's, waits with idleUntil for server data, acts through views, dialogs and
 * popup menus, and then asserts on both the screen and the store's collections, such as
 * payrecords, orders, orderdetails and orderreturns. Static helpers are shared: okLatest accepts
 * the latest AlertDialog, installWeChat and clickLater meet the pay screens' conditions,
 * driverOrderDetail and addScreen reach screens along the host's path, pickTime sets the date
 * wheels, and closeListsAll waits out pending reloads.
 */
package com.midetro.android.roadtrans.driver.orderspayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.midetro.android.library.view.datetime.WheelView;
import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.auxiliaryfreight.AddAuxiliaryFreightInfoActivity;
import com.midetro.android.roadtrans.driver.activity.auxiliaryfreight.AuxiliaryFreightDetailActivity;
import com.midetro.android.roadtrans.driver.activity.auxiliaryfreight.AuxiliaryFreightInfoListActivity;
import com.midetro.android.roadtrans.driver.activity.auxiliaryfreight.AuxiliaryMenuActivity;
import com.midetro.android.roadtrans.driver.activity.bill.BillDetailActivity;
import com.midetro.android.roadtrans.driver.activity.order.ExistOrderInfoActivity;
import com.midetro.android.roadtrans.driver.activity.order.JcyyAddTicketListActivity;
import com.midetro.android.roadtrans.driver.activity.order.JcyyOrderListActivity;
import com.midetro.android.roadtrans.driver.activity.order.JcyyOrderListDetailInfoActivity;
import com.midetro.android.roadtrans.driver.activity.order.JcyyOrderTicketListDetailInfoActivity;
import com.midetro.android.roadtrans.driver.activity.order.JcyyTicketListActivity;
import com.midetro.android.roadtrans.driver.activity.order.OrderInfoToPayActivity;
import com.midetro.android.roadtrans.driver.activity.order.OrderOtherPayActivity;
import com.midetro.android.roadtrans.driver.activity.order.PayActivity;
import com.midetro.android.roadtrans.driver.activity.order.SetPeopleHandleTicketActivity;
import com.midetro.android.roadtrans.driver.activity.port.PortOrderDetailActivity;
import com.midetro.android.roadtrans.driver.databinding.ActivityAuxiliaryFreightDetailBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.ActivityOrderListInfoDetailBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.ActivityPortOrderDetailBindingImpl;
import com.midetro.android.roadtrans.driver.portbooking.PortTestBase;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.widget.ListView;

import app.core.UserSession;
import app.model.settlement.SettlementDetail;
import app.model.ticket.OrderDetail;
import app.ui.dialog.EditInputDialog;
import server.Store;
import server.endpoints.OrdersPaymentEndpoints;

/** Bill and order screens: bill details, the order detail with its refund and pay actions, the pay screens, ticket handlers. */
@RunWith(RobolectricTestRunner.class)
public class OrderScreensTest {

    @BeforeClass
    public static void startServer() {
        // The server is reached once for the class, while its data is reset before each test by
        // the method below.
        AppTestSupport.server();
    }

    /** Each test starts on the seed: the ticket tests change the same seed tickets' handler and title. */
    @Before
    public void seed() throws java.io.IOException {
        AppTestSupport.server().reset();
    }

    @After
    public void end() {
        // Logging out after each test keeps one test's session from leaking into the next test's
        // startLoggedIn.
        AppTestSupport.logout();
    }

    /**
     * Presses the positive button of the latest dialog, which must be an androidx AlertDialog or
     * the cast fails. It then idles the main looper so the work posted by the button runs before
     * the caller continues.
     */
    static void okLatest() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** WeChat is there (the pay screens check for its package before anything is created). */
    static void installWeChat() {
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.signatures = new android.content.pm.Signature[]{new android.content.pm.Signature("00")};
        // A PackageInfo with the WeChat package name and one signature is registered with
        // Robolectric's shadow package manager, so a lookup by that name finds it.
        shadowOf(AppTestSupport.app().getPackageManager()).installPackage(wx);
    }

    /** The pay screens take no click within 1.5 s of the clock's start. */
    static void clickLater(android.view.View button) {
        // Two seconds are idled off the main looper's clock, which is more than the 1.5 s block,
        // so the click that follows is accepted.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        button.performClick();
    }

    /** The seed's settlement bill 1 (deal 701), waiting for confirmation, as the host opens it. */
    @Test
    public void settlementBillListsItsDealsAndIsConfirmed() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        Store store = AppTestSupport.server().store;
        SettlementDetail bill = new SettlementDetail();
        // terminalId 1 points at the seed's settlement 1, and state "1" is the waiting state the
        // screen expects. The bill is passed as a serializable extra under bill_tag, as the host
        // does.
        bill.terminalId = 1;
        bill.setState("1");
        Intent intent = new Intent(AppTestSupport.app(), BillDetailActivity.class);
        intent.putExtra("bill_tag", bill);
        BillDetailActivity activity = Robolectric.buildActivity(BillDetailActivity.class, intent).setup().get();
        AppTestSupport.idleUntil("deals", () -> activity.bills.size() == 1);
        // The settlement has one deal, and its deal number is the one checked here.
        assertEquals("YS20261201", activity.bills.get(0).getDealNo());

        // ConfirmBill is called directly with a null view. okLatest then accepts the confirmation
        // dialog it shows, and the state becomes "2" both on screen and in the settlements store.
        activity.ConfirmBill(null);
        okLatest();
        AppTestSupport.idleUntil("confirmed", () -> "2".equals(activity.bill.getState()));
        assertEquals("2", store.coll("settlements").find("1").get("state"));
    }

    /** The selected order's total goes to the pay screen; the payment made there stays unpaid. */
    @Test
    public void existingOrderIsSummedAndItsPaymentStaysUnpaid() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        Store store = AppTestSupport.server().store;
        Intent intent = new Intent(AppTestSupport.app(), ExistOrderInfoActivity.class);
        intent.putExtra("id_tag", "DD202612010002");
        // type_tag is passed as an int, 2. The amount label reaching ￥80.00 shows that the order
        // was loaded and its total summed.
        intent.putExtra("type_tag", 2);
        ExistOrderInfoActivity activity = Robolectric.buildActivity(ExistOrderInfoActivity.class, intent).setup().get();
        TextView amount = activity.findViewById(R.id.activity_port_order_order_info_amount_textView);
        AppTestSupport.idleUntil("orders", () -> amount.getText().toString().equals("￥80.00"));
        activity.findViewById(R.id.activity_port_order_order_info_pay_button).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderOtherPayActivity.class.getName(), next.getComponent().getClassName());
        // The total travels to the pay screen as the decimal string 80.00. The payment record
        // below stores 8000, which is 80.00 × 100.
        assertEquals("80.00", next.getStringExtra("totalFee"));

        // WeChat must be installed before the pay activity is set up, because the pay screen
        // checks for it first.
        installWeChat();
        ActivityController<OrderOtherPayActivity> pay = Robolectric.buildActivity(OrderOtherPayActivity.class, next).setup();
        OrderOtherPayActivity payActivity = pay.get();
        assertEquals("80.00元", payActivity.priceText.getText().toString());
        // The pay button is clicked only after the clock delay, and the wait ends once the screen
        // holds a prepayId for the created payment record.
        clickLater(payActivity.payButton);
        AppTestSupport.idleUntil("payment", () -> payActivity.prepayId != null);
        assertEquals("8000", store.coll("payrecords").find(payActivity.prepayId).get("totalfee"));
        // pause then resume plays the app going out to WeChat and coming back. After resume, the
        // result dialog closes and the latest dialog's message reads 未支付, while paystate in the
        // store is still "0".
        pay.pause().resume();
        AppTestSupport.idleUntil("result", () -> !payActivity.resultDialog.isShowing());
        assertEquals("未支付", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertEquals("0", store.coll("payrecords").find(payActivity.prepayId).get("paystate"));
    }

    /** Opened from the orders list: items shown, the action buttons show their words (详情 only in the item rows), the unpaid order's refund refused, pay opens the JGYY pay screen. */
    @Test
    public void orderDetailRefundsAndPaysThroughItsPresenter() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        Store store = AppTestSupport.server().store;
        Intent intent = new Intent(AppTestSupport.app(), JcyyOrderListDetailInfoActivity.class);
        intent.putExtra("orderid", "DD202612010002");
        intent.putExtra("type", "order");
        // The detail opens with the orderid and type "order" extras. It is ready once one item row
        // has been added to orderDetailLayout.
        JcyyOrderListDetailInfoActivity activity = Robolectric.buildActivity(JcyyOrderListDetailInfoActivity.class,
                intent).setup().get();
        AppTestSupport.idleUntil("items", () -> activity.orderDetailLayout != null
                && activity.orderDetailLayout.getChildCount() == 1);

        // The binding implementation is cast to reach its bound views mboundView15, mboundView24
        // and mboundView25. The close button is read through the plain binding instead.
        ActivityOrderListInfoDetailBindingImpl views = (ActivityOrderListInfoDetailBindingImpl) activity.binding;
        assertEquals("申请退款", activity.binding.closeButton.getText().toString());
        assertEquals("支付", views.mboundView24.getText().toString());
        assertEquals("关闭", views.mboundView25.getText().toString());
        // no returns (退款) on the order: their rows are hidden with their group
        assertFalse(views.mboundView15.isShown());
        java.util.ArrayList<View> shown = new java.util.ArrayList<>(), inRows = new java.util.ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(shown, "详情", View.FIND_VIEWS_WITH_TEXT);
        activity.orderDetailLayout.findViewsWithText(inRows, "详情", View.FIND_VIEWS_WITH_TEXT);
        // Every view in the window whose text is exactly 详情 must lie inside the item rows.
        // findViewsWithText also returns views that only contain the word, and those pass through
        // the second clause.
        assertTrue(shown.stream().allMatch(v -> inRows.contains(v) || !"详情".contentEquals(((TextView) v).getText())));
        activity.binding.closeButton.performClick();
        EditInputDialog reason = (EditInputDialog) ShadowDialog.getLatestDialog();
        reason.editText.setText("不再需要");
        // This order is unpaid, so the refund is refused with a toast and nothing is written: no
        // orderreturns record appears and afterstate stays "0".
        reason.positiveButton.performClick();
        AppTestSupport.idleUntil("refused", () -> "订单未支付，无可退款".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(store.coll("orderreturns").records.isEmpty());
        assertEquals("0", store.coll("orders").find("DD202612010002").get("afterstate"));

        installWeChat();
        // mboundView24, the 支付 button, starts PayActivity. That screen is set up from the recorded
        // intent and paid through the same delay and pause/resume steps as the other pay screen.
        views.mboundView24.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<PayActivity> pay = Robolectric.buildActivity(PayActivity.class, next).setup();
        clickLater(pay.get().payButton);
        AppTestSupport.idleUntil("payment", () -> pay.get().prepayId != null);
        pay.pause().resume();
        AppTestSupport.idleUntil("result", () -> !pay.get().resultDialog.isShowing());
        // Only the end of the message is checked, so any text before 未支付 does not matter.
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText()
                .toString().endsWith("未支付"));

        // markPaid makes the stored payment paid. Another pause and resume lets the screen check
        // again, and its pay button then reads 支付完成.
        OrdersPaymentEndpoints.markPaid(store, pay.get().prepayId);
        pay.pause().resume();
        AppTestSupport.idleUntil("paid", () -> "支付完成".equals(pay.get().payButton.getText().toString()));
    }

    /**
     * DRIVER4's hub → 订单列表 → 详情 of DD202612010002: its row, not handled yet, reads 未处理 with 修改票务;
     * the change picks the user's own entry (no other account in its company) and reads 修改成功！.
     */
    @Test
    public void orderDetailsTicketChangeStoresTheNewHolder() {
        // The detail is reached through the hub, the order list and the row's 详情 view, and it is
        // shown, so isShown and visibility checks hold.
        JcyyOrderListDetailInfoActivity detail = driverOrderDetail("DD202612010002");
        AppTestSupport.idleUntil("items", () -> detail.orderDetailLayout != null && detail.orderDetailLayout.getChildCount() == 1);
        View row = detail.orderDetailLayout.getChildAt(0);
        assertEquals("未处理", ((TextView) row.findViewById(R.id.order_detail_list_invoicestate)).getText().toString());
        TextView change = row.findViewById(R.id.order_detail_list_change_button);
        assertEquals(View.VISIBLE, change.getVisibility());
        assertEquals("修改票务", change.getText().toString());

        change.performClick();
        // The change dialog is kept in a local variable so the wait below can tell when a newer
        // dialog, the holder list, has been shown on top of it.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.order_dialog_change_invoiceusername).performClick();
        AppTestSupport.idleUntil("holders", () -> ShadowDialog.getLatestDialog() != dialog);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview)).performItemClick(null, 0, 0);
        // The confirm button belongs to the first dialog, which is still open after the pick. Once
        // the server answers, ticket 2 in the store names DRIVER4 as its invoiceusername.
        AppTestSupport.fingerOn(dialog.findViewById(R.id.order_dialog_btn_confirm));
        AppTestSupport.idleUntil("changed", () -> "修改成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("DRIVER4", AppTestSupport.server().store.coll("orderdetails").find("2").get("invoiceusername"));
    }

    /** DRIVER4's hub → 订单列表 (its three orders) → 详情 of the order, shown. */
    static JcyyOrderListDetailInfoActivity driverOrderDetail(String orderId) {
        // The list is opened with the hub's intent for DRIVER4 and entry 8. The loop assumes the
        // order is among the three loaded: for an id that is absent, position passes the end and
        // get throws.
        JcyyOrderListActivity list = Robolectric.buildActivity(JcyyOrderListActivity.class,
                AppTestSupport.openFromHub("DRIVER4", 8)).setup().get();
        AppTestSupport.idleUntil("orders", () -> list.orders.size() == 3);
        int position = 0;
        while (!orderId.equals(list.orders.get(position).getOrderId())) {
            position++;
        }
        // The recycler is laid out before the row's list_item_order_detail view is looked up. The
        // detail is then built from the intent its click recorded, and made visible so that
        // callers' isShown checks work.
        OrderListTest.draw(list.recyclerView);
        list.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.list_item_order_detail).performClick();
        return Robolectric.buildActivity(JcyyOrderListDetailInfoActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().visible().get();
    }

    /** DRIVER4's hub → 订单列表 → 详情 of its paid 集港预约 order DD202611150003 → 港口预约详情 shows the booking it is for, PO20260001. */
    @Test
    public void theOrderDetailsPortBookingButtonShowsTheBooking() {
        JcyyOrderListDetailInfoActivity detail = driverOrderDetail("DD202611150003");
        // hasPendingBindings being false means the loaded order has been pushed into the views, so
        // the button found next is in its final state.
        AppTestSupport.idleUntil("order", () -> detail.orderDetail != null && !detail.binding.hasPendingBindings());
        AppTestSupport.scrollAndFingerOn(((ActivityOrderListInfoDetailBindingImpl) detail.binding).mboundView23);
        showsBooking(detail, "PO20260001");
    }

    /** The port booking detail that the screen started shows the booking's number. */
    static void showsBooking(Activity from, String number) {
        // The booking detail is built from the next intent the given activity started. Its binding
        // is looked up from the first child of the content frame, and the wait ends when the first
        // entry of texts shows the number.
        PortOrderDetailActivity port = Robolectric.buildActivity(PortOrderDetailActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        AppTestSupport.idleUntil("booking", () -> number.equals(((ActivityPortOrderDetailBindingImpl) DataBindingUtil.getBinding(
                ((android.view.ViewGroup) port.findViewById(android.R.id.content)).getChildAt(0))).texts[0].getText().toString()));
    }

    /** The seed's tickets: 2 and 1 have no handler yet (未设置), 3 is billed; all get the user as handler. The search head's 展开 opens its form. */
    @Test
    public void ticketHandlerIsSetOnAllTickets() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        Store store = AppTestSupport.server().store;
        SetPeopleHandleTicketActivity activity = Robolectric.buildActivity(SetPeopleHandleTicketActivity.class,
                new Intent(AppTestSupport.app(), SetPeopleHandleTicketActivity.class)).setup().get();
        // Three seed tickets are listed before anything is changed. The search head is first
        // checked to read the show string.
        AppTestSupport.idleUntil("tickets", () -> activity.adapter.getItems().size() == 3);
        assertEquals(activity.getString(R.string.show), activity.expandTextView.getText().toString());
        AppTestSupport.tapWord(activity.expandTextView);
        assertTrue(activity.searchLayout.isShown());

        activity.handlerTextView.performClick();
        AppTestSupport.idleUntil("handlers", () -> !activity.handlerNames.isEmpty());
        ListView handlers = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        // The user's own entry is the last of the handler names, so its index is size - 1.
        // performItemClick on the dialog's list picks it, and handlerId becomes DRIVER4.
        int own = activity.handlerNames.size() - 1;
        handlers.performItemClick(null, own, own);
        assertEquals("DRIVER4", activity.handlerId);

        // selectAll marks every listed ticket before the confirm, and okLatest accepts the confirm
        // dialog. The wait checks tickets 1 and 2, the two that had no handler.
        activity.selectAll();
        activity.confirmTextView.performClick();
        okLatest();
        AppTestSupport.idleUntil("handler saved", () -> "DRIVER4".equals(store.coll("orderdetails").find("1").get("invoiceusername"))
                && "DRIVER4".equals(store.coll("orderdetails").find("2").get("invoiceusername")));
    }

    /** The ticket list's add button opens the add screen with its search form closed under 展开; the first tap on the word opens it. */
    @Test
    public void theFirstTapOnTheAddScreensSearchHeadOpensTheForm() {
        // The add screen is reached through the ticket list's add button, as the host does, and is
        // made visible so that isShown reflects the form's real state.
        JcyyAddTicketListActivity activity = addScreen();
        View form = activity.findViewById(R.id.activity_addticket_list_search_linearLayout);
        assertFalse(form.isShown());
        assertEquals(activity.getString(R.string.show), activity.stopTextView.getText().toString());

        // One tap on the word both shows the form and switches the word from the show string to
        // the hiden string.
        AppTestSupport.tapWord(activity.stopTextView);
        assertTrue(form.isShown());
        assertEquals(activity.getString(R.string.hiden), activity.stopTextView.getText().toString());
    }

    /** DRIVER4's ticket list (HandleTicketActivity menu) and the add screen its add button opens. */
    static JcyyAddTicketListActivity addScreen() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        JcyyTicketListActivity list = Robolectric.buildActivity(JcyyTicketListActivity.class,
                new Intent(AppTestSupport.app(), JcyyTicketListActivity.class)).setup().get();
        list.addButton.performClick();
        return Robolectric.buildActivity(JcyyAddTicketListActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().visible().get();
    }

    /**
     * The add screen's search, from the ticket list's add button: DRIVER4's seed tickets of 2026-11-10 to
     * 2026-11-30 (not the one of 2026-12-01); closing the search lists all 3 again; then the one of 委托号 WT20260002.
     */
    @Test
    public void theAddScreensSearchListsTheTicketsOfTheDatesAndEntrust() {
        JcyyAddTicketListActivity activity = addScreen();
        // The unfiltered list holds all three seed tickets before the search form is opened.
        AppTestSupport.idleUntil("tickets", () -> activity.ticketAdapter.getItems().size() == 3);
        activity.searchLayout.performClick();
        // Months and days are given 1-based, and pickTime turns them into wheel positions. The
        // range from 11-10 00:00 to 11-30 23:59 leaves out the ticket of 2026-12-01, so two
        // tickets remain.
        pickTime(activity.startTimeView, 11, 10, 0, 0);
        pickTime(activity.endTimeView, 11, 30, 23, 59);
        assertEquals("2026-11-30 23:59", activity.endTimeView.getText().toString());
        activity.searchButton.performClick();
        AppTestSupport.idleUntil("tickets of the dates", () -> activity.ticketAdapter.getItems().size() == 2);
        closeListsAll(activity.searchLayout, () -> activity.ticketAdapter.getItems().size());

        activity.searchLayout.performClick();
        // Only the entrust number is searched here. Ticket 3 is the one it matches.
        activity.wtNoView.setText("WT20260002");
        activity.searchButton.performClick();
        AppTestSupport.idleUntil("ticket of the entrust", () -> activity.ticketAdapter.getItems().size() == 1);
        assertEquals("3", activity.ticketAdapter.getItems().get(0).getDetailId());
    }

    /** Closing the search head after a search: once every reload it started has landed, all 3 tickets are listed. */
    static void closeListsAll(View head, java.util.function.IntSupplier rows) {
        // The wait first sees three rows again. It then lets one more second of wall-clock time
        // pass while idling, so a reload started by the earlier search cannot replace the list
        // after the check. The final assert confirms three rows are still there.
        head.performClick();
        AppTestSupport.idleUntil("every ticket", () -> rows.getAsInt() == 3);
        long later = System.currentTimeMillis() + 1000;
        AppTestSupport.idleUntil("the other reloads", () -> System.currentTimeMillis() > later);
        assertEquals(3, rows.getAsInt());
    }

    /** The set-people screen's search: DRIVER4's tickets of 2026-11-20 to 2026-12-05 (2 of 3); closing it lists all 3; then the one named 购卡费. */
    @Test
    public void theSetPeopleSearchListsTheTicketsOfTheDatesAndName() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        SetPeopleHandleTicketActivity activity = Robolectric.buildActivity(SetPeopleHandleTicketActivity.class,
                new Intent(AppTestSupport.app(), SetPeopleHandleTicketActivity.class)).setup().get();
        AppTestSupport.idleUntil("tickets", () -> activity.adapter.getItems().size() == 3);
        activity.searchHeadLayout.performClick();
        // The range from 11-20 00:00 to 12-05 23:59 covers two of the three tickets.
        pickTime(activity.startTimeTextView, 11, 20, 0, 0);
        pickTime(activity.endTimeTextView, 12, 5, 23, 59);
        AppTestSupport.scrollAndFingerOn(activity.searchButton);
        AppTestSupport.idleUntil("tickets of the dates", () -> activity.adapter.getItems().size() == 2);
        // Closing the head has to bring back all three tickets before the name filter is tried.
        closeListsAll(activity.searchHeadLayout, () -> activity.adapter.getItems().size());

        activity.searchHeadLayout.performClick();
        // No search button is pressed after the name is typed; the list narrows on the text alone,
        // to ticket 1.
        activity.businessNameEdit.setText("购卡费");
        AppTestSupport.idleUntil("ticket of the name", () -> activity.adapter.getItems().size() == 1);
        assertEquals("1", activity.adapter.getItems().get(0).getDetailId());
    }

    /** A time of 2026 picked on the wheels of the field's picker (DateTimeDialog). */
    static void pickTime(TextView field, int month, int day, int hour, int minute) {
        field.performClick();
        // The year wheel counts from 1900, so 2026 is item 126. Month and day wheels start at 1,
        // so month 11 is item 10 and day 30 is item 29. Hour and minute wheels start at 0 and take
        // the value itself.
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.year)).setCurrentItem(2026 - 1900);
        ((WheelView) picker.findViewById(R.id.month)).setCurrentItem(month - 1);
        ((WheelView) picker.findViewById(R.id.day)).setCurrentItem(day - 1);
        ((WheelView) picker.findViewById(R.id.hour)).setCurrentItem(hour);
        ((WheelView) picker.findViewById(R.id.min)).setCurrentItem(minute);
        // The picker's OK button writes the picked time into the field, for example 2026-11-30
        // 23:59.
        picker.findViewById(R.id.lib_datetime_ok).performClick();
    }

    /** From the ticket list's add button: the chosen tickets get the chosen invoice title; the title picker's search box opens on its first tap. */
    @Test
    public void ticketsAreCreatedWithTheChosenInvoiceTitle() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        Store store = AppTestSupport.server().store;
        JcyyAddTicketListActivity activity = Robolectric.buildActivity(JcyyAddTicketListActivity.class,
                new Intent(AppTestSupport.app(), JcyyAddTicketListActivity.class)).setup().get();
        // The screen is opened directly here, not through the ticket list. It lists the three seed
        // tickets.
        AppTestSupport.idleUntil("tickets", () -> activity.ticketAdapter.getItems().size() == 3);

        activity.invoiceOwnerView.performClick();
        // ticketIds is filled when the title picker loads. Its last entry is the user's own, so
        // picking index size - 1 sets invoiceOwnerId to the user id.
        AppTestSupport.idleUntil("titles", () -> !activity.ticketIds.isEmpty());
        ListView titles = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        View box = ShadowDialog.getLatestDialog().findViewById(R.id.searchView);
        // The search box starts hidden, and the picker's image button, which has a drawable, shows
        // it on the first click.
        assertFalse(box.isShown());
        assertNotNull(((ImageButton) ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_select_search)).getDrawable());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_select_search).performClick();
        assertTrue(box.isShown());
        int own = activity.ticketIds.size() - 1;
        titles.performItemClick(null, own, own);
        assertEquals(UserSession.getUserId(), activity.invoiceOwnerId);

        // Every ticket is selected and the confirm dialog is accepted. Tickets 1 and 2 then carry
        // the user's id as invoiceowner.
        activity.selectAll();
        activity.confirmButtonView.performClick();
        okLatest();
        AppTestSupport.idleUntil("titles saved", () -> UserSession.getUserId().equals(store.coll("orderdetails").find("1").get("invoiceowner"))
                && UserSession.getUserId().equals(store.coll("orderdetails").find("2").get("invoiceowner")));
    }

    /** The ticket detail's confirm (InvoiceHeaderPresenter): the picked invoice title is saved on the ticket. */
    @Test
    public void ticketDetailTakesANewInvoiceTitle() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        Store store = AppTestSupport.server().store;
        OrderDetail ticket = new OrderDetail();
        // A bare OrderDetail with only orderId set is passed as the OrderMainDTO extra. The screen
        // loads the rest itself and is ready once mDriverInfo is bound.
        ticket.orderId = "DD202612010002";
        Intent intent = new Intent(AppTestSupport.app(), JcyyOrderTicketListDetailInfoActivity.class);
        intent.putExtra("OrderMainDTO", ticket);
        JcyyOrderTicketListDetailInfoActivity activity = Robolectric.buildActivity(JcyyOrderTicketListDetailInfoActivity.class,
                intent).setup().get();
        AppTestSupport.idleUntil("ticket", () -> activity.binding.mDriverInfo != null);

        ((com.midetro.android.roadtrans.driver.databinding.ActivityOrderTicketDetailInfoBindingImpl) activity.binding)
                .buttonConfirm.performClick();
        // The wait looks for a dialog that holds a listview, since the title list is shown only
        // after the confirm click has been handled.
        AppTestSupport.idleUntil("titles", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.listview) != null);
        ListView titles = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        // The last title in the list is the user's own. okLatest then accepts the dialog that
        // follows, and ticket 2's invoiceowner becomes the user id.
        int own = titles.getAdapter().getCount() - 1;
        titles.performItemClick(null, own, own);
        okLatest();
        AppTestSupport.idleUntil("title saved", () -> UserSession.getUserId().equals(
                store.coll("orderdetails").find("2").get("invoiceowner")));
    }

    /**
     * CARRIER5's 辅助货运 (hub) → 进港申报 → +: the new declaration's fee is ordered with an invoice (开发票) of
     * the second type ("5") and a title picked by a finger on 选择发票抬头; the stored order keeps both.
     * The declaration's detail then shows 详情, which opens that unpaid order (its number and price).
     */
    @Test
    public void anOrderToPayKeepsTheInvoiceTypeAndTitlePicked() {
        // CARRIER5 opens the auxiliary menu from the hub at entry 26. Grid item 0 leads to the
        // declaration list, whose add button opens the form.
        AuxiliaryMenuActivity menu = Robolectric.buildActivity(AuxiliaryMenuActivity.class,
                AppTestSupport.openFromHub("CARRIER5", 26)).setup().get();
        menu.menuGridView.performItemClick(null, 0, 0);
        AuxiliaryFreightInfoListActivity list = Robolectric.buildActivity(AuxiliaryFreightInfoListActivity.class,
                shadowOf(menu).getNextStartedActivity()).setup().get();
        list.addButton.performClick();
        AddAuxiliaryFreightInfoActivity form = Robolectric.buildActivity(AddAuxiliaryFreightInfoActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // The truck and company pickers need the vehicle and consignor lists loaded. The first
        // entry of each is taken, and the first item of the order type popup.
        AppTestSupport.idleUntil("vehicles and consignors", () -> !form.vehicleList.isEmpty() && !form.consignorList.isEmpty());
        form.truckNoTextView.performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview)).performItemClick(null, 0, 0);
        form.confirmCompanyTextView.performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview)).performItemClick(null, 0, 0);
        form.orderTypeTextView.performClick();
        PortTestBase.pickPopupItem(0);
        // Submit shows the driver info dialog, whose fields are filled directly. The looper is
        // idled so the spinner's selection is handled before okLatest accepts the dialog.
        form.submitButton.performClick();
        ((TextView) form.dialogView.findViewById(R.id.dialog_jgyy_driver_info_idnumber_editText)).setText("320703198505051232");
        ((android.widget.Spinner) form.dialogView.findViewById(R.id.dialog_jgyy_driver_info_quxiang_spinner)).setSelection(1);
        ((TextView) form.dialogView.findViewById(R.id.activity_jgyy_arrivel_time_textView)).setText("2026-12-20 10:00:00");
        ((TextView) form.dialogView.findViewById(R.id.dialog_declare_driver_info_fromplace_TextView)).setText("江苏省-徐州市-鼓楼区");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        okLatest();
        // Saving the declaration shows a common confirm dialog. Confirming it and idling one
        // second lets the form start the order-to-pay screen.
        AppTestSupport.idleUntil("declared", () -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_confirm) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_confirm).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        OrderInfoToPayActivity pay = Robolectric.buildActivity(OrderInfoToPayActivity.class,
                shadowOf(form).getNextStartedActivity()).setup().get();
        // The pay screen needs its one good and its invoice titles loaded before the spinners are
        // used.
        AppTestSupport.idleUntil("goods and titles", () -> pay.goodsList.size() == 1 && !pay.invoiceNames.isEmpty());

        pay.invoiceSpinner.performClick();
        // Item 1 is picked in both popups: the second invoice choice, then the second invoice
        // type, which is stored as "5".
        PortTestBase.pickPopupItem(1);
        pay.invoiceTypeSpinner.performClick();
        PortTestBase.pickPopupItem(1);
        TextView word = (TextView) pay.selectInvoiceLayout.getChildAt(0);
        // A height above zero shows the title row has been laid out with room to be tapped.
        assertTrue(pay.selectInvoiceLayout.getHeight() > 0);
        assertEquals("选择发票抬头", word.getText().toString());
        AppTestSupport.tapWord(word);
        // The title is found by the index of its full entry text. The stored order then holds the
        // entry's first part as invoicecompcode and its second part as ordermanuserid.
        int title = pay.invoiceNames.indexOf("ROUTCAR23-C0001-郑涛");
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview)).performItemClick(null, title, title);
        assertEquals("郑涛", pay.invoiceNameView.getText().toString());
        Store.Collection orders = AppTestSupport.server().store.coll("orders");
        int before = orders.records.size();
        // The static lastClickTime is set to 0 right before the submit click, so no earlier
        // click's time can block it.
        app.notify.ClickThrottle.lastClickTime = 0;
        pay.submitButton.performClick();
        // The store's size before the click is the baseline for the wait. The test then reads the
        // new order at index 0 of records.
        AppTestSupport.idleUntil("order", () -> orders.records.size() > before);
        assertEquals("5", orders.records.get(0).get("invoicetype"));
        assertEquals("ROUTCAR23", orders.records.get(0).get("invoicecompcode"));
        assertEquals("C0001", orders.records.get(0).get("ordermanuserid"));
        // the order's ticket row names the title where the ticket screens read it
        assertEquals("ROUTCAR23", AppTestSupport.server().store.coll("orderdetails").records.get(0).get("invoiceowner"));
        // the orders list names the new order's type and shows its invoice title, as for the seed's orders
        JcyyOrderListActivity orderList = Robolectric.buildActivity(JcyyOrderListActivity.class,
                new Intent(AppTestSupport.app(), JcyyOrderListActivity.class)).setup().get();
        // Three orders are listed, and the new auxiliary order is in row 0, where its type name,
        // title row and 未支付 line are checked.
        AppTestSupport.idleUntil("orders", () -> orderList.orders.size() == 3);
        OrderListTest.draw(orderList.recyclerView);
        View row = orderList.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("辅助货运订单", ((TextView) row.findViewById(R.id.list_item_order_ordertype)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.order_list_fapiaotaitouren_linear).getVisibility());
        // and its 未支付 line, as the seed's unpaid order
        assertEquals(View.VISIBLE, row.findViewById(R.id.list_item_order_payprice_linearLayout).getVisibility());
        assertEquals("未支付", ((TextView) row.findViewById(R.id.list_item_order_payprice)).getText().toString());
        // its ticket row shows what is paid and returned of it
        JcyyTicketListActivity tickets = Robolectric.buildActivity(JcyyTicketListActivity.class,
                new Intent(AppTestSupport.app(), JcyyTicketListActivity.class)).setup().get();
        AppTestSupport.idleUntil("tickets", () -> !tickets.ticketList.isEmpty());
        OrderListTest.draw(tickets.recyclerView);
        View ticket = tickets.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        // The new ticket's row reads 0/0.00, the figure for an unpaid ticket with nothing
        // returned.
        assertEquals("0/0.00", ((TextView) ticket.findViewById(R.id.list_item_ticket_payprice_returnpricae)).getText().toString());
        // the declaration's detail (a finger on its row) shows 详情 for its unpaid order, and 详情 opens that order
        menu.menuGridView.performItemClick(null, 0, 0);
        AuxiliaryFreightInfoListActivity declarations = Robolectric.buildActivity(AuxiliaryFreightInfoListActivity.class,
                shadowOf(menu).getNextStartedActivity()).setup().get();
        AppTestSupport.idleUntil("declarations", () -> !declarations.infoList.isEmpty());
        AppTestSupport.fingerOn(declarations.recyclerView.findViewHolderForAdapterPosition(0).itemView);
        AuxiliaryFreightDetailActivity declaration = Robolectric.buildActivity(AuxiliaryFreightDetailActivity.class,
                shadowOf(declarations).getNextStartedActivity()).setup().get();
        View detailButton = ((ActivityAuxiliaryFreightDetailBindingImpl) declaration.binding).detailButton;
        // The wait ends when the 详情 button is shown, and only then is it scrolled to and tapped.
        AppTestSupport.idleUntil("详情", detailButton::isShown);
        AppTestSupport.scrollAndFingerOn(detailButton);
        ActivityOrderListInfoDetailBindingImpl order = (ActivityOrderListInfoDetailBindingImpl) Robolectric.buildActivity(
                JcyyOrderListDetailInfoActivity.class, shadowOf(declaration).getNextStartedActivity()).setup().get().binding;
        // The order id is taken from the store's newest record. The opened order detail must show
        // it in mboundView1, with the price 10.00元 in mboundView6.
        String orderId = orders.records.get(0).get("orderid");
        AppTestSupport.idleUntil("the order", () -> orderId.equals(order.mboundView1.getText().toString()));
        assertEquals("10.00元", order.mboundView6.getText().toString());
    }
}
