/*
 * Lists cargo records with two clickable views per row: convert writes eight fields, then binds
 * see_details to onVersionResult and see_short_goods to onVersionError on the VersionCallback,
 * each receiving the record id.
 */
package com.midetro.android.roadtrans.driver.adapter.freshwater;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import app.notify.VersionCallback;
import cargo.model.CargoRecord;

import java.util.List;

public class ShortGoodsListAdapter extends BaseQuickAdapter<CargoRecord,BaseViewHolder> {
    /**
     * Public and read when a click happens, so replacing it redirects later clicks.
     */
    public VersionCallback actionListener;
    public ShortGoodsListAdapter(int layoutResId, @Nullable List<CargoRecord> data, VersionCallback actionListener) {
        super(layoutResId, data);
        super.openLoadAnimation(1);
        this.actionListener = actionListener;
    }

    @Override
    public void convert(BaseViewHolder holder, CargoRecord item) {
        holder.setText(R.id.cargo_unit,item.getCargoUnit());
        holder.setText(R.id.cargomark,item.getCargoMark());
        holder.setText(R.id.code_end_city,item.getCodeEndCity());
        holder.setText(R.id.code_start_city,item.getCodeStartCity());
        holder.setText(R.id.msgtime,item.getMsgTime());
        holder.setText(R.id.vesseltype,item.getVesselType());
        holder.setText(R.id.weight,item.getWeight());
        holder.setText(R.id.yxq,item.getYxq());
        // Listeners are reattached on every bind because the holder is reused; each one captures
        // this item, so the id sent is that of the record currently shown.
        TextView see = holder.getView(R.id.see_details);
        TextView error = holder.getView(R.id.see_short_goods);
        see.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.onVersionResult(item.getId());
            }
        });
        error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.onVersionError(item.getId());
            }
        });

    }

}
