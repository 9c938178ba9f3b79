/*
 * Behaves as a GridLayoutManager with spanCount columns for the recharge amount list, and also
 * holds the recharge activity it was created for in a public field.
 */
package support.core.module.app.client.activity.base.yck;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import com.midetro.android.roadtrans.driver.activity.base.yck.YckShowAndRechargeActivity;

/**
 * 充值金额列表的网格布局（每行 spanCount 项）
 */
public class AmountLayoutManager extends GridLayoutManager {
    public final YckShowAndRechargeActivity activity;

    public AmountLayoutManager(Context context, YckShowAndRechargeActivity activity, int spanCount) {
        super(context, spanCount);
        this.activity = activity;
    }
}
