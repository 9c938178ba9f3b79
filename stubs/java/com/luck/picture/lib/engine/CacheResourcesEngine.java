// Stand-in for PictureSelector (io.github.lucksiege:pictureselector 2.7.3) CacheResourcesEngine: gives the local
// cache file of a picture's url.
package com.luck.picture.lib.engine;

import android.content.Context;

public interface CacheResourcesEngine {

    String onCachePath(Context context, String url);
}
