package common.app.core.lib.widget.share;

/**
 * Told which entry of the share board was picked, together with its platform name (the item's text).
 */
public interface OnShareItemClickListener extends ShareBoardListener {

    void onItemClick(ShareBoardItem item, String shareMode);

    @Override
    default void onItemClick(ShareBoardItem item) {
        onItemClick(item, item.text);
    }
}
