/*
 * Binds a vehicle's month card into a BaseQuickAdapter row: the plate color as coloured text, a
 * card-type label, and the card's number, truck, times, fleet and buyer. A card counts as active
 * only when its state is "1" and isExpired reports its invalid time as not yet past. Active cards
 * get black text and "月卡有效" in green; all others get grey text and "月卡失效". Every colour is
 * resolved through AppContextHolder's application context.
 */
package com.midetro.android.roadtrans.driver.adapter.monthlycard;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import app.common.mobile.driver.client.model.monthlycard.VehicleMonthCard;
import app.core.AppContextHolder;
import app.notify.DateFormatUtil;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class BuyMonthlyCardListAdapter extends BaseQuickAdapter<VehicleMonthCard, BaseViewHolder> {

    public BuyMonthlyCardListAdapter(int layoutResId, @Nullable List<VehicleMonthCard> data) {
        super(layoutResId, data);
    }

    /**
     * Both the active and inactive branches set every text and colour, so a recycled row never
     * keeps styling from the card it showed before.
     */
    @Override
    public void convert(BaseViewHolder helper, VehicleMonthCard item) {
        // 车牌号颜色名称
        final String colorStr = item.getPlateColor();

        // Only codes "1", "2", "3" and "5" get a named colour. Code "4", a null code, and any
        // unknown code all fall to "其他" in grey.
        if ("1".equals(colorStr)) {
            helper.setText(R.id.list_item_monthcard_color_textView, "蓝色");
            helper.setTextColor(R.id.list_item_monthcard_color_textView, AppContextHolder.getContext().getResources().getColor(R.color.blue));
        } else if ("2".equals(colorStr)) {
            helper.setText(R.id.list_item_monthcard_color_textView, "黄色");
            helper.setTextColor(R.id.list_item_monthcard_color_textView, AppContextHolder.getContext().getResources().getColor(android.R.color.holo_orange_dark));
        } else if ("3".equals(colorStr)) {
            helper.setText(R.id.list_item_monthcard_color_textView, "黑色");
            helper.setTextColor(R.id.list_item_monthcard_color_textView, AppContextHolder.getContext().getResources().getColor(android.R.color.black));
        } else if ("5".equals(colorStr)) {
            helper.setText(R.id.list_item_monthcard_color_textView, "绿色");
            helper.setTextColor(R.id.list_item_monthcard_color_textView, AppContextHolder.getContext().getResources().getColor(R.color.hole_green));
        } else {
            helper.setText(R.id.list_item_monthcard_color_textView, "其他");
            helper.setTextColor(R.id.list_item_monthcard_color_textView, AppContextHolder.getContext().getResources().getColor(R.color.col666666));
        }

        // 月卡类型
        if (StringUtils.equals(item.getCardType(), "MC")) {
            // Here MC is labelled 普通版 and ML 升级版, and any other type blanks the field so a
            // recycled row does not keep an old label.
            helper.setText(R.id.list_item_monthcard_fleetname_type_textview, "普通版月卡");
        } else if (StringUtils.equals(item.getCardType(), "ML")) {
            helper.setText(R.id.list_item_monthcard_fleetname_type_textview, "升级版月卡");
        } else {
            helper.setText(R.id.list_item_monthcard_fleetname_type_textview, "");
        }

        // Both conditions must hold. For example, state "1" with an invalid time that has already
        // passed still takes the grey "月卡失效" branch.
        if (StringUtils.equals("1", item.getState()) && !isExpired(item.getInvalidTime())) {
            // In the active branch the titles, values and buyer line all use black, and only the
            // status text stands out in green.
            helper.setTextColor(R.id.list_item_monthcard_mcnotitle_textView, AppContextHolder.getContext().getResources().getColor(R.color.black)); // 月卡编号标题
            helper.setTextColor(R.id.list_item_monthcard_mcno_textView, AppContextHolder.getContext().getResources().getColor(R.color.black)); // 月卡编号
            helper.setText(R.id.list_item_monthcard_mcno_textView, item.getCardNo());
            helper.setTextColor(R.id.list_item_monthcard_truckno_textView, AppContextHolder.getContext().getResources().getColor(R.color.black)); // 车牌号
            helper.setText(R.id.list_item_monthcard_truckno_textView, item.getTruckNo());
            helper.setText(R.id.list_item_monthcard_state_textView, "月卡有效"); // 状态
            helper.setTextColor(R.id.list_item_monthcard_state_textView, AppContextHolder.getContext().getResources().getColor(R.color.hole_green)); // 状态
            helper.setTextColor(R.id.list_item_monthcard_effecttime_title_textView, AppContextHolder.getContext().getResources().getColor(R.color.black)); // 有效期限标题
            helper.setText(R.id.list_item_monthcard_effecttime_textView, item.getEffectTime()); // 有效期限
            helper.setTextColor(R.id.list_item_monthcard_effecttime_textView, AppContextHolder.getContext().getResources().getColor(R.color.black)); // 有效期限
            helper.setTextColor(R.id.list_item_monthcard_invalidtime_title_textView, AppContextHolder.getContext().getResources().getColor(R.color.black)); // 失效时间标题
            helper.setText(R.id.list_item_monthcard_invalidtime_textView, item.getInvalidTime()); // 失效时间
            helper.setTextColor(R.id.list_item_monthcard_invalidtime_textView, AppContextHolder.getContext().getResources().getColor(R.color.black)); // 失效时间
            helper.setTextColor(R.id.list_item_monthcard_purchasetime_title_textView, AppContextHolder.getContext().getResources().getColor(R.color.black)); // 购买时间标题
            helper.setText(R.id.list_item_monthcard_purchasetime_textView, item.getPurchaseTime()); // 购买时间
            helper.setTextColor(R.id.list_item_monthcard_purchasetime_textView, AppContextHolder.getContext().getResources().getColor(R.color.black)); // 购买时间
            helper.setTextColor(R.id.list_item_monthcard_fleetname_title_textview, AppContextHolder.getContext().getResources().getColor(R.color.black)); // 车队名称标题
            helper.setText(R.id.list_item_monthcard_fleetname_textview, item.getFleetName()); // 车队名称
            helper.setTextColor(R.id.list_item_monthcard_fleetname_textview, AppContextHolder.getContext().getResources().getColor(R.color.black)); // 车队名称
            helper.setTextColor(R.id.list_item_monthcard_addername_textview, AppContextHolder.getContext().getResources().getColor(R.color.black)); // 购买人
            // The buyer's name gets a fixed "购买人：" prefix, the same in both branches.
            helper.setText(R.id.list_item_monthcard_addername_textview, "购买人：" + item.getAdderName()); // 购买人

        } else {
            // The inactive branch keeps the same fields and texts but uses the grey col666666 for
            // all of them, including the status.
            helper.setTextColor(R.id.list_item_monthcard_mcnotitle_textView, AppContextHolder.getContext().getResources().getColor(R.color.col666666)); // 月卡编号标题
            helper.setTextColor(R.id.list_item_monthcard_mcno_textView, AppContextHolder.getContext().getResources().getColor(R.color.col666666)); // 月卡编号
            helper.setText(R.id.list_item_monthcard_mcno_textView, item.getCardNo());
            helper.setTextColor(R.id.list_item_monthcard_truckno_textView, AppContextHolder.getContext().getResources().getColor(R.color.col666666)); // 车牌号
            helper.setText(R.id.list_item_monthcard_truckno_textView, item.getTruckNo());
            helper.setText(R.id.list_item_monthcard_state_textView, "月卡失效"); // 状态
            helper.setTextColor(R.id.list_item_monthcard_state_textView, AppContextHolder.getContext().getResources().getColor(R.color.col666666)); // 状态
            helper.setTextColor(R.id.list_item_monthcard_effecttime_title_textView, AppContextHolder.getContext().getResources().getColor(R.color.col666666)); // 有效期限标题
            helper.setText(R.id.list_item_monthcard_effecttime_textView, item.getEffectTime()); // 有效期限
            helper.setTextColor(R.id.list_item_monthcard_effecttime_textView, AppContextHolder.getContext().getResources().getColor(R.color.col666666)); // 有效期限
            helper.setTextColor(R.id.list_item_monthcard_invalidtime_title_textView, AppContextHolder.getContext().getResources().getColor(R.color.col666666)); // 失效时间标题
            helper.setText(R.id.list_item_monthcard_invalidtime_textView, item.getInvalidTime()); // 失效时间
            helper.setTextColor(R.id.list_item_monthcard_invalidtime_textView, AppContextHolder.getContext().getResources().getColor(R.color.col666666)); // 失效时间
            helper.setTextColor(R.id.list_item_monthcard_purchasetime_title_textView, AppContextHolder.getContext().getResources().getColor(R.color.col666666)); // 购买时间标题
            helper.setText(R.id.list_item_monthcard_purchasetime_textView, item.getPurchaseTime()); // 购买时间
            helper.setTextColor(R.id.list_item_monthcard_purchasetime_textView, AppContextHolder.getContext().getResources().getColor(R.color.col666666)); // 购买时间
            helper.setTextColor(R.id.list_item_monthcard_fleetname_title_textview, AppContextHolder.getContext().getResources().getColor(R.color.col666666)); // 车队名称标题
            helper.setText(R.id.list_item_monthcard_fleetname_textview, item.getFleetName()); // 车队名称
            helper.setTextColor(R.id.list_item_monthcard_fleetname_textview, AppContextHolder.getContext().getResources().getColor(R.color.col666666)); // 车队名称
            helper.setTextColor(R.id.list_item_monthcard_addername_textview, AppContextHolder.getContext().getResources().getColor(R.color.col666666)); // 购买人
            helper.setText(R.id.list_item_monthcard_addername_textview, "购买人：" + item.getAdderName()); // 购买人
        }
    }

    /**
     * Returns true when DateFormatUtil says the invalid time is before the current date, and false
     * when it is not.
     */
    public final boolean isExpired(String invalidTime) {
        try {
            if (DateFormatUtil.isBefore(invalidTime, DateFormatUtil.currentDate())) {
                return true;
            }
        } catch (Exception e) {
            // Any exception from the date comparison, such as an unparsable or null time, is
            // treated as expired, so such a card is shown as inactive.
            return true;
        }
        return false;
    }
}
