/*
 * Lets a dispatcher pick a trade, fill in vehicle, driver, route and cargo details, and post one
 * dispatch order or a batch of vehicles to the server as a multipart form. onCreate first clears
 * the shared static caches, builds the HTTP client and reads the intent extras. It then binds the
 * views, wires the widgets, and starts the requests that fill the trade, vehicle, consignee and
 * company lists. Choosing a trade sets currentTrade and tradeClosed, and these two decide which
 * form sections show and which checks apply. Submission runs onSubmitClick, validateDispatchForm,
 * the closed-trade and own-vehicle checks, the optional preload-weight query, and finally
 * submitDispatch. Child pickers report back through onActivityResult with request codes 100 to
 * 102, and their results are read from static caches.
 */
package com.midetro.android.roadtrans.driver.activity.dispatch;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.midetro.android.library.view.datetime.DateTimeDialog;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.fymanger.SelectPictureForAllActivity;
import com.midetro.android.roadtrans.driver.activity.fymanger.YQTaskAllPersonSelectActivity;
import com.midetro.android.roadtrans.driver.holder.dispatch.DispatchCacheViewHolder;

import app.popup.DictionaryLoader;
import app.popup.FileCache;
import app.popup.FilterPopup;
import app.popup.RecordCache;
import app.popup.TaskCache;
import app.popup.TextListCache;
import app.net.api.ApiUrls;
import app.ui.dialog.CommonDialog;
import app.validation.IdCardValidator;
import app.notify.PercentDialog;
import app.notify.ProgressHelper;
import app.deal.dto.DealInfo;
import fleet.model.CodeRelation;
import fleet.model.DriverInfo;
import fleet.model.TextValue;
import fleet.model.VehicleInfo;
import app.transport.deal.DealOrder;
import app.consign.ticket.PersonInfo;
import app.data.model.message.MessageType;
import app.dispatch.ui.DispatchCacheView;
import message.MessageTypeTask;
import app.order.request.CompanyTypeListRequest;
import app.order.request.ConsigneeListRequest;
import app.order.request.DealItemsRequest;
import app.order.request.VehicleListRequest;
import app.api.request2.CodeRelationListRequest;
import app.api.request2.CompanyListRequest;
import app.api.request2.VehicleInfoRequest;
import app.truck.api.WeightBalanceQuery;
import app.ui.classign.TradeAdapter;
import app.core.UserSession;
import app.ui.wheel.PickerType;
import app.toast.CommonUtil;
import app.toast.MessageUtil;
import app.listener.ViewClickListener;
import app.api.request.CitySelectView;
import app.api.request.ToolbarHelper;
import app.listener.ItemClickListener;
import app.model.profile.NamedValue;
import app.persistence.config.Loader;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.net.request.ResultCallback;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * Widget state and several async responses meet in this activity's public fields, so the order of
 * callbacks decides what the form shows.
 */
public class DispatcherDispatchActivity extends AppCompatActivity
{

    /**
     * Holds every widget reference; the fields are null until bindViews runs, so each init method
     * that touches views must run after it.
     */
    public FormViews views = new FormViews();

    // 车牌列表缓存
    public List<Map<String, String>> vehicleList = new ArrayList<>();
    /**
     * Built in initVehiclePlateInput over vehicleList itself. Responses are appended to that same
     * list and notifyDataSetChanged is called, so the list object must never be replaced.
     */
    public SimpleAdapter vehicleAdapter;

    // 交易列表缓存
    public List<DealInfo> tradeList = new ArrayList<>();
    /**
     * Spinner positions map one to one onto tradeList indexes, because the selection handler reads
     * tradeList.get(position).
     */
    public TradeAdapter tradeAdapter;

    // 收货人列表缓存
    public List<Map<String, String>> consigneeList = new ArrayList<>();
    /**
     * Wraps consigneeList; each entry carries "text" (consignee name) and "value" (phone), which
     * the consignee item click copies into the two inputs.
     */
    public SimpleAdapter consigneeAdapter;
    /**
     * Built by initHttpClient in onCreate and used only by submitDispatch; the lookups go through
     * ApiRequest subclasses instead.
     */
    public OkHttpClient okHttpClient;
    /**
     * Filled by loadCompanies and only appended to. showCompanyPicker and findCompanyId both read
     * it, so a name is matched back to its value through this list.
     */
    public List<TextValue> companyList = new ArrayList<>();
    /**
     * One popup is shared by both address pickers; each picker's result listener dismisses it once
     * a choice is made.
     */
    public FilterPopup addressPopup = null;
    public CitySelectView startAddressPicker = null;
    public CitySelectView endAddressPicker = null;

    /**
     * Full-screen image dialog built once in initPhotoDialog and shown when iconView is clicked.
     */
    public Dialog photoDialog;

    /**
     * Lists the dispatch orders that already exist for the selected trade; loadDispatchCache
     * replaces its items, and a click opens DispatchDetailActivity.
     */
    public DispatchCacheView cacheAdapter = new DispatchCacheView(this);

    /**
     * Starts as an empty DealInfo so getters work before any selection; validateDispatchForm
     * treats a dealId of 0 as "no trade chosen".
     */
    public DealInfo currentTrade = new DealInfo();//当前trade
    /**
     * Holds the pallet id, not the deal id. buildDispatchInfo parses it with Integer.valueOf, so
     * it must be set by a real selection before submit.
     */
    public String tradeId;//当前tradeId

    /**
     * Stays true until checkOverweightFlag's response says otherwise; together with settle flag
     * "S" it makes mustFillView visible, which turns on the extra vehicle checks.
     */
    public boolean controlOverweight = true;//交易中是否控制装载重量
    /**
     * Lets the selection handler ignore the spinner's first automatic callback;
     * selectTradeFromIntent clears it first so its own selection gets processed.
     */
    public boolean firstSelection = true;//交易在页面上第一次选中标志
    /**
     * Reset to false on every trade selection and set by checkTradeStatus; onSubmitClick refuses
     * to submit while it is true and shows closedReason instead.
     */
    public Boolean tradeClosed = false;//交易是否已结束标志
    /**
     * Toggled by batchDispatchTextView. It switches validation and buildDispatchInfo between the
     * single vehicle and driver inputs and the batch list from RecordCache, and it is sent as
     * isBatch.
     */
    public Boolean batchMode = false;//是否批量派车
    public String closedReason = null;//已结束原因
    /**
     * Taken from the "type_tag" extra and passed as the only argument of the trade-list request.
     */
    public String dispatchType = null;
    /**
     * Taken from the "bulktaskid" extra and copied unchanged into every DealOrder built; it may be
     * null when the extra is absent.
     */
    public String bulkTaskId = null;

    /**
     * Replaced in initUi with the "VEHICLE_ATTRIBUTE" dictionary. Spinner positions index into it,
     * and the axle listener cuts each entry's value into axle count and mass.
     */
    public List<TextValue> axleTypeList = new ArrayList<>();
    /**
     * Suggestions for the driver name field. loadDriverInfo clears and rebuilds it for each
     * vehicle lookup, with "text" as the qualification number and "value" as "name/phone".
     */
    public List<Map<String, String>> driverList = new ArrayList<>();
    public SimpleAdapter driverAdapter;

    /**
     * The whereabouts value from the direction spinner, or "" when position 0 or nothing is
     * selected; validateDispatchForm rejects "".
     */
    public String direction = "";

    @Override
    public void onActivityResult(int reqCode, int resCode, Intent data)
    {
        super.onActivityResult(reqCode, resCode, data);
        switch (reqCode) {
            case 100:
                refreshVehicleList();
                break;
            case 101:
                refreshTruckPersons();
                break;
            case 102:
                updatePictureCount();
                break;
            default:
                break;
        }
    }

    /**
     * Reads the picture names that the picture picker left in TextListCache; for example, two
     * names give "已选择2张图片，点击可浏览", and an empty cache restores the prompt text.
     */
    public final void updatePictureCount()
    {
        if (TextListCache.getNames().size() > 0) {
            views.xingchengkaPictureView.setText("已选择" + TextListCache.getNames().size() + "张图片，点击可浏览");
        } else {
            views.xingchengkaPictureView.setText("请点击选择图片");
        }
    }

    /**
     * Joins the "truckno" of each RecordCache record with commas; for example, records for plates
     * A and B show "A,B". An empty cache clears the view, which batch validation then reports as
     * missing.
     */
    public final void refreshVehicleList()
    {
        List<Map<String, String>> list = RecordCache.getRecords();
        if (list.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (Map<String, String> map : list) {
                sb.append(map.get("truckno"));
                sb.append(',');
            }

            // Drops the trailing comma. This is safe because the size check guarantees at least
            // one plate was appended.
            sb.deleteCharAt(sb.length() - 1);

            views.vehicleListView.setText(sb.toString());
        } else {
            views.vehicleListView.setText(null);
        }
    }

    /**
     * Shows the accompanying persons picked in YQTaskAllPersonSelectActivity as comma-joined
     * driver names. The same TaskCache entries are later checked against the driver's ID and sent
     * in the item list.
     */
    public final void refreshTruckPersons()
    {
        List<PersonInfo> list = TaskCache.getTasks();
        if (list.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (PersonInfo info : list) {
                sb.append(info.getDriverName());
                sb.append(',');
            }

            sb.deleteCharAt(sb.length() - 1);

            views.truckPersonListView.setText(sb.toString());
        } else {
            views.truckPersonListView.setText(null);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dispatch_dispatcher);

        // These caches are static, so clearing them stops pictures, files and persons left over
        // from an earlier screen from being counted or uploaded with this dispatch.
        TextListCache.clearNames();
        FileCache.clearFiles();
        TaskCache.clearTasks();

        // 网络请求类
        initHttpClient();

        // 派车类型
        dispatchType = getIntent().getStringExtra("type_tag");
        // Optional extra; a null value is passed through to DealOrder as is.
        bulkTaskId = getIntent().getStringExtra("bulktaskid");

        // 绑定控件
        bindViews();

        initUi();

        // 控件数据源
        bindItemListeners();

        // 控件事件监听器
        bindListeners();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // The inflated menu holds the dispatch action that onOptionsItemSelected turns into a
        // submit.
        getMenuInflater().inflate(R.menu.menu_dispatch, menu);
        return true;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Drops the batch vehicle list so it does not carry over to the next screen; the other
        // caches are cleared in onCreate instead.
        RecordCache.clearRecords();
        ProgressHelper.setBusy(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        // Only the dispatch item is handled. The coordinator layout is passed along and ends up in
        // the response callback.
        if (id == R.id.item_dispatch) {
            onSubmitClick(views.coordinatorLayout);
        }
        return super.onOptionsItemSelected(item);
    }

    public final void loadWeightInfo(String wtNo)
    {
        ApiRequest request = new WeightBalanceQuery();
        request.setCallback(new DataCallback<Map<String, Object>>()
        {
            @Override
            public void onResult(boolean success, String message, Map<String, Object> wtInfo)
            {
                if (success && wtInfo != null) {
                    if (wtInfo.get("reason").toString().equals("无数据")) {
                        views.dunLinearLayout.setVisibility(View.GONE);
                    } else {
                        views.dunLinearLayout.setVisibility(View.VISIBLE);
                        // Each value is parsed from its string form only to test for NaN, but the
                        // original object is printed. A Double 12.5 shows as "12.5吨", and a NaN
                        // value shows as "0吨".
                        views.balanceWeightView.setText(((Double.isNaN(new Double(String.valueOf(wtInfo.get("balance_weight"))))) ? 0 : wtInfo.get("balance_weight")) + "吨");
                        views.allWeightView.setText(((Double.isNaN(new Double(String.valueOf(wtInfo.get("all_weight"))))) ? 0 : wtInfo.get("all_weight")) + "吨");
                        views.leftWeightView.setText(((Double.isNaN(new Double(String.valueOf(wtInfo.get("Left_weight"))))) ? 0 : wtInfo.get("Left_weight")) + "吨");
                        views.declarationWeightView.setText(((Double.isNaN(new Double(String.valueOf(wtInfo.get("Declaration_weight"))))) ? 0 : wtInfo.get("Declaration_weight")) + "吨");
                    }
                } else {
                    CommonUtil.showToast(DispatcherDispatchActivity.this, message, Toast.LENGTH_LONG);
                }
            }
        });
        request.execute(new String[]{wtNo});
    }

    public final void checkTradeStatus(DealInfo dealInfo)
    { //页面状态通过下拉框选交易的状态决定
        if (dealInfo.getHpState() > 3) {
            tradeClosed = true;
            closedReason = "该交易对应的货盘已完结，无法继续派车！";
        } else if (dealInfo.getState() == 2) {
            tradeClosed = true;
            closedReason = "该交易的所有运输任务都已结束，无法继续派车！";
        } else if (dealInfo.getState() == 3) {
            tradeClosed = true;
            closedReason = "该交易已完结，无法继续派车！";
        } else if (dealInfo.getDeleteType().equals("2")) {
            tradeClosed = true;
            closedReason = "该交易已删除，无法继续派车！";
        }
    }

    public final void loadDispatchCache(String dealId, String provinceCode)
    {
        ApiRequest request = new DealItemsRequest();
        request.setCallback(new ResultCallback<List<DealOrder>>()
        {
            @Override
            public void onResult(boolean success, List<DealOrder> itemList)
            {
                if (success) {
                    cacheAdapter.clearItems();
                    cacheAdapter.addItems(itemList);
                }
            }
        });
        request.execute(new String[]{dealId, provinceCode});
    }

    public final void loadConsigneeList()
    {
        ApiRequest request = new ConsigneeListRequest();
        request.setCallback(new ResultCallback<List<Map<String, String>>>()
        {
            @Override
            public void onResult(boolean success, List<Map<String, String>> list)
            {
                if (success && list != null) {
                    consigneeList.addAll(list);
                    consigneeAdapter.notifyDataSetChanged();
                }
            }
        });
        request.execute(new String[0]);
    }

    public final void loadTruckInfo()
    {
        ApiRequest request = new VehicleListRequest();
        request.setCallback(new ResultCallback<List<Map<String, String>>>()
        {
            @Override
            public void onResult(boolean success, List<Map<String, String>> vehicleList)
            {
                if (success && vehicleList != null) {
                    // The callback parameter shadows the field of the same name, so the outer
                    // instance has to be named explicitly to append to the adapter's list.
                    DispatcherDispatchActivity.this.vehicleList.addAll(vehicleList);
                    vehicleAdapter.notifyDataSetChanged();

                    String truckNo = getIntent().getStringExtra("truck_number");
                    if (truckNo != null && !truckNo.isEmpty()) {
                        views.vehicleNumberInput.setText(truckNo);
                        views.vehicleNumberInput.setEnabled(false);

                        for (Map<String, String> vehicle : vehicleList) {
                            if (vehicle.get("text").equals(truckNo)) {
                                // split("/", -1) keeps trailing empty parts, so "name/" gives
                                // ["name", ""] and index 1 is still valid; a value with no "/"
                                // would have no index 1.
                                views.driverNameInput.setText(vehicle.get("value").split("/", -1)[0]);
                                views.driverLinkInput.setText(vehicle.get("value").split("/", -1)[1]);
                                views.driverIdInput.setText(vehicle.get("idnumber"));
                                views.qualificationInput.setText(vehicle.get("key"));
                            }
                        }
                    }
                }
            }
        });
        request.execute(new String[0]);
    }

    public final boolean isOwnVehicle()
    {
        if (!"C".equals(currentTrade.getPalletTypeCode())) {
            return true;
        } else {
            for (int i = 0; i < vehicleList.size(); i++) {
                if (vehicleList.get(i).get("text").equals(views.vehicleNumberInput.getText().toString())) {
                    return "1".equals(vehicleList.get(i).get("mine"));
                }
            }
        }

        return false;
    }

    public final boolean validateDispatchForm()
    {
        // The default DealInfo carries dealId 0, so this catches submit before any trade is
        // chosen.
        if (currentTrade.getDealId() == 0) { //没有交易外号
            views.chkcodeSpinner.requestFocus();
            CommonUtil.showToast(this, R.string.hint_select_chkcode_text, Toast.LENGTH_LONG);
            return false;
        }

        if (batchMode) {
            if (TextUtils.isEmpty(views.vehicleListView.getText().toString())) {
                views.vehicleListView.requestFocus();
                CommonUtil.showToast(this, "请维护批量派车车号", Toast.LENGTH_LONG);
                return false;
            }
        } else {
            if (TextUtils.isEmpty(views.vehicleNumberInput.getText().toString())) {
                views.vehicleNumberInput.requestFocus();
                CommonUtil.showToast(this, R.string.hint_input_wagon_text, Toast.LENGTH_LONG);
                return false;
            } else if (!(views.vehicleNumberInput.getText().toString().matches("([\u4eac\u6d25\u6caa\u6e1d\u5180\u8c6b\u4e91\u8fbd\u9ed1\u6e58\u7696\u9c81\u65b0\u82cf\u6d59\u8d63\u9102\u6842\u7518\u664b\u8499\u9655\u5409\u95fd\u8d35\u7ca4\u9752\u85cf\u5ddd\u5b81\u743c\u4f7f\u9886A-Z][A-Z](([0-9]{5}[DF])|([DF]([A-HJ-NP-Z0-9])[0-9]{4}))[\u7eff]?)|([\u4eac\u6d25\u6caa\u6e1d\u5180\u8c6b\u4e91\u8fbd\u9ed1\u6e58\u7696\u9c81\u65b0\u82cf\u6d59\u8d63\u9102\u6842\u7518\u664b\u8499\u9655\u5409\u95fd\u8d35\u7ca4\u9752\u85cf\u5ddd\u5b81\u743c\u4f7f\u9886A-Z][A-Z][A-HJ-NP-Z0-9]{4}[A-HJ-NP-Z0-9\u6302\u5b66\u8b66\u6e2f\u6fb3][\u84dd\u7eff]?)|(\u4e91\u6e2f[A-Z][0-9]{4})"))) {
                views.vehicleNumberInput.requestFocus();
                CommonUtil.showToast(this, R.string.hint_vehicle_vehicle_no_current_text, Toast.LENGTH_LONG);
                return false;
            } else if (TextUtils.isEmpty(views.driverNameInput.getText().toString())) {
                views.driverNameInput.requestFocus();
                CommonUtil.showToast(this, R.string.hint_input_driver_text, Toast.LENGTH_LONG);
                return false;
            } else if (TextUtils.isEmpty(views.driverLinkInput.getText().toString())) {
                views.driverLinkInput.requestFocus();
                CommonUtil.showToast(this, R.string.hint_input_driver_linkno_text, Toast.LENGTH_LONG);
                return false;
            } else if (StringUtils.isBlank(views.driverIdInput.getText().toString())) {
                views.driverIdInput.requestFocus();
                CommonUtil.showToast(this, "请输入身份证号", Toast.LENGTH_LONG);
                return false;
            } else if (!IdCardValidator.isValid(views.driverIdInput.getText().toString())) {
                CommonUtil.showToast(this, "身份证号格式错误", Toast.LENGTH_LONG);
                return false;
            }

            // The driver is appended to the same person list in buildDispatchInfo, so an
            // accompanying person whose ID equals the driver's is rejected here.
            for (PersonInfo person : TaskCache.getTasks()) {
                if (StringUtils.equals(person.getIdNumber(), views.driverIdInput.getText().toString())) {
                    CommonUtil.showToast(this, "随行人员身份证号与司机身份证号重复！", Toast.LENGTH_LONG);
                    return false;
                }
            }

            // mustFillView shows only when controlOverweight is on and the trade's settle flag is
            // "S"; in that case the axle type, the tractor road certificate and the driver
            // qualification are all required.
            if (views.mustFillView.getVisibility() == View.VISIBLE) {
                // ArrayAdapter item ids equal positions, so id 0 is the first dictionary entry,
                // which is treated as the unselected placeholder.
                if (views.axleTypeSpinner.getSelectedItem() == null || views.axleTypeSpinner.getSelectedItemId() == 0) {
                    CommonUtil.showToast(this, "请选择车轴车型！", Toast.LENGTH_LONG);
                    return false;

                }

                if (TextUtils.isEmpty(views.roadCertInput.getText().toString())) {
                    CommonUtil.showToast(this, "车头道路运输证号不能为空！", Toast.LENGTH_LONG);
                    return false;

                }

                if (TextUtils.isEmpty(views.qualificationInput.getText().toString())) {
                    CommonUtil.showToast(this, "司机从业资格证号不能为空！", Toast.LENGTH_LONG);
                    return false;

                }
            }
        }

        // The end address is not required; only the start address, the arrival time and the
        // direction are checked for every trade.
        if (TextUtils.isEmpty(views.startAddressView.getText().toString())) {
            views.startAddressView.requestFocus();
            CommonUtil.showToast(this, "请选择起运地点", Toast.LENGTH_LONG);
            return false;
        }

        if (TextUtils.isEmpty(views.arrivalTimeView.getText().toString())) {
            views.arrivalTimeView.requestFocus();
            CommonUtil.showToast(this, "请选择预计到连时间", Toast.LENGTH_LONG);
            return false;
        }

        if (TextUtils.isEmpty(direction)) {
            views.directionSpinner.requestFocus();
            CommonUtil.showToast(this, "请选择离连去向", Toast.LENGTH_LONG);
            return false;
        }


        // The bulk section is visible for every trade whose pallet type is not "C", so container
        // dispatches skip the consignee, weight and declaration checks.
        if (views.bulkCargoLayout.getVisibility() == View.VISIBLE) { //散货交易
            if (TextUtils.isEmpty(views.consigneeNameInput.getText().toString())) {
                views.consigneeNameInput.requestFocus();
                CommonUtil.showToast(this, R.string.hint_input_consignee_text, Toast.LENGTH_LONG);
                return false;
            } else if (TextUtils.isEmpty(views.consigneeLinkInput.getText().toString())) {
                views.consigneeLinkInput.requestFocus();
                CommonUtil.showToast(this, R.string.hint_input_consignee_linkno_text, Toast.LENGTH_LONG);
                return false;
            } else if (TextUtils.isEmpty(views.weightInput.getText().toString())) {
                views.weightInput.requestFocus();
                CommonUtil.showToast(this, R.string.hint_input_load_text, Toast.LENGTH_LONG);
                return false;
            } else if (!DriverDispatchClaimActivity.isNumeric(views.weightInput.getText().toString()) || Double.parseDouble(views.weightInput.getText().toString()) <= 0 || Double.parseDouble(views.weightInput.getText().toString()) >= 1000) {
                views.weightInput.requestFocus();
                CommonUtil.showToast(this, R.string.hint_input_load_large_text, Toast.LENGTH_LONG);
                return false;
            } else if ("J".equals(currentTrade.getPalletTypeCode()) && TextUtils.isEmpty(views.amountInput.getText().toString())) {
                CommonUtil.showToast(this, "请输入件数", Toast.LENGTH_LONG);
                return false;
            } else if (views.declareLayout.getVisibility() == View.VISIBLE) {//不一定存在
                if (views.declareCheckBox.isChecked()) {//勾选申报
                    if (views.confirmCompanyLayout.getVisibility() == View.VISIBLE) {
                        if (views.confirmCompanyView.getText().toString() == null || views.confirmCompanyId == null
                                || "".equals(views.confirmCompanyView.getText().toString())
                                || "".equals(views.confirmCompanyId)) {
                            views.confirmCompanyView.requestFocus();
                            CommonUtil.showToast(this, "请选择申报的确认企业！", Toast.LENGTH_LONG);
                            return false;
                        }
                    }
                }

            }
        }

        return true;
    }

    public final boolean isSpecialCode(String zyPlaceCode)
    {
        return "2200".equals(zyPlaceCode) || "2102".equals(zyPlaceCode)
                || "5409".equals(zyPlaceCode) || "6913".equals(zyPlaceCode) || "693".equals(zyPlaceCode);
    }

    public final void checkPreloadWeight(final View view)
    { //预装重量小于委托的剩余可配量
        if ("C".equals(currentTrade.getPalletTypeCode()) || (!"39".equals(currentTrade.getZyPlaceCode()) && !"111".equals(currentTrade.getZyPlaceCode()) && !"77".equals(currentTrade.getZyPlaceCode()))) {
            submitDispatch(view);
        } else {
            ProgressHelper.showProgress(this, "校验预装重量中...");
            // 请求查询接口
            ApiRequest request = new WeightBalanceQuery();
            request.setCallback(new DataCallback<Map<String, Object>>()
            {
                @Override
                public void onResult(boolean success, String message, Map<String, Object> wtInfo)
                {
                    ProgressHelper.setBusy(true);
                    if (success && wtInfo != null) {
                        // equals compares with a boxed Double, so only a Double value of exactly
                        // -1.0 skips the check. For example, with allow_weight 20.0 a typed "25"
                        // is blocked and "20" goes on to submit.
                        if (wtInfo.get("allow_weight").equals(-1.00)) {//-1.00时不校验
                        } else if (new Double(String.valueOf(wtInfo.get("allow_weight"))).compareTo(new Double(views.weightInput.getText().toString())) < 0) {
                            CommonUtil.showToast(DispatcherDispatchActivity.this, "预装重量不能大于委托的剩余吨数" + wtInfo.get("allow_weight") + "！", Toast.LENGTH_LONG);
                            return;
                        }
                        submitDispatch(view);
                    } else {
                        CommonUtil.showToast(DispatcherDispatchActivity.this, message, Toast.LENGTH_LONG);
                    }
                }
            });
            request.execute(new String[]{currentTrade.getNbWtNo()});
        }
    }

    public final void initPhotoDialog()
    {
        photoDialog = new Dialog(this);
        Window dialogWindow = photoDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        // The size attributes are applied before the content is set, so the dialog window fills
        // the screen rather than wrapping the image.
        photoDialog.getWindow().setAttributes(lp);

        PhotoView pv = createPhotoView();
        photoDialog.setContentView(pv);
        pv.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                photoDialog.dismiss();
            }
        });
    }

    public final PhotoView createPhotoView()
    {
        PhotoView pv = new PhotoView(this);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pv.setLayoutParams(lp);
        Drawable drawable;
        InputStream inputStream = null;
        inputStream = getResources().openRawResource(R.mipmap.vehicle_type_and_axel);
        try {
            drawable = BitmapDrawable.createFromStream(inputStream, null);
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        pv.setImageDrawable(drawable);
        return pv;
    }

    public final void initUpperCaseFilter()
    {
        InputFilter filters[] = views.vehicleNumberInput.getFilters();
        filters = Arrays.copyOf(filters, filters.length + 1);
        filters[filters.length - 1] = new InputFilter.AllCaps();
        views.vehicleNumberInput.setFilters(filters);
    }

    public final void loadDriverInfo(String vehicleNo)
    {
        ApiRequest request = new VehicleInfoRequest();
        request.setCallback(new ResultCallback<VehicleInfo>()
        {
            @Override
            public void onResult(boolean success, VehicleInfo vehicleInfo)
            {
                driverList.clear();
                driverAdapter.notifyDataSetChanged();

                if (success && vehicleInfo != null) {


                    // The first entry whose value equals the vehicle type wins; with no match the
                    // spinner keeps its current selection.
                    for (int i = 0; i < axleTypeList.size(); i++) {
                        if ((axleTypeList.get(i).getValue()).equals(vehicleInfo.getVehicleType())) {
                            views.axleTypeSpinner.setSelection(i);
                            break;
                        }
                    }

                    views.axleNumberInput.setText(vehicleInfo.getAxleNumber());
                    views.totalMassInput.setText(vehicleInfo.getTotalMassLimit());
                    views.roadCertInput.setText(vehicleInfo.getRoadTransCertificate());
                    views.trailerPlateInput.setText(vehicleInfo.getTrailerVehicleNumber());
                    views.trailerRoadCertInput.setText(vehicleInfo.getTrailerRoadTransCertificate());

                    List<DriverInfo> driverInfoList = vehicleInfo.getDriverAttributes();

                    // With no driver attributes the method returns after the vehicle fields are
                    // filled, leaving the driver suggestions empty.
                    if (driverInfoList == null || driverInfoList.size() <= 0) {
                        return;
                    }

                    List<Map<String, String>> retList = new ArrayList<>();
                    for (int i = 0; i < driverInfoList.size(); i++) {
                        // These maps carry no "idnumber" key, so picking one of these drivers
                        // clears the ID field through a null setText.
                        Map<String, String> map = new HashMap<>();
                        map.put("text", driverInfoList.get(i).getQualificationCertificate());
                        map.put("value", driverInfoList.get(i).getDriverName() + "/" + driverInfoList.get(i).getMobilePhone());
                        retList.add(map);
                    }
                    driverList.clear();
                    driverList.addAll(retList);
                    driverAdapter.notifyDataSetChanged();
                } else {
                    views.axleTypeSpinner.setSelection(0);
                    views.axleNumberInput.setText(null);
                    views.totalMassInput.setText(null);
                    views.roadCertInput.setText(null);
                    views.trailerPlateInput.setText(null);
                    views.trailerRoadCertInput.setText(null);
                    views.qualificationInput.setText(null);
                }
            }
        });
        request.execute(new String[]{vehicleNo});
    }

    public final void initDriverInput()
    {
        views.driverNameInput.setThreshold(0);
        views.driverNameInput.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                views.driverNameInput.showDropDown();
                return false;
            }
        });

        driverAdapter = new SimpleAdapter(this, driverList, android.R.layout.simple_list_item_2,
                new String[]{"text", "value"}, new int[]{android.R.id.text1, android.R.id.text2});
        views.driverNameInput.setAdapter(driverAdapter);
    }

    public final void initAddressPickers()
    {
        final List<TextValue> whereaboutsList = DictionaryLoader.getCodeList("WHEREABOUTS");
        ArrayAdapter whereaboutsAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, whereaboutsList);
        views.directionSpinner.setAdapter(whereaboutsAdapter);

        startAddressPicker = new CitySelectView(this, CitySelectView.Level.PROVINCE_CITY_DISTRICT);
        endAddressPicker = new CitySelectView(this, CitySelectView.Level.PROVINCE_CITY_DISTRICT);

        views.directionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {

                // Position 0 is treated as no choice and resets direction to "".
                if (views.directionSpinner.getSelectedItem() != null && views.directionSpinner.getSelectedItemId() != 0) {
                    // The adapter wraps whereaboutsList itself, so the spinner position indexes
                    // straight into it.
                    String value = whereaboutsList.get(views.directionSpinner.getSelectedItemPosition()).getValue();
                    direction = value;
                } else {
                    direction = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {

            }
        });

        addressPopup = new FilterPopup(this);

        startAddressPicker.setListener(new Loader.Listener<View, NamedValue>()
        {
            @Override
            public void onResult(NamedValue addrInfo)
            {
                // 选择完毕后取值并进行显示
                views.startAddressView.setText(addrInfo.getText());
                addressPopup.dismissPopup();
            }
        });

        endAddressPicker.setListener(new Loader.Listener<View, NamedValue>()
        {
            @Override
            public void onResult(NamedValue addrInfo)
            {
                // 选择完毕后取值并进行显示
                views.endAddressView.setText(addrInfo.getText());
                addressPopup.dismissPopup();
            }
        });

        views.startAddressView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The popup is anchored below the clicked field and shows the start picker's view;
                // the end field shows its own picker in the same popup.
                addressPopup.showBelow(v,startAddressPicker.getView());
            }
        });

        views.endAddressView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                addressPopup.showBelow(v,endAddressPicker.getView());
            }
        });

        // One dialog instance is reused; each click resets its date and replaces its listener.
        final DateTimeDialog dateDialog = new DateTimeDialog(this, PickerType.ALL,false, null, false);
        // The same pattern formats the chosen time and parses it back, so reopening the dialog
        // starts from the current value. parse with a ParsePosition returns null rather than
        // throwing when the text does not fit.
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        views.arrivalTimeView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // 显示日期选择窗口
                Date initialDate = !TextUtils.isEmpty(views.arrivalTimeView.getText().toString())
                        ? format.parse(views.arrivalTimeView.getText().toString(), new ParsePosition(0))
                        : null;
                dateDialog.setDate(initialDate);
                dateDialog.setDateSelectListener(new DateTimeDialog.DateSelectListener()
                {
                    @Override
                    public void onDateSelected(Date value)
                    {
                        views.arrivalTimeView.setText(format.format(value));
                    }
                });
                dateDialog.show();
            }
        });
    }

    public final void checkOverweightFlag()
    {
        ApiRequest request = new CodeRelationListRequest();
        request.setCallback(new ResultCallback<List<CodeRelation>>()
        {
            @Override
            public void onResult(boolean success, List<CodeRelation> result)
            {
                if (success && result != null && result.size() > 0 && !"1".equals(result.get(0).getValue())) {
                    controlOverweight = false;
                } else {
                    controlOverweight = true;
                }
                // Applied again here because a trade may already be selected when this response
                // arrives. For example, a first value of "0" hides mustFillView even for an "S"
                // trade.
                if (controlOverweight && "S".equals(currentTrade.getSettleFlag())) {
                    views.mustFillView.setVisibility(View.VISIBLE);
                } else {
                    views.mustFillView.setVisibility(View.GONE);
                }
            }
        });
        request.execute(new String[]{"CONTROL_OVERWEIGHT_FLAG", null});
    }

    public final void loadTradeList()
    {
        ApiRequest request = new CompanyTypeListRequest();
        request.setCallback(new ResultCallback<List<DealInfo>>()
        {
            @Override
            public void onResult(boolean success, List<DealInfo> list)
            {
                if (success && list != null) {
                    tradeList.addAll(list);
                    tradeAdapter.notifyDataSetChanged();
                    selectTradeFromIntent();
                }
            }
        });
        request.execute(new String[]{dispatchType});
    }

    public final void initTradeSpinner()
    {
        tradeAdapter = new TradeAdapter(this, tradeList);
        views.chkcodeSpinner.setAdapter(tradeAdapter);
        views.chkcodeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // Cleared on every callback, so the ignored first callback leaves an empty trade
                // and validation reports no trade chosen.
                currentTrade = new DealInfo();
                tradeClosed = false;
                views.batchDispatchTextView.setVisibility(View.GONE);
                // The spinner fires once on its initial layout with position 0; that callback is
                // skipped and its row hidden. Later callbacks, including a real choice of position
                // 0, load the trade.
                if (firstSelection) {//首次选中时隐藏
                    view.setVisibility(View.INVISIBLE);
                    firstSelection = false;
                } else {
                    view.setVisibility(View.VISIBLE);

                    currentTrade = tradeList.get(position);
                    tradeId = String.valueOf(currentTrade.getPalletId());
                    checkTradeStatus(currentTrade);//交易结束状态校验

                    views.consigneeLinkInput.setText(currentTrade.getConsigneePhone());

                    if (controlOverweight && "S".equals(currentTrade.getSettleFlag())) {
                        views.mustFillView.setVisibility(View.VISIBLE);
                    } else {
                        views.mustFillView.setVisibility(View.GONE);
                    }
                    views.cargoDescribeTextView.setText(currentTrade.getCargoDescription());
                    views.chkcodeTextView.setText(currentTrade.getPalletCheckCode());
                    views.wtnoTextView.setText(currentTrade.getWtNo());
                    views.palletInfoLayout.setVisibility(View.VISIBLE);
                    // Container ("C") trades have no weight balance, so the panel is hidden
                    // instead of queried.
                    if (!"C".equals(currentTrade.getPalletTypeCode())) {
                        loadWeightInfo(currentTrade.getNbWtNo());
                    } else {
                        views.dunLinearLayout.setVisibility(View.GONE);
                    }
                    views.consigneeNameInput.setText(currentTrade.getConsignee());

                    // In both settle-flag branches an address is copied only when it splits on "-"
                    // into exactly three parts. For example, "A-B-C" is copied, while "A-B" leaves
                    // the field's previous text.
                    if ("J".equals(currentTrade.getSettleFlag())) {
                        String startAddress = currentTrade.getStartAddress();
                        if (StringUtils.isNotBlank(startAddress) && startAddress.split("-").length == 3) {
                            views.startAddressView.setText(startAddress);
                        }
                        String endAddress = currentTrade.getEndAddress();
                        if (StringUtils.isNotBlank(endAddress) && endAddress.split("-").length == 3) {
                            views.endAddressView.setText(endAddress);
                        }
                    } else {
                        String startAddress = currentTrade.getStartAddress();
                        if (!StringUtils.isBlank(startAddress) && startAddress.split("-").length == 3) {
                            views.startAddressView.setText(startAddress);
                        }
                        String endAddress = currentTrade.getEndAddress();
                        if (!StringUtils.isBlank(endAddress) && endAddress.split("-").length == 3) {
                            views.endAddressView.setText(endAddress);
                        }
                    }

                    if ("C".equals(currentTrade.getPalletTypeCode())) {
                        views.bulkCargoLayout.setVisibility(View.GONE);
                        views.bulkColorTipsTextView.setVisibility(View.GONE);
                        // The tip shows for a "C" trade when the user's province is "320703" and
                        // markEntrustNo is 0; onSubmitClick shows a dialog on a similar condition
                        // that also requires markSource 1.
                        if (UserSession.getProvince().equals("320703") && currentTrade.getMarkEntrustNo() == 0) {
                            views.tipsTextView.setVisibility(View.VISIBLE);
                        } else {
                            views.tipsTextView.setVisibility(View.GONE);
                        }
                    } else {
                        views.bulkCargoLayout.setVisibility(View.VISIBLE);
                        views.bulkColorTipsTextView.setVisibility(View.VISIBLE);
                        views.tipsTextView.setVisibility(View.GONE);

                        // For the special place codes the confirm-company row is hidden, so
                        // validation skips it and buildDispatchInfo fills in the user's own
                        // company.
                        if (isSpecialCode(currentTrade.getZyPlaceCode())) {
                            views.confirmCompanyLayout.setVisibility(View.GONE);
                        } else {
                            views.confirmCompanyLayout.setVisibility(View.VISIBLE);
                        }
                    }
                    loadDispatchCache(String.valueOf(currentTrade.getDealId()),"");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
                //没变化
            }
        });

        views.chkcodeSpinner.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                try {
                    // AdapterView fires onItemSelected only when the position changes. Resetting
                    // its private old position to -1 on touch makes re-picking the same trade run
                    // the handler again. If the reflection fails, the exception is printed and
                    // normal behaviour remains.
                    Field field = AdapterView.class.getDeclaredField("mOldSelectedPosition");
                    field.setAccessible(true); //设置mOldSelectedPosition可访问
                    field.setInt(views.chkcodeSpinner, -1); //设置mOldSelectedPosition的值
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });
    }

    // 绑定控件
    public final void bindViews()
    {
        views.coordinatorLayout = findViewById(R.id.coordinatorLayout);
        views.chkcodeSpinner = findViewById(R.id.activity_dispatch_dispatcher_chkcode_spinner);
        views.palletInfoLayout = findViewById(R.id.activity_dispatch_dispatcher_pallet_info_linearLayout);
        views.dunLinearLayout = findViewById(R.id.activity_dispatch_driver_dun_linear);
        views.chkcodeTextView = findViewById(R.id.activity_dispatch_dispatcher_chkcode_textView);
        views.wtnoTextView = findViewById(R.id.activity_dispatch_dispatcher_wtno_textView);
        views.cargoDescribeTextView = findViewById(R.id.activity_dispatch_dispatcher_cargo_describe_textView);
        views.tipsTextView = findViewById(R.id.activity_dispatch_dispatcher_tips_textView);
        views.batchDispatchTextView = findViewById(R.id.activity_dispatch_dispatcher_batch_dispatch_textView);
        views.singleDispatchLayout = findViewById(R.id.activity_dispatch_dispatcher_single_dispatch_linearLayout);
        views.vehicleNumberInput = findViewById(R.id.activity_dispatch_dispatcher_vehicle_number_textView);
        views.plateColorSpinner = findViewById(R.id.activity_dispatch_dispatcher_vehicle_license_plate_color_spinner);
        views.bulkColorTipsTextView = findViewById(R.id.activity_dispatch_dispatcher_bulk_cargo_dispatch_vehicle_color_tips_textView);
        views.driverNameInput = findViewById(R.id.activity_dispatch_dispatcher_driver_editText);
        views.driverLinkInput = findViewById(R.id.activity_dispatch_dispatcher_driver_linkno_editText);
        views.driverIdInput = findViewById(R.id.activity_dispatch_dispatcher_driver_idnumber_editText);
        views.truckPersonListView = findViewById(R.id.activity_dispatch_dispatcher_truckperson_list_TextView);
        views.xingchengkaPictureView = findViewById(R.id.activity_dispatch_dispatcher_xingchengka_picture_TextView);
        views.starSpinner = findViewById(R.id.activity_dispatch_dispatcher_xingchengstar_spinner);
        views.batchDispatchLayout = findViewById(R.id.activity_dispatch_dispatcher_batch_dispatch_linearLayout);
        views.vehicleListView = findViewById(R.id.activity_dispatch_dispatcher_vehicle_list_TextView);
        views.bulkCargoLayout = findViewById(R.id.activity_dispatch_dispatcher_bulk_cargo_dispatch_linearLayout);
        views.consigneeHistoryButton = findViewById(R.id.activity_dispatch_dispatcher_consignee_history_imageButton);
        views.consigneeNameInput = findViewById(R.id.activity_dispatch_dispatcher_consignee_textView);
        views.consigneeLinkInput = findViewById(R.id.activity_dispatch_dispatcher_consignee_linkno_editText);
        views.weightInput = findViewById(R.id.activity_dispatch_dispatcher_weight_editText);
        views.amountInput = findViewById(R.id.activity_dispatch_dispatcher_amount_editText);
        views.startAddressView = findViewById(R.id.activity_dispatch_dispatcher_start_address_editText);
        views.endAddressView = findViewById(R.id.activity_dispatch_dispatcher_end_address_editText);
        views.arrivalTimeView = findViewById(R.id.activity_dispatch_dispatcher_arrivel_time_textView);
        views.directionSpinner = findViewById(R.id.activity_dispatch_dispatcher_quxiang_spinner);
        views.confirmCompanyView = findViewById(R.id.activity_dispatch_dispatcher_confirm_company_textView);
        views.confirmCompanySpinner = findViewById(R.id.activity_dispatch_dispatcher_confirm_company_spinner);
        views.billNoLayout = findViewById(R.id.activity_dispatch_dispatcher_bill_no_linearLayout);
        views.billNoInput = findViewById(R.id.activity_dispatch_dispatcher_bill_no_editText);
        views.remarksInput = findViewById(R.id.activity_dispatch_dispatcher_remarks_editText);
        views.allowCheckBox = findViewById(R.id.activity_dispatch_dispatcher_isAllow_checkBox);
        views.multiPassCheckBox = findViewById(R.id.activity_dispatch_dispatcher_multiPass_checkBox);
        views.validitySpinner = findViewById(R.id.activity_dispatch_dispatcher_yxq_spinner);
        // Preselects the third validity entry. buildDispatchInfo strips "天" from the selected
        // text, so an entry such as "30天" is sent as "30".
        views.validitySpinner.setSelection(2, true);
        views.declareLayout = findViewById(R.id.activity_dispatch_dispatcher_declare_linearLayout);
        views.declareCheckBox = findViewById(R.id.activity_dispatch_dispatcher_isDeclare_checkBox);
        views.confirmCompanyLayout = findViewById(R.id.activity_dispatch_dispatcher_confirm_company_linearLayout);
        views.healthSpinner = findViewById(R.id.activity_dispatch_dispatcher_health_spinner);
        views.driverNumSpinner = findViewById(R.id.activity_dispatch_dispatcher_drivenum_spinner);
        views.singleVehicleLayout = findViewById(R.id.activity_dispatch_dispatcher_single_vehicle_linearLayout);
        views.mustFillView = findViewById(R.id.activity_dispatch_dispatcher_must_fill_flag_textView);
        views.axleTypeSpinner = findViewById(R.id.activity_dispatch_dispatcher_vehicle_axle_type_spinner);
        views.iconView = findViewById(R.id.activity_dispatch_dispatcher_icon_textView);
        views.axleNumberInput = findViewById(R.id.activity_dispatch_dispatcher_axle_number_editText);
        views.totalMassInput = findViewById(R.id.activity_dispatch_dispatcher_totalmasslimit_editText);
        views.roadCertInput = findViewById(R.id.activity_dispatch_dispatcher_roadtranscertificate_editText);
        views.trailerPlateInput = findViewById(R.id.activity_dispatch_dispatcher_trailervehiclenumber_editText);
        views.trailerRoadCertInput = findViewById(R.id.activity_dispatch_dispatcher_trailerroadtranscertificate_editText);
        views.qualificationInput = findViewById(R.id.activity_dispatch_dispatcher_qualificationcertificate_editText);

        views.balanceWeightView = findViewById(R.id.activity_dispatch_driver_balance_weight);
        views.allWeightView = findViewById(R.id.activity_dispatch_driver_all_weight);
        views.leftWeightView = findViewById(R.id.activity_dispatch_driver_Left_weight);
        views.declarationWeightView = findViewById(R.id.activity_dispatch_driver_declaration_weight);
    }

    public final void initUi()
    {
        ToolbarHelper.setupToolbar(this, R.string.title_trade_dispatch);
        cacheAdapter.setupView(R.id.activity_dispatch_dispatcher_recyclerView, true);
        initTradeSpinner();
        initVehiclePlateInput();
        initConsigneeInput();
        initUpperCaseFilter();
        initDriverInput();
        checkOverweightFlag();
        initPhotoDialog();
        initAddressPickers();
        showDeclareResult();

        views.iconView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                photoDialog.show();
            }
        });

        // Replaces the empty list with the dictionary before the spinner's adapter is created over
        // it, so positions and list indexes stay in step.
        axleTypeList = DictionaryLoader.getCodeList("VEHICLE_ATTRIBUTE");

        ArrayAdapter ad = new ArrayAdapter(DispatcherDispatchActivity.this, android.R.layout.simple_list_item_1, axleTypeList);
        views.axleTypeSpinner.setAdapter(ad);
    }

    // 控件事件监听器
    public final void bindListeners()
    {
        views.truckPersonListView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(DispatcherDispatchActivity.this, YQTaskAllPersonSelectActivity.class);
                // Request code 101 makes onActivityResult rebuild the person list from TaskCache.
                startActivityForResult(intent, 101);
            }
        });

        views.xingchengkaPictureView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(DispatcherDispatchActivity.this, SelectPictureForAllActivity.class);
                // Opens the picture selector for up to 3 trip-card screenshots; request code 102
                // refreshes the count from TextListCache.
                intent.putExtra("mSelectionMode", 2);
                intent.putExtra("mMaxSelectNum", 3);
                intent.putExtra("mSpanCount", 4);
                intent.putExtra("title", "选择行程卡截图");
                startActivityForResult(intent, 102);
            }
        });

        views.multiPassCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                // Checking multi-pass hides the declaration section. validateDispatchForm then
                // skips the confirm-company check, and buildDispatchInfo sends a validity period
                // instead of the declaration fields.
                if (views.multiPassCheckBox.isChecked()) {//申报相关字段隐藏
                    views.declareLayout.setVisibility(View.GONE);
                } else {
                    views.declareLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        views.declareCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                // The confirming company row appears only while declaring and when the trade's
                // place code is not one of the special codes.
                if (views.declareCheckBox.isChecked() && !isSpecialCode(currentTrade.getZyPlaceCode())) {
                    views.confirmCompanyLayout.setVisibility(View.VISIBLE);
                } else {
                    views.confirmCompanyLayout.setVisibility(View.GONE);
                }
            }
        });

        views.batchDispatchTextView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The flag flips on each click. Batch mode hides the single vehicle and driver
                // layouts and shows the batch plate list, and the flag drives validation,
                // buildDispatchInfo and the isBatch form field.
                batchMode = !batchMode;

                if (batchMode) {
                    views.batchDispatchTextView.setText("取消批量派车");
                    views.batchDispatchTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_cancel), null, null, null);
                    views.singleDispatchLayout.setVisibility(View.GONE);
                    views.batchDispatchLayout.setVisibility(View.VISIBLE);
                    views.singleVehicleLayout.setVisibility(View.GONE);
                } else {
                    views.batchDispatchTextView.setText("批量派车");
                    views.batchDispatchTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_batch), null, null, null);
                    views.singleDispatchLayout.setVisibility(View.VISIBLE);
                    views.batchDispatchLayout.setVisibility(View.GONE);
                    views.singleVehicleLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        views.vehicleListView.setOnClickListener(new ViewClickListener()
        {
            @Override
            public void onViewClick(View v)
            {
                // Passes the trade's settle flag to the batch vehicle screen; request code 100
                // rebuilds the plate text from RecordCache.
                Intent intent = new Intent(DispatcherDispatchActivity.this, BatchDispatchVehicleListActivity.class);
                intent.putExtra("flag_tag", currentTrade.getSettleFlag());
                startActivityForResult(intent, 100);
            }
        });
        views.consigneeHistoryButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

            }
        });
        bindCompanyPicker();
    }

    // 控件数据源
    public final void bindItemListeners()
    {
        // 交易下拉框
        loadTradeList();

        loadTruckInfo();

        loadConsigneeList();

        loadCompanies();

        views.vehicleNumberInput.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // SimpleAdapter returns the backing map, so the keys here match those loaded by
                // VehicleListRequest.
                Map<String, String> vehicle = (Map<String, String>) parent.getItemAtPosition(position);

                views.vehicleNumberInput.setText(vehicle.get("text"));
                views.driverNameInput.setText(vehicle.get("value").split("/", -1)[0]);
                views.driverLinkInput.setText(vehicle.get("value").split("/", -1)[1]);
                views.driverIdInput.setText(vehicle.get("idnumber"));
                views.qualificationInput.setText(vehicle.get("key"));
                // After the list entry fills the driver fields, a detail lookup also runs. The
                // setText above also fires the plate TextWatcher, which can start a second lookup
                // when the plate matches its pattern.
                loadDriverInfo(vehicle.get("text"));
            }
        });

        views.consigneeNameInput.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                Map<String, String> consigneeMap = (Map<String, String>) parent.getItemAtPosition(position);
                views.consigneeNameInput.setText(consigneeMap.get("text"));
                views.consigneeLinkInput.setText(consigneeMap.get("value"));
            }
        });

        cacheAdapter.refreshList(new ItemClickListener<List<DealOrder>, DispatchCacheViewHolder>()
        {
            @Override
            public void onItemClick(List<DealOrder> items, DispatchCacheViewHolder holder)
            {
                Intent intent = new Intent(DispatcherDispatchActivity.this,DispatchDetailActivity.class);
                // The holder's adapter position indexes the clicked order in the list given to the
                // listener.
                intent.putExtra("task_id_tag",items.get(holder.getAdapterPosition()).getClassignId());
                startActivity(intent);
            }

        });

        views.axleTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {

                // Position 0 is the placeholder, so it leaves both fields untouched.
                if (views.axleTypeSpinner.getSelectedItem() != null && views.axleTypeSpinner.getSelectedItemId() != 0) {
                    String value = axleTypeList.get(views.axleTypeSpinner.getSelectedItemPosition()).getValue();


                    // The entry value packs the axle count in its first character and the total
                    // mass from index 3 on; for example, "2ab18" gives axle "2" and mass "18".
                    views.axleNumberInput.setText(value.substring(0, 1));

                    views.totalMassInput.setText(value.substring(3));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {

            }
        });

        views.driverNameInput.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                Map<String, String> vehicle = (Map<String, String>) parent.getItemAtPosition(position);

                // Driver suggestions keep the qualification number in "text", unlike the vehicle
                // maps, where it is in "key". These maps have no "idnumber", so the ID field is
                // cleared.
                views.qualificationInput.setText(vehicle.get("text"));
                views.driverNameInput.setText(vehicle.get("value").split("/", -1)[0]);
                views.driverLinkInput.setText(vehicle.get("value").split("/", -1)[1]);
                views.driverIdInput.setText(vehicle.get("idnumber"));
            }
        });
    }

    public final DealOrder buildDispatchInfo()
    { //构建dealorder详细信息
        DealOrder dispatchInfo = new DealOrder();

        // tradeId holds the pallet id taken from the selected trade and must be numeric text here.
        dispatchInfo.setPalletId(Integer.valueOf(tradeId));
        dispatchInfo.setBulkTaskId(bulkTaskId);
        dispatchInfo.setDealId(String.valueOf(currentTrade.getDealId()));//交易外号
        dispatchInfo.setDealNo(currentTrade.getDealNo());//交易内号
        dispatchInfo.setMarkSource(currentTrade.getMarkSource());

        dispatchInfo.setPalletTypeCode(currentTrade.getPalletTypeCode());

        // Spinner positions 0 and 1 map to "0" and "1"; any other position leaves the star flag
        // unset.
        if (views.starSpinner.getSelectedItem() != null && views.starSpinner.getSelectedItemId() == 0) {
            dispatchInfo.setStarUser("0");
        }
        if (views.starSpinner.getSelectedItem() != null && views.starSpinner.getSelectedItemId() == 1) {
            dispatchInfo.setStarUser("1");
        }

        //交易字段
        dispatchInfo.setCargoDescribe(views.cargoDescribeTextView.getText().toString());//货物描述
        dispatchInfo.setPalletChkCode(views.chkcodeTextView.getText().toString());//验货码
        dispatchInfo.setWtNo(views.wtnoTextView.getText().toString());//委托号

        //基本信息
        if (!batchMode) {
            dispatchInfo.setTruckNo(views.vehicleNumberInput.getText().toString().trim());//车牌号
            dispatchInfo.setDriver(views.driverNameInput.getText().toString());
            dispatchInfo.setLinkNo(views.driverLinkInput.getText().toString().trim());
            dispatchInfo.setIdNumber(views.driverIdInput.getText().toString().trim());

            List<PersonInfo> personInfoList = new ArrayList<>();
            // Copies the accompanying persons, then appends the driver as the last item. This is
            // why validation forbids a duplicate ID between them.
            personInfoList.addAll(TaskCache.getTasks());

            PersonInfo personInfo = new PersonInfo();
            personInfo.setIdNumber(dispatchInfo.getIdNumber());
            personInfo.setDriverName(dispatchInfo.getDriver());
            personInfo.setLinkNo(dispatchInfo.getLinkNo());
            personInfo.setStarUser(dispatchInfo.getStarUser());
            personInfoList.add(personInfo);

            dispatchInfo.setItemList(personInfoList);
        }

        //运输信息
        dispatchInfo.setStartAddress(views.startAddressView.getText().toString());
        dispatchInfo.setEndAddress(views.endAddressView.getText().toString());
        dispatchInfo.setArriveTime(views.arrivalTimeView.getText().toString());

        dispatchInfo.setWhereabouts(direction);

        //集装箱不会输入收货人相关字段
        if (views.bulkCargoLayout.getVisibility() == View.VISIBLE) { //散货
            dispatchInfo.setConsignee(views.consigneeNameInput.getText().toString());
            dispatchInfo.setConsigneePhone(views.consigneeLinkInput.getText().toString().trim());
            dispatchInfo.setWeight(views.weightInput.getText().toString().trim());
            dispatchInfo.setAmount(views.amountInput.getText().toString().trim());
            dispatchInfo.setBillNo(views.billNoInput.getText().toString());
            dispatchInfo.setRemarks(views.remarksInput.getText().toString());
            dispatchInfo.setIsAllow(views.allowCheckBox.isChecked() ? "1" : "0");
            dispatchInfo.setIsMulti(views.multiPassCheckBox.isChecked() ? "1" : "0");

            if (views.multiPassCheckBox.isChecked()) {
                // Multi-pass sends only the number of days and skips the task flag and every
                // declaration field.
                dispatchInfo.setValidity(views.validitySpinner.getSelectedItem().toString().replace("天", ""));
            } else {
                dispatchInfo.setTaskFlag(views.declareCheckBox.isChecked() ? "1" : "0");

                if (views.declareCheckBox.isChecked()) {
                    if (views.confirmCompanyLayout.getVisibility() == View.VISIBLE) {
                        dispatchInfo.setConfirmCompany(views.confirmCompanyId);
                        dispatchInfo.setConfirmCompanyName(views.confirmCompanyView.getText().toString());
                        dispatchInfo.setIsTask("00");
                        // The confirmation counts as already given when the chosen company is the
                        // user's own company; otherwise it is sent as pending.
                        if (UserSession.getUserId().equals(views.confirmCompanyId)) {
                            dispatchInfo.setConfirmState("1");
                        } else {
                            dispatchInfo.setConfirmState("0");
                        }
                    } else {
                        // With the row hidden for special place codes, the user's own company
                        // confirms the declaration itself.
                        dispatchInfo.setConfirmCompany(UserSession.getUserId());
                        dispatchInfo.setConfirmCompanyName(UserSession.getNickname());
                        dispatchInfo.setConfirmState("1");
                        dispatchInfo.setIsTask("00");
                    }

                    // Health position 0 sends "1" and any other position sends "0"; the driver
                    // count is the position plus one, so position 1 sends "2".
                    dispatchInfo.setHealth(views.healthSpinner.getSelectedItemId() == 0 ? "1" : "0");
                    dispatchInfo.setDriverNum(String.valueOf((views.driverNumSpinner.getSelectedItemId()) + 1));
                }
            }

            // The selected item is a TextValue from the VEHICLE_ATTRIBUTE adapter; its value is
            // the same code that loadDriverInfo matches against.
            dispatchInfo.setVehicleType(((TextValue) views.axleTypeSpinner.getSelectedItem()).getValue());
            dispatchInfo.setAxleNumber(views.axleNumberInput.getText().toString());
            dispatchInfo.setTotalMassLimit(views.totalMassInput.getText().toString());
            dispatchInfo.setRoadTransCertificate(views.roadCertInput.getText().toString());
            dispatchInfo.setTrailerVehicleNumber(views.trailerPlateInput.getText().toString());
            dispatchInfo.setTrailerRoadTransCertificate(views.trailerRoadCertInput.getText().toString());
            dispatchInfo.setQualificationCertificate(views.qualificationInput.getText().toString());
        }

        //用户信息
        dispatchInfo.setMsgTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));//发布时间
        dispatchInfo.setAdder(UserSession.getAccount());//添加用户
        dispatchInfo.setAdderComp(UserSession.getUserId());//添加用户公司

        dispatchInfo.setApplySource("ANDROID");//来源于Android
        return dispatchInfo;
    }

    public void showCompanyPicker()
    {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < companyList.size(); i++) {
            if (companyList.get(i).getValue() == null || "".equals(companyList.get(i).getValue())) {
                continue;
            }
            items.add(companyList.get(i).getText());
        }

        final PercentDialog.SelectDialogBuilder builder = new PercentDialog.SelectDialogBuilder(this);
        builder.setItems(items);
        builder.setTitle("请选择确认企业");
        builder.setListener(new PercentDialog.SelectDialogBuilder.OnItemSelectListener()
        {
            @Override
            public void onItemSelected(String item, int position)
            {
                views.confirmCompanyId = findCompanyId(item);
                views.confirmCompanyView.setText(item);
            }
        });
        // The dialog is resized to 90% of the screen in both directions after it is shown.
        builder.show().setSizeRatio(0.9, 0.9, this);
    }

    public final void bindCompanyPicker()
    {
        views.confirmCompanyView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showCompanyPicker();
            }
        });
    }

    public final void loadCompanies()
    {
        ApiRequest request = new CompanyListRequest();
        request.setCallback(new ResultCallback<List<TextValue>>()
        {
            @Override
            public void onResult(boolean success, List<TextValue> list)
            {
                if (success && list != null) {
                    companyList.addAll(list);
                    for (int i = 0; i < companyList.size(); i++) {
                        TextValue item = companyList.get(i);
                        if (item.getValue().equals(UserSession.getUserId())) {
                            views.confirmCompanyView.setText(item.getText());
                            views.confirmCompanyId = item.getValue();
                            return;
                        }
                    }
                } else {
                    CommonUtil.showToast(DispatcherDispatchActivity.this, "确认企业查询出错，请重试！", Toast.LENGTH_SHORT);
                }
            }
        });
        request.execute(new String[]{""});
    }

    public String findCompanyId(String text)
    {
        for (int i = 0; i < companyList.size(); i++) {
            if (companyList.get(i).getText().equals(text)) {
                return companyList.get(i).getValue();
            }
        }
        return null;
    }

    public final void submitDispatch(View view)
    {
        final DealOrder dispatchInfo = buildDispatchInfo();

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        Gson gsonYs = new GsonBuilder().create();
        String ysStr = gsonYs.toJson(dispatchInfo);
        builder.addFormDataPart("ysStr", ysStr);

        builder.addFormDataPart("isBatch", batchMode ? "1" : "0");

        Gson gsonRds = new GsonBuilder().create();
        // The records are serialised in both modes; in single mode this is normally the JSON of an
        // empty list.
        String rdsStr = gsonRds.toJson(RecordCache.getRecords());
        builder.addFormDataPart("vehicleList", rdsStr);

        builder.addFormDataPart("username", UserSession.getAccount());

        List<File> files = FileCache.getFiles();

        for (File file : files) {
            RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
            // The part's file name is the text after the last "/", so "/a/b/pic.jpg" is sent as
            // "pic.jpg".
            builder.addFormDataPart("uploadFiles", file.getPath().substring(file.getPath().lastIndexOf("/") + 1), fileBody);
        }
        ProgressHelper.showProgress(DispatcherDispatchActivity.this, "数据提交中...");

        Request request = new Request.Builder()
                .url(ApiUrls.ADD_YS_CLASSIGN_URL)
                .post(builder.build())
                .build();

        okHttpClient.newCall(request).enqueue(new DispatchResponseCallback(DispatcherDispatchActivity.this, dispatchInfo, view));
    }

    public final void onSubmitClick(View view)
    {
        if (validateDispatchForm()) { //摘要信息输入正确
            if (!tradeClosed) { //交易不是关闭状态
                if (isOwnVehicle()) {
                    if ("C".equals(currentTrade.getPalletTypeCode()) && UserSession.getProvince().equals("320703") && currentTrade.getMarkSource() == 1 && currentTrade.getMarkEntrustNo() == 0) {
                        // This notice does not gate anything: the dialog is shown and
                        // checkPreloadWeight runs right after it.
                        new AlertDialog.Builder(this)
                                .setCancelable(false)
                                .setMessage(R.string.hint_dispatch_add_tips)
                                .setPositiveButton(R.string.prompt_know_message, new DialogInterface.OnClickListener()
                                {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which)
                                    {
                                    }
                                })
                                .show();
                    }
                    checkPreloadWeight(view);
                } else {
                    new AlertDialog.Builder(this)
                            .setCancelable(false)
                            .setMessage(R.string.hint_dispatch_tip_truck_no)
                            .setPositiveButton(R.string.prompt_know_message, new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                }
                            })
                            .show();
                }
            } else { //交易是关闭状态
                MessageUtil.show(this, closedReason);
            }
        }
    }

    public final void showDeclareResult()
    {

        ApiRequest request = new MessageTypeTask();
        request.setCallback(new DataCallback<MessageType>()
        {
            @Override
            public void onResult(boolean success, String message, MessageType data)
            {
                if (success && data != null) {
                    if (StringUtils.equals(data.getShowFlag(), "1")) {
                        CommonDialog commonDialog = new CommonDialog(DispatcherDispatchActivity.this, R.style.dialog);

                        commonDialog.setCanceledOnTouchOutside(false);
                        commonDialog.setCancelable(false);
                        String title = StringUtils.isNotBlank(data.getTitle()) ? data.getTitle() : "进港申报提示";
                        String msg = StringUtils.isNotBlank(data.getMessage()) ? data.getMessage() : "进港申报成功！";

                        commonDialog.setTitle(title);
                        commonDialog.setMessage(msg);

                        commonDialog.show();
                        commonDialog.setListener(new CommonDialog.ConfirmListener()
                        {
                            @Override
                            public void onConfirm()
                            {
                            }
                        });
                    }
                }
            }
        });
        request.execute(new String[]{"JGSB_DIALOG"});

    }

    public final void initHttpClient()
    {
        File sdcache = getExternalCacheDir();
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .cache(new Cache(sdcache.getAbsoluteFile(), 10 * 1024 * 1024))
                .build();
    }

    public final void initVehiclePlateInput()
    {
        views.vehicleNumberInput.setThreshold(0);
        views.vehicleNumberInput.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                views.vehicleNumberInput.showDropDown();
                return false;
            }
        });

        vehicleAdapter = new SimpleAdapter(this, vehicleList, android.R.layout.simple_list_item_2,
                new String[]{"text", "value"}, new int[]{android.R.id.text1, android.R.id.text2});
        views.vehicleNumberInput.setAdapter(vehicleAdapter);

        views.vehicleNumberInput.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                String plate = views.vehicleNumberInput.getText().toString().trim();
                // This pattern runs on every edit, including text set by code, and it also accepts
                // a lowercase second letter, so a plate that starts a lookup here can still fail
                // the submit-time check. Each matching edit sends a new lookup request.
                if (plate.matches("([\u4eac\u6d25\u6caa\u6e1d\u5180\u8c6b\u4e91\u8fbd\u9ed1\u6e58\u7696\u9c81\u65b0\u82cf\u6d59\u8d63\u9102\u6842\u7518\u664b\u8499\u9655\u5409\u95fd\u8d35\u7ca4\u9752\u85cf\u5ddd\u5b81\u743c\u4f7f\u9886A-Z]{1}[a-zA-Z](([DF]((?![IO])[a-zA-Z0-9](?![IO]))[0-9]{4})|([0-9]{5}[DF]))|[\u4eac\u6d25\u6caa\u6e1d\u5180\u8c6b\u4e91\u8fbd\u9ed1\u6e58\u7696\u9c81\u65b0\u82cf\u6d59\u8d63\u9102\u6842\u7518\u664b\u8499\u9655\u5409\u95fd\u8d35\u7ca4\u9752\u85cf\u5ddd\u5b81\u743c\u4f7f\u9886A-Z]{1}[A-Z]{1}[A-Z0-9]{4}[A-Z0-9\u6302\u5b66\u8b66\u6e2f\u6fb3]{1})|(\u4e91\u6e2f[A-Z][0-9]{4})")) {
                    loadDriverInfo(views.vehicleNumberInput.getText().toString().trim());
                }
            }
        });
    }

    public final void initConsigneeInput()
    {
        views.consigneeNameInput.setThreshold(0);
        views.consigneeNameInput.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                views.consigneeNameInput.showDropDown();
                return false;
            }
        });

        consigneeAdapter = new SimpleAdapter(this, consigneeList, android.R.layout.simple_list_item_2,
                new String[]{"text", "value"}, new int[]{android.R.id.text1, android.R.id.text2});
        views.consigneeNameInput.setAdapter(consigneeAdapter);
    }

    public class FormViews
    {
        public CoordinatorLayout coordinatorLayout = null;
        public Spinner chkcodeSpinner = null;
        public LinearLayout palletInfoLayout = null;
        public TextView chkcodeTextView = null;
        public TextView wtnoTextView = null;
        public TextView cargoDescribeTextView = null;
        public TextView tipsTextView = null;

        public TextView batchDispatchTextView = null;
        public LinearLayout singleDispatchLayout = null;
        public AutoCompleteTextView vehicleNumberInput = null;
        public Spinner plateColorSpinner;
        public TextView bulkColorTipsTextView = null;
        public AutoCompleteTextView driverNameInput = null;
        public EditText driverLinkInput = null;
        public EditText driverIdInput = null;
        public TextView truckPersonListView = null;
        public TextView xingchengkaPictureView = null;
        public Spinner starSpinner;

        public LinearLayout batchDispatchLayout = null;
        public TextView vehicleListView = null;

        public LinearLayout bulkCargoLayout = null;
        public ImageButton consigneeHistoryButton = null;
        public AutoCompleteTextView consigneeNameInput = null;
        public EditText consigneeLinkInput = null;
        public EditText weightInput = null;
        public EditText amountInput = null;
        public TextView startAddressView = null;
        public TextView endAddressView = null;
        public TextView arrivalTimeView = null;
        public Spinner directionSpinner = null;
        public EditText billNoInput = null;
        public EditText remarksInput = null;
        public CheckBox allowCheckBox = null;

        public CheckBox multiPassCheckBox = null;
        public Spinner validitySpinner = null;
        public LinearLayout declareLayout = null;
        public CheckBox declareCheckBox = null;
        public LinearLayout confirmCompanyLayout = null;
        public TextView confirmCompanyView = null;
        public Spinner confirmCompanySpinner;
        /**
         * Set by loadCompanies to the user's own company, or by the company picker through
         * findCompanyId. It is sent as the confirming company and compared with the user id to set
         * the confirm state.
         */
        public String confirmCompanyId = null;
        public Spinner healthSpinner = null;
        public Spinner driverNumSpinner = null;
        public LinearLayout billNoLayout;

        public LinearLayout singleVehicleLayout = null;

        public TextView mustFillView = null;

        public Spinner axleTypeSpinner = null;

        public TextView iconView = null;

        public EditText axleNumberInput = null;

        public EditText totalMassInput = null;

        public EditText roadCertInput = null;

        public EditText trailerPlateInput = null;

        public EditText trailerRoadCertInput = null;

        public EditText qualificationInput = null;

        public TextView balanceWeightView = null;

        public TextView allWeightView = null;

        public TextView leftWeightView = null;

        public TextView declarationWeightView = null;

        public LinearLayout dunLinearLayout = null;
    }

    public final void selectTradeFromIntent()
    {
        int tradeId = getIntent().getIntExtra("tradeid_tag", -1);

        if (tradeId != -1) {
            firstSelection = false;
            for (int i = 0; i < tradeList.size(); i++) {
                DealInfo dealInfo = tradeList.get(i);

                if (dealInfo.getDealId() == tradeId) {
                    views.chkcodeSpinner.setSelection(i, true);
                    break;
                }
            }
            views.chkcodeSpinner.setEnabled(false);

            loadDispatchCache(String.valueOf(tradeId), "");
        }
    }
}
