/*
 * Sends SendReceiver's two action broadcasts to the app's own package and checks the shared state
 * they fill: the notes list from AppHolder.getApp() and LocationHelper's amapPoint. The notes list
 * is cleared first and then polled until it is non-empty, because the fetch answers after the
 * broadcast returns; the location point is read as soon as the looper idles.
 */
package com.midetro.android.roadtrans.driver.drayageservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.midetro.android.roadtrans.driver.AppTestSupport;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.common.base.driver.main.model.location.GeoPoint;
import app.common.base.driver.main.store.AppHolder;
import app.common.base.driver.main.util.location.LocationHelper;

/**
 * SendReceiver's two broadcasts: "send_shipping" fetches the driver's confirmed shipping notes into
 * the app's notes list (the SDK stand-in refuses their upload); "location_gps" stores the fix in
 * AMap coordinates.
 */
@RunWith(RobolectricTestRunner.class)
public class SendReceiverTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @After
    public void logout() {
        AppTestSupport.logout();
    }

    static void send(Intent intent) {
        // setPackage limits delivery to the app's own receivers; idling the main looper lets
        // onReceive run before the caller reads the results.
        AppTestSupport.app().sendBroadcast(intent.setPackage(AppTestSupport.app().getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void broadcastsFetchNotesAndStoreAmapPoint() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        // The list returned is the one the receiver fills, so clearing it ensures the wait below
        // sees only this broadcast's notes.
        List<ShippingNoteInfo> notes = AppHolder.getApp();
        notes.clear();
        send(new Intent("send_shipping"));
        AppTestSupport.idleUntil("shipping notes", () -> !notes.isEmpty());
        List<String> numbers = new ArrayList<>();
        for (ShippingNoteInfo note : notes) {
            numbers.add(note.getShippingNoteNumber());
        }
        assertEquals(2, numbers.size());
        // Exactly the two seed notes YD3002 and YD3004 must arrive.
        assertTrue(numbers.contains("YD3002") && numbers.contains("YD3004"));

        send(new Intent("location_gps").putExtra("longitude", 119.2).putExtra("latitude", 34.6));
        GeoPoint point = LocationHelper.getInstance().amapPoint;
        assertNotNull(point);
        // The stored longitude must differ from the raw 119.2 by more than 1e-6 yet stay within
        // 0.01, which shows the fix was converted rather than copied.
        assertNotEquals(119.2, point.getLongitude(), 1e-6);
        assertEquals(119.2, point.getLongitude(), 0.01);
        assertEquals(34.6, point.getLatitude(), 0.01);
    }
}
