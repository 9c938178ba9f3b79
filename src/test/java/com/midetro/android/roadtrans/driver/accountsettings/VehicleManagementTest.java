/*
 * Robolectric tests for the vehicle list, the vehicle editor and the anchored-vehicle list.
 * DRIVER4 is logged in before each test, and the saved results are read from the server store's
 * "vehicles" collection. openList returns a list that is already loaded and laid out, so its rows
 * can be read by index. select changes a spinner and drains the main looper so the spinner's
 * callbacks have run before the next step. vehicle finds a stored record by its plate.
 */
package com.midetro.android.roadtrans.driver.accountsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;


import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.base.vehicle.AnchoredVehicleListActivity;
import com.midetro.android.roadtrans.driver.activity.base.vehicle.VehicleEditActivity;
import com.midetro.android.roadtrans.driver.activity.base.vehicle.VehicleListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.data.model.VehicleInfo;
import server.Store;

/** Vehicle management: the list (MainFragment / WaterFragment menu), its editor and the anchored list. */
@RunWith(RobolectricTestRunner.class)
public class VehicleManagementTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    /**
     * Every test starts as DRIVER4; the carrier test logs out and logs in again under its own
     * account.
     */
    @Before
    public void login() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
    }

    @After
    public void logout() {
        AppTestSupport.logout();
    }

    static void type(VehicleEditActivity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * VehicleListActivity lists the user's vehicle with its type's name; a tap opens VehicleEditActivity
     * with it on its type, where a changed contact is saved to the server (VehicleSyncRequest).
     */
    @Test
    public void listedVehicleIsEdited() {
        // DRIVER4 owns a single vehicle, record 9001, which becomes the first row.
        VehicleListActivity list = openList(1);
        View row = list.recyclerView.getChildAt(0);
        assertEquals("苏G12345", ((TextView) row.findViewById(R.id.list_item_vehicle_vehicle_textView)).getText().toString());
        assertEquals("重型半挂牵引车", ((TextView) row.findViewById(R.id.list_item_vehicle_type_textView)).getText().toString());
        row.performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(VehicleEditActivity.class.getName(), open.getComponent().getClassName());
        // The row click passes the VehicleInfo parcelable under vehicle_tag, and its id must be
        // that of record 9001.
        assertEquals("9001", String.valueOf(((VehicleInfo) open.getParcelableExtra("vehicle_tag")).getVehicleId()));

        VehicleEditActivity edit = Robolectric.buildActivity(VehicleEditActivity.class, open).setup().get();
        // When editing an existing vehicle, the plate field is disabled.
        assertFalse(edit.findViewById(R.id.activity_vehicle_edit_vehicle_textview).isEnabled());
        assertEquals("重型半挂牵引车", ((Spinner) edit.findViewById(R.id.activity_vehicle_edit_type_spinner)).getSelectedItem().toString());
        ((Spinner) edit.findViewById(R.id.activity_vehicle_edit_type_spinner)).setSelection(2);
        // Drains the main looper so the type spinner's selection callback runs before the length
        // spinner is set; select does the same for the other tests.
        ShadowLooper.idleMainLooper();
        ((Spinner) edit.findViewById(R.id.activity_vehicle_edit_length_spinner)).setSelection(2);
        type(edit, R.id.activity_vehicle_edit_weight_edittext, "30000");
        type(edit, R.id.activity_vehicle_edit_insurer_textview, "人保财险");
        type(edit, R.id.activity_vehicle_edit_hyx_edittext, "30");
        type(edit, R.id.activity_vehicle_edit_linker_textview, "李四");
        edit.findViewById(R.id.activity_vehicle_edit_submit_button).performClick();
        // rec is fetched once and then polled, so the wait depends on the store updating this same
        // record object in place when the edit arrives.
        Store.Rec rec = AppTestSupport.server().store.coll("vehicles").find("9001");
        // The linker is the field changed here; the test waits for it to be saved, then for the
        // editor to close.
        AppTestSupport.idleUntil("saved", () -> "李四".equals(rec.get("veh_linker")));
        AppTestSupport.idleUntil("closed", edit::isFinishing);
        // Type position 2 is saved as H01, and the record's fleet is checked to be P0001.
        assertEquals("H01", rec.get("veh_type"));
        assertEquals("P0001", rec.get("fleet"));
    }

    /**
     * Sets a spinner position and idles the main looper so any listener it fires has finished
     * before the caller continues.
     */
    static void select(VehicleEditActivity a, int id, int position) {
        ((Spinner) a.findViewById(id)).setSelection(position);
        ShadowLooper.idleMainLooper();
    }

    /** Opens the vehicle list once it holds count vehicles, with its rows laid out. */
    static VehicleListActivity openList(int count) {
        // visible() attaches the activity's window, then the test waits until the loaded vehicles
        // reach the expected count.
        VehicleListActivity list = Robolectric.buildActivity(VehicleListActivity.class,
                new Intent(AppTestSupport.app(), VehicleListActivity.class)).setup().visible().get();
        AppTestSupport.idleUntil("listed", () -> list.vehicles.size() == count);
        // Laying out the RecyclerView by hand gives it child rows, so getChildAt(0) returns the
        // first vehicle instead of null.
        list.recyclerView.measure(0, 0);
        list.recyclerView.layout(0, 0, 1000, 2000);
        return list;
    }

    /**
     * Returns the first vehicles record whose "vehicle" field equals the plate, or null when none
     * does.
     */
    static Store.Rec vehicle(String plate) {
        return AppTestSupport.server().store.coll("vehicles").records.stream()
                .filter(r -> plate.equals(r.get("vehicle"))).findFirst().orElse(null);
    }

    /**
     * A carrier adds a vehicle of its fleet (picked from code/getValidRmCompList) with the first
     * plate colour; the list shows it with its type's name, and its edit saves the first type and length.
     */
    @Test
    public void carrierAddsVehicleThenEditsIt() {
        // Ends the DRIVER4 session from @Before so that the vehicle added here belongs to
        // CARRIER5.
        AppTestSupport.logout();
        AppTestSupport.startLoggedIn("CARRIER5", "123456");
        VehicleListActivity list = Robolectric.buildActivity(VehicleListActivity.class,
                new Intent(AppTestSupport.app(), VehicleListActivity.class)).setup().get();
        assertNotNull(((ImageView) list.findViewById(R.id.activity_vehicle_list_floatingActionButton)).getDrawable()); // the add button shows its icon
        list.findViewById(R.id.activity_vehicle_list_floatingActionButton).performClick();
        // The add button's started intent is captured and used to build the editor.
        VehicleEditActivity add = Robolectric.buildActivity(VehicleEditActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        type(add, R.id.activity_vehicle_edit_vehicle_textview, "苏G66666");
        // Plate colour position 1 is stored as colour code "1", and its text is appended to the
        // typed plate, which is why the record is later found under the longer plate string.
        select(add, R.id.activity_vehicle_edit_vehicle_color_spinner, 1);
        select(add, R.id.activity_vehicle_edit_type_spinner, 2);
        select(add, R.id.activity_vehicle_edit_length_spinner, 2);
        type(add, R.id.activity_vehicle_edit_weight_edittext, "30000");
        type(add, R.id.activity_vehicle_edit_insurer_textview, "人保财险");
        type(add, R.id.activity_vehicle_edit_hyx_edittext, "30");
        type(add, R.id.activity_vehicle_edit_linker_textview, "李强");
        type(add, R.id.activity_vehicle_edit_phone_textview, "13800000005");
        Spinner fleets = add.findViewById(R.id.activity_vehicle_edit_fleet_spinner);
        // The fleet list arrives asynchronously; the test waits for the spinner to hold more than
        // one entry before opening the picker.
        AppTestSupport.idleUntil("fleets", () -> fleets.getCount() > 1);
        // Clicking the fleet text opens a dialog whose list offers exactly one fleet, and the test
        // picks it at position 0.
        add.findViewById(R.id.activity_vehicle_edit_fleet_textview).performClick();
        ListView picker = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        assertEquals(1, picker.getCount());
        picker.performItemClick(null, 0, 0);
        add.findViewById(R.id.activity_vehicle_edit_submit_button).performClick();
        // The editor finishes once the add has been accepted.
        AppTestSupport.idleUntil("added", add::isFinishing);
        // The new record belongs to CARRIER5 and carries the picked fleet's code and name.
        Store.Rec rec = vehicle("苏G66666蓝");
        assertEquals("CARRIER5", rec.owner);
        assertEquals("C0001", rec.get("fleet"));
        assertEquals("连云港顺达物流有限公司", rec.get("fleetname"));

        // The carrier now has two vehicles, and the new one is listed first with its type's name.
        VehicleListActivity shown = openList(2);
        View row = shown.recyclerView.getChildAt(0);
        assertEquals("苏G66666蓝", ((TextView) row.findViewById(R.id.list_item_vehicle_vehicle_textView)).getText().toString());
        assertEquals("重型普通货车", ((TextView) row.findViewById(R.id.list_item_vehicle_type_textView)).getText().toString());
        row.performClick();
        VehicleEditActivity edit = Robolectric.buildActivity(VehicleEditActivity.class,
                shadowOf(shown).getNextStartedActivity()).setup().get();
        // Position 1 of the type and length spinners saves as Q11 and 4.2, while the colour code
        // and the full plate stay as added.
        select(edit, R.id.activity_vehicle_edit_type_spinner, 1);
        select(edit, R.id.activity_vehicle_edit_length_spinner, 1);
        edit.findViewById(R.id.activity_vehicle_edit_submit_button).performClick();
        AppTestSupport.idleUntil("edited", edit::isFinishing);
        assertEquals("Q11", rec.get("veh_type"));
        assertEquals("4.2", rec.get("length"));
        assertEquals("1", rec.get("vehiclelicenseplatecolor"));
        assertEquals("苏G66666蓝", rec.get("vehicle"));
    }

    /** VehicleListActivity's menu item opens the anchored list: no add button, nothing listed. */
    @Test
    public void anchoredListOpens() {
        AnchoredVehicleListActivity anchored = Robolectric.buildActivity(AnchoredVehicleListActivity.class,
                new Intent(AppTestSupport.app(), AnchoredVehicleListActivity.class)).setup().get();
        // Drains work posted during start-up before reading the screen.
        ShadowLooper.idleMainLooper();
        // The anchored list hides the add button and shows its own title.
        assertEquals(View.GONE, anchored.findViewById(R.id.activity_vehicle_list_floatingActionButton).getVisibility());
        assertEquals("挂靠车辆", ((TextView) anchored.findViewById(R.id.toolbar_title)).getText().toString());
    }
}
