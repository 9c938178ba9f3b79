/*
 * Handler for the yck button: the dialog closes first, then its listener, if set, gets
 * onYckSelected with the dialog already dismissed.
 */
package app.core.modules.driver.ui.activity.base.yck.popview;

import android.view.View;

import com.midetro.android.roadtrans.driver.activity.base.yck.popview.DecideCahrgeCenterDialog;

/**
 * 收费确认弹窗的"使用预存款"按钮：关闭弹窗后通知监听器
 */
public class DecideChargeYckClickListener implements View.OnClickListener {
    public final DecideCahrgeCenterDialog dialog;

    public DecideChargeYckClickListener(DecideCahrgeCenterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // A dialog without a listener just closes.
        if (dialog.listener != null) {
            dialog.listener.onYckSelected();
        }
    }
}
