/*
 * Treats a click on any child view of a card row the same as a click on the row.
 */
package shared.transport.android.app.driver.activity.monthcard;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.midetro.android.roadtrans.driver.activity.monthlycard.BuyMonthlyCardActivity;

/**
 * 点击月卡行内的控件：同点击该行（打开消费明细）
 */
public class CardItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final BuyMonthlyCardActivity activity;

    public CardItemChildClickListener(BuyMonthlyCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A new CardItemClickListener is built on each click; the child view's id is not checked.
        new CardItemClickListener(activity).onItemClick(adapter, view, position);
    }
}
