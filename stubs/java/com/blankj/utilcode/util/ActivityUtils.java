// Stand-in for Blankj AndroidUtilCode (com.blankj:utilcodex) ActivityUtils: getTopActivity and
// startActivity(Intent). The served AAR is not used: it finds the application once per process (through
// a provider of its manifest), while a test run starts a new Application for each test.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Knows the started activities (from the first use on) and starts activities from the top one.
 */
public final class ActivityUtils {

    /** Live activities, oldest first. */
    private static final List<Activity> ACTIVITIES = new ArrayList<>();

    private static Application application;

    private ActivityUtils() {
    }

    /** The activity in front, or null when none is known. */
    public static Activity getTopActivity() {
        ensureTracking();
        synchronized (ACTIVITIES) {
            for (int i = ACTIVITIES.size() - 1; i >= 0; i--) {
                Activity activity = ACTIVITIES.get(i);
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    return activity;
                }
            }
        }
        return findResumedActivity();
    }

    /** Starts the intent from the top activity, or from the application as a new task. */
    public static void startActivity(Intent intent) {
        Activity top = getTopActivity();
        if (top != null) {
            top.startActivity(intent);
        } else if (application != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.startActivity(intent);
        }
    }

    private static synchronized void ensureTracking() {
        // A new Application (a test run starts one per test) has its own activities.
        Application app = currentApplication();
        if (application != null && application == app) {
            return;
        }
        synchronized (ACTIVITIES) {
            ACTIVITIES.clear();
        }
        application = app;
        if (application == null) {
            return;
        }
        Activity current = findResumedActivity();
        if (current != null) {
            ACTIVITIES.add(current);
        }
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                moveToFront(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                moveToFront(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                synchronized (ACTIVITIES) {
                    ACTIVITIES.remove(activity);
                }
            }
        });
    }

    private static void moveToFront(Activity activity) {
        synchronized (ACTIVITIES) {
            ACTIVITIES.remove(activity);
            ACTIVITIES.add(activity);
        }
    }

    private static Application currentApplication() {
        try {
            Class<?> threadClass = Class.forName("android.app.ActivityThread");
            Method method = threadClass.getMethod("currentApplication");
            return (Application) method.invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    /** The resumed activity the framework holds, for the time before tracking began. */
    private static Activity findResumedActivity() {
        try {
            Class<?> threadClass = Class.forName("android.app.ActivityThread");
            Object thread = threadClass.getMethod("currentActivityThread").invoke(null);
            Field field = threadClass.getDeclaredField("mActivities");
            field.setAccessible(true);
            Map<?, ?> records = (Map<?, ?>) field.get(thread);
            for (Object record : records.values()) {
                Field pausedField = record.getClass().getDeclaredField("paused");
                pausedField.setAccessible(true);
                if (!pausedField.getBoolean(record)) {
                    Field activityField = record.getClass().getDeclaredField("activity");
                    activityField.setAccessible(true);
                    return (Activity) activityField.get(record);
                }
            }
        } catch (Exception | LinkageError e) {
            // not available here
        }
        return null;
    }
}
