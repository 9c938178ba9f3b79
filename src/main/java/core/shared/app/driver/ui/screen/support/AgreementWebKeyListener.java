package core.shared.app.driver.ui.screen.support;

import android.view.KeyEvent;
import android.view.View;

import com.midetro.android.roadtrans.driver.activity.base.LbstarSystemAgreementActivity;

/**
 * 协议页面的返回键：页面有历史时后退一页，否则交给 activity 处理（关闭）。
 * Only the first ACTION_DOWN of a press acts; key-up and auto-repeat events are consumed with it.
 */
public class AgreementWebKeyListener implements View.OnKeyListener {

    private final LbstarSystemAgreementActivity activity;

    public AgreementWebKeyListener(LbstarSystemAgreementActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && activity.webView.canGoBack()) {
            if (event.getRepeatCount() == 0 && event.getAction() == KeyEvent.ACTION_DOWN) {
                activity.webView.goBack();
            }
            return true;
        }
        return false;
    }
}
