/*
 * Marks the clicked preset amount as chosen and passes its value to the adapter's listener.
 */
package shared.lib.core.app.driver.adapter.listener;

import android.view.View;

import com.midetro.android.roadtrans.driver.adapter.base.YckShowAndRechargeAdapter;

/**
 * 金额项点击：选中该项并通知监听器所选金额
 */
public class ItemClickListener implements View.OnClickListener {
    public final YckShowAndRechargeAdapter.TextViewHolder holder;
    public final YckShowAndRechargeAdapter adapter;

    public ItemClickListener(YckShowAndRechargeAdapter.TextViewHolder holder, YckShowAndRechargeAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        // The holder may have no position, for example while it is being removed, and then the
        // click is dropped.
        if (position == androidx.recyclerview.widget.RecyclerView.NO_POSITION) {
            return;
        }
        adapter.selectedPosition = position;
        // Redraws every row so the old highlight goes and the new one shows.
        adapter.notifyDataSetChanged();
        if (adapter.listener != null) {
            // The item's data must be a String, or the cast throws ClassCastException.
            adapter.listener.onConfirm((String) adapter.items.get(position).data);
        }
    }
}
