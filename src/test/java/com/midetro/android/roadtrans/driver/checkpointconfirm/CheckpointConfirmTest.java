/*
 * Robolectric tests that drive the checkpoint, confirm and GPS-binding screens against the test
 * server behind AppTestSupport. Each test builds an activity from an Intent, types into its views,
 * taps controls, then polls with AppTestSupport.idleUntil until the screen or the server's Store
 * shows the expected result. The Store is the state the tests share: @Before resets it to the seed
 * and logs in as DRIVER4, and @After logs out. Assertions read Store records through rec, so they
 * check what the server kept and not only what the screen shows. withText and
 * scanWithCameraRefused are helpers shared by several tests; scanWithCameraRefused is also called
 * from tests of other screens.
 */
package com.midetro.android.roadtrans.driver.checkpointconfirm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.fymanger.AddressConfirmActivity;
import com.midetro.android.roadtrans.driver.activity.fymanger.BindGpsDialogActivity;
import com.midetro.android.roadtrans.driver.activity.fymanger.ConfirmWithStarAndNotInListActivity;
import com.midetro.android.roadtrans.driver.activity.fymanger.ViewVehicleGpsByTruckNoActivity;
import com.midetro.android.roadtrans.driver.activity.fymanger.ViewVehicleListForConfirmActivity;
import com.midetro.android.roadtrans.driver.activity.fymanger.GlgZaiChangVehicleListActivity;
import com.midetro.android.roadtrans.driver.activity.fymanger.GpsYtxcBindListInfoActivity;
import com.midetro.android.roadtrans.driver.activity.fymanger.MTViewVechicleConfiormListActivity;
import com.midetro.android.roadtrans.driver.activity.fymanger.TempDdVehicleConfirmHistoryListActivity;
import com.midetro.android.roadtrans.driver.activity.fymanger.TempDdVehicleViewAndConfirmActivity;
import com.midetro.android.roadtrans.driver.activity.fymanger.ViewVehicleAndConfirmActivity;
import com.midetro.android.roadtrans.driver.activity.fymanger.ShuangCaiHeSuanInfoActivity;
import com.midetro.android.roadtrans.driver.activity.fymanger.ShowAllConfirmInfoActivity;
import app.consign.ticket.TruckRecord;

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

import app.ui.dialog.CheckResultDialog;
import app.model.profile.NamedValue;
import java.time.Duration;
import java.util.ArrayList;
import org.robolectric.Shadows;
import server.Store;

/**
 * Road-port on-site vehicles, the vehicle check and release confirm, and the GPS device bindings.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckpointConfirmTest {

    @BeforeClass
    public static void startServer() {
        // The returned server is discarded, so the call is made only for what
        // AppTestSupport.server() does on its first use, before any @Before runs.
        AppTestSupport.server();
    }

    /** Each test starts on the seed (the tests confirm, unbind and bind the same seed records). */
    @Before
    public void login() throws java.io.IOException {
        // The reset must come before the login so every test starts from the seed; without it, a
        // record an earlier test changed (gps_device_bind 12201 left at status "02", jg_task 12101
        // already confirmed) would break later assertions.
        AppTestSupport.server().reset();
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
    }

    @After
    public void logout() {
        // This also runs after tests that already logged out and logged in again
        // (addressConfirmByChecker as CHECK29), so whichever session is open at the end is closed.
        AppTestSupport.logout();
    }

    static Store.Rec rec(String coll, String id) {
        // The record is looked up at the time of the call, so a lambda polled by idleUntil sees
        // each new value the server writes; callers then compare the record's fields with strings.
        return AppTestSupport.server().store.coll(coll).find(id);
    }

    /** GlgZaiChangVehicleListActivity (MainFragment menu): all on-site vehicles, then one by plate. */
    @Test
    public void onSiteVehiclesListAndSearch() {
        Intent intent = new Intent(AppTestSupport.app(), GlgZaiChangVehicleListActivity.class);
        GlgZaiChangVehicleListActivity activity =
                Robolectric.buildActivity(GlgZaiChangVehicleListActivity.class, intent).setup().get();
        // Polls until the count label reads "2", the seed's on-site vehicles; the index-0
        // assertion that follows depends on the order the server answers in.
        AppTestSupport.idleUntil("list", () -> "2".equals(activity.countText.getText().toString()));
        assertEquals("辽B12001黄", activity.vehicles.get(0).getTruckNo());

        // Only part of the plate is typed, and the count drops from 2 to 1, so the search matches
        // vehicles on part of their plate.
        activity.truckNoText.setText("12002");
        activity.searchButton.performClick();
        AppTestSupport.idleUntil("search", () -> "1".equals(activity.countText.getText().toString()));
        assertEquals("大窑湾码头", activity.vehicles.get(0).getZyPlaceName());
    }

    /**
     * ViewVehicleAndConfirmActivity (HWCHECK26's hub entry 下高速查验): only its own controls show (the
     * layout also holds the highway check's); a released truck is looked up and confirmed.
     */
    @Test
    public void vehicleCheckAndConfirm() {
        // Drops the DRIVER4 session from login; openFromHub builds the Intent of HWCHECK26's hub
        // entry at index 0.
        AppTestSupport.logout();
        Intent intent = AppTestSupport.openFromHub("HWCHECK26", 0);
        ViewVehicleAndConfirmActivity activity =
                Robolectric.buildActivity(ViewVehicleAndConfirmActivity.class, intent).setup().get();
        // Before any lookup the screen offers search, scan and back but no confirm.
        assertTrue(activity.views.searchButton.isShown() && activity.views.scanButton.isShown()
                && activity.views.backButton.isShown() && !activity.views.confirmButton.isShown());
        // isShown is false when the view or any ancestor is not visible, so each of these ids
        // passes however its part of the layout is hidden.
        for (int other : new int[]{R.id.fyview_confirm_info_gaosu_truck_autotext, R.id.fyview_confirm_info_gaosu_forinfo,
                R.id.fyview_confirm_info_gaosu_show_confirm_btn, R.id.fyview_confirm_info_gaosu_confirm_btn,
                R.id.fyview_confirm_info_gaosu_take_photo, R.id.fyview_confirm_info_gaosu_back_btn}) {
            assertFalse(activity.findViewById(other).isShown());
        }
        // The scan path runs first with the camera refused, and the typed search then still works
        // on the same activity.
        scanWithCameraRefused(activity, activity.views.scanButton);
        activity.views.truckAutoText.setText("辽B12001");
        activity.views.searchButton.performClick();
        // The lookup's answer fills vehicleText, so the typed plate appearing there marks that the
        // answer arrived.
        AppTestSupport.idleUntil("lookup",
                () -> "辽B12001".equals(activity.views.vehicleText.getText().toString()));
        assertEquals("新海湾码头", activity.views.placeText.getText().toString());
        assertEquals("已放行", activity.views.existText.getText().toString());
        // The confirm button only appears once the looked-up truck shows as released.
        assertEquals(View.VISIBLE, activity.views.confirmButton.getVisibility());

        activity.views.confirmButton.performClick();
        // The view-confirmation button appearing marks the confirm answer; the log collection
        // holds exactly one record because the reset left it empty.
        AppTestSupport.idleUntil("confirm", () -> activity.views.showConfirmButton.getVisibility() == View.VISIBLE);
        assertEquals("1", rec("jg_task", "12101").get("gaosuconfirm"));
        assertEquals(1, AppTestSupport.server().store.coll("yq_operate_log").records.size());
    }

    /**
     * ShuangCaiHeSuanInfoActivity (MainFragment menu, flag_tag ALLSHUANGCAI): a truck's double
     * collection record and its person, then the truck confirmed with star at a 超市.
     */
    @Test
    public void doubleCollectionSearchAndConfirm() {
        Intent intent = new Intent(AppTestSupport.app(), ShuangCaiHeSuanInfoActivity.class);
        // The flag_tag extra selects which records the screen works on; this test uses
        // ALLSHUANGCAI.
        intent.putExtra("flag_tag", "ALLSHUANGCAI");
        ShuangCaiHeSuanInfoActivity activity =
                Robolectric.buildActivity(ShuangCaiHeSuanInfoActivity.class, intent).setup().get();
        activity.views.truckInput.setText("辽B12601");
        activity.views.searchButton.performClick();
        // Two waits: first the truck's record, then the person rows, which are laid out after it.
        AppTestSupport.idleUntil("record", () -> "辽B12601".equals(activity.views.truckNoView.getText().toString()));
        RecyclerView list = activity.personRecyclerView;
        AppTestSupport.idleUntil("persons", () -> list.getChildCount() > 0);
        View row = list.getChildAt(0);
        assertEquals("孙强", ((TextView) row.findViewById(R.id.list_item_view_shuangcai_name_textView)).getText().toString());
        // The ID number is compared in the masked form the row shows.
        assertEquals("110105********1234",
                ((TextView) row.findViewById(R.id.list_item_view_shuangcai_idnumber_textView)).getText().toString());
        assertEquals("行程卡带*", ((TextView) row.findViewById(R.id.list_item_view_shuangcai_star_textView)).getText().toString());
        assertEquals("阴性", ((TextView) row.findViewById(R.id.list_item_view_shuangcai_hesuanjg_textView)).getText().toString());
        assertEquals(View.VISIBLE, activity.views.hasStarButton.getVisibility());

        // 超市 tapped (the form starts on 非超市): only it stays checked, and it is sent as 1
        AppTestSupport.scrollAndFingerOn(activity.views.chaoshiRadio);
        // The two radios are exclusive: tapping 超市 unchecks 非超市.
        assertTrue(!activity.views.notChaoshiRadio.isChecked());
        AppTestSupport.scrollAndFingerOn(activity.views.hasStarButton);
        // The star confirm asks again in a dialog; its tv_confirm view sends the request.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // The state button appearing marks the answer; the stored confirmstar "1" comes from the
        // star confirm, and hesuantimeout "1" from the 超市 choice.
        AppTestSupport.idleUntil("truck confirm", () -> activity.views.hasStarStateButton.getVisibility() == View.VISIBLE);
        assertEquals("1", rec("shuangcai_data", "12601").get("confirmstar"));
        assertEquals("1", rec("shuangcai_data", "12601").get("hesuantimeout"));
        assertEquals(View.GONE, activity.views.hasStarButton.getVisibility());
        // The confirmer's name shown on screen matches the one the server stored for the record.
        assertEquals("张伟", activity.views.confirmNameView.getText().toString());
        assertEquals("张伟", rec("shuangcai_data", "12601").get("confirmname"));
        // Opened again, the record shows the same confirmer's name.
        ShuangCaiHeSuanInfoActivity again =
                Robolectric.buildActivity(ShuangCaiHeSuanInfoActivity.class, intent).setup().get();
        again.views.truckInput.setText("辽B12601");
        again.views.searchButton.performClick();
        AppTestSupport.idleUntil("reload", () -> "辽B12601".equals(again.views.truckNoView.getText().toString()));
        assertEquals("张伟", again.views.confirmNameView.getText().toString());
    }

    /**
     * ShowAllConfirmInfoActivity (no starter in the tree; opened with a task as "yqfkinfo"): the
     * driver's health data and the people list; confirming logs it and answers "confirm" = "1".
     */
    @Test
    public void healthCheckOfTaskAndConfirm() {
        // The task is read from the stored record's JSON data with Gson, so the screen receives
        // the same task the server holds for 12101.
        TruckRecord task = new com.google.gson.Gson().fromJson(rec("jg_task", "12101").data, TruckRecord.class);
        Intent intent = new Intent(AppTestSupport.app(), ShowAllConfirmInfoActivity.class);
        intent.putExtra("yqfkinfo", task);
        ShowAllConfirmInfoActivity activity =
                Robolectric.buildActivity(ShowAllConfirmInfoActivity.class, intent).setup().get();
        // The people list filling marks that the health lookup answered.
        AppTestSupport.idleUntil("health", () -> !activity.items.isEmpty());
        assertEquals("辽B12001", activity.views.vehicleText.getText().toString());
        assertEquals("绿码", activity.views.codeColorText.getText().toString());
        assertEquals("行程卡不带*", activity.views.starText.getText().toString());
        assertEquals("阴性", activity.views.checkResultText.getText().toString());
        assertEquals("张伟", activity.items.get(0).getName());

        // Counting the logs first lets the check after the confirm expect exactly one new entry,
        // whatever the seed holds.
        int logs = AppTestSupport.server().store.coll("yq_operate_log").records.size();
        AppTestSupport.scrollAndFingerOn(activity.views.confirmButton);
        // The store changes before the answer reaches the screen, so this wait alone does not
        // prove the screen has handled it.
        AppTestSupport.idleUntil("confirm", () -> "1".equals(rec("jg_task", "12101").get("gaosuconfirm")));
        // the answer reaches the screen after the store changed; the page closes 500 ms after it
        AppTestSupport.idleUntil("close", () -> {
            // Each poll moves the main looper 100 ms, so the 500 ms close delay passes after about
            // five polls; without it, isFinishing would stay false.
            org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            return activity.isFinishing();
        });
        // The result Intent is how a caller learns the confirm; the QTTZ and GaoSu screens read
        // this "confirm" extra.
        assertEquals("1", Shadows.shadowOf(activity).getResultIntent().getStringExtra("confirm"));
        java.util.List<Store.Rec> log = AppTestSupport.server().store.coll("yq_operate_log").records;
        assertEquals(logs + 1, log.size());
    }

    /** GpsYtxcBindListInfoActivity (MainFragment menu): the bound device is listed and unbound. */
    @Test
    public void gpsBindingListAndUnbind() throws Exception {
        Intent intent = new Intent(AppTestSupport.app(), GpsYtxcBindListInfoActivity.class);
        GpsYtxcBindListInfoActivity activity =
                Robolectric.buildActivity(GpsYtxcBindListInfoActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.yqfk_gps_bind_list_info_recyclerView);
        // Waits until the first row is laid out with its unbind button, since the tap below needs
        // that view.
        AppTestSupport.idleUntil("bindings", () -> list.getChildCount() > 0
                && list.getChildAt(0).findViewById(R.id.list_item_gps_bind_unbind_btn) != null);
        Thread.sleep(1100);
        list.getChildAt(0).findViewById(R.id.list_item_gps_bind_unbind_btn).performClick();
        // The unbind tap only asks; the dialog's positive button sends the unbind.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The stored status goes from the seed's bound state to "02" and an unbind_time is set; a
        // fresh binding is stored as "01" (bindGpsDevice).
        AppTestSupport.idleUntil("unbind", () -> "02".equals(rec("gps_device_bind", "12201").get("status")));
        assertTrue(rec("gps_device_bind", "12201").get("unbind_time") != null);
    }

    /** The view under root that shows text, or null. */
    static View withText(View root, String text) {
        // Depth-first, root before children and children in order, so the first match found wins;
        // text must be non-null, since equals is called on it.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // Recursing into each child lets the match be found at any depth under the
                // dialog's decor view.
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * TempDdVehicleViewAndConfirmActivity (MainFragment menu): a vehicle found by phone is confirmed
     * in the row's popup; its history (TempDdVehicleConfirmHistoryListActivity) then lists it.
     */
    @Test
    public void tempVehicleConfirmAndHistory() throws Exception {
        Intent intent = new Intent(AppTestSupport.app(), TempDdVehicleViewAndConfirmActivity.class);
        TempDdVehicleViewAndConfirmActivity activity =
                Robolectric.buildActivity(TempDdVehicleViewAndConfirmActivity.class, intent).setup().get();
        activity.truckPhoneView.setText("13800012301");
        activity.searchButton.performClick();
        // Waits for both the data and a laid-out row, since the next step taps a view inside the
        // row.
        AppTestSupport.idleUntil("search", () -> activity.vehicles.size() == 1
                && activity.recyclerView.getChildCount() > 0);
        assertEquals("辽B12301", activity.vehicles.get(0).getTruckNo());

        activity.recyclerView.getChildAt(0).findViewById(R.id.list_item_temp_ddvechile_confirm_btn).performClick();
        // The popup's confirm control is found by its text 确认 in the dialog's decor view.
        View confirm = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
        confirm.performClick();
        // confirm_user equals the login id, so the server takes the confirmer from the session.
        AppTestSupport.idleUntil("confirm", () -> "DRIVER4".equals(rec("tempdd_vehicle", "12301").get("confirm_user")));
        // After the confirm the vehicle drops out of the list of vehicles still to confirm.
        AppTestSupport.idleUntil("list emptied", () -> activity.vehicles.isEmpty());

        // The history screen is built directly, and its one entry is the vehicle just confirmed.
        Intent history = new Intent(activity, TempDdVehicleConfirmHistoryListActivity.class);
        TempDdVehicleConfirmHistoryListActivity list =
                Robolectric.buildActivity(TempDdVehicleConfirmHistoryListActivity.class, history).setup().get();
        AppTestSupport.idleUntil("history", () -> list.items.size() == 1);
        assertEquals("王军", list.items.get(0).getDriverName());
    }

    /**
     * AddressConfirmActivity (MainFragment menu), for the checker (type 29): the task of a plate,
     * its health data in the check dialog, and the confirm sent from the dialog.
     */
    @Test
    public void addressConfirmByChecker() {
        AppTestSupport.logout();
        // Logs in as CHECK29, the checker user this screen is tested for.
        AppTestSupport.startLoggedIn("CHECK29", "123456");
        Intent intent = new Intent(AppTestSupport.app(), AddressConfirmActivity.class);
        AddressConfirmActivity activity =
                Robolectric.buildActivity(AddressConfirmActivity.class, intent).setup().get();
        scanWithCameraRefused(activity, activity.views.scanButton);
        activity.views.truckNoInput.setText("辽B12001");
        activity.views.searchButton.performClick();
        AppTestSupport.idleUntil("task", () -> "辽B12001".equals(activity.views.vehicleText.getText().toString()));
        assertEquals("绿码", activity.views.codeColorText.getText().toString());

        activity.views.confirmButton.performClick();
        // The confirm first opens a CheckResultDialog with the truck's health data; the wait ends
        // once that dialog is the latest one.
        AppTestSupport.idleUntil("check dialog", () -> ShadowDialog.getLatestDialog() instanceof CheckResultDialog);
        CheckResultDialog dialog = (CheckResultDialog) ShadowDialog.getLatestDialog();
        TextView result = dialog.findViewById(R.id.yqfk_confirm_dialog_hesuan_jieguo);
        assertEquals("阴性", result.getText().toString());
        // The dialog's view with the cancel id is the one that sends the confirm, as the stored
        // mtinconfirm "1" then shows.
        dialog.findViewById(R.id.yqfk_confirm_dialog_btn_cancel).performClick();
        AppTestSupport.idleUntil("confirm", () -> "1".equals(rec("jg_task", "12101").get("mtinconfirm")));
        // The confirm also adds a yq_address_confirm record whose inouttype is "I".
        assertEquals("I", AppTestSupport.server().store.coll("yq_address_confirm").records.get(0).get("inouttype"));

        // the refresh clears the confirmed truck: its cargo mark and the confirmed marker go too
        AppTestSupport.idleUntil("confirmed", () -> activity.views.showConfirmButton.getVisibility() == View.VISIBLE);
        // Snapshots how many answers the suggestion endpoint has given, so the wait below can
        // require one more after the refresh.
        int[] before = AppTestSupport.answered("yqfk/queryAllJgTaskForAddressVehicle");
        // The assertions after the refresh run without idling, so the clearing happens during the
        // menu click itself.
        Shadows.shadowOf(activity).clickMenuItem(R.id.refresh);
        assertEquals("", activity.views.cargoMarkText.getText().toString());
        assertEquals(View.GONE, activity.views.showConfirmButton.getVisibility());
        // its suggestions come back and close its spinner
        AppTestSupport.idleUntilAnswered(before, 1, "yqfk/queryAllJgTaskForAddressVehicle");
        // Idles 200 ms more so the work posted after the answer, which closes the spinner, runs
        // before teardown.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** BindGpsDialogActivity (from the binding list's add button): binds a device to a truck. */
    @Test
    public void bindGpsDevice() {
        Intent intent = new Intent(AppTestSupport.app(), BindGpsDialogActivity.class);
        // vehicle_tag carries an empty list of NamedValue, so the screen starts with no vehicles
        // to offer.
        intent.putExtra("vehicle_tag", new ArrayList<NamedValue>());
        BindGpsDialogActivity activity =
                Robolectric.buildActivity(BindGpsDialogActivity.class, intent).setup().get();
        activity.truckNoAutoText.setText("辽B12002");
        activity.deviceNumberView.setText("860000012202");
        activity.addButton.performClick();
        // The activity finishing marks a successful bind; the stored record has the typed plate
        // and status "01".
        AppTestSupport.idleUntil("bind", activity::isFinishing);
        Store.Rec rec = AppTestSupport.server().store.coll("gps_device_bind").records.get(0);
        assertEquals("辽B12002", rec.get("truckno"));
        assertEquals("01", rec.get("status"));
    }

    /** BindGpsDialogActivity's scan area, the camera refused. */
    @Test
    public void bindGpsScanWithoutCamera() {
        BindGpsDialogActivity activity = Robolectric.buildActivity(BindGpsDialogActivity.class,
                new Intent(AppTestSupport.app(), BindGpsDialogActivity.class)
                        .putExtra("vehicle_tag", new ArrayList<NamedValue>())).setup().get();
        // On this screen the scan control is the saoyisao layout.
        scanWithCameraRefused(activity, activity.saoyisaoLayout);
    }

    /** A tap on the screen's scan control, the camera refused: it says so and starts no scanner. */
    static void scanWithCameraRefused(android.app.Activity activity, View scan) {
        scan.performClick();
        // Takes the started Intent left by the permission request off the queue, so the null check
        // below sees only activities started after the refusal.
        Shadows.shadowOf(activity).getNextStartedActivity(); // the system's permission request
        // ShadowActivity keeps the last permission request; its request code and permissions are
        // passed back so the activity matches the answer to its own request.
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(activity).getLastRequestedPermission();
        // The results array has one entry, PERMISSION_DENIED, which assumes the scan asks for a
        // single permission.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        // No scanner may start after a refusal; the toast text is what the user sees instead.
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
        assertEquals("未获得相机权限，无法扫描", ShadowToast.getTextOfLatestToast());
    }

    /**
     * ViewVehicleListForConfirmActivity (HWCHECK26's hub entry 下高速封验): a queried truck's row shows its
     * 确认 with its word, and a finger on it confirms.
     */
    @Test
    public void regionListRowConfirm() {
        AppTestSupport.logout();
        // Entry 1 of HWCHECK26's hub must route to ViewVehicleListForConfirmActivity.
        Intent intent = AppTestSupport.openFromHub("HWCHECK26", 1);
        assertEquals(ViewVehicleListForConfirmActivity.class.getName(), intent.getComponent().getClassName());
        ViewVehicleListForConfirmActivity byRegion =
                Robolectric.buildActivity(ViewVehicleListForConfirmActivity.class, intent).setup().get();
        // Only part of the plate is typed; the row that comes back is 辽B12002.
        byRegion.truckAutoText.setText("B12002");
        // the query button reads what it does, 查询 (each row's 确认 confirms)
        assertEquals("查询", byRegion.queryButton.getText().toString());
        AppTestSupport.tapWord(byRegion.queryButton);
        // the query empties the list that the opening load filled; its own answer fills it again
        AppTestSupport.idleUntil("row", () -> !byRegion.vehicles.isEmpty() && byRegion.recyclerView.getChildCount() > 0
                && byRegion.recyclerView.getChildAt(0).findViewById(R.id.list_item_view_vehicle_for_confirm_btn) != null);
        assertEquals("辽B12002", byRegion.vehicles.get(0).getTruckNo());
        TextView confirm = byRegion.recyclerView.getChildAt(0).findViewById(R.id.list_item_view_vehicle_for_confirm_btn);
        // The row's confirm must be at least one text line tall to be visible and tappable; the
        // message shows the measured height if it fails.
        assertTrue("确认 " + confirm.getHeight() + " px", confirm.getHeight() >= confirm.getLineHeight());
        AppTestSupport.scrollAndFingerOn(confirm);
        // The 确认成功 toast is the only success signal this test waits for.
        AppTestSupport.idleUntil("confirm", () -> "确认成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * The truck lists: records marked * or not in port (ConfirmWithStarAndNotInListActivity), and a
     * truck's position page (ViewVehicleGpsByTruckNoActivity, opened as the on-site list opens it).
     */
    @Test
    public void truckListsAndPositionPage() {
        ConfirmWithStarAndNotInListActivity star = Robolectric.buildActivity(ConfirmWithStarAndNotInListActivity.class,
                new Intent(AppTestSupport.app(), ConfirmWithStarAndNotInListActivity.class)).setup().get();
        // The count label and the items list agree on the one seeded record that is marked * or
        // not in port.
        AppTestSupport.idleUntil("star list", () -> "1".equals(star.countView.getText().toString()));
        assertEquals(1, star.items.size());

        Intent intent = new Intent(AppTestSupport.app(), ViewVehicleGpsByTruckNoActivity.class);
        // Here vehicle_tag carries the plate as a String, unlike BindGpsDialogActivity, where it
        // carries a list.
        intent.putExtra("vehicle_tag", "辽B12001");
        ViewVehicleGpsByTruckNoActivity page =
                Robolectric.buildActivity(ViewVehicleGpsByTruckNoActivity.class, intent).setup().get();
        // The page loads a URL ending in the truckno parameter with the plate as typed, characters
        // not percent-encoded.
        assertTrue(Shadows.shadowOf(page.webView).getLastLoadedUrl().endsWith("truckno=辽B12001"));
    }

    /** MTViewVechicleConfiormListActivity (MainFragment menu): a listed truck confirmed in its popup. */
    @Test
    public void dockCheckConfirm() throws Exception {
        MTViewVechicleConfiormListActivity activity = Robolectric.buildActivity(MTViewVechicleConfiormListActivity.class,
                new Intent(AppTestSupport.app(), MTViewVechicleConfiormListActivity.class)).setup().get();
        AppTestSupport.idleUntil("list", () -> !activity.vehicles.isEmpty() && activity.recyclerView.getChildCount() > 0);
        assertEquals("辽B12001", activity.vehicles.get(0).getTruckNo());
        // The row's confirm opens a popup whose 确认 view, found by text, sends the confirm; the
        // stored gaosuconfirm of task 12101 then becomes "1".
        activity.recyclerView.getChildAt(0).findViewById(R.id.list_item_mtview_vehicle_for_confirm_btn).performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认").performClick();
        AppTestSupport.idleUntil("confirm", () -> "1".equals(rec("jg_task", "12101").get("gaosuconfirm")));
    }
}
