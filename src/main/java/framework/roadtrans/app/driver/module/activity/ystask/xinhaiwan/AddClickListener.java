/*
 * Creates a new drawer on each click, using the activity's token and its dismiss callback. It
 * shows the drawer and keeps the returned view in the activity's popupView.
 */
package framework.roadtrans.app.driver.module.activity.ystask.xinhaiwan;

import android.view.View;

import com.midetro.android.roadtrans.driver.activity.ystask.popview.YsYktTaskConsignEditDrawerPopView;
import com.midetro.android.roadtrans.driver.activity.ystask.xinhaiwan.AssignWtNoAndMtGrListActivity;

/**
 * 新增委托指定：打开填报抽屉（未完成委托按新海湾令牌查询）
 */
public class AddClickListener implements View.OnClickListener {
    public final AssignWtNoAndMtGrListActivity activity;

    public AddClickListener(AssignWtNoAndMtGrListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each click builds a fresh drawer, so no picked values carry over from an earlier one,
        // and dismissCallback tells the activity when it closes.
        activity.popupView = new YsYktTaskConsignEditDrawerPopView(activity, activity.getToken(),
                activity.dismissCallback).show();
    }
}
