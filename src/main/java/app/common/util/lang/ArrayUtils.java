package app.common.util.lang;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Array helpers.
 */
public class ArrayUtils {

    /**
     * A new modifiable list holding the array's items in order; an empty list for null.
     */
    public static <T> List<T> toList(T[] array) {
        return array == null ? new ArrayList<T>() : new ArrayList<T>(Arrays.asList(array));
    }
}
