/*
 * Lets the user pick a start date for the consumption-detail list. The shared DateTimeDialog is
 * shown for the given text view and format, and the text it returns becomes the activity's
 * startTime before the list reloads from its first page.
 */
package common.core.base.app.main.activity.monthlycard;

import android.view.View;
import android.widget.TextView;

import com.midetro.android.library.view.datetime.DateTimeDialog;
import com.midetro.android.roadtrans.driver.activity.monthlycard.MonthCardCustomDetailActivity;

import java.text.SimpleDateFormat;

/**
 * 打开共用的日期框选择开始日期（从框内已有日期开始）；选定或清除后重新查询第一页
 */
public class StartTimeClickListener implements View.OnClickListener {
    public final MonthCardCustomDetailActivity activity;
    public final TextView textView;
    public final SimpleDateFormat format;
    public final DateTimeDialog dialog;

    public StartTimeClickListener(MonthCardCustomDetailActivity activity, TextView textView, SimpleDateFormat format,
            DateTimeDialog dialog) {
        this.activity = activity;
        this.textView = textView;
        this.format = format;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // startTime is assigned before requestPage(true), so the reload sees the new value; the
        // text is stored exactly as the dialog returns it.
        dialog.showFor(textView, format, text -> {
            activity.startTime = text;
            activity.requestPage(true);
        });
    }
}
