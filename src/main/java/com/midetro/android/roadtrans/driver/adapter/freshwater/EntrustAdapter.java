/*
 * Binds each EntrustItem in a list to a row layout, copying ten of its fields into matching text
 * views. The quick-adapter base class owns the data list and calls convert for every row it shows.
 */
package com.midetro.android.roadtrans.driver.adapter.freshwater;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import cargo.model.EntrustItem;

import java.util.List;

public class EntrustAdapter extends BaseQuickAdapter<EntrustItem, BaseViewHolder> {
    /**
     * Passes the row layout and the list, which may be null, to the base class, then enables its
     * load animation using type code 1.
     */
    public EntrustAdapter(int layoutResId, @Nullable List<EntrustItem> data) {
        super(layoutResId, data);
        super.openLoadAnimation(1);
    }

    @Override
    public void convert(BaseViewHolder holder, EntrustItem item) {
        holder.setText(R.id.taskno,item.getTaskNo());
        holder.setText(R.id.vgno,item.getVgNo());
        holder.setText(R.id.blno,item.getBlNo());
        holder.setText(R.id.planweight,item.getPlanWeight());
        holder.setText(R.id.planamount,item.getPlanAmount());
        holder.setText(R.id.planvolume,item.getPlanVolume());
        holder.setText(R.id.operatetypename,item.getOperateTypeName());
        holder.setText(R.id.sponsor,item.getSponsor());
        holder.setText(R.id.remark,item.getRemark());
        holder.setText(R.id.createtime,item.getCreateTime());
    }
}
