/*
 * Lists vehicle job orders through data binding. The public items list is edited by single and
 * batch insert, remove and clear methods, which check the index and notify the adapter. Two
 * strings given to the constructor are handed to every holder when it is created, so all rows
 * share them. A click handler is also attached at creation, so a listener must be set before rows
 * are created for it to reach them.
 */
package com.midetro.android.roadtrans.driver.adapter.wccy;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.holder.wccy.JobOrderCacheViewHolder;

import app.transport.joborder.VehicleJobOrder;
import app.listener.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class JobOrderCacheRecyclerViewAdapter
        extends RecyclerView.Adapter<JobOrderCacheViewHolder> {

    /**
     * 传给视图持有者的主键
     */
    public String primaryKey;

    /**
     * 传给视图持有者的次键
     */
    public String secondaryKey;

    /**
     * 待显示数据集
     */
    public List<VehicleJobOrder> items = new ArrayList<>();

    /**
     * 项目点击监听器
     */
    public ItemClickListener<List<VehicleJobOrder>, JobOrderCacheViewHolder> itemClickListener = null;

    /**
     * constructor
     * @param primaryKey 主键
     * @param secondaryKey 次键
     */
    public JobOrderCacheRecyclerViewAdapter(String primaryKey, String secondaryKey) {
        super();

        // These are stored before any holder exists because onCreateViewHolder passes them on.
        // Changing the public fields later affects only holders created after the change.
        this.primaryKey = primaryKey;
        this.secondaryKey = secondaryKey;
    }

    @Override
    public JobOrderCacheViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_wccy_job_order_cache, parent, false);

        final JobOrderCacheViewHolder holder = new JobOrderCacheViewHolder(view);

        // pass keys to holder
        holder.setJobOrderStatus(primaryKey);
        // The keys are set once per holder and never on bind, so a recycled holder keeps the
        // values it was created with whatever order it shows.
        holder.setJobOrderNo(secondaryKey);

        // bind item click listener
        if (null != itemClickListener) {

            // Attached only when a listener exists as the holder is created. The handler reads the
            // field on each click, so later replacements of the listener apply.
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // The whole list and the holder are passed, leaving the listener to resolve
                    // the clicked order.
                    itemClickListener.onItemClick(items, holder);
                }
            });
        }

        return holder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * 在特定的位置插入数据项
     *
     * @param index 插入位置
     * @param newItem 待插入的数据项
     */
    public void insertItem(int index, VehicleJobOrder newItem) {

        // validate
        if (index < 0 || index > items.size() || newItem == null) { return; }

        // insert
        items.add(index, newItem);

        // notify
        notifyItemInserted(index);
    }

    /**
     * 在特定的位置批量插入数据项
     *
     * @param index 插入位置
     * @param adds 待插入的更多数据项
     */
    public void insertItems(int index, List<VehicleJobOrder> adds) {

        // validate
        if (index < 0 || index > items.size() || adds == null) { return; }

        // insert
        items.addAll(index, adds);

        // notify
        notifyItemRangeInserted(index, adds.size());
    }

    /**
     * 从特定的位置移除数据项
     *
     * @param index 移除位置
     */
    public void removeItem(int index) {

        // validate
        if (index < 0 || index >= items.size()) { return; }

        // remove
        items.remove(index);

        // notify
        notifyItemRemoved(index);
    }

    /**
     * clear items
     *
     */
    public void clearItems() {

        // clear
        items.clear();

        // notify
        notifyDataSetChanged();
    }

    /**
     * 绑定项目点击监听器
     *
     * @param itemClickListener 用于绑定的项目点击监听器
     */
    public void setItemClickListener(
            ItemClickListener<List<VehicleJobOrder>, JobOrderCacheViewHolder> itemClickListener) {

        this.itemClickListener = itemClickListener;
    }

    /**
     * 获取数据集
     *
     * @return 当前绑定数据集
     */
    public List<VehicleJobOrder> getItemList() {
        // Returns the live list, not a copy; edits made through it bypass the adapter's
        // notifications.
        return items;
    }

    /**
     * executePendingBindings applies the order at once, so a recycled row does not briefly show
     * the previous order.
     */
    @Override
    public void onBindViewHolder(final JobOrderCacheViewHolder holder, int position) {

        // bind job order data
        holder.getBinding().setJobOrder(items.get(position));

        // always execute
        holder.getBinding().executePendingBindings();
    }
}
