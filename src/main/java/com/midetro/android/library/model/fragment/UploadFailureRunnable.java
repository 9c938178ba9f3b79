/*
 * Shows an upload failure as a short toast of the exception's text, after UploadCallback posts it
 * to the UI thread.
 */
package com.midetro.android.library.model.fragment;

import android.widget.Toast;

import app.toast.CommonUtil;

import java.io.IOException;

public class UploadFailureRunnable implements Runnable {
    public final UploadCallback callback;
    public final IOException e;

    public UploadFailureRunnable(UploadCallback callback, IOException e) {
        this.callback = callback;
        this.e = e;
    }

    @Override
    public void run() {
        CommonUtil.showToast(callback.fragment.getActivity(), e.toString(), Toast.LENGTH_SHORT);
    }
}
