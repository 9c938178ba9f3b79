/*
 * Shows a list of MonthOption labels, each drawn in one of three looks taken from the option's own
 * flags. A disabled option is grey and not clickable, an enabled and selected option is white with
 * the selected state set, and an enabled unselected option is blue_500. Selection is kept in the
 * MonthOption objects, not in the adapter. Each bind attaches a PositionClickListener that carries
 * the row's position.
 */
package com.midetro.android.roadtrans.driver.adapter.monthlycard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;

import framework.shared.core.app.module.adapter.listener.PositionClickListener;
import shared.transport.android.app.driver.model.monthcard.MonthOption;

import java.util.ArrayList;
import java.util.List;

public class MonthSelectAdapter extends RecyclerView.Adapter<MonthSelectAdapter.BaseViewHolder>   {

    /**
     * setOptions fills this list in place and getOptions returns this same list, so any change
     * made through it changes what is shown.
     */
    public List<MonthOption> options = new ArrayList<>();

    public class BaseViewHolder extends RecyclerView.ViewHolder {

        public TextView label;

        public BaseViewHolder(View itemView) {
            super(itemView);

            label = itemView.findViewById(R.id.tv);
        }
    }

    @Override
    public int getItemCount() {
        return options != null ? options.size() : 0;
    }

    @Override
    @NonNull
    public MonthSelectAdapter.BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.month_one, parent, false));
    }

    public void setOptions(List<MonthOption> options) {
        // This method does not notify observers, so callers must call notifyDataSetChanged or a
        // similar method after setting new options.
        this.options.clear();

        if (options != null && options.size() > 0) {
            this.options.addAll(options);
        }
    }

    public List<MonthOption> getOptions() {
        return options;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull MonthSelectAdapter.BaseViewHolder holder, int position) {
        holder.label.setText(options.get(position).getLabel());
        // Both branches set enabled, clickable, selected and text colour, so a recycled view keeps
        // nothing from the option it showed before.
        if(options.get(position).isEnabled()){
            holder.itemView.setEnabled(true);
            holder.itemView.setClickable(true);
            holder.label.setSelected(false);
            holder.label.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.blue_500));
        }else {
            holder.itemView.setEnabled(false);
            holder.itemView.setClickable(false);
            holder.label.setSelected(false);
            holder.label.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.colB5B5B5));
        }
        // Runs after the block above and replaces its look for enabled options. Disabled options
        // keep the grey look whatever isSelected returns.
        if( options.get(position).isEnabled()) {
            if (options.get(position).isSelected()) {
                holder.label.setSelected(true);
                holder.label.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.white));
            } else {
                holder.label.setSelected(false);
                holder.label.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.blue_500));
            }
        }
        // A new listener is made on each bind, so the position it carries is the one this view
        // shows now.
        holder.itemView.setOnClickListener(new PositionClickListener(this, position));
    }

}
