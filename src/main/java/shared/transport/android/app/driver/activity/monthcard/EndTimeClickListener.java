/*
 * Click handler for the end-date filter of the monthly card list: it opens the shared
 * DateTimeDialog on the given TextView with the given format, and when the dialog calls back it
 * stores the returned text through setEndDate and then calls reloadList with true, so the list is
 * fetched again with the new end date.
 */
package shared.transport.android.app.driver.activity.monthcard;

import android.view.View;
import android.widget.TextView;

import com.midetro.android.library.view.datetime.DateTimeDialog;

import java.text.SimpleDateFormat;

import com.midetro.android.roadtrans.driver.activity.monthlycard.BuyMonthlyCardActivity;

/**
 * 打开共用的日期框选择截止日期（从框内已有日期开始）；选定或清除后按新条件重新载入
 */
public class EndTimeClickListener implements View.OnClickListener {
    public final BuyMonthlyCardActivity activity;
    public final TextView textView;
    public final SimpleDateFormat format;
    public final DateTimeDialog dialog;

    public EndTimeClickListener(BuyMonthlyCardActivity activity, TextView textView, SimpleDateFormat format,
            DateTimeDialog dialog) {
        this.activity = activity;
        this.textView = textView;
        this.format = format;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.showFor(textView, format, text -> {
            BuyMonthlyCardActivity.setEndDate(activity, text);
            BuyMonthlyCardActivity.reloadList(activity, true);
        });
    }
}
