/*
 * Turns the queried list of TextValue choices into a multi-choice dialog. It first has the
 * activity rebuild billNos and checkedItems so that earlier picks show as ticked. Confirming hands
 * the same list to BillSelectConfirmListener; a success with no data clears the selection; a
 * failure only shows the message.
 */
package com.midetro.android.roadtrans.driver.activity.wccy;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import fleet.model.TextValue;
import app.net.http.DataCallback;
import app.toast.MessageUtil;

import java.util.List;

public class BillQueryCallback implements DataCallback<List<TextValue>> {
    public final BillNoClickListener listener;

    public BillQueryCallback(BillNoClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(boolean isOK, String msg, List<TextValue> data) {
        if (isOK) {
            //成功获取提单信息
            if (data != null) {
                //初始化选项内容
                listener.activity.initBillChoices(data);

                AlertDialog.Builder builder = new AlertDialog.Builder(listener.activity);
                builder.setTitle("选择提单");
                // The listener does nothing; the confirm listener later reads the choices back
                // from checkedItems.
                builder.setMultiChoiceItems(listener.activity.billNos, listener.activity.checkedItems, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                    }
                });
                // The same data list goes to the confirm listener, so its indexes match billNos
                // and checkedItems.
                builder.setPositiveButton("确定", new BillSelectConfirmListener(this, data));
                builder.create().show();
            } else {
                MessageUtil.showMessage(listener.activity, "未查询到提单信息！");
                // Clearing the text fires the activity's text watcher, which reloads the order
                // list with an empty bill string.
                listener.activity.selectedBillNos = "";
                listener.billNoView.setText(null);
            }

        } else {
            // On failure the current selection and text are left unchanged.
            MessageUtil.showMessage(listener.activity, msg);
        }
    }
}
