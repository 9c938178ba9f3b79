/*
 * Tests of several account screens and requests against the local server. Screens are built with
 * Robolectric, and where they load data the test idles until the server's answers arrive. The
 * aptitude test follows a real path: it starts from the hub's claim screen and opens the screen
 * with the Intent that screen started. Two request tests call the request classes directly and
 * assert on their callbacks and on the server's store. The @After logout resets the session for
 * tests that logged in.
 */
package com.midetro.android.roadtrans.driver.accountsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.base.LbstarSystemAgreementActivity;
import com.midetro.android.roadtrans.driver.activity.base.PluginUpgradeActivity;
import com.midetro.android.roadtrans.driver.activity.base.UserAptitudeActivity;
import com.midetro.android.roadtrans.driver.activity.base.ViewPdfActivity;
import com.midetro.android.roadtrans.driver.activity.trade.TradeClaimActivity;
import com.midetro.android.roadtrans.driver.databinding.ActivityUserAptitudeBindingImpl;
import com.midetro.android.roadtrans.driver.fragment.trade.ClaimHpInfoFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import app.api.request2.CompanyInfoRequest;
import app.api.request2.RealNameAuthRequest;
import app.data.model.CompanyInfo;
import app.net.request.ResultCallback;
import server.Store;

/**
 * The agreement PDF screen, and UserAptitudeActivity's company and evaluations.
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
        // The URL points at a path the server does not serve, so the document fetch must fail.
        Intent intent = new Intent(AppTestSupport.app(), ViewPdfActivity.class)
                .putExtra("title", "服务协议").putExtra("url", AppTestSupport.server().getUrl() + "/no-such.pdf");
        ViewPdfActivity activity = Robolectric.buildActivity(ViewPdfActivity.class, intent).setup().get();
        assertEquals("服务协议", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        // Passes only once the load-failed toast appears; there is no other assert on failure.
        AppTestSupport.idleUntil("load ends", () -> "协议加载失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * DRIVER4's hub: 认领 → CK8002 → 发布方信息 by a finger opens UserAptitudeActivity: the publisher's
     * company, and below it the row of its evaluation (seed 9602), within the window.
     */
    @Test
    public void aptitudeScreenShowsTheCompanyAndItsEvaluations() {
        // Built from the Intent AppTestSupport.openFromHub gives for DRIVER4 and entry 1. The
        // screen is made visible so the touches below reach real laid-out views.
        TradeClaimActivity claim = Robolectric.buildActivity(TradeClaimActivity.class,
                AppTestSupport.openFromHub("DRIVER4", 1)).setup().visible().get();
        ((EditText) claim.findViewById(R.id.trade_claim_chkcode_editText)).setText("CK8002");
        // Tapped through AppTestSupport.fingerOn rather than performClick.
        AppTestSupport.fingerOn(claim.findViewById(R.id.trade_claim_query_button));
        // The query's answer is shown by placing ClaimHpInfoFragment in the container; its
        // publisher view is only reachable after that.
        AppTestSupport.idleUntil("pallet", () -> claim.getSupportFragmentManager()
                .findFragmentById(R.id.trade_claim_container) instanceof ClaimHpInfoFragment);
        AppTestSupport.scrollAndFingerOn(((ClaimHpInfoFragment) claim.getSupportFragmentManager()
                .findFragmentById(R.id.trade_claim_container)).publisherInfoView);
        // Answer counts for both endpoints are taken before the screen exists, so the wait below
        // counts only the answers this screen triggers.
        int[] before = AppTestSupport.answered("code/getCompanyDetail", "cargo/pj/getJyPinJiaInfoByCompCode");
        UserAptitudeActivity screen = Robolectric.buildActivity(UserAptitudeActivity.class,
                shadowOf(claim).getNextStartedActivity()).setup().visible().get();
        AppTestSupport.idleUntilAnswered(before, 1, "code/getCompanyDetail", "cargo/pj/getJyPinJiaInfoByCompCode");
        // The data binding is taken from the first child of the content view, which is the root of
        // the screen's bound layout.
        ActivityUserAptitudeBindingImpl binding = DataBindingUtil.getBinding(
                ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("江苏华通贸易有限公司", binding.typeText.getText().toString());
        // not a carrier (承运人): the vehicle and evaluation counts are hidden with their group
        assertFalse(binding.remarkText.isShown());
        RecyclerView list = screen.findViewById(R.id.activity_user_aptitude_recyclerView);
        // One child means the list holds exactly the one evaluation row for this company.
        assertEquals(1, list.getChildCount());
        // The row must lie inside the visible window after scrolling, not just exist in the list.
        AppTestSupport.scrollAndSee(list.getChildAt(0));
    }

    /** UserAccountInfoActivity's requests: account info, then its real-name audit. */
    @Test
    public void accountInfoAndRealNameAudit() {
        // The real-name audit below is run as SHIPPER6.
        AppTestSupport.startLoggedIn("SHIPPER6", "123456");
        AtomicReference<CompanyInfo> info = new AtomicReference<>();
        CompanyInfoRequest request = new CompanyInfoRequest();
        request.setCallback(new ResultCallback<CompanyInfo>() {
            @Override
            public void onResult(boolean success, CompanyInfo data) {
                // An assert inside the callback fails the test if the request reports failure;
                // info is only set on success.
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
        // Approves with result "1" and a remark, for the auditing account and the company C0002.
        auth.execute("1", "资料齐全", "SHIPPER6", "HZ", "C0002");
        AppTestSupport.idleUntil("audit", () -> audit.get() != null);
        // Success and data are joined into one string, so "true:1" checks both at once.
        assertEquals("true:1", audit.get());
        // The company's smrz field on the server becomes "1" after the approval.
        assertEquals("1", AppTestSupport.server().store.companies.get("C0002").get("smrz").getAsString());
        assertEquals("已审核", shipArchive.get("state"));
    }

    /** LbstarSystemAgreementActivity shows its title and loads the agreement page it is given. */
    @Test
    public void agreementPageIsLoaded() {
        String url = AppTestSupport.server().getUrl() + "/agreement.html";
        LbstarSystemAgreementActivity activity = Robolectric.buildActivity(LbstarSystemAgreementActivity.class,
                new Intent(AppTestSupport.app(), LbstarSystemAgreementActivity.class).putExtra("url", url)).setup().get();
        // The screen must load exactly the URL passed in the "url" extra, with JavaScript on.
        assertEquals(url, shadowOf(activity.webView).getLastLoadedUrl());
        assertTrue(activity.webView.getSettings().getJavaScriptEnabled());
    }

    /** PluginUpgradeActivity shows the plugin download dialog on a see-through window. */
    @Test
    public void pluginUpgradeDialog() {
        // Built without an Intent; the dialog's title view must exist.
        PluginUpgradeActivity activity = Robolectric.buildActivity(PluginUpgradeActivity.class).setup().get();
        assertTrue(activity.findViewById(R.id.plugin_download_title) != null);
        // The screen stays open while the dialog is shown.
        assertFalse(activity.isFinishing());
    }
}
