/*
 * Takes CARRIER5 from hub entry 2 through its single entrust to the detail list, then opens the
 * weight screen from the second detail's write button. It checks that the form is filled with the
 * order's container number and type. It then runs the weight checks (first empty, then zero),
 * saves a valid weight and reads back the stored ctnWeight record. Last, it reopens the screen to
 * see the saved weight returned together with the type.
 */
package com.midetro.android.roadtrans.driver.portbooking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.port.PortOrderEntrustDetailListActivity;
import com.midetro.android.roadtrans.driver.activity.port.PortOrderEntrustListActivity;
import com.midetro.android.roadtrans.driver.activity.port.PortOrderWeightEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Container weights (CARRIER5, hub 预约委托 → an entrust → 录入箱重 on its confirmed detail of zyType 01),
 * with the containers that OrderTruckQuery finds for the order.
 */
@RunWith(RobolectricTestRunner.class)
public class PortOrderWeightEditActivityTest extends PortTestBase {

    @Test
    public void checksAndSavesTheWeights() {
        final PortOrderEntrustListActivity entrusts = fromHub("CARRIER5", 2, PortOrderEntrustListActivity.class);
        waitFor("entrust list", () -> entrusts.entrusts.size() == 1);
        RecyclerView entrustList = entrusts.findViewById(R.id.activity_port_order_entrust_list_recyclerView);
        // Lays the list out first; without it findViewHolderForAdapterPosition returns null and
        // the click below throws.
        rows(entrustList);
        entrustList.findViewHolderForAdapterPosition(0).itemView.performClick();
        PortOrderEntrustDetailListActivity details = next(entrusts, PortOrderEntrustDetailListActivity.class);
        RecyclerView detailList = details.findViewById(R.id.activity_port_order_entrust_detail_list_recyclerView);
        final BaseQuickAdapter adapter = (BaseQuickAdapter) detailList.getAdapter();
        waitFor("detail list", () -> adapter.getData().size() == 2);
        // Clearing the started intents means the wait below can only be satisfied by a launch that
        // the write click causes.
        shadowOf(details).clearNextStartedActivities();
        button(detailList, 1, R.id.list_item_port_order_entrust_detail_write_linearLayout).performClick();
        // The weight screen is started only once the order's containers have come back, so waiting
        // for a started activity also waits for that lookup.
        waitFor("containers of the order", () -> shadowOf(details).peekNextStartedActivity() != null);

        PortOrderWeightEditActivity screen = next(details, PortOrderWeightEditActivity.class);
        assertEquals("MSKU7402136", ((EditText) screen.findViewById(R.id.port_order_weight_edit_ctnno1)).getText().toString());
        assertEquals("20GP", ((EditText) screen.findViewById(R.id.port_order_weight_edit_ctn1type)).getText().toString());

        screen.findViewById(R.id.port_order_weight_edit_confirm_button).performClick();
        // With the weight field empty, the check refuses first, and its toast names the container
        // number.
        assertEquals("请输入箱号【MSKU7402136】的重量！", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.port_order_weight_edit_ctn1weight)).setText("0");
        screen.findViewById(R.id.port_order_weight_edit_confirm_button).performClick();
        // A weight of 0 is refused as not a positive integer, so the check looks at the value and
        // not only at whether a value is present.
        assertEquals("箱号【MSKU7402136】重量需为正整数！", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.port_order_weight_edit_ctn1weight)).setText("21500");
        screen.findViewById(R.id.port_order_weight_edit_confirm_button).performClick();
        // A valid save finishes the screen; the stored record is then looked up by the order
        // number.
        waitFor("weights saved", screen::isFinishing);
        JsonObject saved = record("ctnWeight", "PO20260004");
        assertEquals("苏G54321", saved.get("truckno").getAsString());
        assertTrue(saved.get("ctnInfos").toString().contains("21500"));
        assertTrue(saved.get("ctnInfos").toString().contains("20GP"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // reopened, the screen shows the weight saved with the container's type
        shadowOf(details).clearNextStartedActivities();
        button(detailList, 1, R.id.list_item_port_order_entrust_detail_write_linearLayout).performClick();
        waitFor("containers again", () -> shadowOf(details).peekNextStartedActivity() != null);
        // After the save, the type field shows the type followed by the saved weight, 20GP then
        // 21500.
        assertEquals("20GP21500", ((EditText) next(details, PortOrderWeightEditActivity.class)
                .findViewById(R.id.port_order_weight_edit_ctn1type)).getText().toString());
    }
}
