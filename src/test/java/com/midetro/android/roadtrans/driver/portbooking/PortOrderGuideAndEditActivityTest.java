/*
 * Drives the port booking guide and the booking edit screen from intent extras and finger taps,
 * then reads back what the screen keeps in its adapter and what it stores in the "portOrder"
 * collection. The guide test first fetches its items through the TruckQueueList request and hands
 * them to the screen as the "item_tag" extra. The edit tests switch places with selectPlace, check
 * which row adapter each place gets, fill in rows and submit. A submit either shows a toast naming
 * the first missing field or finishes the screen after storing the booking. The pick helper taps a
 * spinner entry the way a device would, so that the spinner's listener receives the row it shows.
 */
package com.midetro.android.roadtrans.driver.portbooking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.port.PortOrderEditActivity;
import com.midetro.android.roadtrans.driver.activity.port.PortOrderGuideActivity;
import com.midetro.android.roadtrans.driver.activity.port.PortOrderListActivity;
import com.midetro.android.roadtrans.driver.adapter.port.LDPortOrderEditRecyclerAdapter;
import com.midetro.android.roadtrans.driver.adapter.port.XDFPortOrderEditRecyclerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.net.cargo.TruckQueueList;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.truck.order.model.UnitInfo;
import fleet.model.TextValue;

/** The booking guide (from PortOrderPresenter.openGuide) and the booking edit screen. */
@RunWith(RobolectricTestRunner.class)
public class PortOrderGuideAndEditActivityTest extends PortTestBase {

    @Test
    public void guideShowsTheWorkOfTheTruck() {
        // The callback hands its data to the test thread through this holder; a plain local could
        // not be assigned from inside the anonymous class.
        final AtomicReference<List<UnitInfo>> found = new AtomicReference<>();
        ApiRequest task = new TruckQueueList();
        task.setCallback(new DataCallback<List<UnitInfo>>() {
            @Override
            public void onResult(boolean status, String description, List<UnitInfo> data) {
                found.set(data);
            }
        });
        // The three arguments are a place code, a truck number and an order number, and the
        // callback receives the units found for them.
        task.start(new String[]{"LYG", "苏G12345", "PO20260001"});
        waitFor("guide items", () -> found.get() != null);
        assertEquals(1, found.get().size());

        // putExtra has no List overload, so the list is cast to Serializable; if the returned list
        // were not Serializable, this cast would throw at run time.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PortOrderGuideActivity.class)
                .putExtra("item_tag", (Serializable) found.get());
        // The guide has exactly one unit, so exactly one row is expected, titled 提箱指南.
        PortOrderGuideActivity screen = open(PortOrderGuideActivity.class, intent);
        RecyclerView list = screen.findViewById(R.id.port_order_guide_recyclerView);
        assertEquals(1, rows(list));
        assertEquals("提箱指南", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.port_order_guide_title)).getText().toString());
    }

    @Test
    public void editScreenTakesTheDispatchedTruckAndAddsRows() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PortOrderEditActivity.class)
                .putExtra("truck_number", "苏G67890").putExtra("zy_place_tag", "XW")
                .putExtra("palletid_tag", "P1").putExtra("type_tag", "1");
        // The truck number and the place arrive as extras, and the screen shows them without any
        // user input.
        PortOrderEditActivity screen = open(PortOrderEditActivity.class, intent);
        assertEquals("苏G67890", ((TextView) screen.findViewById(R.id.activity_port_order_edit_truck_no_textView)).getText().toString());
        Spinner place = screen.findViewById(R.id.activity_port_order_edit_zyplace_spinner);
        // The place spinner holds TextValue entries, so the check compares the code "XW" rather
        // than the shown text.
        assertEquals("XW", ((TextValue) place.getSelectedItem()).getValue());

        // Adding a row goes through the adapter, and the wait covers any work the screen posts
        // before the row appears.
        screen.findViewById(R.id.port_order_add).performClick();
        waitFor("added row", () -> screen.adapter.getItemCount() == 1);
    }

    @Test
    public void editScreenUsesTheRowsOfThePlaceAndOffersItsEntrusts() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PortOrderEditActivity.class)
                .putExtra("truck_number", "苏G67890").putExtra("zy_place_tag", "XDF")
                .putExtra("palletid_tag", 7).putExtra("type_tag", "1");
        PortOrderEditActivity screen = open(PortOrderEditActivity.class, intent);
        // Pending main-thread work runs first, so that the adapter chosen for XDF is in place
        // before its type is checked.
        idle();
        assertTrue(screen.adapter instanceof XDFPortOrderEditRecyclerAdapter);
        RecyclerView list = screen.findViewById(R.id.activity_port_order_edit_recyclerView);
        screen.findViewById(R.id.port_order_add).performClick();
        waitFor("XDF row", () -> screen.adapter.getItemCount() == 1);
        assertEquals(1, rows(list));
        assertNotNull(list.findViewHolderForAdapterPosition(0));

        // Switching places swaps in a new adapter type with no rows, which is why the add below
        // expects a count of one again.
        screen.selectPlace("LYG");
        idle();
        assertTrue(screen.adapter instanceof LDPortOrderEditRecyclerAdapter);
        screen.findViewById(R.id.port_order_add).performClick();
        waitFor("LYG row", () -> screen.adapter.getItemCount() == 1);
        // An LD row is given the place's entrusts as a result page; at LYG that page holds the
        // single entrust WT20260001.
        assertEquals(Collections.singletonList("WT20260001"),
                screen.adapter.items.get(0).getResultPage().getNames());

        // back at XDF, a 进重 row (ORDER_TYPE item 3) asks the trade of its box before it is sent
        screen.selectPlace("XDF");
        // Returning to XDF creates a fresh XDF adapter, so the earlier XDF row is gone and the add
        // yields one row again.
        idle();
        screen.findViewById(R.id.port_order_add).performClick();
        waitFor("XDF row", () -> screen.adapter.getItemCount() == 1);
        rows(list);
        // The view of row 0 is fetched again after rows(list), since the earlier XDF row view
        // belonged to the replaced adapter.
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        ((Spinner) row.findViewById(R.id.list_item_port_order_edit_type_spinner)).setSelection(3);
        idle();
        // The spinner choice is copied into the row's item, so the item's zyTypeName shows whether
        // the selection listener has run.
        assertEquals("进重", screen.adapter.items.get(0).getZyTypeName());
        ((TextView) row.findViewById(R.id.list_item_port_order_edit_ctnno1_editText)).setText("TGHU1234567");
        ((Spinner) row.findViewById(R.id.list_item_port_order_edit_ctnno1_type)).setSelection(1);
        ((TextView) row.findViewById(R.id.list_item_port_order_edit_ctnno1_weight)).setText("20");
        // The typed box number, box type and weight have to reach the item before submitting, or
        // the check would stop on them rather than on the trade.
        idle();
        ShadowToast.reset();
        screen.findViewById(R.id.port_order_submit).performClick();
        // With the trade still unset, submit stops at this toast and the screen stays open, which
        // lets the same row be completed below.
        assertEquals("请选择箱号【TGHU1234567】内外贸！", ShadowToast.getTextOfLatestToast());
        ((ViewGroup) row.findViewById(R.id.list_item_port_order_edit_ctnno1_trade)).getChildAt(0).performClick();
        screen.findViewById(R.id.port_order_submit).performClick();
        // The screen finishes only after the booking has been sent, so isFinishing marks the end
        // of the submit.
        waitFor("XDF booking sent", screen::isFinishing);
        // Index 0 of the collection is read as the booking just sent; the loops further down
        // depend on index 0 always being the newest record.
        JsonObject order = store().coll("portOrder").records.get(0).data;
        assertEquals("XDF", order.get("zyplace").getAsString());
        assertEquals("1", order.getAsJsonArray("orderDetails").get(0).getAsJsonObject().get("ctn1_trade").getAsString());
    }

    /** A PSA row set to two boxes keeps both, and a ZH row its box weight, when bound again, as after scrolling back to it. */
    @Test
    public void twoBoxesOfARowOutliveItsRebind() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PortOrderEditActivity.class)
                .putExtra("truck_number", "苏G67890").putExtra("zy_place_tag", "PSA")
                .putExtra("palletid_tag", 7).putExtra("type_tag", "1");
        PortOrderEditActivity screen = open(PortOrderEditActivity.class, intent);
        idle();
        RecyclerView list = screen.findViewById(R.id.activity_port_order_edit_recyclerView);
        screen.findViewById(R.id.port_order_add).performClick();
        waitFor("PSA row", () -> screen.adapter.getItemCount() == 1);
        rows(list);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        ((Spinner) row.findViewById(R.id.list_item_port_order_edit_ctnnum_spinner)).setSelection(1);
        idle();
        ((TextView) row.findViewById(R.id.list_item_port_order_edit_ctnno2_editText)).setText("TGHU7654321");
        // notifyItemChanged rebinds row 0 as a scroll back would, and rows(list) lays it out
        // again; the item has to keep what was typed into the old views.
        screen.adapter.notifyItemChanged(0);
        rows(list);
        idle();
        // Both the count of two and the second box number have to survive the rebind rather than
        // being reset by it.
        assertEquals(2, screen.adapter.items.get(0).getCtnNum());
        assertEquals("TGHU7654321", screen.adapter.items.get(0).getCtnNo2());

        // a ZH 进重 row keeps its box weight when it is bound again
        screen.selectPlace("ZH");
        idle();
        screen.findViewById(R.id.port_order_add).performClick();
        waitFor("ZH row", () -> screen.adapter.getItemCount() == 1);
        rows(list);
        row = list.findViewHolderForAdapterPosition(0).itemView;
        ((Spinner) row.findViewById(R.id.list_item_port_order_edit_type_spinner)).setSelection(3);
        idle();
        ((TextView) row.findViewById(R.id.list_item_port_order_edit_ctnno1_weight)).setText("20");
        screen.adapter.notifyItemChanged(0);
        rows(list);
        idle();
        // The weight text "20" is kept in the item as the number 20 and survives the rebind.
        assertEquals(20, screen.adapter.items.get(0).getCtn1Weight());
    }

    @Test
    public void bookingIsCheckedThenSentWithTheFeeOfItsRow() {
        PortOrderEditActivity screen = open(PortOrderEditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PortOrderEditActivity.class).putExtra("type_tag", "0"));
        idle();
        ((TextView) screen.findViewById(R.id.activity_port_order_edit_truck_no_textView)).setText("苏G12345");
        screen.findViewById(R.id.port_order_add).performClick();
        waitFor("row", () -> screen.adapter.getItemCount() == 1);
        RecyclerView list = screen.findViewById(R.id.activity_port_order_edit_recyclerView);
        rows(list);
        View row = list.findViewHolderForAdapterPosition(0).itemView;

        ShadowToast.reset();
        screen.findViewById(R.id.port_order_submit).performClick();
        // A row with no work type fails the first check, so this toast appears before any other.
        assertEquals("请选择作业类型！", ShadowToast.getTextOfLatestToast());

        ((Spinner) row.findViewById(R.id.list_item_port_order_edit_type_spinner)).setSelection(1);
        idle();
        ((TextView) row.findViewById(R.id.list_item_port_order_edit_blno_editText)).setText("BL2026001");
        ((Spinner) row.findViewById(R.id.list_item_port_order_edit_ctnno1_type)).setSelection(1);
        // Work type 1, a bill number and box type 1 lead the row to ask for its fee, and the
        // answer of 60 is written into the item's amount.
        waitFor("box fee", () -> "60".equals(screen.adapter.items.get(0).getAmount()));

        // a second row is deleted while its fee is still being asked
        screen.findViewById(R.id.port_order_add).performClick();
        waitFor("second row", () -> screen.adapter.getItemCount() == 2);
        rows(list);
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        ((Spinner) second.findViewById(R.id.list_item_port_order_edit_type_spinner)).setSelection(1);
        ((Spinner) second.findViewById(R.id.list_item_port_order_edit_ctnno1_type)).setSelection(1);
        idle();
        // The count of answers to jgyy/queryLDYYPrice is taken before the second row's bill number
        // is typed, so the wait below can run until exactly one more answer has arrived.
        int[] asked = AppTestSupport.answered("jgyy/queryLDYYPrice");
        ((TextView) second.findViewById(R.id.list_item_port_order_edit_blno_editText)).setText("BL2026002");
        // The second row is deleted while its fee request may still be pending; the late answer
        // must neither bring that row back nor change the first row.
        second.findViewById(R.id.list_item_port_order_edit_delete_linearLayout).performClick();
        // This returns only once the pending price answer has been handled, so the assertions that
        // follow see its effect.
        AppTestSupport.idleUntilAnswered(asked, 1, "jgyy/queryLDYYPrice");
        assertEquals(1, screen.adapter.items.size());
        // The first row's fee is still 60 after the late answer for the deleted row has come in.
        assertEquals("60", screen.adapter.items.get(0).getAmount());
        screen.findViewById(R.id.port_order_submit).performClick();
        waitFor("booking sent", screen::isFinishing);

        JsonObject order = store().coll("portOrder").records.get(0).data;
        assertEquals("苏G12345", order.get("truckno").getAsString());
        // zyplace comes out as LYG although no place was given, which is the screen's default in
        // this case.
        assertEquals("LYG", order.get("zyplace").getAsString());
        // The booking's amount is the fee of its single remaining row.
        assertEquals("60", order.get("amount").getAsString());
    }

    /** A finger on the spinner, then on the shown entry of that text in its list. */
    static void pick(View spinner, String text) {
        // The tap opens the spinner's drop-down, and shownList returns the list view of that
        // drop-down.
        AppTestSupport.scrollAndFingerOn(spinner);
        ListView list = shownList();
        int at = 0;
        // The search runs by the entries' text, starting at 0 and stopping at the first match.
        while (!text.equals(String.valueOf(list.getItemAtPosition(at)))) {
            at++;
        }
        // Selecting the entry scrolls it into view, so a child view exists for it and can be found
        // below.
        list.setSelection(at);
        idle();
        // as a device does, the spinner tells its listener the row it shows (Robolectric's own passes none)
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        try {
            // The list's child index is the entry's position minus the first visible position,
            // because only shown rows have child views.
            AppTestSupport.fingerOn(list.getChildAt(at - list.getFirstVisiblePosition()));
            // One second of fake time lets delayed work from the tap run, such as the drop-down
            // closing and the spinner's listener being called.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        } finally {
            // The property is cleared in finally, so it holds only for this tap even when the tap
            // throws.
            System.clearProperty("robolectric.useRealSpinnerSelection");
        }
    }

    /**
     * DRIVER4's hub → 港口作业订单 → +: each place that has rows of its own is picked, its row's 提重
     * picked, its entrust (and box) given (YG's row then shows the entrust's bill), and its booking stored.
     */
    @Test
    public void eachPlaceWithRowsOfItsOwnIsBooked() {
        PortOrderListActivity orders = fromHub("DRIVER4", 5, PortOrderListActivity.class);
        // Each entry gives the place code, the name shown in the spinner and the entrust number;
        // XYT has no entrust, so its row takes a box type instead.
        String[][] places = {{"PSA", "PSA集装箱码头", "WT20260011"}, {"LYGDT", "东泰码头", "WT20260012"},
                {"XYT", "新云台码头", ""}, {"YG", "云港码头", "WT20260013"}, {"ZH", "中哈物流基地", "WT20260014"}};
        for (String[] place : places) {
            PortOrderEditActivity screen = newBooking(orders, place[1]);
            // Only one row has been added, so child 0 of the recycler view is that row.
            View row = ((RecyclerView) screen.findViewById(R.id.activity_port_order_edit_recyclerView)).getChildAt(0);
            pick(row.findViewById(R.id.list_item_port_order_edit_type_spinner), "提重");
            ((TextView) row.findViewById(R.id.list_item_port_order_edit_entrust_no_editText)).setText(place[2]);
            ((TextView) row.findViewById(R.id.list_item_port_order_edit_ctnno1_editText)).setText("CSQU3054383");
            if ("XYT".equals(place[0])) {
                pick(row.findViewById(R.id.list_item_port_order_edit_ctnno1_type), "20GP");
            }
            // Only YG waits for a fee of 80; for any other place the condition is true at once.
            waitFor("fee", () -> !"YG".equals(place[0]) || "80".equals(screen.adapter.items.get(0).getAmount()));
            TextView cabin = row.findViewById(R.id.list_item_port_order_edit_cabin_textView);
            // At YG the entrust fills in the row's ship and bill details, and the cabin text shows
            // them joined by slashes.
            waitFor("bill", () -> !"YG".equals(place[0])
                    || cabin.isShown() && "COSCO STAR/2612E/YGBL26000013/连云港/连云港港口物流有限公司".equals(cabin.getText().toString()));
            AppTestSupport.fingerOn(screen.findViewById(R.id.port_order_submit));
            waitFor("booking at " + place[0], screen::isFinishing);
            JsonObject order = store().coll("portOrder").records.get(0).data;
            assertEquals(place[0], order.get("zyplace").getAsString());
            JsonObject detail = order.getAsJsonArray("orderDetails").get(0).getAsJsonObject();
            // The 提重 picked on the row is stored as work type code "01".
            assertEquals("01", detail.get("zytype").getAsString());
            if ("YG".equals(place[0])) {
                // The vessel and bill number shown at YG are also kept as separate fields of the
                // stored detail.
                assertEquals("COSCO STAR/YGBL26000013", detail.get("vessel").getAsString() + "/" + detail.get("billno").getAsString());
            }
        }
    }

    /** The list's +: a booking of 苏G12345 at the place, with one row added. */
    private static PortOrderEditActivity newBooking(PortOrderListActivity orders, String place) {
        AppTestSupport.fingerOn(orders.findViewById(R.id.activity_port_order_list_floatingActionButton));
        PortOrderEditActivity screen = next(orders, PortOrderEditActivity.class);
        ((TextView) screen.findViewById(R.id.activity_port_order_edit_truck_no_textView)).setText("苏G12345");
        pick(screen.findViewById(R.id.activity_port_order_edit_zyplace_spinner), place);
        AppTestSupport.fingerOn(screen.findViewById(R.id.port_order_add));
        // The caller then reads child 0 of the recycler view, which is this single row.
        waitFor("row", () -> screen.adapter.getItemCount() == 1);
        return screen;
    }

    /** DRIVER4's hub → 港口作业订单 → +: an LD row at 徐圩, at 赣榆 and a 进重 40HC one at LYG, each priced by its place and stored. */
    @Test
    public void ldBookingsAtEachPlaceArePricedAndStored() {
        PortOrderListActivity orders = fromHub("DRIVER4", 5, PortOrderListActivity.class);
        // Each entry gives the place code, the spinner name, the work type, the box type and the
        // fee expected at that place.
        String[][] bookings = {{"XW", "徐圩港区", "提重", "20GP", "70"}, {"GY", "赣榆港区", "提空", "40GP", "95"},
                {"LYG", "连云港港区", "进重", "40HC", "100"}};
        for (String[] booking : bookings) {
            PortOrderEditActivity screen = newBooking(orders, booking[1]);
            View row = ((RecyclerView) screen.findViewById(R.id.activity_port_order_edit_recyclerView)).getChildAt(0);
            pick(row.findViewById(R.id.list_item_port_order_edit_type_spinner), booking[2]);
            ((TextView) row.findViewById(R.id.list_item_port_order_edit_blno_editText)).setText("BL2026001");
            ((TextView) row.findViewById(R.id.list_item_port_order_edit_ctnno1_editText)).setText("CSQU3054383");
            pick(row.findViewById(R.id.list_item_port_order_edit_ctnno1_type), booking[3]);
            // The fee depends on the place, the work type and the box type, and the wait ends only
            // when the expected amount is in the row's item.
            waitFor("fee at " + booking[0], () -> booking[4].equals(screen.adapter.items.get(0).getAmount()));
            AppTestSupport.fingerOn(screen.findViewById(R.id.port_order_submit));
            waitFor("booking at " + booking[0], screen::isFinishing);
            JsonObject order = store().coll("portOrder").records.get(0).data;
            // Place and amount are joined into one string, so a mismatch shows both values in the
            // failure.
            assertEquals(booking[0] + "/" + booking[4], order.get("zyplace").getAsString() + "/" + order.get("amount").getAsString());
            assertEquals(booking[3], order.getAsJsonArray("orderDetails").get(0).getAsJsonObject().get("ctn1_type").getAsString());
        }
        // back on the list, the newest booking shows its day
        PortOrderListActivity again = open(PortOrderListActivity.class, new Intent(RuntimeEnvironment.getApplication(), PortOrderListActivity.class));
        RecyclerView list = again.findViewById(R.id.activity_port_order_list_recyclerView);
        // Several bookings are stored by this point, so more than one row shows that the reload
        // has finished.
        waitFor("bookings listed", () -> rows(list) > 1);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // Row 0 of the list matches record 0 of the store, which means the newest booking is
        // listed first.
        assertEquals(store().coll("portOrder").records.get(0).get("orderno"),
                ((TextView) row.findViewById(R.id.list_item_port_order_order_no_textView)).getText().toString());
        // The plan date field shows today's date followed by a single space.
        assertEquals(java.time.LocalDate.now() + " ", ((TextView) row.findViewById(R.id.jgyy_plan_plandate)).getText().toString());
    }
}
