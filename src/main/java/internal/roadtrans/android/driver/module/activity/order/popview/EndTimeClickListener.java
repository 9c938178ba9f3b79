/*
 * Opens the shared date dialog for the order filter's end date and stores the picked text in the
 * drawer's endTime. The dialog gets the end-date TextView and the format to show and write the
 * date. The callback maps a cleared date (null) to an empty string, matching the clear button.
 */
package internal.roadtrans.android.driver.module.activity.order.popview;

import android.view.View;
import android.widget.TextView;

import com.midetro.android.library.view.datetime.DateTimeDialog;

import java.text.SimpleDateFormat;

import com.midetro.android.roadtrans.driver.activity.order.popview.OrderListFilterDrawerPopView;

/**
 * 打开共用的日期框选择截止日期（从框内已有日期开始）；选定或清除后记入筛选条件
 */
public class EndTimeClickListener implements View.OnClickListener {
    public final OrderListFilterDrawerPopView view;
    public final TextView textView;
    public final SimpleDateFormat format;
    public final DateTimeDialog dialog;

    public EndTimeClickListener(OrderListFilterDrawerPopView view, TextView textView, SimpleDateFormat format,
            DateTimeDialog dialog) {
        this.view = view;
        this.textView = textView;
        this.format = format;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // this.view is needed because the click parameter, also named view, hides the drawer
        // field.
        dialog.showFor(textView, format, text -> this.view.endTime = text == null ? "" : text);
    }
}
