// Stand-in for the JShare SDK (cn.jiguang.sdk:jshare, vendor repository only). Sharing to the social
// apps is not rebuilt: the platform list names the usual platforms, and every share ends in onError
// (code 40001, "share not available") on the main thread.
package cn.jiguang.share.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.qqmodel.QZone;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatFavorite;
import cn.jiguang.share.wechat.WechatMoments;
import cn.jiguang.share.weibo.SinaWeibo;
import cn.jiguang.share.weibo.SinaWeiboMessage;

/**
 * Entry point of the share SDK.
 */
public class JShareInterface {

    /** Error code reported by share(): sharing is not available. */
    public static final int ERROR_NOT_AVAILABLE = 40001;

    /** Action code of a share. */
    public static final int ACTION_SHARE = 9;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static List<String> getPlatformList() {
        return new ArrayList<>(Arrays.asList(Wechat.Name, WechatMoments.Name, WechatFavorite.Name,
                SinaWeibo.Name, SinaWeiboMessage.Name, QQ.Name, QZone.Name));
    }

    public static void share(final String platformName, ShareParams params, final PlatActionListener listener) {
        if (listener == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new Platform(platformName), ACTION_SHARE, ERROR_NOT_AVAILABLE,
                        new UnsupportedOperationException("share not available"));
            }
        });
    }
}
