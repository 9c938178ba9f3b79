/*
 * Adapter callback that, whenever the edit list reports a result, asks the bulk-purchase activity
 * to recompute its total through the static updateTotalAmount, so the shown sum follows the list
 * contents.
 */
package shared.transport.android.app.driver.activity.monthcard;

import com.midetro.android.roadtrans.driver.adapter.monthlycard.BuyMonthCardEditRecyclerAdapter;

import com.midetro.android.roadtrans.driver.activity.monthlycard.BuyMonthCardInBulkActivity;

/**
 * 购买列表有变（删除一行）：重算合计
 */
public class EditListCallback implements BuyMonthCardEditRecyclerAdapter.Callback {
    public final BuyMonthCardInBulkActivity activity;

    public EditListCallback(BuyMonthCardInBulkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult() {
        BuyMonthCardInBulkActivity.updateTotalAmount(activity);
    }
}
