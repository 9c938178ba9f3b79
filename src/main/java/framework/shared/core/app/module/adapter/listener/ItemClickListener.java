/*
 * Click handler for a row of the month-card quantity list that reads and writes the adapter's
 * selectedPosition directly. Clicking another row selects it and reports its data string. Clicking
 * the selected row clears the selection and reports that instead.
 */
package framework.shared.core.app.module.adapter.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.adapter.monthlycard.MonthCardItemBuyAdapter;

/**
 * 张数项点击：选中该项并通知监听器；再点已选中的项则取消选择
 */
public class ItemClickListener implements View.OnClickListener {
    public final MonthCardItemBuyAdapter.ItemViewHolder holder;
    public final MonthCardItemBuyAdapter adapter;

    public ItemClickListener(MonthCardItemBuyAdapter.ItemViewHolder holder, MonthCardItemBuyAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The position is read at click time, not stored at bind time, so it stays right after
        // inserts or removals. NO_POSITION means the row is being removed or is not laid out yet.
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (adapter.selectedPosition == position) {
            adapter.clearSelection();
            if (adapter.listener != null) {
                adapter.listener.onSelectionCleared();
            }
            return;
        }
        adapter.selectedPosition = position;
        // A full refresh redraws the previously selected row as unselected too.
        adapter.notifyDataSetChanged();
        if (adapter.listener != null) {
            // The cast expects each item's data to be a String; any other type throws
            // ClassCastException.
            adapter.listener.onItemSelected((String) adapter.items.get(position).data);
        }
    }
}
