package com.midetro.android.roadtrans.driver.p04;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.port.PortOrderWeightEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.net.cargo.OrderTruckQuery;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.truck.order.model.ContainerItem;

/**
 * Container weights, opened from PortOrderEntrustDetailListActivity / PortOrderListActivity with the
 * containers that OrderTruckQuery finds for the order.
 */
@RunWith(RobolectricTestRunner.class)
public class PortOrderWeightEditActivityTest extends PortTestBase {

    @Test
    public void checksAndSavesTheWeights() {
        final AtomicReference<List<ContainerItem>> found = new AtomicReference<>();
        ApiRequest request = new OrderTruckQuery();
        request.setCallback(new DataCallback<List<ContainerItem>>() {
            @Override
            public void onResult(boolean success, String message, List<ContainerItem> data) {
                found.set(data);
            }
        });
        request.start(new String[]{"PO20260001", "苏G12345", "LYG"});
        waitFor("containers of the order", () -> found.get() != null);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PortOrderWeightEditActivity.class)
                .putExtra("item_tag", new ArrayList<>(found.get())).putExtra("order_no_tag", "PO20260001")
                .putExtra("truck_number", "苏G12345").putExtra("zy_place_tag", "LYG");
        PortOrderWeightEditActivity screen = open(PortOrderWeightEditActivity.class, intent);
        assertEquals("TGHU1234567", ((EditText) screen.findViewById(R.id.port_order_weight_edit_ctnno1)).getText().toString());
        assertEquals("40GP", ((EditText) screen.findViewById(R.id.port_order_weight_edit_ctn1type)).getText().toString());

        screen.findViewById(R.id.port_order_weight_edit_confirm_button).performClick();
        assertEquals("请输入箱号【TGHU1234567】的重量！", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.port_order_weight_edit_ctn1weight)).setText("0");
        screen.findViewById(R.id.port_order_weight_edit_confirm_button).performClick();
        assertEquals("箱号【TGHU1234567】重量需为正整数！", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.port_order_weight_edit_ctn1weight)).setText("21500");
        screen.findViewById(R.id.port_order_weight_edit_confirm_button).performClick();
        waitFor("weights saved", screen::isFinishing);
        JsonObject saved = record("ctnWeight", "PO20260001");
        assertEquals("苏G12345", saved.get("truckno").getAsString());
        assertTrue(saved.get("ctnInfos").toString().contains("21500"));
        assertTrue(saved.get("ctnInfos").toString().contains("40GP"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }
}
