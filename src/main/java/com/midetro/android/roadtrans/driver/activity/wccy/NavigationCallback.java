package com.midetro.android.roadtrans.driver.activity.wccy;

import android.content.Intent;

import com.midetro.android.roadtrans.driver.activity.drayage.DriverHistoryTaskListActivity;
import com.midetro.android.roadtrans.driver.activity.drayage.DuanDaoClockIn;
import com.midetro.android.roadtrans.driver.activity.drayage.MyTaskListActivity;

import app.core.UserSession;
import app.net.http.DataCallback;
import app.toast.MessageUtil;
import app.transport.joborder.DriverInfo;

/**
 * Handles the reply to the driver lookup that follows a successful submission. On success it saves
 * the driver to the session and may open a follow-up screen, chosen by the activity's typeTag. On
 * failure it leaves the form open for another try.
 */
public class NavigationCallback implements DataCallback<DriverInfo> {

    public final SubmitResultTask submitTask;

    public NavigationCallback(SubmitResultTask task){
        this.submitTask = task;
    }

    @Override
    public void onResult(boolean successful, String message, DriverInfo data)
    {
            if (successful)
            {
                if (data != null)
                {
                    // When the lookup returns nothing, the driverInfo built for submission stays
                    // in place and is saved instead.
                    submitTask.uploadCallback.activity.driverInfo = data;
                }

                // 保存司机信息到本地会话
                UserSession.saveUserInfo(
                        submitTask.uploadCallback.activity.driverInfo.getDriverId(),
                        submitTask.uploadCallback.activity.driverInfo.getWechatId(),
                        submitTask.uploadCallback.activity.driverInfo.getPersonName(),
                        submitTask.uploadCallback.activity.driverInfo.getMobile(),
                        submitTask.uploadCallback.activity.driverInfo.getIdCardNumber()
                );


                // 默认值为-1，表示不跳转
                if (submitTask.uploadCallback.activity.typeTag != -1) {

                    Intent intent = null;

                    // Value 0 opens the transport list with the identity number, and 1 opens
                    // claiming. Values 2, 3 and 4 also queue a bootstrap task through
                    // pushDriverInfo before opening their screens. Any other value opens nothing,
                    // and the activity still finishes.
                    switch (submitTask.uploadCallback.activity.typeTag) {
                        case 0:
                            intent = new Intent(submitTask.uploadCallback.activity, TransportListActivity.class);
                            intent.putExtra("flag_tag", "0");
                            intent.putExtra("identity_number", submitTask.uploadCallback.activity.views.identityNumberInput.getText().toString());
                            break;
                        case 1:
                            intent = new Intent(submitTask.uploadCallback.activity, DealnoClaimActivity.class);
                            break;
                        case 2:
                            intent = new Intent(submitTask.uploadCallback.activity, DuanDaoClockIn.class);
                            submitTask.uploadCallback.activity.pushDriverInfo();
                            break;
                        case 3:
                            intent = new Intent(submitTask.uploadCallback.activity, DriverHistoryTaskListActivity.class);
                            submitTask.uploadCallback.activity.pushDriverInfo();
                            break;
                        case 4:
                            intent = new Intent(submitTask.uploadCallback.activity, MyTaskListActivity.class);
                            submitTask.uploadCallback.activity.pushDriverInfo();
                            break;
                    }

                    if (intent != null) {
                        submitTask.uploadCallback.activity.startActivity(intent);
                    }

                }

                // On success the certification screen always closes, whether or not another screen
                // was started.
                submitTask.uploadCallback.activity.finish();

            } else {
                // 错误提示
                MessageUtil.showMessage(submitTask.uploadCallback.activity, submitTask.result.get("message").toString());
                submitTask.uploadCallback.activity.views.confirmButton.setEnabled(true);
            }
    }

}
