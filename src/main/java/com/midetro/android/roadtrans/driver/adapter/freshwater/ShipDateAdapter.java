package com.midetro.android.roadtrans.driver.adapter.freshwater;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import cargo.model.BerthVessel;

import java.util.List;

/**
 * Binds one BerthVessel per row: dates and times of declaration, arrival, berthing and sailing,
 * loading and unloading figures, both vessel names and owner details, all unformatted.
 */
public class ShipDateAdapter extends BaseQuickAdapter<BerthVessel,BaseViewHolder> {
    public ShipDateAdapter(int layoutResId, @Nullable List<BerthVessel> data) {
        super(layoutResId, data);
        super.f(1);
    }

    @Override
    public void convert(BaseViewHolder holder, BerthVessel item) {
        holder.a(R.id.SIGNDATE,item.getSignDate());
        holder.a(R.id.SERIAL,item.getSerial());
        holder.a(R.id.BERTH_POSITION,item.getBerthPosition());
        holder.a(R.id.DECLARETIME,item.getDeclareTime());
        holder.a(R.id.ARRIVETIME,item.getArriveTime());
        holder.a(R.id.BERTHTIME,item.getBerthTime());
        holder.a(R.id.SAILINGTIME,item.getSailingTime());
        holder.a(R.id.ZHM,item.getZhm());
        holder.a(R.id.ZHSL,item.getZhsl());
        holder.a(R.id.XHM,item.getXhm());
        holder.a(R.id.XHSL,item.getXhsl());
        holder.a(R.id.CHI_VESSEL,item.getChiVessel());
        holder.a(R.id.ENG_VESSEL,item.getEngVessel());
        holder.a(R.id.KGC,item.getKgc());
        holder.a(R.id.SHIP_OWNER,item.getShipOwner());
        holder.a(R.id.SHIP_OWNER_NATION,item.getShipOwnerNation());
    }

}
