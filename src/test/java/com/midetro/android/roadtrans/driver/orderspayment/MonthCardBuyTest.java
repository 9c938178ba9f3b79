package com.midetro.android.roadtrans.driver.orderspayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.activity.monthlycard.MonthCardItemBuyActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import app.toast.BroadcastUtil;
import server.Store;
import server.endpoints.OrdersPaymentEndpoints;

/** Buying month cards for one vehicle by WeChat Pay (opened by the host): unpaid until the test pays. */
@RunWith(RobolectricTestRunner.class)
public class MonthCardBuyTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @After
    public void end() {
        AppTestSupport.logout();
    }

    static void toast(String text) {
        AppTestSupport.idleUntil(text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void buysTwoMonthsForTheVehicleOnlyOncePaid() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        Store store = AppTestSupport.server().store;
        MonthCardItemBuyActivity activity = Robolectric.buildActivity(MonthCardItemBuyActivity.class,
                new Intent(AppTestSupport.app(), MonthCardItemBuyActivity.class)).setup().get();
        // the user's one vehicle is chosen, the price is shown
        AppTestSupport.idleUntil("vehicle and price", () -> activity.selectedCard != null && activity.unitPrice != null);
        assertEquals("苏G12345", activity.truckNoText.getText().toString());

        // the code's own checks: a count first, then the agreement (the form above the counts scrolls to 支付)
        AppTestSupport.scrollAndFingerOn(activity.payButton);
        assertEquals("请先选择月卡要购买的数量", ShadowToast.getTextOfLatestToast());
        AppTestSupport.fingerOn(activity.numberList.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(2, activity.count);
        assertEquals("300.00元", activity.totalText.getText().toString());
        AppTestSupport.fingerOn(activity.payButton);
        assertEquals("请先勾选底部说明、协议", ShadowToast.getTextOfLatestToast());
        // the agreement row holds its box and text: a finger on it ticks the box
        assertTrue(activity.checkLayout.getHeight() > 0);
        AppTestSupport.fingerOn(activity.checkBox);
        assertTrue(activity.agreed);

        // the order is made, WeChat Pay ends ("pay_end"), the payment is still unpaid
        AppTestSupport.fingerOn(activity.payButton);
        AppTestSupport.idleUntil("order", () -> !activity.orderNo.isEmpty());
        String payId = activity.orderNo;
        assertEquals("300.00", store.coll("payrecords").find(payId).get("totalfee"));
        BroadcastUtil.sendAction(activity, "pay_end");
        toast("未支付");

        // only the test's own call makes it paid; the result issues the card from today
        OrdersPaymentEndpoints.markPaid(store, payId);
        BroadcastUtil.sendAction(activity, "pay_end");
        toast("月卡购买成功");
        Store.Rec card = store.coll("monthcards").find("MC" + payId);
        assertEquals("苏G12345", card.get("truckno"));
        assertEquals(LocalDate.now().plusMonths(2).minusDays(1).toString(), card.get("invalidtime"));
        assertEquals(0, activity.count);
    }
}
