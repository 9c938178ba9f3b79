package support.core.module.app.client.activity.base.yck;

import org.json.JSONObject;

import com.midetro.android.roadtrans.driver.activity.base.yck.YckDeductionHistoryListActivity;

import app.net.http.DataCallback;

/**
 * 预存款消费明细小计的回调：显示消费合计与充值合计
 */
public class SummaryCallback implements DataCallback<JSONObject> {
    public final YckDeductionHistoryListActivity activity;

    public SummaryCallback(YckDeductionHistoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, String message, JSONObject data) {
        // Cleared on every outcome, failures included.
        activity.detailCall = null;
        if (success && data != null) {
            // A missing field falls back to 0 and shows as a formatted zero; a failed request
            // leaves the totals shown before.
            activity.overDraft.setText(activity.currencyFormat.format(data.optDouble("allpay", 0)));
            activity.rechargeListTextView.setText(activity.currencyFormat.format(data.optDouble("receive", 0)));
        }
    }
}
