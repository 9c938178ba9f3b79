package base.core.shared.app.driver.event.callback;

import android.app.Activity;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Holds one position callback per screen; {@link #dispatch(Activity, int)} hands a position to it.
 */
public final class ActivityCallbackRegistry {
    private static final Map<Activity, CallBack> CALLBACKS = new WeakHashMap<>();

    private ActivityCallbackRegistry() {
    }

    public static synchronized void register(Activity activity, CallBack callBack) {
        CALLBACKS.put(activity, callBack);
    }

    public static synchronized void dispatch(Activity activity, int position) {
        CallBack callBack = CALLBACKS.get(activity);
        if (callBack != null) {
            callBack.callBack(position);
        }
    }

    /**
     * Receives a position.
     */
    public interface CallBack {
        void callBack(int position);

        String getFlag();
    }
}
