package com.midetro.android.roadtrans.driver.p08;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.trade.TradeClaimActivity;
import com.midetro.android.roadtrans.driver.databinding.FragmentClaimJyInfoBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.LayoutFoldGoodsInfoBindingImpl;
import com.midetro.android.roadtrans.driver.fragment.trade.ClaimJyInfoFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/**
 * ClaimJyInfoFragment, shown by TradeClaimActivity when the check code belongs to a deal: the deal
 * and its pallet, and the way on to the deal's dispatch screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ClaimJyInfoFragmentTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @After
    public void logout() {
        AppTestSupport.server().store.coll("deal").remove("8101");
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
}
