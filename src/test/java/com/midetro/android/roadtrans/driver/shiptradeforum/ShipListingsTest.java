package com.midetro.android.roadtrans.driver.shiptradeforum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.administration.SourceOfGoodsStatisticsActivity;
import com.midetro.android.roadtrans.driver.activity.transaction.AddShipLeaseActivity;
import com.midetro.android.roadtrans.driver.activity.transaction.AddShipToBuyActivity;
import com.midetro.android.roadtrans.driver.activity.transaction.ShipLeaseActivity;
import com.midetro.android.roadtrans.driver.activity.transaction.ShipTransactionActivity;
import com.midetro.android.roadtrans.driver.activity.transaction.WantToBuyShipActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cargo.model.BoatInfo;
import cargo.model.CargoStatistic;
import server.Store;

/**
 * Ship lease and want-to-buy listings published through their forms, then listed by their list
 * screens; the goods statistics of the inland administration.
 */
@RunWith(RobolectricTestRunner.class)
public class ShipListingsTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @After
    public void logout() {
        AppTestSupport.logout();
    }

    static List<Store.Rec> boats() {
        Store.Collection col = AppTestSupport.server().store.coll("nh_boatdeal");
        col.idField = "id";
        return col.records;
    }

    static void publish(Activity form, String weight) {
        ((EditText) form.findViewById(R.id.weight)).setText(weight);
        ((EditText) form.findViewById(R.id.link_no)).setText("13800000011");
        form.findViewById(R.id.commit).performClick();
        AppTestSupport.idleUntil("listing saved", form::isFinishing);
    }

    /** AddShipLeaseActivity saves a lease of type 2; ShipLeaseActivity lists it. */
    @Test
    public void leasePublishedAndListed() {
        AppTestSupport.startLoggedIn("INLAND11", "123456");
        publish(Robolectric.buildActivity(AddShipLeaseActivity.class).setup().get(), "650");
        assertEquals("2", boats().get(0).get("type"));
        assertEquals("连云港内河航运管理处", boats().get(0).get("publishercompname"));

        ShipLeaseActivity list = Robolectric.buildActivity(ShipLeaseActivity.class).setup().get();
        AppTestSupport.idleUntil("leases listed", () -> list.shipLeases != null && !list.shipLeases.isEmpty());
        assertEquals("650", list.shipLeases.get(0).getWeight());
    }

    /** AddShipToBuyActivity saves a want-to-buy listing; WantToBuyShipActivity (channel 8) lists it. */
    @Test
    public void wantToBuyPublishedAndListed() {
        AppTestSupport.startLoggedIn("INLAND11", "123456");
        publish(Robolectric.buildActivity(AddShipToBuyActivity.class).setup().get(), "480");
        assertEquals("480", boats().get(0).get("weight"));

        Intent start = new Intent(AppTestSupport.app(), WantToBuyShipActivity.class).putExtra("channel_type_tag", "8");
        WantToBuyShipActivity list = Robolectric.buildActivity(WantToBuyShipActivity.class, start).setup().get();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.BuyShipRecycleView.getAdapter();
        AppTestSupport.idleUntil("want-to-buy listed", () -> !adapter.getData().isEmpty());
        assertEquals("480", ((BoatInfo) adapter.getData().get(0)).getWeight());
    }

    /**
     * INLAND11 from the hub (水运 → 船舶交易 → 船舶租赁): a finger on the list's 发布 opens the lease
     * form, whose 关闭 and 提交 show their words; a finger on 关闭 closes it.
     */
    @Test
    public void leaseListsPublishWordOpensTheForm() {
        AppTestSupport.startLoggedIn("INLAND11", "123456");
        Activity menu = Robolectric.buildActivity(ShipTransactionActivity.class, ForumAndShipTest.fromWaterTab(1)).setup().get();
        ((GridView) menu.findViewById(R.id.menuGridView)).performItemClick(null, 2, 2);
        ShipLeaseActivity list = Robolectric.buildActivity(ShipLeaseActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();

        TextView publish = list.findViewById(R.id.add_data);
        assertEquals("发布", publish.getText().toString());
        AppTestSupport.tapWord(publish);
        AddShipLeaseActivity form = Robolectric.buildActivity(AddShipLeaseActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // the boat types' answer gives the spinner its adapter, which scrolls the form back to it and
        // makes it taller: taken in before 关闭 is scrolled to and touched
        Spinner boatType = form.findViewById(R.id.boatType);
        AppTestSupport.idleUntil("boat types", () -> boatType.getAdapter() != null);
        TextView close = (TextView) ((ViewGroup) form.findViewById(R.id.close)).getChildAt(0);
        TextView commit = (TextView) ((ViewGroup) form.findViewById(R.id.commit)).getChildAt(0);
        assertEquals("关闭", close.getText().toString());
        assertEquals("提交", commit.getText().toString());
        assertTrue(close.getHeight() > 0 && commit.getHeight() > 0);
        // the words stand at the form's end: scrolled to as a finger would
        close.requestRectangleOnScreen(new android.graphics.Rect(0, 0, 1, close.getHeight()), true);
        AppTestSupport.tapWord(close);
        assertTrue(form.isFinishing());
    }

    /**
     * SourceOfGoodsStatisticsActivity (administration menu): goods published, counted per goods and
     * route (the seed's two coal pallets 连云港 → 宿迁, 13202 and 14202).
     */
    @Test
    public void goodsCountedPerGoodsAndRoute() {
        AppTestSupport.startLoggedIn("INLAND11", "123456");
        SourceOfGoodsStatisticsActivity stats = Robolectric.buildActivity(SourceOfGoodsStatisticsActivity.class).setup().get();
        AppTestSupport.idleUntil("statistics", () -> !stats.items.isEmpty());
        String coal = null;
        for (CargoStatistic row : stats.items) {
            if ("煤炭".equals(row.getCargoMark()) && "宿迁".equals(row.getCodeEndCity())) {
                coal = row.getCargoCount();
            }
        }
        assertEquals("2", coal);
    }
}
