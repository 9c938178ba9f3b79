package com.midetro.android.roadtrans.driver.activity.dispatch;

import lib.common.app.base.tools.ToastUtil;
import lib.common.app.business.core.state.ProgressState;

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
        // The failure path does not reset busy before posting, so the flag is cleared on the UI
        // thread here.
        ProgressState.setBusy(false);
        ToastUtil.toast(this.callback.activity, this.exception.toString());
    }
}
