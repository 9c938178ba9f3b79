/*
 * Keeps one shared filter, made of a keyword, a category and an enabled flag, in the static
 * instance.
 */
package app.core;

public class FilterState {
    public static FilterState instance = new FilterState();

    public String keyword = null;
    public String category = null;
    public boolean enabled = false;

    // 以下设置方法均作用于共享实例
    public FilterState setKeyword(String keyword) {
        // Every setter writes to the shared instance and returns it, whichever object it is called
        // on, so chained calls always continue on the shared filter.
        instance.keyword = keyword;
        return instance;
    }

    public FilterState setCategory(String category) {
        instance.category = category;
        return instance;
    }

    public FilterState setEnabled(boolean enabled) {
        instance.enabled = enabled;
        return instance;
    }

    public static String getKeyword() {
        return instance.keyword;
    }

    public static String getCategory() {
        return instance.category;
    }

    public static boolean isEnabled() {
        return instance.enabled;
    }

    /**
     * Restores the field defaults: null, null and false.
     */
    public static FilterState reset() {
        instance.keyword = null;
        instance.category = null;
        instance.enabled = false;
        return instance;
    }
}
