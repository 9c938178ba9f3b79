/*
 * Checks that the inland notice and ship list screens open their detail screens, logged in as
 * INLAND11. It taps a row to capture the started Intent, builds the detail activity from it, and
 * polls the whole view tree for expected texts. The ship test also deletes the ship through its
 * confirm dialog and checks the server store. The static helpers for tapping rows, finding text
 * and clicking buttons are package-visible.
 */
package com.midetro.android.roadtrans.driver.inlandriverinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.activity.inland.ChannelDetailActivity;
import com.midetro.android.roadtrans.driver.activity.inland.ChannelListActivity;
import com.midetro.android.roadtrans.driver.activity.inland.ShipDetailActivity;
import com.midetro.android.roadtrans.driver.activity.inland.ShipListActivity;
import com.midetro.android.roadtrans.driver.R;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** Inland-river detail screens, each opened by tapping the row of its list screen. */
@RunWith(RobolectricTestRunner.class)
public class InlandDetailTest {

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

    /** Taps the first row of the list and returns the Intent the list screen started. */
    static Intent tapFirstRow(Activity list, int recyclerId) {
        // Same as tapRow with position 0.
        return tapRow(list, recyclerId, 0);
    }

    /** Taps the row at that position and returns the Intent the list screen started. */
    static Intent tapRow(Activity list, int recyclerId, int position) {
        // Lays the list out at 1000×2000 so view holders exist. A position whose row does not fit
        // in that area has no holder, and the click then throws a NullPointerException.
        RecyclerView rv = list.findViewById(recyclerId);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Returns the Intent the click asked for; the activity itself is not started.
        return Shadows.shadowOf(list).getNextStartedActivity();
    }

    /**
     * Depth-first search of the view tree for a TextView whose whole text equals the given text; a
     * partial match does not count. For "苏淮货8", a TextView reading "苏淮货8 " would not match. Views
     * that are neither a TextView nor a ViewGroup yield false.
     */
    static boolean shows(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** ChannelDetailActivity (a row of ChannelListActivity, extra "item_tag"): the notice's title and content. */
    @Test
    public void noticeRowOpensItsDetail() {
        // The list is opened with channel_type_tag "1", and the seed then gives exactly one row.
        ChannelListActivity list = Robolectric.buildActivity(ChannelListActivity.class,
                new Intent(AppTestSupport.app(), ChannelListActivity.class).putExtra("channel_type_tag", "1"))
                .setup().get();
        AppTestSupport.idleUntil("notices", () -> list.adapter.items.size() == 1);
        Intent next = tapFirstRow(list, R.id.activity_channel_list_recyclerView);
        assertEquals(ChannelDetailActivity.class.getName(), next.getComponent().getClassName());
        ChannelDetailActivity detail = Robolectric.buildActivity(ChannelDetailActivity.class, next).setup().get();
        // Polls until the title is bound, because the detail loads after setup; the content is
        // checked once the title appears.
        AppTestSupport.idleUntil("bound", () -> shows(detail.getWindow().getDecorView(), "航道维护通告"));
        assertTrue(shows(detail.getWindow().getDecorView(), "盐河航道12月20日封航维护一天。"));
    }

    /**
     * ShipDetailActivity (a row of ShipListActivity, extra "item_tag"): the seed's ship source 13601
     * is shown; delete, confirmed, removes it on the server and closes the screen.
     */
    @Test
    public void shipRowOpensDetailAndDeletes() {
        ShipListActivity list = Robolectric.buildActivity(ShipListActivity.class,
                new Intent(AppTestSupport.app(), ShipListActivity.class)).setup().get();
        // Exactly one ship source is listed, so the first row is 13601.
        AppTestSupport.idleUntil("listed", () -> list.adapter.items.size() == 1);
        Intent next = tapFirstRow(list, R.id.activity_ship_list_recyclerView);
        ShipDetailActivity detail = Robolectric.buildActivity(ShipDetailActivity.class, next).setup().get();
        AppTestSupport.idleUntil("bound", () -> shows(detail.getWindow().getDecorView(), "苏淮货8"));
        assertTrue(shows(detail.getWindow().getDecorView(), "连云港 — 宿迁"));

        // The delete button is found by its label, because the test has no id to look it up by.
        clickButton(detail, R.string.name_delete_text);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Only the positive button of the confirm dialog sends the delete.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.idleUntil("deleted", detail::isFinishing);
        // Once the server has removed it, find returns null for 13601 in nh_cy.
        assertNull(AppTestSupport.server().store.coll("nh_cy").find("13601"));
    }

    /**
     * Clicks the first view whose text matches the string resource. FIND_VIEWS_WITH_TEXT matches
     * text that contains the label, ignoring case. If no view matches, get(0) throws
     * IndexOutOfBoundsException.
     */
    static void clickButton(Activity activity, int textId) {
        String text = activity.getString(textId);
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }
}
