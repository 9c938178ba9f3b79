// Stand-in for Material Dialogs 0.9 (com.afollestad.material-dialogs:core): GravityEnum. The served 0.9.6.0
// is built on the old support library, so this small stand-in is used instead.
package com.afollestad.materialdialogs;

import android.view.Gravity;

/**
 * Horizontal placement of a dialog's title.
 */
public enum GravityEnum {
    START, CENTER, END;

    /** The android.view.Gravity value of this placement. */
    public int getGravityInt() {
        return this == CENTER ? Gravity.CENTER_HORIZONTAL : this == END ? Gravity.END : Gravity.START;
    }
}
