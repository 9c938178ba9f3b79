/*
 * Exercises customer relations as the logged-in INLAND11 against the test server. From the client
 * menu a level's list is opened, the add screen searches unrelated companies and one company is
 * added, and the server store is checked for the new relation. A second test puts one relation
 * straight into the store and checks that pulling up on the unpaged list does not duplicate it.
 * Each test logs out afterwards.
 */
package com.midetro.android.roadtrans.driver.accountsettings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.base.userrel.ClientListActivity;
import com.midetro.android.roadtrans.driver.activity.base.userrel.UserRelActivity;
import com.midetro.android.roadtrans.driver.activity.base.userrel.UserRelAddActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** Client menu → customer relations of a level: search a company, add it, see it listed. */
@RunWith(RobolectricTestRunner.class)
public class CustomerRelationsTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @After
    public void logout() {
        AppTestSupport.logout();
    }

    @Test
    public void addACompanyToTheBlacklist() {
        AppTestSupport.startLoggedIn("INLAND11", "123456");
        ClientListActivity menu = Robolectric.buildActivity(ClientListActivity.class,
                new Intent(AppTestSupport.app(), ClientListActivity.class)).setup().get();
        // The blacklist entry starts UserRelActivity with level "0" in khlevel_tag. That same
        // intent is reused below to open the list and to reopen it.
        menu.findViewById(R.id.lay_blacklist).performClick();
        Intent open = shadowOf(menu).getNextStartedActivity();
        assertEquals("0", open.getStringExtra("khlevel_tag"));

        UserRelActivity list = Robolectric.buildActivity(UserRelActivity.class, open).setup().get();
        // The add menu item starts UserRelAddActivity; its intent is captured before the add
        // screen is built.
        shadowOf(list).clickMenuItem(R.id.user_rel_add);
        Intent add = shadowOf(list).getNextStartedActivity();
        // Takes the answer count for the unrelated-list request before the add screen exists. The
        // wait below then ends on the screen's own first load.
        int[] loaded = AppTestSupport.answered("code/selectnouserrellist");
        UserRelAddActivity search = Robolectric.buildActivity(UserRelAddActivity.class, add).setup().get();
        // Waits for exactly one more answer, so the search starts only after the screen's initial
        // load has finished.
        AppTestSupport.idleUntilAnswered(loaded, 1, "code/selectnouserrellist");
        ((EditText) search.findViewById(R.id.tv_compname)).setText("顺达");
        search.findViewById(R.id.btn_loaddata).performClick();
        ListView found = search.findViewById(R.id.activity_no_user_rel_listView);
        // The search result arrives asynchronously, so the test polls until the adapter holds the
        // single match.
        AppTestSupport.idleUntil("search", () -> found.getAdapter().getCount() == 1);
        // getView with no recycled view inflates the row directly, so no layout pass is needed to
        // read it.
        View row = found.getAdapter().getView(0, null, found);
        assertEquals("连云港顺达物流有限公司", ((TextView) row.findViewById(R.id.list_item_user_rel_khcompname_textView)).getText().toString());
        row.findViewById(R.id.list_item_user_rel_add_textView).performClick();
        // An added company drops out of the unrelated list, so a count of zero means the add was
        // answered.
        AppTestSupport.idleUntil("added", () -> found.getAdapter().getCount() == 0);
        assertEquals(search.getString(R.string.prompt_add_success), ShadowToast.getTextOfLatestToast());
        // The first userrels record belongs to the caller and keeps the level taken from the
        // intent.
        Store.Rec rel = AppTestSupport.server().store.coll("userrels").records.get(0);
        assertEquals("INLAND11", rel.owner);
        assertEquals("0", rel.get("khLevel"));

        // Rebuilding from the same intent shows the new relation as the level's only row.
        UserRelActivity reopened = Robolectric.buildActivity(UserRelActivity.class, open).setup().get();
        ListView rows = reopened.findViewById(R.id.swipeListView);
        AppTestSupport.idleUntil("list", () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
    }

    /** A pull-up on the whole list of a level (the request is unpaged) adds no row twice. */
    @Test
    public void pullUpOnTheListAddsNoRowTwice() {
        AppTestSupport.startLoggedIn("INLAND11", "123456");
        // Inserts a level-5 relation owned by INLAND11 directly into the store, so the list starts
        // with exactly one row without using the add screen.
        JsonObject rel = new JsonObject();
        rel.addProperty("khLevel", "5");
        rel.addProperty("khcompname", "连云港顺达物流有限公司");
        AppTestSupport.server().store.coll("userrels").insert(rel, "INLAND11");
        // An intent carrying just the level extra is enough to build the list.
        UserRelActivity list = Robolectric.buildActivity(UserRelActivity.class,
                new Intent().putExtra("khlevel_tag", "5")).setup().get();
        ListView rows = list.findViewById(R.id.swipeListView);
        AppTestSupport.idleUntil("list", () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);

        // Once the pull-up has finished loading, the count must still be one. The unpaged request
        // returns the same row again.
        AppTestSupport.pullUp(list.refreshLayout);
        AppTestSupport.idleUntil("pull-up", () -> !list.refreshLayout.isLoading());
        assertEquals(1, rows.getAdapter().getCount());
    }
}
