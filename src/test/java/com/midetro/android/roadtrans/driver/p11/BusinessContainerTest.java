package com.midetro.android.roadtrans.driver.p11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.activity.drayage.DrayageYeWuXiangActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/**
 * DrayageYeWuXiangActivity (MainFragment / DrayageMainMenuActivity menu): the driver's BUSBOX
 * demands are offered; submitting before choosing one shows the screen's own message. (Choosing
 * through the spinners needs a laid-out spinner, which Robolectric does not give here.)
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessContainerTest {

    static Store store() {
        return AppTestSupport.server().store;
    }

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @After
    public void logout() {
        store().coll("drayage_demand").records.clear();
        store().coll("drayage_ctn").records.clear();
        store().coll("drayage_ddtask").records.clear();
        AppTestSupport.logout();
    }

    @Test
    public void driverSeesBusboxDemandsAndMustChooseOneBeforeSubmitting() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        JsonObject demand = new JsonObject();
        demand.addProperty("businessType", "BUSBOX");
        demand.addProperty("demandid", 77);
        demand.addProperty("uniqueCode", "XQ077");
        demand.addProperty("startplacename", "东港");
        store().coll("drayage_demand").insert(demand, "DRIVER4");

        DrayageYeWuXiangActivity activity = Robolectric.buildActivity(DrayageYeWuXiangActivity.class,
                new Intent(AppTestSupport.app(), DrayageYeWuXiangActivity.class)).create().start().resume().visible().get();
        AppTestSupport.idleUntil("demands", () -> activity.demands.size() == 1);

        // Nothing chosen yet: the code's own message.
        activity.views.submitButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请选择业务需求编码", ShadowToast.getTextOfLatestToast());

        assertEquals("XQ077", activity.views.demandSpinner.getAdapter().getItem(0).toString());
        assertTrue(store().coll("drayage_ddtask").records.isEmpty());
    }
}
