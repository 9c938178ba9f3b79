package com.midetro.android.roadtrans.driver;

import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.core.Global;
import app.core.UserSession;
import app.notify.DriverApplication;
import server.StubServer;

/**
 * Runs the app under Robolectric against the server stand-in: one stand-in per test JVM on a free
 * loopback port, which the app reaches through its own setting (the system property roadtrans.server).
 */
public final class AppTestSupport {

    private static StubServer server;

    private AppTestSupport() {
    }

    /** Starts the stand-in once; call it from @BeforeClass, before the Application starts. */
    public static synchronized StubServer server() {
        if (server == null) {
            try {
                server = new StubServer().start(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty("roadtrans.server", server.getUrl());
        }
        return server;
    }

    public static DriverApplication app() {
        return (DriverApplication) RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds (the app's requests run on worker threads). */
    public static void idleUntil(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Records the local broadcasts of one action from now on. */
    public static List<Intent> record(String action) {
        final List<Intent> received = new CopyOnWriteArrayList<>();
        LocalBroadcastManager.getInstance(app()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter(action));
        return received;
    }

    /**
     * Waits for the Application's own start (no stored login), then stores the login as the login
     * screen does and runs the app's start again: auto-login, user info and dictionaries.
     */
    public static DriverApplication startLoggedIn(String login, String password) {
        DriverApplication app = app();
        idleUntil("application start", app::isReady);
        List<Intent> finished = record("init_data_finish");
        Global.getSettings().setToken(login);
        Global.getSettings().setUserId(password);
        DriverApplication.initApp(app);
        idleUntil("login start", () -> !finished.isEmpty());
        if (!UserSession.isLoggedIn()) {
            throw new AssertionError("login failed for " + login);
        }
        return app;
    }

    /** Ends the session that a test started, so that the next test's Application starts logged out. */
    public static void logout() {
        UserSession.getInstance().setLoggedIn(false);
        Global.getSettings().setToken(null);
        Global.getSettings().setUserId(null);
    }
}
