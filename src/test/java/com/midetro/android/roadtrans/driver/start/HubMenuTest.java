/*
 * Drives the app's hub menus under Robolectric: each test logs a seeded user in through
 * AppTestSupport, hosts a menu fragment in a bare AppCompatActivity with host(), clicks grid
 * entries with click() or clickAll(), and compares the simple class names and some extras of the
 * screens started. The field host is shared state: host() replaces it on every call and click()
 * reads started intents from it, so a fragment must be hosted before its grid is clicked. Each
 * login is paired with logout() so the next user's menu is built from a fresh session.
 */
package com.midetro.android.roadtrans.driver.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.fragment.common.CarMatchFragment;
import com.midetro.android.roadtrans.driver.fragment.common.MainFragment;
import com.midetro.android.roadtrans.driver.fragment.common.TruckFragment;
import com.midetro.android.roadtrans.driver.fragment.common.WaterFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.core.FilterState;

/**
 * The hub menus: each entry clicked as the user does, and the screen that opens checked (its class,
 * and the extras the menu puts). "-" marks an entry that opens no screen (a dialog or a toast).
 */
@RunWith(RobolectricTestRunner.class)
public class HubMenuTest {

    /**
     * Runs once before the class's tests so the test server that the logins and menu loads use is
     * in place.
     */
    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    /**
     * Also called directly inside tests between logins, so each user's menu is built after a
     * logout.
     */
    @After
    public void logout() {
        AppTestSupport.logout();
    }

    /**
     * The activity last built by host(); click() and the truck test read started intents from it,
     * so it must be the one hosting the fragment whose grid is clicked.
     */
    AppCompatActivity host;

    <F extends Fragment> F host(F fragment) {
        // A new activity on every call, so intents started under an earlier host are not read
        // through this field.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Runs the main looper's pending tasks so work the fragment posts while being created is
        // done before the caller inspects it.
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /** Clicks the grid's entry and returns the screen started (null when none). */
    Intent click(GridView grid, int position) {
        // Passes a null view and uses the position as the item id as well.
        grid.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
        // Pops one intent from the activity's started queue, so each click should start at most
        // one screen; a second one would be returned for the next entry instead.
        return shadowOf(host).getNextStartedActivity();
    }

    /**
     * Reduces an intent to its simple class name, e.g. a component a.b.TradeClaimActivity gives
     * TradeClaimActivity (lastIndexOf + 1 keeps the whole name when there is no dot), and null
     * gives "-" so entries opening a dialog or toast can be listed beside real screens.
     */
    static String name(Intent intent) {
        if (intent == null) {
            return "-";
        }
        String cls = intent.getComponent().getClassName();
        return cls.substring(cls.lastIndexOf('.') + 1);
    }

    /** Clicks every entry of the grid and checks the screens against the expected names. */
    Intent[] clickAll(GridView grid, String... expected) {
        // Checks the entry count first, so a missing or extra entry fails at once instead of as a
        // shifted name mismatch further on.
        assertEquals(expected.length, grid.getAdapter().getCount());
        Intent[] opened = new Intent[expected.length];
        for (int i = 0; i < expected.length; i++) {
            opened[i] = click(grid, i);
            // The message names the index, so a failure points at the entry that opened the wrong
            // screen.
            assertEquals("entry " + i, expected[i], name(opened[i]));
        }
        return opened;
    }

    /**
     * Logs in with the shared test password, hosts a new MainFragment and polls until its grid has
     * an adapter, so the grid returned is already filled.
     */
    GridView mainMenu(String login) {
        AppTestSupport.startLoggedIn(login, "123456");
        MainFragment main = host(new MainFragment());
        AppTestSupport.idleUntil("menu of " + login, () -> main.gridView.getAdapter() != null);
        return main.gridView;
    }

    /** MainFragment: the menu of each user type (MainFragment.onCreateView), every entry clicked. */
    @Test
    public void mainFragmentMenusPerUserType() {
        // type 4, the driver: no backup phone yet, so the transport entries go to the certification;
        // without the drayage flag the last two entries (clock-in, my tasks) are left out
        Intent[] driver = clickAll(mainMenu("DRIVER4"), "-", "TradeClaimActivity", "DispatchListActivity",
                "TaskDeclareListActivity", "MultiDeclareListActivity", "PortOrderListActivity",
                "DriverCertificationActivity", "DriverCertificationActivity", "JcyyOrderListActivity",
                "HandleTicketActivity", "CarriertaskActivity", "DrayageYeWuXiangActivity");
        // The two certification entries open the same screen and differ only in type_tag, 0 and 1;
        // the default -1 makes a missing extra fail.
        assertEquals("1", driver[3].getStringExtra("flag_tag"));
        assertEquals(0, driver[6].getIntExtra("type_tag", -1));
        assertEquals(1, driver[7].getIntExtra("type_tag", -1));
        logout();

        // type 5, the carrier: the full menu; entry 14 is closed with a message
        Intent[] all = clickAll(mainMenu("CARRIER5"), "TradeClaimActivity", "VehicleListActivity",
                "PortOrderEntrustListActivity", "PortOrderListActivity", "TaskDeclareListActivity",
                "YsCardApplyListInfoActivity", "MultiDeclareListActivity", "CapacityDeliverActivity",
                "MyQuotesActivity", "MyTradeActivity", "MyCapacityActivity", "DispatchListActivity",
                "MyContractActivity", "EvaluateManagementActivity", "-", "ShippingNoteInfoListActivity",
                "JobOrderInfoListActivity", "DealnoClaimActivity", "BillInfoListActivity",
                "ScrambleShippingNoteInfoListActivity", "AccountInfoActivity", "JcyyOrderListActivity",
                "HandleTicketActivity", "CarriertaskActivity", "BulkTransportTaskActivity",
                "YsRoutineMainActivity", "AuxiliaryMenuActivity", "SepcialVehicleMenuActivity");
        assertEquals("1", all[4].getStringExtra("flag_tag"));
        logout();

        // types 6, 10, 11: the shipper menu
        String[] shipper = {"GoodsDeliveryActivity", "MyEntrustShowActivity", "MyTradeActivity",
                "ShipperMyGoodsActivity", "HistoryEntrustListActivity", "MyContractActivity",
                "PortOrderEntrustListActivity", "PortOrderNoConfirmListActivity", "WhiteListVehicleActivity",
                "EvaluateManagementActivity", "BillTicketListActivity", "ConfirmTicketActivity",
                "AccountInfoActivity", "YsRoutineMainActivity"};
        // Both logins must give the same fourteen entries in the same order.
        for (String login : new String[]{"SHIPPER6", "INLAND11"}) {
            clickAll(mainMenu(login), shipper);
            logout();
        }

        // the menus of the port, checkpoint and road-port users
        String[][] menus = {
                {"HHLY12", "HhlyVehicleListActivity"},
                {"POLICE13", "HhlyVehicleListActivity"},
                {"GATE14", "LyDeclareListActivity", "LyDeclareListActivity"},
                {"ROUTCAR23", "YsRoutineCarApplyActivity", "YsRountineCarActivity"},
                {"TALLY24", "YsTaskInfoByNFCCardActivity", "YsYktNfcConfirmListActivity",
                        "YsTaskSendReceiveTotalActivity"},
                {"HWCHECK26", "ViewVehicleAndConfirmActivity", "ViewVehicleListForConfirmActivity",
                        "GpsYtxcBindListInfoActivity"},
                {"PORTCHECK27", "MTViewInConfirmActivity", "MTViewVechicleConfiormListActivity",
                        "ConfirmWithStarAndNotInListActivity"},
                {"CHECK29", "AddressConfirmActivity"},
                {"CONFIRM30", "ShuangCaiHeSuanInfoActivity", "ConfirmWithStarAndNotInListActivity",
                        "TempDdVehicleViewAndConfirmActivity"},
                {"ROADPORT31", "GlgZaiChangVehicleListActivity"}};
        // Each row holds the login first and its expected screens after it; copyOfRange drops the
        // login, e.g. the GATE14 row yields two expected entries, both LyDeclareListActivity.
        for (String[] menu : menus) {
            String[] expected = java.util.Arrays.copyOfRange(menu, 1, menu.length);
            Intent[] opened = clickAll(mainMenu(menu[0]), expected);
            if (menu[0].equals("CONFIRM30")) {
                assertEquals("ALLSHUANGCAI", opened[0].getStringExtra("flag_tag"));
            }
            logout();
        }
    }

    /** WaterFragment: the inland menu (not a driver app) and the driver menu, every entry clicked. */
    @Test
    public void waterFragmentMenus() {
        AppTestSupport.startLoggedIn("INLAND11", "123456");
        WaterFragment inland = host(new WaterFragment());
        // Entry 3 starts nothing; the toast checked below is the latest one shown during the
        // eleven clicks.
        Intent[] opened = clickAll(inland.menuGridView, "InlandRiverPropagandaActivity",
                "ShipTransactionActivity", "MyInlandRiverActivity", "-", "ShipListActivity",
                "SourceListActivity", "NewsInformationActivity", "ChannelMessageActivity", "ForumActivity",
                "AdministrationActivity", "RiverSeaIntermodalTransportActivity");
        // the archives need a user without a role name
        assertEquals("无权限进入！", ShadowToast.getTextOfLatestToast());
        // Entries 6, 7, 8 and 10 (news, channel messages, forum, river-sea transport) must each
        // carry channel_type_tag "1".
        for (int i : new int[]{6, 7, 8, 10}) {
            assertEquals("1", opened[i].getStringExtra("channel_type_tag"));
        }
        // ARCHIVE11, whose role name is empty, opens them (ShipArchivesTest.archivesOpenFromTheWaterTab)

        FilterState.instance.setKeyword("DRIVER");
        // The finally block puts DRIVERANDSHIPPER back even when an assertion fails, so later
        // tests keep running with that keyword.
        try {
            WaterFragment driver = host(new WaterFragment());
            clickAll(driver.menuGridView, "CapacityDeliverActivity", "GoodsQuickFindActivity",
                    "MyQuotesActivity", "MyCapacityActivity", "MyTradeActivity", "TradeClaimActivity",
                    "DispatchListActivity", "WayOfferListActivity", "VehicleListActivity");
        } finally {
            FilterState.instance.setKeyword("DRIVERANDSHIPPER");
        }
    }

    /** CarMatchFragment: find a truck (not for drivers), find goods, history; logged out, the login. */
    @Test
    public void carMatchFragmentMenu() {
        AppTestSupport.startLoggedIn("SHIPPER6", "123456");
        CarMatchFragment shipper = host(new CarMatchFragment());
        GridView grid = shipper.getView().findViewById(R.id.menuGridView);
        clickAll(grid, "DemandListActivity", "DemandBjListActivity", "DemandHzInfoActivity");
        logout();

        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        CarMatchFragment driver = host(new CarMatchFragment());
        grid = driver.getView().findViewById(R.id.menuGridView);
        // For the driver, entry 0 starts no screen and only shows the refusal toast.
        assertNull(click(grid, 0));
        assertEquals("抱歉，您的账户没有访问权限！", ShadowToast.getTextOfLatestToast());
        logout();

        // The driver's fragment and host are still in place after logout, so this click runs the
        // logged-out branch: entry 1 opens LoginActivity with from_main_tag set, and the default
        // false makes a missing extra fail.
        Intent login = click(grid, 1);
        assertEquals("LoginActivity", name(login));
        assertTrue(login.getBooleanExtra("from_main_tag", false));
    }

    /** TruckFragment: the capacity listings; a listing opens its detail with its id. */
    @Test
    public void truckFragmentOpensCapacityDetail() {
        AppTestSupport.startLoggedIn("SHIPPER6", "123456");
        TruckFragment truck = host(new TruckFragment());
        // Waits for the listings loaded from the test server before touching the list.
        AppTestSupport.idleUntil("capacities", () -> truck.adapter.getItemCount() > 0);
        RecyclerView list = truck.getView().findViewById(R.id.fragment_my_capacity_recyclerView);
        // RecyclerView only creates view holders during layout, so the list is measured and laid
        // out at 1080x1920 first; without it findViewHolderForAdapterPosition(0) returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals("ShipperCapacityDetailActivity", name(detail));
        // the seed's capacity of the carrier
        assertEquals(9702, detail.getIntExtra("capacityid_tag", 0));
    }
}
