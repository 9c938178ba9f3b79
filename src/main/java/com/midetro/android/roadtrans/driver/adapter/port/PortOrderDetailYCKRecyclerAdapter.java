/*
 * Fills read-only order detail rows through BaseQuickAdapter. convert writes five text views per
 * item: the order state is shown through DictionaryUtil's "ORDERSTATE" label, and
 * getDirectionLabel adds a suffix to the description based on the direction.
 */
package com.midetro.android.roadtrans.driver.adapter.port;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import app.popup.DictionaryUtil;
import app.common.core.driver.main.model.detail.PortOrderDetailItem;

import org.apache.commons.lang3.StringUtils;

/**
 * 作业单明细列表的RecyclerView Adapter
 */
public class PortOrderDetailYCKRecyclerAdapter extends BaseQuickAdapter<PortOrderDetailItem,BaseViewHolder> {
    
    @Override
    public void convert(BaseViewHolder holder, PortOrderDetailItem item) {
        // For example, price 150 shows "150元", and a description with direction "J" gets "-进箱"
        // appended.
        holder.setText(R.id.list_item_port_order_detail_yck_orderid, item.getOrderId())
                .setText(R.id.list_item_port_order_detail_yck_orderstate, DictionaryUtil.getLabel("ORDERSTATE", item.getOrderState()))
                .setText(R.id.list_item_port_order_detail_yck_orderprice, item.getOrderPrice() + "元")
                .setText(R.id.list_item_port_order_detail_yck_orderdesc, item.getDesc() + getDirectionLabel(item.getDirection()))
                .setText(R.id.list_item_port_order_detail_yck_ordertime, item.getOrderTime());
    }

    /**
     * StringUtils.equals handles null, so null or any value other than "J" or "S" returns "" and
     * the description is shown unchanged.
     */
    public String getDirectionLabel(String directionValue) {
        String direction = "";
        if (StringUtils.equals("J", directionValue)) {
            direction = "-进箱";
        } else if (StringUtils.equals("S", directionValue)) {
            direction = "-提箱";
        }
        return direction;
    }

    /**
     * This constructor is protected and passes null as the initial data to the base adapter.
     */
    protected PortOrderDetailYCKRecyclerAdapter() {
        super(null);
    }
}
