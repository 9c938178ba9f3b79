/*
 * Opens MonthCardCustomDetailActivity for the tapped month-card row, passing that card's number
 * under the "mcNo" extra.
 */
package app.common.mobile.driver.client.activity.monthlycard;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.midetro.android.roadtrans.driver.activity.monthlycard.MonthCardCustomDetailActivity;
import com.midetro.android.roadtrans.driver.activity.monthlycard.VehicleMonthCardListActivity;

import app.common.mobile.driver.client.model.monthlycard.VehicleMonthCard;

/**
 * 点击一条月卡记录：打开该月卡的消费明细
 */
public class VehicleMonthCardItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final VehicleMonthCardListActivity activity;

    public VehicleMonthCardItemClickListener(VehicleMonthCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is read from the activity's dataList at the adapter position, so that list must
        // be the one the adapter displays; an out-of-range position throws.
        VehicleMonthCard card = activity.dataList.get(position);
        Intent intent = new Intent(activity, MonthCardCustomDetailActivity.class);
        // The detail screen has to read the card number back under this exact "mcNo" key.
        intent.putExtra("mcNo", card.getCardNo());
        activity.startActivity(intent);
    }
}
