package com.midetro.android.roadtrans.driver.dispatchdeclare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.dispatch.DispatchListActivity;
import com.midetro.android.roadtrans.driver.activity.dispatch.HistoryDispatchVehicleActivity;
import com.midetro.android.roadtrans.driver.adapter.dispatch.HistoryDispatchVehicleRecyclerAdapter;
import com.midetro.android.roadtrans.driver.databinding.ListItemDispatchBindingImpl;
import com.midetro.android.roadtrans.driver.fragment.dispatch.DispatcherDispatchFragment;
import com.midetro.android.roadtrans.driver.fragment.dispatch.DispatcherListFragment;
import com.midetro.android.roadtrans.driver.fragment.dispatch.DriverDispatchFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * DispatchListActivity (MainFragment / WaterFragment menu): the driver's dispatch orders, or the
 * fleet's by cargo type. Rows are data-bound (the mapper joins last), so the screen is resumed but
 * not drawn, and the adapter's data is checked.
 */
@RunWith(RobolectricTestRunner.class)
public class DispatchListTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @After
    public void logout() {
        AppTestSupport.logout();
    }

    static DispatchListActivity open() {
        DispatchListActivity activity = Robolectric.buildActivity(DispatchListActivity.class,
                new Intent(AppTestSupport.app(), DispatchListActivity.class)).create().start().resume().get();
        return activity;
    }

    /** A driver's login is its truck: 苏G60011 sees the seed's order 8061 on its truck, not the others. */
    @Test
    public void driverSeesTheOrdersOfItsTruck() {
        AppTestSupport.startLoggedIn("苏G60011", "123456");
        DispatchListActivity activity = Robolectric.buildActivity(DispatchListActivity.class,
                new Intent(AppTestSupport.app(), DispatchListActivity.class)).setup().get();
        Fragment shown = activity.getSupportFragmentManager()
                .findFragmentById(R.id.activity_dispatch_list_content_frameLayout);
        assertTrue(shown instanceof DriverDispatchFragment);
        DriverDispatchFragment list = (DriverDispatchFragment) shown;
        AppTestSupport.idleUntil("driver list", () -> !list.loading);
        assertEquals(1, list.adapter.getItemCount());
        // a driver (type 4): its row shows the carrier and cargo groups; the fleet's sender group hides its sender
        ListItemDispatchBindingImpl row = DataBindingUtil.getBinding(((RecyclerView) shown.getView()
                .findViewById(R.id.fragment_dispatch_list_recyclerView)).getChildAt(0));
        assertEquals("连云港顺达物流有限公司", row.carrierText.getText().toString());
        assertTrue(row.carrierText.isShown() && row.cargoDescribeText.isShown());
        assertFalse(row.senderText.isShown());
    }

    /** C0001's seed orders: five container orders (type 1) and one bulk order (type 2, JY11020). */
    @Test
    public void fleetSeesItsOrdersByCargoType() {
        AppTestSupport.startLoggedIn("CARRIER5", "123456");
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
            assertEquals(i == 0 ? 5 : 1, list.adapter.getItemCount());
        }
    }

    /**
     * HistoryDispatchVehicleActivity (BatchDispatchVehicleListActivity's "history import"): the
     * user's earlier trucks (seed: CARRIER5's 苏G54321 and 鲁B22222), narrowed by a key over plate,
     * driver and phone.
     */
    @Test
    public void historyVehiclesAreFilteredByKey() {
        AppTestSupport.startLoggedIn("CARRIER5", "123456");
        HistoryDispatchVehicleActivity activity = Robolectric.buildActivity(HistoryDispatchVehicleActivity.class,
                new Intent(AppTestSupport.app(), HistoryDispatchVehicleActivity.class)).create().start().resume().get();
        HistoryDispatchVehicleRecyclerAdapter adapter = (HistoryDispatchVehicleRecyclerAdapter)
                ((RecyclerView) activity.findViewById(R.id.activity_history_dispatch_vehicle_recyclerView)).getAdapter();
        AppTestSupport.idleUntil("history trucks", () -> adapter.getItems().size() == 2);
        ((EditText) activity.findViewById(R.id.activity_history_dispatch_vehicle_key_editText)).setText("王五");
        AppTestSupport.idleUntil("filtered", () -> adapter.getItems().size() == 1);
        assertEquals("鲁B22222", adapter.getItems().get(0).getText());
        assertEquals("王五/13900000002", adapter.getItems().get(0).getValue());
    }

    /** A key typed letter by letter fetches once a letter; the truck it matches is listed once. */
    @Test
    public void historyVehicleTypedLetterByLetterIsListedOnce() {
        AppTestSupport.startLoggedIn("CARRIER5", "123456");
        HistoryDispatchVehicleActivity activity = Robolectric.buildActivity(HistoryDispatchVehicleActivity.class,
                new Intent(AppTestSupport.app(), HistoryDispatchVehicleActivity.class)).create().start().resume().get();
        HistoryDispatchVehicleRecyclerAdapter adapter = (HistoryDispatchVehicleRecyclerAdapter)
                ((RecyclerView) activity.findViewById(R.id.activity_history_dispatch_vehicle_recyclerView)).getAdapter();
        AppTestSupport.idleUntil("history trucks", () -> adapter.getItems().size() == 2);
        EditText key = activity.findViewById(R.id.activity_history_dispatch_vehicle_key_editText);
        int[] before = AppTestSupport.answered("driver/ys/getHistoryTruckInfo");
        key.append("鲁");
        key.append("B");
        AppTestSupport.idleUntilAnswered(before, 2, "driver/ys/getHistoryTruckInfo");
        assertEquals(1, adapter.getItems().size());
        assertEquals("鲁B22222", adapter.getItems().get(0).getText());
    }
}
