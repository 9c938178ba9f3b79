// Stand-in for XPopup (jitpack only, not served): OnConfirmListener of confirm popups.
package com.lxj.xpopup.interfaces;

/**
 * Called when the confirm button of a confirm popup is tapped.
 */
public interface OnConfirmListener {
    void onConfirm();
}
