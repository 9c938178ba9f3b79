/*
 * Tests the after-market preferential screens as DRIVER4 against the test server. It covers the
 * policy setup pager, the deal list with its name filter and QR scan entry, the deal form, and
 * voiding a deal. The server is reset before every test, because the form test adds a deal and the
 * void test changes the seeded one. Each test logs out after. Deals are read straight from the
 * tb_preferential_deals collection to check what the screens sent.
 */
package com.midetro.android.roadtrans.driver.accountsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.aftermarket.TbPreferentailSetupActivity;
import com.midetro.android.roadtrans.driver.activity.aftermarket.TbPreferentialDealCommitActivity;
import com.midetro.android.roadtrans.driver.activity.aftermarket.TbPreferentialDealListActivity;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** After-market preferential policies and the deals recorded for a scanned user QR code. */
@RunWith(RobolectricTestRunner.class)
public class PreferentialDealTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    /** Each test starts on the seed: the tests record a deal and void the seed's deal. */
    @Before
    public void seed() throws java.io.IOException {
        // Restores the seed data, so counts such as one listed deal hold whatever order the tests
        // run in.
        AppTestSupport.server().reset();
    }

    @After
    public void logout() {
        AppTestSupport.logout();
    }

    static Store.Collection deals() {
        return AppTestSupport.server().store.coll("tb_preferential_deals");
    }

    /** The setup screen shows one page per policy; a policy's content is shown with full-width forms made half-width. */
    @Test
    public void setupShowsPolicies() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        TbPreferentailSetupActivity activity = Robolectric.buildActivity(TbPreferentailSetupActivity.class,
                new Intent(AppTestSupport.app(), TbPreferentailSetupActivity.class)).setup().get();
        ViewPager pager = activity.findViewById(R.id.activity_show_preferential_setup_viewPager);
        // The pager adapter is set once the policies arrive, with two pages, one per policy
        // returned.
        AppTestSupport.idleUntil("policies", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        assertEquals("加油优惠", pager.getAdapter().getPageTitle(0));
        // The first page's fragment inflates after the adapter is set, so its content view is
        // awaited separately.
        AppTestSupport.idleUntil("first page", () -> activity.findViewById(R.id.fragment_show_preferential_content) != null);
        TextView content = activity.findViewById(R.id.fragment_show_preferential_content);
        assertTrue(content.getText().toString().contains("每升优惠0.3元"));
    }

    /** The list shows the caller's deals, filters by user name and opens the scanner for a new one; a scan opens the form. */
    @Test
    public void listFiltersAndScans() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        TbPreferentialDealListActivity activity = Robolectric.buildActivity(TbPreferentialDealListActivity.class,
                new Intent(AppTestSupport.app(), TbPreferentialDealListActivity.class)).setup().get();
        // Waits for the first refresh to end. The seed then lists one deal for DRIVER4.
        AppTestSupport.idleUntil("deals", () -> !activity.refreshLayout.isRefreshing());
        assertEquals(1, activity.dealList.size());

        // A user name with no match leaves the list empty once the search refresh ends.
        activity.usernameEdit.setText("不存在");
        activity.searchTv.performClick();
        AppTestSupport.idleUntil("search", () -> !activity.refreshLayout.isRefreshing());
        assertEquals(0, activity.dealList.size());

        // Granting camera permission first lets the add button start the scanner directly.
        shadowOf(AppTestSupport.app()).grantPermissions(Manifest.permission.CAMERA);
        activity.addButton.performClick();
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        // The scanner is started for a result with request code 13, which receiveResult below
        // answers.
        assertEquals(13, scan.requestCode);

        // Delivers a scan result carrying codedContent C0002. The list passes it on as item_tag to
        // the commit form.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("codedContent", "C0002"));
        Intent form = shadowOf(activity).getNextStartedActivity();
        assertEquals(TbPreferentialDealCommitActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("C0002", form.getStringExtra("item_tag"));
    }

    /** The form names the scanned user, refuses a wrong contact number and records the deal. */
    @Test
    public void formRecordsDeal() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        Intent intent = new Intent(AppTestSupport.app(), TbPreferentialDealCommitActivity.class).putExtra("item_tag", "C0002");
        TbPreferentialDealCommitActivity activity = Robolectric.buildActivity(TbPreferentialDealCommitActivity.class, intent)
                .setup().get();
        // The form looks up the scanned code on the server and fills the user name and action type
        // when the answer comes.
        AppTestSupport.idleUntil("scanned user", () -> "江苏华通贸易有限公司".equals(activity.usernameTv.getText().toString()));
        assertEquals("加油优惠", activity.actionTypeTv.getText().toString());

        // A five-digit contact number is rejected with the contact-format toast.
        activity.linkNoEdit.setText("12345");
        activity.priceEdit.setText("7.2");
        activity.amountEdit.setText("150");
        AppTestSupport.scrollAndFingerOn(activity.submitButton);
        assertEquals("联系方式填写错误，请修改或删除", ShadowToast.getTextOfLatestToast());

        // The count is taken before the valid submit, so exactly one new deal can be checked for.
        int before = deals().records.size();
        activity.linkNoEdit.setText("13800000006");
        AppTestSupport.scrollAndFingerOn(activity.submitButton);
        AppTestSupport.idleUntil("recorded", activity::isFinishing);
        assertEquals(before + 1, deals().records.size());
        // The new deal is read at index 0 and holds the owner, code, price, quantity, action type
        // and an isDelete of "0".
        Store.Rec rec = deals().records.get(0);
        assertEquals("DRIVER4", rec.owner);
        assertEquals("C0002", rec.get("itemTag"));
        assertEquals("7.2", rec.get("price"));
        assertEquals("150", rec.get("quantity"));
        assertEquals("加油优惠", rec.get("actionType"));
        assertEquals("0", rec.get("isDelete"));
    }

    /** The row's void button asks first, then voids the deal and reloads. */
    @Test
    public void voidDeal() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        TbPreferentialDealListActivity activity = Robolectric.buildActivity(TbPreferentialDealListActivity.class,
                new Intent(AppTestSupport.app(), TbPreferentialDealListActivity.class)).setup().get();
        // Waits until rows are attached, since the void button is looked up on the first child
        // view.
        AppTestSupport.idleUntil("deals", () -> !activity.refreshLayout.isRefreshing() && activity.recyclerView.getChildCount() > 0);
        // Voiding asks first in a dialog, and its positive button confirms.
        activity.recyclerView.getChildAt(0).findViewById(R.id.activity_tb_preferential_deal_delete_btn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.idleUntil("voided", () -> "作废成功".equals(ShadowToast.getTextOfLatestToast()));
        // The seeded deal 9411 is marked with isDelete "1" instead of being removed from the
        // store.
        Store.Rec rec = deals().find("9411");
        assertEquals("1", rec.get("isDelete"));
        // The list is still non-empty after the reload that follows voiding.
        AppTestSupport.idleUntil("reloaded", () -> !activity.refreshLayout.isRefreshing());
        assertFalse(activity.dealList.isEmpty());
    }
}
