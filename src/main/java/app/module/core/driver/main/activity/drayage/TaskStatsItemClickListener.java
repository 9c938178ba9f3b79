/*
 * Opens the detail list for one statistics row, passing its carrier company code, truck number and
 * time as Intent extras.
 */
package app.module.core.driver.main.activity.drayage;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.midetro.android.roadtrans.driver.activity.drayage.DrayageTaskTongJiActivity;
import com.midetro.android.roadtrans.driver.activity.drayage.DrayageTaskTongJiDetailListActivity;

import core.road.app.driver.module.model.drayagetask.DrayageTaskStat;

/**
 * 点击“查看”：打开该车队、车辆当天的短倒任务明细
 */
public class TaskStatsItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final DrayageTaskTongJiActivity activity;

    public TaskStatsItemClickListener(DrayageTaskTongJiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        DrayageTaskStat item = (DrayageTaskStat) adapter.getItem(position);
        // A position without an item ends the click here. Unlike the detail list's listener, this
        // one checks no view id, so any registered child view opens the detail.
        if (item == null) {
            return;
        }
        Intent intent = new Intent(activity, DrayageTaskTongJiDetailListActivity.class);
        // The extra keys are plain strings, so any reader must use the same spelling; the row's
        // time is sent under endtime.
        intent.putExtra("carriercompcode", item.getCarrierCompCode());
        intent.putExtra("truckno", item.getTruckNo());
        intent.putExtra("endtime", item.getTime());
        activity.startActivity(intent);
    }
}
