// Stand-in for Blankj AndroidUtilCode (com.blankj:utilcodex) CollectionUtils: newArrayList and isNotEmpty.
package com.blankj.utilcode.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * List creation and collection checks.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    /** A new modifiable list of the values. */
    @SafeVarargs
    public static <E> ArrayList<E> newArrayList(E... values) {
        ArrayList<E> list = new ArrayList<>();
        if (values != null) {
            Collections.addAll(list, values);
        }
        return list;
    }

    /** True when the collection has elements. */
    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }
}
