/*
 * Binds each ShippingGoodsInfo in a grab-order list to one row of the given layout. For each row
 * it shows, BaseQuickAdapter calls convert, which copies the open time, in/out flag, container
 * count, origin and destination cities and shipper name into text views.
 */
package com.midetro.android.roadtrans.driver.adapter.wccy;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import app.transport.joborder.ShippingGoodsInfo;

import java.util.List;

/**
 * 运单抢单的 列表 Adapter
 */
public class ScrambleShippingNoteRecyclerAdapter
        extends BaseQuickAdapter<ShippingGoodsInfo, BaseViewHolder> {

    /**
     * The layout and initial data go straight to BaseQuickAdapter, and its load animation is
     * switched on with the value 1.
     */
    public ScrambleShippingNoteRecyclerAdapter(int layoutResId, @Nullable List<ShippingGoodsInfo> data) {
        super(layoutResId, data);
        this.openLoadAnimation(1);
    }

    @Override
    public void convert(BaseViewHolder helper, ShippingGoodsInfo item) {

        // 日期信息
        helper.setText(R.id.list_item_wccy_scramble_shipping_note_info_time_textView, item.getOpenTime());
        // 进出口标记
        helper.setText(R.id.list_item_wccy_scramble_shipping_note_info_inout_textView, item.getInOutFlag());
        // 集装箱数量
        helper.setText(R.id.list_item_wccy_scramble_shipping_note_info_ctnnum_textView, item.getCtnNum());
        // 始发地市
        helper.setText(R.id.list_item_wccy_scramble_shipping_note_info_load_place_textView, item.getCountrySubdivisionName());
        // 收货地市
        helper.setText(R.id.list_item_wccy_scramble_shipping_note_info_receipt_place_textView, item.getConsiCountrySubdivisionName());
        // 发货人
        helper.setText(R.id.list_item_wccy_scramble_shipping_note_info_shipper_name_textView, item.getShipperName());

    }

}
