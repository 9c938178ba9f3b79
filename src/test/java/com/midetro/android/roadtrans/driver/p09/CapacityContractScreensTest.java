package com.midetro.android.roadtrans.driver.p09;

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
import com.midetro.android.roadtrans.driver.activity.capacity.CapacityEditActivity;
import com.midetro.android.roadtrans.driver.activity.capacity.ShipperMyCapacityActivity;
import com.midetro.android.roadtrans.driver.activity.capacity.MyCapacityActivity;
import com.midetro.android.roadtrans.driver.activity.contract.ContractDetailActivity;
import com.midetro.android.roadtrans.driver.activity.contract.MyContractActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.core.FilterState;
import app.model.freightorder.FreightOrder;
import server.Store;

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
        com.midetro.android.roadtrans.driver.p10.GoodsQuotesTest.pickPlace(activity.startCityPicker.getView(), "江苏省", "连云港市", "连云区");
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

    /** MyContractActivity (MainFragment menu): the driver's contracts (the seed's 9301 and 9302, not parts 13/14's); a row opens its detail. */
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

    /**
     * ShipperMyCapacityActivity (from ShipperGoodsDetailActivity with the goods' cities): matching capacities of all
     * carriers (the seed's 9702 南京→徐州, not 9701 南京→南京).
     */
    @Test
    public void shipperCapacityListShowsTheCapacitiesOfTheGoodsCities() {
        Intent intent = new Intent(AppTestSupport.app(), ShipperMyCapacityActivity.class);
        intent.putExtra("startcity_tag", "南京");
        intent.putExtra("endcity_tag", "徐州");
        ShipperMyCapacityActivity activity = Robolectric.buildActivity(ShipperMyCapacityActivity.class, intent).setup().get();
        AppTestSupport.idleUntil("capacities", () -> activity.adapter.getItemCount() == 1);
    }
}
