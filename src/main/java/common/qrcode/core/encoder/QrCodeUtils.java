package common.qrcode.core.encoder;

import android.graphics.Bitmap;

/**
 * QR code images, drawn by the zxing CodeCreator stand-in (f.t.a.l.a_2).
 */
public class QrCodeUtils {

    /**
     * A width x height QR code of the text with the logo, when given, in the middle; null when it
     * cannot be encoded.
     */
    public static Bitmap createQrCode(String text, int width, int height, Bitmap logo) {
        return f.t.a.l.a_2.a(text, width, height, logo);
    }
}
