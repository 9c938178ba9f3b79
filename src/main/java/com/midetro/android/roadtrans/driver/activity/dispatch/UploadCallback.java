/*
 * Receives OkHttp's answer to the dispatch upload and hands the outcome to the UI thread. OkHttp
 * calls it on a worker thread, so every UI effect is posted through runOnUiThread: errors go to
 * FailureRunnable and parsed bodies to ResponseRunnable. It holds the activity, the submitted
 * order and the anchor view that those runnables need.
 */
package com.midetro.android.roadtrans.driver.activity.dispatch;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import app.notify.ProgressHelper;
import app.transport.deal.DealOrder;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * This class is to specify what to do after a response get from the 'dispatch goods' server.
 */

public class UploadCallback implements Callback {

    public final DriverDispatchClaimActivity activity;
    public final DealOrder dealOrder;
    public final View view;

    public UploadCallback(
            final DriverDispatchClaimActivity activity,
            final DealOrder dealOrder,
            final View view) {
        this.activity = activity;
        this.dealOrder = dealOrder;
        this.view = view;
    }

    @Override
    public void onFailure(Call call, final IOException e) {

        // A failed response
        activity.runOnUiThread(new FailureRunnable(this, e));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {

        // A response was received
        ProgressHelper.dismissProgress(false);

        // Response body
        String jsonStr = response.body().string();
        // Result map
        Map<String, Object> resultMap;
        try {
            resultMap = new Gson().fromJson(jsonStr, HashMap.class);
        } catch (JsonParseException e) {
            activity.runOnUiThread(new FailureRunnable(this, new IOException(e)));
            return;
        }
        if (resultMap == null) {
            activity.runOnUiThread(new FailureRunnable(this, new IOException("Empty response body")));
            return;
        }
        // Result status
        boolean result = response.isSuccessful();

        activity.runOnUiThread(new ResponseRunnable(this, result, resultMap));
    }

}
