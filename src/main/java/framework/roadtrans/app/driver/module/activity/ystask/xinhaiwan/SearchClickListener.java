/*
 * Search button handler that calls the activity's static requestLoad with true. It reads no input
 * itself and holds only the activity reference.
 */
package framework.roadtrans.app.driver.module.activity.ystask.xinhaiwan;

import android.view.View;

import com.midetro.android.roadtrans.driver.activity.ystask.xinhaiwan.AssignWtNoAndMtGrListActivity;

/**
 * 按任务号查询：从第一页重新加载
 */
public class SearchClickListener implements View.OnClickListener {
    public final AssignWtNoAndMtGrListActivity activity;

    public SearchClickListener(AssignWtNoAndMtGrListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AssignWtNoAndMtGrListActivity.requestLoad(activity, true);
    }
}
