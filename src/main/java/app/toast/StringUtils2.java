package app.toast;

/**
 * 字符串工具
 */
public class StringUtils2 {

    /**
     * 判断字符串是否为空
     *
     * @param text 字符串
     * @return null 或长度为0时返回true
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * 判断两个字符串是否相等（两者都为null时视为相等）
     *
     * @param first  字符串1
     * @param second 字符串2
     * @return 相等返回true
     */
    public static boolean isEqual(String first, String second) {
        return first == null ? second == null : first.equals(second);
    }
}
