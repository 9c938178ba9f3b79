/*
 * Passes the adapter's load-more request on the statistics list on to the activity's loader.
 */
package app.module.core.driver.main.activity.drayage;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.midetro.android.roadtrans.driver.activity.drayage.DrayageTaskTongJiActivity;

/**
 * 滑到底：查询下一页
 */
public class TaskStatsLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    public final DrayageTaskTongJiActivity activity;

    public TaskStatsLoadMoreListener(DrayageTaskTongJiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMoreRequested() {
        // false continues with the next page, appending to the current rows.
        DrayageTaskTongJiActivity.invokeLoadData(activity, false);
    }
}
