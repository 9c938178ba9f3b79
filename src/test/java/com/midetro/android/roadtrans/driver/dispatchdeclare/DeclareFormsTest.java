/*
 * Drives the declaration and dispatch-order screens through Robolectric against a local server
 * whose store holds seeded records, logged in as DRIVER4 for every test and logged out after it.
 * Each test builds a screen, lets its asynchronous loads settle with AppTestSupport.idleUntil,
 * then acts on views or listeners. It checks the adapter's data, the next started activity,
 * toasts, or the records written into the server's store. Screens whose rows are data-bound are
 * only created, started and resumed, so their adapters are read without laying out rows. The
 * paging test adds records to the shared store and removes them in a finally block, so the other
 * tests still see the seed.
 */
package com.midetro.android.roadtrans.driver.dispatchdeclare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.midetro.android.library.view.RefreshLayout;
import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.declare.CreateTaskDeclareActivity;
import com.midetro.android.roadtrans.driver.activity.dispatch.ClassignListActivity;
import com.midetro.android.roadtrans.driver.activity.dispatch.DispatcherDetailActivity;
import com.midetro.android.roadtrans.driver.activity.declare.MultiDeclareListActivity;
import com.midetro.android.roadtrans.driver.activity.declare.TaskDeclareListActivity;
import com.midetro.android.roadtrans.driver.activity.fymanger.YQTaskAllPersonSelectActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.popup.TaskCache;
import app.ui.dialog.CommonDialog;
import server.Store;

/** The declaration screens of the MainFragment menu and the companion picker they open. */
@RunWith(RobolectricTestRunner.class)
public class DeclareFormsTest {

    /**
     * The server is reached once before any test runs; the tests later get its store through the
     * same call.
     */
    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Before
    public void login() {
        // TaskCache is static and outlives a test, so it is emptied here; otherwise a companion
        // left by the picker test would break its check that the cache holds exactly one entry.
        TaskCache.clearTasks();
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
    }

    @After
    public void logout() {
        // Each test logs out, so the next login starts from a clean session.
        AppTestSupport.logout();
    }

    /**
     * setup() runs create, start, post-create, resume and visible, so the screen is attached and
     * laid out and its views can be clicked.
     */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opened but not laid out: its rows are data-bound (the mapper joins last), so they are not drawn. */
    static <T extends Activity> T openUndrawn(Class<T> screen) {
        // This stops at resume without visible(), so the window is never attached and adapters are
        // checked through their data instead of drawn rows.
        return Robolectric.buildActivity(screen, new Intent(AppTestSupport.app(), screen)).create().start().resume().get();
    }

    /**
     * MultiDeclareListActivity (MainFragment menu): the driver's dispatch orders (seed: DRIVER4's four,
     * not CARRIER5's), filtered by check code.
     */
    @Test
    public void multiDeclareListsOwnDispatchOrdersAndFiltersByCheckCode() {
        MultiDeclareListActivity activity = openUndrawn(MultiDeclareListActivity.class);
        // The four seed orders are awaited before typing, so the filter acts on a loaded list
        // rather than racing the first load.
        AppTestSupport.idleUntil("multi list", () -> activity.adapter.getItems().size() == 4);
        ((EditText) activity.findViewById(R.id.activity_declare_multi_list_chkcode_editText)).setText("8107");
        // Typing "8107" narrows the four orders to one, the 苏G12345 order checked below.
        AppTestSupport.idleUntil("filtered", () -> activity.adapter.getItems().size() == 1);
        assertEquals("苏G12345", activity.adapter.getItems().get(0).getTruckNo());
    }

    /**
     * 多趟运输 (the hub's entry 4): the undeclared order of JY8107 (seed 8082) found by its check code and
     * picked, 申报 (单趟进港) opens dialog_declare_driver_info filled from the order and its truck; with
     * an arrival time picked, 确定 sends the declaration.
     */
    @Test
    public void multiDeclareSendsTheDialogsDeclaration() {
        // Built from the hub's entry 4 and fully set up, because a drawn row has to be clicked
        // here.
        MultiDeclareListActivity activity = Robolectric.buildActivity(MultiDeclareListActivity.class,
                AppTestSupport.openFromHub("DRIVER4", 4)).setup().get();
        AppTestSupport.idleUntil("multi list", () -> activity.adapter.getItems().size() == 4);
        ((EditText) activity.findViewById(R.id.activity_declare_multi_list_chkcode_editText)).setText("8107");
        AppTestSupport.idleUntil("filtered", () -> activity.adapter.getItems().size() == 1);
        RecyclerView rows = activity.findViewById(R.id.activity_declare_multi_list_recyclerView);
        // The looper runs once so the RecyclerView lays out the filtered row; without this,
        // findViewHolderForAdapterPosition(0) can return null.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppTestSupport.fingerOn(activity.declareButton);
        // The dialog is shown asynchronously after the button, so the test waits until its view is
        // on screen.
        AppTestSupport.idleUntil("dialog", () -> activity.dialogView != null && activity.dialogView.isShown());
        // The declaration dialog is kept here because the date picker opened next becomes the
        // latest dialog, and the positive button must come from this one.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView arrival = activity.dialogView.findViewById(R.id.dialog_declare_driver_info_arrivel_time_textView);
        // Tapping the arrival field opens the date-time picker, and its OK button writes the
        // picked time into the field.
        AppTestSupport.scrollAndFingerOn(arrival);
        ShadowDialog.getLatestDialog().findViewById(R.id.lib_datetime_ok).performClick();
        AppTestSupport.fingerOn(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        Store.Collection declares = AppTestSupport.server().store.coll("ystask_declare");
        // The test reads the first record of ystask_declare as the one this declaration wrote, and
        // waits until it carries order 8082.
        AppTestSupport.idleUntil("declared", () -> "8082".equals(declares.records.get(0).get("classign_id")));
        assertEquals("DRIVER4", declares.records.get(0).owner);
        assertEquals("张伟", declares.records.get(0).get("driver"));
        assertEquals("张伟", declares.records.get(0).get("declarer_name"));
        // The stored arriveTime must equal the text the picker put in the field, so the time the
        // user picked is the one sent.
        assertEquals(arrival.getText().toString(), declares.records.get(0).get("arriveTime"));
        // the answer reaches the screen: the JGSB_DIALOG notice (no answer is left in flight for the next test)
        AppTestSupport.idleUntil("notice", () -> ShadowDialog.getLatestDialog() instanceof CommonDialog);
    }

    /**
     * TaskDeclareListActivity (MainFragment menu, flag "1"): own declarations (seed: DRIVER4's two, not
     * CARRIER5's); the add button opens the create form.
     */
    @Test
    public void taskDeclareListShowsOwnDeclarationsAndOpensTheCreateForm() {
        Intent intent = new Intent(AppTestSupport.app(), TaskDeclareListActivity.class);
        // With flag_tag "1" the list shows the driver's own declarations and the add button shown
        // below.
        intent.putExtra("flag_tag", "1");
        TaskDeclareListActivity activity = open(TaskDeclareListActivity.class, intent);
        RecyclerView list = activity.findViewById(R.id.activity_declare_list_recyclerView);
        AppTestSupport.idleUntil("declare list", () -> list.getAdapter().getItemCount() == 2);
        View add = activity.findViewById(R.id.activity_declare_list_floatingActionButton);
        assertEquals(View.VISIBLE, add.getVisibility());
        add.performClick();
        // getNextStartedActivity takes the intent the click started, so the add button must open
        // the create form.
        assertEquals(CreateTaskDeclareActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** TaskDeclareListActivity: a load-more that fails (the session gone) asks for the same page on the next pull. */
    @Test
    public void taskDeclareListAsksForAFailedPageAgain() {
        Store store = AppTestSupport.server().store;
        // This snapshot of the seed records is what the finally block restores.
        List<Store.Rec> seed = new ArrayList<>(store.coll("ystask_declare").records);
        // Ten copies of the first seed record are added for DRIVER4, giving 2 + 10 = 12 own
        // records, more than the first page of ten.
        for (int i = 0; i < 10; i++) {
            JsonObject copy = seed.get(0).data.deepCopy();
            // The id is removed so that each inserted copy is stored as a record of its own.
            copy.remove("id");
            store.coll("ystask_declare").insert(copy, "DRIVER4");
        }
        try {
            TaskDeclareListActivity activity = open(TaskDeclareListActivity.class,
                    new Intent(AppTestSupport.app(), TaskDeclareListActivity.class).putExtra("flag_tag", "1"));
            RecyclerView list = activity.findViewById(R.id.activity_declare_list_recyclerView);
            RefreshLayout pull = activity.findViewById(R.id.activity_declare_list_refreshLayout);
            // The first page stops at ten of the twelve records.
            AppTestSupport.idleUntil("first page", () -> list.getAdapter().getItemCount() == 10);
            // With sessions gone, the load-more fails; the wait ends once the layout stops
            // loading.
            AppTestSupport.withoutSessions(() -> {
                pullUp(pull, list);
                AppTestSupport.idleUntil("failed page", () -> !pull.isLoading());
            });
            // Sessions are back, and the same pull must now fetch the page that failed.
            pullUp(pull, list);
            // The target is counted from the store (twelve), so the retried page has to bring the
            // last two rows.
            long own = store.coll("ystask_declare").records.stream().filter(r -> "DRIVER4".equals(r.owner)).count();
            AppTestSupport.idleUntil("second page", () -> list.getAdapter().getItemCount() == own);
        } finally {
            // retainAll drops the ten copies even when an assertion above failed, keeping the
            // shared store at its seed.
            store.coll("ystask_declare").records.retainAll(seed);
        }
    }

    static void pullUp(RefreshLayout pull, RecyclerView list) {
        // Scrolling to the last row, running the looper and then scrolling far down puts the list
        // at its end before the pull.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        list.scrollBy(0, 100000);
        AppTestSupport.pullUp(pull);
        // The pull must start a load at once; otherwise the test fails here instead of timing out
        // in a later wait.
        assertTrue(pull.isLoading());
    }

    /**
     * CreateTaskDeclareActivity: the trucks of the driver's dispatch orders (seed: 苏G23456 with one,
     * 苏G12345 with three); picking one lists its orders.
     */
    @Test
    public void createTaskDeclareListsTheDispatchOrdersOfThePickedTruck() {
        CreateTaskDeclareActivity activity = openUndrawn(CreateTaskDeclareActivity.class);
        Spinner trucks = activity.findViewById(R.id.activity_declare_create_truck_no_spinner);
        // The spinner has no adapter until the trucks arrive, so that null is checked first.
        AppTestSupport.idleUntil("trucks", () -> trucks.getAdapter() != null && trucks.getAdapter().getCount() == 2);
        // the user picks the first truck (newest first) (the screen is not drawn, so the pick is handed on as the spinner would)
        trucks.setSelection(0);
        trucks.getOnItemSelectedListener().onItemSelected(trucks, null, 0, 0);
        AppTestSupport.idleUntil("orders", () -> activity.adapter.getItemCount() > 0);
        // Position 0 is 苏G23456, the truck with one order.
        assertEquals("苏G23456", activity.truckNumber);
        assertEquals(1, activity.adapter.getItemCount());
        // Position 1 is 苏G12345, whose three orders replace the single one.
        trucks.getOnItemSelectedListener().onItemSelected(trucks, null, 1, 1);
        AppTestSupport.idleUntil("orders of the second truck", () -> activity.adapter.getItemCount() == 3);
    }

    /** YQTaskAllPersonSelectActivity: checks each field, keeps valid companions in TaskCache, removes on tap. */
    @Test
    public void companionPickerChecksTheFieldsAndKeepsCompanionsInTheCache() {
        YQTaskAllPersonSelectActivity activity = open(YQTaskAllPersonSelectActivity.class,
                new Intent(AppTestSupport.app(), YQTaskAllPersonSelectActivity.class));
        View add = activity.findViewById(R.id.yqtask_person_add_button);
        add.performClick();
        // Each click checks the fields in order and stops at the first that fails, so one toast at
        // a time is asserted.
        assertEquals("姓名不能为空！", ShadowToast.getTextOfLatestToast());
        activity.nameEditText.setText("张三");
        activity.idNumberEditText.setText("110105194912310021");
        add.performClick();
        // An 18-character ID number can be refused; the next one, ending in X, passes.
        assertEquals("请输入正确的身份证号！", ShadowToast.getTextOfLatestToast());
        activity.idNumberEditText.setText("11010519491231002X");
        activity.linkNoEditText.setText("1380000");
        add.performClick();
        // A seven-digit contact number is refused, and the eleven-digit one passes.
        assertEquals("请输入正确的联系方式！", ShadowToast.getTextOfLatestToast());
        activity.linkNoEditText.setText("13800000000");
        add.performClick();
        // A valid entry is kept in the static TaskCache, which the list shows.
        assertEquals(1, TaskCache.getTasks().size());
        assertEquals("张三", TaskCache.getTasks().get(0).getDriverName());
        ListView list = activity.findViewById(R.id.yqtask_person_listView);
        assertEquals(1, list.getAdapter().getCount());
        // Tapping the row removes that companion from the cache.
        shadowOf(list).performItemClick(0);
        assertTrue(TaskCache.getTasks().isEmpty());
        activity.findViewById(R.id.yqtask_person_confirm_button).performClick();
        // Confirm finishes with RESULT_OK even when the cache is empty.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    /**
     * ClassignListActivity (no starter in the tree; "palletid_tag"): the pallet's dispatch orders
     * (seed: pallet 8107 with DRIVER4's order 8082); a row opens its detail.
     */
    @Test
    public void classignListShowsThePalletsOrdersAndOpensTheDetail() {
        Intent intent = new Intent(AppTestSupport.app(), ClassignListActivity.class);
        // The pallet id is passed as an int extra.
        intent.putExtra("palletid_tag", 8107);
        ClassignListActivity activity = open(ClassignListActivity.class, intent);
        AppTestSupport.idleUntil("orders", () -> activity.records.size() == 1);
        ListView list = activity.findViewById(R.id.activity_classign_listView);
        assertEquals(1, list.getAdapter().getCount());
        shadowOf(list).performItemClick(0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DispatcherDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail receives the order's id as the int extra "task_id_tag".
        assertEquals(8082, next.getIntExtra("task_id_tag", 0));
    }
}
