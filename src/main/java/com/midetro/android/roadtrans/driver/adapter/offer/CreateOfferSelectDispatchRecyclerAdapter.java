/*
 * Shows dispatch records as a multi-select list for creating an offer. addItems appends records
 * and can move the record whose code matches targetCode to the top and pre-select it, once.
 * Selection is stored as adapter positions in selectedPositions. Item clicks toggle it,
 * onBindViewHolder reads it to draw the selected flag, and getSelectedPositionSet hands it out.
 * After each selection change, the listener (if set) is told whether anything is selected.
 */
package com.midetro.android.roadtrans.driver.adapter.offer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.holder.offer.CreateOfferSelectViewHolder;

import app.core.UserSession;
import app.res.callback.ResultCallback;
import app.res.callback.ResultCallbackOwner;
import app.transport.model2.DispatchRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CreateOfferSelectDispatchRecyclerAdapter extends RecyclerView.Adapter<CreateOfferSelectViewHolder> implements ResultCallbackOwner<Boolean> {

    private List<DispatchRecord> dispatchItems = new ArrayList<>();
    /**
     * Used as a set: only the keys matter and every value is null. Keys are list indexes, not
     * records, so each key marks whatever record currently sits at that index.
     */
    private Map<Integer, Void> selectedPositions = new HashMap<>();
    private ResultCallback<Boolean> selectionListener = null;
    public String targetCode = null; //用于标识需要自动选中的调度编码


    @Override
    public int getItemCount() {
        return dispatchItems.size();
    }


    /***
     * 添加调度
     * @param items
     */
    public void addItems(List<DispatchRecord> items) {
        if (items != null) {
            // The new block starts at the old size. For example, 10 existing plus 5 new notifies
            // inserted positions 10 to 14.
            int start = dispatchItems.size();
            dispatchItems.addAll(items);
            notifyItemRangeInserted(start, items.size());
            //将需要自动选中的调度排到最前
            if (targetCode != null && !targetCode.isEmpty()) {
                // Scans the whole list, not only the new items, so a match from an earlier page
                // also moves. The break means only the first match is handled.
                for (int i = 0; i < dispatchItems.size(); i++) {
                    if (dispatchItems.get(i).getDispatchCode().equals(targetCode)) {
                        DispatchRecord dispatch = dispatchItems.get(i);
                        // Removing at i and inserting at 0 shifts the records that were at 0..i-1
                        // down by one. notifyItemMoved(i, 0) describes exactly that shift to the
                        // RecyclerView.
                        dispatchItems.remove(i);
                        dispatchItems.add(0, dispatch);
                        notifyItemMoved(i, 0);
                        selectedPositions.put(0, null);
                        notifyItemChanged(0);

                        targetCode = null; //重置，下次不干预
                        // Always reports true here, because position 0 was just added.
                        if (selectionListener != null) {
                            selectionListener.onResult(!selectedPositions.isEmpty());
                        }
                        break;
                    }
                }
            }
        }
    }


    public List<DispatchRecord> getItems() {
        return dispatchItems;
    }


    @NonNull
    @Override
    public CreateOfferSelectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View viewItem = layoutInflater.inflate(R.layout.list_item_create_offer_select_dispatch, parent, false);
        CreateOfferSelectViewHolder holder = new CreateOfferSelectViewHolder(viewItem);

        //点击选中
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A holder being removed or awaiting a full rebind reports NO_POSITION. Returning
                // early keeps -1 out of the selection keys.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                // Toggles the row. A second click removes its position, and notifyItemChanged
                // rebinds the row so setSelected shows the new state.
                if (selectedPositions.containsKey(holder.getAdapterPosition())) {
                    selectedPositions.remove(holder.getAdapterPosition());
                } else {
                    selectedPositions.put(holder.getAdapterPosition(), null);
                }

                notifyItemChanged(holder.getAdapterPosition());
                if (selectionListener != null) {
                    selectionListener.onResult(!selectedPositions.isEmpty());
                }
            }
        });

        return holder;
    }

    public Set<Integer> getSelectedPositionSet() {
        // This is the map's live key view, so it follows later clicks and is emptied by
        // clearItems. Removing a key from it also deselects that position.
        return selectedPositions.keySet();
    }



    public void clearItems() {
        dispatchItems.clear();
        // Positions must be dropped together with the items, or old indexes would mark newly
        // loaded records as selected.
        selectedPositions.clear(); //清空选中记录

        notifyDataSetChanged();
    }



    @Override
    public void onBindViewHolder(@NonNull CreateOfferSelectViewHolder holder, int position) {
        holder.getBinding().setItem(dispatchItems.get(position));
        holder.getBinding().setRegion(UserSession.getInstance());
        holder.getBinding().setSelected(selectedPositions.containsKey(position)); //选中标识
        // Applies the bound values now instead of on the next frame, so a recycled view does not
        // briefly show the previous record.
        holder.getBinding().executePendingBindings();
    }




    public void setSelectionListener(ResultCallback<Boolean> selectionListener) {
        this.selectionListener = selectionListener;
    }
}
