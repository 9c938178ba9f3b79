/*
 * Applies a dispatch reply on the UI thread for DispatcherDispatchActivity, as
 * ClaimDispatchResultRunnable does for the claim screen. A success needs both an HTTP success
 * status and a body code of 200. It empties the task, name and file caches, stores the returned
 * classign ids in orders added to the activity's cache adapter, and prompts with a toast or a
 * declare snackbar. Then it resets RecordCache and the vehicle number input.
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

public class DispatchResultRunnable implements Runnable {
    public final DispatchResponseCallback callback;
    public final boolean success;
    public final Map result;

    public DispatchResultRunnable(DispatchResponseCallback callback, boolean success, Map result) {
        this.callback = callback;
        this.success = success;
        this.result = result;
    }

    @Override
    public void run() {
        // Gson reads the code into a Double, so "200.0" is parsed back and compared with 200.
        if (this.success && Double.parseDouble(result.get("code").toString()) == 200) {
            TaskCache.clearTasks();
            TextListCache.clearNames();
            FileCache.clearFiles();

            String resultString = result.get("result") == null ? null : result.get("result").toString();
            if (callback.activity.batchMode) {  //当前处于批量模式
                // In batch mode a result such as "7,8,9" yields three ids; limit -1 keeps trailing
                // empty parts.
                String[] classignIds = resultString.split(",", -1);
                for (int index = 0; index < classignIds.length; index++) {
                    // Each id gets its own order from buildDispatchInfo, with truck, driver and
                    // link taken from the RecordCache entry at the same index.
                    DealOrder order = callback.activity.buildDispatchInfo();
                    order.setClassignId(Integer.parseInt(classignIds[index]));
                    order.setTruckNo(RecordCache.getRecords().get(index).get("truckno"));
                    order.setDriver(RecordCache.getRecords().get(index).get("driver"));
                    order.setLinkNo(RecordCache.getRecords().get(index).get("linkno"));
                    callback.activity.cacheAdapter.addItem(order);
                }
            } else {  //非批量操作状态
                // Single mode takes one id and stores it on the order that was sent.
                callback.order.setClassignId(Integer.parseInt(resultString));
                callback.activity.cacheAdapter.addItem(callback.order);
            }

            //弹出提示是否立即申报
            if ("C".equals(callback.activity.currentTrade.getPalletTypeCode()))
                ToastUtils.show(callback.activity, "派车成功！", Toast.LENGTH_LONG);
            else if (!"1".equals(callback.order.getTaskFlag()) && !callback.activity.batchMode)
                Snackbar.make(callback.view, R.string.doc_is_goto_task, Snackbar.LENGTH_LONG).setAction(R.string.name_immediately_go_text, new DeclareClickListener(this)).show();
            else
                ToastUtils.show(callback.activity, "派车成功！", Toast.LENGTH_LONG);

            // Cleared after the batch loop, which reads these records.
            RecordCache.clearRecords();
            callback.activity.views.vehicleNumberInput.setText(null);
        } else
            ToastUtil.toast(this.callback.activity, result.get("message").toString());
    }
}
