/*
 * Opens the bulk purchase page for the larger card type.
 */
package shared.transport.android.app.driver.activity.monthcard;

import android.content.Intent;
import android.view.View;

import com.midetro.android.roadtrans.driver.activity.monthlycard.BuyMonthCardInBulkActivity;

import com.midetro.android.roadtrans.driver.activity.monthlycard.BuyMonthlyCardActivity;

/**
 * 购买升级版（大）月卡：打开批量购买页，卡类型 ML
 */
public class BuyBigCardClickListener implements View.OnClickListener {
    public final BuyMonthlyCardActivity activity;

    public BuyBigCardClickListener(BuyMonthlyCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, BuyMonthCardInBulkActivity.class);
        // The bulk page receives the card type through the "CardTYPE" key; the key's case must
        // match where it is read.
        intent.putExtra("CardTYPE", "ML");
        activity.startActivity(intent);
    }
}
