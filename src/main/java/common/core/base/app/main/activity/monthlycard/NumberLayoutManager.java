/*
 * A GridLayoutManager for the quantity options that places spanCount options on each row and also
 * keeps a reference to the buy activity.
 */
package common.core.base.app.main.activity.monthlycard;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import com.midetro.android.roadtrans.driver.activity.monthlycard.MonthCardItemBuyActivity;

/**
 * 购买数量列表的网格布局（每行 spanCount 项）
 */
public class NumberLayoutManager extends GridLayoutManager {
    public final MonthCardItemBuyActivity activity;

    public NumberLayoutManager(Context context, MonthCardItemBuyActivity activity, int spanCount) {
        // spanCount must be at least one, because GridLayoutManager rejects smaller values.
        super(context, spanCount);
        this.activity = activity;
    }
}
