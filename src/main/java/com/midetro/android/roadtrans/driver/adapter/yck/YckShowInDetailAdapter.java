/*
 * Shows an order and its lines in one list that mixes two row types. Each ShowInDetailItem reports
 * a view type: 1 selects the order header layout and 2 the order line layout. convert fills
 * whichever layout that row was inflated with. Line rows append the unit through priceUnitSuffix
 * and quantityUnit, which both return an empty string when the line has no unit.
 */
package com.midetro.android.roadtrans.driver.adapter.yck;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import platform.shared.core.biz.data.dict.DictHelper;
import platform.shared.core.biz.data.model.order.OrderDetailItem;
import platform.shared.core.biz.data.model.order.ShowInDetailItem;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class YckShowInDetailAdapter extends BaseMultiItemQuickAdapter<ShowInDetailItem, BaseViewHolder> {

    public Context context;

    public YckShowInDetailAdapter(Context context, List<ShowInDetailItem> data) {
        super(data);
        // item type 1: order main, item type 2: order detail
        addItemType(1, R.layout.list_item_yck_show_indetail_order_main);
        // convert handles only types 1 and 2, so these two registrations cover every case it
        // fills.
        addItemType(2, R.layout.list_item_yck_show_indetail_order_detail);
        this.context = context;
    }

    /**
     * Returns "/" plus the unit; for example, unit "kg" gives "/kg", so a unit price of 120 reads
     * 120元/kg. A blank or null unit gives "", leaving just 120元.
     */
    public String priceUnitSuffix(OrderDetailItem orderDetailItem) {
        if (StringUtils.isNotBlank(orderDetailItem.getUnit())) {
            return "/" + orderDetailItem.getUnit();
        } else {
            return "";
        }
    }

    /**
     * Uses the same blank check as priceUnitSuffix but adds no slash, so quantity 3 with unit kg
     * reads 3kg.
     */
    public String quantityUnit(OrderDetailItem orderDetailItem) {
        if (StringUtils.isNotBlank(orderDetailItem.getUnit())) {
            return orderDetailItem.getUnit();
        } else {
            return "";
        }
    }

    @Override
    public void convert(BaseViewHolder helper, ShowInDetailItem item) {
        switch (helper.getItemViewType()) {
            case 1:
                // A missing order leaves the header texts untouched. The state code is shown
                // through its display name in the ORDERSTATE dictionary rather than as the raw
                // code.
                if (item.getOrder() != null) {
                    helper.setText(R.id.list_item_yck_show_indetail_order_main_order_id_textView,
                            item.getOrder().getOrderId())
                            .setText(R.id.list_item_yck_show_indetail_order_main_add_time_textView,
                                    item.getOrder().getAddTime())
                            .setText(R.id.list_item_yck_show_indetail_order_main_state_textView,
                                    DictHelper.getDictName("ORDERSTATE", item.getOrder().getState()));
                }
                break;
            case 2:
                // The detail block is hidden when the item has no line and shown otherwise.
                // Setting it both ways matters because a recycled row may carry the other state.
                if(item.getOrderDetail() == null) {
                    helper.setGone(R.id.list_item_yck_show_indetail_order_detail_show_linearLayout, false);
                } else {
                    helper.setGone(R.id.list_item_yck_show_indetail_order_detail_show_linearLayout, true);
                    // The total is suffixed with " 元", which includes a space, unlike the unit
                    // price. The quantity object is turned to text with toString before its unit
                    // is appended.
                    helper.setText(R.id.list_item_yck_show_indetail_order_detail_detail_name_textView, item.getOrderDetail().getName())
                            .setText(R.id.list_item_yck_show_indetail_order_detail_unit_price_textView, item.getOrderDetail().getUnitPrice() + "元" + priceUnitSuffix(item.getOrderDetail()))
                            .setText(R.id.list_item_yck_show_indetail_order_detail_quantity_textView, item.getOrderDetail().getQuantity().toString() + quantityUnit(item.getOrderDetail()))
                            .setText(R.id.list_item_yck_show_indetail_order_detail_all_price_textView, item.getOrderDetail().getAllPrice() + " 元")
                            .setText(R.id.list_item_yck_show_indetail_order_detail_remark_textView, item.getOrderDetail().getRemark());
                }

                break;
        }
    }
}
