package com.midetro.android.roadtrans.driver.adapter.freshwater;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import cargo.model.GbnoListRecord;

import java.util.List;

/**
 * Binds one GbnoListRecord per row. Numbers, parties, trade, pack, operation and plan figures are
 * shown as returned, with no formatting here.
 */
public class HarbourDiversionListAdapter extends BaseQuickAdapter<GbnoListRecord,BaseViewHolder> {
    public HarbourDiversionListAdapter(int layoutResId, @Nullable List<GbnoListRecord> data) {
        super(layoutResId, data);
        super.f(1);
    }

    @Override
    public void convert(BaseViewHolder holder, GbnoListRecord item) {
        holder.a(R.id.CGNO,item.getCgNo());
        holder.a(R.id.TASKNO,item.getTaskNo());
        holder.a(R.id.CLIENT,item.getClient());
        holder.a(R.id.TRADE,item.getTrade());
        holder.a(R.id.GBDISPLAY,item.getGbDisplay());
        holder.a(R.id.PACK,item.getPack());
        holder.a(R.id.OPERATION,item.getOperation());
        holder.a(R.id.PLANAMOUNT,item.getPlanAmount());
        holder.a(R.id.PLANWEIGHT,item.getPlanWeight());
        holder.a(R.id.PLANVOLUME,item.getPlanVolume());
    }
}
