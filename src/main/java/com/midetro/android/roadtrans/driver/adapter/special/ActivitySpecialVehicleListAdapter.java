/*
 * Renders vehicle records in a BaseQuickAdapter list, where the library calls convert for each row
 * with its holder and item. convert maps coded fields to display text and colours: plate colour
 * codes 1 to 5, audit marks 1, -1 and 0, and vehicle type 308, which chooses between two weight
 * layouts. Dictionary lookups turn the type and length codes into labels. The class keeps no state
 * beyond what the base adapter holds.
 */
package com.midetro.android.roadtrans.driver.adapter.special;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midetro.android.roadtrans.driver.R;

import app.popup.DictionaryLoader;
import app.bidding.vehicle.VehicleDetail;
import app.core.Global;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ActivitySpecialVehicleListAdapter extends BaseQuickAdapter<VehicleDetail, BaseViewHolder> {

    public ActivitySpecialVehicleListAdapter(int layoutResId, @Nullable List<VehicleDetail> data) {
        super(layoutResId, data);
        // Turns on the base adapter's load animation for rows as they appear.
        this.openLoadAnimation(1);
    }

    @Override
    public void convert(BaseViewHolder helper, VehicleDetail vehicle) {
        helper.setText(R.id.list_item_special_vehicle_truckno_textView, vehicle.getVehicleNo());

        // The literal is compared first, so a null plate colour falls through to the final else
        // instead of throwing.
        if ("1".equals(vehicle.getPlateColor())) {
            helper.setText(R.id.list_item_special_vehicle_color_textView,"蓝色");
            helper.setTextColor(R.id.list_item_special_vehicle_color_textView,
                    Global.getContext().getResources().getColor(R.color.blue));
        } else if ("2".equals(vehicle.getPlateColor())) {
            helper.setText(R.id.list_item_special_vehicle_color_textView,"黄色");
            helper.setTextColor(R.id.list_item_special_vehicle_color_textView,
                    Global.getContext().getResources().getColor(android.R.color.holo_orange_dark));
        } else if ("3".equals(vehicle.getPlateColor())) {
            helper.setText(R.id.list_item_special_vehicle_color_textView,"黑色");
            helper.setTextColor(R.id.list_item_special_vehicle_color_textView,
                    Global.getContext().getResources().getColor(android.R.color.black));
        } else if ("4".equals(vehicle.getPlateColor())) {
            helper.setText(R.id.list_item_special_vehicle_color_textView,"白色");
            // Code 4 uses black text, like code 3, so only the label tells these two apart.
            helper.setTextColor(R.id.list_item_special_vehicle_color_textView,
                    Global.getContext().getResources().getColor(android.R.color.black));
        } else if ("5".equals(vehicle.getPlateColor())) {
            helper.setText(R.id.list_item_special_vehicle_color_textView,"绿色");
            helper.setTextColor(R.id.list_item_special_vehicle_color_textView,
                    Global.getContext().getResources().getColor(R.color.hole_green));
        } else {
            // Any other code, including null, clears the label and sets white text. Each branch
            // sets both text and colour, so a recycled row never keeps the previous vehicle's
            // label or colour.
            helper.setText(R.id.list_item_special_vehicle_color_textView,"");
            helper.setTextColor(R.id.list_item_special_vehicle_color_textView,
                    Global.getContext().getResources().getColor(R.color.white));
        }

        // The TRUCK_TYPE lookup supplies only the shown label; the raw type code still drives the
        // layout choice below.
        helper.setText(R.id.list_item_special_vehicle_type_textView,
                DictionaryLoader.findCode("TRUCK_TYPE", vehicle.getVehicleType()));

        // setGone(id, true) shows a view and false hides it. Type 308 shows the container layout
        // with two weights and hides the bulk layout, and every other type does the reverse. Both
        // calls run in each branch so recycled rows always get the right visibility.
        if ("308".equals(vehicle.getVehicleType())) {
            helper.setGone(R.id.list_item_special_vehicle_container_cargo_layout, true);
            helper.setGone(R.id.list_item_special_vehicle_bulk_cargo_layout, false);
            // Weights are joined with the unit as they are; e.g. a gross weight of 4900 shows as
            // 4900 KG.
            helper.setText(R.id.list_item_special_vehicle_weight_h_textView, vehicle.getGrossWeight() + " KG");
            helper.setText(R.id.list_item_special_vehicle_weight_g_textView, vehicle.getSecondWeight() + " KG");
        } else {
            helper.setGone(R.id.list_item_special_vehicle_container_cargo_layout, false);
            helper.setGone(R.id.list_item_special_vehicle_bulk_cargo_layout, true);
            helper.setText(R.id.list_item_special_vehicle_weight_textView, vehicle.getLoadWeight() + " KG");
            // String.valueOf passes the length to the TRUCK_LENGTH lookup as text, whatever type
            // the getter returns.
            helper.setText(R.id.list_item_special_vehicle_length_textView,
                    DictionaryLoader.findCode("TRUCK_LENGTH", String.valueOf(vehicle.getVehicleLength())));
        }

        helper.setText(R.id.list_item_special_vehicle_veh_linker_textView, vehicle.getVehLinker());
        helper.setText(R.id.list_item_special_vehicle_veh_phone_textView, vehicle.getVehPhone());
        helper.setText(R.id.list_item_special_vehicle_insurer_textView, vehicle.getInsurer());
        helper.setText(R.id.list_item_special_vehicle_belong_textView, vehicle.getFleetName());
        // Appends the 万元 unit; e.g. a value of 50 reads 50万元.
        helper.setText(R.id.list_item_special_vehicle_hyx_textView, vehicle.getHyxCode() + "万元");

        String markAudit = vehicle.getMarkAudit();
        // StringUtils.equals accepts null, so a missing audit mark reaches the final else instead
        // of throwing.
        if (StringUtils.equals("1", markAudit)) {
            helper.setText(R.id.list_item_special_vehicle_auditstate_textView, "已审核");
            helper.setTextColor(R.id.list_item_special_vehicle_auditstate_textView, Global.getContext().getResources().getColor(R.color.hole_green));
        } else if (StringUtils.equals("-1", markAudit)) {
            helper.setText(R.id.list_item_special_vehicle_auditstate_textView, "已驳回");
            helper.setTextColor(R.id.list_item_special_vehicle_auditstate_textView, Global.getContext().getResources().getColor(R.color.red));
        } else if (StringUtils.equals("0", markAudit)) {
            helper.setText(R.id.list_item_special_vehicle_auditstate_textView, "待审核");
            helper.setTextColor(R.id.list_item_special_vehicle_auditstate_textView, Global.getContext().getResources().getColor(R.color.gray));
        } else {
            // Any unrecognised mark, including null, shows this error text in red, so bad data
            // stays visible in the list.
            helper.setText(R.id.list_item_special_vehicle_auditstate_textView, "审核状态错误");
            helper.setTextColor(R.id.list_item_special_vehicle_auditstate_textView, Global.getContext().getResources().getColor(R.color.red));
        }
    }
}
