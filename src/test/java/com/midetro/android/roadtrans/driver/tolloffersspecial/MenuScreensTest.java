/*
 * Drives the two menu screens under Robolectric as a logged-in user, taps grid cells and reads
 * which activity the screen's shadow records as started next. AppTestSupport.server() is called
 * once for the class before any test, and every test ends with a logout, so each test logs in
 * itself. The special-vehicle test also logs out while its screen is still open. A tap made then
 * must lead to the login screen with from_main_tag set.
 */
package com.midetro.android.roadtrans.driver.tolloffersspecial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.activity.auxiliaryfreight.AuxiliaryFreightInfoListActivity;
import com.midetro.android.roadtrans.driver.activity.auxiliaryfreight.AuxiliaryMenuActivity;
import com.midetro.android.roadtrans.driver.activity.base.vehicle.VehicleListActivity;
import com.midetro.android.roadtrans.driver.activity.special.SepcialVehicleMenuActivity;
import com.midetro.android.roadtrans.driver.activity.special.SpecialVechicleListInfoActivity;
import com.midetro.android.roadtrans.driver.activity.special.SpecialVehicleDeclareListActivity;
import com.midetro.android.roadtrans.driver.activity.user.LoginActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The two MainFragment menu entries of the toll offers and special vehicles: their grids open the lists, or the login. */
@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @After
    public void logout() {
        AppTestSupport.logout();
    }

    /**
     * Clicks the cell at position, passing the adapter's own view for it and using the position as
     * the row id too. It then returns the class name of the activity that click started.
     * getNextStartedActivity takes that intent off the shadow's queue, so consecutive taps each
     * read only their own start. A click that starts nothing leaves next null and ends in a
     * NullPointerException, not an assertion failure.
     */
    static String tap(android.app.Activity screen, GridView grid, int position) {
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        Intent next = shadowOf(screen).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void auxiliaryMenuOpensDeclarationsAndVehicles() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        AuxiliaryMenuActivity screen = Robolectric.buildActivity(AuxiliaryMenuActivity.class,
                new Intent(AppTestSupport.app(), AuxiliaryMenuActivity.class)).setup().get();
        // With exactly two entries, the taps at positions 0 and 1 below cover every cell of the
        // auxiliary grid.
        assertEquals(2, screen.menuGridView.getAdapter().getCount());
        assertEquals(AuxiliaryFreightInfoListActivity.class.getName(), tap(screen, screen.menuGridView, 0));
        assertEquals(VehicleListActivity.class.getName(), tap(screen, screen.menuGridView, 1));
    }

    @Test
    public void specialMenuOpensDeclarationsAndVehiclesOrTheLogin() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        SepcialVehicleMenuActivity screen = Robolectric.buildActivity(SepcialVehicleMenuActivity.class,
                new Intent(AppTestSupport.app(), SepcialVehicleMenuActivity.class)).setup().get();
        assertEquals(SpecialVehicleDeclareListActivity.class.getName(), tap(screen, screen.menuGridView, 0));
        assertEquals(SpecialVechicleListInfoActivity.class.getName(), tap(screen, screen.menuGridView, 1));

        // The screen was built while logged in, so the login check below only passes if the click
        // looks at the login state when it happens.
        AppTestSupport.logout();
        // Position 0 is clicked with no view. The started intent must be the login screen with
        // from_main_tag true, and a missing extra would read as the false default and fail.
        screen.menuGridView.performItemClick(null, 0, 0);
        Intent login = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("from_main_tag", false));
    }
}
