package app.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife's {@link DebouncingOnClickListener} with the click method under the names the
 * callers override: doClick, onViewClick, onViewClicked or handleClick. Each name's default
 * passes the click on to the next one.
 */
public abstract class ViewClickListener extends DebouncingOnClickListener {

    @Override
    public void doClick(View v) {
        onViewClick(v);
    }

    public void onViewClick(View v) {
        onViewClicked(v);
    }

    public void onViewClicked(View v) {
        handleClick(v);
    }

    public void handleClick(View v) {
    }
}
