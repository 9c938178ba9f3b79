/*
 * Shows the popup menu given at construction on each tap; its items and what a choice does come
 * from the menu itself, for example MenuItemClickListener.
 */
package support.core.module.app.client.activity.base.yck;

import android.view.View;
import androidx.appcompat.widget.PopupMenu;

import com.midetro.android.roadtrans.driver.activity.base.yck.YckDeductionHistoryListActivity;

/**
 * 打开服务类型选择菜单
 */
public class MenuOpenListener implements View.OnClickListener {
    public final YckDeductionHistoryListActivity activity;
    public final PopupMenu popup;

    public MenuOpenListener(YckDeductionHistoryListActivity activity, PopupMenu popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.show();
    }
}
