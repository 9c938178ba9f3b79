// Stand-in for ConvenientBanner's Holder (com.bigkoo:convenientbanner 2.0, not served).
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * Creates and fills the view of one banner page.
 *
 * @param <T> page data type
 */
public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
