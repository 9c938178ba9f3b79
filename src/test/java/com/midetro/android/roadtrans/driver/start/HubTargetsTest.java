package com.midetro.android.roadtrans.driver.start;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.trade.MyTradeActivity;
import com.midetro.android.roadtrans.driver.activity.trade.TradeClaimActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.core.UserSession;
import server.Store;

/**
 * The hub menu targets written from their menus: the check-code claim and the list of my deals,
 * opened as the menus open them (no extras).
 */
@RunWith(RobolectricTestRunner.class)
public class HubTargetsTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @After
    public void logout() {
        AppTestSupport.logout();
    }

    /** An empty check code only prompts; an unknown one shows the server's message in the error part. */
    @Test
    public void claimChecksTheCodeAndShowsTheServerMessage() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        TradeClaimActivity claim = Robolectric.buildActivity(TradeClaimActivity.class).setup().get();
        claim.findViewById(R.id.trade_claim_query_button).performClick();
        assertEquals("请输入校验码", ShadowToast.getTextOfLatestToast());

        ((EditText) claim.findViewById(R.id.trade_claim_chkcode_editText)).setText("ZZ999");
        claim.findViewById(R.id.trade_claim_query_button).performClick();
        AppTestSupport.idleUntil("claim answered",
                () -> claim.findViewById(R.id.fragment_claim_error_message_textview) != null);
        TextView message = claim.findViewById(R.id.fragment_claim_error_message_textview);
        assertEquals("校验码ZZ999没有对应的货盘", message.getText().toString());
    }

    /** The deals of the user's company are listed with the deal's pallet code and cargo. */
    @Test
    public void myTradesListsTheCompanysDeals() {
        AppTestSupport.startLoggedIn("SHIPPER6", "123456");
        Store.Collection deals = AppTestSupport.server().store.coll("deal");
        deals.idField = "deal_id";
        for (String company : new String[]{UserSession.getUserId(), "OTHER"}) {
            JsonObject deal = new JsonObject();
            deal.addProperty("pallent_chkcode", "HP-" + company);
            deal.addProperty("cargomark", "钢卷");
            deal.addProperty("code_fyer", company);
            deal.addProperty("code_carrier", company);
            deal.addProperty("mark_appoint", "1");
            deal.addProperty("state", "1");
            deal.addProperty("deltype", "0");
            deals.insert(deal, "SHIPPER6");
        }
        MyTradeActivity list = Robolectric.buildActivity(MyTradeActivity.class).setup().get();
        AppTestSupport.idleUntil("deals listed", () -> !list.trades.isEmpty());
        assertEquals(1, list.trades.size());
        assertEquals("HP-" + UserSession.getUserId(), list.trades.get(0).getPalletCheckCode());
        assertEquals("钢卷", list.trades.get(0).getCargoMark());
    }
}
