/*
 * Turns CargoOrder codes into display text, mostly by looking each code up in a named
 * DictionaryLoader dictionary. buildCargoSummary chains those lookups into one slash-separated
 * summary line. formatCargoCode and formatPortArea branch on the pallet type, so buildCargoSummary
 * passes the order's pallet type to both. toggleDrawerArrow shows or hides an expandable panel and
 * flips the right-hand arrow of its header at the same time. All methods are static and hold no
 * state.
 */
package app.driver.task.format;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.toast.CommonUtil;
import app.popup.DictionaryLoader;
import app.cargo.order.CargoOrder;

/**
 * CargoOrder 文本格式化
 */
public class ClaimTextUtils {

    public static String formatCargoSource(String code) {
        return DictionaryLoader.findCode("cargo_source", code);
    }

    public static String formatPortArea(String palletType, String jsFlag) {
        // Pallet type "C" uses the handle_type dictionary. Any other pallet type maps "J" to 集港
        // and every other flag, null included, to 疏港.
        if ("C".equals(palletType)) return DictionaryLoader.findCode("handle_type", jsFlag);
        return "J".equals(jsFlag) ? "集港" : "疏港";
    }

    public static String formatCargoUnit(String unit) {
        return DictionaryLoader.findCode("CARGO_UNIT", unit);
    }

    public static String formatCargoCode(String palletType, String zyPlace) {
        // The same place code is read from the KADC dictionary for pallet type "C" and from ZYDD
        // otherwise.
        if ("C".equals(palletType)) return DictionaryLoader.findCode("KADC", zyPlace);
        return DictionaryLoader.findCode("ZYDD", zyPlace);
    }

    public static String formatOrientation(String code) {
        return DictionaryLoader.findCode("orientation_type", code);
    }

    public static boolean isZeroFlag(String flag) {
        return "0".equals(flag);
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

    public static String formatRange(String start, String end) {
        // Both ends pass through CommonUtil.normalizeDateTime before being joined as "start ~
        // end".
        String s = CommonUtil.normalizeDateTime(start);
        String e = CommonUtil.normalizeDateTime(end);
        if (s == "" && e == "") return "";
        return s + " ~ " + e;
    }

    public static String formatCtnOwner(String code) {
        return DictionaryLoader.findCode("CTNOWNER", code);
    }

    // 拼接 CargoOrder 摘要文本
    public static String buildCargoSummary(CargoOrder order) {
        // Segments come in a fixed order: the cargo mark first, then the pallet type always, then
        // each optional part prefixed by "/" only when present. For mark "M1", pallet text "P",
        // cash flag "1" and weight 20.0, the result is "M1/P/现金/20.0吨".
        StringBuilder sb = new StringBuilder();
        sb.append(order.getCargoMark());
        sb.append("/" + formatPalletType(order.getCodePalletType()));
        if (!TextUtils.isEmpty(order.getZyPlace()))
            sb.append("/" + formatCargoCode(order.getCodePalletType(), order.getZyPlace()));
        if (!TextUtils.isEmpty(order.getJsFlag()))
            sb.append("/" + formatPortArea(order.getCodePalletType(), order.getJsFlag()));
        // Only the flag "1" adds the segment, and the emptiness check makes a null flag skip it.
        if (!TextUtils.isEmpty(order.getCashPayment()) && order.getCashPayment().equals("1"))
            sb.append("/现金");
        if (!TextUtils.isEmpty(order.getLightCargo()) && order.getLightCargo().equals("1"))
            sb.append("/轻货");
        // A zero price or weight is treated as absent. Non-zero doubles print in Java's default
        // form, so a price of 300 shows as "300.0元".
        if (order.getIntentPrice() != 0.0)
            sb.append("/" + order.getIntentPrice() + "元");
        if (!TextUtils.isEmpty(order.getCodeCtnCorp()))
            sb.append("/" + formatCtnOwner(order.getCodeCtnCorp()));
        if (!TextUtils.isEmpty(order.getCtnInfo()))
            sb.append("/" + order.getCtnInfo());
        if (order.getWeight() != 0.0)
            sb.append("/" + order.getWeight() + "吨");
        return sb.toString();
    }

    // 展开/收起，并切换右侧箭头
    public static void toggleDrawerArrow(View textView, View expandView) {
        // textView must be a TextView with a right compound drawable (index 2 of
        // getCompoundDrawables), otherwise the cast or setLevel throws.
        TextView tv = (TextView) textView;
        // Only GONE counts as collapsed, so an INVISIBLE panel is set to GONE and its arrow reset
        // to level 0.
        if (expandView.getVisibility() == View.GONE) {
            tv.getCompoundDrawables()[2].setLevel(1);
            expandView.setVisibility(View.VISIBLE);
        } else {
            tv.getCompoundDrawables()[2].setLevel(0);
            expandView.setVisibility(View.GONE);
        }
    }
}
