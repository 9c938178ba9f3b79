/*
 * Receives the OkHttp reply for a claim dispatch and moves its handling onto the UI thread of
 * DispatcherDispatchClaimActivity. Transport errors and bodies that are not valid JSON both end in
 * ClaimDispatchFailureRunnable. A parsed body goes to ClaimDispatchResultRunnable together with
 * the HTTP success flag, which that runnable checks alongside the body's own code. The order and
 * view are kept so the result step can store the new id and anchor its snackbar.
 */
package com.midetro.android.roadtrans.driver.activity.dispatch;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import app.transport.deal.DealOrder;
import app.notify.ProgressHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 派车操作网络请求回调
 */
public class ClaimDispatchResponseCallback implements Callback {
    public final DispatcherDispatchClaimActivity activity;
    public final DealOrder order;
    public final View view;

    public ClaimDispatchResponseCallback(DispatcherDispatchClaimActivity activity, DealOrder order, View view) {
        this.activity = activity;
        this.order = order;
        this.view = view;
    }

    @Override
    public void onFailure(Call call, IOException exception) {
        this.activity.runOnUiThread(new ClaimDispatchFailureRunnable(this, exception));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        ProgressHelper.setBusy(false);
        // The body stream can be consumed once, so it is read into a string before parsing.
        String body = response.body().string();
        Map result;
        try {
            // A raw HashMap makes Gson store JSON numbers as Double, so a code of 200 arrives as
            // 200.0.
            result = new Gson().fromJson(body, HashMap.class);
        } catch (JsonSyntaxException e) {
            this.activity.runOnUiThread(new ClaimDispatchFailureRunnable(this, new IOException(e)));
            return;
        }
        boolean success = response.isSuccessful();
        this.activity.runOnUiThread(new ClaimDispatchResultRunnable(this, success, result));
    }
}
