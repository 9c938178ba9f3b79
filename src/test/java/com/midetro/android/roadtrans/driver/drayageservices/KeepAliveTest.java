/*
 * Robolectric tests of the keep-alive helpers the drayage services rely on, each exercised on its
 * own. They cover screen broadcasts handled by KeepAliveManager's receiver, HideKeepTipService's
 * brief foreground run that ends in a restart broadcast, the AlarmOpenNotifyDialog activity, the
 * keep-alive list that KeepAliveTools stores in a file, and the AIDL listener. Broadcasts and
 * delayed work run only when a test idles the main looper, so each check follows an idle call.
 * Keep-alive records are built through KeepAliveData.CREATOR from a Parcel written in the order
 * the creator reads it.
 */
package com.midetro.android.roadtrans.driver.drayageservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.provider.Settings;
import android.widget.TextView;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.drayage.activity.KeepActivity;
import com.midetro.android.roadtrans.driver.activity.drayage.service.AlarmOpenNotifyDialog;
import com.midetro.android.roadtrans.driver.activity.drayage.service.HideKeepTipService;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.time.Duration;
import java.util.List;

import app.keepalive.KeepAliveListener;
import app.keepalive.KeepAliveTools;
import app.keepalive.model.KeepAliveData;
import app.keepalive.model.KeepAliveResult;
import app.keepalive.screen.KeepAliveManager;

/**
 * Keep-alive pieces of the drayage services: the screen receiver with its 1-pixel activity, the
 * hide-tip foreground service, the dialog asking to enable notifications, and the keep-alive records.
 */
@RunWith(RobolectricTestRunner.class)
public class KeepAliveTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @After
    public void logout() {
        // The singleton outlives each test's Application.
        KeepAliveManager.getInstance().receiver = null;
        AppTestSupport.logout();
    }

    @Test
    public void screenOffOpensKeepActivityAndScreenOnClosesIt() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        ShadowApplication app = shadowOf(AppTestSupport.app());
        // As MyJobService does in onStartJob.
        KeepAliveManager.getInstance().register(AppTestSupport.app());
        // Delivery happens when the main looper is idled; the receiver then starts KeepActivity
        // from a non-activity context, which requires FLAG_ACTIVITY_NEW_TASK.
        AppTestSupport.app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = app.getNextStartedActivity();
        assertEquals(KeepActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        KeepActivity keep = Robolectric.buildActivity(KeepActivity.class, started).create().resume().get();
        assertEquals(1, keep.getWindow().getAttributes().width);
        AppTestSupport.app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        // SCREEN_ON makes the manager finish the activity it holds and drop its reference to it.
        assertTrue(keep.isFinishing());
        // A second screen-on finds nothing to close.
        assertEquals(null, KeepAliveManager.getInstance().activityRef);
        KeepAliveManager.getInstance().unregister(AppTestSupport.app());
    }

    @Test
    public void hideKeepTipServiceShowsThenDropsItsNotificationAndAsksForRestart() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        ServiceController<HideKeepTipService> controller = Robolectric.buildService(HideKeepTipService.class,
                new Intent(AppTestSupport.app(), HideKeepTipService.class));
        HideKeepTipService service = controller.create().startCommand(0, 1).get();
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        // The hide-tip service posts its notification under id 100, unlike MyService's 1000.
        assertEquals(100, shadowOf(service).getLastForegroundNotificationId());
        // Advances the main looper clock by 150 ms so that work the service posted with a delay
        // inside that span runs, leaving it stopped and out of the foreground.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertTrue(shadowOf(service).isForegroundStopped());

        // onDestroy sends the restart broadcast, so the last recorded broadcast is the one
        // checked.
        controller.destroy();
        Intent restart = shadowOf(AppTestSupport.app()).getBroadcastIntents()
                .get(shadowOf(AppTestSupport.app()).getBroadcastIntents().size() - 1);
        // Action and explicit component both name MyServiceReceiver, the same shape that
        // DrayageServicesTest.sendRestart uses.
        assertEquals("com.midetro.android.roadtrans.driver.activity.drayage.receiver.MyServiceReceiver", restart.getAction());
        assertEquals("com.midetro.android.roadtrans.driver.activity.drayage.receiver.MyServiceReceiver",
                restart.getComponent().getClassName());
    }

    /**
     * Builds a fresh dialog activity carrying the text to show and the channel whose settings page
     * confirm opens.
     */
    static AlarmOpenNotifyDialog openDialog() {
        Intent intent = new Intent(AppTestSupport.app(), AlarmOpenNotifyDialog.class);
        intent.putExtra("message", "请开启短倒通知");
        intent.putExtra("channel_id", "notification_drayage");
        return Robolectric.buildActivity(AlarmOpenNotifyDialog.class, intent).create().start().resume().get();
    }

    @Test
    public void notifyDialogCancelClosesAndConfirmOpensChannelSettings() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        AlarmOpenNotifyDialog dialog = openDialog();
        assertEquals("请开启短倒通知",
                ((TextView) dialog.findViewById(R.id.dialog_alarm_open_notify_content_info)).getText().toString());
        dialog.findViewById(R.id.dialog_alarm_open_notify_cancel).performClick();
        assertTrue(dialog.isFinishing());
        // Cancel only finishes the dialog; no activity is started.
        assertEquals(null, shadowOf(dialog).getNextStartedActivity());

        // A second instance is needed because the first one is already finishing.
        AlarmOpenNotifyDialog second = openDialog();
        assertFalse(second.isFinishing());
        second.findViewById(R.id.dialog_alarm_open_notify_confirm).performClick();
        Intent settings = shadowOf(second).getNextStartedActivity();
        // Confirm opens the system page for that channel, passing the channel id and this app's
        // package, and then finishes.
        assertEquals(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals("notification_drayage", settings.getStringExtra(Settings.EXTRA_CHANNEL_ID));
        assertEquals(second.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        assertTrue(second.isFinishing());
    }

    /**
     * Writes the fields in the order KeepAliveData.CREATOR reads them: package name, a byte, the
     * type int and the service name. setDataPosition(0) rewinds before reading, and the parcel is
     * recycled once the object is built.
     */
    static KeepAliveData record(String packageName, int type, String serviceName) {
        Parcel parcel = Parcel.obtain();
        parcel.writeString(packageName);
        parcel.writeByte((byte) 1);
        parcel.writeInt(type);
        parcel.writeString(serviceName);
        parcel.setDataPosition(0);
        KeepAliveData data = KeepAliveData.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return data;
    }

    @Test
    public void keepAliveRecordsKeepOneServiceEntryAndOneAreaEntry() {
        // Nothing is stored yet, so loading returns null rather than an empty list.
        assertEquals(null, KeepAliveTools.loadKeepAliveList());
        assertEquals(KeepAliveResult.EXEU_COMPLETE,
                KeepAliveTools.addUniqueKeepAlive(record("com.a", 1, "com.a.LocationService")));
        // A service whose name the saved one contains is not added twice.
        assertEquals(KeepAliveResult.KL_SERVICE_REPEAT,
                KeepAliveTools.addUniqueKeepAlive(record("com.a", 1, "LocationService")));
        // Type 0 records go through addKeepAlive, not the uniqueness check.
        assertEquals(KeepAliveResult.EXEU_COMPLETE, KeepAliveTools.addKeepAlive(record("com.a", 0, "x")));
        // A new area record replaces the earlier one and loses its service name.
        assertEquals(KeepAliveResult.EXEU_COMPLETE, KeepAliveTools.addKeepAlive(record("com.b", 0, "y")));
        List<KeepAliveData> saved = KeepAliveTools.loadKeepAliveList();
        // Two entries remain: the single type-1 service record, then the latest type-0 record for
        // com.b.
        assertEquals(2, saved.size());
        assertEquals("com.a.LocationService", saved.get(0).getServiceName());
        assertEquals("com.b", saved.get(1).getPackageName());
        assertEquals("", saved.get(1).getServiceName());

        // The file sits in external storage, "/sdcard" on a device; one that can't be written is told.
        File file = new File(Environment.getExternalStorageDirectory(), "keepalive/keepalive.txt");
        // Replacing the file with a directory at the same path makes the next write fail; both
        // calls must succeed for this setup to hold.
        assertTrue(file.delete() && file.mkdir());
        assertEquals(KeepAliveResult.KL_FILE_WRITE_ERR,
                KeepAliveTools.addUniqueKeepAlive(record("com.c", 1, "com.c.S")));
    }

    /** A listener the client hands over as a Binder hears both answers sent through its proxy. */
    @Test
    public void keepAliveListenerReceivesSuccessAndErrorThroughItsBinder() throws Exception {
        StringBuilder heard = new StringBuilder();
        KeepAliveListener listener = new KeepAliveListener.Stub() {
            @Override
            public IBinder asBinder() {
                // Returning the stub itself means the proxy below transacts directly into it.
                return this;
            }

            @Override
            public void onSuccess() {
                heard.append("ok;");
            }

            @Override
            public void onError(String errorMessage) {
                heard.append(errorMessage).append(';');
            }
        };
        // Stub.Proxy marshals each call into a Parcel and transacts on the binder; because that
        // binder is the local stub, it unmarshals and dispatches to onSuccess and onError
        // synchronously and in call order.
        KeepAliveListener proxy = new KeepAliveListener.Stub.Proxy(listener.asBinder());
        proxy.onSuccess();
        proxy.onError("no service");
        assertEquals("ok;no service;", heard.toString());
    }
}
