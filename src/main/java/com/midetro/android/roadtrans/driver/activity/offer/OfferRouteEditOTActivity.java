/*
 * Lets the user edit the legs of a route, each leg joining two consecutive cities, and then passes
 * a record and a gate list on to the station show screen. onCreate runs initViews, which wires the
 * confirm button, creates the list adapter and then calls loadRoutes. loadRoutes builds the legs
 * from an application parameter and starts one route-list request per leg. pendingCount is shared
 * by loadRoutes, loadSpinner and checkAllSpinnersLoaded, so the collected dropdown adapters reach
 * the list only after every request has answered. On confirm, prepareOutData gathers each leg's
 * station text into gates, and the results are stored as application parameters for
 * OfferStationShowActivity.
 */
package com.midetro.android.roadtrans.driver.activity.offer;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.offer.OfferRouteNodeEditOTRecyclerAdapter;
import app.notify.DriverApplication;
import fleet.model.TextValue;
import app.transport.model2.ApplyRecord;
import app.transport.model2.CityConsignee;
import app.transport.model2.GateStation;
import app.transport.model2.RouteOrder;
import app.trade.query.RouteSearchTask;
import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import app.toast.MessageUtil;
import app.api.request.ToolbarHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class OfferRouteEditOTActivity extends AppCompatActivity {

    /**
     * Created in setupRecyclerView; its items list is the live list of legs that onActivityResult,
     * the add menu item and prepareOutData all read.
     */
    public OfferRouteNodeEditOTRecyclerAdapter adapter = null;
    /**
     * Dropdown adapters keyed by "route" + speed + start city + end city, so speed "0" from "A" to
     * "B" gives "route0AB". Legs with the same key share one entry, and the reply that arrives
     * last wins. A failed request adds no entry.
     */
    public Map<String, ArrayAdapter<TextValue>> adapterMap = new HashMap<>();
    /**
     * Starts at 1 so it cannot reach zero while loadRoutes is still starting requests; loadRoutes'
     * own call to checkAllSpinnersLoaded uses up that extra 1. With two legs it goes 1→2→3, then
     * to 2 after the loop, and to 0 on the second reply.
     */
    public AtomicInteger pendingCount = new AtomicInteger(1);
    public ProgressDialog progressDialog = null;
    public TextView confirmButton = null;
    /**
     * Set by the first failure in a round of requests and cleared when the count reaches zero, so
     * one round shows at most one failure message.
     */
    public boolean loadFailed = false;
    public List<RouteOrder> routeNodes = new ArrayList<>();
    public RecyclerView recyclerView = null;

    //获取传递过来的数据
    public ApplyRecord outDetail = null;

    /**
     * Filled by prepareOutData from the stored gate list plus one gate per station entered on the
     * legs.
     */
    public List<GateStation> outGates = null;

    /**
     * The button is enabled at once, so confirm can be tapped before the dropdown lists finish
     * loading. The background drawable's level is set to 1 for drawables that change their look by
     * level.
     */
    public final void setupConfirmButton() {
        confirmButton = findViewById(R.id.activity_offer_route_edit_ot_confirm_textView);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveAndOpenStationShow();
            }
        });
        confirmButton.setEnabled(true);
        Drawable drawable = confirmButton.getBackground();
        drawable.setLevel(1);
    }

    /**
     * The progress dialog is shown before any request starts, and checkAllSpinnersLoaded or
     * showLoadFailed closes it. Each leg's request is sent with speed "0".
     */
    public final void loadRoutes() {

        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getString(R.string.web_view_spinner_progress_dialog_message));
        progressDialog.show();

        //接收自身参数
        DriverApplication application = (DriverApplication) getApplication();
        // Unchecked cast of the list stored under offer_through_city_tag, which must hold
        // CityConsignee items.
        List<CityConsignee> cityRoutes =
                (List<CityConsignee>) application.getParam("offer_through_city_tag");
        routeNodes = buildRouteNodes(cityRoutes);
        adapter.replaceItems(routeNodes);

        //加载航线下拉列表
        for (int i = 0; i < routeNodes.size(); i++) {
            RouteOrder node = routeNodes.get(i);
            loadSpinner(node.getStartCity(), node.getEndCity(), "0", node.getConsignee());
        }
        // Uses up the initial count of 1. With no legs this call alone takes the count to zero and
        // hands an empty map to the adapter.
        checkAllSpinnersLoaded();
    }

    /**
     * Must run before loadRoutes, which calls replaceItems on the adapter created here.
     */
    public final void setupRecyclerView() {
        recyclerView = findViewById(R.id.activity_offer_route_edit_ot_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new OfferRouteNodeEditOTRecyclerAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * The order matters: the adapter must exist before loadRoutes fills it.
     */
    public final void initViews() {
        ToolbarHelper.setupToolbar(this, R.string.title_way_select_ot);
        setupConfirmButton();
        setupRecyclerView();
        loadRoutes();
    }

    //转到下一个
    public final void saveAndOpenStationShow() {
        // Runs first, so the parameters stored below hold the values just built from the current
        // legs.
        prepareOutData();
        DriverApplication application = (DriverApplication) getApplication();
        //传递给下一页
        application.putParam("out_detail_tag", outDetail);
        application.putParam("out_gates_tag", outGates);
        startActivity(new Intent(this, OfferStationShowActivity.class));
    }

    public final void showLoadFailed() {
        // Shows the message at most once until every pending request has been answered, however
        // many of them fail. A failed request still counts as answered in checkAllSpinnersLoaded.
        if (!loadFailed) {
            loadFailed = true;
            // Closes the spinner at the first failure even while other requests are still out;
            // checkAllSpinnersLoaded cancels it again when the count reaches zero.
            progressDialog.cancel();
            MessageUtil.showMessage(this, R.string.load_failed);
        }
    }

    public final void checkAllSpinnersLoaded() {
        // The last reply to arrive hands over the whole map and redraws, and lets the next
        // failure show its message again.
        if (pendingCount.decrementAndGet() == 0) {
            loadFailed = false;
            adapter.setSpinnerAdapters(adapterMap);
            adapter.notifyDataSetChanged();
            progressDialog.cancel();
        }
    }

    /**
     * The new leg has blank cities, a null consignee, jsFlag "S" and speed "0". The add menu item
     * therefore requests its dropdown under the key "route0".
     */
    public final RouteOrder newEmptyRouteNode() {
        RouteOrder node = new RouteOrder();
        node.setStartCity("");
        node.setEndCity("");
        node.setConsignee(null);
        node.setJsFlag("S");
        node.setIsSpeed("0");
        node.setExtraCount(0);
        node.setExtraText("");
        return node;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK
                && requestCode >= 0 && requestCode < adapter.items.size()) {
            RouteOrder stationOrder = adapter.items.get(requestCode);
            stationOrder.setExtraText(data.getStringExtra("station_list_tag"));
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_route_edit_ot);
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_route_add, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Appends a blank leg, scrolls to it and loads its dropdown. The increment in loadSpinner
        // takes the count from 0 to 1, so that single reply redraws the list.
        if (item.getItemId() == R.id.route_add) {
            RouteOrder node = newEmptyRouteNode();
            adapter.insertItem(adapter.items.size(), node);
            recyclerView.smoothScrollToPosition(adapter.items.size() - 1);
            loadSpinner(node.getStartCity(), node.getEndCity(), node.getIsSpeed(), node.getConsignee());
        }
        // The menu item is still passed on to the superclass, which supplies the return value.
        return super.onOptionsItemSelected(item);
    }

    public final void loadSpinner(String startCity, String endCity, String speed, String consignee) {

        // Counted before the request starts so that a fast reply cannot bring the count to zero
        // early.
        pendingCount.incrementAndGet();

        ApiRequest<List<TextValue>> request = new RouteSearchTask();
        request.setCallback(new ResultCallback<List<TextValue>>() {
            @Override
            public void onResult(boolean success, List<TextValue> result) {
                // A null result counts as a failure. Both branches call checkAllSpinnersLoaded, so
                // each request lowers the count exactly once.
                if (success && result != null) {
                    adapterMap.put(
                            "route" + speed + startCity + endCity,
                            new ArrayAdapter<>(
                                    OfferRouteEditOTActivity.this,
                                    android.R.layout.simple_spinner_dropdown_item,
                                    result)
                    );
                    checkAllSpinnersLoaded();
                } else {
                    showLoadFailed();
                    checkAllSpinnersLoaded();
                }
            }
        });
        request.execute(startCity, endCity, speed, consignee);
    }

    /**
     * Pairs entry i with entry i+1 for i from 1 to size − 3, so the first entry and the last two
     * entries never start a leg. With six entries the legs are (1,2), (2,3) and (3,4), and fewer
     * than four entries give no legs. jsFlag comes from the start entry and the consignee from the
     * end entry. A pair whose two cities are equal is skipped.
     */
    public final List<RouteOrder> buildRouteNodes(List<CityConsignee> cityRoutes) {
        List<RouteOrder> nodes = new ArrayList<>();
        for (int i = 1; i < cityRoutes.size() - 2; i++) {
            RouteOrder node = new RouteOrder();
            String startCity = cityRoutes.get(i).getCity();
            String endCity = cityRoutes.get(i + 1).getCity();
            String consignee = cityRoutes.get(i + 1).getConsignee();
            node.setJsFlag(cityRoutes.get(i).getJsFlag());
            node.setExtraCount(0);
            node.setExtraText("");

            if (!TextUtils.equals(startCity, endCity)) {
                node.setStartCity(startCity);
                node.setEndCity(endCity);
                node.setConsignee(consignee);
                nodes.add(node);
            }
        }
        return nodes;
    }

    //确定按钮事件
    public final void prepareOutData() {

        //获取传递过来的数据
        DriverApplication application = (DriverApplication) getApplication();
        // Reads the record and gates stored under the out_lyg tags; the record's route type is
        // changed below.
        outDetail = (ApplyRecord) application.getParam("out_lyg_detail_tag");
        List<GateStation> gates =
                (List<GateStation>) application.getParam("out_lyg_gates_tag");
        // A copy of the list stored under out_lyg_gates_tag, so a second confirm does not append the
        // stations to that stored list again.
        outGates = new ArrayList<>(gates);

        //循环获取站点信息
        String outSation = "";
        // Joins every non-empty station text with ";". Legs "A;B" and "C" give "A;B;C;".
        for (int i = 0; i < adapter.getItems().size(); i++) {
            if (adapter.getItems().get(i).getExtraText() != null
                    && !adapter.getItems().get(i).getExtraText().isEmpty()) {
                outSation = outSation + adapter.getItems().get(i).getExtraText() + ";";
            }
        }

        // Only when some station was entered is the route type set to "S". The trailing ";" is
        // removed and the text split, so "A;B;C" adds three gates of type "0" with no code. Empty
        // pieces such as the one in "A;;B" are skipped.
        if (outSation != null && !outSation.isEmpty()) {
            outDetail.setTransportRouteType("S"); //途径站点
            outSation = outSation.substring(0, outSation.length() - 1);
            String[] outSt = outSation.split(";");
            for (String s : outSt) {
                if (s != null && !s.isEmpty()) {
                    outGates.add(createGate("0", null, s));
                }
            }
        }
    }

    /**
     * Builds a gate from a route type, a station code and a station name; prepareOutData passes a
     * null code.
     */
    public final GateStation createGate(String type, String code, String name) {
        GateStation oneGate = new GateStation();
        oneGate.setStationCode(code);
        oneGate.setStationName(name);
        oneGate.setRouteType(type);
        return oneGate;
    }

}
