package app.common.util.lang;

import java.util.List;

/**
 * List checks.
 */
public class ListUtils {

    /**
     * True when the list is not null and holds at least one item.
     */
    public static boolean isNotEmpty(List<?> list) {
        return list != null && !list.isEmpty();
    }
}
