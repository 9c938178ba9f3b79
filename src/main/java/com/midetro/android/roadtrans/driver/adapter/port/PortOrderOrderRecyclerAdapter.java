/*
 * Shows a booking's order information in one list that mixes two row kinds. Type 1 holds the main
 * order with id, type, add time, prices and business name; type 2 holds one detail line with name,
 * unit price, quantity, total and remark. The constructor ties each type number to its layout, and
 * convert branches on the bound row's view type to fill the matching views.
 */
package com.midetro.android.roadtrans.driver.adapter.port;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import app.model.invoice.MultiTypeItem;

import java.util.List;

/**
 * Built on the multi-type base adapter, which takes each row's type from the MultiTypeItem and
 * inflates the layout registered for that type.
 */
public class PortOrderOrderRecyclerAdapter extends BaseMultiItemQuickAdapter<MultiTypeItem, BaseViewHolder> {
    /**
     * 显示不同的订单详情
     */
    public PortOrderOrderRecyclerAdapter(Context context, List<MultiTypeItem> data) {
        super(data);
        //绑定layout
        addItemType(1,
                R.layout.list_item_port_order_order_info_order_main);
        addItemType(2,
                R.layout.list_item_port_order_order_info_order_detail);

    }

    @Override
    public void convert(BaseViewHolder helper, MultiTypeItem item) {
        // Types other than 1 and 2 match no case and leave the row unchanged.
        switch (helper.getItemViewType()) {
            case 1:         //预约单主单
                // Rows without an order skip all text updates.
                if (item.getOrder() != null) {
                    helper.setText(R.id.list_item_port_order_order_info_order_main_order_id_textView, item.getOrder().getOrderId());
                    helper.setText(R.id.list_item_port_order_order_info_order_main_order_type_textView, item.getOrder().getOrderType());
                    helper.setText(R.id.list_item_port_order_order_info_order_main_add_time_textView, item.getOrder().getAddTime());
                    helper.setText(R.id.list_item_port_order_order_info_order_main_order_price_textView, item.getOrder().getOrderPrice() + " 元");
                    helper.setText(R.id.list_item_port_order_order_info_order_main_discount_price_textView, item.getOrder().getDiscountPrice() + " 元");
                    helper.setText(R.id.list_item_port_order_order_info_order_main_business_name_textView, item.getOrder().getBusinessName());
                }
                break;
            case 2:      //预约单明细
                // Unlike type 1, a missing detail hides the whole content block, and a present one
                // shows it again, so reused rows come out correct.
                if (item.getOrderDetail() == null) {
                    helper.setGone(R.id.list_item_port_order_order_info_order_detail_show_linearLayout, false);
                } else {
                    helper.setGone(R.id.list_item_port_order_order_info_order_detail_show_linearLayout, true);
                    helper.setText(R.id.list_item_port_order_order_info_order_detail_detail_name_textView, item.getOrderDetail().getDetailName());
                    helper.setText(R.id.list_item_port_order_order_info_order_detail_unit_price_textView, item.getOrderDetail().getUnitPrice() + " 元");
                    // Quantity is turned into text with toString, so the detail's quantity must
                    // not be null here.
                    helper.setText(R.id.list_item_port_order_order_info_order_detail_quantity_textView, item.getOrderDetail().getQuantity().toString());
                    helper.setText(R.id.list_item_port_order_order_info_order_detail_all_price_textView, item.getOrderDetail().getAllPrice() + " 元");
                    helper.setText(R.id.list_item_port_order_order_info_order_detail_remark_textView, item.getOrderDetail().getRemark());
                }


                break;

        }
    }
}
