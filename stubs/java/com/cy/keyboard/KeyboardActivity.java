// Stand-in for com.cy.keyboard KeyboardActivity (origin unknown, not served): a base activity that
// reports when the soft keyboard opens (with the visible window frame) and closes.
package com.cy.keyboard;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity that watches the visible window frame to tell keyboard show / hide.
 */
public class KeyboardActivity extends AppCompatActivity {

    private KeyboardListener keyboardListener;

    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    private boolean keyboardShown;

    /** Height of the screen in pixels, for subclasses that scroll their content above the keyboard. */
    protected int screenHeight;

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenHeight = getResources().getDisplayMetrics().heightPixels;
    }

    public void setKeyboardListener(KeyboardListener listener) {
        this.keyboardListener = listener;
        if (layoutListener != null) {
            return;
        }
        final View decor = getWindow().getDecorView();
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decor.getWindowVisibleDisplayFrame(rect);
                int screenHeight = decor.getRootView().getHeight();
                boolean shown = screenHeight > 0 && screenHeight - rect.bottom > screenHeight / 4;
                if (shown != keyboardShown && keyboardListener != null) {
                    keyboardShown = shown;
                    if (shown) {
                        keyboardListener.onKeyboardShow(rect);
                    } else {
                        keyboardListener.onKeyboardHide();
                    }
                }
            }
        };
        decor.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    protected void onDestroy() {
        if (layoutListener != null) {
            getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }
        super.onDestroy();
    }

    /**
     * Receives keyboard show / hide.
     */
    public interface KeyboardListener {
        void onKeyboardShow(Rect rect);

        void onKeyboardHide();
    }
}
