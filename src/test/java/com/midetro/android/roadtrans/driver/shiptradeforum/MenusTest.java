/*
 * Robolectric tests that click each entry of three menu grids and check which screen each would
 * start, and the channel tag each passes, using Robolectric's record of started Intents rather
 * than launching anything. Each test logs in as INLAND11. In the administration test, one entry
 * depends on the session: after the session is changed, it starts nothing.
 */
package com.midetro.android.roadtrans.driver.shiptradeforum;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.administration.AdministrationActivity;
import com.midetro.android.roadtrans.driver.activity.information.NewsInformationActivity;
import com.midetro.android.roadtrans.driver.activity.transaction.ShipTransactionActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.UserSession;

/**
 * The three menus that WaterFragment opens (ship trading, inland administration, news), opened with
 * WaterFragment's Intent; each entry clicked and the screen it opens checked.
 */
@RunWith(RobolectricTestRunner.class)
public class MenusTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @After
    public void logout() {
        AppTestSupport.logout();
    }

    /** Clicks entry i of the activity's menu grid; the class name of the screen it starts ("-": none). */
    static Intent click(Activity activity, int i) {
        GridView grid = activity.findViewById(R.id.menuGridView);
        grid.performItemClick(null, i, i);
        // getNextStartedActivity returns the Intent the click recorded, or null if nothing was
        // started.
        return shadowOf(activity).getNextStartedActivity();
    }

    static String name(Intent intent) {
        // Keeps only the text after the last '.', so a short class name in either form, like
        // ".a.B" or "B", gives the simple name; a null Intent gives "-".
        return intent == null ? "-" : intent.getComponent().getShortClassName()
                .substring(intent.getComponent().getShortClassName().lastIndexOf('.') + 1);
    }

    @Test
    public void shipTradingMenuOpensTheFourListings() {
        AppTestSupport.startLoggedIn("INLAND11", "123456");
        ShipTransactionActivity menu = Robolectric.buildActivity(ShipTransactionActivity.class).setup().get();
        assertEquals("ShipSellActivity", name(click(menu, 0)));
        Intent buy = click(menu, 1);
        assertEquals("WantToBuyShipActivity", name(buy));
        // The want-to-buy entry passes channel type "8" to its screen.
        assertEquals("8", buy.getStringExtra("channel_type_tag"));
        assertEquals("ShipLeaseActivity", name(click(menu, 2)));
        assertEquals("ShipRentActivity", name(click(menu, 3)));
    }

    /** Customers (tag 7), destinations (tag 8), goods statistics; ship statistics only for the inland administrator. */
    @Test
    public void administrationMenuFollowsTheRole() {
        AppTestSupport.startLoggedIn("INLAND11", "123456");
        AdministrationActivity menu = Robolectric.buildActivity(AdministrationActivity.class).setup().get();
        Intent customers = click(menu, 0);
        assertEquals("CustomerManagementActivity", name(customers));
        assertEquals("7", customers.getStringExtra("channel_type_tag"));
        Intent destinations = click(menu, 1);
        assertEquals("DestinationManagementActivity", name(destinations));
        assertEquals("8", destinations.getStringExtra("channel_type_tag"));
        assertEquals("SourceOfGoodsStatisticsActivity", name(click(menu, 2)));
        // For INLAND11, entry 3 opens ship statistics.
        assertEquals("ShipSourceStatisticsActivity", name(click(menu, 3)));
        // Changing the session's city to this value makes the same entry 3 start nothing.
        UserSession.instance.setCity("发盘人");
        assertEquals("-", name(click(menu, 3)));
    }

    /** Each news category opens the channel list with its channel type. */
    @Test
    public void newsCategoriesOpenTheirChannels() {
        AppTestSupport.startLoggedIn("INLAND11", "123456");
        // The screen starts with channel tag "1", but each category passes its own tag, in grid
        // order.
        Intent start = new Intent(AppTestSupport.app(), NewsInformationActivity.class).putExtra("channel_type_tag", "1");
        NewsInformationActivity news = Robolectric.buildActivity(NewsInformationActivity.class, start).setup().get();
        // The expected tags by grid position: six categories, so entries 0 to 5 are each clicked
        // once.
        String[] channels = {"9", "10", "11", "12", "7", "8"};
        for (int i = 0; i < channels.length; i++) {
            Intent opened = click(news, i);
            assertEquals("ChannelListActivity", name(opened));
            assertEquals(channels[i], opened.getStringExtra("channel_type_tag"));
        }
    }
}
