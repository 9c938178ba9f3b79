package com.midetro.android.roadtrans.driver.p09;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.contract.ContractBCActivity;
import com.midetro.android.roadtrans.driver.activity.contract.ContractBCAddActivity;
import com.midetro.android.roadtrans.driver.activity.contract.ContractDetailActivity;
import com.midetro.android.roadtrans.driver.activity.contract.ContractLoadMBActivity;
import com.midetro.android.roadtrans.driver.activity.contract.ContractMBActivity;
import com.midetro.android.roadtrans.driver.activity.contract.LaunchContractActivity;
import com.midetro.android.roadtrans.driver.activity.contract.ContractMBAddActivity;
import com.midetro.android.roadtrans.driver.activity.contract.MyContractActivity;
import com.midetro.android.roadtrans.driver.activity.demandchange.ChangeDemandInfoListActivity;
import com.midetro.android.roadtrans.driver.activity.evaluate.EvaluateDetailActivity;
import com.midetro.android.roadtrans.driver.activity.evaluate.EvaluateManagementActivity;
import com.midetro.android.roadtrans.driver.databinding.ActivityEvaluateDetailBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.FragmentContractDetailContainerBindingImpl;
import com.midetro.android.roadtrans.driver.fragment.contract.ContainerContractDetailFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.core.FilterState;
import app.model.contract.PaymentRecord;
import app.core.UserSession;
import server.Store;

/**
 * Part 09: contract templates (MB) and supplements (BC), and the deals waiting for the driver's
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
        for (String coll : new String[]{"contract", "contractMb", "contractBc", "deal", "evaluation"}) {
            AppTestSupport.server().store.collections.remove(coll);
        }
    }

    @After
    public void logout() {
        AppTestSupport.logout();
    }

    /** A record that another user (or an earlier session) saved on the server. */
    static JsonObject saved(String coll, String idField, String owner, String... kv) {
        Store.Collection col = AppTestSupport.server().store.coll(coll);
        col.idField = idField;
        JsonObject data = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            data.addProperty(kv[i], kv[i + 1]);
        }
        return col.insert(data, owner).data;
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

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aTemplateAddedOnTheFormIsListedWithTheDriversTemplates() {
        // ContractMBActivity's add button opens the form with a plain Intent
        ContractMBAddActivity form = open(ContractMBAddActivity.class, new Intent());
        ((EditText) form.findViewById(R.id.et_contract_mb_name)).setText("散杂货模板");
        ((EditText) form.findViewById(R.id.et_car_amount)).setText("300");
        form.findViewById(R.id.btn_save).performClick();
        AppTestSupport.idleUntil("template saved", form::isFinishing);

        Store.Rec rec = AppTestSupport.server().store.coll("contractMb").records.get(0);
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
        saved("contractMb", "mb_id", "DRIVER4", "mbname", "整车模板", "mbowner", UserSession.getId(), "djje", "500");
        saved("contractMb", "mb_id", "CARRIER5", "mbname", "别人的模板", "mbowner", "OTHER");

        // the contract forms start it for a result with a plain Intent
        ContractLoadMBActivity screen = open(ContractLoadMBActivity.class, new Intent());
        ListView list = screen.findViewById(R.id.activity_contract_mb_listView);
        firstRow(list);
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);

        assertTrue(screen.isFinishing());
        PaymentRecord picked = shadowOf(screen).getResultIntent().getParcelableExtra("contract_mb_tag");
        assertEquals("整车模板", picked.getMemberName());
        assertEquals(500f, picked.getDepositAmount(), 0.01f);
    }

    @Test
    public void aTemplateWithoutNameShowsTheFormsMessageAndSavesNothing() {
        ContractMBAddActivity form = open(ContractMBAddActivity.class, new Intent());
        form.findViewById(R.id.btn_save).performClick();

        assertEquals(form.getString(R.string.hint_input_contract_mb_name_text), ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertTrue(AppTestSupport.server().store.coll("contractMb").records.isEmpty());
    }

    @Test
    public void supplementsListShowsTheContractsSupplementsOnly() {
        JsonObject contract = saved("contract", "ht_id", "SHIPPER6", "deal_no", "HT-0001",
                "code_carrier", UserSession.getId(), "code_fyer", "SHIPPER6", "state", "1");
        saved("contractBc", "bc_id", "SHIPPER6", "ht_id", "999", "remark", "别的合同");
        saved("contractBc", "bc_id", "SHIPPER6", "ht_id", contract.get("ht_id").getAsString(), "remark", "加一车");

        // the contract detail (via ContractActionHandler) opens the supplements with the contract id
        Intent intent = new Intent().putExtra("contract_id_tag", contract.get("ht_id").getAsInt());
        ContractBCActivity screen = open(ContractBCActivity.class, intent);
        ListView list = screen.findViewById(R.id.activity_contract_bc_listView);
        View row = firstRow(list);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("加一车", text(row, R.id.remark));
    }

    @Test
    public void aSupplementAddedOnTheFormIsListedForItsContract() {
        // ContractBCActivity's add button passes the contract id on
        Intent intent = new Intent().putExtra("contract_id_tag", 41);
        ContractBCAddActivity form = open(ContractBCAddActivity.class, intent);
        form.findViewById(R.id.btn_save).performClick();
        assertEquals(form.getString(R.string.hint_input_contract_bc_content_text), ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.et_contract_bc_content)).setText("运费调整为每吨80元");
        form.findViewById(R.id.btn_save).performClick();
        AppTestSupport.idleUntil("supplement saved", form::isFinishing);
        Store.Rec rec = AppTestSupport.server().store.coll("contractBc").records.get(0);
        assertEquals("41", rec.get("ht_id"));
        assertEquals("0", rec.get("state"));

        ContractBCActivity list = open(ContractBCActivity.class, intent);
        View row = firstRow((ListView) list.findViewById(R.id.activity_contract_bc_listView));
        assertEquals("运费调整为每吨80元", text(row, R.id.remark));
        assertEquals("DRIVER4", text(row, R.id.carrier_realname));
    }

    @Test
    public void aDealPickedOnTheLaunchScreenOpensItsContractFormWithBothParties() {
        String me = UserSession.getId();
        saved("deal", "deal_id", "SHIPPER6", "deal_no", "JY-0001", "code_carrier", me, "carrier", "四号车队",
                "code_fyer", "SHIPPER6", "fyer", "六号货主", "code_pallet_type", "C");
        saved("deal", "deal_id", "SHIPPER6", "deal_no", "JY-0002", "code_carrier", me, "carrier", "四号车队",
                "code_fyer", "SHIPPER6", "fyer", "六号货主", "code_pallet_type", "C");

        // MyContractActivity's add button opens the launch screen with a plain Intent
        LaunchContractActivity screen = open(LaunchContractActivity.class, new Intent());
        Spinner deals = screen.findViewById(R.id.sp_journal);
        AppTestSupport.idleUntil("deals", () -> deals.getAdapter().getCount() == 2);
        layout(deals);
        deals.setSelection(1, false);
        layout(deals);
        AppTestSupport.idleUntil("container contract form", () -> screen.findViewById(R.id.tv_first_party) != null);
        assertEquals("六号货主", ((TextView) screen.findViewById(R.id.tv_first_party)).getText().toString());

        assertEquals("四号车队", ((TextView) screen.findViewById(R.id.tv_second_party)).getText().toString());
    }

    @Test
    public void dealsWaitingForEvaluationAreListedUntilEvaluated() {
        saved("deal", "deal_id", "SHIPPER6", "deal_no", "JY-0007", "code_carrier", UserSession.getUserId(),
                "code_fyer", "SHIPPER6", "state", "9");
        saved("deal", "deal_id", "SHIPPER6", "deal_no", "JY-0008", "code_carrier", "OTHER", "code_fyer", "SHIPPER6");

        // the MainFragment menu opens the evaluation management tabs; the first tab waits for evaluation
        EvaluateManagementActivity screen = open(EvaluateManagementActivity.class, new Intent());
        ListView waiting = screen.findViewById(R.id.fragment_wait_evaluate_listView);
        firstRow(waiting);
        assertEquals(1, waiting.getAdapter().getCount());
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
        JsonObject contract = saved("contract", "ht_id", "SHIPPER6", "deal_no", "HT-0003", "code_carrier", UserSession.getId(),
                "code_fyer", "SHIPPER6", "code_pallet_type", "C", "state", "1", "carriercreator", "DRIVER4", "huosun", "3");

        // MyContractActivity's row opens the detail with the contract as "contract_tag"
        MyContractActivity list = open(MyContractActivity.class, new Intent());
        ListView rows = list.findViewById(R.id.activity_my_contract_listView);
        AppTestSupport.idleUntil("contracts", () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
        shadowOf(rows).performItemClick(0);
        ContractDetailActivity screen = open(ContractDetailActivity.class, shadowOf(list).getNextStartedActivity());
        ContainerContractDetailFragment fragment = (ContainerContractDetailFragment) screen.getSupportFragmentManager()
                .findFragmentById(R.id.activity_contract_detail_content_frameLayout);
        FragmentContractDetailContainerBindingImpl b = (FragmentContractDetailContainerBindingImpl) fragment.binding;
        b.executePendingBindings();
        assertEquals("HT-0003", b.mboundView3.getText().toString());
        assertEquals("3.0" + screen.getString(R.string.suffix_permil_text), b.mboundView5.getText().toString());
        // the driver acts in the shipper's (fyer) group only; a confirmed contract offers its supplements
        assertEquals(View.GONE, b.mboundView18.getVisibility());
        assertEquals(View.VISIBLE, b.mboundView15.getVisibility());
        b.mboundView15.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ContractBCActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(contract.get("ht_id").getAsInt(), next.getIntExtra("contract_id_tag", 0));
    }

    @Test
    public void theEvaluationDetailShowsTheDealWithBothPartiesEvaluations() {
        String me = UserSession.getUserId();
        JsonObject deal = saved("deal", "deal_id", "SHIPPER6", "deal_no", "JY-0009", "cargo_describe", "钢材",
                "code_carrier", me, "code_fyer", "SHIPPER6", "createtime", "2026-12-01 08:00");
        String id = deal.get("deal_id").getAsString();
        saved("evaluation", "pj_id", "SHIPPER6", "dealId", id, "userCode", "SHIPPER6", "name", "六号货主",
                "rating", "4", "content", "准时送达");
        saved("evaluation", "pj_id", "DRIVER4", "dealId", id, "userCode", me, "name", "四号车队", "rating", "5");
        saved("evaluation", "pj_id", "DRIVER4", "dealId", "999", "userCode", me, "name", "别的交易");

        // no screen of the app starts it; it reads the deal id from "tradeid_tag"
        Intent intent = new Intent().putExtra("tradeid_tag", deal.get("deal_id").getAsInt());
        EvaluateDetailActivity screen = open(EvaluateDetailActivity.class, intent);
        ActivityEvaluateDetailBindingImpl b = (ActivityEvaluateDetailBindingImpl) screen.binding;
        AppTestSupport.idleUntil("evaluations", () -> {
            b.executePendingBindings();
            return "四号车队".equals(b.fourthScoreText.getText().toString());
        });
        assertEquals("钢材", b.headerText.getText().toString());
        assertEquals("JY-0009", b.fourthNameText.getText().toString());
        assertEquals("六号货主", b.footerText.getText().toString());
        assertEquals("准时送达", b.firstNameText.getText().toString());
        assertEquals(4f, b.firstRating.getRating(), 0.01f);
        // the driver's section shows, the shipper's stays hidden
        assertEquals(View.VISIBLE, b.ratingLayout.getVisibility());
        assertEquals(View.GONE, b.secondLayout.getVisibility());
    }
}
