/*
 * Logs in as DRIVER4, publishes a 900 weight sale through ShipSellReleaseActivity's form, then
 * opens ShipSellActivity and checks that this sale is its only row and that the add button starts
 * the release screen again. The server is started once for the class, and each test ends with a
 * logout so login state does not carry into the next test.
 */
package com.midetro.android.roadtrans.driver.shiptradeforum;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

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

/** ShipSellActivity (ShipTransactionActivity's "船舶出售"): a sale published by ShipSellReleaseActivity is listed, other listings are not. */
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
        // the seed's want-to-buy, lease and rent listings (14601-14603) are left out of the sale list

        ShipSellReleaseActivity release = Robolectric.buildActivity(ShipSellReleaseActivity.class).setup().get();
        ((EditText) release.findViewById(R.id.weight)).setText("900");
        ((EditText) release.findViewById(R.id.link_no)).setText("13800000004");
        release.findViewById(R.id.commit).performClick();
        // The commit is answered asynchronously, and the release screen finishing marks the save
        // as done; opening the list before that could load it without the new sale.
        AppTestSupport.idleUntil("sale saved", release::isFinishing);

        ShipSellActivity sell = Robolectric.buildActivity(ShipSellActivity.class).setup().get();
        AppTestSupport.idleUntil("sales listed", () -> !sell.ships.isEmpty());
        // One row means the just-published sale is the only listing the sale list accepts.
        assertEquals(1, sell.ships.size());
        // Concatenating with "" compares the text form of getWeight, whatever type it returns,
        // against the typed "900".
        assertEquals("900", sell.ships.get(0).getWeight() + "");

        sell.findViewById(R.id.add_data).performClick();
        // Robolectric records started activities instead of launching them, so the intent is read
        // here and no new screen is built.
        Intent next = shadowOf(sell).getNextStartedActivity();
        assertEquals(ShipSellReleaseActivity.class.getName(), next.getComponent().getClassName());
    }
}
