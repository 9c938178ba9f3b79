package com.midetro.android.roadtrans.driver.p11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.drayage.CarriertaskActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * CarriertaskActivity (MainFragment / DrayageMainMenuActivity menu): the carrier company's drayage
 * tasks, searched by waybill number.
 */
@RunWith(RobolectricTestRunner.class)
public class CarrierTaskTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @After
    public void logout() {
        AppTestSupport.logout();
    }

    @Test
    public void carrierSeesItsCompanysTasksAndSearchesByWaybill() {
        AppTestSupport.startLoggedIn("CARRIER5", "123456");
        CarriertaskActivity activity = Robolectric.buildActivity(CarriertaskActivity.class,
                new Intent(AppTestSupport.app(), CarriertaskActivity.class)).setup().get();
        AppTestSupport.idleUntil("carrier tasks", () -> activity.adapter.getData().size() == 1);
        assertEquals("WT6011", activity.adapter.getData().get(0).getWtno());

        assertEquals(activity.getString(R.string.show), activity.stopLabel.getText().toString());
        AppTestSupport.tapWord(activity.stopLabel);
        assertTrue(activity.headLayout.isShown());
        ((TextView) activity.findViewById(R.id.activity_carriertask_wtno_edit)).setText("9999");
        activity.findViewById(R.id.activity_carriertask_search_but).performClick();
        AppTestSupport.idleUntil("searched task", () -> !activity.swipeRefreshLayout.isRefreshing()
                && activity.adapter.getData().isEmpty());
    }
}
