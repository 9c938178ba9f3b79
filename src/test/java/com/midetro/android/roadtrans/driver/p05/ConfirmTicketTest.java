package com.midetro.android.roadtrans.driver.p05;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.order.ConfirmTicketActivity;
import com.midetro.android.roadtrans.driver.fragment.order.JcyyOrderConfirmListFragment;
import com.midetro.android.roadtrans.driver.fragment.order.JcyyOrderListFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** Order confirmation and bill generation tabs (MainFragment menu): confirm rows, then bill them. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmTicketTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @After
    public void end() {
        AppTestSupport.logout();
    }

    static JcyyOrderConfirmListFragment tab(ConfirmTicketActivity activity, String typeTag) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.activity_order_list_content_frameLayout);
        assertTrue(host instanceof JcyyOrderListFragment);
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (f instanceof JcyyOrderConfirmListFragment && typeTag.equals(((JcyyOrderConfirmListFragment) f).typeTag)) {
                return (JcyyOrderConfirmListFragment) f;
            }
        }
        throw new AssertionError("no tab " + typeTag);
    }

    static void confirmDialog() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void confirmsOrderRowsAndMakesABillOfThem() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        Store store = AppTestSupport.server().store;
        ConfirmTicketActivity activity = Robolectric.buildActivity(ConfirmTicketActivity.class,
                new Intent(AppTestSupport.app(), ConfirmTicketActivity.class)).setup().get();

        // tab 1: rows waiting for confirmation
        JcyyOrderConfirmListFragment confirm = tab(activity, "1");
        AppTestSupport.idleUntil("rows to confirm", () -> confirm.adapter.getItemCount() >= 2);
        confirm.adapter.checkAll();
        confirm.confirmOrders();
        int[] confirmed = AppTestSupport.answered("orderconfirm/updateSetinvoiceownerState");
        confirmDialog();
        AppTestSupport.idleUntil("confirmed", () -> "2".equals(store.coll("orderdetails").find("1").get("setinvoiceownerstate")));
        AppTestSupport.idleUntilAnswered(confirmed, 1, "orderconfirm/updateSetinvoiceownerState");
        assertEquals("2", store.coll("orderdetails").find("2").get("setinvoiceownerstate"));

        // tab 2: the confirmed rows become one bill
        JcyyOrderConfirmListFragment billing = tab(activity, "2");
        billing.loadData(true);
        AppTestSupport.idleUntil("rows to bill", () -> billing.adapter.getItemCount() >= 2);
        billing.adapter.checkAll();
        billing.billAmountEdit.setText("200.50");
        billing.remarksEdit.setText("十二月账单");
        int bills = store.coll("bills").records.size();
        billing.submitCreateBill();
        confirmDialog();
        AppTestSupport.idleUntil("bill", () -> store.coll("bills").records.size() == bills + 1);
        Store.Rec bill = store.coll("bills").records.get(0);
        assertEquals("十二月账单", bill.get("remarks"));
        assertEquals("Y", store.coll("orderdetails").find("1").get("takebillidstate"));
        assertEquals(bill.get("id"), store.coll("orderdetails").find("2").get("takebillid"));
        AppTestSupport.idleUntil("toast", () -> "账单已生成".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void confirmWithoutSelectionShowsTheCodesMessage() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        ConfirmTicketActivity activity = Robolectric.buildActivity(ConfirmTicketActivity.class,
                new Intent(AppTestSupport.app(), ConfirmTicketActivity.class)).setup().get();
        JcyyOrderConfirmListFragment confirm = tab(activity, "1");
        confirm.confirmOrders();
        assertEquals("未选择要确认的订单", ShadowToast.getTextOfLatestToast());
    }
}
