/*
 * Binds one VehicleInfo per row: plate number, a plate-colour label, type, card number, owner and
 * owner telephone, an attribute-type label, the registration time and a blacklist status line.
 * Fixed code strings in the item pick each label and its text colour, and every branch sets both
 * text and colour, so a recycled row never keeps the label or colour of the item it showed before.
 */
package com.midetro.android.roadtrans.driver.adapter.ysrounine;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import app.core.Global;
import app.vehicle.insurance.VehicleInfo;

import app.toast.StringUtils2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class YsRountineCarAdapter extends BaseQuickAdapter<VehicleInfo, BaseViewHolder> {
    public YsRountineCarAdapter(int layoutResId, @Nullable List<VehicleInfo> data) {
        super(layoutResId, data);
        // Turns on the library's load animation, selected by the constant 1, for rows as they
        // appear.
        openLoadAnimation(1);
    }

    @Override
    public void convert(BaseViewHolder helper, VehicleInfo item) {
        helper.setText(R.id.list_item_yscountinecar_truckno_textView,item.getVehicle());
        // Plate colour codes "1", "2" and "5" each pick a label and colour; any other value, null
        // included since equals is called on the literal, leaves the label empty in white.
        if ("1".equals(item.getPlateColor())) {
            helper.setText(R.id.list_item_yscountinecar_color_textView,"蓝色");
            helper.setTextColor(R.id.list_item_yscountinecar_color_textView, Global.getContext().getResources().getColor(R.color.blue));
        } else if ("2".equals(item.getPlateColor())) {
            helper.setText(R.id.list_item_yscountinecar_color_textView,"黄色");
            helper.setTextColor(R.id.list_item_yscountinecar_color_textView, Global.getContext().getResources().getColor(android.R.color.holo_orange_dark));
        } else if ("5".equals(item.getPlateColor())) {
            helper.setText(R.id.list_item_yscountinecar_color_textView,"绿色");
            helper.setTextColor(R.id.list_item_yscountinecar_color_textView, Global.getContext().getResources().getColor(R.color.hole_green));
        } else {
            helper.setText(R.id.list_item_yscountinecar_color_textView,"");
            helper.setTextColor(R.id.list_item_yscountinecar_color_textView, Global.getContext().getResources().getColor(R.color.white));
        }
        helper.setText(R.id.list_item_yscountinecar_type_textView,item.getVehicleNo());
        helper.setText(R.id.list_item_yscountinecar_cardno_textView,item.getCardNo());
        helper.setText(R.id.list_item_yscountinecar_owner_textView,item.getOwner());
        helper.setText(R.id.list_item_yscountinecar_owner_tel_textView,item.getOwnerTel());
        // Only attribute type "1" gets the first label; every other value falls to the second.
        helper.setText(R.id.list_item_yscountinecar_attribute_type_textView,"1".equals(item.getAttributeType())?"事务性车辆":"生产辅助车辆");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // The time is parsed and written back with the same pattern, so it shows only when the
            // start of the text parses; a failed parse hides the view through the catch block.
            if (!StringUtils2.isEmpty((CharSequence) item.getCreateTime())) {
                // In this library setGone's flag means visible, so true shows the view and false
                // sets it GONE.
                helper.setGone(R.id.list_item_yscountinecar_createtime_textView,true);
                helper.setText(R.id.list_item_yscountinecar_createtime_textView,"登记时间\n"+new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(format.parse(item.getCreateTime())));
            } else {
                helper.setGone(R.id.list_item_yscountinecar_createtime_textView,false);
            }
        } catch (ParseException e) {
            helper.setGone(R.id.list_item_yscountinecar_createtime_textView,false);
            e.printStackTrace();
        }

        // Only a mark of "1" shows the blacklist status in red; anything else shows the normal
        // status in green.
        if ("1".equals(item.getBlackMark())) {
            helper.setTextColor(R.id.list_item_yscountinecar_errormessage_textView, Global.getContext().getResources().getColor(R.color.red));
            helper.setText(R.id.list_item_yscountinecar_errormessage_textView,"状态：黑名单");
        } else {
            helper.setTextColor(R.id.list_item_yscountinecar_errormessage_textView, Global.getContext().getResources().getColor(R.color.hole_green));
            helper.setText(R.id.list_item_yscountinecar_errormessage_textView,"状态：正常");
        }

    }
}
