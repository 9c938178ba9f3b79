/*
 * Lists the publisher units returned for the settings screen and opens
 * SettingCommonSettingActivity for the tapped one. Each row shows the record's remarks and a label
 * chosen from its type. addItems only appends and sends no notify, so the caller has to refresh
 * the list afterwards; clear notifies by itself.
 */
package com.midetro.android.roadtrans.driver.adapter.base.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.base.setting.SettingCommonSettingActivity;
import com.midetro.android.roadtrans.driver.holder.base.setting.SettingPublisherViewHolder;

import fleet.model.info.InfoRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取发布人单位Item适配器
 */
public class SettingSpecifyRecyclerAdapter extends RecyclerView.Adapter<SettingPublisherViewHolder> {

    // 数据项列表
    private List<InfoRecord> items = new ArrayList<>();

    @Override
    public SettingPublisherViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        final Context context = parent.getContext();
        // 加载ItemView布局
        final View view = LayoutInflater.from(context)
                .inflate(R.layout.list_item_setting_specify, parent, false);

        return new SettingPublisherViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SettingPublisherViewHolder holder, final int position) {

        holder.publisherText.setText(items.get(position).getRemarks());

        // Example: a type of "1" or "01" shows 已指定, while "10" shows 未指定.
        if (items.get(position).getType().endsWith("1")) {
            holder.remarkText.setText("已指定");
        } else {
            holder.remarkText.setText("未指定");
        }

        holder.publisherLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), SettingCommonSettingActivity.class);
                // The record is cast to Parcelable to travel under the item_tag extra, so
                // InfoRecord must implement Parcelable or the cast throws ClassCastException.
                intent.putExtra("item_tag", (Parcelable) items.get(position));
                v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // 增加记录列表
    public void addItems(List<InfoRecord> items) {

        if (items != null) {
            this.items.addAll(items);
        }
    }

    // 清空记录列表
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }
}
