/*
 * Checks two contract screens for inland deals, logged in as SHIPPER6. One test opens the contract
 * view for deal 13101 and waits on fields that arrive in separate answers. The other fills the add
 * form from deal 13102, switches the template, submits, and checks the new record in the contract
 * collection. It then checks that the record heads MyContractActivity's list.
 */
package com.midetro.android.roadtrans.driver.inlandriverinfo;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.activity.inland.AddContractActivity;
import com.midetro.android.roadtrans.driver.activity.inland.MyGoodsContractActivity;
import com.midetro.android.roadtrans.driver.activity.transaction.MyContractActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/** The trade contract of one inland deal. */
@RunWith(RobolectricTestRunner.class)
public class GoodsContractTest {

    /**
     * Shortcut to a named collection of the server store, so assertions can read what was saved.
     */
    static Store.Collection coll(String name) {
        return AppTestSupport.server().store.coll(name);
    }

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Before
    public void login() {
        AppTestSupport.startLoggedIn("SHIPPER6", "123456");
    }

    @After
    public void logout() {
        AppTestSupport.logout();
    }

    /**
     * MyGoodsContractActivity (MyGoodsTransactionListActivity, extra "deal_id"): shows the contract
     * of the seed's deal 13101 and the number of its supplementary contracts.
     */
    @Test
    public void showsTheContractOfTheDeal() {
        Intent intent = new Intent(AppTestSupport.app(), MyGoodsContractActivity.class);
        intent.putExtra("deal_id", "13101");
        MyGoodsContractActivity activity = Robolectric.buildActivity(MyGoodsContractActivity.class,
                intent).setup().get();
        // Waits until the contract itself has loaded, using the carrier name as the signal.
        AppTestSupport.idleUntil("contract", () -> "连云港顺达物流有限公司".equals(activity.carrierName.getText().toString()));
        // Asserted without waiting, so the loss rate must already be set once the carrier name is.
        assertEquals("0.5%", activity.huosun.getText().toString());
        // The deal's cargo and the supplement count are polled separately because each can arrive
        // after the contract.
        AppTestSupport.idleUntil("deal", () -> "黄沙".equals(activity.cargomark.getText().toString()));
        AppTestSupport.idleUntil("supplements", () -> "2".equals(activity.contractionDataNum.getText().toString()));
    }

    /**
     * AddContractActivity (MyGoodsTransactionListActivity, extras "deal_id" and "pallet_id"): the
     * seed's deal 13102 fills the form, the company's template fills the terms, and the contract is
     * submitted new ("0").
     */
    @Test
    public void contractAddedFromDealAndTemplate() {
        Intent intent = new Intent(AppTestSupport.app(), AddContractActivity.class)
                .putExtra("deal_id", "13102").putExtra("pallet_id", "13205");
        AddContractActivity add = Robolectric.buildActivity(AddContractActivity.class, intent).setup().get();
        // The deal number shows that the deal's data has filled the form; the carrier and price
        // are read from the same form right after.
        AppTestSupport.idleUntil("deal", () -> "JY20261210002".equals(add.dealNo.getText().toString()));
        assertEquals("连云港顺达物流有限公司", add.jCarrierName.getText().toString());
        assertEquals("30", add.djje.getText().toString());
        // Choosing template 1 replaces the terms. Running the main looper delivers the selection
        // callback, which changes djje from the deal's 30 to 32.
        add.Template.setSelection(1);
        ShadowLooper.idleMainLooper();
        assertEquals("32", add.djje.getText().toString());
        // Records the collection size before submitting, so the wait below expects exactly one new
        // contract.
        int before = coll("contract").records.size();
        add.commit.performClick();
        AppTestSupport.idleUntil("submitted", () -> coll("contract").records.size() == before + 1);
        // The assertions expect the new contract at index 0 of the records.
        Store.Rec ht = coll("contract").records.get(0);
        assertEquals("13102", ht.get("deal_id"));
        // The loss rate is stored as "0.5", while the screen shows it as "0.5%".
        assertEquals("0.5", ht.get("huosun"));
        assertEquals("SHIPPER6", ht.get("fyercreator"));
        // After a successful submit the form closes itself.
        AppTestSupport.idleUntil("closed", add::isFinishing);

        // Built without extras; the list shows the company's contracts, and the new one must come
        // first.
        MyContractActivity list = Robolectric.buildActivity(MyContractActivity.class).setup().get();
        // the new contract is the newest of the company's
        AppTestSupport.idleUntil("listed", () -> !list.contracts.isEmpty());
        assertEquals("JY20261210002", list.contracts.get(0).getDealNo());
    }
}
