/*
 * Binds each OrderDetail as one task card in an order's detail list. The job type and dispatch
 * place are looked up through DictionaryLoader, the count and amount get unit suffixes, and
 * optional rows are shown only when their value is non-empty. Up to two container numbers are
 * tagged with trade and own-container labels and shown in separate rows, and the second row
 * depends on the first. Every optional view is set both ways, shown or hidden, so a recycled
 * holder never keeps an earlier task's rows.
 */
package com.midetro.android.roadtrans.driver.adapter.port;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import app.truck.order.model.OrderDetail;
import app.popup.DictionaryLoader;

import java.util.List;

public class PortOrderDetailTaskRecyclerAdapter extends BaseQuickAdapter<OrderDetail, BaseViewHolder> {

    public PortOrderDetailTaskRecyclerAdapter(int layoutResId, @Nullable List<OrderDetail> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, OrderDetail item) {
        helper.setText(R.id.list_item_port_order_detail_task_zytype_textView,
                DictionaryLoader.findCode("ORDER_TYPE", item.getZyType()));
        helper.setText(R.id.list_item_port_order_detail_task_ctnnum_textView, item.getCtnNum() + "个");
        helper.setText(R.id.list_item_port_order_detail_task_zyplace_textView,
                DictionaryLoader.findCode("base_place", item.getDispatchPlace()));
        // The amount gets a yuan suffix, e.g. "120" becomes "120元".
        helper.setText(R.id.list_item_port_order_detail_task_amount_textView, item.getAmount()+"元");

        if (TextUtils.isEmpty(item.getWtNo())) {
            helper.setGone(R.id.list_item_port_order_detail_task_entrust_no_linearLayout, false);
        } else {
            helper.setText(R.id.list_item_port_order_detail_task_entrust_no_textView, item.getWtNo());
            helper.setGone(R.id.list_item_port_order_detail_task_entrust_no_linearLayout, true);
        }

        String ctnno1 = item.getCtnNo1();
        String ctnno2 = item.getCtnNo2();

        // Tags are appended in a fixed order: trade first (1 outer, 2 domestic, any other code
        // none), then the own-container mark when the owner is "1". Example: "A1" with trade "2"
        // and owner "1" becomes "A1(内贸)(自带箱)". The second number is tagged only when the first is
        // non-empty.
        if (!TextUtils.isEmpty(ctnno1)) {
            if ("1".equals(item.getCtn1Trade())) {
                ctnno1 = ctnno1 + "(外贸)";
            }
            if ("2".equals(item.getCtn1Trade())) {
                ctnno1 = ctnno1 + "(内贸)";
            }
            if ("1".equals(item.getCtn1Owner())) {
                ctnno1 = ctnno1 + "(自带箱)";
            }
            if(!TextUtils.isEmpty(ctnno2)){
                if ("1".equals(item.getCtn2Trade())) {
                    ctnno2 = ctnno2 + "(外贸)";
                }
                if ("2".equals(item.getCtn2Trade())) {
                    ctnno2 = ctnno2 + "(内贸)";
                }
                if ("1".equals(item.getCtn2Owner())) {
                    ctnno2 = ctnno2 + "(自带箱)";
                }
            }
        }

        // The second container row is shown only inside the first-number branch, so a second
        // number without a first is never displayed.
        if (!TextUtils.isEmpty(ctnno1)) {
            helper.setGone(R.id.list_item_port_order_detail_task_ctnno_linearLayout, true);
            helper.setText(R.id.list_item_port_order_detail_task_ctnno1_textView, ctnno1);
            if(!TextUtils.isEmpty(ctnno2)){
                helper.setGone(R.id.list_item_port_order_detail_task_ctnno2_linearLayout, true);
                helper.setText(R.id.list_item_port_order_detail_task_ctnno2_textView, ctnno2);
            }else {
                helper.setGone(R.id.list_item_port_order_detail_task_ctnno2_linearLayout, false);
            }
        } else {
            helper.setGone(R.id.list_item_port_order_detail_task_ctnno_linearLayout, false);
        }

        // Each container type view is shown only when its value is non-empty, independent of
        // whether the matching number is present.
        if (TextUtils.isEmpty(item.getCtn1Type())) {
            helper.setGone(R.id.list_item_port_order_detail_task_ctn1type_textView, false);
        } else {
            helper.setGone(R.id.list_item_port_order_detail_task_ctn1type_textView, true);
            helper.setText(R.id.list_item_port_order_detail_task_ctn1type_textView, item.getCtn1Type());
        }

        if (TextUtils.isEmpty(item.getCtn2Type())) {
            helper.setGone(R.id.list_item_port_order_detail_task_ctn2type_textView, false);
        } else {
            helper.setGone(R.id.list_item_port_order_detail_task_ctn2type_textView, true);
            helper.setText(R.id.list_item_port_order_detail_task_ctn2type_textView, item.getCtn2Type());
        }

        // The receipt is hidden for null or empty values.
        if (TextUtils.isEmpty(item.getReceipt())) {
            helper.setGone(R.id.list_item_port_order_detail_task_receipt_textView, false);
        } else {
            helper.setText(R.id.list_item_port_order_detail_task_receipt_textView, item.getReceipt());
            helper.setGone(R.id.list_item_port_order_detail_task_receipt_textView, true);
        }
    }
}
