/*
 * Pull-down refresh of the apply list calls callLoadList with true, the same first-page path used
 * after a delete.
 */
package app.shared.core.driver.main.activity.ystask;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midetro.android.roadtrans.driver.activity.ystask.InfoApplyAlterListActivity;

/**
 * 下拉刷新：从第一页重新加载申请列表
 */
public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final InfoApplyAlterListActivity activity;

    public RefreshListener(InfoApplyAlterListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        InfoApplyAlterListActivity.callLoadList(activity, true);
    }
}
