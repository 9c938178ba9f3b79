/*
 * Runs several drayage and bulk screens against the test server and chains each screen's result
 * into the next. A bulk record's detail makes a deal, and the claim screen then dispatches a truck
 * for that deal. The contract screen's deal picker shows existing and newly made deals, and the
 * trade buttons complete, reopen and claim a record. The task detail, the clock-in screen and the
 * carrier fragment are each checked on their own. The server is reset before every test and the
 * After hook clears the global truck number, so one test's changes never reach the next. The
 * static helpers openBulkList, openBulkDetail, openClaim and dispatchATruck return only after the
 * asynchronous loads they wait on have landed.
 */
package com.midetro.android.roadtrans.driver.drayageservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.contract.LaunchContractActivity;
import com.midetro.android.roadtrans.driver.activity.contract.MyContractActivity;
import com.midetro.android.roadtrans.driver.activity.dispatch.DispatcherDispatchClaimActivity;
import com.midetro.android.roadtrans.driver.activity.drayage.BulkTransportTaskActivity;
import com.midetro.android.roadtrans.driver.activity.drayage.BulkTransportTaskDetailActivity;
import com.midetro.android.roadtrans.driver.activity.drayage.DriverHistoryTaskListActivity;
import com.midetro.android.roadtrans.driver.activity.drayage.DuanDaoClockIn;
import com.midetro.android.roadtrans.driver.activity.drayage.MyTaskDetailinfoActivity;
import com.midetro.android.roadtrans.driver.databinding.ActivityDrayageDrivertaskInfoDetailBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.FragmentBulktransportTaskDetailBindingImpl;
import com.midetro.android.roadtrans.driver.fragment.drayage.CarriertaskFragment;
import com.midetro.android.roadtrans.driver.demandcapacitycontract.ContractEvaluateTest;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.core.FilterState;
import app.core.Global;
import app.deal.dto.DealInfo;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.transport.api.TruckStateRequest;
import server.Store;

/**
 * Drayage screens joined with the start chain or opened from other drayage screens: the bulk
 * transport list (MainFragment menu) with its detail, the task detail (DriverHistoryTaskListActivity),
 * the clock-in screen (DrayageMainMenuActivity) and the carrier task fragment (no host in the tree).
 */
@RunWith(RobolectricTestRunner.class)
public class DrayageScreensTest {

    /**
     * Shorthand for one named collection in the server's store; tests read records from it to
     * check what the screens saved or changed.
     */
    static Store.Collection coll(String name) {
        return AppTestSupport.server().store.coll(name);
    }

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Before
    public void seed() throws java.io.IOException {
        // Resets the server before each test, so deals, dispatch orders and state changes made by
        // one test don't carry into the next.
        AppTestSupport.server().reset();
    }

    @After
    public void logout() {
        Global.getSettings().truckNo = null;
        AppTestSupport.logout();
    }

    /**
     * Measures and lays out the list at a fixed 1080 by 4000 px so it binds its rows; without a
     * layout, findViewHolderForAdapterPosition finds no holder. The assertNotNull then fails at
     * this point instead of later with a null pointer.
     */
    static RecyclerView.ViewHolder row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder row = rv.findViewHolderForAdapterPosition(position);
        assertNotNull(row);
        return row;
    }

    @Test
    public void bulkTaskRowOpensDetailWhosePalletDealLeadsToTheClaimScreen() {
        // Logged in as the carrier; openBulkList waits until the company's two bulk records are
        // listed.
        AppTestSupport.startLoggedIn("CARRIER5", "123456");
        BulkTransportTaskActivity list = openBulkList();
        // Row 0 is the untraded record, so all three parts of its state read not yet traded, not
        // dispatched and not finished.
        assertEquals("未交易,未派车,未完工", ((TextView) row(list.recyclerView, 0).itemView
                .findViewById(R.id.bulktransport_task_statename)).getText().toString());
        BulkTransportTaskDetailActivity detail = openBulkDetail(list, 0);
        assertEquals("CHK1101", detail.checkCode);
        assertEquals("61101", detail.wtNo);
        assertEquals("钢材", detail.binding.getTaskInfo().getCargo());
        assertEquals(5, detail.binding.mCargoItem.amount);

        // The fulfil button makes the deal; the test waits for the dialog before reading the deal
        // record from the store.
        detail.findViewById(R.id.bulk_btn_trade_fulfil).performClick();
        AppTestSupport.idleUntil("deal dialog", () -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        Store.Rec deal = coll("deal").records.get(0);
        assertEquals("1111", deal.get("pallet_id"));
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling after the confirm lets the detail start the claim screen, so the intent can be
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent claim = shadowOf(detail).getNextStartedActivity();
        assertEquals(DispatcherDispatchClaimActivity.class.getName(), claim.getComponent().getClassName());
        assertEquals("CHK1101", claim.getStringExtra("tradeid_tag"));
        // The detail finishes itself when it hands over to the claim screen.
        assertTrue(detail.isFinishing());

        // the claim screen finds the deal just made and dispatches a truck for it
        DispatcherDispatchClaimActivity dispatch = openClaim(claim, "CHK1101", "150.0吨");
        assertEquals("钢材", dispatch.views.cargoDescribeText.getText().toString());
        dispatchATruck(dispatch);
        // The dispatch order refers back to the deal through deal_id and carries the truck and the
        // weight of 30 entered by dispatchATruck.
        Store.Rec order = coll("ys_classign").records.get(0);
        assertEquals(deal.get("deal_id"), order.get("deal_id"));
        assertEquals("苏G54321", order.get("truckno"));
        assertEquals("30", order.get("weight"));
        // the record the deal was made from is dispatched
        assertEquals("1", coll("bulk_transport").find("1101").get("mark_plan"));
    }

    /** 派车 on the untraded record makes its deal; the dispatch made on the claim screen marks the record. */
    @Test
    public void dispatchFromTheRecordMarksItDispatched() {
        AppTestSupport.startLoggedIn("CARRIER5", "123456");
        BulkTransportTaskDetailActivity detail = openBulkDetail(openBulkList(), 0);
        // Clears intents started while opening, so the idle below waits for the one the 派车 button
        // starts and not an older one.
        shadowOf(detail).clearNextStartedActivities();
        ((FragmentBulktransportTaskDetailBindingImpl) detail.binding).buttons[0].performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The claim screen is started only after the deal has been made asynchronously, so the
        // test idles until an intent appears.
        AppTestSupport.idleUntil("claim", () -> shadowOf(detail).peekNextStartedActivity() != null);
        dispatchATruck(openClaim(shadowOf(detail).getNextStartedActivity(), "CHK1101", "150.0吨"));
        assertEquals("1", coll("bulk_transport").find("1101").get("mark_plan"));
        // A freshly opened list reads the record's new state, traded and dispatched, from the
        // server.
        assertEquals("已交易,已派车,未完工", ((TextView) row(openBulkList().recyclerView, 0).itemView
                .findViewById(R.id.bulktransport_task_statename)).getText().toString());
    }

    /**
     * CARRIER5: 散货任务's 确定 on the untraded record makes its deal; 合同管理 → + opens the deal picker, whose
     * rows show each deal's time and payer: the seed's five (JY11020 among them) and the one just made;
     * picking the row of each opens the contract form with that payer.
     */
    @Test
    public void theDealPickerShowsTheTimeOfSeededAndMadeDeals() {
        AppTestSupport.startLoggedIn("CARRIER5", "123456");
        // Taps the fulfil button the way a user touch would; the dialog appearing shows the deal
        // has been made.
        AppTestSupport.fingerOn(openBulkDetail(openBulkList(), 0).findViewById(R.id.bulk_btn_trade_fulfil));
        AppTestSupport.idleUntil("deal made", () -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        // The new deal's number, kept so its row can be found in the picker later.
        String made = coll("deal").records.get(0).get("deal_no");

        MyContractActivity contracts = Robolectric.buildActivity(MyContractActivity.class,
                AppTestSupport.openFromHub("CARRIER5", 12)).setup().get();
        // as SplashActivity.navigateByRole does for a type-5 user
        FilterState.reset().setEnabled(true).setKeyword("DRIVER");
        AppTestSupport.fingerOn(contracts.findViewById(R.id.activity_my_contract_floatingActionButton));
        LaunchContractActivity launch = Robolectric.buildActivity(LaunchContractActivity.class,
                shadowOf(contracts).getNextStartedActivity()).setup().get();
        Spinner deals = launch.findViewById(R.id.sp_journal);
        // Six deals: the five existing ones plus the one just made. The count is polled because
        // the spinner's data loads from the server.
        AppTestSupport.idleUntil("deals", () -> deals.getAdapter().getCount() == 6);
        AppTestSupport.fingerOn(deals);
        // Tapping the spinner opens its popup, and the popup's ListView is taken from the latest
        // popup window.
        ListView rows = (ListView) shadowOf(AppTestSupport.app()).getLatestPopupWindow().getContentView();
        java.util.Map<String, View> shown = new java.util.HashMap<>();
        // Builds each row's view through the adapter and keys it by deal number, so the checks
        // below don't depend on the order the deals arrive in.
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            shown.put(((DealInfo) deals.getItemAtPosition(i)).getDealNo(), rows.getAdapter().getView(i, null, rows));
        }
        // An existing deal shows its stored time unchanged; the deal made today shows a time
        // starting with today's date.
        assertEquals("2024-05-01 09:30:00", ContractEvaluateTest.text(shown.get("JY11020"), R.id.list_item_my_trade_createtime_textView));
        assertTrue(ContractEvaluateTest.text(shown.get(made), R.id.list_item_my_trade_createtime_textView).startsWith(java.time.LocalDate.now().toString()));
        // each names its payer (the bulk record's company), and so does the contract form that picking its row opens, with its carrier
        // (not by a finger on the row: Robolectric's AbsSpinner.setSelection reports the pick with no row view)
        for (String deal : new String[]{"JY11020", made}) {
            // Each deal's row shows the payer code C0003.
            assertEquals("C0003", ContractEvaluateTest.text(shown.get(deal), R.id.list_item_my_trade_fyer_textview));
            // The fragment list before the pick is kept, so the wait can tell when the pick has
            // swapped in the form fragment.
            List<Fragment> before = launch.getSupportFragmentManager().getFragments();
            ContractEvaluateTest.pick(deals, deal);
            AppTestSupport.idleUntil(deal + " form", () -> !before.equals(launch.getSupportFragmentManager().getFragments()));
            // Once the pick has replaced the fragments, the form is the first fragment; its two
            // parties must read the same for both deals.
            View form = launch.getSupportFragmentManager().getFragments().get(0).getView();
            assertEquals("连云港港口集团", ContractEvaluateTest.text(form, R.id.tv_first_party));
            assertEquals("连云港顺达物流有限公司", ContractEvaluateTest.text(form, R.id.tv_second_party));
        }
    }

    /** A truck dispatched on the claim screen, which lists it. */
    static void dispatchATruck(DispatcherDispatchClaimActivity dispatch) {
        // Fills every input that the claim screen's dispatch reads; the weight of 30 stays within
        // the 150 t the claim shows.
        dispatch.views.vehicleNumberInput.setText("苏G54321");
        dispatch.views.driverInput.setText("李四");
        dispatch.views.driverPhoneInput.setText("13900000001");
        dispatch.views.driverIdInput.setText("320703198801011235");
        dispatch.views.startAddressText.setText("江苏省-连云港市-连云区");
        dispatch.views.arrivalTimeText.setText("2026-12-20 10:00:00");
        dispatch.views.directionSpinner.setSelection(1);
        dispatch.views.consigneeInput.setText("江苏钢铁贸易有限公司");
        dispatch.views.consigneePhoneInput.setText("13900000002");
        dispatch.views.weightInput.setText("30");
        // Lets the spinner selection and text changes settle before the menu item acts on them.
        shadowOf(Looper.getMainLooper()).idle();
        // The dispatch is triggered through the options menu item, not through a button.
        shadowOf(dispatch).clickMenuItem(R.id.item_dispatch);
        RecyclerView rows = dispatch.findViewById(R.id.activity_dispatch_dispatcher_claim_recyclerView);
        // Exactly one listed row, the truck just dispatched, shows the dispatch was accepted.
        AppTestSupport.idleUntil("dispatched", () -> rows.getAdapter().getItemCount() == 1);
    }

    /** The claim screen opened by the intent, its deal (check code) and entrust weight shown. */
    static DispatcherDispatchClaimActivity openClaim(Intent intent, String checkCode, String allWeight) {
        // Takes the answer count of the dispatch-list request before the screen opens, so the wait
        // below can tell a new answer from earlier ones.
        int[] listed = AppTestSupport.answered("driver/ys/getYsClassignInfoByTrucknoOrDealId");
        DispatcherDispatchClaimActivity claim = Robolectric.buildActivity(DispatcherDispatchClaimActivity.class, intent)
                .setup().get();
        // Both the check code and the entrust weight must match, which shows the deal has been
        // loaded into the screen.
        AppTestSupport.idleUntil("deal", () -> checkCode.equals(claim.views.checkCodeText.getText().toString())
                && allWeight.equals(claim.views.allWeightText.getText().toString()));
        // its dispatch list (asked for once the deal is in) taken in: a later answer would replace a truck dispatched here
        AppTestSupport.idleUntilAnswered(listed, 1, "driver/ys/getYsClassignInfoByTrucknoOrDealId");
        return claim;
    }

    /** 散货任务 as the hub opens it: the company's seed bulk records (CHK1101 untraded, CHK1102 traded). */
    static BulkTransportTaskActivity openBulkList() {
        // Created, started and resumed but not made visible; the list loads the company's records
        // asynchronously.
        BulkTransportTaskActivity list = Robolectric.buildActivity(BulkTransportTaskActivity.class,
                new Intent(AppTestSupport.app(), BulkTransportTaskActivity.class)).create().start().resume().get();
        AppTestSupport.idleUntil("bulk tasks", () -> list.adapter.getData().size() == 2);
        return list;
    }

    /** The detail that a tap on the row opens, once both of its loads (by onCreate and by onResume) have landed. */
    public static BulkTransportTaskDetailActivity openBulkDetail(BulkTransportTaskActivity list, int position) {
        // The row click starts the detail; its intent is read from the list's shadow below.
        row(list.recyclerView, position).itemView.performClick();
        String[] loads = {"bulk/selectBulkTransportDetailById", "bulk/getBulkHpAndJyDetailInfo"};
        // Takes the answer counts of both load requests before the detail is built, so the wait
        // below counts only answers that arrive after this point.
        int[] before = AppTestSupport.answered(loads);
        BulkTransportTaskDetailActivity detail = Robolectric.buildActivity(BulkTransportTaskDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).create().start().resume().visible().get();
        AppTestSupport.idleUntilAnswered(before, 2, loads);
        // Then waits until the binding holds both the task and its cargo item, which the callers
        // read.
        AppTestSupport.idleUntil("detail", () -> detail.binding.getTaskInfo() != null && detail.binding.mCargoItem != null);
        // A last idle runs any posted UI updates, such as button visibility, before the caller
        // inspects the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return detail;
    }

    /**
     * The detail's trade actions (TradeDisplayHelper) on the traded, dispatched record: 完结, then
     * 回退 on the completed record, then 派车 opens the claim of its trade.
     */
    @Test
    public void tradedBulkRecordIsCompletedReopenedAndClaimedByItsButtons() {
        AppTestSupport.startLoggedIn("CARRIER5", "123456");
        // Position 1 is the traded and dispatched record, CHK1102.
        BulkTransportTaskDetailActivity detail = openBulkDetail(openBulkList(), 1);
        FragmentBulktransportTaskDetailBindingImpl binding = (FragmentBulktransportTaskDetailBindingImpl) detail.binding;
        // The binding's buttons array holds claim, complete and reopen at indexes 0, 1 and 2.
        View claim = binding.buttons[0];
        View complete = binding.buttons[1];
        View reopen = binding.buttons[2];
        // On a traded record that is not completed, completion is offered and reopening is not.
        assertEquals(View.VISIBLE, complete.getVisibility());
        assertEquals(View.GONE, reopen.getVisibility());

        // 完结 shows its toast and sets markComplete to 1 on the bound task; the store's
        // mark_compelete field must follow.
        complete.performClick();
        AppTestSupport.idleUntil("completed", () -> "已完结".equals(ShadowToast.getTextOfLatestToast())
                && "1".equals(detail.binding.getTaskInfo().getMarkComplete()));
        // Idles so the button visibilities update from the new state.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", coll("bulk_transport").find("1102").get("mark_compelete"));
        // Once the record is completed, both completion and the claim are hidden.
        assertEquals(View.GONE, complete.getVisibility());
        assertEquals(View.GONE, claim.getVisibility());

        // 回退 sets markComplete back to 0 on screen and in the store, and hides reopen again.
        reopen.performClick();
        AppTestSupport.idleUntil("reopened", () -> "已回退".equals(ShadowToast.getTextOfLatestToast())
                && "0".equals(detail.binding.getTaskInfo().getMarkComplete()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0", coll("bulk_transport").find("1102").get("mark_compelete"));
        assertEquals(View.GONE, reopen.getVisibility());

        // With the record reopened, 派车 starts the claim screen with the trade id and the bulk task
        // id as extras.
        claim.performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(DispatcherDispatchClaimActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("CHK1102", next.getStringExtra("tradeid_tag"));
        assertEquals("1102", next.getStringExtra("bulktaskid"));
        // its seed deal is found there
        assertEquals("61102", openClaim(next, "CHK1102", "200.0吨").views.waybillNoText.getText().toString());
    }

    /** The task detail opened without its task: the spinner goes again on a second resume, not only the first. */
    @Test
    public void taskDetailWithoutATaskHidesItsSpinnerOnEveryResume() {
        // Opened with a bare intent that carries no task.
        ActivityController<MyTaskDetailinfoActivity> detail = Robolectric.buildActivity(MyTaskDetailinfoActivity.class,
                new Intent(AppTestSupport.app(), MyTaskDetailinfoActivity.class)).setup();
        assertFalse(detail.get().progressDialog.isShowing());
        // A pause and a second resume run the resume path again, and the dialog must still be
        // hidden afterwards.
        detail.pause().resume();
        assertFalse(detail.get().progressDialog.isShowing());
    }

    @Test
    public void taskDetailShowsTheTappedTaskAndItsButtonCloses() {
        AppTestSupport.startLoggedIn("苏G60011", "123456");
        // The history list reads the truck from the global settings, so it is set after login.
        Global.getSettings().truckNo = "苏G60011";
        DriverHistoryTaskListActivity list = Robolectric.buildActivity(DriverHistoryTaskListActivity.class,
                new Intent(AppTestSupport.app(), DriverHistoryTaskListActivity.class)).create().start().resume().get();
        // Two tasks for the truck; the confirmed one is at position 1.
        AppTestSupport.idleUntil("tasks", () -> list.taskAdapter.getData().size() == 2);
        // the confirmed seed task T6012 shows 详情
        row(list.recyclerView, 1).itemView.findViewById(R.id.list_item_drayage_transporttask_info_detail_but).performClick();
        // The detail button starts MyTaskDetailinfoActivity, and that intent is then used to build
        // it.
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(MyTaskDetailinfoActivity.class.getName(), open.getComponent().getClassName());

        MyTaskDetailinfoActivity detail = Robolectric.buildActivity(MyTaskDetailinfoActivity.class, open)
                .create().start().resume().get();
        ActivityDrayageDrivertaskInfoDetailBindingImpl binding = (ActivityDrayageDrivertaskInfoDetailBindingImpl) detail.binding;
        // Executing pending bindings pushes the task into the generated views before their text is
        // read.
        binding.executePendingBindings();
        // The generated binding names these views by index: start and end place, container count,
        // box state and task state.
        assertEquals("徐圩码头", binding.mboundView5.getText().toString());
        assertEquals("东联码头", binding.mboundView6.getText().toString());
        assertEquals("1个", binding.mboundView13.getText().toString());
        assertEquals("空箱", binding.mboundView10.getText().toString());
        assertEquals("等待运输中", binding.mboundView14.getText().toString());
        // The view at mboundView22 is the close button; clicking it finishes the activity.
        binding.mboundView22.performClick();
        assertTrue(detail.isFinishing());
    }

    /** The seed truck online with a task under way (T6012): clock-out is refused and nothing is revoked. */
    @Test
    public void driverWithATaskUnderWayIsRefusedClockOut() {
        AppTestSupport.startLoggedIn("苏G60011", "123456");
        Global.getSettings().truckNo = "苏G60011";
        // online as 打卡上线 leaves it (its button opens from 03:30 only): the clock-in request itself
        ApiRequest online = new TruckStateRequest();
        // An empty callback ignores the answer; the wait below checks the pool record in the store
        // instead.
        online.setCallback(new DataCallback<String>() { });
        online.execute(new String[]{"2", "0"});
        // The truck's truckstate must read 2 in the pool before the clock-in screen opens.
        AppTestSupport.idleUntil("online", () -> "2".equals(coll("drayage_truckpool").records.get(0).get("truckstate")));

        DuanDaoClockIn activity = Robolectric.buildActivity(DuanDaoClockIn.class,
                new Intent(AppTestSupport.app(), DuanDaoClockIn.class)).create().start().resume().get();
        // Waits until the screen shows the truck as online and normal.
        AppTestSupport.idleUntil("online state", () -> "已上线".equals(activity.driverNowState.getText().toString())
                && "正常".equals(activity.driverStateText.getText().toString()));
        // The truck is already online, so clock-in stays disabled.
        assertFalse(activity.clockInButton.isEnabled());

        // Clock-out is refused with a toast, because the truck has a task under way.
        activity.clockOutButton.performClick();
        AppTestSupport.idleUntil("refused", () -> "您有未完成任务，请完成任务后下线，特殊情况请先联系客服12345678！"
                .equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the truck keeps truckstate 2 and task T6011 keeps taskstate 2, so
        // nothing was revoked.
        assertEquals("2", coll("drayage_truckpool").records.get(0).get("truckstate"));
        assertEquals("2", coll("drayage_transporttask").find("T6011").get("taskstate"));
        assertFalse(activity.clockInButton.isEnabled());
    }

    @Test
    public void carrierTaskFragmentListsTheCompanysTasksAndSearchesByWaybill() {
        AppTestSupport.startLoggedIn("CARRIER5", "123456");
        // A plain AppCompatActivity hosts the fragment; commitNow adds it synchronously, so its
        // views exist before the test reads them.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CarriertaskFragment fragment = new CarriertaskFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // taskAdapter is null until the fragment creates it, so the null check comes before the
        // count.
        AppTestSupport.idleUntil("carrier tasks", () -> fragment.taskAdapter != null && fragment.taskAdapter.getData().size() == 1);
        assertEquals("WT6011", fragment.taskAdapter.getData().get(0).getWtno());

        // The fragment uses the same show label, search head and waybill search as the activity
        // version of this screen.
        assertEquals(fragment.getString(R.string.show), fragment.stopText.getText().toString());
        AppTestSupport.tapWord(fragment.stopText);
        assertTrue(fragment.headLayout.isShown());
        ((TextView) fragment.getView().findViewById(R.id.activity_carriertask_wtno_edit)).setText("9999");
        // Here the search button is clicked directly instead of being scrolled to and touched.
        fragment.getView().findViewById(R.id.activity_carriertask_search_but).performClick();
        // Waiting for refreshing to end keeps the list shown before the search from passing the
        // check.
        AppTestSupport.idleUntil("searched task", () -> !fragment.refreshLayout.isRefreshing()
                && fragment.taskAdapter.getData().isEmpty());
        // the waybill alone (both places on their first entry, which names none) finds it
        ((TextView) fragment.getView().findViewById(R.id.activity_carriertask_wtno_edit)).setText("WT6011");
        fragment.getView().findViewById(R.id.activity_carriertask_search_but).performClick();
        AppTestSupport.idleUntil("task found", () -> !fragment.refreshLayout.isRefreshing()
                && fragment.taskAdapter.getData().size() == 1);
        // No search starts another activity; the results stay in the fragment.
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
