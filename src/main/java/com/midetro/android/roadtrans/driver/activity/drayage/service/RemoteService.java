/*
 * Runs as a foreground service that is the other half of the pair with LocalFrondService. Each
 * start command binds to LocalFrondService, and when that binding drops the connection callback
 * starts and rebinds it, mirroring what LocalFrondService does toward this class. onCreate creates
 * the binder and enters the foreground in a way chosen by API level, and onDestroy releases the
 * binding. RemoteBinder's only method is empty, so the binding exists just so its loss can be
 * detected.
 */
package com.midetro.android.roadtrans.driver.activity.drayage.service;

import android.app.Notification;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import app.remote.RemoteDataInterface;
import app.keepalive.service.ForegroundNotifier;

public class RemoteService extends Service {
    /**
     * Assigned in onCreate and null before it; onBind returns this same object to every client.
     */
    public RemoteBinder binder;
    /**
     * RemoteService与LocalFrondService相互绑定，当其中一个服务被杀死时，另一个服务接受解绑通知，同时重启并相互绑定，双服务监听模式
     */
    public ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onBindingDied(ComponentName componentName) {
            // A died binding does not recover on its own, so it is released here; only a
            // disconnect triggers a restart.
            RemoteService.this.unbindService(connection);
        }

        @Override
        public void onNullBinding(ComponentName componentName) {
            RemoteService.this.unbindService(connection);
        }

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            String s = "onServiceConnected:" + componentName;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            String s = "onServiceDisconnected:" + componentName;
            // Starting LocalFrondService before binding lets it outlive this binding, and
            // BIND_AUTO_CREATE recreates it if it is gone; reusing connection means the next drop
            // arrives here again.
            RemoteService.this.startService(new Intent(RemoteService.this, LocalFrondService.class));
            RemoteService.this.bindService(new Intent(RemoteService.this, LocalFrondService.class), connection, Context.BIND_AUTO_CREATE);
        }
    };

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //继承RemoteDataInterface.Stub生成的实现类
        binder = new RemoteBinder();
        //进行通知栏通知
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // API 26 and up leaves the notification to ForegroundNotifier.
            ForegroundNotifier.showForegroundNotification(RemoteService.this);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // API 18 to 25 go foreground with id 10 and an empty Notification and start
            // InnnerService with the same id 10; older versions only call startForeground.
            startForeground(10, new Notification());
            startService(new Intent(this, InnnerService.class));
        } else {
            startForeground(10, new Notification());
        }
    }

    @Override
    public void onDestroy() {
        try {
            // Unbinding a connection that is not bound throws IllegalArgumentException, as after a
            // died binding was released or when no start command arrived; catching it keeps
            // super.onDestroy reachable.
            unbindService(connection);
        } catch (IllegalArgumentException ignored) {
            // Not bound, or the binding was already released.
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start command binds with the same connection object, so the binding is reused
        // across repeated starts.
        bindService(new Intent(RemoteService.this, LocalFrondService.class), connection, Context.BIND_AUTO_CREATE);
        return super.onStartCommand(intent, flags, startId);
    }

    public class RemoteBinder extends RemoteDataInterface.Stub {
        @Override
        public void transmitData(int i, long l, boolean b, float v, double d, String s) throws RemoteException {

        }
    }

    /**
     * Goes foreground under id 10, the id the outer service uses, then stops itself at once;
     * onBind returns null, so nothing can bind to it.
     */
    public static class InnnerService extends Service {
        @Override
        public void onCreate() {
            super.onCreate();
            startForeground(10, new Notification());
            stopSelf();
        }

        @Nullable
        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }
}
