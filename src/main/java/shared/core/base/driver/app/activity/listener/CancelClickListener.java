/*
 * Ends the deal form without sending a request: a click only calls finish() on the held activity.
 */
package shared.core.base.driver.app.activity.listener;

import android.view.View;

import com.midetro.android.roadtrans.driver.activity.aftermarket.TbPreferentialDealCommitActivity;

/**
 * 取消：关闭表单，不登记
 */
public class CancelClickListener implements View.OnClickListener {
    public final TbPreferentialDealCommitActivity activity;

    public CancelClickListener(TbPreferentialDealCommitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any price, contacts or remark typed so far are dropped, since nothing is copied into the
        // deal request here.
        activity.finish();
    }
}
