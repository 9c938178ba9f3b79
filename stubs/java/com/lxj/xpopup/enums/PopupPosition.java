// Stand-in for XPopup (jitpack only, not served): PopupPosition.
package com.lxj.xpopup.enums;

/**
 * Side a popup is attached to.
 */
public enum PopupPosition {
    Left, Right, Top, Bottom
}
