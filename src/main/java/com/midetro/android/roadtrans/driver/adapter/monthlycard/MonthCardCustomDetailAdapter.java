/*
 * Binds one month-card consumption record into a BaseQuickAdapter row. The row shows the
 * business-type label, the truck number, a separate coloured plate-color label, the consumption
 * time and the operator. The plate-color label is hidden when the truck number already ends in a
 * colour character. Otherwise it shows the dictionary name of the color code, coloured to match.
 */
package com.midetro.android.roadtrans.driver.adapter.monthlycard;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import app.popup.DictionaryUtil;
import common.core.lib.app.module.model.monthcard.MonthCardDetail;
import common.core.lib.app.module.type.biz.BizType;
import app.core.AppContextHolder;

import java.util.List;

/**
 * functional description: 月卡定制详情
 */

public class MonthCardCustomDetailAdapter extends BaseQuickAdapter<MonthCardDetail, BaseViewHolder> {

    public MonthCardCustomDetailAdapter(int layoutResId, @Nullable List<MonthCardDetail> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MonthCardDetail item) {
        // 业务类型
        helper.setText(R.id.list_item_month_card_custom_detail_biz_type_tv, BizType.valueOf(item.getBizType()).getLabel());
        // 车牌号
        helper.setText(R.id.list_item_month_card_custom_detail_truckNo,  item.getTruckNo());
        // 车牌号未带颜色时显示车牌颜色
        String plateColorName;
        // 检查车牌号是否有颜色表示
        String plateNo = item.getTruckNo();
        // The six suffix characters (蓝 黄 红 绿 黑 白) count as a colour already shown in the plate.
        // Any other ending, including none of these, shows the separate label. getTruckNo must be
        // non-null.
        if (plateNo.endsWith("蓝") || plateNo.endsWith("黄") || plateNo.endsWith("红") ||
                plateNo.endsWith("绿") || plateNo.endsWith("黑") || plateNo.endsWith("白")) {
            helper.setVisible(R.id.list_item_month_card_custom_detail_plate_color, false);
        }else {
            // Visibility is set explicitly in both branches, so a recycled row hidden for an
            // earlier record is shown again when needed.
            helper.setVisible(R.id.list_item_month_card_custom_detail_plate_color, true);
            plateColorName = DictionaryUtil.getName("VEHICLELICENSEPLATECOLOR", item.getPlateColor());
            // The text colour is chosen from the dictionary name rather than the raw code. Names
            // other than 蓝色, 黄色, 黑色 and 绿色, including a null lookup result, fall to grey.
            if ("蓝色".equals(plateColorName)) {
                helper.setTextColor(R.id.list_item_month_card_custom_detail_plate_color, AppContextHolder.getContext().getResources().getColor(R.color.blue));
            } else if ("黄色".equals(plateColorName)) {
                helper.setTextColor(R.id.list_item_month_card_custom_detail_plate_color, AppContextHolder.getContext().getResources().getColor(android.R.color.holo_orange_dark));
            } else if ("黑色".equals(plateColorName)) {
                helper.setTextColor(R.id.list_item_month_card_custom_detail_plate_color, AppContextHolder.getContext().getResources().getColor(android.R.color.black));
            } else if ("绿色".equals(plateColorName)) {
                helper.setTextColor(R.id.list_item_month_card_custom_detail_plate_color, AppContextHolder.getContext().getResources().getColor(R.color.hole_green));
            } else {
                helper.setTextColor(R.id.list_item_month_card_custom_detail_plate_color, AppContextHolder.getContext().getResources().getColor(R.color.col666666));
            }
            helper.setText(R.id.list_item_month_card_custom_detail_plate_color, plateColorName);
        }
        // 消费时间
        helper.setText(R.id.list_item_month_card_custom_detail_msgtime_tv, "消费时间：" + item.getMessageTime());
        // 操作人
        helper.setText(R.id.list_item_month_card_custom_detail_adderName_tv, item.getAdderName());
    }
}
