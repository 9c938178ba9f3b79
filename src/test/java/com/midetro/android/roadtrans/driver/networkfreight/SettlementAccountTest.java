/*
 * Robolectric tests of the settlement account against the shared test server. The first test opens
 * the account screen from the hub as CARRIER5 and picks the second bank from the spinner's dialog
 * by touch. The second, as DRIVER4, calls the app's requests directly through
 * TransportTaskTest.call, in a fixed order: it finds no account, creates one, reads it back,
 * changes it, and applies for its deletion. Each read checks the step before it.
 */
package com.midetro.android.roadtrans.driver.networkfreight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewConfiguration;
import android.widget.ListView;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.wccy.AccountInfoActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import app.network.request.BankListRequest;
import app.network.request.CompanyInfoRequest;
import app.network.request.CompanyRequest;
import app.network.request.ReceiptCreateRequest;
import app.network.request.ReceiptUpdateRequest;
import app.transport.joborder.CompanyInfo;
import fleet.model.TextValue;

/**
 * The settlement account: its bank picked by a finger in AccountInfoActivity (opened from the hub),
 * and its data path: the account filled through the names that screen writes, created, read back,
 * changed and its delete applied for, through the app's own requests.
 */
@RunWith(RobolectricTestRunner.class)
public class SettlementAccountTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @After
    public void logout() {
        AppTestSupport.logout();
    }

    @Test
    public void bankIsPickedByTouch() {
        Intent next = AppTestSupport.openFromHub("CARRIER5", 20);
        AccountInfoActivity a = Robolectric.buildActivity(AccountInfoActivity.class, next).setup().get();
        // no account yet: the new account's form starts on the first bank
        AppTestSupport.idleUntil("banks", () -> "102（中国工商银行）".equals(a.bankSpinner.getText().toString()));

        // The click opens a dialog whose list is read right away; the looper idle below lets the
        // list lay out its rows before row 1 is touched.
        a.bankSpinner.performClick();
        ListView rows = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        shadowOf(Looper.getMainLooper()).idle();
        AppTestSupport.tapWord(rows.getChildAt(1).findViewById(R.id.tv_select_info));
        // a list takes the tap once the row's pressed state has shown
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration()));
        // The second bank, 105, replaces the default first bank, 102, and picking a row closes the
        // dialog.
        assertEquals("105（中国建设银行）", a.bankSpinner.getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void accountIsCreatedReadChangedAndItsDeleteApplied() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        // A null reply means DRIVER4 has no account yet, which the create step below relies on.
        assertNull(TransportTaskTest.call(new CompanyInfoRequest()));

        List<TextValue> banks = TransportTaskTest.call(new BankListRequest());
        assertEquals("102（中国工商银行）", banks.get(0).getText());

        CompanyInfo info = new CompanyInfo();
        info.setReceiptName("示例司机");
        info.setAccountNumber("6222000011112222");
        info.setOpeningBank("工商银行连云港支行");
        // The first bank's value is its code, read back below as "102".
        info.setBankCode(banks.get(0).getValue());
        info.setTaxId("91320700MA1234567X");
        TransportTaskTest.call(new ReceiptCreateRequest(), info);

        CompanyInfo saved = TransportTaskTest.call(new CompanyInfoRequest());
        assertEquals("6222000011112222", saved.getAccountNumber());
        assertEquals("102", saved.getBankCode());
        // A newly created account reads back with audit status "0".
        assertEquals("0", saved.getAuditStatus());

        saved.setOpeningBank("工商银行新浦支行");
        // The whole read-back object is sent with only the opening bank changed.
        TransportTaskTest.call(new ReceiptUpdateRequest(), saved);
        assertEquals("工商银行新浦支行", ((CompanyInfo) TransportTaskTest.call(new CompanyInfoRequest())).getOpeningBank());

        // The delete application comes last; afterwards the account reads back with its
        // delete-apply flag set to "1".
        TransportTaskTest.call(new CompanyRequest());
        assertEquals("1", ((CompanyInfo) TransportTaskTest.call(new CompanyInfoRequest())).getDeleteApplyFlag());
    }
}
