package com.midetro.android.roadtrans.driver.portbooking;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.user.LoginActivity;
import com.midetro.android.roadtrans.driver.fragment.common.MainFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the port booking tests: stand-in, DRIVER4's login (or a user's from the hub), screens and their lists. */
public abstract class PortTestBase {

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

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    /**
     * Logs in as the user does on the login screen (which sets the role keyword), then clicks the
     * hub's (MainFragment's) entry and opens the screen that it starts.
     */
    static <T extends Activity> T fromHub(String login, int entry, Class<T> type) {
        AppTestSupport.logout();
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.login_content_layout_user_name_editText)).setText(login);
        ((EditText) screen.findViewById(R.id.login_content_layout_password_editText)).setText("123456");
        screen.findViewById(R.id.login_content_layout_login_button).performClick();
        waitFor("main", () -> shadowOf(screen).peekNextStartedActivity() != null);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MainFragment main = new MainFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, main).commitNow();
        waitFor("hub menu", () -> main.gridView.getAdapter() != null);
        main.gridView.performItemClick(null, entry, entry);
        return next(host, type);
    }

    /** Opens the screen that the activity started last, of the class expected. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    static void waitFor(String what, BooleanSupplier done) {
        AppTestSupport.idleUntil(what, done);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out so that its rows exist. */
    static int rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** A row's status (ORDER_STATUS text) in an entrust detail list, the list laid out. */
    static String state(RecyclerView list, int row) {
        return ((TextView) button(list, row, R.id.list_item_port_order_entrust_detail_state_textView)).getText().toString();
    }

    /** A view of a row, the list laid out. */
    static View button(RecyclerView list, int row, int id) {
        rows(list);
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(id);
    }

    /** Presses OK on the dialog that the screen shows last. */
    static void confirmLatestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Picks an entry of the popup list (an androidx PopupMenu or drop-down) shown last. */
    public static void pickPopupItem(int position) {
        idle();
        android.widget.ListView found = shownList();
        found.performItemClick(found.getAdapter().getView(position, null, found), position, position);
        idle();
    }

    /** The list of the popup (PopupMenu, drop-down) shown last. */
    public static android.widget.ListView shownList() {
        android.widget.ListView found = null;
        for (View root : android.view.WindowManagerGlobal.getInstance().getWindowViews()) {
            android.widget.ListView list = findList(root);
            if (list != null) {
                found = list;
            }
        }
        if (found == null) {
            throw new AssertionError("no popup list shown");
        }
        return found;
    }

    static android.widget.ListView findList(View view) {
        if (view instanceof android.widget.ListView) {
            return (android.widget.ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.widget.ListView list = findList(group.getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    static Store store() {
        return AppTestSupport.server().store;
    }

    static JsonObject record(String coll, String id) {
        Store.Rec rec = store().coll(coll).find(id);
        return rec == null ? null : rec.data;
    }
}
