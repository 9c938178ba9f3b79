/*
 * Tests the port order list: its loaded order, each row action's next screen and extras,
 * cancelling through a dialog, and the status filter. Row actions are triggered by calling the
 * adapter's child click listener directly with a bare view that carries the action's id.
 * Cancelling is checked twice, once in the stored "portOrder" record and once in the reloaded list
 * and its status text. The filter is then driven from the state field and a popup item.
 */
package com.midetro.android.roadtrans.driver.portbooking;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.port.PortOrderChageGateActivity;
import com.midetro.android.roadtrans.driver.activity.port.PortOrderDetailActivity;
import com.midetro.android.roadtrans.driver.activity.port.PortOrderGuideActivity;
import com.midetro.android.roadtrans.driver.activity.port.PortOrderListActivity;
import com.midetro.android.roadtrans.driver.activity.port.PortOrderOrderInfoActivity;
import com.midetro.android.roadtrans.driver.activity.port.PortOrderWeightEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.truck.order.model.TruckOrder;

/**
 * Port operation orders, opened from the MainFragment menu: weights, door change, guide, order info,
 * detail, cancel.
 */
@RunWith(RobolectricTestRunner.class)
public class PortOrderListActivityTest extends PortTestBase {

    /**
     * The listener dispatches on the view id alone, so a fresh View with that id stands in for the
     * row's button at position 0, without any layout.
     */
    static void click(BaseQuickAdapter adapter, PortOrderListActivity screen, int id) {
        View view = new View(screen);
        view.setId(id);
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, view, 0);
    }

    /**
     * Reads the status text shown by row 0, which depends on the order's status code.
     */
    static String status(RecyclerView list) {
        return ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.list_item_port_order_status_textView)).getText().toString();
    }

    @Test
    public void listsTheOrdersAndRunsTheirActions() {
        final PortOrderListActivity screen = open(PortOrderListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PortOrderListActivity.class));
        RecyclerView list = screen.findViewById(R.id.activity_port_order_list_recyclerView);
        final BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        // The seeded store holds one port order, and the wait ends once it has loaded.
        waitFor("order list", () -> adapter.getData().size() == 1);
        assertEquals("PO20260001", ((TruckOrder) adapter.getData().get(0)).getOrderNo());
        rows(list);
        assertEquals("待确认", status(list));

        click(adapter, screen, R.id.list_item_port_order_write_linearLayout);
        // This action starts its screen only after some work has run, so the test waits for an
        // intent before taking it.
        waitFor("weight screen", () -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent weights = shadowOf(screen).getNextStartedActivity();
        assertEquals(PortOrderWeightEditActivity.class.getName(), weights.getComponent().getClassName());
        // The weight screen receives the order number under order_no_tag.
        assertEquals("PO20260001", weights.getStringExtra("order_no_tag"));

        click(adapter, screen, R.id.list_item_port_order_unitTurning_linearLayout);
        waitFor("door change screen", () -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(PortOrderChageGateActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        click(adapter, screen, R.id.list_item_port_order_guide_linearLayout);
        waitFor("guide screen", () -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent guide = shadowOf(screen).getNextStartedActivity();
        assertEquals(PortOrderGuideActivity.class.getName(), guide.getComponent().getClassName());
        // The guide receives the order's place code under the extra zyplace.
        assertEquals("LYG", guide.getStringExtra("zyplace"));

        click(adapter, screen, R.id.list_item_port_order_pay_linearLayout);
        // The pay action starts its screen without any wait, so the next started activity is read
        // right away.
        Intent info = shadowOf(screen).getNextStartedActivity();
        assertEquals(PortOrderOrderInfoActivity.class.getName(), info.getComponent().getClassName());
        // The fee screen receives the order's sales order id rather than its own order number.
        assertEquals("SO20260001", info.getStringExtra("id_tag"));

        rows(list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(PortOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // A tap on the row itself opens the detail screen with the record id 301 as an int extra,
        // the same id used to read the record below.
        assertEquals(301, detail.getIntExtra("id_tag", 0));

        click(adapter, screen, R.id.list_item_port_order_cancel_linearLayout);
        // Cancel asks first, and nothing changes until the dialog is confirmed.
        confirmLatestDialog();
        waitFor("order cancelled", () -> "-1".equals(record("portOrder", "301").get("status").getAsString()));
        // The list reloads after the cancel, so its first order has to show status "-1" before the
        // row text is checked.
        waitFor("list reloaded", () -> !adapter.getData().isEmpty() && "-1".equals(((TruckOrder) adapter.getData().get(0)).getStatus()));
        rows(list);
        // The status code "-1" is shown as 预约未成功（已取消）.
        assertEquals("预约未成功（已取消）", status(list));

        // the status filter sends the code of the text picked: 已确认 (02) finds none, 已取消 (-1) the order
        screen.findViewById(R.id.activity_port_order_list_state_textView).performClick();
        // After the cancel, the filter for code 02 finds nothing, because the only order now has
        // status -1.
        pickPopupItem(2);
        waitFor("no confirmed order", () -> adapter.getData().isEmpty());
        screen.findViewById(R.id.activity_port_order_list_state_textView).performClick();
        // Popup item 4 sends code -1, which brings the cancelled order back as the single result.
        pickPopupItem(4);
        waitFor("the cancelled order", () -> adapter.getData().size() == 1);

    }
}
