/*
 * Binds freight orders to list rows in a BaseQuickAdapter-backed RecyclerView, with one text view
 * per order field. Three formatters turn the order's deal, plan and completion flags into
 * "0"-versus-other labels, and convert joins those labels into a single status line.
 */
package com.midetro.android.roadtrans.driver.adapter.drayage;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import app.freight.order.FreightOrder;

import java.util.List;

public class BulkTransportTaskRecyclerAdapter extends BaseQuickAdapter<FreightOrder, BaseViewHolder> {

    public BulkTransportTaskRecyclerAdapter(int layoutResId, @Nullable List<FreightOrder> data) {
        super(layoutResId, data);
        openLoadAnimation(1);
    }

    /**
     * Only the exact string "0" gives the not-yet label, and any other value, null included, gives
     * the done label. The two formatters below follow the same rule.
     */
    public String formatTradeState(String tradeState) {
        if("0".equals(tradeState)) return "未交易";
        return "已交易";
    }
    public String formatDispatchState(String tradeState) {
        if("0".equals(tradeState)) return "未派车";
        return "已派车";
    }
    public String formatFinishState(String tradeState) {
        if("0".equals(tradeState)) return "未完工";
        return "已完工";
    }

    @Override
    public void convert(BaseViewHolder viewHolder, FreightOrder item) {
        // The labels are joined with commas in deal, plan, completion order. For example, flags
        // "0", "1", "0" give "未交易,已派车,未完工".
        viewHolder.setText(R.id.bulktransport_task_statename,
                formatTradeState(item.getDealType())+","+
                formatDispatchState(item.getMarkPlan())+","+
                formatFinishState(item.getMarkComplete()));
        viewHolder.setText(R.id.bulktransport_task_checkcode, item.getPallentChkCode() );
        // String concatenation turns a null consign value into the text "null" on its side of the
        // slash.
        viewHolder.setText(R.id.bulktransport_task_wtno, item.getStartConsign() +"/" + item.getEndConsign() );
        viewHolder.setText(R.id.bulktransport_task_cargo, item.getCargo());
        viewHolder.setText(R.id.bulktransport_task_company, item.getCompany());
        viewHolder.setText(R.id.bulktransport_task_vessel, item.getVessel());
        viewHolder.setText(R.id.bulktransport_task_blno, item.getBlno());
        viewHolder.setText(R.id.bulktransport_task_client, item.getClient() );
        viewHolder.setText(R.id.bulktransport_task_startplace, item.getStartPlace());
        viewHolder.setText(R.id.bulktransport_task_endplace, item.getEndPlace());
    }
}
