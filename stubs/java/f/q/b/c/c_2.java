// Stand-in for XPopup's PopupPosition under the shortened name of a minified build.
package f.q.b.c;

/**
 * Side a popup is attached to.
 */
public enum c_2 {
    Left, Right, Top, Bottom
}
