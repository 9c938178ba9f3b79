/*
 * Loads the picture selector's images by decoding local files at reduced size; null and http or
 * https addresses leave the view untouched.
 */
package app.library.android.common.picture.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.luck.picture.lib.engine.ImageEngine;

/**
 * 图片选择器的图片加载：本地文件解码后显示，网络地址不加载。
 */
public class MimeType implements ImageEngine {

    public static MimeType create() {
        return new MimeType();
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (url == null || url.startsWith("http")) {
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes at a quarter of each side, so a 4000×3000 photo becomes 1000×750; a file that
        // fails to decode gives null and the view keeps its previous image.
        options.inSampleSize = 4;
        Bitmap bitmap = BitmapFactory.decodeFile(url, options);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
