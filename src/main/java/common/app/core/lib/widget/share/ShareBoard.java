/*
 * Collects share entries and shows them as a list dialog. addItem appends in call order, show
 * turns each item's text into a row, and a tap dismisses the dialog and passes the matching item
 * to the listener. Items must be added before show, because the row names are copied then; the
 * listener is only read at tap time.
 */
package common.app.core.lib.widget.share;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * A panel listing the platforms to share to; picking one closes the panel and tells the listener.
 */
public class ShareBoard {

    public final Activity activity;
    public final List<ShareBoardItem> items = new ArrayList<>();
    public ShareBoardListener listener;

    public ShareBoard(Activity activity) {
        this.activity = activity;
    }

    /**
     * Only constructs the item; it is not on any board until it is passed to addItem.
     */
    public static ShareBoardItem createItem(String title, String text, String highlightIcon, String normalIcon,
            int order) {
        return new ShareBoardItem(title, text, highlightIcon, normalIcon, order);
    }

    public void addItem(ShareBoardItem item) {
        items.add(item);
    }

    public void setItemListener(ShareBoardListener listener) {
        this.listener = listener;
    }

    public void show() {
        String[] names = new String[items.size()];
        // Rows follow list order, not the items' order field.
        for (int i = 0; i < names.length; i++) {
            names[i] = items.get(i).text;
        }
        new AlertDialog.Builder(activity)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (listener != null) {
                            // which is the tapped row index, and it matches items because the
                            // names were built from the same list in the same order.
                            listener.onItemClick(items.get(which));
                        }
                    }
                })
                .show();
    }
}
