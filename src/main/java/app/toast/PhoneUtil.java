/*
 * Checks phone numbers against two regular expressions after trimming surrounding whitespace; null
 * input is rejected.
 */
package app.toast;

import java.util.regex.Pattern;

/**
 * 电话号码校验
 */
public class PhoneUtil {

    /** 大陆手机号：1 开头的 11 位数字，第二位 3-9 */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /** 固定电话：区号 3-4 位（以 0 开头），可带“-”，号码 7-8 位，可带分机号 */
    private static final Pattern FIXED = Pattern.compile("^0\\d{2,3}-?\\d{7,8}(-\\d{1,6})?$");

    /**
     * 是否为手机号
     */
    public static boolean isMobileNumber(String phone) {
        return phone != null && MOBILE.matcher(phone.trim()).matches();
    }

    /**
     * 是否为手机号或固定电话
     */
    public static boolean isValidPhone(String phone) {
        // Example: " 0571-1234567 " fails MOBILE, but after trimming it matches FIXED with a
        // four-digit area code, a dash and seven digits.
        return phone != null && (isMobileNumber(phone) || FIXED.matcher(phone.trim()).matches());
    }
}
