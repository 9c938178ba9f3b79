/*
 * Walks the container door change screen through one cycle: it opens with a single container,
 * refuses a submit with no container and then one with no direction, saves a forward-facing
 * change, shows it in its query list, and cancels it. The saved request is read from the test
 * server's "unitTurning" collection, and the test keeps that same JsonObject, so the cancel is
 * seen by polling its orderState.
 */
package com.midetro.android.roadtrans.driver.portbooking;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.port.PortOrderChageGateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import app.truck.order.model.ContainerItem;

/** Container door change, opened from PortOrderListActivity with the order's containers. */
@RunWith(RobolectricTestRunner.class)
public class PortOrderChageGateActivityTest extends PortTestBase {

    @Test
    public void submitsAndCancelsADoorChange() {
        // A single container is handed in, so the picker's first item is that container.
        ArrayList<ContainerItem> containers = new ArrayList<>();
        ContainerItem item = new ContainerItem();
        item.containerNo = "TGHU1234567";
        containers.add(item);
        // The extras carry the containers, the order number, the truck plate and the place code
        // the screen opens with.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PortOrderChageGateActivity.class)
                .putExtra("item_tag", containers).putExtra("order_no_tag", "PO20260001")
                .putExtra("truck_number", "苏G12345").putExtra("zy_place_tag", "LYG");
        PortOrderChageGateActivity screen = open(PortOrderChageGateActivity.class, intent);
        assertEquals("苏G12345", ((TextView) screen.findViewById(R.id.port_order_chagegate_truckno)).getText().toString());

        // no container picked: the screen's own message
        screen.findViewById(R.id.port_order_chagegate_confirm_button).performClick();
        // The container check runs before the direction check.
        assertEquals("请选择箱号！", ShadowToast.getTextOfLatestToast());

        TextView ctnNo = screen.findViewById(R.id.activity_port_order_list_ctnno_textView);
        // Tapping the number field opens the popup; item 0 is the only container.
        ctnNo.performClick();
        pickPopupItem(0);
        assertEquals("TGHU1234567", ctnNo.getText().toString());
        screen.findViewById(R.id.port_order_chagegate_confirm_button).performClick();
        // With a container set, the next refusal is for the missing direction.
        assertEquals("请选择箱朝向！", ShadowToast.getTextOfLatestToast());

        // Choosing target_qian is stored as targetDirection "F", as asserted below.
        screen.findViewById(R.id.target_qian).performClick();
        ((EditText) screen.findViewById(R.id.port_order_chagegate_remark)).setText("门朝前");
        screen.findViewById(R.id.port_order_chagegate_confirm_button).performClick();
        // The save is waited for until exactly one request is in the collection.
        waitFor("door change saved", () -> store().coll("unitTurning").records.size() == 1);
        JsonObject saved = store().coll("unitTurning").records.get(0).data;
        assertEquals("F", saved.get("targetDirection").getAsString());
        // applyid holds the order number given as "order_no_tag".
        assertEquals("PO20260001", saved.get("applyid").getAsString());
        // The screen's query list must then show at least the new request.
        waitFor("list shows it", () -> ((com.chad.library.adapter.base.BaseQuickAdapter) ((androidx.recyclerview.widget.RecyclerView) screen.findViewById(R.id.port_order_unitturningquery_info_recycleview)).getAdapter()).getData().size() >= 1);

        screen.findViewById(R.id.port_order_changectn_gate_cancelyuyue_button).performClick();
        // saved is the stored object itself, so polling it sees the cancel once the server marks
        // it 已作废 and records DRIVER4 as canceller.
        waitFor("door change cancelled", () -> "已作废".equals(saved.get("orderState").getAsString()));
        assertEquals("DRIVER4", saved.get("canceller").getAsString());
    }
}
