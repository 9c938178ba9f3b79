/*
 * Drives the shipper's unconfirmed-detail screen end to end. SHIPPER6 opens it from hub entry 7,
 * confirms the first waiting row and then rejects the one that is left. After each step the test
 * checks the status stored on the server, the reloaded list and the toast. The word helper reads
 * the label shown inside a row's button area.
 */
package com.midetro.android.roadtrans.driver.portbooking;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.port.PortOrderNoConfirmListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Waybill confirmation management (SHIPPER6, hub 待确认预约): the details waiting (00), confirmed or rejected. */
@RunWith(RobolectricTestRunner.class)
public class PortOrderNoConfirmListActivityTest extends PortTestBase {

    @Test
    public void shipperConfirmsOneWaitingDetailAndRejectsTheOther() {
        final PortOrderNoConfirmListActivity screen = fromHub("SHIPPER6", 7, PortOrderNoConfirmListActivity.class);
        waitFor("unconfirmed list", () -> screen.orderList.size() == 2);
        assertEquals(505, screen.orderList.get(0).getId());
        assertEquals(507, screen.orderList.get(1).getId());
        RecyclerView list = screen.findViewById(R.id.activity_port_order_no_confirm_list_recyclerView);
        assertEquals("确认", word(button(list, 0, R.id.list_item_port_order_no_confirm_confirm_linearLayout)));
        assertEquals("驳回", word(button(list, 0, R.id.list_item_port_order_no_confirm_reject_linearLayout)));

        button(list, 0, R.id.list_item_port_order_no_confirm_confirm_linearLayout).performClick();
        confirmLatestDialog();
        waitFor("confirm answer", () -> "01".equals(record("portOrderEntrustDetail", "505").get("status").getAsString()));
        waitFor("reloaded list", () -> screen.orderList.size() == 1);
        assertEquals("确认成功", ShadowToast.getTextOfLatestToast());

        // After the reload only detail 507 remains, so row 0 is now 507; button lays the list out
        // again so that the new row's holder exists.
        button(list, 0, R.id.list_item_port_order_no_confirm_reject_linearLayout).performClick();
        confirmLatestDialog();
        waitFor("reject answer", () -> "04".equals(record("portOrderEntrustDetail", "507").get("status").getAsString()));
        waitFor("reloaded list", () -> screen.orderList.isEmpty());
        assertEquals("驳回成功", ShadowToast.getTextOfLatestToast());
    }

    /** The word that a button area shows. */
    static String word(View area) {
        // Expects the area to be a ViewGroup whose first child is a TextView; any other layout
        // makes one of the casts throw ClassCastException.
        return ((TextView) ((ViewGroup) area).getChildAt(0)).getText().toString();
    }
}
