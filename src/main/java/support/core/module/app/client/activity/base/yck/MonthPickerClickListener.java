package support.core.module.app.client.activity.base.yck;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.midetro.android.library.view.datetime.DateTimeDialog;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.midetro.android.roadtrans.driver.activity.base.yck.YckDeductionHistoryListActivity;

import app.notify.DateFormatUtil;

/**
 * 归属月份选择：选中后同时更新归属月份与换算日期，并重新加载
 */
public class MonthPickerClickListener implements View.OnClickListener {
    public final YckDeductionHistoryListActivity activity;
    public final TextView textView;
    public final SimpleDateFormat format;
    public final DateTimeDialog dialog;

    public MonthPickerClickListener(YckDeductionHistoryListActivity activity, TextView textView,
                                    SimpleDateFormat format, DateTimeDialog dialog) {
        this.activity = activity;
        this.textView = textView;
        this.format = format;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // An empty label gives null. Text the format cannot read also gives null, because parse
        // with a ParsePosition returns null instead of throwing.
        Date shown = TextUtils.isEmpty(textView.getText()) ? null
                : format.parse(textView.getText().toString(), new ParsePosition(0));
        dialog.setDate(shown);
        // The select listener is replaced on each tap, so only the latest one reacts; it captures
        // this instance's label and format.
        dialog.setOnDateSelectListener(new DateTimeDialog.DateSelectListener() {
            @Override
            public void onDateSelected(Date date) {
                textView.setText(format.format(date));
                // "-01" is appended to the formatted label text. The format must therefore give
                // year-month text, such as with a yyyy-MM pattern, for this to read as the first
                // day of that month.
                String firstDay = textView.getText().toString() + "-01";
                activity.monthOwner = firstDay;
                // Both values come from the same string, so the month and date parameters of the
                // list and summary requests stay in step.
                activity.settleDayTimeStamp = DateFormatUtil.formatDate(firstDay);
                activity.loadDeductions(true);
            }
        });
        dialog.show();
    }
}
