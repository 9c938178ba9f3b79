/*
 * Lists transport-task declarations, held in a public TransportTask list. Each holder gets its
 * click and long-click handlers once, when it is created; both read their listeners at event time
 * and pass the whole list plus the holder. onBindViewHolder fills the task's fields, hides the
 * cargo row when there is no cargo description, and shows the state label when the lookup finds
 * one. addAll appends with a range notification; clear empties the list and redraws everything.
 */
package com.midetro.android.roadtrans.driver.adapter.declare;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.holder.declare.DeclareViewHolder;

import app.dispatch.task.TransportTask;
import app.listener.ItemClickListener;
import app.popup.DictionaryLoader;
import common.base.android.library.component.contract.ItemLongClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 运输任务申报列表适配器
 */
public class DeclareRecyclerAdapter extends RecyclerView.Adapter<DeclareViewHolder> {

    public List<TransportTask> items = new ArrayList<>();

    /**
     * While null, taps do nothing.
     */
    public ItemClickListener<List<TransportTask>, DeclareViewHolder> itemClickListener = null;

    /**
     * While null, long presses are not consumed.
     */
    public ItemLongClickListener<List<TransportTask>, DeclareViewHolder> itemLongClickListener = null;

    public void setOnItemClickListener(ItemClickListener<List<TransportTask>, DeclareViewHolder> listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemLongClickListener(ItemLongClickListener<List<TransportTask>, DeclareViewHolder> listener) {
        this.itemLongClickListener = listener;
    }

    @NonNull
    @Override
    public DeclareViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_declare, parent, false);
        final DeclareViewHolder holder = new DeclareViewHolder(view);
        // Handlers are set per holder, not per bind, so the holder's current position decides
        // which task is meant.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(items, holder);
                }
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returns true only when a long-click listener is set and reports that it handled
                // the press; otherwise the view treats the press as not handled.
                return itemLongClickListener != null && itemLongClickListener.onItemLongClick(items, holder);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull DeclareViewHolder holder, int position) {
        TransportTask item = items.get(position);
        // 状态码按词典显示名称，词典未加载时显示状态码
        String stateText = DictionaryLoader.findCode("", item.getState());
        // The raw state code is shown when the lookup returns null.
        holder.stateText.setText(stateText != null ? stateText : item.getState());
        holder.licensePlateText.setText(item.getTruckNo());
        holder.timeText.setText(item.getDeclareTime());
        holder.wtnoText.setText(item.getEntrustNo());
        holder.chkcodeText.setText(item.getPalletCheckCode());
        holder.zyddText.setText(item.getZyPlace());
        holder.linknoText.setText(item.getLinkNo());
        holder.yzzlText.setText(item.getWeight());
        holder.qyddText.setText(item.getStartAddress());
        holder.ddddText.setText(item.getEndAddress());
        holder.hmText.setText(item.getCargoDescribe());
        // TextUtils.isEmpty treats null and "" alike, so a task without cargo text hides the whole
        // cargo row.
        holder.hmLayout.setVisibility(TextUtils.isEmpty(item.getCargoDescribe()) ? View.GONE : View.VISIBLE);
        holder.tipsText.setText(item.getRemarks());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void addAll(List<TransportTask> adds) {
        // The start index is taken before adding: 5 rows plus 3 new ones are announced as inserted
        // at 5 to 7. A null adds throws.
        int start = items.size();
        items.addAll(adds);
        notifyItemRangeInserted(start, adds.size());
    }

    public void clear() {
        items.clear();
        // Redraws the whole list, since every row is gone.
        notifyDataSetChanged();
    }
}
