// Stand-in for PictureSelector (io.github.lucksiege:pictureselector 2.7.3) PictureSelectionModel: the picker
// settings. forResult answers with the files in PictureSelector.pendingPaths: in single mode (1) they replace
// the selection, in multiple mode (2) they are added to it; at most maxSelectNum items. The boolean setters
// whose real names are not settled keep the shortened names of a minified build: h (described as the camera
// cell, though the order of the app's calls does not bear that out) and the display switches.
package com.luck.picture.lib;

import com.luck.picture.lib.engine.CacheResourcesEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {

    final PictureSelector selector;
    final int mediaKind;
    int theme;
    int maxSelectNum = 9;
    int minSelectNum;
    int spanCount = 4;
    int selectionMode = 2;
    int compressSize;
    int quality;
    boolean camera = true;
    boolean previewImage = true;
    boolean compress;
    boolean noPreviewDownload;
    ImageEngine imageEngine;
    CacheResourcesEngine cacheEngine;
    PictureParameterStyle style;
    PictureCropParameterStyle cropStyle;
    PictureWindowAnimationStyle windowAnimation;
    List<LocalMedia> selection = new ArrayList<>();

    PictureSelectionModel(PictureSelector selector, int mediaKind) {
        this.selector = selector;
        this.mediaKind = mediaKind;
    }

    public PictureSelectionModel imageEngine(ImageEngine engine) { imageEngine = engine; return this; }

    public PictureSelectionModel loadCacheResourcesCallback(CacheResourcesEngine engine) { cacheEngine = engine; return this; }

    public PictureSelectionModel setPictureStyle(PictureParameterStyle style) { this.style = style; return this; }

    public PictureSelectionModel setPictureCropStyle(PictureCropParameterStyle style) { cropStyle = style; return this; }

    public PictureSelectionModel setPictureWindowAnimationStyle(PictureWindowAnimationStyle style) { windowAnimation = style; return this; }

    /** Theme style resource. */
    public PictureSelectionModel theme(int theme) { this.theme = theme; return this; }

    /** Maximum number of items. */
    public PictureSelectionModel maxSelectNum(int max) { maxSelectNum = max; return this; }

    /** Minimum number of items. */
    public PictureSelectionModel minSelectNum(int min) { minSelectNum = min; return this; }

    /** Columns of the gallery. */
    public PictureSelectionModel imageSpanCount(int span) { spanCount = span; return this; }

    /** Compress files above this size (KB). */
    public PictureSelectionModel minimumCompressSize(int kb) { compressSize = kb; return this; }

    /** Compress quality. */
    public PictureSelectionModel compressQuality(int quality) { this.quality = quality; return this; }

    /** Selection mode: 1 single, 2 multiple. */
    public PictureSelectionModel selectionMode(int mode) { selectionMode = mode; return this; }

    /** Hides the download button in previews. */
    public PictureSelectionModel isNotPreviewDownload(boolean hide) { noPreviewDownload = hide; return this; }

    /** Shows the camera cell. */
    public PictureSelectionModel h(boolean on) { camera = on; return this; }

    /** Allows previewing images. */
    public PictureSelectionModel isPreviewImage(boolean on) { previewImage = on; return this; }

    /** Compresses picked images. */
    public PictureSelectionModel isCompress(boolean on) { compress = on; return this; }

    // Display switches of the gallery window (the stand-in shows no window).
    public PictureSelectionModel a(boolean on) { return this; }

    public PictureSelectionModel b(boolean on) { return this; }

    public PictureSelectionModel c(boolean on) { return this; }

    public PictureSelectionModel d(boolean on) { return this; }

    public PictureSelectionModel e(boolean on) { return this; }

    public PictureSelectionModel g(boolean on) { return this; }

    public PictureSelectionModel j(boolean on) { return this; }

    public PictureSelectionModel l(boolean on) { return this; }

    public PictureSelectionModel m(boolean on) { return this; }

    public PictureSelectionModel n(boolean on) { return this; }

    /** Items already chosen. */
    public PictureSelectionModel selectionData(List<LocalMedia> chosen) {
        selection = chosen != null ? new ArrayList<>(chosen) : new ArrayList<LocalMedia>();
        return this;
    }

    /** Opens the gallery; the result goes to the listener (only when files are pending). */
    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        List<String> paths = PictureSelector.takePending();
        if (paths == null || listener == null) {
            return;
        }
        List<LocalMedia> result = selectionMode == 1 ? new ArrayList<LocalMedia>() : selection;
        for (String p : paths) {
            if (result.size() < maxSelectNum) {
                result.add(new LocalMedia(p));
            }
        }
        listener.onResult(result);
    }

    /** Opens the preview of the list at a position (the stand-in shows nothing). */
    public void openExternalPreview(int position, List<LocalMedia> list) {
    }
}
