/*
 * Formats the current time with a caller's pattern, falling back to yyyy-MM-dd HH:mm:ss.
 */
package app.notify;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    /**
     * Shared by all calls; each call reapplies its pattern before formatting.
     */
    public static SimpleDateFormat formatter = new SimpleDateFormat();

    // 按给定格式返回当前时间，格式为空时使用默认格式
    public static String formatNow(String pattern){
        if(pattern == null || pattern.trim().equals("")){
            formatter.applyPattern("yyyy-MM-dd HH:mm:ss");
        }else{
            formatter.applyPattern(pattern);
        }
        String now = formatter.format(new Date());
        return now;
    }
}
