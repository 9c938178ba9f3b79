/*
 * Turns deposit detail codes into display text and colours. Business type goes through the
 * ORDERTYPE dictionary and purchase way through fixed codes. Type and amount come back as maps
 * with "text" and "textColor" keys.
 */
package platform.shared.core.biz.data.helper.display;

import android.graphics.Color;

import java.util.HashMap;
import java.util.Map;

import app.popup.DictionaryUtil;

/**
 * 预存款明细的显示文本与颜色
 */
public class YckDisplayHelper {

    /** 收支类型：充值 */
    public static final String TYPE_RECHARGE = "1";

    /**
     * 业务类型名称（订单类型字典），无对应项时显示代码本身
     */
    public static String getBizTypeText(String bizType) {
        String name = DictionaryUtil.getName("ORDERTYPE", bizType);
        // A null code yields "" instead of null, so callers can show the result directly.
        return name != null ? name : (bizType == null ? "" : bizType);
    }

    /**
     * 购买方式名称：1 微信支付，2 预存款，其余显示代码本身
     */
    public static String getWayText(String wayCode) {
        if ("1".equals(wayCode)) {
            return "微信支付";
        } else if ("2".equals(wayCode)) {
            return "预存款";
        }
        // Any code other than "1" or "2" is shown unchanged.
        return wayCode == null ? "" : wayCode;
    }

    /**
     * 收支类型的文本与颜色：充值为绿色，其余为扣款（红色）
     */
    public static Map<String, Object> getTypeDisplay(String type) {
        Map<String, Object> display = new HashMap<>();
        // Only the exact string "1" counts as recharge; null or any other code shows as a
        // deduction.
        boolean recharge = TYPE_RECHARGE.equals(type);
        display.put("text", recharge ? "充值" : "扣款");
        display.put("textColor", recharge ? Color.parseColor("#2E7D32") : Color.parseColor("#C62828"));
        return display;
    }

    /**
     * 金额的文本与颜色：充值带“+”，扣款带“-”，单位为元
     */
    public static Map<String, Object> getAmountDisplay(String type, String amount) {
        // Reuses the type map so the colour follows the type, then overwrites text: type "1",
        // amount "50" gives "+50元" green; type "2", null amount gives "-0元" red.
        Map<String, Object> display = getTypeDisplay(type);
        display.put("text", (TYPE_RECHARGE.equals(type) ? "+" : "-") + (amount == null ? "0" : amount) + "元");
        return display;
    }
}
