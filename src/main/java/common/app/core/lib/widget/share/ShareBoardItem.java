package common.app.core.lib.widget.share;

/**
 * One entry of the share board: the platform name it shares to (text), its title and icon names.
 */
public class ShareBoardItem {

    public final String title;
    public final String text;
    public final String highlightIcon;
    public final String normalIcon;
    public final int order;

    public ShareBoardItem(String title, String text, String highlightIcon, String normalIcon, int order) {
        this.title = title;
        this.text = text;
        this.highlightIcon = highlightIcon;
        this.normalIcon = normalIcon;
        this.order = order;
    }
}
