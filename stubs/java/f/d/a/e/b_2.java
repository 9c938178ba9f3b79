// Stand-in for ConvenientBanner's Holder under the shortened names of a minified build:
// a(Context) = createView, a(Context, int, T) = UpdateUI.
package f.d.a.e;

import android.content.Context;
import android.view.View;

/**
 * Creates and fills the view of one banner page.
 *
 * @param <T> page data type
 */
public interface b_2<T> {
    View a(Context context);

    void a(Context context, int position, T data);
}
