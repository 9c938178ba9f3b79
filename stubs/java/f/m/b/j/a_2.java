// Stand-in for XPopup's OnCancelListener under the shortened names of a second minified build.
package f.m.b.j;

/**
 * Called when the cancel button of a confirm popup is tapped.
 */
public interface a_2 {
    void onCancel();
}
