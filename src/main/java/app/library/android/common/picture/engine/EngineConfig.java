/*
 * Gives the picture selector the cache path of a resource: a local path answers itself, while null
 * or any "http" or "https" address answers the empty string.
 */
package app.library.android.common.picture.engine;

import android.content.Context;

import com.luck.picture.lib.engine.CacheResourcesEngine;

/**
 * 图片选择器的缓存：本地文件即为自身的缓存，网络地址没有缓存。
 */
public class EngineConfig implements CacheResourcesEngine {

    public static EngineConfig create() {
        return new EngineConfig();
    }

    @Override
    public String onCachePath(Context context, String url) {
        return url != null && !url.startsWith("http") ? url : "";
    }
}
