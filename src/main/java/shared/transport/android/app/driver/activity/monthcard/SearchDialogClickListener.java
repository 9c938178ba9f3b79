/*
 * Floating search button handler: it opens no dialog, it only jumps the activity's RecyclerView
 * back to position 0 with scrollToPosition, which moves there without a smooth scroll.
 */
package shared.transport.android.app.driver.activity.monthcard;

import android.view.View;

import com.midetro.android.roadtrans.driver.activity.monthlycard.BuyMonthlyCardActivity;

/**
 * 查询浮动按钮：查询条件在页面顶部，列表回到开头
 */
public class SearchDialogClickListener implements View.OnClickListener {
    public final BuyMonthlyCardActivity activity;

    public SearchDialogClickListener(BuyMonthlyCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        BuyMonthlyCardActivity.getRecyclerView(activity).scrollToPosition(0);
    }
}
