/*
 * Applies a vehicle chosen in the picker: the item's data is taken as the VehicleCard, then the
 * card info and the expiry time are refreshed in that order.
 */
package common.core.base.app.main.activity.monthlycard;

import com.midetro.android.roadtrans.driver.activity.monthlycard.MonthCardItemBuyActivity;

import common.core.base.app.main.dialog.picker.PickerDialog;
import common.core.base.app.main.model.VehicleCard;
import common.core.base.app.main.model.picker.PickerItem;

/**
 * 选定车辆：显示其车牌、颜色与月卡到期情况，并按所选张数重算到期时间
 */
public class VehicleSelectListener implements PickerDialog.OnItemSelectListener {
    public final MonthCardItemBuyActivity activity;

    public VehicleSelectListener(MonthCardItemBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(PickerItem item, int position) {
        // The cast holds only if every PickerItem given to this picker carries a VehicleCard as
        // its data.
        activity.selectedCard = (VehicleCard) item.getData();
        activity.refreshCardInfo();
        activity.refreshInvalidTime();
    }
}
