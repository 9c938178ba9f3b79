/*
 * Receives the result of one credential image upload on OkHttp's background thread and hands it to
 * the UI thread. A transport error, or a body that is not valid JSON, goes to
 * UploadFailureRunnable; otherwise the parsed map and the HTTP success flag go to
 * UploadSuccessRunnable. Nothing is posted once the fragment has no activity.
 */
package com.midetro.android.library.model.fragment;

import android.app.Activity;
import android.graphics.Bitmap;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class UploadCallback implements Callback {
    public final BaseRegisterCredentialsInfoFragment fragment;
    public final int requestType;
    /**
     * Bitmap decoded before the upload, shown in the matching image view on success.
     */
    public final Bitmap bitmap;
    public final String fileName;

    public UploadCallback(BaseRegisterCredentialsInfoFragment fragment, int requestType, Bitmap bitmap, String fileName) {
        this.fragment = fragment;
        this.requestType = requestType;
        this.bitmap = bitmap;
        this.fileName = fileName;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Error
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new UploadFailureRunnable(this, e));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Get result info
        String result = response.body().string();
        // A parse error is rerouted through onFailure wrapped in an IOException, so the user sees
        // it the same way as a network error.
        Gson gson = new Gson();
        final Map map;
        try {
            map = gson.fromJson(result, HashMap.class);
        } catch (JsonSyntaxException e) {
            onFailure(call, new IOException(e));
            return;
        }

        // Success comes from the HTTP status alone (2xx); the content of the body does not decide
        // it.
        final boolean success = response.isSuccessful();

        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new UploadSuccessRunnable(this, success, map));
    }
}
