/*
 * Provides plain-text helpers: dictionary lookups for status codes, list joining with arrow or "、"
 * separators, route shortening, and two switch tables that map form labels to codes and codes back
 * to labels. The one-line methods at the end wrap the earlier ones with null handling, so callers
 * can pass null items or codes. The two tables are independent: labelToCode turns 空出 into "1",
 * while codeToLabel reads 空出 only from "TRANS1" and turns "1" into 是, so a label does not survive
 * a round trip. All methods are static and stateless.
 */
package app.driver.task.label;

import android.text.TextUtils;

import app.popup.DictionaryLoader;
import app.transport.model2.OfferDetailInfo;

import java.util.List;

/**
 * 纯文本格式化，以及显示文本与代码的互转
 */
public class TextFormatUtils {

    public static String formatWriteOffStatus(String writeoff) {
        // Only the exact value "OVER" is recognized; null and everything else show 未知.
        return "OVER".equals(writeoff) ? "核销" : "未知";
    }

    public static String formatMainStatus(String code) {
        return DictionaryLoader.findCode("GLYH_MAIN_STATUS", code);
    }

    public static String formatCount(String amount) {
        // A null or empty amount gives null rather than "", so callers must handle null.
        if (!TextUtils.isEmpty(amount)) return amount + "个";
        return null;
    }

    public static String formatWeightSummary(OfferDetailInfo info) {
        // Each weight is inserted with %s, so a null weight appears as the text "null".
        return String.format("整车重(%s)，车头重(%s)，挂车重(%s)",
                info.getTotalWeight(), info.getHeadWeight(), info.getTrailerWeight());
    }

    public static String formatRoute(String from, String to) {
        if (from != null && to != null) {
            // Each end drops everything up to and including its first "-" and then removes any
            // remaining dashes, so "A-B-C" becomes "BC". A text with no "-" is kept whole, because
            // indexOf gives -1 and the cut starts at 0. If either end is null, the result is 无.
            String f = from.substring(from.indexOf("-") + 1).replace("-", "");
            String t = to.substring(to.indexOf("-") + 1).replace("-", "");
            return f + " → " + t;
        }
        return "无";
    }

    public static String joinRouteStops(List<String> addressList) {
        if (addressList != null && !addressList.isEmpty()) {
            String joined = "";
            for (String s : addressList) joined += s + " → ";
            // The trailing " → " separator is three characters long, hence the cut of 3.
            return joined.substring(0, joined.length() - 3);
        }
        return "无";
    }

    public static String joinNames(List<String> nameList) {
        if (nameList != null && !nameList.isEmpty()) {
            String joined = "";
            for (String s : nameList) joined += s + "、";
            // Drops the single trailing "、", so ["x","y"] gives "x、y".
            return joined.substring(0, joined.length() - 1);
        }
        return "无";
    }

    public static String labelToCode(String label) {
        // label must not be null, because a switch on a null String throws NullPointerException;
        // unknown labels fall through to null. Several labels share a code: 1个, 是, 空出 and 新模式申请
        // all give "1".
        switch (label) {
            case "1个":
            case "是":
            case "空出":
            case "新模式申请":
                return "1";
            case "老模式申请":
            case "否":
                return "0";
            case "重出":
                return "3";
            case "重回":
                return "4";
            case "空回":
            case "2个":
                return "2";
            case "空出重回":
                return "5";
            case "重出空回":
                return "6";
            case "重出重回":
                return "7";
            case "从一个场站(或码头)提一个箱":
                return "11";
            case "从一个场站(或码头)提两个箱":
                return "12";
            case "从两个场站(或码头)分别提一个箱":
                return "21";
            case "港口优惠":
                return "01";
            case "中欧班列优惠":
                return "02";
            case "普通公路优惠":
                return "8";
        }
        return null;
    }

    public static String codeToLabel(String code) {
        // code must not be null for the same reason. Unknown codes give "" rather than null,
        // unlike labelToCode.
        switch (code) {
            case "1":
                return "是";
            case "0":
                return "否";
            case "TRANS1":
                return "空出";
            case "TRANS2":
                return "空回";
            case "TRANS3":
                return "重出";
            case "TRANS4":
                return "重回";
            case "TRANS5":
                return "空出重回";
            case "TRANS6":
                return "重出空回";
            case "TRANS7":
                return "重出重回";
            case "TRANS8":
                return "普通公路优惠";
            case "21":
                return "从两个场站(或码头)分别提一个箱";
            case "11":
                return "从一个场站(或码头)提一个箱";
            case "12":
                return "从一个场站(或码头)提两个箱";
            case "01":
                return "港口优惠";
            case "02":
                return "中欧班列优惠";
        }
        return "";
    }

    /**
     * Weight summary of the detail screen; null offer gives null.
     */
    public static String formatOffer(OfferDetailInfo offer) {
        return offer == null ? null : formatWeightSummary(offer);
    }

    /**
     * One entry a line; a null or empty list gives "".
     */
    public static String joinLines(List<String> items) {
        return items == null ? "" : TextUtils.join("\n", items);
    }

    /**
     * Entries joined with "、" (joinNames), "无" for none.
     */
    public static String joinItems(List<String> items) {
        return joinNames(items);
    }

    /**
     * Two parts joined with a space, either may be null.
     */
    public static String joinText(String first, String second) {
        // A null second part adds nothing, not even the space; a null first part with "b" gives "
        // b".
        return (first == null ? "" : first) + (second == null ? "" : " " + second);
    }

    /**
     * The number as given, "0" for a null or empty value.
     */
    public static String formatNumber(String number) {
        return TextUtils.isEmpty(number) ? "0" : number;
    }

    /**
     * Status text of a concession application, from the GLYH_MAIN_STATUS dictionary.
     */
    public static String formatStatus(String status) {
        return formatMainStatus(status);
    }

    /**
     * The date part (first 10 characters) of a date-time text.
     */
    public static String formatDate(String dateTime) {
        // Texts of ten characters or fewer, and null, are returned unchanged.
        return dateTime != null && dateTime.length() > 10 ? dateTime.substring(0, 10) : dateTime;
    }

    /**
     * Same as codeToLabel, but a null code gives "".
     */
    public static String toLabel(String code) {
        return code == null ? "" : codeToLabel(code);
    }
}
