/*
 * Publishes, lists and edits inland ship sources through the real screens and checks the result in
 * the shared server's "nh_cy" collection. Every test logs in as INLAND11 first and logs out
 * afterwards. Each builds ShipEditActivity or ShipListActivity by explicit Intent, fills or clicks
 * views, and waits with AppTestSupport.idleUntil until the store or the screen's adapter shows the
 * expected change. The tests share one server across the class, so they compare record counts
 * against a baseline taken before each action rather than against fixed totals.
 */
package com.midetro.android.roadtrans.driver.inlandriverinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.inland.ShipDetailActivity;
import com.midetro.android.roadtrans.driver.activity.inland.ShipEditActivity;
import com.midetro.android.roadtrans.driver.activity.inland.ShipListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.core.UserSession;
import server.Store;

/** Inland ship sources: publish one, then list it. */
@RunWith(RobolectricTestRunner.class)
public class InlandShipTest {

    static Store.Collection ships() {
        // The collection is looked up again on every call, so lambdas passed to idleUntil always
        // read the server's current one.
        return AppTestSupport.server().store.coll("nh_cy");
    }

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Before
    public void login() {
        // Every test here publishes or lists as INLAND11, so the publisher checks compare against
        // that account's session.
        AppTestSupport.startLoggedIn("INLAND11", "123456");
    }

    @After
    public void logout() {
        AppTestSupport.logout();
    }

    /**
     * ShipEditActivity (ShipListActivity's add button, no extras) publishes a new ship source; the
     * ShipListActivity (WaterFragment menu) then lists it.
     */
    @Test
    public void publishedShipSourceIsListed() {
        ShipEditActivity edit = Robolectric.buildActivity(ShipEditActivity.class,
                new Intent(AppTestSupport.app(), ShipEditActivity.class)).setup().get();
        ((TextView) edit.findViewById(R.id.activity_ship_edit_weight_textview)).setText("800");
        ((TextView) edit.findViewById(R.id.activity_ship_edit_start_city_textview)).setText("连云港");
        ((TextView) edit.findViewById(R.id.activity_ship_edit_end_city_textview)).setText("淮安");
        // A baseline is needed because earlier tests in this class may already have added ship
        // sources to the shared store.
        int before = ships().records.size();
        edit.findViewById(R.id.activity_ship_edit_submit_button).performClick();
        // Publishing is asynchronous: the record appears only after the request is answered, hence
        // the wait rather than an immediate assertion.
        AppTestSupport.idleUntil("published", () -> ships().records.size() == before + 1);
        // The editor finishes itself only after a successful publish, so this also confirms the
        // success path was taken.
        AppTestSupport.idleUntil("closed", edit::isFinishing);
        // Index 0 is taken as the new record, which holds only while the store puts new records at
        // the front.
        Store.Rec rec = ships().records.get(0);
        assertEquals("800", rec.get("weight"));
        // The publisher code must come from the logged-in session, not from anything typed on the
        // form.
        assertEquals(UserSession.getUserId(), rec.get("code_publisher"));

        ShipListActivity list = Robolectric.buildActivity(ShipListActivity.class,
                new Intent(AppTestSupport.app(), ShipListActivity.class)).setup().get();
        // The list must show every stored record with the newest first, so the new one is row 0
        // and the count is the baseline plus one.
        AppTestSupport.idleUntil("listed", () -> list.adapter.items.size() == before + 1);
        assertEquals("淮安", list.adapter.items.get(0).getCodeEndCity());
        assertNotNull(list.adapter.items.get(0).getMsgTime());
        // The store keeps apply_id as text while the item's id is converted with String.valueOf,
        // so the two are compared as strings.
        assertEquals(rec.get("apply_id"), String.valueOf(list.adapter.items.get(0).getApplyId()));
    }

    /** ShipEditActivity submitted with the weight left empty stays open, its button usable, and publishes nothing. */
    @Test
    public void shipSourceWithoutWeightIsNotPublished() {
        ShipEditActivity edit = Robolectric.buildActivity(ShipEditActivity.class,
                new Intent(AppTestSupport.app(), ShipEditActivity.class)).setup().get();
        // No weight is typed, so the submit below must be rejected before any request is sent.
        int before = ships().records.size();
        edit.findViewById(R.id.activity_ship_edit_submit_button).performClick();
        // Checked straight after the click with no wait, so the rejection must happen
        // synchronously and leave the button enabled for another try.
        assertTrue(edit.findViewById(R.id.activity_ship_edit_submit_button).isEnabled());
        assertEquals(before, ships().records.size());
    }

    /**
     * ShipDetailActivity (the row of the seed's ship source 13601 in ShipListActivity) "编辑" opens
     * ShipEditActivity with the ship source's weight; the changed weight is saved on the same record.
     */
    @Test
    public void shipSourceEditedFromItsDetail() {
        ShipListActivity list = Robolectric.buildActivity(ShipListActivity.class,
                new Intent(AppTestSupport.app(), ShipListActivity.class)).setup().get();
        // Waiting until the list matches the whole collection makes the last row index stable
        // before it is tapped.
        AppTestSupport.idleUntil("listed", () -> list.adapter.items.size() == ships().records.size());
        // the seed's ship source is the oldest: the last row
        ShipDetailActivity detail = Robolectric.buildActivity(ShipDetailActivity.class, InlandDetailTest.tapRow(list,
                R.id.activity_ship_list_recyclerView, list.adapter.items.size() - 1)).setup().get();
        // The button is found by its string resource, the edit label, through the helper in
        // InlandDetailTest.
        InlandDetailTest.clickButton(detail, R.string.ship_edit);
        // The Intent the detail started is passed unchanged, so the editor receives exactly the
        // extras the detail supplied.
        ShipEditActivity edit = Robolectric.buildActivity(ShipEditActivity.class,
                Shadows.shadowOf(detail).getNextStartedActivity()).setup().get();
        TextView weight = edit.findViewById(R.id.activity_ship_edit_weight_textview);
        // The editor must preload the stored weight, 900, of ship source 13601.
        assertEquals("900", weight.getText().toString());
        weight.setText("950");
        edit.findViewById(R.id.activity_ship_edit_submit_button).performClick();
        // The record is looked up once before waiting, and the lambda keeps reading that same Rec
        // object.
        Store.Rec ship = ships().find("13601");
        AppTestSupport.idleUntil("saved", () -> "950".equals(ship.get("weight")));
        // The ship type is left untouched, so the save must keep fields the form did not change.
        assertEquals("驳船", ship.get("shiptype"));
    }
}
