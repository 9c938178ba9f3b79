package com.midetro.android.roadtrans.driver.tolloffersspecial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.offer.CreateWayOfferActivity;
import com.midetro.android.roadtrans.driver.activity.offer.OfferApplyModeActivity;
import com.midetro.android.roadtrans.driver.activity.offer.OfferCommonWayStationsActivity;
import com.midetro.android.roadtrans.driver.activity.offer.OfferDetailActivity;
import com.midetro.android.roadtrans.driver.activity.offer.OfferLogActivity;
import com.midetro.android.roadtrans.driver.activity.offer.OfferRouteEditLYGActivity;
import com.midetro.android.roadtrans.driver.activity.offer.OfferSearchRouteActivity;
import com.midetro.android.roadtrans.driver.activity.offer.OfferSearchStationActivity;
import com.midetro.android.roadtrans.driver.activity.offer.OfferStationShowActivity;
import com.midetro.android.roadtrans.driver.activity.offer.OfferSuitcaseModeActivity;
import com.midetro.android.roadtrans.driver.activity.offer.OfferTransportModeActivity;
import com.midetro.android.roadtrans.driver.activity.offer.WayOfferListActivity;
import com.midetro.android.roadtrans.driver.databinding.ActivityOfferDetailBindingImpl;
import com.midetro.android.roadtrans.driver.databinding.ListItemCreateOfferSelectDispatchBindingImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.transport.model2.DispatchRecord;
import app.transport.model2.TruckApplication;

import java.util.ArrayList;
import java.util.Arrays;
import server.Store;

/** The concession list, its search menu screens and the apply-mode choice, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TollOfferSearchTest {

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    /** Each test starts on the seed: the applications that tests submit would ask the next one to confirm. */
    @Before
    public void seed() throws java.io.IOException {
        AppTestSupport.server().reset();
    }

    @After
    public void logout() {
        AppTestSupport.logout();
    }

    /** The WaterFragment menu opens the list; it shows the driver's applications: the seed's approved application 1, whose detail shows its weights. */
    @Test
    public void wayOfferListShowsTheDriversApplications() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        WayOfferListActivity screen = TollOfferScreensTest.open(WayOfferListActivity.class,
                new Intent(AppTestSupport.app(), WayOfferListActivity.class));
        AppTestSupport.idleUntil("offers", () -> screen.adapter.getItemCount() == 1);
        android.view.View row = TollOfferScreensTest.laidOut(screen, R.id.activity_offer_list_recyclerView).getChildAt(0);
        assertEquals("苏G12345", ((TextView) row.findViewById(R.id.list_item_offer_license_plate_number_textView)).getText().toString());
        assertEquals("已审核", ((TextView) row.findViewById(R.id.list_item_offer_state_textView)).getText().toString());
        shadowOf(screen).clearNextStartedActivities();
        row.performClick();
        ArrayList<android.view.View> weights = new ArrayList<>();
        OfferDetailActivity detail = next(screen, OfferDetailActivity.class);
        detail.getWindow().getDecorView().findViewsWithText(weights,
                "整车重(25000)，车头重(8800)，挂车重(7200)", android.view.View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, weights.size());
        // no deposit, estimate or loading place: their groups hide their rows; the others show theirs
        ActivityOfferDetailBindingImpl views = (ActivityOfferDetailBindingImpl) detail.binding;
        assertTrue(views.mboundView8.isShown() && views.mboundView35.isShown()
                && !views.mboundView21.isShown() && !views.mboundView13.isShown() && !views.mboundView30.isShown());
    }

    /** The list's reload on coming back fails (the session gone); the next pull-up asks for page 1 again and shows the application. */
    @Test
    public void wayOfferListAsksForAFailedPageAgain() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        ActivityController<WayOfferListActivity> controller = Robolectric.buildActivity(
                WayOfferListActivity.class, new Intent(AppTestSupport.app(), WayOfferListActivity.class)).setup();
        WayOfferListActivity screen = controller.get();
        AppTestSupport.idleUntil("offers", () -> screen.adapter.getItemCount() == 1);
        int[] before = AppTestSupport.answered("glyh/getGlyhHistoryInfo");
        AppTestSupport.withoutSessions(() -> {
            controller.pause().resume();
            AppTestSupport.idleUntilAnswered(before, 1, "glyh/getGlyhHistoryInfo");
        });
        AppTestSupport.pullUp(screen.refreshLayout);
        AppTestSupport.idleUntilAnswered(before, 2, "glyh/getGlyhHistoryInfo");
        assertEquals(1, screen.adapter.getItemCount());
    }

    // The search screens are created but not shown: their rows bind through DataBindingUtil.

    /** 搜索 with the common-route type lists the matching routes; the high-route type the other. */
    @Test
    public void searchRouteFiltersByRouteType() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        OfferSearchRouteActivity screen = Robolectric.buildActivity(OfferSearchRouteActivity.class,
                new Intent(AppTestSupport.app(), OfferSearchRouteActivity.class)).create().start().get();
        screen.searchButton.performClick();
        AppTestSupport.idleUntil("routes", () -> screen.searchButton.isEnabled());
        assertEquals(1, screen.resultAdapter.getItemCount());
        assertEquals("连云港市", screen.resultAdapter.items.get(0).getStart());

        ((RadioButton) screen.routeTypeGroup.getChildAt(1)).setChecked(true);
        screen.searchButton.performClick();
        AppTestSupport.idleUntil("routes", () -> screen.searchButton.isEnabled());
        assertEquals(1, screen.resultAdapter.getItemCount());
        assertEquals("徐州市", screen.resultAdapter.items.get(0).getStart());
    }

    /** 搜索 on the station screen lists the common toll stations, narrowed by the typed station name. */
    @Test
    public void searchStationListsTheStations() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        OfferSearchStationActivity screen = Robolectric.buildActivity(OfferSearchStationActivity.class,
                new Intent(AppTestSupport.app(), OfferSearchStationActivity.class)).create().start().get();
        screen.searchButton.performClick();
        AppTestSupport.idleUntil("stations", () -> screen.searchButton.isEnabled());
        assertEquals(4, screen.resultAdapter.getItemCount());

        screen.stationNameView.setText("徐州");
        screen.searchButton.performClick();
        AppTestSupport.idleUntil("stations", () -> screen.searchButton.isEnabled());
        assertEquals(1, screen.resultAdapter.getItemCount());
    }

    /**
     * WayOfferListActivity's add button opens the create screen: picking the truck lists its
     * dispatches; 确认 checks the deals and open applications, then goes on to the screen of the
     * server's apply mode (seed 2: the user chooses), whose 确认 asks for a choice.
     */
    @Test
    public void createWayOfferListsTheTrucksDispatchesAndGoesOn() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        // the trucks are the caller's vehicles (车辆管理: 苏G12345)
        CreateWayOfferActivity screen = Robolectric.buildActivity(CreateWayOfferActivity.class,
                new Intent(AppTestSupport.app(), CreateWayOfferActivity.class)).setup().get();
        Spinner trucks = screen.findViewById(R.id.activity_create_offer_truck_no_spinner);
        AppTestSupport.idleUntil("trucks", () -> trucks.getAdapter() != null);
        assertEquals(1, trucks.getAdapter().getCount());
        trucks.getOnItemSelectedListener().onItemSelected(trucks, null, 0, 0);
        AppTestSupport.idleUntil("dispatches", () -> screen.dispatchAdapter.getItemCount() == 1);
        assertEquals("PC202612010001", screen.dispatchAdapter.getItems().get(0).getDispatchNo());
        // the dispatch has no last text: its detail group hides it, the row's first text shows
        ListItemCreateOfferSelectDispatchBindingImpl row = DataBindingUtil.getBinding(
                ((RecyclerView) screen.findViewById(R.id.activity_create_offer_recyclerView)).getChildAt(0));
        assertTrue(row.secondaryText.isShown());
        assertFalse(row.lastText.isShown());

        // DRIVER4 is in 320703: the server's apply mode (GLYH_OPTION APPLYTYPE, seed "2") picks the screen
        screen.confirmView.performClick();
        AppTestSupport.idleUntil("next screen", () -> screen.confirmView.isEnabled());
        OfferApplyModeActivity mode = next(screen, OfferApplyModeActivity.class);
        assertEquals("2", ((TruckApplication) AppTestSupport.app().getParam("main_tag")).getGlyhModel());
        assertEquals("苏G12345", AppTestSupport.app().getParam("offer_license_plate_tag"));
        mode.confirmTextView.performClick();
        assertEquals("请选择优惠申请模式！", ShadowToast.getTextOfLatestToast());

        // a dispatch added to the shown one is laid out as the second row
        DispatchRecord added = new DispatchRecord();
        added.primaryText = "PC202612010002";
        screen.dispatchAdapter.addItems(Arrays.asList(added));
        RecyclerView rows = TollOfferScreensTest.laidOut(screen, R.id.activity_create_offer_recyclerView);
        ListItemCreateOfferSelectDispatchBindingImpl second = DataBindingUtil.getBinding(rows.getChildAt(1));
        assertEquals("PC202612010002", second.primaryText.getText().toString());
    }

    static <T extends android.app.Activity> T next(android.app.Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The application list's add button, which opens the dispatch choice of a new application. */
    static CreateWayOfferActivity addFromTheList() {
        WayOfferListActivity list = TollOfferScreensTest.open(WayOfferListActivity.class,
                new Intent(AppTestSupport.app(), WayOfferListActivity.class));
        list.findViewById(R.id.activity_offer_list_floatingActionButton).performClick();
        return Robolectric.buildActivity(CreateWayOfferActivity.class,
                shadowOf(list).getNextStartedActivity()).create().start().get();
    }

    /**
     * The list's add button → the dispatch → 老模式申请 (提箱方式) → the route → 提交: the new application is
     * listed with its highway and common stations each under its own column, and its row opens the
     * detail, whose 查看日志 opens the log.
     */
    @Test
    public void newApplicationIsListedAndOpensItsDetailAndLog() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        CreateWayOfferActivity create = addFromTheList();
        OfferSuitcaseModeActivity suitcase = next(confirmFirstDispatch(create, 1), OfferSuitcaseModeActivity.class);
        ((RadioButton) suitcase.takeCtnTypeGroup.getChildAt(0)).setChecked(true);
        ((RadioButton) suitcase.stFlagGroup.getChildAt(1)).setChecked(true);
        suitcase.confirmText.performClick();
        OfferStationShowActivity show = throughRoute(suitcase);
        AppTestSupport.idleUntil("stations shown", () -> show.confirmTextView.isEnabled());
        show.confirmTextView.performClick();
        AppTestSupport.idleUntil("submitted", show::isFinishing);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        Store.Rec saved = AppTestSupport.server().store.coll("glyhApply").records.get(0);
        assertEquals("苏G12345", saved.get("truck_no"));

        WayOfferListActivity again = next(show, WayOfferListActivity.class);
        AppTestSupport.idleUntil("offers", () -> again.adapter.getItemCount() == 2);
        android.view.View row = TollOfferScreensTest.laidOut(again, R.id.activity_offer_list_recyclerView).getChildAt(0);
        assertEquals("苏G12345", ((TextView) row.findViewById(R.id.list_item_offer_license_plate_number_textView)).getText().toString());
        assertEquals("否", ((TextView) row.findViewById(R.id.tv_double)).getText().toString());
        assertEquals("连云港收费站 → 连云港高速收费站", ((TextView) row.findViewById(
                R.id.list_item_offer_out_high_station_textView)).getText().toString().trim());
        assertEquals("徐州北站", ((TextView) row.findViewById(R.id.list_item_offer_out_common_station_textView)).getText().toString());
        row.performClick();
        OfferDetailActivity detail = next(again, OfferDetailActivity.class);
        assertEquals(Integer.parseInt(saved.get("apply_id")), detail.offer.applyId);
        ArrayList<android.view.View> logLink = new ArrayList<>();
        detail.getWindow().getDecorView().findViewsWithText(logLink, "查看日志", android.view.View.FIND_VIEWS_WITH_TEXT);
        logLink.get(0).performClick();
        OfferLogActivity log = next(detail, OfferLogActivity.class);
        AppTestSupport.idleUntil("log", () -> !log.refreshLayout.isRefreshing());
        assertEquals(0, log.adapter.getItemCount());
    }

    /**
     * 新模式申请 (运输方式) opens the transport mode screen, whose labelled choices (中欧班列优惠, 否,
     * 重出空回, 提箱, the return yard held for them) lead through the route to a stored application.
     */
    @Test
    public void transportModeChoicesRunToAStoredApplication() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        CreateWayOfferActivity create = Robolectric.buildActivity(CreateWayOfferActivity.class,
                new Intent(AppTestSupport.app(), CreateWayOfferActivity.class)).create().start().get();
        OfferTransportModeActivity transport = next(confirmFirstDispatch(create, 0), OfferTransportModeActivity.class);
        AppTestSupport.idleUntil("qualification", () -> transport.headWeightView.getText().length() > 0);
        assertEquals("中欧班列优惠", transport.discountOption2.getText().toString());
        transport.discountOption2.performClick();
        AppTestSupport.idleUntil("the discount's yards", () -> transport.backPlaceSpinner.getCount() > 0);
        ((RadioButton) transport.stFlagGroup.getChildAt(1)).performClick();
        assertEquals(android.view.View.VISIBLE, transport.falseTransportCard.getVisibility());
        ((RadioButton) transport.findViewById(R.id.rb_transport_type_st_false_item_option2)).performClick();
        ((RadioButton) transport.ctnTypeGroup.getChildAt(2)).performClick();
        AppTestSupport.idleUntil("return yards", () -> transport.backPlaceSpinner.getCount() == 2);
        transport.backPlaceSpinner.setSelection(1);
        transport.confirmButton.performClick();
        OfferStationShowActivity show = throughRoute(transport);
        AppTestSupport.idleUntil("stations shown", () -> show.confirmTextView.isEnabled()
                && "中哈物流基地".equals(show.backPlaceTextView.getText().toString()));
        assertEquals("重出空回", show.transportTypeTextView.getText().toString());
        show.confirmTextView.performClick();
        AppTestSupport.idleUntil("submitted", show::isFinishing);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        Store.Rec saved = AppTestSupport.server().store.coll("glyhApply").records.get(0);
        assertEquals("02", saved.get("glyh_type"));
        assertEquals("6", saved.get("transp_type"));
        assertEquals("GY06", saved.get("in_gateyardid"));
        assertEquals("0", saved.get("st_flag"));
        assertEquals("21", saved.get("takectn_type"));
    }

    /**
     * The list's add button → 新模式申请 → 是, 空回 (no outbound leg) → the route → 提交: the application
     * holds the return leg only, and its row shows no outbound leg's texts, while the seed's row shows its own.
     */
    @Test
    public void returnOnlyTransportModeHoldsAndListsTheReturnLegOnly() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        CreateWayOfferActivity create = addFromTheList();
        OfferTransportModeActivity transport = next(confirmFirstDispatch(create, 0), OfferTransportModeActivity.class);
        AppTestSupport.idleUntil("qualification", () -> transport.headWeightView.getText().length() > 0);
        transport.discountOption2.performClick();
        AppTestSupport.idleUntil("the discount's yards", () -> transport.backPlaceSpinner.getCount() > 0);
        ((RadioButton) transport.stFlagGroup.getChildAt(0)).performClick();
        ((RadioButton) transport.findViewById(R.id.rb_transport_type_st_true_item_option2)).performClick();
        // the container card opens with one row and the add button; 添加 shows the second (its minus hides it again)
        assertEquals(android.view.View.VISIBLE, transport.ctnBackCard.getVisibility());
        assertEquals(android.view.View.VISIBLE, transport.addCtnButton.getVisibility());
        assertTrue(transport.addCtnButton.getDrawable() != null && transport.removeCtnButton.getDrawable() != null);
        assertEquals(android.view.View.GONE, transport.ctnBack2Layout.getVisibility());
        transport.addCtnButton.performClick();
        assertEquals(android.view.View.VISIBLE, transport.ctnBack2Layout.getVisibility());
        assertEquals(android.view.View.GONE, transport.addCtnButton.getVisibility());
        transport.removeCtnButton.performClick();
        AppTestSupport.idleUntil("return yards", () -> transport.backPlaceSpinner.getCount() == 2);
        transport.backPlaceSpinner.setSelection(1);
        transport.ctnBackNo1Input.setText("TBJU1234567");
        transport.ctnType1Spinner.setSelection(1);
        transport.ctnStatus1Spinner.setSelection(1);
        transport.confirmButton.performClick();
        // the route editor shows the return leg only: its entry station
        OfferRouteEditLYGActivity route = next(transport, OfferRouteEditLYGActivity.class);
        AppTestSupport.idleUntil("return stations", () -> route.inStations.size() > 1);
        route.inInSpinner.setSelection(1);
        route.confirmButton.performClick();
        AppTestSupport.idleUntil("route plan", () -> shadowOf(route).peekNextStartedActivity() != null);
        OfferStationShowActivity show = next(route, OfferStationShowActivity.class);
        AppTestSupport.idleUntil("stations shown", () -> show.confirmTextView.isEnabled());
        show.confirmTextView.performClick();
        AppTestSupport.idleUntil("submitted", show::isFinishing);
        com.google.gson.JsonArray legs = AppTestSupport.server().store.coll("glyhApply").records.get(0)
                .data.getAsJsonArray("detail");
        assertEquals(1, legs.size());
        assertEquals("I", legs.get(0).getAsJsonObject().get("tran_type").getAsString());

        WayOfferListActivity again = next(show, WayOfferListActivity.class);
        AppTestSupport.idleUntil("offers", () -> again.adapter.getItemCount() == 2);
        RecyclerView list = TollOfferScreensTest.laidOut(again, R.id.activity_offer_list_recyclerView);
        assertFalse(list.getChildAt(0).findViewById(R.id.list_item_offer_out_textView).isShown());
        assertTrue(list.getChildAt(0).findViewById(R.id.list_item_offer_back_textView).isShown());
        // the seed's row below shows its own outbound leg
        TextView seedOut = list.getChildAt(1).findViewById(R.id.list_item_offer_out_textView);
        assertTrue(seedOut.isShown());
        assertEquals("连云港港 → 徐州市", seedOut.getText().toString());
    }

    /** The suitcase mode screen asks for each choice the code requires, then opens the route editor. */
    @Test
    public void suitcaseModeChecksItsChoicesAndCarriesThemOn() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        TruckApplication main = new TruckApplication();
        AppTestSupport.app().putParam("main_tag", main);
        OfferSuitcaseModeActivity screen = TollOfferScreensTest.open(OfferSuitcaseModeActivity.class,
                new Intent(AppTestSupport.app(), OfferSuitcaseModeActivity.class));
        screen.confirmText.performClick();
        assertEquals("出程的提箱模式必须选择！", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.backCtnNumGroup.isShown());

        ((RadioButton) screen.takeCtnTypeGroup.getChildAt(1)).setChecked(true);
        ((RadioButton) screen.stFlagGroup.getChildAt(0)).setChecked(true);
        screen.confirmText.performClick();
        assertEquals("返程箱数必须选择！", ShadowToast.getTextOfLatestToast());

        ((RadioButton) screen.backCtnNumGroup.getChildAt(1)).setChecked(true);
        screen.ctnBack1Text.setText("tbju1234567");
        screen.ctnBack2Text.setText("TBJU7654321");
        screen.confirmText.performClick();
        assertEquals(OfferRouteEditLYGActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("3", main.getTakeCtnType());
        assertEquals("2", main.getBackCtnNum());
        assertEquals("TBJU1234567", main.getCtnNo1St());
        assertEquals("TBJU7654321", main.getCtnNo2St());
    }

    /** The suitcase screen opens the route editor: it shows the dispatch's cities as the legs' places. */
    @Test
    public void routeEditShowsTheDispatchCities() {
        AppTestSupport.startLoggedIn("DRIVER4", "123456");
        DispatchRecord dispatch = new DispatchRecord();
        dispatch.loadCity = "连云港市";
        dispatch.unloadCity = "徐州市";
        dispatch.dispatchNo = "PC202612010001";
        AppTestSupport.app().putParam("main_tag", new TruckApplication());
        AppTestSupport.app().putParam("offer_dispatch_tag", new ArrayList<>(Arrays.asList(dispatch)));
        AppTestSupport.app().putParam("offer_license_plate_tag", "苏G12345");
        AppTestSupport.app().putParam("offer_pallet_id_tag", "");
        OfferRouteEditLYGActivity screen = TollOfferScreensTest.open(OfferRouteEditLYGActivity.class,
                new Intent(AppTestSupport.app(), OfferRouteEditLYGActivity.class));
        AppTestSupport.idleUntil("route data", () -> !screen.progressDialog.isShowing());
        assertEquals("连云港市", screen.inOutText.getText().toString());
        assertEquals("徐州市", screen.inRouteCityText.getText().toString());
        // the toll gate shows its name; the out city's highway exits are offered and one passes the check
        AppTestSupport.idleUntil("gates and exits", () -> !screen.tollGates.isEmpty() && screen.outStations.size() > 1
                && !screen.inStations.isEmpty());
        assertEquals("连云港收费站", screen.inOutSpinner.getSelectedItem().toString());
        assertEquals("连云港高速收费站", screen.outStations.get(1).getStationName());
        screen.outOutSpinner.setSelection(1);
        screen.validateRoute();
        assertNotEquals("出程的高速出口不能为空！", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The route editor that a mode screen opens: first out and in stations and, on the station screen
     * of its 编辑, the outbound common station 徐州北站; then the shown plan.
     */
    static OfferStationShowActivity throughRoute(android.app.Activity mode) {
        OfferRouteEditLYGActivity route = next(mode, OfferRouteEditLYGActivity.class);
        AppTestSupport.idleUntil("stations", () -> route.outStations.size() > 1 && route.inStations.size() > 1);
        route.outOutSpinner.setSelection(1);
        route.inInSpinner.setSelection(1);
        route.outCommonWayButton.performClick();
        Intent pick = shadowOf(route).getNextStartedActivity();
        OfferCommonWayStationsActivity common = Robolectric.buildActivity(OfferCommonWayStationsActivity.class, pick).setup().get();
        AppTestSupport.idleUntil("common stations", () -> common.stationAdapter.getItemCount() == 4);
        RecyclerView commonList = TollOfferScreensTest.laidOut(common, R.id.activity_offer_common_way_stations_recyclerView);
        for (int i = 0; i < commonList.getChildCount(); i++) {
            CheckBox box = commonList.getChildAt(i).findViewById(R.id.list_item_offer_common_way_stations_checkbox);
            if ("徐州北站".contentEquals(box.getText())) {
                box.performClick();
            }
        }
        common.confirmTextView.performClick();
        shadowOf(route).receiveResult(pick, shadowOf(common).getResultCode(), shadowOf(common).getResultIntent());
        route.confirmButton.performClick();
        AppTestSupport.idleUntil("route plan", () -> shadowOf(route).peekNextStartedActivity() != null);
        return next(route, OfferStationShowActivity.class);
    }

    /**
     * Picks the first truck and its dispatch on the create screen and confirms, which opens the apply mode
     * screen; there picks the mode (0 新模式申请, 1 老模式申请) and confirms.
     */
    static OfferApplyModeActivity confirmFirstDispatch(CreateWayOfferActivity create, int mode) {
        Spinner trucks = create.findViewById(R.id.activity_create_offer_truck_no_spinner);
        AppTestSupport.idleUntil("trucks", () -> trucks.getAdapter() != null);
        trucks.getOnItemSelectedListener().onItemSelected(trucks, null, 0, 0);
        AppTestSupport.idleUntil("dispatches", () -> create.dispatchAdapter.getItemCount() == 1);
        TollOfferScreensTest.laidOut(create, R.id.activity_create_offer_recyclerView).getChildAt(0).performClick();
        create.confirmView.performClick();
        AppTestSupport.idleUntil("mode", () -> create.confirmView.isEnabled());
        OfferApplyModeActivity apply = next(create, OfferApplyModeActivity.class);
        ((RadioButton) apply.modeGroup.getChildAt(mode)).performClick();
        apply.confirmTextView.performClick();
        return apply;
    }
}
