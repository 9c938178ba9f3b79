// Stand-in for PictureSelector (io.github.lucksiege:pictureselector 2.7.3) BroadcastManager, under its shortened
// name: registers/unregisters in-app receivers for actions (over androidx LocalBroadcastManager).
package f.l.a.a.z0;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class a_2 {

    private final LocalBroadcastManager manager;

    private a_2(Context context) {
        manager = LocalBroadcastManager.getInstance(context.getApplicationContext());
    }

    public static a_2 a(Context context) {
        return new a_2(context);
    }

    /** Registers the receiver for the actions. */
    public void a(BroadcastReceiver receiver, String... actions) {
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        manager.registerReceiver(receiver, filter);
    }

    /** Unregisters the receiver. */
    public void b(BroadcastReceiver receiver, String... actions) {
        manager.unregisterReceiver(receiver);
    }
}
