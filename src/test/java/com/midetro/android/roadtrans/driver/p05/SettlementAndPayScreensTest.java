package com.midetro.android.roadtrans.driver.p05;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.bill.CreateBillActivity;
import com.midetro.android.roadtrans.driver.activity.pay.AlipayActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import fleet.model.TextValue;

/** Settlement bill creation (opened by the host) and the Alipay placeholder screen. */
@RunWith(RobolectricTestRunner.class)
public class SettlementAndPayScreensTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @After
    public void end() {
        AppTestSupport.logout();
    }

    /** The deal rows are bound through data binding, so the filter panel is what runs here. */
    @Test
    public void createBillOffersThePayersAndRequiresOne() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        CreateBillActivity activity = Robolectric.buildActivity(CreateBillActivity.class,
                new Intent(AppTestSupport.app(), CreateBillActivity.class)).setup().get();
        Spinner payers = activity.findViewById(R.id.fragment_create_bill_filter_fyer_spinner);
        AppTestSupport.idleUntil("payers", () -> payers.getAdapter() != null && payers.getAdapter().getCount() == 2);
        assertEquals("SHIPPER6", ((TextValue) payers.getAdapter().getItem(1)).getValue());

        activity.findViewById(R.id.fragment_create_bill_filter_confirm_button).performClick();
        assertEquals(activity.getString(R.string.prompt_please_select_fyer), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void alipayScreenOpens() {
        AlipayActivity activity = Robolectric.buildActivity(AlipayActivity.class,
                new Intent(AppTestSupport.app(), AlipayActivity.class)).setup().get();
        assertEquals("阿里支付", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
    }
}
