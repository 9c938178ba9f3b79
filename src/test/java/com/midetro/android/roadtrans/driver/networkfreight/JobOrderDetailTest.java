package com.midetro.android.roadtrans.driver.networkfreight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.midetro.android.library.view.pictureselector.PicSelector;
import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.activity.wccy.JobOrderInfoDetailActivity;
import com.midetro.android.roadtrans.driver.activity.wccy.JobOrderInfoListActivity;
import com.midetro.android.roadtrans.driver.databinding.ActivityWccyJobOrderInfoDetailBindingImpl;

import java.util.stream.Collectors;

import app.transport.joborder.VehicleJobOrder;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * JobOrderInfoDetailActivity, opened from JobOrderInfoListActivity's row (id_tag): the vehicle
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
        AppTestSupport.logout();
    }

    @Test
    public void containerJobWithTwoLegs() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        // the job list (the hub's entry) opens the job by a finger on its row
        int[] listed = AppTestSupport.answered("wccy/getJobOrderInfoList");
        JobOrderInfoListActivity list = Robolectric.buildActivity(JobOrderInfoListActivity.class).setup().get();
        AppTestSupport.idleUntilAnswered(listed, 1, "wccy/getJobOrderInfoList");
        int row = list.orders.stream().map(VehicleJobOrder::getJobOrderNumber).collect(Collectors.toList()).indexOf("JO3101");
        list.recyclerView.scrollToPosition(row); // a finger scrolls the list to the row
        AppTestSupport.idleUntil("row", () -> list.recyclerView.findViewHolderForAdapterPosition(row) != null);
        AppTestSupport.scrollAndFingerOn(list.recyclerView.findViewHolderForAdapterPosition(row).itemView);
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals("JO3101", intent.getStringExtra("id_tag"));
        JobOrderInfoDetailActivity activity = Robolectric.buildActivity(JobOrderInfoDetailActivity.class, intent).setup().get();
        AppTestSupport.idleUntil("detail", () -> activity.binding.jobOrderInfo != null);
        ActivityWccyJobOrderInfoDetailBindingImpl binding = (ActivityWccyJobOrderInfoDetailBindingImpl) activity.binding;
        binding.executePendingBindings();
        assertEquals("苏G30001", binding.cargoNameText.getText().toString());
        // the pickup leg, then the delivery leg of the container
        assertEquals("TGHU3101001", binding.cityText.getText().toString());
        assertEquals("S1", binding.phoneText.getText().toString());
        assertEquals("完好", binding.addressText.getText().toString());
        assertEquals("TGHU3101001", binding.timeText.getText().toString());
        // the linked note shown by its ship, voyage and bill of lading
        assertEquals("示例轮/V311/BL3101", binding.noteText.getText().toString());
        assertEquals(View.VISIBLE, binding.tipLayout.getVisibility());
        // no return leg: the transfer row stays hidden
        assertEquals(View.GONE, binding.goodsLayout.getVisibility());
        // the hidden groups hide their rows: a container shows no plan or pickup weight, and no return or transfer leg
        assertFalse(binding.startText.isShown() || binding.contactText.isShown());
        assertFalse(binding.stateText.isShown() || binding.goodsText.isShown());
        assertTrue(binding.cityText.isShown() && binding.timeText.isShown());
        // the four voucher frames show below the detail, each reached by a finger, without a 删除 strip
        for (PicSelector frame : new PicSelector[]{activity.departureSelector, activity.arriveSelector,
                activity.returnSelector, activity.completeSelector}) {
            AppTestSupport.scrollAndSee(frame.recyclerView.findViewHolderForAdapterPosition(0).itemView);
            assertEquals("no 删除 strip before a drag", View.GONE, frame.deleteText.getVisibility());
        }
    }
}
