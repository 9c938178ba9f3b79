/*
 * Binds each PortOrderEntrustItem to a list row by copying its fields into text views, with the
 * status translated through the ENTRUST_STATE dictionary. It has no buttons, click listeners or
 * visibility changes.
 */
package com.midetro.android.roadtrans.driver.adapter.port;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import app.popup.DictionaryLoader;
import app.truck.order.model.PortOrderEntrustItem;

import java.util.List;

/*
 * Description：  码头预约之委托单列表适配器
 */
public class PortOrderEntrustRecyclerAdapter extends BaseQuickAdapter<PortOrderEntrustItem, BaseViewHolder> {

    public PortOrderEntrustRecyclerAdapter(int layoutResId, @Nullable List<PortOrderEntrustItem> data) {
        super(layoutResId, data);
        // openLoadAnimation with 1 selects one of the base library's built-in entry animations,
        // played as rows first appear.
        openLoadAnimation(1);
    }


    /**
     *   数据到View的绑定
     */
    @Override
    public void convert(BaseViewHolder helper, PortOrderEntrustItem item) {

        // Only text is set, and every field is overwritten on each bind, so recycled rows need no
        // reset.
        helper.setText(R.id.list_item_port_order_entrust_wtno_textView,
                item.getEntrustNo());

        helper.setText(R.id.list_item_port_order_entrust_state_textView,
                DictionaryLoader.findCode("ENTRUST_STATE", item.getStatus()));

        // Unlike the status, the type is shown as received, with no dictionary lookup.
        helper.setText(R.id.list_item_port_order_entrust_type_textView,
                item.getType());

        helper.setText(R.id.list_item_port_order_entrust_zyplace_textView,
                item.getZyPlace());


        helper.setText(R.id.list_item_port_order_entrust_ordered_textView,
                item.getOrderedNum());

        helper.setText(R.id.list_item_port_order_entrust_worked_textView,
                item.getWorkedNum());

        helper.setText(R.id.list_item_port_order_entrust_partners_textView,
                item.getPartners());


        helper.setText(R.id.list_item_port_order_entrust_cargo_describe_textView,
                item.getCargoDescribe());



    }
}
