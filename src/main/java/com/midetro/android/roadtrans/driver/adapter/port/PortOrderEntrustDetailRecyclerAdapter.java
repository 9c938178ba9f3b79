/*
 * Binds each CargoItem of an entrust to one list row, showing truck and order numbers, a status
 * label from the ORDER_STATUS dictionary, container count, container range and an optional receipt
 * number. The base adapter calls convert for each row it binds. Every conditional view is set both
 * ways there, so a reused row never keeps an earlier item's visibility. Taps on the shown buttons
 * go to the adapter's item child click listener.
 */
package com.midetro.android.roadtrans.driver.adapter.port;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import app.popup.DictionaryLoader;
import app.truck.order.model.CargoItem;

import java.util.List;

/*
 * Description：  码头预约之委托单明细列表适配器
 */
public class PortOrderEntrustDetailRecyclerAdapter extends BaseQuickAdapter<CargoItem, BaseViewHolder> {

    public PortOrderEntrustDetailRecyclerAdapter(int layoutResId, @Nullable List<CargoItem> data) {
        super(layoutResId, data);
        openLoadAnimation(1);
    }


    /**
     *   数据到View的绑定
     */
    @Override
    public void convert(BaseViewHolder helper, CargoItem item) {


        helper.setText(R.id.list_item_port_order_entrust_detail_truck_no_textView, item.getTruckNo());

        helper.setText(R.id.list_item_port_order_entrust_detail_order_no_textView, item.getOrderNo());

        helper.setText(R.id.list_item_port_order_entrust_detail_state_textView,
                DictionaryLoader.findCode("ORDER_STATUS",item.getStatus()));

        helper.setText(R.id.list_item_port_order_entrust_detail_ctnnum_textView,
                item.getCtnNum() + "个");

        // The range joins start and end with a slash, and only a trailing slash is dropped: start
        // "C1" with an empty end shows "C1", while an empty start with end "C9" shows "/C9".
        String ctnno = item.getCtnStart() + "/" + item.getCtnEnd();
        if(ctnno.length() > 1) {
            if(ctnno.endsWith("/")) {
                ctnno = ctnno.substring(0, ctnno.length()-1);
            }
            helper.setText(R.id.list_item_port_order_entrust_detail_ctnno_textView, ctnno);
        } else {
            // Reached only when both parts are empty strings, since the joined text is then just
            // "/".
            helper.setText(R.id.list_item_port_order_entrust_detail_ctnno_textView, "");
        }


        if (TextUtils.isEmpty(item.getReceiptNo())) {
            helper.setGone(R.id.list_item_port_order_entrust_detail_receipt_textView, false);
        } else {
            helper.setText(R.id.list_item_port_order_entrust_detail_receipt_textView, item.getReceiptNo());
            helper.setGone(R.id.list_item_port_order_entrust_detail_receipt_textView, true);
        }

        //先显示按钮区域，隐藏其中的撤销和write按钮
        helper.setGone(R.id.list_item_port_order_entrust_detail_show_linearLayout, true);
        // Both buttons are hidden before the status checks because rows are recycled, and a button
        // shown for an earlier item would otherwise stay visible.
        helper.setGone(R.id.list_item_port_order_entrust_detail_cancel_linearLayout, false);
        helper.setGone(R.id.list_item_port_order_entrust_detail_write_linearLayout, false);
        //仅当预约单状态为01或02时，才显示按钮区域
        if("01".equals(item.getStatus()) || "02".equals(item.getStatus())){
            // Status "01" shows the cancel button. With status "02" and a work type other than
            // "01", the area stays visible but holds no button.
            if("01".equals(item.getStatus())){
                helper.setGone(R.id.list_item_port_order_entrust_detail_cancel_linearLayout, true);
                helper.addOnClickListener(R.id.list_item_port_order_entrust_detail_cancel_linearLayout);
            }
            //仅当作业方式为01时，才启用write按钮
            if("01".equals(item.getZyType())){
                helper.setGone(R.id.list_item_port_order_entrust_detail_write_linearLayout, true);
                helper.addOnClickListener(R.id.list_item_port_order_entrust_detail_write_linearLayout);
            }
        }else{

            helper.setGone(R.id.list_item_port_order_entrust_detail_show_linearLayout, false);
        }


    }
}
