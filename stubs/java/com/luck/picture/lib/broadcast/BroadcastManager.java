// Stand-in for PictureSelector (io.github.lucksiege:pictureselector 2.7.3) BroadcastManager:
// registers/unregisters in-app receivers for actions (over androidx LocalBroadcastManager).
package com.luck.picture.lib.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class BroadcastManager {

    private final LocalBroadcastManager manager;

    private BroadcastManager(Context context) {
        manager = LocalBroadcastManager.getInstance(context.getApplicationContext());
    }

    public static BroadcastManager getInstance(Context context) {
        return new BroadcastManager(context);
    }

    /** Registers the receiver for the actions. */
    public void registerReceiver(BroadcastReceiver receiver, String... actions) {
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        manager.registerReceiver(receiver, filter);
    }

    /** Unregisters the receiver. */
    public void unregisterReceiver(BroadcastReceiver receiver, String... actions) {
        manager.unregisterReceiver(receiver);
    }
}
