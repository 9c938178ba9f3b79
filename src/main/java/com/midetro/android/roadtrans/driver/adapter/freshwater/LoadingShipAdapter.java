package com.midetro.android.roadtrans.driver.adapter.freshwater;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import cargo.model.LoadingShipItem;

import java.util.List;

/**
 * Binds one LoadingShipItem per row: display name, sign date, start and end times, piece weight,
 * amount, weight, volume, remark and spec, all unformatted.
 */
public class LoadingShipAdapter extends BaseQuickAdapter<LoadingShipItem,BaseViewHolder> {
    public LoadingShipAdapter(int layoutResId, @Nullable List<LoadingShipItem> data) {
        super(layoutResId, data);
        super.f(1);
    }

    @Override
    public void convert(BaseViewHolder holder, LoadingShipItem item) {
        holder.a(R.id.GBDISPLAY, item.getGbDisplay());
        holder.a(R.id.SIGNDATE, item.getSignDate());
        holder.a(R.id.BEGINTIME, item.getBeginTime());
        holder.a(R.id.ENDTIME,item.getEndTime());
        holder.a(R.id.PIECEWEIGHT, item.getPieceWeight());
        holder.a(R.id.AMOUNT,item.getAmount());
        holder.a(R.id.WEIGHT, item.getWeight());
        holder.a(R.id.VOLUME,item.getVolume());
        holder.a(R.id.REMARK, item.getRemark());
        holder.a(R.id.SPEC,item.getSpec());
    }
}
