/*
 * Callback for the worker dialog. The chosen position picks a GrAccountInfo from the drawer's
 * grList, and that entry's account later goes into the submit request as grAccount.
 */
package framework.roadtrans.app.driver.module.activity.ystask.popview;

import com.midetro.android.roadtrans.driver.activity.ystask.popview.YsYktTaskConsignEditDrawerPopView;

import app.notify.PercentDialog;
import framework.roadtrans.app.driver.module.model.worker.GrAccountInfo;

/**
 * 选中一名工人：记下账号和姓名并显示
 */
public class GrSelectListener extends PercentDialog.SelectDialogBuilder.OnItemSelectListener {
    public final YsYktTaskConsignEditDrawerPopView popView;

    public GrSelectListener(YsYktTaskConsignEditDrawerPopView popView) {
        this.popView = popView;
    }

    @Override
    public void onItemSelected(String item, int position) {
        // The dialog items must be in grList order. item is only the display text, so the account
        // is taken from the list entry and not from item.
        GrAccountInfo info = popView.grList.get(position);
        popView.grAccount = info.getAccount();
        popView.grNameText = item;
        popView.grTextView.setText(item);
    }
}
