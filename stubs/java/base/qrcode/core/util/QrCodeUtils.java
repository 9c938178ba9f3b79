// Stand-in for yzq zxinglibrary's CodeCreator (jitpack only, not served) under the name the port order
// screens import: both methods make a QR code bitmap through the CodeCreator stand-in (served zxing core).
package base.qrcode.core.util;

import android.graphics.Bitmap;

import com.yzq.zxinglibrary.encode.CodeCreator;

/**
 * QR code images.
 */
public final class QrCodeUtils {

    private QrCodeUtils() {
    }

    /**
     * A width x height QR code of the content with the logo in the middle; null when it cannot be encoded.
     */
    public static Bitmap createQrCode(String content, int width, int height, Bitmap logo) {
        return CodeCreator.createQRCode(content, width, height, logo);
    }

    /**
     * Same as {@link #createQrCode(String, int, int, Bitmap)}.
     */
    public static Bitmap generateQrCode(String content, int width, int height, Bitmap logo) {
        return createQrCode(content, width, height, logo);
    }
}
