/*
 * Opens the usage detail page for the card at the clicked position.
 */
package shared.transport.android.app.driver.activity.monthcard;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.midetro.android.roadtrans.driver.activity.monthlycard.MonthCardCustomDetailActivity;

import app.common.mobile.driver.client.model.monthlycard.VehicleMonthCard;

import com.midetro.android.roadtrans.driver.activity.monthlycard.BuyMonthlyCardActivity;

/**
 * 点击一张月卡：打开该月卡的消费明细
 */
public class CardItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final BuyMonthlyCardActivity activity;

    public CardItemClickListener(BuyMonthlyCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the activity's card list directly, so that list must line up with
        // the adapter's rows.
        VehicleMonthCard card = BuyMonthlyCardActivity.getCards(activity).get(position);
        Intent intent = new Intent(activity, MonthCardCustomDetailActivity.class);
        // The detail page receives the card number under the "mcNo" key.
        intent.putExtra("mcNo", card.getCardNo());
        activity.startActivity(intent);
    }
}
