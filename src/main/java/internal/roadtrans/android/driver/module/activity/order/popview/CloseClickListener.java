/*
 * Closes the pay result popup, then calls onClose on its listener if one is set.
 */
package internal.roadtrans.android.driver.module.activity.order.popview;

import android.view.View;

import com.midetro.android.roadtrans.driver.activity.order.popview.PayResultShowBottomPopView;

/**
 * 关闭：关闭弹窗并通知监听器
 */
public class CloseClickListener implements View.OnClickListener {
    public final PayResultShowBottomPopView view;

    public CloseClickListener(PayResultShowBottomPopView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // Dismissed before the listener runs, so onClose finds the popup already closed; with no
        // listener the click only dismisses.
        view.dismiss();
        PayResultShowBottomPopView.PayResultListener listener = PayResultShowBottomPopView.getListener(view);
        if (listener != null) {
            listener.onClose();
        }
    }
}
