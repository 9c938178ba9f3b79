/*
 * Turns CargoOrder codes into display text, using DictionaryLoader dictionaries for most codes and
 * fixed Chinese labels for the appointment mark. buildTruckSummary chains those lookups into a
 * slash-separated line; unlike the cargo summary, it starts at the pallet type with no cargo mark.
 * A mark of "3" yields "" from formatPriceType and formatDisplayStatus and false from
 * isNotCancelled. All methods are static and stateless.
 */
package app.driver.task.format;

import android.text.TextUtils;

import app.toast.CommonUtil;
import app.popup.DictionaryLoader;
import app.cargo.order.CargoOrder;

/**
 * CargoOrder 文本格式化
 */
public class TruckTextFormatter {

    public static String formatRange(String start, String end) {
        // Each end is normalized with CommonUtil.normalizeDateTime, and the pair is shown as
        // "start ~ end".
        String s = CommonUtil.normalizeDateTime(start);
        String e = CommonUtil.normalizeDateTime(end);
        if (s == "" && e == "") return "";
        return s + " ~ " + e;
    }

    public static String formatPortArea(String palletType, String jsFlag) {
        // Pallet type "C" reads the handle_type dictionary. Otherwise "J" gives 集港 and anything
        // else, null included, gives 疏港.
        if ("C".equals(palletType)) return DictionaryLoader.findCode("handle_type", jsFlag);
        return "J".equals(jsFlag) ? "集港" : "疏港";
    }

    public static boolean isValidStatus(String status) {
        // Accepts exactly the codes "0", "2" and "3"; null and all other values give false.
        return "0".equals(status) || "2".equals(status) || "3".equals(status);
    }

    public static String formatPriceType(String markAppoint) {
        // Marks "1" and "2" share the label 承运人, while "3" and any unknown or null mark give "".
        if ("0".equals(markAppoint)) return "竞价规则";
        if ("1".equals(markAppoint)) return "承运人";
        if ("2".equals(markAppoint)) return "承运人";
        if ("3".equals(markAppoint)) return "";
        return "";
    }

    public static String formatDisplayStatus(CargoOrder order) {
        // The mark picks the source: "0" shows the order's gzContent, "1" the fixed 待定 and "2" the
        // specified carrier name. Values taken from the order may themselves be null.
        if ("0".equals(order.getMarkAppoint())) return order.getGzContent();
        if ("1".equals(order.getMarkAppoint())) return "待定";
        if ("2".equals(order.getMarkAppoint())) return order.getSpecifiedCarrierName();
        if ("3".equals(order.getMarkAppoint())) return "";
        return "";
    }

    public static String formatCargoCode(String palletType, String zyPlace) {
        if ("C".equals(palletType)) return DictionaryLoader.findCode("KADC", zyPlace);
        return DictionaryLoader.findCode("ZYDD", zyPlace);
    }

    public static String formatPalletStatus(String code) {
        return DictionaryLoader.findCode("PALLET_STATUS", code);
    }

    public static String formatPalletType(String code) {
        return DictionaryLoader.findCode("PALLET_TYPE", code);
    }

    public static String formatTruckLength(String code) {
        return DictionaryLoader.findCode("TRUCK_LENGTH", code);
    }

    public static String formatTruckType(String code) {
        return DictionaryLoader.findCode("TRUCK_TYPE", code);
    }

    public static boolean isNotCancelled(String markAppoint) {
        // Returns true for every mark other than "3", including null.
        return !"3".equals(markAppoint);
    }

    public static String formatCtnOwner(String code) {
        return DictionaryLoader.findCode("CTNOWNER", code);
    }

    public static String buildTruckSummary(CargoOrder order) {
        StringBuilder sb = new StringBuilder();
        // Uses the same segment order and rules as the cargo summary minus the leading mark:
        // pallet type always, then "/"-prefixed parts only when non-empty or non-zero. For
        // example, pallet text "P" with ctnInfo "2x20" gives "P/2x20".
        sb.append(formatPalletType(order.getCodePalletType()));
        if (!TextUtils.isEmpty(order.getZyPlace()))
            sb.append("/" + formatCargoCode(order.getCodePalletType(), order.getZyPlace()));
        if (!TextUtils.isEmpty(order.getJsFlag()))
            sb.append("/" + formatPortArea(order.getCodePalletType(), order.getJsFlag()));
        if (!TextUtils.isEmpty(order.getCashPayment()) && order.getCashPayment().equals("1"))
            sb.append("/现金");
        if (!TextUtils.isEmpty(order.getLightCargo()) && order.getLightCargo().equals("1"))
            sb.append("/轻货");
        if (order.getIntentPrice() != 0.0)
            sb.append("/" + order.getIntentPrice() + "元");
        if (!TextUtils.isEmpty(order.getCodeCtnCorp()))
            sb.append("/" + formatCtnOwner(order.getCodeCtnCorp()));
        if (!TextUtils.isEmpty(order.getCtnInfo()))
            sb.append("/" + order.getCtnInfo());
        // A weight of 0.0 is treated as absent; otherwise it prints as a double, so 15 gives
        // "/15.0吨".
        if (order.getWeight() != 0.0)
            sb.append("/" + order.getWeight() + "吨");
        return sb.toString();
    }
}
