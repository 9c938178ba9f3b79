/*
 * OkHttp callback for a dispatch request from DispatcherDispatchActivity that moves all reply
 * handling to that activity's UI thread. A parsed JSON body goes to DispatchResultRunnable with
 * the HTTP success flag. Transport errors and unparsable bodies go to DispatchFailureRunnable.
 */
package com.midetro.android.roadtrans.driver.activity.dispatch;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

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
public class DispatchResponseCallback implements Callback {
    public final DispatcherDispatchActivity activity;
    public final DealOrder order;
    public final View view;

    public DispatchResponseCallback(DispatcherDispatchActivity activity, DealOrder order, View view) {
        this.activity = activity;
        this.order = order;
        this.view = view;
    }

    @Override
    public void onFailure(Call call, IOException exception) {
        this.activity.runOnUiThread(new DispatchFailureRunnable(this, exception));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        ProgressHelper.setBusy(false);
        String body = response.body().string();
        Map result;
        try {
            result = new Gson().fromJson(body, HashMap.class);
        } catch (JsonParseException e) {
            // Wrapping the parse error in an IOException reuses onFailure, which posts the failure
            // runnable to the UI thread.
            onFailure(call, new IOException(e));
            return;
        }
        // A non-2xx reply still has its body parsed, so the status is passed on separately for the
        // result runnable to check.
        boolean success = response.isSuccessful();
        this.activity.runOnUiThread(new DispatchResultRunnable(this, success, result));
    }
}
