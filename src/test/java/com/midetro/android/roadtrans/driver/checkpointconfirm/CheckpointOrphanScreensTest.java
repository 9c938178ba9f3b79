/*
 * Robolectric tests for screens that no other screen starts, so each is built directly from its
 * own Intent. Setup and teardown match CheckpointConfirmTest: the server's Store is reset to the
 * seed and DRIVER4 is logged in before each test, then logged out after it. Most tests tap
 * controls and poll with AppTestSupport.idleUntil until the list, the Store or the screen shows
 * the result. Where a screen starts another, the started Intent is captured from the shadow and
 * either built as a new activity or answered with receiveResult, linking the two screens by hand.
 * The cart and the blank placeholder are checked without the server.
 */
package com.midetro.android.roadtrans.driver.checkpointconfirm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.fymanger.ActivityAddGpsDeviceInfo;
import com.midetro.android.roadtrans.driver.activity.fymanger.GaoSuCancelNoTaskConfirmActivity;
import com.midetro.android.roadtrans.driver.activity.fymanger.GpsDeviceInfoListActivity;
import com.midetro.android.roadtrans.driver.activity.fymanger.MTViewGaoSuConfirmHistoryListActivity;
import com.midetro.android.roadtrans.driver.activity.fymanger.ShoppingCartActivity;
import com.midetro.android.roadtrans.driver.activity.fymanger.ShowAllConfirmInfoActivity;
import com.midetro.android.roadtrans.driver.activity.fymanger.ViewVehicleAndConfirmForGaoSuActivity;
import com.midetro.android.roadtrans.driver.activity.fymanger.ViewVehicleAndConfirmForQTTZActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.consign.ticket.TruckRecord;
import server.Store;

/**
 * The part's screens that nothing in the tree starts; each is started directly.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckpointOrphanScreensTest {

    @BeforeClass
    public static void startServer() {
        // The returned server is discarded; the call is made only for what AppTestSupport.server()
        // does on first use, before any @Before.
        AppTestSupport.server();
    }

    /** Each test starts on the seed (the tests cancel, add and confirm seed records). */
    @Before
    public void login() throws java.io.IOException {
        // Resetting before login gives each test the seed again, since these tests remove, add and
        // confirm seed records.
        AppTestSupport.server().reset();
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
    }

    @After
    public void logout() {
        // Closes the DRIVER4 session so the next test's login starts from no session.
        AppTestSupport.logout();
    }

    /** GaoSuCancelNoTaskConfirmActivity: the no-task confirms are listed; one is taken back. */
    @Test
    public void noTaskConfirmsListedAndOneCancelled() {
        // The collection is held from the start; coll.find returns null once the server has
        // removed a record, which the polls rely on.
        Store.Collection coll = AppTestSupport.server().store.coll("gaosu_notask_confirm");
        GaoSuCancelNoTaskConfirmActivity activity = Robolectric.buildActivity(GaoSuCancelNoTaskConfirmActivity.class,
                new Intent(AppTestSupport.app(), GaoSuCancelNoTaskConfirmActivity.class)).setup().get();
        // The seed holds two no-task confirms; the wait also needs a laid-out row to read and tap.
        AppTestSupport.idleUntil("list", () -> activity.noTaskList.size() == 2
                && activity.recyclerView.getChildCount() > 0);
        View row = activity.recyclerView.getChildAt(0);
        assertEquals("辽B12701", ((TextView) row.findViewById(R.id.list_item_gaosu_notask_truckno_textView)).getText().toString());
        assertEquals("有", ((TextView) row.findViewById(R.id.list_item_gaosu_notask_isgps_textView)).getText().toString());

        row.findViewById(R.id.list_item_gaosu_notask_cancel_btn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for both the server removal and the list shrinking to 1, leaving 辽B12702 as the
        // only entry.
        AppTestSupport.idleUntil("cancel", () -> coll.find("12701") == null && activity.noTaskList.size() == 1);
        assertEquals("辽B12702", activity.noTaskList.get(0).getTruckNo());
        assertNull(coll.find("12701"));
    }

    /**
     * GpsDeviceInfoListActivity: the devices on record; its add button opens ActivityAddGpsDeviceInfo,
     * where a typed number (upper-cased) and a device number are recorded.
     */
    @Test
    public void gpsDevicesListedAndOneAdded() {
        GpsDeviceInfoListActivity list = Robolectric.buildActivity(GpsDeviceInfoListActivity.class,
                new Intent(AppTestSupport.app(), GpsDeviceInfoListActivity.class)).setup().get();
        // The seed has one device; its number is read from the first laid-out row.
        AppTestSupport.idleUntil("devices", () -> list.deviceList.size() == 1 && list.recyclerView.getChildCount() > 0);
        assertEquals("860000012801", ((TextView) list.recyclerView.getChildAt(0)
                .findViewById(R.id.list_item_gps_device_number_textView)).getText().toString());

        list.addButton.performClick();
        // The shadow records the started Intent instead of launching it, so the add screen is
        // built from that Intent next.
        Intent next = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(ActivityAddGpsDeviceInfo.class.getName(), next.getComponent().getClassName());
        ActivityAddGpsDeviceInfo add = Robolectric.buildActivity(ActivityAddGpsDeviceInfo.class, next).setup().get();
        // Typed in lower case, the number is stored upper-cased: "yt12802" becomes writenumber
        // "YT12802", while the device number goes to the number field unchanged.
        add.numberEdit.setText("yt12802");
        add.deviceNumberEdit.setText("860000012802");
        add.addButton.performClick();
        // The add screen finishing marks that the server accepted the device.
        AppTestSupport.idleUntil("add", add::isFinishing);
        Store.Collection coll = AppTestSupport.server().store.coll("gps_device");
        Store.Rec added = coll.records.get(0);
        assertEquals("860000012802", added.get("number"));
        assertEquals("YT12802", added.get("writenumber"));
    }

    /**
     * ViewVehicleAndConfirmForQTTZActivity: a released truck (the seed's task in permit state 2) is
     * looked up (place by its name), its confirm opens the health check, and a confirmed answer
     * swaps in the view-confirmation button.
     */
    @Test
    public void otherUnitsCheckLooksUpAndConfirms() {
        ViewVehicleAndConfirmForQTTZActivity activity = Robolectric.buildActivity(ViewVehicleAndConfirmForQTTZActivity.class,
                new Intent(AppTestSupport.app(), ViewVehicleAndConfirmForQTTZActivity.class)).setup().get();
        ((TextView) activity.findViewById(R.id.fyview_confirm_info_qttz_truck_autotext)).setText("辽B12002");
        activity.findViewById(R.id.fy_search_truckno_for_qttzinfo).performClick();
        TextView vehicle = activity.findViewById(R.id.fyview_confirm_info_qttz_vehicle);
        AppTestSupport.idleUntil("lookup", () -> "辽B12002".equals(vehicle.getText().toString()));
        assertEquals("大窑湾码头", ((TextView) activity.findViewById(R.id.fyview_confirm_info_qttz_zyplace)).getText().toString());
        assertEquals("已放行", ((TextView) activity.findViewById(R.id.fyview_confirm_info_qttz_exist_or_not)).getText().toString());
        View confirm = activity.findViewById(R.id.fyview_confirm_info_qttz_confirm_btn);
        // The confirm button only shows once the looked-up truck shows as released.
        assertEquals(View.VISIBLE, confirm.getVisibility());

        confirm.performClick();
        // The confirm starts ShowAllConfirmInfoActivity with the looked-up task as the "yqfkinfo"
        // extra.
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowAllConfirmInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("辽B12002", ((TruckRecord) next.getParcelableExtra("yqfkinfo")).getTruckNo());
        // Instead of running the health screen, its answer is faked: RESULT_OK with "confirm" =
        // "1", the extra ShowAllConfirmInfoActivity sets, makes the screen hide confirm and show
        // view-confirmation.
        Shadows.shadowOf(activity).receiveResult(next, android.app.Activity.RESULT_OK, new Intent().putExtra("confirm", "1"));
        assertEquals(View.GONE, confirm.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fyview_confirm_info_qttz_show_confirm_btn).getVisibility());
    }

    /**
     * ViewVehicleAndConfirmForGaoSuActivity: a typed plate is looked up; confirm is offered after
     * the lookup, opens the health check, whose confirm marks the task and swaps the buttons.
     */
    @Test
    public void highwayCheckLooksUpAndConfirms() {
        // The record is held from the start; the poll below sees gaosuconfirm change on this same
        // object, so the server updates it in place.
        Store.Rec task = AppTestSupport.server().store.coll("jg_task").find("12101");
        ViewVehicleAndConfirmForGaoSuActivity activity = Robolectric.buildActivity(ViewVehicleAndConfirmForGaoSuActivity.class,
                new Intent(AppTestSupport.app(), ViewVehicleAndConfirmForGaoSuActivity.class)).setup().get();
        // the shared layout's 下高速查验 controls stay hidden here
        assertTrue(activity.views.forInfoButton.isShown() && !activity.findViewById(R.id.fy_search_truckno_forinfo).isShown());
        activity.views.truckAutoText.setText("辽B12001");
        activity.views.forInfoButton.performClick();
        AppTestSupport.idleUntil("lookup", () -> "辽B12001".equals(activity.views.vehicleView.getText().toString()));
        assertEquals("新海湾码头", activity.views.zyplace.getText().toString());
        // Unlike the QTTZ screen, the truck here shows 未放行 and confirm is still offered.
        assertEquals("未放行", activity.views.existOrNot.getText().toString());
        // The confirm button appears only after 500 ms of main-looper time, so it is shown by
        // delayed work after the lookup.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, activity.views.confirmButton.getVisibility());

        activity.views.confirmButton.performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        // The health screen is really built from the captured Intent, so its own confirm changes
        // the store.
        ShowAllConfirmInfoActivity health = Robolectric.buildActivity(ShowAllConfirmInfoActivity.class, next).setup().get();
        AppTestSupport.idleUntil("health", () -> !health.items.isEmpty());
        AppTestSupport.scrollAndFingerOn(health.views.confirmButton);
        AppTestSupport.idleUntil("confirm", () -> "1".equals(task.get("gaosuconfirm")));
        // Each poll moves the looper 100 ms, letting the health screen's delayed close run.
        AppTestSupport.idleUntil("close", () -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return health.isFinishing();
        });
        // Feeds the health screen's own result Intent back to the caller, so the button swap
        // follows from a real answer.
        Shadows.shadowOf(activity).receiveResult(next, android.app.Activity.RESULT_OK, Shadows.shadowOf(health).getResultIntent());
        assertEquals(View.GONE, activity.views.confirmButton.getVisibility());
        assertEquals(View.VISIBLE, activity.views.showConfirmButton.getVisibility());
    }

    /**
     * ShoppingCartActivity: two taps on + of the item priced 5 count 2 in the bar, its type and the
     * cost; the bar opens the picked list, whose clear empties the cart.
     */
    @Test
    public void cartCountsAndClears() {
        ShoppingCartActivity activity = Robolectric.buildActivity(ShoppingCartActivity.class,
                new Intent(AppTestSupport.app(), ShoppingCartActivity.class)).setup().get();
        // Position 5 is the item priced 5; the row is built again from the adapter before each
        // tap, not reused.
        View row = activity.cartAdapter.getView(5, null, activity.itemListView);
        row.findViewById(R.id.list_item_buy_month_card_tvAdd).performClick();
        row = activity.cartAdapter.getView(5, null, activity.itemListView);
        row.findViewById(R.id.list_item_buy_month_card_tvAdd).performClick();
        // Idles one second so work posted by the taps runs before the bar is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("2", activity.countView.getText().toString());
        // The cost is compared through the activity's own priceFormat: 2 taps × 5 = 10, whatever
        // symbols the format adds.
        assertEquals(activity.priceFormat.format(10), activity.costView.getText().toString());
        // getCount(0) is the count for type index 0, which holds that item.
        assertEquals(2, activity.getCount(0));
        assertEquals(View.VISIBLE, activity.submitView.getVisibility());
        // Once idled, containerLayout holds no views.
        assertEquals(0, activity.containerLayout.getChildCount());

        activity.findViewById(R.id.activity_shopping_cart_bottom).performClick();
        // Two taps on one item make one entry in the picked list, so its adapter holds 1 item.
        assertEquals(1, activity.selectAdapter.getItemCount());
        // The bottom sheet's clear empties selectedItems and puts the bar back in its empty state:
        // count hidden, tips shown.
        activity.bottomSheetView.findViewById(R.id.clear).performClick();
        assertEquals(0, activity.selectedItems.size());
        assertEquals(View.GONE, activity.countView.getVisibility());
        assertEquals(View.VISIBLE, activity.tipsView.getVisibility());
    }

    /** MTViewGaoSuConfirmHistoryListActivity: the placeholder opens blank and stays open. */
    @Test
    public void gaoSuConfirmHistoryPlaceholderOpensBlank() {
        MTViewGaoSuConfirmHistoryListActivity activity = Robolectric.buildActivity(MTViewGaoSuConfirmHistoryListActivity.class,
                new Intent(AppTestSupport.app(), MTViewGaoSuConfirmHistoryListActivity.class)).setup().get();
        // The content frame has no children, so the screen sets no layout.
        assertEquals(0, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
        assertFalse(activity.isFinishing());
    }
}
