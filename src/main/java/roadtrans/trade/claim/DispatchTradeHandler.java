package roadtrans.trade.claim;

import android.content.Context;
import android.content.Intent;

import com.midetro.android.roadtrans.driver.activity.dispatch.DispatcherDispatchClaimActivity;
import com.midetro.android.roadtrans.driver.activity.dispatch.DriverDispatchClaimActivity;

import app.core.UserSession;
import app.popup.DictionaryLoader;

/**
 * Actions of the claimed deal (ClaimJyInfoFragment): the deal's state text and its dispatch screen.
 */
public class DispatchTradeHandler {

    /**
     * The dispatch screens are named, as TradeClaimActivity names its fragments: they join the
     * build with the dispatch claim part, while the claim screens compile before them.
     */

    public Context context = null;

    public DispatchTradeHandler(Context context) {
        this.context = context;
    }

    /**
     * Same "trade_state" code as the trade list: delete type "0" keeps the state, any other type
     * gives "1" followed by the type.
     */
    public String getTradeStateText(String state, String deleteType) {
        return DictionaryLoader.findCode("trade_state", "0".equals(deleteType) ? state : "1" + deleteType);
    }

    /**
     * Opens the dispatch screen of the deal, as ClaimHpInfoFragment does after a new deal: the
     * fleet's for user type 5, the driver's otherwise.
     */
    public void openClaimDetail(String dealNo) {
        Intent intent = new Intent();
        intent.setClass(context, UserSession.getUserType() == 5 ? DispatcherDispatchClaimActivity.class : DriverDispatchClaimActivity.class);
        intent.putExtra("tradeid_tag", dealNo);
        context.startActivity(intent);
    }
}
