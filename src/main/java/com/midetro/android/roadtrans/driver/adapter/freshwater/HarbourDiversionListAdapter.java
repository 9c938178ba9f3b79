/*
 * Fills list rows from GbnoListRecord entries: the base quick adapter keeps the list and, for each
 * visible row, calls convert to copy ten record fields into the row's text views.
 */
package com.midetro.android.roadtrans.driver.adapter.freshwater;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import cargo.model.GbnoListRecord;

import java.util.List;

public class HarbourDiversionListAdapter extends BaseQuickAdapter<GbnoListRecord,BaseViewHolder> {
    public HarbourDiversionListAdapter(int layoutResId, @Nullable List<GbnoListRecord> data) {
        super(layoutResId, data);
        super.openLoadAnimation(1);
    }

    /**
     * Views are looked up by id in the layout passed to the constructor, so that layout must
     * contain all ten ids used here; the layout id and list are handed straight to the base class.
     */
    @Override
    public void convert(BaseViewHolder holder, GbnoListRecord item) {
        holder.setText(R.id.CGNO,item.getCgNo());
        holder.setText(R.id.TASKNO,item.getTaskNo());
        holder.setText(R.id.CLIENT,item.getClient());
        holder.setText(R.id.TRADE,item.getTrade());
        holder.setText(R.id.GBDISPLAY,item.getGbDisplay());
        holder.setText(R.id.PACK,item.getPack());
        holder.setText(R.id.OPERATION,item.getOperation());
        holder.setText(R.id.PLANAMOUNT,item.getPlanAmount());
        holder.setText(R.id.PLANWEIGHT,item.getPlanWeight());
        holder.setText(R.id.PLANVOLUME,item.getPlanVolume());
    }
}
