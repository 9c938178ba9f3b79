/*
 * Robolectric tests of the batch dispatch vehicle list screen, run against a test server set up
 * once for the class, with a logout after each test. Both tests log in as the same carrier and
 * build the screen from an intent carrying a settle flag under "flag_tag". One taps the add menu
 * item on an empty form and expects the vehicle-number hint as a toast. The other follows the
 * history link into HistoryDispatchVehicleActivity and waits for its list to hold the company's
 * two earlier trucks.
 */
package com.midetro.android.roadtrans.driver.dispatchdeclare;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.dispatch.BatchDispatchVehicleListActivity;
import com.midetro.android.roadtrans.driver.activity.dispatch.HistoryDispatchVehicleActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * BatchDispatchVehicleListActivity (DispatcherDispatchActivity / DispatcherDispatchClaimActivity
 * put the trade's settle flag under "flag_tag"): adding a vehicle checks the form first.
 */
@RunWith(RobolectricTestRunner.class)
public class BatchDispatchVehicleListTest {

    /**
     * Runs once before either test, so both share the same server.
     */
    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    /**
     * Runs after every test, so one test's login does not carry into the next.
     */
    @After
    public void logout() {
        AppTestSupport.logout();
    }

    @Test
    public void addingWithoutAVehicleNumberIsRefused() {
        AppTestSupport.startLoggedIn("CARRIER5", "123456");
        Intent intent = new Intent(AppTestSupport.app(), BatchDispatchVehicleListActivity.class);
        // The first test passes flag "S" and the second passes "J"; the empty-form check is
        // expected under "S".
        intent.putExtra("flag_tag", "S");
        BatchDispatchVehicleListActivity activity = Robolectric.buildActivity(
                BatchDispatchVehicleListActivity.class, intent).setup().get();
        // Fires the add item without typing anything, so the vehicle number is still empty when
        // the form is checked.
        shadowOf(activity).clickMenuItem(R.id.add);
        // Matching the hint string resource shows the add was refused by the empty-number check
        // and not for some other reason.
        assertEquals(activity.getString(R.string.hint_input_wagon_text), ShadowToast.getTextOfLatestToast());
    }

    /**
     * The history link (shown with its words) opens HistoryDispatchVehicleActivity with the company's
     * earlier trucks (seed: 苏G54321 and 鲁B22222).
     */
    @Test
    public void historyLinkListsTheEarlierTrucks() {
        AppTestSupport.startLoggedIn("CARRIER5", "123456");
        Intent intent = new Intent(AppTestSupport.app(), BatchDispatchVehicleListActivity.class);
        intent.putExtra("flag_tag", "J");
        BatchDispatchVehicleListActivity activity = Robolectric.buildActivity(
                BatchDispatchVehicleListActivity.class, intent).setup().get();
        // The link's label must equal the history screen's title resource.
        assertEquals(activity.getString(R.string.title_history_dispatch_vehicle), activity.historyImportView.getText().toString());
        AppTestSupport.scrollAndFingerOn(activity.historyImportView);
        // Robolectric records the intent but does not launch it, so the history screen is built by
        // hand from this same intent, keeping its extras.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HistoryDispatchVehicleActivity.class.getName(), next.getComponent().getClassName());
        HistoryDispatchVehicleActivity history = Robolectric.buildActivity(HistoryDispatchVehicleActivity.class, next)
                .setup().get();
        RecyclerView list = history.findViewById(R.id.activity_history_dispatch_vehicle_recyclerView);
        // The rows arrive only after the server answers, so this waits until the adapter reports
        // the two seeded trucks instead of checking at once.
        AppTestSupport.idleUntil("history", () -> list.getAdapter().getItemCount() == 2);
    }
}
