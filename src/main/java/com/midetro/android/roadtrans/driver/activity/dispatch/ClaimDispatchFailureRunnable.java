/*
 * Posted to the UI thread after a claim dispatch request fails or its body is not valid JSON; it
 * calls ProgressHelper.setBusy(false) and toasts the exception text.
 */
package com.midetro.android.roadtrans.driver.activity.dispatch;

import app.notify.ToastUtil;
import app.notify.ProgressHelper;

import java.io.IOException;

/**
 * 派车操作网络请求失败后执行任务
 */
public class ClaimDispatchFailureRunnable implements Runnable {

    public final ClaimDispatchResponseCallback callback;
    public final IOException exception;

    public ClaimDispatchFailureRunnable(ClaimDispatchResponseCallback callback, IOException exception) {
        this.callback = callback;
        this.exception = exception;
    }

    @Override
    public void run() {
        ProgressHelper.setBusy(false);
        // toString gives the exception class name followed by its message, including any wrapped
        // Gson parse error.
        ToastUtil.toast(this.callback.activity, this.exception.toString());
    }
}
