/*
 * Checks the withdrawal flow for a deal, logged in as SHIPPER6, directly against the server store.
 * The deal list is opened for pallet 13201 and the action dialog of its first row is opened. A
 * reason dialog is then submitted twice: empty first, expecting a toast, then with text, expecting
 * the request to be saved. Finally it checks the deal record in the nh_jy collection and the
 * reloaded row's state label.
 */
package com.midetro.android.roadtrans.driver.inlandriverinfo;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.inland.MyGoodsTransactionListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.core.UserSession;
import server.Store;

/** The deals of one inland pallet and a withdrawal request. */
@RunWith(RobolectricTestRunner.class)
public class DealWithdrawTest {

    /**
     * Reads the deals collection straight from the server store, so the test sees what the request
     * saved and not what the screen shows.
     */
    static Store.Collection deals() {
        return AppTestSupport.server().store.coll("nh_jy");
    }

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Before
    public void login() {
        AppTestSupport.startLoggedIn("SHIPPER6", "123456");
    }

    @After
    public void logout() {
        AppTestSupport.logout();
    }

    /**
     * MyGoodsTransactionListActivity (SourceDetailActivity, extra "pallet_id"): the seed's deal 13101
     * of pallet 13201, without a withdrawal, offers one; an empty reason is refused, a reason sends
     * the request.
     */
    @Test
    public void withdrawalNeedsAReason() {
        Intent intent = new Intent(AppTestSupport.app(), MyGoodsTransactionListActivity.class);
        intent.putExtra("pallet_id", "13201");
        MyGoodsTransactionListActivity activity = Robolectric.buildActivity(
                MyGoodsTransactionListActivity.class, intent).setup().get();
        // The seed has exactly one deal for this pallet; the test polls until the list holds that
        // one.
        AppTestSupport.idleUntil("deals", () -> activity.transactions.size() == 1);
        // Opens the first row's action dialog by calling the method directly, without a tap.
        activity.showActionDialog(0);
        // The withdraw button is shown only for a deal with no withdrawal yet.
        assertEquals(View.VISIBLE, activity.withdrawButton.getVisibility());
        activity.withdrawButton.performClick();
        // The latest dialog is the reason form that the withdraw button just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Committing with the remark empty must only show the toast; the later wait on deltype
        // proves that the second commit is the one that sends.
        dialog.findViewById(R.id.commit).performClick();
        assertEquals("撤回理由不能为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.remark)).setText("运力不足");
        dialog.findViewById(R.id.commit).performClick();
        Store.Rec deal = deals().find("13101");
        // deltype becomes "1" once the server has saved the request, so the test polls until then.
        AppTestSupport.idleUntil("requested", () -> "1".equals(deal.get("deltype")));
        assertEquals("运力不足", deal.get("delremark"));
        // The saved applicant must be the session user.
        assertEquals(UserSession.getUserId(), deal.get("apply_user_id"));
        // the reloaded row names this user as the one asking to withdraw
        AppTestSupport.idleUntil("reloaded", () -> "1".equals(activity.transactions.get(0).getDelType()));
        // Lays out the recycler so that getChildAt(0) returns the first row's view for the label
        // check.
        RiverSeaQueryTest.layout(activity.GoodsTransactionListRecycleView);
        assertEquals("申请撤回", ((TextView) activity.GoodsTransactionListRecycleView.getChildAt(0).findViewById(R.id.dle_state)).getText().toString());
    }
}
