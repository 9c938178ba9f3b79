package app.shared.base.library.data.database;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a database shipped in the assets to the app's database directory.
 */
public final class DbAssetCopier {

    private static final String TAG = "DbAssetCopier";

    private DbAssetCopier() {
    }

    /**
     * Copies assets/name to context.getDatabasePath(name), replacing what is there.
     *
     * @return true when the copy is complete
     */
    public static boolean copy(Context context, String name) {
        File file = context.getDatabasePath(name);
        file.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(name); OutputStream out = new FileOutputStream(file)) {
            byte[] buff = new byte[8192];
            int n;
            while ((n = in.read(buff)) != -1) {
                out.write(buff, 0, n);
            }
            return true;
        } catch (IOException e) {
            Log.e(TAG, "copy " + name + " failed", e);
            file.delete();
            return false;
        }
    }
}
