// Stand-in for Butter Knife's butterknife.internal.DebouncingOnClickListener under the shortened name of
// a minified build (a(View) = doClick); the debouncing itself is the served butterknife-runtime class.
package d.c;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that ignores a second click posted before the first one is handled.
 */
public abstract class b_2 extends DebouncingOnClickListener {

    @Override
    public final void doClick(View v) {
        a(v);
    }

    /** doClick. */
    public abstract void a(View v);
}
