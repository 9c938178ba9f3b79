/*
 * Binds TaskListRecord entries into list rows, copying fourteen values, including code, ticket,
 * truck, the paired weights, net weight, amount, paired records, operators and balances, plus the
 * remark, each into the text view with the matching id.
 */
package com.midetro.android.roadtrans.driver.adapter.freshwater;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import cargo.model.TaskListRecord;

import java.util.List;

public class XinYunTaiListAdapter extends BaseQuickAdapter<TaskListRecord, BaseViewHolder> {

    public XinYunTaiListAdapter(int layoutResId, @Nullable List<TaskListRecord> data) {
        super(layoutResId, data);
        // Starts the library's item load animation using numeric type 1.
        this.openLoadAnimation(1);

    }

    @Override
    public void convert(BaseViewHolder helper, final TaskListRecord taskListrecord) {
        // Every view in the row is written on each bind, so recycled rows need no reset step; the
        // view ids must exist in the layout passed to the constructor.
        helper.setText(R.id.Code, taskListrecord.getCode());
        helper.setText(R.id.Ticket, taskListrecord.getTicket());
        helper.setText(R.id.Truck, taskListrecord.getTruck());
        helper.setText(R.id.Weight1, taskListrecord.getWeight1());
        helper.setText(R.id.Weight2, taskListrecord.getWeight2());
        helper.setText(R.id.NetWeight, taskListrecord.getNetWeight());
        helper.setText(R.id.Amount, taskListrecord.getAmount());
        helper.setText(R.id.Record1, taskListrecord.getRecord1());
        helper.setText(R.id.Record2, taskListrecord.getRecord2());
        helper.setText(R.id.Operator1, taskListrecord.getOperator1());
        helper.setText(R.id.Operator2, taskListrecord.getOperator2());
        helper.setText(R.id.Remark, taskListrecord.getRemark());
        helper.setText(R.id.Balance1, taskListrecord.getBalance1());
        helper.setText(R.id.Balance2, taskListrecord.getBalance2());


    }

}
