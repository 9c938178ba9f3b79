/*
 * Shows a caller-supplied view inside a card-framed drop-down PopupWindow below an anchor.
 * showBelow swaps the card's content for the given view only when the popup is not already
 * showing.
 */
package app.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.cardview.widget.CardView;

import com.midetro.android.roadtrans.driver.R;

/**
 * 筛选对话框
 */

public class FilterPopup {

    public PopupWindow popupWindow = null;

    public CardView contentView = null;

    public FilterPopup(Context context) {

        contentView = (CardView) LayoutInflater.from(context).inflate(
                R.layout.layout_popup_window, null);

        popupWindow = new PopupWindow(context);

        setupPopup(context);
    }

    public final void setupPopup(Context context){

        popupWindow.setContentView(contentView);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The width fills the parent, and the height comes from a dimension resource rather than
        // from the content.
        popupWindow.setHeight(context.getResources().getDimensionPixelOffset(R.dimen.filter_popup_window_height));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void showBelow(View anchor, View target) {
        // While the popup is showing the call does nothing, so the content is not swapped.
        if (!popupWindow.isShowing()) {
            contentView .removeAllViews();
            // target must not already have a parent, or addView throws IllegalStateException.
            // removeAllViews only detaches children of this card.
            contentView.addView(target);
            popupWindow.showAsDropDown(anchor);
        }
    }

    public void dismissPopup(){
        popupWindow.dismiss();
    }
}
