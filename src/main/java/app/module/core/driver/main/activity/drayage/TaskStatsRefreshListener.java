/*
 * Passes a swipe-down refresh on the statistics list on to the activity's loader.
 */
package app.module.core.driver.main.activity.drayage;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midetro.android.roadtrans.driver.activity.drayage.DrayageTaskTongJiActivity;

/**
 * 下拉刷新：重新查询第一页
 */
public class TaskStatsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final DrayageTaskTongJiActivity activity;

    public TaskStatsRefreshListener(DrayageTaskTongJiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // true restarts at the first page, and the matching result listener turns the spinner off.
        DrayageTaskTongJiActivity.invokeLoadData(activity, true);
    }
}
