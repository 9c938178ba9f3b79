/*
 * Binds each CargoItem awaiting confirmation to a row. The row shows entrust and truck numbers,
 * the work type translated through the ZY_TYPE dictionary, container count and range, and an
 * optional receipt number. It also wires the reject and confirm buttons, whose taps are handled by
 * whoever sets the adapter's item child click listener.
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
 * Description：  码头预约之未确认委托单列表适配器
 */
public class PortOrderNoConfirmRecyclerAdapter extends BaseQuickAdapter<CargoItem, BaseViewHolder> {

    public PortOrderNoConfirmRecyclerAdapter(int layoutResId, @Nullable List<CargoItem> data) {
        super(layoutResId, data);
        openLoadAnimation(1);
    }


    /**
     *   数据到View的绑定
     */
    @Override
    public void convert(BaseViewHolder helper, CargoItem item) {

        helper.setText(R.id.list_item_port_order_no_confirm_wtno_textView, item.getEntrustNo());

        helper.setText(R.id.list_item_port_order_no_confirm_truck_no_textView, item.getTruckNo());


        helper.setText(R.id.list_item_port_order_no_confirm_type_textView,
                DictionaryLoader.findCode("ZY_TYPE", item.getZyType()));


        helper.setText(R.id.list_item_port_order_no_confirm_ctnnum_textView,
                item.getCtnNum() + "个");

        // Same joining rule as the detail lists: "C1" with an empty end shows "C1", and only two
        // empty parts yield blank text.
        String ctnno = item.getCtnStart() + "/" + item.getCtnEnd();
        if(ctnno.length() > 1) {
            if(ctnno.endsWith("/")) {
                ctnno = ctnno.substring(0, ctnno.length()-1);
            }
            helper.setText(R.id.list_item_port_order_no_confirm_ctnno_textView, ctnno);
        } else {
            helper.setText(R.id.list_item_port_order_no_confirm_ctnno_textView, "");
        }

        // The receipt view is hidden or shown in both branches, so a recycled row does not keep an
        // earlier item's receipt.
        if (TextUtils.isEmpty(item.getReceiptNo())) {
            helper.setGone(R.id.list_item_port_order_no_confirm_receipt_textView, false);
        } else {
            helper.setText(R.id.list_item_port_order_no_confirm_receipt_textView, item.getReceiptNo());
            helper.setGone(R.id.list_item_port_order_no_confirm_receipt_textView, true);
        }



        // Both buttons get listeners on every row. Their visibility is never changed here, so it
        // comes from the layout.
        helper.addOnClickListener(R.id.list_item_port_order_no_confirm_reject_linearLayout);
        helper.addOnClickListener(R.id.list_item_port_order_no_confirm_confirm_linearLayout);



    }
}
