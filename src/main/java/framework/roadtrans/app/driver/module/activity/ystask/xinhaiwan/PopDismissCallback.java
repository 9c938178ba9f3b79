/*
 * Dismiss listener for the drawer that reloads the activity's list, so a newly added assignment
 * appears.
 */
package framework.roadtrans.app.driver.module.activity.ystask.xinhaiwan;

import com.midetro.android.roadtrans.driver.activity.ystask.popview.YsYktTaskConsignEditDrawerPopView;
import com.midetro.android.roadtrans.driver.activity.ystask.xinhaiwan.AssignWtNoAndMtGrListActivity;

/**
 * 填报抽屉关闭后刷新列表
 */
public class PopDismissCallback implements YsYktTaskConsignEditDrawerPopView.OnDismissCallback {
    public final AssignWtNoAndMtGrListActivity activity;

    public PopDismissCallback(AssignWtNoAndMtGrListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        // This is the same call the search button makes, which reloads from the first page.
        AssignWtNoAndMtGrListActivity.requestLoad(activity, true);
    }
}
