/*
 * Clears the account screen's static back-pressed flag on the main looper whenever any message
 * arrives, so the next back press starts the double-press check again.
 */
package core.shared.app.driver.ui.screen.support;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.midetro.android.roadtrans.driver.activity.base.ConfirmCarrierAccountActivity;

/**
 * 账户选择页面的退出计时：第一次按返回键 2 秒后清除标记，之后再按返回键重新提示
 */
public class ExitHandler extends Handler {
    public final ConfirmCarrierAccountActivity activity;

    public ExitHandler(ConfirmCarrierAccountActivity activity) {
        // Bound to the main looper so the flag is cleared on the UI thread, whichever thread
        // creates the handler.
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        ConfirmCarrierAccountActivity.setBackPressed(false);
    }
}
