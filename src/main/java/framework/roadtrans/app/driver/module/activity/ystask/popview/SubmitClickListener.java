/*
 * Submits a new assignment from the drawer. Once the drawer's validate() passes, it maps the two
 * radio buttons to code strings and runs an AddAssignTask with the consign number, worker account,
 * use status and confirm mode. The callback shows a success toast and dismisses the drawer, or
 * shows the server's message.
 */
package framework.roadtrans.app.driver.module.activity.ystask.popview;

import android.view.View;
import android.widget.Toast;

import com.midetro.android.roadtrans.driver.activity.ystask.popview.YsYktTaskConsignEditDrawerPopView;

import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.notify.ToastUtils;
import framework.roadtrans.app.driver.module.constant.assign.ConfirmMode;
import framework.roadtrans.app.driver.module.constant.assign.UseStatus;
import framework.roadtrans.app.driver.module.work.ystask.assign.AddAssignTask;

/**
 * 提交委托指定：校验后发送委托号、工人账号、生效状态和确认类型，成功后关闭抽屉
 */
public class SubmitClickListener implements View.OnClickListener {
    public final YsYktTaskConsignEditDrawerPopView popView;

    public SubmitClickListener(YsYktTaskConsignEditDrawerPopView popView) {
        this.popView = popView;
    }

    @Override
    public void onClick(View v) {
        if (!popView.validate()) {
            return;
        }
        // An unchecked valid radio means INVALID, so useStatus is "1" when the radio is checked
        // and "0" otherwise.
        String useStatus = popView.usefulRadio.isChecked() ? UseStatus.VALID.getStatus() : UseStatus.INVALID.getStatus();
        // In the same way, confirmMode is "1" for manual confirmation and "0" for automatic.
        String confirmMode = popView.handConfirmRadio.isChecked() ? ConfirmMode.HANDWORK.getMode() : ConfirmMode.AUTO.getMode();
        ApiRequest request = new AddAssignTask();
        request.setCallback(new DataCallback<String>() {
            @Override
            public void onResult(boolean success, String message, String data) {
                if (success) {
                    Toast.makeText(popView.context, "指定成功！", Toast.LENGTH_SHORT).show();
                    // The drawer is dismissed only on success, so after a failed submit the
                    // entered values stay for another try.
                    popView.dismiss();
                } else {
                    ToastUtils.show(popView.context, message, Toast.LENGTH_LONG);
                }
            }
        });
        // The array order must match AddAssignTask.putParams: index 0 is wtNo, 1 is grAccount, 2
        // is useStatus and 3 is confirmMode.
        request.execute(new String[]{popView.consignNo, popView.grAccount, useStatus, confirmMode});
    }
}
