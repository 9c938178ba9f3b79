/*
 * Holds the actions and status rules behind a shipping-note screen. Three confirm methods show an
 * OK/Cancel dialog and, on OK, send a request for the bill number: accept and refuse both use
 * ShippingNoteConfirmRequest, with "1" and "0" as the second argument, while complete uses
 * ShippingNoteCancelRequest. On success each shows a fixed prompt and notifies the stored
 * callback; on failure each shows the server message. The remaining methods turn status codes into
 * flags or Chinese labels and open the dispatch screen.
 */
package app.shipping.presenter;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.wccy.CarrierDispatchActivity;

import app.res.callback.ResultCallback;
import app.res.callback.ResultCallback2;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.toast.MessageUtil;
import app.network.request.ShippingNoteCancelRequest;
import app.network.request.ShippingNoteConfirmRequest;

public class ShippingNotePresenter implements ResultCallback2<Void> {

    public AppCompatActivity activity = null;

    public ResultCallback<Void> callback = null;

    public ShippingNotePresenter(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * True for any code outside "0", "-1", "-2" and "2", including null and unknown codes:
     * canCancel("1") is true and canCancel("2") is false.
     */
    public boolean canCancel(String auditStatus) {
        return !"0".equals(auditStatus) && !"-1".equals(auditStatus) && !"-2".equals(auditStatus) &&
                !"2".equals(auditStatus);
    }

    /**
     * Excludes the same codes as canCancel plus "666" and "999", and null or any other code gives
     * true, so canModify("666") is false while canCancel("666") is true.
     */
    public boolean canModify(String billState) {
        return !"0".equals(billState) && !"-1".equals(billState) && !"-2".equals(billState) &&
                !"2".equals(billState) && !"666".equals(billState) && !"999".equals(billState);
    }

    /**
     * Only the exact codes "3", "4" and "24" count, and null gives false.
     */
    public boolean isSpecialStatus(String auditStatus) {
        return "3".equals(auditStatus) || "4".equals(auditStatus) || "24".equals(auditStatus);
    }

    /**
     * billNumber is final so the dialog's click handler can use it after this method returns;
     * nothing is sent unless OK is tapped.
     */
    public void confirmAccept(final String billNumber) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.dialog_title_execute)
                .setMessage(R.string.dialog_message_accept_shipping_note_info)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        ApiRequest apiRequest = new ShippingNoteConfirmRequest();
                        apiRequest.setCallback(new DataCallback<String>() {

                            @Override
                            public void onResult(boolean issued, String message, String data) {
                                // On success the fixed success prompt is shown instead of the
                                // server message, and the callback fires only then and only if one
                                // is set.
                                if (issued) {
                                    MessageUtil.showMessage(getActivity(), R.string.prompt_execute_success);

                                    if (getCallback() != null) {
                                        getCallback().onSuccess(null);
                                    }
                                } else {
                                    MessageUtil.showMessage(getActivity(), message);
                                }
                            }
                        });
                        // "1" is the second argument here, while confirmRefuse sends the same
                        // request type with "0".
                        apiRequest.request(billNumber, "1");
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {}
                })
                .show();
    }

    public void confirmComplete(final String billNumber) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.dialog_title_execute)
                .setMessage(R.string.dialog_message_complete_shipping_note_info)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Completion goes through the cancel request type with only the bill
                        // number, and the reply is handled the same way as in confirmAccept.
                        ApiRequest apiRequest = new ShippingNoteCancelRequest();
                        apiRequest.setCallback(new DataCallback<String>() {

                            @Override
                            public void onResult(boolean issued, String message, String data) {
                                if (issued) {
                                    MessageUtil.showMessage(getActivity(), R.string.prompt_execute_success);

                                    if (getCallback() != null) {
                                        getCallback().onSuccess(null);
                                    }
                                } else {
                                    MessageUtil.showMessage(getActivity(), message);
                                }
                            }
                        });
                        apiRequest.request(billNumber);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {}
                })
                .show();
    }

    public void confirmRefuse(final String billNumber) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.dialog_title_execute)
                .setMessage(R.string.dialog_message_refuse_shipping_note_info)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        ApiRequest apiRequest = new ShippingNoteConfirmRequest();
                        apiRequest.setCallback(new DataCallback<String>() {

                            @Override
                            public void onResult(boolean issued, String message, String data) {
                                if (issued) {
                                    MessageUtil.showMessage(getActivity(), R.string.prompt_execute_success);

                                    if (getCallback() != null) {
                                        getCallback().onSuccess(null);
                                    }
                                } else {
                                    MessageUtil.showMessage(getActivity(), message);
                                }
                            }
                        });
                        // Same request as confirmAccept but with "0" as the second argument.
                        apiRequest.request(billNumber, "0");
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {}
                })
                .show();
    }

    /**
     * Maps codes "0" to "2" to Chinese labels; null or any other code gives an empty string, so
     * callers can display the result without a null check.
     */
    public String getDispatchTypeName(String distributeKind) {
        if (distributeKind != null) {
            switch (distributeKind) {
                case "0":
                    return "托运人指定";
                case "1":
                    return "平台指定";
                case "2":
                    return "货盘认领";
                default:
                    return "";
            }
        } else {
            return "";
        }
    }

    /**
     * Only "-1", "0" and "1" have labels, and null or any other code, such as "3" or "24" that
     * isSpecialStatus accepts, yields an empty string.
     */
    public String getAuditStatusName(String auditStatus) {
        if (auditStatus != null) {
            switch (auditStatus) {
                case "-1":
                    return "已拒绝";
                case "0":
                    return "未审核";
                case "1":
                    return "已审核";
                default:
                    return "";
            }
        } else {
            return "";
        }
    }

    /**
     * The bill number travels under "id_tag" and the kind under "type_tag", so the started screen
     * finds them only under these keys.
     */
    public void openDispatchActivity(String billNumber, String distributeKind) {
        Intent intent = new Intent(activity, CarrierDispatchActivity.class);
        intent.putExtra("id_tag", billNumber);
        intent.putExtra("type_tag", distributeKind);
        activity.startActivity(intent);
    }

    public void closeActivity() { activity.finish(); }

    public void setCallback(ResultCallback<Void> callback) { this.callback = callback; }

    private AppCompatActivity getActivity() { return this.activity; }

    private ResultCallback<Void> getCallback() { return callback; }

    /**
     * Overloads setCallback by wrapping the listener so a successful action calls onRefresh,
     * replacing any callback set before.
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
