/*
 * Runs when the bill dialog is confirmed. It rebuilds the activity's comma-ended name and value
 * strings from checkedItems, then writes the names, one per line, into the bill-number view.
 */
package com.midetro.android.roadtrans.driver.activity.wccy;

import android.content.DialogInterface;
import android.text.TextUtils;

import fleet.model.TextValue;

import java.util.List;

public class BillSelectConfirmListener implements DialogInterface.OnClickListener {
    /**
     * Raw list whose items are cast to TextValue; its order must match checkedItems.
     */
    public final List billList;
    public final BillQueryCallback callback;

    public BillSelectConfirmListener(BillQueryCallback callback, List billList) {
        this.callback = callback;
        this.billList = billList;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Both strings are reset first, so unticked choices drop out rather than piling up over
        // repeated confirms.
        callback.listener.activity.selectedBillNames = "";
        callback.listener.activity.selectedBillNos = "";
        //拼接选中的提单
        for (int i = 0; i < callback.listener.activity.checkedItems.length; i++) {
            if (callback.listener.activity.checkedItems[i]) {
                // Each ticked entry adds "text,"; ticking "X" and "Y" gives "X,Y,".
                callback.listener.activity.selectedBillNames += ((TextValue) this.billList.get(i)).getText() + ",";
                callback.listener.activity.selectedBillNos += ((TextValue) this.billList.get(i)).getValue() + ",";

            }
        }

        BillNoClickListener listener = callback.listener;
        // "X,Y," is shown as "X" and "Y" on two lines, and with nothing ticked the text becomes
        // null. Either way the text watcher then reloads the order list for the new
        // selectedBillNos.
        listener.billNoView.setText(TextUtils.isEmpty(listener.activity.selectedBillNames) ? null : listener.activity.selectedBillNames.substring(0, listener.activity.selectedBillNames.length() - 1).replace(",", "\n"));
    }
}
