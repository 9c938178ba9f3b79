/*
 * Holds one static, directly accessed string list; clear empties it in place.
 */
package app.popup;

import java.util.ArrayList;
import java.util.List;

public class StringListCache {
    public static List<String> values;

    static {
        values = new ArrayList<>();
    }

    public static void clear() {
        values.clear();
    }


}
