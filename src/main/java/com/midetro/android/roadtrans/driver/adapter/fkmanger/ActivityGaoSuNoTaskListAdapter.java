/*
 * Quick-adapter for the no-task list in highway billing. Each row shows the truck number, the
 * confirmer name, the confirm time and a GPS flag. The cancel button is registered as a child
 * click target, so cancels are handled by the host's child click listener.
 */
package com.midetro.android.roadtrans.driver.adapter.fkmanger;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import app.common.base.driver.main.model.fymanager.NoTaskItem;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 用于高速计费中，无任务列表界面的适配
 */
public class ActivityGaoSuNoTaskListAdapter extends BaseQuickAdapter<NoTaskItem,BaseViewHolder> {
    public ActivityGaoSuNoTaskListAdapter(int layoutResId, @Nullable List<NoTaskItem> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, NoTaskItem item) {
        helper.setText(R.id.list_item_gaosu_notask_truckno_textView, item.getTruckNo());
        helper.setText(R.id.list_item_gaosu_notask_confirmername_textView,item.getConfirmerName());
        helper.setText(R.id.list_item_gaosu_notask_confirmtime_textView,item.getConfirmTime());

        String isGps;
        // Only the exact string "1" shows 有. Null, "0" or any other value shows 无, because
        // StringUtils.equals accepts null.
        if(StringUtils.equals(item.getIsGps(),"1")) isGps = "有";
        else isGps = "无";
        helper.setText(R.id.list_item_gaosu_notask_isgps_textView,isGps);

        helper.addOnClickListener(R.id.list_item_gaosu_notask_cancel_btn);
    }
}
