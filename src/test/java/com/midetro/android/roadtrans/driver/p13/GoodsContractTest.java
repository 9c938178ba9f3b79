package com.midetro.android.roadtrans.driver.p13;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.gson.JsonObject;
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

    /**
     * AddContractActivity (MyGoodsTransactionListActivity, extras "deal_id" and "pallet_id"): the
     * deal fills the form, a template fills the terms, and the contract is submitted new ("0").
     */
    @Test
    public void contractAddedFromDealAndTemplate() {
        JsonObject deal = new JsonObject();
        deal.addProperty("deal_id", "7");
        deal.addProperty("deal_no", "JY007");
        deal.addProperty("cargomark", "黄沙");
        deal.addProperty("carrier", "淮安航运");
        deal.addProperty("code_carrier", "C0011");
        deal.addProperty("code_fyer", "C0002");
        deal.addProperty("djje", "30");
        coll("nh_jy").insert(deal, "SHIPPER6");
        JsonObject template = new JsonObject();
        template.addProperty("mb_id", "M1");
        template.addProperty("mbname", "黄沙运输");
        template.addProperty("djje", "32");
        template.addProperty("huosun", "0.5");
        template.addProperty("wypc", "2");
        // the company's template, asked for by its company code (mbowner), whoever saved it
        template.addProperty("mbowner", "C0002");
        coll("nh_htmb").insert(template, "INLAND11");

        Intent intent = new Intent(AppTestSupport.app(), AddContractActivity.class)
                .putExtra("deal_id", "7").putExtra("pallet_id", "17");
        AddContractActivity add = Robolectric.buildActivity(AddContractActivity.class, intent).setup().get();
        AppTestSupport.idleUntil("deal", () -> "JY007".equals(add.dealNo.getText().toString()));
        assertEquals("淮安航运", add.jCarrierName.getText().toString());
        assertEquals("30", add.djje.getText().toString());
        add.Template.setSelection(1);
        ShadowLooper.idleMainLooper();
        assertEquals("32", add.djje.getText().toString());
        add.commit.performClick();
        AppTestSupport.idleUntil("submitted", () -> coll("contract").records.size() == 1);
        Store.Rec ht = coll("contract").records.get(0);
        assertEquals("7", ht.get("deal_id"));
        assertEquals("0.5", ht.get("huosun"));
        assertEquals("SHIPPER6", ht.get("fyercreator"));
        AppTestSupport.idleUntil("closed", add::isFinishing);

        MyContractActivity list = Robolectric.buildActivity(MyContractActivity.class).setup().get();
        AppTestSupport.idleUntil("listed", () -> list.contracts.size() == 1);
        assertEquals("JY007", list.contracts.get(0).getDealNo());
    }
}
