/*
 * Shows storage records as list rows: the base quick adapter calls convert to fill seven text
 * views of each reused row from one StorageRecord.
 */
package com.midetro.android.roadtrans.driver.adapter.freshwater;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import cargo.model.StorageRecord;

import java.util.List;

public class GangCunListAdapter extends BaseQuickAdapter<StorageRecord,BaseViewHolder> {
    public GangCunListAdapter(int layoutResId, @Nullable List<StorageRecord> data) {
        super(layoutResId, data);
        super.openLoadAnimation(1);
    }
    /**
     * Every one of the seven views is set on each call, so a recycled row never keeps text left by
     * the record it showed before.
     */
    @Override
    public void convert(BaseViewHolder holder, StorageRecord item) {
        holder.setText(R.id.SIGNDATE, item.getSignDate());
        holder.setText(R.id.AMOUNT, item.getAmount());
        holder.setText(R.id.WEIGHT, item.getWeight());
        holder.setText(R.id.VOLUME, item.getVolume());
        holder.setText(R.id.FIRST_INDATE, item.getFirstInDate());
        holder.setText(R.id.BOOTH_INDATE,item.getBoothInDate());
        holder.setText(R.id.REMARK, item.getRemark());
    }
}
