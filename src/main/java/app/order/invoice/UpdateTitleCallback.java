/*
 * Handles the invoice owner update result. On success it shows a confirmation, clears the
 * presenter's selectedTitle and fires the presenter's callback if one is set. On failure it shows
 * the server message and keeps the selection.
 */
package app.order.invoice;

import app.toast.MessageUtil;
import app.net.http.DataCallback;

public class UpdateTitleCallback implements DataCallback<String> {
    private final ConfirmTitleListener listener;

    public UpdateTitleCallback(ConfirmTitleListener listener) {
        this.listener = listener;
    }

    @Override
    public void onComplete(boolean isSuccess, String resultMessage, String data) {
        if (isSuccess) {
            MessageUtil.showMessage(InvoiceHeaderPresenter.getActivity(listener.picker.presenter), "修改发票抬头成功！");

            //清空已选择的抬头
            listener.picker.presenter.selectedTitle = null;

            // The callback is whatever setRefreshListener or setCallback stored last; if none was
            // set, no refresh is triggered.
            if (InvoiceHeaderPresenter.getCallback(listener.picker.presenter) != null) {
                InvoiceHeaderPresenter.getCallback(listener.picker.presenter).onResult(null);
            }
        } else {
            MessageUtil.showMessage(InvoiceHeaderPresenter.getActivity(listener.picker.presenter), resultMessage);
        }
    }
}
