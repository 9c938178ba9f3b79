/*
 * Binds a mixed list of order headers and order detail lines. Each MultiTypeItem reports a view
 * type, and the constructor ties type 1 to the order header layout and type 2 to the detail
 * layout. convert then switches on the holder's view type to fill whichever part of the item that
 * layout shows.
 */
package com.midetro.android.roadtrans.driver.adapter.order;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import app.model.invoice.MultiTypeItem;

import java.util.List;

public class ExistOrderRecyclerAdapter extends BaseMultiItemQuickAdapter<MultiTypeItem, BaseViewHolder> {

    public ExistOrderRecyclerAdapter(Context context, List<MultiTypeItem> data) {
        super(data);

        // 1: 订单信息, 2: 订单明细
        addItemType(1, R.layout.list_item_port_order_order_info_order_main);
        // These codes must match what MultiTypeItem reports, so the library can choose a layout
        // for each row.
        addItemType(2, R.layout.list_item_port_order_order_info_order_detail);
    }

    @Override
    public void convert(BaseViewHolder helper, MultiTypeItem item) {

        // The holder's view type equals the item's reported type, so each case reads only the part
        // of the item that its layout needs.
        switch (helper.getItemViewType()) {

            case 1:
                // A type-1 row whose order is null gets no new text, so its views keep whatever
                // was bound before.
                if (item.getOrder()!=null) {
                    helper.setText(R.id.list_item_port_order_order_info_order_main_order_id_textView, item.getOrder().getOrderId())
                            .setText(R.id.list_item_port_order_order_info_order_main_order_type_textView, item.getOrder().getOrderType())
                            .setText(R.id.list_item_port_order_order_info_order_main_add_time_textView, item.getOrder().getAddTime())
                            .setText(R.id.list_item_port_order_order_info_order_main_order_price_textView, item.getOrder().getOrderPrice() + " 元")
                            .setText(R.id.list_item_port_order_order_info_order_main_discount_price_textView, item.getOrder().getDiscountPrice() + " 元")
                            .setText(R.id.list_item_port_order_order_info_order_main_business_name_textView, item.getOrder().getBusinessName());
                }
                break;

            case 2:
                // With setGone, false collapses the detail block and true shows it; a row without
                // detail data is hidden rather than left blank.
                if (item.getOrderDetail() == null) {
                    helper.setGone(R.id.list_item_port_order_order_info_order_detail_show_linearLayout, false);
                } else {
                    helper.setGone(R.id.list_item_port_order_order_info_order_detail_show_linearLayout, true);
                    helper.setText(R.id.list_item_port_order_order_info_order_detail_detail_name_textView, item.getOrderDetail().getDetailName())
                            .setText(R.id.list_item_port_order_order_info_order_detail_unit_price_textView, item.getOrderDetail().getUnitPrice() + " 元")
                            .setText(R.id.list_item_port_order_order_info_order_detail_quantity_textView, item.getOrderDetail().getQuantity().toString())
                            .setText(R.id.list_item_port_order_order_info_order_detail_all_price_textView, item.getOrderDetail().getAllPrice() + " 元")
                            .setText(R.id.list_item_port_order_order_info_order_detail_remark_textView, item.getOrderDetail().getRemark());
                }
                break;

            // Types other than 1 and 2 bind nothing.
            default:

                break;
        }

    }
}
