/*
 * Reacts to a choice in the owner picker. It looks up the SelectOption whose text matches the
 * chosen item and stores its value on the activity as selectedInvoiceOwnerId. It then asks for
 * confirmation in a non-cancelable dialog, whose positive button starts the update request.
 */
package com.midetro.android.roadtrans.driver.activity.order;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import app.notify.PercentDialog;
import app.model.invoice.SelectOption;

import java.util.List;

public class InvoiceOwnerPickListener extends PercentDialog.SelectDialogBuilder.OnItemSelectListener {
    final JcyyTicketListActivity activity;
    final List invoiceOwners;
    final String currentOwner;

    InvoiceOwnerPickListener(JcyyTicketListActivity activity, List invoiceOwners, String currentOwner) {
        this.activity = activity;
        this.invoiceOwners = invoiceOwners;
        this.currentOwner = currentOwner;
    }

    @Override
    public void onItemSelected(String item, int position) {
        // 用户选择了一项发票抬头
        int index = activity.indexOfInvoiceOwner(item, invoiceOwners);
        // indexOfInvoiceOwner returns 0 when no text matches, so the first option is used in that
        // case.
        SelectOption r = (SelectOption) invoiceOwners.get(index);
        activity.selectedInvoiceOwnerId = r.getValue().toString();

        // The item must contain at least two hyphens, and the message shows everything after the
        // second one; for example "a-b-c-d" shows "c-d".
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage("选择的发票抬头人为：" + item.split("-", 3)[2])
                .setPositiveButton("确定", null)
                .setNegativeButton("取消", null)
                .setCancelable(false)
                .show();
        Button btnPositive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        // Buttons are wired after show() because getButton only returns them once the dialog
        // exists. These listeners replace the builder's null ones, so the positive button no
        // longer dismisses on its own and ConfirmDialogClickListener dismisses it itself.
        btnPositive.setOnClickListener(new ConfirmDialogClickListener(this, dialog));
        Button btnNegative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

}
