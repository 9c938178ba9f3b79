/*
 * Reads and writes the keep-alive configuration as UTF-8 text files. Both methods first pass the
 * path through resolve, and both turn an I/O failure into a return value rather than an exception:
 * null from a read, false from a write.
 */
package app.keepalive;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * 保活配置文件的读写
 */
public class FileUtils {

    private static final String SDCARD = "/sdcard/";

    /**
     * "/sdcard/" 是外部存储的旧名：按 Environment.getExternalStorageDirectory() 解析
     */
    static File resolve(String filePath) {
        // Only a leading "/sdcard/" is rewritten, so "/sdcard/ka/conf" becomes the external
        // storage directory plus "ka/conf"; every other path is used as given.
        if (filePath.startsWith(SDCARD)) {
            return new File(Environment.getExternalStorageDirectory(), filePath.substring(SDCARD.length()));
        }
        return new File(filePath);
    }

    /**
     * 读取文件全部文本（UTF-8）；文件不存在或读取失败时返回 null
     */
    public static String readFile(String filePath) {
        File file = resolve(filePath);
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            // The buffer is sized from the file length up front. The loop keeps reading because
            // one read may return fewer bytes, and it stops early at end of file if the file
            // shrank, decoding only the bytes read.
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(bytes, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * 写入文本（UTF-8），append 为 true 时接在原内容之后，否则覆盖；返回是否写入成功
     */
    public static boolean writeFile(String filePath, String content, boolean append) {
        File file = resolve(filePath);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file, append)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
