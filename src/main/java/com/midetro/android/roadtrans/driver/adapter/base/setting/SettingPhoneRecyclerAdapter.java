/*
 * Lists an employer unit's common phone numbers and lets the user pick one or several of them. A
 * boolean array, parallel to the item list and rebuilt by addItems, holds the checked state.
 * selectedPosition remembers the last checked row for single-choice mode. selectValues marks
 * matching numbers as checked, a tap on a row toggles it, and getCheckedValues reads the array
 * back as phone numbers. addItems must therefore run before binding or any other method touches
 * the checked array.
 */
package com.midetro.android.roadtrans.driver.adapter.base.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.holder.base.setting.SettingPhoneViewHolder;

import fleet.model.info.RemarkRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取聘请单位常用号码时，单位常用号码Item适配器
 */
public class SettingPhoneRecyclerAdapter extends RecyclerView.Adapter<SettingPhoneViewHolder> {

    // 数据项列表
    private List<RemarkRecord> items = new ArrayList<>();
    // 预先选取的手机号
    private List<String> preselectedValues = new ArrayList<>();

    /**
     * Checked flag per item, matched index for index with items; it stays null until addItems
     * runs.
     */
    private boolean[] checked = null;

    // 单选还是多选
    private boolean multiChoice = true;
    // 单选选取的项目
    private int selectedPosition = -1;

    /**
     * Passing false limits the selection to one row at a time.
     */
    public SettingPhoneRecyclerAdapter(boolean multiChoice) {
        this.multiChoice = multiChoice;
    }

    @Override
    public SettingPhoneViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        final Context context = parent.getContext();
        // 加载ItemView布局
        final View view = LayoutInflater.from(context)
                .inflate(R.layout.list_item_setting_phone, parent, false);

        return new SettingPhoneViewHolder(view);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(SettingPhoneViewHolder holder, final int position) {

        holder.phoneRecordText.setText(items.get(position).getPhone());
        holder.remarksText.setText(items.get(position).getRemarks());

        // A preselected number matching this row checks it and is taken out of the pending list,
        // so it applies only once; the loop stops right after the removal.
        for (String value : preselectedValues) {
            if (value.equals(items.get(position).getPhone())) {
                checked[position] = true;
                selectedPosition = position;
                preselectedValues.remove(value);
                break;
            }
        }

        holder.selectedImage.setVisibility(checked[position] ? View.VISIBLE : View.INVISIBLE);

        // 根据选择状态，切换ItemView
        holder.phoneRecordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (checked[position]) {
                    holder.selectedImage.setVisibility(View.INVISIBLE);
                } else {

                    holder.selectedImage.setVisibility(View.VISIBLE);

                    // In single-choice mode, checking a new row first unchecks the previous one
                    // and redraws all rows so its marker disappears.
                    if (!multiChoice && selectedPosition != -1) {
                        checked[selectedPosition] = false;
                        notifyDataSetChanged();
                    }
                }
                // Example in single-choice mode: with row 2 checked, tapping row 5 clears row 2,
                // sets row 5 and makes selectedPosition 5. Tapping row 5 again clears it and sets
                // selectedPosition to -1.
                checked[position] = !checked[position];
                selectedPosition = checked[position] ? position : -1;
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // 增加记录列表
    public void addItems(List<RemarkRecord> items) {

        // The array is recreated for the whole list, so every call drops earlier checks, and no
        // notify is sent here.
        if (items != null) {
            this.items.addAll(items);
            // 选择状态与全部数据项一一对应
            checked = new boolean[this.items.size()];
        }
    }

    // 选中预选值
    public void selectValues(List<String> values) {

        if (values != null) {

            // Each row is checked by its first matching value; selectedPosition ends on the last
            // matching row.
            for (int i = 0; i < items.size(); i++) {
                for (String value : values) {
                    if (value.equals(items.get(i).getPhone())) {
                        checked[i] = true;
                        selectedPosition = i;
                        break;
                    }
                }
            }
            notifyDataSetChanged();
        }
    }

    // 获取选取的项目
    public List<String> getCheckedValues() {

        List<String> result = new ArrayList<>();

        // Walks rows in list order, so numbers come back in display order; an empty result means
        // nothing is checked.
        for (int i = 0; i < items.size(); i++) {
            if (checked[i]) {
                result.add(items.get(i).getPhone());
            }
        }
        return result;
    }
}
