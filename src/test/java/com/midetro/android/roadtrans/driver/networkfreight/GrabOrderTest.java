/*
 * Robolectric tests of grab orders against the test server from AppTestSupport, which starts once
 * for the class; each test logs in as DRIVER4 and logs out afterwards. openList opens the list
 * screen and waits for its first load. The tests then compare the offered goods with the server
 * store's undispatched records, follow a row into the detail screen, reload the detail of missing
 * goods, and grab goods through the presenter's confirm dialog. Each grab is checked in the store,
 * in the refresh callback, in a toast and in a list reload.
 */
package com.midetro.android.roadtrans.driver.networkfreight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.wccy.ScrambleShippingNoteInfoDetailActivity;
import com.midetro.android.roadtrans.driver.activity.wccy.ScrambleShippingNoteInfoListActivity;
import com.midetro.android.roadtrans.driver.databinding.ActivityWccyScrambleShippingNoteInfoDetailBindingImpl;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.transport.joborder.ShippingGoodsInfo;

import app.listener.RefreshListener;
import app.shipping.presenter.ScrambleNotePresenter;
import server.Store;

/** Grab orders: the list of open source goods (a hub menu entry) and the grab confirmation. */
@RunWith(RobolectricTestRunner.class)
public class GrabOrderTest {

    /**
     * Starts the test server once for all tests; the later AppTestSupport.server() calls return it
     * so its store can be read directly.
     */
    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    /**
     * Logs out after each test, so the next test's login starts from a signed-out state.
     */
    @After
    public void logout() {
        AppTestSupport.logout();
    }

    /**
     * Shared by two tests: logs in, then runs the list activity through setup, which creates,
     * starts and resumes it.
     */
    static ScrambleShippingNoteInfoListActivity openList() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        ActivityController<ScrambleShippingNoteInfoListActivity> controller = Robolectric.buildActivity(
                ScrambleShippingNoteInfoListActivity.class, new Intent()).setup();
        ScrambleShippingNoteInfoListActivity activity = controller.get();
        activity.autoRefresh = false;
        // Waits until the refresh indicator stops, so items holds the loaded page before any test
        // reads it.
        AppTestSupport.idleUntil("grab list", () -> !activity.swipeRefresh.isRefreshing());
        return activity;
    }

    /**
     * Gives the view a fixed exact size of 720 by 4000 pixels and lays it out, so the RecyclerView
     * binds its rows and getChildAt returns real row views.
     */
    public static void layout(View rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 4000);
    }

    @Test
    public void listShowsOpenGoodsAndOpensTheDetail() {
        ScrambleShippingNoteInfoListActivity activity = openList();

        // only the goods not yet dispatched are offered (SG3003 never is)
        List<String> open = new ArrayList<>();
        // Builds the expected ids in store order from records whose isdispatch is not "1"; a
        // missing flag counts as open, since "1".equals(null) is false.
        for (Store.Rec rec : AppTestSupport.server().store.coll("wccySourceGoods").records) {
            if (!"1".equals(rec.get("isdispatch"))) {
                open.add(rec.get("sourcegoodsid"));
            }
        }
        List<String> shown = new ArrayList<>();
        for (ShippingGoodsInfo info : activity.items) {
            shown.add(info.getSourceGoodsId());
        }
        // List equality also checks order, so the screen must show the goods in store order.
        assertEquals(open, shown);
        layout(activity.recyclerView);
        View row = activity.recyclerView.getChildAt(0);
        assertEquals(activity.items.get(0).getConsiCountrySubdivisionName(), ((TextView) row.findViewById(
                R.id.list_item_wccy_scramble_shipping_note_info_receipt_place_textView)).getText().toString());

        // Robolectric records the started intent instead of launching the screen, so the test
        // builds the detail activity from that intent itself.
        row.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScrambleShippingNoteInfoDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(shown.get(0), next.getStringExtra("id_tag"));

        // the detail of open seed goods offers the grab with its price
        ActivityWccyScrambleShippingNoteInfoDetailBindingImpl detail = (ActivityWccyScrambleShippingNoteInfoDetailBindingImpl)
                Robolectric.buildActivity(ScrambleShippingNoteInfoDetailActivity.class, next).setup().get().binding;
        // The amount text fills only once the detail has loaded; a store amount of 1500 would read
        // "1500 元".
        AppTestSupport.idleUntil("goods detail", () -> detail.amountText.getText().length() > 0);
        assertEquals(AppTestSupport.server().store.coll("wccySourceGoods").find(shown.get(0)).get("totalmonetaryamount") + " 元",
                detail.amountText.getText().toString());
        assertEquals(View.VISIBLE, detail.confirmButton.getVisibility());
    }

    /** Goods no longer there: each load of the detail fails, and a reload leaves no spinner behind. */
    @Test
    public void failedReloadOfTheDetailClosesItsSpinner() {
        // SG3999 is an id the detail screen cannot load, so both the first load and the reload
        // fail.
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        String path = "wccy/getScrambleShippingNoteInfo";
        // Snapshot of the answers for this path; the waits below take it and the number of further
        // answers to wait for, first 1, then 2 after the reload.
        int[] before = AppTestSupport.answered(path);
        ScrambleShippingNoteInfoDetailActivity detail = Robolectric.buildActivity(ScrambleShippingNoteInfoDetailActivity.class,
                new Intent().putExtra("id_tag", "SG3999")).setup().get();
        AppTestSupport.idleUntilAnswered(before, 1, path);
        detail.loadDetail();
        AppTestSupport.idleUntilAnswered(before, 2, path);
        assertFalse(detail.progressDialog.isShowing());
    }

    @Test
    public void grabMakesANoteForTheDriverAndTheGoodsLeaveTheList() {
        ScrambleShippingNoteInfoListActivity activity = openList();
        // Size before the grab, compared with the size after the final reload.
        int offered = activity.items.size();
        ScrambleNotePresenter presenter = new ScrambleNotePresenter(activity);
        AtomicInteger refreshed = new AtomicInteger();
        // Counts onRefresh calls, so the test can see that only a successful grab triggers one.
        presenter.setCallback(new RefreshListener() {
            @Override
            public void onRefresh() {
                refreshed.incrementAndGet();
            }
        });

        presenter.showConfirmDialog("SG3002");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicking the positive button sends the grab; the wait ends when the callback has fired
        // once.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.idleUntil("grab answer", () -> refreshed.get() == 1);

        Store store = AppTestSupport.server().store;
        assertEquals("1", store.coll("wccySourceGoods").find("SG3002").get("isdispatch"));
        // Index 0 assumes the notes collection starts empty, so the first record is the note this
        // grab created.
        Store.Rec note = store.coll("wccyShippingNotes").records.get(0);
        assertEquals("DRIVER4", note.owner);
        assertEquals("SG3002", note.get("sourcegoodsid"));
        assertEquals("V302", note.get("vgno"));
        assertEquals("2", note.get("shippingnotestatuscode"));
        // the dispatch sends the goods' platform (apply_source) of the note
        assertEquals("0", note.data.getAsJsonObject("sourceGoodsInfo").get("apply_source").getAsString());

        // grabbing it again is refused with the server's message, and the callback is not told
        presenter.showConfirmDialog("SG3002");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.idleUntil("second grab answer", () -> "该货源已被抢".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, refreshed.get());

        // A forced reload drops SG3002, now dispatched, so exactly one fewer item is offered.
        activity.loadPage(true);
        AppTestSupport.idleUntil("reload", () -> !activity.swipeRefresh.isRefreshing());
        assertEquals(offered - 1, activity.items.size());
    }
}
