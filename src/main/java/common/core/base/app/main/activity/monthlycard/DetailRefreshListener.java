/*
 * Pull-to-refresh on the detail screen asks for the first page again through requestPage(true),
 * the same call the filter listeners make.
 */
package common.core.base.app.main.activity.monthlycard;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midetro.android.roadtrans.driver.activity.monthlycard.MonthCardCustomDetailActivity;

/**
 * 下拉刷新：重新查询第一页
 */
public class DetailRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MonthCardCustomDetailActivity activity;

    public DetailRefreshListener(MonthCardCustomDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.requestPage(true);
    }
}
