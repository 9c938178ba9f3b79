/*
 * Opens more inland-river query and publish screens by explicit Intent, fills their public fields,
 * clicks search and waits for the asynchronous result lists to fill from the shared server's seed
 * records. Every test runs as HHLY12, logged in before and logged out after. The open helper
 * builds each screen through setup(), so its views and listeners exist before any field is set.
 * The last test also publishes a pallet and checks that the "nh_hy" collection grew by one.
 */
package com.midetro.android.roadtrans.driver.inlandriverinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.TextView;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.inland.ParkOfShangHeActivity;
import com.midetro.android.roadtrans.driver.activity.inland.SourceEditActivity;
import com.midetro.android.roadtrans.driver.activity.transport.BoxLoadShipActivity;
import com.midetro.android.roadtrans.driver.activity.transport.BoxRailwayCollectionPortActivity;
import com.midetro.android.roadtrans.driver.activity.transport.BoxShipDateActivity;
import com.midetro.android.roadtrans.driver.activity.transport.DemandAnalysisActivity;
import com.midetro.android.roadtrans.driver.activity.transport.LoosePartsTrackActivity;
import com.midetro.android.roadtrans.driver.activity.transport.OnlineEntrustActivity;
import com.midetro.android.roadtrans.driver.activity.transport.XinYunTaiLoadingAndUnloadingShipActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.core.UserSession;
import server.Store;

/** More inland-river screens, each opened by explicit Intent as its menu opens it. */
@RunWith(RobolectricTestRunner.class)
public class MoreQueriesTest {

    @BeforeClass
    public static void startServer() {
        // Only ensures the shared server is running before the first screen is built.
        AppTestSupport.server();
    }

    @Before
    public void login() {
        // Every query in this class runs as HHLY12, so results are limited to what that account
        // may see.
        AppTestSupport.startLoggedIn("HHLY12", "123456");
    }

    @After
    public void logout() {
        AppTestSupport.logout();
    }

    /**
     * setup() runs create, start and resume, so the returned screen's fields and listeners are
     * ready to use.
     */
    static <T extends android.app.Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type, new Intent(AppTestSupport.app(), type)).setup().get();
    }

    /** BoxShipDateActivity: container ships arriving on the day, by ship name. */
    @Test
    public void containerShipsOfADay() {
        BoxShipDateActivity activity = open(BoxShipDateActivity.class);
        // Dates are typed as eight digits, year then month then day, the same form used by every
        // date field in these tests.
        activity.startTime.setText("20261218");
        activity.shipName.setText("COSCO");
        activity.btnSearch.performClick();
        // Results arrive asynchronously after the search, so the list size is polled until exactly
        // one arrival matches the day and name.
        AppTestSupport.idleUntil("arrivals", () -> activity.shipDates.size() == 1);
        assertEquals("061E", activity.shipDates.get(0).getIVoyage());
    }

    /** BoxLoadShipActivity: container load/unload records of the day by container number. */
    @Test
    public void containerLoadingOfADay() {
        BoxLoadShipActivity activity = open(BoxLoadShipActivity.class);
        activity.stime.setText("20261210");
        activity.boxNum.setText("CBHU");
        activity.btnSearch.performClick();
        // Only the count is checked: one record for that day matches the container prefix.
        AppTestSupport.idleUntil("containers", () -> activity.rows.size() == 1);
    }

    /** BoxRailwayCollectionPortActivity: container rail collection of the range. */
    @Test
    public void containerRailOfARange() {
        BoxRailwayCollectionPortActivity activity = open(BoxRailwayCollectionPortActivity.class);
        activity.startTime.setText("20261201");
        activity.endTime.setText("20261231");
        activity.btnSearch.performClick();
        AppTestSupport.idleUntil("rail", () -> activity.rows.size() == 1);
        // TEU is compared as the string "96", as the row model returns it.
        assertEquals("96", activity.rows.get(0).getTeu());
    }

    /** XinYunTaiLoadingAndUnloadingShipActivity: ship loading of a task in the range. */
    @Test
    public void xinyuntaiLoadingOfATask() {
        XinYunTaiLoadingAndUnloadingShipActivity activity = open(XinYunTaiLoadingAndUnloadingShipActivity.class);
        activity.startTime.setText("20261201");
        activity.endTime.setText("20261231");
        activity.FreightForwarder.setText("T1341");
        activity.btnSearch.performClick();
        AppTestSupport.idleUntil("loading", () -> activity.shipList.size() == 1);
        // The spec is a display string kept exactly as stored, unit included.
        assertEquals("1.2t/件", activity.shipList.get(0).getSpec());
    }

    /** LoosePartsTrackActivity: a missing task or truck is refused; then the cargo's steps. */
    @Test
    public void looseCargoTrack() {
        LoosePartsTrackActivity activity = open(LoosePartsTrackActivity.class);
        // Both fields are still empty, so the search must be refused with a toast before any
        // request is sent.
        activity.btnSearch.performClick();
        // Read right after the click, so the empty check must run synchronously on the click.
        assertEquals("散货委托号或车号不能为空！", ShadowToast.getTextOfLatestToast());
        // An always-true condition only lets pending work run once, so the next click is not
        // dropped by the button's debounce.
        AppTestSupport.idleUntil("click debounce", () -> true);
        activity.carNum.setText("苏G12345");
        activity.sanHuoWeiTuoHao.setText("T1431");
        activity.btnSearch.performClick();
        // The truck and task number together match one tracking step in the seed records.
        AppTestSupport.idleUntil("track", () -> activity.trackList.size() == 1);
    }

    /** OnlineEntrustActivity: goods bills of the forwarder in the range. */
    @Test
    public void goodsBillsOfAForwarder() {
        OnlineEntrustActivity activity = open(OnlineEntrustActivity.class);
        // The forwarder list loads asynchronously, so selection waits until all three entries are
        // present.
        AppTestSupport.idleUntil("forwarders", () -> activity.forwarderNames.size() == 3);
        // Index 1 selects the second loaded forwarder; the bill GB1311 below belongs to it.
        activity.FreightForwarder.setSelection(1);
        activity.startTime.setText("20261201");
        activity.endTime.setText("20261231");
        activity.btnSearch.performClick();
        AppTestSupport.idleUntil("bills", () -> activity.entrustList.size() == 1);
        // One goods bill of that forwarder falls in the range.
        assertEquals("GB1311", activity.entrustList.get(0).getGbNo());
    }

    /** DemandAnalysisActivity and ParkOfShangHeActivity: static pages that open and show. */
    @Test
    public void staticPagesOpen() {
        DemandAnalysisActivity demand = open(DemandAnalysisActivity.class);
        // Only checks that both statistics views exist after setup, with no data wait.
        assertNotNull(demand.statisticsView1);
        assertNotNull(demand.statisticsView2);
        ParkOfShangHeActivity park = open(ParkOfShangHeActivity.class);
        // The page must still be open after setup, which rules out a screen that finishes itself
        // on load.
        assertEquals(false, park.isFinishing());
    }

    /** SourceEditActivity (SourceListActivity's add button): publishes a pallet of the company. */
    @Test
    public void publishPallet() {
        // A baseline is taken because the shared "nh_hy" collection may already hold pallets from
        // other tests.
        Store.Collection pallets = AppTestSupport.server().store.coll("nh_hy");
        int before = pallets.records.size();
        SourceEditActivity activity = open(SourceEditActivity.class);
        ((TextView) activity.findViewById(R.id.activity_source_edit_cargo_textview)).setText("黄沙");
        ((TextView) activity.findViewById(R.id.activity_source_edit_weight_textview)).setText("1200");
        activity.findViewById(R.id.activity_source_edit_submit_button).performClick();
        AppTestSupport.idleUntil("published", () -> pallets.records.size() == before + 1);
        // Index 0 is the new pallet only while the store puts new records at the front.
        assertEquals("黄沙", pallets.records.get(0).get("cargomark"));
        // The publisher must be the logged-in HHLY12 user, taken from the session.
        assertEquals(UserSession.getUserId(), pallets.records.get(0).get("code_publisher"));
    }
}
