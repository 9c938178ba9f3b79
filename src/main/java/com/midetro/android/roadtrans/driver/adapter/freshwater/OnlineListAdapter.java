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

/**
 * Binds one OnlineCargoRecord per row with twenty fields. It also wires two clickable text views
 * to the ActionCallback passed in at construction.
 */
public class OnlineListAdapter extends BaseQuickAdapter<CargoRecord2,BaseViewHolder> {
    public ActionCallback actionListener;
    public OnlineListAdapter(int layoutResId, @Nullable List<CargoRecord2> data, ActionCallback actionListener) {
        super(layoutResId, data);
        super.f(1);
        this.actionListener = actionListener;
    }

    @Override
    public void convert(BaseViewHolder holder, CargoRecord2 item) {
        holder.a(R.id.CLIENT,item.getClient());
        holder.a(R.id.CARGOOWNER,item.getCargoOwner());
        holder.a(R.id.GBDISPLAY,item.getGbDisplay());
        holder.a(R.id.CARGO,item.getCargo());
        holder.a(R.id.PACK,item.getPack());
        holder.a(R.id.MARK_SEASHIP,item.getMarkSeaShip());
        holder.a(R.id.VGNO,item.getVgNo());
        holder.a(R.id.TRADE,item.getTrade());
        holder.a(R.id.MARK,item.getMark());
        holder.a(R.id.BLNO,item.getBlNo());
        holder.a(R.id.PLANWEIGHT,item.getPlanWeight());
        holder.a(R.id.PLANAMOUNT,item.getPlanAmount());
        holder.a(R.id.MEASURE,item.getMeasure());
        holder.a(R.id.INOUT,item.getInOut());
        holder.a(R.id.FACTWEIGHT,item.getFactWeight());
        holder.a(R.id.STOCKAMOUNT,item.getStockAmount());
        holder.a(R.id.STOCKWEIGHT,item.getStockWeight());
        holder.a(R.id.MARK_COMPLETE,item.getMarkComplete());
        holder.a(R.id.CREATETIME,item.getCreateTime());
        holder.a(R.id.GBNO,item.getGbNo());
        TextView see = holder.b(R.id.see);
        TextView add = holder.b(R.id.add);
        // The listeners are reset on every bind and pass the whole record, not an id. "see" calls
        // onAccepted and "add" calls onRejected. A null actionListener only fails when clicked.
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
