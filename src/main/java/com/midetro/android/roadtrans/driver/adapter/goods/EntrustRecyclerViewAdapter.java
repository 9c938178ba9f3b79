/*
 * Lists CargoInfo entries from ReceiptCache.getItemList(), which is fetched once in the
 * constructor; each row shows the entrust number and cargo description from list_item_add_entrust.
 * insertEntrust and removeEntrust edit that list object in place and then notify only the changed
 * position, so list and view stay in step; changing the list any other way needs its own
 * notification.
 */
package com.midetro.android.roadtrans.driver.adapter.goods;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.holder.goods.EntrustViewHolder;

import app.popup.ReceiptCache;
import app.cargo.order.CargoInfo;

import java.util.List;

public class EntrustRecyclerViewAdapter extends RecyclerView.Adapter<EntrustViewHolder> {

    private List<CargoInfo> entrustList;

    public EntrustRecyclerViewAdapter() {
        entrustList = ReceiptCache.getItemList();
    }

    public void insertEntrust(int position, CargoInfo cargoInfo) {

        // The inclusive bound lets a position equal to the size append at the end; null items and
        // bad positions are dropped silently.
        if (position >= 0 && position <= entrustList.size() && null != cargoInfo) {
            entrustList.add(position, cargoInfo);
            notifyItemInserted(position);
        }
    }

    @Override
    public int getItemCount() {
        return entrustList.size();
    }

    @Override
    public EntrustViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                                  .inflate(R.layout.list_item_add_entrust, parent, false);
        return new EntrustViewHolder(view);
    }

    public void removeEntrust(int position) {
        // Only indexes of existing rows pass this check, so on an empty list every removal is
        // ignored.
        if (position >= 0 && position < entrustList.size()) {
            entrustList.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public void onBindViewHolder(EntrustViewHolder holder, int position) {
        holder.entrustNumberText.setText(entrustList.get(position).getWtNo());
        holder.remarkText.setText(entrustList.get(position).getCargoDescribe());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
