/*
 * Robolectric tests for vehicle search, vehicle password reset, the white-list screens and the
 * vehicle requests used by the list screens. All of them run logged in as DRIVER4 and check their
 * results in the server store. coll and whiteListEntry read that store. call runs a request and
 * waits with AppTestSupport.idleUntil until its callback reports success with a non-null string.
 * The UI tests capture each started intent and build the next screen from it.
 */
package com.midetro.android.roadtrans.driver.accountsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.base.vehicle.HhlyVehicleListActivity;
import com.midetro.android.roadtrans.driver.activity.base.vehicle.VehicleDetailActivity;
import com.midetro.android.roadtrans.driver.activity.base.vehicle.ResetPasswordActivity;
import com.midetro.android.roadtrans.driver.activity.base.whitelist.WhiteListVehicleActivity;
import com.midetro.android.roadtrans.driver.activity.base.whitelist.WhiteListVehicleEditActivity;

import com.google.gson.Gson;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.data.model.VehicleInfo;
import app.net.request.ResultCallback;
import f.n.a.b.a.s.b.fleet.FleetVehicleListRequest;
import f.n.a.b.a.s.b.fleet.VehicleAddRequest;
import f.n.a.b.a.s.b.fleet.VehicleEditRequest;
import f.n.a.b.a.s.b.fleet.VehicleSyncRequest;
import fleet.model.VehicleCertificate;
import server.Store;

/** Vehicle search, vehicle password reset and the white list, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VehicleScreensTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Before
    public void login() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
    }

    @After
    public void logout() {
        AppTestSupport.logout();
    }

    /**
     * Gives the named collection of the test server's store.
     */
    static Store.Collection coll(String name) {
        return AppTestSupport.server().store.coll(name);
    }

    /**
     * Returns the first white-list record with the given plate, or null. It serves both to confirm
     * an add and to wait for a delete.
     */
    static Store.Rec whiteListEntry(String plate) {
        for (Store.Rec rec : coll("whitelist").records) {
            if (plate.equals(rec.get("vehicle"))) {
                return rec;
            }
        }
        return null;
    }

    /** MainFragment menu: search audited vehicles by plate; fewer than 3 characters clears the list. */
    @Test
    public void hhlyVehicleSearchShowsAuditedVehicles() {
        HhlyVehicleListActivity activity = Robolectric.buildActivity(HhlyVehicleListActivity.class,
                new Intent(AppTestSupport.app(), HhlyVehicleListActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.activity_vehicle_list_recyclerView);
        EditText plate = activity.findViewById(R.id.activity_vehicle_list_truck_no_editText);

        // Typing alone starts the search; the test waits until the two audited vehicles matching
        // the prefix are listed.
        plate.setText("苏G123");
        AppTestSupport.idleUntil("search", () -> list.getAdapter().getItemCount() == 2);

        // With only two characters the list is cleared at once, which is why this assertion needs
        // no wait.
        plate.setText("苏G");
        assertEquals(0, list.getAdapter().getItemCount());

        // A prefix with no audited vehicle leaves the list empty and shows the no-data toast.
        plate.setText("苏G567");
        AppTestSupport.idleUntil("no audited match", () -> "未查询到相关数据！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** VehicleListActivity's popup: reset a vehicle's password with the SMS code sent to the user's phone. */
    @Test
    public void resetPasswordNeedsTheSmsCode() {
        // The VehicleInfo is parsed with Gson from the stored record's JSON, so the screen
        // receives the same vehicle the server holds as 9001.
        VehicleInfo vehicle = new Gson().fromJson(coll("vehicles").find("9001").data, VehicleInfo.class);
        Intent intent = new Intent(AppTestSupport.app(), ResetPasswordActivity.class).putExtra("vehicle_tag", vehicle);
        ResetPasswordActivity activity = Robolectric.buildActivity(ResetPasswordActivity.class, intent).setup().get();
        assertEquals("苏G12345", ((TextView) activity.findViewById(R.id.tv_login_name)).getText().toString());

        // Confirming before any code is entered is refused with the empty-code prompt.
        activity.findViewById(R.id.btn_confirm).performClick();
        assertEquals(activity.getString(R.string.prompt_verification_code_null), ShadowToast.getTextOfLatestToast());

        // Sending the code stores it in vercodes under 13800000004; the test waits for the success
        // toast and then types that stored code.
        activity.findViewById(R.id.btn_verification_code_send).performClick();
        AppTestSupport.idleUntil("sms code", () -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) activity.findViewById(R.id.tv_check_code)).setText(AppTestSupport.server().store.vercodes.get("13800000004"));
        ((EditText) activity.findViewById(R.id.et_new_password)).setText("654321");
        ((EditText) activity.findViewById(R.id.et_new_password_confirm)).setText("654321");
        // Confirm opens a dialog, and accepting it sends the reset.
        activity.findViewById(R.id.btn_confirm).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The screen closes after the reset, and record 9001 then holds the new password.
        AppTestSupport.idleUntil("reset", activity::isFinishing);
        assertEquals("654321", coll("vehicles").find("9001").get("password"));
    }

    /** MainFragment menu: add a white-list vehicle through the edit screen, see it listed, edit it, delete it. */
    @Test
    public void whiteListAddEditDelete() {
        WhiteListVehicleActivity list = Robolectric.buildActivity(WhiteListVehicleActivity.class,
                new Intent(AppTestSupport.app(), WhiteListVehicleActivity.class)).setup().get();
        // The add button starts the white-list editor; its intent is captured and used to build
        // it.
        list.findViewById(R.id.activity_white_list_floatingActionButton).performClick();
        Intent add = shadowOf(list).getNextStartedActivity();
        assertEquals(WhiteListVehicleEditActivity.class.getName(), add.getComponent().getClassName());

        WhiteListVehicleEditActivity edit = Robolectric.buildActivity(WhiteListVehicleEditActivity.class, add).setup().get();
        ((EditText) edit.findViewById(R.id.activity_white_list_vehicle_edit_truckno_editText)).setText("苏G8A888");
        ((CheckBox) edit.findViewById(R.id.activity_white_list_vehicle_edit_secular_checkBox)).setChecked(true);
        // The confirm button saves asynchronously and closes the editor.
        edit.findViewById(R.id.activity_white_list_vehicle_edit_confirm_button).performClick();
        AppTestSupport.idleUntil("add", edit::isFinishing);
        // The saved entry belongs to DRIVER4 with status "1". Because the secular box was checked,
        // no expirydate is stored.
        Store.Rec rec = whiteListEntry("苏G8A888");
        assertNotNull(rec);
        assertEquals("DRIVER4", rec.owner);
        assertEquals("1", rec.get("status"));
        assertNull(rec.get("expirydate"));

        // back on the list: it reloads and shows the new entry; its update button opens the editor
        WhiteListVehicleActivity reopened = Robolectric.buildActivity(WhiteListVehicleActivity.class,
                new Intent(AppTestSupport.app(), WhiteListVehicleActivity.class)).setup().get();
        // The reopened list loads from the server, so the test waits for its vehicles before
        // searching them.
        RecyclerView rows = reopened.findViewById(R.id.activity_white_list_recycleView);
        AppTestSupport.idleUntil("list", () -> reopened.vehicles.size() > 0);
        // Finds the adapter position of the new plate; if the plate appears more than once, the
        // last position wins, and -1 means it was not listed.
        int pos = -1;
        for (int i = 0; i < reopened.vehicles.size(); i++) {
            if ("苏G8A888".equals(reopened.vehicles.get(i).getTruckNo())) {
                pos = i;
            }
        }
        assertTrue(pos >= 0);
        // A tall layout box (720 by 4000) lets the RecyclerView create a holder for that position
        // even when the entry is far down the list.
        rows.measure(0, 0);
        rows.layout(0, 0, 720, 4000);
        RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(pos);
        assertEquals("苏G8A888", ((TextView) holder.itemView.findViewById(R.id.list_item_white_list_vehicle_truckno_textView)).getText().toString());
        // The update link starts the editor with the entry as a VehicleCertificate under item_tag,
        // whose id must match the stored record's id.
        holder.itemView.findViewById(R.id.list_item_white_list_vehicle_update_linearLayout).performClick();
        Intent update = shadowOf(reopened).getNextStartedActivity();
        VehicleCertificate item = update.getParcelableExtra("item_tag");
        assertEquals(rec.get("id"), String.valueOf(item.getId()));

        WhiteListVehicleEditActivity editAgain = Robolectric.buildActivity(WhiteListVehicleEditActivity.class, update).setup().get();
        EditText plate = editAgain.findViewById(R.id.activity_white_list_vehicle_edit_truckno_editText);
        assertEquals("苏G8A888", plate.getText().toString());
        // When editing an existing entry, the plate can no longer be changed.
        assertFalse(plate.isEnabled());
        // Confirming without changes still saves and closes the editor with the success toast.
        editAgain.findViewById(R.id.activity_white_list_vehicle_edit_confirm_button).performClick();
        AppTestSupport.idleUntil("edit", editAgain::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // The holder from the reopened list is used again for delete: its link opens a dialog, and
        // accepting it removes the record.
        holder.itemView.findViewById(R.id.list_item_white_list_vehicle_delete_linearLayout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The test waits for the record to disappear, then for the success toast.
        AppTestSupport.idleUntil("delete", () -> whiteListEntry("苏G8A888") == null);
        AppTestSupport.idleUntil("toast", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * The vehicle list's requests (VehicleListActivity and VehicleEditActivity):
     * a vehicle added is listed for its owner, then edited and deleted.
     */
    @Test
    public void vehicleRequestsAddListEditDelete() {
        // The vehicle is built directly from its fields, with no screen involved.
        VehicleInfo vehicle = new VehicleInfo();
        vehicle.plateNumber = "苏G77777";
        vehicle.vehicleLinker = "张伟";
        // The add request answers with the new vehicle's id as a string, and that id is stored
        // back on the object so the later requests address the same record.
        String id = call(new VehicleAddRequest(), vehicle);
        vehicle.vehicleId = Integer.parseInt(id);

        // The AtomicReference carries the page out of the callback; it stays null until onResult
        // runs, which is what the wait tests.
        AtomicReference<List<VehicleInfo>> page = new AtomicReference<>();
        FleetVehicleListRequest list = new FleetVehicleListRequest();
        list.setCallback(new ResultCallback<List<VehicleInfo>>() {
            @Override
            public void onResult(boolean success, List<VehicleInfo> data) {
                page.set(data);
            }
        });
        list.execute("1", "10");
        AppTestSupport.idleUntil("list", () -> page.get() != null);
        // DRIVER4's page now holds two vehicles, with the new one first.
        assertEquals("苏G77777", page.get().get(0).getPlateNumber());
        assertEquals(2, page.get().size());

        vehicle.vehicleLinker = "李强";
        // The sync request saves the changed linker into the stored record.
        call(new VehicleSyncRequest(), vehicle);
        assertEquals("李强", coll("vehicles").find(id).get("veh_linker"));
        // After VehicleEditRequest the record can no longer be found in the store.
        call(new VehicleEditRequest(), vehicle);
        assertNull(coll("vehicles").find(id));
    }

    /**
     * Runs any request that takes an Object and answers with a String. The callback asserts that
     * the request succeeded and records its data. A reply with null data would leave answer null,
     * so the wait needs a non-null reply to end.
     */
    static String call(app.api.base.BaseRequest<Object, String> request, Object arg) {
        AtomicReference<String> answer = new AtomicReference<>();
        request.setCallback(new ResultCallback<String>() {
            @Override
            public void onResult(boolean success, String data) {
                assertTrue(success);
                answer.set(data);
            }
        });
        request.execute(arg);
        AppTestSupport.idleUntil("answer", () -> answer.get() != null);
        return answer.get();
    }

    /** The white-list editor's own checks: an empty or malformed plate is refused without a call. */
    @Test
    public void whiteListEditorChecksThePlate() {
        // An empty VehicleCertificate under item_tag opens the editor in add mode with no plate.
        Intent add = new Intent(AppTestSupport.app(), WhiteListVehicleEditActivity.class)
                .putExtra("item_tag", new VehicleCertificate());
        WhiteListVehicleEditActivity edit = Robolectric.buildActivity(WhiteListVehicleEditActivity.class, add).setup().get();
        // An empty plate is refused with its own toast.
        edit.findViewById(R.id.activity_white_list_vehicle_edit_confirm_button).performClick();
        assertEquals("请输入车牌号！", ShadowToast.getTextOfLatestToast());

        ((EditText) edit.findViewById(R.id.activity_white_list_vehicle_edit_truckno_editText)).setText("ABC");
        // A plate in the wrong format is refused with a different toast, and the editor stays
        // open.
        edit.findViewById(R.id.activity_white_list_vehicle_edit_confirm_button).performClick();
        assertEquals("车牌号格式不正确！", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
    }

    /** VehicleDetailActivity (nothing starts it; extra "vehicle_tag"): the vehicle is shown read-only, confirm leaves. */
    @Test
    public void vehicleDetailShown() {
        VehicleInfo vehicle = new Gson().fromJson(coll("vehicles").find("9001").data, VehicleInfo.class);
        Activity detail = Robolectric.buildActivity(VehicleDetailActivity.class,
                new Intent(AppTestSupport.app(), VehicleDetailActivity.class).putExtra("vehicle_tag", vehicle)).setup().get();
        // Drains the main looper so the data binding has filled the views before the test searches
        // them by text.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        java.util.ArrayList<android.view.View> plate = new java.util.ArrayList<>();
        // findViewsWithText searches the whole view tree, so this only proves that the plate and
        // linker of record 9001 are shown somewhere on screen.
        detail.getWindow().getDecorView().findViewsWithText(plate, "苏G12345", android.view.View.FIND_VIEWS_WITH_TEXT);
        assertFalse(plate.isEmpty());
        java.util.ArrayList<android.view.View> linker = new java.util.ArrayList<>();
        detail.getWindow().getDecorView().findViewsWithText(linker, "张伟", android.view.View.FIND_VIEWS_WITH_TEXT);
        assertFalse(linker.isEmpty());
        // The binding is taken from the first child of the content view, which gives direct access
        // to its generated view fields.
        com.midetro.android.roadtrans.driver.databinding.ActivityVehicleDetailBindingImpl binding =
                androidx.databinding.DataBindingUtil.getBinding(
                        ((android.view.ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0));
        // no state "0": the privileges are hidden with their group
        assertFalse(binding.hasCertText.isShown());
        // The confirm button closes the screen.
        binding.confirmButton.performClick();
        assertTrue(detail.isFinishing());
    }
}
