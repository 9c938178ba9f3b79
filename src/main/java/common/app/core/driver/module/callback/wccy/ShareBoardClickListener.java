/*
 * Starts a share once an entry is picked on the share board. The item's text names the platform
 * for JShareInterface, the share type and picture path come from the QR-code screen, and the
 * outcome goes to that screen's platform action listener.
 */
package common.app.core.driver.module.callback.wccy;

import com.midetro.android.roadtrans.driver.activity.wccy.ShowQrCodeForDispatchActivity;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.ShareParams;
import common.app.core.lib.widget.share.ShareBoardItem;
import common.app.core.lib.widget.share.ShareBoardListener;

/**
 * Shares the saved QR-code picture to the platform picked on the share board.
 */
public class ShareBoardClickListener implements ShareBoardListener {

    public final ShowQrCodeForDispatchActivity activity;

    public ShareBoardClickListener(ShowQrCodeForDispatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(ShareBoardItem item) {
        ShareParams params = new ShareParams();
        // Both the share type and the image path are read from the activity at click time, so
        // picturePath should already hold the saved image when an item is picked.
        params.setShareType(ShowQrCodeForDispatchActivity.getShareType(activity));
        params.setImagePath(activity.picturePath);
        JShareInterface.share(item.text, params, ShowQrCodeForDispatchActivity.getPlatActionListener(activity));
    }
}
