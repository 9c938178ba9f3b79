/*
 * Tests the ship archive screens and the port style page, with archives read from the server's
 * "nh_cb" collection through archives(). Most tests run logged in as INLAND11; the water tab test
 * logs out and logs in again on the login screen. Archive tests count the collection's records
 * around a submit to tell a new record from an edit made in place. open builds the edit screen
 * with or without an archive in "item_tag", and type writes into its fields by id. The port style
 * and water tab tests drive scrolling and touches through AppTestSupport helpers and step the main
 * looper until the scroll positions settle.
 */
package com.midetro.android.roadtrans.driver.inlandriverinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.base.UserAccountInfoActivity;
import com.midetro.android.roadtrans.driver.activity.common.MainActivity;
import com.midetro.android.roadtrans.driver.activity.user.LoginActivity;
import com.midetro.android.roadtrans.driver.shiptradeforum.TradeDetailsTest;
import com.midetro.android.roadtrans.driver.activity.inland.InlandRiverPropagandaActivity;
import com.midetro.android.roadtrans.driver.activity.inland.PortStyleDetailActivity;
import com.midetro.android.roadtrans.driver.activity.inland.ShipArchivesDetailActivity;
import com.midetro.android.roadtrans.driver.activity.inland.ShipArchivesEditActivity;
import com.midetro.android.roadtrans.driver.activity.inland.ShipArchivesListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import app.core.UserSession;
import cargo.listing.model.ShipApply;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import server.Store;

/** Ship archives (edit) and the port style page. */
@RunWith(RobolectricTestRunner.class)
public class ShipArchivesTest {

    /**
     * Looks the collection up again on every call, so counts taken at different moments read the
     * same live records.
     */
    static Store.Collection archives() {
        return AppTestSupport.server().store.coll("nh_cb");
    }

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Before
    public void login() {
        AppTestSupport.startLoggedIn("INLAND11", "123456");
    }

    @After
    public void logout() {
        AppTestSupport.logout();
    }

    /**
     * A null item opens an empty form for a new archive; a non-null one is passed as the
     * "item_tag" extra, which the edit step uses to reopen a saved archive.
     */
    static ShipArchivesEditActivity open(ShipApply item) {
        Intent intent = new Intent(AppTestSupport.app(), ShipArchivesEditActivity.class);
        if (item != null) {
            intent.putExtra("item_tag", item);
        }
        return Robolectric.buildActivity(ShipArchivesEditActivity.class, intent).setup().get();
    }

    /**
     * The cast to TextView also covers EditText fields, since EditText extends TextView.
     */
    static void type(ShipArchivesEditActivity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * ShipArchivesListActivity's add button opens the edit screen without extras: a new archive is
     * submitted (SubmitCbRequest); opened again with that archive (the detail's edit), a change is
     * saved in place (SubmitCbAltRequest).
     */
    @Test
    public void newArchiveIsSubmittedThenEdited() {
        ShipArchivesEditActivity edit = open(null);
        // A new form fills its link number from the session key.
        assertEquals(UserSession.getSessionKey(), ((TextView) edit.findViewById(R.id.tv_linkno)).getText().toString());
        type(edit, R.id.tv_vessel, "苏淮货1234");
        type(edit, R.id.tv_weight, "1500");
        type(edit, R.id.tv_ship_type, "干货船");
        // Counted before the click, so the wait below can tell that exactly one record was added.
        int before = archives().records.size();
        edit.findViewById(R.id.btn_submit).performClick();
        AppTestSupport.idleUntil("submitted", () -> archives().records.size() == before + 1);
        // The screen finishes after a successful submit; waiting for it means the server's answer
        // has been handled.
        AppTestSupport.idleUntil("closed", edit::isFinishing);
        // The test expects the newly added record at index 0 of the collection.
        Store.Rec rec = archives().records.get(0);
        assertEquals("苏淮货1234", rec.get("vessel"));
        assertEquals(UserSession.getUserId(), rec.get("code_publisher"));
        assertEquals("连云港内河航运管理处", rec.get("compname"));

        // Rebuilds the ShipApply from the record's stored JSON and reopens the form with it, as an
        // edit of a saved archive.
        ShipApply saved = new Gson().fromJson(rec.data, ShipApply.class);
        ShipArchivesEditActivity again = open(saved);
        assertEquals("1500", ((TextView) again.findViewById(R.id.tv_weight)).getText().toString());
        type(again, R.id.tv_remark, "年检已过");
        again.findViewById(R.id.btn_submit).performClick();
        // Waits on the same Rec object, so the edit has to update that record in place.
        AppTestSupport.idleUntil("edited", () -> "年检已过".equals(rec.get("remark")));
        // The count is still one above the start, so the edit added no second record.
        assertEquals(before + 1, archives().records.size());
    }

    /** A missing vessel name or a weight that is no whole number sends nothing. */
    @Test
    public void invalidFormIsNotSubmitted() {
        int before = archives().records.size();
        ShipArchivesEditActivity edit = open(null);
        type(edit, R.id.tv_weight, "1500");
        // First submit: the vessel name is missing.
        edit.findViewById(R.id.btn_submit).performClick();
        type(edit, R.id.tv_vessel, "苏淮货1234");
        type(edit, R.id.tv_weight, "15吨");
        // Second submit: the vessel is set, but the weight contains a non-digit character and so
        // is not a whole number.
        edit.findViewById(R.id.btn_submit).performClick();
        // Runs the queued main-thread work so that any request the clicks had sent would be
        // handled before the checks.
        ShadowLooper.idleMainLooper();
        assertTrue(edit.findViewById(R.id.btn_submit).isEnabled());
        assertFalse(edit.isFinishing());
        assertEquals(before, archives().records.size());
    }

    /**
     * InlandRiverPropagandaActivity's "河港风采": the button opens the contents, sixteen words; a pick
     * of the fifth closes them and scrolls its section, headed by the same word, to the top; the
     * last, scrolled into the contents' view, is picked by a finger and scrolls the page to its section.
     */
    @Test
    public void portStyleContentsScrollToTheirSections() {
        // InlandMenusTest.tap builds the intent of the propaganda menu's entry at position 1;
        // visible() attaches the window so views get real sizes to scroll by.
        PortStyleDetailActivity page = Robolectric.buildActivity(PortStyleDetailActivity.class,
                InlandMenusTest.tap(InlandRiverPropagandaActivity.class, 1)).setup().visible().get();
        page.findViewById(R.id.activity_port_style_floatingActionButton).performClick();
        PopupWindow popup = Shadows.shadowOf(AppTestSupport.app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The contents' entries are the siblings of pop_port_style, reached through its parent.
        ViewGroup contents = (ViewGroup) popup.getContentView().findViewById(R.id.pop_port_style).getParent();
        Set<String> words = new HashSet<>();
        for (int i = 0; i < 16; i++) {
            words.add(((TextView) contents.getChildAt(i)).getText().toString());
        }
        // Dropping the empty string before counting means that 16 proves all entries are non-empty
        // and no word repeats.
        words.remove("");
        assertEquals(16, words.size());

        // Index 4 is the fifth entry; the test expects it to lead to section lay_port_style_03.
        TextView fifth = (TextView) contents.getChildAt(4);
        fifth.performClick();
        assertFalse(popup.isShowing());
        ScrollView scroll = page.findViewById(R.id.sv_port_style);
        ViewGroup section = page.findViewById(R.id.lay_port_style_03);
        // A smooth scroll runs over several frames, so each poll advances the looper by 100 ms and
        // then checks that the section is laid out (top above 0) and that the page has scrolled to
        // its top.
        AppTestSupport.idleUntil("scroll", () -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return section.getTop() > 0 && scroll.getScrollY() == section.getTop();
        });
        // The picked word must match the heading that opens the section scrolled to.
        assertEquals(fifth.getText().toString(), ((TextView) section.getChildAt(0)).getText().toString());

        // the last entry has its height, is scrolled into the contents' view and picked by a finger
        page.findViewById(R.id.activity_port_style_floatingActionButton).performClick();
        PopupWindow again = Shadows.shadowOf(AppTestSupport.app()).getLatestPopupWindow();
        // Idling lets the new popup lay out, so the last entry has a height before it is scrolled
        // to.
        ShadowLooper.idleMainLooper();
        TextView last = again.getContentView().findViewById(R.id.pop_port_style_14);
        assertTrue(last.getHeight() > 0);
        // The entry's grandparent is the popup's ScrollView that holds the list of entries.
        ScrollView entries = (ScrollView) last.getParent().getParent();
        // Scrolling to the entry's bottom brings it inside the visible part of the contents, so a
        // touch can reach it.
        entries.scrollTo(0, last.getBottom());
        // A touch event through the helper, rather than performClick, as a finger would pick it.
        AppTestSupport.tapWord(last);
        assertFalse(again.isShowing());
        ViewGroup lastSection = page.findViewById(R.id.lay_port_style_14);
        AppTestSupport.idleUntil("scroll to the last", () -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // A page cannot scroll past its content height minus its own height, so a section near
            // the end settles at that limit. For example, with 5000 pixels of content in a
            // 1900-pixel view, a section whose top is at 4000 ends at 3100. The position must also
            // lie past the earlier section.
            return scroll.getScrollY() > section.getTop() && scroll.getScrollY()
                    == Math.min(lastSection.getTop(), scroll.getChildAt(0).getHeight() - scroll.getHeight());
        });
    }

    /**
     * ShipArchivesListActivity (WaterFragment menu) lists the archives (the seed's 13801 audited,
     * 13802 waiting); an audited one opens its detail, any other its company's account info for the
     * audit, both with the archive.
     */
    @Test
    public void listedArchiveOpensDetailOrAudit() {
        ShipArchivesListActivity list = Robolectric.buildActivity(ShipArchivesListActivity.class,
                new Intent(AppTestSupport.app(), ShipArchivesListActivity.class)).setup().visible().get();
        RecyclerView rv = list.findViewById(R.id.activity_ship_archives_list_recyclerView);
        int count = archives().records.size();
        // Waits until the adapter holds one item per stored archive.
        AppTestSupport.idleUntil("listed", () -> rv.getAdapter().getItemCount() == count);
        // Zero specs measure unspecified; the layout at 1000 by 2000 then binds the rows that fit.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            String state = ((TextView) row.findViewById(R.id.list_item_ship_archives_state_textView)).getText().toString();
            row.performClick();
            // getNextStartedActivity removes each intent as it reads it, so each row's click is
            // checked against its own intent.
            Intent next = Shadows.shadowOf(list).getNextStartedActivity();
            // The row's state text decides the target: the audited label opens the detail, any
            // other state opens the account info screen.
            assertEquals("已审核".equals(state) ? ShipArchivesDetailActivity.class.getName()
                    : UserAccountInfoActivity.class.getName(), next.getComponent().getClassName());
            // The archive passed on carries the same state as the row that was clicked.
            assertEquals(state, ((ShipApply) next.getParcelableExtra("item_tag")).getState());
        }
        // Every archive must have been a laid-out child within the 2000-pixel height, so every one
        // was clicked.
        assertEquals(count, rv.getChildCount());
    }

    /**
     * ARCHIVE11 (the seed's login without a role name) logs in on the login screen, 水运 → 档案
     * opens the archives list; SHIPPER6's archive 9301 names its user by name, 王芳.
     */
    @Test
    public void archivesOpenFromTheWaterTab() {
        // Ends the session begun in @Before, so that the login screen performs the login itself.
        AppTestSupport.logout();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().visible().get();
        ((EditText) login.findViewById(R.id.login_content_layout_user_name_editText)).setText("ARCHIVE11");
        ((EditText) login.findViewById(R.id.login_content_layout_password_editText)).setText("123456");
        // The login button may lie below the fold; the helper scrolls it into view before touching
        // it.
        AppTestSupport.scrollAndFingerOn(login.findViewById(R.id.login_content_layout_login_button));
        AppTestSupport.idleUntil("hub", () -> Shadows.shadowOf(login).peekNextStartedActivity() != null);
        // Builds the hub from the intent the login screen started.
        MainActivity hub = Robolectric.buildActivity(MainActivity.class, Shadows.shadowOf(login).getNextStartedActivity()).setup().visible().get();
        AppTestSupport.fingerOn(hub.findViewById(R.id.re_water));
        GridView menu = hub.waterFragment.menuGridView;
        AppTestSupport.idleUntil("water menu", () -> menu.getChildCount() > 3);
        // The test looks for the archives entry at adapter position 3 of the water menu.
        // Subtracting getFirstVisiblePosition turns that position into a child index: with
        // position 2 first visible, the entry is child 1. The loop drags the grid up while the
        // entry's bottom is below the grid, at most four times.
        for (int drag = 0; drag < 4 && menu.getChildAt(3 - menu.getFirstVisiblePosition()).getBottom() > menu.getHeight(); drag++) {
            TradeDetailsTest.dragUp(menu);
        }
        AppTestSupport.fingerOn(menu.getChildAt(3 - menu.getFirstVisiblePosition()));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent next = Shadows.shadowOf(hub).getNextStartedActivity();
        // Skips started intents that have no component until the one naming a screen class.
        while (next != null && next.getComponent() == null) {
            next = Shadows.shadowOf(hub).getNextStartedActivity();
        }
        assertEquals(ShipArchivesListActivity.class.getName(), next.getComponent().getClassName());
        ShipArchivesListActivity list = Robolectric.buildActivity(ShipArchivesListActivity.class, next).setup().visible().get();
        RecyclerView rv = list.findViewById(R.id.activity_ship_archives_list_recyclerView);
        // Waits until every stored archive is listed.
        AppTestSupport.idleUntil("listed", () -> rv.getAdapter().getItemCount() == archives().records.size());
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // Scrolls each position into view and idles, so its holder is bound before it is read.
            rv.scrollToPosition(i);
            ShadowLooper.idleMainLooper();
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            if ("苏淮货1".equals(((TextView) row.findViewById(R.id.list_item_ship_archives_vessel_textView)).getText().toString())) {
                // The user name column may be off-screen, so the helper scrolls it into view
                // before it is read.
                AppTestSupport.scrollAndSee(row.findViewById(R.id.list_item_ship_archives_username_textView));
                assertEquals("王芳", ((TextView) row.findViewById(R.id.list_item_ship_archives_username_textView)).getText().toString());
                return;
            }
        }
        // Reached only when no listed row carries that vessel.
        throw new AssertionError("archive 9301 not listed");
    }
}
