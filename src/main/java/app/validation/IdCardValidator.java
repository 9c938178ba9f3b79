/*
 * Checks an 18-character ID number in three steps: digits and a weighted sum over the first 17,
 * then the embedded birth date, then the last character against the check code chosen by the sum
 * modulo 11.
 */
package app.validation;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 居民身份证号码校验（GB 11643-1999，18位）
 */
public class IdCardValidator {

    /**
     * 前17位的加权因子
     */
    public static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    /**
     * 加权和除以11的余数对应的校验码
     */
    public static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * 校验身份证号码：18位，前17位为数字，第7至14位为有效的出生日期（不晚于今天），
     * 最后一位为校验码（X不区分大小写）
     *
     * @param idNumber 身份证号码
     * @return 合法返回true
     */
    public static boolean isValid(String idNumber) {
        if (idNumber == null || idNumber.length() != 18) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            char c = idNumber.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
            sum += (c - '0') * WEIGHTS[i];
        }
        // substring(6, 14) takes the eight date characters after the first six.
        if (!isValidBirthday(idNumber.substring(6, 14))) {
            return false;
        }
        // The remainder indexes CHECK_CODES: remainder 2 requires 'X' or 'x', remainder 0 requires
        // '1'.
        return Character.toUpperCase(idNumber.charAt(17)) == CHECK_CODES[sum % 11];
    }

    /**
     * 出生日期（yyyyMMdd）是否为1900年以后、不晚于今天的有效日期
     */
    public static boolean isValidBirthday(String birthday) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setLenient(false);
        try {
            Date date = format.parse(birthday);
            // Comparing eight-digit strings orders them as dates, so anything below "19000101"
            // fails; non-lenient parsing already rejects impossible days such as a 30th of
            // February.
            return birthday.compareTo("19000101") >= 0 && !date.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
