package com.midetro.android.roadtrans.driver.p04;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.port.PortOrderNoConfirmListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Waybill confirmation management, opened from the MainFragment menu / the entrust list's menu. */
@RunWith(RobolectricTestRunner.class)
public class PortOrderNoConfirmListActivityTest extends PortTestBase {

    @Test
    public void listsUnconfirmedDetailsAndConfirmsOne() {
        final PortOrderNoConfirmListActivity screen = open(PortOrderNoConfirmListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PortOrderNoConfirmListActivity.class));
        waitFor("unconfirmed list", () -> screen.orderList.size() == 1);
        assertEquals("WT20260001", screen.orderList.get(0).getEntrustNo());

        View row = new View(screen);
        row.setId(R.id.list_item_port_order_no_confirm_confirm_linearLayout);
        screen.adapter.getOnItemChildClickListener().a(screen.adapter, row, 0);
        confirmLatestDialog();
        waitFor("confirm answer", () -> "01".equals(record("portOrderEntrustDetail", "501").get("status").getAsString()));
        waitFor("reloaded list", () -> screen.orderList.isEmpty());
        assertEquals("确认成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rejectSetsTheDetailRejected() {
        record("portOrderEntrustDetail", "501").addProperty("status", "00");
        final PortOrderNoConfirmListActivity screen = open(PortOrderNoConfirmListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PortOrderNoConfirmListActivity.class));
        waitFor("unconfirmed list", () -> screen.orderList.size() == 1);
        View row = new View(screen);
        row.setId(R.id.list_item_port_order_no_confirm_reject_linearLayout);
        screen.adapter.getOnItemChildClickListener().a(screen.adapter, row, 0);
        confirmLatestDialog();
        waitFor("reject answer", () -> "04".equals(record("portOrderEntrustDetail", "501").get("status").getAsString()));
        waitFor("reloaded list", () -> screen.orderList.isEmpty());
    }
}
