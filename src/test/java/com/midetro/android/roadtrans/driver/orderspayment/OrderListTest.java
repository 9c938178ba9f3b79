/*
 * Exercises the order list screen as DRIVER4 against the seeded server store. One test checks the
 * second row's prices and follows its whole-order refund, one checks that the reason dialog
 * refuses an empty reason, and one checks the type filter. Each test sets the activity up, waits
 * until the three seeded orders are loaded, then lays out the recycler view with the static draw
 * helper so view holders exist before rows are looked up by position. draw is also used by
 * OrderScreensTest for its own lists.
 */
package com.midetro.android.roadtrans.driver.orderspayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.order.JcyyOrderListActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ui.dialog.EditInputDialog;
import server.Store;

/** The orders list (MainFragment menu "订单列表"): its rows are drawn and a paid card order is refunded whole. */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @After
    public void end() {
        AppTestSupport.logout();
    }

    /**
     * Measures a view at exactly 1080 px wide and at most 1920 px high, then places it at its
     * measured height. Rows looked up by adapter position and views searched by text both need
     * this layout to have happened first.
     */
    static void draw(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    @Test
    public void rowsShowAndTheWholeOrderIsRefunded() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        Store store = AppTestSupport.server().store;
        // the seed's paid card order: its item is not refunded yet (detail state "0", the refundable state)
        assertEquals("0", store.coll("orderdetails").find("1").get("detailstate"));
        JcyyOrderListActivity activity = Robolectric.buildActivity(JcyyOrderListActivity.class,
                new Intent(AppTestSupport.app(), JcyyOrderListActivity.class)).setup().get();
        // Three orders is the seed's count for DRIVER4. Waiting on it ensures the first load has
        // landed before any row is drawn.
        AppTestSupport.idleUntil("orders", () -> activity.orders.size() == 3);
        RecyclerView rv = activity.recyclerView;
        draw(rv);
        // Row 1 is the seed's paid card order DD202611280001, the one refunded below. Its price
        // cell reads 120.50 / 0 and its paid cell reads 120.50元.
        View row = rv.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("120.50 / 0", ((android.widget.TextView) row.findViewById(R.id.list_item_order_orderprice))
                .getText().toString());
        assertEquals("120.50元", ((android.widget.TextView) row.findViewById(R.id.list_item_order_payprice)).getText().toString());

        java.util.ArrayList<View> toPay = new java.util.ArrayList<>(), offAll = new java.util.ArrayList<>();
        // findViewsWithText fills the given list with the views whose text contains the word. Row
        // 0's 去付款 view must be visible.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewsWithText(toPay, "去付款", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(View.VISIBLE, toPay.get(0).getVisibility());
        row.findViewsWithText(offAll, "完全退款", View.FIND_VIEWS_WITH_TEXT);
        offAll.get(0).performClick();
        // getLatestDialog returns the dialog the 完全退款 click just showed. Its decor view is laid
        // out before its button labels are read.
        EditInputDialog reason = (EditInputDialog) ShadowDialog.getLatestDialog();
        draw(reason.getWindow().getDecorView());
        assertEquals("取消", reason.negativeButton.getText().toString());
        assertEquals("提交申请", reason.positiveButton.getText().toString());
        reason.editText.setText("卡已退回");
        // With a reason given, submitting writes one orderreturns record for the whole order. The
        // record carries the orderid and a returnPrice equal to the paid 120.50, and the order
        // itself gets afterstate 1.
        reason.positiveButton.performClick();
        AppTestSupport.idleUntil("refund", () -> !store.coll("orderreturns").records.isEmpty());
        Store.Rec refund = store.coll("orderreturns").records.get(0);
        assertEquals("DD202611280001", refund.get("orderid"));
        assertEquals("120.50", refund.get("returnPrice"));
        assertEquals("1", store.coll("orders").find("DD202611280001").get("afterstate"));
        // The toast is waited for rather than read at once, because it follows the server's
        // answer.
        AppTestSupport.idleUntil("toast", () -> "退款申请已提交".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The refund reason is required: an empty one keeps the dialog open and asks for it, and no refund starts. */
    @Test
    public void anEmptyReasonKeepsTheDialogOpen() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        JcyyOrderListActivity activity = Robolectric.buildActivity(JcyyOrderListActivity.class,
                new Intent(AppTestSupport.app(), JcyyOrderListActivity.class)).setup().get();
        AppTestSupport.idleUntil("orders", () -> activity.orders.size() == 3);
        draw(activity.recyclerView);
        java.util.ArrayList<View> offAll = new java.util.ArrayList<>();
        activity.recyclerView.findViewHolderForAdapterPosition(1).itemView
                .findViewsWithText(offAll, "完全退款", View.FIND_VIEWS_WITH_TEXT);
        offAll.get(0).performClick();
        EditInputDialog reason = (EditInputDialog) ShadowDialog.getLatestDialog();
        // The edit text is left empty, so the positive button only shows the toast. The dialog
        // stays showing afterwards.
        reason.positiveButton.performClick();
        assertEquals("请填写弹窗的内容！", ShadowToast.getTextOfLatestToast());
        assertTrue(reason.isShowing());
    }

    /** The head's filters: 集港预约订单 picked (the state left at its first, 待支付), 查询 lists DRIVER4's unpaid booking order. */
    @Test
    public void theTypeFilterListsThatTypesOrders() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        JcyyOrderListActivity activity = Robolectric.buildActivity(JcyyOrderListActivity.class,
                new Intent(AppTestSupport.app(), JcyyOrderListActivity.class)).setup().visible().get();
        AppTestSupport.idleUntil("orders", () -> activity.orders.size() == 3);
        AppTestSupport.fingerOn(activity.findViewById(R.id.activity_jcyy_order_list_head_search));
        // The spinner index of JGYY is found by its value instead of being fixed, so the test
        // follows the actual order of orderTypes. If several entries matched, the last one would
        // be selected.
        for (int i = 0; i < activity.orderTypes.size(); i++) {
            if ("JGYY".equals(activity.orderTypes.get(i).getValue())) {
                activity.categorySpinner.setSelection(i);
            }
        }
        AppTestSupport.scrollAndFingerOn(activity.searchButton);
        // Only the unpaid booking order DD202612010002 should remain after the search.
        AppTestSupport.idleUntil("the booking order", () -> activity.orders.size() == 1);
        assertEquals("DD202612010002", activity.orders.get(0).getOrderId());
    }
}
