/*
 * Drives the toll-concession route screens under Robolectric. Each screen gets its input through
 * the application's parameter map (putParam with keys such as offer_dispatch_tag, main_tag and the
 * out/in detail and gate tags), and the tests read what it hands on through getParam and the next
 * started activity. Together the tests follow the flow from route plan to through cities, route
 * legs, fee or station screens and the final submit. The effect of that submit is checked in the
 * test server's glyhApply collection. Every test logs in before and logs out after, and sets the
 * parameters its screen reads before building it.
 */
package com.midetro.android.roadtrans.driver.tolloffersspecial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.midetro.android.roadtrans.driver.AppTestSupport;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.offer.OfferFeeStationActivity;
import com.midetro.android.roadtrans.driver.activity.offer.OfferRouteAddActivity;
import com.midetro.android.roadtrans.driver.activity.offer.OfferRouteEditActivity;
import com.midetro.android.roadtrans.driver.activity.offer.OfferRouteEditLYGActivity;
import com.midetro.android.roadtrans.driver.activity.offer.OfferRouteEditOTActivity;
import com.midetro.android.roadtrans.driver.activity.offer.OfferRoutePlanActivity;
import com.midetro.android.roadtrans.driver.activity.offer.OfferStationShowActivity;
import com.midetro.android.roadtrans.driver.activity.offer.OfferTransportModeActivity;
import com.midetro.android.roadtrans.driver.activity.offer.WayOfferListActivity;
import com.midetro.android.roadtrans.driver.holder.offer.OfferRouteNodeViewHolder;
import com.midetro.android.roadtrans.driver.holder.offer.OfferRouteOTNodeViewHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.transport.model2.ApplyRecord;
import app.transport.model2.CityConsignee;
import app.transport.model2.DispatchRecord;
import app.transport.model2.GateStation;
import app.transport.model2.TruckApplication;
import server.Store;

/** The route screens of a toll-concession application: plan, through cities, stations and submit. */
@RunWith(RobolectricTestRunner.class)
public class TollOfferRouteTest {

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

    /**
     * Builds a dispatch with the given code, trade type, jsFlag and from/to cities, plus a fixed
     * consignee. The trade type may be null, as D3 in the plan test shows.
     */
    static DispatchRecord dispatch(String code, String tradeType, String jsFlag, String from, String to) {
        DispatchRecord d = new DispatchRecord();
        d.dispatchCode = code;
        d.tradeType = tradeType;
        d.jsFlag = jsFlag;
        d.fromCity = from;
        d.toCity = to;
        d.consignee = "示例收货人";
        return d;
    }

    /**
     * Runs only onCreate, without start or resume, so the work a screen does while being created
     * can be checked on its own. Tests that need the full lifecycle call setup() instead.
     */
    static <T extends Activity> T created(Class<T> type) {
        return Robolectric.buildActivity(type, new Intent(AppTestSupport.app(), type)).create().get();
    }

    /** The plan groups the dispatches out-port, common, in-port; 确定 hands them on without headers. */
    @Test
    @SuppressWarnings("unchecked")
    public void routePlanGroupsTheDispatchesAndHandsThemOn() {
        AppTestSupport.app().putParam("offer_dispatch_tag", new ArrayList<>(Arrays.asList(
                dispatch("D1", "J", "J", "徐州市", "连云港市"), dispatch("D2", "S", "S", "连云港市", "徐州市"),
                dispatch("D3", null, "S", "连云港市", "宿迁市"))));
        OfferRoutePlanActivity screen = created(OfferRoutePlanActivity.class);
        // Three dispatches plus one header for each of the three groups give six adapter items.
        assertEquals(6, screen.adapter.getItemCount());
        screen.findViewById(R.id.activity_offer_route_plan_confirm_textView).performClick();
        // After 确定 the same key holds the three dispatches alone, in group order D2, D3, D1. D3,
        // whose trade type is null, sits between the two dispatches that have one.
        List<DispatchRecord> out = (List<DispatchRecord>) AppTestSupport.app().getParam("offer_dispatch_tag");
        assertEquals("D2", out.get(0).getDispatchCode());
        assertEquals("D3", out.get(1).getDispatchCode());
        assertEquals("D1", out.get(2).getDispatchCode());
        assertEquals(OfferRouteEditLYGActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** Through cities start and end at 连云区; a city being edited blocks 确定. */
    @Test
    @SuppressWarnings("unchecked")
    public void throughCitiesStartAndEndInThePortDistrict() {
        AppTestSupport.app().putParam("offer_dispatch_tag", new ArrayList<>(Arrays.asList(
                dispatch("D2", "S", "S", "江苏省-徐州市-鼓楼区", "江苏省-宿迁市-宿城区"))));
        OfferRouteAddActivity screen = created(OfferRouteAddActivity.class);
        List<CityConsignee> cities = screen.adapter.getItems();
        // One dispatch from 徐州 to 宿迁 gives four through cities: the port district, the two
        // dispatch cities and the port district again. That puts the destination at index 2.
        assertEquals(4, cities.size());
        assertEquals("江苏省-连云港市-连云区", cities.get(0).getCity());
        assertEquals("江苏省-宿迁市-宿城区", cities.get(2).getCity());

        View confirm = screen.findViewById(R.id.activity_offer_route_add_confirm_textView);
        // A disabled city counts as still being edited. While city 1 is in that state, 确定 starts
        // no activity.
        cities.get(1).setEnabled(false);
        confirm.performClick();
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
        cities.get(1).setEnabled(true);
        confirm.performClick();
        assertEquals(OfferRouteEditActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // All four cities are published under offer_through_city_tag for the route edit screen
        // that opens next.
        assertEquals(4, ((List<?>) AppTestSupport.app().getParam("offer_through_city_tag")).size());
    }

    /** A local trip (every city in 连云区) opens with the two 连云区 ends only. */
    @Test
    public void aLocalTripOpensWithThePortDistrictAtBothEnds() {
        AppTestSupport.app().putParam("offer_dispatch_tag", new ArrayList<>(Arrays.asList(
                dispatch("D4", "S", "S", "江苏省-连云港市-连云区", "江苏省-连云港市-连云区"))));
        OfferRouteAddActivity screen = created(OfferRouteAddActivity.class);
        // When both ends of the dispatch are the port district itself, no middle cities are added
        // and only the two ends remain.
        assertEquals(2, screen.adapter.getItems().size());
    }

    /** The route edit screens hand the out-port leg and its stations on; 提交 saves the application (transport mode). */
    @Test
    public void stationShowSubmitsTheApplication() {
        TruckApplication main = new TruckApplication();
        main.truckNo = "苏G12345";
        main.glyhModel = "1";
        main.glyhType = "01";
        main.transpType = "1";
        main.takeCtnType = "11";
        main.stFlag = "0";
        ApplyRecord out = new ApplyRecord();
        out.tranType = "O";
        out.codeStartPlace = "连云港市";
        out.codeEndPlace = "徐州市";
        GateStation gate = new GateStation();
        gate.stationName = "连云港东站";
        gate.stationCode = "100201";
        gate.routeType = "0";
        gate.flag = "0";
        // The station screen reads the application, its out-port record and gates from these keys.
        // The in-port record is blank and its gate list empty, which is why the in-port layout is
        // found hidden at the end.
        AppTestSupport.app().putParam("main_tag", main);
        AppTestSupport.app().putParam("out_detail_tag", out);
        AppTestSupport.app().putParam("out_gates_tag", new ArrayList<>(Arrays.asList(gate)));
        AppTestSupport.app().putParam("in_detail_tag", new ApplyRecord());
        AppTestSupport.app().putParam("in_gates_tag", new ArrayList<GateStation>());
        // Counting the records first lets the check below hold even when earlier tests have
        // already saved applications in this store.
        int before = AppTestSupport.server().store.coll("glyhApply").records.size();

        OfferStationShowActivity screen = Robolectric.buildActivity(OfferStationShowActivity.class,
                new Intent(AppTestSupport.app(), OfferStationShowActivity.class)).setup().get();
        // confirmTextView stays disabled until the stations have loaded, so its enabled state
        // serves as the load signal.
        AppTestSupport.idleUntil("stations loaded", () -> screen.confirmTextView.isEnabled());
        screen.confirmTextView.performClick();
        // The submit runs asynchronously, and the screen finishing itself after success ends the
        // wait.
        AppTestSupport.idleUntil("submitted", () -> screen.isFinishing());
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, AppTestSupport.server().store.coll("glyhApply").records.size());
        JsonObject saved = AppTestSupport.server().store.coll("glyhApply").records.get(0).data;
        assertEquals("苏G12345", saved.get("truck_no").getAsString());
        // takeCtnType "11" is shown as its label text, and the gate's name fills the out-port
        // station field.
        assertEquals("从一个场站(或码头)提一个箱", screen.takeCtnTypeNewTextView.getText().toString());
        assertEquals("连云港东站", screen.commonStationOutTextView.getText().toString());
        assertEquals(View.GONE, screen.inLayout.getVisibility());
        assertEquals(WayOfferListActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Builds a through city with the given name and jsFlag, the shape the route add screen
     * publishes under offer_through_city_tag.
     */
    static CityConsignee city(String name, String jsFlag) {
        CityConsignee c = new CityConsignee();
        c.setCity(name);
        c.setJsFlag(jsFlag);
        return c;
    }

    /**
     * Opened as the host would (no starter in the tree): route legs between the through cities;
     * stations picked for a leg join the out-port gates once, however often 确定 is tapped, and the
     * station screen's 提交 saves them.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void otherRouteEditAddsThePickedStationsToTheGates() {
        // Five through cities, with the port district first and last, are supplied directly. The
        // screen is opened as the host would open it, without the route add screen before it.
        AppTestSupport.app().putParam("offer_through_city_tag", new ArrayList<>(Arrays.asList(
                city("江苏省-连云港市-连云区", "S"), city("连云港市", "S"), city("徐州市", "S"),
                city("宿迁市", "S"), city("江苏省-连云港市-连云区", "J"))));
        ApplyRecord out = new ApplyRecord();
        out.tranType = "O";
        out.codeStartPlace = "连云港港";
        out.codeEndPlace = "连云港市";
        TruckApplication main = new TruckApplication();
        main.truckNo = "苏G12345";
        main.glyhModel = "0";
        main.takeCtnType = "11";
        main.stFlag = "0";
        AppTestSupport.app().putParam("main_tag", main);
        AppTestSupport.app().putParam("out_lyg_detail_tag", out);
        AppTestSupport.app().putParam("out_lyg_gates_tag", new ArrayList<GateStation>());
        AppTestSupport.app().putParam("in_detail_tag", new ApplyRecord());
        AppTestSupport.app().putParam("in_gates_tag", new ArrayList<GateStation>());
        OfferRouteEditOTActivity screen = created(OfferRouteEditOTActivity.class);
        assertEquals(2, screen.routeNodes.size());
        assertEquals("徐州市", screen.routeNodes.get(0).getEndCity());
        // pendingCount counts leg requests still waiting for an answer. Waiting for zero means
        // nothing started during creation is still in flight when the station result arrives.
        AppTestSupport.idleUntil("routes", () -> screen.pendingCount.get() == 0);

        // Delivers the station screen's result by hand, as if 徐州北站 had just been picked for a leg.
        screen.onActivityResult(0, Activity.RESULT_OK, new Intent().putExtra("station_list_tag", "徐州北站"));
        screen.confirmButton.performClick();
        screen.confirmButton.performClick(); // back from the station screen, 确定 once more
        // Two taps still leave a single gate, so repeating 确定 must not add the same picked station
        // to out_gates_tag twice.
        List<GateStation> gates = (List<GateStation>) AppTestSupport.app().getParam("out_gates_tag");
        assertEquals(1, gates.size());
        assertEquals("徐州北站", gates.get(0).getStationName());
        // The out-port record is republished under out_detail_tag with transportRouteType "S".
        assertEquals("S", ((ApplyRecord) AppTestSupport.app().getParam("out_detail_tag")).transportRouteType);
        OfferStationShowActivity show = TollOfferSearchTest.next(screen, OfferStationShowActivity.class);
        AppTestSupport.idleUntil("stations shown", () -> show.confirmTextView.isEnabled());
        show.confirmTextView.performClick();
        AppTestSupport.idleUntil("submitted", show::isFinishing);
        JsonObject saved = AppTestSupport.server().store.coll("glyhApply").records.get(0).data;
        assertEquals("苏G12345", saved.get("truck_no").getAsString());
        // The saved JSON nests the gates inside the first detail entry, so the picked station is
        // found at detail[0].gates[0].station_name.
        assertEquals("徐州北站", saved.getAsJsonArray("detail").get(0).getAsJsonObject().getAsJsonArray("gates")
                .get(0).getAsJsonObject().get("station_name").getAsString());

        // the first leg is deleted while its stations and routes are still loading
        RecyclerView legs = TollOfferScreensTest.laidOut(screen, R.id.activity_offer_route_edit_ot_recyclerView);
        OfferRouteOTNodeViewHolder leg = (OfferRouteOTNodeViewHolder) legs.findViewHolderForAdapterPosition(0);
        // Records the answer counts of both endpoints before the loads start, so the wait below
        // can require exactly one more answer from each.
        int[] asked = AppTestSupport.answered("glyh/getGlyhTransportRoute", "glyh/getGlyhFreeInfo");
        screen.adapter.loadNodeNames(leg, "R001");
        screen.adapter.loadSpinner(leg, "连云港市", "徐州市", null);
        // The leg is deleted while both requests are in flight. After both replies arrive, one
        // item remains and its extra text is empty, so nothing from the deleted leg's replies
        // shows up on it.
        leg.deleteButton.performClick();
        AppTestSupport.idleUntilAnswered(asked, 1, "glyh/getGlyhTransportRoute", "glyh/getGlyhFreeInfo");
        assertEquals(1, screen.adapter.items.size());
        assertEquals("", screen.adapter.items.get(0).getExtraText());
    }

    /** Each added leg whose routes cannot be read says so, and no reply is left pending. */
    @Test
    public void otherRouteEditGoesOnAfterAFailedLeg() {
        AppTestSupport.app().putParam("offer_through_city_tag", new ArrayList<>(Arrays.asList(
                city("江苏省-连云港市-连云区", "S"), city("连云港市", "S"), city("徐州市", "S"),
                city("宿迁市", "S"), city("江苏省-连云港市-连云区", "J"))));
        OfferRouteEditOTActivity screen = created(OfferRouteEditOTActivity.class);
        AppTestSupport.idleUntil("routes", () -> screen.pendingCount.get() == 0);
        JsonObject unnamed = new JsonObject(); // a route of the new leg's empty cities, without its name
        unnamed.addProperty("startcity", "");
        unnamed.addProperty("endcity", "");
        // An extra route whose start and end cities are empty matches the new leg's empty cities,
        // so each added leg goes on to the free-info request whose failure is counted. The finally
        // block removes that route so later tests do not meet it.
        Store.Collection routes = AppTestSupport.server().store.coll("glyhRoute");
        Store.Rec route = routes.insert(unnamed, null);
        int[] before = AppTestSupport.answered("glyh/getGlyhFreeInfo");
        try {
            // Each pass adds a leg through the route_add menu item and waits for one more
            // free-info answer. The toast count then equals the number of failed legs: 1 after the
            // first pass, 2 after the second.
            for (int failed = 1; failed <= 2; failed++) {
                shadowOf(screen).clickMenuItem(R.id.route_add);
                AppTestSupport.idleUntilAnswered(before, failed, "glyh/getGlyhFreeInfo");
                assertEquals(failed, ShadowToast.shownToastCount());
            }
        } finally {
            routes.records.remove(route);
        }
        // After both failures no request may still be counted as pending.
        assertEquals(0, screen.pendingCount.get());
    }

    /**
     * Route legs of the dispatches (port district first and last) and their options load; with the
     * first leg's route chosen, 确定 opens its fee stations (out-port: query "O"), whose 确定 saves
     * the application.
     */
    @Test
    public void routeEditBuildsTheLegsAndLoadsTheirOptions() {
        AppTestSupport.app().putParam("offer_dispatch_tag", new ArrayList<>(Arrays.asList(
                dispatch("D2", "S", "S", "江苏省-徐州市-鼓楼区", "河南省-郑州市-金水区"))));
        // The plate and an empty pallet id are read by the route edit screen. setup() runs the
        // full lifecycle so that the leg loads begin.
        AppTestSupport.app().putParam("offer_license_plate_tag", "苏G12345");
        AppTestSupport.app().putParam("offer_pallet_id_tag", "");
        OfferRouteEditActivity screen = Robolectric.buildActivity(OfferRouteEditActivity.class,
                new Intent(AppTestSupport.app(), OfferRouteEditActivity.class)).setup().get();
        // The wait ends either when every load has answered or when loadFailed is set, so a failed
        // load shows up in the assertion below rather than as a stalled wait.
        AppTestSupport.idleUntil("leg options", () -> screen.pendingCount.get() == 0 || screen.loadFailed);
        assertEquals(false, screen.loadFailed);
        // 连云区 → 徐州 (speed), 徐州 → 郑州 (leaves the province), 郑州 → 连云区 (into the port, J)
        assertEquals(3, screen.adapter.routeNodes.size());
        assertEquals("1", screen.adapter.routeNodes.get(0).getIsSpeed());
        assertEquals("1", screen.adapter.routeNodes.get(1).getIsOverseas());
        assertEquals("J", screen.adapter.routeNodes.get(2).getJsFlag());

        RecyclerView legs = TollOfferScreensTest.laidOut(screen, R.id.activity_offer_route_edit_recyclerView);
        // Idling the main looper runs the adapter and spinner updates posted so far, before the
        // view holder is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Spinner route = ((OfferRouteNodeViewHolder) legs.findViewHolderForAdapterPosition(1)).routeSpinner;
        route.setSelection(1);
        assertEquals("R003", ((fleet.model.TextValue) route.getSelectedItem()).getValue());
        screen.confirmView.performClick();
        OfferFeeStationActivity fee = TollOfferSearchTest.next(screen, OfferFeeStationActivity.class);
        // Uses the same either-or wait as the route screen: every fee-station request answered, or
        // loadFailed set.
        AppTestSupport.idleUntil("fee stations", () -> fee.pendingRequests.get() == 0 || fee.loadFailed);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Only the out-port leg was routed, so its two stations fill the out adapter and the in
        // adapter is empty. Those two stations become the two gates of the first saved detail
        // entry.
        assertEquals(2, fee.outAdapter.getItemCount());
        assertEquals(0, fee.inAdapter.getItemCount());
        fee.confirmTextView.performClick();
        AppTestSupport.idleUntil("submitted", fee::isFinishing);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = AppTestSupport.server().store.coll("glyhApply").records.get(0).data;
        assertEquals("苏G12345", saved.get("truck_no").getAsString());
        assertEquals(2, saved.getAsJsonArray("detail").get(0).getAsJsonObject().getAsJsonArray("gates").size());
        assertEquals(WayOfferListActivity.class.getName(),
                shadowOf(fee).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Puts a blank application and the plate under the keys the transport mode screen reads, then
     * runs the full lifecycle and makes the screen visible. The later isShown checks need views
     * that are attached and visible.
     */
    static OfferTransportModeActivity transportMode(String truckNo) {
        AppTestSupport.app().putParam("main_tag", new TruckApplication());
        AppTestSupport.app().putParam("offer_license_plate_tag", truckNo);
        return Robolectric.buildActivity(OfferTransportModeActivity.class,
                new Intent(AppTestSupport.app(), OfferTransportModeActivity.class)).setup().visible().get();
    }

    /** The truck's discount qualification fills the weights and offers the types; none blocks 确定. */
    @Test
    public void transportModeShowsTheTrucksQualification() {
        OfferTransportModeActivity screen = transportMode("苏G12345");
        // The head weight text changing is the sign that the qualification reply has been applied:
        // 8800 for this truck, 9100 for the other.
        AppTestSupport.idleUntil("qualification", () -> "8800".equals(screen.headWeightView.getText().toString()));
        assertEquals(View.VISIBLE, screen.discountTypeGroup.getVisibility());
        screen.confirmButton.performClick();
        // This truck is qualified but has no discount type chosen yet, so 确定 stops with this
        // toast.
        assertEquals("请选择优惠类型！", ShadowToast.getTextOfLatestToast());

        OfferTransportModeActivity other = transportMode("苏G54321");
        AppTestSupport.idleUntil("qualification", () -> "9100".equals(other.headWeightView.getText().toString()));
        // The second truck's reply shows the warning view, and 确定 ends with the refusal toast
        // instead of the missing-type one.
        assertEquals(View.VISIBLE, other.discountWarningView.getVisibility());
        other.confirmButton.performClick();
        assertEquals("车辆未挂靠公司或不具备优惠资质！", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Before 是 the 是-only 重回 is not offered, nor the cards a transport type opens; after 否 neither;
     * 普通公路优惠 offers the take-container choice, no return place.
     */
    @Test
    public void transportModeOffersOnlyTheChoicesOfTheFlag() {
        OfferTransportModeActivity screen = transportMode("苏G12345");
        AppTestSupport.idleUntil("qualification", () -> "8800".equals(screen.headWeightView.getText().toString()));
        // Before any flag is picked, none of the flag-dependent choices is shown.
        assertFalse(screen.findViewById(R.id.rb_transport_type_st_true_item_option4).isShown());
        assertFalse(screen.ctnTypeGroup.isShown());
        assertFalse(screen.findViewById(R.id.sp_back_place).isShown());
        ((RadioButton) screen.stFlagGroup.getChildAt(0)).performClick();
        // Child 0 of stFlagGroup (是) reveals the 是-only option4. Child 1 (否) hides it again.
        assertTrue(screen.findViewById(R.id.rb_transport_type_st_true_item_option4).isShown());
        ((RadioButton) screen.stFlagGroup.getChildAt(1)).performClick();
        assertFalse(screen.findViewById(R.id.rb_transport_type_st_true_item_option4).isShown());
        ((RadioButton) screen.findViewById(R.id.rb_transport_type_st_false_item_option4)).performClick();
        // Picking the 否-side option4 reveals the take-container group, while sp_back_place stays
        // hidden.
        assertTrue(screen.ctnTypeGroup.isShown());
        assertFalse(screen.findViewById(R.id.sp_back_place).isShown());
    }

}
