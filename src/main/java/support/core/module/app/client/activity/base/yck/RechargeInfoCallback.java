package support.core.module.app.client.activity.base.yck;

import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

import com.midetro.android.roadtrans.driver.activity.base.yck.YckShowAndRechargeActivity;

import app.net.http.DataCallback;

/**
 * 充值页信息：显示余额与须知条目，记下客服热线与协议地址
 */
public class RechargeInfoCallback implements DataCallback<JSONObject> {
    public final YckShowAndRechargeActivity activity;

    public RechargeInfoCallback(YckShowAndRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, String message, JSONObject data) {
        // A failed or empty answer leaves the screen as it was, including tags set by an earlier
        // answer.
        if (!success || data == null) {
            return;
        }
        activity.scrollingDigitalAnimation.setNumberString(data.optString("balance", "0"));
        // A missing phone stores an empty string, which the hotline click treats as having no
        // number.
        activity.tvContactKefu.setTag(data.optString("phone", ""));
        // The null fallback means a missing agreementurl clears the tag to null rather than to an
        // empty string.
        activity.tvCheckText.setTag(data.optString("agreementurl", null));
        JSONArray explain = data.optJSONArray("explain");
        // Old note lines are removed first, so a repeated load, such as after a successful
        // payment, does not duplicate them.
        activity.llExplain.removeAllViews();
        if (explain != null) {
            for (int i = 0; i < explain.length(); i++) {
                TextView line = new TextView(activity);
                line.setText(explain.optString(i));
                activity.llExplain.addView(line);
            }
        }
    }
}
