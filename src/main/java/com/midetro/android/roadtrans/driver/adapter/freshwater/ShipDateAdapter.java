/*
 * Shows berthing vessel records as rows. For each row the base adapter calls convert, which copies
 * sixteen BerthVessel fields into text views named after each field: sign date, berth position,
 * declare, arrive, berth and sailing times, vessel names and owner.
 */
package com.midetro.android.roadtrans.driver.adapter.freshwater;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import cargo.model.BerthVessel;

import java.util.List;

public class ShipDateAdapter extends BaseQuickAdapter<BerthVessel,BaseViewHolder> {
    public ShipDateAdapter(int layoutResId, @Nullable List<BerthVessel> data) {
        super(layoutResId, data);
        super.openLoadAnimation(1);
    }

    /**
     * No field is formatted or checked here; each getter's value goes to setText as returned, so
     * dates and times appear in whatever form the record holds.
     */
    @Override
    public void convert(BaseViewHolder holder, BerthVessel item) {
        holder.setText(R.id.SIGNDATE,item.getSignDate());
        holder.setText(R.id.SERIAL,item.getSerial());
        holder.setText(R.id.BERTH_POSITION,item.getBerthPosition());
        holder.setText(R.id.DECLARETIME,item.getDeclareTime());
        holder.setText(R.id.ARRIVETIME,item.getArriveTime());
        holder.setText(R.id.BERTHTIME,item.getBerthTime());
        holder.setText(R.id.SAILINGTIME,item.getSailingTime());
        holder.setText(R.id.ZHM,item.getZhm());
        holder.setText(R.id.ZHSL,item.getZhsl());
        holder.setText(R.id.XHM,item.getXhm());
        holder.setText(R.id.XHSL,item.getXhsl());
        holder.setText(R.id.CHI_VESSEL,item.getChiVessel());
        holder.setText(R.id.ENG_VESSEL,item.getEngVessel());
        holder.setText(R.id.KGC,item.getKgc());
        holder.setText(R.id.SHIP_OWNER,item.getShipOwner());
        holder.setText(R.id.SHIP_OWNER_NATION,item.getShipOwnerNation());
    }

}
