package com.midetro.android.roadtrans.driver.orderspayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.activity.base.yck.YckShowAndRechargeActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.toast.BroadcastUtil;
import server.Store;
import server.endpoints.OrdersPaymentEndpoints;

/** Prepaid deposit balance and recharge by WeChat Pay (opened by the host): unpaid until the test pays. */
@RunWith(RobolectricTestRunner.class)
public class DepositRechargeTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @After
    public void end() {
        AppTestSupport.logout();
    }

    /** The balance rolls to its value (the clock is moved on for the animation). */
    static void balance(YckShowAndRechargeActivity activity, String value) {
        AppTestSupport.idleUntil("balance " + value, () -> {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            return value.equals(activity.scrollingDigitalAnimation.getText().toString());
        });
    }

    static void toast(String text) {
        AppTestSupport.idleUntil(text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void showsTheBalanceAndRechargesOnlyOncePaid() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        Store store = AppTestSupport.server().store;
        YckShowAndRechargeActivity activity = Robolectric.buildActivity(YckShowAndRechargeActivity.class,
                new Intent(AppTestSupport.app(), YckShowAndRechargeActivity.class)).setup().get();
        balance(activity, "420.00");

        // the code's own checks: an amount first, then the agreement (the form above the amounts scrolls to 充值)
        AppTestSupport.scrollAndFingerOn(activity.orderButton);
        assertEquals("请先选择或输入充值金额", ShadowToast.getTextOfLatestToast());
        AppTestSupport.fingerOn(activity.rclMoney.findViewHolderForAdapterPosition(2).itemView);
        assertEquals("50元", activity.tvZfje.getText().toString());
        AppTestSupport.fingerOn(activity.orderButton);
        assertEquals("请先勾选底部说明、协议", ShadowToast.getTextOfLatestToast());
        // the agreement row holds its box and text: a finger on it ticks the box
        assertTrue(activity.llCheck.getHeight() > 0);
        AppTestSupport.fingerOn(activity.ivCheck);
        assertTrue(activity.isCheck);

        // the order is made, WeChat Pay ends ("pay_end"), the payment is still unpaid
        AppTestSupport.fingerOn(activity.orderButton);
        AppTestSupport.idleUntil("order", () -> !activity.orderNo.isEmpty());
        String payId = activity.orderNo;
        assertEquals("50", store.coll("payrecords").find(payId).get("totalfee"));
        BroadcastUtil.sendAction(activity, "pay_end");
        toast("未支付");

        // only the test's own call makes it paid; the next result credits the deposit
        OrdersPaymentEndpoints.markPaid(store, payId);
        BroadcastUtil.sendAction(activity, "pay_end");
        toast("充值成功");
        balance(activity, "470.00");
    }
}
