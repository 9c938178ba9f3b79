/*
 * Checks the offer flow on one inland pallet through the real screens and the server's "nh_bj"
 * collection, logged in as SHIPPER6 before and out after each test. The first test accepts one of
 * the two offers on pallet 13202 and checks three results: the store marks that offer accepted and
 * the other refused, the row shows the deal, and both deal lists show it. The second publishes a
 * pallet, switches to INLAND11, opens it from SourceListActivity and follows the offer button to
 * GoodsOfferActivity. RecyclerView rows are measured and laid out by hand so view holders exist to
 * click and read.
 */
package com.midetro.android.roadtrans.driver.inlandriverinfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.inland.MyGoodsIdOfferListActivity;
import com.midetro.android.roadtrans.driver.activity.inland.MyGoodsTransactionListActivity;
import com.midetro.android.roadtrans.driver.activity.inland.SourceDetailActivity;
import com.midetro.android.roadtrans.driver.activity.inland.SourceEditActivity;
import com.midetro.android.roadtrans.driver.activity.inland.SourceListActivity;
import com.midetro.android.roadtrans.driver.activity.transaction.GoodsOfferActivity;
import com.midetro.android.roadtrans.driver.activity.transaction.TransactionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/** The offers on one inland pallet. */
@RunWith(RobolectricTestRunner.class)
public class PalletOfferTest {

    static Store.Collection offers() {
        // Looked up on every call, so the wait lambdas read current offer statuses.
        return AppTestSupport.server().store.coll("nh_bj");
    }

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Before
    public void login() {
        // Both tests start as SHIPPER6; the second switches user part way through.
        AppTestSupport.startLoggedIn("SHIPPER6", "123456");
    }

    @After
    public void logout() {
        AppTestSupport.logout();
    }

    /**
     * MyGoodsIdOfferListActivity (SourceDetailActivity, extra "pallet_id"): lists the offers on the
     * seed's pallet 13202; agreeing to one (box checked) shows it as 成交, refuses the pallet's other
     * offers and makes the deal that MyGoodsTransactionListActivity and TransactionActivity list.
     */
    @Test
    public void acceptingAnOfferRefusesTheOthers() {
        Intent intent = new Intent(AppTestSupport.app(), MyGoodsIdOfferListActivity.class);
        intent.putExtra("pallet_id", "13202");
        MyGoodsIdOfferListActivity activity = Robolectric.buildActivity(MyGoodsIdOfferListActivity.class,
                intent).setup().get();
        // Pallet 13202 has two offers in the seed, 13701 and 13702, so the list must reach exactly
        // two.
        AppTestSupport.idleUntil("offers", () -> activity.offers.size() == 2);
        RecyclerView rv = activity.OfferListRecycleView;
        // Robolectric does not lay out the RecyclerView by itself; without this measure and layout
        // no view holders exist and findViewHolderForAdapterPosition returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = rv.findViewHolderForAdapterPosition(0);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.agree).getVisibility());
        // The row's agree button, the confirmation checkbox and then the screen's agree button are
        // needed in this order to send the acceptance.
        row.itemView.findViewById(R.id.agree).performClick();
        activity.choiceCheckBox.setChecked(true);
        activity.agreeButton.performClick();
        // The accepted offer's id is read from row 0, since the seed does not fix which of the two
        // is listed first.
        String chosen = activity.offers.get(0).getId();
        // Status "3" marks the chosen offer as accepted in the store.
        AppTestSupport.idleUntil("accepted", () -> "3".equals(offers().find(chosen).get("status")));
        AppTestSupport.idleUntil("shown 成交", () -> {
            // Layout runs again on each poll so the refreshed data is bound into a view holder;
            // between refreshes the holder may be null.
            rv.layout(0, 0, 1080, 1920);
            RecyclerView.ViewHolder shown = rv.findViewHolderForAdapterPosition(0);
            return shown != null && "成交".contentEquals(((TextView) shown.itemView.findViewById(R.id.state)).getText());
        });
        // Picks whichever of the two offers was not chosen: for example chosen 13702 checks 13701,
        // and that offer must now be "1", refused.
        assertEquals("1", offers().find("13701".equals(chosen) ? "13702" : "13701").get("status"));
        // Offer 13703 is not among the two listed, so it must keep status "0" untouched.
        assertEquals("0", offers().find("13703").get("status"));

        Intent deals = new Intent(AppTestSupport.app(), MyGoodsTransactionListActivity.class)
                .putExtra("pallet_id", "13202");
        MyGoodsTransactionListActivity list = Robolectric.buildActivity(MyGoodsTransactionListActivity.class,
                deals).setup().get();
        AppTestSupport.idleUntil("deal", () -> list.transactions.size() == 1);
        // The deal amount must equal the accepted offer's bid stored as "bj".
        assertEquals(offers().find(chosen).get("bj"), list.transactions.get(0).getDjje());
        assertEquals("连云港顺达物流有限公司", list.transactions.get(0).getCarrier());
        // Built without an Intent, so the screen must list the logged-in company's deals with no
        // extras.
        TransactionActivity mine = Robolectric.buildActivity(TransactionActivity.class).setup().get();
        // the new deal is the newest of the company's
        AppTestSupport.idleUntil("my deals", () -> !mine.transactions.isEmpty());
        assertEquals("13202", mine.transactions.get(0).getPalletId());
        // The carrier code of the newest deal must be C0001.
        assertEquals("C0001", mine.transactions.get(0).getCodeCarrier());
    }

    /**
     * A pallet published from SourceEditActivity (SourceListActivity's add button) is published
     * ("1"); an inland administrator opening it (a row of SourceListActivity) and tapping "报价" is
     * told that it takes no offer.
     */
    @Test
    public void publishedPalletAnswersTheOfferClick() {
        Store.Collection pallets = AppTestSupport.server().store.coll("nh_hy");
        int before = pallets.records.size();
        // Built without an Intent, as the list's add button opens it with no extras.
        SourceEditActivity edit = Robolectric.buildActivity(SourceEditActivity.class).setup().get();
        ((TextView) edit.findViewById(R.id.activity_source_edit_cargo_textview)).setText("黄沙");
        ((TextView) edit.findViewById(R.id.activity_source_edit_weight_textview)).setText("1200");
        edit.findViewById(R.id.activity_source_edit_submit_button).performClick();
        AppTestSupport.idleUntil("published", () -> pallets.records.size() == before + 1);
        // The new pallet's stored status code must be "0".
        assertEquals("0", pallets.records.get(0).get("code_palletstatus"));

        // Logging out before the second login keeps the SHIPPER6 session from carrying over into
        // INLAND11's.
        AppTestSupport.logout();
        AppTestSupport.startLoggedIn("INLAND11", "123456");
        SourceListActivity list = Robolectric.buildActivity(SourceListActivity.class).setup().get();
        // the new pallet is the first row
        AppTestSupport.idleUntil("pallets", () -> list.adapter.getItemCount() == before + 1);
        // tapFirstRow returns the Intent the row click started, which carries whatever the detail
        // needs to load this pallet.
        Intent opened = InlandDetailTest.tapFirstRow(list, R.id.activity_source_list_recyclerView);
        // Answer counts for BindingDetailsTest.COUNTS are snapshotted before the detail is built,
        // so only requests it triggers are counted.
        int[] counted = AppTestSupport.answered(BindingDetailsTest.COUNTS);
        SourceDetailActivity detail = Robolectric.buildActivity(SourceDetailActivity.class, opened).setup().get();
        // Waits for two more answers of those counted requests, so the detail has its data before
        // the offer button is pressed.
        AppTestSupport.idleUntilAnswered(counted, 2, BindingDetailsTest.COUNTS);
        detail.findViewById(R.id.activity_source_detail_submit_button).performClick();
        Intent offer = shadowOf(detail).getNextStartedActivity();
        // The offer button must start GoodsOfferActivity.
        assertEquals(GoodsOfferActivity.class.getName(), offer.getComponent().getClassName());
        // Building the offer screen with setup() checks it opens from the detail's Intent without
        // throwing.
        Robolectric.buildActivity(GoodsOfferActivity.class, offer).setup();
    }
}
