// Stand-in for XPopup's OnConfirmListener under the shortened names of a second minified build:
// a() = onConfirm.
package f.m.b.j;

/**
 * Called when the confirm button of a confirm popup is tapped.
 */
public interface c_2 {
    void a();
}
