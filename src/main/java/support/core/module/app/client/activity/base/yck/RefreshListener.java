/*
 * Pull-to-refresh calls loadDeductions(true), the same call the service-type menu and month picker
 * make after a filter change.
 */
package support.core.module.app.client.activity.base.yck;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midetro.android.roadtrans.driver.activity.base.yck.YckDeductionHistoryListActivity;

/**
 * 下拉刷新：从第一页重新加载
 */
public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final YckDeductionHistoryListActivity activity;

    public RefreshListener(YckDeductionHistoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadDeductions(true);
    }
}
