/*
 * Runs on the UI thread, posted there by SubmitCallback. It calls ProgressHelper.setBusy(false)
 * and shows the exception's toString text as a message on the activity.
 */
package com.midetro.android.roadtrans.driver.activity.dispatch;

import app.toast.MessageUtil;
import app.notify.ProgressHelper;

import java.io.IOException;

public class SubmitFailureTask implements Runnable {
    public final SubmitCallback submitCallback;
    public final IOException exception;

    public SubmitFailureTask(SubmitCallback submitCallback, IOException e) {
        this.submitCallback = submitCallback;
        this.exception = e;
    }

    @Override
    public void run() {
        ProgressHelper.setBusy(false);
        MessageUtil.showMessage(this.submitCallback.activity, this.exception.toString());
    }
}
