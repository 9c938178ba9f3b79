/*
 * Checks ShipperGoodsDetailActivity's generated data binding, reached as a shipper reaches it:
 * from a row of the published-pallet list. The test counts the list request's answers to wait past
 * both initial loads, filters by state, and lays out the RecyclerView by hand so that a row holder
 * exists to click. It then builds the detail from the queued intent and reads the binding's
 * generated mboundView fields. Those numbered field names follow the layout's unnamed views, so
 * editing the layout can renumber them.
 */
package com.midetro.android.roadtrans.driver.goodsquotes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.goods.ShipperGoodsDetailActivity;
import com.midetro.android.roadtrans.driver.activity.goods.ShipperMyGoodsActivity;
import com.midetro.android.roadtrans.driver.activity.quotes.ShipperQuotesListActivity;
import com.midetro.android.roadtrans.driver.databinding.ActivityShipperGoodsDetailBindingImpl;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.cargo.order.CargoOrder;

/** Detail screens whose layout binding was written for them. */
@RunWith(RobolectricTestRunner.class)
public class BindingDetailsTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @After
    public void logout() {
        AppTestSupport.logout();
    }

    /**
     * ShipperGoodsDetailActivity, opened from a row of ShipperMyGoodsActivity: the pallet's route,
     * cargo and weight are shown, and the quotes button opens that pallet's quotes.
     */
    @Test
    public void shipperPalletDetailShowsThePallet() {
        AppTestSupport.startLoggedIn("SHIPPER6", "123456");
        // Returns a counter for answers to that request path, which idleUntilAnswered reads to
        // tell when two answers have come in.
        int[] pages = AppTestSupport.answered("cargo/hp/getHpPalletMainInfoListFPR");
        ShipperMyGoodsActivity list = Robolectric.buildActivity(ShipperMyGoodsActivity.class,
                new Intent(AppTestSupport.app(), ShipperMyGoodsActivity.class)).setup().get();
        // both first loads (onResume and the state filter's first selection) taken in
        AppTestSupport.idleUntilAnswered(pages, 2, "cargo/hp/getHpPalletMainInfoListFPR");
        ((android.widget.Spinner) list.findViewById(R.id.fragment_cargo_state_filter_state_spinner)).setSelection(1);
        // Selection 1 of the state filter reloads the list, under which the seed gives four
        // pallets.
        AppTestSupport.idleUntil("pallets", () -> list.adapter.getItemCount() == 4);
        RecyclerView rows = list.findViewById(R.id.activity_my_goods_recyclerView);
        // Without a layout pass the RecyclerView has no row holders, and the holder lookup below
        // would return null; 720 by 1200 gives the rows room.
        rows.measure(0, 0);
        rows.layout(0, 0, 720, 1200);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Clicking the row queues the detail intent, which is read from the list's shadow.
        Intent intent = shadowOf(list).getNextStartedActivity();

        ShipperGoodsDetailActivity detail = Robolectric.buildActivity(ShipperGoodsDetailActivity.class, intent).setup().get();
        // The cast to the generated Impl class exposes its mboundView fields.
        ActivityShipperGoodsDetailBindingImpl binding = (ActivityShipperGoodsDetailBindingImpl) detail.binding;
        // Applies the bound goods to the views now instead of on the next frame, so the texts can
        // be read straight away.
        binding.executePendingBindings();
        CargoOrder goods = detail.goods;
        // The start cities are fixed by the seed pallet in row 0, while the end city is read from
        // the goods for comparison.
        assertEquals("江苏省-南京市 → " + goods.getCodeEndCity(), binding.mboundView1.getText().toString());
        assertEquals(goods.getCargoMark(), binding.mboundView2.getText().toString());
        assertEquals(goods.getWeight() + "吨", binding.mboundView4.getText().toString());
        // opened from "my pallets" (type "0"): the actions, not the recycle button
        assertEquals(View.VISIBLE, binding.mboundView6.getVisibility());
        assertEquals(View.GONE, binding.mboundView13.getVisibility());

        // mboundView7 is the quotes button; its click starts the pallet's quotes list.
        binding.mboundView7.performClick();
        Intent quotes = shadowOf(detail).getNextStartedActivity();
        assertEquals(ShipperQuotesListActivity.class.getName(), quotes.getComponent().getClassName());
        // The pallet id travels as an int extra under palletid_tag; 0 is only the default used
        // when the extra is missing.
        assertEquals(goods.getPalletId(), quotes.getIntExtra("palletid_tag", 0));
    }
}
