/*
 * Keeps one process-wide map from integer keys to boolean flags, refilled by loadFlags.
 */
package app.popup;

import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import app.api.request2.PermissionLoadRequest;

import java.util.HashMap;
import java.util.Map;

public class FlagCache {
    public static Map<Integer, Boolean> flags;

    static {
        flags = new HashMap<>();
    }

    public static Map getFlags() {
        return flags;
    }

    // 加载权限信息
    public static void loadFlags() {
        // The map is cleared before the request, so it reads empty until a successful response
        // arrives, and it stays empty after a failure or null data.
        flags.clear();

        // 获取权限字典
        ApiRequest request = new PermissionLoadRequest();
        request.setCallback(new ResultCallback<Map<Integer, Boolean>>() {

            @Override
            public void onResult(boolean success, Map<Integer, Boolean> data) {
                if (success == true && data != null) {
                    FlagCache.getFlags().putAll(data);
                }
            }
        });
        request.execute();
    }
}
