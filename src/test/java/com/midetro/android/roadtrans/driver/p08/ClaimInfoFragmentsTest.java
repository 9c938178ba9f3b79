package com.midetro.android.roadtrans.driver.p08;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.trade.TradeClaimActivity;
import com.midetro.android.roadtrans.driver.databinding.FragmentClaimHpInfoBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.FragmentClaimJyInfoBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.LayoutFoldGoodsInfoBindingImpl;
import com.midetro.android.roadtrans.driver.fragment.trade.ClaimHpInfoFragment;
import com.midetro.android.roadtrans.driver.fragment.trade.ClaimJyInfoFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.core.UserSession;
import server.Store;

/**
 * The parts TradeClaimActivity shows for a check code: ClaimJyInfoFragment for a deal (the deal, its
 * pallet and the way on to the deal's dispatch screen), ClaimHpInfoFragment for a pallet without
 * deal (the pallet, and the deal made on it).
 */
@RunWith(RobolectricTestRunner.class)
public class ClaimInfoFragmentsTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @After
    public void logout() {
        Store.Collection deals = AppTestSupport.server().store.coll("deal");
        deals.remove("8101");
        deals.records.removeIf(rec -> "HP8102".equals(rec.get("pallent_chkcode")));
        AppTestSupport.server().store.coll("hp_pallet").remove("8102");
        AppTestSupport.server().store.coll("hp_pallet").remove("8101");
        AppTestSupport.logout();
    }

    @Test
    public void claimedDealIsShown() {
        Store.Collection deals = AppTestSupport.server().store.coll("deal");
        deals.idField = "deal_id";
        JsonObject deal = new JsonObject();
        deal.addProperty("deal_id", "8101");
        deal.addProperty("deal_no", "JY8101");
        deal.addProperty("pallent_chkcode", "HP8101");
        deal.addProperty("djje", 1500);
        deal.addProperty("fyer", "王芳");
        deal.addProperty("state", "1");
        deal.addProperty("deltype", "0");
        deals.insert(deal, "SHIPPER6");
        JsonObject pallet = new JsonObject();
        pallet.addProperty("pallet_id", "8101");
        pallet.addProperty("pallent_chkcode", "HP8101");
        pallet.addProperty("cargomark", "钢卷");
        pallet.addProperty("code_pallet_type", "B");
        AppTestSupport.server().store.coll("hp_pallet").insert(pallet, "SHIPPER6");

        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        TradeClaimActivity claim = Robolectric.buildActivity(TradeClaimActivity.class).setup().get();
        ((EditText) claim.findViewById(R.id.trade_claim_chkcode_editText)).setText("HP8101");
        claim.findViewById(R.id.trade_claim_query_button).performClick();
        AppTestSupport.idleUntil("deal shown", () -> claim.getSupportFragmentManager()
                .findFragmentById(R.id.trade_claim_container) instanceof ClaimJyInfoFragment);
        ClaimJyInfoFragment fragment = (ClaimJyInfoFragment) claim.getSupportFragmentManager()
                .findFragmentById(R.id.trade_claim_container);
        FragmentClaimJyInfoBindingImpl binding = (FragmentClaimJyInfoBindingImpl) fragment.binding;
        binding.executePendingBindings();
        assertEquals("1500.0元", binding.mboundView2.getText().toString());
        assertEquals("HP8101", binding.mboundView4.getText().toString());
        assertEquals("王芳", binding.mboundView7.getText().toString());
        assertEquals("钢卷", ((LayoutFoldGoodsInfoBindingImpl) binding.mboundView9).mboundView4.getText().toString());

        binding.srBtnClaimCancel.performClick();
        Intent next = shadowOf(claim).getNextStartedActivity();
        assertEquals("com.midetro.android.roadtrans.driver.activity.dispatch.DriverDispatchClaimActivity",
                next.getComponent().getClassName());
        assertEquals("JY8101", next.getStringExtra("tradeid_tag"));
    }

    @Test
    public void dealIsMadeOnAClaimedPallet() {
        JsonObject pallet = new JsonObject();
        pallet.addProperty("pallet_id", "8102");
        pallet.addProperty("pallent_chkcode", "HP8102");
        pallet.addProperty("cargomark", "化肥");
        pallet.addProperty("code_pallet_type", "B");
        AppTestSupport.server().store.coll("hp_pallet").insert(pallet, "SHIPPER6");

        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        TradeClaimActivity claim = Robolectric.buildActivity(TradeClaimActivity.class).setup().get();
        ((EditText) claim.findViewById(R.id.trade_claim_chkcode_editText)).setText("HP8102");
        claim.findViewById(R.id.trade_claim_query_button).performClick();
        AppTestSupport.idleUntil("pallet shown", () -> claim.getSupportFragmentManager()
                .findFragmentById(R.id.trade_claim_container) instanceof ClaimHpInfoFragment);
        ClaimHpInfoFragment fragment = (ClaimHpInfoFragment) claim.getSupportFragmentManager()
                .findFragmentById(R.id.trade_claim_container);
        FragmentClaimHpInfoBindingImpl binding = (FragmentClaimHpInfoBindingImpl) fragment.binding;
        binding.executePendingBindings();
        assertEquals("化肥", binding.mboundView12.getText().toString());

        fragment.fulfilButton.performClick();
        AppTestSupport.idleUntil("deal made", () -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.idleUntil("claim closed", claim::isFinishing);
        Intent next = shadowOf(claim).getNextStartedActivity();
        assertEquals("com.midetro.android.roadtrans.driver.activity.dispatch.DriverDispatchClaimActivity",
                next.getComponent().getClassName());
        assertEquals("HP8102", next.getStringExtra("tradeid_tag"));
        JsonObject deal = null;
        for (Store.Rec rec : AppTestSupport.server().store.coll("deal").records) {
            if ("HP8102".equals(rec.get("pallent_chkcode"))) {
                deal = rec.data;
            }
        }
        assertEquals(UserSession.getUserId(), Store.text(deal, "code_carrier"));
    }
}
