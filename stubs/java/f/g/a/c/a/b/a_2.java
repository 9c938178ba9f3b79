// Stand-in for BaseRecyclerViewAdapterHelper 2.9 (jitpack only, not served): MultiItemEntity under the
// shortened name of a minified build; a() = getItemType().
package f.g.a.c.a.b;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A list item that tells its row type through a().
 */
public interface a_2 extends MultiItemEntity {

    int a();

    @Override
    default int getItemType() {
        return a();
    }
}
