/*
 * Exercises the assignment screen for a tally account. Setup makes DRIVER4 one by setting mtType
 * to 1 and clears the stored Xinhaiwan token, so the screen must fetch its own. The test switches
 * on the account's listed assignment and then makes a second one in the floating button's drawer.
 * To do so it picks the first consign and the first worker from list dialogs. Finally it clears
 * the token through the menu and checks that a new one is fetched and used.
 */
package com.midetro.android.roadtrans.driver.porttaskscards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.ystask.popview.YsYktTaskConsignEditDrawerPopView;
import com.midetro.android.roadtrans.driver.activity.ystask.xinhaiwan.AssignWtNoAndMtGrListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.core.UserSession;
import server.Store;

/**
 * The entrust assignments of a tally account (no starter in the tree; opened by explicit Intent):
 * the list with its row actions and the drawer that assigns an unfinished consign to a worker.
 */
@RunWith(RobolectricTestRunner.class)
public class AssignWtNoTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Before
    public void login() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        // a tally account (MT_LH) may add assignments and needs the Xinhaiwan token for them
        UserSession.getInstance().setMtType(1);
        // Clearing the token preferences means every test starts with no token, so the first wait
        // in the test can only pass on a token the screen fetched itself.
        AppTestSupport.app().getSharedPreferences("xinHaiWanToken", Context.MODE_PRIVATE).edit().clear().commit();
    }

    @After
    public void logout() {
        // UserSession is reached through getInstance, so the mtType set in login would otherwise
        // remain for the tests that run after this one.
        UserSession.getInstance().setMtType(0);
        AppTestSupport.logout();
    }

    /**
     * Measures and lays out the recycler view at 1080 by 1920 so that the holder at the position
     * exists; a row that does not fit in that height would still give a null holder.
     */
    static View row(AssignWtNoAndMtGrListActivity screen, int position) {
        screen.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.recyclerView.layout(0, 0, 1080, 1920);
        return screen.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    static void pickFirst() {
        // Reads the list of the latest dialog, so it has to run right after the click that opens
        // the wanted dialog.
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        shadowOf(list).performItemClick(0);
    }

    @Test
    public void anAssignmentIsSwitchedOnAndANewOneIsMadeInTheDrawer() {
        // the account's assignment not yet in use (another account's is not listed)
        Store.Rec rec = AppTestSupport.server().store.coll("ysassign").find("7801");

        // The screen is opened by an explicit Intent rather than from the hub, and its first wait
        // is for the token it fetches on start.
        AssignWtNoAndMtGrListActivity screen = Robolectric.buildActivity(AssignWtNoAndMtGrListActivity.class,
                new Intent(AppTestSupport.app(), AssignWtNoAndMtGrListActivity.class)).setup().get();
        AppTestSupport.idleUntil("token", () -> !screen.getSharedPreferences("xinHaiWanToken", Context.MODE_PRIVATE)
                .getString("token", "").isEmpty());
        AppTestSupport.idleUntil("assignments", () -> screen.dataList.size() == 1);
        View first = row(screen, 0);
        assertEquals("未生效", ((TextView) first.findViewById(R.id.list_item_assign_wtNo_MtGr_mark_use_tv)).getText().toString());
        first.findViewById(R.id.list_item_assign_wtNo_MtGr_use_btn).performClick();
        // The wait polls the Rec taken before the screen opened, reading useStatus again on each
        // check.
        AppTestSupport.idleUntil("switched on", () -> "1".equals(rec.get("useStatus")));
        // Switching an assignment on also stores confirmMode 1 on that record.
        assertEquals("1", rec.get("confirmMode"));

        // the drawer lists the unfinished "SG" consigns of the token and the workers
        screen.addFloatingButton.performClick();
        YsYktTaskConsignEditDrawerPopView drawer = (YsYktTaskConsignEditDrawerPopView) screen.popupView;
        // grList holding two entries means the workers have loaded; the consign names are checked
        // only after that.
        AppTestSupport.idleUntil("consigns and workers", () -> drawer.grList.size() == 2);
        assertEquals("[WT7001]", drawer.wtNoNames.toString());
        drawer.wtNoTextView.performClick();
        pickFirst();
        drawer.grTextView.performClick();
        pickFirst();
        drawer.usefulRadio.setChecked(true);
        drawer.autoConfirmRadio.setChecked(true);
        drawer.submitButton.performClick();
        AppTestSupport.idleUntil("assigned and listed", () -> screen.dataList.size() == 2);
        // The newly made assignment is expected at index 0 of the collection's records, ahead of
        // 7801.
        Store.Rec made = AppTestSupport.server().store.coll("ysassign").records.get(0);
        assertEquals("WT7001", made.get("taskNo"));
        assertEquals("GR7001", made.get("grAccount"));
        assertEquals("1", made.get("useStatus"));
        // With the auto-confirm radio checked the new record stores confirmMode 0, unlike the 1 on
        // the record switched on earlier.
        assertEquals("0", made.get("confirmMode"));

        // clearing the token on the same day fetches a new one, and the screen uses that one
        String used = screen.getToken();
        // The old token is read before the clear; after the menu item, the wait sees the
        // preferences filled again, and then the old and new tokens are compared.
        shadowOf(screen).clickMenuItem(R.id.clear_token);
        AppTestSupport.idleUntil("new token", () -> !screen.getSharedPreferences("xinHaiWanToken", Context.MODE_PRIVATE)
                .getString("token", "").isEmpty());
        String fresh = screen.getSharedPreferences("xinHaiWanToken", Context.MODE_PRIVATE).getString("token", "");
        assertNotEquals(used, fresh);
        // getToken returning the fresh value shows the screen uses the refetched token, not one it
        // kept from before.
        assertEquals(fresh, screen.getToken());
    }
}
