package app.common.mobile.driver.client.activity.monthlycard;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.midetro.android.library.view.datetime.DateTimeDialog;
import com.midetro.android.roadtrans.driver.activity.monthlycard.VehicleMonthCardListActivity;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 打开共用的日期框选择截止日期（从框内已有日期开始）；选定或清除后按新条件重新载入
 */
public class EndTimeClickListener implements View.OnClickListener {
    public final VehicleMonthCardListActivity activity;
    public final TextView textView;
    public final SimpleDateFormat format;
    public final DateTimeDialog dialog;

    public EndTimeClickListener(VehicleMonthCardListActivity activity, TextView textView, SimpleDateFormat format,
            DateTimeDialog dialog) {
        this.activity = activity;
        this.textView = textView;
        this.format = format;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Date date = !TextUtils.isEmpty(textView.getText().toString())
                ? format.parse(textView.getText().toString(), new ParsePosition(0)) : null;
        dialog.setDate(date);
        dialog.setOnDateSelectListener(new DateTimeDialog.DateSelectListener() {
            @Override
            public void onDateSelect(Date picked) {
                textView.setText(format.format(picked));
                VehicleMonthCardListActivity.setEndTime(activity, textView.getText().toString());
                VehicleMonthCardListActivity.loadList(activity, true);
            }
        });
        dialog.setOnDateClearListener(new DateTimeDialog.DateClearListener() {
            @Override
            public void onClear() {
                textView.setText(null);
                VehicleMonthCardListActivity.setEndTime(activity, null);
                VehicleMonthCardListActivity.loadList(activity, true);
            }
        });
        dialog.show();
    }
}
