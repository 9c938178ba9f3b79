// Stand-in for PictureSelector (io.github.lucksiege:pictureselector 2.7.3) PictureMimeType, under its shortened
// name: media kinds 1 image, 2 video, 3 audio.
package f.l.a.a.c1;

public class a_2 {

    /** Image kind (the gallery shows images). */
    public static int c() {
        return 1;
    }

    /** Kind of a mime type: 2 video, 3 audio, else 1 image. */
    public static int c(String mimeType) {
        if (mimeType == null) {
            return 1;
        }
        if (mimeType.startsWith("video")) {
            return 2;
        }
        if (mimeType.startsWith("audio")) {
            return 3;
        }
        return 1;
    }
}
