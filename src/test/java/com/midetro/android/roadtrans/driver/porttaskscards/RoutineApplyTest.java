/*
 * Robolectric tests for the routine vehicle port-entry screens: adding accompanying persons,
 * filling in and submitting an application, the car list and blacklist, the commitment letter
 * upload and the applications list. Each test logs in as DRIVER4 and empties OrderItemCache, the
 * shared list where the person picker puts people and from which the application form later reads
 * them. Screens are driven through AppTestSupport's finger, scroll and tap helpers. They are
 * checked through toasts, public fields of the activities and records in the server store. One
 * test logs out and opens the hub as ROUTCAR23 instead.
 */
package com.midetro.android.roadtrans.driver.porttaskscards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Spinner;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.portbooking.PortTestBase;
import com.midetro.android.roadtrans.driver.activity.ysrounine.YsRountineCarActivity;
import com.midetro.android.roadtrans.driver.activity.ysrounine.YsRountineCarBlackActivity;
import com.midetro.android.roadtrans.driver.activity.ysrounine.YsRoutineApplyAddorEditActivity;
import com.midetro.android.roadtrans.driver.activity.ysrounine.YsRoutineApplySelectManActivity;
import com.midetro.android.roadtrans.driver.activity.ysrounine.YsRoutineCarChengNuoShuActivity;
import com.midetro.android.roadtrans.driver.activity.ysrounine.YsRoutineCarApplyActivity;
import androidx.recyclerview.widget.RecyclerView;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Collections;
import javax.imageio.ImageIO;
import org.robolectric.android.controller.ActivityController;
import com.luck.picture.lib.PictureSelector;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.popup.OrderItemCache;
import server.Store;

/**
 * Routine vehicle port-entry application and its accompanying persons.
 */
@RunWith(RobolectricTestRunner.class)
public class RoutineApplyTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Before
    public void login() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        // OrderItemCache outlives the activities, so it is cleared here; the size checks of
        // exactly 1 depend on starting empty.
        OrderItemCache.clearItems();
    }

    @After
    public void logout() {
        AppTestSupport.logout();
    }

    /**
     * Sets the text of the EditText with this id; an id of another view type throws
     * ClassCastException.
     */
    static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** YsRoutineApplySelectManActivity: checks the input, then adds the person to the application. */
    @Test
    public void selectManValidatesAndAdds() {
        YsRoutineApplySelectManActivity activity =
                Robolectric.buildActivity(YsRoutineApplySelectManActivity.class).setup().get();
        // The person list loads from the server before the menu is used.
        AppTestSupport.idleUntil("persons", () -> !activity.people.isEmpty());

        // The add menu item validates the fields in order; an empty name is reported first.
        shadowOf(activity).clickMenuItem(R.id.add);
        assertEquals("请填写或选择人员姓名", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.activity_ysroutinemanapply_edit_name_textview, "王五");
        // The rejected and the accepted id numbers differ only in their last character, so the id
        // check covers that final character.
        type(activity, R.id.activity_yscoutinecarapply_edit_idcard_textview, "210202199001011233");
        shadowOf(activity).clickMenuItem(R.id.add);
        assertEquals("请输入正确的身份证号码！", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.activity_yscoutinecarapply_edit_idcard_textview, "210202199001011232");
        type(activity, R.id.activity_yscoutinecarapply_edit_telephone_textview, "13800000000");
        type(activity, R.id.activity_yscoutinecarapply_edit_address_textview, "大连");
        // With a valid name, id, phone and address, add puts exactly one person into
        // OrderItemCache.
        shadowOf(activity).clickMenuItem(R.id.add);
        assertEquals(1, OrderItemCache.getItems().size());
        assertEquals("210202199001011232", OrderItemCache.getItems().get(0).getIdNumber());
    }

    /**
     * YsRoutineApplyAddorEditActivity (ADD, the applications list's add button): a car and a reason
     * are required (a long press on the car's row and 删除 take the car off); the persons picked in
     * YsRoutineApplySelectManActivity are listed and sent along.
     */
    @Test
    public void applyAddSubmits() {
        // The form is reached through the list's add button, so it gets the Intent the list itself
        // builds.
        YsRoutineCarApplyActivity list = Robolectric.buildActivity(YsRoutineCarApplyActivity.class,
                new Intent(AppTestSupport.app(), YsRoutineCarApplyActivity.class)).setup().get();
        AppTestSupport.fingerOn(list.addButton);
        Intent intent = shadowOf(list).getNextStartedActivity();
        YsRoutineApplyAddorEditActivity activity =
                Robolectric.buildActivity(YsRoutineApplyAddorEditActivity.class, intent).setup().get();
        AppTestSupport.idleUntil("cars", () -> !activity.cars.isEmpty());
        View submit = activity.findViewById(R.id.activity_yscoutinecar_apply_submit_button);

        // Submitting with no car shows the car toast, because the car check runs before the reason
        // check.
        AppTestSupport.scrollAndFingerOn(submit);
        assertEquals("请选择车辆", ShadowToast.getTextOfLatestToast());

        // the user picks the car (the first selection after loading is the spinner's own)
        Spinner spinner = activity.findViewById(R.id.activity_routinecarapply_truckno_spinner);
        // The listener is called directly at position 0, with no real spinner selection, until
        // selectedCars gets the car.
        while (activity.selectedCars.isEmpty()) {
            spinner.getOnItemSelectedListener().onItemSelected(spinner, new View(activity), 0, 0);
        }
        // With a car but no reason, the next check fires.
        AppTestSupport.scrollAndFingerOn(submit);
        assertEquals("请填写进港事由", ShadowToast.getTextOfLatestToast());
        // a long press on the car's row, 删除: the car is taken off; the user picks it again
        assertTrue(activity.views.carListView.getChildAt(0).performLongClick());
        PortTestBase.pickPopupItem(0);
        assertTrue(activity.selectedCars.isEmpty());
        spinner.getOnItemSelectedListener().onItemSelected(spinner, new View(activity), 0, 0);

        assertEquals("随行人员编辑", activity.views.editManView.getText().toString());
        // Tapping the person-edit label starts YsRoutineApplySelectManActivity for a result.
        AppTestSupport.tapWord(activity.views.editManView);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        YsRoutineApplySelectManActivity men =
                Robolectric.buildActivity(YsRoutineApplySelectManActivity.class, pick).setup().get();
        type(men, R.id.activity_ysroutinemanapply_edit_name_textview, "赵六");
        type(men, R.id.activity_yscoutinecarapply_edit_idcard_textview, "210202199203154565");
        type(men, R.id.activity_yscoutinecarapply_edit_telephone_textview, "13800000001");
        type(men, R.id.activity_yscoutinecarapply_edit_address_textview, "大连");
        // The picker adds 赵六 to OrderItemCache and finishes. The form gets RESULT_CANCELED with no
        // data, yet lists one person, so it reads persons from the cache and not from the result
        // Intent.
        shadowOf(men).clickMenuItem(R.id.add);
        men.finish();
        shadowOf(activity).receiveResult(pick, android.app.Activity.RESULT_CANCELED, null);
        assertEquals(1, activity.views.manListView.getAdapter().getItemCount());

        type(activity, R.id.activity_routinecarapply_remark_edittext, "送货");
        AppTestSupport.scrollAndFingerOn(submit);
        AppTestSupport.idleUntil("submitted", activity::isFinishing);
        // The first record of ysroutineapply is read, so this check assumes no earlier application
        // in that collection. It holds the car, the reason, the owner and the persons under
        // maninfo.
        Store.Rec rec = AppTestSupport.server().store.coll("ysroutineapply").records.get(0);
        assertEquals("辽B7R001", rec.get("carnumber"));
        assertEquals("送货", rec.get("remark"));
        assertTrue("DRIVER4".equals(rec.owner));
        assertEquals("赵六", rec.data.getAsJsonArray("maninfo").get(0).getAsJsonObject().get("name").getAsString());
        // the applications list shows the new application's date and state
        YsRoutineCarApplyActivity again = Robolectric.buildActivity(YsRoutineCarApplyActivity.class,
                new Intent(AppTestSupport.app(), YsRoutineCarApplyActivity.class)).setup().get();
        // Row 0 of the reloaded list is the new application, shown as pending with an application
        // date that begins with "20".
        AppTestSupport.idleUntil("applications", () -> again.applyList.size() > 1);
        View row = again.recyclerView.getChildAt(0);
        assertEquals("待审核", ((TextView) row.findViewById(R.id.list_item_yscountinecarapply_code_state_textView)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.list_item_yscountinecarapply_applydate_textView)).getText().toString().startsWith("申报日期：20"));
    }

    /**
     * ROUTCAR23's hub → 车辆进港申报 → +: the form's car list offers the account's own car (the
     * seed's 7402), a finger picks it, and with a reason 提交 gives 提交成功！.
     */
    @Test
    public void routineUserAppliesWithOwnCar() {
        // The DRIVER4 login from setup is undone so that the hub opens as ROUTCAR23, entry 0.
        AppTestSupport.logout();
        Intent start = AppTestSupport.openFromHub("ROUTCAR23", 0);
        // The list and the form are built visible, because the finger and scroll helpers act on
        // views on screen.
        YsRoutineCarApplyActivity list = Robolectric.buildActivity(YsRoutineCarApplyActivity.class, start).setup().visible().get();
        AppTestSupport.fingerOn(list.addButton);
        YsRoutineApplyAddorEditActivity form = Robolectric.buildActivity(YsRoutineApplyAddorEditActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().visible().get();
        AppTestSupport.idleUntil("own cars", () -> !form.cars.isEmpty());
        // Tapping the spinner opens its drop-down, which PortTestBase.shownList returns; its first
        // row is the account's own car.
        AppTestSupport.scrollAndFingerOn(form.views.truckNoSpinner);
        android.widget.ListView cars = PortTestBase.shownList();
        assertEquals("苏G7R023", ((TextView) cars.getChildAt(0).findViewById(R.id.list_item_yscountinecarapply_truckno_textView)).getText().toString());
        // robolectric.useRealSpinnerSelection is set only around the tap and cleared in finally,
        // so other tests keep the default; the main looper is idled for one second so the
        // selection is applied.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        try {
            AppTestSupport.fingerOn(cars.getChildAt(0));
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection");
        }
        type(form, R.id.activity_routinecarapply_remark_edittext, "送货");
        // With the car and the reason set, submitting finishes the form with the success toast.
        AppTestSupport.scrollAndFingerOn(form.findViewById(R.id.activity_yscoutinecar_apply_submit_button));
        AppTestSupport.idleUntil("submitted", form::isFinishing);
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
    }

    /** YsRountineCarActivity and YsRountineCarBlackActivity (routine menu items 1 and 2) list the company's cars. */
    @Test
    public void routineCarAndBlackLists() {
        YsRountineCarActivity cars = Robolectric.buildActivity(YsRountineCarActivity.class).setup().get();
        // Each list loads from the server; only the first car's plate and the first blacklist
        // entry's reason are checked.
        AppTestSupport.idleUntil("cars", () -> !cars.items.isEmpty());
        assertEquals("辽B7R001", cars.items.get(0).getVehicle());

        YsRountineCarBlackActivity black = Robolectric.buildActivity(YsRountineCarBlackActivity.class).setup().get();
        AppTestSupport.idleUntil("black list", () -> !black.items.isEmpty());
        assertEquals("违规进港", black.items.get(0).getReason());
    }
    /**
     * YsRoutineCarChengNuoShuActivity (YsRoutineCarApplyActivity's menu): without a picture the
     * upload is refused; the picked letter is uploaded and comes back as the company's attachment.
     */
    @Test
    public void commitmentLetterUpload() throws Exception {
        // A real 16x16 JPEG is written to the cache directory so that the upload has a file to
        // send.
        File picture = new File(AppTestSupport.app().getCacheDir(), "letter.jpg");
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "jpg", picture);
        Intent intent = new Intent(AppTestSupport.app(), YsRoutineCarChengNuoShuActivity.class);
        ActivityController<YsRoutineCarChengNuoShuActivity> controller =
                Robolectric.buildActivity(YsRoutineCarChengNuoShuActivity.class, intent).setup();
        controller.windowFocusChanged(true);
        YsRoutineCarChengNuoShuActivity activity = controller.get();
        // Without a picture, submit is refused and the button stays enabled.
        activity.submitButton.performClick();
        assertEquals("请上传承诺书照片", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.submitButton.isEnabled());

        // PictureSelector.pendingPaths is set before the grid's first cell is tapped and set back
        // to null once the looper has idled, so no later pick gets this path.
        PictureSelector.pendingPaths = Collections.singletonList(picture.getPath());
        RecyclerView grid = activity.picSelector.recyclerView;
        // measure(0, 0) measures with UNSPECIFIED in both directions; the 720x400 layout gives the
        // first cell a view holder to click.
        grid.measure(0, 0);
        grid.layout(0, 0, 720, 400);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        PictureSelector.pendingPaths = null;
        activity.submitButton.performClick();
        // After the upload the commitment is loaded again; the wait ends when its attachment is
        // the uploaded file's name.
        AppTestSupport.idleUntil("reload", () -> activity.commitment != null
                && "letter.jpg".equals(activity.commitment.getAttachment()));
        // The stored company file has the same attachment and company code as the reloaded
        // commitment.
        Store.Rec rec = AppTestSupport.server().store.coll("yscompanyfile").records.get(0);
        assertEquals("letter.jpg", rec.get("attachment"));
        assertEquals(activity.commitment.getCompanyCode(), rec.get("companyCode"));
    }
    /**
     * YsRoutineCarApplyActivity (MainFragment menu): the company's applications and its blacklist
     * count; a row opens the application in VIEW mode.
     */
    @Test
    public void applicationsListAndView() {
        YsRoutineCarApplyActivity activity = Robolectric.buildActivity(YsRoutineCarApplyActivity.class,
                new Intent(AppTestSupport.app(), YsRoutineCarApplyActivity.class)).setup().get();
        // The wait covers two answers: the applications list and the blacklist count, which must
        // read "1".
        AppTestSupport.idleUntil("applications", () -> !activity.applyList.isEmpty()
                && "1".equals(activity.blackTimesText.getText().toString()));
        assertEquals("辽B7R001", activity.applyList.get(0).carNumber);
        // Tapping the truck number in the first row starts YsRoutineApplyAddorEditActivity in VIEW
        // mode.
        AppTestSupport.fingerOn(activity.recyclerView.getChildAt(0).findViewById(R.id.list_item_yscountinecarapply_truckno_textView));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(YsRoutineApplyAddorEditActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("VIEW", next.getStringExtra("type"));
    }
}
