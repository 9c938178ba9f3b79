/*
 * Binds ContainerRecord items into ship-loading list rows of ten text fields. These are bill
 * number, container number, container status and type, the dy description with its time, sender,
 * trademark, vessel and voyage. It only displays data, with no clicks and no per-value formatting.
 */
package com.midetro.android.roadtrans.driver.adapter.freshwater;

import androidx.annotation.Nullable;

import cargo.model.ContainerRecord;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import java.util.List;

/**
 * 此处为控制展示装船列表界面列表展示适配器
 */
public class BoxLoadShipListAdapter extends BaseQuickAdapter<ContainerRecord, BaseViewHolder> {

    /**
     * 此处为控制展示装船列表界面列表展示适配器构造器
     *
     * @param layoutResId   单个列表项显示样式
     * @param containerRecordList     api返回的自定义显示数据项
     */
    public BoxLoadShipListAdapter(int layoutResId, @Nullable List<ContainerRecord> containerRecordList) {
        // 调用父类构造方法，初始化待显示列表项样式及待显示列表数据
        super(layoutResId, containerRecordList);

        // Rows fade in as they are bound.
        openLoadAnimation(BaseQuickAdapter.ALPHAIN);
    }

    /**
     * 逐项显示自定义列表项的详情
     *
     * @param helper          BaseViewHolder提供了一系列相应的方法来数据绑定
     * @param containerRecord  自定义数据项的详情
     */
    @Override
    public void convert(BaseViewHolder helper, ContainerRecord containerRecord) {
        // 通过BaseViewHolder中的子View对象来获得对应的元素对象，以及设置要显示的内容

        helper.setText(R.id.BLNO,containerRecord.getBlNo());
        // Container number, status and type each go to their own view, exactly as returned.
        helper.setText(R.id.CTNNO,containerRecord.getCtnNo());
        helper.setText(R.id.CTNSTATUS,containerRecord.getCtnStatus());
        helper.setText(R.id.CTNTYPE,containerRecord.getCtnType());
        helper.setText(R.id.DYDESC,containerRecord.getDyDesc());
        helper.setText(R.id.DYTIME,containerRecord.getDyTime());
        helper.setText(R.id.SENDER,containerRecord.getSender());
        helper.setText(R.id.TRADEMARK,containerRecord.getTrademark());
        // Vessel and voyage come from separate getters and are not combined into one string.
        helper.setText(R.id.VESSEL_SH,containerRecord.getVesselSh());
        helper.setText(R.id.VOYAGE,containerRecord.getVoyage());
    }
}
