/*
 * Binds ArrivalRecord items into ship schedule rows. Each row shows the I_ and O_ voyage fields,
 * the planned arrival and sailing times, the ship agency name, the trade name and the vessel's
 * English name. It only displays data; no ordering or time formatting is applied here.
 */
package com.midetro.android.roadtrans.driver.adapter.freshwater;

import androidx.annotation.Nullable;

import cargo.model.ArrivalRecord;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import java.util.List;

/**
 * 此处为控制展示船期信息界面列表展示适配器
 */
public class BoxShipDateAdapter extends BaseQuickAdapter<ArrivalRecord, BaseViewHolder> {

    /**
     * 此处为控制展示船期信息界面列表展示适配器构造器
     *
     * @param layoutResId   单个列表项显示样式
     * @param dateList     api返回的自定义显示数据项
     */
    public BoxShipDateAdapter(int layoutResId, @Nullable List<ArrivalRecord> dateList) {
        // 调用父类构造方法，初始化待显示列表项样式及待显示列表数据
        super(layoutResId, dateList);

        // Rows fade in as they are bound.
        openLoadAnimation(BaseQuickAdapter.ALPHAIN);
    }

    /**
     * 逐项显示自定义列表项的详情
     *
     * @param helper          BaseViewHolder提供了一系列相应的方法来数据绑定
     * @param date  自定义数据项的详情
     */
    @Override
    public void convert(BaseViewHolder helper, ArrivalRecord date) {
        // 通过BaseViewHolder中的子View对象来获得对应的元素对象，以及设置要显示的内容

        helper.setText(R.id.I_VOYAGE,date.getIVoyage());
        // The parameter named date is a whole ArrivalRecord, not a date value; each field is read
        // from it separately.
        helper.setText(R.id.O_VOYAGE,date.getOVoyage());
        helper.setText(R.id.PLAN_ARRIVED_TIME,date.getPlanArrivedTime());
        helper.setText(R.id.PLAN_SAILING_TIME,date.getPlanSailingTime());
        helper.setText(R.id.SHIP_AGENCY_NAME,date.getShipAgencyName());
        helper.setText(R.id.TRADE_NAME,date.getTradeName());
        helper.setText(R.id.VESSEL_EN,date.getVesselEn());
    }
}
