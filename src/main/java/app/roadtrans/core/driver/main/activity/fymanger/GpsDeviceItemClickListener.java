package app.roadtrans.core.driver.main.activity.fymanger;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.midetro.android.roadtrans.driver.activity.fymanger.GpsDeviceInfoListActivity;

/**
 * A tap on a device row opens nothing; the list has no detail screen.
 */
public class GpsDeviceItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    private final GpsDeviceInfoListActivity activity;

    public GpsDeviceItemClickListener(GpsDeviceInfoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
