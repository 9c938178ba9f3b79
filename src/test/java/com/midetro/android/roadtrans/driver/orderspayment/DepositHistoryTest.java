/*
 * Drives YckDeductionHistoryListActivity: it waits for the first month's load, then uses the month
 * dialog to turn to December 2026 and checks the records and totals of that month. A load counts
 * as finished only when detailCall is null and the swipe layout has stopped refreshing, so the
 * test waits on both conditions before each read.
 */
package com.midetro.android.roadtrans.driver.orderspayment;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;

import com.midetro.android.library.view.datetime.WheelView;
import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.base.yck.YckDeductionHistoryListActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Prepaid-deposit consumption history of the shown month (opened by the host). */
@RunWith(RobolectricTestRunner.class)
public class DepositHistoryTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @After
    public void end() {
        AppTestSupport.logout();
    }

    /** The month picker turns to the seed's December 2026: its two records and their totals, not November's. */
    @Test
    public void listsTheMonthsRecordsAndTheirTotals() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        YckDeductionHistoryListActivity activity = Robolectric.buildActivity(YckDeductionHistoryListActivity.class,
                new Intent(AppTestSupport.app(), YckDeductionHistoryListActivity.class)).setup().get();
        AppTestSupport.idleUntil("current month", () -> activity.detailCall == null && !activity.mSwipeLayout.isRefreshing());
        activity.monthTextView.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.year)).setCurrentItem(2026 - 1900);
        ((WheelView) picker.findViewById(R.id.month)).setCurrentItem(11);
        // The year wheel is set to 2026 - 1900 and the month wheel to 11, which the next line
        // shows to read as "2026-12".
        picker.findViewById(R.id.lib_datetime_ok).performClick();
        assertEquals("2026-12", activity.monthTextView.getText().toString());
        AppTestSupport.idleUntil("records", () -> activity.detailCall == null && !activity.mSwipeLayout.isRefreshing());
        // Two records for the month: the first for 80.00, the second at the start of December.
        assertEquals(2, activity.items.size());
        assertEquals("80.00", activity.items.get(0).getAmount());
        assertEquals("2026-12-01 08:00:00", activity.items.get(1).getMsgTime());
        // The expected totals go through the activity's own currencyFormat, so the test matches
        // whatever symbol and grouping that format gives: 80 spent and 500 recharged.
        assertEquals(activity.currencyFormat.format(80), activity.overDraft.getText().toString());
        assertEquals(activity.currencyFormat.format(500), activity.rechargeListTextView.getText().toString());
    }
}
