/*
 * Reacts to a choice in the title select dialog. It maps the picked label back to its option,
 * stores that option's value in the presenter's selectedTitle, and opens a non-cancelable dialog
 * naming the chosen holder. ConfirmTitleListener reads this object's fields to send the update
 * when the user confirms.
 */
package app.order.invoice;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.model.invoice.SelectOption;
import app.notify.PercentDialog;

import java.util.List;

public class TitlePicker extends PercentDialog.SelectDialogBuilder.OnItemSelectListener {
    public final InvoiceHeaderPresenter presenter;
    public final List<SelectOption> options;
    public final String orderId;

    public TitlePicker(InvoiceHeaderPresenter presenter, List<SelectOption> options, String orderId) {
        this.presenter = presenter;
        this.options = options;
        this.orderId = orderId;
    }

    @Override
    public void onItemSelected(String label, int position) {
        // Looks up the option by label text and ignores position, so duplicate labels resolve to
        // the first match and an unmatched label resolves to option 0.
        presenter.selectedTitle = options.get(presenter.indexOfTitle(label, options)).getValue().toString();

        // The message shows the label's third "-" segment; because the split limit is 3, a label
        // "a-b-c-d" shows "c-d".
        AlertDialog alertDialog = new AlertDialog.Builder(InvoiceHeaderPresenter.getActivity(presenter))
                .setMessage("选择的发票抬头人为：" + label.split("-", 3)[2])
                .setPositiveButton("确定", null)
                .setNegativeButton("取消", null)
                .setCancelable(false)
                .show();

        // The buttons exist only after show(). A listener set directly on a button replaces the
        // dialog's automatic dismissal, so both listeners close the dialog themselves.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new ConfirmTitleListener(this, alertDialog));
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
    }
}
