/*
 * Handles the reply to the highway-concession query for the given screen. The progress dialog is
 * dismissed first whatever the outcome. On success the parsed info goes to the activity's static
 * showOrderInfo, and on failure the server message is shown in a long toast.
 */
package common.app.core.driver.module.callback.port;

import android.widget.Toast;

import com.midetro.android.roadtrans.driver.activity.port.PortOrderHighwayConcessionsActivity;

import app.net.http.DataCallback;
import app.notify.ProgressHelper;
import app.toast.CommonUtil;
import common.app.core.driver.module.model.port.PortHighwayInfo;

/**
 * 高速优惠信息查询结果：关闭进度框，成功时显示信息，失败时提示
 */
public class HighwayInfoResultListener implements DataCallback<PortHighwayInfo> {
    public PortOrderHighwayConcessionsActivity activity;

    public HighwayInfoResultListener(PortOrderHighwayConcessionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, String message, PortHighwayInfo data) {
        // The dialog is dismissed before branching, so neither outcome leaves it on screen.
        ProgressHelper.dismiss(false);
        if (success) {
            PortOrderHighwayConcessionsActivity.showOrderInfo(activity, data);
        } else {
            CommonUtil.showToast(activity, message, Toast.LENGTH_LONG);
        }
    }
}
