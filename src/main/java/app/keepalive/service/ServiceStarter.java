/*
 * Starts LocalFrondService and RemoteService unless both already appear among the running
 * services. isServiceRunning matches full class names against the list from ActivityManager.
 * startServices checks each service once and, if either is missing, starts both. On Android O and
 * later it uses startForegroundService, so each service must call startForeground soon after it
 * starts.
 */
package app.keepalive.service;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.midetro.android.roadtrans.driver.activity.drayage.service.LocalFrondService;
import com.midetro.android.roadtrans.driver.activity.drayage.service.RemoteService;

import java.util.List;

public class ServiceStarter {

    public static void startServices(Context context) {
        boolean local_service_is_running = isServiceRunning(context, LocalFrondService.class.getName());
        boolean remote_service_is_running = isServiceRunning(context, RemoteService.class.getName());
        //1:如果服务已启动，退出
        if (local_service_is_running && remote_service_is_running) {
            if (local_service_is_running) {
                Log.e("本地服务", "is_running!");
            } else if (remote_service_is_running) {
                Log.e("远程服务", "is_running!");
            }
        }
        //2:如果服务未启动，启动它
        else {

            // From O onward, plain startService for a background app can be refused, so foreground
            // starts are used there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                context.startForegroundService(new Intent(context, LocalFrondService.class));
                context.startForegroundService(new Intent(context, RemoteService.class));
                Log.e("开启本地和远程服务1", "success!");


            } else {
                context.startService(new Intent(context, LocalFrondService.class));
                context.startService(new Intent(context, RemoteService.class));
                Log.e("开启本地和远程服务2", "success!");
            }

        }
    }

    public static boolean isServiceRunning(Context context, String serviceName) {
        ActivityManager myAM = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Reads at most 10 entries, so a matching service beyond the tenth reports false.
        List<ActivityManager.RunningServiceInfo> myList = myAM.getRunningServices(10);
        for (ActivityManager.RunningServiceInfo info : myList) {
            // Compares the full class name, which startServices supplies through getName().
            if (TextUtils.equals(info.service.getClassName(), serviceName))
                return true;
        }
        return false;
    }

}
