package com.midetro.android.roadtrans.driver;

import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.midetro.android.roadtrans.driver.fragment.common.MainFragment;

import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import app.api.base.BaseRequest;
import app.core.Global;
import app.core.UserSession;
import app.notify.DriverApplication;
import app.popup.DictionaryLoader;
import server.StubServer;

/**
 * Runs the app under Robolectric against the server stand-in: one stand-in per test JVM on a free
 * loopback port, which the app reaches through its own setting (the system property roadtrans.server).
 */
public final class AppTestSupport {

    private static StubServer server;

    private AppTestSupport() {
    }

    /**
     * Starts the stand-in once, on one address for the JVM (the app keeps its URLs); call it from
     * @BeforeClass, before the Application starts. Called from a @BeforeClass method, it also puts
     * the store back to the seed and empties the app's dictionary cache, so that each test class
     * begins on the seed data.
     */
    public static synchronized StubServer server() {
        try {
            if (server == null) {
                server = new StubServer().start(0);
                System.setProperty("roadtrans.server", server.getUrl());
                System.setProperty("roadtrans.payment", server.getUrl());
            } else if (calledFromBeforeClass()) {
                server.reset();
                DictionaryLoader.cache.clear();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return server;
    }

    private static boolean calledFromBeforeClass() {
        StackTraceElement caller = new Throwable().getStackTrace()[2];
        try {
            for (Method method : Class.forName(caller.getClassName()).getDeclaredMethods()) {
                if (method.getName().equals(caller.getMethodName()) && method.isAnnotationPresent(BeforeClass.class)) {
                    return true;
                }
            }
        } catch (ClassNotFoundException e) {
            return false;
        }
        return false;
    }

    /** The colour in the middle of an image (the placeholders are one solid shape each). */
    public static int colour(Drawable image) {
        Bitmap bitmap = ((BitmapDrawable) image).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    public static DriverApplication app() {
        return (DriverApplication) RuntimeEnvironment.getApplication();
    }

    /** The condition, read while the stand-in answers no call: it changes its store on its own threads. */
    private static boolean holds(BooleanSupplier done) {
        if (server == null) {
            return done.getAsBoolean();
        }
        synchronized (server.store) {
            return done.getAsBoolean();
        }
    }

    /** Runs the main looper until the condition holds (the app's requests run on worker threads). */
    public static void idleUntil(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!holds(done)) {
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

    /** How many calls of each path (after /api/) the stand-in has answered so far. */
    public static int[] answered(String... paths) {
        return Arrays.stream(paths).mapToInt(path -> server.answered.getOrDefault(path, new AtomicInteger()).get()).toArray();
    }

    /**
     * Runs the main looper until the stand-in has answered {@code more} calls of each path beyond
     * the counts {@code before} (from answered) and the app has taken every answer in (none of its
     * requests still running): with more = 2, a screen that loads in both onCreate and onResume has
     * had both of its opening answers.
     */
    public static void idleUntilAnswered(int[] before, int more, String... paths) {
        idleUntil("answers of " + String.join(", ", paths), () -> {
            int[] now = answered(paths);
            for (int i = 0; i < paths.length; i++) {
                if (now[i] < before[i] + more) {
                    return false;
                }
            }
            return !requestRunning();
        });
    }

    /** Runs the step while the stand-in knows no session, so each request sent in it is refused. */
    public static void withoutSessions(Runnable step) {
        Map<String, String> sessions;
        synchronized (server.store) {
            sessions = new HashMap<>(server.store.sessions);
            server.store.sessions.clear();
        }
        try {
            step.run();
        } finally {
            synchronized (server.store) {
                server.store.sessions.putAll(sessions);
            }
        }
    }

    /** Whether a request of the app (BaseRequest's, or an OkHttp call that a screen makes itself) is still running. */
    static boolean requestRunning() {
        return Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream).anyMatch(at ->
                at.getClassName().equals(BaseRequest.class.getName()) && at.getMethodName().equals("perform")
                        || at.getClassName().equals("okhttp3.RealCall$AsyncCall"));
    }

    /**
     * Taps the middle of a label's text as a finger would: the touch goes from the window to the
     * view under that point, or to the nearest parent that takes taps when that view takes none.
     */
    public static void tapWord(TextView word) {
        shadowOf(Looper.getMainLooper()).idle();
        if (!word.isShown() || word.getLayout() == null) {
            throw new AssertionError("not shown: " + word);
        }
        int[] at = new int[2];
        word.getLocationInWindow(at);
        float x = at[0] + word.getTotalPaddingLeft() + (word.getLayout().getLineLeft(0) + word.getLayout().getLineRight(0)) / 2;
        float y = at[1] + word.getTotalPaddingTop() + word.getLayout().getHeight() / 2f;
        touch(word, x, y, 0);
    }

    /**
     * A finger on the middle of a shown view: the touch goes from the window to the view under that
     * point, or to the nearest parent that takes taps (an agreement box takes none, its row does).
     */
    public static void fingerOn(View view) {
        press(view, 0);
    }

    /** A finger drawn up over a pull-to-load layout (RefreshLayout): the gesture that starts its load-more. */
    public static void pullUp(View layout) {
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 10, 100, 0));
    }

    /** As fingerOn, the finger held past the long-press time before it lifts. */
    public static void holdFingerOn(View view) {
        press(view, android.view.ViewConfiguration.getLongPressTimeout() + 200);
    }

    private static void press(View view, long holdMillis) {
        shadowOf(Looper.getMainLooper()).idle();
        if (!view.isShown() || view.getHeight() == 0) {
            throw new AssertionError("not reachable: " + view);
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        touch(view, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, holdMillis);
    }

    /** As fingerOn, after the view's scrolling parents have brought it into the window, as a finger scrolls a form. */
    public static void scrollAndFingerOn(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        fingerOn(view);
    }

    /** As scrollAndFingerOn, and the whole view is then inside the window: it shows, as a finger finds it. */
    public static void scrollAndSee(View view) {
        scrollAndFingerOn(view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (at[1] < 0 || at[1] + view.getHeight() > view.getRootView().getHeight()) {
            throw new AssertionError("not inside the window: " + view);
        }
    }

    /** A touch down at a point of the view's window, held for the given time, up, then the main looper run. */
    private static void touch(View view, float x, float y, long holdMillis) {
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        if (holdMillis > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(holdMillis));
        }
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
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

    /** Logs the seed user in, shows the hub's menu and clicks its entry: the screen that starts. */
    public static Intent openFromHub(String login, int entry) {
        startLoggedIn(login, "123456");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MainFragment main = new MainFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, main).commitNow();
        idleUntil("hub menu", () -> main.gridView.getAdapter() != null);
        main.gridView.performItemClick(null, entry, entry);
        return shadowOf(host).getNextStartedActivity();
    }

    /** Ends the session that a test started, so that the next test's Application starts logged out. */
    public static void logout() {
        // answers still on their way are taken in first: what they post is then dropped with this
        // test's looper, and does not run in the next test's set-up, before its application exists
        try {
            for (long end = System.currentTimeMillis() + 3000; requestRunning() && System.currentTimeMillis() < end; ) {
                Thread.sleep(5);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        UserSession.getInstance().setLoggedIn(false);
        Global.getSettings().setToken(null);
        Global.getSettings().setUserId(null);
    }
}
