/*
 * Shows each entrust-order item as one row of a BaseQuickAdapter list. The constructor hands the
 * layout and data to the base adapter and turns on its load animation, and convert fills the row's
 * text views from the item.
 */
package com.midetro.android.roadtrans.driver.adapter.port;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import app.popup.DictionaryLoader;
import app.truck.order.model.PortOrderEntrustItem;

import java.util.List;

/**
 * 委托单信息列表的Adapter
 */
public class ShipperPortOrderEntrustRecyclerAdapter extends BaseQuickAdapter<PortOrderEntrustItem, BaseViewHolder> {

    public ShipperPortOrderEntrustRecyclerAdapter(int layoutResId, @Nullable List<PortOrderEntrustItem> data) {
        super(layoutResId, data);
        this.openLoadAnimation(1);
    }

    @Override
    public void convert(BaseViewHolder helper, PortOrderEntrustItem item) {
        helper.setText(R.id.list_item_port_order_entrust_wtno_textView, item.getWtNo());
        // The state is looked up in the "ENTRUST_STATE" dictionary through
        // DictionaryLoader.findCode, and the result is shown in place of the raw state value.
        helper.setText(R.id.list_item_port_order_entrust_state_textView, DictionaryLoader.findCode("ENTRUST_STATE", item.getState()));
        helper.setText(R.id.list_item_port_order_entrust_type_textView, item.getType());
        helper.setText(R.id.list_item_port_order_entrust_zyplace_textView, item.getZyPlace());
        helper.setText(R.id.list_item_port_order_entrust_ordered_textView, item.getOrdered());
        // Progress is shown as completed over total, so 3 completed of 5 shows "3/5".
        helper.setText(R.id.list_item_port_order_entrust_progress_textView, item.getCompleted() + "/" + item.getTotal());
        helper.setText(R.id.list_item_port_order_entrust_partners_textView, item.getPartners());
        helper.setText(R.id.list_item_port_order_entrust_cargo_describe_textView, item.getCargoDescribe());
    }
}
