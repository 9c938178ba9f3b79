package com.midetro.android.roadtrans.driver;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.core.UserSession;
import app.notify.DriverApplication;

/**
 * The start command (see README): Robolectric as the app's host. Starts the server stand-in, then
 * DriverApplication, logs in when -Dlogin/-Dpassword are given, opens -Dactivity (default: the
 * launcher, else a screen of the build) by explicit Intent and prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** Opened when the launcher is not in the build yet. */
    static final String FALLBACK = "com.midetro.android.roadtrans.driver.activity.base.UpdatePhoneActivity";

    @BeforeClass
    public static void startServer() {
        System.out.println("server stand-in at " + AppTestSupport.server().getUrl());
    }

    @Test
    public void start() {
        DriverApplication app = AppTestSupport.app();
        AppTestSupport.idleUntil("application start", app::isReady);
        System.out.println("DriverApplication started, ready=" + app.isReady());
        String login = System.getProperty("login", "");
        if (!login.isEmpty()) {
            AppTestSupport.startLoggedIn(login, System.getProperty("password", ""));
            System.out.println("logged in as " + UserSession.getAccount() + ", user type " + UserSession.getUserType());
        }
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String activity = System.getProperty("activity", "");
        if (activity.isEmpty()) {
            activity = launch != null ? launch.getComponent().getClassName() : FALLBACK;
        }
        Intent intent = new Intent().setComponent(new ComponentName(app, activity));
        // Each screen that the one before starts is opened in turn, as the system would.
        for (int screen = 0; screen < 5 && intent != null; screen++) {
            Activity shown = open(intent);
            long end = System.currentTimeMillis() + 3000;
            AppTestSupport.idleUntil("screen", () -> System.currentTimeMillis() > end
                    || Shadows.shadowOf(shown).peekNextStartedActivity() != null);
            print(shown);
            intent = Shadows.shadowOf(shown).getNextStartedActivity();
        }
    }

    @SuppressWarnings("unchecked")
    static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError("not in the build: " + intent.getComponent().getClassName(), e);
        }
    }

    static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getName() + " | title: " + activity.getTitle());
        texts(activity.getWindow().getDecorView(), "   ");
    }

    static void texts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
