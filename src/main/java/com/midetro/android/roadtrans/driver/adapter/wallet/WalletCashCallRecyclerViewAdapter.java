/*
 * Shows wallet detail entries through data binding, with the public items list as the backing
 * store. insertItem and removeItem change one entry at a time, silently skip out-of-range indexes
 * or a null item, and notify the adapter. A click handler is attached when a holder is created,
 * not when it is bound, so a listener has to be set before the first rows are created for it to
 * reach every row.
 */
package com.midetro.android.roadtrans.driver.adapter.wallet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.holder.base.WalletDetailViewHolder;

import fleet.model.WalletDetail;
import app.listener.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class WalletCashCallRecyclerViewAdapter
        extends RecyclerView.Adapter<WalletDetailViewHolder> {

    /**
     * 待显示数据集
     */
    public List<WalletDetail> items = new ArrayList<>();

    /**
     * 项目点击监听器
     */
    public ItemClickListener<List<WalletDetail>, WalletDetailViewHolder> itemClickListener = null;

    /**
     * constructor
     *
     */
    public WalletCashCallRecyclerViewAdapter() {
        super();
    }


    @Override
    public WalletDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_wallet_cash_call, parent, false);

        final WalletDetailViewHolder holder = new WalletDetailViewHolder(view);

        // bind item click listener
        if (null != itemClickListener) {

            // Attached once per created holder and kept through recycling. It reads the
            // itemClickListener field at click time, so a listener swapped in later still takes
            // effect for these rows.
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // The whole list and the holder are passed; the clicked entry must be resolved
                    // from the holder.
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
    public void insertItem(int index, WalletDetail newItem) {

        // validate
        if (index < 0 || index > items.size() || newItem == null) { return; }

        // insert
        items.add(index, newItem);

        // notify
        notifyItemInserted(index);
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
     * 绑定项目点击监听器
     *
     * @param itemClickListener 用于绑定的项目点击监听器
     */
    public void setItemClickListener(
            ItemClickListener<List<WalletDetail>, WalletDetailViewHolder> itemClickListener) {

        this.itemClickListener = itemClickListener;
    }

    /**
     * 获取数据集
     *
     * @return 当前绑定数据集
     */
    public List<WalletDetail> getItemList() {
        // Returns the live list, not a copy, so changes made through it are not reported to the
        // adapter.
        return items;
    }

    /**
     * executePendingBindings applies the new entry at once instead of on the next frame, so a
     * recycled row never shows the previous entry's values.
     */
    @Override
    public void onBindViewHolder(WalletDetailViewHolder holder, int position) {

        // bind wallet detail
        holder.getBinding().setCashCall(items.get(position));

        // always execute
        holder.getBinding().executePendingBindings();
    }
}
