/*
 * Shows OrderRecord rows that the user selects by tapping. Selection lives in each record's
 * selected flag rather than in the adapter. Each tap reports to a ResultCallback whether at least
 * one row is now selected. Callers fill the list with insertItems, reset it with clearAll, and
 * read the choice through getCheckedItems or getCheckedCount, both of which rescan the whole list.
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
import com.midetro.android.roadtrans.driver.holder.order.OrderConfirmCreateViewHolder;

import app.model.invoice.OrderRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单确认-创建账单列表适配器
 */
public class OrderConfirmCreateRecyclerViewAdapter extends RecyclerView.Adapter<OrderConfirmCreateViewHolder> implements ResultCallback2<Boolean> {

    public List<OrderRecord> items=new ArrayList<>();

    /**
     * Emptied by clearAll together with items; the selection read by getCheckedItems comes from
     * the OrderRecord flags instead.
     */
    public Map<Integer,Void> selectedPositions=new HashMap<>();

    /**
     * Null until setSelectionListener is called; the tap handler checks it before calling.
     */
    public ResultCallback<Boolean> selectionListener = null;


    public void  clearAll(){
        this.items.clear();
        this.selectedPositions.clear();
        notifyDataSetChanged();
    }
    public   List<OrderRecord>  getItems(){
        // Returns the live list, so changes made through it skip the adapter's notify calls.
        return  this.items;
    }

    public void insertItems(int positionstart, final List<OrderRecord> items){
        // Start must lie between 0 and size inclusive. With 5 items, start 5 appends at the end
        // and start 6 is ignored; a null list is also ignored.
        if (positionstart >= 0 && positionstart <= this.items.size() && items != null) {

            this.items.addAll(positionstart, items);

            // A range notify redraws and animates only the new rows instead of rebinding the whole
            // list.
            this.notifyItemRangeInserted(positionstart, items.size());
        }
    }

    @Override
    public void setSelectionListener(ResultCallback<Boolean> listener) {
        this.selectionListener = listener;
    }
    public void uncheckAll() {
        // Only the flags change and nothing is notified, so the caller must refresh the list to
        // redraw the rows.
        for (int i = 0; i < this.items.size(); i++) {
            this.items.get(i).setSelected(false);
        }
    }

    public void checkAll() {
        for (int i = 0; i < this.items.size(); i++) {
            this.items.get(i).setSelected(true);
        }
    }

    public List<OrderRecord> getCheckedItems() {
        List<OrderRecord> rst = new ArrayList<>();
        for (int i = 0; i < this.items.size(); i++) {
            if(this.items.get(i).getSelected()){
                rst.add(this.items.get(i));
            }
        }
        return rst;
    }

    public int getCheckedCount(){
        // A full scan on every call, so each tap costs one pass over the list.
        int cnt = 0;
        for (int i = 0; i < this.items.size(); i++) {
            if(this.items.get(i).getSelected()){
                cnt++;
            }
        }
        return cnt;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
    /**
     * 创建 ViewHolder
     */
    @NonNull
    @Override
    public OrderConfirmCreateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        // 加载条目布局
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_jcyy_order_confirm_creat,parent,false);

        //创建 ViewHolder
        final OrderConfirmCreateViewHolder holder = new OrderConfirmCreateViewHolder(itemView);

        // 配置 holder的 点击事件.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 切换选中状态
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                if(items.get(holder.getAdapterPosition()).getSelected()){
                    items.get(holder.getAdapterPosition()).setSelected(false);
                }else {
                    items.get(holder.getAdapterPosition()).setSelected(true);
                }
                // Rebinds only the tapped row so its new selected state shows.
                OrderConfirmCreateRecyclerViewAdapter.this.notifyItemChanged(holder.getAdapterPosition());
                if (selectionListener != null) {
                    // Sends true while any row is selected. For example, selecting one of three
                    // rows sends true, and deselecting it again sends false.
                    selectionListener.onResult(getCheckedCount() > 0 ? true : false);
                }
            }

        });
        return holder;
    }

    /**
     * 装载数据
     */
    @Override
    public void onBindViewHolder(@NonNull OrderConfirmCreateViewHolder holder, int position) {
        holder.getBinding().setOrder(this.items.get(position));

        //立即更新
        holder.getBinding().executePendingBindings();
    }
}
