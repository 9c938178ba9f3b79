package common.app.core.lib.widget.share;

/**
 * Told which entry of the share board was picked.
 */
public interface ShareBoardListener {

    void onItemClick(ShareBoardItem item);
}
