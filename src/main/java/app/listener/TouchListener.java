/*
 * Returns false for every touch, so the event is not consumed and the view's own handling still
 * runs.
 */
package app.listener;

import android.view.MotionEvent;
import android.view.View;

public class TouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
