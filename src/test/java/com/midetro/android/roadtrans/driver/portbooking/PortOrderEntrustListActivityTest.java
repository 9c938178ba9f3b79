/*
 * Walks a carrier from the hub into its list of port booking entrusts, where typing part of an
 * entrust number narrows the list. It then opens the detail list of the one entrust left and
 * checks which action each detail row offers for its state. Last, it checks that the detail
 * screen's floating button starts the booking edit screen as type "3".
 */
package com.midetro.android.roadtrans.driver.portbooking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.port.PortOrderEditActivity;
import com.midetro.android.roadtrans.driver.activity.port.PortOrderEntrustDetailListActivity;
import com.midetro.android.roadtrans.driver.activity.port.PortOrderEntrustListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The carrier's port booking entrusts (CARRIER5, hub 预约委托) and the details of one. */
@RunWith(RobolectricTestRunner.class)
public class PortOrderEntrustListActivityTest extends PortTestBase {

    @Test
    public void carrierFiltersItsEntrustsAndSeesTheDetailsOfOne() {
        final PortOrderEntrustListActivity screen = fromHub("CARRIER5", 2, PortOrderEntrustListActivity.class);
        // The first load fills the activity's own entrusts field, which the test reads directly
        // rather than through the adapter.
        waitFor("entrust list", () -> screen.entrusts.size() == 1);
        assertEquals("WT20260003", screen.entrusts.get(0).getWtNo());
        EditText wtNo = screen.findViewById(R.id.activity_port_order_entrust_list_wtno_editText);
        wtNo.setText("0001");
        // "0001" matches no entrust, so no list size can signal that the reload is done; the test
        // waits for the refresh spinner to stop and only then asserts that the list is empty.
        waitFor("filtered list", () -> !screen.refreshLayout.isRefreshing());
        assertTrue(screen.entrusts.isEmpty());
        wtNo.setText("0003");
        // "0003" is part of WT20260003, so the one entrust comes back and the wait ends on a size
        // of one.
        waitFor("filtered list", () -> screen.entrusts.size() == 1);

        RecyclerView list = screen.findViewById(R.id.activity_port_order_entrust_list_recyclerView);
        // The rows are laid out first, so that findViewHolderForAdapterPosition(0) returns a
        // holder instead of null.
        rows(list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        PortOrderEntrustDetailListActivity details = next(screen, PortOrderEntrustDetailListActivity.class);
        RecyclerView detailList = details.findViewById(R.id.activity_port_order_entrust_detail_list_recyclerView);
        // The adapter is held in a final local so that the lambda below can read its data as it
        // reloads.
        final BaseQuickAdapter adapter = (BaseQuickAdapter) detailList.getAdapter();
        waitFor("detail list", () -> adapter.getData().size() == 2);
        // waiting for the shipper (00): no action; confirmed by the shipper (01): cancel
        assertEquals("待货主确认", state(detailList, 0));
        assertEquals(View.GONE, button(detailList, 0,
                R.id.list_item_port_order_entrust_detail_show_linearLayout).getVisibility());
        assertEquals("待确认", state(detailList, 1));
        assertEquals(View.VISIBLE, button(detailList, 1,
                R.id.list_item_port_order_entrust_detail_cancel_linearLayout).getVisibility());

        details.findViewById(R.id.activity_port_order_entrust_detail_list_floatingActionButton).performClick();
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(PortOrderEditActivity.class.getName(), next.getComponent().getClassName());
        // The extra "type_tag" of "3" is what marks the edit screen as opened from an entrust
        // detail list.
        assertEquals("3", next.getStringExtra("type_tag"));
    }
}
