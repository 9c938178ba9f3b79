/*
 * Tests the supplementary contract list of one trade contract against the server's "nh_htbc"
 * collection, logged in as SHIPPER6. The list opens with a contract id in "ht_id". The test
 * deletes the user's own draft and agrees to the other draft, and after each asynchronous step it
 * checks both the screen's list and the stored record. row lays the list out at a fixed size
 * before it fetches a row, because the list binds no rows until it is measured.
 */
package com.midetro.android.roadtrans.driver.inlandriverinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.inland.SupplementContractListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/** Supplementary contracts of one trade contract. */
@RunWith(RobolectricTestRunner.class)
public class SupplementContractTest {

    static Store.Collection supplements() {
        return AppTestSupport.server().store.coll("nh_htbc");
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
     * Measures and lays out again on each call, so rows are found after changes such as the
     * deletion; an unbound position makes the itemView access throw a NullPointerException.
     */
    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * SupplementContractListActivity (MyGoodsContractActivity, extra "ht_id"): of the seed's contract
     * 13301, the own draft (13401) can be deleted, the carrier's draft (13402) agreed to, which puts
     * it in force.
     */
    @Test
    public void deleteOwnDraftAndAgreeToTheOther() {
        Intent intent = new Intent(AppTestSupport.app(), SupplementContractListActivity.class);
        intent.putExtra("ht_id", "13301");
        SupplementContractListActivity activity = Robolectric.buildActivity(
                SupplementContractListActivity.class, intent).setup().get();
        AppTestSupport.idleUntil("list", () -> activity.contracts.size() == 2);
        // The test does not rely on the order of the two loaded contracts, so the own draft's
        // index is found by its id.
        int own = "13401".equals(activity.contracts.get(0).getBcId()) ? 0 : 1;
        View ownRow = row(activity.SupplementContractListRecycleView, own);
        assertEquals(View.VISIBLE, ownRow.findViewById(R.id.delete).getVisibility());
        ownRow.findViewById(R.id.delete).performClick();
        AppTestSupport.idleUntil("deleted", () -> activity.contracts.size() == 1);
        // find returns null once the record has been removed from the store.
        assertNull(supplements().find("13401"));

        // After the deletion only the other draft remains, at position 0.
        View other = row(activity.SupplementContractListRecycleView, 0);
        assertEquals(View.VISIBLE, other.findViewById(R.id.agree).getVisibility());
        other.findViewById(R.id.agree).performClick();
        // Agreeing sets the stored state to "1"; the next wait re-lays out the list on each poll
        // until the row's text shows the change.
        AppTestSupport.idleUntil("in force", () -> "1".equals(supplements().find("13402").get("state")));
        AppTestSupport.idleUntil("shown", () -> "已生效".equals(((TextView) row(
                activity.SupplementContractListRecycleView, 0).findViewById(R.id.state)).getText().toString()));
        // The stored record names the user who agreed.
        assertEquals("SHIPPER6", supplements().find("13402").get("fyercreator"));
    }
}
