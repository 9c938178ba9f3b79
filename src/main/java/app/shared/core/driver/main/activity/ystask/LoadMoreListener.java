/*
 * Asks the list activity for the next page through callLoadList with false, the non-refresh path;
 * unlike the GPS list, there is no delay.
 */
package app.shared.core.driver.main.activity.ystask;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.midetro.android.roadtrans.driver.activity.ystask.InfoApplyAlterListActivity;

/**
 * 上拉加载下一页申请
 */
public class LoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    public final InfoApplyAlterListActivity activity;

    public LoadMoreListener(InfoApplyAlterListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMoreRequested() {
        InfoApplyAlterListActivity.callLoadList(activity, false);
    }
}
