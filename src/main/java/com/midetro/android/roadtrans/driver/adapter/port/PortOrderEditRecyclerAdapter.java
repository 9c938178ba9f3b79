/*
 * Keeps an editable list of OrderDetail entries for an order form, with helpers to insert and
 * remove entries at a position, sum their amounts and return zeroed counters. The item count
 * follows the items list. The Activity passed in is kept in a static field, so every instance
 * shares it and the most recently built instance's Activity replaces the earlier one. Spinner
 * adapters come from outside as a map keyed by string and stay null until setSpinnerAdapters is
 * called.
 */
package com.midetro.android.roadtrans.driver.adapter.port;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fleet.model.TextValue;
import app.truck.order.model.OrderDetail;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PortOrderEditRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public static Activity activity;

    public String selectedKey = null;

    public Spinner sizeSpinner, typeSpinner;

    public LinearLayout containerLayout;

    public String remark = "";

    public String memo = "";

    /**
     * 列表数据
     */
    public List<OrderDetail> items = new ArrayList<>();
    /**
     * 存储下拉列表所需数据
     */
    public Map<String, ArrayAdapter<TextValue>> spinnerAdapters = null;

    public PortOrderEditRecyclerAdapter(Activity activity){
        // Assigns the static field through this, so it overwrites the Activity for all instances.
        this.activity = activity;
    }

    public void insertItem(int position, OrderDetail entity){
        // A position equal to the size appends at the end. An out-of-range position or a null
        // entity is ignored with no notification.
        if ((position >= 0 && position <= items.size())) {
            if (entity != null) {
                items.add(position, entity);
                notifyItemInserted(position);
            }
        }
    }

    public String getTotalAmount(){
        // Sums with BigDecimal after trimming each amount, so every amount must be a non-null
        // numeric string. Example: "12.50" and " 3 " give 15.50, which is returned as "15.5"
        // through doubleValue.
        BigDecimal amount = BigDecimal.ZERO;
        for(OrderDetail detail : items){
            amount = amount.add(new BigDecimal(detail.getAmount().trim()));
        }
        return String.valueOf(amount.doubleValue());
    }

    /**
     * 返回"提"和"进"两项计数，初始均为0
     */
    public Map<String, Integer> getStatusCounts(){
        Map<String, Integer> mapCount = new HashMap<String, Integer>();

        mapCount.put("提", 0);
        mapCount.put("进", 0);

        return mapCount;
    }

    @Override
    @NonNull
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * 删除指定位置的明细并发出删除通知
     */
    public void removeItem(int position){
        if ((position >= 0 && position <= items.size())) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }


    public void setSpinnerAdapters(Map<String, ArrayAdapter<TextValue>> spinnerAdapters){
        this.spinnerAdapters = spinnerAdapters;
    }

    public boolean isEditable() {
        return true;
    }

}
