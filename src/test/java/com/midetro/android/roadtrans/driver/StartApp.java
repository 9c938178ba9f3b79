package com.midetro.android.roadtrans.driver;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import app.core.UserSession;
import app.notify.DriverApplication;

/**
 * The start command (see README): Robolectric as the app's host. Starts the server stand-in, then
 * DriverApplication, and opens the launcher (SplashActivity), which waits for the application's
 * start and opens LoginActivity; given -Dlogin/-Dpassword, they are typed into the login screen,
 * which logs in and opens MainActivity. With -Dactivity, logs in first (when a login is given) and
 * opens that screen by explicit Intent. Each screen reached is printed: class, title and texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** The login screen, into which a given login is typed. */
    static final String LOGIN = "com.midetro.android.roadtrans.driver.activity.user.LoginActivity";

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
        String password = System.getProperty("password", "");
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String activity = System.getProperty("activity", "");
        if (activity.isEmpty()) {
            activity = launch.getComponent().getClassName();
        } else if (!login.isEmpty()) {
            AppTestSupport.startLoggedIn(login, password);
            printLogin();
        }
        Intent intent = new Intent().setComponent(new ComponentName(app, activity));
        // Each screen that the one before starts is opened in turn, as the system would.
        for (int screen = 0; screen < 5 && intent != null; screen++) {
            if (intent.getComponent() == null) {
                // an Intent for the system (e.g. the permission request), not a screen of the app
                System.out.println("-- asks the system: " + intent.getAction());
                break;
            }
            Activity shown = open(intent);
            long end = System.currentTimeMillis() + 3000;
            AppTestSupport.idleUntil("screen", () -> System.currentTimeMillis() > end
                    || Shadows.shadowOf(shown).peekNextStartedActivity() != null);
            print(shown);
            if (shown.getClass().getName().equals(LOGIN) && !login.isEmpty() && Shadows.shadowOf(shown).peekNextStartedActivity() == null) {
                typeLogin(shown, login, password);
            }
            intent = Shadows.shadowOf(shown).getNextStartedActivity();
        }
    }

    /** Types the login into the login screen as a user does and waits for its answer. */
    static void typeLogin(Activity activity, String login, String password) {
        System.out.println("-- typing login " + login + " and its password, then 登录");
        ((EditText) activity.findViewById(R.id.login_content_layout_user_name_editText)).setText(login);
        ((EditText) activity.findViewById(R.id.login_content_layout_password_editText)).setText(password);
        activity.findViewById(R.id.login_content_layout_login_button).performClick();
        AppTestSupport.idleUntil("login", () -> Shadows.shadowOf(activity).peekNextStartedActivity() != null
                || ShadowToast.getTextOfLatestToast() != null);
        if (UserSession.isLoggedIn()) {
            printLogin();
        } else {
            System.out.println("-- login failed: " + ShadowToast.getTextOfLatestToast());
        }
    }

    static void printLogin() {
        System.out.println("logged in as " + UserSession.getAccount() + ", user type " + UserSession.getUserType());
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
