// Stand-in for PhotoView (com.github.chrisbanes:PhotoView, jitpack only, not served): an ImageView that
// can be zoomed with two fingers and double tap.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Zoomable image view (pinch, double tap to reset / zoom in).
 */
public class PhotoView extends AppCompatImageView {

    private final Matrix zoom = new Matrix();

    private float scale = 1f;

    private final ScaleGestureDetector scaleDetector;

    private final GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float target = Math.max(1f, Math.min(scale * factor, 3f));
                factor = target / scale;
                scale = target;
                zoom.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyZoom();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Double tap toggles between 1x and 2x here, while PhotoView steps through its
                // medium and maximum scales before returning to the minimum.
                if (scale > 1f) {
                    zoom.reset();
                    scale = 1f;
                } else {
                    zoom.postScale(2f, 2f, e.getX(), e.getY());
                    scale = 2f;
                }
                applyZoom();
                return true;
            }
        });
    }

    private void applyZoom() {
        setScaleType(ScaleType.MATRIX);
        Matrix base = new Matrix();
        if (getDrawable() != null && getWidth() > 0 && getHeight() > 0) {
            float fit = Math.min((float) getWidth() / getDrawable().getIntrinsicWidth(),
                    (float) getHeight() / getDrawable().getIntrinsicHeight());
            base.setScale(fit, fit);
            base.postTranslate((getWidth() - getDrawable().getIntrinsicWidth() * fit) / 2f,
                    (getHeight() - getDrawable().getIntrinsicHeight() * fit) / 2f);
        }
        base.postConcat(zoom);
        setImageMatrix(base);
        if (scale == 1f) {
            setScaleType(ScaleType.FIT_CENTER);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // No drag gesture is handled here, so a zoomed image cannot be panned, unlike PhotoView.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }
}
