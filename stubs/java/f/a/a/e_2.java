// Stand-in for Material Dialogs 0.9: GravityEnum under the shortened name of a minified build.
package f.a.a;

/**
 * Horizontal placement of a dialog's title.
 */
public enum e_2 {
    START, CENTER, END;

    com.afollestad.materialdialogs.GravityEnum toGravityEnum() {
        return com.afollestad.materialdialogs.GravityEnum.valueOf(name());
    }
}
