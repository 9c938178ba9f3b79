package shared.core.base.driver.app.activity.listener;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.midetro.android.library.view.datetime.DateTimeDialog;
import com.midetro.android.roadtrans.driver.activity.aftermarket.TbPreferentialDealListActivity;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 打开共用的日期框选择开始时间（从框内已有时间开始）；选定或清除后按新条件重新载入
 */
public class StartTimeClickListener implements View.OnClickListener {
    public final TbPreferentialDealListActivity activity;
    public final TextView textView;
    public final SimpleDateFormat format;
    public final DateTimeDialog dialog;

    public StartTimeClickListener(TbPreferentialDealListActivity activity, TextView textView, SimpleDateFormat format,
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
                TbPreferentialDealListActivity.accessSetStartTime(activity, textView.getText().toString());
                TbPreferentialDealListActivity.accessLoadDeals(activity, true);
            }
        });
        dialog.setOnDateClearListener(new DateTimeDialog.DateClearListener() {
            @Override
            public void onClear() {
                textView.setText(null);
                TbPreferentialDealListActivity.accessSetStartTime(activity, null);
                TbPreferentialDealListActivity.accessLoadDeals(activity, true);
            }
        });
        dialog.show();
    }
}
