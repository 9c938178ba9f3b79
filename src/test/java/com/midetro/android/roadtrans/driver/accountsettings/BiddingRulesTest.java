/*
 * Runs one bidding rule from creation to deletion in a single test as CARRIER5. It builds the list
 * screen, then the edit screen from the Intent the list started. It checks the server's jjgz
 * collection after each save. A second list instance is used to see the saved rule, because the
 * first list was built before the rule existed. The same Store.Rec object is read before and after
 * the edit. Deletion goes through the long-press popup.
 */
package com.midetro.android.roadtrans.driver.accountsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.base.CodeJjgzActivity;
import com.midetro.android.roadtrans.driver.activity.base.CodeJjgzAddActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** Bidding rules: add a rule, see it listed, edit it, delete it from the long-press menu. */
@RunWith(RobolectricTestRunner.class)
public class BiddingRulesTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Before
    public void login() {
        // Every test needs a logged-in carrier, because the rules belong to that account.
        AppTestSupport.startLoggedIn("CARRIER5", "123456");
    }

    @After
    public void logout() {
        AppTestSupport.logout();
    }

    /**
     * Reads the collection fresh from the server's store on each call, so record checks see the
     * current contents.
     */
    static Store.Collection rules() {
        return AppTestSupport.server().store.coll("jjgz");
    }

    @Test
    public void ruleAddEditDelete() {
        CodeJjgzActivity list = Robolectric.buildActivity(CodeJjgzActivity.class,
                new Intent(AppTestSupport.app(), CodeJjgzActivity.class)).setup().get();
        // The floating button starts the add screen; that Intent is used to build the edit screen.
        list.findViewById(R.id.fragment_jjgz_list_floatingActionButton).performClick();
        Intent add = shadowOf(list).getNextStartedActivity();
        CodeJjgzAddActivity edit = Robolectric.buildActivity(CodeJjgzAddActivity.class, add).setup().get();

        // the name is required
        edit.findViewById(R.id.btn_save).performClick();
        // An empty name is refused, and the name hint comes back as the toast.
        assertEquals(edit.getString(R.string.hint_code_jjgz_name), ShadowToast.getTextOfLatestToast());

        ((EditText) edit.findViewById(R.id.et_jjgz_name)).setText("优质车队");
        ((EditText) edit.findViewById(R.id.et_credit_score)).setText("80");
        ((EditText) edit.findViewById(R.id.et_vehicle_num)).setText("5");
        ((EditText) edit.findViewById(R.id.et_business_num)).setText("10");
        edit.findViewById(R.id.btn_save).performClick();
        AppTestSupport.idleUntil("added", edit::isFinishing);
        // The new rule is taken as the collection's first record, which is only it when jjgz held
        // no rules before.
        Store.Rec rec = rules().records.get(0);
        assertEquals("优质车队", rec.get("gzname"));
        assertEquals("80", rec.get("creditscore"));
        // No partner choice was touched, so the saved hzhb is the form's default, "1".
        assertEquals("1", rec.get("hzhb"));

        // the list reloads on resume and shows the rule; a tap opens it for editing
        CodeJjgzActivity reopened = Robolectric.buildActivity(CodeJjgzActivity.class,
                new Intent(AppTestSupport.app(), CodeJjgzActivity.class)).setup().get();
        // The list loads from the server, so the test waits until the adapter holds the one rule.
        ListView rows = reopened.findViewById(R.id.fragment_jjgz_list_listView);
        AppTestSupport.idleUntil("list", () -> rows.getAdapter().getCount() == 1);
        // A row view is built straight from the adapter so its text can be read and passed to the
        // item click.
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("优质车队", ((TextView) row.findViewById(R.id.list_item_code_jjgz_gzname_textView)).getText().toString());
        rows.performItemClick(row, 0, 0);
        Intent open = shadowOf(reopened).getNextStartedActivity();
        CodeJjgzAddActivity change = Robolectric.buildActivity(CodeJjgzAddActivity.class, open).setup().get();
        EditText name = change.findViewById(R.id.et_jjgz_name);
        assertEquals("优质车队", name.getText().toString());
        RadioGroup partner = change.findViewById(R.id.rg_cooperative_partner);
        // Checking the group's second radio button saves hzhb as "0", seen on the same record
        // after the update.
        partner.check(partner.getChildAt(1).getId());
        change.findViewById(R.id.btn_save).performClick();
        AppTestSupport.idleUntil("updated", change::isFinishing);
        assertEquals("0", rec.get("hzhb"));

        // long press: the menu's delete item removes the rule on the server and from the list
        rows.getOnItemLongClickListener().onItemLongClick(rows, row, 0, 0);
        // The long-press menu is a PopupWindow; its first content child is the delete item.
        PopupWindow menu = shadowOf(AppTestSupport.app()).getLatestPopupWindow();
        ((LinearLayout) menu.getContentView()).getChildAt(0).performClick();
        // The list only empties after the server has answered the delete, and the record must then
        // be gone from the server.
        AppTestSupport.idleUntil("deleted", () -> rows.getAdapter().getCount() == 0);
        assertFalse(rules().records.contains(rec));
    }
}
