/*
 * Handles the parsed submit response on the UI thread. A non-2xx HTTP status or a "code" other
 * than 200 shows the server's "message" and stops. Otherwise it clears the shared caches, stores
 * the returned dispatch id on the order and adds the order to the history list. A toast then
 * confirms, except for a non-C pallet type dispatched without declaring, where a Snackbar offers
 * to open the declare screen.
 */
package com.midetro.android.roadtrans.driver.activity.dispatch;

import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.midetro.android.roadtrans.driver.R;

import app.popup.FileCache;
import app.popup.TaskCache;
import app.popup.TextListCache;
import app.toast.CommonUtil;
import app.toast.MessageUtil;

import java.util.Map;

public class ResponseRunnable implements Runnable {

    public final UploadCallback uploadCallback;
    public final boolean successful;
    public final Map resultMap;

    public ResponseRunnable(
            UploadCallback uploadCallback,
            boolean successful,
            Map resultMap) {
        this.uploadCallback = uploadCallback;
        this.successful = successful;
        this.resultMap = resultMap;
    }

    @Override
    public void run() {
        // Show the error message returned after submit
        if ((!successful
                || Double.parseDouble(resultMap.get("code").toString()) != 200)) {

            MessageUtil.showMessage(uploadCallback.activity, resultMap.get("message").toString());
            return;
        }

        // Clear task list
        TaskCache.clearTasks();
        TextListCache.clearNames();
        FileCache.clearFiles();

        // Get classignId
        final String result = resultMap.get("result") == null ? null : resultMap.get("result").toString();
        // Expects "result" to hold the new dispatch id as numeric text; DeclareClickListener later
        // passes it on.
        if (result != null) {
            // For example, "result" 1234 arrives as 1234.0; its text "1234.0" parses to 1234.0 and
            // the cast gives 1234.
            uploadCallback.dealOrder.setClassignId((int) Double.parseDouble(result));
        }
        uploadCallback.activity.mDispatchCacheView.addItem(uploadCallback.dealOrder);

        if ("C".equals(uploadCallback.activity.mDealInfo.getPalletTypeCode())) {
            CommonUtil.showToast(uploadCallback.activity, "派车成功！", Toast.LENGTH_LONG);
        } else {
            if ("1".equals(uploadCallback.dealOrder.getTaskFlag())) {
                CommonUtil.showToast(uploadCallback.activity, "派车成功！", Toast.LENGTH_LONG);
            } else {
                // Ask user if would go to declare
                Snackbar.make(uploadCallback.view, R.string.doc_is_goto_task, Snackbar.LENGTH_LONG)
                        .setAction(R.string.name_immediately_go_text, new DriverClaimDeclareClickListener(this))
                        .show();
            }
        }
    }
}
