// Stand-in for PictureSelector (io.github.lucksiege:pictureselector 2.7.3) ImageEngine: loads a picture into a view.
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {

    void loadImage(Context context, String url, ImageView imageView);
}
