/*
 * Shows OrderDetail rows that the user selects by tapping. Each row's selection is kept in the
 * detail's own selected flag. After every tap, a ResultCallback learns whether at least one row is
 * selected. insertItems fills the list and clearAll resets it. getCheckedItems and getCheckedCount
 * rebuild the answer by scanning all items.
 */
package com.midetro.android.roadtrans.driver.adapter.order;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.res.callback.ResultCallback;
import app.res.callback.ResultCallback2;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.holder.order.HandleTicketViewHolder;

import app.model.ticket.OrderDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SetListHandleTicketAdapter extends RecyclerView.Adapter<HandleTicketViewHolder> implements ResultCallback2<Boolean>{

    public List<OrderDetail> items=new ArrayList<>();

    /**
     * Cleared by clearAll along with items; selection is read from the OrderDetail flags, not from
     * this map.
     */
    public Map<Integer,Void> selectedPositions=new HashMap<>();

    /**
     * Stays null until setSelectionListener; taps check for null before calling it.
     */
    public ResultCallback<Boolean> selectionListener = null;


    public void  clearAll(){
        this.items.clear();
        this.selectedPositions.clear();
        notifyDataSetChanged();
    }
    public   List<OrderDetail>  getItems(){
        // The live list is returned, so edits through it do not trigger the adapter's notify
        // calls.
        return  this.items;
    }

    public void insertItems(int positionstart, final List<OrderDetail> items){
        // Accepts a start from 0 to size inclusive. With 3 items, start 3 appends and start 4 is
        // skipped; null lists are skipped too.
        if (positionstart >= 0 && positionstart <= this.items.size() && items != null) {

            this.items.addAll(positionstart, items);

            // Notifies just the inserted range so existing rows are not rebound.
            this.notifyItemRangeInserted(positionstart, items.size());
        }
    }

    @Override
    public void setSelectionListener(ResultCallback<Boolean> listener) {
        this.selectionListener = listener;
    }
    public void uncheckAll() {
        // Flags change without any notify call, so visible rows keep their old look until the
        // caller refreshes the list.
        for (int i = 0; i < this.items.size(); i++) {
            this.items.get(i).setSelected(false);
        }
    }

    public void checkAll() {
        for (int i = 0; i < this.items.size(); i++) {
            this.items.get(i).setSelected(true);
        }
    }

    public List<OrderDetail> getCheckedItems() {
        List<OrderDetail> rst = new ArrayList<>();
        for (int i = 0; i < this.items.size(); i++) {
            if(this.items.get(i).isSelected()){
                rst.add(this.items.get(i));
            }
        }
        return rst;
    }

    public int getCheckedCount(){
        // Scans the whole list on each call, so every tap pays one full pass.
        int cnt = 0;
        for (int i = 0; i < this.items.size(); i++) {
            if(this.items.get(i).isSelected()){
                cnt++;
            }
        }
        return cnt;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }


    @NonNull
    @Override
    public HandleTicketViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // 加载条目布局
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_ordermain_forset_info,parent,false);

        //创建 ViewHolder
        final HandleTicketViewHolder holder = new HandleTicketViewHolder(itemView);

        // 配置 holder的 点击事件.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 切换选中状态
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                if(items.get(holder.getAdapterPosition()).isSelected()){
                    items.get(holder.getAdapterPosition()).setSelected(false);
                }else {
                    items.get(holder.getAdapterPosition()).setSelected(true);
                }
                // Only the toggled row is rebound to show its new state.
                SetListHandleTicketAdapter.this.notifyItemChanged(holder.getAdapterPosition());
                if (selectionListener != null) {
                    // Reports true while any row is selected. With two rows selected, deselecting
                    // one still sends true, and deselecting the last sends false.
                    selectionListener.onResult(getCheckedCount() > 0 ? true : false);
                }
            }

        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull HandleTicketViewHolder holder, int position) {
        // The row's binding reads the selected flag from the OrderDetail itself, so a rebind after
        // a toggle shows the new state.
        holder.getBinding().setForsetInfo(this.items.get(position));

        //立即更新
        holder.getBinding().executePendingBindings();
    }


}
