/*
 * Opens DrayageMainMenuActivity directly and checks both outcomes of its truck lookup. The truck
 * number placed in the global settings before the screen opens decides whether the menu fills or
 * an error dialog closes it. Each test logs in and sets Global.getSettings().truckNo first. The
 * After hook clears that number and logs out, because the settings are global and would otherwise
 * leak into later tests.
 */
package com.midetro.android.roadtrans.driver.drayageservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.activity.drayage.DrayageMainMenuActivity;
import com.midetro.android.roadtrans.driver.activity.drayage.DrayageYeWuXiangActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.core.Global;
import f.n.a.b.a.o.dispatch.TruckInfo;

/**
 * DrayageMainMenuActivity (no starter in the tree; opened directly): a driver (unit type 4) gets
 * the full menu once the truck is found in the drayage pool, else an error that closes the menu.
 */
@RunWith(RobolectricTestRunner.class)
public class DrayageMainMenuTest {

    @BeforeClass
    public static void startServer() {
        // Started once for the class; every login and lookup in these tests goes to it.
        AppTestSupport.server();
    }

    @After
    public void logout() {
        Global.getSettings().truckNo = null;
        AppTestSupport.logout();
    }

    /**
     * Runs create, start and resume but not visible; the menu adapter stays null until the lookup
     * succeeds, so callers idle on it.
     */
    static DrayageMainMenuActivity open() {
        return Robolectric.buildActivity(DrayageMainMenuActivity.class,
                new Intent(AppTestSupport.app(), DrayageMainMenuActivity.class)).create().start().resume().get();
    }

    @Test
    public void driverWithPoolTruckGetsFullMenuAndOpensTransportWithTheTruck() {
        // the seed's drayage driver, whose truck stands in the pool
        AppTestSupport.startLoggedIn("苏G60011", "123456");
        // The menu reads the truck from the global settings, not from the login, so it is set here
        // before opening.
        Global.getSettings().truckNo = "苏G60011";

        DrayageMainMenuActivity activity = open();
        AppTestSupport.idleUntil("menu", () -> activity.menuGridView.getAdapter() != null);
        // Five entries make up the full menu the driver is given.
        assertEquals(5, activity.menuGridView.getAdapter().getCount());

        // 短倒运输 is the second item.
        activity.menuGridView.performItemClick(null, 1, 1);
        // The click starts another activity, so the intent is read from the shadow and checked for
        // the truck passed under vehicle_tag.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DrayageYeWuXiangActivity.class.getName(), started.getComponent().getClassName());
        TruckInfo vehicle = started.getParcelableExtra("vehicle_tag");
        assertEquals("苏G60011", vehicle.getTruckNo());
    }

    @Test
    public void truckMissingFromPoolShowsErrorAndClosesMenu() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        // A truck number missing from the drayage pool drives the error path.
        Global.getSettings().truckNo = "苏G99999";

        DrayageMainMenuActivity activity = open();
        // (the loading dialog, a ProgressDialog, may show first)
        AppTestSupport.idleUntil("error dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "获取车辆的短倒信息错误".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming the dialog's positive button is what finishes the activity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.idleUntil("menu closed", activity::isFinishing);
        // The adapter is still null, because the failed lookup never built the menu.
        assertTrue(activity.menuGridView.getAdapter() == null);
    }
}
