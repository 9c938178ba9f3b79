/*
 * Handles the reply to the invoice-owner update. On success it shows a confirmation and reloads
 * the ticket list from page one. On failure it shows the server's message. It reaches the activity
 * through the confirm listener's pickListener.
 */
package com.midetro.android.roadtrans.driver.activity.order;

import app.net.http.DataCallback;
import app.toast.MessageUtil;

class ChangeInvoiceOwnerCallback implements DataCallback<String> {
    private final ConfirmDialogClickListener clickListener;

    ChangeInvoiceOwnerCallback(ConfirmDialogClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onResult(boolean success, String msg, String data) {
        if (success) {
            MessageUtil.showMessage(clickListener.pickListener.activity, "修改发票抬头成功！");
            clickListener.pickListener.activity.reloadTickets(true);
        } else {
            MessageUtil.showMessage(clickListener.pickListener.activity, msg);
        }
    }
}
