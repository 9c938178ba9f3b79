/*
 * Handles the add-device button. It reads the two trimmed text fields from the screen and rejects
 * a blank one with a toast. It then sends both values to the GPS-device add request while a
 * progress dialog shows. The request's callback closes the dialog. On success it shows a toast and
 * closes the screen; on failure it shows the server's message.
 */
package app.common.base.driver.main.activity.fymanager;

import android.view.View;

import com.midetro.android.roadtrans.driver.activity.fymanger.ActivityAddGpsDeviceInfo;

import org.apache.commons.lang3.StringUtils;

import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.notify.ProgressHelper;
import app.notify.ToastUtils;
import app.roadtrans.core.driver.main.work.gps.GpsDeviceAddWork;

/**
 * Add button: both numbers must be given; the device is recorded and the screen closes.
 */
public class AddClickListener implements View.OnClickListener {
    private final ActivityAddGpsDeviceInfo activity;

    public AddClickListener(ActivityAddGpsDeviceInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String writeNumber = activity.numberEdit.getText().toString().trim();
        String number = activity.deviceNumberEdit.getText().toString().trim();
        // The written number is checked first, so when both fields are blank only its toast
        // appears and no request is made.
        if (StringUtils.isBlank(writeNumber)) {
            ToastUtils.show(activity, "请输入编号");
            return;
        }
        if (StringUtils.isBlank(number)) {
            ToastUtils.show(activity, "请输入或扫描设备号");
            return;
        }
        // The dialog opened here is closed only by the callback below, so it stays up until the
        // request reports back.
        ProgressHelper.show(activity, "添加中...");
        ApiRequest<String> request = new GpsDeviceAddWork();
        request.setCallback(new DataCallback<String>() {
            @Override
            public void onResult(boolean success, String message, String result) {
                // The dialog is closed before either branch runs, so it is gone whether the add
                // succeeded or failed.
                ProgressHelper.dismiss(false);
                if (success) {
                    ToastUtils.show(activity, "添加成功！");
                    activity.finish();
                } else {
                    ToastUtils.show(activity, message);
                }
            }
        });
        // The two values are passed in the order written number, then device number.
        request.execute(writeNumber, number);
    }
}
