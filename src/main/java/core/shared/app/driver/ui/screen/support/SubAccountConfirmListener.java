package core.shared.app.driver.ui.screen.support;

import android.app.Activity;

import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * "确定" on the sub-account notice of the privacy screen: the notice only informs, so confirming
 * just lets the dialog close and the screen stays as it is.
 */
public class SubAccountConfirmListener implements OnConfirmListener {
    public final Activity activity;

    public SubAccountConfirmListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
    }
}
