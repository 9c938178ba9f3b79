/*
 * Shows container type and count rows for the PalletInfo list that ShipmentCache.getItemList()
 * returns when the adapter is built. insertCtnInfo and removeCtnInfo change that list object in
 * place and then notify only the affected position, so RecyclerView animates just that row.
 * refresh redraws every row from the list's current contents. Each row inflates
 * list_item_add_ctn_info and is filled in onBindViewHolder.
 */
package com.midetro.android.roadtrans.driver.adapter.goods;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.holder.goods.CtnInfoViewHolder;

import app.popup.ShipmentCache;
import app.cargo.order.PalletInfo;

import java.util.List;

public class CtnInfoRecyclerViewAdapter extends RecyclerView.Adapter<CtnInfoViewHolder> {

    private List<PalletInfo> ctnInfoList;

    public CtnInfoRecyclerViewAdapter() {
        ctnInfoList = ShipmentCache.getItemList();
    }

    public void insertCtnInfo(int position, PalletInfo palletInfo) {

        // The upper bound is inclusive, so a position equal to the size appends: with 3 items,
        // position 3 adds a fourth row. Null items and out-of-range positions are ignored without
        // error.
        if (position >= 0 && position <= ctnInfoList.size() && null != palletInfo) {
            ctnInfoList.add(position, palletInfo);
            notifyItemInserted(position);
        }

    }

    @Override
    public int getItemCount() {
        return ctnInfoList.size();
    }

    @Override
    public CtnInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                                  .inflate(R.layout.list_item_add_ctn_info, parent, false);
        return new CtnInfoViewHolder(view);
    }

    public void removeCtnInfo(int position) {
        // Here the bound is exclusive, since only existing rows 0 to size minus 1 can be removed;
        // an empty list ignores every call.
        if (position >= 0 && position < ctnInfoList.size()) {
            ctnInfoList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void refresh() {
        // Needed whenever the list changes without going through insertCtnInfo or removeCtnInfo,
        // because only those two send per-item notifications.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(CtnInfoViewHolder holder, int position) {
        holder.typeText.setText(ctnInfoList.get(position).getCtnType());
        // String.valueOf produces text; if the count is an int, passing it straight to setText
        // would be read as a string resource id.
        holder.numText.setText(String.valueOf(ctnInfoList.get(position).getCtnNum()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
