/*
 * Turns Base64 image text from the server into a Bitmap, first dropping any data-URI prefix, and
 * returns null instead of throwing on bad input.
 */
package app.toast;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/**
 * 把服务器返回的 Base64 图片文本解码为位图
 */
public class BitmapDecoder {

    /**
     * @param data Base64 图片数据，可带“data:image/...;base64,”前缀
     * @return 位图；数据为空或不能解码时为 null
     */
    public static Bitmap decodeBitmap(String data) {
        if (data == null || data.length() == 0) {
            return null;
        }
        String content = data;
        // Everything up to and including the first "base64," is dropped, so
        // "data:image/png;base64,XYZ" decodes only "XYZ". Text without that marker is decoded
        // whole.
        int comma = content.indexOf("base64,");
        if (comma >= 0) {
            content = content.substring(comma + "base64,".length());
        }
        try {
            byte[] bytes = Base64.decode(content, Base64.DEFAULT);
            // Malformed Base64 throws IllegalArgumentException, caught below; bytes that are not
            // an image make decodeByteArray return null.
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
