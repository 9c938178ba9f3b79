package support.core.module.app.client.activity.base.yck;

import android.widget.Toast;

import com.midetro.android.roadtrans.driver.activity.base.yck.YckShowAndRechargeActivity;

import app.net.http.DataCallback;
import app.notify.ProgressHelper;

/**
 * 充值支付结果：成功时提示并重新取余额，未支付或失败时提示服务端消息
 */
public class PayResultCallback implements DataCallback<String> {
    public final YckShowAndRechargeActivity activity;

    public PayResultCallback(YckShowAndRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, String message, String data) {
        ProgressHelper.hide(false);
        if (success) {
            Toast.makeText(activity, "充值成功", Toast.LENGTH_SHORT).show();
            // Only success clears orderNo; on failure the stored order number is left as it was.
            activity.orderNo = "";
            activity.requestRechargeInfo();
        } else {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }
}
