/*
 * Drives the invoice title change for one activity. loadInvoiceTitles fetches the options, appends
 * one built from the session, and shows them in a select dialog whose TitlePicker stores the
 * chosen value in selectedTitle. ConfirmTitleListener and UpdateTitleCallback later reach the
 * activity, selectedTitle and callback through this object. After a successful update,
 * UpdateTitleCallback clears selectedTitle and fires the callback. The remaining public methods
 * open the port order detail screen or close the activity.
 */
package app.order.invoice;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.midetro.android.roadtrans.driver.activity.port.PortOrderDetailActivity;

import app.res.callback.ResultCallback;
import app.res.callback.ResultCallback2;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.api.ticket.InvoiceOwnerList;
import app.model.invoice.SelectOption;
import app.notify.PercentDialog;
import app.core.UserSession;
import app.listener.RefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * InvoiceHeader表示层
 */

public class InvoiceHeaderPresenter implements ResultCallback2<Void> {
    /**
     * Label list reused across loads. It is cleared before each successful load refills it, so it
     * lines up index for index with the option list passed to the picker.
     */
    private List<String> titles = new ArrayList<>();
    /**
     * Value of the option picked in TitlePicker and sent by ConfirmTitleListener; it is null until
     * a pick and again after a successful update.
     */
    public String selectedTitle = null;
    private ResultCallback<Void> callback = null;
    private AppCompatActivity activity = null;

    public InvoiceHeaderPresenter(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * These static accessors let the picker and update classes reach the activity and callback,
     * which stay private here.
     */
    public static AppCompatActivity getActivity(InvoiceHeaderPresenter presenter) {
        return presenter.activity;
    }

    public static ResultCallback getCallback(InvoiceHeaderPresenter presenter) {
        return presenter.callback;
    }

    @Override
    public void setCallback(ResultCallback<Void> callback) {
        this.callback = callback;
    }

    public void openPortOrderDetail(String orderId) {
        if (orderId != null) {
            Intent intent = new Intent(activity, PortOrderDetailActivity.class);
            // The id is passed as an Integer, so a non-numeric id makes Integer.valueOf throw
            // before the screen opens.
            intent.putExtra("id_tag", Integer.valueOf(orderId));
            activity.startActivity(intent);
        }
    }

    public void finishActivity() {
        activity.finish();
    }

    public void loadInvoiceTitles(String orderId) {
        ApiRequest request = new InvoiceOwnerList();
        request.setCallback(new DataCallback<List<SelectOption>>() {
            @Override
            public void onComplete(boolean ok, String m, List<SelectOption> data) {
                if (ok && data != null) {
                    titles.clear();
                    SelectOption selectOption = new SelectOption();
                    // The session option goes last, with a label of three session values joined by
                    // "-" and the user id as its value; TitlePicker shows only the part of a label
                    // after its second "-".
                    selectOption.setText(UserSession.getAccount() + "-" + UserSession.getSessionKey() + "-" + UserSession.getAddress());
                    selectOption.setValue(UserSession.getUserId());
                    data.add(selectOption);
                    for (int i = 0; i < data.size(); i++) {
                        titles.add(data.get(i).getText());
                    }

                    //显示发票抬头列表
                    showTitlePicker(titles, data, orderId);
                }
            }
        });
        request.execute();
    }

    /**
     * Returns the index of the first option whose text equals value, or 0 when none matches. For
     * example, value "B" among texts "A", "B", "B" gives 1, and value "Z" gives 0.
     */
    public int indexOfTitle(String value, List<SelectOption> options) {
        int result = 0;

        for (int i = 0; i < options.size(); i++) {
            SelectOption o = options.get(i);
            if (o.getText().equals(value)) {
                result = i;
                break;
            }
        }

        return result;
    }

    public void showTitlePicker(List<String> titles, List<SelectOption> options, String orderId) {
        PercentDialog.SelectDialogBuilder builder = new PercentDialog.SelectDialogBuilder(activity);
        builder.setItems(titles);
        builder.setTitle("请选择更改的发票抬头");
        builder.setListener(new TitlePicker(this, options, orderId));
        builder.show().setSizeRatio(0.9, 0.9, activity);
    }

    /**
     * The screen reloads through this listener after a title change.
     */
    public void setRefreshListener(RefreshListener listener) {
        setCallback(listener);
    }

    /**
     * Confirm on the ticket detail: pick a new invoice title for this ticket.
     */
    public void onConfirm(String ticketId) {
        loadInvoiceTitles(ticketId);
    }

    public void onAccept(String orderId) {
        openPortOrderDetail(orderId);
    }

    public void onReject() {
        finishActivity();
    }
}
