/*
 * Holds one static list of files shared by the whole process; clearFiles empties that same list in
 * place.
 */
package app.popup;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/*
 * 文件缓存类
 */
public class FileCache {
    public static List<File> files;

    static {
        files = new ArrayList<>();
    }

    // 返回文件列表
    public static List<File> getFiles() {
        return files;
    }

    // 清除列表
    public static void clearFiles() {
        files.clear();
    }
}
