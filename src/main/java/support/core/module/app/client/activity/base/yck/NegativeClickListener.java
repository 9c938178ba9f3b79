/*
 * Negative button of the call dialog, paired with ConfirmCallDialogListener: it only dismisses the
 * dialog, so no dial intent starts.
 */
package support.core.module.app.client.activity.base.yck;

import android.content.DialogInterface;

import com.midetro.android.roadtrans.driver.activity.base.yck.YckShowAndRechargeActivity;

/**
 * 取消拨打：关闭对话框
 */
public class NegativeClickListener implements DialogInterface.OnClickListener {
    public final YckShowAndRechargeActivity activity;

    public NegativeClickListener(YckShowAndRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
