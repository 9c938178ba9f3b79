/*
 * Checks three wallet screens against the test server that AppTestSupport starts once for the
 * class: the balance screen's shown text, the top-up screen's input checks and balance arithmetic,
 * and the records list. Each test logs DRIVER4 in before building its activity, and the logout
 * after each test clears that session so the next test starts from none. Values the screens fill
 * in from the server are waited for with idleUntil before being asserted, while the top-up checks
 * are read straight after each click from the latest toast.
 */
package com.midetro.android.roadtrans.driver.orderspayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.wallet.WalletCashCallActivity;
import com.midetro.android.roadtrans.driver.activity.wallet.WalletInfoActivity;
import com.midetro.android.roadtrans.driver.activity.wallet.WalletListActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


/** Wallet: balance (opened by the host), phone top-up (from WalletInfoActivity), records list. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * The server is started once for the class and shared by every test; each test still logs in
     * on its own.
     */
    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    /**
     * Logging out after each test keeps one test's session from carrying into the next.
     */
    @After
    public void end() {
        AppTestSupport.logout();
    }

    @Test
    public void showsTheBalanceOfTheUsersRecords() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        // setup() takes the activity through create, start and resume before anything is read from
        // it.
        WalletInfoActivity activity = Robolectric.buildActivity(WalletInfoActivity.class,
                new Intent(AppTestSupport.app(), WalletInfoActivity.class)).setup().get();
        TextView balance = activity.findViewById(R.id.tv_wallet_balance);
        // The balance field is compared only once it turns positive, so the assertion doesn't run
        // against the value from before loading.
        AppTestSupport.idleUntil("balance", () -> activity.balance > 0);
        // The shown text must equal the balance with two decimals, e.g. 1234.5 shows as "1234.50";
        // String.format uses the default locale, so the decimal mark follows it.
        assertEquals(String.format("%.2f", activity.balance), balance.getText().toString());
    }

    /** The rows of added top-ups are bound through data binding, so only the checks run here. */
    @Test
    public void topUpInputIsCheckedBeforeAnythingIsAdded() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        Intent intent = new Intent(AppTestSupport.app(), WalletCashCallActivity.class);
        // "balance_tag" gives the screen a starting balance of 200.0, the figure the later checks
        // look for.
        intent.putExtra("balance_tag", 200.0);
        WalletCashCallActivity activity = Robolectric.buildActivity(WalletCashCallActivity.class, intent).setup().get();

        // With both fields empty the phone is checked first, so the first toast asks for a phone
        // number.
        activity.addButton.performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_phone_number)).setText("12345");
        // The five digits "12345" are refused with the hint_phone_not_current message.
        activity.addButton.performClick();
        assertEquals(activity.getString(R.string.hint_phone_not_current), ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_phone_number)).setText("13800138000");
        ((EditText) activity.findViewById(R.id.et_recharge_amount)).setText("1");
        activity.addButton.performClick();
        // With an accepted phone, the amount "1" is refused with the hint_cash_zero_text message,
        // so no top-up row is added.
        assertEquals(activity.getString(R.string.hint_cash_zero_text), ShadowToast.getTextOfLatestToast());

        // Submitting with no added rows is refused with the hint_add_cash_info_text message.
        activity.submitButton.performClick();
        assertEquals(activity.getString(R.string.hint_add_cash_info_text), ShadowToast.getTextOfLatestToast());
        // None of the refused attempts touched the balance, which still shows 200.0.
        assertTrue(activity.balanceView.getText().toString().contains("200.0"));
    }

    /** An added top-up takes the entered amount off the balance. */
    @Test
    public void topUpTakesTheEnteredAmountOffTheBalance() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        Intent intent = new Intent(AppTestSupport.app(), WalletCashCallActivity.class);
        intent.putExtra("balance_tag", 200.0);
        WalletCashCallActivity activity = Robolectric.buildActivity(WalletCashCallActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_phone_number)).setText("13800138000");
        ((EditText) activity.findViewById(R.id.et_recharge_amount)).setText("50");
        // An accepted add takes the amount off: 200.0 − 50 = 150.0, compared within 0.001 because
        // the balance is a double.
        activity.addButton.performClick();
        assertEquals(150.0, activity.balance, 0.001);
    }

    @Test
    public void listsTheWalletRecords() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        WalletListActivity activity = Robolectric.buildActivity(WalletListActivity.class,
                new Intent(AppTestSupport.app(), WalletListActivity.class)).setup().get();
        ListView list = activity.findViewById(R.id.activity_wallet_detail_listView);
        // The wait ends once the list adapter has a row; the activity's own records list must then
        // hold at least one too.
        AppTestSupport.idleUntil("records", () -> list.getAdapter().getCount() > 0);
        assertTrue(activity.records.size() >= 1);
    }
}
