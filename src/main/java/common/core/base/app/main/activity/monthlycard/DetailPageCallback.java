/*
 * Receives one page of month-card detail records. initPage marks a first-page request, whose
 * pull-to-refresh spinner is stopped here. Every outcome updates the adapter's load-more state and
 * refreshes the list.
 */
package common.core.base.app.main.activity.monthlycard;

import android.widget.Toast;

import com.midetro.android.roadtrans.driver.activity.monthlycard.MonthCardCustomDetailActivity;

import app.net.http.DataCallback;
import app.toast.CommonUtil;
import common.core.lib.app.module.model.monthcard.MonthCardDetail;

import java.util.List;

/**
 * 一页消费明细：追加到列表；不足一页（30 条）时结束加载更多；失败时提示
 */
public class DetailPageCallback implements DataCallback<List<MonthCardDetail>> {
    public final MonthCardCustomDetailActivity activity;
    public final boolean initPage;

    public DetailPageCallback(MonthCardCustomDetailActivity activity, boolean initPage) {
        this.activity = activity;
        this.initPage = initPage;
    }

    @Override
    public void onResult(boolean success, String message, List<MonthCardDetail> data) {
        if (initPage) {
            activity.swipeRefresh.setRefreshing(false);
        }
        if (success) {
            if (data != null) {
                // Records are appended to what is already there; this callback never clears the
                // list.
                activity.items.addAll(data);
            }
            // A page of 30 records keeps load-more open through loadMoreComplete, while a page of
            // 12 or a null body ends it with loadMoreEnd.
            if (data == null || data.size() < 30) {
                activity.adapter.loadMoreEnd();
            } else {
                activity.adapter.loadMoreComplete();
            }
        } else {
            // On failure, the adapter shows its load-more failure state and the list keeps its
            // earlier items.
            activity.adapter.loadMoreFail();
            CommonUtil.showToast(activity, message, Toast.LENGTH_SHORT);
        }
        // Runs on every outcome, so appended rows appear on screen.
        activity.adapter.notifyDataSetChanged();
    }
}
