/*
 * Pull-to-refresh hook for the monthly card list; each swipe calls reloadList with true, the same
 * flag used by the search button and by the date and type filters.
 */
package shared.transport.android.app.driver.activity.monthcard;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midetro.android.roadtrans.driver.activity.monthlycard.BuyMonthlyCardActivity;

/**
 * 下拉刷新：从第一页重新载入
 */
public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final BuyMonthlyCardActivity activity;

    public RefreshListener(BuyMonthlyCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        BuyMonthlyCardActivity.reloadList(activity, true);
    }
}
