/*
 * Robolectric tests that drive the routine-person list, the person add/edit form, the routine
 * vehicle form and an NFC screen against the test server from AppTestSupport, then check the
 * server's Store collections. Each test starts logged in as DRIVER4 and logs out afterwards.
 * Replies arrive asynchronously, so steps wait with AppTestSupport.idleUntil, which polls a
 * condition, instead of asserting right after a click. Screens opened by a click are not launched:
 * the test reads the recorded Intent and builds the next activity from it itself.
 */
package com.midetro.android.roadtrans.driver.porttaskscards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.nfc.SubNfcActivity;
import com.midetro.android.roadtrans.driver.activity.ysrounine.YsRoutineCarAddorEditActivity;
import com.midetro.android.roadtrans.driver.activity.ysrounine.YsRoutineCarManActivity;
import com.midetro.android.roadtrans.driver.activity.ysrounine.YsRoutineManAddorEditActivity;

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
import app.vehicle.insurance.PersonInfo;
import app.vehicle.insurance.VehicleInfo;
import server.Store;

/** Routine persons (YsRoutineMainActivity menu), their add/edit screen, the routine vehicle edit screen, NFC-less devices. */
@RunWith(RobolectricTestRunner.class)
public class RoutineMenAndCarsTest {

    /**
     * Eighteen-character ID number that the add form accepts, unlike the five-character one the
     * same test tries first.
     */
    static final String ID = "210202199001011232";

    @BeforeClass
    public static void startServer() {
        // Calls AppTestSupport.server() once per class so the server exists before any @Before
        // login; tests call it again later to reach its store.
        AppTestSupport.server();
    }

    @Before
    public void login() {
        // The login in @Before and the logout in @After keep one test's session from leaking into
        // the next.
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
    }

    @After
    public void logout() {
        AppTestSupport.logout();
    }

    /**
     * Fails with a ClassCastException if the id names a view that is not an EditText.
     */
    static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The submit buttons take one click a second of the wall clock (ClickThrottle). */
    static void submit(View button) {
        // Setting the last click time to 0 makes the throttle treat the previous click as long
        // past, so a second submit in the same test still gets through.
        ClickThrottle.lastClickTime = 0;
        AppTestSupport.scrollAndFingerOn(button);
    }

    /**
     * Robolectric runs no layout pass, so the RecyclerView has no view holders until it is
     * measured and laid out here: exactly 1080 px wide and at most 1920 px high.
     */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        // findViewHolderForAdapterPosition returns null for a position outside the laid-out area,
        // so asking for a row below the 1920 px box ends in a NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The list's row opens the edit screen with the person; the change is saved on the same record. */
    @Test
    public void personsAreListedEditedAndDeleted() {
        Store store = AppTestSupport.server().store;
        String personId = "7451";
        // The record count taken before the list loads tells the test when loading is done, that
        // an edit added no record, and that a delete removed exactly one.
        int persons = store.coll("ysroutineman").records.size();

        YsRoutineCarManActivity list = Robolectric.buildActivity(YsRoutineCarManActivity.class,
                new Intent(AppTestSupport.app(), YsRoutineCarManActivity.class)).setup().get();
        // Waits until the list has as many items as the collection has records, meaning the load
        // reply has been applied.
        AppTestSupport.idleUntil("persons", () -> list.items.size() == persons);
        // Linear search for the person's index; if the id is missing, items.get runs past the end
        // and throws, failing the test.
        int at = 0;
        while (!personId.equals(list.items.get(at).personId)) {
            at++;
        }
        row(list.recyclerView, at).performClick();
        // The click only records the Intent; the form is then built from that Intent, so it
        // receives whatever the row put into it.
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(YsRoutineManAddorEditActivity.class.getName(), edit.getComponent().getClassName());

        YsRoutineManAddorEditActivity form = Robolectric.buildActivity(YsRoutineManAddorEditActivity.class, edit)
                .setup().get();
        // The name field is prefilled from the person the Intent carries.
        assertEquals("王五", form.views.nameField.getText().toString());
        form.views.phoneField.setText("13900000000");
        submit(form.views.submitButton);
        // The form finishes once the update reply comes back, so isFinishing marks the end of the
        // save.
        AppTestSupport.idleUntil("updated", form::isFinishing);
        assertEquals("13900000000", store.coll("ysroutineman").find(personId).get("telephone"));
        // An unchanged count shows that the edit updated the existing record rather than inserting
        // a new one.
        assertEquals(persons, store.coll("ysroutineman").records.size());

        // long press opens the row's menu (an appcompat popup); its "delete" asks, then deletes
        assertTrue(row(list.recyclerView, at).performLongClick());
        PersonInfo person = list.items.get(at);
        list.confirmDelete(person, at);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for the list to drop the deleted row after the server replies.
        AppTestSupport.idleUntil("deleted", () -> list.items.size() == persons - 1);
        assertNull(store.coll("ysroutineman").find(personId));
        // deleting it again is refused by the server, and the refusal is shown
        list.confirmDelete(person, at);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.idleUntil("refused", () -> "删除失败记录不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A new person: the ID number is checked, then the person is added and more can follow. */
    @Test
    public void newPersonIsCheckedThenAdded() {
        // An Intent with no extras opens the form in add mode.
        YsRoutineManAddorEditActivity form = Robolectric.buildActivity(YsRoutineManAddorEditActivity.class,
                new Intent(AppTestSupport.app(), YsRoutineManAddorEditActivity.class)).setup().get();
        form.views.nameField.setText("赵六");
        form.views.idCardField.setText("12345");
        submit(form.views.submitButton);
        // The toast is read right after the click with no wait, so the ID check runs on the click
        // itself, before any request.
        assertEquals("请输入正确的身份证号码！", ShadowToast.getTextOfLatestToast());

        form.views.idCardField.setText(ID);
        form.views.phoneField.setText("13800000001");
        form.views.addressField.setText("大连");
        submit(form.views.submitButton);
        // Reads record 0 as the new person and returns null while the collection is still empty,
        // so the wait never indexes an empty list.
        AppTestSupport.idleUntil("added", () -> "赵六".equals(AppTestSupport.server().store.coll("ysroutineman").records.isEmpty()
                ? null : AppTestSupport.server().store.coll("ysroutineman").records.get(0).get("name")));
        Store.Rec added = AppTestSupport.server().store.coll("ysroutineman").records.get(0);
        assertEquals(ID, added.get("idnumber"));
        // After a successful add, the form shows a dialog whose message view is the standard
        // android.R.id.message.
        AppTestSupport.idleUntil("prompt", () -> ShadowDialog.getLatestDialog() != null
                && "是否继续添加？".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message))
                .getText().toString()));
    }

    /** A form left with 取消 while its add is on the way asks nothing when the add succeeds. */
    @Test
    public void formLeftDuringAddAsksNothing() {
        // Keeps the controller so the test can take the form through pause, stop and destroy
        // itself.
        org.robolectric.android.controller.ActivityController<YsRoutineManAddorEditActivity> controller =
                Robolectric.buildActivity(YsRoutineManAddorEditActivity.class,
                        new Intent(AppTestSupport.app(), YsRoutineManAddorEditActivity.class)).setup();
        YsRoutineManAddorEditActivity form = controller.get();
        form.views.nameField.setText("钱七");
        form.views.idCardField.setText(ID);
        form.views.phoneField.setText("13800000002");
        form.views.addressField.setText("大连");
        // Snapshot of the answers to the insert endpoint so far; idleUntilAnswered compares
        // against it to wait for exactly one more.
        int[] before = AppTestSupport.answered("yscoutinecar/insertYsRoutineManInfo");
        ClickThrottle.lastClickTime = 0;
        // A plain performClick sends the add, and cancel follows at once, so the form is gone
        // before the reply arrives.
        form.views.submitButton.performClick();
        form.views.cancelButton.performClick();
        controller.pause().stop().destroy();
        AppTestSupport.idleUntilAnswered(before, 1, "yscoutinecar/insertYsRoutineManInfo");
        // No dialog at all after the reply: the destroyed form did not ask whether to continue.
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** Editing a stored vehicle: the form is filled from it and the change is posted to the same record. */
    @Test
    public void routineVehicleIsEditedWithItsStoredPictures() {
        // the stored vehicle as the host hands it over
        VehicleInfo car = new Gson().fromJson(AppTestSupport.server().store.coll("ysroutinecar").find("7401").data,
                VehicleInfo.class);
        // The car is deserialized with Gson from the stored record 7401 and passed under
        // "vehicle_tag", the key the form reads.
        Intent intent = new Intent(AppTestSupport.app(), YsRoutineCarAddorEditActivity.class);
        intent.putExtra("vehicle_tag", car);
        YsRoutineCarAddorEditActivity form = Robolectric.buildActivity(YsRoutineCarAddorEditActivity.class, intent)
                .setup().get();
        // A selected position above 0 means the colours have loaded and the stored colour has been
        // selected.
        AppTestSupport.idleUntil("colours", () -> form.views.plateColorSpinner.getSelectedItemPosition() > 0);
        // Calls the focus callback directly so the form's focus-dependent work runs.
        form.onWindowFocusChanged(true);
        assertEquals("解放J6", form.views.brandCodeInput.getText().toString());
        // When a stored vehicle is edited, the plate number cannot be changed.
        assertTrue(!form.views.plateNumberInput.isEnabled());

        form.views.brandCodeInput.setText("解放J7");
        submit(form.views.submitButton);
        AppTestSupport.idleUntil("saved", form::isFinishing);
        Store.Rec saved = AppTestSupport.server().store.coll("ysroutinecar").find("7401");
        assertEquals("解放J7", saved.get("brand_code"));
        // The untouched plate colour is posted back with its stored code.
        assertEquals("2", saved.get("vehiclelicenseplatecolor"));
    }

    /** BaseNfcActivity (here under SubNfcActivity): without an NFC adapter the user is told and the screen closes. */
    @Test
    public void withoutNfcTheScreenTellsAndCloses() {
        // Built with no Intent; the assertion below confirms the test device has no NFC adapter.
        SubNfcActivity activity = Robolectric.buildActivity(SubNfcActivity.class).setup().get();
        assertTrue(activity.nfcAdapter == null);
        // The alert is already showing once setup returns.
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("设备不支持NFC！", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the button click, which finishes the
        // activity.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
