/*
 * Displays CargoInfo rows without selection or click handling. addEntrusts appends batches,
 * clearEntrusts empties the list, and each row binds its item through data binding on
 * list_item_my_entrust_show.
 */
package com.midetro.android.roadtrans.driver.adapter.goods;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.holder.goods.MyEntrustShowViewHolder;

import app.cargo.order.CargoInfo;

import java.util.ArrayList;
import java.util.List;

public class MyEntrustShowRecyclerAdapter extends RecyclerView.Adapter<MyEntrustShowViewHolder> {


    private List<CargoInfo> entrustList;

    public MyEntrustShowRecyclerAdapter() {
        entrustList = new ArrayList<>();
    }

    public void addEntrusts(List<CargoInfo> addedEntrusts) {
        if (null != addedEntrusts) {
            // The old size becomes the first inserted index: with 2 rows and 3 added, rows 2 to 4
            // are notified. A null batch is ignored.
            int start = entrustList.size();
            entrustList.addAll(addedEntrusts);
            notifyItemRangeInserted(start, addedEntrusts.size());
        }
    }

    @Override
    public int getItemCount() {
        return entrustList.size();
    }

    @Override
    public MyEntrustShowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                                  .inflate(R.layout.list_item_my_entrust_show, parent, false);

        return new MyEntrustShowViewHolder(view);
    }

    public void clearEntrusts() {
        entrustList.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MyEntrustShowViewHolder holder, int position) {
            holder.getBinding().setEntrust(entrustList.get(position));
            // Forces the binding to update the views now, so a recycled row shows its new item at
            // once instead of on a later frame.
            holder.getBinding().executePendingBindings();
    }

}
