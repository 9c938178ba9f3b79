/*
 * Base RecyclerView adapter that holds a mutable list of BuyMonthCardItem. Its insert and remove
 * are bounds-checked and each notifies RecyclerView of the single affected position, while row
 * creation and binding are left to subclasses.
 */
package com.midetro.android.roadtrans.driver.adapter.monthlycard;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import common.core.lib.app.module.model.monthcard.BuyMonthCardItem;

import java.util.ArrayList;
import java.util.List;

public class BuyMonthCardBaseEditRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * The activity this adapter was constructed for.
     */
    public Activity activity;
    public List<BuyMonthCardItem> items = new ArrayList<>();

    public BuyMonthCardBaseEditRecyclerAdapter(Activity pActivity) {
        this.activity = pActivity;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Returns null, so any subclass that is actually attached must override this to create its
        // holders.
        return null;
    }

    public void addItem(int position, BuyMonthCardItem item) {
        // An insert may target any index from 0 to size inclusive, so size appends. An
        // out-of-range position or a null item is dropped silently.
        if (position < 0 || position > items.size()) {
            return;
        }
        if (item == null) {
            return;
        }
        items.add(position, item);
        notifyItemInserted(position);
    }

    public void removeItem(int position) {
        // The valid range is 0 to size − 1; anything else, including any removal on an empty list,
        // is a no-op.
        if (position < 0 || position >= items.size()) {
            return;
        }
        items.remove(position);
        notifyItemRemoved(position);
    }

    public List<BuyMonthCardItem> getItems() {
        return items;
    }

}
