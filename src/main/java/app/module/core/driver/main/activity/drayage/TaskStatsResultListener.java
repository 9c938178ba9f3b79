/*
 * Applies one page of task statistics to the activity's list and its load-more footer, and reports
 * failures by toast.
 */
package app.module.core.driver.main.activity.drayage;

import android.widget.Toast;

import com.midetro.android.roadtrans.driver.activity.drayage.DrayageTaskTongJiActivity;

import app.net.http.DataCallback;
import app.toast.CommonUtil;
import core.road.app.driver.module.model.drayagetask.DrayageTaskStat;

import java.util.List;

/**
 * 一页数据：追加到列表；不足一页（20 条）时结束加载更多；失败时提示
 */
public class TaskStatsResultListener implements DataCallback<List<DrayageTaskStat>> {
    public final DrayageTaskTongJiActivity activity;
    public final boolean isRefresh;

    public TaskStatsResultListener(DrayageTaskTongJiActivity activity, boolean isRefresh) {
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onResult(boolean success, String message, List<DrayageTaskStat> data) {
        if (isRefresh) {
            // Only refresh loads turn the swipe spinner off; next-page loads leave it untouched.
            DrayageTaskTongJiActivity.getRefreshLayout(activity).setRefreshing(false);
        }
        if (success) {
            if (data != null) {
                activity.dataList.addAll(data);
            }
            // A full page of 20 keeps load-more open through loadMoreComplete. 19 items, an empty
            // list or null all call loadMoreEnd, so scrolling requests no further page.
            if (data == null || data.size() < 20) {
                activity.adapter.loadMoreEnd();
            } else {
                activity.adapter.loadMoreComplete();
            }
        } else {
            activity.adapter.loadMoreFail();
            CommonUtil.showToast(activity, message, Toast.LENGTH_SHORT);
        }
        // Runs after both branches so the list redraws on success and on failure alike.
        activity.adapter.notifyDataSetChanged();
    }
}
