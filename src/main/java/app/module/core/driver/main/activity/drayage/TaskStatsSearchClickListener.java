/*
 * Starts a statistics query from the search button, using whatever date the date text view
 * currently shows.
 */
package app.module.core.driver.main.activity.drayage;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.drayage.DrayageTaskTongJiActivity;

/**
 * 查询：以所选日期（未选时为空）重新查询第一页
 */
public class TaskStatsSearchClickListener implements View.OnClickListener {
    public final DrayageTaskTongJiActivity activity;

    public TaskStatsSearchClickListener(DrayageTaskTongJiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String date = ((TextView) activity.findViewById(R.id.activity_drayage_task_tongji_search_time_textView)).getText().toString();
        // An empty text view becomes null rather than an empty string, so no date is set as the
        // keyword; true then reloads from the first page.
        DrayageTaskTongJiActivity.setSearchKeyword(activity, TextUtils.isEmpty(date) ? null : date);
        DrayageTaskTongJiActivity.invokeLoadData(activity, true);
    }
}
