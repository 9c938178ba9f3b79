// Stand-in for Flipboard BottomSheet (com.flipboard:bottomsheet-core, not served): BottomSheetLayout.
package com.flipboard.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Layout whose content can be covered by a sheet at the bottom; tapping the dimmed rest closes it.
 */
public class BottomSheetLayout extends FrameLayout {

    private final View dimView;

    private View sheetView;

    public BottomSheetLayout(Context context) {
        this(context, null);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dimView = new View(context);
        dimView.setBackgroundColor(0x66000000);
        dimView.setOnClickListener(v -> dismissSheet());
    }

    /** Shows the view as the sheet (replacing a shown one). */
    public void showWithSheetView(View sheet) {
        if (sheetView != null) {
            removeView(sheetView);
        }
        if (sheet.getParent() instanceof ViewGroup) {
            ((ViewGroup) sheet.getParent()).removeView(sheet);
        }
        if (dimView.getParent() == null) {
            addView(dimView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        sheetView = sheet;
        addView(sheet, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));
    }

    /** Closes the sheet. */
    public void dismissSheet() {
        if (sheetView != null) {
            removeView(sheetView);
            sheetView = null;
        }
        removeView(dimView);
    }

    /** True while a sheet is shown. */
    public boolean isSheetShowing() {
        return sheetView != null;
    }
}
