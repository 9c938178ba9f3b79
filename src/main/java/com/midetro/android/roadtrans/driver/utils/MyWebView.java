/*
 * Lets other code react each time the web view has drawn: a caller registers a listener through
 * setOnDrawListener, and onDraw calls it only after the WebView's own drawing has finished, so the
 * listener sees a frame that is already painted.
 */
package com.midetro.android.roadtrans.driver.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView that reports each draw to a listener.
 */
public class MyWebView extends WebView {

    /**
     * Called after the view has drawn.
     */
    public interface MyWebViewDrawListener {
        void onDraw();
    }

    /**
     * Public, so it can also be assigned directly; null means no one is told about draws.
     */
    public MyWebViewDrawListener drawListener;

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnDrawListener(MyWebViewDrawListener listener) {
        this.drawListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Checked on every frame because a listener is optional.
        if (drawListener != null) {
            drawListener.onDraw();
        }
    }
}
