/*
 * Load-more hook for the paged list: when the adapter asks for more rows it calls reloadList with
 * false, unlike refresh, search and the filter changes, which all pass true.
 */
package shared.transport.android.app.driver.activity.monthcard;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.midetro.android.roadtrans.driver.activity.monthlycard.BuyMonthlyCardActivity;

/**
 * 列表滑到底：载入下一页
 */
public class LoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    public final BuyMonthlyCardActivity activity;

    public LoadMoreListener(BuyMonthlyCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMoreRequested() {
        BuyMonthlyCardActivity.reloadList(activity, false);
    }
}
