package app.common.base.driver.main.activity.fymanager;

import android.text.TextUtils;
import android.view.View;

import com.midetro.android.library.view.datetime.DateTimeDialog;
import com.midetro.android.roadtrans.driver.activity.fymanger.GaoSuCancelNoTaskConfirmActivity;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Opens the shared date dialog for the end time; a pick or a clear sets the filter and reloads.
 */
public class EndTimePickListener implements View.OnClickListener {
    private final GaoSuCancelNoTaskConfirmActivity activity;
    private final SimpleDateFormat format;
    private final DateTimeDialog dialog;

    public EndTimePickListener(GaoSuCancelNoTaskConfirmActivity activity, SimpleDateFormat format, DateTimeDialog dialog) {
        this.activity = activity;
        this.format = format;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String shown = activity.endTimeView.getText().toString();
        Date date = !TextUtils.isEmpty(shown) ? format.parse(shown, new ParsePosition(0)) : null;
        dialog.setDate(date);
        // The dialog is shared with the other time, so its listeners are rebound on every open.
        dialog.setOnDateSelectListener(new DateTimeDialog.DateSelectListener() {
            @Override
            public void onDateSelected(Date picked) {
                activity.endTimeView.setText(format.format(picked));
                activity.endTime = activity.endTimeView.getText().toString();
                activity.loadPage(true);
            }
        });
        dialog.setOnDateClearListener(new DateTimeDialog.DateClearListener() {
            @Override
            public void onDateCleared() {
                activity.endTimeView.setText(null);
                activity.endTime = null;
                activity.loadPage(true);
            }
        });
        dialog.show();
    }
}
