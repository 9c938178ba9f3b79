/*
 * Displays person records as rows showing name, telephone and ID number, backed by the list that
 * OrderItemCache.getItems returns when the adapter is built. insertItem and removeItem edit that
 * list in place and send the matching single-item notification so RecyclerView can animate the
 * change, while refresh makes it rebind every row.
 */
package com.midetro.android.roadtrans.driver.adapter.ysrounine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.holder.ysroutinecar.RoutineCarManListHolder;

import app.popup.OrderItemCache;
import app.vehicle.insurance.PersonInfo;

import java.util.List;

public class RoutineCarManListRecyclerViewAdapter extends RecyclerView.Adapter<RoutineCarManListHolder> {

    /**
     * Public and edited in place; any caller that changes it directly must follow with refresh or
     * a notify call, or the row count and the bound rows fall out of step with the list.
     */
    public List<PersonInfo> items;


    public RoutineCarManListRecyclerViewAdapter() {
        this.items = OrderItemCache.getItems();
    }

    /**
     * Positions 0 through size are accepted, so with three items position 3 appends and 4 is
     * ignored; a null person is also ignored.
     */
    public void insertItem(int position, PersonInfo personInfo) {
        if (position < 0 || position > items.size() || personInfo == null){
            return;
        }
        items.add(position, personInfo);
        notifyItemInserted(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RoutineCarManListHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        View view = layoutInflater.inflate(R.layout.list_item_routinecar_selectman, viewGroup,false);
        RoutineCarManListHolder viewHolder = new RoutineCarManListHolder(view);
        return viewHolder;
    }

    /**
     * Out-of-range positions return quietly instead of letting List.remove throw.
     */
    public void removeItem(int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        items.remove(position);
        notifyItemRemoved(position);
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RoutineCarManListHolder holder, int position) {
        holder.nameText.setText(items.get(position).getName());
        holder.telephoneText.setText(items.get(position).getTelephone());
        holder.idCardText.setText(items.get(position).getIdNumber());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
