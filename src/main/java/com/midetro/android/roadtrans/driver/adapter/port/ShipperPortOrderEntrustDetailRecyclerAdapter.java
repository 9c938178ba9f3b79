/*
 * Binds each CargoItem of an entrust for the shipper side, with the same text fields as the
 * driver's detail list: truck and order numbers, dictionary status, container count and range, and
 * an optional receipt. Action areas are chosen by status: "00" shows the reject/confirm area and
 * "01" shows the cancel area. Both areas are hidden first, so recycled rows do not keep them.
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
public class ShipperPortOrderEntrustDetailRecyclerAdapter extends BaseQuickAdapter<CargoItem, BaseViewHolder> {

    public ShipperPortOrderEntrustDetailRecyclerAdapter(int layoutResId, @Nullable List<CargoItem> data) {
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
                DictionaryLoader.findCode("ORDER_STATUS", item.getStatus()));

        helper.setText(R.id.list_item_port_order_entrust_detail_ctnnum_textView,
                item.getCtnNum() + "个");

        // Only a trailing slash is trimmed: start "C1" with an empty end shows "C1", while two
        // empty parts leave just "/" and blank the view.
        String ctnno = item.getCtnStart() + "/" + item.getCtnEnd();
        if(ctnno.length() > 1) {
            if(ctnno.endsWith("/")) {
                ctnno = ctnno.substring(0, ctnno.length()-1);
            }
            helper.setText(R.id.list_item_port_order_entrust_detail_ctnno_textView, ctnno);
        } else {
            helper.setText(R.id.list_item_port_order_entrust_detail_ctnno_textView, "");
        }

        // The receipt view is set in both branches, so a reused row never shows an earlier item's
        // receipt.
        if (TextUtils.isEmpty(item.getReceiptNo())) {
            helper.setGone(R.id.list_item_port_order_entrust_detail_receipt_textView, false);
        } else {
            helper.setText(R.id.list_item_port_order_entrust_detail_receipt_textView, item.getReceiptNo());
            helper.setGone(R.id.list_item_port_order_entrust_detail_receipt_textView, true);
        }

        //先隐藏确认和撤销按钮区域
        helper.setGone(R.id.list_item_port_order_entrust_detail_no_confirm_linearLayout, false);
        // Any status other than "00" or "01" leaves both areas hidden after this reset.
        helper.setGone(R.id.list_item_port_order_entrust_detail_cancel_linearLayout, false);

        //状态为00时显示拒绝/确认按钮，为01时显示撤销按钮
        if("00".equals(item.getStatus())){
            helper.setGone(R.id.list_item_port_order_entrust_detail_no_confirm_linearLayout, true);
            // Listeners go on the reject and confirm views, not on the area made visible, so taps
            // arrive from those two views.
            helper.addOnClickListener(R.id.list_item_port_order_entrust_detail_reject_linearLayout);
            helper.addOnClickListener(R.id.list_item_port_order_entrust_detail_confirm_linearLayout);

        }else if("01".equals(item.getStatus())){
            helper.setGone(R.id.list_item_port_order_entrust_detail_cancel_linearLayout, true);
            helper.addOnClickListener(R.id.list_item_port_order_entrust_detail_cancel_linearLayout);
        }

    }
}
