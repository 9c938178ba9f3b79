/*
 * Drives BuyMonthCardInBulkActivity for the card type passed in the "CardTYPE" extra, while logged
 * in as DRIVER4. The first test is refused when it adds before choosing a vehicle. It then picks
 * 苏G12345 and two months, adds them as one row and checks the total. Next it opens the pay dialog,
 * switches from balance pay to WeChat Pay and accepts the terms. The stored order stays unpaid
 * until OrdersPaymentEndpoints.markPaid runs, and the next "pay_end" broadcast then yields month
 * cards and empties the rows. The second test checks that the same vehicle is refused a second
 * time and that deleting its row sets the total to "0". Both tests first wait for the unit price
 * and the vehicle list to load.
 */
package com.midetro.android.roadtrans.driver.orderspayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.monthlycard.BuyMonthCardInBulkActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.YearMonth;

import app.toast.BroadcastUtil;
import server.Store;
import server.endpoints.OrdersPaymentEndpoints;

/** Buying upgraded month cards of chosen months for vehicles by WeChat Pay (opened by the host): unpaid until the test pays. */
@RunWith(RobolectricTestRunner.class)
public class MonthCardBulkBuyTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @After
    public void end() {
        AppTestSupport.logout();
    }

    /**
     * Toasts follow asynchronous answers, so the text is awaited and not read at once.
     */
    static void toast(String text) {
        AppTestSupport.idleUntil(text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void buysTwoMonthsForTheVehicleOnlyOncePaid() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        Store store = AppTestSupport.server().store;
        BuyMonthCardInBulkActivity activity = Robolectric.buildActivity(BuyMonthCardInBulkActivity.class,
                new Intent(AppTestSupport.app(), BuyMonthCardInBulkActivity.class).putExtra("CardTYPE", "ML"))
                .setup().get();
        TextView price = activity.findViewById(R.id.activity_buy_month_card_bulk_danjia);
        // The price and the vehicles load separately, and both are needed before a vehicle can be
        // picked and priced.
        AppTestSupport.idleUntil("price and vehicles", () -> price.length() > 0
                && !BuyMonthCardInBulkActivity.getSelectedTrucks(activity).isEmpty());

        // the code's own check: a vehicle first
        AppTestSupport.scrollAndFingerOn(activity.findViewById(R.id.activity_buy_month_card_bulk_addBtn));
        // The add button refuses an add with no vehicle chosen.
        assertEquals("请先选择车辆", ShadowToast.getTextOfLatestToast());

        // the vehicle is picked from the chooser, then next month and the one after
        activity.findViewById(R.id.activity_buy_month_card_bulk_truckno_textView).performClick();
        // The chooser dialog lists the vehicles, and its first item is 苏G12345.
        ListView trucks = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        trucks.performItemClick(null, 0, 0);
        assertEquals("苏G12345", ((TextView) activity.findViewById(R.id.activity_buy_month_card_bulk_truckno_textView)).getText().toString());
        RecyclerView months = activity.findViewById(R.id.activity_buy_month_card_bulk_choosemonth_recyclerview);
        // The month cells appear only once a vehicle is chosen, and all six must be there before
        // they are tapped.
        AppTestSupport.idleUntil("months shown", () -> months.getChildCount() == 6);
        AppTestSupport.scrollAndFingerOn(months.findViewHolderForAdapterPosition(1).itemView);
        AppTestSupport.scrollAndFingerOn(months.findViewHolderForAdapterPosition(2).itemView);
        AppTestSupport.scrollAndFingerOn(activity.findViewById(R.id.activity_buy_month_card_bulk_addBtn));
        // Both months go into one row for the vehicle.
        assertEquals(1, BuyMonthCardInBulkActivity.getEditAdapter(activity).getItemCount());
        assertFalse(months.isShown()); // the vehicle is cleared with its months
        assertEquals("300.00", ((TextView) activity.findViewById(R.id.activity_buy_month_card_bulk_total_amount)).getText().toString());

        // settle: the deposit balance covers it, so balance pay is preset; WeChat Pay is chosen instead, terms accepted
        AppTestSupport.scrollAndFingerOn(activity.findViewById(R.id.activity_buy_month_card_bulk_jiesuan_btn));
        // Waits for a dialog that holds the pay button, since the latest dialog may still be the
        // vehicle chooser.
        AppTestSupport.idleUntil("pay way", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.layout_month_card_buy_bulk_pay_btn) != null);
        Dialog pay = ShadowDialog.getLatestDialog();
        // The balance pay option is checked before any choice is made.
        assertTrue(((RadioButton) pay.findViewById(R.id.layout_check_select_bottom_balance_pay_radio)).isChecked());
        pay.findViewById(R.id.layout_check_select_bottom_wx_pay).performClick();
        // the agreement row holds its box and text: a finger on it ticks the box
        assertTrue(pay.findViewById(R.id.layout_month_card_buy_bulk_check_linear).getHeight() > 0);
        AppTestSupport.fingerOn(pay.findViewById(R.id.layout_month_card_buy_bulk_check_box));
        // Taken before the tap, so the wait below is for the order that this tap sends.
        int[] ordered = AppTestSupport.answered("monthcard/addMonthCardBulkOrder");
        pay.findViewById(R.id.layout_month_card_buy_bulk_pay_btn).performClick();

        // the order is made and taken in (its number kept), WeChat Pay ends ("pay_end"), the payment is still unpaid
        AppTestSupport.idleUntilAnswered(ordered, 1, "monthcard/addMonthCardBulkOrder");
        // The bulk order is the first pay record that has a "bulk" field.
        Store.Rec order = store.coll("payrecords").records.stream().filter(p -> p.data.has("bulk")).findFirst().get();
        assertEquals("300.00", order.get("totalfee"));
        // While the payment is unpaid, the pay-end result only shows 未支付.
        BroadcastUtil.sendAction(activity, "pay_end");
        toast("未支付");

        // only the test's own call makes it paid; the result issues a card per month
        OrdersPaymentEndpoints.markPaid(store, order.get("payid"));
        // After markPaid, the same broadcast completes the purchase.
        BroadcastUtil.sendAction(activity, "pay_end");
        toast("月卡购买成功");
        // The card keyed "MC" plus the pay id plus "-2" starts on the first day of the month two
        // months ahead; run in March 2026, for example, that is 2026-05-01.
        Store.Rec card = store.coll("monthcards").find("MC" + order.get("payid") + "-2");
        assertEquals("苏G12345", card.get("truckno"));
        assertEquals("ML", card.get("mctype"));
        assertEquals(YearMonth.now().plusMonths(2).atDay(1).toString(), card.get("effecttime"));
        // After the purchase, the edit rows are empty.
        assertEquals(0, BuyMonthCardInBulkActivity.getEditAdapter(activity).getItemCount());
    }

    @Test
    public void aVehicleIsAddedOnceAndDeletingItsRowClearsTheTotal() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        BuyMonthCardInBulkActivity activity = Robolectric.buildActivity(BuyMonthCardInBulkActivity.class,
                new Intent(AppTestSupport.app(), BuyMonthCardInBulkActivity.class).putExtra("CardTYPE", "MC"))
                .setup().get();
        TextView price = activity.findViewById(R.id.activity_buy_month_card_bulk_danjia);
        AppTestSupport.idleUntil("price and vehicles", () -> price.length() > 0
                && !BuyMonthCardInBulkActivity.getSelectedTrucks(activity).isEmpty());
        RecyclerView months = activity.findViewById(R.id.activity_buy_month_card_bulk_choosemonth_recyclerview);
        // Each round picks the first vehicle and the last of the six months, then adds; the second
        // round's add is refused with the duplicate message and the row count stays at 1.
        for (int round = 0; round < 2; round++) {
            activity.findViewById(R.id.activity_buy_month_card_bulk_truckno_textView).performClick();
            ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview)).performItemClick(null, 0, 0);
            AppTestSupport.idleUntil("months shown", () -> months.getChildCount() == 6);
            AppTestSupport.scrollAndFingerOn(months.getChildAt(5));
            AppTestSupport.scrollAndFingerOn(activity.findViewById(R.id.activity_buy_month_card_bulk_addBtn));
        }
        assertEquals("重复添加，已存在车辆：苏G12345", ShadowToast.getTextOfLatestToast());
        assertEquals(1, BuyMonthCardInBulkActivity.getEditAdapter(activity).getItemCount());

        RecyclerView rows = activity.findViewById(R.id.activity_buy_month_card_bulk_data_recyclerview);
        // The row's delete area removes the row, and the total then reads "0", not "0.00".
        AppTestSupport.scrollAndFingerOn(rows.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.list_item_buy_monthcard_edit_delete_linearLayout));
        assertEquals(0, BuyMonthCardInBulkActivity.getEditAdapter(activity).getItemCount());
        assertEquals("0", ((TextView) activity.findViewById(R.id.activity_buy_month_card_bulk_total_amount)).getText().toString());
    }
}
