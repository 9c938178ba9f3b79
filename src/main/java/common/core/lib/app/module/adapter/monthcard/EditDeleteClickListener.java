/*
 * Handles a row's delete button in the month-card edit list.
 */
package common.core.lib.app.module.adapter.monthcard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.adapter.monthlycard.BuyMonthCardEditRecyclerAdapter;
import com.midetro.android.roadtrans.driver.holder.monthcard.MonthCardEditViewHolder;

/**
 * 删除一行：移出列表，其后各行重绑以更新位置，再通知回调（重算合计）
 */
public class EditDeleteClickListener implements View.OnClickListener {
    public final BuyMonthCardEditRecyclerAdapter adapter;
    public final MonthCardEditViewHolder holder;

    public EditDeleteClickListener(BuyMonthCardEditRecyclerAdapter adapter, MonthCardEditViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The holder's current position is read at click time, because earlier deletions shift the
        // rows. NO_POSITION means the row is being removed or is not bound, and the click is
        // dropped.
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        adapter.removeItem(position);
        // Rebinds every row from position to the end. For example, deleting row 2 of 6 leaves 5
        // rows, so rows 2 to 4 (a count of 3) refresh their shown positions.
        adapter.notifyItemRangeChanged(position, adapter.getItemCount() - position);
        BuyMonthCardEditRecyclerAdapter.Callback callback = BuyMonthCardEditRecyclerAdapter.getCallback(adapter);
        if (callback != null) {
            callback.onResult();
        }
    }
}
