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

    @Test
    public void shipperSeesTheDetailsAndCancelsOne() {
        record("portOrderEntrustDetail", "502").addProperty("status", "1");
        ShipperPortOrderEntrustDetailListActivity screen = open(ShipperPortOrderEntrustDetailListActivity.class,
                intent(ShipperPortOrderEntrustDetailListActivity.class));
        RecyclerView list = screen.findViewById(R.id.activity_port_order_entrust_detail_list_recyclerView);
        final BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        waitFor("detail list", () -> adapter.getData().size() == 2);
        assertEquals("WT20260001", ((TextView) screen.findViewById(R.id.activity_port_order_entrust_detail_list_entrust_textView)).getText().toString());

        View cancel = new View(screen);
        cancel.setId(R.id.list_item_port_order_entrust_detail_cancel_linearLayout);
        adapter.getOnItemChildClickListener().a(adapter, cancel, 1);
        confirmLatestDialog();
        waitFor("cancel answer", () -> "3".equals(record("portOrderEntrustDetail", "502").get("status").getAsString()));
    }

    @Test
    public void driverSeesTheDetailsAndStartsABooking() {
        PortOrderEntrustDetailListActivity screen = open(PortOrderEntrustDetailListActivity.class,
                intent(PortOrderEntrustDetailListActivity.class));
        RecyclerView list = screen.findViewById(R.id.activity_port_order_entrust_detail_list_recyclerView);
        final BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        waitFor("detail list", () -> adapter.getData().size() == 2);

        screen.findViewById(R.id.activity_port_order_entrust_detail_list_floatingActionButton).performClick();
        Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(PortOrderEditActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("type_tag"));
    }
}
