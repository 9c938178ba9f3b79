/*
 * Opens the highway concession screen for an order number and an in/out flag and reads the gate,
 * box and concession fields it fills from the lookup, including the empty state when nothing is
 * found. A picture is added to the tail picture selector through a stubbed gallery answer. The
 * order info screen is checked for its count and total, and for its toolbar back button starting
 * the order list when type_tag is "4".
 */
package com.midetro.android.roadtrans.driver.portbooking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.networkfreight.FreightScreensTest;

import com.midetro.android.roadtrans.driver.activity.port.PortOrderHighwayConcessionsActivity;
import com.midetro.android.roadtrans.driver.activity.port.PortOrderOrderInfoActivity;
import com.midetro.android.roadtrans.driver.activity.port.PortOrderListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The fees of an order (from PortOrderListActivity) and the highway concession confirmation (orphan). */
@RunWith(RobolectricTestRunner.class)
public class PortOrderInfoScreensTest extends PortTestBase {

    /**
     * This static open takes an order number and an in/out flag, so it overloads the inherited
     * open(Class, Intent) rather than replacing it.
     */
    static PortOrderHighwayConcessionsActivity open(String orderNo, String inOut) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PortOrderHighwayConcessionsActivity.class)
                .putExtra("orderNo", orderNo).putExtra("inOut", inOut).putExtra("title", "高速优惠确认");
        ActivityController<PortOrderHighwayConcessionsActivity> c =
                Robolectric.buildActivity(PortOrderHighwayConcessionsActivity.class, intent).setup();
        // Window focus is given by hand, so the screen runs its focus callback as it would once
        // shown on a device.
        c.windowFocusChanged(true);
        return c.get();
    }

    @Test
    public void showsTheGateAndContainerOfTheOrder() {
        PortOrderHighwayConcessionsActivity screen = open("PO20260001", "2");
        waitFor("highway info", () -> "连云港港区一号闸口".equals(screen.gateNameView.getText().toString()));
        // With the in/out flag "2" the time title reads 出闸时间.
        assertEquals("出闸时间", screen.gateTimeTitleView.getText().toString());
        assertEquals("重箱", screen.ctn1IsLoadedView.getText().toString());
        assertEquals("TGHU1234567", screen.ctnNo1View.getText().toString());
        assertEquals("港口优惠", screen.glyhTypeView.getText().toString());
        // The order has a single box, so the second box's layout stays hidden.
        assertEquals(View.GONE, screen.ctnNo2Layout.getVisibility());
    }

    /** The tail picture is added by a finger on its frame, below the order's fields (the gallery answers with a file). */
    @Test
    public void aPictureIsAddedByFinger() throws java.io.IOException {
        PortOrderHighwayConcessionsActivity screen = open("PO20260001", "2");
        waitFor("highway info", () -> "连云港港区一号闸口".equals(screen.gateNameView.getText().toString()));
        // galleryAnswers prepares the gallery's reply and returns the path of the picture file,
        // which the selector should then hold.
        String picture = FreightScreensTest.galleryAnswers("tail.jpg");
        RecyclerView grid = screen.tailPicSelector.recyclerView;
        // Bringing the first grid cell into view triggers the add, after which the selected paths
        // hold only this picture.
        AppTestSupport.scrollAndSee(grid.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(java.util.Collections.singletonList(picture), screen.tailPicSelector.getSelectedRealPaths());
        assertNotNull(((ImageView) grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lib_grid_image_view)).getDrawable());
    }

    @Test
    public void unknownOrderLeavesTheScreenEmpty() {
        PortOrderHighwayConcessionsActivity screen = open("PO-NONE", "1");
        waitFor("failure toast", () -> "未查到高速优惠信息".equals(ShadowToast.getTextOfLatestToast()));
        // When the lookup fails, a toast is shown and no field is filled, so even the time title
        // stays empty.
        assertEquals("", screen.gateTimeTitleView.getText().toString());
    }

    /** PortOrderListActivity's 订单 opens the fees with the sales order id (type_tag "4": back opens the list). */
    @Test
    public void orderInfoSumsTheOrdersAndGoesBackToTheList() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PortOrderOrderInfoActivity.class)
                .putExtra("id_tag", "DD202612010002").putExtra("type_tag", "4");
        PortOrderOrderInfoActivity screen = open(PortOrderOrderInfoActivity.class, intent);
        // A count of "1" means the order info has loaded, and the total of ￥80.00 is checked only
        // after that.
        waitFor("order info", () -> "1".equals(screen.countTextView.getText().toString()));
        assertEquals("￥80.00", screen.amountTextView.getText().toString());
        assertEquals(View.VISIBLE, screen.totalLayout.getVisibility());

        android.view.ViewGroup bar = screen.findViewById(com.midetro.android.roadtrans.driver.R.id.toolbar);
        // Every ImageButton in the toolbar is tapped, which includes the navigation (back) button.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof android.widget.ImageButton) {
                bar.getChildAt(i).performClick();
            }
        }
        // With type_tag "4", going back starts the order list instead of simply closing the
        // screen.
        assertEquals(PortOrderListActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
