// Stand-in for PictureSelector (io.github.lucksiege:pictureselector 2.7.3) PermissionChecker, under its
// shortened name: checks and requests runtime permissions.
package f.l.a.a.l1;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class a_2 {

    public static boolean a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void a(Activity activity, String[] permissions, int requestCode) {
        if (activity != null) {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }
}
