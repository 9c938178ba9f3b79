/*
 * Runs on the UI thread after a failed upload call: it shows the exception text and re-enables the
 * confirm button so the driver can submit again.
 */
package com.midetro.android.roadtrans.driver.activity.wccy;

import app.toast.MessageUtil;

import java.io.IOException;

// Defines the runnable task used to handle network requests which
// fail
public class FailureTask implements Runnable {

    public final UploadCallback uploadCallback;
    public final IOException exception;

    public FailureTask(UploadCallback uploadCallback, IOException exception)
    {
        this.uploadCallback = uploadCallback;
        this.exception = exception;
    }

    @Override
    public void run()
    {
        MessageUtil.showMessage(uploadCallback.activity, exception.toString());
        uploadCallback.activity.views.confirmButton.setEnabled(true);
    }
}
