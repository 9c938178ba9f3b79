/*
 * Binds each Order into a list row. convert writes the text fields, then shows or hides the
 * sections for payment, the pay button, ticket handling, the invoice owner and full refund. The
 * choice depends on the order state code and on the type label found through DictionaryLoader.
 * Every visibility is set on each bind, because recycled rows would otherwise keep the previous
 * order's layout. Pay, full refund and detail clicks are registered as child clicks for the owner
 * of the adapter to handle.
 */
package com.midetro.android.roadtrans.driver.adapter.order;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import app.model.invoice.Order;
import app.popup.DictionaryLoader;

import app.toast.StringUtils2;

import java.util.List;

/**
 * 订单列表适配器
 *
 */
public class OrderRecyclerAdapter extends BaseQuickAdapter<Order, BaseViewHolder> {

    public OrderRecyclerAdapter(int layoutResId, @Nullable List<Order> data) {
        super(layoutResId, data);

        // Enables the library's animation for rows as they first appear.
        openLoadAnimation(1);
    }

    @Override
    public void convert(BaseViewHolder helper, Order item) {
        // 订单号
        helper.setText(R.id.list_item_order_orderid, item.getOrderId());

        // 设置 订单所属交易类型
        helper.setText(R.id.list_item_order_ordertype, item.getOrderType());

        // 设置 关联企业名称
        helper.setText(R.id.list_item_order_businessname, item.getBusinessName());

        // 设置订单价格/回执价格
        helper.setText(R.id.list_item_order_orderprice,item.getOrderPrice()+" / "+item.getReturnPrice().toString());

        // 设置 订单状态
        helper.setText(R.id.list_item_order_orderstate,item.getOrderStateName());

        // 设置 录入时间
        helper.setText(R.id.list_item_order_addtime,item.getAddTime());

        // 设置 特殊字段/发票抬头人
        String invoice =item.getInvoiceUserName();
        // A null value, the literal text "null" and an empty string all count as unset and show
        // 未设置.
        if(invoice!=null && !invoice.equals("null") && !invoice.equals("")){
            // 不为空，设置值
            helper.setText(R.id.list_item_order_invoiceusername, invoice);
        }else{
            helper.setText(R.id.list_item_order_invoiceusername, "未设置");
        }

        // 设置付款金额，不为空设置值
        String payprice = item.getPayPrice();
        // The pay price row is shown only when a non-empty price exists.
        if(payprice!=null&&!payprice.isEmpty()){
            // 付款
            helper.setText(R.id.list_item_order_payprice, payprice+"元");
            helper.setGone(R.id.list_item_order_payprice_linearLayout,true);

        }else{
            helper.setGone(R.id.list_item_order_payprice_linearLayout,false);
        }

        //设置付款时间
        String paytime = item.getPayTime();
        // This check runs after the pay price block. If the price is present but the pay time is
        // missing, the price text is replaced by 未支付.
        if(paytime!=null&&!paytime.isEmpty()){
            // 付款时间
            helper.setText(R.id.list_item_order_paytime, item.getPayTime());
            helper.setGone(R.id.list_item_order_paytime_linearLayout,true);
        }else{
            helper.setText(R.id.list_item_order_payprice, "未支付");
            helper.setGone(R.id.list_item_order_paytime_linearLayout,false);
        }

        // 设置售后状态
        helper.setText(R.id.list_item_order_afterstate,item.getAfterStateName());
        // After-sale state is shown for every order.
        helper.setGone(R.id.list_item_order_afterstate_linearLayout,true);

        // 设置 详情 -小按钮 不可见状态
        helper.setGone(R.id.list_item_order_detail,false);

        // 设置 去付款 -大按钮   默认为不可见状态
        helper.setGone(R.id.list_item_order_topay,false);
        // 设置 去付款 按钮状态
        if(item.getOrderState().equals("0")){
            // 为待付款状态，去付款按钮设置为可见
            helper.addOnClickListener(R.id.list_item_order_topay);
           // Only state "0" shows the pay button and registers its click; every other state keeps
           // the hidden setting applied just before.
           helper.setGone(R.id.list_item_order_topay, true);
        }

        // 根据订单类型设置票务处理区域与发票抬头人区域
        String ordertype = DictionaryLoader.findLabel("ORDERTYPE", item.getOrderType());
        // ordertype is the dictionary label for the type code and may be null; contains treats
        // null as no match, so such orders take the else branch.
        if(contains(ordertype,"GTK")|| contains(ordertype,"FZHY")){
            helper.setGone(R.id.order_list_piaowuchuli_linear,false);
            // 购票抬头人
            helper.setGone(R.id.order_list_fapiaotaitouren_linear,true);
            // An empty invoice owner shows 已选择不开发票 instead of a blank.
            helper.setText(R.id.list_item_order_invoiceowner, StringUtils2.isEmpty((CharSequence) item.getInvoiceOwner())?"已选择不开发票": item.getInvoiceOwner());
        }else{
            // 让部分按钮可见
            helper.setGone(R.id.order_list_piaowuchuli_linear,true);
            // 购票抬头人
            helper.setGone(R.id.order_list_fapiaotaitouren_linear,false);
        }


        // 判断是否可完全退款
        if(ordertype!=null) {
            //  状态为 待发货 和 已发货，且为 GTK 类型
            if (  ("1".equals(item.getOrderState())|| "-1".equals(item.getOrderState())) && ordertype.indexOf("GTK") != -1) {

                // Shown only for states "1" or "-1" with a label containing GTK. For example,
                // state "1" with an FZHY label hides the button.
                helper.setGone(R.id.list_item_order_offall, true);
                // 完全退款
                helper.addOnClickListener(R.id.list_item_order_offall);

            } else {

                helper.setGone(R.id.list_item_order_offall, false);
            }


        }else{
            // Without a label, the full refund button stays hidden.
            helper.setGone(R.id.list_item_order_offall, false);
        }


        // 设置【交易对象】
        helper.setText(R.id.list_item_order_otherpartnername, item.getOtherPartnerName()==null?"暂无":item.getOtherPartnerName());

        // 添加 订单-【详情】 点击事件
        helper.addOnClickListener(R.id.list_item_order_detail);

        // 让【详情】按钮显示
        helper.setGone(R.id.list_item_order_detail,true);

    }

    /**
     * Returns true only when type is non-null and contains key, so a null label never throws here.
     */
    public final Boolean contains(String type,String key){
        if(type!=null && type.indexOf(key)!=-1){
            return true;
        }else{
            return false;
        }
    }
}
