/*
 * Receives the upload result on OkHttp's background thread and moves all UI work onto the
 * activity's UI thread. Connection failures and unparseable replies both go to FailureTask. Any
 * parsed reply, including a non-2xx one, goes to SubmitResultTask with the HTTP success flag.
 */
package com.midetro.android.roadtrans.driver.activity.wccy;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import app.notify.ProgressHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class UploadCallback implements Callback{

    public final DriverCertificationActivity activity;

    public UploadCallback(DriverCertificationActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, final IOException e) {
        // 无法连接、连接超时
        activity.runOnUiThread(new FailureTask(this, e));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        ProgressHelper.setBusy(true);

        // The body can be read only once, so it is held as a string before parsing.
        String resultContent = response.body().string();
        Gson gson = new Gson();
        Map result;
        try {
            result = gson.fromJson(resultContent, HashMap.class);
        } catch (JsonSyntaxException e) {
            // Bad JSON is wrapped as an IOException so it takes the same UI path as a network
            // failure.
            onFailure(call, new IOException(e));
            return;
        }
        // Specifies whether received HTTP response is successful
        boolean successful = response.isSuccessful();
        // Commands the runnable being sent to be executed in the MessageQueue of current activity
        activity.runOnUiThread(new SubmitResultTask(this, successful, result));

    }

}
