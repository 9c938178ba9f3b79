/*
 * Asks the deal list screen for the next page when the adapter reports that the list has been
 * scrolled to its end.
 */
package shared.core.base.driver.app.activity.listener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.midetro.android.roadtrans.driver.activity.aftermarket.TbPreferentialDealListActivity;

/**
 * 列表滑到底：载入下一页
 */
public class LoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    public final TbPreferentialDealListActivity activity;

    public LoadMoreListener(TbPreferentialDealListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMoreRequested() {
        // False marks a page request rather than a refresh, so the list is not started over.
        TbPreferentialDealListActivity.accessLoadDeals(activity, false);
    }
}
