package com.midetro.android.roadtrans.driver.p11;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.drayage.CarriertaskActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.UserSession;
import server.Store;

/**
 * CarriertaskActivity (MainFragment / DrayageMainMenuActivity menu): the carrier company's drayage
 * tasks, searched by waybill number.
 */
@RunWith(RobolectricTestRunner.class)
public class CarrierTaskTest {

    static Store.Collection tasks() {
        Store.Collection coll = AppTestSupport.server().store.coll("drayage_carriertask");
        coll.idField = "carriertaskid";
        return coll;
    }

    static void task(String id, String comp, String wtno) {
        JsonObject o = new JsonObject();
        o.addProperty("carriertaskid", id);
        o.addProperty("carriercompcode", comp);
        o.addProperty("wtno", wtno);
        o.addProperty("isloaded", "E");
        o.addProperty("tasknumber", "3");
        o.addProperty("countAll", "3");
        o.addProperty("countEnd", "1");
        o.addProperty("startplacename", "东港");
        o.addProperty("endplacename", "西港");
        tasks().insert(o, "CARRIER5");
    }

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @After
    public void logout() {
        tasks().records.clear();
        AppTestSupport.logout();
    }

    @Test
    public void carrierSeesItsCompanysTasksAndSearchesByWaybill() {
        AppTestSupport.startLoggedIn("CARRIER5", "123456");
        task("1", UserSession.getUserId(), "WT1001");
        task("2", UserSession.getUserId(), "WT2002");
        task("3", "OTHERCOMP", "WT3003");
        CarriertaskActivity activity = Robolectric.buildActivity(CarriertaskActivity.class,
                new Intent(AppTestSupport.app(), CarriertaskActivity.class)).create().start().resume().get();
        AppTestSupport.idleUntil("carrier tasks", () -> activity.adapter.getData().size() == 2);

        ((TextView) activity.findViewById(R.id.activity_carriertask_wtno_edit)).setText("2002");
        activity.findViewById(R.id.activity_carriertask_search_but).performClick();
        AppTestSupport.idleUntil("searched task", () -> activity.adapter.getData().size() == 1);
        assertEquals("WT2002", activity.adapter.getData().get(0).getWtno());
    }
}
