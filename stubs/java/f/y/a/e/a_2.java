// Stand-in for yzq zxinglibrary's CodeCreator under the shortened names of a second minified build:
// a(content, width, height, logo) = createQRCode.
package f.y.a.e;

import android.graphics.Bitmap;

/**
 * QR code images.
 */
public final class a_2 {

    private a_2() {
    }

    /** See f.t.a.l.a_2#a. */
    public static Bitmap a(String content, int width, int height, Bitmap logo) {
        return f.t.a.l.a_2.a(content, width, height, logo);
    }
}
