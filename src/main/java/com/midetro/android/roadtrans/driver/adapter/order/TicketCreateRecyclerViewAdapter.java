/*
 * Backs a selectable list of order-detail tickets in a RecyclerView: each row binds one
 * OrderDetail through data binding, and tapping a row flips that item's own selected flag.
 * Selection state lives on the OrderDetail objects themselves, so the count and selected-list
 * queries scan the whole item list on each call. After every tap, the optional listener is told
 * whether at least one item is selected.
 */
package com.midetro.android.roadtrans.driver.adapter.order;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.holder.order.TicketCreateViewHolder;

import app.res.callback.ResultCallback;
import app.res.callback.ResultCallbackOwner;
import app.model.ticket.OrderDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TicketCreateRecyclerViewAdapter
        extends RecyclerView.Adapter<TicketCreateViewHolder>
        implements ResultCallbackOwner<Boolean> {
    /**
     * This backing list is exposed directly and through getItems, so changing it outside
     * insertItems or clearItems skips the adapter notifications.
     */
    public List<OrderDetail> items = new ArrayList<>();
    public Map<Integer, java.lang.Void> selectedPositions = new HashMap<>();
    public ResultCallback<Boolean> selectionListener = null;

    public List<OrderDetail> getItems() {
        return items;
    }

    /**
     * The position may run from 0 up to the current size inclusive. With three items, position 3
     * appends and position 4 is ignored without error, as is a null list.
     */
    public void insertItems( int insertPosition, List<OrderDetail> items ) {
        if((insertPosition >= 0) && (insertPosition <= this.items.size()) && (items != null)) {
            this.items.addAll(insertPosition, items);
            notifyItemRangeInserted(insertPosition, items.size());
        }
    }

    public void clearItems() {
        this.items.clear();
        selectedPositions.clear();
        notifyDataSetChanged();
    }
    /**
     * Counts the items whose flag is set with a full scan, so cost grows with list length, and an
     * empty list gives 0.
     */
    public int getSelectedCount(){
        int count = 0;
        for(int i=0; i<items.size(); i++){
            if(items.get(i).isSelected()){
                count ++;
            }
        }
        return count;
    }

    public List<OrderDetail> getSelectedItems(){
        List<OrderDetail> selectedRows = new ArrayList<>();
        for(int i=0; i<items.size(); i++){
            if(items.get(i).isSelected()){
                selectedRows.add(items.get(i));
            }
        }
        return selectedRows;
    }

    /**
     * Clears the flag on every item in place; neither this nor selectAll notifies the adapter or
     * the selection listener.
     */
    public void deselectAll(){
        for(int i=0; i<items.size(); i++){
            items.get(i).setSelected(false);
        }
    }

    public void selectAll(){
        for(int i=0; i<items.size(); i++){
            items.get(i).setSelected(true);
        }
    }

    public void setSelectionListener(ResultCallback<Boolean> listener){
        this.selectionListener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public TicketCreateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view = inflater.inflate(R.layout.list_item_jccy_ticket_list_create, parent, false);
        final TicketCreateViewHolder holder = new TicketCreateViewHolder(view);
         // Toggle the clicked row's selection and report whether anything is selected
         holder.itemView.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 // A click can arrive after the row was removed or before its position is known,
                 // when the position is NO_POSITION and indexing items would fail.
                 if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                     return;
                 }
                 if(items.get(holder.getAdapterPosition()).isSelected()){
                     items.get(holder.getAdapterPosition()).setSelected(false);
                 }
                 else{
                     items.get(holder.getAdapterPosition()).setSelected(true);
                 }
                 // Rebinds just this row so its look follows the new flag.
                 notifyItemChanged(holder.getAdapterPosition());
                 if(selectionListener != null){
                     // Reports whether anything is selected, not the count: deselecting one of two
                     // selected items still sends true, and clearing the last one sends false.
                     selectionListener.onResult((getSelectedCount() > 0));
                 }
             }
         });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull TicketCreateViewHolder holder, int position) {
        holder.getBinding().setTicket(items.get(position));
        // Applies the binding at once so that a recycled row does not briefly show the previous
        // ticket.
        holder.getBinding().executePendingBindings();
    }
}
