/*
 * Lists the user's cargo offers: convert copies nine CargoItem fields into a reused row and maps
 * the status code, "0" through "4", to one of five labels in the bjstate view.
 */
package com.midetro.android.roadtrans.driver.adapter.freshwater;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import cargo.model.CargoItem;

import java.util.List;

public class MyOfferListRecycleViewAdapter extends BaseQuickAdapter<CargoItem,BaseViewHolder> {
    public MyOfferListRecycleViewAdapter(int layoutResId, @Nullable List<CargoItem> data) {
        super(layoutResId, data);
        super.openLoadAnimation(1);
    }

    /**
     * The status string is matched exactly by the switch, so forms like "00" or " 0" match no
     * case; a null status throws NullPointerException.
     */
    @Override
    public void convert(BaseViewHolder holder, CargoItem item) {
        holder.setText(R.id.cargomark,item.getCargoMark());
        holder.setText(R.id.code_start_city,item.getCodeStartCity());
        holder.setText(R.id.code_end_city,item.getCodeEndCity());
        holder.setText(R.id.weight,item.getWeight());
        holder.setText(R.id.cargo_unit,item.getCargoUnit());
        holder.setText(R.id.code_publisher,item.getCodePublisher());
        holder.setText(R.id.cargolinkno,item.getCargoLinkNo());
        holder.setText(R.id.bj,item.getBj());
        holder.setText(R.id.applytime,item.getApplyTime());
        // Unknown codes set no bjstate text, unlike the other views, which are written on every
        // bind.
        switch (item.getStatus()){
            case "0":
                holder.setText(R.id.bjstate,"进行中");
                break;
            case "1":
                holder.setText(R.id.bjstate,"作废（删除）");
                break;
            case "2":
                holder.setText(R.id.bjstate,"被拒绝");
                break;
            case "3":
                holder.setText(R.id.bjstate,"成交");
                break;
            case "4":
                holder.setText(R.id.bjstate,"交易结束");
                break;
            default:break;
        }
    }
}
