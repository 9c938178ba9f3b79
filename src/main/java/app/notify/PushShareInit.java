/*
 * Sets up the share and push SDKs and defers alias and tag registration through a main-thread
 * Handler. setContext must run first, because every other call uses appContext. schedulePush and
 * setTags post pushTask or tagTask, which fill the shared statsData, set the global
 * ConfigBootstrap sequence and pass both to handleAction. cancelTasks removes both pending
 * runnables.
 */
package app.notify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.collection.ArraySet;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jpush.android.api.JPushInterface;

import app.core.UserSession;
import app.notification.ConfigBootstrap;

import java.util.Set;

public class PushShareInit {

    public static Context appContext;
    public static ConfigBootstrap.BootstrapTask statsData = new ConfigBootstrap.BootstrapTask();
    public static Set<String> tags = new ArraySet<>();
    // 延时任务共用同一个 Handler，cancelTasks 才能移除它们
    private static final Handler handler = new Handler(Looper.getMainLooper());


    public static void setContext(Context context) {
        appContext = context.getApplicationContext();
    }


    public static void initShare(Boolean isDebug){
        JShareInterface.setDebugMode(isDebug);
        JShareInterface.init(appContext);
    }

    public static void initPush(Boolean isDebug){
        JPushInterface.setDebugMode(isDebug);
        JPushInterface.init(appContext);
    }

    public static void schedulePush(){
        // When push is stopped the task waits 20 seconds instead of 1. Each call posts another
        // copy, so repeated calls run the task repeatedly.
        if(JPushInterface.isPushStopped(appContext)){
            handler.postDelayed(pushTask,20000);
        }else {
            handler.postDelayed(pushTask,1000);
        }
    }

    public static void setTags(Set<String> mtags){
        // The caller's set is copied, so later changes to mtags don't reach the pending task, and
        // tagTask reads tags only when it runs.
        tags.clear();
        tags.addAll(mtags);
        if(JPushInterface.isPushStopped(appContext)){
            handler.postDelayed(tagTask,20000);
        }else {
            handler.postDelayed(tagTask,1000);
        }
    }

    public static Runnable pushTask = new Runnable() {
        @Override
        public void run() {
            statsData.aliasAction = true;
            statsData.action = 2;
            // Both tasks write into the one shared statsData, so any field a task leaves untouched
            // keeps the other task's value.
            ConfigBootstrap.sequence = 202;
            statsData.alias = UserSession.getAccount();
            ConfigBootstrap.getInstance().handleAction(appContext, ConfigBootstrap.sequence, statsData);
        }
    };
    public static Runnable tagTask = new Runnable() {
        @Override
        public void run() {
            statsData.aliasAction = false;
            statsData.action = 2;
            ConfigBootstrap.sequence = 102;
            statsData.tags = tags;
            ConfigBootstrap.getInstance().handleAction(appContext, ConfigBootstrap.sequence, statsData);
        }
    };

    public static void cancelTasks(){
        handler.removeCallbacks(pushTask);
        handler.removeCallbacks(tagTask);
    }
}
