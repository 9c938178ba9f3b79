/*
 * Opens SHIPPER6's single entrust from hub entry 6 and works on its three details. Row 0 (detail
 * 505) is confirmed while waiting, then cancelled once confirmed, and then a reject is issued from
 * row 2. After each action the test waits for the stored status and for the adapter to reload with
 * the new status before it reads the row's status text. It ends by checking that the reject
 * changed only 507 and left 506 confirmed.
 */
package com.midetro.android.roadtrans.driver.portbooking;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.port.PortOrderEntrustListActivity;
import com.midetro.android.roadtrans.driver.activity.port.ShipperPortOrderEntrustDetailListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.truck.order.model.CargoItem;

/** The shipper's entrust details (SHIPPER6, hub 预约委托 → an entrust): confirm, cancel and reject. */
@RunWith(RobolectricTestRunner.class)
public class ShipperPortOrderEntrustDetailListActivityTest extends PortTestBase {

    @Test
    public void shipperConfirmsTheWaitingDetailAndCancelsIt() {
        final PortOrderEntrustListActivity entrusts = fromHub("SHIPPER6", 6, PortOrderEntrustListActivity.class);
        waitFor("entrust list", () -> entrusts.entrusts.size() == 1);
        RecyclerView entrustList = entrusts.findViewById(R.id.activity_port_order_entrust_list_recyclerView);
        rows(entrustList);
        entrustList.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShipperPortOrderEntrustDetailListActivity screen = next(entrusts, ShipperPortOrderEntrustDetailListActivity.class);
        RecyclerView list = screen.findViewById(R.id.activity_port_order_entrust_detail_list_recyclerView);
        final BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        // Row 0 is detail 505 at status 00, row 1 is 506 and shows the same text a confirmed row
        // shows, and row 2 is 507.
        waitFor("detail list", () -> adapter.getData().size() == 3);
        assertEquals("WT20260004", ((TextView) screen.findViewById(R.id.activity_port_order_entrust_detail_list_entrust_textView)).getText().toString());
        assertEquals("待货主确认", state(list, 0));
        assertEquals("待确认", state(list, 1));

        // the waiting row (00) offers confirm and reject; confirmed (01), it offers cancel
        button(list, 0, R.id.list_item_port_order_entrust_detail_confirm_linearLayout).performClick();
        confirmLatestDialog();
        waitFor("confirm answer", () -> "01".equals(record("portOrderEntrustDetail", "505").get("status").getAsString()));
        // The stored status can change before the screen reloads, so the test also waits for the
        // adapter's row 0 to carry 01; reading the text sooner could still see the old row.
        waitFor("reloaded", () -> adapter.getData().size() == 3 && "01".equals(((CargoItem) adapter.getData().get(0)).getStatus()));
        // Once confirmed, row 0 shows the same status text as row 1, which is already at 01.
        assertEquals("待确认", state(list, 0));

        button(list, 0, R.id.list_item_port_order_entrust_detail_cancel_linearLayout).performClick();
        confirmLatestDialog();
        waitFor("cancel answer", () -> "-1".equals(record("portOrderEntrustDetail", "505").get("status").getAsString()));
        waitFor("reloaded", () -> adapter.getData().size() == 3 && "-1".equals(((CargoItem) adapter.getData().get(0)).getStatus()));
        assertEquals("已取消", state(list, 0));

        // reject passes the entrust id: only its detail still waiting (507) is rejected
        button(list, 2, R.id.list_item_port_order_entrust_detail_reject_linearLayout).performClick();
        confirmLatestDialog();
        // The reject is sent for the whole entrust, yet 505 is cancelled and 506 is confirmed, so
        // only 507, the one still at 00, moves to 04.
        waitFor("reject answer", () -> "04".equals(record("portOrderEntrustDetail", "507").get("status").getAsString()));
        waitFor("reloaded", () -> adapter.getData().size() == 3 && "04".equals(((CargoItem) adapter.getData().get(2)).getStatus()));
        assertEquals("已驳回", state(list, 2));
        assertEquals("待确认", state(list, 1));
        assertEquals("已取消", state(list, 0));
        assertEquals("01", record("portOrderEntrustDetail", "506").get("status").getAsString());
    }
}
