package com.midetro.android.roadtrans.driver.p04;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.port.PortOrderEntrustListActivity;
import com.midetro.android.roadtrans.driver.activity.port.ShipperPortOrderEntrustDetailListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.truck.order.model.PortOrderEntrustItem;

/** Port booking entrust list, opened from the MainFragment menu. */
@RunWith(RobolectricTestRunner.class)
public class PortOrderEntrustListActivityTest extends PortTestBase {

    @Test
    public void listsTheEntrustsFiltersAndOpensTheDetails() {
        final PortOrderEntrustListActivity screen = open(PortOrderEntrustListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PortOrderEntrustListActivity.class));
        waitFor("entrust list", () -> screen.entrusts.size() == 2);
        assertEquals("WT20260001", screen.entrusts.get(0).getWtNo());

        ((EditText) screen.findViewById(R.id.activity_port_order_entrust_list_wtno_editText)).setText("0002");
        waitFor("filtered list", () -> screen.entrusts.size() == 1 && "WT20260002".equals(screen.entrusts.get(0).getWtNo()));

        RecyclerView list = screen.findViewById(R.id.activity_port_order_entrust_list_recyclerView);
        rows(list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ShipperPortOrderEntrustDetailListActivity.class.getName(), next.getComponent().getClassName());
        PortOrderEntrustItem entrust = next.getParcelableExtra("entrust_tag");
        assertEquals("WT20260002", entrust.getWtNo());
    }
}
