/*
 * OkHttp callback for the dispatch upload. It keeps the activity, the order that was sent and the
 * snackbar anchor view, and hands each outcome to the UI thread. A network failure goes to
 * SubmitFailureTask. A body that parses to a map goes to SubmitResultTask together with the HTTP
 * success flag, while an empty or unparseable body becomes an IOException for SubmitFailureTask.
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

public class SubmitCallback implements Callback {
    public final DriverDispatchActivity activity;
    public final DealOrder dealOrder;
    public final View view;

    public SubmitCallback(DriverDispatchActivity activity, DealOrder ysInfo, View view) {
        this.activity = activity;
        this.dealOrder = ysInfo;
        this.view = view;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        this.activity.runOnUiThread(new SubmitFailureTask(this, e));
    }

    @Override
    public void onResponse(Call call, Response resp) throws IOException {
        ProgressHelper.setBusy(false);
        Gson gson = new Gson();
        Map tempmap = null;
        try {
            // The body is read once as a string. Gson turns JSON numbers into Double, which is why
            // SubmitResultTask parses "code" as a double.
            tempmap = (Map) gson.fromJson(resp.body().string(), HashMap.class);
        } catch (JsonParseException e) {
            tempmap = null;
        }
        if (tempmap == null) {
            this.activity.runOnUiThread(new SubmitFailureTask(this, new IOException("Unreadable response, HTTP " + resp.code())));
            return;
        }
        this.activity.runOnUiThread(new SubmitResultTask(this, resp.isSuccessful(), tempmap));
    }
}
