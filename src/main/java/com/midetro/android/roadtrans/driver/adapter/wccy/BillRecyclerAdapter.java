/*
 * Renders waybill records in a BaseQuickAdapter list, whose convert fills one row's text fields
 * from one item.
 */
package com.midetro.android.roadtrans.driver.adapter.wccy;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import app.transport.joborder.WaybillInfo;

import java.util.List;

public class BillRecyclerAdapter extends BaseQuickAdapter<WaybillInfo, BaseViewHolder> {

    /**
     * @param layoutResId The layout resource id of each item.
     * @param data initial data
     */
    public BillRecyclerAdapter(int layoutResId, @Nullable List<WaybillInfo> data) {
        super(layoutResId, data);
        this.openLoadAnimation(1);
    }

    @Override
    public void convert(BaseViewHolder helper, WaybillInfo item) {
        // An item that is not audited shows 未审核. An audited item whose submit flag is not 1 shows
        // 未提交支付申请. Only an item that is both audited and submitted shows its status name.
        helper.setText(R.id.list_item_wccy_bill_info_state_textView, "1".equals(item.getIsAudit())
                ? "1".equals(item.getSubmitFlag()) ? item.getStatusName() : "未提交支付申请"
                : "未审核");

        helper.setText(R.id.list_item_wccy_bill_info_time_textView, item.getMsgTime());
        helper.setText(R.id.list_item_wccy_bill_info_amount_textView, item.getAmount() + "元");
        helper.setText(R.id.list_item_wccy_bill_info_account_period_textView, item.getAccountPeriod() + "天");
        // The comma-separated numbers are split onto separate lines; e.g. A1,B2 shows as two
        // lines.
        helper.setText(R.id.list_item_wccy_bill_info_blno_textView, item.getBlNo().replace(",", "\n"));
        helper.setText(R.id.list_item_wccy_bill_info_remarks_textView, item.getRemarks());
    }
}
