// Stand-in for Blankj AndroidUtilCode StringUtils under the shortened name of a minified build:
// a(CharSequence) = isEmpty, a(CharSequence, CharSequence) = equals.
package f.e.a.a;

/**
 * String checks.
 */
public final class i_2 {

    private i_2() {
    }

    /** True for null or "". */
    public static boolean a(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /** True when both are null or have the same characters. */
    public static boolean a(CharSequence s1, CharSequence s2) {
        if (s1 == s2) {
            return true;
        }
        if (s1 == null || s2 == null || s1.length() != s2.length()) {
            return false;
        }
        return s1.toString().equals(s2.toString());
    }
}
