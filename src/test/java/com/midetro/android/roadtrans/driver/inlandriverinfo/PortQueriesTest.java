/*
 * Runs the port query screens of the seaport and river-sea menus against the shared server's seed
 * records, logged in as HHLY12 before and out after each test. The open helper builds each screen
 * by explicit Intent through setup(), the test fills the screen's public fields and clicks search,
 * and idleUntil polls the screen's result list until the expected count arrives. Two tests first
 * check that an empty required field is refused with a synchronous toast. The last builds
 * ChannelListActivity with the notice-type extra its menu sends.
 */
package com.midetro.android.roadtrans.driver.inlandriverinfo;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.activity.inland.ChannelListActivity;
import com.midetro.android.roadtrans.driver.activity.transport.BoxTrackActivity;
import com.midetro.android.roadtrans.driver.activity.transport.GangCunActivity;
import com.midetro.android.roadtrans.driver.activity.transport.RailwayCollectionPortActivity;
import com.midetro.android.roadtrans.driver.activity.transport.ShippingDateActivity;
import com.midetro.android.roadtrans.driver.activity.transport.XinYunTaiListActivity;
import com.midetro.android.roadtrans.driver.activity.transport.ZhuGangLoadShipActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Port queries (menus of SeaportGoodsActivity / RiverSeaIntermodalTransportActivity),
 * each opened by explicit Intent, searched, and showing the stand-in's seed records.
 */
@RunWith(RobolectricTestRunner.class)
public class PortQueriesTest {

    @BeforeClass
    public static void startServer() {
        // Only ensures the shared server is running before any screen is built.
        AppTestSupport.server();
    }

    @Before
    public void login() {
        // Every query here runs as HHLY12, which decides which forwarders and records are visible.
        AppTestSupport.startLoggedIn("HHLY12", "123456");
    }

    @After
    public void logout() {
        AppTestSupport.logout();
    }

    /**
     * setup() runs create, start and resume, so public fields and the search listener exist before
     * use.
     */
    static <T extends android.app.Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type, new Intent(AppTestSupport.app(), type)).setup().get();
    }

    /** XinYunTaiListActivity: an empty task number is refused; a task number lists its weighings. */
    @Test
    public void weighbridgeRecordsOfATask() {
        XinYunTaiListActivity activity = open(XinYunTaiListActivity.class);
        activity.btnSearch.performClick();
        // Read right after the click, so the empty task number must be refused synchronously,
        // before any request.
        assertEquals("委托号不能为空！", ShadowToast.getTextOfLatestToast());
        // An always-true condition only lets pending work run once, so the next click is not
        // dropped by the button's debounce.
        AppTestSupport.idleUntil("click debounce", () -> true);
        activity.taskno.setText("T1351");
        activity.btnSearch.performClick();
        AppTestSupport.idleUntil("weighings", () -> activity.taskList.size() == 1);
        // The net weight comes back as the string "32.50", two decimals kept.
        assertEquals("32.50", activity.taskList.get(0).getNetWeight());
    }

    /** ZhuGangLoadShipActivity: ship loading of a task within the date range. */
    @Test
    public void mainPortLoadingOfATask() {
        ZhuGangLoadShipActivity activity = open(ZhuGangLoadShipActivity.class);
        activity.startTime.setText("20261201");
        activity.endTime.setText("20261231");
        activity.FreightForwarder.setText("T1331");
        activity.btnSearch.performClick();
        AppTestSupport.idleUntil("loading", () -> activity.loadingShips.size() == 1);
        // Weight is compared as the string the row model returns.
        assertEquals("6000", activity.loadingShips.get(0).getWeight());
    }

    /** RailwayCollectionPortActivity: rail collection summary of the date range. */
    @Test
    public void railSummaryOfARange() {
        RailwayCollectionPortActivity activity = open(RailwayCollectionPortActivity.class);
        activity.startTime.setText("20261201");
        activity.endTime.setText("20261231");
        activity.btnSearch.performClick();
        AppTestSupport.idleUntil("summary", () -> activity.railwayList.size() == 1);
        // One summary row covers the range, named after its railway bureau.
        assertEquals("郑州局", activity.railwayList.get(0).getLujuName());
    }

    /** ShippingDateActivity: berthing ships of the range, by ship name. */
    @Test
    public void shipScheduleByName() {
        ShippingDateActivity activity = open(ShippingDateActivity.class);
        activity.startTime.setText("20261201");
        activity.endTime.setText("20261231");
        activity.shipName.setText("海宏");
        activity.btnSearch.performClick();
        // Only the count is checked: one berthing ship in the range matches the name.
        AppTestSupport.idleUntil("schedule", () -> activity.shipList.size() == 1);
    }

    /** BoxTrackActivity: the tracking steps of a container. */
    @Test
    public void containerTrack() {
        BoxTrackActivity activity = open(BoxTrackActivity.class);
        activity.boxNum.setText("CBHU1234567");
        activity.billNum.setText("BL1411");
        activity.weiTuoNum.setText("T1421");
        activity.btnSearch.performClick();
        // All three numbers together match one tracking step.
        AppTestSupport.idleUntil("track", () -> activity.trackItems.size() == 1);
    }

    /**
     * GangCunActivity: port storage of the chosen forwarder, among the caller's own forwarders (not
     * the seed's forwarder of SHIPPER6).
     */
    @Test
    public void storageOfAForwarder() {
        GangCunActivity activity = open(GangCunActivity.class);
        // The spinner fills asynchronously with the caller's three forwarders; selecting earlier
        // would pick from an empty list.
        AppTestSupport.idleUntil("forwarders", () -> activity.forwarderNames.size() == 3);
        // Index 1 picks the second loaded forwarder, whose storage record has weight 2500.
        activity.FreightForwarder.setSelection(1);
        activity.btnSearch.performClick();
        AppTestSupport.idleUntil("storage", () -> activity.items.size() == 1);
        assertEquals("2500", activity.items.get(0).getWeight());
    }

    /** ChannelListActivity (ChannelMessageActivity, extra "channel_type_tag"): notices of that type. */
    @Test
    public void navigationNoticesOfAType() {
        Intent intent = new Intent(AppTestSupport.app(), ChannelListActivity.class);
        // Type "1" is the extra ChannelMessageActivity passes; the list shows only notices of that
        // type.
        intent.putExtra("channel_type_tag", "1");
        ChannelListActivity activity = Robolectric.buildActivity(ChannelListActivity.class, intent)
                .setup().get();
        AppTestSupport.idleUntil("notices", () -> activity.adapter.items.size() == 1);
        // One notice of type "1" exists, and its title is checked exactly.
        assertEquals("航道维护通告", activity.adapter.items.get(0).getTitle());
    }
}
