/*
 * Applies one page of no-task confirms to the list screen, for either a refresh or a load-more as
 * given by the refresh flag. For a refresh it stops the spinner. It then reports any failure,
 * appends the page to the activity's list, and tells the adapter whether more pages may follow.
 */
package app.common.base.driver.main.activity.fymanager;

import android.widget.Toast;

import com.midetro.android.roadtrans.driver.activity.fymanger.GaoSuCancelNoTaskConfirmActivity;

import java.util.List;

import app.common.base.driver.main.model.fymanager.NoTaskItem;
import app.net.http.DataCallback;
import app.toast.CommonUtil;

/**
 * One page of no-task confirms arrived: appends it and ends loading more once a page holds fewer
 * than 30.
 */
public class ListCallback implements DataCallback<List<NoTaskItem>> {
    private final GaoSuCancelNoTaskConfirmActivity activity;
    private final boolean refresh;

    public ListCallback(GaoSuCancelNoTaskConfirmActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onResult(boolean success, String message, List<NoTaskItem> result) {
        if (refresh) {
            activity.refreshLayout.setRefreshing(false);
        }
        if (!success) {
            CommonUtil.showToast(activity, message, Toast.LENGTH_LONG);
            // Only a load-more failure marks the adapter's load-more as failed; a refresh failure
            // just shows the long toast.
            if (!refresh) {
                activity.adapter.loadMoreFail();
            }
            activity.adapter.notifyDataSetChanged();
            return;
        }
        // An empty or missing page ends loading more and leaves the list unchanged.
        if (result == null || result.size() == 0) {
            activity.adapter.loadMoreEnd();
            activity.adapter.notifyDataSetChanged();
            return;
        }
        // Rows are appended, not replaced. For a refresh, the same list is also handed to the
        // adapter through setNewData.
        activity.noTaskList.addAll(result);
        if (refresh) {
            activity.adapter.setNewData(activity.noTaskList);
        }
        activity.adapter.notifyDataSetChanged();
        // A page shorter than 30 rows is taken as the last one. For example, 29 rows ends loading
        // more, while exactly 30 keeps it open for another request.
        if (result.size() < 30) {
            activity.adapter.loadMoreEnd();
        } else {
            activity.adapter.loadMoreComplete();
        }
    }
}
