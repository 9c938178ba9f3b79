/*
 * Behaves as a GridLayoutManager with spanCount columns for the month grid, and also keeps the
 * bulk-purchase activity it was created for in a public field.
 */
package shared.transport.android.app.driver.activity.monthcard;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import com.midetro.android.roadtrans.driver.activity.monthlycard.BuyMonthCardInBulkActivity;

/**
 * 月份选择的网格布局（每行 spanCount 项）
 */
public class MonthGridLayoutManager extends GridLayoutManager {
    public final BuyMonthCardInBulkActivity activity;

    public MonthGridLayoutManager(Context context, BuyMonthCardInBulkActivity activity, int spanCount) {
        super(context, spanCount);
        this.activity = activity;
    }
}
