/*
 * Handles two broadcast actions: "send_shipping" starts a ShippingNoteTask for the current
 * sub-account user, with results going to a SendNotesCallback, and "location_gps" converts a GPS
 * coordinate from the extras into the AMap coordinate system and stores it on the LocationHelper
 * singleton as amapPoint. authLocationApi registers with LocationOpenApi and reports through an
 * AuthCallback bound to this receiver.
 */
package com.midetro.android.roadtrans.driver.activity.drayage.receiver;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.amap.api.location.DPoint;
import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;

import app.common.base.driver.main.activity.drayage.callback.AuthCallback;
import app.common.base.driver.main.activity.drayage.callback.SendNotesCallback;
import app.common.base.driver.main.model.location.GeoPoint;
import app.common.base.driver.main.request.shipping.ShippingNoteTask;
import app.common.base.driver.main.store.AppHolder;
import app.common.base.driver.main.util.location.LocationHelper;
import app.core.SubAccountHelper;
import app.net.http.ApiRequest;

import java.util.List;

public class SendReceiver extends BroadcastReceiver {
    public final String tag="SendReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.e(tag,"接收到广播:"+action);
        // Any other action matches no case and is ignored.
        switch (action){
            case "send_shipping":
                sendShippingNotes(AppHolder.getApp(),context);
                break;
            case "location_gps":
                // Missing extras default to 0, so a broadcast without them converts and stores the
                // point (0, 0).
                double longitude = intent.getDoubleExtra("longitude", 0);
                double latitude = intent.getDoubleExtra("latitude", 0);

                Log.e("定位接收成功", "高德的经度：" + longitude + "；纬度：" + latitude);
                try {
                    // gpsToAmap takes latitude first while GeoPoint takes longitude first, so the
                    // argument order differs on purpose. If conversion throws, the trace is
                    // printed and the previous amapPoint stays in place.
                    DPoint point = LocationHelper.gpsToAmap(latitude, longitude);
                    GeoPoint amapPoint = new GeoPoint(point.getLongitude(), point.getLatitude());
                    LocationHelper.getInstance().amapPoint=amapPoint;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    public final void authLocationApi(Context context){
        LocationOpenApi.auth(context, "YOUR_APP_ID",
                "YOUR_APP_SECURITY", "YOUR_ENTERPRISE_SENDER_CODE",
                "debug", new AuthCallback(this));
    }

    @SuppressLint("LongLogTag")
    public final void sendShippingNotes(List<ShippingNoteInfo> shippingLists,Context context){
        // The user id is the only request argument; the callback gets this receiver, the list and
        // the context to handle the response.
        ApiRequest task = new ShippingNoteTask();
        task.setCallback(new SendNotesCallback(this,shippingLists,context));
        task.execute(new String[]{SubAccountHelper.getUserId()});
    }
}
