/*
 * Asks the detail screen for its next page when the adapter signals the end of the list; false
 * tells requestPage to continue rather than start again from the first page.
 */
package common.core.base.app.main.activity.monthlycard;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.midetro.android.roadtrans.driver.activity.monthlycard.MonthCardCustomDetailActivity;

/**
 * 滑到底：查询下一页
 */
public class DetailLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    public final MonthCardCustomDetailActivity activity;

    public DetailLoadMoreListener(MonthCardCustomDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMoreRequested() {
        activity.requestPage(false);
    }
}
