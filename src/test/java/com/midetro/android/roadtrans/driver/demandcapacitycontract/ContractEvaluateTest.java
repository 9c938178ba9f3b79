package com.midetro.android.roadtrans.driver.demandcapacitycontract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.contract.ContractBCActivity;
import com.midetro.android.roadtrans.driver.activity.contract.ContractBCAddActivity;
import com.midetro.android.roadtrans.driver.activity.contract.ContractBCDetailActivity;
import com.midetro.android.roadtrans.driver.activity.contract.ContractMBDetailActivity;
import com.midetro.android.roadtrans.driver.activity.contract.ContractDetailActivity;
import com.midetro.android.roadtrans.driver.activity.contract.ContractLoadMBActivity;
import com.midetro.android.roadtrans.driver.activity.contract.ContractMBActivity;
import com.midetro.android.roadtrans.driver.activity.contract.LaunchContractActivity;
import com.midetro.android.roadtrans.driver.activity.contract.ContractMBAddActivity;
import com.midetro.android.roadtrans.driver.activity.contract.MyContractActivity;
import com.midetro.android.roadtrans.driver.activity.demandchange.ChangeDemandInfoListActivity;
import com.midetro.android.roadtrans.driver.activity.evaluate.EvaluateActivity;
import com.midetro.android.roadtrans.driver.activity.evaluate.EvaluateDetailActivity;
import com.midetro.android.roadtrans.driver.activity.evaluate.EvaluateManagementActivity;
import com.midetro.android.roadtrans.driver.databinding.ActivityContractBcDetailBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.ActivityContractMbDetailBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.ActivityEvaluateBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.ActivityEvaluateDetailBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.FragmentContractDetailContainerBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.ListItemGiveEvaluateBindingImpl;
import com.midetro.android.roadtrans.driver.fragment.contract.BulkGroceryContractFragment;
import com.midetro.android.roadtrans.driver.fragment.contract.ContainerContractFragment;
import com.midetro.android.roadtrans.driver.fragment.contract.ContainerContractDetailFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.core.FilterState;
import app.deal.dto.DealInfo;
import app.model.contract.PaymentRecord;
import app.core.UserSession;
import server.Store;

/**
 * Contract templates (MB) and supplements (BC), and the deals waiting for the driver's
 * evaluation, each screen opened with its starter's Intent against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ContractEvaluateTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Before
    public void login() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        // as SplashActivity.navigateByRole does for a type-4 user
        FilterState.reset().setEnabled(true).setKeyword("DRIVER");
    }

    @After
    public void logout() {
        AppTestSupport.logout();
    }

    static Store.Collection coll(String name) {
        return AppTestSupport.server().store.coll(name);
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static View firstRow(ListView list) {
        AppTestSupport.idleUntil("list rows", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return list.getAdapter().getView(0, null, list);
    }

    /** Lays the view out as the window would, so that a spinner reports its selected row view. */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 200);
        AppTestSupport.idleUntil("layout", () -> true);
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The position of the list row whose view id shows that text. */
    static int row(ListView list, int id, String value) {
        firstRow(list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (value.equals(text(list.getAdapter().getView(i, null, list), id))) {
                return i;
            }
        }
        throw new AssertionError("no row " + value);
    }

    /** Saves the deal's contract with car amount 200 and leaves before the reply; the save still stands. */
    static void saveAndLeave(String dealNo) {
        ActivityController<LaunchContractActivity> left = Robolectric.buildActivity(LaunchContractActivity.class, new Intent()).setup();
        Spinner again = left.get().findViewById(R.id.sp_journal);
        AppTestSupport.idleUntil("deals again", () -> again.getAdapter().getCount() == 2);
        pick(again, dealNo);
        AppTestSupport.idleUntil("form again", () -> left.get().findViewById(R.id.et_car_amount) != null);
        ((EditText) left.get().findViewById(R.id.et_car_amount)).setText("200");
        int[] saves = AppTestSupport.answered("driver/ht/addJyHetong");
        synchronized (AppTestSupport.server().store) {
            left.get().findViewById(R.id.btn_save).performClick();
            left.pause().stop().destroy();
        }
        AppTestSupport.idleUntilAnswered(saves, 1, "driver/ht/addJyHetong");
        assertEquals(dealNo, coll("contract").records.remove(0).get("deal_no"));
    }

    /**
     * Picks the deal of that number on the launch screen's spinner after its first, hidden selection; the
     * row shown already, picked again, is reported with its view (the screen's touch reset lets it).
     */
    public static void pick(Spinner deals, String dealNo) {
        layout(deals);
        for (int i = 0; i < deals.getCount(); i++) {
            if (dealNo.equals(((DealInfo) deals.getItemAtPosition(i)).getDealNo())) {
                if (i == deals.getSelectedItemPosition()) {
                    deals.getOnItemSelectedListener().onItemSelected(deals, deals.getSelectedView(), i, i);
                } else {
                    deals.setSelection(i, false);
                    layout(deals);
                }
                return;
            }
        }
        throw new AssertionError("no deal " + dealNo);
    }

    @Test
    public void aTemplateAddedOnTheFormIsListedWithTheDriversTemplates() {
        // ContractMBActivity's add button opens the form with a plain Intent
        ContractMBAddActivity form = open(ContractMBAddActivity.class, new Intent());
        // the save reads the payment methods, which the form loads after it opens
        AppTestSupport.idleUntil("payment methods", () ->
                ((android.widget.Spinner) form.findViewById(R.id.sp_payment_method)).getSelectedItem() != null);
        ((EditText) form.findViewById(R.id.et_contract_mb_name)).setText("散杂货模板");
        ((EditText) form.findViewById(R.id.et_car_amount)).setText("300");
        View save = form.findViewById(R.id.btn_save);
        AppTestSupport.scrollAndFingerOn(save);
        AppTestSupport.idleUntil("template saved", form::isFinishing);

        Store.Rec rec = coll("contractMb").records.get(0);
        assertEquals("DRIVER4", rec.owner);
        assertEquals("散杂货模板", rec.get("mbname"));
        assertEquals(UserSession.getId(), rec.get("mbowner"));

        ContractMBActivity list = open(ContractMBActivity.class, new Intent());
        View row = firstRow((ListView) list.findViewById(R.id.activity_contract_mb_listView));
        assertEquals("散杂货模板", text(row, R.id.mbname));
        assertEquals("300.0", text(row, R.id.djje));
    }

    @Test
    public void aTemplatePickedOnTheLoadScreenIsHandedBackToTheContractForm() {
        // the driver's templates of the seed (整车模板, 短途模板), not the shipper's 散货运输模板
        long mine = coll("contractMb").records.stream().filter(r -> UserSession.getId().equals(r.get("mbowner"))).count();
        assertTrue(mine < coll("contractMb").records.size());

        // the contract forms start it for a result with a plain Intent
        ContractLoadMBActivity screen = open(ContractLoadMBActivity.class, new Intent());
        ListView list = screen.findViewById(R.id.activity_contract_mb_listView);
        int row = row(list, R.id.mbname, "整车模板");
        assertEquals(mine, list.getAdapter().getCount());
        list.performItemClick(list.getAdapter().getView(row, null, list), row, 0);

        assertTrue(screen.isFinishing());
        PaymentRecord picked = shadowOf(screen).getResultIntent().getParcelableExtra("contract_mb_tag");
        assertEquals("整车模板", picked.getMemberName());
        assertEquals(500f, picked.getDepositAmount(), 0.01f);
    }

    @Test
    public void aTemplateWithoutNameShowsTheFormsMessageAndSavesNothing() {
        int before = coll("contractMb").records.size();
        ContractMBAddActivity form = open(ContractMBAddActivity.class, new Intent());
        View save = form.findViewById(R.id.btn_save);
        AppTestSupport.scrollAndFingerOn(save);

        assertEquals(form.getString(R.string.hint_input_contract_mb_name_text), ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertEquals(before, coll("contractMb").records.size());
    }

    @Test
    public void supplementsListShowsTheContractsSupplementsOnly() {
        // the seed's contract 9301 has 加一车 and 装卸费另计; 运费按实际过磅结算 belongs to 13301
        long own = coll("contractBc").records.stream().filter(r -> "9301".equals(r.get("ht_id"))).count();

        // the contract detail (via ContractActionHandler) opens the supplements with the contract id
        Intent intent = new Intent().putExtra("contract_id_tag", 9301);
        ContractBCActivity screen = open(ContractBCActivity.class, intent);
        ListView list = screen.findViewById(R.id.activity_contract_bc_listView);
        row(list, R.id.remark, "加一车");
        assertEquals(own, list.getAdapter().getCount());
        for (int i = 0; i < own; i++) {
            assertFalse("运费按实际过磅结算".equals(text(list.getAdapter().getView(i, null, list), R.id.remark)));
        }
    }

    /** A contract with 100 supplements: a pull-up at the list's end (the request is unpaged) adds no row twice. */
    @Test
    public void pullUpOnAHundredSupplementsAddsNoRowTwice() {
        JsonObject seed = coll("contractBc").records.get(0).data;
        for (int i = 0; i < 100; i++) {
            JsonObject rec = seed.deepCopy();
            rec.addProperty("bc_id", String.valueOf(78000 + i));
            rec.addProperty("ht_id", "77001");
            coll("contractBc").insert(rec, "DRIVER4");
        }
        ContractBCActivity screen = open(ContractBCActivity.class, new Intent().putExtra("contract_id_tag", 77001));
        ListView list = screen.findViewById(R.id.activity_contract_bc_listView);
        AppTestSupport.idleUntil("list", () -> list.getAdapter().getCount() == 100);
        for (int i = 0; i < 1000 && list.canScrollVertically(1); i++) {
            list.scrollListBy(list.getHeight());
        }
        assertEquals(99, list.getLastVisiblePosition());
        AppTestSupport.pullUp(screen.refreshLayout);
        AppTestSupport.idleUntil("pull-up", () -> !screen.refreshLayout.isLoading());
        assertEquals(100, list.getAdapter().getCount());
    }

    @Test
    public void aSupplementAddedOnTheFormIsListedForItsContract() {
        // ContractBCActivity's add button passes the contract id on (the seed's 9301)
        Intent intent = new Intent().putExtra("contract_id_tag", 9301);
        ContractBCAddActivity form = open(ContractBCAddActivity.class, intent);
        form.findViewById(R.id.btn_save).performClick();
        assertEquals(form.getString(R.string.hint_input_contract_bc_content_text), ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.et_contract_bc_content)).setText("运费调整为每吨80元");
        form.findViewById(R.id.btn_save).performClick();
        AppTestSupport.idleUntil("supplement saved", form::isFinishing);
        Store.Rec rec = coll("contractBc").records.get(0);
        assertEquals("9301", rec.get("ht_id"));
        assertEquals("0", rec.get("state"));

        ContractBCActivity list = open(ContractBCActivity.class, intent);
        View row = firstRow((ListView) list.findViewById(R.id.activity_contract_bc_listView));
        assertEquals("运费调整为每吨80元", text(row, R.id.remark));
        assertEquals("DRIVER4", text(row, R.id.carrier_realname));
    }

    @Test
    public void aDealPickedOnTheLaunchScreenOpensItsContractFormWithBothParties() {
        // MyContractActivity's add button opens the launch screen with a plain Intent: the driver's two
        // deals of the seed, the container one JY20261205009
        LaunchContractActivity screen = open(LaunchContractActivity.class, new Intent());
        Spinner deals = screen.findViewById(R.id.sp_journal);
        AppTestSupport.idleUntil("deals", () -> deals.getAdapter().getCount() == 2);
        pick(deals, "JY20261205009");
        AppTestSupport.idleUntil("container contract form", () -> screen.findViewById(R.id.tv_first_party) != null);
        assertTrue(screen.getSupportFragmentManager().getFragments().get(0) instanceof ContainerContractFragment);
        assertEquals("江苏华通贸易有限公司", ((TextView) screen.findViewById(R.id.tv_first_party)).getText().toString());

        assertEquals("张伟", ((TextView) screen.findViewById(R.id.tv_second_party)).getText().toString());

        // saved, then back before the reply comes: the form is gone and the save still stands
        saveAndLeave("JY20261205009");
    }

    /**
     * The contract forms of the driver's two deals (container, then bulk goods): the matters section
     * opens shown, under the arrow that a tap showing it sets; the arrow hides it and shows it again.
     */
    @Test
    public void eachContractFormsArrowHidesAndShowsTheMattersSection() {
        LaunchContractActivity screen = open(LaunchContractActivity.class, new Intent());
        Spinner deals = screen.findViewById(R.id.sp_journal);
        AppTestSupport.idleUntil("deals", () -> deals.getAdapter().getCount() == 2);
        for (String deal : new String[]{"JY20261205009", "JY20261209011"}) {
            Class<?> form = deal.equals("JY20261205009") ? ContainerContractFragment.class : BulkGroceryContractFragment.class;
            pick(deals, deal);
            AppTestSupport.idleUntil(deal + " form", () -> screen.getSupportFragmentManager().getFragments().stream()
                    .anyMatch(f -> form.isInstance(f) && f.getView() != null));
            View view = screen.getSupportFragmentManager().getFragments().get(0).getView();
            View matters = view.findViewById(R.id.lay_matters_needing_attention);
            ImageView arrow = view.findViewById(R.id.iv_up_down);
            int up = AppTestSupport.colour(arrow.getBackground());
            assertTrue(((TextView) ((ViewGroup) matters).getChildAt(0)).getText().length() > 0);
            assertTrue(matters.isShown());

            view.findViewById(R.id.lay_up_down).performClick();
            assertFalse(matters.isShown());
            assertNotEquals(up, AppTestSupport.colour(arrow.getBackground()));
            view.findViewById(R.id.lay_up_down).performClick();
            assertTrue(matters.isShown());
            assertEquals(up, AppTestSupport.colour(arrow.getBackground()));
        }
    }

    @Test
    public void aShippersLaunchScreenListsTheDealsItPays() {
        // SHIPPER6 from the hub (合同管理 → +): the three deals its company C0002 pays, carried by others;
        // JY9601 opens its bulk-grocery form with the shipper as first party (its payment-method list stays empty: README)
        Intent hub = AppTestSupport.openFromHub("SHIPPER6", 5);
        FilterState.reset().setEnabled(true).setKeyword("SHIPPER");
        MyContractActivity list = open(MyContractActivity.class, hub);
        list.findViewById(R.id.activity_my_contract_floatingActionButton).performClick();
        LaunchContractActivity screen = open(LaunchContractActivity.class, shadowOf(list).getNextStartedActivity());
        Spinner deals = screen.findViewById(R.id.sp_journal);
        AppTestSupport.idleUntil("deals", () -> deals.getAdapter().getCount() == 3);
        pick(deals, "JY9601");
        AppTestSupport.idleUntil("bulk-grocery contract form", () -> screen.findViewById(R.id.tv_first_party) != null);
        assertTrue(screen.getSupportFragmentManager().getFragments().get(0) instanceof BulkGroceryContractFragment);
        assertEquals("江苏华通贸易有限公司", ((TextView) screen.findViewById(R.id.tv_first_party)).getText().toString());
        assertEquals("连云港顺达物流有限公司", ((TextView) screen.findViewById(R.id.tv_second_party)).getText().toString());
    }

    @Test
    public void theChangeRequestListOpensByExplicitIntent() {
        // no screen of the app starts it; the host opens it by explicit Intent
        ChangeDemandInfoListActivity screen = open(ChangeDemandInfoListActivity.class, new Intent());
        assertTrue(screen.findViewById(android.R.id.content) != null);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aConfirmedContainerContractOpensItsSupplementsFromTheDetail() {
        // MyContractActivity's row opens the detail with the contract as "contract_tag": the seed's
        // container contract 9301, the first of the driver's two
        MyContractActivity list = open(MyContractActivity.class, new Intent());
        ListView rows = list.findViewById(R.id.activity_my_contract_listView);
        AppTestSupport.idleUntil("contracts", () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        shadowOf(rows).performItemClick(0);
        ContractDetailActivity screen = open(ContractDetailActivity.class, shadowOf(list).getNextStartedActivity());
        ContainerContractDetailFragment fragment = (ContainerContractDetailFragment) screen.getSupportFragmentManager()
                .findFragmentById(R.id.activity_contract_detail_content_frameLayout);
        FragmentContractDetailContainerBindingImpl b = (FragmentContractDetailContainerBindingImpl) fragment.binding;
        b.executePendingBindings();
        assertEquals("JY20261205009", b.mboundView3.getText().toString());
        assertEquals("3.0" + screen.getString(R.string.suffix_permil_text), b.mboundView5.getText().toString());
        // the driver acts in the shipper's (fyer) group only; a confirmed contract offers its supplements
        assertEquals(View.GONE, b.mboundView18.getVisibility());
        assertEquals(View.VISIBLE, b.mboundView15.getVisibility());
        // the carrier group's 删除 hides with its group; the shipper's shows with its own
        assertFalse(b.mboundView23.isShown());
        assertTrue(b.mboundView15.isShown() && b.mboundView17.isShown());
        b.mboundView15.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ContractBCActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(9301, next.getIntExtra("contract_id_tag", 0));
    }

    @Test
    public void theEvaluationDetailShowsTheDealWithBothPartiesEvaluations() {
        // no screen of the app starts it; it reads the deal id from "tradeid_tag": the seed's deal 9101,
        // evaluated by both parties
        Intent intent = new Intent().putExtra("tradeid_tag", 9101);
        EvaluateDetailActivity screen = open(EvaluateDetailActivity.class, intent);
        ActivityEvaluateDetailBindingImpl b = (ActivityEvaluateDetailBindingImpl) screen.binding;
        AppTestSupport.idleUntil("evaluations", () -> {
            b.executePendingBindings();
            return "张伟".equals(b.fourthScoreText.getText().toString());
        });
        assertEquals("机械配件", b.headerText.getText().toString());
        assertEquals("JY20261205009", b.fourthNameText.getText().toString());
        assertEquals("江苏华通贸易有限公司", b.footerText.getText().toString());
        assertEquals("准时送达", b.firstNameText.getText().toString());
        assertEquals(4f, b.firstRating.getRating(), 0.01f);
        // the driver's section shows, the shipper's stays hidden
        assertEquals(View.VISIBLE, b.ratingLayout.getVisibility());
        assertEquals(View.GONE, b.secondLayout.getVisibility());
        assertTrue(b.headerText.isShown());
        assertFalse(b.secondNameText.isShown());
    }

    @Test
    public void aShippersSupplementIsDeletedFromItsDetail() throws java.io.IOException {
        AppTestSupport.server().reset(); // the seed's 9502, which the shipper's confirm below sets to state 1
        // ContractBCActivity's row opens the detail with the supplement as "contract_bc_tag": the
        // shipper's 装卸费另计 (9502) on the seed's contract 9301, not confirmed yet
        ContractBCActivity list = open(ContractBCActivity.class, new Intent().putExtra("contract_id_tag", 9301));
        ListView rows = list.findViewById(R.id.activity_contract_bc_listView);
        shadowOf(rows).performItemClick(row(rows, R.id.remark, "装卸费另计"));
        ContractBCDetailActivity screen = open(ContractBCDetailActivity.class, shadowOf(list).getNextStartedActivity());
        ActivityContractBcDetailBindingImpl b = (ActivityContractBcDetailBindingImpl) screen.binding;
        b.executePendingBindings();
        assertEquals("装卸费另计", b.mboundView3.getText().toString());
        // the driver's group offers 删除 of the shipper's supplement; the shipper's group, its 确认 in it, is hidden
        assertFalse(b.mboundView11.isShown());

        AppTestSupport.fingerOn(b.mboundView6);
        AppTestSupport.idleUntil("deleted", screen::isFinishing);
        assertNull(coll("contractBc").find("9502"));
    }

    @Test
    public void aShipperConfirmsItsSupplementFromItsDetail() throws java.io.IOException {
        AppTestSupport.server().reset(); // the seed's 9502, which the driver's delete above takes away
        // SHIPPER6 from the hub (合同管理): contract 9301 → 补充合同 → its 装卸费另计 (9502), not confirmed yet
        Intent hub = AppTestSupport.openFromHub("SHIPPER6", 5);
        FilterState.reset().setEnabled(true).setKeyword("SHIPPER");
        MyContractActivity contracts = open(MyContractActivity.class, hub);
        ListView contractRows = contracts.findViewById(R.id.activity_my_contract_listView);
        shadowOf(contractRows).performItemClick(row(contractRows, R.id.deal_no, "JY20261205009"));
        ContractDetailActivity detail = open(ContractDetailActivity.class, shadowOf(contracts).getNextStartedActivity());
        FragmentContractDetailContainerBindingImpl d = (FragmentContractDetailContainerBindingImpl) ((ContainerContractDetailFragment)
                detail.getSupportFragmentManager().findFragmentById(R.id.activity_contract_detail_content_frameLayout)).binding;
        d.executePendingBindings();
        AppTestSupport.scrollAndFingerOn(d.mboundView21);
        ContractBCActivity list = open(ContractBCActivity.class, shadowOf(detail).getNextStartedActivity());
        ListView rows = list.findViewById(R.id.activity_contract_bc_listView);
        shadowOf(rows).performItemClick(row(rows, R.id.remark, "装卸费另计"));
        ContractBCDetailActivity screen = open(ContractBCDetailActivity.class, shadowOf(list).getNextStartedActivity());
        ActivityContractBcDetailBindingImpl b = (ActivityContractBcDetailBindingImpl) screen.binding;
        b.executePendingBindings();
        // the shipper's group offers 确认 of the payer's supplement; the driver's group, its 删除 in it, is hidden
        assertFalse(b.mboundView6.isShown());

        AppTestSupport.fingerOn(b.mboundView11);
        AppTestSupport.idleUntil("confirmed", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(screen.getString(R.string.prompt_update_success), ShadowToast.getTextOfLatestToast());
        assertEquals("1", coll("contractBc").find("9502").get("state"));
    }

    @Test
    public void aTemplateOpenedFromTheListIsShownAndDeleted() {
        // ContractMBActivity's row opens the detail with the template as "contract_mb_tag": the seed's 短途模板 (9402)
        ContractMBActivity list = open(ContractMBActivity.class, new Intent());
        ListView rows = list.findViewById(R.id.activity_contract_mb_listView);
        shadowOf(rows).performItemClick(row(rows, R.id.mbname, "短途模板"));
        ContractMBDetailActivity screen = open(ContractMBDetailActivity.class, shadowOf(list).getNextStartedActivity());
        ActivityContractMbDetailBindingImpl b = (ActivityContractMbDetailBindingImpl)
                androidx.databinding.DataBindingUtil.getBinding(((android.view.ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        b.executePendingBindings();
        assertEquals("短途模板", b.mboundView1.getText().toString());
        assertEquals("雨天顺延", b.mboundView9.getText().toString());

        b.mboundView10.performClick();
        AppTestSupport.idleUntil("deleted", screen::isFinishing);
        assertEquals(screen.getString(R.string.prompt_delete_success), ShadowToast.getTextOfLatestToast());
        assertNull(coll("contractMb").find("9402"));
    }

    @Test
    public void aBulkGroceryDealOpensItsFormWhichChecksTheCarAmountThenSaves() {
        int before = coll("contract").records.size();
        // the seed's bulk deal JY20261209011
        LaunchContractActivity screen = open(LaunchContractActivity.class, new Intent());
        Spinner deals = screen.findViewById(R.id.sp_journal);
        AppTestSupport.idleUntil("deals", () -> deals.getAdapter().getCount() == 2);
        pick(deals, "JY20261209011");
        AppTestSupport.idleUntil("bulk-grocery contract form", () -> screen.findViewById(R.id.tv_first_party) != null);
        assertTrue(screen.getSupportFragmentManager().getFragments().get(0) instanceof BulkGroceryContractFragment);
        assertEquals("江苏华通贸易有限公司", ((TextView) screen.findViewById(R.id.tv_first_party)).getText().toString());

        screen.findViewById(R.id.btn_save).performClick();
        assertEquals(screen.getString(R.string.hint_input_car_amount_text), ShadowToast.getTextOfLatestToast());
        assertEquals(before, coll("contract").records.size());

        // with the car amount it saves, though its payment-method list stays empty (README)
        ((EditText) screen.findViewById(R.id.et_car_amount)).setText("200");
        screen.findViewById(R.id.btn_save).performClick();
        AppTestSupport.idleUntil("contract saved", screen::isFinishing);
        // taken out again, so that the other cases see the seed's contracts
        assertEquals("JY20261209011", coll("contract").records.remove(0).get("deal_no"));

        // saved again, then back before the reply comes: the form is gone and the save still stands
        saveAndLeave("JY20261209011");
    }

    @Test
    public void aWaitingDealEvaluatedOnTheFormMovesToTheGivenEvaluations() {
        // the MainFragment menu opens the evaluation management tabs; the first tab waits for evaluation:
        // of the driver's two deals of the seed, JY20261209011 (JY20261205009 is evaluated already).
        // Its row opens the form with the new evaluation as "evaluate_tag"
        EvaluateManagementActivity screen = open(EvaluateManagementActivity.class, new Intent());
        ListView waiting = screen.findViewById(R.id.fragment_wait_evaluate_listView);
        firstRow(waiting);
        assertEquals(1, waiting.getAdapter().getCount());
        shadowOf(waiting).performItemClick(0);
        EvaluateActivity form = open(EvaluateActivity.class, shadowOf(screen).getNextStartedActivity());
        ActivityEvaluateBindingImpl b = (ActivityEvaluateBindingImpl) form.binding;
        b.executePendingBindings();
        // a new evaluation (flag not "1"): the stars show, the given label's group does not
        assertTrue(b.mboundView6.isShown());
        assertFalse(b.mboundView4.isShown());
        b.mboundView8.performClick();
        assertEquals(form.getString(R.string.hint_evaluate_level_text), ShadowToast.getTextOfLatestToast());

        b.mboundView6.setRating(5);
        b.mboundView7.setText("配合很好");
        b.mboundView8.performClick();
        AppTestSupport.idleUntil("evaluated", form::isFinishing);
        Store.Rec rec = coll("evaluation").records.get(0);
        assertEquals("DRIVER4", rec.owner);
        assertEquals("9102", rec.get("dealId"));
        assertEquals("5", rec.get("rating"));
        assertEquals("配合很好", rec.get("content"));
        assertEquals("C0002", rec.get("targetCode"));

        // back on the tabs: nothing waits any more, the given tab lists it with the seed's earlier one,
        // the received tab the shipper's of the seed
        EvaluateManagementActivity again = open(EvaluateManagementActivity.class, new Intent());
        ListView waitingAgain = again.findViewById(R.id.fragment_wait_evaluate_listView);
        ((ViewPager) again.findViewById(R.id.activity_evaluate_management_viewPager)).setCurrentItem(1);
        RecyclerView given = again.findViewById(R.id.fragment_give_evaluate_recyclerView);
        AppTestSupport.idleUntil("given", () -> given.getAdapter().getItemCount() == 2);
        // its row (EvaluateHandler): evaluated already, so no second evaluation; the card folds its actions
        given.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        given.layout(0, 0, 1080, 1920);
        ListItemGiveEvaluateBindingImpl row = androidx.databinding.DataBindingUtil.getBinding(given.getChildAt(0));
        row.executePendingBindings();
        assertFalse(row.mboundView8.isEnabled());
        int folded = row.listItemGiveEvaluateOperationLayout.getVisibility();
        row.mboundView0.performClick();
        assertTrue(folded != row.listItemGiveEvaluateOperationLayout.getVisibility());
        ((ViewPager) again.findViewById(R.id.activity_evaluate_management_viewPager)).setCurrentItem(2);
        AppTestSupport.idleUntil("received tab", () -> again.findViewById(R.id.fragment_get_evaluate_recyclerView) != null);
        RecyclerView received = again.findViewById(R.id.fragment_get_evaluate_recyclerView);
        AppTestSupport.idleUntil("received", () -> received.getAdapter().getItemCount() == 1);
        assertEquals(0, waitingAgain.getAdapter().getCount());
    }
}
