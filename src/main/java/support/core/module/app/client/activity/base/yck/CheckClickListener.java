/*
 * Toggle for the terms check: each click flips the activity's isCheck flag, then picks the check
 * icon and the text colour from the new value, black when ticked and gray when not.
 */
package support.core.module.app.client.activity.base.yck;

import android.view.View;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.base.yck.YckShowAndRechargeActivity;

/**
 * 勾选/取消勾选底部说明与协议
 */
public class CheckClickListener implements View.OnClickListener {
    public final YckShowAndRechargeActivity activity;

    public CheckClickListener(YckShowAndRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.isCheck = !activity.isCheck;
        activity.ivCheck.setImageResource(activity.isCheck ? R.mipmap.ic_checked : R.mipmap.ic_uncheck);
        activity.tvCheckText.setTextColor(activity.getResources().getColor(
                activity.isCheck ? R.color.black : R.color.gray));
    }
}
