/*
 * Handles the confirm button of the title confirmation dialog. It closes the dialog, then sends an
 * invoice owner update with the presenter's selected title value and the picker's order id.
 * UpdateTitleCallback handles the result.
 */
package app.order.invoice;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.api.ticket.InvoiceOwnerUpdate;
import app.net.http.ApiRequest;

public class ConfirmTitleListener implements View.OnClickListener {
    public final TitlePicker picker;
    private final AlertDialog dialog;

    public ConfirmTitleListener(TitlePicker picker, AlertDialog dialog) {
        this.picker = picker;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();

        ApiRequest request = new InvoiceOwnerUpdate();
        request.setCallback(new UpdateTitleCallback(this));
        request.execute(
                picker.presenter.selectedTitle,
                picker.orderId
        );
    }
}
