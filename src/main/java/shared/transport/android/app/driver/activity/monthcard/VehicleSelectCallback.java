/*
 * Picker callback for choosing a truck: it stores the picked VehicleCard through setSelectedTruck
 * and uses the card that call returns to fill the plate, plate colour and existing months views,
 * passes those months to updateSelectedMonths, then makes the month layout and the clear button
 * visible.
 */
package shared.transport.android.app.driver.activity.monthcard;

import android.view.View;

import java.util.ArrayList;

import com.midetro.android.roadtrans.driver.activity.monthlycard.BuyMonthCardInBulkActivity;

import app.popup.DictionaryUtil;
import common.core.base.app.main.dialog.picker.PickerDialog;
import common.core.base.app.main.model.VehicleCard;
import common.core.base.app.main.model.picker.PickerItem;

/**
 * 选定车辆：显示车牌、颜色与已有月份，已有的月份不可再选，显示月份选择与清除
 */
public class VehicleSelectCallback implements PickerDialog.OnItemSelectListener {
    public final BuyMonthCardInBulkActivity activity;

    public VehicleSelectCallback(BuyMonthCardInBulkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(PickerItem item, int position) {
        // item.getData() must hold a VehicleCard, or the cast throws ClassCastException.
        VehicleCard truck = BuyMonthCardInBulkActivity.setSelectedTruck(activity, (VehicleCard) item.getData());
        BuyMonthCardInBulkActivity.getTruckNoTextView(activity).setText(truck.getTruckNo());
        BuyMonthCardInBulkActivity.getTruckNoColorTextView(activity)
                .setText(DictionaryUtil.getName("VEHICLELICENSEPLATECOLOR", truck.getPlateColor()));
        BuyMonthCardInBulkActivity.getExistTimeTextView(activity)
                .setText(activity.joinTruckNumbers(new ArrayList<>(truck.getMonths())));
        activity.updateSelectedMonths(truck.getMonths());
        BuyMonthCardInBulkActivity.getMonthLayout(activity).setVisibility(View.VISIBLE);
        BuyMonthCardInBulkActivity.getClearTextView(activity).setVisibility(View.VISIBLE);
    }
}
