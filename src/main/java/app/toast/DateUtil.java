/*
 * Formats Date values with two fixed patterns, parses the shorter pattern and returns null when it
 * fails, and shows a past time as a relative label such as minutes or hours ago. Each call builds
 * its own SimpleDateFormat with the default locale and time zone.
 */
package app.toast;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间文本的格式化与解析
 */
public class DateUtil {

    /** 界面上日期时间的格式 */
    public static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm";

    /** 含秒的完整格式 */
    public static final String FULL_DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * 格式化为“yyyy-MM-dd HH:mm”，日期为 null 时返回空串。
     */
    public static String formatDateTime(Date date) {
        return date == null ? "" : new SimpleDateFormat(DATE_TIME_PATTERN, Locale.getDefault()).format(date);
    }

    /**
     * 格式化为“yyyy-MM-dd HH:mm:ss”，日期为 null 时返回空串。
     */
    public static String formatFullDateTime(Date date) {
        return date == null ? "" : new SimpleDateFormat(FULL_DATE_TIME_PATTERN, Locale.getDefault()).format(date);
    }

    /**
     * 解析“yyyy-MM-dd HH:mm”文本；空文本或不能解析时返回 null。
     */
    public static Date parseDateTime(String text) {
        if (text == null || text.trim().length() == 0) {
            return null;
        }
        // parse with a ParsePosition returns null instead of throwing when the text does not
        // match. It also stops at the end of the pattern, so text ending in ":ss" still parses and
        // the seconds are ignored.
        return new SimpleDateFormat(DATE_TIME_PATTERN, Locale.getDefault()).parse(text.trim(), new ParsePosition(0));
    }

    /**
     * 按相对现在的时间显示：一分钟内为“刚刚”，一小时内为“N分钟前”，一天内为“N小时前”，
     * 两天内为“昨天”，更早的按给定格式显示。
     *
     * @param time    时间文本
     * @param pattern 时间文本的格式
     * @throws ParseException 文本为 null 或不符合格式
     */
    public static String formatRelativeTime(String time, String pattern) throws ParseException {
        if (time == null) {
            throw new ParseException("time is null", 0);
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        // Unlike parseDateTime, this parse throws ParseException when the text does not match the
        // pattern.
        Date date = format.parse(time);
        // For example, a time 90 minutes ago gives diff 5,400,000 ms, which is under one day;
        // 5,400,000 / 3,600,000 = 1 under integer division, so the result is "1小时前".
        long diff = System.currentTimeMillis() - date.getTime();
        long minute = 60 * 1000L;
        long hour = 60 * minute;
        long day = 24 * hour;
        if (diff < 0) {
            // A time in the future is shown in the given pattern rather than as a negative number
            // of minutes.
            return format.format(date);
        } else if (diff < minute) {
            return "刚刚";
        } else if (diff < hour) {
            return (diff / minute) + "分钟前";
        } else if (diff < day) {
            return (diff / hour) + "小时前";
        } else if (diff < 2 * day) {
            // Anything from 24 up to 48 hours ago counts as yesterday. This is measured in elapsed
            // time, not calendar days, so a time 30 hours ago always gives "昨天".
            return "昨天";
        }
        return format.format(date);
    }

    /**
     * 取日期时间文本的日期部分“yyyy-MM-dd”，空值返回空串。
     */
    public static String extractDatePart(String text) {
        // This delegates to CommonUtil.covertDate, so ISO text is cleaned and its first 10
        // characters are kept without checking that they form a valid date.
        return CommonUtil.covertDate(text);
    }
}
