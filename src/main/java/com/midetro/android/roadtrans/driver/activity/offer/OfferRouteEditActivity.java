/*
 * Builds the legs of a trip from the stored dispatch records and loads each leg's dropdown options
 * before the user picks routes and continues. loadRoutes shows a progress dialog, turns the
 * records under "offer_dispatch_tag" into a city list and then into consecutive legs, and hands
 * both to the adapter. It then starts route requests per leg, two bridge requests and one option
 * request. pendingCount tracks these: each request adds one before it starts and subtracts one
 * through onTaskDone on success, and the adapter receives arrayAdapters and the dialog closes only
 * when the count reaches 0. Any failure closes the dialog and shows a message once. The confirm
 * button stores the selected routes under "offer_route_tag" and opens OfferFeeStationActivity.
 */
package com.midetro.android.roadtrans.driver.activity.offer;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.offer.OfferRouteNodeEditRecyclerAdapter;

import app.api.request.ToolbarHelper;
import app.notify.DriverApplication;
import app.toast.MessageUtil;
import app.trade.query.BridgeListTask;
import app.trade.query.RouteSearchTask;
import app.trade.query.StringListTask;
import app.transport.model2.CityConsignee;
import app.transport.model2.DispatchRecord;
import app.transport.model2.RouteOrder;
import fleet.model.TextValue;
import app.res.callback.ValueListener;
import app.net.http.ApiRequest;
import app.net.request.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class OfferRouteEditActivity extends AppCompatActivity {
    public OfferRouteNodeEditRecyclerAdapter adapter = null;
    /**
     * Keys are "high_way", "common_way", "bridge" plus a direction, and "route" plus type, start
     * city and end city; the adapter receives the whole map only once loading completes.
     */
    public Map<String, ArrayAdapter<TextValue>> arrayAdapters = new HashMap<>();
    /**
     * Starts at 1 as a count held by loadRoutes itself, so it reaches 0 only after loadRoutes has
     * started every request and given back that 1 with its final onTaskDone call.
     */
    public AtomicInteger pendingCount = new AtomicInteger(1);
    public ProgressDialog progressDialog = null;
    public TextView confirmView = null;
    /**
     * Makes the dialog close and the message show only once, even when several requests fail.
     */
    public boolean loadFailed = false;
    //初始化所有的views,查询下拉数据
    public final void initViews() {
        // The order matters: the adapter's loading listener writes to confirmView, so the button
        // is set up first, and loadRoutes fills the adapter, so the list must exist before it
        // runs.
        ToolbarHelper.setupToolbar(this, R.string.title_way_select);

        initConfirmButton();
        initRecyclerView();
        loadRoutes();
    }


    /**默认的道路类型下拉Adapter数据*/
    public final void initArrayAdapters() {
        TextValue highWay = new TextValue();
        highWay.setText(getString(R.string.name_high_way_text));
        highWay.setValue("3");

        TextValue commonWay = new TextValue();
        commonWay.setText(getString(R.string.name_common_way_text));
        commonWay.setValue("0");

        // "high_way" offers both entries while "common_way" offers only the common entry; both are
        // raw ArrayAdapters over TextValue items.
        arrayAdapters.put("high_way", new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item,new TextValue[] { highWay, commonWay }));
        arrayAdapters.put("common_way", new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item,  new TextValue[]{commonWay}));
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_route_edit);
        initViews();
    }

    /**添加城市*/
    public final void addCity(List<CityConsignee> cityConsignees, String city, String jsFlag, String consignee) {
        //添加城市不能有连云区
        if (city.contains("连云区"))
            return;

        CityConsignee cityConsignee = new CityConsignee();
        cityConsignee.setJsFlag(jsFlag);
        cityConsignee.setCity(city);
        cityConsignee.setConsignee(consignee);

        cityConsignees.add(cityConsignee);
    }


    /**根据城市提货信息，创建路程
     * 参数：提货城市集合
     * 返回值：路程下单信息（XXX——XXX，过境条件，是否限速）
     * */
    public final List<RouteOrder> buildRouteNodes(List<CityConsignee> cityConsignees) {
        List<RouteOrder> routeOrders = new ArrayList<>();
        String startCity, endCity;
        String consignee;
        // Each neighbouring pair i, i+1 makes one leg: the leg takes the flag of its start entry
        // and the consignee of its end entry, so n cities give at most n-1 legs.
        for (int i = 0; i < cityConsignees.size() - 1; i++) {
            RouteOrder node = new RouteOrder();
            startCity = cityConsignees.get(i).getCity();
            endCity = cityConsignees.get(i + 1).getCity();
            consignee = cityConsignees.get(i + 1).getConsignee();

            node.setJsFlag(cityConsignees.get(i).getJsFlag());
            // Neighbouring entries with the same city make no leg; e.g. an "S" record ending in 上海
            // followed by a "J" record whose toCity is 上海 puts 上海 twice in a row.
            if (TextUtils.equals(startCity, endCity))
                continue;

            node.setStartCity(startCity);
            node.setEndCity(endCity);
            node.setConsignee(consignee);
            //起始和终点都在江苏省
            if (startCity.contains("江苏省") && endCity.contains("江苏省")) {
                if (startCity.contains("连云区") || endCity.contains("连云区")) {//起始城市是连云区，或者终点城市是连云区
                    node.setIsOverseas("0");//不过境
                    node.setIsSpeed("1");//要申请速度
                    node.setIsOutside("0");//不跨省
                } else {
                    node.setIsOverseas("0");
                    node.setIsSpeed("0");
                    node.setIsOutside("0");
                }
            //起始城市，在江苏省，终点不在省
            } else if (startCity.contains("江苏省") && !endCity.contains("江苏省")) {
                //起始城市是连云区
                if (startCity.contains("连云区")) {
                    node.setIsOverseas("1");//是过境
                    node.setIsSpeed("1");//要买速度
                    node.setIsOutside("0");//不跨省
                //起始城市不是连云区
                } else {
                    node.setIsOverseas("1");
                    node.setIsSpeed("0");
                    node.setIsOutside("0");
                }
            //起始城市不在江苏省，终点城市在江苏省
            } else if (!startCity.contains("江苏省") && endCity.contains("江苏省")) {
                //终点城市是连云区
                if (endCity.contains("连云区")) {
                    node.setIsOverseas("2");
                    node.setIsSpeed("1");
                    node.setIsOutside("0");
                //终点城市不是连云区
                } else {
                    node.setIsOverseas("2");
                    node.setIsSpeed("0");
                    node.setIsOutside("0");
                }
            //起始和终点都不在江苏省
            } else if (!startCity.contains("江苏省") && !endCity.contains("江苏省")) {
                node.setIsOverseas("1");
                node.setIsSpeed("0");
                node.setIsOutside("1");
            }

            routeOrders.add(node);
        }

        // No leg is built when every city was filtered out (a local trip). The last leg is forced
        // to "J".
        RouteOrder node = routeOrders.isEmpty() ? null : routeOrders.get(routeOrders.size() - 1);
        if(node != null && node.getJsFlag() != "J"){
            node.setJsFlag("J");
        }

        return routeOrders;
    }




    // 连云港——南京——上海
    public List<CityConsignee> buildCityList(List<DispatchRecord> dispatchRecords) {
        List<CityConsignee> data = new ArrayList<>();
        for(DispatchRecord dispatchRecord: dispatchRecords){
            String fromCity = dispatchRecord.getFromCity();
            String toCity= dispatchRecord.getToCity();
            String consignee = dispatchRecord.getConsignee();
            if("J".equals(dispatchRecord.getJsFlag())){
                addCity(data,toCity,"J",consignee);
                addCity(data,fromCity,"J",consignee);

            }else {
                addCity(data, fromCity,"S",consignee);
                addCity(data, toCity,"S",consignee);
            }
        }

        CityConsignee cityConsignee = new CityConsignee();
        cityConsignee.setCity("江苏省-连云港市-连云区");
        cityConsignee.setJsFlag("S");
        // When every record city was filtered out, the start entry gets a null consignee, and so
        // does the end entry, which copies the last element.
        cityConsignee.setConsignee(data.isEmpty() ? null : data.get(0).getConsignee());
        data.add(0,cityConsignee);

        CityConsignee toCity = new CityConsignee();
        toCity.setCity("江苏省-连云港市-连云区");
        toCity.setJsFlag("J");
        toCity.setConsignee(data.get(data.size()-1).getConsignee());
        data.add(toCity);

        return  data;
    }




    /**所有任务完成后，通知Recyclerview更新Adapter,关闭进度框*/
    public final void onTaskDone() {
        // Called once per successful request and once by loadRoutes. After any failure the count
        // stays above 0, so the adapter never receives the map and handleLoadFailure closes the
        // dialog instead.
        int count = pendingCount.decrementAndGet();
        if (count == 0) {
            adapter.setSpinnerAdapters(arrayAdapters);
            adapter.notifyDataSetChanged();
            progressDialog.cancel();
        }
    }

    /** 显示提示信息 */
    public final void handleLoadFailure(){
        if (!loadFailed) {
            loadFailed = true;
            progressDialog.cancel();
            MessageUtil.show(this, R.string.load_failed);
        }
    }

    /** 获取通用路况信息 */
    public final void loadWays(){
        // Incremented before the request is sent, so its own callback cannot take the count to 0
        // early.
        pendingCount.incrementAndGet();

        //查询下拉信息
        ApiRequest request = new StringListTask();
        request.setCallback(new ResultCallback<List<String>>() {
            @Override
            public void onResult(boolean succeeded, List<String> data) {
                if (succeeded && data != null) {
                    // This option list goes to the adapter directly instead of into arrayAdapters,
                    // and it is set before onTaskDone runs.
                    adapter.setOptionAdapter(new ArrayAdapter<String>(OfferRouteEditActivity.this, android.R.layout.simple_spinner_dropdown_item, data));
                    onTaskDone();
                } else {
                    handleLoadFailure();
                }
            }
        });
        request.execute(new String[0]);
    }


    /** 加载路线Recyclerview */
    public final void initRecyclerView(){
        RecyclerView mRecyclerView = findViewById(R.id.activity_offer_route_edit_recyclerView);
        LinearLayoutManager mLayoutManager=new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter = new OfferRouteNodeEditRecyclerAdapter();
        adapter.setLoadingListener(new ValueListener<Boolean>() {
            @Override
            public void onValue(Boolean result) {
                // The adapter reports through this listener: true enables the confirm button and
                // sets its background drawable to level 1, false disables it and sets level 0.
                if (result){
                    confirmView.setEnabled(true);
                    confirmView.getBackground().setLevel(1);
                }
                else {
                    confirmView.setEnabled(false);
                    confirmView.getBackground().setLevel(0);
                }
            }
        });

        mRecyclerView.setAdapter(adapter);
    }

    // 加载桥信息
    public final void loadBridges(final String direction){
        pendingCount.incrementAndGet();
        ApiRequest request = new BridgeListTask();
        request.setCallback(new ResultCallback<List<TextValue>>() {
            @Override
            public void onResult(boolean succeeded, List<TextValue> data) {
                if (succeeded && data != null) {
                    // Stored as "bridgeO" or "bridgeI", according to the direction sent with the
                    // request.
                    arrayAdapters.put("bridge"+direction, new ArrayAdapter(OfferRouteEditActivity.this,
                            android.R.layout.simple_spinner_dropdown_item, data));

                    onTaskDone();
                } else {
                    handleLoadFailure();
                }
            }
        });
        request.execute(new String[]{direction});
    }


    /**查询路线Routes */
    public final void loadRoute(final String startCity, final String endCity, final String routeStatus, String consignee) {
        pendingCount.incrementAndGet();

        ApiRequest request = new RouteSearchTask();
        request.setCallback(new ResultCallback<List<TextValue >>() {
            @Override
            public void onResult(boolean succeeded, List<TextValue> data) {
                if (succeeded && data != null) {
                    // E.g. type "0" for 江苏省-连云港市-连云区 → 上海市 is stored as "route0江苏省-连云港市-连云区上海市".
                    // Two legs with the same start, end and type share one key, so the later
                    // response replaces the earlier one.
                    arrayAdapters.put("route"+routeStatus + startCity + endCity, new ArrayAdapter(OfferRouteEditActivity.this,
                            android.R.layout.simple_spinner_dropdown_item, data));
                    onTaskDone();
                } else {
                    handleLoadFailure();
                }
            }
        });
        request.execute(new String[]{startCity, endCity, routeStatus, consignee});
    }


    /**加载初始化的配置信息
     * 查询下拉信息
     * */
    public final void loadRoutes(){
        progressDialog = new ProgressDialog(this);//加载显示
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getString(R.string.web_view_spinner_progress_dialog_message));
        progressDialog.show();

        DriverApplication application = (DriverApplication) getApplication();
        // The stored dispatch list is cast without a check and passed straight to buildCityList,
        // so it must be present.
        List<CityConsignee> cityConsignees = buildCityList((List<DispatchRecord>) application.getParam("offer_dispatch_tag"));

        List<RouteOrder> routeOrders = buildRouteNodes(cityConsignees);
        // The adapter receives the cities and legs before any dropdown data arrives; the spinner
        // adapters reach it only in onTaskDone.
        adapter.addItems(cityConsignees, routeOrders);


        // The defaults are put into the map before any request starts, so they are already there
        // when onTaskDone hands the map over.
        initArrayAdapters();
        for(int i = 0; i < routeOrders.size(); i++){
            RouteOrder node = routeOrders.get(i);//每一个下单记录
            // Legs with IsOutside "1" get no route request; every other leg gets type "0", plus
            // type "3" when IsSpeed is "1". E.g. three legs (one outside, one speed, one plain)
            // give 3 route requests plus 2 bridge and 1 option request, so the count climbs to 7.
            if("1".equals(node.getIsOutside()))//要跨省，不请求
                continue;

            loadRoute(node.getStartCity(), node.getEndCity(), "0", node.getConsignee());//加载路线，类型0
            if("1".equals(node.getIsSpeed())){//要限速，再加载类型3
                loadRoute(node.getStartCity(), node.getEndCity(),"3",node.getConsignee());
            }
        }


        loadBridges("O");
        loadBridges("I");
        loadWays();//加载路况信息

        // Gives back the initial 1; in the example above the count drops to 6 and reaches 0 only
        // as the six callbacks succeed.
        onTaskDone();
    }




    /**初始化确定按钮 */
    public final void initConfirmButton(){
        confirmView = findViewById(R.id.activity_offer_route_edit_confirm_textView);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               goToFeeStation();
            }
        });
        // Starts enabled at background level 1, until the adapter's loading listener reports
        // otherwise.
        confirmView.setEnabled(true);
        confirmView.getBackground().setLevel(1);
    }
    /**确定查询途经费站*/
    public final void goToFeeStation(){
     DriverApplication application = (DriverApplication) getApplication();
    // The routes the adapter collects from the user's picks are stored for the fee-station screen,
    // which reads them from the application.
    List<RouteOrder> routeOrders = adapter.collectSelectedRoutes();
        application.putParam("offer_route_tag", routeOrders);

        Intent intent = new Intent(this,OfferFeeStationActivity.class);
        startActivity(intent);
    }


}
