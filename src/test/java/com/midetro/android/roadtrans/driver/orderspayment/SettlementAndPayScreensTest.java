/*
 * Drives the settlement and payment screens under Robolectric: bill creation with its payer
 * filter, the filter fragment removed while its request is in flight, the Alipay and UnionPay
 * screens, WeChat's result activity and the my-bills drawer. Tests that need the server log in as
 * DRIVER4, and every test is logged out after. Asynchronous work is awaited with idleUntil on
 * views, toasts or store records, and the UnionPay test both reads and writes the unionpayorders
 * records to take an order from unpaid to refunded. settle advances the main looper in 16 ms steps
 * so a drawer's slide can finish.
 */
package com.midetro.android.roadtrans.driver.orderspayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentActivity;

import com.midetro.android.roadtrans.driver.activity.bill.CreateBillActivity;
import com.midetro.android.roadtrans.driver.activity.bill.MyBillActivity;
import com.midetro.android.roadtrans.driver.fragment.bill.CreateBillFilterFragment;
import com.midetro.android.roadtrans.driver.activity.pay.AlipayActivity;
import com.midetro.android.roadtrans.driver.activity.pay.UnionPayActivity;
import com.midetro.android.roadtrans.driver.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import fleet.model.TextValue;
import server.Store;

/** Settlement bill creation, my bills, the Alipay and UnionPay test screens (all opened by the host), WeChat's pay end. */
@RunWith(RobolectricTestRunner.class)
public class SettlementAndPayScreensTest {

    /**
     * Starts the test server once before the class runs, since some screens send requests as soon
     * as they are set up.
     */
    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    /**
     * Logs out after each test so a session does not carry into tests that build screens without
     * logging in.
     */
    @After
    public void end() {
        AppTestSupport.logout();
    }

    /** The deal rows are bound through data binding, so the filter panel is what runs here. */
    @Test
    public void createBillOffersThePayersAndRequiresOne() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        CreateBillActivity activity = Robolectric.buildActivity(CreateBillActivity.class,
                new Intent(AppTestSupport.app(), CreateBillActivity.class)).setup().get();
        Spinner payers = activity.findViewById(R.id.fragment_create_bill_filter_fyer_spinner);
        // The payer spinner fills once the answer arrives; the wait is for a two-entry adapter,
        // whose entry at index 1 carries SHIPPER6.
        AppTestSupport.idleUntil("payers", () -> payers.getAdapter() != null && payers.getAdapter().getCount() == 2);
        assertEquals("SHIPPER6", ((TextValue) payers.getAdapter().getItem(1)).getValue());

        // Confirming with no payer picked shows the please-select-payer toast.
        activity.findViewById(R.id.fragment_create_bill_filter_confirm_button).performClick();
        assertEquals(activity.getString(R.string.prompt_please_select_fyer), ShadowToast.getTextOfLatestToast());
    }

    /** The bill filter closed before its payer list arrives (the user goes back at once): the late list is dropped, nothing crashes. */
    @Test
    public void createBillFilterClosedBeforeThePayersArrive() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        // Takes the count of answers to the payer endpoint before the fragment exists, so the wait
        // below can tell when this fragment's request has been answered.
        int[] before = AppTestSupport.answered("driver/zd/getUnGenerateBillFPR");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CreateBillFilterFragment filter = new CreateBillFilterFragment();
        // commitNow adds and then removes the fragment synchronously, so its payer request is out
        // but the fragment is gone before the answer returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, filter).commitNow();
        host.getSupportFragmentManager().beginTransaction().remove(filter).commitNow();
        // Waits for one answer more than before; the test passes if that late answer reaches no
        // removed view and nothing throws.
        AppTestSupport.idleUntilAnswered(before, 1, "driver/zd/getUnGenerateBillFPR");
    }

    @Test
    public void alipayScreenOpens() {
        // Built without logging in; only the toolbar title is checked.
        AlipayActivity activity = Robolectric.buildActivity(AlipayActivity.class,
                new Intent(AppTestSupport.app(), AlipayActivity.class)).setup().get();
        assertEquals("阿里支付", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void unionPayTestScreenShowsItsOrderAndTakesAPayWay() {
        UnionPayActivity activity = Robolectric.buildActivity(UnionPayActivity.class,
                new Intent(AppTestSupport.app(), UnionPayActivity.class)).setup().get();
        // The intent carries no extras, so the order number shown is one the screen sets itself.
        assertEquals("31941617674349797643", activity.orderIdText.getText().toString());
        // Checking a radio button updates payWay: Alipay gives 4 and WeChat gives 1, and WeChat,
        // checked last, is the way the order is placed with.
        activity.radioGroup1.check(R.id.rb_ali_pay);
        assertEquals(4, activity.payWay);
        activity.radioGroup1.check(R.id.rb_wx_pay);
        assertEquals(1, activity.payWay);

        // the order is placed with the payment stand-in (roadtrans.payment) and stays unpaid
        Store.Collection orders = AppTestSupport.server().store.coll("unionpayorders");
        // The pay click places an order the server stores with merOrderId equal to the shown
        // number and payWay WXPAY.
        activity.payButton.performClick();
        AppTestSupport.idleUntil("order", () -> !orders.records.isEmpty()
                && orders.records.get(0).get("merOrderId").equals(activity.orderIdText.getText().toString()));
        assertEquals("WXPAY", orders.records.get(0).get("payWay"));
        AppTestSupport.idleUntil("pay result", () -> activity.resultText.getText().toString().startsWith("onResult"));
        activity.findViewById(R.id.result_search).performClick();
        // The query reports WAIT_BUYER_PAY because nothing has paid the order, and the stored
        // status agrees.
        AppTestSupport.idleUntil("query", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("WAIT_BUYER_PAY"));
        assertEquals("WAIT_BUYER_PAY", orders.records.get(0).get("status"));

        // 退款: the unpaid order has nothing to refund; once the test's own call marks it paid, it is refunded
        activity.findViewById(R.id.result_tuikuan).performClick();
        AppTestSupport.idleUntil("refused", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("订单未支付"));
        // Writing status TRADE_SUCCESS straight into the stored record marks the order paid
        // without a payment, so the second refund press goes through.
        orders.records.get(0).data.addProperty("status", "TRADE_SUCCESS");
        activity.findViewById(R.id.result_tuikuan).performClick();
        AppTestSupport.idleUntil("refund", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("退款成功"));
        // After the refund the record's status is TRADE_REFUND and its refundAmount is "5".
        assertEquals("TRADE_REFUND", orders.records.get(0).get("status"));
        assertEquals("5", orders.records.get(0).get("refundAmount"));
    }

    /** WeChat starts WXPayEntryActivity when a payment ends; it tells the paying screen by "pay_end". */
    @Test
    public void weChatPayEndIsBroadcast() {
        // Collection of intents sent under "pay_end" starts before the activity exists, so the one
        // sent from onResp is caught.
        List<Intent> ended = AppTestSupport.record("pay_end");
        WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class,
                new Intent(AppTestSupport.app(), WXPayEntryActivity.class)).setup().get();
        PayResp resp = new PayResp();
        // -2 is the WeChat SDK's user-cancelled code; even a cancelled payment is reported as
        // ended.
        resp.errCode = -2;
        activity.onResp(resp);
        // Idling the main looper delivers the broadcast before it is counted; the activity has by
        // then finished itself.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ended.size());
        assertTrue(activity.isFinishing());
    }

    /** Runs the drawer's slide (no frames are drawn here). */
    public static void settle(View drawer) {
        // 120 steps of 16 ms give about 1.9 seconds of simulated time, and computeScroll after
        // each step moves the drawer on, since no frames are drawn to do it.
        for (int i = 0; i < 120; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    @Test
    public void myBillsFilterDrawerOpensAndItsMenuClosesIt() {
        MyBillActivity activity = Robolectric.buildActivity(MyBillActivity.class,
                new Intent(AppTestSupport.app(), MyBillActivity.class)).setup().get();
        // The filter button opens the drawer at the end edge; settle runs the slide to its end
        // before isDrawerOpen is checked.
        activity.filterInfoButton.performClick();
        settle(activity.drawerLayout);
        assertTrue(activity.drawerLayout.isDrawerOpen(GravityCompat.END));
        // The filter menu's close view shuts the drawer, and settling again lets the closed state
        // show.
        activity.filterMenu.closeView.performClick();
        settle(activity.drawerLayout);
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.END));
    }
}
