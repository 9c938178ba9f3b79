/*
 * Lists boats for sale, filling eight text views of each reused row from a BoatInfo.
 */
package com.midetro.android.roadtrans.driver.adapter.freshwater;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import cargo.model.BoatInfo;

import java.util.List;

public class ShipSellRecycleViewAdapter extends BaseQuickAdapter<BoatInfo,BaseViewHolder> {
    public ShipSellRecycleViewAdapter(int layoutResId, @Nullable List<BoatInfo> data) {
        super(layoutResId, data);
        super.openLoadAnimation(1);
    }

    @Override
    public void convert(BaseViewHolder holder, BoatInfo item) {
        holder.setText(R.id.ship_kind, item.getBoatType());
        // Weight is appended to an empty string to turn it into text for setText; a null reference
        // would show as "null".
        holder.setText(R.id.load, item.getWeight()+"") ;
        holder.setText(R.id.build_place, item.getBuildPlace());
        holder.setText(R.id.build_year, item.getBuildTime());
        // Price is converted to text the same way before display.
        holder.setText(R.id.price, item.getPrice()+"");
        holder.setText(R.id.linkman, item.getLinker());
        holder.setText(R.id.contact_number, item.getLinkNo());
        // The message time is shown in the date view exactly as returned.
        holder.setText(R.id.date, item.getMsgTime());
    }
}
