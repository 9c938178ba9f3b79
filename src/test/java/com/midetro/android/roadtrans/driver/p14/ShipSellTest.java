package com.midetro.android.roadtrans.driver.p14;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.transaction.ShipSellActivity;
import com.midetro.android.roadtrans.driver.activity.transaction.ShipSellReleaseActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/** ShipSellActivity (ShipTransactionActivity's "船舶出售"): sale listings only, and the way to publish one. */
@RunWith(RobolectricTestRunner.class)
public class ShipSellTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @After
    public void logout() {
        AppTestSupport.logout();
    }

    @Test
    public void saleListingsListedAndPublishOpensTheReleaseScreen() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        Store.Collection boats = AppTestSupport.server().store.coll("nh_boatdeal");
        boats.idField = "id";
        for (String[] kind : new String[][]{{"0", "900"}, {"1", "700"}}) {
            JsonObject boat = new JsonObject();
            boat.addProperty("type", kind[0]);
            boat.addProperty("weight", kind[1]);
            boat.addProperty("linkno", "13800000004");
            boats.insert(boat, "DRIVER4");
        }
        ShipSellActivity sell = Robolectric.buildActivity(ShipSellActivity.class).setup().get();
        AppTestSupport.idleUntil("sales listed", () -> !sell.ships.isEmpty());
        assertEquals(1, sell.ships.size());
        assertEquals("900", sell.ships.get(0).getWeight() + "");

        sell.findViewById(R.id.add_data).performClick();
        Intent next = shadowOf(sell).getNextStartedActivity();
        assertEquals(ShipSellReleaseActivity.class.getName(), next.getComponent().getClassName());
    }
}
