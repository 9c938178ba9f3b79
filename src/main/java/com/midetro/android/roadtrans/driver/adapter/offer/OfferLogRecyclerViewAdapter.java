/*
 * Shows card-write log records, one row each: status, time, optional write place and writer, and
 * two containers' numbers with type and status. addLogs inserts records at any valid index, and
 * clearLogs empties the list. DictionaryLoader lookups turn the status codes into display text.
 */
package com.midetro.android.roadtrans.driver.adapter.offer;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.holder.offer.OfferLogViewHolder;

import app.core.Global;
import app.popup.DictionaryLoader;
import app.transport.model2.ContainerWriteRecord;

import java.util.ArrayList;
import java.util.List;

public class OfferLogRecyclerViewAdapter extends RecyclerView.Adapter<OfferLogViewHolder> {

    private List<ContainerWriteRecord> logs = new ArrayList<>();

    @Override
    public int getItemCount() {
        return logs.size();
    }


    public void addLogs(int index, List<ContainerWriteRecord> items) {
        // index may equal the size, which appends. An out-of-range index or a null list is
        // ignored, with no change and no notify.
        if (index >= 0 && index <= logs.size() && items != null) {

            logs.addAll(index, items);
            notifyItemRangeInserted(index, items.size());
        }
    }


    @NonNull
    @Override
    public OfferLogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View viewItem = layoutInflater.inflate(R.layout.list_item_offer_log, parent, false);
        OfferLogViewHolder holder = new OfferLogViewHolder(viewItem);
        return holder;
    }





    public void clearLogs() {
        logs.clear();
        notifyDataSetChanged();
    }



    @Override
    public void onBindViewHolder(@NonNull OfferLogViewHolder holder, int position) {

        ContainerWriteRecord log = logs.get(position);
        holder.statusText.setText(DictionaryLoader.findCode("GLYH_LOG_STATUS", log.getWriteStatus()));
        // Status "1" draws red text and any other value draws green. Putting the constant on the
        // left means a null status does not throw.
        if ("1".equals(log.getWriteStatus())) {
            holder.statusText.setTextColor(Global.getContext().getResources().getColor(R.color.red));
        } else {
            holder.statusText.setTextColor(Global.getContext().getResources().getColor(R.color.hole_green));
        }

        holder.timeText.setText(log.getMsgTime());

        //显示写卡位置和操作员
        if (TextUtils.isEmpty(log.getCodeWritePlace())) {
            holder.writePlaceLayout.setVisibility(View.GONE);
        } else {
            holder.writePlaceLayout.setVisibility(View.VISIBLE);
            holder.writePlaceText.setText(log.getCodeWritePlace());
            holder.writerText.setText(log.getWriter());
        }


        holder.outCtnno1Text.setText(log.getCtnNo1());
        // Type text is followed by the looked-up status label. A blank status skips the lookup and
        // adds an empty string.
        holder.outCtnno1StatusText.setText(log.getCtn1Type() + (TextUtils.isEmpty(log.getCtn1Status()) ? "" : DictionaryLoader.findCode("CTN_STATUS", log.getCtn1Status())));
        holder.outCtnno2Text.setText(log.getCtnNo2());
        holder.outCtnno2StatusText.setText(log.getCtn2Type() + (TextUtils.isEmpty(log.getCtn2Status()) ? "" : DictionaryLoader.findCode("CTN_STATUS", log.getCtn2Status())));
    }
}
