/*
 * Checks the app-sharing screen. It shows a version label, and each share button opens a platform
 * chooser whose QQ entry ends in the error toast the screen raises for a failed share. The picture
 * share is also checked for having written the QR image file to external storage. No login is
 * needed.
 */
package com.midetro.android.roadtrans.driver.accountsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.base.LanbstartQrcodeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import cn.jiguang.share.qqmodel.QQ;

/** LanbstartQrcodeActivity: shows the version and shares the download link or QR picture to a chosen platform. */
@RunWith(RobolectricTestRunner.class)
public class LanbstartQrcodeTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    /**
     * Clicks a share button and takes the chooser as the latest AlertDialog. It then clicks each
     * list entry equal to the platform name and drains the main looper, so the share result and
     * its toast arrive before the caller asserts.
     */
    static void share(LanbstartQrcodeActivity a, int button, String platform) {
        a.findViewById(button).performClick();
        AlertDialog board = (AlertDialog) ShadowDialog.getLatestDialog();
        android.widget.ListView list = board.getListView();
        for (int i = 0; i < list.getCount(); i++) {
            if (platform.equals(list.getItemAtPosition(i))) {
                list.performItemClick(list.getChildAt(i), i, i);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void versionShownAndShareAnswered() {
        LanbstartQrcodeActivity a = Robolectric.buildActivity(LanbstartQrcodeActivity.class,
                new Intent(AppTestSupport.app(), LanbstartQrcodeActivity.class)).setup().get();
        // Only the label prefix is checked, since the version text after it comes from the build.
        assertTrue(((TextView) a.findViewById(R.id.tv_version)).getText().toString().startsWith("当前版本："));

        // The share stand-in ends every share in an error, which the screen toasts.
        share(a, R.id.activity_share_download_button, QQ.Name);
        assertEquals("分享失败:share not available", ShadowToast.getTextOfLatestToast());
        // Clears the earlier toast, so the next assertion can pass only on a toast raised by the
        // picture share.
        ShadowToast.reset();
        share(a, R.id.activity_share_picture_button, QQ.Name);
        assertEquals("分享失败:share not available", ShadowToast.getTextOfLatestToast());
        // QQ gets the QR picture as a file copied from the assets.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "lanbstar/erweima_app.png").length() > 0);
    }
}
