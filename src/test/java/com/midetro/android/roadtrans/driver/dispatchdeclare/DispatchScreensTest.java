package com.midetro.android.roadtrans.driver.dispatchdeclare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.SystemClock;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.ActionMenuView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.declare.ArrivalDeclareEditActivity;
import com.midetro.android.roadtrans.driver.activity.trade.TradeClaimActivity;
import com.midetro.android.roadtrans.driver.fragment.trade.ClaimHpInfoFragment;
import com.midetro.android.roadtrans.driver.activity.declare.CreateTaskDeclareActivity;
import com.midetro.android.roadtrans.driver.activity.declare.DeclareDetailActivity;
import com.midetro.android.roadtrans.driver.activity.declare.TaskDeclareEditActivity;
import com.midetro.android.roadtrans.driver.activity.declare.TaskDeclareListActivity;
import com.midetro.android.roadtrans.driver.activity.dispatch.DispatchDetailActivity;
import com.midetro.android.roadtrans.driver.activity.dispatch.DispatchSignActivity;
import com.midetro.android.roadtrans.driver.activity.dispatch.DispatcherDispatchActivity;
import com.midetro.android.roadtrans.driver.activity.dispatch.DispatcherDispatchClaimActivity;
import com.midetro.android.roadtrans.driver.activity.dispatch.DriverDispatchActivity;
import com.midetro.android.roadtrans.driver.activity.dispatch.DriverDispatchClaimActivity;
import com.midetro.android.roadtrans.driver.activity.dispatch.UploadReceiptCertificateActivity;
import com.midetro.android.roadtrans.driver.activity.drayage.BulkTransportTaskActivity;
import com.midetro.android.roadtrans.driver.activity.drayage.BulkTransportTaskDetailActivity;
import com.midetro.android.roadtrans.driver.databinding.ActivityDeclareDetailBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.ActivityDispatchDetailBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.FragmentBulktransportTaskDetailBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.ListItemDispatchCacheBindingImpl;
import com.midetro.android.roadtrans.driver.holder.declare.DeclareTaskEditViewHolder;
import com.midetro.android.roadtrans.driver.holder.dispatch.DispatchCacheViewHolder;
import com.midetro.android.roadtrans.driver.drayageservices.DrayageScreensTest;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import app.ui.dialog.CommonDialog;
import server.Store;

/**
 * The dispatch screens: the driver dispatches a claimed trade (DriverDispatchClaimActivity, from the
 * trade claim with "tradeid_tag"), the dispatcher one of its company's trades (DispatcherDispatchActivity,
 * no starter in the tree: opened with "tradeid_tag" as its extras name it), and the driver uploads the receipt with the driver's signature
 * (UploadReceiptCertificateActivity, from the dispatch detail with "id_tag").
 */
@RunWith(RobolectricTestRunner.class)
public class DispatchScreensTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @After
    public void logout() {
        AppTestSupport.logout();
    }

    /**
     * From the hub's trade claim (TradeClaimActivity): a container pallet's check code (the seed's
     * CK8101, not traded) shows ClaimHpInfoFragment, the deal is made and OK opens
     * DriverDispatchClaimActivity, whose dispatch lands in the store and as a row
     * (DispatchActionHandler's texts).
     */
    @Test
    public void driverDispatchesAClaimedContainerTrade() {
        // the driver fields are filled from DRIVER4's seed truck (driver/ys/getUserTruckList)
        AppTestSupport.startLoggedIn("DRIVER4", "123456");

        TradeClaimActivity claim = claimDeal("CK8101");
        int[] listed = AppTestSupport.answered("driver/ys/getYsClassignInfoByTrucknoOrDealId");
        DriverDispatchClaimActivity activity = Robolectric.buildActivity(DriverDispatchClaimActivity.class,
                shadowOf(claim).getNextStartedActivity()).setup().get();
        AppTestSupport.idleUntil("trade", () -> "CK8101".equals(activity.vh.chkCodeText.getText().toString()));
        AppTestSupport.idleUntil("driver", () -> "张伟".equals(activity.vh.driverNameText.getText().toString()));
        // its dispatch list taken in: a later answer would replace the row the dispatch adds
        AppTestSupport.idleUntilAnswered(listed, 1, "driver/ys/getYsClassignInfoByTrucknoOrDealId");
        assertFalse(activity.vh.weightText.isShown()); // a container trade has no bulk weight
        assertNotNull(activity.vh.truckNumberListButton.getDrawable()); // the history button shows and takes a tap
        assertTrue(activity.vh.truckNumberListButton.performClick());
        activity.vh.truckNumber.setText("苏G23456");
        activity.vh.direction.setSelection(1);
        activity.vh.moveTime.setText("2026-12-20 10:00:00");
        shadowOf(android.os.Looper.getMainLooper()).idle();

        fingerOnMenu(activity, "派车");
        AppTestSupport.idleUntil("dispatch", () -> "派车成功！".equals(ShadowToast.getTextOfLatestToast()));
        Store.Rec order = AppTestSupport.server().store.coll("ys_classign").records.get(0);
        assertEquals("苏G23456", order.get("truckno"));
        assertEquals("CK8101", order.get("pallent_chkcode"));
        assertEquals("DRIVER4", order.owner);
        RecyclerView rows = activity.findViewById(R.id.activity_dispatch_driver_claim_recyclerView);
        DeclareListTest.layout(rows);
        ListItemDispatchCacheBindingImpl row = (ListItemDispatchCacheBindingImpl)
                ((DispatchCacheViewHolder) rows.findViewHolderForAdapterPosition(0)).binding;
        row.executePendingBindings();
        assertEquals("待派车", row.classignStatusText.getText().toString());
        assertEquals("未申报", row.declareText.getText().toString());
    }

    /** A login without trucks (driver/ys/getUserTruckList answers none): both driver screens open, the driver left blank. */
    @Test
    public void driverScreensOfALoginWithoutTrucksLeaveTheDriverBlank() {
        AppTestSupport.startLoggedIn("SHIPPER6", "123456");
        int[] before = AppTestSupport.answered("driver/ys/getUserTruckList");
        DriverDispatchClaimActivity claim = Robolectric.buildActivity(DriverDispatchClaimActivity.class,
                new Intent(AppTestSupport.app(), DriverDispatchClaimActivity.class).putExtra("tradeid_tag", "8102")).setup().get();
        DriverDispatchActivity dispatch = Robolectric.buildActivity(DriverDispatchActivity.class,
                new Intent(AppTestSupport.app(), DriverDispatchActivity.class)).setup().get();
        AppTestSupport.idleUntilAnswered(before, 2, "driver/ys/getUserTruckList");
        assertEquals("", claim.vh.driverNameText.getText().toString());
        assertEquals("", dispatch.views.driverEditText.getText().toString());
    }

    /**
     * The carrier's claim of the seed's bulk pallet CK8002: its deal names no entrust, so
     * DispatcherDispatchClaimActivity hides the weight panel (no data) instead of a toast.
     */
    @Test
    public void dispatcherClaimOfAPalletWithoutEntrustHidesTheWeightPanel() {
        AppTestSupport.startLoggedIn("CARRIER5", "123456");
        TradeClaimActivity claim = claimDeal("CK8002");
        DispatcherDispatchClaimActivity activity = Robolectric.buildActivity(DispatcherDispatchClaimActivity.class,
                shadowOf(claim).getNextStartedActivity()).setup().get();
        AppTestSupport.idleUntil("weight panel hidden", () -> "CK8002".equals(activity.views.checkCodeText.getText().toString())
                && activity.views.dunLayout.getVisibility() == android.view.View.GONE);
    }

    /** The hub's trade claim of a pallet by its check code: the deal is made and OK closes the claim. */
    static TradeClaimActivity claimDeal(String chkCode) {
        TradeClaimActivity claim = Robolectric.buildActivity(TradeClaimActivity.class).setup().get();
        ((EditText) claim.findViewById(R.id.trade_claim_chkcode_editText)).setText(chkCode);
        claim.findViewById(R.id.trade_claim_query_button).performClick();
        AppTestSupport.idleUntil("pallet", () -> claim.getSupportFragmentManager()
                .findFragmentById(R.id.trade_claim_container) instanceof ClaimHpInfoFragment);
        ((ClaimHpInfoFragment) claim.getSupportFragmentManager().findFragmentById(R.id.trade_claim_container))
                .fulfilButton.performClick();
        AppTestSupport.idleUntil("deal made", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.idleUntil("claim closed", claim::isFinishing);
        return claim;
    }

    /** The seed's container deal JY8102 of C0001, on the company's own truck 苏G54321 (its history trucks). */
    @Test
    public void dispatcherDispatchesOneOfItsContainerTrades() {
        AppTestSupport.startLoggedIn("CARRIER5", "123456");

        Intent intent = new Intent(AppTestSupport.app(), DispatcherDispatchActivity.class);
        intent.putExtra("tradeid_tag", 8102);
        DispatcherDispatchActivity activity = Robolectric.buildActivity(DispatcherDispatchActivity.class, intent)
                .setup().get();
        AppTestSupport.idleUntil("trade", () -> "CK8102".equals(activity.views.chkcodeTextView.getText().toString())
                && !activity.vehicleList.isEmpty());
        assertFalse(activity.views.weightInput.isShown());
        // the single-truck form, without the batch list (batchMode starts false), until 批量派车 is tapped
        assertFalse(activity.views.vehicleListView.isShown());
        assertEquals("批量派车", activity.views.batchDispatchTextView.getText().toString());
        activity.views.batchDispatchTextView.performClick();
        assertTrue(activity.views.vehicleListView.isShown());
        activity.views.batchDispatchTextView.performClick();
        activity.views.vehicleNumberInput.setText("苏G54321");
        activity.views.driverNameInput.setText("李四");
        activity.views.driverLinkInput.setText("13900000001");
        activity.views.driverIdInput.setText("320703198505051232");
        activity.views.startAddressView.setText("江苏省-连云港市-连云区");
        activity.views.arrivalTimeView.setText("2026-12-20 10:00:00");
        activity.views.directionSpinner.setSelection(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        fingerOnMenu(activity, "派车");
        AppTestSupport.idleUntil("dispatch", () -> "派车成功！".equals(ShadowToast.getTextOfLatestToast()));
        Store.Rec order = AppTestSupport.server().store.coll("ys_classign").records.get(0);
        assertEquals("苏G54321", order.get("truckno"));
        assertEquals("8102", order.get("deal_id"));
        assertEquals("CARRIER5", order.owner);
    }

    /** The drayage seed's traded bulk record 1102 (CHK1102) and its deal JY11020. */
    @Test
    public void dispatcherDispatchesAClaimedBulkTask() {
        AppTestSupport.startLoggedIn("CARRIER5", "123456");

        // as TradeDisplayHelper starts it for a carrier (user type 5)
        Intent intent = new Intent(AppTestSupport.app(), DispatcherDispatchClaimActivity.class);
        intent.putExtra("tradeid_tag", "CHK1102");
        intent.putExtra("bulktaskid", "1102");
        DispatcherDispatchClaimActivity activity = Robolectric.buildActivity(DispatcherDispatchClaimActivity.class, intent)
                .setup().get();
        AppTestSupport.idleUntil("trade", () -> "CHK1102".equals(activity.views.checkCodeText.getText().toString())
                && !activity.truckList.isEmpty());
        // the batch list shows only once 批量派车 is tapped, and goes with its cancel
        assertFalse(activity.views.vehicleListText.isShown());
        assertEquals("批量派车", activity.views.batchDispatchText.getText().toString());
        AppTestSupport.scrollAndFingerOn(activity.views.batchDispatchText);
        assertTrue(activity.views.vehicleListText.isShown());
        AppTestSupport.fingerOn(activity.views.batchDispatchText);
        assertFalse(activity.views.vehicleListText.isShown());
        activity.views.vehicleNumberInput.setText("苏G54321");
        activity.views.driverInput.setText("李四");
        activity.views.driverPhoneInput.setText("13900000001");
        activity.views.driverIdInput.setText("320703198505051232");
        activity.views.startAddressText.setText("江苏省-连云港市-连云区");
        activity.views.arrivalTimeText.setText("2026-12-20 10:00:00");
        activity.views.directionSpinner.setSelection(1);
        activity.views.consigneeInput.setText("江苏煤炭运销有限公司");
        activity.views.consigneePhoneInput.setText("13900000014");
        activity.views.weightInput.setText("25");
        shadowOf(android.os.Looper.getMainLooper()).idle();

        fingerOnMenu(activity, "派车");
        // a bulk dispatch offers its declaration (a snackbar) instead of the container's toast
        Store.Collection orders = AppTestSupport.server().store.coll("ys_classign");
        AppTestSupport.idleUntil("dispatch", () -> "1102".equals(orders.records.get(0).get("bulktaskid")));
        Store.Rec order = orders.records.get(0);
        assertEquals("苏G54321", order.get("truckno"));
        assertEquals("李四", order.get("driver"));
    }

    /**
     * 余额 on the dispatcher's claim screen that 派车 opens from each bulk record of 散货任务 (MainFragment's
     * menu): the seed's entrust 61102 (200 t, 25 t dispatched) and 61101 (150 t, none dispatched, its deal
     * made by the 派车).
     */
    @Test
    public void dispatcherClaimShowsEachEntrustsBalance() throws java.io.IOException {
        AppTestSupport.server().reset(); // the seed's entrusts, before this class's bulk dispatch takes from 61102
        AppTestSupport.startLoggedIn("CARRIER5", "123456");
        assertEquals("175.0吨", bulkClaim(1).views.balanceWeightText.getText().toString());
        assertEquals("150.0吨", bulkClaim(0).views.balanceWeightText.getText().toString());
    }

    /** The bulk record's detail, its 派车 (OK on the deal it makes for an untraded record) and the claim screen loaded. */
    static DispatcherDispatchClaimActivity bulkClaim(int position) {
        BulkTransportTaskActivity list = Robolectric.buildActivity(BulkTransportTaskActivity.class,
                new Intent(AppTestSupport.app(), BulkTransportTaskActivity.class)).create().start().resume().get();
        AppTestSupport.idleUntil("bulk tasks", () -> list.adapter.getData().size() == 2);
        BulkTransportTaskDetailActivity detail = DrayageScreensTest.openBulkDetail(list, position);
        ((FragmentBulktransportTaskDetailBindingImpl) detail.binding).buttons[0].performClick();
        if (shadowOf(detail).peekNextStartedActivity() == null) {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppTestSupport.idleUntil("claim", () -> shadowOf(detail).peekNextStartedActivity() != null);
        }
        DispatcherDispatchClaimActivity claim = Robolectric.buildActivity(DispatcherDispatchClaimActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        AppTestSupport.idleUntil("weight panel", () -> claim.views.allWeightText.getText().toString().endsWith("吨"));
        return claim;
    }

    /** The seed's order 8084 of DRIVER4 (JY8102 on 苏G12345). */
    @Test
    public void dispatchDetailShowsTheOrderAndOpensTheReceiptUpload() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");

        Intent intent = new Intent(AppTestSupport.app(), DispatchDetailActivity.class);
        intent.putExtra("task_id_tag", 8084);
        DispatchDetailActivity detail = Robolectric.buildActivity(DispatchDetailActivity.class, intent).setup().get();
        AppTestSupport.idleUntil("detail", () -> detail.binding.getDispatchDetail() != null);
        detail.binding.executePendingBindings();
        assertEquals("苏G12345", ((ActivityDispatchDetailBindingImpl) detail.binding).valueTexts[2].getText().toString());

        detail.findViewById(R.id.activity_dispatch_detail_upload_button).performClick();
        Intent upload = shadowOf(detail).getNextStartedActivity();
        assertEquals(UploadReceiptCertificateActivity.class.getName(), upload.getComponent().getClassName());
        assertEquals(8084, upload.getIntExtra("id_tag", -1));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void receiptIsUploadedWithTheDriversSignature() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        shadowOf(AppTestSupport.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Intent intent = new Intent(AppTestSupport.app(), UploadReceiptCertificateActivity.class);
        intent.putExtra("id_tag", 8084);
        UploadReceiptCertificateActivity upload = Robolectric.buildActivity(UploadReceiptCertificateActivity.class, intent)
                .setup().get();

        ImageView driverSign = upload.findViewById(R.id.iv_driver_sign);
        Object unsigned = driverSign.getDrawable(); // the slot's placeholder
        driverSign.performClick();
        Intent signIntent = shadowOf(upload).getNextStartedActivityForResult().intent;
        assertEquals(8084, signIntent.getIntExtra("id_tag", -1));

        DispatchSignActivity sign = Robolectric.buildActivity(DispatchSignActivity.class, signIntent).setup().get();
        long now = SystemClock.uptimeMillis();
        sign.signPad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        sign.signPad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 40, 30, 0));
        sign.saveSign();
        assertTrue(sign.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(sign).getResultCode());
        Intent signed = shadowOf(sign).getResultIntent();

        shadowOf(upload).receiveResult(signIntent, Activity.RESULT_OK, signed);
        assertNotSame(unsigned, driverSign.getDrawable());
        assertNotNull(((BitmapDrawable) driverSign.getDrawable()).getBitmap());
        upload.findViewById(R.id.btn_submit).performClick();
        assertEquals("签收凭证上传成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(upload.isFinishing());
    }

    /** DriverDispatchActivity of the login, its driver filled from the login's truck, on a pallet's check code. */
    private static DriverDispatchActivity driverDispatch(String login, String driver, String chkcode) {
        AppTestSupport.startLoggedIn(login, "123456");
        // nothing in the tree starts it: opened by explicit Intent
        DriverDispatchActivity activity = Robolectric.buildActivity(DriverDispatchActivity.class,
                new Intent(AppTestSupport.app(), DriverDispatchActivity.class)).setup().get();
        AppTestSupport.idleUntil("driver", () -> driver.equals(activity.views.driverEditText.getText().toString()));
        activity.views.checkCodeEditText.setText(chkcode);
        AppTestSupport.idleUntil("pallet", () -> chkcode.equals(activity.views.checkCodeTextView.getText().toString()));
        return activity;
    }

    /** A finger on the title bar's overflow, then on the word in its menu (the row takes its click once its press has shown). */
    static void fingerOnMenu(Activity activity, String word) {
        ViewGroup bar = activity.findViewById(R.id.toolbar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ActionMenuView) {
                ActionMenuView items = (ActionMenuView) bar.getChildAt(i);
                AppTestSupport.fingerOn(items.getChildAt(items.getChildCount() - 1));
            }
        }
        ArrayList<View> found = new ArrayList<>();
        shadowOf(AppTestSupport.app()).getLatestPopupWindow().getContentView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        AppTestSupport.fingerOn(found.get(0));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration()));
    }

    /** The seed's container deal JY8102 (CK8102). */
    @Test
    public void driverDispatchesByPalletCheckCode() {
        DriverDispatchActivity activity = driverDispatch("DRIVER4", "张伟", "CK8102");
        assertEquals("江苏省-徐州市-鼓楼区", activity.views.startAddressTextView.getText().toString());
        assertFalse(activity.views.weightEditText.isShown());
        activity.views.vehicleNumberTextView.setText("苏G23456");
        // a direction picked, then taken back to the list's first entry, is no direction
        activity.views.directionSpinner.setSelection(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        activity.views.directionSpinner.setSelection(0);
        // the arrival time, at the form's end, scrolled to and picked by a finger
        TextView arrival = activity.views.arrivalTimeTextView;
        AppTestSupport.scrollAndFingerOn(arrival);
        AppTestSupport.fingerOn(ShadowDialog.getLatestDialog().findViewById(R.id.lib_datetime_ok));
        assertFalse(arrival.getText().toString().isEmpty());
        fingerOnMenu(activity, "派车");
        assertEquals("请选择离连去向", ShadowToast.getTextOfLatestToast());

        activity.views.directionSpinner.setSelection(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        fingerOnMenu(activity, "派车");
        AppTestSupport.idleUntil("dispatch", () -> "派车成功！".equals(ShadowToast.getTextOfLatestToast()));
        Store.Rec order = AppTestSupport.server().store.coll("ys_classign").records.get(0);
        assertEquals("苏G23456", order.get("truckno"));
        assertEquals("8102", order.get("deal_id"));
        assertEquals("张伟", order.get("driver"));
    }

    /**
     * The screen lists the pallet's orders of the driver's account, its truck number: 苏G60011's order
     * 8061 of the seed (dispatched, several trips) on JY8102.
     */
    @Test
    public void dispatchRowsOfThePalletShowStatusAndDeclareText() {
        DriverDispatchActivity activity = driverDispatch("苏G60011", "钱进", "CK8102");
        RecyclerView list = activity.findViewById(R.id.activity_dispatch_driver_recyclerView);
        AppTestSupport.idleUntil("rows", () -> list.getAdapter().getItemCount() == 1);
        DeclareListTest.layout(list);
        // DispatchActionHandler turns the row's codes into texts
        ListItemDispatchCacheBindingImpl row = (ListItemDispatchCacheBindingImpl)
                ((DispatchCacheViewHolder) list.findViewHolderForAdapterPosition(0)).binding;
        row.executePendingBindings();
        assertEquals("已派车", row.classignStatusText.getText().toString());
        assertEquals("多趟任务", row.declareText.getText().toString());
        // a container row: its groups show time, truck and cargo; the other type's time and entrust number hide
        assertTrue(row.nonCMsgTimeText.isShown() && row.truckNoText.isShown() && row.stateText.isShown());
        assertFalse(row.cMsgTimeText.isShown() || row.wtNoText.isShown());
    }

    /**
     * Two dispatches declared from the hub (MainFragment's 一卡通: TaskDeclareListActivity, flag "1"):
     * add → CreateTaskDeclareActivity (the seed's 苏G12345, its two undeclared orders on JY8108 and
     * JY8107 beside a declared one; 多票进港 chosen) → ArrivalDeclareEditActivity with them →
     * TaskDeclareEditActivity with one row each, filled and sent (the JGSB_DIALOG notice closes it) →
     * the list shows both beside the two earlier declarations → DeclareDetailActivity.
     */
    @Test
    public void dispatchesAreDeclaredFromTheHub() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        Intent hub = new Intent(AppTestSupport.app(), TaskDeclareListActivity.class);
        hub.putExtra("flag_tag", "1");
        TaskDeclareListActivity list = Robolectric.buildActivity(TaskDeclareListActivity.class, hub).setup().get();
        list.findViewById(R.id.activity_declare_list_floatingActionButton).performClick();
        CreateTaskDeclareActivity create = Robolectric.buildActivity(CreateTaskDeclareActivity.class,
                shadowOf(list).getNextStartedActivity()).create().start().resume().get();
        Spinner trucks = create.findViewById(R.id.activity_declare_create_truck_no_spinner);
        AppTestSupport.idleUntil("trucks", () -> trucks.getAdapter() != null && trucks.getAdapter().getCount() == 2);
        // the rows are data-bound and not drawn: the picks are handed on as the spinner and rows would
        // (苏G12345, after 苏G23456 of the newest order)
        trucks.getOnItemSelectedListener().onItemSelected(trucks, null, 1, 1);
        AppTestSupport.idleUntil("orders", () -> create.adapter.getItemCount() == 3);
        assertEquals("苏G12345", create.truckNumber);
        create.adapter.toggle(0);
        create.adapter.toggle(1);
        // the type chosen on screen: 多票进港 (2), which shows its tips
        Spinner types = create.findViewById(R.id.activity_declare_create_declare_type_spinner);
        types.setSelection(2);
        types.getOnItemSelectedListener().onItemSelected(types, null, 2, 2);
        assertEquals("多票进港", types.getSelectedItem().toString());
        assertEquals(android.view.View.VISIBLE, create.findViewById(R.id.activity_declare_create_tips_textView).getVisibility());
        create.confirmButton.performClick();
        Intent arrivalIntent = shadowOf(create).getNextStartedActivity();
        assertEquals(ArrivalDeclareEditActivity.class.getName(), arrivalIntent.getComponent().getClassName());

        String[] arrivalLoads = {"code/getVehicleAttribute", "ystask/getJgddByZyplace"};
        int[] before = AppTestSupport.answered(arrivalLoads);
        ArrivalDeclareEditActivity arrival = Robolectric.buildActivity(ArrivalDeclareEditActivity.class, arrivalIntent)
                .setup().get();
        AppTestSupport.idleUntilAnswered(before, 1, arrivalLoads);
        assertEquals("苏G12345", arrival.truckNoText.getText().toString());
        assertEquals("39", arrival.dispatchItems.get(0).getZyPlace());
        assertEquals("WT8108", arrival.dispatchItems.get(0).getEntrustNo());
        // a finger on its word shows the axle-type picture
        assertEquals("车型车轴图标", arrival.iconText.getText().toString());
        arrival.iconText.requestRectangleOnScreen(new android.graphics.Rect(0, 0, 1, arrival.iconText.getHeight()), true);
        AppTestSupport.tapWord(arrival.iconText);
        assertTrue(arrival.photoDialog.isShowing());
        arrival.photoDialog.dismiss();
        // the axle type fills the axle count and mass limit
        arrival.axleTypeSpinner.setSelection(2);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("25000", arrival.totalMassLimitEdit.getText().toString());
        arrival.driverEdit.setText("张伟");
        arrival.linkNoEdit.setText("13800000004");
        arrival.idNumberEdit.setText("320703198801011235");
        arrival.roadTransCertificateEdit.setText("320700123456");
        arrival.qualificationCertificateEdit.setText("QC4001");
        ShadowToast.reset();
        arrival.nextStepText.performClick();
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        TaskDeclareEditActivity edit = Robolectric.buildActivity(TaskDeclareEditActivity.class,
                shadowOf(arrival).getNextStartedActivity()).setup().get();
        RecyclerView rows = edit.recyclerView;
        AppTestSupport.idleUntil("declare rows", () -> edit.spinnerAdapters.containsKey("declare")
                && edit.pendingRequests.get() == 0);
        assertEquals("苏G12345", edit.truckNoTextView.getText().toString());
        assertEquals(2, rows.getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            rows.scrollToPosition(i);
            DeclareListTest.layout(rows);
            DeclareTaskEditViewHolder row = (DeclareTaskEditViewHolder) rows.findViewHolderForAdapterPosition(i);
            row.weightEdit.setText("15");
            row.confirmCompanySpinner.setSelection(1);
            row.wherecodeSpinner.setSelection(1);
            row.arrivalTimeText.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.lib_datetime_ok).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        edit.confirmButton.performClick();
        Store.Collection declares = AppTestSupport.server().store.coll("ystask_declare");
        AppTestSupport.idleUntil("declared", () -> ShadowDialog.getLatestDialog() instanceof CommonDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_confirm).performClick();
        assertEquals("运输任务申报成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
        assertEquals(5, declares.records.size());
        assertEquals("15", declares.records.get(0).get("weight"));
        assertEquals("C0003", declares.records.get(0).get("confirm_company"));

        // back on the hub's list: the new declarations are listed and open their detail
        TaskDeclareListActivity listed = Robolectric.buildActivity(TaskDeclareListActivity.class, hub).setup().get();
        RecyclerView declared = listed.findViewById(R.id.activity_declare_list_recyclerView);
        AppTestSupport.idleUntil("listed", () -> declared.getAdapter().getItemCount() == 4);
        DeclareListTest.layout(declared);
        declared.findViewHolderForAdapterPosition(0).itemView.performClick();
        DeclareDetailActivity detail = Robolectric.buildActivity(DeclareDetailActivity.class,
                shadowOf(listed).getNextStartedActivity()).setup().get();
        AppTestSupport.idleUntil("detail", () -> detail.flowAdapter != null);
        ActivityDeclareDetailBindingImpl shown = (ActivityDeclareDetailBindingImpl) detail.binding;
        shown.executePendingBindings();
        assertEquals("苏G12345", shown.mboundView3.getText().toString());
    }
}
