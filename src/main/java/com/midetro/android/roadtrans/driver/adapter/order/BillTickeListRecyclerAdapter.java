/*
 * Fills each bill row of a BaseQuickAdapter list. convert maps a Bill's id, type code, invoicing
 * status code, amount, message time, audit flag and remarks to text views. It also registers the
 * detail button, so taps reach the adapter's item-child click listener.
 */
package com.midetro.android.roadtrans.driver.adapter.order;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import app.model.invoice.Bill;

import java.util.List;

public class BillTickeListRecyclerAdapter  extends BaseQuickAdapter<Bill, BaseViewHolder> {
    public BillTickeListRecyclerAdapter(int layoutResId, @Nullable List<Bill> data) {
        super(layoutResId, data);
        // Turns on the library's load animation for rows as they first appear.
        openLoadAnimation(1);
    }

    @Override
    public void convert(BaseViewHolder helper, Bill item) {
        // 设置【发票id】
        helper.setText(R.id.list_item_jcyy_bill_info_id, item.getBillId().toString());
        item.getBillInfo();

        // 设置【发票类型】
        String billtype=item.getBillType()==null
                ?"空值"
                : "4".equals(item.getBillType())
                ?"国税专票"
                : "3".equals(item.getBillType())
                ?"国税普票"
                :null;
        // A null type shows 空值, while codes "4" and "3" get their tax invoice labels.
        helper.setText(R.id.list_item_jcyy_bill_info_invoicetype, billtype);

        // 设置【开票状态】
        String invoicestatus="0".equals(item.getInvoiceStatus())
                ?"未开票"
                :"1".equals(item.getInvoiceStatus())
                ?"部分开票"
                :"2".equals(item.getInvoiceStatus())
                ?"全部开票"
                :"未知";
        // Codes "0", "1" and "2" map to three labels; any other value, null included, shows 未知,
        // because "0".equals(null) is false.
        helper.setText(R.id.list_item_jcyy_bill_info_invoicestatus, invoicestatus);

        // 设置【发票金额】
        helper.setText(R.id.list_item_jcyy_bill_info_amount, item.getAmount()+"元");

        // 设置【消息时间】
        helper.setText(R.id.list_item_jcyy_bill_info_msgtime, item.getMsgTime());

        // 判断是否审核
        if (item.getIsAudit().equals("0")){
            // 设置 是否审核
            helper.setText(R.id.list_item_jcyy_bill_info_isaudit,"未审核");
        } else {
            // Any audit value other than "0" counts as audited.
            helper.setText(R.id.list_item_jcyy_bill_info_isaudit,"已审核");
        }


        // 备注
        String remarks = item.getRemarks()==null?"无备注":item.getRemarks();
        // Only a null remark is replaced; an empty string is shown as it is.
        helper.setText(R.id.list_item_jcyy_bill_info_remarks, remarks);

        // 让详情的按钮可见
        helper.setGone(R.id.list_item_jcyy_bill_info_detail,true);

        // 为详情按钮添加事件监听
        helper.addOnClickListener(R.id.list_item_jcyy_bill_info_detail);
    }

}
