/*
 * Applies one page of the device list to the activity's shared deviceList and adapter. The clear
 * flag marks a first-page load from refresh or search rather than a load-more. It decides whether
 * the spinner stops, whether a failure goes to the load-more footer and whether the adapter gets
 * the list anew.
 */
package app.roadtrans.core.driver.main.activity.fymanger;

import android.widget.Toast;

import com.midetro.android.roadtrans.driver.activity.fymanger.GpsDeviceInfoListActivity;

import java.util.List;

import app.net.http.DataCallback;
import app.roadtrans.core.driver.main.model.gps.GpsDeviceInfo;
import app.toast.CommonUtil;

/**
 * One page of devices arrived: appends it and ends loading more once a page holds fewer than 10.
 */
public class GpsDeviceListLoadListener implements DataCallback<List<GpsDeviceInfo>> {
    private final GpsDeviceInfoListActivity activity;
    private final boolean clear;

    public GpsDeviceListLoadListener(GpsDeviceInfoListActivity activity, boolean clear) {
        this.activity = activity;
        this.clear = clear;
    }

    @Override
    public void onResult(boolean success, String message, List<GpsDeviceInfo> result) {
        if (clear) {
            activity.swipeRefreshLayout.setRefreshing(false);
        }
        if (!success) {
            CommonUtil.showToast(activity, message, Toast.LENGTH_LONG);
            if (!clear) {
                activity.adapter.loadMoreFail();
            }
            activity.adapter.notifyDataSetChanged();
            return;
        }
        if (result == null || result.size() == 0) {
            activity.adapter.loadMoreEnd();
            activity.adapter.notifyDataSetChanged();
            return;
        }
        activity.deviceList.addAll(result);
        if (clear) {
            activity.adapter.setNewData(activity.deviceList);
        }
        activity.adapter.notifyDataSetChanged();
        // Ten is the page size: a page of 7 rows ends loading more, while exactly 10 leaves it
        // open, and a following empty page then ends it.
        if (result.size() < 10) {
            activity.adapter.loadMoreEnd();
        } else {
            activity.adapter.loadMoreComplete();
        }
    }
}
