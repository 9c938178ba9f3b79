/*
 * Applies one page of month-card records, for either the first load or a load-more as given by the
 * first flag. Rows are appended to the activity's dataList, and the adapter is told whether more
 * pages may follow. A failure shows a short toast. The adapter is refreshed in every case.
 */
package app.common.mobile.driver.client.activity.monthlycard;

import android.widget.Toast;

import com.midetro.android.roadtrans.driver.activity.monthlycard.VehicleMonthCardListActivity;

import app.common.mobile.driver.client.model.monthlycard.VehicleMonthCard;
import app.net.http.DataCallback;
import app.toast.CommonUtil;

import java.util.List;

/**
 * 一页月卡记录：追加到列表；不足一页（10 条）时结束加载更多；失败时提示
 */
public class VehicleMonthCardListCallback implements DataCallback<List<VehicleMonthCard>> {
    public final VehicleMonthCardListActivity activity;
    public final boolean first;

    public VehicleMonthCardListCallback(VehicleMonthCardListActivity activity, boolean first) {
        this.activity = activity;
        this.first = first;
    }

    @Override
    public void onResult(boolean success, String message, List<VehicleMonthCard> data) {
        if (first) {
            // Only the first load stops the refresh spinner; a load-more leaves it alone.
            VehicleMonthCardListActivity.getRefreshLayout(activity).setRefreshing(false);
        }
        if (success) {
            if (data != null) {
                activity.dataList.addAll(data);
            }
            // Fewer than 10 rows, or a null page, ends loading more. For example, 7 rows ends it,
            // while exactly 10 keeps it open.
            if (data == null || data.size() < 10) {
                activity.adapter.loadMoreEnd();
            } else {
                activity.adapter.loadMoreComplete();
            }
        } else {
            // Unlike ListCallback, a failure always marks load-more as failed, on the first load
            // too.
            activity.adapter.loadMoreFail();
            CommonUtil.showToast(activity, message, Toast.LENGTH_SHORT);
        }
        activity.adapter.notifyDataSetChanged();
    }
}
