/*
 * Lists dispatch records grouped by trade type, with a header row before each group. groupItems
 * sorts records into out-port ("S"), common and in-port ("J") groups and appends them in that
 * order, using an empty DispatchRecord as each header's placeholder. It records the header
 * positions that getItemViewType, onBindViewHolder, isSameGroup and getItemsWithoutHeaders compare
 * against. moveItem swaps rows, and isSameGroup tells whether a row may land at a position.
 */
package com.midetro.android.roadtrans.driver.adapter.offer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.holder.offer.OfferRoutePlanGroupViewHolder;
import com.midetro.android.roadtrans.driver.holder.offer.OfferRoutePlanViewHolder;

import app.transport.model2.DispatchRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OfferRoutePlanRecyclerAdapter extends RecyclerView.Adapter {
    public List<DispatchRecord> items = new ArrayList<>();
    /**
     * -1 means the group is absent, and no real position equals it.
     */
    public int inPortHeaderPos = -1;
    public int outPortHeaderPos = -1;
    public int commonHeaderPos = -1;

    public void setItems(List<DispatchRecord> items) {
        if (items != null) {
            groupItems(items);

            notifyItemRangeInserted(0, this.items.size());
        }
    }

    public final void groupItems(List<DispatchRecord> items) {
        List<DispatchRecord> ports = new ArrayList<>();
        List<DispatchRecord> out = new ArrayList<>();
        List<DispatchRecord> common = new ArrayList<>();

        for (int i = 0; i < items.size(); i++) {
            DispatchRecord dispatchRecord = items.get(i);

            // Any trade type other than "S" or "J", null included, goes to the common group.
            if ("S".equals(dispatchRecord.getTradeType())) {
                out.add(dispatchRecord);
            } else if ("J".equals(dispatchRecord.getTradeType())) {
                ports.add(dispatchRecord);
            } else {
                common.add(dispatchRecord);
            }
        }

        // 出港货物
        if (!out.isEmpty()) {
            // Starting from an empty list, two "S" records, one other and one "J" give [H, S, S,
            // H, C, H, J], with out header 0, common header 3 and in-port header 5.
            outPortHeaderPos = 0;
            this.items.add(new DispatchRecord());
            this.items.addAll(out);
        }

        // 普通货物
        if (!common.isEmpty()) {
            commonHeaderPos = this.items.size();
            this.items.add(new DispatchRecord());
            this.items.addAll(common);
        }

        // 入港货物
        if (!ports.isEmpty()) {
            inPortHeaderPos = this.items.size();

            this.items.add(new DispatchRecord());
            this.items.addAll(ports);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == inPortHeaderPos || position == outPortHeaderPos || position == commonHeaderPos) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == 0) {
            OfferRoutePlanGroupViewHolder groupViewHolder = (OfferRoutePlanGroupViewHolder)holder;

            if (position == inPortHeaderPos) {
                groupViewHolder.groupText.setText(R.string.name_in_port_text);
            } else if (position == outPortHeaderPos) {
                groupViewHolder.groupText.setText(R.string.name_out_port_text);
            } else if (position == commonHeaderPos) {
                groupViewHolder.groupText.setText(R.string.name_common_goods_text);
            }
        } else {
            OfferRoutePlanViewHolder offerRoutePlanViewHolder = (OfferRoutePlanViewHolder)holder;
            // executePendingBindings applies the new record at once rather than on the next frame,
            // so a recycled row does not show its previous record.
            offerRoutePlanViewHolder.getBinding().setRoutePlan(items.get(position));
            offerRoutePlanViewHolder.getBinding().executePendingBindings();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_offer_route_plan_group, parent, false);
            return new OfferRoutePlanGroupViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_offer_route_plan, parent, false);
            return new OfferRoutePlanViewHolder(view);
        }
    }

    public boolean isSameGroup(int start, int end) {
        // 分组头不能交互
        if (end == inPortHeaderPos || end == outPortHeaderPos || end == commonHeaderPos) {
            return false;
        }

        // start -1 accepts any target that is not a header.
        if (start == -1) {
            return true;
        }

        String startPosType = items.get(start).getTradeType();
        String endPosType = items.get(end).getTradeType();
        // Groups are compared by raw trade type, and two nulls count as equal.
        if ((startPosType == null && endPosType == null) || (startPosType != null && startPosType.equals(endPosType))) {
            return true;
        } else {
            return false;
        }
    }

    public List<DispatchRecord> getItemsWithoutHeaders() {
        List<DispatchRecord> dispatchRecords = new ArrayList<>(items);
        // Headers are removed from the highest index down (in-port, common, out-port, given
        // groupItems' order), so each removal leaves the lower indices valid; the example list
        // becomes [S, S, C, J].
        if (inPortHeaderPos != -1) {
            dispatchRecords.remove(inPortHeaderPos);
        }
        if (commonHeaderPos != -1) {
            dispatchRecords.remove(commonHeaderPos);
        }
        if (outPortHeaderPos != -1) {
            dispatchRecords.remove(outPortHeaderPos);
        }

        return dispatchRecords;
    }

    public void moveItem(int start, int end) {
        // Both indices must share a sign (or one be zero) and not exceed the list size; the two
        // rows are swapped, not shifted, so only they change places.
        if (start * end >= 0 && Math.max(start, end) <= items.size()) {
            Collections.swap(items, start, end);
            notifyItemMoved(start, end);
        }
    }
}
