/*
 * Drives the menu grids of several inland-river screens under Robolectric and checks which screen
 * each tile click tries to start. Each test logs in a seeded account through AppTestSupport, or
 * stays logged out in the last test. It builds a fresh menu activity for every tap, clicks one
 * grid position and inspects the Intent the activity asked to start. The shared server is started
 * once per class and the session is dropped after every test, so one test's login never carries
 * into the next.
 */
package com.midetro.android.roadtrans.driver.inlandriverinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.inland.ChannelListActivity;
import com.midetro.android.roadtrans.driver.activity.inland.ChannelMessageActivity;
import com.midetro.android.roadtrans.driver.activity.inland.InlandRiverPropagandaActivity;
import com.midetro.android.roadtrans.driver.activity.inland.MyInlandRiverActivity;
import com.midetro.android.roadtrans.driver.activity.inland.ParkOfShangHeActivity;
import com.midetro.android.roadtrans.driver.activity.inland.PortStyleDetailActivity;
import com.midetro.android.roadtrans.driver.activity.transaction.TransactionActivity;
import com.midetro.android.roadtrans.driver.activity.transport.GangCunActivity;
import com.midetro.android.roadtrans.driver.activity.transport.RiverSeaIntermodalTransportActivity;
import com.midetro.android.roadtrans.driver.activity.transport.SeaportGoodsActivity;
import com.midetro.android.roadtrans.driver.activity.transport.ShortTransportGoodsActivity;
import com.midetro.android.roadtrans.driver.activity.user.LoginActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The WaterFragment menu screens: each tile opens its screen, or login without a session. */
@RunWith(RobolectricTestRunner.class)
public class InlandMenusTest {

    @BeforeClass
    public static void startServer() {
        // Only ensures the shared server exists before any activity is built; the returned server
        // is not used here.
        AppTestSupport.server();
    }

    @After
    public void logout() {
        // Clearing the session after each test is what lets withoutSessionTheMenusAskForLogin run
        // with nobody logged in, whatever order JUnit picks.
        AppTestSupport.logout();
    }

    /**
     * Returns the Intent the clicked tile started, or null when the click started nothing, which
     * myInlandRiverChecksTheUserType relies on to detect a refusal.
     */
    static <T extends Activity> Intent tap(Class<T> screen, int position) {
        // setup() takes the activity through create, start and resume, so the grid is inflated and
        // its item listener is attached before the click.
        T activity = Robolectric.buildActivity(screen, new Intent(AppTestSupport.app(), screen)).setup().get();
        GridView grid = activity.findViewById(R.id.menuGridView);
        // The view argument is null and the position doubles as the row id, so this works only
        // while the menu's listener reads the position and not the clicked view.
        grid.performItemClick(null, position, position);
        // getNextStartedActivity takes the Intent off the shadow's queue, so each tap reads only
        // what its own freshly built activity started.
        return shadowOf(activity).getNextStartedActivity();
    }

    static void opens(Intent intent, Class<?> screen) {
        // A null Intent makes this throw a NullPointerException instead of failing the assertion,
        // so use it only where a screen must open.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /** ChannelMessageActivity: each notice tile opens ChannelListActivity with its notice type. */
    @Test
    public void channelMessageTilesOpenNoticeLists() {
        AppTestSupport.startLoggedIn("INLAND11", "123456");
        // Tile 1 must carry type "6" while tile 4 carries "4", so the extra is not simply the tile
        // position.
        Intent depth = tap(ChannelMessageActivity.class, 1);
        opens(depth, ChannelListActivity.class);
        assertEquals("6", depth.getStringExtra("channel_type_tag"));
        assertEquals("4", tap(ChannelMessageActivity.class, 4).getStringExtra("channel_type_tag"));
    }

    /** InlandRiverPropagandaActivity: the park page and the port style page. */
    @Test
    public void propagandaTilesOpenTheirPages() {
        AppTestSupport.startLoggedIn("INLAND11", "123456");
        opens(tap(InlandRiverPropagandaActivity.class, 0), ParkOfShangHeActivity.class);
        opens(tap(InlandRiverPropagandaActivity.class, 1), PortStyleDetailActivity.class);
    }

    /** MyInlandRiverActivity: trades open for everyone; a shipper (type 6) may not open the offer list. */
    @Test
    public void myInlandRiverChecksTheUserType() {
        AppTestSupport.startLoggedIn("SHIPPER6", "123456");
        opens(tap(MyInlandRiverActivity.class, 1), TransactionActivity.class);
        // Null means the shipper's tap started no screen; the refusal shows only as the toast
        // checked next.
        assertNull(tap(MyInlandRiverActivity.class, 0));
        assertEquals("权限不足！", ShadowToast.getTextOfLatestToast());
    }

    /** RiverSeaIntermodalTransportActivity → SeaportGoodsActivity → its queries. */
    @Test
    public void riverSeaMenuLeadsToSeaportQueries() {
        AppTestSupport.startLoggedIn("HHLY12", "123456");
        opens(tap(RiverSeaIntermodalTransportActivity.class, 0), ShortTransportGoodsActivity.class);
        opens(tap(RiverSeaIntermodalTransportActivity.class, 1), SeaportGoodsActivity.class);
        opens(tap(SeaportGoodsActivity.class, 0), GangCunActivity.class);
    }

    /** Without a session every menu sends the user to LoginActivity first. */
    @Test
    public void withoutSessionTheMenusAskForLogin() {
        // No startLoggedIn call here: the click must fall back to LoginActivity because the @After
        // logout left no session.
        Intent login = tap(SeaportGoodsActivity.class, 0);
        opens(login, LoginActivity.class);
        // The default false makes the check fail when the extra is missing, not only when it is
        // false.
        assertEquals(true, login.getBooleanExtra("from_main_tag", false));
        opens(tap(ChannelMessageActivity.class, 0), LoginActivity.class);
    }
}
