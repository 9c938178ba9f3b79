/*
 * Robolectric tests that drive the drayage background services and then read what they did from
 * the shadow application: its queue of started services, its bound connections and each service's
 * foreground notification. Each test logs a driver in against the fake server that startServer
 * brings up once per class. It then triggers a broadcast, a ServiceStarter call, a job run or a
 * dropped binding. Started services are popped from one queue in start order, so each read
 * consumes an entry and the reads must follow the order in which the code starts them.
 */
package com.midetro.android.roadtrans.driver.drayageservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.activity.common.SplashActivity;
import com.midetro.android.roadtrans.driver.activity.drayage.MyTaskListActivity;
import com.midetro.android.roadtrans.driver.activity.drayage.service.HideKeepTipService;
import com.midetro.android.roadtrans.driver.activity.drayage.service.LocalFrondService;
import com.midetro.android.roadtrans.driver.activity.drayage.service.MyJobService;
import com.midetro.android.roadtrans.driver.activity.drayage.service.MyService;
import com.midetro.android.roadtrans.driver.activity.drayage.service.RemoteService;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

import app.keepalive.screen.KeepAliveManager;
import app.keepalive.service.ServiceStarter;

/**
 * The drayage background services: MyServiceReceiver restarting MyService, the keep-alive pair
 * LocalFrondService / RemoteService that ServiceStarter starts, and MyJobService that starts them.
 */
@RunWith(RobolectricTestRunner.class)
public class DrayageServicesTest {

    /**
     * Fully qualified receiver class name, used both as the broadcast action and as the explicit
     * component's class name.
     */
    static final String RECEIVER = "com.midetro.android.roadtrans.driver.activity.drayage.receiver.MyServiceReceiver";

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @After
    public void logout() {
        // KeepAliveManager is a singleton, so a receiver registered in one test would otherwise
        // still be held when the next test builds a new Application.
        KeepAliveManager.getInstance().receiver = null;
        AppTestSupport.logout();
    }

    static ShadowApplication app() {
        return shadowOf(AppTestSupport.app());
    }

    /**
     * Pops the next entry from the shadow's started-service queue and returns its class name, or
     * null once the queue is empty; every call consumes one entry.
     */
    static String nextStarted() {
        Intent intent = app().getNextStartedService();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The restart broadcast as HideKeepTipService sends it. */
    static void sendRestart() {
        // The intent carries the receiver name as its action and also targets it explicitly in
        // this package, the same shape HideKeepTipService broadcasts on destroy.
        Intent intent = new Intent(RECEIVER);
        intent.setComponent(new ComponentName(AppTestSupport.app().getPackageName(), RECEIVER));
        AppTestSupport.app().sendBroadcast(intent);
        // Broadcasts are delivered on the main looper, so it is idled to run the receiver before
        // the caller inspects started services.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void receiverStartsMyServiceAndHideTipOnlyWhileSwitchIsOn() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        sendRestart();
        // While the MyService preference is unset, the receiver starts nothing.
        assertNull(nextStarted());

        // Writes true under key MyService in the default preferences file, named package name plus
        // _preferences; commit() writes synchronously, so the next broadcast already sees it.
        AppTestSupport.app().getSharedPreferences(AppTestSupport.app().getPackageName() + "_preferences",
                Context.MODE_PRIVATE).edit().putBoolean("MyService", true).commit();
        sendRestart();
        // With the switch on, MyService is started first and HideKeepTipService second.
        assertEquals(MyService.class.getName(), nextStarted());
        assertEquals(HideKeepTipService.class.getName(), nextStarted());
    }

    @Test
    public void myServiceRunsInForegroundWithNotificationOpeningSplash() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        // startCommand(0, 1) calls onStartCommand with no flags and start id 1, which is where the
        // service goes into the foreground.
        MyService service = Robolectric.buildService(MyService.class,
                new Intent(AppTestSupport.app(), MyService.class)).create().startCommand(0, 1).get();
        assertEquals(1000, shadowOf(service).getLastForegroundNotificationId());
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("notification_system", notification.getChannelId());
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void localServiceGoesForegroundBindsRemoteAndRestartsItWhenTheLinkDrops() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        // ServiceStarter starts LocalFrondService and then RemoteService; the first intent is kept
        // so the service can be built from it.
        ServiceStarter.startServices(AppTestSupport.app());
        Intent started = app().getNextStartedService();
        assertEquals(LocalFrondService.class.getName(), started.getComponent().getClassName());
        assertEquals(RemoteService.class.getName(), nextStarted());

        LocalFrondService service = Robolectric.buildService(LocalFrondService.class, started).create().startCommand(0, 1).get();
        // A foreground id of 0 would not put the service in the foreground.
        assertNotEquals(0, shadowOf(service).getLastForegroundNotificationId());
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(MyTaskListActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        // Starting the local service also binds, leaving at least one connection recorded on the
        // application.
        assertTrue(!app().getBoundServiceConnections().isEmpty());

        // Calling the connection callback directly simulates the binding to RemoteService
        // dropping; the service reacts by starting RemoteService again, recorded on its own
        // shadow.
        service.connection.onServiceDisconnected(new ComponentName(service, RemoteService.class));
        assertEquals(RemoteService.class.getName(), shadowOf(service).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void remoteServiceGoesForegroundAndRestartsLocalWhenTheLinkDrops() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        ServiceStarter.startServices(AppTestSupport.app());
        // Discards the LocalFrondService start so that the next entry is RemoteService's intent.
        app().getNextStartedService();
        Intent started = app().getNextStartedService();
        RemoteService service = Robolectric.buildService(RemoteService.class, started).create().startCommand(0, 1).get();
        assertNotEquals(0, shadowOf(service).getLastForegroundNotificationId());
        assertTrue(!app().getBoundServiceConnections().isEmpty());

        service.connection.onServiceDisconnected(new ComponentName(service, LocalFrondService.class));
        assertEquals(LocalFrondService.class.getName(), shadowOf(service).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void jobIsScheduledAndItsRunReschedulesAndStartsTheKeepAlivePair() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        JobScheduler scheduler = (JobScheduler) AppTestSupport.app().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        MyJobService.scheduleJob(AppTestSupport.app());
        // scheduleJob registers job id 10 with a 1000 ms minimum latency, persisted across
        // reboots.
        JobInfo job = scheduler.getPendingJob(10);
        assertEquals(MyJobService.class.getName(), job.getService().getClassName());
        assertEquals(1000, job.getMinLatencyMillis());
        assertTrue(job.isPersisted());
        // Cancelling clears the pending job, so the later lookup succeeds only if onStartJob
        // schedules it again.
        scheduler.cancel(10);

        ServiceController<MyJobService> controller = Robolectric.buildService(MyJobService.class).create();
        // Passed null because no JobParameters exist here; the run schedules job 10 again and
        // starts the keep-alive pair, local service first.
        controller.get().onStartJob(null);
        assertEquals(10, scheduler.getPendingJob(10).getId());
        assertEquals(LocalFrondService.class.getName(), nextStarted());
        assertEquals(RemoteService.class.getName(), nextStarted());
        controller.destroy();
    }
}
