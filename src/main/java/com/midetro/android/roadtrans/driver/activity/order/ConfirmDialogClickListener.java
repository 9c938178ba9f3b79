/*
 * Confirm-button handler for the owner-change dialog. It dismisses the dialog, then sends
 * InvoiceOwnerUpdate with the chosen owner id and the tapped ticket's id, and
 * ChangeInvoiceOwnerCallback reports the result.
 */
package com.midetro.android.roadtrans.driver.activity.order;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.net.http.ApiRequest;
import app.api.ticket.InvoiceOwnerUpdate;

class ConfirmDialogClickListener implements View.OnClickListener {
    final InvoiceOwnerPickListener pickListener;
    final AlertDialog dialog;

    ConfirmDialogClickListener(InvoiceOwnerPickListener pickListener, AlertDialog dialog) {
        this.pickListener = pickListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // 处理确定按钮的点击事件
        dialog.dismiss();
        ApiRequest invoiceOwnerApi = new InvoiceOwnerUpdate();
        invoiceOwnerApi.setCallback(new ChangeInvoiceOwnerCallback(this));
        // selectedInvoiceOwnerId was set by InvoiceOwnerPickListener just before this dialog
        // appeared; currentOwner holds the ticket id passed in by showInvoiceOwnerPicker.
        invoiceOwnerApi.execute(new String[]{pickListener.activity.selectedInvoiceOwnerId, pickListener.currentOwner});
    }

}
