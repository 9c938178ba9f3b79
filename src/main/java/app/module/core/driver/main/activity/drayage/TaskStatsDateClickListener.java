/*
 * Opens the shared date dialog for the statistics date text view, formatted by the given
 * SimpleDateFormat.
 */
package app.module.core.driver.main.activity.drayage;

import android.view.View;
import android.widget.TextView;

import com.midetro.android.library.view.datetime.DateTimeDialog;
import com.midetro.android.roadtrans.driver.activity.drayage.DrayageTaskTongJiActivity;

import java.text.SimpleDateFormat;

/**
 * 打开日期框选择统计日期（从框内已有日期开始）；选定或清除后只改日期框，查询由“查询”按钮发起
 */
public class TaskStatsDateClickListener implements View.OnClickListener {
    public final DrayageTaskTongJiActivity activity;
    public final TextView textView;
    public final SimpleDateFormat format;
    public final DateTimeDialog dialog;

    public TaskStatsDateClickListener(DrayageTaskTongJiActivity activity, TextView textView, SimpleDateFormat format,
            DateTimeDialog dialog) {
        this.activity = activity;
        this.textView = textView;
        this.format = format;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The empty callback means picking or clearing a date starts no query.
        // TaskStatsSearchClickListener reads the text view's content later, when the search button
        // is pressed.
        dialog.showFor(textView, format, text -> { });
    }
}
