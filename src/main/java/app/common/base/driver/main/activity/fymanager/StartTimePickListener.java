package app.common.base.driver.main.activity.fymanager;

import android.view.View;

import com.midetro.android.library.view.datetime.DateTimeDialog;
import com.midetro.android.roadtrans.driver.activity.fymanger.GaoSuCancelNoTaskConfirmActivity;

import java.text.SimpleDateFormat;

/**
 * Opens the shared date dialog for the start time; a pick or a clear sets the filter and reloads.
 */
public class StartTimePickListener implements View.OnClickListener {
    private final GaoSuCancelNoTaskConfirmActivity activity;
    private final SimpleDateFormat format;
    private final DateTimeDialog dialog;

    public StartTimePickListener(GaoSuCancelNoTaskConfirmActivity activity, SimpleDateFormat format, DateTimeDialog dialog) {
        this.activity = activity;
        this.format = format;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.showFor(activity.startTimeView, format, text -> {
            activity.startTime = text;
            activity.loadPage(true);
        });
    }
}
