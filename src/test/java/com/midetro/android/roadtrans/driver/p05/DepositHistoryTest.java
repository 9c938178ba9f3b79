package com.midetro.android.roadtrans.driver.p05;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.activity.base.yck.YckDeductionHistoryListActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

import server.Store;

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

    static void record(String id, String type, String amount, String time) {
        JsonObject rec = new JsonObject();
        rec.addProperty("id", id);
        rec.addProperty("biztype", "2");
        rec.addProperty("waycode", "2");
        rec.addProperty("type", type);
        rec.addProperty("amount", amount);
        rec.addProperty("msgtime", time);
        rec.addProperty("balance", "20.00");
        AppTestSupport.server().store.coll("yckdeductions").insert(rec, "DRIVER4");
    }

    @Test
    public void listsTheMonthsRecordsAndTheirTotals() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        record("T1", "1", "100.00", month + "-01 09:00:00");
        record("T2", "2", "80.00", month + "-02 09:00:00");
        record("T3", "2", "55.00", "2001-01-02 09:00:00");

        YckDeductionHistoryListActivity activity = Robolectric.buildActivity(YckDeductionHistoryListActivity.class,
                new Intent(AppTestSupport.app(), YckDeductionHistoryListActivity.class)).setup().get();
        AppTestSupport.idleUntil("records", () -> activity.items.size() >= 2 && activity.detailCall == null);
        double pay = 0;
        double receive = 0;
        for (Store.Rec rec : AppTestSupport.server().store.coll("yckdeductions").records) {
            if ("DRIVER4".equals(rec.owner) && rec.get("msgtime").startsWith(month)) {
                if ("1".equals(rec.get("type"))) {
                    receive += Double.parseDouble(rec.get("amount"));
                } else {
                    pay += Double.parseDouble(rec.get("amount"));
                }
            }
        }
        for (int i = 0; i < activity.items.size(); i++) {
            assertTrue(activity.items.get(i).getMsgTime().startsWith(month));
        }
        assertEquals("80.00", activity.items.get(0).getAmount());
        assertEquals(activity.currencyFormat.format(pay), activity.overDraft.getText().toString());
        assertEquals(activity.currencyFormat.format(receive), activity.rechargeListTextView.getText().toString());
    }
}
