/*
 * When the adapter asks for more rows, it waits one second and then loads the next page through
 * loadPage(false).
 */
package app.common.base.driver.main.activity.fymanager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.midetro.android.roadtrans.driver.activity.fymanger.GaoSuCancelNoTaskConfirmActivity;

/**
 * End of the list reached: the next page is asked for one second later.
 */
public class LoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    private final GaoSuCancelNoTaskConfirmActivity activity;

    public LoadMoreListener(GaoSuCancelNoTaskConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMoreRequested() {
        // postDelayed puts the load on the recycler view's message queue and runs it on the main
        // thread after 1000 ms.
        activity.recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.loadPage(false);
            }
        }, 1000);
    }
}
