/*
 * Asks the user to confirm grabbing a goods source, then sends a SourceGoodsRequest for its id and
 * shows the server's reply message whatever the outcome. Only a successful reply reaches the
 * stored callback, which the activity sets either directly or by wrapping a RefreshListener. With
 * no callback set, a success just shows the message.
 */
package app.shipping.presenter;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.midetro.android.roadtrans.driver.R;

import app.res.callback.ResultCallback;
import app.res.callback.ResultCallback2;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.toast.MessageUtil;
import app.network.request.SourceGoodsRequest;

public class ScrambleNotePresenter implements ResultCallback2<Void> {

    public AppCompatActivity activity = null;

    public ResultCallback<Void> callback = null;

    public ScrambleNotePresenter(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Nothing is sent until OK is tapped, and cancel only closes the dialog. sourceId is final so
     * the click handler can capture it after this method returns.
     */
    public void showConfirmDialog(final String sourceId) {

        new AlertDialog.Builder(activity)
                .setTitle(R.string.dialog_title_execute)
                .setMessage(R.string.dialog_message_scramble_shipping_note_info)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ApiRequest apiRequest = new SourceGoodsRequest();
                        apiRequest.setCallback(new DataCallback<String>() {

                            @Override
                            public void onResult(boolean issued, String message, String data) {
                                MessageUtil.showMessage(getActivity(), message);
                                // The callback is read when the reply arrives, so a setCallback
                                // made after the dialog opened still applies.
                                if (issued && getCallback() != null) {
                                    getCallback().onSuccess(null);
                                }
                            }
                        });
                        apiRequest.request(sourceId);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {}
                })
                .show();
    }

    public void closeActivity() { activity.finish();}

    private AppCompatActivity getActivity() { return this.activity; }

    public void setCallback(ResultCallback<Void> callback) { this.callback = callback; }

    private ResultCallback<Void> getCallback() { return callback; }

    /**
     * Replaces any callback set earlier, so the listener's onRefresh runs through the wrapper's
     * onResult.
     */
    public void setCallback(final app.listener.RefreshListener listener) {
        this.callback = new ResultCallback<Void>() {
            @Override
            public void onResult(Void value) {
                listener.onRefresh();
            }
        };
    }
}
