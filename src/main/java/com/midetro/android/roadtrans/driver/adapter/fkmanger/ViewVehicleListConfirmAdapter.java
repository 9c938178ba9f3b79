/*
 * Binds each TruckRecord into a confirmation-list row showing truck number, place name, cargo
 * mark, message time and phone. It adds a star label chosen from the star field, and a button
 * shown only when the place name is not "远港物流". The button is registered with addOnClickListener,
 * so taps reach the screen through the adapter's item-child click listener, not through this
 * class. Unlike most adapters here, no load animation is set.
 */
package com.midetro.android.roadtrans.driver.adapter.fkmanger;

import androidx.annotation.Nullable;

import app.consign.ticket.TruckRecord;
import app.core.Global;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ViewVehicleListConfirmAdapter extends BaseQuickAdapter<TruckRecord, BaseViewHolder> {

    public ViewVehicleListConfirmAdapter(int layoutResId, @Nullable List<TruckRecord> truckRecordList) {
        super(layoutResId, truckRecordList);

    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, TruckRecord truckRecord) {
        baseViewHolder.setText(R.id.list_item_view_vehicle_for_confirm_truckno_textView,truckRecord.getTruckNo());
        baseViewHolder.setText(R.id.list_item_view_vehicle_for_confirm_zyplace_textView,truckRecord.getZyPlaceName());
        baseViewHolder.setText(R.id.list_item_view_vehicle_for_confirm_cargoname_textView,truckRecord.getCargoMark());
        baseViewHolder.setText(R.id.list_item_view_vehicle_for_confirm_msgtime_textView,truckRecord.getMsgTime());
        baseViewHolder.setText(R.id.list_item_view_vehicle_for_confirm_linkno_textView, truckRecord.getLinkNo());

        // In BaseQuickAdapter, setGone(id, true) makes the view VISIBLE. The star view therefore
        // starts visible, and only the final else hides it. "-1", "0" and "1" show a label, and
        // any other value, including null, hides the view.
        baseViewHolder.setGone(R.id.list_item_view_vehicle_for_confirm_star_textView,true);
        // "-1" and "1" use the same colour and differ only in text.
        if (StringUtils.equals(truckRecord.getStar(),"-1")){
            baseViewHolder.setTextColor(R.id.list_item_view_vehicle_for_confirm_star_textView,Global.getContext().getResources().getColor(R.color.wheel_line_bg_color));
            baseViewHolder.setText(R.id.list_item_view_vehicle_for_confirm_star_textView,"行程卡未核验");
        }else if (StringUtils.equals(truckRecord.getStar(),"0")){
            baseViewHolder.setTextColor(R.id.list_item_view_vehicle_for_confirm_star_textView,Global.getContext().getResources().getColor(R.color.hole_green));
            baseViewHolder.setText(R.id.list_item_view_vehicle_for_confirm_star_textView,"行程卡不带*");
        }
        else
            if (StringUtils.equals(truckRecord.getStar(),"1")){
            baseViewHolder.setTextColor(R.id.list_item_view_vehicle_for_confirm_star_textView,Global.getContext().getResources().getColor(R.color.wheel_line_bg_color));
            baseViewHolder.setText(R.id.list_item_view_vehicle_for_confirm_star_textView,"行程卡带*");
        }else{
            baseViewHolder.setGone(R.id.list_item_view_vehicle_for_confirm_star_textView,false);
        }

        // Every place name except exactly "远港物流" shows and wires the button, including a null
        // name, since StringUtils.equals(null, "远港物流") is false. The hide branch is needed because
        // recycled rows would otherwise keep a visible button.
        if (!StringUtils.equals(truckRecord.getZyPlaceName(),"远港物流")){
            baseViewHolder.setGone(R.id.list_item_view_vehicle_for_confirm_btn,true);
            baseViewHolder.addOnClickListener(R.id.list_item_view_vehicle_for_confirm_btn);
        }else
            baseViewHolder.setGone(R.id.list_item_view_vehicle_for_confirm_btn,false);
    }
}
