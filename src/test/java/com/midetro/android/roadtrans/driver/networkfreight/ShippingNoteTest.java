/*
 * Exercises the shipping-note requests against the test server and the rows that
 * ShippingNoteRecyclerAdapter draws for single notes. page, numbers, row and text are small
 * helpers. page sends a DealPageRequest through TransportTaskTest.call, which also fails the test
 * when the server reports no success. row lays a one-item RecyclerView out so that its first child
 * can be read. The first test checks what the list shows and how it filters, and the second checks
 * how each action changes a note's status code, read back through a request or straight from the
 * server's store.
 */
package com.midetro.android.roadtrans.driver.networkfreight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.wccy.ShippingNoteRecyclerAdapter;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.network.request.DealPageRequest;
import app.network.request.ShippingNoteCancelRequest;
import app.network.request.ShippingNoteConfirmRequest;
import app.network.request.ShippingNoteRequest;
import app.transport.joborder.ShippingNote;

/**
 * The shipping-note list and its confirm / refuse / complete actions (ShippingNoteInfoListActivity and
 * ShippingNotePresenter): the app's requests with the arguments those send, and
 * the rows the list's adapter draws with the app's status dictionary.
 */
@RunWith(RobolectricTestRunner.class)
public class ShippingNoteTest {

    /**
     * Runs once, before any test in the class, so the server exists when the first request goes
     * out.
     */
    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    /**
     * Runs after every test, so each test starts its own session with startLoggedIn.
     */
    @After
    public void logout() {
        AppTestSupport.logout();
    }

    /**
     * Always asks for the first page, passing "1" and "10" before the filters; the tests pass null
     * for a state or goods type they don't filter on.
     */
    static List<ShippingNote> page(String dealNo, String state, String hpType) {
        return TransportTaskTest.call(new DealPageRequest(), "1", "10", dealNo, state, hpType);
    }

    /**
     * Keeps the notes' order, so a result can be compared with a List.of of note numbers.
     */
    static List<String> numbers(List<ShippingNote> notes) {
        List<String> out = new ArrayList<>();
        for (ShippingNote note : notes) {
            out.add(note.getShippingNoteNumber());
        }
        return out;
    }

    /**
     * A fresh list holding only this note; GrabOrderTest.layout runs a layout pass, without which
     * a RecyclerView has no child views and getChildAt(0) would give null.
     */
    static View row(Activity activity, ShippingNote note) {
        List<ShippingNote> one = new ArrayList<>();
        one.add(note);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new ShippingNoteRecyclerAdapter(R.layout.list_item_wccy_shipping_note_info, one));
        GrabOrderTest.layout(list);
        return list.getChildAt(0);
    }

    /**
     * Fails with a ClassCastException if the view under that id is not a TextView.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * The driver's notes include YD3001 to YD3003 but not YD3901; state "1" keeps YD3003 and drops
     * YD3002; deal JY3002 with type "C" yields YD3002 alone.
     */
    @Test
    public void listFiltersTheDriversNotesAndRowsShowStatusAndDealNumber() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        // A bare Activity, used only as the context for the rows built by row.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        List<String> all = numbers(page("", null, null));
        assertTrue(all.containsAll(List.of("YD3001", "YD3002", "YD3003")));
        assertFalse(all.contains("YD3901"));
        List<String> completedNotes = numbers(page("", "1", null));
        assertTrue(completedNotes.contains("YD3003"));
        assertFalse(completedNotes.contains("YD3002"));
        assertEquals(List.of("YD3002"), numbers(page("JY3002", null, "C")));

        // The row for deal JY3002 reads its status and goods type through the app's status
        // dictionary.
        View confirmed = row(activity, page("JY3002", null, null).get(0));
        assertEquals("已确认", text(confirmed, R.id.list_item_wccy_shipping_note_info_state_textView));
        assertEquals("JY3002", text(confirmed, R.id.list_item_wccy_shipping_note_info_dealno_textView));
        assertEquals("集装箱", text(confirmed, R.id.list_item_wccy_shipping_note_info_hptype_textView));
        // a note to confirm hides its deal number
        View toConfirm = row(activity, page("JY3001", null, null).get(0));
        assertEquals("待确认", text(toConfirm, R.id.list_item_wccy_shipping_note_info_state_textView));
        assertEquals("****", text(toConfirm, R.id.list_item_wccy_shipping_note_info_dealno_textView));
    }

    /**
     * Confirming YD3001 with "1" makes its status "3". Cancelling it sets "1", after which the
     * state-"1" page lists it. Confirming with "0" sets "-1".
     */
    @Test
    public void confirmRefuseAndCompleteChangeTheNoteState() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");

        TransportTaskTest.call(new ShippingNoteConfirmRequest(), "YD3001", "1");
        assertEquals("3", ((ShippingNote) TransportTaskTest.call(new ShippingNoteRequest(), "YD3001"))
                .getShippingNoteStatusCode());
        TransportTaskTest.call(new ShippingNoteCancelRequest(), "YD3001");
        // Read straight from the server's store, not through a request, so the stored code itself
        // is checked.
        assertEquals("1", AppTestSupport.server().store.coll("wccyShippingNotes").find("YD3001")
                .get("shippingnotestatuscode"));
        assertTrue(numbers(page("", "1", null)).contains("YD3001"));

        TransportTaskTest.call(new ShippingNoteConfirmRequest(), "YD3001", "0");
        assertEquals("-1", AppTestSupport.server().store.coll("wccyShippingNotes").find("YD3001")
                .get("shippingnotestatuscode"));
    }
}
