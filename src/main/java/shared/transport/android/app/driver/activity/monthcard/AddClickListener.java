/*
 * Adds one purchase line to the bulk month card list, built from the chosen vehicle, its checked
 * months and the unit price shown on screen. It recalculates the total and clears the chosen
 * vehicle. A line is added only when validation passes and the price text is not blank.
 */
package shared.transport.android.app.driver.activity.monthcard;

import android.view.View;

import java.math.BigDecimal;
import java.util.ArrayList;

import com.midetro.android.roadtrans.driver.activity.monthlycard.BuyMonthCardInBulkActivity;

import app.notify.ToastHelper;
import common.core.base.app.main.model.VehicleCard;
import common.core.lib.app.module.model.monthcard.BuyMonthCardItem;
import shared.transport.android.app.driver.model.monthcard.MonthOption;

import com.midetro.android.roadtrans.driver.adapter.monthlycard.BuyMonthCardEditRecyclerAdapter;

import org.apache.commons.lang3.StringUtils;

/**
 * 添加：在选车辆与所选月份（可选且选中的）按单价加入购买列表，重算合计，再清除在选车辆
 */
public class AddClickListener implements View.OnClickListener {
    public final BuyMonthCardInBulkActivity activity;

    public AddClickListener(BuyMonthCardInBulkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!BuyMonthCardInBulkActivity.validateSelection(activity)) {
            return;
        }
        // The price text must be a plain decimal such as 30.00, since new BigDecimal throws
        // NumberFormatException on any other text.
        String price = BuyMonthCardInBulkActivity.getUnitPriceTextView(activity).getText().toString();
        if (StringUtils.isBlank(price)) {
            ToastHelper.show("未取得月卡单价");
            return;
        }
        // Read before clearSelectedTruck at the end of the method, which relies on that order.
        VehicleCard truck = BuyMonthCardInBulkActivity.getSelectedTruck(activity);
        BuyMonthCardItem item = new BuyMonthCardItem();
        item.truckNo = truck.getTruckNo();
        item.plateColor = truck.getPlateColor();
        item.cardType = BuyMonthCardInBulkActivity.getCardType(activity);
        // A new list, so later changes to the vehicle's month list do not change this line.
        item.effectiveTimes = new ArrayList<>(truck.getMonths());
        for (MonthOption option : BuyMonthCardInBulkActivity.getMonthAdapter(activity).getOptions()) {
            // A month must be both enabled and checked: with Jan enabled and checked, Feb disabled
            // but checked and Mar enabled but unchecked, only Jan is added.
            if (option.isEnabled() && option.isChecked()) {
                item.buyTimes.add(option.getMonth());
            }
        }
        item.unitPrice = new BigDecimal(price);
        BuyMonthCardEditRecyclerAdapter adapter = BuyMonthCardInBulkActivity.getEditAdapter(activity);
        // Inserted at index getItemCount(), so the new line goes to the end.
        adapter.addItem(adapter.getItemCount(), item);
        // Run after the insert so the total includes the new line.
        BuyMonthCardInBulkActivity.updateTotalAmount(activity);
        BuyMonthCardInBulkActivity.clearSelectedTruck(activity);
    }
}
