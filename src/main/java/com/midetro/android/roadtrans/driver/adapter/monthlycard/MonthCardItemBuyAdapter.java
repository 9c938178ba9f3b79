/*
 * Shows a list of BuyItem entries as text cells and highlights the one at selectedPosition.
 * setItems replaces the contents and refreshes every row. onBindViewHolder passes each entry's
 * data to the holder's bind, which compares the holder's own adapter position with
 * selectedPosition to choose white or blue_500 text. clearSelection resets the highlight to
 * NO_POSITION. Each row's click goes to an ItemClickListener built from the holder and this
 * adapter.
 */
package com.midetro.android.roadtrans.driver.adapter.monthlycard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;

import framework.shared.core.app.module.adapter.listener.ItemClickListener;
import support.core.module.app.client.model.common.BuyItem;

import java.util.ArrayList;

public class MonthCardItemBuyAdapter extends RecyclerView.Adapter<MonthCardItemBuyAdapter.BaseViewHolder>   {

    /**
     * Starts non-null, and setItems clears and refills this same list rather than replacing it;
     * the null check in getItemCount only matters if a caller assigns the public field directly.
     */
    public ArrayList<BuyItem> items = new ArrayList<>();
    public MonthCardItemBuyAdapter.OnItemSelectListener listener;
    /**
     * NO_POSITION is -1, which matches no adapter position, so with this value every row is drawn
     * unselected.
     */
    public int selectedPosition = RecyclerView.NO_POSITION;

    public interface OnItemSelectListener {
        void onItemSelected(String option);

        void onSelectionCleared();
    }

    public class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(Object item) {
            // do nothing
        }
    }

    public class ItemViewHolder extends MonthCardItemBuyAdapter.BaseViewHolder {
        public TextView nameView;


        public ItemViewHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.tv);
            itemView.setOnClickListener(new ItemClickListener(this, MonthCardItemBuyAdapter.this));
        }

        @Override
        public void bind(Object item) {
            if(item != null) {
                // For holders of this type the item's data must be a String, or the cast throws
                // ClassCastException.
                final String option = (String) item;
                nameView.setText(option);

                // The comparison runs on each bind, so a row that moves into or out of the
                // selected slot is recoloured when it is rebound.
                if (getAdapterPosition() == selectedPosition) {
                    nameView.setSelected(true);
                    nameView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.white));
                } else {
                    nameView.setSelected(false);
                    nameView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.blue_500));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Each BuyItem carries its own view type, and onCreateViewHolder builds an ItemViewHolder
        // with the one layout only for type 1001.
        return items.get(position).viewType;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public MonthCardItemBuyAdapter.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1001:
                return new MonthCardItemBuyAdapter.ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.one, parent, false));
            default:
                return null;
        }
    }


    public void setOnItemSelectListener(MonthCardItemBuyAdapter.OnItemSelectListener listener) {
        this.listener = listener;
    }


    public void setItems(ArrayList<BuyItem> list) {
        this.items.clear();

        if (list != null && list.size() > 0) {
            items.addAll(list);
        }

        // All rows are refreshed because the list may have changed in both length and content.
        notifyDataSetChanged();
    }

    public void clearSelection() {
        this.selectedPosition = RecyclerView.NO_POSITION;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MonthCardItemBuyAdapter.BaseViewHolder holder, int position) {
        BuyItem item = items.get(position);
        holder.bind(item.data);
    }

}
