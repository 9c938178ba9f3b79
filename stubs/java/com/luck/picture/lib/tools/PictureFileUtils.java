// Stand-in for PictureSelector (io.github.lucksiege:pictureselector 2.7.3) PictureFileUtils: clears
// the picker's cache folder (all of it, or the files of one media kind).
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public class PictureFileUtils {

    /** The picker's cache folder. */
    public static File cacheDir(Context context) {
        return new File(context.getCacheDir(), "picture_selector");
    }

    public static void deleteAllCacheDirFile(Context context) {
        delete(cacheDir(context), null);
    }

    public static void deleteCacheDirFile(Context context, int mediaKind) {
        delete(cacheDir(context), mediaKind == 2 ? ".mp4" : mediaKind == 3 ? ".mp3" : null);
    }

    private static void delete(File dir, String suffix) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isFile() && (suffix == null || f.getName().endsWith(suffix))) {
                f.delete();
            }
        }
    }
}
