/*
 * Loads the next page on the adapter's request with loadDeductions(false), unlike refresh, the
 * service-type menu and the month picker, which all pass true.
 */
package support.core.module.app.client.activity.base.yck;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.midetro.android.roadtrans.driver.activity.base.yck.YckDeductionHistoryListActivity;

/**
 * 上拉加载下一页
 */
public class LoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    public final YckDeductionHistoryListActivity activity;

    public LoadMoreListener(YckDeductionHistoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMoreRequested() {
        activity.loadDeductions(false);
    }
}
