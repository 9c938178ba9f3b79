/*
 * Runs three confirm-then-send actions on a quote and supplies static display helpers for quote
 * screens. Each action shows an AlertDialog on the stored context. Only its positive button builds
 * a pallet task, passes it the quote id in an Integer array and, on success, shows a prompt and
 * notifies the optional callback. The String-id entry points near the end parse the id and
 * delegate to those actions.
 */
package app.quotes;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.midetro.android.roadtrans.driver.R;

import app.toast.MessageUtil;

import app.res.callback.ResultCallback;
import app.res.callback.ResultCallbackHolder;
import app.net.http.ApiRequest;
import app.net.StatusCallback;
import app.net.pallet.BjCancelTask;
import app.net.pallet.BjRemoveTask;
import app.net.pallet.BjDeleteTask;
import app.popup.DictionaryLoader;

public class QuotePresenter implements ResultCallbackHolder<Void> {
    public Context context = null;

    /**
     * Single optional listener shared by all three actions; null means success is only shown as a
     * message.
     */
    public ResultCallback<Void> callback = null;

    public QuotePresenter(Context context) {
        this.context = context;
    }

    /**
     * 按钮：拒绝
     *
     * @param id
     */
    public void refuseQuotes(final int id) {
        // Refusing sends BjCancelTask. The negative button's empty handler changes nothing.
        new AlertDialog.Builder(context)
                .setTitle(R.string.dialog_title_execute)
                .setMessage(R.string.dialog_message_refuse_quotes)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        ApiRequest task = null;
                        task = new BjCancelTask();


                        // StatusCallback delivers only a success flag, so a failure shows the
                        // generic execute-failed prompt rather than a reason from the server.
                        task.setCallback(new StatusCallback<Void>() {
                            @Override
                            public void onResult(boolean status, Void nil) {
                                if (status) {
                                    MessageUtil.showMessage(context, R.string.prompt_success_refuse);

                                    if (callback != null) {
                                        callback.onSuccess(null);
                                    }
                                } else {
                                    MessageUtil.showMessage(context, R.string.prompt_execute_failed);
                                }
                            }
                        });
                        task.execute(new Integer[]{id});
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
    }

    /**
     * 按钮：同意
     * @param id
     */
    public void agreeQuotes(final int id) {
        // Agreeing sends BjRemoveTask, with the same confirm, message and callback handling as
        // refuseQuotes.
        new AlertDialog.Builder(context)
                .setTitle(R.string.dialog_title_execute)
                .setMessage(R.string.dialog_message_agree_quotes)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        ApiRequest task = null;
                        task = new BjRemoveTask();


                        task.setCallback(new StatusCallback<Void>() {
                            @Override
                            public void onResult(boolean status, Void nil) {
                                if (status) {
                                    MessageUtil.showMessage(context, R.string.prompt_success_agree);
                                    if (callback != null) {
                                        callback.onSuccess(null);
                                    }
                                } else {
                                    MessageUtil.showMessage(context, R.string.prompt_execute_failed);
                                }
                            }
                        });
                        task.execute(new Integer[]{id});
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
    }

    /**
     * 按钮：同意并拒绝
     * @param id
     */
    public void agreeAndRefuseQuotes(final int id) {
        // Sends BjDeleteTask. On success it shows the same agree prompt as agreeQuotes, so the
        // user sees the same message for both outcomes.
        new AlertDialog.Builder(context)
                .setTitle(R.string.dialog_title_execute)
                .setMessage(R.string.dialog_message_agree_and_refuse_quotes)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        ApiRequest task = null;
                        task = new BjDeleteTask();


                        task.setCallback(new StatusCallback<Void>() {
                            @Override
                            public void onResult(boolean status, Void nil) {
                                if (status) {
                                    MessageUtil.showMessage(context, R.string.prompt_success_agree);
                                    if (callback != null) {
                                        callback.onSuccess(null);
                                    }
                                } else {
                                    MessageUtil.showMessage(context, R.string.prompt_execute_failed);
                                }
                            }
                        });
                        task.execute(new Integer[]{id});
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
    }

    public static String getDeliveryModeText(String yfjsfs) {
        // Same YFJSFS dictionary lookup as QuoteUtils.getDeliveryModeText.
        return DictionaryLoader.findCode("YFJSFS", yfjsfs);
    }

    /**
     * 获取招标标报价状态名称
     */
    public static String getQuotesStatusText(String bjState) {
        // Uses the "quotes_status" dictionary key, as QuoteUtils.getBjStateText does.
        return DictionaryLoader.findCode("quotes_status", bjState);
    }

    /**
     * 展开收缩效果
     */
    public static void toggleCollapse(View dropTitle, View collapseLayout) {
        // dropTitle must be a TextView, or the cast throws ClassCastException. Index 2 of
        // getCompoundDrawables is the right-hand drawable; if it is not set, setLevel throws
        // NullPointerException.
        TextView tvDropTrigger = (TextView) dropTitle;

        // Level 1 marks the expanded state and 0 the collapsed one. A layout that is INVISIBLE
        // rather than GONE counts as expanded, so it gets collapsed.
        if (collapseLayout.getVisibility() == View.GONE) {
            tvDropTrigger.getCompoundDrawables()[2].setLevel(1);
            collapseLayout.setVisibility(View.VISIBLE);
        } else {
            tvDropTrigger.getCompoundDrawables()[2].setLevel(0);
            collapseLayout.setVisibility(View.GONE);
        }
    }


    /** 同意（agreeQuotes），id 为报价id的文本 */
    public void accept(String id) {
        // Integer.parseInt accepts only a plain decimal int such as "42". Null, blank or
        // non-numeric text throws NumberFormatException before any dialog appears.
        agreeQuotes(Integer.parseInt(id));
    }

    /** 拒绝（refuseQuotes），id 为报价id的文本 */
    public void reject(String id) {
        // Parses the same way as accept, so " 7" with a leading space throws as well.
        refuseQuotes(Integer.parseInt(id));
    }

    /** 同意并拒绝其他报价（agreeAndRefuseQuotes），id 为报价id的文本 */
    public void contact(String id) {
        // Parses like accept, then shows the agree-and-refuse confirmation.
        agreeAndRefuseQuotes(Integer.parseInt(id));
    }

    public void setCallback(ResultCallback<Void> callback) {
        // Replaces any earlier callback; passing null stops notifications.
        this.callback = callback;
    }
}
