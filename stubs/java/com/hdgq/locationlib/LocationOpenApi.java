// Stand-in for the MOT freight-location SDK (com.hdgq.locationlib, vendor AAR with no Maven coordinates).
// The government location service is not rebuilt: init does nothing and auth reports failure
// (code -1, "location service not available") on the main thread; send, refused as auth is,
// reports the same failure.
package com.hdgq.locationlib;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;

import java.util.List;

/**
 * Entry point of the freight-location SDK.
 */
public class LocationOpenApi {

    /** Code reported by auth: the service is not available. */
    public static final int CODE_NOT_AVAILABLE = -1;

    public static void init(Application application) {
    }

    public static void auth(Context context, String appId, String appSecurity, String enterpriseSenderCode,
            String environment, final OnResultListener listener) {
        refuse(listener);
    }

    /** Reports the shipping notes' positions: refused, the service is not authorised. */
    public static void send(Context context, List<ShippingNoteInfo> shippingNotes, OnResultListener listener) {
        refuse(listener);
    }

    private static void refuse(final OnResultListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onResponseCode(CODE_NOT_AVAILABLE);
                listener.onResponseString("location service not available");
            }
        });
    }
}
