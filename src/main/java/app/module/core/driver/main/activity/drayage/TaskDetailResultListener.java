/*
 * Applies one page of detail records returned by a query to the activity's list and its load-more
 * footer, and reports failures by toast.
 */
package app.module.core.driver.main.activity.drayage;

import android.widget.Toast;

import com.midetro.android.roadtrans.driver.activity.drayage.DrayageTaskTongJiDetailListActivity;

import app.net.http.DataCallback;
import app.toast.CommonUtil;
import core.road.app.driver.module.model.drayagestat.DrayageTongJiItem;

import java.util.List;

/**
 * 一页数据：追加到列表；不足一页（20 条）时结束加载更多；失败时提示
 */
public class TaskDetailResultListener implements DataCallback<List<DrayageTongJiItem>> {
    public final DrayageTaskTongJiDetailListActivity activity;
    /**
     * True only for first-page queries, and only those turn off the swipe spinner.
     */
    public final boolean isRefresh;

    public TaskDetailResultListener(DrayageTaskTongJiDetailListActivity activity, boolean isRefresh) {
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onResult(boolean success, String message, List<DrayageTongJiItem> data) {
        if (isRefresh) {
            DrayageTaskTongJiDetailListActivity.getRefreshLayout(activity).setRefreshing(false);
        }
        if (success) {
            if (data != null) {
                // Items are only appended; this listener never clears dataList.
                activity.dataList.addAll(data);
            }
            // A short page marks the end: 7 items or a null list call loadMoreEnd, while exactly
            // 20 call loadMoreComplete so the next scroll can request another page.
            if (data == null || data.size() < 20) {
                activity.adapter.loadMoreEnd();
            } else {
                activity.adapter.loadMoreComplete();
            }
        } else {
            activity.adapter.loadMoreFail();
            CommonUtil.showToast(activity, message, Toast.LENGTH_SHORT);
        }
        activity.adapter.notifyDataSetChanged();
    }
}
