/*
 * Confirms dispatch steps through OK/Cancel dialogs and maps status codes to progress levels for
 * data-bound images. Each dialog sends one request keyed by classignId on OK and shows a success
 * or failure message. On success it also notifies the single listener held in callback, which
 * setRefreshListener can fill so a screen reloads after each step. The static binding adapters
 * turn toStatusLevel's 0–2 scale into drawable levels: either a proportional fill on a layer, or a
 * reached/not-reached flag for each node.
 */
package app.dispatch.ui;

import android.content.DialogInterface;
import android.graphics.drawable.LayerDrawable;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.BindingAdapter;

import com.midetro.android.roadtrans.driver.R;

import app.res.callback.ResultCallback2;
import app.res.callback.ResultListener;
import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import app.toast.MessageUtil;
import app.popup.DictionaryLoader;
import app.order.request.ClassignCancelRequest;
import app.order.request.ClassignConfirmRequest;

/**
 * 运单状态处理器
 */
public class PalletStatusHandler implements ResultCallback2<Void> {

    /**
     * Null, "0", "1"/"2" and any other code map to 2, 0, 1 and 2; the binding adapters below
     * depend on this 0–2 range.
     */
    public static int toStatusLevel(String code) {
        if (code == null)
            return 2;
        switch (code) {
            case "0":
                return 0;
            case "1":
            case "2":
                return 1;
            default:
                return 2;
        }
    }

    /**
     * Instance form of the static mapping for callers that hold the handler.
     */
    public int getStatusLevel(String status) {
        return toStatusLevel(status);
    }

    public String getPreferentialState(String code) {
        return DictionaryLoader.findCode("preferential_state", code);
    }

    /**
     * Bands are shifted by one code: "0" and "1" give 0, "2" and "3" give 1, and null or any other
     * code gives 2. For example, "1" is 1 under toStatusLevel but 0 here.
     */
    public int toProgressLevel(String code) {
        if (code == null)
            return 2;
        switch (code) {
            case "0":
            case "1":
                return 0;
            case "2":
            case "3":
                return 1;
            default:
                return 2;
        }
    }

    public String getCardState(String code) {
        return DictionaryLoader.findCode("card_state_code", code);
    }

    /**
     * 所在的 Activity
     */
    private AppCompatActivity activity = null;

    /**
     * 运单处理回调
     */
    private ResultListener<Void> callback = null;

    /**
     * 构造器
     *
     * @param activity Activity实例
     */
    public PalletStatusHandler(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * A single listener is kept, so this method and setRefreshListener overwrite each other.
     */
    public void setCallback(ResultListener<Void> callback) {
        this.callback = callback;
    }

    /**
     * The detail screens' name for setCallback: any result asks the listener to refresh.
     */
    public void setRefreshListener(final app.listener.RefreshListener listener) {
        // The Void value is ignored; each success only triggers onRefresh.
        setCallback(new ResultListener<Void>() {
            @Override
            public void onResult(Void value) {
                listener.onRefresh();
            }
        });
    }

    /**
     * 显示确认到达对话框
     */
    public void showExecuteDialog(final int classignId) {
        // 显示消息提示框
        new AlertDialog.Builder(activity)
                .setTitle(R.string.dialog_title_execute)
                .setMessage(R.string.dialog_message_arrival)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        ApiRequest request = new ClassignCancelRequest();
                        // Outcome handling matches showDeliveryDialog: a success message plus the
                        // listener call on success, and a failure message otherwise.
                        request.setCallback(new ResultCallback<String>() {
                            @Override
                            public void onResult(boolean result, String data) {
                                if (result) {
                                    MessageUtil.show(activity, R.string.prompt_execute_success);
                                    if (callback != null) {
                                        callback.onResult(null);
                                    }
                                } else {
                                    MessageUtil.show(activity, R.string.prompt_execute_failed);
                                }
                            }
                        });
                        request.execute(new Integer[]{classignId});
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    // Cancel sends nothing; the dialog closes on any button.
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        /* ignore */
                    }
                })
                .show();
    }

    /**
     * 显示确认交货对话框
     */
    public void showDeliveryDialog(final int classignId) {
        // 显示消息提示框
        new AlertDialog.Builder(activity)
                .setTitle(R.string.dialog_title_execute)
                .setMessage(R.string.dialog_message_delivery)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // 确认交货的请求
                        ApiRequest request = new ClassignConfirmRequest();
                        // The listener hears of success only, never of failure.
                        request.setCallback(new ResultCallback<String>() {
                            @Override
                            public void onResult(boolean result, String data) {
                                if (result) {
                                    MessageUtil.show(activity, R.string.prompt_execute_success);
                                    if (callback != null) {
                                        callback.onResult(null);
                                    }
                                } else {
                                    MessageUtil.show(activity, R.string.prompt_execute_failed);
                                }
                            }
                        });
                        // The id is passed as the only element of an Integer array.
                        request.execute(new Integer[]{classignId});
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        /* ignore */
                    }
                })
                .show();
    }

    /**
     * Data binding calls this when a layout sets the progress attribute on an ImageView.
     */
    @BindingAdapter("progress")
    public static void setProgress(ImageView imageView, String status) {
        // A null status leaves the image as it is.
        if (status != null) {
            // The image's drawable must be a LayerDrawable with a layer whose id is R.id.progress,
            // otherwise the cast or the setLevel call fails.
            LayerDrawable layerDrawable = (LayerDrawable) imageView.getDrawable();
            // Integer maths maps levels 0, 1 and 2 to 0, 5000 and 10000 on the drawable's 0–10000
            // level scale; for "1": 1 × 10 = 10, / 2 = 5, × 1000 = 5000.
            layerDrawable.findDrawableByLayerId(R.id.progress).setLevel(toStatusLevel(status) * 10 / 2 * 1000);
        }
    }

    /**
     * Data binding uses this adapter only when a layout sets both attributes.
     */
    @BindingAdapter({"node", "progress"})
    public static void setNodeProgress(ImageView imageView, int node, String status) {
        if (status != null) {
            // A node counts as reached once the status level is at least its index: node 1 with
            // status "2" gives 1 ≥ 1 and level 1, while status "0" gives level 0.
            if (toStatusLevel(status) >= node) {
                imageView.getDrawable().setLevel(1);
            } else {
                imageView.getDrawable().setLevel(0);
            }
        }
    }
}
