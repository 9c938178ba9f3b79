/*
 * Renders loading-ship records as list rows. For each row the base quick adapter supplies a reused
 * holder, and convert writes ten LoadingShipItem fields into its text views, from the display
 * string through start and end times, weights and spec.
 */
package com.midetro.android.roadtrans.driver.adapter.freshwater;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import cargo.model.LoadingShipItem;

import java.util.List;

public class LoadingShipAdapter extends BaseQuickAdapter<LoadingShipItem,BaseViewHolder> {
    public LoadingShipAdapter(int layoutResId, @Nullable List<LoadingShipItem> data) {
        super(layoutResId, data);
        super.openLoadAnimation(1);
    }

    /**
     * Every field is written unconditionally, so a reused row shows only the current item's
     * values.
     */
    @Override
    public void convert(BaseViewHolder holder, LoadingShipItem item) {
        holder.setText(R.id.GBDISPLAY, item.getGbDisplay());
        holder.setText(R.id.SIGNDATE, item.getSignDate());
        holder.setText(R.id.BEGINTIME, item.getBeginTime());
        holder.setText(R.id.ENDTIME,item.getEndTime());
        holder.setText(R.id.PIECEWEIGHT, item.getPieceWeight());
        holder.setText(R.id.AMOUNT,item.getAmount());
        holder.setText(R.id.WEIGHT, item.getWeight());
        holder.setText(R.id.VOLUME,item.getVolume());
        holder.setText(R.id.REMARK, item.getRemark());
        holder.setText(R.id.SPEC,item.getSpec());
    }
}
