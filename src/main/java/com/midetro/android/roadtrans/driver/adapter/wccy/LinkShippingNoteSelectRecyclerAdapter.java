/*
 * Backs a multi-select list of shipping notes. Rows arrive in pages through addItems, and chosen
 * rows are tracked by adapter position in selectedPositions, which onBindViewHolder reads to draw
 * each row's selected state. When the first page arrives, notes whose shipping note number matches
 * one from SelectionCache are pre-selected. Each tap toggles one position, and both taps and
 * pre-selection report to selectionListener whether anything is selected. clear empties the list
 * and the selections, and keeps the cached notes only on its first call so that the following load
 * can still apply them.
 */
package com.midetro.android.roadtrans.driver.adapter.wccy;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.holder.wccy.LinkShippingNoteSelectViewHolder;

import app.res.callback.ResultCallback;
import app.res.callback.ResultCallback2;
import app.popup.SelectionCache;
import app.transport.joborder.ShippingNote;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 用于选择关联的单据运单
 */
public class LinkShippingNoteSelectRecyclerAdapter
        extends RecyclerView.Adapter<LinkShippingNoteSelectViewHolder>
        implements ResultCallback2<Boolean> {

    public List<ShippingNote> items = new ArrayList<>();
    public List<ShippingNote> cachedItems = new ArrayList<>();
    public boolean firstLoad = true;
    /**
     * Used as a set of row positions: every stored value is null and only the keys are read.
     */
    public Map<Integer, Void> selectedPositions = new HashMap<>();
    public ResultCallback<Boolean> selectionListener = null;

    public LinkShippingNoteSelectRecyclerAdapter() {
        this.cachedItems = SelectionCache.getItems();
        this.firstLoad = true;
    }

    public Set<Integer> getSelectedPositionKeys(){
        return this.selectedPositions.keySet();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Appends a page and notifies only the inserted range, and a null list is ignored. The cache
     * match runs only when items was empty before this call. For example, a first page of 10 gives
     * sizes 10 == 10, while a second page of 10 gives 20 != 10 and is skipped. So index i in the
     * new page is also its adapter position.
     */
    public void addItems(List<ShippingNote> items) {

        if (null != items) {
            this.items.addAll(items);
            this.notifyItemRangeInserted(this.items.size() - items.size(), items.size());

            // 初次加载时，如果本地还有缓存，进行处理
            if (null != cachedItems && this.items.size() == items.size()) {

                // Because of the break, only the first row with an equal number is selected for
                // each cached note. A cached note with a null number throws here.
                for (ShippingNote oldItem : cachedItems) {
                    for (int i = 0; i < items.size(); i++) {
                        if (oldItem.getShippingNoteNumber()
                                .equals(items.get(i).getShippingNoteNumber())) {
                            selectedPositions.put(i, null);
                            this.notifyItemChanged(i);
                            break;
                        }
                    }
                }

                if (null != selectionListener) {
                    selectionListener.onResult(!selectedPositions.isEmpty());
                }

            }

        }

    }

    public List<ShippingNote> getItems() {
        return items;
    }

    @Override
    public LinkShippingNoteSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_wccy_link_shipping_note_info, parent, false);
        final LinkShippingNoteSelectViewHolder viewHolder = new LinkShippingNoteSelectViewHolder(itemView);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping the same row twice selects and then deselects it. The row is then
                // rebound so that onBindViewHolder redraws its state.
                if (selectedPositions.containsKey(viewHolder.getAdapterPosition())) {
                    selectedPositions.remove(viewHolder.getAdapterPosition());
                } else {
                    selectedPositions.put(viewHolder.getAdapterPosition(), null);
                }

                notifyItemChanged(viewHolder.getAdapterPosition());
                if (null != selectionListener) {
                    selectionListener.onResult(!selectedPositions.isEmpty());
                }

            }
        });

        return viewHolder;
    }

    /**
     * On the first call firstLoad flips to false and cachedItems survives, so the next addItems
     * can still pre-select from it. Later calls empty cachedItems, so no further pre-selection
     * happens.
     */
    public void clear() {
        this.items.clear();

        // 如果是初次加载，不清除原有的List
        if (!this.firstLoad) {
            this.cachedItems.clear();
        } else {
            this.firstLoad = false;
        }

        this.selectedPositions.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(LinkShippingNoteSelectViewHolder holder, int position) {
        holder.getBinding().setShippingNote(this.items.get(position));
        holder.getBinding().setSelected(this.selectedPositions.containsKey(position));
        holder.getBinding().executePendingBindings();
    }

    public void setSelectionListener(ResultCallback<Boolean> selectionListener) {
        this.selectionListener = selectionListener;
    }

    public void clearItems() {
        clear();
    }

    public Set<Integer> getSelectedPositions() {
        return getSelectedPositionKeys();
    }
}
