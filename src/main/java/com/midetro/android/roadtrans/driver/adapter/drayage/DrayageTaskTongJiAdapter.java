/*
 * Quick-adapter for the summary list. Each row shows a time and its count, and the view button is
 * registered as a child click target, so taps on it reach the host's item-child-click listener.
 * Load animation type 1 is turned on in the constructor.
 */
package com.midetro.android.roadtrans.driver.adapter.drayage;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import core.road.app.driver.module.model.drayagetask.DrayageTaskStat;

import java.util.List;

/**
 * 港口司机汇总功能下，汇总列表
 */
public class DrayageTaskTongJiAdapter extends BaseQuickAdapter<DrayageTaskStat, BaseViewHolder> {

    public DrayageTaskTongJiAdapter(int layoutResId, @Nullable List<DrayageTaskStat> data) {
        super(layoutResId, data);
        this.openLoadAnimation(1);
    }

    @Override
    public void convert(BaseViewHolder helper, DrayageTaskStat item) {
        helper.setText(R.id.list_item_drayage_task_tongji_time_textView, item.getTime());
        // toString is called on the count, so a null count throws here.
        helper.setText(R.id.list_item_drayage_task_tongji_num_textView, item.getCount().toString());
        helper.addOnClickListener(R.id.list_item_drayage_task_tongji_chakan_btn);
    }

}
