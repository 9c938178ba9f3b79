/*
 * Only closes the order filter drawer; it reads and changes nothing, leaving the dates where the
 * pickers and the clear button wrote them.
 */
package internal.roadtrans.android.driver.module.activity.order.popview;

import android.view.View;

import com.midetro.android.roadtrans.driver.activity.order.popview.OrderListFilterDrawerPopView;

/**
 * 确定：关闭抽屉，所选条件留在弹窗的 startTime、endTime 中由宿主读取
 */
public class ConfirmClickListener implements View.OnClickListener {
    public final OrderListFilterDrawerPopView view;

    public ConfirmClickListener(OrderListFilterDrawerPopView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.dismiss();
    }
}
