/*
 * Robolectric tests for forum posts and comments, ship rental listings, a company's deals and
 * contracts, and the operation sheets of contracts and templates, all run against the
 * AppTestSupport server and checked in its Store. There is no @Before login: each test logs in
 * itself, as DRIVER4 or INLAND11, and @After logs out. fromWaterTab and fromMyInlandRiver walk
 * from the hub through menu grids, each time reading the recorded Intent and building the next
 * screen from it. tapRow and word then open a row's sheet and find an option's label.
 */
package com.midetro.android.roadtrans.driver.shiptradeforum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.common.MainActivity;
import com.midetro.android.roadtrans.driver.activity.forum.ForumDetailsActivity;
import com.midetro.android.roadtrans.driver.activity.forum.ReleaseForumActivity;
import com.midetro.android.roadtrans.driver.activity.inland.MyInlandRiverActivity;
import com.midetro.android.roadtrans.driver.activity.transaction.AddTemplateContractActivity;
import com.midetro.android.roadtrans.driver.activity.transaction.AddShipRentActivity;
import com.midetro.android.roadtrans.driver.activity.transaction.MyContractActivity;
import com.midetro.android.roadtrans.driver.activity.transaction.ShipRentActivity;
import com.midetro.android.roadtrans.driver.activity.transaction.TemplateContractActivity;
import com.midetro.android.roadtrans.driver.activity.transaction.TransactionActivity;
import com.midetro.android.roadtrans.driver.networkfreight.GrabOrderTest;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cargo.model.ForumPost;
import server.Store;

/**
 * The forum (publish a post, comment on it), ship rental listings, and the deals and contracts of
 * the logged-in company.
 */
@RunWith(RobolectricTestRunner.class)
public class ForumAndShipTest {

    @BeforeClass
    public static void startServer() {
        // Makes sure the test server exists before any test logs in.
        AppTestSupport.server();
    }

    @After
    public void logout() {
        // Logs out after every test, since each test picks its own user.
        AppTestSupport.logout();
    }

    /**
     * Sets the field the collection uses as its record id before returning it; later find calls
     * depend on it. The setting stays on the shared collection for later tests.
     */
    static Store.Collection coll(String name, String idField) {
        Store.Collection col = AppTestSupport.server().store.coll(name);
        col.idField = idField;
        return col;
    }

    /**
     * ReleaseForumActivity publishes a post in the seed's module 航运交流; ForumDetailsActivity adds a
     * comment and the count follows.
     */
    @Test
    public void postPublishedAndCommented() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        ReleaseForumActivity release = Robolectric.buildActivity(ReleaseForumActivity.class).setup().get();
        Spinner kinds = release.findViewById(R.id.forum_kind);
        // Waits until the module spinner has items. No module is chosen, so the post goes under
        // the one the spinner shows first, checked below.
        AppTestSupport.idleUntil("modules", () -> kinds.getAdapter() != null && kinds.getAdapter().getCount() > 0);
        ((EditText) release.findViewById(R.id.title_forum)).setText("盐河航道通航情况");
        ((EditText) release.findViewById(R.id.content)).setText("今天水位正常。");
        release.findViewById(R.id.commit).performClick();
        AppTestSupport.idleUntil("post saved", release::isFinishing);
        // Record 0 is taken as the newly published post.
        Store.Rec post = coll("nh_post", "post_id").records.get(0);
        assertEquals("航运交流", post.get("forum_content"));
        // The post's owner is the logged-in user.
        assertEquals("DRIVER4", post.owner);

        // The details screen gets the stored post, deserialized with Gson as a ForumPost, under
        // "item_tag".
        Intent intent = new Intent(AppTestSupport.app(), ForumDetailsActivity.class)
                .putExtra("item_tag", new Gson().fromJson(post.data, ForumPost.class));
        ForumDetailsActivity details = Robolectric.buildActivity(ForumDetailsActivity.class, intent).setup().get();
        RecyclerView list = details.findViewById(R.id.RecycleView);
        // Measures and lays out the list again on each poll, with a tall 4000 px box, so the row
        // holding the comment box gets bound and its view can be found through the activity.
        AppTestSupport.idleUntil("comment box", () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            return details.findViewById(R.id.comment_data) != null;
        });
        ((EditText) details.findViewById(R.id.comment_data)).setText("谢谢分享");
        details.findViewById(R.id.commit).performClick();
        // an empty list holds one "no_data" placeholder row until the comment comes back
        AppTestSupport.idleUntil("comment listed", () -> details.comments.size() == 1
                && "谢谢分享".equals(details.comments.get(0).getContent()));
        // Read from the same record object fetched before the comment, so this shows the count
        // changed on that stored record.
        assertEquals("1", post.get("comment_num"));
    }

    /** AddShipRentActivity (from ShipRentActivity) checks its fields, publishes a rental of type 3; the list shows it. */
    @Test
    public void shipRentPublishedAndListed() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        AddShipRentActivity add = Robolectric.buildActivity(AddShipRentActivity.class).setup().get();
        // The form's boat types must have loaded before commit is clicked.
        AppTestSupport.idleUntil("boat types", () -> add.boatTypes != null && !add.boatTypes.isEmpty());
        ((EditText) add.findViewById(R.id.weight)).setText("1200");
        ((EditText) add.findViewById(R.id.link_no)).setText("13800000004");
        add.findViewById(R.id.commit).performClick();
        AppTestSupport.idleUntil("rental saved", add::isFinishing);
        Store.Rec rec = coll("nh_boatdeal", "id").records.get(0);
        // A rental is stored with type "3"; ShipListingsTest shows leases stored as "2".
        assertEquals("3", rec.get("type"));
        assertEquals("1200", rec.get("weight"));

        ShipRentActivity list = Robolectric.buildActivity(ShipRentActivity.class).setup().get();
        AppTestSupport.idleUntil("rentals listed", () -> list.shipRents != null && !list.shipRents.isEmpty());
        // The list screen loads on its own start, so waiting for a non-empty list means its reply
        // has arrived.
        assertEquals("1200", list.shipRents.get(0).getWeight());
    }

    /** TransactionActivity lists the company's deals and MyContractActivity the contracts where it is a party. */
    @Test
    public void dealsAndContractsOfTheCompany() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        TransactionActivity deals = Robolectric.buildActivity(TransactionActivity.class).setup().get();
        AppTestSupport.idleUntil("deals", () -> deals.transactions != null && !deals.transactions.isEmpty());
        assertTrue(deals.transactions.size() >= 1);

        MyContractActivity contracts = Robolectric.buildActivity(MyContractActivity.class).setup().get();
        AppTestSupport.idleUntil("contracts", () -> contracts.contracts != null && !contracts.contracts.isEmpty());
        // Contract 14301 must be among those where DRIVER4's company is a party.
        assertTrue(contracts.contracts.stream().anyMatch(contract -> "14301".equals(contract.getId())));
    }

    /** The hub's water tab (水运): what its menu entry starts. */
    static Intent fromWaterTab(int entry) {
        // Builds the hub, switches to the water tab and waits for the fragment's menu grid to get
        // an adapter; clicking a grid entry before then would do nothing.
        MainActivity hub = Robolectric.buildActivity(MainActivity.class,
                new Intent(AppTestSupport.app(), MainActivity.class)).setup().get();
        hub.findViewById(R.id.re_water).performClick();
        AppTestSupport.idleUntil("water menu", () -> hub.waterFragment.menuGridView != null
                && hub.waterFragment.menuGridView.getAdapter() != null);
        // Position and id are both the entry index. The returned Intent is only recorded, not
        // launched, and is null if the entry started nothing.
        hub.waterFragment.menuGridView.performItemClick(null, entry, entry);
        return shadowOf(hub).getNextStartedActivity();
    }

    /** The water tab's MyInlandRiverActivity (its entry 2), then that screen's entry: the screen that opens. */
    static <T extends Activity> ActivityController<T> fromMyInlandRiver(Class<T> screen, int entry) {
        // Entry 2 of the water tab is the Intent that opens MyInlandRiverActivity; the chosen
        // screen is returned as a set-up controller so callers can also drive its lifecycle.
        MyInlandRiverActivity mine = Robolectric.buildActivity(MyInlandRiverActivity.class, fromWaterTab(2)).setup().get();
        mine.menuGridView.performItemClick(null, entry, entry);
        return Robolectric.buildActivity(screen, shadowOf(mine).getNextStartedActivity()).setup();
    }

    /** Taps a list's row; the operation sheet opens. */
    static void tapRow(RecyclerView rows, int position) {
        // Lays out the RecyclerView so the row's view holder exists; without it the lookup below
        // is null.
        GrabOrderTest.layout(rows);
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The word that an option of the operation sheet holds. */
    static TextView word(View option) {
        // A height above 0 shows the option was actually laid out on the sheet, not merely
        // present; its first child is the label.
        assertTrue(option.getHeight() > 0);
        return (TextView) ((ViewGroup) option).getChildAt(0);
    }

    /**
     * INLAND11's contracts (MyInlandRiverActivity entry 2): the sheet of its own draft (the seed's
     * 14302) shows 删除, 修改 and 查看; a finger on 修改 opens the supplement, which is saved, and one on
     * 删除 deletes the draft.
     */
    @Test
    public void ownContractSupplementedAndDeletedFromItsSheet() {
        AppTestSupport.startLoggedIn("INLAND11", "123456");
        MyContractActivity contracts = fromMyInlandRiver(MyContractActivity.class, 2).get();
        // INLAND11 sees exactly one contract, its own draft 14302.
        AppTestSupport.idleUntil("own contract", () -> contracts.contracts.size() == 1);
        assertEquals("14302", contracts.contracts.get(0).getId());
        tapRow(contracts.MyContractRecycleView, 0);
        // The sheet counts as open once the 修改 option has a height.
        AppTestSupport.idleUntil("sheet", () -> contracts.modifyLayout.getHeight() > 0);
        assertEquals("删除", word(contracts.deleteLayout).getText().toString());
        assertEquals("查看", word(contracts.seeLayout).getText().toString());
        AppTestSupport.tapWord(word(contracts.modifyLayout));
        AppTestSupport.idleUntil("supplement", () -> contracts.supplementInput.isShown());
        contracts.supplementInput.setText("到港时间顺延一天");
        contracts.commitButton.performClick();
        // Waits for a supplement record in nh_htbc that is tied to contract 14302 and holds the
        // typed remark.
        AppTestSupport.idleUntil("saved", () -> coll("nh_htbc", "bc_id").records.stream()
                .anyMatch(bc -> "14302".equals(bc.get("ht_id")) && "到港时间顺延一天".equals(bc.get("remark"))));

        // the sheet again: a finger on 删除 deletes the draft
        tapRow(contracts.MyContractRecycleView, 0);
        // The sheet is opened a second time, so the wait is on the 删除 option being shown again.
        AppTestSupport.idleUntil("sheet again", () -> contracts.deleteLayout.isShown());
        AppTestSupport.tapWord(word(contracts.deleteLayout));
        // The contract collection is keyed by ht_id, so find returning null means the draft is
        // gone.
        AppTestSupport.idleUntil("deleted", () -> coll("contract", "ht_id").find("14302") == null);
    }

    /**
     * INLAND11's templates (MyInlandRiverActivity entry 3): a template added from 新增 is listed; its
     * sheet offers 删除 and 查看, and a finger on 删除 deletes it.
     */
    @Test
    public void ownTemplateDeletedFromItsSheet() {
        AppTestSupport.startLoggedIn("INLAND11", "123456");
        ActivityController<TemplateContractActivity> controller = fromMyInlandRiver(TemplateContractActivity.class, 3);
        TemplateContractActivity templates = controller.get();
        // The add button only records the Intent; the form is built from it just below.
        templates.addData.performClick();
        AddTemplateContractActivity add = Robolectric.buildActivity(AddTemplateContractActivity.class,
                shadowOf(templates).getNextStartedActivity()).setup().get();
        add.mbname.setText("内河煤炭模板");
        add.djje.setText("30");
        AppTestSupport.scrollAndFingerOn(add.commit);
        AppTestSupport.idleUntil("template saved", add::isFinishing);
        // Cycles the list through pause and resume, as returning from the form would; the wait
        // that follows relies on this to show the new template.
        controller.pause().resume();
        AppTestSupport.idleUntil("listed", () -> templates.contractList.size() == 1);
        tapRow(templates.TemplateContractRecycleView, 0);
        AppTestSupport.idleUntil("sheet", () -> templates.deleteView.getHeight() > 0);
        // The template sheet has no 修改 option.
        assertFalse(templates.modifyView.isShown());
        assertEquals("查看", word(templates.seeView).getText().toString());
        AppTestSupport.tapWord(word(templates.deleteView));
        // Done once no template with the typed name remains.
        AppTestSupport.idleUntil("deleted", () -> coll("nh_htmb", "mb_id").records.stream()
                .noneMatch(mb -> "内河煤炭模板".equals(mb.get("mbname"))));
    }
}
