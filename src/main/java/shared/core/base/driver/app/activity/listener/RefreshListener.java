/*
 * Starts the deal list over when the user pulls down to refresh.
 */
package shared.core.base.driver.app.activity.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midetro.android.roadtrans.driver.activity.aftermarket.TbPreferentialDealListActivity;

/**
 * 下拉刷新：从第一页重新载入
 */
public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final TbPreferentialDealListActivity activity;

    public RefreshListener(TbPreferentialDealListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // True marks a refresh, the same call the search and date pickers make.
        TbPreferentialDealListActivity.accessLoadDeals(activity, true);
    }
}
