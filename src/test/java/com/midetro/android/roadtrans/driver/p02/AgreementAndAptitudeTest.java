package com.midetro.android.roadtrans.driver.p02;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.base.LbstarSystemAgreementActivity;
import com.midetro.android.roadtrans.driver.activity.base.PluginUpgradeActivity;
import com.midetro.android.roadtrans.driver.activity.base.ViewPdfActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import app.api.request2.CompanyDetailRequest;
import app.api.request2.CompanyInfoRequest;
import app.api.request2.RealNameAuthRequest;
import app.data.model.CompanyInfo;
import app.data.model.CompanyDetail;
import app.net.request.ResultCallback;
import server.Store;

/**
 * The agreement PDF screen, and the company detail that UserAptitudeActivity binds (the screen itself
 * binds through the data-binding mapper, which joins later).
 */
@RunWith(RobolectricTestRunner.class)
public class AgreementAndAptitudeTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @After
    public void logout() {
        AppTestSupport.logout();
    }

    /** ViewPdfActivity shows its title; a document that cannot be fetched ends in the load-failed message. */
    @Test
    public void agreementPdfWithoutDocument() {
        Intent intent = new Intent(AppTestSupport.app(), ViewPdfActivity.class)
                .putExtra("title", "服务协议").putExtra("url", AppTestSupport.server().getUrl() + "/no-such.pdf");
        ViewPdfActivity activity = Robolectric.buildActivity(ViewPdfActivity.class, intent).setup().get();
        assertEquals("服务协议", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        AppTestSupport.idleUntil("load ends", () -> "协议加载失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** CompanyDetailRequest: the company's name, contact and vehicle count as the aptitude screen shows them. */
    @Test
    public void companyDetailForTheAptitudeScreen() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        AtomicReference<CompanyDetail> detail = new AtomicReference<>();
        CompanyDetailRequest request = new CompanyDetailRequest();
        request.setCallback(new ResultCallback<CompanyDetail>() {
            @Override
            public void onResult(boolean success, CompanyDetail data) {
                assertTrue(success);
                detail.set(data);
            }
        });
        request.execute("C0001");
        AppTestSupport.idleUntil("detail", () -> detail.get() != null);
        assertEquals("连云港顺达物流有限公司", detail.get().getName());
        assertEquals("李强", detail.get().getContact());
        assertEquals(1, detail.get().getVehicleCount());
    }

    /** UserAccountInfoActivity's requests (the screen joins with part 13): account info, then its real-name audit. */
    @Test
    public void accountInfoAndRealNameAudit() {
        AppTestSupport.startLoggedIn("SHIPPER6", "123456");
        AtomicReference<CompanyInfo> info = new AtomicReference<>();
        CompanyInfoRequest request = new CompanyInfoRequest();
        request.setCallback(new ResultCallback<CompanyInfo>() {
            @Override
            public void onResult(boolean success, CompanyInfo data) {
                assertTrue(success);
                info.set(data);
            }
        });
        request.execute("C0002");
        AppTestSupport.idleUntil("info", () -> info.get() != null);
        assertEquals("江苏华通贸易有限公司", info.get().getCompName());
        assertEquals("13800000006", info.get().getMobile());

        // the company's ship archive waiting for the audit
        Store.Rec shipArchive = AppTestSupport.server().store.coll("nh_cb").find("9301");
        AtomicReference<String> audit = new AtomicReference<>();
        RealNameAuthRequest auth = new RealNameAuthRequest();
        auth.setCallback(new ResultCallback<String>() {
            @Override
            public void onResult(boolean success, String data) {
                audit.set(success + ":" + data);
            }
        });
        auth.execute("1", "资料齐全", "SHIPPER6", "HZ", "C0002");
        AppTestSupport.idleUntil("audit", () -> audit.get() != null);
        assertEquals("true:1", audit.get());
        assertEquals("1", AppTestSupport.server().store.companies.get("C0002").get("smrz").getAsString());
        assertEquals("已审核", shipArchive.get("state"));
    }

    /** LbstarSystemAgreementActivity shows its title and loads the agreement page it is given. */
    @Test
    public void agreementPageIsLoaded() {
        String url = AppTestSupport.server().getUrl() + "/agreement.html";
        LbstarSystemAgreementActivity activity = Robolectric.buildActivity(LbstarSystemAgreementActivity.class,
                new Intent(AppTestSupport.app(), LbstarSystemAgreementActivity.class).putExtra("url", url)).setup().get();
        assertEquals(url, shadowOf(activity.webView).getLastLoadedUrl());
        assertTrue(activity.webView.getSettings().getJavaScriptEnabled());
    }

    /** PluginUpgradeActivity shows the plugin download dialog on a see-through window. */
    @Test
    public void pluginUpgradeDialog() {
        PluginUpgradeActivity activity = Robolectric.buildActivity(PluginUpgradeActivity.class).setup().get();
        assertTrue(activity.findViewById(R.id.plugin_download_title) != null);
        assertFalse(activity.isFinishing());
    }
}
