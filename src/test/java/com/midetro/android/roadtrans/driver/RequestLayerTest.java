/*
 * Drives LoginRequest on its own, without any screen. JUnit makes a new instance for each test, so
 * every test gets a fresh request and an empty outcome holder. @Before waits until the application
 * is ready, then installs a callback that stores its arguments. Each test calls execute, then
 * polls with idleUntil until the outcome or recorded Intents show up. The tests cover success, a
 * server rejection, a local parameter check that never reaches the server, and cancel.
 */
package com.midetro.android.roadtrans.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.api.request.LoginRequest;
import app.net.http.DataCallback;
import app.res.StringIds;

/** The request layer through the app's own LoginRequest against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RequestLayerTest {

    /**
     * Holds the three callback arguments together so the asserts can read them after the callback
     * has returned.
     */
    static final class Outcome {
        final boolean success;
        final String message;
        final String data;

        Outcome(boolean success, String message, String data) {
            this.success = success;
            this.message = message;
            this.data = data;
        }
    }

    /**
     * Null until the callback runs; every wait below treats null as "no answer yet", and the
     * cancel test asserts it stays null.
     */
    final AtomicReference<Outcome> outcome = new AtomicReference<>();
    final LoginRequest request = new LoginRequest();

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Before
    public void waitForStart() {
        // The request is only usable once the application reports ready; running it earlier would
        // race the application's own start.
        AppTestSupport.idleUntil("application start", AppTestSupport.app()::isReady);
        request.setCallback(new DataCallback<String>() {
            @Override
            public void onResult(boolean success, String message, String data) {
                outcome.set(new Outcome(success, message, data));
            }
        });
    }

    @Test
    public void successDeliversTheParsedResult() {
        request.execute("DRIVER4", "123456");
        AppTestSupport.idleUntil("login answer", () -> outcome.get() != null);

        assertTrue(outcome.get().success);
        // The returned data is a session key; the server's store maps it back to the account,
        // which shows that a real session was made for DRIVER4.
        assertEquals("DRIVER4", AppTestSupport.server().store.sessionUser(outcome.get().data));
    }

    @Test
    public void serverFailureReachesTheFailurePathAndItsHook() {
        // Recording starts before execute so an Intent sent while the request runs is not missed;
        // the wait needs both the failed callback and this Intent.
        List<Intent> loginEnded = AppTestSupport.record("com.midetro.android.library:login");
        request.execute("DRIVER4", "wrong");
        AppTestSupport.idleUntil("login answer", () -> outcome.get() != null && !loginEnded.isEmpty());

        assertFalse(outcome.get().success);
        assertEquals("用户名或密码错误", outcome.get().message);
        assertNull(outcome.get().data);
    }

    @Test
    public void invalidParamsFailWithoutACall() {
        // Counted beforehand; an equal count at the end shows the refused call made no login on
        // the server.
        int sessionsBefore = AppTestSupport.server().store.sessions.size();

        // Only one argument instead of account and password: execute returns false at once, and
        // the callback still receives a failure with the required-field message.
        assertFalse(request.execute("DRIVER4"));
        AppTestSupport.idleUntil("toast", () -> ShadowToast.getTextOfLatestToast() != null);

        assertFalse(outcome.get().success);
        assertEquals(AppTestSupport.app().getString(StringIds.login_error_field_required), outcome.get().message);
        assertEquals(AppTestSupport.app().getString(StringIds.login_error_parameter), ShadowToast.getTextOfLatestToast());
        assertEquals(sessionsBefore, AppTestSupport.server().store.sessions.size());
    }

    @Test
    public void cancelStopsTheCallback() throws InterruptedException {
        List<Intent> loginEnded = AppTestSupport.record("com.midetro.android.library:login");
        request.execute("DRIVER4", "123456");
        request.cancel();
        // There is nothing to wait for after cancel, so idleUntil just runs the app for a fixed
        // 500 ms; neither the callback nor the login Intent may arrive in that window.
        long end = System.currentTimeMillis() + 500;
        AppTestSupport.idleUntil("a while", () -> System.currentTimeMillis() > end);

        assertNull(outcome.get());
        assertTrue(loginEnded.isEmpty());
    }
}
