package com.midetro.android.roadtrans.driver.adapter.freshwater;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import cargo.model.StorageRecord;

import java.util.List;

/**
 * Binds one StorageRecord per row: sign date, amount, weight, volume, both in-dates and the
 * remark. Values pass through as the getters return them.
 */
public class GangCunListAdapter extends BaseQuickAdapter<StorageRecord,BaseViewHolder> {
    public GangCunListAdapter(int layoutResId, @Nullable List<StorageRecord> data) {
        super(layoutResId, data);
        super.f(1);
    }
    @Override
    public void convert(BaseViewHolder holder, StorageRecord item) {
        holder.a(R.id.SIGNDATE, item.getSignDate());
        holder.a(R.id.AMOUNT, item.getAmount());
        holder.a(R.id.WEIGHT, item.getWeight());
        holder.a(R.id.VOLUME, item.getVolume());
        holder.a(R.id.FIRST_INDATE, item.getFirstInDate());
        holder.a(R.id.BOOTH_INDATE,item.getBoothInDate());
        holder.a(R.id.REMARK, item.getRemark());
    }
}
