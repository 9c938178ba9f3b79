/*
 * Drives ConfirmTicketActivity, whose JcyyOrderListFragment holds two JcyyOrderConfirmListFragment
 * tabs, told apart by typeTag. Tab "1" confirms the picked order rows, and tab "2" makes a bill of
 * the confirmed ones. tab, confirmDialog, row and pick find a tab, press the latest dialog's
 * positive button, reach a row's generated binding, and tap a row that is on screen. The main test
 * reaches the screen from the hub as CARRIER5 and waits on the server's answers to the named
 * endpoints. It then checks the stored order detail and bill. The last two tests call the
 * fragment's methods directly to check the refusal messages.
 */
package com.midetro.android.roadtrans.driver.orderspayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.order.ConfirmTicketActivity;
import com.midetro.android.roadtrans.driver.activity.order.HandleTicketActivity;
import com.midetro.android.roadtrans.driver.databinding.ListItemJcyyOrderConfirmCreatBindingImpl;
import com.midetro.android.roadtrans.driver.fragment.order.JcyyOrderConfirmListFragment;
import com.midetro.android.roadtrans.driver.fragment.order.JcyyOrderListFragment;
import com.midetro.android.roadtrans.driver.holder.order.OrderConfirmCreateViewHolder;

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

    /**
     * Looks among the host fragment's child fragments; if no tab with that typeTag has been
     * created yet, it ends in an AssertionError.
     */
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

    /**
     * Assumes that the latest dialog is an AlertDialog; any other kind fails the cast.
     */
    static void confirmDialog() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        AppTestSupport.fingerOn(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * The cast to the generated binding class gives access to its mboundView fields, which the
     * checks below read.
     */
    static ListItemJcyyOrderConfirmCreatBindingImpl row(JcyyOrderConfirmListFragment tab, int row) {
        return (ListItemJcyyOrderConfirmCreatBindingImpl) ((OrderConfirmCreateViewHolder)
                tab.recyclerView.getChildViewHolder(tab.recyclerView.getChildAt(row))).getBinding();
    }

    /** A row is shown (its top within the window, with height) and a finger on its order number picks it. */
    static void pick(JcyyOrderConfirmListFragment tab, int row) {
        // The row must have a height and its top must lie above the bottom of the window, so the
        // tap lands on a row that is shown.
        View view = tab.recyclerView.getChildAt(row);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        assertTrue(view.getHeight() > 0 && at[1] < view.getRootView().getHeight());
        // mboundView2 is the view that holds the order number, the view the pick is made on.
        AppTestSupport.tapWord(row(tab, row).mboundView2);
    }

    /** CARRIER5 from the hub: 处理票务 → 生成账单; a row picked by a finger is confirmed, then billed in the second tab. */
    @Test
    public void confirmsOrderRowsAndMakesABillOfThem() {
        HandleTicketActivity menu = Robolectric.buildActivity(HandleTicketActivity.class,
                AppTestSupport.openFromHub("CARRIER5", 22)).setup().visible().get();
        // Idling the main looper lets the menu grid lay out its entries before the third one is
        // tapped.
        shadowOf(Looper.getMainLooper()).idle();
        AppTestSupport.fingerOn(menu.menuGridView.getChildAt(2));
        ConfirmTicketActivity activity = Robolectric.buildActivity(ConfirmTicketActivity.class,
                shadowOf(menu).getNextStartedActivity()).setup().visible().get();
        Store store = AppTestSupport.server().store;

        // tab 1: the bar shows once a row is picked, and 确认 confirms that row
        JcyyOrderConfirmListFragment confirm = tab(activity, "1");
        // The seed gives this account two rows to confirm.
        AppTestSupport.idleUntil("rows to confirm", () -> confirm.adapter.getItemCount() == 2);
        assertFalse(confirm.confirmButton.isShown());
        // a row waiting for its confirmation: its take-bill groups hide the bill's number and state
        assertFalse(row(confirm, 0).mboundView18.isShown() || row(confirm, 0).mboundView20.isShown());
        String id = confirm.adapter.getItems().get(0).getOrderDetailId();
        pick(confirm, 0);
        // Taken before the tap, so the wait below is for the update and the list reload that this
        // confirmation sets off.
        int[] confirmed = AppTestSupport.answered("orderconfirm/updateSetinvoiceownerState", "orderconfirm/selectOrderMainListConfirm");
        AppTestSupport.fingerOn(confirm.confirmButton);
        confirmDialog();
        AppTestSupport.idleUntilAnswered(confirmed, 1, "orderconfirm/updateSetinvoiceownerState", "orderconfirm/selectOrderMainListConfirm");
        // The confirmed row's state in the store becomes "2", and it leaves the tab's list.
        assertEquals("2", store.coll("orderdetails").find(id).get("setinvoiceownerstate"));
        assertEquals(1, confirm.adapter.getItemCount());

        // tab 2: 展开 reloads the confirmed row, which a finger picks and 生成账单 bills
        AppTestSupport.fingerOn(((TabLayout) activity.findViewById(R.id.fragment_jcyyorder_list_tabLayout)).getTabAt(1).view);
        SettlementAndPayScreensTest.settle(activity.findViewById(R.id.fragment_jcyyorder_list_viewPager));
        JcyyOrderConfirmListFragment billing = tab(activity, "2");
        int[] listed = AppTestSupport.answered("orderconfirm/selectOrderMainListConfirm");
        // Tapping stopText reloads the list, and the wait covers that one reload.
        AppTestSupport.tapWord(billing.stopText);
        AppTestSupport.idleUntilAnswered(listed, 1, "orderconfirm/selectOrderMainListConfirm");
        assertEquals(id, billing.adapter.getItems().get(0).getOrderDetailId());
        // the confirmed row reads 已确认, and its take-bill groups show the bill's state
        assertEquals("已确认", row(billing, 0).titleText.getText().toString());
        assertTrue(row(billing, 0).mboundView20.isShown());
        pick(billing, 0);
        billing.billAmountEdit.setText("200.50");
        billing.remarksEdit.setText("十二月账单");
        // Counted before the tap, so the check below shows that exactly one bill was added.
        int bills = store.coll("bills").records.size();
        // The create button can lie below the visible part, so it is scrolled to before the tap.
        AppTestSupport.scrollAndFingerOn(billing.createBillButton);
        confirmDialog();
        AppTestSupport.idleUntil("toast", () -> "账单已生成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(bills + 1, store.coll("bills").records.size());
        // The test expects the new bill first among the stored bills; its id is then linked from
        // the order detail, whose takebillidstate becomes "Y".
        Store.Rec bill = store.coll("bills").records.get(0);
        assertEquals("十二月账单", bill.get("remarks"));
        assertEquals("Y", store.coll("orderdetails").find(id).get("takebillidstate"));
        assertEquals(bill.get("id"), store.coll("orderdetails").find(id).get("takebillid"));
    }

    /**
     * Calls confirmOrders with no row picked and without going through the hub.
     */
    @Test
    public void confirmWithoutSelectionShowsTheCodesMessage() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        ConfirmTicketActivity activity = Robolectric.buildActivity(ConfirmTicketActivity.class,
                new Intent(AppTestSupport.app(), ConfirmTicketActivity.class)).setup().get();
        JcyyOrderConfirmListFragment confirm = tab(activity, "1");
        confirm.confirmOrders();
        assertEquals("未选择要确认的订单", ShadowToast.getTextOfLatestToast());
    }

    /** A cleared bill amount is refused with a message, and 生成账单 stays usable. */
    @Test
    public void aClearedBillAmountIsRefused() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        ConfirmTicketActivity activity = Robolectric.buildActivity(ConfirmTicketActivity.class,
                new Intent(AppTestSupport.app(), ConfirmTicketActivity.class)).setup().get();
        JcyyOrderConfirmListFragment billing = tab(activity, "2");
        // With the amount emptied, submitCreateBill refuses it with a message, and the button
        // stays enabled.
        billing.billAmountEdit.setText("");
        billing.submitCreateBill();
        assertEquals("请输入正确的账单金额", ShadowToast.getTextOfLatestToast());
        assertTrue(billing.createBillButton.isEnabled());
    }
}
