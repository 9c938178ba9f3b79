package com.midetro.android.roadtrans.driver.p03;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.activity.wccy.JobOrderInfoDetailActivity;
import com.midetro.android.roadtrans.driver.databinding.ActivityWccyJobOrderInfoDetailBindingImpl;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * JobOrderInfoDetailActivity, opened as JobOrderInfoListActivity opens it (id_tag): the vehicle
 * job order with its pickup and delivery legs.
 */
@RunWith(RobolectricTestRunner.class)
public class JobOrderDetailTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @After
    public void logout() {
        AppTestSupport.server().store.coll("wccyJobOrders").remove("JO7101");
        AppTestSupport.logout();
    }

    static JsonObject leg(String ctnNo, String sealNo, String remarks) {
        JsonObject leg = new JsonObject();
        leg.addProperty("ctnno", ctnNo);
        leg.addProperty("sealno", sealNo);
        leg.addProperty("ctnremarks", remarks);
        leg.addProperty("goodsitemgrossweight", "20");
        return leg;
    }

    @Test
    public void containerJobWithTwoLegs() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        JsonObject job = new JsonObject();
        job.addProperty("jobordernumber", "JO7101");
        job.addProperty("truckno", "苏G30001");
        job.addProperty("planweight", "18");
        job.addProperty("hptype", "C");
        job.addProperty("linkinfo", "YD3001,YD3002");
        job.addProperty("state", "1");
        job.add("shippingNoteInfos", new JsonArray());
        JsonArray legs = new JsonArray();
        legs.add(leg("TGHU3101001", "S1", "完好"));
        legs.add(leg("TGHU3101002", "S2", null));
        job.add("jobOrderInOutInfos", legs);
        AppTestSupport.server().store.coll("wccyJobOrders").insert(job, "DRIVER4");

        Intent intent = new Intent(AppTestSupport.app(), JobOrderInfoDetailActivity.class);
        intent.putExtra("id_tag", "JO7101");
        JobOrderInfoDetailActivity activity = Robolectric.buildActivity(JobOrderInfoDetailActivity.class, intent).setup().get();
        AppTestSupport.idleUntil("detail", () -> activity.binding.jobOrderInfo != null);
        ActivityWccyJobOrderInfoDetailBindingImpl binding = (ActivityWccyJobOrderInfoDetailBindingImpl) activity.binding;
        binding.executePendingBindings();
        assertEquals("苏G30001", binding.cargoNameText.getText().toString());
        assertEquals("TGHU3101001", binding.cityText.getText().toString());
        assertEquals("S1", binding.phoneText.getText().toString());
        assertEquals("TGHU3101002", binding.timeText.getText().toString());
        assertEquals("YD3001\nYD3002", binding.noteText.getText().toString());
        assertEquals(View.VISIBLE, binding.tipLayout.getVisibility());
        // no return leg: the transfer row stays hidden
        assertEquals(View.GONE, binding.goodsLayout.getVisibility());
    }
}
