/*
 * Robolectric tests that drive three river-sea query screens against the in-process server, which
 * is started once for the class. Each test builds an activity and waits with
 * AppTestSupport.idleUntil for its asynchronous loads and searches. It then reads list rows
 * through text, which calls layout first. Every test runs logged in as HHLY12 and logs out
 * afterwards, so one test's session does not carry into the next. Rows are read only after a
 * fixed-size layout because a RecyclerView built by Robolectric binds no rows until it is
 * measured.
 */
package com.midetro.android.roadtrans.driver.inlandriverinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.inland.SourceDetailActivity;
import com.midetro.android.roadtrans.driver.activity.transport.HarbourDiversionActivity;
import com.midetro.android.roadtrans.driver.activity.transport.ShortTransportGoodsActivity;
import com.midetro.android.roadtrans.driver.activity.transport.XinYunTaiBillActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import cargo.listing.model.PalletOrder;

/** River-sea intermodal queries against the server stand-in's seed records. */
@RunWith(RobolectricTestRunner.class)
public class RiverSeaQueryTest {

    @BeforeClass
    public static void startServer() {
        // The call starts the server before any test runs; its return value is not needed here.
        AppTestSupport.server();
    }

    @Before
    public void login() {
        AppTestSupport.startLoggedIn("HHLY12", "123456");
    }

    @After
    public void logout() {
        AppTestSupport.logout();
    }

    /**
     * Measures with EXACTLY specs and lays out at 1080 by 1920 pixels so the adapter binds its
     * visible rows; without this, findViewHolderForAdapterPosition returns null.
     */
    static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
    }

    /**
     * Lays the list out on every call, so a row bound after a new search is found; assertNotNull
     * fails the test if the position is not bound, for example a row below the 1920-pixel height.
     */
    static String text(RecyclerView rv, int position, int id) {
        layout(rv);
        RecyclerView.ViewHolder row = rv.findViewHolderForAdapterPosition(position);
        assertNotNull(row);
        return ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    /**
     * XinYunTaiBillActivity (RiverSeaIntermodalTransportActivity menu): empty dates give the code's
     * message; a date range and a forwarder list that forwarder's invoices in the range; a range
     * without invoices empties the list and says so.
     */
    @Test
    public void billsOfAForwarderInADateRange() {
        XinYunTaiBillActivity activity = Robolectric.buildActivity(XinYunTaiBillActivity.class,
                new Intent(AppTestSupport.app(), XinYunTaiBillActivity.class)).setup().get();
        // Waits for the three forwarder names before any click, so the spinner selection below has
        // entries to pick from.
        AppTestSupport.idleUntil("forwarders", () -> activity.freightForwarderNames.size() == 3);
        // Both date fields are still empty, so this click only raises the validation toast checked
        // next.
        activity.findViewById(R.id.btn_search).performClick();
        assertEquals("起始时间不能为空！", ShadowToast.getTextOfLatestToast());
        // The condition holds at once; the call just idles the looper between two clicks on the
        // same button.
        AppTestSupport.idleUntil("click debounce", () -> true);

        activity.startTime.setText("20261201");
        activity.endTime.setText("20261231");
        // Position 1 picks the second of the three loaded forwarders; the assertions below expect
        // only that forwarder's invoice.
        activity.freightForwarder.setSelection(1);
        activity.findViewById(R.id.btn_search).performClick();
        AppTestSupport.idleUntil("bills", () -> activity.billList.size() == 1);
        // The total is shown with two decimals.
        assertEquals("12800.00", text(activity.RecycleView, 0, R.id.TOTAL));
        assertEquals("连云港海达货代", text(activity.RecycleView, 0, R.id.CLIENT));
        AppTestSupport.idleUntil("click debounce", () -> true);

        // A range with no seed invoices; the forwarder selection from the previous search is kept.
        activity.startTime.setText("20250101");
        activity.endTime.setText("20250131");
        activity.findViewById(R.id.btn_search).performClick();
        // The empty answer arrives asynchronously, so the latest toast is polled; size 0 then
        // shows the earlier row was removed, not left in place.
        AppTestSupport.idleUntil("empty", () -> "暂无数据！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, activity.billList.size());
    }

    /**
     * HarbourDiversionActivity (RiverSeaIntermodalTransportActivity menu): the seaport transfers of
     * the range; a range without records empties the list and says so.
     */
    @Test
    public void transfersOfARangeAndAnEmptyRange() {
        HarbourDiversionActivity activity = Robolectric.buildActivity(HarbourDiversionActivity.class,
                new Intent(AppTestSupport.app(), HarbourDiversionActivity.class)).setup().get();
        // Waits for the three forwarder names so the search does not run before the screen has
        // loaded its data.
        AppTestSupport.idleUntil("forwarders", () -> activity.forwarderNames.size() == 3);
        activity.startTime.setText("20261201");
        activity.endTime.setText("20261210");
        activity.btnSearch.performClick();
        AppTestSupport.idleUntil("transfers", () -> activity.diversionList.size() == 1);
        // The single transfer in the range shows its number in the CGNO column of the first row.
        assertEquals("CG1321", text(activity.RecycleView, 0, R.id.CGNO));
        AppTestSupport.idleUntil("click debounce", () -> true);

        activity.startTime.setText("20250101");
        activity.endTime.setText("20250131");
        activity.btnSearch.performClick();
        AppTestSupport.idleUntil("empty", () -> "暂无数据！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, activity.diversionList.size());
    }

    /**
     * ShortTransportGoodsActivity (RiverSeaIntermodalTransportActivity menu): the short-haul goods by
     * destination; "see details" opens the pallet's SourceDetailActivity (the seed's pallet 1441).
     */
    @Test
    public void shortHaulGoodsByDestinationOpenTheirPallet() {
        ShortTransportGoodsActivity activity = Robolectric.buildActivity(ShortTransportGoodsActivity.class,
                new Intent(AppTestSupport.app(), ShortTransportGoodsActivity.class)).setup().get();
        // The screen loads goods on start without a destination filter; the seed holds one item.
        AppTestSupport.idleUntil("goods", () -> activity.goodsList.size() == 1);
        activity.Destination.setText("南京");
        activity.btnSearch.performClick();
        // A destination with no goods must empty the list, so the size 1 below comes from the new
        // query and not from the initial load.
        AppTestSupport.idleUntil("none to Nanjing", () -> activity.goodsList.isEmpty());
        activity.Destination.setText("淮安");
        activity.btnSearch.performClick();
        AppTestSupport.idleUntil("to Huai'an", () -> activity.goodsList.size() == 1);
        assertEquals("黄沙", text(activity.RecycleView, 0, R.id.cargomark));
        // text has just laid out the list, so the holder at position 0 exists here.
        activity.RecycleView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.see_details).performClick();
        // peekNextStartedActivity leaves the intent queued; getNextStartedActivity below then
        // takes it.
        AppTestSupport.idleUntil("detail", () -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        Intent detail = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(SourceDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the pallet as a Parcelable under "item_tag", carrying the
        // same cargo mark as the row.
        assertEquals("黄沙", ((PalletOrder) detail.getParcelableExtra("item_tag")).getCargoMark());
    }
}
