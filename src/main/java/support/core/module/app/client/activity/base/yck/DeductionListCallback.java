package support.core.module.app.client.activity.base.yck;

import android.widget.Toast;

import java.util.List;

import com.midetro.android.roadtrans.driver.activity.base.yck.YckDeductionHistoryListActivity;

import app.net.http.DataCallback;
import app.toast.CommonUtil;
import platform.shared.core.biz.data.model.deduction.DeductionHistoryItem;

/**
 * 预存款消费明细列表的回调：追加一页数据，不足一页（30条）时结束加载更多
 */
public class DeductionListCallback implements DataCallback<List<DeductionHistoryItem>> {
    public final YckDeductionHistoryListActivity activity;
    public final boolean reload;

    public DeductionListCallback(YckDeductionHistoryListActivity activity, boolean reload) {
        this.activity = activity;
        this.reload = reload;
    }

    @Override
    public void onResult(boolean success, String message, List<DeductionHistoryItem> data) {
        // Cleared on every result, failures included, before anything else runs.
        activity.listCall = null;
        if (reload) {
            activity.mSwipeLayout.setRefreshing(false);
        }
        if (success) {
            if (data != null) {
                activity.items.addAll(data);
            }
            // A page shorter than 30 items, for example 12, is taken as the last one and ends
            // load-more. A full page of 30 leaves it open, so a final full page is followed by one
            // more request that comes back empty and ends it.
            if (data == null || data.size() < 30) {
                activity.adapter.loadMoreEnd();
            } else {
                activity.adapter.loadMoreComplete();
            }
        } else {
            // The adapter is still refreshed below, so on failure the items already shown stay in
            // place.
            activity.adapter.loadMoreFail();
            CommonUtil.showToast(activity, message, Toast.LENGTH_LONG);
        }
        activity.adapter.notifyDataSetChanged();
    }
}
