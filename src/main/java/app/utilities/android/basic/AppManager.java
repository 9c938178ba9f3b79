package app.utilities.android.basic;

import android.content.Context;
import android.content.Intent;
import android.os.Process;

import app.core.Global;

/**
 * Whole-app actions: restart from the launcher screen, or end the app's process.
 */
public final class AppManager {

    private AppManager() {
    }

    /**
     * Starts the launcher screen in a fresh task; with killProcess the current process ends
     * afterwards so the next start loads everything anew.
     */
    public static void restartApp(boolean killProcess) {
        Context context = Global.getContext();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
        if (killProcess) {
            Process.killProcess(Process.myPid());
        }
    }

    /**
     * Ends the app's process.
     */
    public static void exitApp() {
        Process.killProcess(Process.myPid());
    }
}
