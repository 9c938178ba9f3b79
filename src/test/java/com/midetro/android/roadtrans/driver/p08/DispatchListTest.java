package com.midetro.android.roadtrans.driver.p08;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.dispatch.DispatchListActivity;
import com.midetro.android.roadtrans.driver.activity.dispatch.HistoryDispatchVehicleActivity;
import com.midetro.android.roadtrans.driver.adapter.dispatch.HistoryDispatchVehicleRecyclerAdapter;
import com.midetro.android.roadtrans.driver.fragment.dispatch.DispatcherDispatchFragment;
import com.midetro.android.roadtrans.driver.fragment.dispatch.DispatcherListFragment;
import com.midetro.android.roadtrans.driver.fragment.dispatch.DriverDispatchFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.UserSession;
import server.Store;

/**
 * DispatchListActivity (MainFragment / WaterFragment menu): the driver's dispatch orders, or the
 * fleet's by cargo type. Rows are data-bound (the mapper joins last), so the screen is resumed but
 * not drawn, and the adapter's data is checked.
 */
@RunWith(RobolectricTestRunner.class)
public class DispatchListTest {

    static Store.Collection classigns() {
        Store.Collection coll = AppTestSupport.server().store.coll("ys_classign");
        coll.idField = "classign_id";
        return coll;
    }

    static void order(String id, String truckNo, String carrier, String type) {
        JsonObject o = new JsonObject();
        o.addProperty("classign_id", id);
        o.addProperty("truckno", truckNo);
        o.addProperty("code_carrier", carrier);
        o.addProperty("type", type);
        o.addProperty("deal_no", "D" + id);
        classigns().insert(o, "CARRIER5");
    }

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @After
    public void logout() {
        classigns().records.clear();
        AppTestSupport.logout();
    }

    static DispatchListActivity open() {
        DispatchListActivity activity = Robolectric.buildActivity(DispatchListActivity.class,
                new Intent(AppTestSupport.app(), DispatchListActivity.class)).create().start().resume().get();
        return activity;
    }

    @Test
    public void driverSeesTheOrdersOfItsTruck() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        order("1", UserSession.getAccount(), "C0001", "1");
        order("2", "OTHER", "C0001", "1");
        DispatchListActivity activity = open();
        Fragment shown = activity.getSupportFragmentManager()
                .findFragmentById(R.id.activity_dispatch_list_content_frameLayout);
        assertTrue(shown instanceof DriverDispatchFragment);
        DriverDispatchFragment list = (DriverDispatchFragment) shown;
        AppTestSupport.idleUntil("driver list", () -> !list.loading);
        assertEquals(1, list.adapter.getItemCount());
    }

    @Test
    public void fleetSeesItsOrdersByCargoType() {
        AppTestSupport.startLoggedIn("CARRIER5", "123456");
        String carrier = UserSession.getUserId();
        order("3", "苏G1", carrier, "1");
        order("4", "苏G2", carrier, "2");
        order("5", "苏G3", carrier, "2");
        order("6", "苏G4", "OTHER", "2");
        DispatchListActivity activity = open();
        Fragment shown = activity.getSupportFragmentManager()
                .findFragmentById(R.id.activity_dispatch_list_content_frameLayout);
        assertTrue(shown instanceof DispatcherDispatchFragment);
        ViewPager pager = shown.getView().findViewById(R.id.fragment_dispatch_dispatcher_viewPager);
        assertEquals("散杂货", pager.getAdapter().getPageTitle(1).toString());
        // each tab as the pager's adapter makes it, added without a container (not drawn)
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            DispatcherListFragment list = (DispatcherListFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
            activity.getSupportFragmentManager().beginTransaction().add(list, "tab" + i).commitNow();
            AppTestSupport.idleUntil("fleet list", () -> !list.loading);
            assertEquals(i == 0 ? 1 : 2, list.adapter.getItemCount());
        }
    }

    /**
     * HistoryDispatchVehicleActivity (BatchDispatchVehicleListActivity's "history import"): the
     * user's earlier trucks, narrowed by a key over plate, driver and phone.
     */
    @Test
    public void historyVehiclesAreFilteredByKey() {
        AppTestSupport.startLoggedIn("CARRIER5", "123456");
        Store.Collection trucks = AppTestSupport.server().store.coll("history_truck");
        trucks.records.clear();
        String[][] rows = {{"苏G11111", "张三", "13900000001"}, {"鲁B22222", "李四", "13900000002"}};
        for (String[] row : rows) {
            JsonObject o = new JsonObject();
            o.addProperty("VEHICLE", row[0]);
            o.addProperty("VEH_LINKER", row[1]);
            o.addProperty("VEH_PHONE", row[2]);
            trucks.insert(o, "CARRIER5");
        }
        HistoryDispatchVehicleActivity activity = Robolectric.buildActivity(HistoryDispatchVehicleActivity.class,
                new Intent(AppTestSupport.app(), HistoryDispatchVehicleActivity.class)).create().start().resume().get();
        HistoryDispatchVehicleRecyclerAdapter adapter = (HistoryDispatchVehicleRecyclerAdapter)
                ((RecyclerView) activity.findViewById(R.id.activity_history_dispatch_vehicle_recyclerView)).getAdapter();
        AppTestSupport.idleUntil("history trucks", () -> adapter.getItems().size() == 2);
        ((EditText) activity.findViewById(R.id.activity_history_dispatch_vehicle_key_editText)).setText("李四");
        AppTestSupport.idleUntil("filtered", () -> adapter.getItems().size() == 1);
        assertEquals("鲁B22222", adapter.getItems().get(0).getText());
        assertEquals("李四/13900000002", adapter.getItems().get(0).getValue());
    }
}
