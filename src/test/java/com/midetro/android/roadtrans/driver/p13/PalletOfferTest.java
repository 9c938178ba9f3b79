package com.midetro.android.roadtrans.driver.p13;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.inland.MyGoodsIdOfferListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/** The offers on one inland pallet (part 13). */
@RunWith(RobolectricTestRunner.class)
public class PalletOfferTest {

    static Store.Collection offers() {
        return AppTestSupport.server().store.coll("nh_bj");
    }

    static JsonObject offer(String id, String pallet, String price) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("pallet_id", pallet);
        o.addProperty("bj", price);
        o.addProperty("adder", "CARRIER5");
        o.addProperty("status", "0");
        return o;
    }

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Before
    public void login() {
        offers().records.clear();
        AppTestSupport.startLoggedIn("SHIPPER6", "123456");
    }

    @After
    public void logout() {
        AppTestSupport.logout();
    }

    /**
     * MyGoodsIdOfferListActivity (SourceDetailActivity, extra "pallet_id"): lists that pallet's
     * offers; agreeing to one (box checked) ends its trade and refuses the pallet's other offers.
     */
    @Test
    public void acceptingAnOfferRefusesTheOthers() {
        offers().insert(offer("11", "P1", "120"), "CARRIER5");
        offers().insert(offer("12", "P1", "110"), "CARRIER5");
        offers().insert(offer("13", "P2", "90"), "CARRIER5");
        Intent intent = new Intent(AppTestSupport.app(), MyGoodsIdOfferListActivity.class);
        intent.putExtra("pallet_id", "P1");
        MyGoodsIdOfferListActivity activity = Robolectric.buildActivity(MyGoodsIdOfferListActivity.class,
                intent).setup().get();
        AppTestSupport.idleUntil("offers", () -> activity.offers.size() == 2);
        RecyclerView rv = activity.OfferListRecycleView;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = rv.findViewHolderForAdapterPosition(0);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.agree).getVisibility());
        row.itemView.findViewById(R.id.agree).performClick();
        activity.choiceCheckBox.setChecked(true);
        activity.agreeButton.performClick();
        String chosen = activity.offers.get(0).getId();
        AppTestSupport.idleUntil("accepted", () -> "2".equals(offers().find(chosen).get("status")));
        assertEquals("1", offers().find("11".equals(chosen) ? "12" : "11").get("status"));
        assertEquals("0", offers().find("13").get("status"));
    }
}
