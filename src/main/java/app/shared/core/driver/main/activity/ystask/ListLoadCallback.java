/*
 * Applies one page of apply records to the list activity, then tells the load-more footer whether
 * more may follow.
 */
package app.shared.core.driver.main.activity.ystask;

import android.widget.Toast;

import com.midetro.android.roadtrans.driver.activity.ystask.InfoApplyAlterListActivity;

import java.util.List;

import app.net.http.DataCallback;
import app.notify.ToastUtils;
import app.shared.core.driver.main.model.infoapply.InfoApplyItem;

/**
 * 申请列表的回调：追加一页数据，不足一页（1000条）时结束加载更多
 */
public class ListLoadCallback implements DataCallback<List<InfoApplyItem>> {
    public final InfoApplyAlterListActivity activity;
    public final boolean refresh;

    public ListLoadCallback(InfoApplyAlterListActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onResult(boolean success, String message, List<InfoApplyItem> data) {
        // Clears the activity's running-request slot first, on success and failure alike.
        activity.currentRequest = null;
        if (refresh) {
            InfoApplyAlterListActivity.getRefreshLayout(activity).setRefreshing(false);
        }
        if (success) {
            if (data != null) {
                activity.applyItems.addAll(data);
            }
            // Page size is 1000: a page of 999 ends loading more, while a full page of 1000 leaves
            // it open; a null list on success counts as the end.
            if (data == null || data.size() < 1000) {
                activity.listAdapter.loadMoreEnd();
            } else {
                activity.listAdapter.loadMoreComplete();
            }
        } else {
            // Failure marks the footer as failed even for a refresh.
            activity.listAdapter.loadMoreFail();
            ToastUtils.show(activity, message, Toast.LENGTH_LONG);
        }
        activity.listAdapter.notifyDataSetChanged();
    }
}
