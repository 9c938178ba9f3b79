/*
 * Binds TruckRecord rows with truck number, work place, nucleic-acid time, message time and
 * whereabouts. A claim button appears only for rows whose work place differs from one named place,
 * and its taps go to the adapter's item-child click listener.
 */
package com.midetro.android.roadtrans.driver.adapter.fkmanger;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import app.consign.ticket.TruckRecord;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MTViewVehicleListConfirmAdapter extends BaseQuickAdapter<TruckRecord, BaseViewHolder> {

    public MTViewVehicleListConfirmAdapter(int layoutResId, @Nullable List<TruckRecord> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, TruckRecord item) {

        // 车牌号
        helper.setText(R.id.list_item_mtview_vehicle_for_confirm_truckno_textView, item.getTruckNo());
        // 作业单位名称
        helper.setText(R.id.list_item_mtview_vehicle_for_confirm_zyplace_textView, item.getZyPlaceName());
        // 核酸时间
        helper.setText(R.id.list_item_mtview_vehicle_for_confirm_hesuan_textView, item.getNucleicTime());
        // 消息时间
        helper.setText(R.id.list_item_mtview_vehicle_for_confirm_msgtime_textView, item.getMsgTime());
        // 车辆位置
        helper.setText(R.id.list_item_mtview_vehicle_for_confirm_whereabouts, item.getWhereaboutsName());
        //指定作业单位不显示认领按钮
        if(StringUtils.equals(item.getZyPlaceName(),"样例运输")){
            helper.setGone(R.id.list_item_mtview_vehicle_for_confirm_btn,false);
        }else{
            // Also reached when the place name is null, since StringUtils.equals treats null as
            // unequal to the literal. The click is registered only in this branch.
            helper.setGone(R.id.list_item_mtview_vehicle_for_confirm_btn,true);
            helper.addOnClickListener(R.id.list_item_mtview_vehicle_for_confirm_btn);
        }

    }
}
