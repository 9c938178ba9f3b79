/*
 * Holds one static list of name strings; clearNames empties it in place.
 */
package app.popup;

import java.util.ArrayList;
import java.util.List;

public class TextListCache {
    public static List<String> names;

    static {
        names = new ArrayList<>();
    }

    public static List<String> getNames() {
        return names;
    }

    public static void clearNames() { names.clear(); }
}
