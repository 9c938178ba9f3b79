/*
 * Drives the picture picker on the trip-card screen from first pick to reopen. A real JPEG is
 * written to the app cache, the gallery answer is preset through the static
 * PictureSelector.pendingPaths, and the add cell is tapped so the grid gains the picture.
 * Confirming through the menu pushes the chosen path and file into TextListCache and FileCache and
 * finishes the screen. A second open with the same intent must read those caches back as the
 * current choice. Each test logs in as a driver first, and the preset gallery answer is cleared
 * afterwards.
 */
package com.midetro.android.roadtrans.driver.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.fymanger.SelectPictureForAllActivity;

import java.io.File;
import java.awt.image.BufferedImage;
import javax.imageio.ImageIO;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.popup.FileCache;
import app.popup.TextListCache;
import com.luck.picture.lib.PictureSelector;

/** The picture picker (PicSelector) on the trip-card screen: pick, show, hand on, show again. */
@RunWith(RobolectricTestRunner.class)
public class PicSelectorTest {

    /**
     * Runs once before any test of the class, so the server is up before the per-test login below.
     */
    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Before
    public void login() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
    }

    @After
    public void logout() {
        // pendingPaths is a static field, so without this reset a later add tap in any test would
        // get this test's file instead of opening a gallery.
        PictureSelector.pendingPaths = null;
        AppTestSupport.logout();
    }

    /** Opens the screen as the dispatch screens do (mode 2, at most 3, 4 columns). */
    static ActivityController<SelectPictureForAllActivity> open() {
        Intent intent = new Intent(AppTestSupport.app(), SelectPictureForAllActivity.class);
        intent.putExtra("mSelectionMode", 2);
        intent.putExtra("mMaxSelectNum", 3);
        intent.putExtra("mSpanCount", 4);
        intent.putExtra("title", "选择行程卡截图");
        ActivityController<SelectPictureForAllActivity> controller =
                Robolectric.buildActivity(SelectPictureForAllActivity.class, intent).setup();
        // Window focus plus an idle main looper let posted layout and loading work run before the
        // test reads the grid.
        controller.windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void pickedPictureIsShownHandedOnAndShownAgain() throws Exception {
        File picture = new File(AppTestSupport.app().getCacheDir(), "trip-card.jpg");
        // A real 16 by 16 JPEG, so the picture cell can decode it into a drawable later.
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "jpg", picture);
        // Both caches are emptied first because the final reopen reads them; leftovers from
        // another test would decide the last assertion instead of this test's confirm.
        TextListCache.clearNames();
        FileCache.clearFiles();

        SelectPictureForAllActivity screen = open().get();
        RecyclerView grid = screen.picSelector.recyclerView;
        assertEquals("only the add cell", 1, grid.getAdapter().getItemCount());

        // the user taps "add" and the gallery (device) answers with the file
        PictureSelector.pendingPaths = Collections.singletonList(picture.getPath());
        // The grid has no real window here, so it is measured and laid out by hand at 720 by 400
        // before any view holder can be found.
        grid.measure(0, 0);
        grid.layout(0, 0, 720, 400);
        RecyclerView.ViewHolder add = grid.findViewHolderForAdapterPosition(0);
        assertNotNull(add);
        // With pendingPaths set, the add tap takes that list as the gallery's answer, and idling
        // the looper delivers it to the adapter.
        add.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("picture + add cell", 2, grid.getAdapter().getItemCount());
        assertEquals(Collections.singletonList(picture.getPath()), screen.picSelector.getSelectedRealPaths());
        // Laid out again so the newly inserted picture cell at position 0 gets a bound view
        // holder.
        grid.layout(0, 0, 720, 400);
        ImageView cell = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lib_grid_image_view);
        assertNotNull("the picture is shown", cell.getDrawable());

        // confirm hands the picture on to the calling screen (names and files)
        shadowOf(screen).clickMenuItem(R.id.confirm_select);
        // The names cache gets the path string and the file cache the File itself, each as a
        // one-element list.
        assertEquals(Collections.singletonList(picture.getPath()), TextListCache.getNames());
        assertEquals(Collections.singletonList(picture), FileCache.getFiles());
        assertTrue(screen.isFinishing());

        // opened again, the screen shows the cached picture as the current choice
        SelectPictureForAllActivity again = open().get();
        // Nothing is picked on this fresh screen, so the expected selection can only come from
        // what the earlier confirm left in the caches.
        assertEquals(Collections.singletonList(picture.getPath()), again.picSelector.getSelectedRealPaths());
    }
}
