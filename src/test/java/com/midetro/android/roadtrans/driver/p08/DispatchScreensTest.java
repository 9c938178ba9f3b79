package com.midetro.android.roadtrans.driver.p08;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.google.gson.JsonObject;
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
import com.midetro.android.roadtrans.driver.databinding.ActivityDeclareDetailBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.ActivityDispatchDetailBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.ListItemDispatchCacheBindingImpl;
import com.midetro.android.roadtrans.driver.holder.declare.DeclareTaskEditViewHolder;
import com.midetro.android.roadtrans.driver.holder.dispatch.DispatchCacheViewHolder;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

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
     * From the hub's trade claim (TradeClaimActivity): a container pallet's check code shows
     * ClaimHpInfoFragment, the deal is made and OK opens DriverDispatchClaimActivity, whose dispatch
     * lands in the store and as a row (DispatchActionHandler's texts).
     */
    @Test
    public void driverDispatchesAClaimedContainerTrade() {
        JsonObject pallet = new JsonObject();
        pallet.addProperty("pallet_id", "8109");
        pallet.addProperty("pallent_chkcode", "CHK801");
        pallet.addProperty("cargomark", "集装箱");
        pallet.addProperty("code_pallet_type", "C");
        pallet.addProperty("start_address", "江苏省-连云港市-连云区");
        AppTestSupport.server().store.coll("hp_pallet").insert(pallet, "SHIPPER6");
        // the driver fields are filled from DRIVER4's seed truck (driver/ys/getUserTruckList)
        AppTestSupport.startLoggedIn("DRIVER4", "123456");

        TradeClaimActivity claim = Robolectric.buildActivity(TradeClaimActivity.class).setup().get();
        ((EditText) claim.findViewById(R.id.trade_claim_chkcode_editText)).setText("CHK801");
        claim.findViewById(R.id.trade_claim_query_button).performClick();
        AppTestSupport.idleUntil("pallet", () -> claim.getSupportFragmentManager()
                .findFragmentById(R.id.trade_claim_container) instanceof ClaimHpInfoFragment);
        ((ClaimHpInfoFragment) claim.getSupportFragmentManager().findFragmentById(R.id.trade_claim_container))
                .fulfilButton.performClick();
        AppTestSupport.idleUntil("deal made", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.idleUntil("claim closed", claim::isFinishing);
        DriverDispatchClaimActivity activity = Robolectric.buildActivity(DriverDispatchClaimActivity.class,
                shadowOf(claim).getNextStartedActivity()).setup().get();
        AppTestSupport.idleUntil("trade", () -> "CHK801".equals(activity.vh.chkCodeText.getText().toString()));
        AppTestSupport.idleUntil("driver", () -> "张伟".equals(activity.vh.driverNameText.getText().toString()));
        activity.vh.truckNumber.setText("苏G12345");
        activity.vh.direction.setSelection(1);
        activity.vh.moveTime.setText("2026-12-20 10:00:00");
        shadowOf(android.os.Looper.getMainLooper()).idle();

        shadowOf(activity).clickMenuItem(R.id.item_dispatch);
        AppTestSupport.idleUntil("dispatch", () -> "派车成功！".equals(ShadowToast.getTextOfLatestToast()));
        Store.Rec order = AppTestSupport.server().store.coll("ys_classign").records.get(0);
        assertEquals("苏G12345", order.get("truckno"));
        assertEquals("CHK801", order.get("pallent_chkcode"));
        assertEquals("DRIVER4", order.owner);
        RecyclerView rows = activity.findViewById(R.id.activity_dispatch_driver_claim_recyclerView);
        DeclareListTest.layout(rows);
        ListItemDispatchCacheBindingImpl row = (ListItemDispatchCacheBindingImpl)
                ((DispatchCacheViewHolder) rows.findViewHolderForAdapterPosition(0)).binding;
        row.executePendingBindings();
        assertEquals("待派车", row.classignStatusText.getText().toString());
        assertEquals("未申报", row.declareText.getText().toString());
    }

    @Test
    public void dispatcherDispatchesOneOfItsContainerTrades() {
        JsonObject deal = new JsonObject();
        deal.addProperty("deal_id", "802");
        deal.addProperty("deal_no", "JY802");
        deal.addProperty("code_carrier", "C0001");
        deal.addProperty("code_pallet_type", "C");
        deal.addProperty("pallet_id", 9);
        deal.addProperty("pallent_chkcode", "CHK802");
        // not settled "S": the truck's certificates are not required
        deal.addProperty("jsflag", "J");
        deal.addProperty("deltype", "0");
        deal.addProperty("state", 1);
        AppTestSupport.server().store.coll("deal").insert(deal, "SHIPPER6");
        // a container trade goes out only on the dispatcher's own truck
        JsonObject truck = new JsonObject();
        truck.addProperty("VEHICLE", "苏G54321");
        truck.addProperty("VEH_LINKER", "李四");
        truck.addProperty("VEH_PHONE", "13900000001");
        truck.addProperty("IDNUMBER", "320703198801011235");
        truck.addProperty("MYTRUCK", "1");
        AppTestSupport.server().store.coll("history_truck").insert(truck, "CARRIER5");
        AppTestSupport.startLoggedIn("CARRIER5", "123456");

        Intent intent = new Intent(AppTestSupport.app(), DispatcherDispatchActivity.class);
        intent.putExtra("tradeid_tag", 802);
        DispatcherDispatchActivity activity = Robolectric.buildActivity(DispatcherDispatchActivity.class, intent)
                .setup().get();
        AppTestSupport.idleUntil("trade", () -> "CHK802".equals(activity.views.chkcodeTextView.getText().toString())
                && !activity.vehicleList.isEmpty());
        activity.views.vehicleNumberInput.setText("苏G54321");
        activity.views.driverNameInput.setText("李四");
        activity.views.driverLinkInput.setText("13900000001");
        activity.views.driverIdInput.setText("320703198801011235");
        activity.views.startAddressView.setText("江苏省-连云港市-连云区");
        activity.views.arrivalTimeView.setText("2026-12-20 10:00:00");
        activity.views.directionSpinner.setSelection(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        shadowOf(activity).clickMenuItem(R.id.item_dispatch);
        AppTestSupport.idleUntil("dispatch", () -> "派车成功！".equals(ShadowToast.getTextOfLatestToast()));
        Store.Rec order = AppTestSupport.server().store.coll("ys_classign").records.get(0);
        assertEquals("苏G54321", order.get("truckno"));
        assertEquals("802", order.get("deal_id"));
        assertEquals("CARRIER5", order.owner);
    }

    @Test
    public void dispatcherDispatchesAClaimedBulkTask() {
        JsonObject deal = new JsonObject();
        deal.addProperty("deal_no", "JY804");
        deal.addProperty("code_pallet_type", "C");
        deal.addProperty("jsflag", "J");
        deal.addProperty("pallet_id", 9);
        deal.addProperty("pallent_chkcode", "CHK804");
        deal.addProperty("start_address", "江苏省-连云港市-连云区");
        deal.addProperty("deltype", "0");
        deal.addProperty("state", 1);
        AppTestSupport.server().store.coll("deal").insert(deal, "SHIPPER6");
        JsonObject truck = new JsonObject();
        truck.addProperty("VEHICLE", "苏G54321");
        truck.addProperty("MYTRUCK", "1");
        AppTestSupport.server().store.coll("history_truck").insert(truck, "CARRIER5");
        AppTestSupport.startLoggedIn("CARRIER5", "123456");

        // as TradeDisplayHelper starts it for a carrier (user type 5)
        Intent intent = new Intent(AppTestSupport.app(), DispatcherDispatchClaimActivity.class);
        intent.putExtra("tradeid_tag", "JY804");
        intent.putExtra("bulktaskid", "77");
        DispatcherDispatchClaimActivity activity = Robolectric.buildActivity(DispatcherDispatchClaimActivity.class, intent)
                .setup().get();
        AppTestSupport.idleUntil("trade", () -> "CHK804".equals(activity.views.checkCodeText.getText().toString())
                && !activity.truckList.isEmpty());
        activity.views.vehicleNumberInput.setText("苏G54321");
        activity.views.driverInput.setText("李四");
        activity.views.driverPhoneInput.setText("13900000001");
        activity.views.driverIdInput.setText("320703198801011235");
        activity.views.arrivalTimeText.setText("2026-12-20 10:00:00");
        activity.views.directionSpinner.setSelection(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        shadowOf(activity).clickMenuItem(R.id.item_dispatch);
        AppTestSupport.idleUntil("dispatch", () -> "派车成功！".equals(ShadowToast.getTextOfLatestToast()));
        Store.Rec order = AppTestSupport.server().store.coll("ys_classign").records.get(0);
        assertEquals("苏G54321", order.get("truckno"));
        assertEquals("77", order.get("bulktaskid"));
        assertEquals("李四", order.get("driver"));
    }

    @Test
    public void dispatchDetailShowsTheOrderAndOpensTheReceiptUpload() {
        JsonObject order = new JsonObject();
        order.addProperty("deal_no", "JY803");
        order.addProperty("truckno", "苏G12345");
        order.addProperty("driver", "张伟");
        AppTestSupport.server().store.coll("ys_classign").idField = "classign_id";
        String id = AppTestSupport.server().store.coll("ys_classign").insert(order, "DRIVER4").get("classign_id");
        AppTestSupport.startLoggedIn("DRIVER4", "123456");

        Intent intent = new Intent(AppTestSupport.app(), DispatchDetailActivity.class);
        intent.putExtra("task_id_tag", Integer.parseInt(id));
        DispatchDetailActivity detail = Robolectric.buildActivity(DispatchDetailActivity.class, intent).setup().get();
        AppTestSupport.idleUntil("detail", () -> detail.binding.getDispatchDetail() != null);
        detail.binding.executePendingBindings();
        assertEquals("苏G12345", ((ActivityDispatchDetailBindingImpl) detail.binding).valueTexts[2].getText().toString());

        detail.findViewById(R.id.activity_dispatch_detail_upload_button).performClick();
        Intent upload = shadowOf(detail).getNextStartedActivity();
        assertEquals(UploadReceiptCertificateActivity.class.getName(), upload.getComponent().getClassName());
        assertEquals(Integer.parseInt(id), upload.getIntExtra("id_tag", -1));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void receiptIsUploadedWithTheDriversSignature() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        shadowOf(AppTestSupport.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Intent intent = new Intent(AppTestSupport.app(), UploadReceiptCertificateActivity.class);
        intent.putExtra("id_tag", 5);
        UploadReceiptCertificateActivity upload = Robolectric.buildActivity(UploadReceiptCertificateActivity.class, intent)
                .setup().get();

        ImageView driverSign = upload.findViewById(R.id.iv_driver_sign);
        driverSign.performClick();
        Intent signIntent = shadowOf(upload).getNextStartedActivityForResult().intent;
        assertEquals(5, signIntent.getIntExtra("id_tag", -1));

        DispatchSignActivity sign = Robolectric.buildActivity(DispatchSignActivity.class, signIntent).setup().get();
        long now = SystemClock.uptimeMillis();
        sign.signPad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        sign.signPad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 40, 30, 0));
        sign.saveSign();
        assertTrue(sign.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(sign).getResultCode());
        Intent signed = shadowOf(sign).getResultIntent();

        shadowOf(upload).receiveResult(signIntent, Activity.RESULT_OK, signed);
        assertNotNull(((BitmapDrawable) driverSign.getDrawable()).getBitmap());
        upload.findViewById(R.id.btn_submit).performClick();
        assertEquals("签收凭证上传成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(upload.isFinishing());
    }

    private static DriverDispatchActivity driverDispatchWithPallet(String dealId, String chkcode) {
        JsonObject deal = new JsonObject();
        deal.addProperty("deal_id", dealId);
        deal.addProperty("deal_no", "JY" + dealId);
        deal.addProperty("code_pallet_type", "C");
        deal.addProperty("pallet_id", 9);
        deal.addProperty("pallent_chkcode", chkcode);
        deal.addProperty("wtno", "WT" + dealId);
        deal.addProperty("nbwtno", "NB" + dealId);
        deal.addProperty("zyplace_code", "39");
        deal.addProperty("start_address", "江苏省-连云港市-连云区");
        deal.addProperty("deltype", "0");
        deal.addProperty("state", 1);
        AppTestSupport.server().store.coll("deal").insert(deal, "CARRIER5");
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        // nothing in the tree starts it: opened by explicit Intent
        DriverDispatchActivity activity = Robolectric.buildActivity(DriverDispatchActivity.class,
                new Intent(AppTestSupport.app(), DriverDispatchActivity.class)).setup().get();
        AppTestSupport.idleUntil("driver", () -> "张伟".equals(activity.views.driverEditText.getText().toString()));
        activity.views.checkCodeEditText.setText(chkcode);
        AppTestSupport.idleUntil("pallet", () -> chkcode.equals(activity.views.checkCodeTextView.getText().toString()));
        return activity;
    }

    @Test
    public void driverDispatchesByPalletCheckCode() {
        DriverDispatchActivity activity = driverDispatchWithPallet("805", "CHK805");
        assertEquals("江苏省-连云港市-连云区", activity.views.startAddressTextView.getText().toString());
        activity.views.vehicleNumberTextView.setText("苏G12345");
        activity.views.directionSpinner.setSelection(1);
        activity.views.arrivalTimeTextView.setText("2026-12-20 10:00:00");
        shadowOf(android.os.Looper.getMainLooper()).idle();

        shadowOf(activity).clickMenuItem(R.id.item_dispatch);
        AppTestSupport.idleUntil("dispatch", () -> "派车成功！".equals(ShadowToast.getTextOfLatestToast()));
        Store.Rec order = AppTestSupport.server().store.coll("ys_classign").records.get(0);
        assertEquals("苏G12345", order.get("truckno"));
        assertEquals("805", order.get("deal_id"));
        assertEquals("张伟", order.get("driver"));
    }

    @Test
    public void dispatchRowsOfThePalletShowStatusAndDeclareText() {
        JsonObject order = new JsonObject();
        order.addProperty("deal_id", "806");
        // the screen lists the orders of the driver's account (its truck number)
        order.addProperty("truckno", "DRIVER4");
        order.addProperty("state", "1");
        order.addProperty("is_multi", "1");
        AppTestSupport.server().store.coll("ys_classign").insert(order, "DRIVER4");
        DriverDispatchActivity activity = driverDispatchWithPallet("806", "CHK806");
        RecyclerView list = activity.findViewById(R.id.activity_dispatch_driver_recyclerView);
        AppTestSupport.idleUntil("rows", () -> list.getAdapter().getItemCount() == 1);
        DeclareListTest.layout(list);
        // DispatchActionHandler turns the row's codes into texts
        ListItemDispatchCacheBindingImpl row = (ListItemDispatchCacheBindingImpl)
                ((DispatchCacheViewHolder) list.findViewHolderForAdapterPosition(0)).binding;
        row.executePendingBindings();
        assertEquals("已派车", row.classignStatusText.getText().toString());
        assertEquals("多趟任务", row.declareText.getText().toString());
    }

    /**
     * Two fresh dispatches declared from the hub (MainFragment's 一卡通: TaskDeclareListActivity, flag
     * "1"): add → CreateTaskDeclareActivity (多票进港 chosen) → ArrivalDeclareEditActivity with them →
     * TaskDeclareEditActivity with one row each, filled and sent (the JGSB_DIALOG notice closes it) →
     * the list shows both → DeclareDetailActivity.
     */
    @Test
    public void freshDispatchesAreDeclaredFromTheHub() {
        Store store = AppTestSupport.server().store;
        store.coll("ys_classign").records.clear();
        store.coll("ystask_declare").records.clear();
        for (String id : new String[]{"807", "808"}) {
            DriverDispatchActivity dispatch = driverDispatchWithPallet(id, "CHK" + id);
            dispatch.views.vehicleNumberTextView.setText("苏G12345");
            dispatch.views.directionSpinner.setSelection(1);
            dispatch.views.arrivalTimeTextView.setText("2026-12-20 10:00:00");
            shadowOf(android.os.Looper.getMainLooper()).idle();
            shadowOf(dispatch).clickMenuItem(R.id.item_dispatch);
            AppTestSupport.idleUntil("dispatch", () -> store.coll("ys_classign").records.stream()
                    .anyMatch(r -> id.equals(r.get("deal_id"))));
        }
        Intent hub = new Intent(AppTestSupport.app(), TaskDeclareListActivity.class);
        hub.putExtra("flag_tag", "1");
        TaskDeclareListActivity list = Robolectric.buildActivity(TaskDeclareListActivity.class, hub).setup().get();
        list.findViewById(R.id.activity_declare_list_floatingActionButton).performClick();
        CreateTaskDeclareActivity create = Robolectric.buildActivity(CreateTaskDeclareActivity.class,
                shadowOf(list).getNextStartedActivity()).create().start().resume().get();
        Spinner trucks = create.findViewById(R.id.activity_declare_create_truck_no_spinner);
        AppTestSupport.idleUntil("trucks", () -> trucks.getAdapter() != null && trucks.getAdapter().getCount() == 1);
        // the rows are data-bound and not drawn: the picks are handed on as the spinner and rows would
        trucks.getOnItemSelectedListener().onItemSelected(trucks, null, 0, 0);
        AppTestSupport.idleUntil("orders", () -> create.adapter.getItemCount() == 2);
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

        ArrivalDeclareEditActivity arrival = Robolectric.buildActivity(ArrivalDeclareEditActivity.class, arrivalIntent)
                .setup().get();
        assertEquals("苏G12345", arrival.truckNoText.getText().toString());
        assertEquals("39", arrival.dispatchItems.get(0).getZyPlace());
        assertEquals("WT808", arrival.dispatchItems.get(0).getEntrustNo());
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
        Store.Collection declares = store.coll("ystask_declare");
        AppTestSupport.idleUntil("declared", () -> ShadowDialog.getLatestDialog() instanceof CommonDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_confirm).performClick();
        assertEquals("运输任务申报成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
        assertEquals(2, declares.records.size());
        assertEquals("15", declares.records.get(0).get("weight"));
        assertEquals("C0003", declares.records.get(0).get("confirm_company"));

        // back on the hub's list: the new declarations are listed and open their detail
        TaskDeclareListActivity listed = Robolectric.buildActivity(TaskDeclareListActivity.class, hub).setup().get();
        RecyclerView declared = listed.findViewById(R.id.activity_declare_list_recyclerView);
        AppTestSupport.idleUntil("listed", () -> declared.getAdapter().getItemCount() == 2);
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
