/*
 * Empties the order filter drawer's start and end dates, both in the two date TextViews and in the
 * drawer's startTime and endTime filter fields.
 */
package internal.roadtrans.android.driver.module.activity.order.popview;

import android.view.View;
import android.widget.TextView;

import com.midetro.android.roadtrans.driver.R;

import com.midetro.android.roadtrans.driver.activity.order.popview.OrderListFilterDrawerPopView;

/**
 * 清空：开始与截止日期清空
 */
public class ClearClickListener implements View.OnClickListener {
    public final OrderListFilterDrawerPopView view;

    public ClearClickListener(OrderListFilterDrawerPopView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        ((TextView) view.findViewById(R.id.order_list_filter_start_time_tv)).setText(null);
        ((TextView) view.findViewById(R.id.order_list_filter_end_time_tv)).setText(null);
        // Uses empty strings, as the date pickers store for a cleared date, so readers of
        // startTime and endTime see one form for "no date".
        view.startTime = "";
        view.endTime = "";
    }
}
