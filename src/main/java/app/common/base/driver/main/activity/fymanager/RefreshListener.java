/*
 * Handles a pull-to-refresh gesture on the no-task list by calling loadPage(true). The cancel,
 * search and time-pick handlers use the same reload.
 */
package app.common.base.driver.main.activity.fymanager;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midetro.android.roadtrans.driver.activity.fymanger.GaoSuCancelNoTaskConfirmActivity;

/**
 * Pull to refresh: reloads the list from page 1.
 */
public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final GaoSuCancelNoTaskConfirmActivity activity;

    public RefreshListener(GaoSuCancelNoTaskConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadPage(true);
    }
}
