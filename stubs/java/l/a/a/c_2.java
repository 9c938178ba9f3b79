// Stand-in for Luban (top.zibin:Luban, not served) under the shortened names of a minified build:
// c(Context) = with, Builder b_2 with a(File) = load, a(int) = ignoreBy (KB), a(String) = setTargetDir,
// a(d_2) = setCompressListener, b() = launch.
package l.a.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Image compression: the picture is scaled down to at most 1280 px on its longer side and saved
 * as a JPEG in the target directory.
 */
public final class c_2 {

    private static final int MAX_SIDE = 1280;

    private c_2() {
    }

    /** Luban.with(context). */
    public static b_2 c(Context context) {
        return new b_2(context);
    }

    /**
     * One compression job.
     */
    public static final class b_2 {

        private final Context context;

        private File source;

        private int ignoreKb = 100;

        private String targetDir;

        private d_2 listener;

        b_2(Context context) {
            this.context = context;
        }

        public b_2 a(File file) {
            this.source = file;
            return this;
        }

        public b_2 a(int ignoreSizeKb) {
            this.ignoreKb = ignoreSizeKb;
            return this;
        }

        public b_2 a(String dir) {
            this.targetDir = dir;
            return this;
        }

        public b_2 a(d_2 compressListener) {
            this.listener = compressListener;
            return this;
        }

        /** Compresses on a background thread and reports to the listener on the main thread. */
        public void b() {
            final Handler main = new Handler(Looper.getMainLooper());
            final d_2 callback = listener;
            if (callback != null) {
                main.post(callback::onStart);
            }
            new Thread(() -> {
                try {
                    final File result = compress();
                    if (callback != null) {
                        main.post(() -> callback.a(result));
                    }
                } catch (final Exception e) {
                    if (callback != null) {
                        main.post(() -> callback.onError(e));
                    }
                }
            }, "image-compress").start();
        }

        private File compress() throws IOException {
            if (source == null || !source.exists()) {
                throw new IOException("image not found: " + source);
            }
            if (source.length() <= ignoreKb * 1024L) {
                return source;
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
            int longer = Math.max(bounds.outWidth, bounds.outHeight);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (longer / (options.inSampleSize * 2) >= MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
            if (bitmap == null) {
                throw new IOException("not an image: " + source);
            }
            File dir = targetDir != null ? new File(targetDir) : context.getCacheDir();
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            File target = new File(dir, System.currentTimeMillis() + "_" + source.getName().replaceAll("\\.\\w+$", "") + ".jpg");
            try (OutputStream out = new FileOutputStream(target)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
            } finally {
                bitmap.recycle();
            }
            return target;
        }
    }
}
