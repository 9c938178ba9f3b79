/*
 * Binds each ApplyItem of the transfer history to a row. Container and entrust numbers, order
 * state, applying client, canceller, cancel time and reason are copied as text, while the target
 * and actual directions pass through toDirectionText.
 */
package com.midetro.android.roadtrans.driver.adapter.port;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import app.truck.order.model.ApplyItem;
import app.toast.StringUtils2;

import java.util.List;

/*
 * Description：  码头预约之转单历史列表适配器
 */
public class PortOrderUnitturingRecyclerAdapter extends BaseQuickAdapter<ApplyItem, BaseViewHolder> {

    public PortOrderUnitturingRecyclerAdapter(int layoutResId, @Nullable List<ApplyItem> data) {
        super(layoutResId, data);
    }


    /**
     *   数据到View的绑定
     */
    @Override
    public void convert(BaseViewHolder helper, ApplyItem item) {

        // Every field is overwritten on each bind, so recycled rows need no reset.
        helper.setText(R.id.list_item_port_order_unitturningquery_ctnno_textView, item.getCtnNo());
        helper.setText(R.id.list_item_port_order_unitturningquery_wtno_textView, item.getEntrustNo());
        helper.setText(R.id.list_item_port_order_unitturningquery_orderstate_textView, item.getOrderState());
        helper.setText(R.id.list_item_port_order_unitturningquery_appclient_textView, item.getAppClient());
        // Both direction columns use the same mapping, so a change to toDirectionText alters both.
        helper.setText(R.id.list_item_port_order_unitturningquery_targetdirection_textView, toDirectionText(item.getTargetDirection()));
        helper.setText(R.id.list_item_port_order_unitturningquery_actualturndirection_textView, toDirectionText(item.getActualTurnDirection()));
        helper.setText(R.id.list_item_port_order_unitturningquery_canceller_textView, item.getCanceller());
        helper.setText(R.id.list_item_port_order_unitturningquery_canceltime_textView, item.getCancelTime());
        helper.setText(R.id.list_item_port_order_unitturningquery_cancelreason_textView, item.getCancelReason());


    }


    //转单方向的显示文字：对空串返回空串，F返回“前”，其它返回"后"
    public String toDirectionText(String direction) {
        String text = "";
        if(!StringUtils2.isEmpty(direction)) {
            // The match is case-sensitive: "F" gives 前, but "f" or "B" give 后. Only an empty value
            // keeps the blank text.
            if("F".equals(direction)) {
                text = "前";
            } else {
                text = "后";
            }
        }
        return text;
    }
}
