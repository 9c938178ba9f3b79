/*
 * Drives the carrier-account confirmation screen under Robolectric against the shared test server.
 * It builds accounts, passes them to the activity in the ACCOUNTLIST extra, checks how the rows
 * render and how selection and confirm behave, then follows the started intent into LoginActivity.
 * The server is reached once for the class, and every test ends with a logout, so each test begins
 * signed out.
 */
package com.midetro.android.roadtrans.driver.accountsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.base.ConfirmCarrierAccountActivity;
import com.midetro.android.roadtrans.driver.activity.user.LoginActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import app.core.Global;
import shared.lib.core.base.data.account.CarrierAccount;

/** ConfirmCarrierAccountActivity (nothing starts it): lists the accounts it is given; confirm opens the login screen for the chosen one. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmCarrierAccountTest {

    @BeforeClass
    public static void startServer() {
        // Runs before any test, so the activity's calls have a server to answer them.
        AppTestSupport.server();
    }

    @After
    public void logout() {
        AppTestSupport.logout();
    }

    /**
     * Builds a bare CarrierAccount carrying only the two fields a row shows. For example,
     * account("DRIVER4", 3) renders as a name row for DRIVER4 and a login count of 3.
     */
    static CarrierAccount account(String name, int times) {
        CarrierAccount account = new CarrierAccount();
        account.accountName = name;
        account.loginTimes = times;
        return account;
    }

    static ConfirmCarrierAccountActivity open(ArrayList<CarrierAccount> accounts) {
        // Waits until app().isReady holds before building, so the screen never opens on an
        // application that is still starting.
        AppTestSupport.idleUntil("application start", AppTestSupport.app()::isReady);
        // The list travels as an extra under ACCOUNTLIST, the key the screen's rows are filled
        // from.
        Intent intent = new Intent(AppTestSupport.app(), ConfirmCarrierAccountActivity.class).putExtra("ACCOUNTLIST", accounts);
        // setup() runs create, start, resume and visible, so the RecyclerView and both buttons
        // exist when the activity is returned.
        return Robolectric.buildActivity(ConfirmCarrierAccountActivity.class, intent).setup().get();
    }

    /** Lays the list out again (a tap redraws it) and answers the row at the position. */
    static RecyclerView.ViewHolder row(RecyclerView rows, int position) {
        // Measuring and laying out in a fixed 720x2000 box makes the RecyclerView bind its
        // holders. Without it, findViewHolderForAdapterPosition gives null for rows not yet laid
        // out.
        rows.measure(0, 0);
        rows.layout(0, 0, 720, 2000);
        return rows.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void chosenAccountOpensLoginWithItsName() {
        ArrayList<CarrierAccount> accounts = new ArrayList<>();
        accounts.add(account("DRIVER4", 3));
        accounts.add(account("CARRIER5", 7));
        ConfirmCarrierAccountActivity activity = open(accounts);
        RecyclerView rows = activity.recyclerView;
        RecyclerView.ViewHolder first = row(rows, 0);
        // Each row shows a label followed by the value: the account name here, and loginTimes 3 in
        // the next assertion.
        assertEquals("账户名：DRIVER4", ((TextView) first.itemView.findViewById(R.id.list_item_confirm_carrier_accoumt_name)).getText().toString());
        assertEquals("共登录：3次", ((TextView) first.itemView.findViewById(R.id.list_item_confirm_carrier_accoumt_times)).getText().toString());

        // Nothing chosen yet: confirm only asks for a choice.
        activity.confirmButton.performClick();
        assertEquals("请选择账户", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // One choice at a time: the second tap clears the first.
        first.itemView.performClick();
        // Selection is kept on the adapter items, so it is checked there rather than on the row
        // views.
        assertTrue(activity.adapter.getItem(0).isSelected());
        // Row 1 is fetched again after the first tap, because the tap redraws the list and an old
        // holder may no longer be bound.
        row(rows, 1).itemView.performClick();
        assertFalse(activity.adapter.getItem(0).isSelected());
        assertTrue(activity.adapter.getItem(1).isSelected());

        activity.confirmButton.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Confirm saves the chosen account name as the settings token before it starts login.
        // CARRIER5 is the second row, the one tapped last.
        assertEquals("CARRIER5", Global.getSettings().getToken());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        // The login screen fills its user-name field from the intent confirm started, here
        // CARRIER5.
        assertEquals("CARRIER5", ((EditText) login.findViewById(R.id.login_content_layout_user_name_editText)).getText().toString());

        // The login button opens the login screen without a choice.
        ConfirmCarrierAccountActivity again = open(accounts);
        // A fresh screen with nothing chosen; the login button needs no selection.
        again.loginButton.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
