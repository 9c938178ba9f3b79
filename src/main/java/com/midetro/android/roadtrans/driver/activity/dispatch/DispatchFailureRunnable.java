/*
 * Posted to the UI thread when a dispatch request fails, either in transport or, through
 * DispatchResponseCallback, because the body is not valid JSON. It calls
 * ProgressHelper.setBusy(false) and toasts the exception text.
 */
package com.midetro.android.roadtrans.driver.activity.dispatch;

import app.notify.ToastUtil;
import app.notify.ProgressHelper;

import java.io.IOException;

/**
 * 派车操作网络请求失败后执行任务
 */
public class DispatchFailureRunnable implements Runnable {

    public final DispatchResponseCallback callback;
    public final IOException exception;

    public DispatchFailureRunnable(DispatchResponseCallback callback, IOException exception) {
        this.callback = callback;
        this.exception = exception;
    }

    @Override
    public void run() {
        ProgressHelper.setBusy(false);
        ToastUtil.toast(this.callback.activity, this.exception.toString());
    }
}
