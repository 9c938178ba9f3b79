package app.notify;

import org.apache.commons.lang3.StringUtils;

public class MaskUtils {

    /**
     * Null or empty input gives "". Indices 6 to 13 become eight stars, so an 18-character value
     * keeps its first 6 and last 4 characters.
     */
    public static String maskMiddle(String s) {
        String res = "";
        if (!StringUtils.isEmpty(s)) {
            // Input shorter than 6 characters is replaced whole by the stars. Between 6 and 14
            // characters, the end clamps to the length, so the result can grow.
            res = new StringBuilder(s).replace(s.length() < 6 ? 0 : 6, 14, "********").toString();
        }
        return res;
    }
}
