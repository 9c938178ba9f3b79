/*
 * Lists goods items and lets the user toggle a selection on each one. A tap adds or removes the
 * row's adapter position in selectedPositions, redraws that row, and tells selectionListener
 * whether anything is now selected. onBindViewHolder sets each row's expanded flag from that map,
 * so selection is drawn by the binding. Selection is stored by position, not by item. clearAll
 * empties the items and the selection together so no old position remains.
 */
package com.midetro.android.roadtrans.driver.adapter.wccy;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.holder.wccy.BillCreateViewHolder;

import app.transport.joborder.GoodsItem;
import app.res.callback.ResultCallback;
import app.res.callback.ResultCallback2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BillCreateRecyclerViewAdapter
        extends RecyclerView.Adapter<BillCreateViewHolder>
        implements ResultCallback2<Boolean> {

    /**
     * 待显示运单数据集
     */
    public List<GoodsItem> bills = new ArrayList<>();

    /**
     * 当前选择的运单项索引
     */
    public Map<Integer, Void> selectedPositions = new HashMap<>();

    /**
     * 运单项选择结果回调接口
     */
    public ResultCallback<Boolean> selectionListener = null;

    /**
     * constructor
     *
     */
    public BillCreateRecyclerViewAdapter() {
        super();
    }

    @Override
    public BillCreateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_wccy_bill_info_create, parent, false);

        final BillCreateViewHolder holder = new BillCreateViewHolder(view);

        // toggle selection on item click
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A holder that is being removed or is not yet laid out reports NO_POSITION. The
                // tap is ignored then so -1 is never stored as a selected index.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }

                // The map serves as a set: keys are positions and values are always null, so
                // containsKey tests membership. E.g. tapping row 2 twice first puts key 2 and then
                // removes it, which restores the earlier selection.
                if (selectedPositions.containsKey(holder.getAdapterPosition())) {

                    selectedPositions.remove(holder.getAdapterPosition());

                } else {

                    selectedPositions.put(holder.getAdapterPosition(), null);
                }

                // notify
                notifyItemChanged(holder.getAdapterPosition());

                // notify
                if (selectionListener != null) {
                    // Sent after every tap: true while at least one row is selected, false once
                    // the last one is deselected.
                    selectionListener.onResult(!selectedPositions.isEmpty());
                }


            }
        });

        return holder;
    }

    @Override
    public int getItemCount() {
        return bills.size();
    }

    /**
     * 在特定的位置批量插入运单数据项
     *
     * @param index 插入位置
     * @param adds 待插入的更多数据项
     */
    public void insertBills(int index, List<GoodsItem> adds) {

        // validate
        if (index < 0 || index > bills.size() || adds == null) { return; }

        // insert
        bills.addAll(index, adds);

        // notify
        notifyItemRangeInserted(index, adds.size());
    }

    /**
     * clear
     *
     */
    public void clearAll() {

        // clear
        bills.clear();

        // clear selection
        selectedPositions.clear();

        // notify
        notifyDataSetChanged();
    }

    /**
     * 绑定项目选择结果回调接口
     *
     * @param selectionListener 选择结果回调接口
     */
    public void setSelectionListener(ResultCallback<Boolean> selectionListener) {

        this.selectionListener = selectionListener;
    }

    /**
     * 得到当前已选择的运单项索引集合
     *
     * @return 当前选择的运单项索引集合
     */
    public Set<Integer> getSelectedPositionKeys() {

        // Returns the map's live key view, which changes as rows are tapped; removing a key
        // through it also removes it from the selection.
        return selectedPositions.keySet();
    }

    /**
     * 获取数据集
     *
     * @return 当前绑定数据集
     */
    public List<GoodsItem> getBills() {
        return bills;
    }

    /**
     * notifyItemChanged in the click handler leads here, where setExpanded draws a row as selected
     * exactly when its position is a key in selectedPositions.
     */
    @Override
    public void onBindViewHolder(BillCreateViewHolder holder, int position) {

        // bind bill info data
        holder.getBinding().setBillInfo(bills.get(position));

        // bind selection flag
        holder.getBinding().setExpanded(selectedPositions.containsKey(position));

        // always execute
        holder.getBinding().executePendingBindings();
    }
}
