/*
 * Reports a failed upload on the UI thread by closing the progress dialog and showing the
 * exception's text. UploadCallback posts it for network errors and for response bodies it cannot
 * parse.
 */
package com.midetro.android.roadtrans.driver.activity.dispatch;

import app.notify.ProgressHelper;
import app.toast.MessageUtil;

import java.io.IOException;

public class FailureRunnable implements Runnable {
    public final UploadCallback uploadCallback;
    public final IOException e;

    public FailureRunnable(
            UploadCallback uploadCallback,
            IOException e
    ) {
        this.uploadCallback = uploadCallback;
        this.e = e;
    }

    @Override
    public void run() {
        ProgressHelper.dismissProgress(false);
        MessageUtil.showMessage(uploadCallback.activity, e.toString());
    }
}
