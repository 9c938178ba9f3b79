// Stand-in for Glide (com.github.bumptech.glide): Glide.with(context).load(url).diskCacheStrategy(strategy)
// .into(view). with() hands back the request itself, where the real library has a RequestManager and a
// RequestBuilder. The served Glide is not used: it brings its own caches, threads and several more AARs.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Loads an image URL off the main thread and shows it in an ImageView.
 */
public final class Glide {

    private static final ExecutorService LOADER = Executors.newFixedThreadPool(2);

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private String url;

    private Glide() {
    }

    /** Glide.with(context). */
    public static Glide with(Context context) {
        return new Glide();
    }

    /** load(url). */
    public Glide load(String url) {
        this.url = url;
        return this;
    }

    /** diskCacheStrategy(strategy); images are not cached on disk here. */
    public Glide diskCacheStrategy(DiskCacheStrategy strategy) {
        return this;
    }

    /** into(view): the view shows the image once it has been fetched. */
    public void into(final ImageView view) {
        final String source = url;
        if (source == null) {
            return;
        }
        LOADER.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = fetch(source);
                if (bitmap != null) {
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            view.setImageBitmap(bitmap);
                        }
                    });
                }
            }
        });
    }

    private static Bitmap fetch(String source) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(source).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
