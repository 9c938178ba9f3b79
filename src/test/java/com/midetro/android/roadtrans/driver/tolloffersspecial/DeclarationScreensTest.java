/*
 * Drives the special-vehicle and auxiliary-freight declaration screens with Robolectric against
 * the test server, resetting its store and logging in as DRIVER4 before each test. The static
 * helpers open a screen, press OK on the newest dialog, pick the first entry of the open select
 * dialog and void a list's first row through its adapter's child-click listener. Tests act on the
 * screens, then use AppTestSupport.idleUntil to wait until the store collections (auxApply,
 * specialApply, auxWhite, specialCar, orders) and the screens' own lists show the result.
 * ClickThrottle.lastClickTime is static and is set to 0 before clicks, so an earlier click's time
 * does not count against them.
 */
package com.midetro.android.roadtrans.driver.tolloffersspecial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.portbooking.PortTestBase;
import com.midetro.android.roadtrans.driver.activity.auxiliaryfreight.AddAuxiliaryFreightInfoActivity;
import com.midetro.android.roadtrans.driver.activity.auxiliaryfreight.AddAuxiliaryWhiteInfoActivity;
import com.midetro.android.roadtrans.driver.activity.auxiliaryfreight.AuxiliaryFreightDetailActivity;
import com.midetro.android.roadtrans.driver.activity.auxiliaryfreight.AuxiliaryFreightInfoListActivity;
import com.midetro.android.roadtrans.driver.activity.auxiliaryfreight.AuxiliaryWhiteInfoListActivity;
import com.midetro.android.roadtrans.driver.activity.fymanger.YQTaskAllPersonSelectActivity;
import com.midetro.android.roadtrans.driver.activity.order.ExistOrderInfoActivity;
import com.midetro.android.roadtrans.driver.activity.order.OrderInfoToPayActivity;
import com.midetro.android.roadtrans.driver.activity.special.AddOrEditSpecialVechicleListInfoActivity;
import com.midetro.android.roadtrans.driver.activity.special.AddOrEditSpecialVehicleDeclareActivity;
import com.midetro.android.roadtrans.driver.activity.special.SpecialVechicleListInfoActivity;
import com.midetro.android.roadtrans.driver.activity.special.SpecialVehicleDeclareListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.notify.ClickThrottle;
import app.order.OrderActionHandler;
import task.model.TaskInfo;
import app.popup.TaskCache;
import server.Store;

/** The special-vehicle and auxiliary-freight declaration lists and the companion entry screen. */
@RunWith(RobolectricTestRunner.class)
public class DeclarationScreensTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    /** Each test starts on the seed (the tests void, delete and change the same seed records). */
    @Before
    public void login() throws java.io.IOException {
        // The reset restores the seed records 6101, 6201, 6301 and 6401 that the tests void,
        // delete or change.
        AppTestSupport.server().reset();
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
    }

    @After
    public void logout() {
        AppTestSupport.logout();
    }

    /**
     * Starts the screen with a plain intent naming it and runs it through the full create, start
     * and resume setup.
     */
    static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type, new Intent(AppTestSupport.app(), type)).setup().get();
    }

    /** Presses 作废 of the first row and OK on the dialog. */
    static void pressOk() {
        // The newest dialog may be either the AndroidX or the platform AlertDialog, so the
        // positive button is looked up on whichever it is; a dialog of any other type fails the
        // cast.
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        (d instanceof AlertDialog ? ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE)).performClick();
    }

    /** Picks the first entry of the open select dialog (PercentDialog). */
    static void pickFirst() {
        ((android.widget.ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview)).performItemClick(null, 0, 0);
    }

    /**
     * A bare view carrying only the 作废 button's id is passed to the adapter's child-click listener
     * at position 0, as a tap on the first row's button would be; OK then confirms the dialog this
     * opens.
     */
    static void voidFirstRow(Activity screen, com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter) {
        View button = new View(screen);
        button.setId(R.id.list_item_auxiliary_freight_invalid_btn);
        // The throttle's static time is cleared so this call is not measured against an earlier
        // click.
        ClickThrottle.lastClickTime = 0;
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, button, 0);
        pressOk();
    }

    /** AuxiliaryMenuActivity's 进港申报 opens the list: the seed's declaration 6101, void, new, detail. */
    @Test
    public void auxiliaryListShowsVoidsAndOpensItsScreens() {
        // The collection is fetched after the reset, so find(id) reads the current seed data.
        Store.Collection coll = AppTestSupport.server().store.coll("auxApply");
        String id = "6101";
        AuxiliaryFreightInfoListActivity screen = open(AuxiliaryFreightInfoListActivity.class);
        // The reset seed holds one auxiliary declaration, so the list settles at exactly one row.
        AppTestSupport.idleUntil("aux list", () -> screen.infoList.size() == 1);
        assertEquals("苏G12345", screen.infoList.get(0).getTruckNo());

        // a finger on the row opens its detail: its flow (申报) shows below the head
        AppTestSupport.fingerOn(screen.recyclerView.findViewHolderForAdapterPosition(0).itemView);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        // The row's detail intent carries type_tag "0".
        assertEquals("0", detail.getStringExtra("type_tag"));
        AuxiliaryFreightDetailActivity shown = Robolectric.buildActivity(AuxiliaryFreightDetailActivity.class, detail).setup().get();
        AppTestSupport.idleUntil("detail", () -> shown.declareAdapter != null);
        RecyclerView flows = shown.findViewById(R.id.activity_auxilliary_declare_detail_recyclerview);
        View flow = flows.findViewHolderForAdapterPosition(0).itemView;
        // The flow row is scrolled into view before its text is read.
        AppTestSupport.scrollAndSee(flow);
        assertEquals("申报", ((TextView) flow.findViewById(R.id.list_item_declare_flow_name_textView)).getText().toString());
        // no order yet: the code hides the order ("null元"), 作废, 打开订单 and 详情 groups, and with them their views
        com.midetro.android.roadtrans.driver.databinding.ActivityAuxiliaryFreightDetailBindingImpl b =
                (com.midetro.android.roadtrans.driver.databinding.ActivityAuxiliaryFreightDetailBindingImpl) shown.binding;
        // With no order yet, none of the price, void, open-order or detail views is shown.
        for (View hidden : new View[]{b.orderPriceTextView, b.cancelButton, b.openOrderButton, b.detailButton}) {
            assertFalse(hidden.isShown());
        }
        screen.addButton.performClick();
        assertEquals(AddAuxiliaryFreightInfoActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        voidFirstRow(screen, screen.adapter);
        // Voiding must both remove 6101 from the store and empty the screen's list before the wait
        // ends.
        AppTestSupport.idleUntil("voided", () -> coll.find(id) == null && screen.infoList.isEmpty());
    }

    /** SepcialVehicleMenuActivity's 进港申报 opens the list: the seed's special declaration 6201 only (not the auxiliary one), void, new. */
    @Test
    public void specialListShowsOwnDeclarationsAndVoidsOne() {
        String id = "6201";
        SpecialVehicleDeclareListActivity screen = open(SpecialVehicleDeclareListActivity.class);
        AppTestSupport.idleUntil("special list", () -> screen.items.size() == 1);
        assertEquals("苏G70005", screen.items.get(0).getTruckNo());
        screen.addButton.performClick();
        assertEquals(AddOrEditSpecialVehicleDeclareActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        voidFirstRow(screen, screen.listAdapter);
        AppTestSupport.idleUntil("voided", () -> screen.items.isEmpty());
        // Voiding also deletes 6201 from specialApply, which is checked once the list is empty.
        assertNull(AppTestSupport.server().store.coll("specialApply").find(id));
    }

    /** The declaration dialogs' 随行人员 field opens the companion screen; entries land in TaskCache. */
    @Test
    public void companionsAreCheckedAndKeptInTheTaskCache() {
        // TaskCache is static, so it is cleared before and after the test to keep its entries from
        // reaching other tests.
        TaskCache.clearTasks();
        YQTaskAllPersonSelectActivity screen = open(YQTaskAllPersonSelectActivity.class);
        screen.nameEditText.setText("李强");
        screen.idNumberEditText.setText("320701199001011238");
        screen.linkNoEditText.setText("13800000001");
        screen.addPerson();
        // The first ID number is refused: addPerson adds nothing.
        assertEquals(0, TaskCache.getTasks().size());

        screen.idNumberEditText.setText("320701199001011239");
        screen.addPerson();
        // Changing only the last digit makes the number acceptable, and one entry with the entered
        // name and phone is added.
        assertEquals(1, TaskCache.getTasks().size());
        assertEquals("李强", TaskCache.getTasks().get(0).getDriver());
        assertEquals("13800000001", TaskCache.getTasks().get(0).getLinkNo());
        TaskCache.clearTasks();
    }

    /** AuxiliaryFreightInfoListActivity's menu opens the white list: the seed's pending record 6401, delete. */
    @Test
    public void whiteListShowsPendingRecordsAndDeletesOne() {
        Store.Collection coll = AppTestSupport.server().store.coll("auxWhite");
        String id = "6401";
        AuxiliaryWhiteInfoListActivity screen = open(AuxiliaryWhiteInfoListActivity.class);
        // The seed holds one pending white-list record, so the list settles at one row.
        AppTestSupport.idleUntil("white list", () -> screen.dataList.size() == 1);
        assertEquals("苏G12345", screen.dataList.get(0).getTruckNo());

        // A bare view given the delete button's id is passed to the child-click listener at
        // position 0, as a tap on the first row's delete button would be.
        View button = new View(screen);
        button.setId(R.id.list_item_auxiliary_white_delete_btn);
        ClickThrottle.lastClickTime = 0;
        screen.adapter.getOnItemChildClickListener().onItemChildClick(screen.adapter, button, 0);
        pressOk();
        AppTestSupport.idleUntil("deleted", () -> coll.find(id) == null && screen.dataList.isEmpty());
    }

    /** SepcialVehicleMenuActivity's 车辆维护 opens the vehicles: the seed's vehicle 6301; a long press on its row, 删除, OK deletes it. */
    @Test
    public void specialVehiclesAreListedAndDeleted() {
        Store.Collection coll = AppTestSupport.server().store.coll("specialCar");
        String id = "6301";
        SpecialVechicleListInfoActivity screen = open(SpecialVechicleListInfoActivity.class);
        AppTestSupport.idleUntil("vehicles", () -> screen.vehicles.size() == 1);
        assertEquals("苏G70005", screen.vehicles.get(0).getVehicleNo());

        // performLongClick returns true only when a long-click listener handled the press; that
        // press opens the popup whose first item is picked next.
        assertTrue(screen.recyclerView.getChildAt(0).performLongClick());
        PortTestBase.pickPopupItem(0);
        pressOk();
        AppTestSupport.idleUntil("deleted", () -> coll.find(id) == null && screen.vehicles.isEmpty());
    }

    /** The list's add button: the picked vehicle, the driver dialog (ID, whereabouts, time, origin, destination), 确定 saves. */
    @Test
    public void auxiliaryDeclarationIsCheckedAndSaved() {
        TaskCache.clearTasks();
        AddAuxiliaryFreightInfoActivity screen = open(AddAuxiliaryFreightInfoActivity.class);
        // The vehicles load asynchronously, and submitting before one is picked only raises a
        // toast.
        AppTestSupport.idleUntil("vehicles", () -> !screen.vehicleList.isEmpty());
        assertFalse(screen.outCargoEditText.isShown()); // 空出 at first: no outbound cargo to fill
        screen.submitButton.performClick();
        assertEquals("请选择车辆", ShadowToast.getTextOfLatestToast());

        // the caller's vehicle (车辆管理) is picked
        int own = screen.vehicleList.size() - 1;
        // The last entry of vehicleList is picked: with three entries, for example, own is 2 and
        // the dialog's third row is clicked.
        screen.truckNoTextView.performClick();
        ((android.widget.ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview)).performItemClick(null, own, own);
        assertEquals("苏G12345", screen.truckNoTextView.getText().toString());
        // Picking the vehicle also fills the driver field.
        assertEquals("张伟", screen.driverTextView.getText().toString());
        // 申报委托方: the seed's OVA unit
        AppTestSupport.idleUntil("consignors", () -> !screen.consignorList.isEmpty());
        screen.confirmCompanyTextView.performClick();
        pickFirst();
        // The screen shows the unit's name, while the saved record later holds its code C0006.
        assertEquals("连云港港口集团生产业务部", screen.confirmCompanyTextView.getText().toString());
        // The order place is set on the field directly rather than through a picker.
        screen.orderPlaceCode = "ZY01";
        screen.submitButton.performClick();
        View dialog = screen.dialogView;
        ((EditText) dialog.findViewById(R.id.dialog_jgyy_driver_info_idnumber_editText)).setText("320701198505052347");
        // Pressing OK with only the ID number filled is refused with a toast asking for the
        // whereabouts.
        pressOk();
        assertEquals("请选择离连去向", ShadowToast.getTextOfLatestToast());
        ((Spinner) dialog.findViewById(R.id.dialog_jgyy_driver_info_quxiang_spinner)).setSelection(1);
        // Idling lets the spinner's selection listener run before the remaining fields are filled.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((TextView) dialog.findViewById(R.id.activity_jgyy_arrivel_time_textView)).setText("2026-12-20 10:00:00");
        ((TextView) dialog.findViewById(R.id.dialog_declare_driver_info_fromplace_TextView)).setText("江苏省-徐州市-鼓楼区");
        ((TextView) dialog.findViewById(R.id.dialog_jgyy_driver_info_songda_TextView)).setText("江苏省-连云港市-连云区");
        pressOk();
        // The wait treats the submit button being enabled again as the end of the save.
        AppTestSupport.idleUntil("saved", () -> screen.submitButton.isEnabled());
        // The new declaration is read at index 0 of auxApply; its whereabouts is "1", the spinner
        // position chosen above.
        JsonObject saved = AppTestSupport.server().store.coll("auxApply").records.get(0).data;
        assertEquals("苏G12345", saved.get("truck_no").getAsString());
        assertEquals("1", saved.get("whereabouts").getAsString());
        assertEquals("江苏省-连云港市-连云区", saved.get("end_address").getAsString()); // the chosen 送达地 is sent
        assertEquals("申报成功", ShadowToast.getTextOfLatestToast());
        assertEquals("C0006", saved.get("confirm_company").getAsString());

        // 确定 opens the payment of the declaration's fee; its order is placed and stays unpaid
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_confirm).performClick();
        // The payment screen starts only after a delay, so the looper is run one second ahead
        // before the started intent is read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Intent next = shadowOf(screen).getNextStartedActivity();
        OrderInfoToPayActivity pay = Robolectric.buildActivity(OrderInfoToPayActivity.class, next).setup().get();
        AppTestSupport.idleUntil("goods", () -> pay.goodsList.size() == 1);
        assertEquals("10.00", pay.totalPriceView.getText().toString());
        ClickThrottle.lastClickTime = 0;
        // The number of answers to the order call is taken before the click, and the wait below
        // lasts until one more has come.
        int[] ordered = AppTestSupport.answered("order/insertOrderMainAndDetail");
        pay.submitButton.performClick();
        AppTestSupport.idleUntilAnswered(ordered, 1, "order/insertOrderMainAndDetail");
        // The order is looked up by the order_id that the declaration record now carries.
        Store.Rec order = AppTestSupport.server().store.coll("orders").find(saved.get("order_id").getAsString());
        assertEquals("10.00", order.get("orderprice"));
        assertEquals("0", order.get("orderstate"));

        // the list's 立即缴费 opens the placed order with its fee and discount
        AuxiliaryFreightInfoListActivity list = open(AuxiliaryFreightInfoListActivity.class);
        AppTestSupport.idleUntil("aux list", () -> !list.infoList.isEmpty());
        View payButton = new View(list);
        payButton.setId(R.id.list_item_auxiliary_freight_pay_btn);
        ClickThrottle.lastClickTime = 0;
        list.adapter.getOnItemChildClickListener().onItemChildClick(list.adapter, payButton, 0);
        ExistOrderInfoActivity exist = Robolectric.buildActivity(ExistOrderInfoActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        AppTestSupport.idleUntil("order", () -> "￥10.00".equals(((TextView) exist.findViewById(
                R.id.activity_port_order_order_info_amount_textView)).getText().toString()));
        View rows = exist.findViewById(R.id.activity_port_order_order_info_order_recyclerView);
        // The order rows are measured and laid out at 720 by 4000 pixels so their items are bound
        // before the discount text is read.
        rows.measure(0, 0);
        rows.layout(0, 0, 720, 4000);
        assertEquals("0.00 元", ((TextView) rows.findViewById(
                R.id.list_item_port_order_order_info_order_main_discount_price_textView)).getText().toString());

        // the row opens the declaration's detail, which shows its order's price and its 申报 step
        shadowOf(list).clearNextStartedActivities();
        // The queue was cleared just before, so the next started activity is the row's detail
        // rather than the order screen opened by 立即缴费.
        ClickThrottle.lastClickTime = 0;
        AppTestSupport.fingerOn(list.recyclerView.findViewHolderForAdapterPosition(0).itemView);
        AuxiliaryFreightDetailActivity detail = Robolectric.buildActivity(AuxiliaryFreightDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        TextView price = ((com.midetro.android.roadtrans.driver.databinding.ActivityAuxiliaryFreightDetailBindingImpl)
                detail.binding).orderPriceTextView;
        // The price view fills once the order has loaded, formatted as "10.00元".
        AppTestSupport.idleUntil("order price", () -> "10.00元".equals(price.getText().toString()));
        assertTrue(price.isShown());
        RecyclerView flows = detail.findViewById(R.id.activity_auxilliary_declare_detail_recyclerview);
        AppTestSupport.idleUntil("flow", () -> flows.findViewHolderForAdapterPosition(0) != null);
        View flow = flows.findViewHolderForAdapterPosition(0).itemView;
        AppTestSupport.scrollAndSee(flow);
        assertEquals("申报", ((TextView) flow.findViewById(R.id.list_item_declare_flow_name_textView)).getText().toString());
        assertEquals("张伟", ((TextView) flow.findViewById(R.id.list_item_declare_flow_operator_textView)).getText().toString());
        // The flow's time matches the declaretime saved on the record.
        assertEquals(saved.get("declaretime").getAsString(),
                ((TextView) flow.findViewById(R.id.list_item_declare_flow_time_textView)).getText().toString());
    }

    /** The white list's add button: the vehicle (车辆管理) picked, the confirming unit is required; 提交 saves. */
    @Test
    public void whiteListEntryNeedsItsUnitAndIsSaved() {
        AddAuxiliaryWhiteInfoActivity screen = open(AddAuxiliaryWhiteInfoActivity.class);
        AppTestSupport.idleUntil("vehicles", () -> !screen.companies.isEmpty());
        screen.truckNoView.performClick();
        pickFirst();
        // Picking the first entry fills the driver name from the chosen vehicle.
        assertEquals("张伟", screen.driverNameEdit.getText().toString());
        screen.submitButton.performClick();
        // Without a confirming unit, submit stops at a toast.
        assertEquals("请选择确认单位", ShadowToast.getTextOfLatestToast());

        // The unit code is set on the field directly.
        screen.confirmCompany = "C001";
        screen.remarkEdit.setText("夜间进港");
        // The remark counter shows the remark's length: four characters give "4".
        assertEquals("4", screen.remarkLengthView.getText().toString());
        screen.submitButton.performClick();
        // A successful save finishes the screen, and the wait uses that as its signal.
        AppTestSupport.idleUntil("saved", () -> screen.isFinishing());
        JsonObject saved = AppTestSupport.server().store.coll("auxWhite").records.get(0).data;
        assertEquals("苏G12345", saved.get("truck_no").getAsString());
        // A new white-list record is saved with code_state "0".
        assertEquals("0", saved.get("code_state").getAsString());
    }

    /** The special list's add button: the seed's special vehicle picked, unit and place checked; the driver dialog's 确定 saves. */
    @Test
    public void specialDeclarationIsCheckedAndSaved() {
        TaskCache.clearTasks();
        AddOrEditSpecialVehicleDeclareActivity screen = open(AddOrEditSpecialVehicleDeclareActivity.class);
        // The seed has one special vehicle for this driver, so the first entry picked below is
        // that vehicle.
        AppTestSupport.idleUntil("vehicles", () -> screen.vehicleList.size() == 1);
        screen.truckNoTextView.performClick();
        pickFirst();
        assertEquals("王五", screen.driverTextView.getText().toString());
        // 申报委托方: the seed's SPVA unit
        AppTestSupport.idleUntil("entrust units", () -> !screen.cargoTypeList.isEmpty());
        screen.confirmCompanyTextView.performClick();
        pickFirst();
        screen.submitButton.performClick();
        // With a unit chosen but no work place, submit stops at a toast.
        assertEquals("请选择作业地点", ShadowToast.getTextOfLatestToast());

        screen.workplace = "ZY01";
        screen.submitButton.performClick();
        View dialog = screen.driverDialogView;
        ((EditText) dialog.findViewById(R.id.dialog_jgyy_driver_info_idnumber_editText)).setText("320701198505052347");
        ((Spinner) dialog.findViewById(R.id.dialog_jgyy_driver_info_quxiang_spinner)).setSelection(2);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((TextView) dialog.findViewById(R.id.activity_jgyy_arrivel_time_textView)).setText("2026-12-20 10:00:00");
        ((TextView) dialog.findViewById(R.id.dialog_declare_driver_info_fromplace_TextView)).setText("江苏省-徐州市-鼓楼区");
        pressOk();
        Store.Collection coll = AppTestSupport.server().store.coll("specialApply");
        // The seed's 6201 plus the new declaration make two records; index 0 holds the new one, as
        // its whereabouts "2" from spinner position 2 shows.
        AppTestSupport.idleUntil("saved", () -> coll.records.size() == 2);
        assertEquals("苏G70005", coll.records.get(0).data.get("truck_no").getAsString());
        assertEquals("2", coll.records.get(0).data.get("whereabouts").getAsString());
        assertEquals("C0007", coll.records.get(0).data.get("confirm_company").getAsString());
        // the driver's own person entry carries the chosen whereabouts and his contact number
        JsonObject driver = coll.records.get(0).data.getAsJsonArray("truckPersonList").get(0).getAsJsonObject();
        // The driver's own person entry is the first in truckPersonList.
        assertEquals("2", driver.get("whereabouts").getAsString());
        assertEquals(screen.driverLinkNoTextView.getText().toString(), driver.get("linkNo").getAsString());
    }

    /**
     * Opens the vehicle form with the vehicle in the vehicle_tag extra, or with no extra for a new
     * vehicle when the argument is null.
     */
    static AddOrEditSpecialVechicleListInfoActivity vehicleForm(app.bidding.vehicle.VehicleDetail vehicle) {
        Intent intent = new Intent(AppTestSupport.app(), AddOrEditSpecialVechicleListInfoActivity.class);
        if (vehicle != null) {
            intent.putExtra("vehicle_tag", vehicle);
        }
        org.robolectric.android.controller.ActivityController<AddOrEditSpecialVechicleListInfoActivity> c =
                Robolectric.buildActivity(AddOrEditSpecialVechicleListInfoActivity.class, intent).setup();
        // Window focus is delivered after setup, so any work tied to gaining focus has run before
        // the form is read.
        c.windowFocusChanged(true);
        return c.get();
    }

    /** Picks a picture into a picture grid as the gallery answers a tap on its add cell. */
    static void pick(com.midetro.android.library.view.pictureselector.PicSelector picker, String path) {
        // The queued path is what the picture library hands back when the grid's first cell, its
        // add cell, is tapped.
        com.luck.picture.lib.PictureSelector.pendingPaths = java.util.Collections.singletonList(path);
        AppTestSupport.scrollAndFingerOn(picker.recyclerView.findViewHolderForAdapterPosition(0).itemView);
    }

    /**
     * The vehicle list's add button checks the plate; a new vehicle is saved with its certificate
     * type (其他运输: no qualifications asked) and 挂靠 否; a row tap shows the vehicle, plate locked.
     */
    @Test
    public void specialVehicleFormChecksThePlateAndShowsAVehicle() throws Exception {
        SpecialVechicleListInfoActivity list = open(SpecialVechicleListInfoActivity.class);
        AppTestSupport.fingerOn(list.findViewById(R.id.activity_special_vehicle_list_floatingActionButton));
        AddOrEditSpecialVechicleListInfoActivity add = Robolectric.buildActivity(AddOrEditSpecialVechicleListInfoActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().windowFocusChanged(true).get();
        AddOrEditSpecialVechicleListInfoActivity.FormViewHolder f = add.form;
        // A plate without its leading province character is refused with the current-plate hint.
        f.vehicleInput.setText("G70005");
        AppTestSupport.scrollAndFingerOn(f.submitButton);
        assertEquals(add.getString(R.string.hint_vehicle_vehicle_no_current_text), ShadowToast.getTextOfLatestToast());

        assertEquals("否", f.markRelySpinner.getSelectedItem());
        assertEquals("危险货物运输", f.stateTypeSpinner.getSelectedItem());
        assertEquals(View.VISIBLE, f.driverQualLayout.getVisibility());
        // Choosing the second certificate type hides the escort qualification section, and the
        // saved record's stat_type then reads "02".
        f.stateTypeSpinner.setSelection(1);
        f.typeSpinner.setSelection(2);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(add.findViewById(R.id.activity_special_vehicle_info_escortcyzgz_fragment).isShown());
        f.vehicleInput.setText("苏G70010");
        f.colorSpinner.setSelection(1);
        f.axleNumInput.setText("6");
        f.lengthSpinner.setSelection(4);
        f.weightInput.setText("30000");
        f.transCertInput.setText("320700010");
        f.insurerInput.setText("人保");
        f.insureNoInput.setText("BX010");
        f.insureBeginView.setText("2026-01-01 00:00:00");
        f.insureEndView.setText("2027-01-01 00:00:00");
        f.hyxInput.setText("HYX10");
        f.linkerInput.setText("孙八");
        f.idNumberInput.setText("320701198505052347");
        f.phoneInput.setText("13900000010");
        // The audit units and the fleets load asynchronously, and both must be present before
        // their first entries are picked.
        AppTestSupport.idleUntil("units", () -> !add.auditUnitList.isEmpty() && !add.fleetList.isEmpty());
        AppTestSupport.scrollAndFingerOn(f.auditUnitView);
        pickFirst();
        AppTestSupport.scrollAndFingerOn(f.fleetView);
        pickFirst();
        java.io.File picture = new java.io.File(add.getCacheDir(), "xsz.jpg");
        // An 8-by-8 JPEG is written to the cache directory and then picked into each of the three
        // picture grids.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", picture);
        pick(add.drivingLicensePicker, picture.getPath());
        pick(add.insurancePicker, picture.getPath());
        pick(add.roadTransportPicker, picture.getPath());
        ClickThrottle.lastClickTime = 0;
        AppTestSupport.scrollAndFingerOn(f.submitButton);
        Store.Collection cars = AppTestSupport.server().store.coll("specialCar");
        // The new vehicle is read at index 0, the same position the list below shows its row at.
        AppTestSupport.idleUntil("saved", () -> !cars.records.isEmpty() && "苏G70010".equals(cars.records.get(0).get("vehicle")));
        // The default 挂靠 choice, 否, is saved as markRely "0".
        assertEquals("02", cars.records.get(0).get("stat_type"));
        assertEquals("0", cars.records.get(0).get("markRely"));
        // the new vehicle's row names its fleet
        SpecialVechicleListInfoActivity rows = open(SpecialVechicleListInfoActivity.class);
        // The list has two rows: the seed vehicle 6301 and the new one.
        AppTestSupport.idleUntil("vehicles", () -> rows.vehicles.size() == 2);
        View row = rows.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        TextView fleet = row.findViewById(R.id.list_item_special_vehicle_belong_textView);
        AppTestSupport.scrollAndSee(fleet);
        assertEquals("连云港顺达物流有限公司", fleet.getText().toString());
        assertEquals("苏G70010", rows.vehicles.get(0).getVehicleNo());

        app.bidding.vehicle.VehicleDetail vehicle = new app.bidding.vehicle.VehicleDetail();
        vehicle.vehicleNo = "苏G70005";
        vehicle.vehLinker = "王五";
        AddOrEditSpecialVechicleListInfoActivity edit = vehicleForm(vehicle);
        assertEquals("苏G70005", edit.form.vehicleInput.getText().toString());
        // A vehicle handed to the form fills the plate field and locks it.
        assertEquals(false, edit.form.vehicleInput.isEnabled());
    }

    /** The seed's rejected vehicle 6301, opened from the list, is changed: 提交 saves it on the stand-in, to be audited again. */
    @Test
    public void specialVehicleIsChangedAndWaitsForAuditAgain() {
        // The record is taken before editing, and the wait below reads its values again until the
        // new phone number appears.
        Store.Rec rec = AppTestSupport.server().store.coll("specialCar").find("6301");
        SpecialVechicleListInfoActivity list = open(SpecialVechicleListInfoActivity.class);
        AppTestSupport.idleUntil("vehicles", () -> list.vehicles.size() == 1);
        AddOrEditSpecialVechicleListInfoActivity form = vehicleForm(list.vehicles.get(0));
        // the record's audit unit is the seed's SPVA unit
        AppTestSupport.idleUntil("audit units", () -> form.form.auditUnitId != null);
        assertEquals("连云港港口集团安监部", form.form.auditUnitView.getText().toString());
        form.form.fleetId = "C0001"; // the fleets come from code/getValidRmCompList
        form.form.phoneInput.setText("13900000015");
        ClickThrottle.lastClickTime = 0;
        AppTestSupport.scrollAndFingerOn(form.form.submitButton);
        AppTestSupport.idleUntil("saved", () -> "13900000015".equals(rec.get("vehPhone")));
        // The save sets markAudit to "0" and keeps the audit unit code C0007.
        assertEquals("0", rec.get("markAudit"));
        assertEquals("C0007", rec.get("auditcompcode"));
    }

    /** The detail screens' row actions: 作废 revokes the declaration; 缴费 without an order opens payment. */
    @Test
    public void orderActionsRevokeAndOpenThePayment() {
        String id = "6101";
        AuxiliaryFreightInfoListActivity host = open(AuxiliaryFreightInfoListActivity.class);
        // The list screen serves as the handler's host and receives the payment intent below.
        OrderActionHandler handler = new OrderActionHandler(host);
        ClickThrottle.lastClickTime = 0;
        // cancelOrder removes the declaration without any dialog being pressed.
        handler.cancelOrder(id);
        AppTestSupport.idleUntil("revoked", () -> AppTestSupport.server().store.coll("auxApply").find(id) == null);

        TaskInfo task = new TaskInfo();
        task.infoId = "42";
        ClickThrottle.lastClickTime = 0;
        shadowOf(host).clearNextStartedActivities();
        // A task with infoId "42" opens the payment screen with that id in id_tag and order type
        // FZHY.
        handler.openOrder(task);
        Intent pay = shadowOf(host).getNextStartedActivity();
        assertEquals("com.midetro.android.roadtrans.driver.activity.order.OrderInfoToPayActivity",
                pay.getComponent().getClassName());
        assertEquals("42", pay.getStringExtra("id_tag"));
        assertEquals("FZHY", pay.getStringExtra("OrderType"));
    }
}
