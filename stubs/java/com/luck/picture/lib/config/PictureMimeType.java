// Stand-in for PictureSelector (io.github.lucksiege:pictureselector 2.7.3) PictureMimeType: media
// kinds 1 image, 2 video, 3 audio.
package com.luck.picture.lib.config;

public class PictureMimeType {

    /** Image kind (the gallery shows images). */
    public static int ofImage() {
        return 1;
    }

    /** Kind of a mime type: 2 video, 3 audio, else 1 image. */
    public static int getMimeType(String mimeType) {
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
