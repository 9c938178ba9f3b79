package com.midetro.android.roadtrans.driver.p03;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.midetro.android.roadtrans.driver.AppTestSupport;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.network.request.BankListRequest;
import app.network.request.CompanyInfoRequest;
import app.network.request.CompanyRequest;
import app.network.request.ReceiptCreateRequest;
import app.network.request.ReceiptUpdateRequest;
import app.transport.joborder.CompanyInfo;
import fleet.model.TextValue;

/**
 * The settlement account's data path (AccountInfoActivity waits on part 01's select dialog): the
 * account filled through the names that screen writes, created, read back, changed and its delete
 * applied for, through the app's own requests.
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
    public void accountIsCreatedReadChangedAndItsDeleteApplied() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        assertNull(TransportTaskTest.call(new CompanyInfoRequest()));

        List<TextValue> banks = TransportTaskTest.call(new BankListRequest());
        assertEquals("102（中国工商银行）", banks.get(0).getText());

        CompanyInfo info = new CompanyInfo();
        info.setReceiptName("示例司机");
        info.setAccountNumber("6222000011112222");
        info.setOpeningBank("工商银行连云港支行");
        info.setBankCode(banks.get(0).getValue());
        info.setTaxId("91320700MA1234567X");
        TransportTaskTest.call(new ReceiptCreateRequest(), info);

        CompanyInfo saved = TransportTaskTest.call(new CompanyInfoRequest());
        assertEquals("6222000011112222", saved.getAccountNumber());
        assertEquals("102", saved.getBankCode());
        assertEquals("0", saved.getAuditStatus());

        saved.setOpeningBank("工商银行新浦支行");
        TransportTaskTest.call(new ReceiptUpdateRequest(), saved);
        assertEquals("工商银行新浦支行", ((CompanyInfo) TransportTaskTest.call(new CompanyInfoRequest())).getOpeningBank());

        TransportTaskTest.call(new CompanyRequest());
        assertEquals("1", ((CompanyInfo) TransportTaskTest.call(new CompanyInfoRequest())).getDeleteApplyFlag());
    }
}
