/*
 * Adds an online entrust for a goods bill through AddOnlineEntrustActivity and checks that it is
 * stored in the server's "nh_wt" collection and then listed by OnlineEntrustDetailsActivity under
 * the bill number. The collection is cleared and HHLY12 logged in before each test, so the single
 * test can expect exactly one record at index 0. The form is fed a CargoRecord2 built with Gson,
 * and the operation choices and the save both complete asynchronously, so each step waits with
 * idleUntil.
 */
package com.midetro.android.roadtrans.driver.inlandriverinfo;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.gson.Gson;
import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.activity.transport.AddOnlineEntrustActivity;
import com.midetro.android.roadtrans.driver.activity.transport.OnlineEntrustDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cargo.model.CargoRecord2;
import server.Store;

/** Online entrusts: one added for a goods bill, then listed under its bill number. */
@RunWith(RobolectricTestRunner.class)
public class OnlineEntrustTest {

    static Store.Collection entrusts() {
        // Looked up on every call, so waits always read the server's current collection.
        return AppTestSupport.server().store.coll("nh_wt");
    }

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Before
    public void login() {
        // Emptying the collection first makes the exact count of 1 and the record at index 0 hold
        // whatever earlier classes stored.
        entrusts().records.clear();
        AppTestSupport.startLoggedIn("HHLY12", "123456");
    }

    @After
    public void logout() {
        AppTestSupport.logout();
    }

    /**
     * AddOnlineEntrustActivity (OnlineEntrustActivity's reject action, the goods bill under
     * "entrust_data") sends the form with its hyflag; OnlineEntrustDetailsActivity (extra "gbno")
     * lists the entrusts of that bill.
     */
    @Test
    public void addedEntrustIsListedUnderItsBill() {
        // Gson fills CargoRecord2 from these upper-case keys; the form's cargo field must show the
        // CARGO value, as asserted below.
        CargoRecord2 bill = new Gson().fromJson("{\"GBNO\":\"GB1311\",\"CLIENT\":\"连云港海达货代\","
                + "\"CARGO\":\"铁矿石\",\"BLNO\":\"BL1311\",\"PLANWEIGHT\":\"3000\"}", CargoRecord2.class);
        Intent intent = new Intent(AppTestSupport.app(), AddOnlineEntrustActivity.class);
        // Passing the bill as an extra requires CargoRecord2 to be Serializable or Parcelable.
        intent.putExtra("entrust_data", bill);
        AddOnlineEntrustActivity add = Robolectric.buildActivity(AddOnlineEntrustActivity.class, intent)
                .setup().get();
        assertEquals("铁矿石", add.cargo.getText().toString());
        // The operation choices load asynchronously, so the spinner is set only once all three are
        // present.
        AppTestSupport.idleUntil("operations", () -> add.operations.size() == 3);
        // Index 1 must be saved as operation code "02", as asserted below.
        add.codeOperation.setSelection(1);
        add.remark.setText("夜班作业");
        add.commit.performClick();
        AppTestSupport.idleUntil("saved", () -> entrusts().records.size() == 1);
        // The success toast is awaited separately because it may appear after the record is
        // already stored.
        AppTestSupport.idleUntil("toast", () -> "新增成功！".equals(ShadowToast.getTextOfLatestToast()));
        Store.Rec rec = entrusts().records.get(0);
        assertEquals("GB1311", rec.get("gbno"));
        assertEquals("02", rec.get("code_operation"));
        // The hyflag is not typed by the test, so the form must add "N" by itself.
        assertEquals("N", rec.get("hyflag"));

        Intent details = new Intent(AppTestSupport.app(), OnlineEntrustDetailsActivity.class);
        // The list screen filters on this bill number, so it must match the GB1311 saved above.
        details.putExtra("gbno", "GB1311");
        OnlineEntrustDetailsActivity list = Robolectric.buildActivity(OnlineEntrustDetailsActivity.class,
                details).setup().get();
        AppTestSupport.idleUntil("listed", () -> list.entrustList.size() == 1);
        assertEquals("夜班作业", list.entrustList.get(0).getRemark());
    }
}
