/*
 * Applies one page of deal records from the list request to the list screen: it appends the rows,
 * sets the adapter's load-more state and redraws. The refresh flag only controls whether the
 * pull-to-refresh spinner is stopped.
 */
package shared.core.base.driver.app.activity.listener;

import android.widget.Toast;

import com.midetro.android.roadtrans.driver.activity.aftermarket.TbPreferentialDealListActivity;

import java.util.List;

import app.net.http.DataCallback;
import app.toast.CommonUtil;
import shared.core.base.driver.app.model.aftermarket.TbPreferentialDeal;

/**
 * 一页成交记录：追加到列表；不足一页（20 条）时结束加载更多；失败时提示
 */
public class DealListCallback implements DataCallback<List<TbPreferentialDeal>> {
    public final TbPreferentialDealListActivity activity;
    public final boolean refresh;

    public DealListCallback(TbPreferentialDealListActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onResult(boolean success, String message, List<TbPreferentialDeal> data) {
        if (refresh) {
            // Only a refresh call stops the spinner, so a load-more reply leaves it untouched.
            activity.refreshLayout.setRefreshing(false);
        }
        if (success) {
            if (data != null) {
                // Rows are only appended here; nothing in this callback clears the list.
                activity.dealList.addAll(data);
            }
            // The page size is 20, so a full page of 20 allows another load, while 7 rows, 0 rows
            // or null end loading more.
            if (data == null || data.size() < 20) {
                activity.adapter.loadMoreEnd();
            } else {
                activity.adapter.loadMoreComplete();
            }
        } else {
            activity.adapter.loadMoreFail();
            CommonUtil.showToast(activity, message, Toast.LENGTH_SHORT);
        }
        // Runs on success and failure alike, so the load-more footer shows its new state.
        activity.adapter.notifyDataSetChanged();
    }
}
