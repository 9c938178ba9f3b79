package com.midetro.android.roadtrans.driver.p10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.goods.GoodsDeliveryActivity;
import com.midetro.android.roadtrans.driver.activity.goods.GoodsRecycleBinActivity;
import com.midetro.android.roadtrans.driver.activity.goods.MyGoodsActivity;
import com.midetro.android.roadtrans.driver.activity.quotes.MyQuotesActivity;
import com.midetro.android.roadtrans.driver.activity.quotes.QuotesActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.bidding.cargo.BidDetail;
import app.core.UserSession;
import app.net.pallet.BjSaveTask;

/**
 * Pallets between two cities (MyGoodsActivity), the pre-quote editor (QuotesActivity) and the
 * carrier's pre-quote list (MyQuotesActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsQuotesTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Before
    public void login() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
    }

    @After
    public void logout() {
        AppTestSupport.logout();
    }

    /** MyGoodsActivity, opened as CapacityDetailActivity opens it: the pallets of that route. */
    @Test
    public void palletsBetweenCities() {
        Intent intent = new Intent(AppTestSupport.app(), MyGoodsActivity.class);
        intent.putExtra("startcity_tag", "连云港");
        intent.putExtra("endcity_tag", "南京");
        MyGoodsActivity activity = Robolectric.buildActivity(MyGoodsActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.activity_my_goods_recyclerView);
        AppTestSupport.idleUntil("pallets", () -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /** QuotesActivity in edit mode: an empty price is refused with the code's own message. */
    @Test
    public void quoteWithoutPriceIsRefused() {
        Intent intent = new Intent(AppTestSupport.app(), QuotesActivity.class);
        intent.putExtra("flag_tag", true);
        intent.putExtra("palletid_tag", 8002);
        intent.putExtra("cargo_type_tag", "B");
        QuotesActivity activity = Robolectric.buildActivity(QuotesActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        ((EditText) activity.findViewById(R.id.et_bj)).setText("");
        ((Button) activity.findViewById(R.id.btn_bj)).performClick();
        assertEquals(activity.getString(R.string.hint_input_quotes_price_text),
                ShadowToast.getTextOfLatestToast());
        assertTrue(AppTestSupport.server().store.coll("hp_bj").records.isEmpty());
    }

    /** A quote saved through BjSaveTask shows in MyQuotesActivity with its pallet's cargo. */
    @Test
    public void savedQuoteIsListed() {
        BidDetail quote = new BidDetail();
        quote.setPalletId(8001);
        quote.setUserId(UserSession.getUserId());
        quote.setPrice(120f);
        quote.setSettleMethod("1");
        BjSaveTask save = new BjSaveTask();
        assertTrue(save.executeSync(quote));

        MyQuotesActivity activity = Robolectric.buildActivity(MyQuotesActivity.class).setup().get();
        AppTestSupport.idleUntil("quotes", () -> !activity.adapter.quotes.isEmpty());
        assertEquals(1, activity.adapter.quotes.size());
        assertEquals("钢卷", activity.adapter.quotes.get(0).getCargoMark());
        AppTestSupport.server().store.coll("hp_bj").records.clear();
    }
    /** GoodsRecycleBinActivity (no starter in the tree, opened by explicit Intent): the recycled pallets. */
    @Test
    public void recycledPallets() {
        AppTestSupport.logout();
        AppTestSupport.startLoggedIn("SHIPPER6", "123456");
        GoodsRecycleBinActivity activity = Robolectric.buildActivity(GoodsRecycleBinActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.activity_goods_recycle_bin_recyclerView);
        AppTestSupport.idleUntil("recycled", () -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
    }
    /** GoodsDeliveryActivity (MainFragment menu): publishing an empty form shows the code's message. */
    @Test
    public void publishEmptyPalletIsRefused() {
        AppTestSupport.logout();
        AppTestSupport.startLoggedIn("SHIPPER6", "123456");
        GoodsDeliveryActivity activity = Robolectric.buildActivity(GoodsDeliveryActivity.class,
                new Intent(AppTestSupport.app(), GoodsDeliveryActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        int before = AppTestSupport.server().store.coll("hp_pallet").records.size();
        Button publish = activity.findViewById(R.id.btn_publish);
        publish.performClick();
        assertEquals(activity.getString(R.string.hint_pallet_type_text), ShadowToast.getTextOfLatestToast());
        assertTrue(publish.isEnabled());
        assertEquals(before, AppTestSupport.server().store.coll("hp_pallet").records.size());
    }
}
