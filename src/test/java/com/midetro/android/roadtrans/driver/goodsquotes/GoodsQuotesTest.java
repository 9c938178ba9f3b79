package com.midetro.android.roadtrans.driver.goodsquotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.goods.AddCtnInfoActivity;
import com.midetro.android.roadtrans.driver.activity.goods.AddEntrustActivity;
import com.midetro.android.roadtrans.driver.activity.goods.GoodsDeliveryActivity;
import com.midetro.android.roadtrans.driver.activity.goods.MyEntrustActivity;
import com.midetro.android.roadtrans.driver.activity.goods.MyEntrustShowActivity;
import com.midetro.android.roadtrans.driver.fragment.quotes.QuotesViewFragment;
import com.midetro.android.roadtrans.driver.databinding.FragmentQuotesViewBindingImpl;
import com.google.gson.JsonObject;
import android.app.Activity;
import android.view.View;
import android.widget.Spinner;
import app.popup.ReceiptCache;
import app.popup.ShipmentCache;
import com.midetro.android.roadtrans.driver.activity.goods.GoodsRecycleBinActivity;
import com.midetro.android.roadtrans.driver.activity.goods.MyGoodsActivity;
import com.midetro.android.roadtrans.driver.activity.quotes.MyQuotesActivity;
import com.midetro.android.roadtrans.driver.activity.quotes.QuotesActivity;
import com.midetro.android.roadtrans.driver.activity.quotes.QuotesListActivity;
import com.midetro.android.roadtrans.driver.activity.quotes.ShipperQuotesDetailActivity;
import com.midetro.android.roadtrans.driver.activity.quotes.ShipperQuotesListActivity;
import com.midetro.android.roadtrans.driver.activity.goods.GoodsQuickFindActivity;
import com.midetro.android.roadtrans.driver.activity.goods.HistoryEntrustListActivity;
import com.midetro.android.roadtrans.driver.activity.goods.GoodsEditActivity;
import com.midetro.android.roadtrans.driver.activity.goods.ShipperGoodsDetailActivity;
import com.midetro.android.roadtrans.driver.activity.goods.ShipperGoodsRecycleBinActivity;
import com.midetro.android.roadtrans.driver.activity.goods.ShipperMyGoodsActivity;
import android.widget.CheckBox;
import android.widget.ListView;
import static org.robolectric.Shadows.shadowOf;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import com.google.gson.Gson;
import com.midetro.android.roadtrans.driver.databinding.ActivityShipperGoodsDetailBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.ActivityShipperQuotesDetailBindingImpl;
import com.midetro.android.roadtrans.driver.activity.common.MainActivity;
import com.midetro.android.roadtrans.driver.holder.MyGoodsViewHolder;
import com.midetro.android.roadtrans.driver.start.StartChainTest;
import org.robolectric.shadows.ShadowDialog;
import app.bidding.cargo.BidDetail;
import app.cargo.order.CargoOrder;
import server.Store;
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
        intent.putExtra("startcity_tag", "江苏省-南京市");
        intent.putExtra("endcity_tag", "江苏省-南京市");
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
        int before = AppTestSupport.server().store.coll("hp_bj").records.size();
        QuotesActivity activity = Robolectric.buildActivity(QuotesActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        ((EditText) activity.findViewById(R.id.et_bj)).setText("");
        View bj = activity.findViewById(R.id.btn_bj);
        AppTestSupport.scrollAndFingerOn(bj);
        assertEquals(activity.getString(R.string.hint_input_quotes_price_text),
                ShadowToast.getTextOfLatestToast());
        // With a price, the pay-method spinner (its dictionary list empty) is what is refused.
        ((EditText) activity.findViewById(R.id.et_bj)).setText("35");
        ((EditText) activity.findViewById(R.id.et_cs)).setText("2");
        ((EditText) activity.findViewById(R.id.et_yz_weight)).setText("30");
        AppTestSupport.scrollAndFingerOn(bj);
        assertEquals(activity.getString(R.string.hint_select_yfjsfs_text), ShadowToast.getTextOfLatestToast());
        assertEquals(before, AppTestSupport.server().store.coll("hp_bj").records.size());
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
        // the editor shows it; a price typed over it stays when the driver leaves the app and comes back
        ActivityController<QuotesActivity> editor = Robolectric.buildActivity(QuotesActivity.class, new Intent(AppTestSupport.app(),
                QuotesActivity.class).putExtra("flag_tag", true).putExtra("palletid_tag", 8001).putExtra("cargo_type_tag", "B")).setup();
        EditText price = editor.get().findViewById(R.id.et_bj);
        AppTestSupport.idleUntil("quote in the editor", () -> "120.0".equals(price.getText().toString()));
        price.setText("125");
        int[] loads = AppTestSupport.answered("driver/bj/getHpBjInfo");
        editor.pause().stop().restart().start().resume();

        MyQuotesActivity activity = Robolectric.buildActivity(MyQuotesActivity.class).setup().get();
        AppTestSupport.idleUntil("quotes", () -> !activity.adapter.quotes.isEmpty());
        AppTestSupport.idleUntilAnswered(loads, 0, "driver/bj/getHpBjInfo");
        assertEquals("125", price.getText().toString());
        // the driver's quotes only, the newest first
        assertEquals(AppTestSupport.server().store.coll("hp_bj").records.stream()
                .filter(r -> UserSession.getUserId().equals(r.get("bjer"))).count(), activity.adapter.quotes.size());
        assertEquals("钢卷", activity.adapter.quotes.get(0).getCargoMark());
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
    /**
     * GoodsDeliveryActivity (MainFragment menu): the form starts on 集装箱 and its places; an empty cargo name is
     * refused. Bulk goods at 集港 (tapped again after 疏港) are published as 集港 (J) under 价低者得 (rule 1), with the consignee's name and phone
     * typed, which its 编辑 form shows and saves. ShipperGoodsDetailActivity's
     * 关闭 (after its confirmation), on the pallet as ShipperMyGoodsActivity's row hands it, removes it.
     */
    @Test
    public void publishEmptyPalletIsRefusedThenBulkGoodsArePublishedAndClosed() {
        AppTestSupport.logout();
        AppTestSupport.startLoggedIn("SHIPPER6", "123456");
        GoodsDeliveryActivity activity = Robolectric.buildActivity(GoodsDeliveryActivity.class,
                new Intent(AppTestSupport.app(), GoodsDeliveryActivity.class)).setup().get();
        AppTestSupport.idleUntil("places", () -> activity.views.zyPlace.getSelectedItem() != null);
        assertEquals("集装箱", activity.views.palletType.getSelectedItem().toString());
        int before = AppTestSupport.server().store.coll("hp_pallet").records.size();
        Button publish = activity.findViewById(R.id.btn_publish);
        publish.performClick();
        assertEquals(activity.getString(R.string.hint_goods_name_text), ShadowToast.getTextOfLatestToast());
        assertTrue(publish.isEnabled());
        assertEquals(before, AppTestSupport.server().store.coll("hp_pallet").records.size());
        // 填写起运地址: the tap turns the word and shows the address field it says
        assertEquals("不填起运地址", activity.views.startingToggle.getText().toString());
        assertFalse(activity.views.startAddress.isShown());
        activity.views.startingToggle.performClick();
        assertEquals("填写起运地址", activity.views.startingToggle.getText().toString());
        assertTrue(activity.views.startAddress.isShown());
        // 更多信息 starts closed under the word that opens it; the first tap opens it and says 收起
        assertEquals("展开更多信息", activity.views.moreInfo.getText().toString());
        assertFalse(activity.views.moreInfoDetail.isShown());
        activity.views.moreInfoLayout.performClick();
        assertTrue(activity.views.moreInfoDetail.isShown());
        assertEquals("收起更多信息", activity.views.moreInfo.getText().toString());
        activity.views.consignee.setText("王收货");
        activity.views.consigneePhone.setText("13900001111");

        bulkGoods(activity, "南京龙潭码头");
        assertFalse(activity.views.ctnInfo.isShown());
        activity.views.goodsName.setText("钢卷");
        activity.views.weight.setText("30");
        activity.views.vehicleType.setSelection(2);
        pickCities(activity);
        activity.views.jsFlag.getChildAt(1).performClick();
        activity.views.jsFlag.getChildAt(0).performClick();
        // 竞价规则 starts on the entry that names none; 价低者得 behind it is stored as rule 1
        AppTestSupport.idleUntil("rules", () -> activity.views.biddingRules.getCount() == 3);
        assertEquals("--请选择--", activity.views.biddingRules.getSelectedItem().toString());
        activity.views.biddingRules.setSelection(1);
        assertEquals("价低者得", activity.views.biddingRules.getSelectedItem().toString());
        // 收货人, 发货人 and 付款方 start on the entry that names none; the partner behind it is stored
        AppTestSupport.idleUntil("partners", () -> activity.views.payer.getCount() == 2);
        assertEquals("--请选择--", activity.views.shipper.getSelectedItem().toString());
        activity.views.receiver.setSelection(1);
        activity.views.shipper.setSelection(1);
        activity.views.payer.setSelection(1);
        publish.performClick();
        AppTestSupport.idleUntil("published", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(before + 1, AppTestSupport.server().store.coll("hp_pallet").records.size());
        Store.Rec rec = AppTestSupport.server().store.coll("hp_pallet").records.get(0);
        assertEquals("J", rec.get("jsflag"));
        assertEquals("1", rec.get("gzid"));
        assertEquals("王收货", rec.get("consignee"));
        assertEquals("13900001111", rec.get("consignee_phone"));
        for (String partner : new String[]{"code_consignee", "code_consignor", "payer"}) {
            assertEquals("C0002", rec.get(partner));
        }

        Intent intent = new Intent(AppTestSupport.app(), ShipperGoodsDetailActivity.class);
        intent.putExtra("goods_tag", new Gson().fromJson(rec.data, CargoOrder.class));
        intent.putExtra("type_tag", "0");
        // its 编辑 form shows the consignee typed and saves a phone changed
        ShipperGoodsDetailActivity editing = Robolectric.buildActivity(ShipperGoodsDetailActivity.class, intent).setup().get();
        ((ActivityShipperGoodsDetailBindingImpl) editing.binding).mboundView10.performClick();
        GoodsEditActivity edit = Robolectric.buildActivity(GoodsEditActivity.class, shadowOf(editing).getNextStartedActivity()).setup().get();
        edit.findViewById(R.id.lay_moreinfo).performClick();
        EditText consignee = edit.findViewById(R.id.tv_consignee);
        EditText phone = edit.findViewById(R.id.tv_consignee_phone);
        Spinner place = edit.findViewById(R.id.sp_zy_place);
        AppTestSupport.idleUntil("pallet", () -> "王收货".equals(consignee.getText().toString()) && place.getSelectedItem() != null
                && "钢卷".equals(((EditText) edit.findViewById(R.id.tv_goods_name)).getText().toString()));
        assertEquals("13900001111", phone.getText().toString());
        phone.setText("13900002222");
        int[] saves = AppTestSupport.answered("cargo/hp/updateHpPalletMainInfo");
        edit.findViewById(R.id.btn_save).performClick();
        // the save's own dialog has to be up before the close dialog is looked for
        AppTestSupport.idleUntilAnswered(saves, 1, "cargo/hp/updateHpPalletMainInfo");
        assertEquals("13900002222", rec.get("consignee_phone"));
        assertEquals("王收货", rec.get("consignee"));
        ShipperGoodsDetailActivity detail = Robolectric.buildActivity(ShipperGoodsDetailActivity.class, intent).setup().get();
        AppTestSupport.scrollAndFingerOn(((ActivityShipperGoodsDetailBindingImpl) detail.binding).mboundView11);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.idleUntil("closed", () -> detail.getString(R.string.prompt_close_success)
                .equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(AppTestSupport.server().store.coll("hp_pallet").records.stream().noneMatch(r -> r == rec));
    }

    /**
     * The pallet type 散货 and, once they are in, its first loading place. The host fires the form's
     * start selection twice, so the container places are let settle first (half a second unchanged).
     */
    static void bulkGoods(GoodsDeliveryActivity form, String place) {
        long[] since = {System.currentTimeMillis(), form.views.zyPlaces.size()};
        AppTestSupport.idleUntil("container places settled", () -> {
            if (form.views.zyPlaces.size() != since[1]) {
                since[0] = System.currentTimeMillis();
                since[1] = form.views.zyPlaces.size();
            }
            return System.currentTimeMillis() - since[0] > 500;
        });
        form.views.palletType.setSelection(2);
        AppTestSupport.idleUntil("bulk places", () -> place.equals(String.valueOf(form.views.zyPlace.getSelectedItem())));
    }

    /** 起运地 and 目的地 picked in their province / city / district lists: 江苏省-连云港市-海州区. */
    static void pickCities(GoodsDeliveryActivity form) {
        form.views.startCity.performClick();
        pickHaizhou(form.startCityPicker.getView());
        form.views.endCity.performClick();
        pickHaizhou(form.endCityPicker.getView());
    }

    static void pickHaizhou(View picker) {
        ((ListView) picker.findViewById(R.id.city_select_layout_province_listView)).performItemClick(null, 9, 9);
        ((ListView) picker.findViewById(R.id.city_select_layout_city_listView)).performItemClick(null, 6, 6);
        ((ListView) picker.findViewById(R.id.city_select_layout_district_listView)).performItemClick(null, 1, 1);
    }

    /**
     * A finger on the rows named, in the picker's province, city and district columns (each list scrolled to its row
     * first); fewer names pick in the first columns only (全国 alone).
     */
    public static void pickPlace(View picker, String... names) {
        int[] lists = {R.id.city_select_layout_province_listView, R.id.city_select_layout_city_listView,
                R.id.city_select_layout_district_listView};
        for (int i = 0; i < names.length; i++) {
            ListView list = picker.findViewById(lists[i]);
            int row = 0;
            while (row < list.getCount() && !names[i].equals(list.getAdapter().getItem(row))) {
                row++;
            }
            assertTrue(names[i] + " listed", row < list.getCount());
            list.setSelection(row);
            int at = row;
            AppTestSupport.idleUntil("row " + names[i], () -> at >= list.getFirstVisiblePosition()
                    && at < list.getFirstVisiblePosition() + list.getChildCount());
            AppTestSupport.fingerOn(list.getChildAt(row - list.getFirstVisiblePosition()));
            // a list takes a tap once the row's pressed state has shown
            ShadowLooper.idleMainLooper(android.view.ViewConfiguration.getPressedStateDuration(), java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    /**
     * GoodsDeliveryActivity from SHIPPER6's hub: the district lists of cities other than 南京, 徐州 and 连云港 are
     * filled (this level has no "any" district row), so bulk goods from 淮安市-盱眙县 to 临沂市-兰山区 are published
     * and stored with both places.
     */
    @Test
    public void goodsBetweenDistrictsOfOtherCitiesArePublished() {
        AppTestSupport.logout();
        GoodsDeliveryActivity form = Robolectric.buildActivity(GoodsDeliveryActivity.class,
                AppTestSupport.openFromHub("SHIPPER6", 0)).setup().get();
        AppTestSupport.idleUntil("places", () -> form.views.zyPlace.getSelectedItem() != null);
        bulkGoods(form, "南京龙潭码头");
        form.views.goodsName.setText("水泥");
        form.views.weight.setText("20");
        form.views.vehicleType.setSelection(2);
        AppTestSupport.scrollAndFingerOn(form.views.startCity);
        pickPlace(form.startCityPicker.getView(), "江苏省", "淮安市", "盱眙县");
        AppTestSupport.scrollAndFingerOn(form.views.endCity);
        pickPlace(form.endCityPicker.getView(), "山东省", "临沂市", "兰山区");
        AppTestSupport.idleUntil("partners", () -> form.views.payer.getCount() == 2);
        int before = AppTestSupport.server().store.coll("hp_pallet").records.size();
        form.views.publishButton.performClick();
        AppTestSupport.idleUntil("published", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(before + 1, AppTestSupport.server().store.coll("hp_pallet").records.size());
        Store.Rec rec = AppTestSupport.server().store.coll("hp_pallet").records.get(0);
        assertEquals("江苏省-淮安市-盱眙县", rec.get("code_start_city"));
        assertEquals("320830", rec.get("start_place"));
        assertEquals("山东省-临沂市-兰山区", rec.get("code_end_city"));
        assertEquals("371302", rec.get("end_place"));
        // a driver's pallets of that route (MyGoodsActivity) name its publisher
        AppTestSupport.logout();
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        RecyclerView list = Robolectric.buildActivity(MyGoodsActivity.class, new Intent(AppTestSupport.app(), MyGoodsActivity.class)
                .putExtra("startcity_tag", "江苏省-淮安市-盱眙县").putExtra("endcity_tag", "山东省-临沂市-兰山区"))
                .setup().get().findViewById(R.id.activity_my_goods_recyclerView);
        AppTestSupport.idleUntil("pallet", () -> list.getChildCount() == 1);
        assertEquals("江苏华通贸易有限公司", ((android.widget.TextView) list.getChildAt(0)
                .findViewById(R.id.list_item_my_goods_publisher_textView)).getText().toString());
    }

    /**
     * CARRIER5's 货源 tab (for carriers, type 5), its first pallet type (集装箱): 始发地 江苏省/南京市 lists the seed's
     * pallets that start in 南京 and no other, 江苏省/徐州市 the one from a district of 徐州.
     */
    @Test
    public void goodsTabListsThePalletsWithinThePickedStart() {
        AppTestSupport.logout();
        AppTestSupport.startLoggedIn("CARRIER5", "123456");
        MainActivity main = StartChainTest.openMain(StartChainTest.splashNext());
        AppTestSupport.fingerOn(main.findViewById(R.id.re_huoyuan));
        View tab = main.goodsFragment.getView();
        // 装卸方式 any (its first row, 请选择), by finger
        AppTestSupport.scrollAndFingerOn(tab.findViewById(R.id.sp_js_flag));
        ListView flags = (ListView) shadowOf(AppTestSupport.app()).getLatestPopupWindow().getContentView();
        AppTestSupport.idleUntil("loading types", () -> flags.getChildCount() > 0);
        AppTestSupport.fingerOn(flags.getChildAt(0));
        ShadowLooper.idleMainLooper(android.view.ViewConfiguration.getPressedStateDuration(), java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals("", ((fleet.model.TextValue) ((Spinner) tab.findViewById(R.id.sp_js_flag)).getSelectedItem()).getValue());
        assertEquals(java.util.List.of("江苏省-南京市 → 上海市-上海市", "江苏省-南京市 → 河南省-郑州市"), searchFrom(tab, "江苏省", "南京市", "不限"));
        assertEquals(java.util.List.of("江苏省-徐州市-鼓楼区 → 江苏省-连云港市-连云区"), searchFrom(tab, "江苏省", "徐州市", "不限"));
    }

    /** A finger on the 货源 filter's 始发地, the place picked, a finger on 搜索: the rows as they read (start → end), sorted. */
    static java.util.List<String> searchFrom(View tab, String... place) {
        AppTestSupport.scrollAndFingerOn(tab.findViewById(R.id.tv_start_city));
        pickPlace(shadowOf(AppTestSupport.app()).getLatestPopupWindow().getContentView(), place);
        int[] before = AppTestSupport.answered("driver/hp/getHpPalletMainInfoListCYR");
        AppTestSupport.scrollAndFingerOn(tab.findViewById(R.id.btn_search));
        AppTestSupport.idleUntilAnswered(before, 1, "driver/hp/getHpPalletMainInfoListCYR");
        RecyclerView list = tab.findViewById(R.id.fragment_goods_recyclerView);
        java.util.List<String> rows = new java.util.ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            MyGoodsViewHolder row = (MyGoodsViewHolder) GoodsQuotesDetailTest.shownRow(list, i);
            rows.add(row.startView.getText() + " → " + row.endView.getText());
        }
        java.util.Collections.sort(rows);
        return rows;
    }

    /** GoodsQuickFindActivity (WaterFragment menu): the non-container pallets of all shippers, then only cash-payment ones (none). */
    @Test
    public void quickFindWithFilter() {
        GoodsQuickFindActivity activity = Robolectric.buildActivity(GoodsQuickFindActivity.class,
                new Intent(AppTestSupport.app(), GoodsQuickFindActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.activity_goods_quick_find_recycleView);
        Button search = activity.findViewById(R.id.btn_search);
        // any loading type (the filter starts on the last one); the pallet type 散货 is searched as
        // "not container" (2)
        ((android.widget.Spinner) activity.findViewById(R.id.sp_js_flag)).setSelection(0);
        ((android.widget.Spinner) activity.findViewById(R.id.sp_pallet_type)).setSelection(2);
        search.performClick();
        AppTestSupport.idleUntil("pallets", () -> search.isEnabled() && list.getAdapter().getItemCount() > 0);
        assertEquals(AppTestSupport.server().store.coll("hp_pallet").records.stream()
                .filter(r -> !"C".equals(r.get("code_pallet_type"))).count(), list.getAdapter().getItemCount());
        assertEquals("现金支付", ((CheckBox) activity.findViewById(R.id.chk_cash_payment)).getText().toString());
        ((CheckBox) activity.findViewById(R.id.chk_cash_payment)).setChecked(true);
        search.performClick();
        AppTestSupport.idleUntil("cash pallets", () -> search.isEnabled() && list.getAdapter().getItemCount() == 0);
    }

    /**
     * MyEntrustShowActivity (MainFragment menu 我的委托), type 散货 right after 件杂货: the cleared place list
     * lays out before its answer, each place is listed once, and the stored bulk entrust is listed once in
     * the dates the user picks.
     */
    @Test
    public void myBulkEntrustsListedOnce() {
        AppTestSupport.logout();
        AppTestSupport.startLoggedIn("INLAND11", "123456");
        MyEntrustShowActivity activity = Robolectric.buildActivity(MyEntrustShowActivity.class,
                new Intent(AppTestSupport.app(), MyEntrustShowActivity.class)).setup().get();
        ((android.widget.TextView) activity.findViewById(R.id.tv_start_time)).setText("2000-01-01");
        ((android.widget.TextView) activity.findViewById(R.id.tv_end_time)).setText("2099-12-31");
        Spinner types = activity.findViewById(R.id.sp_pallet_type);
        Spinner places = activity.findViewById(R.id.sp_zy_place);
        AppTestSupport.idleUntil("places and types", () -> places.getAdapter().getCount() > 0 && types.getAdapter().getCount() == 3);
        types.setSelection(2);
        types.getOnItemSelectedListener().onItemSelected(types, null, 2, 2);
        types.setSelection(1);
        types.getOnItemSelectedListener().onItemSelected(types, null, 1, 1);
        places.measure(0, 0);
        places.layout(0, 0, 1080, 100);
        RecyclerView rows = activity.findViewById(R.id.activity_my_entrust_show_recyclerView);
        AppTestSupport.idleUntil("entrusts", () -> rows.getAdapter().getItemCount() > 0);
        long settled = System.currentTimeMillis() + 500;
        AppTestSupport.idleUntil("both answers", () -> System.currentTimeMillis() > settled);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals(2, places.getAdapter().getCount());
    }

    /** HistoryEntrustListActivity (MainFragment menu): the shipper's past entrusts without a pallet. */
    @Test
    public void historyEntrusts() {
        AppTestSupport.logout();
        AppTestSupport.startLoggedIn("SHIPPER6", "123456");
        HistoryEntrustListActivity activity = Robolectric.buildActivity(HistoryEntrustListActivity.class,
                new Intent(AppTestSupport.app(), HistoryEntrustListActivity.class)).setup().get();
        shadowOf(activity).clickMenuItem(R.id.item_search);
        AppTestSupport.idleUntil("entrusts", () -> !activity.entrustList.isEmpty());
        assertEquals(1, activity.entrustList.size());
        assertEquals("WT20261201009", activity.entrustList.get(0).getEntrustNo());
        // imported (start and end places picked in the popup), it shows among the shipper's published pallets
        AppTestSupport.fingerOn(activity.findViewById(R.id.list_item_history_entrust_wtno));
        AppTestSupport.fingerOn(activity.detailPopup.startPlaceView);
        pickPlace(activity.detailPopup.startPicker.getView(), "江苏省", "连云港市", "海州区");
        AppTestSupport.fingerOn(activity.detailPopup.endPlaceView);
        pickPlace(activity.detailPopup.endPicker.getView(), "江苏省", "南京市", "玄武区");
        AppTestSupport.scrollAndFingerOn(activity.detailPopup.confirmButton);
        AppTestSupport.idleUntil("imported", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("委托 WT20261201009 导入成功"));
        RecyclerView list = publishedPallets(5).findViewById(R.id.activity_my_goods_recyclerView);
        AppTestSupport.idleUntil("first row", () -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("江苏省-连云港市-海州区", ((android.widget.TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.list_item_my_goods_start_textView)).getText().toString());
    }

    /**
     * ShipperQuotesListActivity (from ShipperGoodsDetailActivity with palletid_tag): the quotes on
     * the shipper's pallet; a row opens ShipperQuotesDetailActivity with its bjid_tag.
     */
    @Test
    public void shipperQuotesOfPallet() {
        BidDetail quote = new BidDetail();
        quote.setPalletId(8002);
        quote.setUserId(UserSession.getUserId());
        quote.setPrice(99f);
        quote.setSettleMethod("1");
        assertTrue(new BjSaveTask().executeSync(quote));
        AppTestSupport.logout();
        AppTestSupport.startLoggedIn("SHIPPER6", "123456");
        Intent intent = new Intent(AppTestSupport.app(), ShipperQuotesListActivity.class);
        intent.putExtra("palletid_tag", 8002);
        ShipperQuotesListActivity activity =
                Robolectric.buildActivity(ShipperQuotesListActivity.class, intent).setup().get();
        AppTestSupport.idleUntil("quotes", () -> !activity.items.isEmpty());
        assertEquals(1, activity.items.size());
        ListView listView = activity.findViewById(R.id.activity_quotes_listView);
        listView.performItemClick(null, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShipperQuotesDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(activity.items.get(0).getBjId(), next.getStringExtra("bjid_tag"));

        // the shipper accepts it (同意, then OK); the driver's view of the accepted quote offers no 改价 or 删除
        ShipperQuotesDetailActivity detail = Robolectric.buildActivity(ShipperQuotesDetailActivity.class, next).setup().get();
        AppTestSupport.idleUntil("quote", () -> detail.binding.goodsInfo != null);
        AppTestSupport.scrollAndFingerOn(((ActivityShipperQuotesDetailBindingImpl) detail.binding).acceptButton);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.idleUntil("accepted", () -> "1".equals(AppTestSupport.server().store.coll("hp_bj")
                .find(next.getStringExtra("bjid_tag")).get("bjstate")));
        AppTestSupport.logout();
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        Intent mine = new Intent(AppTestSupport.app(), QuotesActivity.class).putExtra("palletid_tag", 8002)
                .putExtra("cargo_type_tag", "B").putExtra("flag_tag", false);
        QuotesActivity quotes = Robolectric.buildActivity(QuotesActivity.class, mine).setup().get();
        FragmentQuotesViewBindingImpl b = (FragmentQuotesViewBindingImpl) ((QuotesViewFragment) quotes
                .getSupportFragmentManager().findFragmentById(R.id.activity_quotes_content)).binding;
        AppTestSupport.idleUntil("quote", () -> {
            b.executePendingBindings();
            return b.text2.getText().toString().startsWith("99");
        });
        assertFalse(b.button15.isShown() || b.button16.isShown());
    }

    /** QuotesListActivity (no starter in the tree): the code's own 20 sample quotes. */
    @Test
    public void quotesListSamples() {
        QuotesListActivity activity = Robolectric.buildActivity(QuotesListActivity.class).setup().get();
        assertEquals(20, ((ListView) activity.findViewById(R.id.activity_quotes_listView)).getAdapter().getCount());
    }
    /** GoodsEditActivity (from ShipperGoodsDetailActivity with palletid_tag): the pallet's values and entrusts (a container pallet's containers and its place's city) load and an edit saves (the container pallet showing its stored bidding rule, then naming its carrier). */
    @Test
    public void editPalletLoadsAndSaves() {
        AppTestSupport.logout();
        AppTestSupport.startLoggedIn("SHIPPER6", "123456");
        Intent intent = new Intent(AppTestSupport.app(), GoodsEditActivity.class);
        intent.putExtra("palletid_tag", 8001);
        GoodsEditActivity activity = Robolectric.buildActivity(GoodsEditActivity.class, intent).setup().get();
        // its 更多信息 too starts closed; the first tap opens it
        android.widget.TextView more = activity.findViewById(R.id.tv_moreinfo);
        assertEquals("展开更多信息", more.getText().toString());
        activity.findViewById(R.id.lay_moreinfo).performClick();
        assertTrue(activity.findViewById(R.id.sp_shipper).isShown());
        assertEquals("收起更多信息", more.getText().toString());
        EditText weight = activity.findViewById(R.id.et_weight);
        AppTestSupport.idleUntil("pallet", () -> "32.5".equals(weight.getText().toString()));
        Spinner place = activity.findViewById(R.id.sp_zy_place);
        AppTestSupport.idleUntil("its place", () -> place.getSelectedItem() != null);
        assertEquals("散货", ((Spinner) activity.findViewById(R.id.sp_pallet_type)).getSelectedItem().toString());
        assertEquals("重型普通货车", ((Spinner) activity.findViewById(R.id.sp_vehicle_type)).getSelectedItem().toString());
        // the pallet's entrusts (cargo/hp/getHpGkwtList)
        android.widget.TextView entrusts = activity.findViewById(R.id.tv_entrustno);
        AppTestSupport.idleUntil("entrusts", () -> "WT20261214001".equals(entrusts.getText().toString()));
        // its goods name is filled once the name list is in (the save checks it)
        android.widget.TextView goodsName = activity.findViewById(R.id.tv_goods_name);
        AppTestSupport.idleUntil("goods name", () -> goodsName.getText().length() > 0);
        ((EditText) activity.findViewById(R.id.et_remark)).setText("周末可装");
        activity.findViewById(R.id.btn_save).performClick();
        AppTestSupport.idleUntil("saved", () -> "周末可装".equals(
                AppTestSupport.server().store.coll("hp_pallet").find("8001").get("remark")));
        assertEquals("B", AppTestSupport.server().store.coll("hp_pallet").find("8001").get("code_pallet_type"));

        // a container pallet: its containers (cargo/hp/getHpCtnInfoList) and box company show, and it saves
        intent.putExtra("palletid_tag", 8004);
        GoodsEditActivity box = Robolectric.buildActivity(GoodsEditActivity.class, intent).setup().get();
        android.widget.TextView containers = box.findViewById(R.id.tv_ctn_info);
        AppTestSupport.idleUntil("containers", () -> "20GP*2;40HC*1".equals(containers.getText().toString()));
        // the save waits for what validateForm reads from the other loads: its place and goods name
        Spinner boxPlace = box.findViewById(R.id.sp_zy_place);
        AppTestSupport.idleUntil("place and name", () -> boxPlace.getSelectedItem() != null
                && "化肥".equals(((EditText) box.findViewById(R.id.tv_goods_name)).getText().toString()));
        assertEquals("中远海运", ((android.widget.TextView) box.findViewById(R.id.tv_ctn_corp)).getText().toString());
        // one 40GP added in AddCtnInfoActivity: the stored summary follows the containers
        shadowOf(box).clearNextStartedActivities();
        containers.performClick();
        Intent ctn = shadowOf(box).getNextStartedActivity();
        AddCtnInfoActivity add = Robolectric.buildActivity(AddCtnInfoActivity.class, ctn).setup().get();
        ((Spinner) add.findViewById(R.id.fragment_add_ctn_info_ctntype_spinner)).setSelection(1);
        ((EditText) add.findViewById(R.id.fragment_add_ctn_info_cntnum_editText)).setText("1");
        add.findViewById(R.id.fragment_add_ctn_info_add_button).performClick();
        shadowOf(box).receiveResult(ctn, Activity.RESULT_CANCELED, null);
        assertEquals("20GP*2;40HC*1;40GP*1", containers.getText().toString());
        assertEquals("江苏省-南京市", ((android.widget.TextView) box.findViewById(R.id.tv_startcity)).getText().toString());
        // its stored rule 1 (价低者得) is picked behind the rule list's entry that names none
        Spinner rules = box.findViewById(R.id.sp_bidding_rules);
        AppTestSupport.idleUntil("rules", () -> rules.getCount() == 3);
        assertEquals("价低者得", rules.getSelectedItem().toString());
        // 指定车队 names the one carrier, behind the list's entry that names none
        box.findViewById(R.id.toggleButton_directional).performClick();
        Spinner convoy = box.findViewById(R.id.sp_convoy);
        AppTestSupport.idleUntil("convoys", () -> convoy.getCount() == 2);
        convoy.setSelection(1);
        ((EditText) box.findViewById(R.id.et_remark)).setText("夜间装箱");
        box.findViewById(R.id.btn_save).performClick();
        AppTestSupport.idleUntil("container pallet saved", () -> "夜间装箱".equals(
                AppTestSupport.server().store.coll("hp_pallet").find("8004").get("remark")));
        // the answer names its check code
        AppTestSupport.idleUntil("its code", () -> ((android.widget.TextView) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.message)).getText().toString().startsWith("货盘修改成功，校验码：CK8004"));
        assertEquals("2", AppTestSupport.server().store.coll("hp_pallet").find("8004").get("mark_appoint"));
        assertEquals("C0001", AppTestSupport.server().store.coll("hp_pallet").find("8004").get("specified_carrier"));
        assertEquals("20GP*2;40HC*1;40GP*1", AppTestSupport.server().store.coll("hp_pallet").find("8004").get("ctninfo"));
        assertEquals("江苏省-南京市", AppTestSupport.server().store.coll("hp_pallet").find("8004").get("code_start_city"));
        ShipmentCache.clearItems();
        ReceiptCache.clearItems();
    }

    /**
     * ShipperMyGoodsActivity (MainFragment menu): the shipper's published pallets not recycled; a row opens
     * ShipperGoodsDetailActivity with the pallet, the menu the recycle bin with the recycled one.
     */
    @Test
    public void shipperPalletsAndRecycleBin() {
        AppTestSupport.logout();
        AppTestSupport.startLoggedIn("SHIPPER6", "123456");
        ShipperMyGoodsActivity activity = publishedPallets(4); // 4 seeded (5 once historyEntrusts has imported one)
        RecyclerView list = activity.findViewById(R.id.activity_my_goods_recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 720, 1200);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShipperGoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("0", detail.getStringExtra("type_tag"));

        shadowOf(activity).clickMenuItem(R.id.recycle_bin);
        Intent bin = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShipperGoodsRecycleBinActivity.class.getName(), bin.getComponent().getClassName());
        ShipperGoodsRecycleBinActivity recycled = Robolectric.buildActivity(ShipperGoodsRecycleBinActivity.class, bin).setup().get();
        AppTestSupport.idleUntil("recycled", () -> recycled.adapter.getItemCount() == 1);
    }

    /** ShipperMyGoodsActivity, once it lists at least the given count of published pallets. */
    static ShipperMyGoodsActivity publishedPallets(int count) {
        int[] pages = AppTestSupport.answered("cargo/hp/getHpPalletMainInfoListFPR");
        ShipperMyGoodsActivity activity = Robolectric.buildActivity(ShipperMyGoodsActivity.class,
                new Intent(AppTestSupport.app(), ShipperMyGoodsActivity.class)).setup().get();
        // the state filter starts on its first entry (0, to review); once its page is in, the published ones (1):
        // (each selection starts its own load; the state-0 ones, by onResume and by the first selection, are let finish first)
        AppTestSupport.idleUntilAnswered(pages, 2, "cargo/hp/getHpPalletMainInfoListFPR");
        ((android.widget.Spinner) activity.findViewById(R.id.fragment_cargo_state_filter_state_spinner)).setSelection(1);
        AppTestSupport.idleUntil("pallets", () -> activity.adapter.getItemCount() >= count);
        return activity;
    }

    /**
     * QuotesActivity as GoodsDetailActivity opens it for a pallet already quoted (flag_tag false): the
     * view fragment shows the driver's quote; its delete removes it on the server.
     */
    @Test
    public void quotedPalletShowsTheQuoteAndDeletesIt() {
        BidDetail quote = new BidDetail();
        quote.setPalletId(8001);
        quote.setUserId(UserSession.getUserId());
        quote.setPrice(135f);
        quote.setSettleMethod("1");
        assertTrue(new BjSaveTask().executeSync(quote));

        Intent intent = new Intent(AppTestSupport.app(), QuotesActivity.class);
        intent.putExtra("palletid_tag", 8001);
        intent.putExtra("cargo_type_tag", "B");
        intent.putExtra("flag_tag", false);
        QuotesActivity activity = Robolectric.buildActivity(QuotesActivity.class, intent).setup().get();
        QuotesViewFragment view = (QuotesViewFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.activity_quotes_content);
        FragmentQuotesViewBindingImpl b = (FragmentQuotesViewBindingImpl) view.binding;
        AppTestSupport.idleUntil("quote", () -> {
            b.executePendingBindings();
            return b.text2.getText().toString().startsWith("135");
        });
        assertTrue(b.button15.isShown() && b.button16.isShown());
        // no vehicle count (cs 0): the vehicle-count and carry-weight rows hide their values
        assertFalse(b.text4.isShown() || b.text6.isShown());
        b.button16.performClick();
        AppTestSupport.idleUntil("deleted", activity::isFinishing);
        assertEquals(activity.getString(R.string.prompt_delete_success), ShadowToast.getTextOfLatestToast());
        assertTrue(AppTestSupport.server().store.coll("hp_bj").records.stream()
                .noneMatch(r -> "8001".equals(r.get("pallet_id")) && UserSession.getUserId().equals(r.get("bjer"))));

        // quoted again, deleted, then back before the reply comes: the screen is gone and the quote too
        assertTrue(new BjSaveTask().executeSync(quote));
        ActivityController<QuotesActivity> left = Robolectric.buildActivity(QuotesActivity.class, intent).setup();
        FragmentQuotesViewBindingImpl again = (FragmentQuotesViewBindingImpl) ((QuotesViewFragment) left.get()
                .getSupportFragmentManager().findFragmentById(R.id.activity_quotes_content)).binding;
        AppTestSupport.idleUntil("quote again", () -> {
            again.executePendingBindings();
            return again.text2.getText().toString().startsWith("135");
        });
        int[] deletes = AppTestSupport.answered("driver/bj/deleteHpBjInfo");
        synchronized (AppTestSupport.server().store) {
            again.button16.performClick();
            left.pause().stop().destroy();
        }
        AppTestSupport.idleUntilAnswered(deletes, 1, "driver/bj/deleteHpBjInfo");
        assertTrue(AppTestSupport.server().store.coll("hp_bj").records.stream()
                .noneMatch(r -> "8001".equals(r.get("pallet_id")) && UserSession.getUserId().equals(r.get("bjer"))));
    }

    /** AddCtnInfoActivity (from GoodsDeliveryActivity's container info): an added container shows on the pallet form. */
    @Test
    public void containerInfoAddedShowsOnThePalletForm() {
        AppTestSupport.logout();
        AppTestSupport.startLoggedIn("SHIPPER6", "123456");
        GoodsDeliveryActivity form = Robolectric.buildActivity(GoodsDeliveryActivity.class,
                new Intent(AppTestSupport.app(), GoodsDeliveryActivity.class)).setup().get();
        form.views.ctnInfo.performClick();
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(AddCtnInfoActivity.class.getName(), next.getComponent().getClassName());

        AddCtnInfoActivity screen = Robolectric.buildActivity(AddCtnInfoActivity.class, next).setup().get();
        Spinner type = screen.findViewById(R.id.fragment_add_ctn_info_ctntype_spinner);
        type.setSelection(1);
        ((EditText) screen.findViewById(R.id.fragment_add_ctn_info_cntnum_editText)).setText("2");
        screen.findViewById(R.id.fragment_add_ctn_info_add_button).performClick();
        assertEquals(1, screen.adapter.getItemCount());
        ((EditText) screen.findViewById(R.id.fragment_add_ctn_info_cntnum_editText)).setText("");
        screen.findViewById(R.id.fragment_add_ctn_info_add_button).performClick();
        assertEquals(1, screen.adapter.getItemCount());

        shadowOf(form).receiveResult(next, Activity.RESULT_CANCELED, null);
        assertEquals("40GP*2", form.views.ctnInfo.getText().toString());
        ShipmentCache.clearItems();
    }

    /** AddCtnInfoActivity: a count of only spaces adds no container, and the add button stays usable. */
    @Test
    public void containerCountOfSpacesAddsNothing() {
        AddCtnInfoActivity screen = Robolectric.buildActivity(AddCtnInfoActivity.class,
                new Intent(AppTestSupport.app(), AddCtnInfoActivity.class)).setup().get();
        ((Spinner) screen.findViewById(R.id.fragment_add_ctn_info_ctntype_spinner)).setSelection(1);
        ((EditText) screen.findViewById(R.id.fragment_add_ctn_info_cntnum_editText)).setText("  ");
        View add = screen.findViewById(R.id.fragment_add_ctn_info_add_button);
        add.performClick();
        assertEquals(0, screen.adapter.getItemCount());
        assertTrue(add.isEnabled());
    }

    /**
     * AddEntrustActivity from INLAND11's GoodsDeliveryActivity (散货, 委托单号): an entrust found by number and
     * pallet code fills the form, which publishes a pallet from it.
     */
    @Test
    public void entrustFoundByNumberFillsTheFormAndIsPublished() {
        AppTestSupport.logout();
        AppTestSupport.startLoggedIn("INLAND11", "123456");
        GoodsDeliveryActivity form = Robolectric.buildActivity(GoodsDeliveryActivity.class,
                new Intent(AppTestSupport.app(), GoodsDeliveryActivity.class)).setup().get();
        AppTestSupport.idleUntil("places", () -> form.views.zyPlace.getSelectedItem() != null);
        bulkGoods(form, "东联集装箱码头");
        shadowOf(form).clearNextStartedActivities();
        form.views.entrustNo.performClick();
        Intent intent = shadowOf(form).getNextStartedActivity();
        assertEquals(AddEntrustActivity.class.getName(), intent.getComponent().getClassName());
        AddEntrustActivity screen = Robolectric.buildActivity(AddEntrustActivity.class, intent).setup().get();
        View add = screen.findViewById(R.id.fragment_add_entrust_add_button);
        add.performClick();
        assertEquals("委托号不能为空！", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.fragment_add_entrust_entrust_number_editText)).setText("WT20261215001");
        ((EditText) screen.findViewById(R.id.fragment_add_entrust_check_code_editText)).setText("CK8001");
        add.performClick();
        AppTestSupport.idleUntil("entrust", () -> screen.adapter.getItemCount() == 1);
        shadowOf(form).receiveResult(intent, Activity.RESULT_CANCELED, null);
        assertEquals("WT20261215001", form.views.entrustNo.getText().toString());
        assertEquals("钢卷需防雨", form.views.cargoDescribe.getText().toString());
        assertEquals("重型普通货车", form.views.vehicleType.getSelectedItem().toString());

        pickCities(form);
        // the partners left at the first entry name none
        AppTestSupport.idleUntil("partners", () -> form.views.payer.getCount() == 2);
        form.views.publishButton.performClick();
        AppTestSupport.idleUntil("published", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        JsonObject pallet = AppTestSupport.server().store.coll("hp_pallet").records.get(0).data;
        assertFalse(pallet.has("code_consignee") || pallet.has("code_consignor") || pallet.has("payer"));
        assertEquals("1", pallet.get("mark_source").getAsString());
        assertEquals("J", pallet.get("jsflag").getAsString());
        assertEquals("WT20261215001", pallet.getAsJsonArray("gkwtStr").get(0).getAsJsonObject().get("wtno").getAsString());
        ReceiptCache.clearItems();
    }

    /**
     * MyEntrustActivity (no starter in the tree, explicit Intent): the caller's bulk entrusts of the last month (the
     * seed's WT20261215001, dated the day before the seed is loaded); the picked one is kept.
     */
    @Test
    public void recentEntrustIsPicked() {
        try {
            Intent intent = new Intent(AppTestSupport.app(), MyEntrustActivity.class);
            intent.putExtra("cargo_type_tag", "B");
            MyEntrustActivity screen = Robolectric.buildActivity(MyEntrustActivity.class, intent).setup().get();
            RecyclerView list = screen.findViewById(R.id.activity_my_entrust_recyclerView);
            AppTestSupport.idleUntil("entrusts", () -> list.getAdapter().getItemCount() == 1);
            list.measure(0, 0);
            list.layout(0, 0, 720, 1200);
            list.findViewHolderForAdapterPosition(0).itemView.performClick();
            screen.ensureTextView.performClick();
            assertTrue(screen.isFinishing());
            assertEquals("WT20261215001", ReceiptCache.getItemList().get(0).getWtNo());
        } finally {
            ReceiptCache.clearItems();
        }
    }
}
