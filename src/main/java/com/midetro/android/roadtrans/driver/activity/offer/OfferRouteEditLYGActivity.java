/*
 * Lets the user edit the outbound and return legs of a truck route, then hands the result to the
 * next screen. onCreate reads the application record from the application's parameter store and
 * builds the through-city list from the dispatch records. It then fills spinners for route mode,
 * toll gates, entry and exit stations, bridges and ordinary toll stations, many of them from
 * network tasks; pendingRequests counts those tasks so the progress dialog closes when they have
 * answered. Selection listeners chain further loads: changing a mode or city reloads stations, and
 * for province code 320113 changing a gate or station rebuilds the permitted bridges through
 * updateBridgeSpinner. On confirm, validateRoute checks each visible leg, a RoutePlanTask runs
 * when both legs use highway mode, and buildRouteData turns the widgets into ApplyRecord and
 * GateStation lists that are stored back into the application before OfferStationShowActivity
 * starts.
 */
package com.midetro.android.roadtrans.driver.activity.offer;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import app.notify.DriverApplication;
import app.transport.model2.ApplyRecord;
import app.transport.model2.CityConsignee;
import app.transport.model2.DispatchRecord;
import app.transport.model2.GateStation;
import app.transport.model2.RouteStation;
import app.transport.model2.StationInfo;
import app.transport.model2.TruckApplication;
import fleet.model.CodeRelation;
import fleet.model.TextValue;
import app.popup.FilterPopup;
import app.api.request2.CodeRelationListRequest;
import app.trade.query.BridgeListTask;
import app.trade.query.RoutePlanTask;
import app.trade.query.RouteSearchTask;
import app.trade.query.StationDetailListTask;
import app.trade.query.TransportRouteListTask;
import app.model.profile.NamedValue;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.net.request.ResultCallback;
import app.persistence.config.Loader;
import app.core.UserSession;
import app.toast.CommonUtil;
import app.toast.MessageUtil;
import app.api.request.CitySelectView;
import app.api.request.ToolbarHelper;
import com.midetro.android.roadtrans.driver.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 路线编辑
 */
public class OfferRouteEditLYGActivity extends AppCompatActivity {

    /**
     * Shown only when the session province is 320113. When checked it hides the return layout and
     * card, and because validateRoute, submitRoute and buildRouteData all test routeInCard
     * visibility, the return leg is then skipped entirely.
     */
    public CheckBox jsFlagCheck = null;
    // 返程
    public LinearLayout routeInLayout = null;
    /**
     * Its visibility decides whether the return leg is validated, planned and built; jsFlagCheck
     * or applyRouteTypeVisibility can hide it.
     */
    public CardView routeInCard = null;
    // 出程
    public LinearLayout routeOutLayout = null;
    /**
     * Its visibility decides whether the outbound leg is validated, planned and built;
     * applyRouteTypeVisibility hides it for transport types 2 and 4.
     */
    public CardView routeOutCard = null;
    // 出程方式
    public Spinner outPloySpinner = null;
    // 出程高速
    public LinearLayout inOutLayout = null;
    /**
     * Outbound highway entry toll gate. It is backed by tollGates, so its selected position
     * indexes that list directly.
     */
    public Spinner inOutSpinner = null;
    /**
     * Outbound destination city. It starts as the first through city and is replaced by whatever
     * the outbound city picker returns.
     */
    public TextView inOutText = null;
    public LinearLayout outOutLayout = null;
    /**
     * Backed by outStations, whose row 0 is the placeholder with an empty code once loaded, so a
     * selected id of 0 means no exit has been chosen.
     */
    public Spinner outOutSpinner = null;// 出口站
    public LinearLayout outBridgeLayout = null;
    /**
     * Its list and enabled state are replaced by updateBridgeSpinner in province 320113; row 0 is
     * treated as no bridge.
     */
    public Spinner outBridgeSpinner = null;
    // 出程普通收费站
    public Spinner outCommonWaySpinner = null;
    /**
     * Outbound ordinary station names joined by ';'. The text is filled from
     * TransportRouteListTask or from the station editor's result, and buildRouteData splits it
     * again.
     */
    public TextView outCommonWayText = null;
    public TextView outCommonWayButton = null;
    // 返程
    public CheckBox autoReturnCheck = null;
    /**
     * Holds the same two mode items as the outbound spinner, highway at position 0.
     */
    public Spinner inPloySpinner = null;// 返程方式
    public TextView inRouteCityText = null;// 返程地
    public LinearLayout inInLayout = null;
    /**
     * Return highway entry station, backed by inStations with its placeholder at row 0.
     */
    public Spinner inInSpinner = null;// 入口站
    public LinearLayout returnInLayout = null;
    /**
     * Return highway exit toll gate, backed by the same tollGates list as inOutSpinner.
     */
    public Spinner returnInSpinner = null;
    public LinearLayout inBridgeLayout = null;
    public Spinner inBridgeSpinner = null;
    // 返程普通收费站
    public Spinner inCommonWaySpinner = null;
    public TextView inCommonWayText = null;
    public TextView inCommonWayButton = null;
    public TextView startCityText = null;// 始发地
    public TextView endCityText = null;
    // 未完成的加载请求计数
    public AtomicInteger pendingRequests = new AtomicInteger(1);
    /**
     * Created in initData and cancelled either by dismissLoadingIfDone when the count reaches 0 or
     * by showLoadFailed.
     */
    public ProgressDialog progressDialog = null;
    public TextView confirmButton = null;

    /**
     * Latch that keeps the load-failure message to a single appearance; nothing in this class sets
     * it back to false.
     */
    public boolean loadFailed = false;// 装载失败标志

    public ArrayAdapter<CodeRelation> tollGateAdapter;
    /**
     * Shared backing list for inOutSpinner and returnInSpinner; filled once by initTollGateSpinner
     * and indexed by spinner position in the 320113 listeners.
     */
    public List<CodeRelation> tollGates = new ArrayList<>();
    public ArrayAdapter<StationInfo> outStationAdapter;
    /**
     * Backing list of outStationAdapter; loadBridgeOptions and the entry-gate listener clear and
     * refill it in place so the adapter sees the change.
     */
    public List<StationInfo> outStations = new ArrayList<>();
    public ArrayAdapter<StationInfo> inStationAdapter;
    public List<StationInfo> inStations = new ArrayList<>();
    /**
     * Holds the outbound exit list while the fixed single-station list for gate 0200002 is shown,
     * so it can be put back when another gate is chosen.
     */
    public List<StationInfo> cachedOutStations = new ArrayList<>();
    /**
     * Row 0 is the first item of the bridge response; loadBridgeData gives this list to
     * outBridgeSpinner first.
     */
    public List<TextValue> northBridges = new ArrayList<>();// 北通行费集合
    public List<TextValue> southBridges = new ArrayList<>();// 南通行费集合
    /**
     * Every bridge from the response in server order; offered when either end flag is "A".
     */
    public List<TextValue> allBridges = new ArrayList<>();// 全部通行费
    public CitySelectView outCityPicker = null;
    public CitySelectView inCityPicker = null;
    /**
     * Shared by showOutPicker and showInPicker; each call replaces it, and the click handlers use
     * whichever instance the field holds at click time.
     */
    public FilterPopup cityPickerHelper = null;
    // 沿途城市
    public List<CityConsignee> throughCities = new ArrayList<>();

    /**
     * Read from the application parameter "main_tag" in onCreate, filled by buildRouteData and
     * stored back under the same key.
     */
    public TruckApplication routeData = null;
    /**
     * Rebuilt on each buildRouteData call; stays an empty ApplyRecord when the return card is
     * hidden.
     */
    public ApplyRecord inDetail = null;
    public ApplyRecord outDetail = null;
    /**
     * Gate lists rebuilt on each buildRouteData call, listed in travel order for each leg.
     */
    public List<GateStation> inGates = null;
    public List<GateStation> outGates = null;

    /**
     * Routes the edited station list from OfferCommonWayStationsActivity back to the matching text
     * view: request code 50 is started by the return button and 100 by the outbound button. Only
     * RESULT_OK changes anything, other request codes are ignored, and the list comes back under
     * the same extra key it was sent with.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 50:
                    inCommonWayText.setText(data.getStringExtra("station_list_tag"));
                    break;
                case 100:
                    outCommonWayText.setText(data.getStringExtra("station_list_tag"));
                    break;
            }
        }
    }

    /**
     * routeData must be read before initView, because initData calls applyRouteTypeVisibility,
     * which reads it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_route_edit_lyg);
        DriverApplication app = (DriverApplication) getApplication();
        routeData = (TruckApplication) app.getParam("main_tag");

        initView();// 初始化视图
    }

    /**
     * Maps a bridge label to a gate flag: text containing 北 gives "O", otherwise text containing 南
     * gives "I", otherwise null. The checks run in that order, so a label holding both characters
     * yields "O". buildRouteData stores the result as the bridge gate's flag.
     */
    public String getBridgeDirection(String text) {
        if (text.contains("北")) return "O";
        if (text.contains("南")) return "I";
        return null;
    }

    /**
     * Skips any name that contains the value of UserSession.getTaxNumber(), a substring match
     * rather than an exact one, so home entries are not taken from the dispatch data. Other
     * repeated names are kept, because nothing checks the list before adding.
     */
    public final void addThroughCity(List<CityConsignee> throughCities, String name, String jsFlag, String consignee) {
        if (!name.contains(UserSession.getTaxNumber())) {
            CityConsignee city = new CityConsignee();
            city.setJsFlag(jsFlag);
            city.setCity(name);
            city.setConsignee(consignee);
            throughCities.add(city);
        }
    }

    /**
     * Builds the ordered stop list: load city then unload city for each dispatch, wrapped by a
     * home entry at each end whose city is UserSession.getTaxNumber(). Example: one dispatch from
     * A to B with consignee C gives [home S C, A S C, B S C, home J C]. The list must not be null;
     * an empty list leaves only the two home entries.
     */
    public List<CityConsignee> buildThroughCities(List<DispatchRecord> dispatches) {
        List<CityConsignee> results = new ArrayList<>();
        for (DispatchRecord dispatch : dispatches) {
            String fromCity = dispatch.getLoadCity();
            String toCity = dispatch.getUnloadCity();
            String consignee = dispatch.getConsignee();
            addThroughCity(results, fromCity, "S", consignee);
            addThroughCity(results, toCity, "S", consignee);
        }
        // The leading home entry copies the consignee of the first waypoint, but only when at
        // least one waypoint exists.
        CityConsignee beginCity = new CityConsignee();
        beginCity.setCity(UserSession.getTaxNumber());
        beginCity.setJsFlag("S");
        if (results.size() > 0) beginCity.setConsignee(results.get(0).getConsignee());
        results.add(0, beginCity);
        CityConsignee endCity = new CityConsignee();
        endCity.setCity(UserSession.getTaxNumber());
        endCity.setJsFlag("J");
        // Measured after the leading entry has been inserted, so results is never empty here; the
        // end entry takes the last waypoint's consignee, or the start entry's unset one when there
        // were no waypoints.
        if (results.size() > 0) endCity.setConsignee(results.get(results.size() - 1).getConsignee());
        results.add(endCity);
        return results;
    }

    /**
     * Order matters: findViews must bind every field before any adapter or listener code touches
     * it, and initData runs before bindAutoReturnListener so the spinners already have adapters
     * when the auto-return copy fires.
     */
    public final void initView() {    // 初始化
        ToolbarHelper.setupToolbar(this, R.string.title_way_select_lyg);
        findViews();    // 获取视图
        bindConfirmButton();
        initData();// 准备数据
        bindAutoReturnListener();
    }

    /**
     * The progress dialog is shown first so the loads started below can close it. The final
     * dismissLoadingIfDone call here releases the initial count of 1 in pendingRequests, so the
     * dialog closes only after that call and after every counted load started so far has answered.
     */
    public final void initData() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getString(R.string.web_view_spinner_progress_dialog_message));
        progressDialog.show();

        DriverApplication app = (DriverApplication) getApplication();
        // Expects the dispatch list stored by an earlier screen; buildThroughCities needs it to be
        // non-null.
        List<DispatchRecord> dispatches = (List<DispatchRecord>) app.getParam("offer_dispatch_tag");
        throughCities = buildThroughCities(dispatches);
        // Index 1 is the first waypoint and size minus 2 the last, because buildThroughCities
        // wraps the waypoints with two home entries; with no dispatches both indexes land on a
        // home entry.
        inOutText.setText(throughCities.get(1).getCity());// 出程地
        inRouteCityText.setText(throughCities.get(throughCities.size() - 2).getCity());// 返程地

        // The mode spinners and toll gate adapters have to exist before bindSpinnerListeners,
        // whose listeners read their selections.
        initBridgeTypeSpinners();
        initTollGateSpinner();
        bindSpinnerListeners();
        loadBridgeData();// 大桥数据
        applyRouteTypeVisibility();
        dismissLoadingIfDone();
    }

    /**
     * Besides binding the widgets, this shows the session's home value in both end labels and
     * wires the checkbox that hides the return leg.
     */
    public final void findViews() {    // 获取视图
        jsFlagCheck = findViewById(R.id.activity_offer_route_edit_jsflag_check);
        // 返程
        routeInLayout = findViewById(R.id.layout_route_edit_in);
        routeInCard = findViewById(R.id.cardview_route_edit_in);
        // 出程
        routeOutLayout = findViewById(R.id.layout_route_edit_out);
        routeOutCard = findViewById(R.id.cardview_route_edit_out);

        outPloySpinner = findViewById(R.id.activity_offer_route_edit_ploy_out_spinner);
        inOutLayout = findViewById(R.id.activity_offer_route_edit_route_in_out_layout);
        inOutSpinner = findViewById(R.id.activity_offer_route_edit_route_in_out_spinner);// 出程高速入口收费站
        inOutText = findViewById(R.id.activity_offer_route_edit_in_out_textview);// 出程目的地
        outOutLayout = findViewById(R.id.activity_offer_route_edit_route_out_out_layout);
        outOutSpinner = findViewById(R.id.activity_offer_route_edit_route_out_out_spinner);// 出程高速出口收费站
        outBridgeLayout = findViewById(R.id.activity_offer_route_edit_bridge_out_layout);
        outBridgeSpinner = findViewById(R.id.activity_offer_route_edit_bridge_out_spinner);

        LinearLayout commonWayOutLayout = findViewById(R.id.activity_offer_route_edit_lyg_common_way_out_layout);
        outCommonWaySpinner = findViewById(R.id.activity_offer_route_edit_lyg_out_spinner);
        outCommonWayText = findViewById(R.id.activity_offer_route_edit_lyg_out_text);
        outCommonWayButton = findViewById(R.id.activity_offer_route_edit_lyg_out_button);

        autoReturnCheck = findViewById(R.id.activity_offer_route_edit_auto_return_checkbox);
        inPloySpinner = findViewById(R.id.activity_offer_route_edit_ploy_in_spinner);
        inRouteCityText = findViewById(R.id.activity_offer_route_edit_out_in_textview);// 返程地
        inInLayout = findViewById(R.id.activity_offer_route_edit_route_in_in_layout);
        inInSpinner = findViewById(R.id.activity_offer_route_edit_route_in_in_spinner);// 返程高速入口收费站
        returnInLayout = findViewById(R.id.activity_offer_route_edit_route_out_in_layout);
        returnInSpinner = findViewById(R.id.activity_offer_route_edit_route_out_in_spinner);// 返程高速出口收费站
        inBridgeLayout = findViewById(R.id.activity_offer_route_edit_bridge_in_layout);
        inBridgeSpinner = findViewById(R.id.activity_offer_route_edit_bridge_in_spinner);

        LinearLayout commonWayInLayout = findViewById(R.id.activity_offer_route_edit_lyg_common_way_in_layout);
        inCommonWaySpinner = findViewById(R.id.activity_offer_route_edit_lyg_in_spinner);
        inCommonWayText = findViewById(R.id.activity_offer_route_edit_lyg_in_text);
        inCommonWayButton = findViewById(R.id.activity_offer_route_edit_lyg_in_button);
        confirmButton = findViewById(R.id.activity_offer_route_edit_lyg_confirm_textView);
        startCityText = findViewById(R.id.activity_offer_route_edit_route_in_out_startcity);
        endCityText = findViewById(R.id.activity_offer_route_edit_route_out_in_endcity);
        startCityText.setText(UserSession.getTaxNumber());
        endCityText.setText(UserSession.getTaxNumber());

        // With province code 320113 the mode and bridge spinners are locked: both legs stay on
        // highway mode at position 0, and only updateBridgeSpinner can enable a bridge spinner
        // again.
        if (UserSession.getProvince().equals("320113")) {
            outPloySpinner.setEnabled(false);
            inPloySpinner.setEnabled(false);
            outBridgeSpinner.setEnabled(false);
            inBridgeSpinner.setEnabled(false);
            jsFlagCheck.setVisibility(View.VISIBLE);
        }

        // Toggling changes visibility only; the return widgets keep their values, so unchecking
        // brings back the earlier selections.
        jsFlagCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    routeInLayout.setVisibility(View.GONE);//返程
                    routeInCard.setVisibility(View.GONE);//返程
                } else {
                    routeInLayout.setVisibility(View.VISIBLE);//返程
                    routeInCard.setVisibility(View.VISIBLE);//返程
                }
            }
        });
    }

    /**
     * When checked, copies the outbound choices into the return leg: the return city becomes the
     * outbound destination and each return spinner is set to the position selected in its outbound
     * counterpart, crosswise for the gates and stations. Selected ids can serve as positions
     * because ArrayAdapter uses the position as the item id. Unchecking leaves the copied values
     * in place.
     */
    public final void bindAutoReturnListener() {
        autoReturnCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    inRouteCityText.setText(inOutText.getText().toString());
                    inPloySpinner.setSelection((int) outPloySpinner.getSelectedItemId());
                    returnInSpinner.setSelection((int) inOutSpinner.getSelectedItemId());
                    inInSpinner.setSelection((int) outOutSpinner.getSelectedItemId());
                }
            }
        });
    }

    /**
     * Each tap runs submitRoute; the background drawable is switched to level 1 together with
     * enabling the button.
     */
    public final void bindConfirmButton() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitRoute();
            }
        });
        confirmButton.setEnabled(true);
        confirmButton.getBackground().setLevel(1);
    }

    /**
     * A leg counts as highway only when its card is visible and its mode value is "3". If both
     * legs qualify, the stops go to RoutePlanTask first and the screen moves on only on success,
     * otherwise the server message is shown; in every other case saveAndShowStations runs at once.
     */
    public final void submitRoute() {
        if (!validateRoute()) return;
        boolean outMode = (routeOutCard.getVisibility() == View.VISIBLE) && "3".equals(((TextValue) outPloySpinner.getSelectedItem()).getValue());// 出程方式
        boolean inMode = (routeInCard.getVisibility() == View.VISIBLE) && "3".equals(((TextValue) inPloySpinner.getSelectedItem()).getValue());// 返程 方式
        if (outMode && inMode) {// 出程+返程
            List<String> cities = new ArrayList<>();
            // Outside province 320113 the entries whose city equals the session tax-number value
            // are dropped, leaving only waypoints; in 320113 every entry is sent, home ones
            // included.
            for (CityConsignee city : throughCities) {
                if (!UserSession.getProvince().equals("320113")) {
                    if (!city.getCity().equals(UserSession.getTaxNumber()))
                        cities.add(city.getCity());
                    continue;
                }
                cities.add(city.getCity());
            }
            // The request receives the return city as startCity and the outbound destination as
            // endCity, together with the return entry station code and the outbound exit station
            // code.
            String startCity = inRouteCityText.getText().toString();
            String inStation = ((StationInfo) inInSpinner.getSelectedItem()).getStationCode();
            String endCity = inOutText.getText().toString();
            String outStation = ((StationInfo) outOutSpinner.getSelectedItem()).getStationCode();
            ApiRequest request = new RoutePlanTask();
            request.setCallback(new DataCallback<String>() {
                @Override
                public void onResult(boolean success, String message, String data) {
                    if (success) saveAndShowStations();
                    else CommonUtil.showToast(OfferRouteEditLYGActivity.this, message, Toast.LENGTH_LONG);
                }
            });
            request.execute(cities, startCity, endCity, inStation, outStation);
        } else saveAndShowStations();
    }

    /**
     * Checks only the legs whose cards are visible and stops at the first problem with a toast. A
     * mode spinner id of 0 is the highway row, because initBridgeTypeSpinners puts highway first
     * and ArrayAdapter ids equal positions; the other mode needs non-empty ordinary station text.
     */
    public final boolean validateRoute() {
        if (routeOutCard.getVisibility() == View.VISIBLE) {
            if (outPloySpinner.getSelectedItemId() == 0) {
                // Id 0 is the placeholder row that loadBridgeOptions inserts, so this rejects an
                // exit that was never chosen.
                if (outOutSpinner.getSelectedItemId() == 0) {
                    CommonUtil.showToast(this, "出程的高速出口不能为空！", Toast.LENGTH_LONG);
                    return false;
                }

                // The exit station code is compared with the entry toll gate code; equal codes
                // mean entering and leaving at the same gate.
                String outStationCode = ((StationInfo) outOutSpinner.getSelectedItem()).getStationCode();
                String tollCode = ((CodeRelation) inOutSpinner.getSelectedItem()).getCode();
                if (outStationCode.equals(tollCode)) {
                    CommonUtil.showToast(this, "出程的高速入口和出口不能相同！", Toast.LENGTH_LONG);
                    return false;
                }
                // 地区 320113 时校验途经大桥
                if (UserSession.getProvince().equals("320113")) {
                    // A disabled bridge spinner is exempt, because updateBridgeSpinner disables it
                    // when the two end flags leave no bridge to choose; buildRouteData then skips
                    // the bridge since its id is 0.
                    if (outBridgeSpinner.isEnabled() && outBridgeSpinner.getSelectedItemId() == 0) {
                        CommonUtil.showToast(this, "出程途经大桥不能为空！", Toast.LENGTH_LONG);
                        return false;
                    }
                }
            } else {
                if (TextUtils.isEmpty(outCommonWayText.getText().toString())) {
                    CommonUtil.showToast(this, "出程的普通收费站不能为空！", Toast.LENGTH_LONG);
                    return false;
                }
            }
        }

        if (routeInCard.getVisibility() == View.VISIBLE) {
            if (inPloySpinner.getSelectedItemId() == 0) {
                // Same checks for the return leg, with the roles swapped: the entry comes from
                // inStations and the exit from tollGates.
                if (inInSpinner.getSelectedItemId() == 0) {
                    CommonUtil.showToast(this, "返程的高速入口不能为空！", Toast.LENGTH_LONG);
                    return false;
                }
                String inStationCode = ((StationInfo) inInSpinner.getSelectedItem()).getStationCode();
                String outTollCode = ((CodeRelation) returnInSpinner.getSelectedItem()).getCode();
                if (inStationCode.equals(outTollCode)) {
                    CommonUtil.showToast(this, "返程的高速入口和出口不能相同！", Toast.LENGTH_LONG);
                    return false;
                }

                // 地区 320113 时校验途经大桥
                if (UserSession.getProvince().equals("320113")) {
                    if (inBridgeSpinner.isEnabled() && inBridgeSpinner.getSelectedItemId() == 0) {
                        CommonUtil.showToast(this, "返程途经大桥不能为空！", Toast.LENGTH_LONG);
                        return false;
                    }
                }
            } else {
                if (TextUtils.isEmpty(inCommonWayText.getText().toString())) {
                    CommonUtil.showToast(this, "返程的普通收费站不能为空！", Toast.LENGTH_LONG);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Only when getGlyhModel is "1" does the transport type hide a leg: types 1 and 3 drop the
     * return leg, 2 and 4 drop the outbound leg, and 5 to 8 or any other value keep both. A hidden
     * card makes every later step skip that leg.
     */
    public final void applyRouteTypeVisibility() {
        if ("1".equals(routeData.getGlyhModel())) {
            switch (routeData.getTranspType()) {
                case "1":
                case "3":
                    routeInLayout.setVisibility(View.GONE);// 返程
                    routeInCard.setVisibility(View.GONE);
                    break;
                case "2":
                case "4":
                    routeOutLayout.setVisibility(View.GONE);// 出程
                    routeOutCard.setVisibility(View.GONE);
                    break;
                case "5":
                case "7":
                    break;
                case "6":
                case "8":
                    break;
            }
        }
    }

    /**
     * buildRouteData runs first so the stored records match the current widgets. Every key is
     * written even for a hidden leg, which then carries an empty ApplyRecord and an empty gate
     * list, and the next screen starts without waiting for any result.
     */
    public final void saveAndShowStations() {
        buildRouteData();
        //存数据
        DriverApplication app = (DriverApplication) getApplication();
        app.putParam("main_tag", routeData);
        app.putParam("offer_through_city_tag", throughCities);
        app.putParam("in_detail_tag", inDetail);
        app.putParam("in_gates_tag", inGates);
        app.putParam("out_detail_tag", outDetail);
        app.putParam("out_gates_tag", outGates);
        startActivity(new Intent(OfferRouteEditLYGActivity.this, OfferStationShowActivity.class));
    }

    /**
     * Fills routeData from session values and from the plate and pallet id stored in the
     * application, then rebuilds both legs' records and gate lists from scratch, so confirming
     * twice never appends to an earlier list.
     */
    public final void buildRouteData() {
        DriverApplication app = (DriverApplication) getApplication();
        String truckNo = (String) app.getParam("offer_license_plate_tag");
        String palletId = (String) app.getParam("offer_pallet_id_tag");
        //货车数据
        routeData.setTruckNo(truckNo);
        routeData.setInputMan(UserSession.getAccount());
        routeData.setTrucker(UserSession.getAddress());
        routeData.setLinkInfo(UserSession.getSessionKey());
        routeData.setPalletId(palletId);
        routeData.setApplySource("ANDROID");// 来源
        // 出程
        outDetail = new ApplyRecord();
        outGates = new ArrayList<>();
        // Route type: highway mode gives "G" when the ordinary station text is empty and "S" when
        // it is not; ordinary mode gives "P".
        if (routeOutCard.getVisibility() == View.VISIBLE) {// 出程卡片 可见
            outDetail.setTranType("O");
            outDetail.setApplyStatus("INIT");
            outDetail.setCodeStartPlace(UserSession.getTaxNumber());// 出发地 即为 始发地
            outDetail.setCodeEndPlace(inOutText.getText().toString());// 目的地
            String ploy = ((TextValue) outPloySpinner.getSelectedItem()).getValue();
            if ("3".equals(ploy)) {
                if (TextUtils.isEmpty(outCommonWayText.getText().toString())) {// 普通收费站为“”
                    outDetail.setTransportRouteType("G");
                } else {
                    outDetail.setTransportRouteType("S");
                }
                //编辑站点
                outGates.add(buildGateInfo("3", ((CodeRelation) inOutSpinner.getSelectedItem()).getCode(),
                        ((CodeRelation) inOutSpinner.getSelectedItem()).getName(), ((CodeRelation) inOutSpinner.getSelectedItem()).getFlag()));
                // Highway gates are added in travel order, entry toll gate, then the bridge only
                // when a real row (id not 0) is picked, then the exit station, each with route
                // type "3".
                if (outBridgeSpinner.getSelectedItemId() != 0) {
                    outGates.add(buildGateInfo("3", ((TextValue) outBridgeSpinner.getSelectedItem()).getValue(),
                            ((TextValue) outBridgeSpinner.getSelectedItem()).getText(), getBridgeDirection(((TextValue) outBridgeSpinner.getSelectedItem()).getText())));
                }
                outGates.add(buildGateInfo("3", ((StationInfo) outOutSpinner.getSelectedItem()).getStationCode(),
                        ((StationInfo) outOutSpinner.getSelectedItem()).getStationName(), ((StationInfo) outOutSpinner.getSelectedItem()).getNsFlag()));
            } else {
                outDetail.setTransportRouteType("P");// 普通 -》【P】
            }
            // Ordinary station text is appended in both modes, so in highway mode any names left
            // in the text follow the exit station. Example: "A;B" adds two type "0" gates named A
            // and B with null code and flag; empty pieces, as from "" or "A;;B", are skipped.
            String[] gates = outCommonWayText.getText().toString().split(";");// 分割字符串
            //添加普通收费站
            for (String gate : gates) {
                if (gate != null && !gate.isEmpty()) {
                    outGates.add(buildGateInfo("0", null, gate, null));
                }
            }
        }
        // 返程
        inDetail = new ApplyRecord();
        inGates = new ArrayList<>();
        // Mirrors the outbound leg with the ends swapped; the highway gates run entry station,
        // optional bridge, then the return exit toll gate.
        if (routeInCard.getVisibility() == View.VISIBLE) {// 返程卡片 可见
            inDetail.setTranType("I");
            inDetail.setApplyStatus("INIT");
            inDetail.setCodeStartPlace(inRouteCityText.getText().toString());// 返程地 即为 出发地
            inDetail.setCodeEndPlace(UserSession.getTaxNumber());// 返程的目的地 即为 始发地
            String ploy = ((TextValue) inPloySpinner.getSelectedItem()).getValue();
            if ("3".equals(ploy)) {
                if (TextUtils.isEmpty(inCommonWayText.getText().toString())) {// 普通收费站 为空
                    inDetail.setTransportRouteType("G");
                } else {
                    inDetail.setTransportRouteType("S");
                }

                inGates.add(buildGateInfo("3", ((StationInfo) inInSpinner.getSelectedItem()).getStationCode(),
                        ((StationInfo) inInSpinner.getSelectedItem()).getStationName(), ((StationInfo) inInSpinner.getSelectedItem()).getNsFlag()));
                if (inBridgeSpinner.getSelectedItemId() != 0) {
                    inGates.add(buildGateInfo("3", ((TextValue) inBridgeSpinner.getSelectedItem()).getValue(),
                            ((TextValue) inBridgeSpinner.getSelectedItem()).getText(), getBridgeDirection(((TextValue) inBridgeSpinner.getSelectedItem()).getText())));
                }
                inGates.add(buildGateInfo("3", ((CodeRelation) returnInSpinner.getSelectedItem()).getCode(),
                        ((CodeRelation) returnInSpinner.getSelectedItem()).getName(), ((CodeRelation) returnInSpinner.getSelectedItem()).getFlag()));
            } else {
                inDetail.setTransportRouteType("P");// 收费站 普通 -》【P】
            }
            String[] gates = inCommonWayText.getText().toString().split(";");
            for (String gate : gates) {
                if (gate != null && !gate.isEmpty()) {
                    inGates.add(buildGateInfo("0", null, gate, null));
                }
            }
        }
    }

    /**
     * Each counted load increments pendingRequests before its request and calls this on success;
     * the count starts at 1 for initData's own closing call. Example, if no other load has
     * started: loadBridgeData raises it to 2, initData's last line lowers it to 1, and the bridge
     * response brings it to 0 and cancels the dialog.
     */
    public final void dismissLoadingIfDone() {
        if (pendingRequests.decrementAndGet() == 0)
            progressDialog.cancel();
    }

    /**
     * However many loads fail, the message appears once. A failed load does not decrement
     * pendingRequests, so the dialog is closed here instead.
     */
    public final void showLoadFailed() {
        if (!loadFailed) {
            loadFailed = true;
            progressDialog.cancel();
            MessageUtil.showMessage(OfferRouteEditLYGActivity.this, R.string.load_failed);
        }
    }

    /**
     * Fetches all bridges and sorts them by label: 北 into northBridges, else 南 into southBridges,
     * others only into allBridges. The first response item is then placed at the front of both
     * direction lists as their default row, so the response needs at least one item. Example: [X,
     * P北, Q南] gives north [X, P北] and south [X, Q南]. Outbound starts on the north list and return
     * on the south list until updateBridgeSpinner replaces them.
     */
    public final void loadBridgeData() {
        pendingRequests.incrementAndGet();
        ApiRequest request = new BridgeListTask();
        request.setCallback(new ResultCallback<List<TextValue>>() {
            @Override
            public void onResult(boolean success, List<TextValue> response) {
                if (success && response != null) {
                    allBridges.addAll(response);
                    for (TextValue bridge : response) {
                        if (bridge.getText().contains("北"))
                            northBridges.add(bridge);
                        else if (bridge.getText().contains("南"))
                            southBridges.add(bridge);
                    }
                    southBridges.add(0, response.get(0));
                    northBridges.add(0, response.get(0));
                    outBridgeSpinner.setAdapter(new ArrayAdapter(OfferRouteEditLYGActivity.this, android.R.layout.simple_spinner_dropdown_item, northBridges));
                    inBridgeSpinner.setAdapter(new ArrayAdapter(OfferRouteEditLYGActivity.this, android.R.layout.simple_spinner_dropdown_item, southBridges));
                    dismissLoadingIfDone();
                } else {
                    showLoadFailed();
                }
            }
        });
        request.execute("");
    }

    /**
     * The toll gate load is not counted in pendingRequests and has no failure path, so the dialog
     * does not wait for it, and on failure both spinners stay empty; the 320113 listeners that
     * index tollGates return early while it is empty.
     */
    public final void initTollGateSpinner() {
        // Both toll-gate spinners share the tollGates list, so one load fills both.
        tollGateAdapter = createTollGateAdapter(inOutSpinner);
        inOutSpinner.setAdapter(tollGateAdapter);
        inOutSpinner.setSelection(0);
        final ArrayAdapter<CodeRelation> returnGateAdapter = createTollGateAdapter(returnInSpinner);
        returnInSpinner.setAdapter(returnGateAdapter);
        returnInSpinner.setSelection(0);
        ApiRequest request = new CodeRelationListRequest();
        request.setCallback(new ResultCallback<List<CodeRelation>>() {
            @Override
            public void onResult(boolean success, List<CodeRelation> response) {
                if (success && response != null) {
                    tollGates.addAll(response);
                    tollGateAdapter.notifyDataSetChanged();
                    returnGateAdapter.notifyDataSetChanged();
                }
            }
        });
        request.execute("TOLL_GATE", UserSession.getProvince());
    }

    /**
     * An adapter over tollGates whose drop-down marks the row that {@code spinner} has selected.
     */
    private ArrayAdapter<CodeRelation> createTollGateAdapter(final Spinner spinner) {
        // Each drop-down row is inflated fresh and labelled from tollGates by position. The row
        // matching this spinner's own selection is shaded and ticked, so the two spinners sharing
        // the list still mark different rows.
        ArrayAdapter<CodeRelation> adapter = new ArrayAdapter<CodeRelation>(this,
                R.layout.spinner_checked_text, tollGates) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {//适配器  每一行数据  显示视图
                View view = View.inflate(getContext(), R.layout.spinner_item_layout, null);
                TextView label = view.findViewById(R.id.spinner_item_label);
                ImageView checkedImage = view.findViewById(R.id.spinner_item_checked_image);
                label.setText(tollGates.get(position).getName());
                if (spinner.getSelectedItemPosition() == position) {
                    view.setBackgroundColor(getResources().getColor(R.color.light_grey));
                    checkedImage.setImageResource(R.drawable.check_selected);
                } else {
                    view.setBackgroundColor(getResources().getColor(R.color.white));
                    checkedImage.setImageResource(R.drawable.check_unselect);
                }
                return view;
            }
        };
        adapter.setDropDownViewResource(R.layout.spinner_item_layout);// 下拉列表资源
        return adapter;
    }

    /**
     * Both mode spinners get the same two items, highway value "3" at position 0 and ordinary
     * value "0" at position 1. validateRoute depends on that order when it treats id 0 as highway,
     * and the 320113 lock in findViews keeps position 0.
     */
    public final void initBridgeTypeSpinners() {
        TextValue highWay = new TextValue();
        highWay.setText(getString(R.string.name_high_way_text));
        highWay.setValue("3");
        TextValue commonWay = new TextValue();
        commonWay.setText(getString(R.string.name_common_way_text));
        commonWay.setValue("0");
        outPloySpinner.setAdapter(new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, new TextValue[]{highWay, commonWay}));
        inPloySpinner.setAdapter(new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, new TextValue[]{highWay, commonWay}));
    }

    /**
     * Each listener keeps its own previousValue, so a repeated callback for a value already
     * handled does nothing; the first callback always acts because previousValue starts null.
     */
    public final void bindSpinnerListeners() {
        outPloySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            private String previousValue = null;

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (outPloySpinner.getSelectedItem() != null) {
                    String value = ((TextValue) outPloySpinner.getSelectedItem()).getValue();
                    if (!value.equals(previousValue)) {
                        this.previousValue = value;
                        showOutPicker(value);
                        if ("3".equals(value)) {
                            outBridgeLayout.setVisibility(View.VISIBLE);
                            outOutLayout.setVisibility(View.VISIBLE);
                            inOutLayout.setVisibility(View.VISIBLE);
                            loadBridgeOptions(inOutText.getText().toString(), value, "O");
                        } else {
                            outBridgeLayout.setVisibility(View.GONE);
                            outOutLayout.setVisibility(View.GONE);
                            inOutLayout.setVisibility(View.GONE);
                            loadStationOptions(UserSession.getTaxNumber(), inOutText.getText().toString(), "O");
                        }
                    }
                }
            }

            // With no selection the picker falls back to highway level without loading anything.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                showOutPicker("3");
            }
        });
        // 普通收费站
        outCommonWaySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            private String previousValue = null;

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Row 0 is skipped, so the first route in a freshly set list never starts a load;
                // choosing another route fetches its stations for direction "O".
                if (outCommonWaySpinner.getSelectedItem() != null && outCommonWaySpinner.getSelectedItemId() != 0) {
                    String value = ((TextValue) outCommonWaySpinner.getSelectedItem()).getValue();
                    if (!value.equals(previousValue)) {
                        this.previousValue = value;
                        pendingRequests.incrementAndGet();
                        ApiRequest request = new TransportRouteListTask();
                        request.setCallback(new ResultCallback<List<RouteStation>>() {
                            @Override
                            public void onResult(boolean success, List<RouteStation> response) {
                                if (success && response != null) {
                                    // Names are joined with a trailing ';' that is then cut off:
                                    // [A, B] gives "A;B;" and then "A;B". An empty response leaves
                                    // the existing text unchanged.
                                    String stations = "";
                                    for (RouteStation station : response) {
                                        stations += (station.getStationName() + ";");
                                    }
                                    if (!stations.isEmpty()) {
                                        outCommonWayText.setText(stations.substring(0, stations.length() - 1));
                                    }
                                    dismissLoadingIfDone();
                                } else showLoadFailed();
                            }
                        });
                        request.execute(value, "O");
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Sends the current text to the station editor; the edited list comes back through
        // onActivityResult with request code 100.
        outCommonWayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OfferRouteEditLYGActivity.this, OfferCommonWayStationsActivity.class);
                intent.putExtra("station_list_tag", outCommonWayText.getText());
                intent.putExtra("is_show_all", "1");
                startActivityForResult(intent, 100);
            }
        });

        inPloySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            private String previousValue = null;

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (inPloySpinner.getSelectedItem() != null) {
                    String value = ((TextValue) inPloySpinner.getSelectedItem()).getValue();
                    if (!value.equals(previousValue)) {
                        this.previousValue = value;
                        showInPicker(value);
                        if ("3".equals(value)) {
                            inInLayout.setVisibility(View.VISIBLE);
                            returnInLayout.setVisibility(View.VISIBLE);
                            inBridgeLayout.setVisibility(View.VISIBLE);
                            loadBridgeOptions(inRouteCityText.getText().toString(), value, "I");
                        } else {
                            inInLayout.setVisibility(View.GONE);
                            returnInLayout.setVisibility(View.GONE);
                            inBridgeLayout.setVisibility(View.GONE);
                            loadStationOptions(inRouteCityText.getText().toString(), UserSession.getTaxNumber(), "I");
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                showInPicker("3");
            }
        });
        inCommonWaySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            private String previousValue = null;

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Return counterpart of the outbound route listener, using direction "I" and
                // writing into inCommonWayText.
                if (inCommonWaySpinner.getSelectedItem() != null && inCommonWaySpinner.getSelectedItemId() != 0) {
                    String value = ((TextValue) inCommonWaySpinner.getSelectedItem()).getValue();
                    if (!value.equals(previousValue)) {
                        this.previousValue = value;
                        pendingRequests.incrementAndGet();
                        ApiRequest request = new TransportRouteListTask();
                        request.setCallback(new ResultCallback<List<RouteStation>>() {
                            @Override
                            public void onResult(boolean success, List<RouteStation> response) {
                                if (success && response != null) {
                                    String stations = "";
                                    for (RouteStation station : response) {
                                        stations += (station.getStationName() + ";");
                                    }
                                    if (!stations.isEmpty()) {
                                        inCommonWayText.setText(stations.substring(0, stations.length() - 1));
                                    }
                                    dismissLoadingIfDone();
                                } else showLoadFailed();
                            }
                        });
                        request.execute(value, "I");
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Same as the outbound button but with request code 50, which onActivityResult sends to
        // inCommonWayText.
        inCommonWayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OfferRouteEditLYGActivity.this, OfferCommonWayStationsActivity.class);
                intent.putExtra("station_list_tag", inCommonWayText.getText());
                intent.putExtra("is_show_all", "1");
                startActivityForResult(intent, 50);
            }
        });
    }

    /**
     * Only assembles a GateStation. Callers pass route type "3" for highway gates and bridges, and
     * "0" with null code and flag for ordinary stations.
     */
    public final GateStation buildGateInfo(String type, String code, String name, String flag) {

        GateStation station = new GateStation();
        station.setStationCode(code);
        station.setStationName(name);
        station.setRouteType(type);
        station.setFlag(flag);
        return station;
    }

    /**
     * Loads ordinary routes between two cities and gives the spinner for direction way a new
     * adapter over the response; a new adapter leaves the first row selected, the row the route
     * listener ignores. For a way other than "O" or "I" the counter is still decremented but no
     * spinner changes.
     */
    public final void loadStationOptions(String from, String to, String way) {
        pendingRequests.incrementAndGet();
        ApiRequest request = new RouteSearchTask();
        request.setCallback(new ResultCallback<List<TextValue>>() {
            @Override
            public void onResult(boolean success, List<TextValue> response) {
                if (success && response != null) {
                    if ("O".equals(way)) {
                        outCommonWaySpinner.setAdapter(new ArrayAdapter(OfferRouteEditLYGActivity.this, android.R.layout.simple_spinner_dropdown_item, response));
                    } else if ("I".equals(way)) {
                        inCommonWaySpinner.setAdapter(new ArrayAdapter(OfferRouteEditLYGActivity.this, android.R.layout.simple_spinner_dropdown_item, response));
                    }
                    dismissLoadingIfDone();
                } else showLoadFailed();
            }
        });
        // The third argument "0" is the same value the ordinary mode item carries.
        request.execute(from, to, "0", null);
    }

    /**
     * Loads entry or exit stations for a city and mode and rebuilds the spinner for direction way.
     * The request is started first and the adapter and listeners below are attached right away;
     * when the callback runs it refills the same backing list, puts the placeholder at row 0 and
     * returns the selection to it.
     */
    public final void loadBridgeOptions(String text, String ploy, String way) {
        pendingRequests.incrementAndGet();
        ApiRequest request = new StationDetailListTask();
        request.setCallback(new ResultCallback<List<StationInfo>>() {
            @Override
            public void onResult(boolean success, List<StationInfo> response) {
                if (success && response != null) {
                    // The placeholder has an empty code and flag, which makes updateBridgeSpinner
                    // disable the bridge spinner while it is selected and lets validateRoute
                    // reject it by id 0.
                    StationInfo bridge = new StationInfo();
                    bridge.setStationName("--请选择--");
                    bridge.setStationCode("");
                    bridge.setNsFlag("");
                    if ("O".equals(way)) {
                        outStations.clear();
                        outStations.addAll(response);
                        outStations.add(0, bridge);
                        outStationAdapter.notifyDataSetChanged();
                        outOutSpinner.setSelection(0);
                    } else if ("I".equals(way)) {
                        inStations.clear();
                        inStations.addAll(response);
                        inStations.add(0, bridge);
                        inStationAdapter.notifyDataSetChanged();
                        inInSpinner.setSelection(0);
                    }
                    dismissLoadingIfDone();
                } else showLoadFailed();
            }
        });
        request.execute(text, ploy);

        // Every call replaces the adapter and listener for its direction, so only the listener
        // from the latest call stays attached.
        if ("O".equals(way)) {
            outStationAdapter = new ArrayAdapter<StationInfo>(this,
                    R.layout.spinner_checked_text, outStations) {
                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    View view = View.inflate(getContext(), R.layout.spinner_item_layout, null);
                    TextView label = view.findViewById(R.id.spinner_item_label);
                    ImageView checkedImage = view.findViewById(R.id.spinner_item_checked_image);
                    label.setText(outStations.get(position).getStationName());
                    if (outOutSpinner.getSelectedItemPosition() == position) {
                        view.setBackgroundColor(getResources().getColor(R.color.light_grey));
                        checkedImage.setImageResource(R.drawable.check_selected);
                    } else {
                        view.setBackgroundColor(getResources().getColor(R.color.white));
                        checkedImage.setImageResource(R.drawable.check_unselect);
                    }
                    return view;
                }
            };
            outStationAdapter.setDropDownViewResource(R.layout.spinner_item_layout);
            outOutSpinner.setAdapter(outStationAdapter);
            outOutSpinner.setSelection(0);
            outOutSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Only in province 320113: rebuilds the outbound bridges with the entry gate's
                    // flag as start and the chosen exit's nsFlag as end, returning early while
                    // either list is empty.
                    if (UserSession.getProvince().equals("320113")) {
                        if (outStations.size() == 0 || tollGates.size() == 0) return;
                        String nsFlag = outStations.get(outOutSpinner.getSelectedItemPosition()).getNsFlag();
                        String flag = tollGates.get(inOutSpinner.getSelectedItemPosition()).getFlag();
                        updateBridgeSpinner(flag, nsFlag, "O");
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }
        if ("I".equals(way)) {
            inStationAdapter = new ArrayAdapter<StationInfo>(this,
                    R.layout.spinner_checked_text, inStations) {
                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    View view = View.inflate(getContext(), R.layout.spinner_item_layout, null);
                    TextView label = view.findViewById(R.id.spinner_item_label);
                    ImageView checkedImage = view.findViewById(R.id.spinner_item_checked_image);
                    label.setText(inStations.get(position).getStationName());
                    if (inInSpinner.getSelectedItemPosition() == position) {
                        view.setBackgroundColor(getResources().getColor(R.color.light_grey));
                        checkedImage.setImageResource(R.drawable.check_selected);
                    } else {
                        view.setBackgroundColor(getResources().getColor(R.color.white));
                        checkedImage.setImageResource(R.drawable.check_unselect);
                    }
                    return view;
                }
            };
            inStationAdapter.setDropDownViewResource(R.layout.spinner_item_layout);
            inInSpinner.setAdapter(inStationAdapter);
            inInSpinner.setSelection(0);
            inInSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                // Starts as "" for each new listener, so the first selection after a reload always
                // acts.
                private String previousValue = "";

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (UserSession.getProvince().equals("320113")) {
                        if (tollGates.size() <= 0 || inStations.size() <= 0) return;
                        String position0 = inStations.get(inInSpinner.getSelectedItemPosition()).getStationCode();
                        if (position0.equals(previousValue)) return;
                        // For station code 0200002 the return exit gate is forced to position 3 of
                        // tollGates and locked; any other code resets it to position 0 and unlocks
                        // it. The bridges are then rebuilt from the entry station's nsFlag and the
                        // exit gate's flag.
                        if (position0.equals("0200002")) {
                            returnInSpinner.setSelection(3);
                            returnInSpinner.setEnabled(false);
                        } else {
                            returnInSpinner.setSelection(0);
                            returnInSpinner.setEnabled(true);
                        }
                        String flag = tollGates.get(returnInSpinner.getSelectedItemPosition()).getFlag();
                        String nsFlag = inStations.get(inInSpinner.getSelectedItemPosition()).getNsFlag();
                        updateBridgeSpinner(nsFlag, flag, "I");
                        previousValue = position0;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }
        // 出程高速入口收费站
        inOutSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // This listener and the returnInSpinner one are attached again on every
            // loadBridgeOptions call in either direction, which also resets this previousValue to
            // "".
            private String previousValue = "";

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // In province 320113, entry gate 0200002 swaps the exit list for a placeholder and
                // one fixed station with nsFlag "S", selects that station and locks the spinner,
                // keeping the old list in cachedOutStations. Leaving that gate restores the saved
                // list, or reloads it when nothing was saved; any other change reloads exits for
                // the destination.
                if (UserSession.getProvince().equals("320113")) {
                    if (outStations.size() <= 0) return;
                    if (tollGates.size() <= 0) return;
                    String position0 = tollGates.get(inOutSpinner.getSelectedItemPosition()).getCode();
                    if (position0.equals(previousValue)) return;
                    if (position0.equals("0200002")) {
                        cachedOutStations.clear();
                        cachedOutStations.addAll(outStations);
                        outStations.clear();
                        StationInfo station = new StationInfo();
                        station.setStationCode("");
                        station.setNsFlag("");
                        station.setStationName("--请选择--");
                        outStations.add(station);
                        station = new StationInfo();
                        station.setStationCode("2130001");
                        station.setNsFlag("S");
                        station.setStationName("2130001-南京三桥");
                        outStations.add(station);
                        outStationAdapter.notifyDataSetChanged();
                        outOutSpinner.setSelection(1);
                        outOutSpinner.setEnabled(false);
                    } else if (previousValue.equals("0200002")) {
                        outOutSpinner.setEnabled(true);
                        outStations.clear();
                        if (cachedOutStations == null || cachedOutStations.size() == 0)
                            loadBridgeOptions(inOutText.getText().toString(), "3", "O");
                        else outStations.addAll(cachedOutStations);
                        cachedOutStations.clear();
                        outStationAdapter.notifyDataSetChanged();
                        outOutSpinner.setSelection(0);
                    } else loadBridgeOptions(inOutText.getText().toString(), "3", "O");
                    // The flags are read from the lists as they stand now; a reload started above
                    // replaces outStations only when its callback runs.
                    String nsFlag = outStations.get(outOutSpinner.getSelectedItemPosition()).getNsFlag();
                    String flag = tollGates.get(inOutSpinner.getSelectedItemPosition()).getFlag();
                    updateBridgeSpinner(flag, nsFlag, "O");
                    previousValue = position0;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        returnInSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Rebuilds the return bridges whenever the return exit gate changes, with the
                // entry station's nsFlag as start and the gate's flag as end.
                if (UserSession.getProvince().equals("320113")) {
                    if (inStations.size() <= 0 || tollGates.size() <= 0) return;
                    String flag = tollGates.get(returnInSpinner.getSelectedItemPosition()).getFlag();
                    String nsFlag = inStations.get(inInSpinner.getSelectedItemPosition()).getNsFlag();
                    updateBridgeSpinner(nsFlag, flag, "I");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Picks the bridge options from the two end flags. Either flag empty, or both equal and not
     * "A", leaves only the placeholder and disables the spinner. Otherwise the spinner is enabled
     * with allBridges when either flag is "A", northBridges when sFlag is "N", and southBridges in
     * every other case. Examples: N and S give the north list, S and N the south list, S and A all
     * bridges, S and S a locked placeholder.
     */
    public void updateBridgeSpinner(String sFlag, String eFlag, String way) {
        List<TextValue> bridgeList = new ArrayList<TextValue>();
        TextValue bridge = new TextValue();
        bridge.setText("--请选择--");
        bridge.setValue("");
        bridgeList.add(bridge);

        // Both directions apply the same rules and differ only in the target spinner; neither flag
        // may be null, since equals is called on both.
        if (way.equals("O")) {
            if (sFlag.equals("") || eFlag.equals("")) {
                outBridgeSpinner.setEnabled(false);
                outBridgeSpinner.setAdapter(new ArrayAdapter(OfferRouteEditLYGActivity.this, android.R.layout.simple_spinner_dropdown_item, bridgeList));
            } else if (sFlag.equals(eFlag) && !eFlag.equals("A")) {
                outBridgeSpinner.setEnabled(false);
                outBridgeSpinner.setAdapter(new ArrayAdapter(OfferRouteEditLYGActivity.this, android.R.layout.simple_spinner_dropdown_item, bridgeList));
            } else {
                outBridgeSpinner.setEnabled(true);
                if (sFlag.equals("A") || eFlag.equals("A"))
                    outBridgeSpinner.setAdapter(new ArrayAdapter(OfferRouteEditLYGActivity.this, android.R.layout.simple_spinner_dropdown_item, allBridges));
                else if (sFlag.equals("N"))
                    outBridgeSpinner.setAdapter(new ArrayAdapter(OfferRouteEditLYGActivity.this, android.R.layout.simple_spinner_dropdown_item, northBridges));
                else outBridgeSpinner.setAdapter(new ArrayAdapter(OfferRouteEditLYGActivity.this, android.R.layout.simple_spinner_dropdown_item, southBridges));
            }
        } else if (way.equals("I")) {
            if (sFlag.equals("") || eFlag.equals("")) {
                inBridgeSpinner.setEnabled(false);
                inBridgeSpinner.setAdapter(new ArrayAdapter(OfferRouteEditLYGActivity.this, android.R.layout.simple_spinner_dropdown_item, bridgeList));
            } else if (sFlag.equals(eFlag) && !eFlag.equals("A")) {
                inBridgeSpinner.setEnabled(false);
                inBridgeSpinner.setAdapter(new ArrayAdapter(OfferRouteEditLYGActivity.this, android.R.layout.simple_spinner_dropdown_item, bridgeList));
            } else {
                inBridgeSpinner.setEnabled(true);
                if (sFlag.equals("A") || eFlag.equals("A"))
                    inBridgeSpinner.setAdapter(new ArrayAdapter(OfferRouteEditLYGActivity.this, android.R.layout.simple_spinner_dropdown_item, allBridges));
                else if (sFlag.equals("N"))
                    inBridgeSpinner.setAdapter(new ArrayAdapter(OfferRouteEditLYGActivity.this, android.R.layout.simple_spinner_dropdown_item, northBridges));
                else
                    inBridgeSpinner.setAdapter(new ArrayAdapter(OfferRouteEditLYGActivity.this, android.R.layout.simple_spinner_dropdown_item, southBridges));
            }
        }
    }

    /**
     * Builds a new outbound city picker for the mode, province and city for highway ("3") and down
     * to district otherwise, and replaces the shared popup that the destination label opens.
     */
    public final void showOutPicker(String ploy) {
        if ("3".equals(ploy))
            outCityPicker = new CitySelectView(this, CitySelectView.Level.PROVINCE_CITY);
        else outCityPicker = new CitySelectView(this, CitySelectView.Level.PROVINCE_CITY_DISTRICT);
        cityPickerHelper = new FilterPopup(this);
        outCityPicker.setListener(new Loader.SelectionCallback<View, NamedValue>() {
            @Override
            public void onResult(NamedValue item) {
                inOutText.setText(item.getText());
                cityPickerHelper.dismissPopup();
                // In highway mode the exit list is reloaded for the new city unless the entry gate
                // is 0200002, whose fixed exit list must stay; the bounds check yields "" when no
                // gate is loaded, so the reload still happens. In ordinary mode the route spinner
                // returns to row 0 before routes from home to the new city are loaded.
                if ("3".equals(ploy)) {
                    int gate = inOutSpinner.getSelectedItemPosition();
                    String value = gate >= 0 && gate < tollGates.size() ? tollGates.get(gate).getCode() : "";
                    if (!value.equals("0200002")) {
                        outOutSpinner.setEnabled(true);
                        loadBridgeOptions(item.getText(), ploy, "O");
                    }
                } else {
                    outCommonWaySpinner.setSelection(0);
                    loadStationOptions(UserSession.getTaxNumber(), item.getText(), "O");
                }
            }
        });
        inOutText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View anchor) {
                cityPickerHelper.showBelow(anchor, outCityPicker.getView());
            }
        });
    }

    /**
     * Return counterpart of showOutPicker: the chosen city becomes the return start, highway mode
     * reloads entry stations for it with no gate exception, and ordinary mode reloads routes from
     * it to home.
     */
    public final void showInPicker(String ploy) {
        if ("3".equals(ploy))
            inCityPicker = new CitySelectView(this, CitySelectView.Level.PROVINCE_CITY);
        else inCityPicker = new CitySelectView(this, CitySelectView.Level.PROVINCE_CITY_DISTRICT);
        cityPickerHelper = new FilterPopup(this);
        inCityPicker.setListener(new Loader.SelectionCallback<View, NamedValue>() {
            @Override
            public void onResult(NamedValue item) {
                inRouteCityText.setText(item.getText());
                cityPickerHelper.dismissPopup();
                if ("3".equals(ploy)) {
                    loadBridgeOptions(item.getText(), ploy, "I");
                } else {
                    inCommonWaySpinner.setSelection(0);
                    loadStationOptions(item.getText(), UserSession.getTaxNumber(), "I");
                }
            }
        });
        inRouteCityText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cityPickerHelper.showBelow(v, inCityPicker.getView());
            }
        });
    }

}
