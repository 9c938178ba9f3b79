/*
 * Checks that a pallet's detail screen shows the right data when opened from the pallet list while
 * logged in as HHLY12. The list row is tapped only to get the Intent it would start, and the
 * detail activity is then built from that Intent. The test reads values through the generated
 * data-binding fields and waits on the server's answer counters before asserting. It finishes by
 * checking the Intent that the offer-count tap starts.
 */
package com.midetro.android.roadtrans.driver.inlandriverinfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.inland.MyGoodsIdOfferListActivity;
import com.midetro.android.roadtrans.driver.activity.inland.SourceDetailActivity;
import com.midetro.android.roadtrans.driver.activity.inland.SourceListActivity;
import com.midetro.android.roadtrans.driver.databinding.ActivitySourceDetailBindingImpl;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Detail screens whose layout binding was written for them. */
@RunWith(RobolectricTestRunner.class)
public class BindingDetailsTest {

    /** The two counts that SourceDetailActivity loads, in onCreate and again in onResume. */
    static final String[] COUNTS = {"nhtrans/getNhBjinfoList", "nhtrans/selectJyListByPalletId"};

    /**
     * Runs once, before any test of the class, so the server is reached before the first login.
     */
    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @After
    public void logout() {
        // Ends the session after each test, so the next test's login starts without one.
        AppTestSupport.logout();
    }

    /**
     * SourceDetailActivity, opened from a row of SourceListActivity: another company's pallet is
     * shown with its offer count, without the publisher's edit and delete buttons.
     */
    @Test
    public void inlandPalletDetailShowsThePallet() {
        AppTestSupport.startLoggedIn("HHLY12", "123456");
        SourceListActivity list = Robolectric.buildActivity(SourceListActivity.class,
                new Intent(AppTestSupport.app(), SourceListActivity.class)).setup().get();
        // the seed's newest pallet (13204, SHIPPER6's) is the first row
        AppTestSupport.idleUntil("pallets", () -> list.adapter.getItemCount() > 0);
        // The RecyclerView gets no layout pass on its own here, so it is measured and laid out by
        // hand. Without this, findViewHolderForAdapterPosition returns null because no row is
        // bound.
        RecyclerView rows = list.findViewById(R.id.activity_source_list_recyclerView);
        rows.measure(0, 0);
        rows.layout(0, 0, 720, 1200);
        // Tapping the first row only records the Intent it starts; nothing is launched, so the
        // next line reads that Intent back.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();

        // Takes the answer counts of both COUNTS endpoints before the detail opens. setup() runs
        // both onCreate and onResume, and each loads both counts, so the wait below is for 2 more
        // answers.
        int[] before = AppTestSupport.answered(COUNTS);
        SourceDetailActivity detail = Robolectric.buildActivity(SourceDetailActivity.class, intent).setup().get();
        AppTestSupport.idleUntilAnswered(before, 2, COUNTS);
        // The content frame's first child is the root view the activity inflated. Casting to the
        // Impl class exposes the generated mboundView fields for views that have no id.
        ActivitySourceDetailBindingImpl binding = (ActivitySourceDetailBindingImpl) DataBindingUtil.getBinding(
                ((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0));
        // Writes any pending binding values now; otherwise the texts asserted below could still
        // hold their old values.
        binding.executePendingBindings();
        assertEquals("淮安 → 南京", binding.mboundView1.getText().toString());
        assertEquals("黄沙", binding.mboundView2.getText().toString());
        assertEquals("1200吨", binding.mboundView3.getText().toString());
        // Because the logged-in user is not the publisher, the edit and delete buttons must be
        // hidden.
        assertEquals(View.GONE, binding.mboundView8.getVisibility());
        // The offer count arrives from its own request, so it is polled rather than asserted once.
        AppTestSupport.idleUntil("offer count", () -> "0".equals(detail.offerNum.getText().toString()));

        // Tapping the count should start the offer list, carrying the pallet id of the first row.
        detail.offerNum.performClick();
        Intent offers = shadowOf(detail).getNextStartedActivity();
        assertEquals(MyGoodsIdOfferListActivity.class.getName(), offers.getComponent().getClassName());
        assertEquals("13204", offers.getStringExtra("pallet_id"));
    }
}
