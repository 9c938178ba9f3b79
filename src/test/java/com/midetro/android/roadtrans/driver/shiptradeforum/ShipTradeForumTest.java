/*
 * Holds four Robolectric tests that each log in, fill an entry screen that saves a record (a goods
 * offer, a destination code, a contract template, a customer relation), and read the server's
 * store collection to confirm what was written. Each then opens the matching list screen and waits
 * until it shows the record. The helpers records and type read a store collection and fill a text
 * field. tapFirstRow lays out a RecyclerView so its first row exists, clicks that row and returns
 * the intent it started. Because answers arrive asynchronously, every check waits through
 * idleUntil first.
 */
package com.midetro.android.roadtrans.driver.shiptradeforum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.administration.AddCustomerActivity;
import com.midetro.android.roadtrans.driver.activity.administration.AddDestinationActivity;
import com.midetro.android.roadtrans.driver.activity.administration.CustomerManagementActivity;
import com.midetro.android.roadtrans.driver.activity.administration.DestinationManagementActivity;
import com.midetro.android.roadtrans.driver.activity.inland.SourceDetailActivity;
import com.midetro.android.roadtrans.driver.activity.inland.SourceListActivity;
import com.midetro.android.roadtrans.driver.activity.transaction.AddTemplateContractActivity;
import com.midetro.android.roadtrans.driver.activity.transaction.GoodsOfferActivity;
import com.midetro.android.roadtrans.driver.activity.transaction.OfferListActivity;
import com.midetro.android.roadtrans.driver.activity.transaction.OfferListDetailsActivity;
import com.midetro.android.roadtrans.driver.activity.transaction.TemplateContractActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.Store;

/**
 * Offers on goods, inland destinations and contract templates: each saved through its screen, then
 * listed by the list screen from what the server stand-in holds.
 */
@RunWith(RobolectricTestRunner.class)
public class ShipTradeForumTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @After
    public void logout() {
        AppTestSupport.logout();
    }

    /**
     * Returns the records of the named collection from the store behind AppTestSupport.server(),
     * which the app's requests write into.
     */
    static List<Store.Rec> records(String coll) {
        return AppTestSupport.server().store.coll(coll).records;
    }

    /**
     * The view is cast to EditText, so the id must name an EditText or a ClassCastException is
     * thrown.
     */
    static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * INLAND11's water tab → 货源 → the seed's pallet 1441 → 报价 (GoodsOfferActivity): a finger on
     * 提交 saves the offer, then OfferListActivity lists it; its row opens OfferListDetailsActivity on
     * the goods and the offer.
     */
    @Test
    public void offerOnGoodsSavedAndListed() {
        AppTestSupport.startLoggedIn("INLAND11", "123456");
        String palletId = "1441";
        SourceListActivity goods = Robolectric.buildActivity(SourceListActivity.class, ForumAndShipTest.fromWaterTab(5)).setup().get();
        // The goods list loads asynchronously. Waiting until pallet 1441 is among the adapter
        // items, not just until any item appears, guarantees that the search loop below ends
        // inside the list.
        AppTestSupport.idleUntil("goods", () -> goods.adapter.items.stream().anyMatch(p -> palletId.equals("" + p.getPalletId())));
        int row = 0;
        // Advances to the adapter position of pallet 1441, which the tap below needs.
        while (!palletId.equals("" + goods.adapter.items.get(row).getPalletId())) {
            row++;
        }
        ForumAndShipTest.tapRow(goods.findViewById(R.id.activity_source_list_recyclerView), row);
        // Each screen is built from the intent its predecessor recorded, so it gets the extras the
        // app itself put for the chosen goods.
        SourceDetailActivity detail = Robolectric.buildActivity(SourceDetailActivity.class, shadowOf(goods).getNextStartedActivity()).setup().get();
        AppTestSupport.fingerOn(detail.findViewById(R.id.activity_source_detail_submit_button));
        GoodsOfferActivity offer = Robolectric.buildActivity(GoodsOfferActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        View commit = offer.findViewById(R.id.commit);
        // 提交 stands below the screen's end: scrolled to as a finger would
        AppTestSupport.scrollAndFingerOn(commit);
        // A first tap with every field empty is refused with the amount-empty toast, before any
        // request is sent.
        assertEquals("报价金额不能为空！", ShadowToast.getTextOfLatestToast());
        type(offer, R.id.offer_amount, "35");
        type(offer, R.id.weight, "800");
        type(offer, R.id.linker, "张伟");
        type(offer, R.id.link_no, "13800000004");
        // With amount, weight, contact and phone filled, the same button now submits.
        AppTestSupport.fingerOn(commit);
        AppTestSupport.idleUntil("offer saved", offer::isFinishing);
        // get(0) takes the collection's first record to be the new offer; "bj" holds the amount
        // typed into offer_amount.
        Store.Rec saved = records("nh_bj").get(0);
        assertEquals(palletId, saved.get("pallet_id"));
        assertEquals("35", saved.get("bj"));

        OfferListActivity list = Robolectric.buildActivity(OfferListActivity.class).setup().get();
        AppTestSupport.idleUntil("offers listed", () -> !list.offers.isEmpty());
        // The cargo mark is not typed on the offer screen, so seeing 黄沙 shows the list resolves
        // the goods the offer was made on.
        assertEquals("黄沙", list.offers.get(0).getCargoMark());
        assertEquals("35", list.offers.get(0).getBj());
        OfferListDetailsActivity details = Robolectric.buildActivity(OfferListDetailsActivity.class,
                tapFirstRow(list.OfferListRecycleView, list)).setup().get();
        // Details load asynchronously, so both fields are polled together until they hold the
        // goods' cargo mark and the offer amount.
        AppTestSupport.idleUntil("details", () -> "黄沙".contentEquals(details.cargomark.getText())
                && "35".contentEquals(details.offerAmount.getText()));
    }

    static Intent tapFirstRow(RecyclerView rows, android.app.Activity list) {
        // Measuring and laying out in a 1000 by 2000 box gives the RecyclerView a size; without
        // one it creates no view holders and findViewHolderForAdapterPosition(0) returns null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        return shadowOf(list).getNextStartedActivity();
    }

    /** AddDestinationActivity saves a destination code; DestinationManagementActivity lists it. */
    @Test
    public void destinationSavedAndListed() {
        AppTestSupport.startLoggedIn("INLAND11", "123456");
        AddDestinationActivity add = Robolectric.buildActivity(AddDestinationActivity.class).setup().get();
        type(add, R.id.AddDestination, "淮安港");
        type(add, R.id.sort, "1");
        add.findViewById(R.id.commit).performClick();
        AppTestSupport.idleUntil("destination saved", add::isFinishing);
        // The name typed into the AddDestination field is stored as base_name in nh_codebase.
        assertEquals("淮安港", records("nh_codebase").get(0).get("base_name"));

        DestinationManagementActivity list = Robolectric.buildActivity(DestinationManagementActivity.class).setup().get();
        // data can still be null before the first answer arrives, so null is checked before
        // emptiness.
        AppTestSupport.idleUntil("destinations listed", () -> list.data != null && !list.data.isEmpty());
        assertEquals("淮安港", list.data.get(0).getBaseName());
    }

    /** AddTemplateContractActivity saves a template; TemplateContractActivity lists the caller's templates. */
    @Test
    public void templateSavedAndListed() {
        AppTestSupport.startLoggedIn("SHIPPER6", "123456");
        AddTemplateContractActivity add = Robolectric.buildActivity(AddTemplateContractActivity.class).setup().get();
        type(add, R.id.mbname, "黄沙运输模板");
        type(add, R.id.djje, "1000");
        View commit = add.findViewById(R.id.commit);
        // The helper scrolls before touching, as the commit button lies below the visible area.
        AppTestSupport.scrollAndFingerOn(commit);
        AppTestSupport.idleUntil("template saved", add::isFinishing);
        // anyMatch is used instead of get(0), so other templates already in nh_htmb do not affect
        // the check.
        assertTrue(records("nh_htmb").stream().anyMatch(r -> "黄沙运输模板".equals(r.get("mbname"))));

        TemplateContractActivity list = Robolectric.buildActivity(TemplateContractActivity.class).setup().get();
        AppTestSupport.idleUntil("templates listed", () -> !list.contractList.isEmpty());
        // The new template is expected as the first row SHIPPER6's list shows.
        assertEquals("黄沙运输模板", list.contractList.get(0).getMbName());
    }

    /**
     * AddCustomerActivity picks a company that is no customer yet and saves it (first level, 特别关注);
     * it then leaves the pick list, and CustomerManagementActivity lists it under that level.
     */
    @Test
    public void customerAddedFromUnrelatedCompanies() {
        AppTestSupport.startLoggedIn("INLAND11", "123456");
        AddCustomerActivity add = Robolectric.buildActivity(AddCustomerActivity.class).setup().get();
        AppTestSupport.idleUntil("companies", () -> add.customers != null && !add.customers.isEmpty());
        // The first offered company and the count are remembered, because commit saves that first
        // company and a fresh screen must then offer one fewer.
        String company = add.customers.get(0).getCompanyName();
        int before = add.customers.size();
        add.findViewById(R.id.commit).performClick();
        // The wait is on the store gaining a relation record, because this test does not wait for
        // the add screen to finish.
        AppTestSupport.idleUntil("customer saved", () -> !records("nh_userrel").isEmpty());
        assertEquals(company, records("nh_userrel").get(0).get("khcompname"));

        AddCustomerActivity again = Robolectric.buildActivity(AddCustomerActivity.class).setup().get();
        AppTestSupport.idleUntil("companies again", () -> again.customers != null && !again.customers.isEmpty());
        // One company fewer shows the saved one is no longer offered among companies that are not
        // yet customers.
        assertEquals(before - 1, again.customers.size());

        CustomerManagementActivity list = Robolectric.buildActivity(CustomerManagementActivity.class).setup().get();
        // Waits for exactly one customer, the one just saved, before the rows are laid out.
        AppTestSupport.idleUntil("customers", () -> list.data.size() == 1);
        RecyclerView rows = list.CustomerManagementRecycleView;
        // Gives the list a size so the first row's view holder exists.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        TextView level = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.khlevel);
        // The row's level text must be the first level, which the add screen saved.
        assertEquals("特别关注", level.getText().toString());
    }
}
