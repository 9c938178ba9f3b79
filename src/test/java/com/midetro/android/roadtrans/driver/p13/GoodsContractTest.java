package com.midetro.android.roadtrans.driver.p13;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.activity.inland.MyGoodsContractActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/** The trade contract of one inland deal (part 13). */
@RunWith(RobolectricTestRunner.class)
public class GoodsContractTest {

    static Store.Collection coll(String name) {
        return AppTestSupport.server().store.coll(name);
    }

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Before
    public void login() {
        coll("contract").records.clear();
        coll("nh_htbc").records.clear();
        coll("nh_jy").records.clear();
        AppTestSupport.startLoggedIn("SHIPPER6", "123456");
    }

    @After
    public void logout() {
        AppTestSupport.logout();
    }

    /**
     * MyGoodsContractActivity (MyGoodsTransactionListActivity, extra "deal_id"): shows the deal's
     * contract and the number of its supplementary contracts.
     */
    @Test
    public void showsTheContractOfTheDeal() {
        JsonObject ht = new JsonObject();
        ht.addProperty("ht_id", "H5");
        ht.addProperty("deal_id", "D5");
        ht.addProperty("ddsj", "2026-12-01");
        ht.addProperty("carrier_name", "淮安航运");
        ht.addProperty("fyer_name", "王芳");
        ht.addProperty("djje", "35");
        ht.addProperty("huosun", "1");
        ht.addProperty("state", "1");
        coll("contract").insert(ht, "SHIPPER6");
        JsonObject deal = new JsonObject();
        deal.addProperty("deal_id", "D5");
        deal.addProperty("cargomark", "黄沙");
        deal.addProperty("code_start_city", "连云港");
        deal.addProperty("code_end_city", "淮安");
        coll("nh_jy").insert(deal, "SHIPPER6");
        for (String id : new String[] {"B7", "B8"}) {
            JsonObject bc = new JsonObject();
            bc.addProperty("bc_id", id);
            bc.addProperty("ht_id", "H5");
            bc.addProperty("state", "0");
            coll("nh_htbc").insert(bc, "SHIPPER6");
        }
        Intent intent = new Intent(AppTestSupport.app(), MyGoodsContractActivity.class);
        intent.putExtra("deal_id", "D5");
        MyGoodsContractActivity activity = Robolectric.buildActivity(MyGoodsContractActivity.class,
                intent).setup().get();
        AppTestSupport.idleUntil("contract", () -> "淮安航运".equals(activity.carrierName.getText().toString()));
        assertEquals("1%", activity.huosun.getText().toString());
        AppTestSupport.idleUntil("deal", () -> "黄沙".equals(activity.cargomark.getText().toString()));
        AppTestSupport.idleUntil("supplements", () -> "2".equals(activity.contractionDataNum.getText().toString()));
    }
}
