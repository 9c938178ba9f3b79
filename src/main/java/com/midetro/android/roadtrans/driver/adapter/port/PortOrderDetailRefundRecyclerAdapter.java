/*
 * Binds each OrderReturn refund record to one row, showing its amount with a yuan suffix, the
 * reason, the message time and the state exactly as stored.
 */
package com.midetro.android.roadtrans.driver.adapter.port;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import app.model.invoice.OrderReturn;

import java.util.List;

public class PortOrderDetailRefundRecyclerAdapter extends BaseQuickAdapter<OrderReturn, BaseViewHolder> {
    public PortOrderDetailRefundRecyclerAdapter(int layoutResId, @Nullable List<OrderReturn> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, OrderReturn item) {
        // Concatenation turns the amount into text, e.g. 50 becomes "50 元".
        helper.setText(R.id.list_item_port_order_detail_refund_amount_textView, item.getAmount() + " 元");
        helper.setText(R.id.list_item_port_order_detail_refund_reason_textView, item.getReason());
        helper.setText(R.id.list_item_port_order_detail_refund_msgtime_textView, item.getMsgTime());
        helper.setText(R.id.list_item_port_order_detail_refund_state_textView, item.getState());
    }
}
