/*
 * Handles a parsed dispatch response on the UI thread. A failing HTTP status, or a "code" other
 * than 200, shows the server's "message" and leaves the three caches as they are. On success the
 * caches are cleared, any returned id is stored as the order's classign id, and the order is added
 * to the activity's dispatch list. C pallets and declared orders (taskFlag "1") get a toast. Other
 * orders get a snackbar whose action opens the declaration screen through
 * DriverDeclareClickListener.
 */
package com.midetro.android.roadtrans.driver.activity.dispatch;

import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.midetro.android.roadtrans.driver.R;

import app.toast.CommonUtil;
import app.toast.MessageUtil;
import app.popup.FileCache;
import app.popup.TaskCache;
import app.popup.TextListCache;

import java.util.Map;

public class SubmitResultTask implements Runnable {
    public final SubmitCallback submitCallback;
    public final boolean success;
    public final Map responseMap;

    public SubmitResultTask(SubmitCallback submitCallback, boolean success, Map tempmap) {
        this.submitCallback = submitCallback;
        this.success = success;
        this.responseMap = tempmap;
    }

    @Override
    public void run() {
        String taskId;
        // The code usually arrives from Gson as a Double, such as 200.0. Parsing its text form
        // also accepts a string "200".
        if (!this.success || Double.parseDouble(this.responseMap.get("code").toString()) != 200.0d) {
            MessageUtil.showMessage(this.submitCallback.activity, this.responseMap.get("message").toString());
            return;
        }
        TaskCache.clearTasks();
        TextListCache.clearNames();
        FileCache.clearFiles();
        if (this.responseMap.get("result") == null) {
            taskId = null;
        } else {
            Object result = this.responseMap.get("result");
            // A numeric result is cut to its int value, so 123.0 becomes "123". Any other value
            // keeps its text and must still be an integer for parseInt below.
            taskId = result instanceof Number ? String.valueOf(((Number) result).intValue()) : result.toString();
        }
        if (taskId != null) {
            this.submitCallback.dealOrder.setClassignId(Integer.parseInt(taskId));
        }
        // The order object that was sent is what gets added to the list, now carrying the server's
        // id when there was one.
        this.submitCallback.activity.dispatchCacheAdapter.addItem(this.submitCallback.dealOrder);
        if ("C".equals(this.submitCallback.activity.cargoInfo.getPalletTypeCode())) {
            CommonUtil.showToast(this.submitCallback.activity, "派车成功！", Toast.LENGTH_LONG);
        } else if ("1".equals(this.submitCallback.dealOrder.getTaskFlag())) {
            CommonUtil.showToast(this.submitCallback.activity, "派车成功！", Toast.LENGTH_LONG);
        } else {
            Snackbar.make(this.submitCallback.view, R.string.doc_is_goto_task, Snackbar.LENGTH_LONG).setAction(R.string.name_immediately_go_text, new DriverDeclareClickListener(this)).show();
        }
    }
}
