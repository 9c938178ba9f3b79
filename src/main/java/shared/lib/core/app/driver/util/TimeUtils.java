package shared.lib.core.app.driver.util;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;

/**
 * Time text checks.
 */
public class TimeUtils {

    /** True when the text is a complete "yyyy-MM-dd HH:mm:ss" time (strictly parsed, nothing left over). */
    public static boolean isValidTime(String text) {
        if (text == null) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setLenient(false);
        ParsePosition position = new ParsePosition(0);
        return format.parse(text, position) != null && position.getIndex() == text.length();
    }
}
