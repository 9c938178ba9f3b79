package app.media.file.util;

import android.content.Context;
import android.net.Uri;

import app.shared.library.base.toast.FileUtil;

/**
 * The file path behind a Uri (see FileUtil.getPathFromUri).
 */
public final class UriPathUtils {

    private UriPathUtils() {
    }

    public static String getPath(Context context, Uri uri) {
        return FileUtil.getPathFromUri(context, uri);
    }
}
