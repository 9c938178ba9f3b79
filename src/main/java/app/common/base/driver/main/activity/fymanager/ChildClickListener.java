/*
 * Handles the cancel button inside a row of the no-task list. It asks for confirmation in a dialog
 * that names the row's truck. Only when the user confirms does it pass that row's item to the
 * activity's cancelNoTask.
 */
package app.common.base.driver.main.activity.fymanager;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.fymanger.GaoSuCancelNoTaskConfirmActivity;

import app.common.base.driver.main.model.fymanager.NoTaskItem;
import app.notify.ClickThrottle;

/**
 * The row's cancel button: asks once more, then takes the no-task confirm of that truck back.
 */
public class ChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    private final GaoSuCancelNoTaskConfirmActivity activity;

    public ChildClickListener(GaoSuCancelNoTaskConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // It continues only when ClickThrottle.isFastClick() returns true, the same test
        // ClickListener uses to accept a click, and only for the row's cancel button; taps on
        // other child views are ignored.
        if (!ClickThrottle.isFastClick() || view.getId() != R.id.list_item_gaosu_notask_cancel_btn) {
            return;
        }
        // The item is read from the activity's noTaskList at the tapped position, so that list
        // must be the one the adapter displays. It is final so the dialog's OK handler can capture
        // it.
        final NoTaskItem item = activity.noTaskList.get(position);
        // The dialog is not cancelable, so it closes only through its buttons; Cancel just
        // dismisses it, and only OK cancels the confirm.
        new AlertDialog.Builder(activity)
                .setTitle("确认执行")
                .setCancelable(false)
                .setMessage("确认撤销车辆：" + item.getTruckNo() + " 的无任务确认？")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        activity.cancelNoTask(item);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
