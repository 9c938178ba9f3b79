/*
 * Lists cargo records with two action views per row: convert writes twenty record fields into text
 * views, then hooks the see and add views so a click hands the whole CargoRecord2 to the
 * ActionCallback. The see view calls onAccepted and the add view calls onRejected. The callback is
 * supplied at construction and read when a click happens.
 */
package com.midetro.android.roadtrans.driver.adapter.freshwater;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import app.notify.ActionCallback;
import cargo.model.CargoRecord2;

import java.util.List;

public class OnlineListAdapter extends BaseQuickAdapter<CargoRecord2,BaseViewHolder> {
    /**
     * Public, so other code may swap it; every later click goes to whichever instance is held at
     * that moment.
     */
    public ActionCallback actionListener;
    public OnlineListAdapter(int layoutResId, @Nullable List<CargoRecord2> data, ActionCallback actionListener) {
        super(layoutResId, data);
        super.openLoadAnimation(1);
        this.actionListener = actionListener;
    }

    @Override
    public void convert(BaseViewHolder holder, CargoRecord2 item) {
        holder.setText(R.id.CLIENT,item.getClient());
        holder.setText(R.id.CARGOOWNER,item.getCargoOwner());
        holder.setText(R.id.GBDISPLAY,item.getGbDisplay());
        holder.setText(R.id.CARGO,item.getCargo());
        holder.setText(R.id.PACK,item.getPack());
        holder.setText(R.id.MARK_SEASHIP,item.getMarkSeaShip());
        holder.setText(R.id.VGNO,item.getVgNo());
        holder.setText(R.id.TRADE,item.getTrade());
        holder.setText(R.id.MARK,item.getMark());
        holder.setText(R.id.BLNO,item.getBlNo());
        holder.setText(R.id.PLANWEIGHT,item.getPlanWeight());
        holder.setText(R.id.PLANAMOUNT,item.getPlanAmount());
        holder.setText(R.id.MEASURE,item.getMeasure());
        holder.setText(R.id.INOUT,item.getInOut());
        holder.setText(R.id.FACTWEIGHT,item.getFactWeight());
        holder.setText(R.id.STOCKAMOUNT,item.getStockAmount());
        holder.setText(R.id.STOCKWEIGHT,item.getStockWeight());
        holder.setText(R.id.MARK_COMPLETE,item.getMarkComplete());
        holder.setText(R.id.CREATETIME,item.getCreateTime());
        holder.setText(R.id.GBNO,item.getGbNo());
        // Both views come from the reused holder and get fresh listeners on each bind, replacing
        // the previous ones.
        TextView see = holder.getView(R.id.see);
        TextView add = holder.getView(R.id.add);
        // The listener captures this item, so the callback receives the record object itself
        // rather than a row position.
        see.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.onAccepted(item);
            }
        });
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.onRejected(item);
            }
        });
    }

}
