/*
 * Drives the month card list screen against the test server as DRIVER4. The test waits for the
 * first load, then narrows the list by typing a plate and by picking the third entry of the type
 * popup menu. It then checks two things: a tap on a row's card number starts a detail screen with
 * that number as the mcNo extra, and the big card buy button starts the bulk purchase with
 * CardTYPE ML. Every wait polls the swipe refresh flag together with the static getCards accessor,
 * so a list read in the middle of a reload is not taken as the result.
 */
package com.midetro.android.roadtrans.driver.orderspayment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.Menu;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.monthlycard.BuyMonthCardInBulkActivity;
import com.midetro.android.roadtrans.driver.activity.monthlycard.BuyMonthlyCardActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import shared.transport.android.app.driver.activity.monthcard.TypeViewClickListener;

/** Month card management (opened by the host): the user's cards by plate and type, a card's detail, buying. */
@RunWith(RobolectricTestRunner.class)
public class MonthCardManageTest {

    /**
     * The server is reached once for the whole class; each test then reads the same instance
     * through AppTestSupport.server().
     */
    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @After
    public void end() {
        // Logging out after each test means the next test's startLoggedIn always begins from a
        // fresh session.
        AppTestSupport.logout();
    }

    @Test
    public void findsTheUpgradedCardOfAPlateAndOpensBuying() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        BuyMonthlyCardActivity activity = Robolectric.buildActivity(BuyMonthlyCardActivity.class,
                new Intent(AppTestSupport.app(), BuyMonthlyCardActivity.class)).setup().get();
        SwipeRefreshLayout refresh = activity.findViewById(R.id.activity_buy_monthly_card_list_swip);
        // The refresh flag and the card count are checked together. The wait ends only when the
        // unfiltered list of at least two cards is shown and no reload is still running.
        AppTestSupport.idleUntil("cards", () -> !refresh.isRefreshing()
                && BuyMonthlyCardActivity.getCards(activity).size() >= 2);

        // the plate, then the upgraded type from the type menu
        ((EditText) activity.findViewById(R.id.activity_buy_monthly_card_list_search_truckNo)).setText("鲁B12345");
        TextView type = activity.findViewById(R.id.activity_buy_monthly_card_list_search_type);
        type.performClick();
        // The popup is read from the click listener that performClick just ran. menu.getItem(2) is
        // the third entry, and MenuBuilder.performItemAction dispatches it the way a tap on that
        // entry would.
        Menu menu = ((TypeViewClickListener) Shadows.shadowOf(type).getOnClickListener()).popupMenu.getMenu();
        ((MenuBuilder) menu).performItemAction(menu.getItem(2), 0);
        assertEquals("升级版月卡", type.getText().toString());
        // Exactly one card should remain once the plate and type filters have reloaded the list:
        // the upgraded card of 鲁B12345.
        AppTestSupport.idleUntil("ML card", () -> !refresh.isRefreshing()
                && BuyMonthlyCardActivity.getCards(activity).size() == 1);
        assertEquals("ML2026110001", BuyMonthlyCardActivity.getCards(activity).get(0).getCardNo());

        // the card's row, below the search form, opens its consumption detail
        RecyclerView list = activity.findViewById(R.id.activity_buy_monthly_card_list_recyclerview);
        // The finger goes on the row's card number text view. The intent this starts is then read
        // from the Robolectric shadow, which records started intents in a queue.
        AppTestSupport.fingerOn(list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.list_item_monthcard_mcnotitle_textView));
        assertEquals("ML2026110001", Shadows.shadowOf(activity).getNextStartedActivity().getStringExtra("mcNo"));

        // buying the upgraded (big) card opens the bulk purchase for type ML
        activity.findViewById(R.id.activity_buy_monthly_card_list_buybigcard).performClick();
        // getNextStartedActivity removes the intent it returns from the queue. This read therefore
        // gets the bulk purchase intent, not the detail intent already taken above.
        Intent buy = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(BuyMonthCardInBulkActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("ML", buy.getStringExtra("CardTYPE"));
    }
}
