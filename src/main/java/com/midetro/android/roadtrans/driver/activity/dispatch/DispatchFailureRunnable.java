package com.midetro.android.roadtrans.driver.activity.dispatch;

import lib.common.app.base.tools.ToastUtil;
import lib.common.app.business.core.state.ProgressState;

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
        // onFailure does not reset the busy flag before posting, so it is cleared here.
        ProgressState.setBusy(false);
        ToastUtil.toast(this.callback.activity, this.exception.toString());
    }
}
