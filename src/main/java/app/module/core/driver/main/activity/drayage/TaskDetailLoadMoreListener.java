/*
 * Passes the adapter's load-more request, made at the end of the detail list, on to the detail
 * activity's loader.
 */
package app.module.core.driver.main.activity.drayage;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.midetro.android.roadtrans.driver.activity.drayage.DrayageTaskTongJiDetailListActivity;

/**
 * 滑到底：查询下一页
 */
public class TaskDetailLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    public final DrayageTaskTongJiDetailListActivity activity;

    public TaskDetailLoadMoreListener(DrayageTaskTongJiDetailListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMoreRequested() {
        // false asks for the next page to be appended rather than a reload from the first page.
        DrayageTaskTongJiDetailListActivity.invokeLoadData(activity, false);
    }
}
