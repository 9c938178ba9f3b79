// Stand-in for the JShare SDK (vendor repository only): PlatActionListener, the outcome of a share.
package cn.jiguang.share.android.api;

import java.util.HashMap;

/**
 * Outcome of a share action.
 */
public interface PlatActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> data);

    void onError(Platform platform, int action, int errorCode, Throwable error);

    void onCancel(Platform platform, int action);
}
