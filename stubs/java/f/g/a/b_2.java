// Stand-in for Glide (com.github.bumptech.glide) under the shortened names of a minified build:
// b_2.d(Context) = Glide.with, .a(String) = load, .a(s) = diskCacheStrategy, .a(ImageView) = into.
// Only the shortened names are called, so the served Glide AAR would not help.
package f.g.a;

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

import f.g.a.c.b.s;

/**
 * Loads an image URL off the main thread and shows it in an ImageView.
 */
public final class b_2 {

    private static final ExecutorService LOADER = Executors.newFixedThreadPool(2);

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private String url;

    private b_2() {
    }

    /** Glide.with(context). */
    public static b_2 d(Context context) {
        return new b_2();
    }

    /** load(url). */
    public b_2 a(String url) {
        this.url = url;
        return this;
    }

    /** diskCacheStrategy(strategy); images are not cached on disk here. */
    public b_2 a(s strategy) {
        return this;
    }

    /** into(view): the view shows the image once it has been fetched. */
    public void a(final ImageView view) {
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
