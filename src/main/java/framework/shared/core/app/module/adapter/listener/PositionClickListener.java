/*
 * Click handler bound to a fixed position of the month list. It flips the checked state of that
 * option, leaving disabled options untouched, and redraws only that row.
 */
package framework.shared.core.app.module.adapter.listener;

import android.view.View;

import com.midetro.android.roadtrans.driver.adapter.monthlycard.MonthSelectAdapter;

import shared.transport.android.app.driver.model.monthcard.MonthOption;

/**
 * 月份项点击：可选的月份在选中与未选之间切换（不可选的月份不动作）
 */
public class PositionClickListener implements View.OnClickListener {
    public final MonthSelectAdapter adapter;
    /**
     * The position is captured when the listener is created, so a new listener is needed when the
     * row is rebound to another position.
     */
    public final int position;

    public PositionClickListener(MonthSelectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        MonthOption option = adapter.getOptions().get(position);
        if (option.isEnabled()) {
            option.setChecked(!option.isChecked());
            adapter.notifyItemChanged(position);
        }
    }
}
