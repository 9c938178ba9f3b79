package com.midetro.android.roadtrans.driver.p04;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.port.PortOrderEntrustDetailListActivity;
import com.midetro.android.roadtrans.driver.activity.port.PortOrderEditActivity;
import com.midetro.android.roadtrans.driver.activity.port.ShipperPortOrderEntrustDetailListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.truck.order.model.CargoItem;
import app.truck.order.model.PortOrderEntrustItem;

/** The entrust detail screens, opened from PortOrderEntrustListActivity with the clicked entrust. */
@RunWith(RobolectricTestRunner.class)
public class ShipperPortOrderEntrustDetailListActivityTest extends PortTestBase {

    static PortOrderEntrustItem entrust() {
        PortOrderEntrustItem entrust = new PortOrderEntrustItem();
        entrust.wtNo = "WT20260001";
        entrust.entrustNo = "WT20260001";
        entrust.zyPlace = "LYG";
        entrust.state = "0";
        entrust.partners = "连云港港口物流有限公司";
        return entrust;
    }

    static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("entrust_tag", entrust());
    }

    /** A row's status (ORDER_STATUS text) and one of its buttons, the list laid out. */
    static String state(RecyclerView list, int row) {
        rows(list);
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView
                .findViewById(R.id.list_item_port_order_entrust_detail_state_textView)).getText().toString();
    }

    static View button(RecyclerView list, int row, int id) {
        rows(list);
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(id);
    }

    @Test
    public void shipperConfirmsTheWaitingDetailAndCancelsIt() {
        ShipperPortOrderEntrustDetailListActivity screen = open(ShipperPortOrderEntrustDetailListActivity.class,
                intent(ShipperPortOrderEntrustDetailListActivity.class));
        RecyclerView list = screen.findViewById(R.id.activity_port_order_entrust_detail_list_recyclerView);
        final BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        waitFor("detail list", () -> adapter.getData().size() == 2);
        assertEquals("WT20260001", ((TextView) screen.findViewById(R.id.activity_port_order_entrust_detail_list_entrust_textView)).getText().toString());
        assertEquals("待货主确认", state(list, 0));
        assertEquals("待确认", state(list, 1));

        // the waiting row (00) offers confirm and reject; confirmed (01), it offers cancel
        button(list, 0, R.id.list_item_port_order_entrust_detail_confirm_linearLayout).performClick();
        confirmLatestDialog();
        waitFor("confirm answer", () -> "01".equals(record("portOrderEntrustDetail", "501").get("status").getAsString()));
        waitFor("reloaded", () -> adapter.getData().size() == 2 && "01".equals(((CargoItem) adapter.getData().get(0)).getStatus()));
        assertEquals("待确认", state(list, 0));

        button(list, 0, R.id.list_item_port_order_entrust_detail_cancel_linearLayout).performClick();
        confirmLatestDialog();
        waitFor("cancel answer", () -> "-1".equals(record("portOrderEntrustDetail", "501").get("status").getAsString()));
        waitFor("reloaded", () -> adapter.getData().size() == 2 && "-1".equals(((CargoItem) adapter.getData().get(0)).getStatus()));
        assertEquals("已取消", state(list, 0));
    }

    @Test
    public void driverSeesTheDetailsAndStartsABooking() {
        PortOrderEntrustDetailListActivity screen = open(PortOrderEntrustDetailListActivity.class,
                intent(PortOrderEntrustDetailListActivity.class));
        RecyclerView list = screen.findViewById(R.id.activity_port_order_entrust_detail_list_recyclerView);
        final BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        waitFor("detail list", () -> adapter.getData().size() == 2);
        // the detail the shipper confirmed (01) offers cancel
        assertEquals("待确认", state(list, 1));
        assertEquals(View.VISIBLE, button(list, 1, R.id.list_item_port_order_entrust_detail_cancel_linearLayout).getVisibility());

        screen.findViewById(R.id.activity_port_order_entrust_detail_list_floatingActionButton).performClick();
        Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(PortOrderEditActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("type_tag"));
    }
}
