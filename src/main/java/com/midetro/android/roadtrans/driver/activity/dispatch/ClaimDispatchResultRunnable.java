/*
 * Applies a claim dispatch reply on the UI thread. A reply counts as a success only when the HTTP
 * status was a success and the body's code equals 200. In that case the task, name and file caches
 * are emptied and the new classign ids are attached to orders added to the activity's cache
 * adapter. The user then gets either a toast or a snackbar offering to declare at once. Any other
 * reply toasts the body's message.
 */
package com.midetro.android.roadtrans.driver.activity.dispatch;

import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.midetro.android.roadtrans.driver.R;

import app.notify.ToastUtils;
import app.notify.ToastUtil;
import app.transport.deal.DealOrder;
import app.popup.FileCache;
import app.popup.TextListCache;
import app.popup.RecordCache;
import app.popup.TaskCache;

import java.util.Map;

/**
 * 接收到派车服务器返回信息后，执行任务
 */
public class ClaimDispatchResultRunnable implements Runnable {

    public final ClaimDispatchResponseCallback callback;
    public final boolean success;
    public final Map result;

    public ClaimDispatchResultRunnable(ClaimDispatchResponseCallback callback,
                                       boolean success,
                                       Map result) {
        this.callback = callback;
        this.success = success;
        this.result = result;
    }

    @Override
    public void run() {
        // Gson yields the code as a Double, so toString gives "200.0", which parseDouble turns
        // back into 200.0 to compare with 200.
        if (this.success && Double.parseDouble(result.get("code").toString())==200) {
            TaskCache.clearTasks();
            TextListCache.clearNames();
            FileCache.clearFiles();

            //缓存任务信息
            String resultString = result.get("result") == null ? null : result.get("result").toString();
            if (this.callback.activity.batchMode) {  //当前处于批量模式
                // Limit -1 keeps trailing empty parts. A result of "101,102" gives two ids, and
                // the i-th id is paired with the i-th RecordCache entry, so both must list
                // vehicles in the same order.
                String[] classignIds = resultString.split(",", -1);
                for (int index = 0; index < classignIds.length; index++) {
                    // Each id gets a freshly built order, so the batch entries added to the
                    // adapter do not share one object.
                    DealOrder order = this.callback.activity.buildTradeRequest();
                    order.setClassignId(Integer.parseInt(classignIds[index]));
                    order.setTruckNo(RecordCache.getRecords().get(index).get("truckno"));
                    order.setDriver(RecordCache.getRecords().get(index).get("driver"));
                    order.setLinkNo(RecordCache.getRecords().get(index).get("linkno"));
                    this.callback.activity.cacheAdapter.addItem(order);
                }
            } else {  //非批量操作状态
                // Outside batch mode the result holds one id, which is stored on the order that
                // was sent.
                this.callback.order.setClassignId(Integer.parseInt(resultString));
                this.callback.activity.cacheAdapter.addItem(this.callback.order);
            }

            //弹出提示是否立即申报
            if ("C".equals(this.callback.activity.tradeInfo.getPalletTypeCode()))
                ToastUtils.show(this.callback.activity, "派车成功！", Toast.LENGTH_LONG);
            else if (!"1".equals(this.callback.order.getTaskFlag()) && !this.callback.activity.batchMode) {
                // The declare prompt appears only for a pallet type other than "C", a task flag
                // other than "1", and single mode. Its action opens the declaration screen for
                // this order.
                Snackbar.make(this.callback.view, R.string.doc_is_goto_task, Snackbar.LENGTH_LONG).setAction(R.string.name_immediately_go_text, new ClaimDeclareClickListener(this)).show();
            } else {
                ToastUtils.show(this.callback.activity, "派车成功！", Toast.LENGTH_LONG);
            }

            // Records are cleared only after the batch loop above has read them.
            RecordCache.clearRecords();
            //清空检索框
            this.callback.activity.views.vehicleNumberInput.setText(null);
        } else {  //如果请求未成功，显示错误信息
            // Reached when the HTTP status failed or the body code is not 200; the text comes from
            // the body's message field.
            ToastUtil.toast(this.callback.activity, this.result.get("message").toString());
        }
    }
}
