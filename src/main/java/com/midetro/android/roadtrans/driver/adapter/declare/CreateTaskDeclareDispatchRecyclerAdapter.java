/*
 * Multi-select list of waybills for creating a task declaration. setItems appends rows and
 * pre-selects each row whose classign id equals taskId. Tapping a row toggles its position in
 * selectedPositions and redraws that row. After any change, selectionListener is told whether at
 * least one row is selected. The selection is keyed by position in items, so clear empties both
 * together.
 */
package com.midetro.android.roadtrans.driver.adapter.declare;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.holder.declare.CreateTaskDeclareSelectViewHolder;

import app.core.UserSession;
import app.dispatch.task.WaybillInfo;
import app.res.callback.ResultCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 生成任务申报-选择派车单列表适配器（多选，按位置记录选中项）
 */
public class CreateTaskDeclareDispatchRecyclerAdapter extends RecyclerView.Adapter<CreateTaskDeclareSelectViewHolder> {

    /** 刚派车的派车单id，列表加载后默认选中该行 **/
    public int taskId;

    /**
     * Row data; every key in selectedPositions is an index into this list.
     */
    public List<WaybillInfo> items = new ArrayList<>();

    /** 选中的位置（按点击顺序） **/
    public Map<Integer, Void> selectedPositions = new LinkedHashMap<>();

    /**
     * Called with true when at least one row is selected and false when none is.
     */
    public ResultCallback<Boolean> selectionListener = null;

    public void setSelectionListener(ResultCallback<Boolean> listener) {
        this.selectionListener = listener;
    }

    /**
     * Returns the map's live key set, in the order the rows were selected; removing from it
     * changes the selection.
     */
    public Set<Integer> getSelectedPositions() {
        return selectedPositions.keySet();
    }

    /** 全部数据项，按位置与选中位置对应 **/
    public List<WaybillInfo> getSelectedItems() {
        // Callers look up each position from getSelectedPositions in this list to get the selected
        // waybills.
        return items;
    }

    public void setItems(List<WaybillInfo> newItems) {
        // Appends, so positions that are already selected stay selected.
        items.addAll(newItems);
        for (int i = 0; i < items.size(); i++) {
            // A taskId of 0 pre-selects nothing. If taskId is 57 and the ids are 12, 57 and 9,
            // only position 1 becomes selected.
            if (taskId != 0 && items.get(i).getClassignId() == taskId) {
                selectedPositions.put(i, null);
            }
        }
        notifyDataSetChanged();
        // Reporting after the pre-select lets the screen enable its action as soon as the rows
        // arrive.
        notifySelection();
    }

    public void clear() {
        items.clear();
        // The selection is dropped together with the rows, so no position is left pointing past
        // the end of the list.
        selectedPositions.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public CreateTaskDeclareSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_declare_create_select_dispatch, parent, false);
        final CreateTaskDeclareSelectViewHolder holder = new CreateTaskDeclareSelectViewHolder(view);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time, because the holder may have been rebound to another row;
                // NO_POSITION during a layout change is ignored.
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    toggle(position);
                }
            }
        });
        return holder;
    }

    /** 切换某行的选中状态并通知监听器 **/
    public void toggle(int position) {
        if (selectedPositions.containsKey(position)) {
            selectedPositions.remove(position);
        } else {
            selectedPositions.put(position, null);
        }
        // Only the toggled row is rebound, to show its new selected state.
        notifyItemChanged(position);
        notifySelection();
    }

    public void notifySelection() {
        if (selectionListener != null) {
            selectionListener.onResult(!selectedPositions.isEmpty());
        }
    }

    @Override
    public void onBindViewHolder(CreateTaskDeclareSelectViewHolder holder, int position) {
        holder.getBinding().setItem(items.get(position));
        holder.getBinding().setRegion(UserSession.getInstance());
        // The selected look comes from whether this position is a key in the map.
        holder.getBinding().setSelected(selectedPositions.containsKey(position));
        holder.getBinding().executePendingBindings();
    }
}
