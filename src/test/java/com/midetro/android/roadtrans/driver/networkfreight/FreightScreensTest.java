/*
 * Exercises the network-freight screens by opening each activity with the Intent its starter would
 * send, against the test server. open() builds activities, and the helpers find rows (noteRow,
 * tap), pick gallery pictures (galleryAnswers, pick), fake a swipe (swipe) and read stored records
 * (rec). Several tests chain screens: the Intent an activity starts is taken with
 * getNextStartedActivity and fed to open(). Shared static state such as the default time zone,
 * PictureSelector.pendingPaths and the session is reset in logout() after every test. Multi-step
 * setups are reused across tests: carrierCompletesItsVehicle, hubTaskList and dispatchOf.
 */
package com.midetro.android.roadtrans.driver.networkfreight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.library.view.pictureselector.PicSelector;
import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.base.vehicle.VehicleListActivity;
import com.midetro.android.roadtrans.driver.activity.wccy.BillInfoDetailActivity;
import com.midetro.android.roadtrans.driver.activity.wccy.CarrierDispatchActivity;
import com.midetro.android.roadtrans.driver.activity.wccy.DealnoClaimActivity;
import com.midetro.android.roadtrans.driver.activity.wccy.DriverCertificationActivity;
import com.midetro.android.roadtrans.driver.activity.wccy.HuoYunXianActivity;
import com.midetro.android.roadtrans.driver.activity.wccy.JobOrderInfoListActivity;
import com.midetro.android.roadtrans.driver.activity.wccy.LanbStarTransportMenuActivity;
import com.midetro.android.roadtrans.driver.activity.wccy.LinkShippingNoteInfoListActivity;
import com.midetro.android.roadtrans.driver.activity.wccy.PerfectVehicleInfoActivity;
import com.midetro.android.roadtrans.driver.activity.wccy.ScrambleShippingNoteInfoDetailActivity;
import com.midetro.android.roadtrans.driver.activity.wccy.ShippingNoteInfoDetailActivity;
import com.midetro.android.roadtrans.driver.activity.wccy.ShippingNoteInfoListActivity;
import com.midetro.android.roadtrans.driver.activity.wccy.TransportConfirmActivity;
import com.midetro.android.roadtrans.driver.activity.wccy.TransportListActivity;
import com.midetro.android.roadtrans.driver.databinding.ActivityWccyScrambleShippingNoteInfoDetailBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.ActivityWccyShippingNoteInfoDetailBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.ListItemWccyJobOrderCacheBindingImpl;
import com.midetro.android.roadtrans.driver.portbooking.PortTestBase;
import com.midetro.android.roadtrans.driver.drayageservices.DriverHistoryTaskListTest;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import javax.imageio.ImageIO;

import app.core.UserSession;
import app.network.request.DalRequest;
import app.network.request.JobOrderRequest;
import app.network.request.ShippingNoteSubmitRequest;
import app.popup.SelectionCache;
import app.transport.joborder.ShippingNote;
import app.truck.order.model.TruckOrder;
import com.luck.picture.lib.PictureSelector;
import server.Store;

/** The network-freight screens opened as their starters open them, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FreightScreensTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    /**
     * Captured when each test instance is created, before any test moves the clock, so logout()
     * can put the default zone back.
     */
    TimeZone zone = TimeZone.getDefault();

    @After
    public void logout() {
        // The zone and pending gallery answers are reset first, so a test that failed midway
        // cannot pass its clock or a queued picture to the next test.
        DriverHistoryTaskListTest.setZone(zone);
        PictureSelector.pendingPaths = null;
        AppTestSupport.logout();
    }

    /**
     * Sets the component on the caller's own Intent, so an Intent taken from
     * getNextStartedActivity is reused as it is. It then runs the activity through setup and
     * visible, so its views are attached and can be laid out and clicked.
     */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        intent.setClass(AppTestSupport.app(), type);
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    /** The texts of all TextViews under the view. */
    static List<String> texts(View view) {
        // Walks depth-first in child order. A TextView, including subclasses such as EditText and
        // Button, adds its text and is not descended into. A group recurses, and any other view
        // adds nothing. A group holding a TextView and a subgroup with two TextViews yields three
        // texts, in layout order.
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The gallery answers the next pick with a new picture file of that name; its path. */
    public static String galleryAnswers(String name) throws IOException {
        // Writes an all-black 8×8 RGB JPEG into the app's cache dir, replacing any file of that
        // name. It then makes that path the only one the picture selector returns on its next
        // pick.
        File picture = new File(AppTestSupport.app().getCacheDir(), name);
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", picture);
        PictureSelector.pendingPaths = Collections.singletonList(picture.getPath());
        return picture.getPath();
    }

    /** The user taps the selector's add cell and the gallery answers with a new picture file. */
    static String pick(PicSelector selector, String name) throws IOException {
        // Queues the answer before the tap, so the gallery returns this file when the add cell is
        // clicked.
        galleryAnswers(name);
        RecyclerView grid = selector.recyclerView;
        grid.measure(0, 0);
        // A fixed 720×400 layout gives the grid a size, so the holder at adapter position 0, which
        // is taken to be the add cell, is bound and can be clicked.
        grid.layout(0, 0, 720, 400);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Idling delivers the pick result before pendingPaths is cleared; clearing it keeps a
        // later pick from getting this file again.
        shadowOf(Looper.getMainLooper()).idle();
        PictureSelector.pendingPaths = null;
        return name;
    }

    static Store.Rec rec(String coll, String id) {
        // Reads the record straight from the server's store. A missing id gives null, which the
        // delete check in dispatchLinksNotesAndListsTheNewJobOrder relies on.
        return AppTestSupport.server().store.coll(coll).find(id);
    }

    /** CARRIER5 logs in and completes its fleet vehicle, its dispatch plate 苏G12388. */
    static void carrierCompletesItsVehicle() {
        AppTestSupport.startLoggedIn("CARRIER5", "123456");
        // 车辆管理 → 完善信息: its fleet vehicle, not completed yet, is completed and becomes its dispatch plate
        VehicleListActivity vehicles = open(VehicleListActivity.class, new Intent());
        // Waits until exactly one vehicle has loaded. A long press on its row then opens a popup
        // whose first item starts the completion form.
        AppTestSupport.idleUntil("vehicles", () -> vehicles.vehicles.size() == 1);
        GrabOrderTest.layout(vehicles.recyclerView);
        vehicles.recyclerView.getChildAt(0).performLongClick();
        PortTestBase.pickPopupItem(0);
        // The form is opened with the very Intent the vehicle list started.
        PerfectVehicleInfoActivity form = open(PerfectVehicleInfoActivity.class, shadowOf(vehicles).getNextStartedActivity());
        // Waits until the form's pending-request counter is back to zero before filling the
        // fields.
        AppTestSupport.idleUntil("form", () -> form.pendingRequests.get() == 0);
        form.formViews.axleNumberView.setText("4");
        form.formViews.energyTypeSpinner.setSelection(1);
        form.formViews.trailerLicenseView.setText("苏G1238挂");
        form.formViews.roadCertificateView.setText("320700012388");
        form.formViews.ladenWeightView.setText("18");
        form.formViews.tonnageView.setText("30");
        // Length, width and height all get the same value of 3.
        for (TextView field : List.of(form.formViews.lengthView, form.formViews.widthView, form.formViews.heightView)) {
            field.setText("3");
        }
        form.formViews.insuranceNoView.setText("BX12388");
        form.formViews.insureBeginView.setText("2026-01-01");
        form.formViews.insureEndView.setText("2027-12-31");
        // Scrolls the submit button into view and taps it as a finger would.
        AppTestSupport.scrollAndFingerOn(form.formViews.submitButton);
        // The form only finishes after the submit, so the wait ends once the vehicle has been
        // completed.
        AppTestSupport.idleUntil("completed", form::isFinishing);
    }

    /**
     * The transport menu shows the items of the role; a driver without a vehicle is sent to certification,
     * a carrier to its shipping notes.
     */
    @Test
    public void transportMenuOpensTheScreensOfTheRole() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        LanbStarTransportMenuActivity driver = open(LanbStarTransportMenuActivity.class, new Intent());
        // The driver's menu has two entries. The first goes to certification with type_tag 0,
        // since DRIVER4 has no vehicle.
        assertEquals(2, driver.menuGridView.getAdapter().getCount());
        driver.menuGridView.performItemClick(null, 0, 0);
        Intent next = shadowOf(driver).getNextStartedActivity();
        assertEquals(DriverCertificationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("type_tag", -1));
        // Logs out so the carrier below starts from a fresh session.
        AppTestSupport.logout();

        carrierCompletesItsVehicle();
        LanbStarTransportMenuActivity carrier = open(LanbStarTransportMenuActivity.class, new Intent());
        // The carrier's menu has five entries, and the first leads to its shipping-note list.
        assertEquals(5, carrier.menuGridView.getAdapter().getCount());
        carrier.menuGridView.performItemClick(null, 0, 0);
        Intent notes = shadowOf(carrier).getNextStartedActivity();
        assertEquals(ShippingNoteInfoListActivity.class.getName(), notes.getComponent().getClassName());

        // the container note's row shows its bill no. and hides the bulk group; its detail reads its state
        ShippingNoteInfoListActivity list = open(ShippingNoteInfoListActivity.class, notes);
        // YD3901 is a container note, so its bill number view shows BL3901 and its weight view is
        // hidden.
        View row = noteRow(list, "YD3901");
        assertTrue(row.findViewById(R.id.list_item_wccy_shipping_note_info_blno_textView).isShown());
        assertEquals("BL3901", ((TextView) row.findViewById(R.id.list_item_wccy_shipping_note_info_blno_textView)).getText().toString());
        assertFalse(row.findViewById(R.id.list_item_wccy_shipping_note_info_weight_textView).isShown());
        // Clears the activities started so far, so the next one read is the detail this click
        // starts.
        shadowOf(list).clearNextStartedActivities();
        row.performClick();
        ShippingNoteInfoDetailActivity detail = open(ShippingNoteInfoDetailActivity.class, shadowOf(list).getNextStartedActivity());
        // The note loads asynchronously, and the binding's shippingNoteInfo stays null until it
        // arrives.
        AppTestSupport.idleUntil("note", () -> detail.binding.shippingNoteInfo != null);
        assertTrue(texts(detail.binding.getRoot()).containsAll(List.of("YD3901", "待确认")));
        // accepted, its 派车 screen shows its loading and discharge places
        ((ActivityWccyShippingNoteInfoDetailBindingImpl) detail.binding).buttons[0].performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Accepting asks in a dialog; its positive button sends the request, and the status name
        // changes once the answer comes back.
        AppTestSupport.idleUntil("confirmed", () -> "已确认".equals(detail.binding.shippingNoteInfo.getShippingNoteStatusName()));
        // An extra idle lets the button updates that follow the status change run before the
        // dispatch button (index 2) is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        ((ActivityWccyShippingNoteInfoDetailBindingImpl) detail.binding).buttons[2].performClick();
        // Takes the answer count of this endpoint before the dispatch screen opens, so
        // idleUntilAnswered can later wait for one more answer.
        int[] jobs = AppTestSupport.answered("wccy/getJobOrderInfoListByShippingNoteNumber");
        CarrierDispatchActivity dispatch = open(CarrierDispatchActivity.class, shadowOf(detail).getNextStartedActivity());
        // The dispatch screen loads the note asynchronously; the places are read only once it
        // names YD3901.
        AppTestSupport.idleUntil("note", () -> "YD3901".equals(dispatch.shippingNote.getShippingNoteNumber()));
        assertEquals("连云港市 集装箱码头", dispatch.views.startPlaceText.getText().toString());
        assertEquals("淮安市 淮安物流园", dispatch.views.endPlaceText.getText().toString());
        // 派车 with the locked plate stores its job
        AppTestSupport.idleUntil("plate", () -> "苏G12388".equals(dispatch.views.vehicleNumberEdit.getText().toString()));
        // The plate comes from the carrier's completed vehicle and is locked, so its field is
        // disabled.
        assertFalse(dispatch.views.vehicleNumberEdit.isEnabled());
        // Waits for the job list to be answered before dispatching, so the adapter count checked
        // next reflects the dispatch.
        AppTestSupport.idleUntilAnswered(jobs, 1, "wccy/getJobOrderInfoListByShippingNoteNumber");
        shadowOf(dispatch).clickMenuItem(R.id.item_dispatch);
        AppTestSupport.idleUntil("dispatched", () -> dispatch.presenter.adapter.getItemCount() == 1);
        // The adapter's only item is the new job. Its number is used to look up the stored record
        // and check the note number and the plate.
        Store.Rec job = rec("wccyJobOrders", dispatch.presenter.adapter.getItemList().get(0).getJobOrderNumber());
        assertEquals("YD3901", job.get("shippingnotenumber"));
        assertEquals("苏G12388", job.get("truckno"));
    }

    /**
     * CARRIER5 grabs SG3002, then 交易码派车 JY3002 → 派车 → 关联运单 links that note and YD3901,
     * shown by ship/voyage/bill; the job names YD3002 and both, and its row in the 派车列表 lists them.
     */
    @Test
    public void carrierDispatchNamesEveryLinkedNote() {
        carrierCompletesItsVehicle();
        // Opens the grab detail of SG3002 directly. A filled amount text shows the goods have
        // loaded.
        ScrambleShippingNoteInfoDetailActivity goods = open(ScrambleShippingNoteInfoDetailActivity.class, new Intent().putExtra("id_tag", "SG3002"));
        ActivityWccyScrambleShippingNoteInfoDetailBindingImpl grab = (ActivityWccyScrambleShippingNoteInfoDetailBindingImpl) goods.binding;
        AppTestSupport.idleUntil("goods", () -> grab.amountText.getText().length() > 0);
        AppTestSupport.scrollAndFingerOn(grab.confirmButton);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The success toast marks the grab as done before the deal is dispatched.
        AppTestSupport.idleUntil("grabbed", () -> "抢单成功".equals(ShadowToast.getTextOfLatestToast()));

        // The deal code JY3002 leads to the dispatch screen of the note that was just grabbed.
        CarrierDispatchActivity dispatch = dispatchOf("JY3002");
        AppTestSupport.idleUntil("plate", () -> "苏G12388".equals(dispatch.views.vehicleNumberEdit.getText().toString()));
        // The deal's own note is shown as ship name, voyage and bill no., joined here with spaces.
        assertEquals("苏连云港货2 V2613 BL3102", dispatch.views.shipNameText.getText() + " " + dispatch.views.vgNoText.getText()
                + " " + dispatch.views.blNoText.getText());
        AppTestSupport.scrollAndFingerOn(dispatch.views.linkDealText);
        // The link text starts the link list for a result. A copy of that Intent opens the list,
        // and the original is kept for receiveResult.
        Intent linkIntent = shadowOf(dispatch).getNextStartedActivity();
        LinkShippingNoteInfoListActivity link = open(LinkShippingNoteInfoListActivity.class, new Intent(linkIntent));
        // Two other notes can be linked here.
        AppTestSupport.idleUntil("notes to link", () -> link.adapter.getItemCount() == 2);
        RecyclerView rows = link.findViewById(R.id.activity_wccy_link_shipping_note_info_list_recyclerView);
        // The expected order is the deal's own note YD3002 first, then each linked note in row
        // order.
        List<String> numbers = new ArrayList<>(List.of("YD3002"));
        for (int i = 0; i < 2; i++) {
            // Each row is scrolled to and the looper idled, so its holder is bound before the
            // finger lands on it.
            rows.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            AppTestSupport.fingerOn(rows.findViewHolderForAdapterPosition(i).itemView);
            numbers.add(link.adapter.getItems().get(i).getShippingNoteNumber());
        }
        AppTestSupport.fingerOn(link.ensureTextView);
        AppTestSupport.idleUntil("linked", link::isFinishing);
        // The result is RESULT_CANCELED with no data, so the link text checked next cannot come
        // from any result extras.
        shadowOf(dispatch).receiveResult(linkIntent, Activity.RESULT_CANCELED, null);
        // Shows one line per linked note, each as ship/voyage/bill.
        assertEquals("示例轮/V302/BL3002\n苏连云港货9/V2614/BL3901", dispatch.views.linkDealText.getText().toString());

        shadowOf(dispatch).clickMenuItem(R.id.item_dispatch);
        AppTestSupport.idleUntil("dispatched", () -> dispatch.presenter.adapter.getItemCount() == 1);
        String number = dispatch.presenter.adapter.getItemList().get(0).getJobOrderNumber();
        Store.Rec job = rec("wccyJobOrders", number);
        // linkinfo holds the numbers comma-joined, for example YD3002 followed by the two linked
        // numbers. shippingNoteInfos holds the same numbers in the same order.
        assertEquals(String.join(",", numbers), job.get("linkinfo"));
        List<String> stored = new ArrayList<>();
        job.data.getAsJsonArray("shippingNoteInfos").forEach(n -> stored.add(n.getAsJsonObject().get("shippingnotenumber").getAsString()));
        assertEquals(numbers, stored);

        JobOrderInfoListActivity jobs = open(JobOrderInfoListActivity.class, new Intent());
        // Waits for a finished refresh with at least one order. The loop then walks to the new
        // job, and a missing job ends in IndexOutOfBoundsException.
        AppTestSupport.idleUntil("jobs", () -> !jobs.refreshLayout.isRefreshing() && !jobs.orders.isEmpty());
        int row = 0;
        while (!number.equals(jobs.orders.get(row).getJobOrderNumber())) {
            row++;
        }
        GrabOrderTest.layout(jobs.recyclerView);
        // Looks the row up by adapter position, so it does not depend on which child index the row
        // has.
        TextView notes = jobs.recyclerView.findViewHolderForAdapterPosition(row).itemView
                .findViewById(R.id.list_item_wccy_job_order_info_shipping_note_info_textView);
        // The job's row lists the same note numbers, one per line.
        assertEquals(String.join("\n", numbers), notes.getText().toString());
    }

    /** The port order's freight-insurance button: the browser gets the insurer's page with the plate. */
    @Test
    public void freightInsuranceOpensTheBrowserWithThePlate() {
        TruckOrder order = new TruckOrder();
        order.setTruckNo("苏G30001");
        Intent intent = new Intent();
        // The order is put as a Parcelable extra under DATA, the extra this screen reads its plate
        // from.
        intent.putExtra("DATA", (Parcelable) order);
        HuoYunXianActivity activity = open(HuoYunXianActivity.class, intent);

        // The browser is started as the screen opens, and the screen then finishes itself.
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString().startsWith(HuoYunXianActivity.BASE_URL));
        // The plate is sent as the licenseNo query parameter; getQueryParameter decodes it back to
        // the plain text.
        assertEquals("苏G30001", browser.getData().getQueryParameter("licenseNo"));
        assertTrue(activity.isFinishing());
    }

    /** A row of the list opens the note; accepting it confirms it and offers the dispatch, which for a container note takes no driver info. */
    @Test
    public void noteDetailAcceptsTheNoteAndOpensTheDispatch() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        ShippingNoteInfoListActivity list = open(ShippingNoteInfoListActivity.class, new Intent());
        // DRIVER4's list holds YD3001, and clicking its row starts the detail screen.
        noteRow(list, "YD3001").performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(ShippingNoteInfoDetailActivity.class.getName(), next.getComponent().getClassName());

        ShippingNoteInfoDetailActivity detail = open(ShippingNoteInfoDetailActivity.class, next);
        AppTestSupport.idleUntil("note", () -> detail.binding.shippingNoteInfo != null);
        View root = detail.binding.getRoot();
        // The detail shows the note number, the pending status, the deal code and the cargo name.
        assertTrue(texts(root).containsAll(List.of("YD3001", "待确认", "JY3001", "电子配件")));
        View accept = ((ActivityWccyShippingNoteInfoDetailBindingImpl) detail.binding).buttons[0];
        View dispatch = ((ActivityWccyShippingNoteInfoDetailBindingImpl) detail.binding).buttons[2];
        // Before acceptance the dispatch button (index 2) is hidden.
        assertEquals(View.GONE, dispatch.getVisibility());

        accept.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.idleUntil("confirmed", () -> "已确认".equals(detail.binding.shippingNoteInfo.getShippingNoteStatusName()));
        // Acceptance stores status code 3 for the note.
        assertEquals("3", rec("wccyShippingNotes", "YD3001").get("shippingnotestatuscode"));
        // Idling lets the buttons update: accept hides and dispatch shows.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, accept.getVisibility());
        assertEquals(View.VISIBLE, dispatch.getVisibility());

        dispatch.performClick();
        Intent dispatchIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals(CarrierDispatchActivity.class.getName(), dispatchIntent.getComponent().getClassName());
        assertEquals("YD3001", dispatchIntent.getStringExtra("id_tag"));
        // The dispatch Intent carries the note as id_tag and C as type_tag, the same pair
        // dispatchLinksNotesAndListsTheNewJobOrder passes for the container note YD3002.
        assertEquals("C", dispatchIntent.getStringExtra("type_tag"));
        // a container note's dispatch takes no driver info
        CarrierDispatchActivity carrier = open(CarrierDispatchActivity.class, dispatchIntent);
        AppTestSupport.idleUntil("dispatch note", () -> "YD3001".equals(carrier.shippingNote.getShippingNoteNumber()));
        // The dispatch screen must first load the note; only then is the hidden driver-info field
        // meaningful.
        assertFalse(carrier.views.driverInfoEdit.isShown());

        // 完成: the note is completed and reads 已完结, also under that filter
        ((ActivityWccyShippingNoteInfoDetailBindingImpl) detail.binding).buttons[3].performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Completing (button index 3) also goes through a confirmation dialog before the status
        // name changes.
        AppTestSupport.idleUntil("completed", () -> "已完结".equals(detail.binding.shippingNoteInfo.getShippingNoteStatusName()));
        shadowOf(Looper.getMainLooper()).idle();
        // The extra idle lets the bound views show the new status text.
        assertTrue(texts(root).contains("已完结"));
        // Completion stores status code 1.
        assertEquals("1", rec("wccyShippingNotes", "YD3001").get("shippingnotestatuscode"));
        // A note page requested with status "1" now includes YD3001.
        assertTrue(ShippingNoteTest.numbers(ShippingNoteTest.page("", "1", null)).contains("YD3001"));
    }

    /**
     * The dispatch of a container note: linked notes are picked in LinkShippingNoteInfoListActivity,
     * the dispatched vehicle joins the cached job-order list, which the server then holds.
     */
    @Test
    public void dispatchLinksNotesAndListsTheNewJobOrder() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        Intent intent = new Intent();
        intent.putExtra("id_tag", "YD3002");
        intent.putExtra("type_tag", "C");
        // Takes the endpoint's answer count before opening, so the wait below lasts until the job
        // list has been answered once more.
        int[] listed = AppTestSupport.answered("wccy/getJobOrderInfoListByShippingNoteNumber");
        CarrierDispatchActivity dispatch = open(CarrierDispatchActivity.class, intent);
        AppTestSupport.idleUntil("note", () -> "YD3002".equals(dispatch.shippingNote.getShippingNoteNumber()));
        AppTestSupport.idleUntilAnswered(listed, 1, "wccy/getJobOrderInfoListByShippingNoteNumber");
        // The cargo name is read only after both the note and its job list have loaded.
        assertEquals("家具", dispatch.views.cargoNameText.getText().toString());
        // a container note takes no tonnage
        assertFalse(dispatch.views.loadWeightEdit.isShown());
        // the seed's task JO3103
        assertEquals(1, dispatch.presenter.adapter.getItemCount());

        // The link text starts the link list; the started Intent is checked and then copied to
        // open it.
        AppTestSupport.scrollAndFingerOn(dispatch.views.linkDealText);
        Intent linkIntent = shadowOf(dispatch).getNextStartedActivity();
        assertEquals(LinkShippingNoteInfoListActivity.class.getName(), linkIntent.getComponent().getClassName());
        LinkShippingNoteInfoListActivity link = open(LinkShippingNoteInfoListActivity.class, new Intent(linkIntent));
        AppTestSupport.idleUntil("notes to link", () -> link.adapter.getItemCount() > 0);
        // only the caller's other container notes
        assertEquals(1, link.adapter.getItemCount());
        assertEquals("YD3001", link.adapter.getItems().get(0).getShippingNoteNumber());
        RecyclerView rows = link.findViewById(R.id.activity_wccy_link_shipping_note_info_list_recyclerView);
        GrabOrderTest.layout(rows);
        // Clicks the first and only row to select YD3001; the ensure button then confirms the
        // choice and finishes the list.
        rows.getChildAt(0).performClick();
        link.ensureTextView.performClick();
        AppTestSupport.idleUntil("linked", link::isFinishing);
        // The link text updates even though the result carries no data.
        shadowOf(dispatch).receiveResult(linkIntent, Activity.RESULT_CANCELED, null);
        assertEquals("示例轮/V311/BL3101", dispatch.views.linkDealText.getText().toString());

        // Types the plate the dispatch uses, which is then read back from the stored job.
        dispatch.views.vehicleNumberEdit.setText("苏G30003");
        shadowOf(dispatch).clickMenuItem(R.id.item_dispatch);
        // Two items means the new job was added beside the seed's JO3103.
        AppTestSupport.idleUntil("dispatched", () -> dispatch.presenter.adapter.getItemCount() == 2);
        // The dispatch leaves the selection cache empty.
        assertTrue(SelectionCache.getItems().isEmpty());
        // The new job comes first in the adapter, ahead of the seed's job.
        String number = dispatch.presenter.adapter.getItemList().get(0).getJobOrderNumber();
        Store.Rec job = rec("wccyJobOrders", number);
        assertEquals("YD3002", job.get("shippingnotenumber"));
        assertEquals("苏G30003", job.get("truckno"));

        // Reopening with the same Intent reloads both jobs from the server, with the new one still
        // first.
        CarrierDispatchActivity again = open(CarrierDispatchActivity.class, intent);
        AppTestSupport.idleUntil("job orders", () -> again.presenter.adapter.getItemCount() == 2);
        assertEquals(number, again.presenter.adapter.getItemList().get(0).getJobOrderNumber());

        // a left swipe deletes the job order not yet started
        RecyclerView jobs = again.presenter.recyclerView;
        GrabOrderTest.layout(jobs);
        // Only the callback's onSwiped is run; the gesture itself is skipped.
        swipe(jobs, jobs.findViewHolderForAdapterPosition(0));
        AppTestSupport.idleUntil("deleted", () -> again.presenter.adapter.getItemCount() == 1);
        // The deleted job's record is gone from the store.
        assertEquals(null, rec("wccyJobOrders", number));
    }

    /** A bulk note's 派车 (from its detail) takes the driver info typed, which its listed job order shows. */
    @Test
    public void bulkDispatchKeepsTheDriverInfoTyped() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        ShippingNoteInfoListActivity list = open(ShippingNoteInfoListActivity.class, new Intent());
        noteRow(list, "YD3004").performClick();
        // The detail is opened with the Intent that the row click started.
        ShippingNoteInfoDetailActivity detail = open(ShippingNoteInfoDetailActivity.class, shadowOf(list).getNextStartedActivity());
        AppTestSupport.idleUntil("note", () -> detail.binding.shippingNoteInfo != null);
        // The idle lets the buttons settle before the dispatch button (index 2) is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        ((ActivityWccyShippingNoteInfoDetailBindingImpl) detail.binding).buttons[2].performClick();
        CarrierDispatchActivity dispatch = open(CarrierDispatchActivity.class, shadowOf(detail).getNextStartedActivity());
        // Counts DRIVER4's stored jobs for YD3004 before the wait. The adapter is then matched
        // against the server's count rather than a fixed number, since earlier dispatches may
        // already exist.
        long listed = AppTestSupport.server().store.coll("wccyJobOrders").records.stream()
                .filter(job -> "DRIVER4".equals(job.owner) && "YD3004".equals(job.get("shippingnotenumber"))).count();
        AppTestSupport.idleUntil("note and its job orders", () -> "YD3004".equals(dispatch.shippingNote.getShippingNoteNumber())
                && dispatch.presenter.adapter.getItemCount() == listed);
        // A bulk note shows the driver-info field, unlike a container note.
        assertTrue(dispatch.views.driverInfoEdit.isShown());
        assertEquals("徐州市 铜山仓库", dispatch.views.endAddressText.getText().toString());
        dispatch.views.vehicleNumberEdit.setText("苏G30003");
        dispatch.views.loadWeightEdit.setText("28");
        // The driver info is an 18-character ID number, which the listed job later shows.
        dispatch.views.driverInfoEdit.setText("320700199001011232");
        shadowOf(dispatch).clickMenuItem(R.id.item_dispatch);
        // Waits until some listed job carries the typed driver info, whatever its position.
        AppTestSupport.idleUntil("dispatched", () -> dispatch.presenter.adapter.getItemList().stream()
                .anyMatch(job -> "320700199001011232".equals(job.getDriverInfo())));
        // Laying out the list binds the rows before their texts are read.
        GrabOrderTest.layout(dispatch.presenter.recyclerView);
        assertTrue(texts(dispatch.presenter.recyclerView).contains("320700199001011232"));
        // a bulk note's job order: its weight group shows, the container group hides its link info
        ListItemWccyJobOrderCacheBindingImpl row = DataBindingUtil.getBinding(dispatch.presenter.recyclerView.getChildAt(0));
        assertTrue(row.sizeText.isShown());
        assertFalse(row.addressText.isShown());
        // The driver info is also stored in the server's record of the job, under driverinfo.
        assertTrue(AppTestSupport.server().store.coll("wccyJobOrders").records.stream().anyMatch(job ->
                "YD3004".equals(job.get("shippingnotenumber")) && "320700199001011232".equals(job.get("driverinfo"))));
    }

    /** The loaded note list's row of that note, laid out. */
    static View noteRow(ShippingNoteInfoListActivity list, String number) {
        // Waits for a finished refresh with a non-empty list, then walks to the number; a missing
        // number ends in IndexOutOfBoundsException. The row is taken by child index, which matches
        // the list index only while the rows are laid out from the top.
        AppTestSupport.idleUntil("notes", () -> !list.refreshLayout.isRefreshing() && !list.noteList.isEmpty());
        int at = 0;
        while (!number.equals(list.noteList.get(at).getShippingNoteNumber())) {
            at++;
        }
        GrabOrderTest.layout(list.recyclerView);
        return list.recyclerView.getChildAt(at);
    }

    /** What the list's ItemTouchHelper does at the end of a left swipe of the row. */
    static void swipe(RecyclerView list, RecyclerView.ViewHolder row) {
        // Searches the item decorations for the list's ItemTouchHelper.
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                try {
                    // The callback sits in the helper's private mCallback field. A reflection
                    // failure, such as the field not being found, becomes an AssertionError.
                    Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
                    callback.setAccessible(true);
                    ((ItemTouchHelper.Callback) callback.get(list.getItemDecorationAt(i))).onSwiped(row, ItemTouchHelper.LEFT);
                    return;
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
            }
        }
        // A list with no ItemTouchHelper among its decorations fails the test.
        throw new AssertionError("no swipe on the list");
    }

    /** The statement detail (from the statement list) lists its container lines. */
    @Test
    public void statementDetailListsItsContainers() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        Intent intent = new Intent();
        intent.putExtra("id_tag", "B3001");
        BillInfoDetailActivity detail = open(BillInfoDetailActivity.class, intent);
        // detailAdapter holds both the adapter and its RecyclerView. The wait ends when exactly
        // one container line has loaded.
        AppTestSupport.idleUntil("containers", () -> detail.detailAdapter.adapter.getItemCount() == 1);
        RecyclerView rows = detail.detailAdapter.recyclerView;
        GrabOrderTest.layout(rows);
        // The container number is looked for among the texts of the first row.
        assertTrue(texts(rows.getChildAt(0)).contains("TGHU3101001"));
    }

    /**
     * The certified driver claims a note by its deal code with a weight; the task list shows it with
     * "receive" only, receives the job order (the stand-in sets its departure) and then offers the
     * departure confirmation.
     */
    @Test
    public void claimedNoteIsReceivedAndOffersTheDeparture() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        // Stores DRIVER4's profile with the ID number from CertificationTest, so the claim is made
        // by a certified driver.
        UserSession.saveUserInfo("D3001", "wx-driver4", "示例司机", "13800000004", CertificationTest.ID);
        DealnoClaimActivity claim = open(DealnoClaimActivity.class, new Intent());
        ((EditText) claim.findViewById(R.id.activity_wccy_dealno_claim_dealno_editText)).setText("JY3004");
        claim.findViewById(R.id.activity_wccy_dealno_claim_search_button).performClick();
        View found = claim.findViewById(R.id.activity_wccy_dealno_claim_success_linearLayout);
        // The success layout only becomes visible once the deal has been found.
        AppTestSupport.idleUntil("deal", () -> found.getVisibility() == View.VISIBLE);
        ((EditText) claim.findViewById(R.id.activity_wccy_dealno_claim_weight_editText)).setText("28");
        // Claims with a weight of 28. The claim screen finishes and starts the task list.
        claim.findViewById(R.id.activity_wccy_dealno_claim_dispatch_button).performClick();
        AppTestSupport.idleUntil("claimed", claim::isFinishing);

        TransportListActivity list = open(TransportListActivity.class, shadowOf(claim).getNextStartedActivity());
        AppTestSupport.idleUntil("tasks", () -> !list.refreshLayout.isRefreshing() && !list.jobList.isEmpty());
        // Finds YD3004's task in the loaded list.
        int row = list.jobList.indexOf(TransportTaskTest.job(list.jobList, "YD3004"));
        String number = list.jobList.get(row).getNoteInfo().getJobOrderNumber();
        // planweight holds the typed weight as the string "28".
        assertEquals("28", rec("wccyJobOrders", number).get("planweight"));
        GrabOrderTest.layout(list.recyclerView);
        View task = list.recyclerView.getChildAt(row);
        // The row shows the weight with its unit and the cargo name.
        assertTrue(texts(task).containsAll(List.of("28 吨", "钢卷")));
        // Before receipt only receive is offered; the departure confirmation is hidden.
        assertEquals(View.GONE, task.findViewById(R.id.list_item_wccy_transport_job_order_departure_confirm_button).getVisibility());
        task.findViewById(R.id.list_item_wccy_transport_job_order_receive_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The receipt also goes through a confirmation dialog, and the success toast marks its
        // end.
        AppTestSupport.idleUntil("received", () -> "接单成功!".equals(ShadowToast.getTextOfLatestToast()));
        // After receipt the stored job has its actual departure time set.
        assertNotNull(rec("wccyJobOrders", number).get("actualdeparturetime"));

        // The row index found before the reload is reused, so this step relies on the reload
        // keeping the jobs in the same order.
        AppTestSupport.idleUntil("reloaded", () -> !list.refreshLayout.isRefreshing()
                && list.jobList.get(row).getNoteInfo().getDepartureTime() != null);
        GrabOrderTest.layout(list.recyclerView);
        View received = list.recyclerView.getChildAt(row);
        // Receive is hidden after receipt, and the departure confirmation is shown.
        assertEquals(View.GONE, received.findViewById(R.id.list_item_wccy_transport_job_order_receive_button).getVisibility());
        View departure = received.findViewById(R.id.list_item_wccy_transport_job_order_departure_confirm_button);
        assertEquals(View.VISIBLE, departure.getVisibility());
        departure.performClick();
        // The departure confirmation starts the transport confirmation screen.
        assertEquals(TransportConfirmActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The hub's 运输任务 asks for the certification first, then lists DRIVER4's tasks; a finger on the
     * 发车确认 of the container task the carrier assigned (JO3103) opens 运输确认.
     */
    @Test
    public void hubTaskListOpensTheDepartureConfirmationByFinger() {
        TransportListActivity list = hubTaskList();
        assertTrue(list.jobList.contains(TransportTaskTest.job(list.jobList, "YD3001")));
        // YD3002's task is the container task JO3103 that the carrier assigned.
        int row = list.jobList.indexOf(TransportTaskTest.job(list.jobList, "YD3002"));
        // Scrolling and idling bind the row's holder before the finger is aimed at its button.
        list.recyclerView.scrollToPosition(row);
        shadowOf(Looper.getMainLooper()).idle();
        AppTestSupport.scrollAndFingerOn(list.recyclerView.findViewHolderForAdapterPosition(row).itemView
                .findViewById(R.id.list_item_wccy_transport_job_order_departure_confirm_button));
        assertEquals(TransportConfirmActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    /** DRIVER4's hub 运输任务: certified by its ID number, its task list, loaded. */
    static TransportListActivity hubTaskList() {
        // Opens certification with the Intent that DRIVER4's hub entry 6 sends.
        DriverCertificationActivity certify = open(DriverCertificationActivity.class, AppTestSupport.openFromHub("DRIVER4", 6));
        certify.views.identityNumberInput.setText(CertificationTest.ID);
        // Typing the ID number makes the screen look up the driver, whose name then fills in.
        AppTestSupport.idleUntil("driver", () -> "示例司机".equals(certify.views.driverNameInput.getText().toString()));
        // A qualification number is filled in before confirming.
        certify.views.qualificationInput.setText("QC3001");
        AppTestSupport.scrollAndFingerOn(certify.views.confirmButton);
        // Certification finishes the screen and starts the task list.
        AppTestSupport.idleUntil("certified", certify::isFinishing);
        TransportListActivity list = open(TransportListActivity.class, shadowOf(certify).getNextStartedActivity());
        AppTestSupport.idleUntil("tasks", () -> !list.refreshLayout.isRefreshing() && !list.jobList.isEmpty());
        return list;
    }

    /** 交易码派车: the deal found by its number, and 派车's dispatch screen once its dispatched jobs are listed. */
    static CarrierDispatchActivity dispatchOf(String dealNo) {
        DealnoClaimActivity claim = open(DealnoClaimActivity.class, new Intent());
        // Searches for the deal by its number; the success layout shows once it is found.
        claim.dealnoEditText.setText(dealNo);
        AppTestSupport.fingerOn(claim.searchButton);
        AppTestSupport.idleUntil("deal", () -> claim.successLayout.isShown());
        AppTestSupport.scrollAndFingerOn(claim.dispatchButton);
        // The answer count is taken after dispatch is tapped but before the screen opens. The wait
        // then covers the job-list request that this screen sends.
        int[] listed = AppTestSupport.answered("wccy/getJobOrderInfoListByShippingNoteNumber");
        CarrierDispatchActivity dispatch = open(CarrierDispatchActivity.class, shadowOf(claim).getNextStartedActivity());
        // Returns only after the job list has been answered, so callers can count its items
        // straight away.
        AppTestSupport.idleUntilAnswered(listed, 1, "wccy/getJobOrderInfoListByShippingNoteNumber");
        return dispatch;
    }

    /** CARRIER5's 交易码派车 of the bulk deal JY3004 to DRIVER4's ID number is a task in DRIVER4's 运输任务. */
    @Test
    public void carrierDispatchToTheDriverIsInItsTaskList() {
        AppTestSupport.startLoggedIn("CARRIER5", "123456");
        CarrierDispatchActivity dispatch = dispatchOf("JY3004");
        AppTestSupport.idleUntil("note", () -> "YD3004".equals(dispatch.shippingNote.getShippingNoteNumber()));
        dispatch.views.vehicleNumberEdit.setText("苏G30001");
        dispatch.views.loadWeightEdit.setText("26");
        // The driver info is DRIVER4's certification ID, which ties this job to DRIVER4's task
        // list.
        dispatch.views.driverInfoEdit.setText(CertificationTest.ID);
        shadowOf(dispatch).clickMenuItem(R.id.item_dispatch);
        AppTestSupport.idleUntil("dispatched", () -> dispatch.presenter.adapter.getItemCount() == 1);
        String number = dispatch.presenter.adapter.getItemList().get(0).getJobOrderNumber();
        // Logs the carrier out; hubTaskList then works as DRIVER4.
        AppTestSupport.logout();

        TransportListActivity list = hubTaskList();
        // Only type 1 tasks are matched by job order number, as tap also does.
        assertTrue(list.jobList.stream().anyMatch(task -> task.getType() == 1 && number.equals(task.getNoteInfo().getJobOrderNumber())));
        // its row names the driver of that ID number
        int row = list.jobList.indexOf(list.jobList.stream().filter(task -> task.getType() == 1
                && number.equals(task.getNoteInfo().getJobOrderNumber())).findFirst().get());
        // Laying out the list binds the rows before the driver name is read.
        GrabOrderTest.layout(list.recyclerView);
        // The row shows the driver's name, looked up from the ID number.
        assertEquals("示例司机", ((TextView) list.recyclerView.getChildAt(row)
                .findViewById(R.id.list_item_wccy_transport_job_order_driver_textView)).getText().toString());
    }

    /**
     * A received bulk task confirmed from the task list: the departure needs the weight and a picture;
     * the arrival is refused until the job's minimum drive time (200 km at 100 km/h: 120 minutes)
     * has passed since the departure; the seed's task that departed the day before (JO3105) is then
     * confirmed as arrived with its picture. The test runs where it is 08:00-09:00, so JO3105's days
     * since its departure (08:00) would fall under the 120 minutes if the minutes wrapped at a day.
     */
    @Test
    public void taskListConfirmsTheDepartureAndTheArrivalAfterTheDriveTime() throws IOException {
        // Sets the default zone so the local time falls between 08:00 and 09:00, the premise of
        // the arrival check below. logout() restores the zone.
        DriverHistoryTaskListTest.whereItIs(8);
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        UserSession.saveUserInfo("D3001", "wx-driver4", "示例司机", "13800000004", CertificationTest.ID);
        // Claims JY3004 through the requests rather than the screens. First the deal's note, then
        // a claim with weight 30 that returns the job number, then receipt of that job.
        ShippingNote claim = TransportTaskTest.call(new DalRequest(), "JY3004");
        String number = TransportTaskTest.call(new ShippingNoteSubmitRequest(), claim.getShippingNoteNumber(),
                UserSession.getCity(), UserSession.getAccount(), claim.getShippingNoteStatusCode(),
                claim.getSourceGoodsInfo().getCode(), null, null, "30");
        TransportTaskTest.call(new JobOrderRequest(), number, UserSession.getBackupPhone());
        // Opens the task list and taps the departure confirmation of the new job.
        TransportListActivity list = tap(number, R.id.list_item_wccy_transport_job_order_departure_confirm_button);
        TransportConfirmActivity confirm = open(TransportConfirmActivity.class, shadowOf(list).getNextStartedActivity());
        View button = confirm.findViewById(R.id.activity_wccy_transport_confirm_confirm_button);
        // a bulk note has no empty-vehicle choice
        assertFalse(confirm.findViewById(R.id.activity_wccy_transport_confirm_empty_checkBox).isShown());

        // A first tap with no weight and no picture leaves the button enabled and the stored state
        // at 0, so no departure was recorded.
        AppTestSupport.scrollAndFingerOn(button);
        assertTrue(button.isEnabled());
        assertEquals("0", rec("wccyJobOrders", number).get("state"));

        ((EditText) confirm.findViewById(R.id.activity_wccy_transport_confirm_weight_editText)).setText("31");
        // The picture selector is the fragment tagged "picture"; pick feeds it weigh.jpg.
        pick((PicSelector) ((AppCompatActivity) confirm).getSupportFragmentManager().findFragmentByTag("picture"), "weigh.jpg");
        AppTestSupport.fingerOn(button);
        AppTestSupport.idleUntil("departed", confirm::isFinishing);
        Store.Rec job = rec("wccyJobOrders", number);
        // Departure sets state 1 and stores the weight and the picture's file name.
        assertEquals("1", job.get("state"));
        assertEquals("31", job.get("goodsitemgrossweight"));
        assertEquals("weigh.jpg", job.get("step1picture"));
        assertEquals("已发车", ShadowToast.getTextOfLatestToast());

        // The job has only just departed. The drive time of 200 km at 100 km/h is 120 minutes, so
        // the arrival is refused and no screen is started.
        TransportListActivity early = tap(number, R.id.list_item_wccy_transport_job_order_arrive_confirm_button);
        AppTestSupport.idleUntil("refused", () -> "距离发车时间过短，与需行驶距离公里数不符！".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(early).getNextStartedActivity());

        // JO3105 departed the day before at 08:00. With the clock between 08:00 and 09:00, the
        // elapsed time is 1440 to 1499 minutes, well over 120. Counting only minutes within one
        // day would give 0 to 59 and refuse it.
        TransportListActivity late = tap("JO3105", R.id.list_item_wccy_transport_job_order_arrive_confirm_button);
        // peekNextStartedActivity waits without taking the Intent, which is then taken to open the
        // arrival screen.
        AppTestSupport.idleUntil("arrival", () -> shadowOf(late).peekNextStartedActivity() != null);
        TransportConfirmActivity arrival = open(TransportConfirmActivity.class, shadowOf(late).getNextStartedActivity());
        pick((PicSelector) ((AppCompatActivity) arrival).getSupportFragmentManager().findFragmentByTag("picture"), "arrive.jpg");
        AppTestSupport.scrollAndFingerOn(arrival.findViewById(R.id.activity_wccy_transport_confirm_confirm_button));
        AppTestSupport.idleUntil("arrived", arrival::isFinishing);
        Store.Rec departed = rec("wccyJobOrders", "JO3105");
        // Arrival sets state 2 and stores the arrival picture's name.
        assertEquals("2", departed.get("state"));
        assertEquals("arrive.jpg", departed.get("step2picture"));
        assertEquals("已到达", ShadowToast.getTextOfLatestToast());
    }

    /**
     * After a reload of DRIVER4's task list the container task YD3001's note row shows its bill
     * no. BL3101, the bulk task YD3005's none.
     */
    @Test
    public void reloadedTaskListShowsBillNumbersOnlyOnContainerNotes() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        // flag_tag "0" is the same extra tap() uses to open the task list.
        TransportListActivity list = open(TransportListActivity.class, new Intent().putExtra("flag_tag", "0"));
        AppTestSupport.idleUntil("tasks", () -> !list.refreshLayout.isRefreshing() && !list.jobList.isEmpty());
        GrabOrderTest.layout(list.recyclerView);
        // Forces a reload after the first load, since the bill numbers are checked as they are
        // after a reload.
        list.loadJobs(true);
        AppTestSupport.idleUntil("reloaded", () -> !list.refreshLayout.isRefreshing() && !list.jobList.isEmpty());
        GrabOrderTest.layout(list.recyclerView);
        int blNo = R.id.list_item_wccy_transport_shipping_note_blno_textView;
        // The note row is the child one past the job's index in jobList, hence the +1.
        View container = list.recyclerView.getChildAt(list.jobList.indexOf(TransportTaskTest.job(list.jobList, "YD3001")) + 1);
        View bulk = list.recyclerView.getChildAt(list.jobList.indexOf(TransportTaskTest.job(list.jobList, "YD3005")) + 1);
        assertEquals("BL3101", ((TextView) container.findViewById(blNo)).getText().toString());
        assertTrue(container.findViewById(blNo).isShown());
        // The bulk note's bill number view is hidden.
        assertFalse(bulk.findViewById(blNo).isShown());
    }

    /** Opens the task list and taps the button in the row of the job order. */
    static TransportListActivity tap(String number, int button) {
        // Waits for a finished refresh with at least one task before searching.
        TransportListActivity list = open(TransportListActivity.class, new Intent().putExtra("flag_tag", "0"));
        AppTestSupport.idleUntil("tasks", () -> !list.refreshLayout.isRefreshing() && !list.jobList.isEmpty());
        int row = 0;
        // Skips entries whose type is not 1 and stops at the matching job number; a missing number
        // ends in IndexOutOfBoundsException.
        while (list.jobList.get(row).getType() != 1 || !number.equals(list.jobList.get(row).getNoteInfo().getJobOrderNumber())) {
            row++;
        }
        GrabOrderTest.layout(list.recyclerView);
        // only what the tap starts (the confirmation screen asks for permissions)
        while (shadowOf(list).getNextStartedActivity() != null) {
            continue;
        }
        // All earlier started activities have been drained, so the next getNextStartedActivity
        // after this click returns only what the click started.
        list.recyclerView.getChildAt(row).findViewById(button).performClick();
        return list;
    }
}
