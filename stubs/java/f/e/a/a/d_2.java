// Stand-in for Blankj AndroidUtilCode CollectionUtils under the shortened name of a minified build:
// a(T...) = newArrayList.
package f.e.a.a;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * List creation.
 */
public final class d_2 {

    private d_2() {
    }

    /** A new modifiable list of the values. */
    @SafeVarargs
    public static <E> ArrayList<E> a(E... values) {
        ArrayList<E> list = new ArrayList<>();
        if (values != null) {
            Collections.addAll(list, values);
        }
        return list;
    }
}
