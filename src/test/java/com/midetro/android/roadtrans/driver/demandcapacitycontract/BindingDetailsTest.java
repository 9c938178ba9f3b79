/*
 * Opens a driver's bulk contract through the same screens a user would, then checks what its
 * detail fragment shows and which screen its supplements button starts. The server starts once for
 * the class, and each test logs out afterwards so the next one can log in fresh.
 */
package com.midetro.android.roadtrans.driver.demandcapacitycontract;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.contract.ContractBCActivity;
import com.midetro.android.roadtrans.driver.activity.contract.ContractDetailActivity;
import com.midetro.android.roadtrans.driver.activity.contract.MyContractActivity;
import com.midetro.android.roadtrans.driver.databinding.FragmentContractDetailBulkgroceryBindingImpl;
import com.midetro.android.roadtrans.driver.fragment.contract.BulkGroceryContractDetailFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.FilterState;

/** Screens whose layout binding was written for them. */
@RunWith(RobolectricTestRunner.class)
public class BindingDetailsTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @After
    public void logout() {
        AppTestSupport.logout();
    }

    /**
     * BulkGroceryContractDetailFragment, shown by ContractDetailActivity for a contract that is
     * not a container one (opened from a row of MyContractActivity): its texts, and for a confirmed
     * contract the driver's supplements button in the shipper's group. The seed's bulk contract 9302
     * is the second of the driver's two.
     */
    @Test
    public void bulkContractDetailShowsTheContract() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        // Resets before enabling, so filter settings left by an earlier test do not change which
        // contracts the list shows.
        FilterState.reset().setEnabled(true).setKeyword("DRIVER");

        MyContractActivity list = ContractEvaluateTest.open(MyContractActivity.class, new Intent());
        ListView rows = list.findViewById(R.id.activity_my_contract_listView);
        // Waits until the adapter exists and holds both contracts, because the list loads
        // asynchronously and clicking earlier would hit a missing row.
        AppTestSupport.idleUntil("contracts", () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        // Position 1 is the second row, which holds the bulk contract 9302.
        shadowOf(rows).performItemClick(1);
        // Passes on the Intent the row click started, so the detail screen receives the contract
        // extras the list put into it.
        ContractDetailActivity screen = ContractEvaluateTest.open(ContractDetailActivity.class, shadowOf(list).getNextStartedActivity());
        BulkGroceryContractDetailFragment fragment = (BulkGroceryContractDetailFragment) screen.getSupportFragmentManager()
                .findFragmentById(R.id.activity_contract_detail_content_frameLayout);
        FragmentContractDetailBulkgroceryBindingImpl b = (FragmentContractDetailBulkgroceryBindingImpl) fragment.binding;
        // Data binding defers view updates, so they are flushed here before any text or visibility
        // is read.
        b.executePendingBindings();
        assertEquals("JY20261209011", b.mboundView3.getText().toString());
        // The rate 2.0 appears as a float followed by the localized per-mille suffix.
        assertEquals("2.0" + screen.getString(R.string.suffix_permil_text), b.mboundView5.getText().toString());
        assertEquals(View.GONE, b.mboundView17.getVisibility());
        assertEquals(View.VISIBLE, b.mboundView14.getVisibility());
        b.mboundView14.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ContractBCActivity.class.getName(), next.getComponent().getClassName());
        // Defaults to 0, so a missing extra fails the comparison instead of passing silently.
        assertEquals(9302, next.getIntExtra("contract_id_tag", 0));
    }
}
