/*
 * Robolectric tests for the information-change application screens, all run as DRIVER4, with
 * AppTestSupport.server() called once per class before any test and a logout after each one. The
 * first test opens the list with an explicit Intent carrying APPLYTYPE and YWID. It lays out the
 * RecyclerView by hand so the row views exist, then checks the row texts, the refusal of a new
 * application and the EDIT Intent that a row's edit button starts. The second test builds the edit
 * form from a record in the server store and checks that the phone number is validated before that
 * record is updated. The third test compares the check image of spinner_item_layout rows in an
 * autocomplete drop-down and in the apply-type picker.
 */
package com.midetro.android.roadtrans.driver.porttaskscards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.declare.TaskDeclareListActivity;
import com.midetro.android.roadtrans.driver.activity.ystask.AddAndEditAndViewInfoApplyAlterActivity;
import com.midetro.android.roadtrans.driver.activity.ystask.InfoApplyAlterListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import app.popup.DictionaryItem;
import app.shared.core.driver.main.model.infoapply.InfoApplyItem;
import server.Store;

/**
 * Information audit applications (no starter in the tree; opened by explicit Intent with the
 * business id and apply type): the list and the edit form.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoApplyAlterTest {

    /**
     * Runs once before any test of the class; the second test later reaches the same server
     * through AppTestSupport.server().store.
     */
    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Before
    public void login() {
        // Every test starts logged in as DRIVER4; the logout after each test keeps one test's
        // session out of the next.
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
    }

    @After
    public void logout() {
        AppTestSupport.logout();
    }

    @Test
    public void theListShowsTheTasksApplicationsAndOpensOneForEditing() {
        // The list screen reads the task id (YWID "RW001") and the apply type ("2") only from this
        // Intent.
        Intent intent = new Intent(AppTestSupport.app(), InfoApplyAlterListActivity.class)
                .putExtra("APPLYTYPE", "2").putExtra("YWID", "RW001");
        InfoApplyAlterListActivity screen =
                Robolectric.buildActivity(InfoApplyAlterListActivity.class, intent).setup().get();
        // The rows come from a server answer, so the test waits until exactly one application is
        // in applyItems before reading any row.
        AppTestSupport.idleUntil("applications", () -> screen.applyItems.size() == 1);
        // The RecyclerView is measured and laid out at 1080x1920 by hand; without this,
        // findViewHolderForAdapterPosition(0) returns null and reading itemView throws.
        screen.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.recyclerView.layout(0, 0, 1080, 1920);
        View row = screen.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        // The row shows the state and the apply type as labels, not codes, so apply type "2" is
        // checked by its label text.
        assertEquals("待审核", ((TextView) row.findViewById(R.id.list_item_infoapplyalter_state_textView)).getText().toString());
        assertEquals("任务删除", ((TextView) row.findViewById(R.id.list_item_infoapplyalter_applytype_textView)).getText().toString());
        // a pending application shows no handled mark
        assertFalse(row.findViewById(R.id.list_item_infoapplyalter_mark_deal_textView).isShown());

        // a pending application blocks a new one
        screen.addButton.performClick();
        // With a pending application already listed, the add button only shows a toast; assertNull
        // confirms that no activity was queued.
        assertEquals("已存在待审核或审核通过的记录，不可添加！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // The same row's edit button starts the form in EDIT mode and passes the row's
        // InfoApplyItem as the DATA parcelable, whose content is checked.
        row.findViewById(R.id.list_item_infoapplyalter_edit_btn).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddAndEditAndViewInfoApplyAlterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("EDIT", next.getStringExtra("type"));
        assertEquals("任务重复，申请删除", next.<InfoApplyItem>getParcelableExtra("DATA").getContent());
    }

    @Test
    public void anEditedApplicationIsSentBackWithItsPhoneAfterTheNumberIsChecked() {
        // the pending application of another task, as the list's edit button opens it
        Store.Rec rec = AppTestSupport.server().store.coll("infoapply").find("7903");
        // Record 7903 is parsed with Gson into the same InfoApplyItem type the list passes. The
        // closing asserts read rec again after saving, so they rely on the save updating this same
        // record.
        InfoApplyItem item = new Gson().fromJson(rec.data, InfoApplyItem.class);
        // These extras match the edit button's Intent, plus the task id RW003 and the apply type.
        Intent intent = new Intent(AppTestSupport.app(), AddAndEditAndViewInfoApplyAlterActivity.class)
                .putExtra("type", "EDIT").putExtra("DATA", item).putExtra("YWID", "RW003").putExtra("APPLYTYPE", "2");
        AddAndEditAndViewInfoApplyAlterActivity form =
                Robolectric.buildActivity(AddAndEditAndViewInfoApplyAlterActivity.class, intent).setup().get();
        // In EDIT mode the apply-type spinner is preset from the item to code "2" and disabled,
        // and the contact name is prefilled from the record.
        assertEquals("2", ((DictionaryItem) form.applyTypeSpinner.getSelectedItem()).getCode());
        assertFalse(form.applyTypeSpinner.isEnabled());
        assertEquals("张三", form.linkerEdit.getText().toString());

        form.contentEdit.setText("任务重复，申请删除");
        // A seven-digit phone number fails the check: the form shows a toast and stays open, so no
        // save is sent.
        form.telEdit.setText("1390000");
        form.submitButton.performClick();
        assertEquals("请填写正确手机号！", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        // An 11-digit number passes. The form finishes only after the save answer arrives, which
        // is why the test waits on isFinishing.
        form.telEdit.setText("13900000000");
        form.submitButton.performClick();
        AppTestSupport.idleUntil("application saved", form::isFinishing);
        // After the save, the store record holds the new content and phone number, with status
        // "0".
        assertEquals("任务重复，申请删除", rec.get("content"));
        assertEquals("13900000000", rec.get("tel"));
        assertEquals("0", rec.get("status"));
    }

    /**
     * spinner_item_layout has no mark of its own: the plate suggestions of TaskDeclareListActivity
     * (DRIVER4's hub) show none, while the apply-type drop-down of a new application marks the
     * chosen type (check_selected) apart from the others (check_unselect).
     */
    @Test
    public void onlyTheChosenApplyTypeRowShowsATick() {
        // DRIVER4's hub entry at index 3 opens TaskDeclareListActivity; windowFocusChanged(true)
        // gives the window focus before the drop-down is shown.
        TaskDeclareListActivity declares = Robolectric.buildActivity(TaskDeclareListActivity.class,
                AppTestSupport.openFromHub("DRIVER4", 3)).setup().windowFocusChanged(true).get();
        AutoCompleteTextView plate = declares.findViewById(R.id.activity_declare_list_license_plate_number_textView);
        // The plate adapter fills after loading, so the test waits until it has at least one
        // suggestion.
        AppTestSupport.idleUntil("plates", () -> plate.getAdapter() != null && !plate.getAdapter().isEmpty());
        plate.requestFocus();
        // Typing only the first character of the first plate keeps that plate in the filtered
        // list, so the drop-down has a row at index 0.
        plate.setText(plate.getAdapter().getItem(0).toString().substring(0, 1));
        plate.showDropDown();
        AppTestSupport.idleUntil("suggestions", plate::isPopupShowing);
        // The suggestion list is the content of the latest PopupWindow; its row's check image must
        // have no drawable at all.
        View plain = ((ListView) Shadows.shadowOf(AppTestSupport.app()).getLatestPopupWindow().getContentView()).getChildAt(0);
        assertNull(((ImageView) plain.findViewById(R.id.spinner_item_checked_image)).getDrawable());

        // ADD with only YWID opens a blank form for task RW003.
        Intent intent = new Intent(AppTestSupport.app(), AddAndEditAndViewInfoApplyAlterActivity.class)
                .putExtra("type", "ADD").putExtra("YWID", "RW003");
        AddAndEditAndViewInfoApplyAlterActivity form =
                Robolectric.buildActivity(AddAndEditAndViewInfoApplyAlterActivity.class, intent).setup().windowFocusChanged(true).get();
        // Opening the spinner shows its picker as the latest popup; its rows appear only once the
        // types are loaded, hence the wait for more than one child.
        form.applyTypeSpinner.performClick();
        ListView picker = (ListView) Shadows.shadowOf(AppTestSupport.app()).getLatestPopupWindow().getContentView();
        AppTestSupport.idleUntil("types", () -> picker.getChildCount() > 1);
        // A click on row 1 selects that type, which the selected position confirms.
        picker.performItemClick(picker.getChildAt(1), 1, picker.getItemIdAtPosition(1));
        assertEquals(1, form.applyTypeSpinner.getSelectedItemPosition());
        // The picker is opened again so its rows are rebuilt for the new selection: row 1 is the
        // chosen type and row 0 an unchosen one.
        form.applyTypeSpinner.performClick();
        ListView types = (ListView) Shadows.shadowOf(AppTestSupport.app()).getLatestPopupWindow().getContentView();
        AppTestSupport.idleUntil("types", () -> types.getChildCount() > 1);
        ImageView chosen = types.getChildAt(1).findViewById(R.id.spinner_item_checked_image);
        ImageView other = types.getChildAt(0).findViewById(R.id.spinner_item_checked_image);
        assertNotNull(chosen.getDrawable());
        // Both drawables are passed to AppTestSupport.colour, so the test fails if the chosen and
        // unchosen marks have the same colour.
        assertNotEquals(AppTestSupport.colour(other.getDrawable()), AppTestSupport.colour(chosen.getDrawable()));
    }
}
