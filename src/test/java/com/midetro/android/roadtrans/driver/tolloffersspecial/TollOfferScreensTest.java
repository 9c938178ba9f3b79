/*
 * Robolectric tests for three offer screens: the write-off log, the common-way station picker and
 * the write-place search. Each test logs in as DRIVER4 and opens its screen through open. It then
 * waits with AppTestSupport.idleUntil until the server's answer fills the adapter, and reads row
 * views only after laidOut has given the list a size. The server is started once for the class,
 * and each test ends with a logout, so every test begins with no session. TollOfferSearchTest
 * reuses open and laidOut.
 */
package com.midetro.android.roadtrans.driver.tolloffersspecial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.offer.OfferCommonWayStationsActivity;
import com.midetro.android.roadtrans.driver.activity.offer.OfferLogActivity;
import com.midetro.android.roadtrans.driver.activity.offer.OfferSearchWritePlaceActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The toll-concession screens that are in the build, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TollOfferScreensTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @After
    public void logout() {
        AppTestSupport.logout();
    }

    /**
     * setup() takes the activity through create, start and resume. The controller is dropped, so
     * these tests never pause or resume the screen.
     */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    static RecyclerView laidOut(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // Zero is an unspecified measure spec, so the list measures with no limit before the fixed
        // layout below.
        list.measure(0, 0);
        // A RecyclerView has no child views until it is laid out, and getChildAt would return
        // null. The 4000-pixel height lets the few rows in these tests all become children.
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** OfferDetailActivity's 查看日志 opens the log with the application's id (int) under id_tag. */
    @Test
    public void offerLogListsTheGateWriteOffsOfTheApplication() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        Intent intent = new Intent(AppTestSupport.app(), OfferLogActivity.class).putExtra("id_tag", 1);
        OfferLogActivity screen = open(OfferLogActivity.class, intent);
        // The log is filled asynchronously, so the test waits until it holds two entries before
        // reading any row.
        AppTestSupport.idleUntil("write-off log", () -> screen.adapter.getItemCount() == 2);

        RecyclerView list = laidOut(screen, R.id.activity_offer_log_recyclerView);
        TextView place = list.getChildAt(0).findViewById(R.id.list_item_offer_log_write_place_textView);
        assertEquals("连云港港东作业区", place.getText().toString());
        // Once the load has answered, the pull-to-refresh indicator must have stopped.
        assertFalse(screen.refreshLayout.isRefreshing());
    }

    /** The route editor opens the station picker with the current selection; 确定 returns the new one. */
    @Test
    public void commonWayStationsPreselectsAndReturnsTheChosenStations() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        Intent intent = new Intent(AppTestSupport.app(), OfferCommonWayStationsActivity.class)
                .putExtra("station_list_tag", "连云港东站").putExtra("is_show_all", "1");
        OfferCommonWayStationsActivity screen = open(OfferCommonWayStationsActivity.class, intent);
        AppTestSupport.idleUntil("stations", () -> screen.stationAdapter.getItemCount() == 4);
        // The selection comes from station_list_tag in the intent, before any click.
        assertEquals("连云港东站", screen.stationAdapter.getSelectedStationNames());

        RecyclerView list = laidOut(screen, R.id.activity_offer_common_way_stations_recyclerView);
        CheckBox xuzhou = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            CheckBox box = list.getChildAt(i).findViewById(R.id.list_item_offer_common_way_stations_checkbox);
            // If no row shows 徐州北站, xuzhou stays null and the click below throws.
            if ("徐州北站".contentEquals(box.getText())) {
                xuzhou = box;
            }
        }
        xuzhou.performClick();
        // Confirm finishes the screen with RESULT_OK and the selection in the result intent.
        screen.confirmTextView.performClick();

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The names are joined with ';', the preselected station first: "连云港东站" plus the click
        // gives "连云港东站;徐州北站".
        assertEquals("连云港东站;徐州北站",
                shadowOf(screen).getResultIntent().getStringExtra("station_list_tag"));
    }

    /** From a route node (is_show_all "0") the two port stations are not offered. */
    @Test
    public void commonWayStationsHidesThePortStationsForRouteNodes() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        Intent intent = new Intent(AppTestSupport.app(), OfferCommonWayStationsActivity.class)
                .putExtra("station_list_tag", "").putExtra("is_show_all", "0");
        OfferCommonWayStationsActivity screen = open(OfferCommonWayStationsActivity.class, intent);
        // With is_show_all "0", the same stations come back as two rows instead of four.
        AppTestSupport.idleUntil("stations", () -> screen.stationAdapter.getItemCount() == 2);
        // An empty station_list_tag preselects nothing, so the joined names are the empty string.
        assertEquals("", screen.stationAdapter.getSelectedStationNames());
    }

    /** WayOfferListActivity's menu opens the write-place search; it lists the places and searches again. */
    @Test
    public void searchWritePlaceListsThePlacesWithTheirQualifications() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        Intent intent = new Intent(AppTestSupport.app(), OfferSearchWritePlaceActivity.class);
        OfferSearchWritePlaceActivity screen = open(OfferSearchWritePlaceActivity.class, intent);
        AppTestSupport.idleUntil("places", () -> screen.adapter.getItemCount() == 2);

        RecyclerView list = laidOut(screen, R.id.activity_offer_search_writeplace_recyclerView);
        // Row index 1 is the second place; its train text is checked.
        TextView train = list.getChildAt(1).findViewById(R.id.list_item_quotes_train_textView);
        assertEquals("具有", train.getText().toString());

        screen.searchButton.performClick();
        // The button is disabled while the search request runs. Its re-enabling is the sign that
        // the answer has arrived, and the test waits for it below.
        assertFalse(screen.searchButton.isEnabled());
        AppTestSupport.idleUntil("search", () -> screen.searchButton.isEnabled());
        assertEquals(2, screen.adapter.getItemCount());
    }
}
