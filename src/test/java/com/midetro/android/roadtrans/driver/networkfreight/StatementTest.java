/*
 * Drives BillInfoListActivity and BillInfoCreateActivity against the test server while logged in
 * as DRIVER4. The list test waits for each load to finish and checks which statements appear. It
 * then types a bill number to filter the list and checks the row's state text. Tapping that row
 * must start BillInfoDetailActivity with the record id, and the floating button must start the
 * create screen. The create test reads the bill numbers offered in a dialog. It then presses
 * confirm with nothing chosen and checks that the button comes back enabled, a message is shown
 * and the server's bill collection keeps its size.
 */
package com.midetro.android.roadtrans.driver.networkfreight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.wccy.BillInfoCreateActivity;
import com.midetro.android.roadtrans.driver.activity.wccy.BillInfoDetailActivity;
import com.midetro.android.roadtrans.driver.activity.wccy.BillInfoListActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.transport.joborder.WaybillInfo;

/** Statements: the list (a hub menu entry) with its filter, and building a statement from it. */
@RunWith(RobolectricTestRunner.class)
public class StatementTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @After
    public void logout() {
        AppTestSupport.logout();
    }

    /**
     * Keeps the list order, so a filtered result can be compared with List.of.
     */
    static List<String> numbers(List<WaybillInfo> bills) {
        List<String> out = new ArrayList<>();
        for (WaybillInfo bill : bills) {
            out.add(bill.getRecordId());
        }
        return out;
    }

    @Test
    public void listShowsTheDriversStatementsFiltersAndOpens() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        BillInfoListActivity activity = Robolectric.buildActivity(BillInfoListActivity.class, new Intent()).setup().get();
        // The list loads asynchronously; reading bills before refreshing ends could see the list
        // before its load.
        AppTestSupport.idleUntil("statements", () -> !activity.refreshLayout.isRefreshing());
        assertTrue(numbers(activity.bills).contains("B3001"));
        assertTrue(numbers(activity.bills).contains("B3002"));
        assertFalse(numbers(activity.bills).contains("B3901"));

        AutoCompleteTextView number = activity.findViewById(R.id.activity_wccy_bill_info_list_number_textView);
        // Setting the text alone starts a reload, which is why the test waits for refreshing to
        // end again before reading bills.
        number.setText("BL3102");
        AppTestSupport.idleUntil("filtered statements", () -> !activity.refreshLayout.isRefreshing());
        assertEquals(List.of("B3002"), numbers(activity.bills));

        // Lays the RecyclerView out so that getChildAt(0) has a row view.
        GrabOrderTest.layout(activity.recyclerView);
        assertEquals("已审核", ((TextView) activity.recyclerView.getChildAt(0)
                .findViewById(R.id.list_item_wccy_bill_info_state_textView)).getText().toString());
        // The started intent carries the row's record id under "id_tag".
        activity.recyclerView.getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(BillInfoDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("B3002", detail.getStringExtra("id_tag"));

        // The floating button leads to the create screen.
        activity.findViewById(R.id.activity_wccy_bill_info_list_floatingActionButton).performClick();
        assertEquals(BillInfoCreateActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void createOffersTheDriversBillNumbersAndRefusesAnEmptyStatement() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        BillInfoCreateActivity activity = Robolectric.buildActivity(BillInfoCreateActivity.class, new Intent()).setup().get();
        // Taken before any action, so the final check can show that the refusal stored no bill.
        int before = AppTestSupport.server().store.coll("wccyBills").records.size();

        // The choices come in an AlertDialog that appears asynchronously, hence the wait on the
        // latest dialog's type.
        activity.findViewById(R.id.activity_wccy_bill_info_blno_textView).performClick();
        AppTestSupport.idleUntil("bill number choices", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        List<String> offered = new ArrayList<>();
        // Each adapter item is turned into a string so that the offered bill numbers can be
        // compared.
        for (int i = 0; i < choices.getAdapter().getCount(); i++) {
            offered.add(String.valueOf(choices.getAdapter().getItem(i)));
        }
        assertTrue(offered.containsAll(List.of("BL3101", "BL3102")));
        assertFalse(offered.contains("BL3901"));
        ShadowDialog.getLatestDialog().dismiss();

        View confirm = activity.findViewById(R.id.activity_wccy_bill_info_create_bottom_confirm_textView);
        // The button is disabled at once on the tap and enabled again once the refusal arrives, so
        // the test waits on the button, not on the toast.
        confirm.performClick();
        assertFalse(confirm.isEnabled());
        AppTestSupport.idleUntil("refusal", () -> confirm.isEnabled());
        assertEquals("请选择要对账的运单", ShadowToast.getTextOfLatestToast());
        assertEquals(before, AppTestSupport.server().store.coll("wccyBills").records.size());
        // The refusal leaves the screen open.
        assertFalse(activity.isFinishing());
    }
}
