// Stand-in for PictureSelector (io.github.lucksiege:pictureselector 2.7.3) PictureSelectionModel, under its
// shortened name: the picker settings. forResult (a(i_2)) answers with the files in l0.pendingPaths: in single
// mode (1) they replace the selection, in multiple mode (2) they are added to it; at most maxSelectNum items.
package f.l.a.a;

import com.luck.picture.lib.engine.CacheResourcesEngine;
import com.luck.picture.lib.engine.ImageEngine;

import java.util.ArrayList;
import java.util.List;

public class k0 {

    final l0 selector;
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
    f.l.a.a.n1.b_2 style;
    f.l.a.a.n1.a_2 cropStyle;
    f.l.a.a.n1.c_2 windowAnimation;
    List<f.l.a.a.f1.a_2> selection = new ArrayList<>();

    k0(l0 selector, int mediaKind) {
        this.selector = selector;
        this.mediaKind = mediaKind;
    }

    public k0 a(ImageEngine engine) { imageEngine = engine; return this; }

    public k0 a(CacheResourcesEngine engine) { cacheEngine = engine; return this; }

    public k0 a(f.l.a.a.n1.b_2 style) { this.style = style; return this; }

    public k0 a(f.l.a.a.n1.a_2 style) { cropStyle = style; return this; }

    public k0 a(f.l.a.a.n1.c_2 style) { windowAnimation = style; return this; }

    /** Theme style resource. */
    public k0 g(int theme) { this.theme = theme; return this; }

    /** Maximum number of items. */
    public k0 c(int max) { maxSelectNum = max; return this; }

    /** Minimum number of items. */
    public k0 d(int min) { minSelectNum = min; return this; }

    /** Columns of the gallery. */
    public k0 b(int span) { spanCount = span; return this; }

    /** Compress files above this size (KB). */
    public k0 e(int kb) { compressSize = kb; return this; }

    /** Compress quality. */
    public k0 a(int quality) { this.quality = quality; return this; }

    /** Selection mode: 1 single, 2 multiple. */
    public k0 f(int mode) { selectionMode = mode; return this; }

    /** Hides the download button in previews. */
    public k0 f(boolean hide) { noPreviewDownload = hide; return this; }

    /** Shows the camera cell. */
    public k0 h(boolean on) { camera = on; return this; }

    /** Allows previewing images. */
    public k0 i(boolean on) { previewImage = on; return this; }

    /** Compresses picked images. */
    public k0 k(boolean on) { compress = on; return this; }

    // Display switches of the gallery window (the stand-in shows no window).
    public k0 a(boolean on) { return this; }

    public k0 b(boolean on) { return this; }

    public k0 c(boolean on) { return this; }

    public k0 d(boolean on) { return this; }

    public k0 e(boolean on) { return this; }

    public k0 g(boolean on) { return this; }

    public k0 j(boolean on) { return this; }

    public k0 l(boolean on) { return this; }

    public k0 m(boolean on) { return this; }

    public k0 n(boolean on) { return this; }

    /** Items already chosen. */
    public k0 a(List<f.l.a.a.f1.a_2> chosen) {
        selection = chosen != null ? new ArrayList<>(chosen) : new ArrayList<f.l.a.a.f1.a_2>();
        return this;
    }

    /** Opens the gallery; the result goes to the listener (only when files are pending). */
    public void a(f.l.a.a.i1.i_2<f.l.a.a.f1.a_2> listener) {
        List<String> paths = l0.takePending();
        if (paths == null || listener == null) {
            return;
        }
        List<f.l.a.a.f1.a_2> result = selectionMode == 1 ? new ArrayList<f.l.a.a.f1.a_2>() : selection;
        for (String p : paths) {
            if (result.size() < maxSelectNum) {
                result.add(new f.l.a.a.f1.a_2(p));
            }
        }
        listener.a(result);
    }

    /** Opens the preview of the list at a position (the stand-in shows nothing). */
    public void a(int position, List<f.l.a.a.f1.a_2> list) {
    }
}
