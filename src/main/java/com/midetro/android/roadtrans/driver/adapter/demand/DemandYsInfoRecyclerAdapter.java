/*
 * Lists TruckWaybill transport records with a long-press multi-select mode in which only records
 * whose isIn is "0" can be ticked. A long press turns selectionMode on, ticks the pressed row if
 * eligible and calls the LongPressListener; after that, plain taps toggle a row's id in
 * selectedIds and call the CheckedChangeListener. Selection is kept as waybill ids, not positions,
 * so binding restores each checkbox from selectedIds. Both listeners must be set before rows are
 * tapped, since the handlers call them directly.
 */
package com.midetro.android.roadtrans.driver.adapter.demand;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.holder.demand.DemandYsinfoViewHolder;

import app.dispatch.deal.TruckWaybill;

import java.util.ArrayList;
import java.util.List;

public class DemandYsInfoRecyclerAdapter extends RecyclerView.Adapter<DemandYsinfoViewHolder> {

    private List<TruckWaybill> items = new ArrayList<>();
    private CheckedChangeListener checkedChangeListener;

    /**
     * 运输信息列表长按事件回调函数
     */
    private LongPressListener longPressListener;

    /**
     * Holds the ysId of each ticked waybill; it is public so callers can read or reset it, and
     * clearItems does not empty it.
     */
    public List<Integer> selectedIds = new ArrayList<>();
    public boolean selectionMode = false; //长按列表进入选择模式标记

    public void addItems(List<TruckWaybill> items) {
        if (items != null) {
            int position = this.items.size();
            this.items.addAll(position, items);
            notifyItemRangeInserted(position, items.size());
        }
    }


    /**
     * 调用此函数将选中的运输信息从运输信息列表中删除
     * 循环遍历选中的id，并与运输信息列表进行匹配，找到则添加到新列表中，并从原来的列表中删除
     */
    public List<TruckWaybill> extractSelectedItems() {
        // temp is the adapter's own list, not a copy, so each match leaves the displayed data; no
        // notify call is made and selectedIds is unchanged. Results follow selectedIds order: with
        // ids [5,7,9] listed and selectedIds [9,5], records 9 then 5 are returned and only 7
        // remains.
        List<TruckWaybill> temp = this.items;
        List<TruckWaybill> selectedItems = new ArrayList<>();
        for (int i = 0; i < selectedIds.size(); i++) {
            for (int j = 0; j < temp.size(); j++) {
                if (temp.get(j).getYsId() == selectedIds.get(i)) {
                    selectedItems.add(temp.get(j));
                    temp.remove(temp.get(j));
                    // The break stops at the first record with that id, so the index loop never
                    // continues over the list it just shrank; ids with no matching record are
                    // skipped.
                    break;
                }
            }
        }
        return selectedItems;
    }


    /**
     * 获取已被选中的数量
     */
    public int getSelectedCount() {
        return this.selectedIds.size();
    }


    public void clearItems() {
        this.items.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DemandYsinfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_demand_ysinfo, parent, false);
        return new DemandYsinfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DemandYsinfoViewHolder holder, int position) {

        TruckWaybill item = this.items.get(position);
        holder.selectedCheckBox.setVisibility(selectionMode && "0".equals(item.getIsIn()) ? View.VISIBLE : View.INVISIBLE);   //未导入运单显示选择按钮
        holder.selectedCheckBox.setChecked(false); //选中框重置，无需选中，由selectedIds决定
        holder.vehicleText.setText(item.getTruckNo());
        holder.isinText.setText("1".equals(item.getIsIn()) ? "已导入派车" : "未导入派车");
        holder.remarksText.setText(item.getLinker() + "/" + item.getLinkNo() + "/预载" + item.getWeight() + "吨");
        //判断选中框是否需要选中
        for (Integer id : selectedIds) {
            if (id.equals(this.items.get(position).getYsId())) {
                holder.selectedCheckBox.setChecked(true);
                break;
            }
        }

        //处于选择模式下，则运输信息项点击事件会改变选中按钮的选中效果
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectionMode) { //当处于多选状态时，使用子项点击事件
                    if (item.getIsIn().equals("0")) { //未导入派车的运输信息，才可被选择
                        //从已经选定的id列表中查找有则勾去，并将选中id从列表中删除，更新列表
                        boolean found = false;
                        for (Integer id : selectedIds) {
                            if (id.equals(item.getYsId())) {
                                holder.selectedCheckBox.setChecked(false);
                                // Breaking right after remove keeps the for-each loop from
                                // advancing over the changed list, which would throw
                                // ConcurrentModificationException; remove gets an Integer, so it
                                // removes by value rather than by index.
                                selectedIds.remove(id);
                                found = true;
                                break;
                            }
                        }
                        if (!found) { //如果没找到，则说明需要添加运输信息VO选中id
                            holder.selectedCheckBox.setChecked(true);
                            selectedIds.add(item.getYsId());
                        }
                        //调用监听函数
                        checkedChangeListener.onCheckedChanged();
                    }
                }
            }
        });

        //运输信息项长按事件，进入选择模式并添加选中id到id列表
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning false leaves the press unconsumed while already selecting; returning
                // true below consumes it so the row's click handler does not also untick the item
                // just ticked.
                if (selectionMode) return false; //已经处于批量打车模式下的列表，长按不会进行任何操作

                selectionMode = true; //进入批量打车模式标记
                if (item.getIsIn().equals("0")) { //未导入派车的运输信息，才可被选择
                    holder.selectedCheckBox.setChecked(true); //勾选当前项目
                    selectedIds.add(item.getYsId()); //添加选择运输信息VO的ID到选中列表
                }
                //调用长按监听函数
                longPressListener.onLongPress();
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public void setCheckedChangeListener(CheckedChangeListener checkedChangeListener) {
        this.checkedChangeListener = checkedChangeListener;
    }

    public void setLongPressListener(LongPressListener longPressListener) {
        this.longPressListener = longPressListener;
    }

    public interface CheckedChangeListener {
        void onCheckedChanged();
    }

    public interface LongPressListener {
        void onLongPress();
    }
}
