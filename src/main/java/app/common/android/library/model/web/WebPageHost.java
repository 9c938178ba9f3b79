package app.common.android.library.model.web;

/**
 * A screen part that shows one web page: it names the page and loads it.
 */
public interface WebPageHost {

    /**
     * The page to show, or null for none.
     */
    String getUrl();

    void loadPage(String url);
}
