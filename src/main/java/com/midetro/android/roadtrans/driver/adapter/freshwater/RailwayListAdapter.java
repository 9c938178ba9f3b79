/*
 * Shows DateSummaryRecord entries as rows, with convert writing four of their fields into the
 * matching text views of each reused row.
 */
package com.midetro.android.roadtrans.driver.adapter.freshwater;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import cargo.model.DateSummaryRecord;

import java.util.List;

public class RailwayListAdapter extends BaseQuickAdapter<DateSummaryRecord,BaseViewHolder> {
    /**
     * Like the other adapters here, hands the layout and list to the base class and turns on load
     * animation type 1.
     */
    public RailwayListAdapter(int layoutResId, @Nullable List<DateSummaryRecord> data) {
        super(layoutResId, data);
        super.openLoadAnimation(1);
    }

    @Override
    public void convert(BaseViewHolder holder, DateSummaryRecord item) {
        holder.setText(R.id.cs,item.getCs());
        holder.setText(R.id.luju_name,item.getLujuName());
        holder.setText(R.id.pmhz,item.getPmhz());
        holder.setText(R.id.ds,item.getDs());
    }
}
