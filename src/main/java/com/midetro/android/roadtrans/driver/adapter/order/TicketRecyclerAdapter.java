/*
 * Fills each row of a ticket list from one OrderDetail using BaseQuickAdapter, which calls convert
 * for every bound row. Most fields are copied into text views as they are. The invoice state code
 * is turned into a display label and decides whether the change-owner control is gone. Two child
 * views are registered for the adapter's child-click callbacks.
 */
package com.midetro.android.roadtrans.driver.adapter.order;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import app.model.ticket.OrderDetail;

import java.util.List;

public class TicketRecyclerAdapter
        extends BaseQuickAdapter<OrderDetail, BaseViewHolder> {

    public TicketRecyclerAdapter(int layoutResId, @Nullable List<OrderDetail> data) {
        super(layoutResId, data);
        openLoadAnimation(1);
    }

    @Override
    public void convert(BaseViewHolder helper, OrderDetail item) {
        helper.setText(R.id.list_item_ticket_orderid, item.getOrderId());
        helper.setText(R.id.list_item_ticket_ordertype, item.getOrderType());
        helper.setText(R.id.order_detail_list_detailname, item.getDetailName());
        helper.setText(R.id.order_detail_list_quantity, item.getQuantity());
        // The total price is shown with a currency suffix appended to its value.
        helper.setText(R.id.order_detail_list_allprice, item.getAllPrice()+"元");
        helper.setText(R.id.order_detail_list_invoiceusername, item.getInvoiceOwner());
        // The code must be non-null, because switching on a null String throws
        // NullPointerException; the switch then replaces it with the label that is shown.
        String invoiceState = item.getInvoiceState();
        switch (invoiceState){
            case "0":
                // state "0" is shown as is
                helper.setGone(R.id.list_item_order_change_invoiceowner, false);
                break;
            // Only code "1" passes true for the change-owner view; every other code passes
            // false.
            case "1":
                helper.setGone(R.id.list_item_order_change_invoiceowner, true);
                invoiceState = "未确认";
                break;
            case "2":
                helper.setGone(R.id.list_item_order_change_invoiceowner, false);
                invoiceState = "已确认";
                break;
            // Any unrecognised code gets a fallback label and the same visibility flag as code 2.
            default:
                helper.setGone(R.id.list_item_order_change_invoiceowner, false);
                invoiceState = "无状态码";
                break;
        }
        helper.setText(R.id.order_detail_list_invoicestate, invoiceState);
        helper.setText(R.id.order_detail_list_sinvoiceownertime, item.getInvoiceOwnerTime());
        helper.setText(R.id.list_item_ticket_orderdeatilstate, item.getDetailState());
        helper.setText(R.id.list_item_ticket_paytime, item.getPayTime());
        // Registers the detail and change-owner views as child-click targets, so taps on them
        // reach the adapter's child-click listener rather than the row click.
        helper.addOnClickListener(R.id.list_item_ticket_detail);
        helper.addOnClickListener(R.id.list_item_order_change_invoiceowner);
        // A missing partner name shows a placeholder instead of empty text.
        helper.setText(R.id.list_item_ticket_otherpartnername, item.getOtherPartnerName()==null?"暂无":item.getOtherPartnerName());
        // Pay and return prices share one view, joined with a slash; for example, 30 and 5 show as
        // 30/5.
        helper.setText(R.id.list_item_ticket_payprice_returnpricae, item.getPayPrice()+"/"+item.getReturnPrice());
        helper.setText(R.id.list_item_ticket_endtime, item.getEndTime());
        helper.setText(R.id.order_detail_list_detailid, item.getDetailId());
    }
}
