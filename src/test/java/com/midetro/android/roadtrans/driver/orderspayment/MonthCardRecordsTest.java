/*
 * Holds two Robolectric tests of month card screens, both run as DRIVER4. The first opens a
 * vehicle's card list with the vehicle and plate_color extras and taps the first card to get the
 * intent for its consumption detail. It builds that detail from the intent, empties it with a
 * plate that has no records, and finally narrows the card list to type ML through the static
 * setTypeCode and loadList helpers. The second test adds the same 150.00 card twice to the vehicle
 * cart, then checks the badge count, the per-vehicle count, the formatted total and which views
 * show before and after cleanItems.
 */
package com.midetro.android.roadtrans.driver.orderspayment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.activity.monthlycard.AddMonthCardByVehicleActivity;
import com.midetro.android.roadtrans.driver.activity.monthlycard.MonthCardCustomDetailActivity;
import com.midetro.android.roadtrans.driver.activity.monthlycard.VehicleMonthCardListActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.math.BigDecimal;

import common.core.lib.app.module.model.monthcard.MonthCardItem;

/** Vehicle month card records (opened by the host for a vehicle) and a card's consumption detail. */
@RunWith(RobolectricTestRunner.class)
public class MonthCardRecordsTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @After
    public void end() {
        AppTestSupport.logout();
    }

    @Test
    public void listsAVehiclesCardsByTypeAndOpensACardsDetail() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        Intent intent = new Intent(AppTestSupport.app(), VehicleMonthCardListActivity.class);
        // The vehicle and its plate colour come as string extras, as the host passes them. The
        // list loads that vehicle's cards from the server on its own after setup.
        intent.putExtra("vehicle", "鲁B12345");
        intent.putExtra("plate_color", "2");
        VehicleMonthCardListActivity list = Robolectric.buildActivity(VehicleMonthCardListActivity.class, intent)
                .setup().get();
        // Two cards are expected for 鲁B12345 with all types. Requiring the refresh to have stopped
        // keeps the wait from ending on a list that is still being filled.
        AppTestSupport.idleUntil("cards", () -> list.dataList.size() == 2 && !list.refreshLayout.isRefreshing());

        // a card opens its consumption detail
        list.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        // The recycler view is measured and laid out by hand at 1080 px wide, so its view holders
        // exist before one is looked up by position.
        list.recyclerView.layout(0, 0, 1080, 1920);
        list.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = Shadows.shadowOf(list).getNextStartedActivity();
        // The click is recorded rather than launched. The recorded intent carries the card number
        // as mcNo, and the detail screen is built straight from that same intent.
        assertEquals("MC2026120001", next.getStringExtra("mcNo"));
        MonthCardCustomDetailActivity detail = Robolectric.buildActivity(MonthCardCustomDetailActivity.class, next)
                .setup().get();
        // The detail fetches its consumption records after setup. Two items are expected for this
        // card, and the first one's message time is checked exactly.
        AppTestSupport.idleUntil("detail", () -> detail.items.size() == 2);
        assertEquals("2026-12-05 10:00:00", detail.items.get(0).getMessageTime());

        // a plate that has no records empties the list
        detail.truckNoInput.setText("鲁A00000");
        // No button is pressed: setting the plate text alone leads to the reload. The wait also
        // needs the refresh to have stopped, so an empty list seen at the start of the reload is
        // not taken as the answer.
        AppTestSupport.idleUntil("no detail", () -> detail.items.isEmpty() && !detail.swipeRefresh.isRefreshing());

        // the upgraded cards only
        VehicleMonthCardListActivity.setTypeCode(list, "ML");
        // setTypeCode comes first because loadList reloads using the type already set. After the
        // reload only the one ML card remains.
        VehicleMonthCardListActivity.loadList(list, true);
        AppTestSupport.idleUntil("ML cards", () -> list.dataList.size() == 1 && !list.refreshLayout.isRefreshing());
        assertEquals("ML2026110001", list.dataList.get(0).getCardNo());
    }

    @Test
    public void theVehicleCartCountsAndPricesItsCards() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        AddMonthCardByVehicleActivity cart = Robolectric.buildActivity(AddMonthCardByVehicleActivity.class,
                new Intent(AppTestSupport.app(), AddMonthCardByVehicleActivity.class)).setup().get();
        MonthCardItem card = new MonthCardItem();
        card.truckNo = "鲁B12345";
        card.plateColor = "2";
        card.price = new BigDecimal("150.00");
        // The same item object is added twice, and the cart counts it per plate and colour. The
        // count becomes 2 and the cost becomes 2 × 150.00 = 300.00. The cost is compared through
        // the cart's own priceFormat, so the test does not depend on how that format renders
        // money.
        cart.addItem(card, true);
        cart.addItem(card, true);
        assertEquals("2", cart.countView.getText().toString());
        assertEquals(2, cart.countOf("鲁B12345", "2"));
        assertEquals(cart.priceFormat.format(new BigDecimal("300.00")), cart.costView.getText().toString());
        assertEquals(View.VISIBLE, cart.submitView.getVisibility());
        // After cleanItems the count badge is gone and the tips view shows in its place.
        cart.cleanItems();
        assertEquals(View.GONE, cart.countView.getVisibility());
        assertEquals(View.VISIBLE, cart.tipsView.getVisibility());
    }
}
