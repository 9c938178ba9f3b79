// Stand-in for PictureSelector (io.github.lucksiege:pictureselector 2.7.3) ScreenUtils, under its shortened name:
// dp to pixels.
package f.l.a.a.p1;

import android.content.Context;

public class l_2 {

    public static int a(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
