/*
 * Lets the user pick the end time of the deal list filter with a date dialog shared with the start
 * time picker. The chosen text is stored on the activity and the list is then reloaded.
 */
package shared.core.base.driver.app.activity.listener;

import android.view.View;
import android.widget.TextView;

import com.midetro.android.library.view.datetime.DateTimeDialog;
import com.midetro.android.roadtrans.driver.activity.aftermarket.TbPreferentialDealListActivity;

import java.text.SimpleDateFormat;

/**
 * 打开共用的日期框选择截止时间（从框内已有时间开始）；选定或清除后按新条件重新载入
 */
public class EndTimeClickListener implements View.OnClickListener {
    public final TbPreferentialDealListActivity activity;
    public final TextView textView;
    public final SimpleDateFormat format;
    /**
     * Shared with StartTimeClickListener, so each click passes its own text view and format to
     * showFor.
     */
    public final DateTimeDialog dialog;

    public EndTimeClickListener(TbPreferentialDealListActivity activity, TextView textView, SimpleDateFormat format,
            DateTimeDialog dialog) {
        this.activity = activity;
        this.textView = textView;
        this.format = format;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The callback runs only after the dialog reports a value, not on the click itself.
        dialog.showFor(textView, format, text -> {
            // Stored before the reload so the reload uses the new end time.
            TbPreferentialDealListActivity.accessSetEndTime(activity, text);
            TbPreferentialDealListActivity.accessLoadDeals(activity, true);
        });
    }
}
