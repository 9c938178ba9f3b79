// Stand-in for XPopup (jitpack only, not served): OnCancelListener of confirm popups.
package com.lxj.xpopup.interfaces;

/**
 * Called when the cancel button of a confirm popup is tapped.
 */
public interface OnCancelListener {
    void onCancel();
}
