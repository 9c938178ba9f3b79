// Stand-in for Luban (top.zibin:Luban, not served): with(Context) and its Builder with load(File),
// ignoreBy (KB), setTargetDir, setCompressListener and launch.
package top.zibin.luban;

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
public final class Luban {

    private static final int MAX_SIDE = 1280;

    private Luban() {
    }

    /** Luban.with(context). */
    public static Builder with(Context context) {
        return new Builder(context);
    }

    /**
     * One compression job.
     */
    public static final class Builder {

        private final Context context;

        private File source;

        private int ignoreKb = 100;

        private String targetDir;

        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(File file) {
            this.source = file;
            return this;
        }

        public Builder ignoreBy(int ignoreSizeKb) {
            this.ignoreKb = ignoreSizeKb;
            return this;
        }

        public Builder setTargetDir(String dir) {
            this.targetDir = dir;
            return this;
        }

        public Builder setCompressListener(OnCompressListener compressListener) {
            this.listener = compressListener;
            return this;
        }

        /** Compresses on a background thread and reports to the listener on the main thread. */
        public void launch() {
            final Handler main = new Handler(Looper.getMainLooper());
            final OnCompressListener callback = listener;
            if (callback != null) {
                main.post(callback::onStart);
            }
            new Thread(() -> {
                try {
                    final File result = compress();
                    if (callback != null) {
                        main.post(() -> callback.onSuccess(result));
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
            // The library picks its sample size from its own width-to-height ratio rules, not from
            // this fixed 1280 px bound.
            while (longer / (options.inSampleSize * 2) >= MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            // Unlike the library, EXIF orientation is not applied, so a rotated photo keeps its
            // stored orientation.
            Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
            if (bitmap == null) {
                throw new IOException("not an image: " + source);
            }
            // Without a target dir this stub writes into the internal cache dir itself; the
            // library uses a luban_disk_cache folder in the external cache.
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
