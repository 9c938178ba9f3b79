/*
 * Loads the toll stations for each route leg into two lists, then builds and submits the
 * application. initLists reads the route list from the DriverApplication store under
 * "offer_route_tag" and starts one TransportRouteListTask for each route that has an id, plus a
 * BridgeQueryTask when that route has a bridge. A shared AtomicInteger counts the loads still
 * outstanding, and the call that brings it to zero fills both adapters from the per-index maps and
 * closes the progress dialog. On confirm, submitApply reads the plate, pallet id and routes from
 * the same store. submitApplication then builds a TruckApplication, up to two ApplyRecord objects
 * and their GateStation lists from the adapters, and sends them with SubmitApplyDetailTask.
 * Success returns to WayOfferListActivity; failure re-enables the button.
 */
package com.midetro.android.roadtrans.driver.activity.offer;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.offer.OfferFeeStationRecyclerAdapter;

import app.core.UserSession;
import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import app.api.request.ToolbarHelper;
import app.toast.MessageUtil;
import app.notify.DriverApplication;
import app.transport.model2.ApplyRecord;
import app.transport.model2.BridgeInfo;
import app.transport.model2.GateStation;
import app.transport.model2.RouteOrder;
import app.transport.model2.RouteStation;
import app.transport.model2.TruckApplication;
import app.trade.query.BridgeQueryTask;
import app.trade.query.SubmitApplyDetailTask;
import app.trade.query.TransportRouteListTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 费用站点明细编辑界面。
 */
public class OfferFeeStationActivity extends AppCompatActivity {

    // 第一个收费站列表的适配器
    public OfferFeeStationRecyclerAdapter outAdapter = null;

    // 第二个收费站列表的适配器
    public OfferFeeStationRecyclerAdapter inAdapter = null;

    // 按路线序号存放的站点列表（查询标志不为 "O"）
    public Map<Integer, List<RouteStation>> outRouteMap = new ConcurrentHashMap<>();

    // 按路线序号存放的站点列表（查询标志为 "O"）
    public Map<Integer, List<RouteStation>> inRouteMap = new ConcurrentHashMap<>();

    /**
     * 异步查询的请求量。
     */
    public AtomicInteger pendingRequests = new AtomicInteger(1);

    /**
     * 正在加载的进度框。
     */
    public ProgressDialog progressDialog = null;

    /**
     * 确定提交按钮。
     */
    public TextView confirmTextView = null;

    /**
     * 加载失败标志。
     */
    public boolean loadFailed = false;


    /**
     * 将二维站点列表映射，压缩成一维站点列表。
     *
     * @param routeMap 二维站点列表映射
     * @return 一维站点列表
     */
    public final List<RouteStation> flattenRoutes(Map<Integer, List<RouteStation>> routeMap) {
        // Walks keys 0 up to size-1 in order, so stations come out in route-index order; for
        // example {0:[A,B], 1:[C]} gives [A, B, C].
        List<RouteStation> stations = new ArrayList<>();

        for (int i = 0; i < routeMap.size(); i++) {
            // A key with no entry is skipped rather than adding null.
            if (routeMap.containsKey(i)) {
                stations.addAll(routeMap.get(i));
            }
        }

        return stations;
    }

    /**
     * 确定按钮的单击事件。
     */
    public final void initConfirmButton() {
        confirmTextView = findViewById(R.id.activity_offer_station_confirm_textView);

        confirmTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is disabled before sending so repeated taps cannot submit twice; both
                // failure paths in submitApplication enable it again.
                confirmTextView.setEnabled(false);
                submitApply();
            }
        });
    }

    /**
     * 初始化收费站列表。
     */
    public final void initLists() {
        outAdapter = createRecyclerAdapter(R.id.activity_offer_station_out_recyclerView);
        inAdapter = createRecyclerAdapter(R.id.activity_offer_station_in_recyclerView);

        // 显示进度框
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getString(R.string.web_view_spinner_progress_dialog_message));
        // The dialog is shown before any request starts; it is closed either by onLoadCompleted at
        // zero or by onLoadFailed.
        progressDialog.show();

        // 查询各路线的站点数据
        List<RouteOrder> routes = (List<RouteOrder>) ((DriverApplication) getApplication()).getParam("offer_route_tag");
        if (routes != null) {
            // With no stored routes no request starts, and the counter stays at its initial 1
            // until the call below.
            populateRoutes(routes);
        }

        // 抵消计数器的初始值，没有任何路线查询时也能完成加载
        onLoadCompleted();
    }

    /**
     * 初始化UI控件。
     */
    public final void initUi() {
        ToolbarHelper.setupToolbar(this, R.string.title_fee_station);
        initLists();
        initConfirmButton();
    }

    /**
     * 提交优惠申请。
     */
    public final void submitApply() {
        // 获取暂存的申请信息
        DriverApplication application = (DriverApplication) getApplication();
        // The values are read at submit time, not when the screen loads; a missing entry comes
        // back null and is caught in submitApplication.
        Object truckNo = application.getParam("offer_license_plate_tag");
        Object palletId = application.getParam("offer_pallet_id_tag");
        Object transportRoutes = application.getParam("offer_route_tag");

        submitApplication(truckNo, palletId, transportRoutes);
    }

    /**
     * 通知加载失败。
     */
    public final void onLoadFailed() {
        // The flag makes several failing callbacks show a single message. A failed load never
        // decrements pendingRequests, so the lists are not filled after a failure.
        if (!loadFailed) {
            loadFailed = true;
            progressDialog.cancel();

            MessageUtil.show(this, R.string.load_failed);
        }
    }

    /**
     * 通知加载完成。
     */
    public final void onLoadCompleted() {
        // 全部加载完成
        if (pendingRequests.decrementAndGet() == 0) {
            // Adapter updates are posted to the UI thread, since view work must run there
            // whichever callback brought the count to zero.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // outAdapter takes the stations queried with flag "O" (inRouteMap), and
                    // inAdapter takes the stations queried with any other flag (outRouteMap).
                    outAdapter.addFeeStations(flattenRoutes(inRouteMap));
                    inAdapter.addFeeStations(flattenRoutes(outRouteMap));

                    progressDialog.cancel();
                }
            });
        }
    }

    /**
     * 创建站点列表控件的适配器。
     *
     * @param recyclerViewId 控件资源id
     */
    public final OfferFeeStationRecyclerAdapter createRecyclerAdapter(@IdRes int recyclerViewId) {
        // Each list is a vertical linear list with the default item animations.
        RecyclerView stationRecyclerView = findViewById(recyclerViewId);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        stationRecyclerView.setLayoutManager(linearLayoutManager);
        stationRecyclerView.setItemAnimator(new DefaultItemAnimator());

        OfferFeeStationRecyclerAdapter adapter = new OfferFeeStationRecyclerAdapter();
        stationRecyclerView.setAdapter(adapter);
        return adapter;
    }

    /**
     * 提交优惠申请。
     */
    public void submitApplication(Object data1,
                                  Object data2,
                                  Object data3) {
        // If any stored value is missing, nothing is sent: the button is enabled again and the
        // failure prompt is shown.
        if (data1 == null || data2 == null || data3 == null) {
            confirmTextView.setEnabled(true);
            MessageUtil.show(this, R.string.prompt_failed_apply);
            return;
        }

        // The casts expect the store to hold a String, a String and a List<RouteOrder>; any other
        // type throws ClassCastException here.
        String truckNo = (String) data1;
        String palletId = (String) data2;
        List<RouteOrder> transportRoutes = (List<RouteOrder>) data3;

        // 主申请单
        TruckApplication mainData = new TruckApplication();

        // 入省申请单
        ApplyRecord inApplyData = new ApplyRecord();

        // 出省申请单
        ApplyRecord outApplyData = new ApplyRecord();

        // 入省收费站列表
        List<GateStation> inProvinceItems = new ArrayList<>();

        // 出省收费站列表
        List<GateStation> outProvinceItems = new ArrayList<>();

        /*
         * 填充主申请单
         */
        mainData.setTruckNo(truckNo);
        mainData.setInputMan(UserSession.getAccount());
        mainData.setTrucker(UserSession.getAddress());
        mainData.setLinkInfo(UserSession.getSessionKey());
        mainData.setPalletId(palletId);

        /*
         * 根据运输路线的数据，设置入省和出省申请单的类型、状态、起点和终点
         */
        for (int i = 0; i < transportRoutes.size(); i++) {
            // Routes without a transport route id are skipped, the same way populateRoutes skips
            // them.
            RouteOrder routeItem = transportRoutes.get(i);

            if (routeItem.getTransportRouteId() == null) {
                continue;
            }

            // Routes flagged "S" fill the record typed "O", and all other routes fill the record
            // typed "I". The first matching route sets the type, the INIT status and the start
            // city, and each later one overwrites the end city. For example, "S" legs A→B then B→C
            // give start A and end C.
            if ("S".equals(routeItem.getJsFlag())) {
                if (outApplyData.getCodeStartPlace() == null) {
                    outApplyData.setTranType("O");
                    outApplyData.setApplyStatus("INIT");
                    outApplyData.setCodeStartPlace(routeItem.getStartCity());
                }
                outApplyData.setCodeEndPlace(routeItem.getEndCity());
            } else {
                if (inApplyData.getCodeStartPlace() == null) {
                    inApplyData.setTranType("I");
                    inApplyData.setApplyStatus("INIT");
                    inApplyData.setCodeStartPlace(routeItem.getStartCity());
                }
                inApplyData.setCodeEndPlace(routeItem.getEndCity());
            }
        }

        /*
         * 根据列表中的收费站生成站点明细，并统计站点类型
         */
        // 是否有普通站点的标志
        boolean hasNormalInStation = false;

        // 是否有特殊站点的标志
        boolean hasSpecialInStation = false;

        // Stations are taken in display order, and transportOrder is each station's position
        // counted from 0.
        for (int i = 0; i < inAdapter.getItemCount(); i++) {
            RouteStation routeStation = inAdapter.getFeeStations().get(i);

            GateStation gateStation = new GateStation();
            gateStation.setStationCode(routeStation.getStationCode());
            gateStation.setStationName(routeStation.getStationName());

            // 检查普通站标志，其余类型都记为特殊站
            if (TextUtils.equals(routeStation.getRouteType(), "0")) {
                hasNormalInStation = true;
            } else {
                TextUtils.equals(routeStation.getRouteType(), "3");
                hasSpecialInStation = true;
            }

            gateStation.setTransportOrder(i);
            gateStation.setRouteType(routeStation.getRouteType());
            inProvinceItems.add(gateStation);
        }

        // 是否有普通站点的标志
        boolean hasNormalOutStation = false;

        // 是否有特殊站点的标志
        boolean hasSpecialOutStation = false;

        // Same conversion for the second record, taking its stations from outAdapter.
        for (int i = 0; i < outAdapter.getItemCount(); i++) {
            RouteStation routeStation = outAdapter.getFeeStations().get(i);

            GateStation gateStation = new GateStation();
            gateStation.setStationCode(routeStation.getStationCode());
            gateStation.setStationName(routeStation.getStationName());

            // 检查普通站标志，其余类型都记为特殊站
            if (TextUtils.equals(routeStation.getRouteType(), "0")) {
                hasNormalOutStation = true;
            } else {
                TextUtils.equals(routeStation.getRouteType(), "3");
                hasSpecialOutStation = true;
            }

            gateStation.setTransportOrder(i);
            gateStation.setRouteType(routeStation.getRouteType());
            outProvinceItems.add(gateStation);
        }

        /*
         * 根据站点类型设置路线类型
         */
        if (hasNormalInStation && hasSpecialInStation) {
            inApplyData.setTransportRouteType("S");
        } else if (!hasNormalInStation && hasSpecialInStation) {
            inApplyData.setTransportRouteType("G");
        } else {
            if (hasNormalInStation) {
                inApplyData.setTransportRouteType("P");
            }
        }

        if (hasNormalOutStation && hasSpecialOutStation) {
            outApplyData.setTransportRouteType("S");
        } else if (!hasNormalOutStation && hasSpecialOutStation) {
            outApplyData.setTransportRouteType("G");
        } else {
            if (hasNormalOutStation) {
                outApplyData.setTransportRouteType("P");
            }
        }

        // 校验入省
        if (inApplyData.getCodeStartPlace() == null) {
            // A record that no route filled has no start place, so it is sent as null together
            // with its station list, even if that list held stations.
            inApplyData = null;
            inProvinceItems = null;
        }

        // 校验出省
        if (outApplyData.getCodeStartPlace() == null) {
            outApplyData = null;
            outProvinceItems = null;
        }

        // On success the screen shows a toast and opens WayOfferListActivity with CLEAR_TOP, which
        // removes the screens above an existing instance, and then closes itself.
        ApiRequest request = new SubmitApplyDetailTask();
        request.setCallback(new ResultCallback<String>() {
            @Override
            public void onResult(boolean success, String result) {
                if (success) {
                    Toast.makeText(OfferFeeStationActivity.this, R.string.prompt_success_apply, Toast.LENGTH_SHORT).show();

                    Intent intent = new Intent(OfferFeeStationActivity.this, WayOfferListActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else {
                    confirmTextView.setEnabled(true);
                    MessageUtil.show(OfferFeeStationActivity.this, R.string.prompt_failed_apply);
                }
            }
        });
        // The task takes its arguments by position: main record, "I" record, "O" record, their two
        // station lists, then the routes.
        request.execute(mainData, inApplyData, outApplyData, inProvinceItems, outProvinceItems, transportRoutes);
    }

    /**
     * 从运输路线库里面查询路线的站点信息。
     */
    public final void loadRouteStations(RouteOrder route, int index, String jsFlag) {
        // The count goes up before the request starts, so it cannot reach zero before this load
        // reports back. The initial 1 is released by initLists only after all requests have
        // started; for example, two routes give 1+2=3, and two callbacks plus that final call
        // bring it to 0.
        pendingRequests.incrementAndGet();

        ApiRequest request = new TransportRouteListTask();
        request.setCallback(new ResultCallback<List<RouteStation>>() {
            @Override
            public void onResult(boolean success, List<RouteStation> stations) {
                if (success && stations != null) {
                    // 读取桥的收费信息，作为第二个站点插入
                    if (route.getBridge() != null) {
                        ApiRequest request2 = new BridgeQueryTask();
                        request2.setCallback(new ResultCallback<BridgeInfo>() {
                            @Override
                            public void onResult(boolean success, BridgeInfo result) {
                                if (success && result != null) {
                                    RouteStation bridge = new RouteStation();
                                    bridge.setStationCode(result.getBridgeCode());
                                    bridge.setStationName(result.getBridgeName());
                                    bridge.setRouteType("3");
                                    // The bridge goes in at index 1, or at index 0 when the list
                                    // is empty; for example [A, B] becomes [A, bridge, B], and []
                                    // becomes [bridge].
                                    stations.add(Math.min(1, stations.size()), bridge);

                                    // Results are keyed by the per-flag index from populateRoutes,
                                    // so each map fills in route order however the replies arrive.
                                    if ("O".equals(jsFlag)) {
                                        inRouteMap.put(index, stations);
                                    } else {
                                        outRouteMap.put(index, stations);
                                    }

                                    onLoadCompleted();
                                } else {
                                    onLoadFailed();
                                }
                            }
                        }, false);
                        request2.execute(new String[]{route.getBridge()});
                    } else {
                        if ("O".equals(jsFlag)) {
                            inRouteMap.put(index, stations);
                        } else {
                            outRouteMap.put(index, stations);
                        }

                        onLoadCompleted();
                    }
                } else {
                    onLoadFailed();
                }
            }
        }, false);
        // The query gets the route id and the flag chosen in populateRoutes.
        request.execute(new String[]{route.getTransportRouteId(), jsFlag});
    }

    /**
     * 根据传入的运输路线数据，查询各路线的收费站数据。
     *
     * @param transportRoutes 运输路线数据
     */
    public final void populateRoutes(List<RouteOrder> transportRoutes) {
        // Separate counters give each map contiguous keys 0, 1, 2, which flattenRoutes walks. For
        // example, flags J, X, J give "I" indexes 0 and 1, and "O" index 0.
        int in = 0;
        int out = 0;

        for (int i = 0; i < transportRoutes.size(); i++) {
            RouteOrder routeOrder = transportRoutes.get(i);

            // A route without an id starts no request and does not raise the counter.
            if (routeOrder.getTransportRouteId() == null) {
                continue;
            }

            // "J" routes are queried with flag "I" and end up in outRouteMap; every other route
            // uses "O" and ends up in inRouteMap.
            if ("J".equals(routeOrder.getJsFlag())) {
                loadRouteStations(routeOrder, in++, "I");
            } else {
                loadRouteStations(routeOrder, out++, "O");
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_fee_station);

        initUi();
    }
}
