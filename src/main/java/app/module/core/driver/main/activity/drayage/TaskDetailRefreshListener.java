/*
 * Passes a swipe-down refresh on the detail list on to the activity's loader.
 */
package app.module.core.driver.main.activity.drayage;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midetro.android.roadtrans.driver.activity.drayage.DrayageTaskTongJiDetailListActivity;

/**
 * 下拉刷新：重新查询第一页
 */
public class TaskDetailRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final DrayageTaskTongJiDetailListActivity activity;

    public TaskDetailRefreshListener(DrayageTaskTongJiDetailListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // true restarts from the first page; TaskDetailResultListener then stops the spinner
        // because isRefresh is set.
        DrayageTaskTongJiDetailListActivity.invokeLoadData(activity, true);
    }
}
