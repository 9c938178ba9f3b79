/*
 * Drives the dispatch QR-code screen for a logged-in driver. The activity is built straight from
 * an Intent that carries a job order number and a waybill number. The test checks the shown
 * waybill number and the size of the code bitmap. It then lays out the code's layout, taps share,
 * and checks the saved picture's name and size. Finally it picks the first entry of the share
 * board and waits for the failure toast.
 */
package com.midetro.android.roadtrans.driver.networkfreight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.wccy.ShowQrCodeForDispatchActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The dispatch QR code (no starter in the app: opened by explicit Intent): shown and shared as a picture. */
@RunWith(RobolectricTestRunner.class)
public class DispatchQrCodeTest {

    @BeforeClass
    public static void startServer() {
        // Starts the shared server once for the class, before any test logs in against it.
        AppTestSupport.server();
    }

    @After
    public void logout() {
        // Logging out after each test keeps one test's session out of the next.
        AppTestSupport.logout();
    }

    @Test
    public void showsTheCodeSavesItAndSharesIt() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        Intent intent = new Intent().putExtra("id_tag", "JO3101").putExtra("WTNO", "YD3001");
        ShowQrCodeForDispatchActivity activity = Robolectric.buildActivity(ShowQrCodeForDispatchActivity.class, intent)
                .setup().get();

        assertEquals("YD3001", ((TextView) activity.findViewById(R.id.activity_show_wccy_dispatch_qrcode_wtno))
                .getText().toString());
        BitmapDrawable code = (BitmapDrawable) ((ImageView) activity.findViewById(
                R.id.activity_show_wccy_dispatch_qrcode_img)).getDrawable();
        assertNotNull(code);
        // The code bitmap's width is 60% of the screen width, cut to an int. On a 320-pixel-wide
        // display this gives 192.
        int side = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.6);
        assertEquals(side, code.getBitmap().getWidth());

        // Gives the code's layout a measured size before the share button is tapped.
        GrabOrderTest.layout(activity.qrCodeLayout);
        // sharing saves the picture of the code first (saving to the gallery needs an image
        // decoder that Robolectric's legacy graphics lack, so only the share path is driven here)
        activity.findViewById(R.id.activity_show_wccy_dispatch_qrcode_share_picture_button).performClick();
        File picture = new File(activity.picturePath);
        // The file name ends with the waybill extra and then the job order extra, in that order.
        assertTrue(picture.getName().endsWith("-YD3001-JO3101-云帆派车二维码.png"));
        assertTrue(picture.length() > 0);
        AlertDialog board = (AlertDialog) ShadowDialog.getLatestDialog();
        // The share board lists seven targets, and position 0 is the first of them.
        assertEquals(7, board.getListView().getAdapter().getCount());
        board.getListView().performItemClick(null, 0, 0);
        // Sharing finishes asynchronously, so the looper is idled until the latest toast reads the
        // failure with code 40001.
        AppTestSupport.idleUntil("share outcome", () -> "分享失败:40001".equals(ShadowToast.getTextOfLatestToast()));
    }
}
