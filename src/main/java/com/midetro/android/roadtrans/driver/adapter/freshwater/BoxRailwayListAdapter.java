/*
 * Binds each DateRangeRecord into a railway information row of five text fields: cs, the luju
 * name, teu, pmhz and ds. It only displays data, with no clicks or formatting, and rows appear in
 * the order of the list given.
 */
package com.midetro.android.roadtrans.driver.adapter.freshwater;

import androidx.annotation.Nullable;

import cargo.model.DateRangeRecord;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import java.util.List;

/**
 * 此处为控制展示铁路信息界面列表展示适配器
 */
public class BoxRailwayListAdapter extends BaseQuickAdapter<DateRangeRecord, BaseViewHolder> {

    /**
     * 此处为控制展示铁路信息界面列表展示适配器构造器
     *
     * @param layoutResId   单个列表项显示样式
     * @param dateRangeRecordList     api返回的自定义显示数据项
     */
    public BoxRailwayListAdapter(int layoutResId, @Nullable List<DateRangeRecord> dateRangeRecordList) {
        // 调用父类构造方法，初始化待显示列表项样式及待显示列表数据
        super(layoutResId, dateRangeRecordList);

        // Rows fade in as they are bound.
        openLoadAnimation(BaseQuickAdapter.ALPHAIN);
    }

    /**
     * 逐项显示自定义列表项的详情
     *
     * @param helper          BaseViewHolder提供了一系列相应的方法来数据绑定
     * @param dateRangeRecord  自定义数据项的详情
     */
    @Override
    public void convert(BaseViewHolder helper, DateRangeRecord dateRangeRecord) {
        // 通过BaseViewHolder中的子View对象来获得对应的元素对象，以及设置要显示的内容

        helper.setText(R.id.cs,dateRangeRecord.getCs());
        helper.setText(R.id.luju_name,dateRangeRecord.getLujuName());
        // teu is shown exactly as the record returns it; no totals or unit conversion are computed
        // here.
        helper.setText(R.id.teu,dateRangeRecord.getTeu());
        helper.setText(R.id.pmhz,dateRangeRecord.getPmhz());
        helper.setText(R.id.ds,dateRangeRecord.getDs());
    }
}
