// Stand-in for PictureSelector (io.github.lucksiege:pictureselector 2.7.3) PictureSelector, under its shortened
// name. The gallery/camera is a device: this stand-in opens no gallery. A pick (k0 forResult) is answered from
// pendingPaths, the files that a test (or the host) hands over before the user taps "add"; without them a pick
// does nothing. Previews and video/audio playing show nothing.
package f.l.a.a;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class l0 {

    /** Result extra of the picker's Intent (picked items, Parcelable list). */
    public static final String EXTRA_RESULT = "extra_result_media";

    /** Files the next pick answers with (set by a test or the host); consumed by that pick. */
    public static List<String> pendingPaths;

    final Activity activity;

    private l0(Activity activity) {
        this.activity = activity;
    }

    /** Picker for an activity. */
    public static l0 a(Activity activity) {
        return new l0(activity);
    }

    /** Picked items carried by a result Intent (empty when none). */
    public static List<f.l.a.a.f1.a_2> a(Intent data) {
        List<f.l.a.a.f1.a_2> list = data == null ? null : data.<f.l.a.a.f1.a_2>getParcelableArrayListExtra(EXTRA_RESULT);
        return list != null ? list : new ArrayList<f.l.a.a.f1.a_2>();
    }

    /** Opens the gallery for a media kind (see c1.a_2). */
    public k0 a(int mediaKind) {
        return new k0(this, mediaKind);
    }

    /** Preview with a style. */
    public k0 a(f.l.a.a.n1.b_2 style) {
        k0 model = new k0(this, f.l.a.a.c1.a_2.c());
        model.a(style);
        return model;
    }

    /** Plays an audio file: no player in the stand-in. */
    public void a(String path) {
    }

    /** Plays a video file: no player in the stand-in. */
    public void b(String path) {
    }

    /** Takes the pending files (null when none). */
    static List<String> takePending() {
        List<String> paths = pendingPaths;
        pendingPaths = null;
        return paths;
    }
}
