// Stand-in for PictureSelector (io.github.lucksiege:pictureselector 2.7.3) ScreenUtils: dp to pixels.
package com.luck.picture.lib.tools;

import android.content.Context;

public class ScreenUtils {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
