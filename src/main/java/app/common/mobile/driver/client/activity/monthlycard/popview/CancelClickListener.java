/*
 * Click handler that only dismisses the pop view, so no payment way reaches the pop view's
 * callback.
 */
package app.common.mobile.driver.client.activity.monthlycard.popview;

import android.view.View;

import com.midetro.android.roadtrans.driver.activity.monthlycard.popview.CheckSelectBottomPopView;

/**
 * 取消：关闭弹窗
 */
public class CancelClickListener implements View.OnClickListener {
    public final CheckSelectBottomPopView view;

    public CancelClickListener(CheckSelectBottomPopView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.dismiss();
    }
}
