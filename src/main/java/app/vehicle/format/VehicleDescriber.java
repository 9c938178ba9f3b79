/*
 * Maps vehicle-related dictionary codes to display labels, builds a slash-separated vehicle
 * summary for a freight order, and orders two flag strings by the first one alone.
 */
package app.vehicle.format;

import android.text.TextUtils;

import app.model.freightorder.FreightOrder;
import app.popup.DictionaryLoader;

/**
 * 描述车辆信息
 */
public class VehicleDescriber {
    /**
     * Returns the display text for a capacity state code from the "capacity_state" dictionary.
     */
    public static String capacityStateLabel(String code) {
        return DictionaryLoader.findCode("capacity_state", code);
    }

    /**
     * Looks the code up in the "TRANS_TYPE" dictionary.
     */
    public static String transTypeLabel(String code) {
        return DictionaryLoader.findCode("TRANS_TYPE", code);
    }

    public static String truckLengthLabel(String code) {
        return DictionaryLoader.findCode("TRUCK_LENGTH", code);
    }

    public static String truckTypeLabel(String code) {
        return DictionaryLoader.findCode("TRUCK_TYPE", code);
    }

    /**
     * 格式: 车辆数辆/车型[/车长][/价格元][/可议价]/有效期(有效期)
     *
     * @param order 物流运单
     * @return 描述车辆的文本
     */
    public static String describeVehicle(FreightOrder order) {
        StringBuilder buf = new StringBuilder();

        // The count and the type label are always present; the later segments depend on the
        // order's fields.
        buf.append(order.getVehicleCount() + "辆");
        buf.append("/" + truckTypeLabel(order.getVehicleTypeCode()));

        // A null or empty length is skipped, so no empty label segment appears.
        if (!TextUtils.isEmpty(order.getTruckLength())) {
            buf.append("/" + truckLengthLabel(order.getTruckLength()));
        }
        // A zero price is omitted; a price of 500 adds "/500元".
        if (order.getIntentPrice() != 0) {
            buf.append("/" + order.getIntentPrice() + "元");
        }

        // Only an exact "Y" adds the negotiable segment, and isEmpty guards against null.
        if (!TextUtils.isEmpty(order.getPriceFlag()) && order.getPriceFlag().equals("Y")) {
            buf.append("/可议价");
        }
        buf.append("/有效期(" + order.getValidity() + ")");

        return buf.toString();
    }

    /**
     * 标志flag的比较，"1"->1,"0"->-1;其他->0，只看第一个标志
     *
     * @param flag1 标志1
     * @param flag2 标志2
     * @return 比较结果
     */
    public static int compareFlag(String flag1, String flag2) {
        // The literal-first equals lets a null flag1 return 0 without an exception, so
        // compareFlag(null, "1") is 0.
        if ("1".equals(flag1))
            return 1;
        if ("0".equals(flag1))
            return -1;
        return 0;

    }

}
