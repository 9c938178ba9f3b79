/*
 * When the month-card adapter asks for more rows, it loads the next page at once through
 * loadList(activity, false). Unlike the no-task list's listener, it waits for no delay.
 */
package app.common.mobile.driver.client.activity.monthlycard;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.midetro.android.roadtrans.driver.activity.monthlycard.VehicleMonthCardListActivity;

/**
 * 列表滑到底：载入下一页
 */
public class VehicleMonthCardLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    public final VehicleMonthCardListActivity activity;

    public VehicleMonthCardLoadMoreListener(VehicleMonthCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMoreRequested() {
        VehicleMonthCardListActivity.loadList(activity, false);
    }
}
