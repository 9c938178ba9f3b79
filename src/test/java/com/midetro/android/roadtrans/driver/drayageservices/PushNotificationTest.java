/*
 * Feeds JPush notification messages straight into PushMessageReceiver under Robolectric and reads
 * back what the NotificationManager shadow holds. The arrive helper switches off the tone and
 * quiet-hours preferences, wraps the type and data as a JSON string under extrasparam, and idles
 * the main looper so posting completes. The tests then inspect the notification's content
 * PendingIntent, whose saved intent targets MyReceiver with the push type. For the guide type they
 * broadcast that intent themselves and read the activity start that MyReceiver makes.
 */
package com.midetro.android.roadtrans.driver.drayageservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.activity.drayage.receiver.PushMessageReceiver;
import com.midetro.android.roadtrans.driver.activity.port.PortOrderGuideActivity;
import com.midetro.android.roadtrans.driver.broadcast.MyReceiver;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.notification.ConfigKey;
import app.notification.PreferenceUtil;
import app.truck.order.model.UnitInfo;
import cn.jpush.android.api.NotificationMessage;

/**
 * A JPush notification as the SDK hands it to PushMessageReceiver: it reaches MyReceiver, which
 * posts it through NotifyHelper (DrayageNotifier, JgyyNotifier); opening the guide notification
 * goes back to MyReceiver, whose PortOrderNavigator opens the port-order guide.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    @BeforeClass
    public static void startServer() {
        // Started once for the class, before any login sends its request.
        AppTestSupport.server();
    }

    @After
    public void logout() {
        AppTestSupport.logout();
    }

    /**
     * Posts one notification and returns what the manager holds under that id, or null if nothing
     * was posted; the id also feeds the title, so 21 gives 通知21.
     */
    static Notification arrive(int id, String type, String data) throws JSONException {
        Context app = AppTestSupport.app();
        // No tone (no media in the test) and no quiet hours, whatever the hour.
        PreferenceUtil.setBoolean(ConfigKey.铃声提示配置.getValue(), false, app);
        PreferenceUtil.setBoolean(ConfigKey.免打扰配置.getValue(), false, app);
        NotificationMessage message = new NotificationMessage();
        message.notificationId = id;
        message.notificationTitle = "通知" + id;
        message.notificationContent = "第一行/第二行";
        // The payload is nested: params is serialised to a string and stored as extrasparam in a
        // second object, which is itself serialised; importance 4 and speakEnabled false are the
        // same for every message.
        JSONObject params = new JSONObject().put("type", type).put("importance", "4").put("speakEnabled", false)
                .put("data", data);
        message.notificationExtras = new JSONObject().put("extrasparam", params.toString()).toString();
        // Calls the SDK's arrival callback directly, as the SDK would when a message arrives.
        new PushMessageReceiver().onNotifyMessageArrived(app, message);
        // Runs work the receiver queued on the main looper before the manager is read.
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getNotification(id);
    }

    @Test
    public void drayageNotificationIsPostedAndOpensMyReceiver() throws JSONException {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        Notification notification = arrive(21, "DRAYAGE_NEWTASK", "");
        assertNotNull(notification);
        assertEquals("通知21", shadowOf(notification).getContentTitle().toString());
        // The saved intent shows where tapping leads: MyReceiver, with the push type copied into
        // the type extra.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MyReceiver.class.getName(), open.getComponent().getClassName());
        assertEquals("DRAYAGE_NEWTASK", open.getStringExtra("type"));
    }

    @Test
    public void openingTheGuideNotificationOpensThePortOrderGuide() throws JSONException {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        // The data is a JSON array of units; the guide later reads unitNo from it.
        Notification notification = arrive(22, "XDFZYZNNORMAL", "[{\"unitNo\":\"U1\",\"truckPlateNo\":\"苏G12345\"}]");
        assertNotNull(notification);
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("XDFZYZNNORMAL", open.getStringExtra("type"));

        // Broadcasts the saved intent as a tap on the notification would; MyReceiver then starts
        // the guide.
        AppTestSupport.app().sendBroadcast(open);
        shadowOf(Looper.getMainLooper()).idle();
        // The start is read from the application's shadow, where starts made from the app context
        // are queued.
        Intent guide = shadowOf(AppTestSupport.app()).getNextStartedActivity();
        assertEquals(PortOrderGuideActivity.class.getName(), guide.getComponent().getClassName());
        // Unchecked cast: the units travel as a Serializable list under item_tag.
        List<UnitInfo> items = (List<UnitInfo>) guide.getSerializableExtra("item_tag");
        assertEquals("U1", items.get(0).unitNo);
        assertEquals("XDF", guide.getStringExtra("zyplace"));
    }

    /** Two guide notifications: opening the later one opens the guide of its own units, not the earlier one's. */
    @Test
    public void openingTheLaterOfTwoGuideNotificationsOpensItsOwnUnits() throws JSONException {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        arrive(23, "XDFZYZNNORMAL", "[{\"unitNo\":\"U1\",\"truckPlateNo\":\"苏G12345\"}]");
        // A different id from the first keeps both notifications posted side by side.
        Notification later = arrive(24, "XDFZYZNNORMAL", "[{\"unitNo\":\"U2\",\"truckPlateNo\":\"苏G12345\"}]");

        AppTestSupport.app().sendBroadcast(shadowOf(later.contentIntent).getSavedIntent());
        shadowOf(Looper.getMainLooper()).idle();
        Intent guide = shadowOf(AppTestSupport.app()).getNextStartedActivity();
        // Each data array here holds a single unit, so index 0 is enough to tell U2 from U1.
        assertEquals("U2", ((List<UnitInfo>) guide.getSerializableExtra("item_tag")).get(0).unitNo);
    }
}
