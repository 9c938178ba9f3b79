/*
 * Opens the deduction history list with an explicit intent that carries no extras, so the list
 * gets no filter from this tap.
 */
package support.core.module.app.client.activity.base.yck;

import android.content.Intent;
import android.view.View;

import com.midetro.android.roadtrans.driver.activity.base.yck.YckDeductionHistoryListActivity;
import com.midetro.android.roadtrans.driver.activity.base.yck.YckShowAndRechargeActivity;

/**
 * 消费明细：打开预存款消费明细列表
 */
public class DeductionListClickListener implements View.OnClickListener {
    public final YckShowAndRechargeActivity activity;

    public DeductionListClickListener(YckShowAndRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, YckDeductionHistoryListActivity.class));
    }
}
