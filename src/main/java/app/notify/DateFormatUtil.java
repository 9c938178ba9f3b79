package app.notify;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期格式化与比较工具
 * <p>
 * 日期文本可为 "yyyy-MM-dd HH:mm:ss"、"yyyy-MM-dd HH:mm"、"yyyy-MM-dd" 或毫秒时间戳。
 * </p>
 */
public class DateFormatUtil {

    public static final String DATE_PATTERN = "yyyy-MM-dd";

    public static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * 解析时依次尝试的格式，长的在前
     */
    public static final String[] PARSE_PATTERNS = {DATE_TIME_PATTERN, "yyyy-MM-dd HH:mm", DATE_PATTERN};

    /**
     * 解析日期文本
     *
     * @param text 日期文本或毫秒时间戳
     * @return 日期
     * @throws ParseException 文本为空或不是以上格式
     */
    public static Date parse(String text) throws ParseException {
        if (text == null || text.trim().isEmpty()) {
            throw new ParseException("empty date: " + text, 0);
        }
        String value = text.trim();
        if (value.matches("\\d{10,}")) {
            return new Date(Long.parseLong(value));
        }
        ParseException last = null;
        for (String pattern : PARSE_PATTERNS) {
            try {
                return new SimpleDateFormat(pattern).parse(value);
            } catch (ParseException e) {
                last = e;
            }
        }
        throw last;
    }

    /**
     * 今天零点
     */
    public static Date today() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * 今天零点，同 {@link #today()}
     */
    public static Date currentDate() {
        return today();
    }

    /**
     * 今天的日期文本（yyyy-MM-dd）
     */
    public static String getCurrentDate() {
        return new SimpleDateFormat(DATE_PATTERN).format(new Date());
    }

    /**
     * 判断日期是否早于给定时间
     *
     * @param date      日期文本
     * @param reference 比较的时间
     * @return date 早于 reference 时返回true
     */
    public static boolean isBefore(String date, Date reference) throws ParseException {
        return parse(date).before(reference);
    }

    /**
     * 判断日期是否早于另一个日期
     *
     * @param date      日期文本
     * @param reference 比较的日期文本
     * @return date 早于 reference 时返回true
     */
    public static boolean isBefore(String date, String reference) throws ParseException {
        return parse(date).before(parse(reference));
    }

    /**
     * 计算截止日期：开始日期加 offsetDays 天为起始日，再加 count * monthsPerUnit 个月，减1天
     * <p>
     * 例："2024-05-10", 1, 0, 1 得 "2024-06-09"；"2024-06-09", 1, 1, 1 得 "2024-07-09"。
     * </p>
     *
     * @param startDate     开始日期文本
     * @param count         数量
     * @param offsetDays    起始日相对开始日期的天数
     * @param monthsPerUnit 每个数量对应的月数
     * @return 截止日期（yyyy-MM-dd）
     */
    public static String calculateEndDate(String startDate, int count, int offsetDays, int monthsPerUnit) throws ParseException {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parse(startDate));
        calendar.add(Calendar.DAY_OF_MONTH, offsetDays);
        calendar.add(Calendar.MONTH, count * monthsPerUnit);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return new SimpleDateFormat(DATE_PATTERN).format(calendar.getTime());
    }

    /**
     * 日期文本换算为毫秒时间戳文本
     *
     * @param date 日期文本
     * @return 毫秒时间戳文本，无法解析时返回null
     */
    public static String formatDate(String date) {
        try {
            return String.valueOf(parse(date).getTime());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 日期文本按 yyyy-MM-dd HH:mm:ss 显示
     *
     * @param time 日期文本或毫秒时间戳
     * @return 格式化后的文本，无法解析时原样返回
     */
    public static String format(String time) {
        try {
            return format(time, DATE_TIME_PATTERN);
        } catch (ParseException e) {
            return time;
        }
    }

    /**
     * 日期文本按给定格式显示
     *
     * @param time    日期文本或毫秒时间戳
     * @param pattern 显示格式
     * @return 格式化后的文本
     * @throws ParseException 无法解析时
     */
    public static String format(String time, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern).format(parse(time));
    }
}
