/*
 * Closes the pay result popup and asks its listener, if one is set, to query the payment result
 * again.
 */
package internal.roadtrans.android.driver.module.activity.order.popview;

import android.view.View;

import com.midetro.android.roadtrans.driver.activity.order.popview.PayResultShowBottomPopView;

/**
 * 刷新支付结果：关闭弹窗并交给监听器重新查询
 */
public class RefreshClickListener implements View.OnClickListener {
    public final PayResultShowBottomPopView view;

    public RefreshClickListener(PayResultShowBottomPopView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // Dismissed before onRefresh, as the close button does; the two differ only in the
        // listener method they call.
        view.dismiss();
        PayResultShowBottomPopView.PayResultListener listener = PayResultShowBottomPopView.getListener(view);
        if (listener != null) {
            listener.onRefresh();
        }
    }
}
