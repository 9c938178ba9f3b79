/*
 * Tests what TradeClaimActivity shows for a check code. Each test types a code, presses query and
 * waits until the screen's container holds the expected fragment. For a traded pallet that is
 * ClaimJyInfoFragment: its bound texts, the visibility rules for a container deal, the fold toggle
 * of the goods section and the link to DriverDispatchClaimActivity carrying the deal id. For a
 * published pallet it is ClaimHpInfoFragment: its row visibility, then making a deal through a
 * confirm dialog. After that the test checks that the claim screen closes, the dispatch screen is
 * started with the check code, and the server's stored deal holds the logged-in carrier and the
 * cargo description.
 */
package com.midetro.android.roadtrans.driver.dispatchdeclare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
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

    /**
     * Runs once, so both tests work against the same server and its seed data.
     */
    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @After
    public void logout() {
        AppTestSupport.logout();
    }

    /** The seed's traded pallet CK8102 of the port group and its deal JY8102. */
    @Test
    public void claimedDealIsShown() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        TradeClaimActivity claim = Robolectric.buildActivity(TradeClaimActivity.class).setup().get();
        ((EditText) claim.findViewById(R.id.trade_claim_chkcode_editText)).setText("CK8102");
        claim.findViewById(R.id.trade_claim_query_button).performClick();
        // The lookup answers only after the server replies, so this polls until the container
        // holds the deal fragment.
        AppTestSupport.idleUntil("deal shown", () -> claim.getSupportFragmentManager()
                .findFragmentById(R.id.trade_claim_container) instanceof ClaimJyInfoFragment);
        ClaimJyInfoFragment fragment = (ClaimJyInfoFragment) claim.getSupportFragmentManager()
                .findFragmentById(R.id.trade_claim_container);
        FragmentClaimJyInfoBindingImpl binding = (FragmentClaimJyInfoBindingImpl) fragment.binding;
        // Flushes the lazy bindings so the mboundView texts are set before they are read.
        binding.executePendingBindings();
        assertEquals("1500.0元", binding.mboundView2.getText().toString());
        assertEquals("CK8102", binding.mboundView4.getText().toString());
        assertEquals("连云港港口集团", binding.mboundView7.getText().toString());
        // The goods section is an included layout, reached through its own generated binding.
        LayoutFoldGoodsInfoBindingImpl goods = (LayoutFoldGoodsInfoBindingImpl) binding.mboundView9;
        assertEquals("钢卷", goods.mboundView4.getText().toString());
        // a container deal (type C): its row shows the truck length; the amount and city rows hide theirs
        assertTrue(goods.mboundView13.isShown());
        assertFalse(goods.mboundView17.isShown());
        assertFalse(goods.mboundView20.isShown());

        // 货物信息 folds the goods rows and unfolds them, its arrow showing which
        int down = AppTestSupport.colour(claim.getDrawable(R.drawable.arrow_down_prodcatelist));
        int up = AppTestSupport.colour(claim.getDrawable(R.drawable.arrow_up_prodcatelist));
        // Index 2 of getCompoundDrawables is the right-hand drawable; getCurrent picks the state
        // being shown. The section starts unfolded, with the up arrow.
        assertEquals(up, AppTestSupport.colour(goods.mboundView1.getCompoundDrawables()[2].getCurrent()));
        // The first tap folds the section: the goods name row hides and the arrow turns to down.
        AppTestSupport.tapWord(goods.mboundView1);
        assertFalse(goods.mboundView4.isShown());
        assertEquals(down, AppTestSupport.colour(goods.mboundView1.getCompoundDrawables()[2].getCurrent()));
        // A second tap unfolds the section again and restores the up arrow.
        AppTestSupport.tapWord(goods.mboundView1);
        assertTrue(goods.mboundView4.isShown());
        assertEquals(up, AppTestSupport.colour(goods.mboundView1.getCompoundDrawables()[2].getCurrent()));

        // In this fragment the button leads on to the deal's dispatch screen.
        AppTestSupport.scrollAndFingerOn(binding.srBtnClaimCancel);
        Intent next = shadowOf(claim).getNextStartedActivity();
        assertEquals("com.midetro.android.roadtrans.driver.activity.dispatch.DriverDispatchClaimActivity",
                next.getComponent().getClassName());
        // For a deal, "tradeid_tag" carries the deal's id.
        assertEquals("JY8102", next.getStringExtra("tradeid_tag"));
    }

    /** The seed's published pallet CK8002 (化肥, of SHIPPER6). */
    @Test
    public void dealIsMadeOnAClaimedPallet() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        TradeClaimActivity claim = Robolectric.buildActivity(TradeClaimActivity.class).setup().get();
        ((EditText) claim.findViewById(R.id.trade_claim_chkcode_editText)).setText("CK8002");
        claim.findViewById(R.id.trade_claim_query_button).performClick();
        AppTestSupport.idleUntil("pallet shown", () -> claim.getSupportFragmentManager()
                .findFragmentById(R.id.trade_claim_container) instanceof ClaimHpInfoFragment);
        ClaimHpInfoFragment fragment = (ClaimHpInfoFragment) claim.getSupportFragmentManager()
                .findFragmentById(R.id.trade_claim_container);
        FragmentClaimHpInfoBindingImpl binding = (FragmentClaimHpInfoBindingImpl) fragment.binding;
        binding.executePendingBindings();
        assertEquals("化肥", binding.mboundView12.getText().toString());
        // no specified carrier: its row hides with its group; the contact phone shows with its own
        assertFalse(binding.mboundView11.isShown());
        assertTrue(binding.mboundView14.isShown());
        // type B, state 1, no remark: the state-remark, purpose and remark rows hide their values;
        // the quantity/weight row shows them
        assertFalse(binding.emptyTxt.isShown() || binding.mboundView17.isShown()
                || binding.valueThreeText.isShown() || binding.goodsNameBlank.isShown());
        assertTrue(binding.valueFourText.isShown() && binding.mboundView24.isShown());

        fragment.fulfilButton.performClick();
        // The deal is made first, and the confirm dialog appears only after that, so the test
        // waits for it.
        AppTestSupport.idleUntil("deal made", () -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The claim screen finishes once the dialog is confirmed.
        AppTestSupport.idleUntil("claim closed", claim::isFinishing);
        Intent next = shadowOf(claim).getNextStartedActivity();
        assertEquals("com.midetro.android.roadtrans.driver.activity.dispatch.DriverDispatchClaimActivity",
                next.getComponent().getClassName());
        // For a pallet without a prior deal, "tradeid_tag" carries the pallet's check code, not a
        // deal id.
        assertEquals("CK8002", next.getStringExtra("tradeid_tag"));
        JsonObject deal = null;
        // Scans every stored deal record for the one made on CK8002; if several match, the last
        // one wins.
        for (Store.Rec rec : AppTestSupport.server().store.coll("deal").records) {
            if ("CK8002".equals(rec.get("pallent_chkcode"))) {
                deal = rec.data;
            }
        }
        // The new deal's carrier must be the driver who is logged in.
        assertEquals(UserSession.getUserId(), Store.text(deal, "code_carrier"));
        assertEquals("复合肥，袋装", Store.text(deal, "cargo_describe"));
    }
}
