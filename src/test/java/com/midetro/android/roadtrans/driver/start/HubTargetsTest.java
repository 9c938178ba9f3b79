package com.midetro.android.roadtrans.driver.start;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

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
import app.deal.dto.DealParcel;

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
        MyTradeActivity list = Robolectric.buildActivity(MyTradeActivity.class).setup().get();
        AppTestSupport.idleUntil("deals listed", () -> !list.trades.isEmpty());
        // only the company's deals (as shipper), the seed's steel coils among them
        DealParcel coils = null;
        for (DealParcel trade : list.trades) {
            assertEquals(UserSession.getUserId(), trade.getFyerCode());
            coils = "CK9601".equals(trade.getPalletCheckCode()) ? trade : coils;
        }
        assertEquals("钢卷", coils.getCargoMark());
    }
}
