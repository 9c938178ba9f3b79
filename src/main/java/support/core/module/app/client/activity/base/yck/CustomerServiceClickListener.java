package support.core.module.app.client.activity.base.yck;

import android.view.View;

import com.midetro.android.roadtrans.driver.activity.base.yck.YckShowAndRechargeActivity;

/**
 * 客户热线：号码来自充值页信息（挂在热线文字上），确认后拨打；尚未取得号码时不动作
 */
public class CustomerServiceClickListener implements View.OnClickListener {
    public final YckShowAndRechargeActivity activity;

    public CustomerServiceClickListener(YckShowAndRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Object phone = activity.tvContactKefu.getTag();
        // The tag is null until a recharge info answer sets it, and an empty string when that
        // answer had no phone, so both cases do nothing.
        if (phone != null && !phone.toString().isEmpty()) {
            activity.showCallConfirmDialog(phone.toString());
        }
    }
}
