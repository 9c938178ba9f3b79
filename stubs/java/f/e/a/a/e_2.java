// Stand-in for Blankj AndroidUtilCode CollectionUtils under the shortened name of a minified build:
// b(Collection) = isNotEmpty.
package f.e.a.a;

import java.util.Collection;

/**
 * Collection checks.
 */
public final class e_2 {

    private e_2() {
    }

    /** True when the collection has elements. */
    public static boolean b(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }
}
