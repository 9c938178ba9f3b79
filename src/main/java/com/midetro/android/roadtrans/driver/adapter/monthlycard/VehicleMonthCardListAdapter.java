/*
 * Fills each vehicle month card row of a BaseQuickAdapter list with the plate colour name and
 * colour, the card type label, and the card details. A card that is active and not expired is
 * drawn in black with a green valid label; any other card is drawn in col666666 with an invalid
 * label. A card is valid only when its state is "1" and isExpired returns false, and isExpired
 * treats any failure to compare dates as expired. Both branches set the same fields, so a recycled
 * view keeps none of the previous card's values.
 */
package com.midetro.android.roadtrans.driver.adapter.monthlycard;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import app.core.AppContextHolder;
import app.notify.DateFormatUtil;
import app.common.mobile.driver.client.model.monthlycard.VehicleMonthCard;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class VehicleMonthCardListAdapter extends BaseQuickAdapter<VehicleMonthCard,BaseViewHolder> {
    /**
     * Passes the row layout and the starting list straight to BaseQuickAdapter; the annotation
     * allows the list to be null.
     */
    public VehicleMonthCardListAdapter(int layoutResId, @Nullable List<VehicleMonthCard> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, VehicleMonthCard item) {
        /**
         * 车牌颜色
         */
        String colorCode = item.getPlateColor();
        // The literal is compared first, so a null colour code falls through to 其他 instead of
        // throwing. Code 4 has no branch here, so it is also shown as 其他 in col666666.
        if ("1".equals(colorCode)) {
            helper.setText(R.id.list_item_vehicle_monthcard_color_textView, "蓝色");
            // Colours are read through the application context held by AppContextHolder, not
            // through the row's own view.
            helper.setTextColor(R.id.list_item_vehicle_monthcard_color_textView, AppContextHolder.getContext().getResources().getColor(R.color.blue));
        } else if ("2".equals(colorCode)) {
            helper.setText(R.id.list_item_vehicle_monthcard_color_textView, "黄色");
            helper.setTextColor(R.id.list_item_vehicle_monthcard_color_textView, AppContextHolder.getContext().getResources().getColor(android.R.color.holo_orange_dark));
        } else if ("3".equals(colorCode)) {
            helper.setText(R.id.list_item_vehicle_monthcard_color_textView, "黑色");
            helper.setTextColor(R.id.list_item_vehicle_monthcard_color_textView, AppContextHolder.getContext().getResources().getColor(android.R.color.black));
        } else if ("5".equals(colorCode)) {
            helper.setText(R.id.list_item_vehicle_monthcard_color_textView, "绿色");
            helper.setTextColor(R.id.list_item_vehicle_monthcard_color_textView, AppContextHolder.getContext().getResources().getColor(R.color.hole_green));
        } else {
            helper.setText(R.id.list_item_vehicle_monthcard_color_textView, "其他");
            helper.setTextColor(R.id.list_item_vehicle_monthcard_color_textView, AppContextHolder.getContext().getResources().getColor(R.color.col666666));
        }

        /**
         * 月卡类型
         */
        if (StringUtils.equals(item.getCardType(), "MC"))
        {
            // Reached when the card type is exactly MC. StringUtils.equals returns false for null,
            // so a missing type goes on to the ML test and then to the empty label.
            helper.setText(R.id.list_item_vehicle_monthcard_fleetname_type_textview, "普通版月卡");
        }
        else if (StringUtils.equals(item.getCardType(), "ML"))
        {
            // ML gets the upgraded label, 升级版月卡.
            helper.setText(R.id.list_item_vehicle_monthcard_fleetname_type_textview, "升级版月卡");
        } else {
            // The label is cleared rather than left as it was, so a recycled row does not show the
            // previous card's type.
            helper.setText(R.id.list_item_vehicle_monthcard_fleetname_type_textview, "");
        }

        //判断是否失效
        if (StringUtils.equals("1",item.getState()) && !isExpired(item.getInvalidTime())) {
            // Reached only when state equals "1" and isExpired(invalidTime) returns false. A null
            // state fails the null-safe comparison and goes to the other branch.
            helper.setTextColor(R.id.list_item_vehicle_monthcard_mcnotitle_textView, AppContextHolder.getContext().getResources().getColor(R.color.black));
            helper.setTextColor(R.id.list_item_vehicle_monthcard_mcno_textView, AppContextHolder.getContext().getResources().getColor(R.color.black));
            // Text values come straight from the item's getters with no formatting; only their
            // colours depend on validity.
            helper.setText(R.id.list_item_vehicle_monthcard_mcno_textView, item.getCardNo());
            helper.setTextColor(R.id.list_item_vehicle_monthcard_truckno_textView, AppContextHolder.getContext().getResources().getColor(R.color.black));
            helper.setText(R.id.list_item_vehicle_monthcard_truckno_textView, item.getTruckNo());
            // The state label is the only field not drawn in black; hole_green marks a valid card.
            helper.setText(R.id.list_item_vehicle_monthcard_state_textView, "月卡有效");
            helper.setTextColor(R.id.list_item_vehicle_monthcard_state_textView, AppContextHolder.getContext().getResources().getColor(R.color.hole_green));
            helper.setTextColor(R.id.list_item_vehicle_monthcard_effecttime_title_textView, AppContextHolder.getContext().getResources().getColor(R.color.black));
            helper.setText(R.id.list_item_vehicle_monthcard_effecttime_textView, item.getEffectTime());
            helper.setTextColor(R.id.list_item_vehicle_monthcard_effecttime_textView, AppContextHolder.getContext().getResources().getColor(R.color.black));
            helper.setTextColor(R.id.list_item_vehicle_monthcard_invalidtime_title_textView, AppContextHolder.getContext().getResources().getColor(R.color.black));
            helper.setText(R.id.list_item_vehicle_monthcard_invalidtime_textView, item.getInvalidTime());
            helper.setTextColor(R.id.list_item_vehicle_monthcard_invalidtime_textView, AppContextHolder.getContext().getResources().getColor(R.color.black));
            helper.setTextColor(R.id.list_item_vehicle_monthcard_purchasetime_title_textView, AppContextHolder.getContext().getResources().getColor(R.color.black));
            helper.setText(R.id.list_item_vehicle_monthcard_purchasetime_textView, item.getPurchaseTime());
            helper.setTextColor(R.id.list_item_vehicle_monthcard_purchasetime_textView, AppContextHolder.getContext().getResources().getColor(R.color.black));
            helper.setTextColor(R.id.list_item_vehicle_monthcard_fleetname_title_textview, AppContextHolder.getContext().getResources().getColor(R.color.black));
            helper.setText(R.id.list_item_vehicle_monthcard_fleetname_textview, item.getFleetName());
            helper.setTextColor(R.id.list_item_vehicle_monthcard_fleetname_textview, AppContextHolder.getContext().getResources().getColor(R.color.black));
            helper.setTextColor(R.id.list_item_vehicle_monthcard_addername_textview, AppContextHolder.getContext().getResources().getColor(R.color.black));
            // The buyer name appears after the 购买人： (buyer) prefix in the same text view.
            helper.setText(R.id.list_item_vehicle_monthcard_addername_textview, "购买人：" + item.getAdderName());
        } else {
            // Any other state, or an invalid time that is past or unreadable, ends here. The
            // fields receive the same values as above, except the state label, in col666666.
            helper.setTextColor(R.id.list_item_vehicle_monthcard_mcnotitle_textView, AppContextHolder.getContext().getResources().getColor(R.color.col666666));
            helper.setTextColor(R.id.list_item_vehicle_monthcard_mcno_textView, AppContextHolder.getContext().getResources().getColor(R.color.col666666));
            helper.setText(R.id.list_item_vehicle_monthcard_mcno_textView, item.getCardNo());
            helper.setTextColor(R.id.list_item_vehicle_monthcard_truckno_textView, AppContextHolder.getContext().getResources().getColor(R.color.col666666));
            helper.setText(R.id.list_item_vehicle_monthcard_truckno_textView, item.getTruckNo());
            // The state label uses the same grey as every other field, so nothing in an invalid
            // row stands out.
            helper.setText(R.id.list_item_vehicle_monthcard_state_textView, "月卡失效");
            helper.setTextColor(R.id.list_item_vehicle_monthcard_state_textView, AppContextHolder.getContext().getResources().getColor(R.color.col666666));
            helper.setTextColor(R.id.list_item_vehicle_monthcard_effecttime_title_textView, AppContextHolder.getContext().getResources().getColor(R.color.col666666));
            helper.setText(R.id.list_item_vehicle_monthcard_effecttime_textView, item.getEffectTime());
            helper.setTextColor(R.id.list_item_vehicle_monthcard_effecttime_textView, AppContextHolder.getContext().getResources().getColor(R.color.col666666));
            helper.setTextColor(R.id.list_item_vehicle_monthcard_invalidtime_title_textView, AppContextHolder.getContext().getResources().getColor(R.color.col666666));
            helper.setText(R.id.list_item_vehicle_monthcard_invalidtime_textView, item.getInvalidTime());
            helper.setTextColor(R.id.list_item_vehicle_monthcard_invalidtime_textView, AppContextHolder.getContext().getResources().getColor(R.color.col666666));
            helper.setTextColor(R.id.list_item_vehicle_monthcard_purchasetime_title_textView, AppContextHolder.getContext().getResources().getColor(R.color.col666666));
            helper.setText(R.id.list_item_vehicle_monthcard_purchasetime_textView, item.getPurchaseTime());
            helper.setTextColor(R.id.list_item_vehicle_monthcard_purchasetime_textView, AppContextHolder.getContext().getResources().getColor(R.color.col666666));
            helper.setTextColor(R.id.list_item_vehicle_monthcard_fleetname_title_textview, AppContextHolder.getContext().getResources().getColor(R.color.col666666));
            helper.setText(R.id.list_item_vehicle_monthcard_fleetname_textview, item.getFleetName());
            helper.setTextColor(R.id.list_item_vehicle_monthcard_fleetname_textview, AppContextHolder.getContext().getResources().getColor(R.color.col666666));
            helper.setTextColor(R.id.list_item_vehicle_monthcard_addername_textview, AppContextHolder.getContext().getResources().getColor(R.color.col666666));
            helper.setText(R.id.list_item_vehicle_monthcard_addername_textview, "购买人：" + item.getAdderName());
        }
    }

    /**
     * Takes the card's invalid-time string and returns true when DateFormatUtil.isBefore reports
     * it as before the current date. It also returns true when getting the date or comparing
     * throws, so an unreadable or missing date counts as expired.
     */
    public final boolean isExpired(String lastDay){

        boolean expired = false;

        try {
            // The current date is read on each call rather than cached, so the result follows the
            // clock at bind time.
            String now = DateFormatUtil.getCurrentDate();
            expired = DateFormatUtil.isBefore(lastDay, now);

        } catch (Exception e) {
            // Any exception, whether from reading the date or from comparing, makes the card count
            // as expired and sends the row to the grey invalid branch.
            return  true;
        }
        // expired is false only when the comparison finished without an exception and returned
        // false.
        if (expired == true)
        {
            return  true;
        }
        else
        {
            return false;
        }
    }

}
