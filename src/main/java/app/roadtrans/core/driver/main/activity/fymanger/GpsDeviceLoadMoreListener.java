/*
 * Starts the next-page load when the adapter reaches the list's end, after a one-second pause.
 */
package app.roadtrans.core.driver.main.activity.fymanger;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.midetro.android.roadtrans.driver.activity.fymanger.GpsDeviceInfoListActivity;

/**
 * End of the list reached: the next page is asked for one second later.
 */
public class GpsDeviceLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    private final GpsDeviceInfoListActivity activity;

    public GpsDeviceLoadMoreListener(GpsDeviceInfoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMoreRequested() {
        // postDelayed runs the load on the main thread after 1000 ms, and loadData with false
        // appends rather than reloads.
        activity.recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                GpsDeviceInfoListActivity.loadData(activity, false);
            }
        }, 1000);
    }
}
