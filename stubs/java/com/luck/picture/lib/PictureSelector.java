// Stand-in for PictureSelector (io.github.lucksiege:pictureselector 2.7.3) PictureSelector. The gallery/camera
// is a device: this stand-in opens no gallery. A pick (PictureSelectionModel.forResult) is answered from
// pendingPaths, the files that a test (or the host) hands over before the user taps "add"; without them a pick
// does nothing. Previews and video/audio playing show nothing.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureParameterStyle;

import java.util.ArrayList;
import java.util.List;

public class PictureSelector {

    /** Result extra of the picker's Intent (picked items, Parcelable list). */
    public static final String EXTRA_RESULT = "extra_result_media";

    /** Files the next pick answers with (set by a test or the host); consumed by that pick. */
    public static List<String> pendingPaths;

    final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    /** Picker for an activity. */
    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** Picked items carried by a result Intent (empty when none). */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> list = data == null ? null : data.<LocalMedia>getParcelableArrayListExtra(EXTRA_RESULT);
        return list != null ? list : new ArrayList<LocalMedia>();
    }

    /** Opens the gallery for a media kind (see PictureMimeType). */
    public PictureSelectionModel openGallery(int mediaKind) {
        return new PictureSelectionModel(this, mediaKind);
    }

    /** Preview with a style. */
    public PictureSelectionModel setPictureStyle(PictureParameterStyle style) {
        PictureSelectionModel model = new PictureSelectionModel(this, PictureMimeType.ofImage());
        model.setPictureStyle(style);
        return model;
    }

    /** Plays an audio file: no player in the stand-in. */
    public void externalPictureAudio(String path) {
    }

    /** Plays a video file: no player in the stand-in. */
    public void externalPictureVideo(String path) {
    }

    /** Takes the pending files (null when none). */
    static List<String> takePending() {
        List<String> paths = pendingPaths;
        pendingPaths = null;
        return paths;
    }
}
