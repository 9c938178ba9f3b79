/*
 * Builds a one-line, slash-separated vehicle summary for a freight order, turning truck type and
 * length codes into labels through DictionaryLoader lookups.
 */
package app.vehicle.format;

import android.text.TextUtils;

import app.model.freightorder.FreightOrder;
import app.popup.DictionaryLoader;

/**
 * 描述车辆信息
 */
public class SimpleVehicleDescriber {
    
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

        buf.append(order.getVehicleCount() + "辆");
        buf.append("/" + truckTypeLabel(order.getVehicleTypeCode()));

        // Empty or null length codes are left out instead of producing an empty label segment.
        if (!TextUtils.isEmpty(order.getTruckLength())) {
            buf.append("/" + truckLengthLabel(order.getTruckLength()));
        }
        // A price of zero is left out, so an order with count 2, no length, price 0 and flag "Y"
        // gives "2辆/<type label>/可议价/有效期(...)".
        if (order.getIntentPrice() != 0) {
            buf.append("/" + order.getIntentPrice() + "元");
        }

        // isEmpty guards null, so only the exact flag "Y" adds the negotiable segment.
        if (!TextUtils.isEmpty(order.getPriceFlag()) && order.getPriceFlag().equals("Y")) {
            buf.append("/可议价");
        }
        buf.append("/有效期(" + order.getValidity() + ")");

        return buf.toString();
    }

}
