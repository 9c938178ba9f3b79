/*
 * Shows the persons of a truck in a RecyclerView with plain view holders, giving each row the
 * name, phone and ID number of the PersonInfo at its position. The list comes from
 * TaskCache.getTasks() when the adapter is built. addItem, removeItem and refresh are the ways to
 * change it while keeping the view in step.
 */
package com.midetro.android.roadtrans.driver.adapter.fkmanger;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.holder.ystask.TruckPersonListHolder;

import app.consign.ticket.PersonInfo;
import app.popup.TaskCache;

import java.util.List;

public class TruckPersonListRecyclerViewAdapter extends RecyclerView.Adapter<TruckPersonListHolder> {

    /**
     * Read once at construction. addItem and removeItem change this returned list object in place,
     * so any other holder of the same reference sees the edits.
     */
    public List<PersonInfo> items = TaskCache.getTasks();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    @NonNull
    public TruckPersonListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // 创建View
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_truck_person, parent, false);

        return new TruckPersonListHolder(view);

    }

    /**
     * 添加数据
     */
    public void addItem(int pos, PersonInfo item) {

        // The insert index must lie in 0..size. With 3 items, pos 3 appends a fourth row, while
        // pos 4 or a null item is ignored.
        if (pos >= 0 && pos <= items.size() && item != null) {
            items.add(pos, item);
            notifyItemInserted(pos);
        }

    }

    /**
     * 删除数据
     */
    public void removeItem(int position) {
        // The removal index must lie in 0..size-1, so with 3 items removeItem(3) does nothing.
        if (position >= 0 && position < items.size()) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Redraws every row. It is needed after the list changes by any path other than addItem and
     * removeItem, which send exact notices themselves.
     */
    public void refresh(){
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull TruckPersonListHolder holder, final int position) {

        holder.nameText.setText(items.get(position).getName());
        holder.telephoneText.setText(items.get(position).getLinkNo());
        holder.idCardText.setText(items.get(position).getIdNumber());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

    }

}
