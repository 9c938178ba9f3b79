/*
 * Binds each ContainerItem of an order's gate in/out history to one row. The row shows the gate
 * direction, message time, entrust number, empty/full state, container number and a size-plus-type
 * string. The direction and empty/full codes are mapped to fixed Chinese labels by the helper
 * methods, and each helper returns "" for an unknown code.
 */
package com.midetro.android.roadtrans.driver.adapter.port;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import app.truck.order.model.ContainerItem;
import app.toast.StringUtils2;

import java.util.List;

public class PortOrderDetailInoutRecyclerAdapter extends BaseQuickAdapter<ContainerItem, BaseViewHolder> {
    public PortOrderDetailInoutRecyclerAdapter(int layoutResId, @Nullable List<ContainerItem> data) {
        super(layoutResId, data);
    }

    /**
     * 获取空重箱标识
     */
    public String getWeightFlag(ContainerItem containerItem){
        // "E" maps to 空箱 and "F" to 重箱; any other value, including null, gives "", so the view
        // shows blank.
        if("E".equals(containerItem.getEmptyFullFlag())){
            return "空箱";
        }else if("F".equals(containerItem.getEmptyFullFlag())){
            return "重箱";
        }else {
            return "";
        }
    }

    /**
     * 获取进出门标识
     */
    public String getInOutFlag(ContainerItem containerItem){
        // "I" maps to 进门 and "O" to 出门. The code is compared with equals on the constant, so a
        // null type gives "" and does not throw.
        if("I".equals(containerItem.getInOutType())){
            return "进门";
        }else if("O".equals(containerItem.getInOutType())){
            return "出门";
        }else {
            return "";
        }
    }

    @Override
    public void convert(BaseViewHolder helper, ContainerItem item) {
        // The message time, entrust number and container number are passed through unchanged; only
        // the three derived labels go through the helpers.
        helper.setText(R.id.list_item_port_order_detail_inout_flag_textView, getInOutFlag(item));
        helper.setText(R.id.list_item_port_order_detail_inout_msgtime_textView, item.getMsgTime());
        helper.setText(R.id.list_item_port_order_detail_inout_entrust_no_textView, item.getWtNo());
        helper.setText(R.id.list_item_port_order_detail_inout_weight_flag_textView, getWeightFlag(item));
        helper.setText(R.id.list_item_port_order_detail_inout_ctn_no_textView, item.getCtnNo());
        helper.setText(R.id.list_item_port_order_detail_inout_ctn_type_textView, getCtnType(item));
    }

    /**
     * 拼接箱型显示字符串
     */
    public String getCtnType(ContainerItem item){
        // Joins size and type with no separator, treating an empty part as "". Example: size "20"
        // and type "GP" give "20GP", and size "40" with no type gives "40".
        return ((StringUtils2.isEmpty(item.getCtnSize()) ? "" : item.getCtnSize()) + (StringUtils2.isEmpty(item.getCtnType()) ? "" : item.getCtnType()));
    }
}
