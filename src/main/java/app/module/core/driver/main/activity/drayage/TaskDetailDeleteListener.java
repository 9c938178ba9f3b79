/*
 * Handles the server's answer to deleting one record on the detail list. It closes the progress
 * indicator, then either shows a success toast and asks the activity to reload from the first
 * page, or shows the server's message.
 */
package app.module.core.driver.main.activity.drayage;

import android.widget.Toast;

import com.midetro.android.roadtrans.driver.activity.drayage.DrayageTaskTongJiDetailListActivity;

import app.net.http.DataCallback;
import app.notify.ProgressHelper;
import app.toast.CommonUtil;

/**
 * 删除结果：成功时提示并重新查询第一页，失败时提示服务器消息
 */
public class TaskDetailDeleteListener implements DataCallback<String> {
    public final DrayageTaskTongJiDetailListActivity activity;

    public TaskDetailDeleteListener(DrayageTaskTongJiDetailListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, String message, String data) {
        // Dismissed before branching so the indicator closes on both success and failure.
        ProgressHelper.dismiss(true);
        if (success) {
            CommonUtil.showToast(activity, "删除成功", Toast.LENGTH_SHORT);
            DrayageTaskTongJiDetailListActivity.invokeLoadData(activity, true);
        } else {
            CommonUtil.showToast(activity, message, Toast.LENGTH_SHORT);
        }
    }
}
