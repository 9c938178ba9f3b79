package com.midetro.android.roadtrans.driver.adapter.freshwater;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import cargo.model.EntrustItem;

import java.util.List;

/**
 * List adapter for EntrustItem rows. Each bind copies ten fields from the item into the row: task,
 * voyage and bill numbers, plan quantities, operation, sponsor, remark and time.
 */
public class EntrustAdapter extends BaseQuickAdapter<EntrustItem, BaseViewHolder> {
    public EntrustAdapter(int layoutResId, @Nullable List<EntrustItem> data) {
        super(layoutResId, data);
        super.f(1);
    }

    @Override
    public void convert(BaseViewHolder holder, EntrustItem item) {
        holder.a(R.id.taskno,item.getTaskNo());
        holder.a(R.id.vgno,item.getVgNo());
        holder.a(R.id.blno,item.getBlNo());
        holder.a(R.id.planweight,item.getPlanWeight());
        holder.a(R.id.planamount,item.getPlanAmount());
        holder.a(R.id.planvolume,item.getPlanVolume());
        holder.a(R.id.operatetypename,item.getOperateTypeName());
        holder.a(R.id.sponsor,item.getSponsor());
        holder.a(R.id.remark,item.getRemark());
        holder.a(R.id.createtime,item.getCreateTime());
    }
}
