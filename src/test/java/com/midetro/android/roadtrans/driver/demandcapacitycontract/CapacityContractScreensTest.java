package com.midetro.android.roadtrans.driver.demandcapacitycontract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.capacity.CapacityDeliverActivity;
import com.midetro.android.roadtrans.driver.activity.capacity.CapacityDetailActivity;
import com.midetro.android.roadtrans.driver.activity.capacity.CapacityEditActivity;
import com.midetro.android.roadtrans.driver.activity.capacity.ShipperCapacityDetailActivity;
import com.midetro.android.roadtrans.driver.activity.capacity.ShipperMyCapacityActivity;
import com.midetro.android.roadtrans.driver.activity.capacity.MyCapacityActivity;
import com.midetro.android.roadtrans.driver.activity.contract.ContractDetailActivity;
import com.midetro.android.roadtrans.driver.activity.contract.MyContractActivity;
import com.midetro.android.roadtrans.driver.databinding.ActivityShipperCapacityDetailBindingImpl;
import com.midetro.android.roadtrans.driver.fragment.common.ShipperCityFilterFragment;
import com.midetro.android.roadtrans.driver.fragment.common.TruckFragment;
import com.midetro.android.roadtrans.driver.holder.ShipperMyCapacityViewHolder;
import com.midetro.android.roadtrans.driver.goodsquotes.GoodsQuotesTest;
import com.midetro.android.roadtrans.driver.start.StartChainTest;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.core.FilterState;
import app.model.freightorder.FreightOrder;
import server.Store;

import java.util.ArrayList;
import java.util.List;

/** Capacity and contract screens of the MainFragment / WaterFragment menus. */
@RunWith(RobolectricTestRunner.class)
public class CapacityContractScreensTest {

    static Store.Collection coll(String name, String idField) {
        Store.Collection col = AppTestSupport.server().store.coll(name);
        col.idField = idField;
        return col;
    }

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Before
    public void login() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        // as SplashActivity.navigateByRole does for a type-4 user
        FilterState.reset().setEnabled(true).setKeyword("DRIVER");
    }

    @After
    public void logout() {
        AppTestSupport.logout();
    }

    static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(AppTestSupport.app(), screen)).setup().get();
    }

    /** CapacityDeliverActivity: an empty count is refused; a filled form is published and opens my capacities. */
    @Test
    public void capacityDeliverChecksTheFormAndPublishes() {
        CapacityDeliverActivity activity = open(CapacityDeliverActivity.class);
        // the start city picked by finger in the picker's province, city and district columns
        AppTestSupport.fingerOn(activity.startCityView);
        com.midetro.android.roadtrans.driver.goodsquotes.GoodsQuotesTest.pickPlace(activity.startCityPicker.getView(), "江苏省", "连云港市", "连云区");
        assertEquals("江苏省-连云港市-连云区", activity.startCityView.getText().toString());
        activity.publishButton.performClick();
        assertEquals(activity.getString(R.string.hint_cars_num_text), ShadowToast.getTextOfLatestToast());

        activity.carsNumInput.setText("3");
        AppTestSupport.idleUntil("vehicle types", () -> activity.vehicleTypeSpinner.getCount() > 1);
        activity.vehicleTypeSpinner.setSelection(activity.vehicleTypeSpinner.getCount() - 1);
        activity.linkerView.setText("王五");
        activity.linkNoView.setText("13900000000");
        Store.Collection capacities = coll("capacity", "ylid");
        int before = capacities.records.size();
        activity.publishButton.performClick();
        AppTestSupport.idleUntil("published", () -> capacities.records.size() > before);
        Store.Rec rec = capacities.records.get(0);
        assertEquals("3", rec.get("cs"));
        assertEquals("王五", rec.get("linker"));
        assertEquals("江苏省-连云港市-连云区", rec.get("code_start_city"));
        // the checked 整车 through TRANS_TYPE
        assertEquals("C", rec.get("yltype"));
        // the type is read back from its text, behind the list's --请选择--
        assertEquals("H03", rec.get("code_vehicletype"));
        assertEquals("DRIVER4", rec.owner);
        // its detail (as MyCapacityActivity's row opens it) names the driver's company
        com.midetro.android.roadtrans.driver.databinding.ActivityCapacityDetailBindingImpl detail =
                (com.midetro.android.roadtrans.driver.databinding.ActivityCapacityDetailBindingImpl) Robolectric.buildActivity(
                com.midetro.android.roadtrans.driver.activity.capacity.CapacityDetailActivity.class, new Intent(AppTestSupport.app(),
                com.midetro.android.roadtrans.driver.activity.capacity.CapacityDetailActivity.class)
                .putExtra("capacityid_tag", Integer.parseInt(rec.get("ylid")))).setup().get().binding;
        AppTestSupport.idleUntil("company named", () -> "张伟".equals(detail.mboundView3.getText().toString()));
        // no remark: its group hides the remark; a capacity of state 0 keeps its buttons' group (修改)
        assertFalse(detail.mboundView8.isShown());
        assertTrue(detail.mboundView18.isShown());
        AppTestSupport.idleUntil("next screen", activity::isFinishing);
        assertEquals(MyCapacityActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // a shipper's 车源 lists it under its city
        TruckFragment truck = shipperTruckTab();
        pickRoute(truck, true, "江苏省", "连云港市", "不限");
        assertTrue(routes(truck).toString(), routes(truck).stream().anyMatch(r -> r.startsWith("江苏省-连云港市-连云区 → ")));
    }

    /** SHIPPER6's start (splash, main screen) and a finger on its 车源 tab, its first list in. */
    static TruckFragment shipperTruckTab() {
        AppTestSupport.logout();
        AppTestSupport.startLoggedIn("SHIPPER6", "123456");
        int[] before = AppTestSupport.answered("cargo/yl/getYlJsylMainInfoList");
        com.midetro.android.roadtrans.driver.activity.common.MainActivity main = StartChainTest.openMain(StartChainTest.splashNext());
        AppTestSupport.fingerOn(main.findViewById(R.id.re_cheyuan));
        AppTestSupport.idleUntilAnswered(before, 1, "cargo/yl/getYlJsylMainInfoList");
        assertTrue(main.truckFragment.isVisible());
        return main.truckFragment;
    }

    /** A finger on the 车源 filter's 始发地 (start) or 目的地, the place picked, and the list it brings. */
    static void pickRoute(TruckFragment truck, boolean start, String... place) {
        ShipperCityFilterFragment filter = (ShipperCityFilterFragment) truck.getChildFragmentManager()
                .findFragmentById(R.id.fragment_capacity_filter_fragment);
        int[] before = AppTestSupport.answered("cargo/yl/getYlJsylMainInfoList");
        AppTestSupport.fingerOn(start ? filter.filterState.startText : filter.filterState.endText);
        GoodsQuotesTest.pickPlace((start ? filter.filterState.startCityPicker : filter.filterState.endCityPicker).getView(), place);
        AppTestSupport.idleUntilAnswered(before, 1, "cargo/yl/getYlJsylMainInfoList");
    }

    /** The 车源 rows as they read: start → end. */
    static List<String> routes(TruckFragment truck) {
        RecyclerView list = truck.getView().findViewById(R.id.fragment_my_capacity_recyclerView);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            ShipperMyCapacityViewHolder row = (ShipperMyCapacityViewHolder) list.getChildViewHolder(list.getChildAt(i));
            out.add(row.startView.getText() + " → " + row.endView.getText());
        }
        return out;
    }

    /**
     * SHIPPER6 → 车源: a picked place lists the capacities whose place lies within it (the seed's 9702 江苏省-南京市 →
     * 江苏省-徐州市 under 江苏省, 南京 and 徐州, none to 连云港), 全国 all of them again.
     */
    @Test
    public void truckTabListsTheCapacitiesWithinThePickedPlaces() {
        TruckFragment truck = shipperTruckTab();
        int all = truck.adapter.getItemCount();
        pickRoute(truck, true, "江苏省", "不限");
        assertTrue(routes(truck).toString(), routes(truck).contains("江苏省-南京市 → 江苏省-徐州市"));
        pickRoute(truck, true, "江苏省", "南京市", "不限");
        assertTrue(routes(truck).toString(), routes(truck).contains("江苏省-南京市 → 江苏省-徐州市"));
        assertTrue(routes(truck).toString(), routes(truck).stream().allMatch(r -> r.startsWith("江苏省-南京市")));
        pickRoute(truck, false, "江苏省", "徐州市", "不限");
        assertEquals(List.of("江苏省-南京市 → 江苏省-徐州市"), routes(truck));
        pickRoute(truck, false, "江苏省", "连云港市", "不限");
        assertEquals(0, truck.adapter.getItemCount());
        pickRoute(truck, false, "全国");
        pickRoute(truck, true, "全国");
        assertEquals(all, truck.adapter.getItemCount());
    }

    /** MyCapacityActivity: lists the driver's own capacities only (the seed's 9701, not CARRIER5's 9702). */
    @Test
    public void myCapacityListsOwnCapacities() {
        long mine = coll("capacity", "ylid").records.stream().filter(r -> "DRIVER4".equals(r.owner)).count();
        assertTrue(mine < coll("capacity", "ylid").records.size());
        MyCapacityActivity activity = open(MyCapacityActivity.class);
        RecyclerView list = activity.findViewById(R.id.activity_my_capacity_recyclerView);
        AppTestSupport.idleUntil("capacities", () -> list.getAdapter().getItemCount() == mine);
    }

    /** MyContractActivity (MainFragment menu): the driver's contracts (the seed's 9301 and 9302, not the inland-river and ship-trade ones); a row opens its detail. */
    @Test
    public void myContractListsTheDriversContractsAndOpensOne() {
        MyContractActivity activity = open(MyContractActivity.class);
        ListView list = activity.findViewById(R.id.activity_my_contract_listView);
        AppTestSupport.idleUntil("contracts", () -> list.getAdapter().getCount() == 2);
        shadowOf(list).performItemClick(0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContractDetailActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.hasExtra("contract_tag"));
    }

    /** CapacityEditActivity (from CapacityDetailActivity with "capacity_tag"): a changed count of the seed's 9701 is saved, the type kept. */
    @Test
    public void capacityEditSavesTheChangedForm() {
        Store.Rec rec = coll("capacity", "ylid").find("9701");
        Intent intent = new Intent(AppTestSupport.app(), CapacityEditActivity.class);
        intent.putExtra("capacity_tag", new Gson().fromJson(rec.data, FreightOrder.class));
        CapacityEditActivity activity = Robolectric.buildActivity(CapacityEditActivity.class, intent).setup().get();
        assertEquals("2", activity.carsNumInput.getText().toString());
        assertEquals(R.id.rb_capacity_edit_type_2, activity.capacityTypeGroup.getCheckedRadioButtonId());
        activity.carsNumInput.setText("5");
        AppTestSupport.idleUntil("vehicle types", () -> activity.vehicleTypeSpinner.getCount() > 1);
        activity.vehicleTypeSpinner.setSelection(activity.vehicleTypeSpinner.getCount() - 1);
        activity.saveButton.performClick();
        AppTestSupport.idleUntil("answer", () -> activity.saveButton.isEnabled());
        assertEquals(activity.getString(R.string.prompt_update_success), ShadowToast.getTextOfLatestToast());
        assertEquals("5", rec.get("cs"));
        assertEquals("B", rec.get("yltype"));
        AppTestSupport.idleUntil("closed", activity::isFinishing);
    }

    /** CapacityDetailActivity (from MyCapacityActivity's row): every return reloads the seed's 9701 and closes the spinner. */
    @Test
    public void capacityDetailClosesItsSpinnerOnEveryReturn() {
        String path = "driver/yl/getYlJsylMainInfoById";
        int[] before = AppTestSupport.answered(path);
        ActivityController<CapacityDetailActivity> controller = Robolectric.buildActivity(CapacityDetailActivity.class,
                new Intent(AppTestSupport.app(), CapacityDetailActivity.class).putExtra("capacityid_tag", 9701)).setup();
        for (int visit = 1; visit <= 3; visit++) {
            if (visit > 1) {
                controller.pause().stop().restart().start().resume();
            }
            AppTestSupport.idleUntilAnswered(before, visit, path);
            assertFalse("spinner after visit " + visit, controller.get().progressDialog.isShowing());
        }
    }

    /** ShipperCapacityDetailActivity (from TruckFragment's row): a listing withdrawn since the list was read fails to load, and 发送消息 then sends nothing. */
    @Test
    public void shipperCapacityDetailOfAWithdrawnListing() {
        ShipperCapacityDetailActivity activity = Robolectric.buildActivity(ShipperCapacityDetailActivity.class,
                new Intent(AppTestSupport.app(), ShipperCapacityDetailActivity.class).putExtra("capacityid_tag", 9799)).setup().get();
        AppTestSupport.idleUntil("failure", () -> activity.loadFailed);
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
        ((ActivityShipperCapacityDetailBindingImpl) activity.binding).mboundView16.performClick();
        AppTestSupport.idleUntil("tap", () -> true);
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
    }

    /**
     * ShipperMyCapacityActivity (from ShipperGoodsDetailActivity with the goods' cities): matching capacities of all
     * carriers (the seed's 9702 南京→徐州, not 9701 南京→南京).
     */
    @Test
    public void shipperCapacityListShowsTheCapacitiesOfTheGoodsCities() {
        Intent intent = new Intent(AppTestSupport.app(), ShipperMyCapacityActivity.class);
        intent.putExtra("startcity_tag", "江苏省-南京市");
        intent.putExtra("endcity_tag", "江苏省-徐州市");
        ShipperMyCapacityActivity activity = Robolectric.buildActivity(ShipperMyCapacityActivity.class, intent).setup().get();
        AppTestSupport.idleUntil("capacities", () -> activity.adapter.getItemCount() == 1);
    }
}
