/*
 * Collects a driver's dispatch for a trade, checks it, and posts it with pictures to the server.
 * onCreate binds the views and wires the pickers and listeners. It starts async lookups that
 * prefill the driver, consignee, confirm company and axle type, then loads the trade details that
 * decide which sections show and whether dispatch is still allowed. Submitting runs validate, the
 * finished-trade check, an optional remaining-weight query, then collectInfo and a multipart POST
 * answered through UploadCallback. Companions, picture names and files live in the shared
 * TaskCache, TextListCache and FileCache, which are cleared on creation and after a successful
 * submit.
 */
package com.midetro.android.roadtrans.driver.activity.dispatch;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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

import app.api.request.CitySelectView;
import app.api.request.ToolbarHelper;
import app.core.UserSession;
import app.toast.CommonUtil;
import app.toast.MessageUtil;
import app.popup.DictionaryLoader;
import app.popup.FileCache;
import app.popup.FilterPopup;
import app.popup.TaskCache;
import app.popup.TextListCache;
import app.dispatch.ui.DispatchCacheView;
import app.consign.ticket.PersonInfo;
import fleet.model.TextValue;
import fleet.model.VehicleInfo;
import app.validation.IdCardValidator;
import app.notify.ProgressHelper;
import app.api.request2.CompanyListRequest;
import app.api.request2.VehicleInfoRequest;
import app.truck.api.WeightBalanceQuery;
import app.order.request.ConsigneeListRequest;
import app.order.request.CompanyInfoRequest;
import app.order.request.DealItemsRequest;
import app.order.request.VehicleItemListRequest;
import app.deal.dto.DealInfo;
import app.transport.deal.DealOrder;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.net.request.ResultCallback;
import app.listener.ItemClickListener;
import app.persistence.config.Loader;
import app.model.profile.NamedValue;
import app.ui.wheel.PickerType;
import app.net.api.ApiUrls;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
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
 * Trade dispatch helper activity.
 */

public class DriverDispatchClaimActivity extends AppCompatActivity {

    // Model view
    public ViewHolder vh = new ViewHolder();

    /**
     * Consignee suggestions as maps with "text" (name) and "value" (mobile), filled by
     * loadSuggestionList. suggestionAdapter is built on this same list, so the list must be
     * changed in place and followed by notifyDataSetChanged.
     */
    public List<Map<String, String>> suggestionList = new ArrayList<>();
    /**
     * Filled by loadConfirmCompanyList and searched there for the user's own company, which
     * becomes the default confirm company.
     */
    public List<TextValue> confirmCompanyList = new ArrayList<>();

    /**
     * Dispatch history shown at the bottom of the form: loadDispatchCacheList replaces its items
     * and ResponseRunnable appends each dispatch the server accepts.
     */
    public DispatchCacheView mDispatchCacheView = new DispatchCacheView(this);

    /**
     * Starts blank and is replaced when loadTaskDetails succeeds; until then every pallet-type and
     * place-code check runs against the blank object.
     */
    public DealInfo mDealInfo = new DealInfo();
    /**
     * Set to true only by applyTradeInfo; while true, onSubmitClick shows FinishMessage and sends
     * nothing.
     */
    public Boolean bTaskDealFinished = false;
    public String FinishMessage = null;

    /**
     * Taken from the "bulktaskid" intent extra and copied unchanged into every order; null when
     * the extra is absent.
     */
    public String mBulkTaskId = null;
    /**
     * Value of the chosen direction entry, written by the direction spinner listener; empty means
     * no choice, which validate rejects.
     */
    public String mAreaMoveTo = "";

    // UI controls
    public SimpleAdapter suggestionAdapter;
    // Location selector helper
    public FilterPopup mAreaSelectorHelper = null;
    /**
     * Province-city-district pickers for start and end; both are shown inside the one
     * mAreaSelectorHelper popup.
     */
    public CitySelectView mCityMoveFromCitySelect = null;
    public CitySelectView mCityMoveToCitySelect = null;

    // Dialog
    public Dialog mDialog;
    /**
     * When it holds text, collectInfo turns it into the order's classign id with Integer.valueOf,
     * so it must be integer text.
     */
    public String mTaskNumber;
    /**
     * Built by initHttpClient during onCreate; submit sends the dispatch through it.
     */
    public OkHttpClient mHttpClient;

    /**
     * View holder.
     */

    public class ViewHolder {

        // Coordinator layout
        public CoordinatorLayout coordinatorLayout = null;
        // Task information
        public TextView chkCodeText = null;
        public TextView wtNumberText = null;
        public TextView cargoText = null;
        public TextView tipsText = null;
        // Truck information
        public ImageButton truckNumberListButton = null;
        public AutoCompleteTextView truckNumber = null;
        public Spinner plateColorSpinner;
        public EditText driverNameText = null;
        public EditText driverIdText = null;
        public EditText driverMobileText = null;
        public TextView truckListText = null;
        public TextView cargoPictureText = null;
        /**
         * Position 0 or 1 becomes star flag "0" or "1" in collectInfo.
         */
        public Spinner xingCheKaColor = null;
        /**
         * Its visibility gates both validate and collectInfo: when hidden, consignee, weight,
         * amount, bill, multi-pass and declare data are neither checked nor sent.
         */
        public LinearLayout layoutMaterialAndWeight = null;
        // Consignee information
        public ImageButton consigneeListButton = null;
        public AutoCompleteTextView consigneeText = null;
        public EditText consigneeMobileText = null;
        public EditText weightText = null;
        public EditText amountText = null;
        // Location information
        public TextView cityMoveFrom = null;
        public TextView cityMoveTo = null;
        public TextView moveTime = null;
        public Spinner direction = null;
        // Consign information (optional)
        public LinearLayout layoutBillNo;
        public EditText billCode = null;
        public EditText remarksText = null;
        public CheckBox allowEntrance = null;
        /**
         * Checking it hides layoutDec, and collectInfo then sends validity days instead of declare
         * data.
         */
        public CheckBox isMulti = null;
        /**
         * bindViews preselects position 2; the selected label supplies the validity period for
         * multi-pass orders.
         */
        public Spinner multiJournalSpinner = null;
        // Forward declare information (optional)
        public LinearLayout layoutDec = null;
        public CheckBox isDec = null;
        // Firm to be selected when forward declare (optional)
        public LinearLayout taskCompanyInfo = null;
        public TextView taskCompanyText = null;
        public String taskCompanyId = null;    // Id of the selected confirm company
        public Spinner confirmCompanySpinner;
        /**
         * Position 0 is sent as health "1", any other position as "0".
         */
        public Spinner taskPerson = null;
        /**
         * The selected position plus one is sent as the driver count.
         */
        public Spinner taskCars = null;
        /**
         * Holds the VEHICLE_ATTRIBUTE entries; position 0 counts as no choice in validate.
         */
        public Spinner taskCategory = null;
        public TextView carAndAxleTypeIcon = null;
    }

    /**
     * Load dispatch history.
     *
     * @param transDealId Trade u Id
     * @param userName    User name
     */

    public final void loadDispatchCacheList(String transDealId, String userName) {
        DealItemsRequest request = new DealItemsRequest();
        // Set callback
        request.setCallback(
                new ResultCallback<List<DealOrder>>() {
                    @Override
                    public void onResult(boolean success, List<DealOrder> dispatchCacheList) {
                        if (success) {
                            // A successful load replaces the list rather than appending; on
                            // failure the items already shown stay.
                            mDispatchCacheView.clearItems();
                            mDispatchCacheView.addItems(dispatchCacheList);
                        }
                    }
                });
        // Execute request
        request.execute(new String[]{transDealId, userName});
    }


    /**
     * Validate input.
     */

    public final boolean validate() {
        // Check if truck number was selected
        String strVehicle = vh.truckNumber.getText().toString();
        // Checks run top to bottom and stop at the first failure. That field takes focus and a
        // toast explains it, so this order decides which message the user sees first.
        if (TextUtils.isEmpty(strVehicle)) {
            vh.truckNumber.requestFocus();
            CommonUtil.showToast(this, R.string.hint_wagon_not_null_text,
                    Toast.LENGTH_LONG);
            return false;
        }
        // Check if check code was filled
        if (vh.chkCodeText.getText().toString().isEmpty()) {
            vh.chkCodeText.requestFocus();
            CommonUtil.showToast(this, R.string.hint_journal_not_empty_text,
                    Toast.LENGTH_LONG);
            return false;
        }
        // Check if driver name was input
        String strDriverName = vh.driverNameText.getText().toString();
        if (TextUtils.isEmpty(strDriverName)) {
            vh.driverNameText.requestFocus();
            CommonUtil.showToast(this, R.string.hint_input_driver_text,
                    Toast.LENGTH_LONG);
            return false;
        }
        // Check if driver mobile number was input
        String strCarPhone = vh.driverMobileText.getText().toString();
        if (TextUtils.isEmpty(strCarPhone)) {
            vh.driverMobileText.requestFocus();
            CommonUtil.showToast(this, R.string.hint_input_driver_linkno_text,
                    Toast.LENGTH_LONG);
            return false;
        }
        // Check if driver idNumber was input
        if (StringUtils.isBlank(vh.driverIdText.getText().toString())) {
            vh.driverIdText.requestFocus();
            CommonUtil.showToast(this, "驾驶员身份证号",
                    Toast.LENGTH_LONG);
            return false;
        }
        // Check if driver idNumber format is correct
        if (!(IdCardValidator.isValid(vh.driverIdText.getText().toString()))) {
            vh.driverIdText.requestFocus();
            CommonUtil.showToast(this, "身份证号格式错误",
                    Toast.LENGTH_LONG);
            return false;
        }

        // Companions picked in YQTaskAllPersonSelectActivity land in TaskCache. collectInfo adds
        // the driver to that same list, so a companion with the driver's id number would put one
        // person in the list twice.
        for (PersonInfo personInfo : TaskCache.getTasks()){
            //validate personInfo id no. exists with driver's id no.
            if (StringUtils.equals(personInfo.getIdNumber(),vh.driverIdText.getText().toString())){
                CommonUtil.showToast(this, "随行人员身份证号与司机身份证号重复！",
                        Toast.LENGTH_LONG);
                return false;
            }
        }

        // Check if the move from address was selected
        if (TextUtils.isEmpty(vh.cityMoveFrom.getText().toString())) {
            vh.cityMoveFrom.requestFocus();
            CommonUtil.showToast(this, "请选择起运地",
                    Toast.LENGTH_LONG);
            return false;
        }
        // Check if the move to address was selected
        if (TextUtils.isEmpty(mAreaMoveTo)) {
            vh.direction.requestFocus();
            CommonUtil.showToast(this, "请选择离连去向",
                    Toast.LENGTH_LONG);
            return false;
        }
        // Check if expected arrival time was selected
        if (TextUtils.isEmpty(vh.moveTime.getText().toString())) {
            vh.moveTime.requestFocus();
            CommonUtil.showToast(this, "请选择预计到连时间",
                    Toast.LENGTH_LONG);

            return false;
        }

        // The consignee, weight, piece and declare checks apply only while the bulk-cargo section
        // shows; loadTaskDetails hides it for pallet type C.
        if (vh.layoutMaterialAndWeight.getVisibility() == View.VISIBLE) {
            // Check if consignee name was input
            if (TextUtils.isEmpty(vh.consigneeText.getText().toString())) {
                vh.consigneeText.requestFocus();
                CommonUtil.showToast(this, R.string.hint_input_consignee_text,
                        Toast.LENGTH_LONG);
                return false;
            }
            // Check if consignee mobile number was input
            if (TextUtils.isEmpty(vh.consigneeMobileText.getText().toString())) {
                vh.consigneeMobileText.requestFocus();
                CommonUtil.showToast(this, R.string.hint_input_consignee_linkno_text,
                        Toast.LENGTH_LONG);
                return false;
            }
            // Check if available quantity was input for bulk cargo
            if (TextUtils.isEmpty(vh.weightText.getText().toString())) {
                vh.weightText.requestFocus();
                CommonUtil.showToast(this, R.string.hint_input_load_text,
                        Toast.LENGTH_LONG);
                return false;
            } else if (!isNumeric(vh.weightText.getText().toString())
                    || Double.parseDouble(vh.weightText.getText().toString()) <= 0
                    || Double.parseDouble(vh.weightText
                    .getText().toString()) >= 1000) {
                vh.weightText.requestFocus();
                CommonUtil.showToast(this, R.string.hint_input_load_large_text,
                        Toast.LENGTH_LONG);
                return false;
            }
            // Piece count is required for pallet type J
            if ("J".equals(mDealInfo.getPalletTypeCode())){
                if (TextUtils.isEmpty(vh.amountText.getText().toString())) {
                    CommonUtil.showToast(this, "请输入件数",
                            Toast.LENGTH_LONG);
                    return false;
                }
            }

            // Declare checks apply only when the declare section shows, meaning multi-pass is
            // unchecked, and the declare box is ticked.
            if (vh.layoutDec.getVisibility() == View.VISIBLE &&
                    vh.isDec.isChecked()) {
                // Check if confirm company was selected
                if (vh.taskCompanyInfo.getVisibility() == View.VISIBLE
                        && (vh.taskCompanyText.getText().toString() == null || vh.taskCompanyId == null
                        || "".equals(vh.taskCompanyText.getText().toString()) || "".equals(vh.taskCompanyId))) {
                    vh.taskCompanyText.requestFocus();
                    CommonUtil.showToast(this, "请选择申报的确认企业！",
                            Toast.LENGTH_LONG);
                    return false;
                }
                // Check if axle type was selected
                if (vh.taskCategory.getSelectedItem() == null || vh.taskCategory.getSelectedItemId() == 0) {
                    CommonUtil.showToast(this, "请选择车轴车型！",
                            Toast.LENGTH_LONG);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Collection dispatch information, and generate order.
     */

    public final DealOrder collectInfo() {

        // Builds the order from the form as validate left it, so it should only follow a
        // successful validate. The declare branch casts and slices the axle type selection.
        DealOrder order = new DealOrder();

        // Set mTaskNumber
        if (StringUtils.isNotBlank(mTaskNumber)) {
            order.setClassignId(Integer.valueOf(mTaskNumber));
        }

        // Set star tag
        if (vh.xingCheKaColor.getSelectedItem() != null &&
                vh.xingCheKaColor.getSelectedItemId() == 0) {
            order.setStarUser("0");
        }
        // Together with the check above, spinner positions 0 and 1 map to star flags "0" and "1";
        // any other position leaves the star flag unset.
        if (vh.xingCheKaColor.getSelectedItem() != null &&
                vh.xingCheKaColor.getSelectedItemId() == 1) {
            order.setStarUser("1");
        }

        // Set bulk task dispatch IDs
        order.setBulkTaskId(mBulkTaskId);
        // Set task IDs and references
        order.setDealId(String.valueOf(mDealInfo.getDealId()));
        order.setDealNo(mDealInfo.getDealNo());
        order.setMarkSource(mDealInfo.getMarkSource());
        order.setPalletTypeCode(mDealInfo.getPalletTypeCode());
        // Set truck number
        order.setTruckNo(vh.truckNumber.getText().toString().trim());
        // Set cargo
        order.setCargoDescribe(vh.cargoText.getText().toString());
        // Set task check code
        order.setPalletChkCode(vh.chkCodeText.getText().toString());
        // Set task transport waybill code
        order.setWtNo(vh.wtNumberText.getText().toString());
        // Set driver
        order.setDriver(vh.driverNameText.getText().toString());
        // Set driver mobile number
        order.setLinkNo(vh.driverMobileText.getText().toString().trim());
        // Set driver idNumber
        order.setIdNumber(vh.driverIdText.getText().toString().trim());
        // Set person list
        List<PersonInfo> driverPersonList = new ArrayList<>();
        // Companions come first and the driver, built from the order's own fields, is appended
        // last. For example, two companions give a list of three with the driver at index 2.
        driverPersonList.addAll(TaskCache.getTasks());
        PersonInfo driverInfo = new PersonInfo();
        driverInfo.setIdNumber(order.getIdNumber());
        driverInfo.setName(order.getDriver());
        driverInfo.setPhone(order.getLinkNo());
        driverInfo.setStarUser(order.getStarUser());
        driverPersonList.add(driverInfo);
        order.setItemList(driverPersonList);
        // Set start address
        order.setStartAddress(vh.cityMoveFrom.getText().toString());
        // Set end address
        order.setEndAddress(vh.cityMoveTo.getText().toString());
        // Set move time
        order.setArriveTime(vh.moveTime.getText().toString());
        // Set direction
        order.setWhereabouts(mAreaMoveTo);

        // Same visibility gate as in validate, so only the fields that were checked are sent.
        if (vh.layoutMaterialAndWeight.getVisibility() == View.VISIBLE) {
            // Set consignee
            order.setConsignee(vh.consigneeText.getText().toString());
            // Set consignee mobile number
            order.setConsigneePhone(vh.consigneeMobileText.getText().toString().trim());
            // Set available quantity
            order.setWeight(vh.weightText.getText().toString().trim());
            // Set available amount
            order.setAmount(vh.amountText.getText().toString().trim());
            // Set bill number
            order.setBillNo(vh.billCode.getText().toString());
            // Set remarks
            order.setRemarks(vh.remarksText.getText().toString());
            // Set allow entrance
            order.setIsAllow(vh.allowEntrance.isChecked() ? "1" : "0");
            // Set is-multi
            order.setIsMulti(vh.isMulti.isChecked() ? "1" : "0");
            // Set available until
            if (vh.isMulti.isChecked()) {
                // The validity period is the selected label with the 天 suffix removed, leaving the
                // number before it. This branch sets no declare flag or company.
                order.setValidUntil(vh.multiJournalSpinner.getSelectedItem().toString().replace("天", ""));
            } else {
                // Set declare flag
                order.setTaskFlag(vh.isDec.isChecked() ? "1" : "0");
                if (vh.isDec.isChecked()) {
                    if (vh.taskCompanyInfo.getVisibility() == View.VISIBLE) {
                        order.setConfirmCompany(vh.taskCompanyId);
                        order.setConfirmCompanyName(vh.taskCompanyText.getText().toString());
                        order.setIsTask("00");
                        // Confirm state is "1" when the chosen confirm company is the user's own
                        // company id, otherwise "0".
                        if (UserSession.getUserId().equals(vh.taskCompanyId)) {
                            order.setConfirmState("1"); // Publishing company is the confirm company
                        } else {
                            order.setConfirmState("0");
                        }
                    } else {
                        // For special place codes no company row is shown, so the user's own
                        // company confirms and the state is "1" at once.
                        order.setConfirmCompany(UserSession.getUserId());
                        order.setConfirmCompanyName(UserSession.getNickname());
                        order.setConfirmState("1");
                        order.setIsTask("00");
                    }
                    // Set health
                    order.setHealth((vh.taskPerson.getSelectedItemId() == 0 ? "1" : "0"));
                    // Set driver number
                    order.setDriverNum(String.valueOf(vh.taskCars.getSelectedItemId() + 1));
                    // Set vehicle type
                    order.setVehicleType(((TextValue) vh.taskCategory.getSelectedItem()).getValue());
                    // The axle number is the first character of the vehicle type value, so a value
                    // starting with 6 sends "6".
                    order.setAxleNumber(order.getVehicleType().substring(0, 1));

                }
            }
        }
        // Set date time
        order.setMsgTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        // Set user saved information
        order.setAdder(UserSession.getAccount());
        order.setAdderComp(UserSession.getUserId());

        // Every order from this screen carries apply source "ANDROID", along with the user's
        // account and company id.
        order.setApplySource("ANDROID");

        return order;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);

        // The result code is not checked, so returning from either picker, even by back, refreshes
        // the display from the shared caches: 100 for companions, 101 for pictures.
        switch (requestCode) {
            case 100:
                refreshTruckPersonList();
                break;
            case 101:
                updatePhotoCount();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set content view
        setContentView(R.layout.activity_dispatch_driver_claim);

        // Kept for collectInfo, which copies it into every order built on this screen.
        mBulkTaskId = getIntent().getStringExtra("bulktaskid");
        // Bind widgets and init UI
        bindViews();
        initUi();
        // Load data and bind events
        loadData();
        bindEvents();
        // Clear task list
        TaskCache.clearTasks();
        TextListCache.clearNames();
        FileCache.clearFiles();

        // init httpclient
        initHttpClient();
        // Load task (order) detailed information
        loadTaskDetails();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // onPrepareOptionsMenu clears this menu and re-inflates it only for pallet type C, so that
        // method decides what is shown.
        getMenuInflater().inflate(R.menu.menu_dispatch, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Drops companions, picture names and any progress dialog still open, so none of them
        // outlive the screen.
        TaskCache.clearTasks();
        TextListCache.clearNames();
        ProgressHelper.dismissProgress(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Submitting from the menu uses the coordinator layout as the anchor for the Snackbar
            // shown after success.
            case R.id.item_dispatch:
                onSubmitClick(vh.coordinatorLayout);
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Clearing first keeps repeated prepares from stacking items. loadTaskDetails calls
        // supportInvalidateOptionsMenu, so this runs again once the pallet type is known.
        menu.clear();
        // Show the dispatch menu only for pallet type C
        if ("C".equals(mDealInfo.getPalletTypeCode())) {
            getMenuInflater().inflate(R.menu.menu_dispatch, menu);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Initialize http client
     */

    public final void initHttpClient() {
        File sdcache = getExternalCacheDir();
        // 10 × 1024 × 1024 = 10,485,760 bytes is the cap of OkHttp's response cache in the app's
        // external cache directory.
        int cacheSize = 10 * 1024 * 1024;
        mHttpClient = new OkHttpClient.Builder()
                // Connect timeout 15s
                .connectTimeout(15, TimeUnit.SECONDS)
                // Write timeout 20s
                .writeTimeout(20, TimeUnit.SECONDS)
                // Read timeout 20s
                .readTimeout(20, TimeUnit.SECONDS)
                .cache(new Cache(sdcache.getAbsoluteFile(), cacheSize))
                .build();
    }

    /**
     * Initialize UI
     */

    public final void initUi() {
        // Set tool bar
        ToolbarHelper.setupToolbar(this, R.string.title_trade_dispatch);
        // Set dispatch history adapter
        mDispatchCacheView.setupView(R.id.activity_dispatch_driver_claim_recyclerView, false);
        // Set consignee suggestion adapter
        initSuggestionAdapter();

        // Load move from and to dropdown list
        initCRegionPickers();
        // Set photo dialog
        initDialog();
        // Show vehicle type picture on icon click
        vh.carAndAxleTypeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.show();
            }
        });
        // Set axle type adapter
        List<TextValue> axleTypeList = DictionaryLoader.getCodeList("VEHICLE_ATTRIBUTE");
        vh.taskCategory.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, axleTypeList));
    }

    /**
     * Bind UI widgets
     */

    public final void bindViews() {
        vh.coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);

        vh.chkCodeText = (TextView) findViewById(R.id.activity_dispatch_driver_claim_chkcode_textView);
        vh.wtNumberText = (TextView) findViewById(R.id.activity_dispatch_driver_claim_wtno_textView);
        vh.cargoText = (TextView) findViewById(R.id.activity_dispatch_driver_claim_cargo_describe_textView);
        vh.tipsText = (TextView) findViewById(R.id.activity_dispatch_driver_claim_tips_textView);

        vh.truckNumberListButton = (ImageButton) findViewById(R.id.activity_dispatch_driver_claim_vehicle_history_imageButton);
        vh.truckNumber = (AutoCompleteTextView) findViewById(R.id.activity_dispatch_driver_claim_vehicle_number_textView);
        vh.plateColorSpinner = (Spinner) findViewById(R.id.activity_dispatch_driver_claim_vehicle_license_plate_color_spinner);
        vh.driverNameText = (EditText) findViewById(R.id.activity_dispatch_driver_claim_driver_editText);
        vh.driverIdText = (EditText) findViewById(R.id.activity_dispatch_driver_claim_idnumber_editText);
        vh.driverMobileText = (EditText) findViewById(R.id.activity_dispatch_driver_claim_driver_linkno_editText);
        vh.truckListText = (TextView) findViewById(R.id.activity_dispatch_driver_claim_truckperson_list_TextView);

        vh.cargoPictureText = (TextView) findViewById(R.id.activity_dispatch_driver_claim_xingchengka_picture_TextView);

        vh.xingCheKaColor = (Spinner) findViewById(R.id.activity_dispatch_driver_claim_xingchengstar_spinner);
        vh.layoutMaterialAndWeight = (LinearLayout) findViewById(R.id.activity_dispatch_driver_claim_bulk_cargo_dispatch_linearLayout);
        vh.consigneeListButton = (ImageButton) findViewById(R.id.activity_dispatch_driver_claim_consignee_history_imageButton);
        vh.consigneeText = (AutoCompleteTextView) findViewById(R.id.activity_dispatch_driver_claim_consignee_textView);
        vh.consigneeMobileText = (EditText) findViewById(R.id.activity_dispatch_driver_claim_consignee_linkno_editText);
        vh.weightText = (EditText) findViewById(R.id.activity_dispatch_driver_claim_weight_editText);
        vh.amountText = (EditText) findViewById(R.id.activity_dispatch_driver_claim_amount_editText);
        vh.cityMoveFrom = (TextView) findViewById(R.id.activity_dispatch_driver_claim_start_address_editText);
        vh.cityMoveTo = (TextView) findViewById(R.id.activity_dispatch_driver_claim_end_address_editText);
        vh.moveTime = (TextView) findViewById(R.id.activity_dispatch_driver_claim_arrivel_time_textView);
        vh.direction = (Spinner) findViewById(R.id.activity_dispatch_driver_claim_quxiang_spinner);
        vh.taskCompanyText = (TextView) findViewById(R.id.activity_dispatch_driver_claim_confirm_company_textView);
        vh.confirmCompanySpinner = (Spinner) findViewById(R.id.activity_dispatch_driver_claim_confirm_company_spinner);

        vh.layoutBillNo = (LinearLayout) findViewById(R.id.activity_dispatch_driver_claim_bill_no_linearLayout);
        vh.billCode = (EditText) findViewById(R.id.activity_dispatch_driver_claim_bill_no_editText);
        vh.remarksText = (EditText) findViewById(R.id.activity_dispatch_driver_claim_remarks_editText);
        vh.allowEntrance = (CheckBox) findViewById(R.id.activity_dispatch_driver_claim_isAllow_checkBox);
        vh.isMulti = (CheckBox) findViewById(R.id.activity_dispatch_driver_claim_multiPass_checkBox);
        vh.multiJournalSpinner = (Spinner) findViewById(R.id.activity_dispatch_driver_claim_yxq_spinner);
        // Preselects the third validity entry (position 2); the true argument animates the change.
        vh.multiJournalSpinner.setSelection(2, true);
        vh.layoutDec = (LinearLayout) findViewById(R.id.activity_dispatch_driver_claim_declare_linearLayout);
        vh.isDec = (CheckBox) findViewById(R.id.activity_dispatch_driver_claim_isDeclare_checkBox);
        vh.taskCompanyInfo = (LinearLayout) findViewById(R.id.activity_dispatch_driver_claim_confirm_company_linearLayout);
        vh.taskPerson = (Spinner) findViewById(R.id.activity_dispatch_driver_claim_health_spinner);
        vh.taskCars = (Spinner) findViewById(R.id.activity_dispatch_driver_claim_drivenum_spinner);
        vh.taskCategory = (Spinner) findViewById(R.id.activity_dispatch_driver_claim_vehicle_axle_type_spinner);
        vh.carAndAxleTypeIcon = (TextView) findViewById(R.id.activity_dispatch_driver_claim_icon_textView);
    }

    /**
     * Set adapter of move to address selector
     */

    public final void initCRegionPickers() {
        /*********************************
         Set direction spinner adapter
         ********************************/
        // Create adapter
        final List<TextValue> ltvDirection =
                DictionaryLoader.getCodeList("WHEREABOUTS");
        // The adapter wraps ltvDirection itself, so the listener below can index that list
        // directly by spinner position.
        ArrayAdapter<TextValue> direcitonAdapter =
                new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, ltvDirection);
        // Add adapter to spinner widget
        vh.direction.setAdapter(direcitonAdapter);

        // Initialize area select view
        mCityMoveFromCitySelect = new CitySelectView(this, CitySelectView.Level.PROVINCE_CITY_DISTRICT);
        // The start and end pickers keep separate selections but share the one popup helper
        // created below.
        mCityMoveToCitySelect = new CitySelectView(this, CitySelectView.Level.PROVINCE_CITY_DISTRICT);

        // Listen spinner item selected event
        vh.direction.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 and an empty selection are no choice. Going back to position 0
                // therefore clears the earlier mAreaMoveTo.
                if (vh.direction.getSelectedItem() == null || vh.direction.getSelectedItemId() == 0) {
                    mAreaMoveTo = "";
                    return;
                }

                // For example, choosing position 3 stores ltvDirection.get(3).getValue() as the
                // direction.
                String strTemp = ltvDirection.get(vh.direction.getSelectedItemPosition()).getValue();
                mAreaMoveTo = strTemp;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Initialize area selector helper
        mAreaSelectorHelper = new FilterPopup(this);
        // Set callback of start area picker
        mCityMoveFromCitySelect.setListener(new Loader.OnResultListener<View, NamedValue>() {
            @Override
            public void onResult(NamedValue moveFrom) {
                vh.cityMoveFrom.setText(moveFrom.getText());
                mAreaSelectorHelper.dismissPopup();
            }
        });

        // Set callback of end area picker
        mCityMoveToCitySelect.setListener(new Loader.OnResultListener<View, NamedValue>() {
            @Override
            public void onResult(NamedValue moveTo) {
                vh.cityMoveTo.setText(moveTo.getText());
                mAreaSelectorHelper.dismissPopup();
            }
        });

        // Set click event of start address input text
        vh.cityMoveFrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the start picker's view in the popup, just below the tapped field.
                mAreaSelectorHelper.showBelow(v, mCityMoveFromCitySelect.getView());
            }
        });
        // Set click event of end address input text
        vh.cityMoveTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAreaSelectorHelper.showBelow(v, mCityMoveToCitySelect.getView());
            }
        });

        /********************************
         Set click event of date select
         *******************************/
        // Create date time dialog
        final DateTimeDialog dialog =
                new DateTimeDialog(this, PickerType.ALL, false, null, false);
        // Set date formatter
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Listen text input click event
        vh.moveTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set dialog date
                Date date = !TextUtils.isEmpty(vh.moveTime.getText().toString()) ?
                        sdf.parse(vh.moveTime.getText().toString(), new ParsePosition(0)) :
                        null;

                dialog.setDate(date);
                // Set date time select event of dialog
                dialog.setOnDateSelectListener(new DateTimeDialog.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        vh.moveTime.setText(sdf.format(date));
                    }
                });
                // Show dialog
                dialog.show();
            }
        });
    }

    /**
     * Initialize consignee suggestion adapter
     */

    public final void initSuggestionAdapter() {
        // A threshold of 0 plus the touch listener shows every suggestion on touch, even while the
        // field is empty.
        vh.consigneeText.setThreshold(0);
        vh.consigneeText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                vh.consigneeText.showDropDown();
                // Returning false passes the touch on to normal handling, so focus and cursor
                // placement still work.
                return false;
            }
        });
        // Create adapter
        suggestionAdapter = new SimpleAdapter(this,
                suggestionList,
                android.R.layout.simple_list_item_2,
                new String[]{"text", "value"},
                new int[]{android.R.id.text1, android.R.id.text2});
        // Bind adapter
        vh.consigneeText.setAdapter(suggestionAdapter);
    }

    /**
     * Initialize photo dialog
     */

    public final void initDialog() {

        // Create image preview dialog
        mDialog = new Dialog(this);
        WindowManager.LayoutParams p = mDialog.getWindow().getAttributes();
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;   // Full screen width
        p.height = ViewGroup.LayoutParams.MATCH_PARENT;   // Full screen height
        // p is the dialog window's own attribute object; applying it makes the dialog fill the
        // screen.
        mDialog.getWindow().setAttributes(p);     // Apply size
        // Set inner photo view
        mPhotoView = createPhotoView();
        mDialog.setContentView(mPhotoView);
        // Register event to view to close dialog
        mPhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the picture closes the full-screen preview.
                mDialog.dismiss();
            }
        });
    }

    public PhotoView mPhotoView;

    /**
     * Get a new photo view
     *
     * @return PhotoView instance
     */

    public final PhotoView createPhotoView() {

        PhotoView photoView = new PhotoView(this);
        // Set layout parameter
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        photoView.setLayoutParams(params);
        // Set vehicle type and axle picture
        try (InputStream in = getResources().openRawResource(R.mipmap.vehicle_type_and_axel)) {
            photoView.setImageDrawable(BitmapDrawable.createFromStream(in, null));
        } catch (IOException e) {
            // The picture stays empty if the resource cannot be read.
        }

        // Return photo view
        return photoView;
    }

    /**
     * Show count of selected pictures
     */

    public final void updatePhotoCount() {
        // The count is the number of names SelectPictureForAllActivity left in TextListCache. For
        // example, two names put 2 into the message, and an empty cache shows the prompt to pick
        // pictures instead.
        if (TextListCache.getNames().size() > 0) {
            vh.cargoPictureText.setText("已选择" + TextListCache.getNames().size() + "张图片，点击可浏览");
        } else {
            vh.cargoPictureText.setText("请点击选择图片");
        }
    }

    /**
     * Load data to UI widgets.
     */

    public final void loadData() {

        // Fill current user account as truck number
        vh.truckNumber.setText(UserSession.getAccount());
        // Load dispatch history
        Intent intent = getIntent();
        // The "tradeid_tag" extra keys both this history load and loadTaskDetails.
        String transportDealId = intent.getStringExtra("tradeid_tag");
        String userName = UserSession.getAccount();
        loadDispatchCacheList(transportDealId, userName);
        // Fill driver information
        fillPlateFields();
        // load consignee
        loadSuggestionList();
        // Load confirm company list
        loadConfirmCompanyList();
        // Set default vehicle attribute and axle number
        selActStyle(UserSession.getAccount());
        // Listen suggestion item click event
        vh.consigneeText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Items are the suggestionList maps, so "text" is the consignee name and "value"
                // the mobile number.
                Map<String, String> map = (Map<String, String>) parent.getItemAtPosition(position);
                vh.consigneeText.setText(map.get("text"));
                vh.consigneeMobileText.setText(map.get("value"));
            }
        });
        // Open dispatch detail on history item click
        mDispatchCacheView.refreshList(new ItemClickListener<List<DealOrder>, DispatchCacheViewHolder>() {
            @Override
            public void onItemClick(List<DealOrder> dispatchCacheList, DispatchCacheViewHolder viewHolder) {

                Intent nIntent = new Intent(DriverDispatchClaimActivity.this,
                        DispatchDetailActivity.class);
                // The clicked holder's adapter position picks the history order whose id the
                // detail screen receives.
                nIntent.putExtra("task_id_tag", dispatchCacheList.
                        get(viewHolder.getAdapterPosition()).getClassignId());
                startActivity(nIntent);
            }
        });

    }

    /**
     * Bind listeners.
     */

    public final void bindEvents() {

        vh.truckListText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(DriverDispatchClaimActivity.this, YQTaskAllPersonSelectActivity.class);
                // Request code 100 makes onActivityResult rebuild the companion names from
                // TaskCache.
                startActivityForResult(intent, 100);
            }
        });
        /*
            点击选择照片进入相册
         */
        vh.cargoPictureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(DriverDispatchClaimActivity.this, SelectPictureForAllActivity.class);
                intent.putExtra("mSelectionMode", 2);
                // 最多选择3张
                intent.putExtra("mMaxSelectNum", 3);
                // 单行显示4列图片
                intent.putExtra("mSpanCount", 4);
                intent.putExtra("title", "选择行程卡截图");
                // Request code 101 makes onActivityResult refresh the picture count from
                // TextListCache.
                startActivityForResult(intent, 101);

            }
        });

        // True multi-pass data registration
        // False forward pass data declaration
        vh.isMulti.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Set visibility of declare layout
                vh.layoutDec.setVisibility(
                        vh.isMulti.isChecked() ? View.GONE : View.VISIBLE);
            }
        });

        // Show confirm company selection when declaring, except for special places
        vh.isDec.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Special place codes need no confirm company, so the row stays hidden and
                // collectInfo uses the user's own company.
                if (vh.isDec.isChecked() && !isSpecialCarType(mDealInfo.getZyPlaceCode())) {
                    vh.taskCompanyInfo.setVisibility(View.VISIBLE);
                } else {
                    vh.taskCompanyInfo.setVisibility(View.GONE);
                }
            }
        });

        // Set truck number list button event
        vh.truckNumberListButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Set consignee list button event
        vh.consigneeListButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    /**
     * Load confirm company list.
     */

    public final void loadConfirmCompanyList() {
        ApiRequest request = new CompanyListRequest();
        // Set callback
        request.setCallback(new ResultCallback<List<TextValue>>() {
            @Override
            public void onResult(boolean success, List<TextValue> values) {
                if (success && values != null) {
                    // New entries are appended to the list; nothing already in it is removed.
                    confirmCompanyList.addAll(values);
                    // Select current user's company as default confirm company
                    for (int i = 0; i < confirmCompanyList.size(); i++) {
                        TextValue textValue = confirmCompanyList.get(i);
                        // The first entry whose value equals the user id becomes the default. If
                        // none matches, the company text and id stay unset, and validate blocks a
                        // declare while the company row shows.
                        if (textValue.getValue().equals(UserSession.getUserId())) {
                            vh.taskCompanyText.setText(textValue.getText());
                            vh.taskCompanyId = textValue.getValue();
                            break;
                        }
                    }
                } else {
                    CommonUtil.showToast(DriverDispatchClaimActivity.this,
                            "确认企业查询出，请重试！", Toast.LENGTH_SHORT);
                }
            }
        });
        // Execute request
        request.execute(new String[]{""});
    }

    /**
     * Select axle type by attribute of the given vehicle.
     *
     * @param truckNo Truck number
     */

    public final void selActStyle(String truckNo) {
        VehicleInfoRequest request = new VehicleInfoRequest();
        // Set callback
        request.setCallback(new ResultCallback<VehicleInfo>() {
            @Override
            public void onResult(boolean success, VehicleInfo vehicleInfo) {
                if (success && vehicleInfo != null) {
                    List<TextValue> attributeList = DictionaryLoader.getCodeList("VEHICLE_ATTRIBUTE");
                    for (int i = 0; i < attributeList.size(); i++) {
                        // Selects the axle type entry whose value equals the vehicle's type. If
                        // nothing matches or the lookup fails, the current selection stays.
                        if (attributeList.get(i).getValue().equals(vehicleInfo.getVehicleType())) {
                            vh.taskCategory.setSelection(i);
                            return;
                        }
                    }
                }
            }
        });
        // Execute request
        request.execute(new String[]{truckNo});
    }

    /**
     * Load consignee suggestion list
     */

    public final void loadSuggestionList() {
        // Create suggestion get request
        ConsigneeListRequest request = new ConsigneeListRequest();
        // Set callback
        request.setCallback(new ResultCallback<List<Map<String, String>>>() {
            @Override
            public void onResult(boolean success, List<Map<String, String>> suggestionListNew) {
                if (success && suggestionListNew != null) {
                    // Add suggestion list to suggestion list
                    suggestionList.addAll(suggestionListNew);
                    // Update suggestion list
                    suggestionAdapter.notifyDataSetChanged();
                }
            }
        });
        // Execute request
        request.execute(new String[0]);
    }

    /**
     * Fill driver name, mobile number and id number.
     */

    public final void fillPlateFields() {
        // Prefills driver name, mobile and id number from the first vehicle item the server
        // returns; the user can still edit them.
        VehicleItemListRequest request = new VehicleItemListRequest();
        // Set callback
        request.setCallback(new ResultCallback<List<TextValue>>() {
            @Override
            public void onResult(boolean success, List<TextValue> textValues) {
                if (success && textValues != null && !textValues.isEmpty()) {
                    // Only the first entry is used (no entry, no fill). Its value is split on "/" with limit -1, so
                    // empty fields keep their places: "a/b/c/d" fills name a, mobile b and ID d,
                    // and field 2 is not used. At least four fields are expected.
                    vh.driverNameText.setText(
                            textValues.get(0).getValue().split("/", -1)[0]);
                    vh.driverMobileText.setText(
                            textValues.get(0).getValue().split("/", -1)[1]);
                    vh.driverIdText.setText(
                            textValues.get(0).getValue().split("/", -1)[3]);
                }
            }
        });
        // Execute request
        request.execute(new String[0]);
    }

    /**
     * Refresh selected driver names
     */

    public final void refreshTruckPersonList() {

        List<PersonInfo> infos = TaskCache.getTasks();

        if (infos.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (PersonInfo info : infos) {
                builder.append(info.getName());
                builder.append(',');
            }
            // Removes the trailing comma. For example, companions A and B give "A,B," and then
            // "A,B"; the non-empty check guarantees a comma to remove.
            builder.deleteCharAt(builder.length() - 1);

            vh.truckListText.setText(builder.toString());

        } else {
            // An empty cache clears the field.
            vh.truckListText.setText(null);
        }
    }

    /**
     * Submit.
     *
     * @param parent Parent view
     */

    public final void onSubmitClick(View parent) {

        // Form checks come before the finished-trade check, so input errors are reported before
        // the user learns the trade is closed.
        if (!validate()) {
            return;
        }

        // Check if task is finished or delete in source Trade system
        if (bTaskDealFinished) {
            // FinishMessage was set by applyTradeInfo together with the flag.
            MessageUtil.showMessage(this, FinishMessage);
            return;
        }

        // Show a tip for trades of area 320703 without entrust
        if ("C".equals(mDealInfo.getPalletTypeCode())) {
            if (UserSession.getProvince().equals("320703")
                    && mDealInfo.getMarkSource() == 1
                    && mDealInfo.getMarkEntrustNo() == 0) {
                // show() returns at once and the button does nothing, so the tip is only
                // informational and checkWeightAndSubmit runs right after it.
                new AlertDialog
                        .Builder(this).setCancelable(false)
                        .setMessage(R.string.hint_dispatch_add_tips)
                        .setPositiveButton(R.string.prompt_know_message, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).show();
            }
        }

        checkWeightAndSubmit(parent);
    }

    /**
     * Prompt the weight and submit
     *
     * @param parent Parent view
     */
    public final void checkWeightAndSubmit(View parent) {

        // Pallet type C, or any place other than "39", "111" and "77", submits directly. Only a
        // non-C trade in one of those three places checks the remaining weight first; for example,
        // type J at "111" queries and type C at "111" does not.
        if ("C".equals(mDealInfo.getPalletTypeCode()) ||
                (!("39".equals(mDealInfo.getZyPlaceCode()) ||
                        "111".equals(mDealInfo.getZyPlaceCode()) ||
                        "77".equals(mDealInfo.getZyPlaceCode())))) {
            submit(parent);
        } else {

            // The progress dialog is dismissed first thing in the callback, on both the error and
            // the success path.
            ProgressHelper.showProgress(this, "校验预装重量中...");
            // Create http request
            WeightBalanceQuery validWeight = new WeightBalanceQuery();

            validWeight.setCallback(new DataCallback<Map<String, Object>>() {
                @Override
                public void onData(boolean completed, String message, Map<String, Object> data) {
                    // End progress
                    ProgressHelper.dismissProgress(true);
                    // Show toast for error
                    if (!completed || data == null) {
                        CommonUtil.showToast(DriverDispatchClaimActivity.this, message, Toast.LENGTH_LONG);
                        return;
                    }

                    // -1.00 autoboxes to a Double, so the limit is skipped only when the map holds
                    // the Double -1.0; any other value is parsed from its text.
                    if (!data.get("allow_weight").equals(-1.00)) {
                        Double allow_weight = new Double(
                                String.valueOf(
                                        data.get("allow_weight")
                                )
                        );

                        // For example, an allowance of 25.5 with 30 typed compares as negative, so
                        // a toast quoting 25.5 shows and nothing is sent; 25.5 or less goes on to
                        // submit.
                        if (allow_weight.compareTo(
                                new Double(vh.weightText.getText().toString())) < 0) {
                            CommonUtil.showToast(DriverDispatchClaimActivity.this,
                                    "预装重量不能大于委托的剩余吨数" + data.get("allow_weight") + "！",
                                    Toast.LENGTH_LONG);
                            return;
                        }
                    }

                    submit(parent);
                }
            });

            // Execute request
            validWeight.execute(new String[]{mDealInfo.getNbWtNo()});
        }
    }

    /**
     * Load trade information and fill it into UI widgets.
     */

    public final void loadTaskDetails() {
        CompanyInfoRequest request = new CompanyInfoRequest();
        // Set callback
        request.setCallback(new ResultCallback<DealInfo>() {
            @Override
            public void onResult(boolean success, DealInfo dealInfo) {
                if (success && dealInfo != null) {
                    // mDealInfo is replaced first, so applyTradeInfo and the checks below see the
                    // fetched codes.
                    mDealInfo = dealInfo;
                    applyTradeInfo(mDealInfo);
                    vh.cargoText.setText(mDealInfo.getCargoDescription());
                    vh.chkCodeText.setText(mDealInfo.getPalletCheckCode());
                    vh.wtNumberText.setText(mDealInfo.getWtNo());
                    vh.consigneeText.setText(mDealInfo.getConsignee());
                    vh.consigneeMobileText.setText(mDealInfo.getConsigneePhone());
                    // Only fill addresses in province-city-district form
                    if ("J".equals(mDealInfo.getSettleFlag())) {
                        String startAddress = mDealInfo.getStartAddress();
                        // An address is filled only when splitting it on "-" gives exactly three
                        // parts, such as "A-B-C"; "A-B" or text with no dash leaves the field to
                        // the picker.
                        if (startAddress != null && startAddress.split("-").length == 3) {
                            vh.cityMoveFrom.setText(startAddress);
                        }
                        String endAddress = mDealInfo.getEndAddress();
                        if (endAddress != null && endAddress.split("-").length == 3) {
                            vh.cityMoveTo.setText(mDealInfo.getEndAddress());
                        }
                    } else {
                        String startAddress = mDealInfo.getStartAddress();
                        if (startAddress != null && startAddress.split("-").length == 3) {
                            vh.cityMoveFrom.setText(startAddress);
                        }
                        String endAddress = mDealInfo.getEndAddress();
                        if (endAddress != null && endAddress.split("-").length == 3) {
                            vh.cityMoveTo.setText(mDealInfo.getEndAddress());
                        }
                    }
                    if ("C".equals(mDealInfo.getPalletTypeCode())) {
                        // For pallet type C, hiding this section removes consignee, weight and
                        // declare data from both validate and collectInfo.
                        vh.layoutMaterialAndWeight.setVisibility(View.GONE);
                        // The tip shows only in province 320703 when the trade has no entrust
                        // number; onSubmitClick shows a related dialog under a similar rule.
                        if (UserSession.getProvince().equals("320703") && mDealInfo.getMarkEntrustNo() == 0) {
                            vh.tipsText.setVisibility(View.VISIBLE);
                        } else {
                            vh.tipsText.setVisibility(View.GONE);
                        }
                    }
                    // Reruns onPrepareOptionsMenu, so the dispatch item appears now that the
                    // pallet type is known.
                    supportInvalidateOptionsMenu();
                } else {
                    // On failure mDealInfo stays blank and the finished flag stays unset.
                    CommonUtil.showToast(DriverDispatchClaimActivity.this,
                            "未查到有效交易信息！", Toast.LENGTH_LONG);
                }
            }
        });
        // Execute request
        request.execute(new String[]{getIntent().getStringExtra("tradeid_tag")});
    }

    /**
     * Set more information about Trade after retrieved
     *
     * @param tradeInfo Trade information
     */

    public final void applyTradeInfo(DealInfo tradeInfo) {
        // Check if task was already finished in Trade system
        if (tradeInfo.getHpState() > 3) {
            // The checks run in order and the first match sets the message: pallet state above 3,
            // then trade state 2, then trade state 3, then delete type "2". For example, hpState 4
            // blocks dispatch whatever the other fields hold; nothing here resets the flag to
            // false.
            bTaskDealFinished = true;
            FinishMessage = "该交易对应的货盘已完结，无法继续派车！";
        } else if (tradeInfo.getState() == 2) {
            bTaskDealFinished = true;
            FinishMessage = "该交易的所有运输任务都已结束，无法继续派车！";
        } else if (tradeInfo.getState() == 3) {
            bTaskDealFinished = true;
            FinishMessage = "该交易已完结，无法继续派车！";
        } else if (tradeInfo.getDeleteType().equals("2")) {
            bTaskDealFinished = true;
            FinishMessage = "该交易已删除，无法继续派车！";
        }
    }

    /**
     * Submit dispatch information to Trans-road server.
     *
     * @param parent parent view
     */

    public final void submit(final View parent) {
        // Collecting dispatch information
        DealOrder order = collectInfo();
        // Construct request multi-part
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // Add order json
        Gson gson = new GsonBuilder().create();
        // ysStr carries the whole order as JSON, next to a fixed isBatch "0", an empty vehicleList
        // and the account. Each cached file follows as an "uploadFiles" part named by the text
        // after its last "/", so "/x/y/card.jpg" is sent as "card.jpg". The call is enqueued, so
        // UploadCallback runs off the UI thread.
        builder.addFormDataPart("ysStr", gson.toJson(order));
        // Add is batch parameter
        builder.addFormDataPart("isBatch", "0");
        // Add vehicle list
        builder.addFormDataPart("vehicleList", "");
        // Add user account
        builder.addFormDataPart("username", UserSession.getAccount());
        // Add files
        for (File file : FileCache.getFiles()) {
            // Create request body
            RequestBody body = RequestBody.create(
                    MediaType.parse("application/octet-stream"), file);
            // Add file to parameters
            builder.addFormDataPart("uploadFiles",
                    file.getPath().substring(file.getPath().lastIndexOf("/") + 1),
                    body
            );
        }
        // Set progress dialog
        ProgressHelper.showProgress(this, "数据提交中...");
        // Construct request
        Request request = new Request.Builder()
                .url(ApiUrls.addYsClassignUrl)
                .post(builder.build())
                .build();
        // Execute request
        mHttpClient.newCall(request).enqueue(new UploadCallback(this, order, parent));
    }

    /**
     * Check whether the place code is one that needs no confirm company.
     */
    public final boolean isSpecialCarType(String zyPlace) {
        // Returns true only for the five listed place codes, compared as exact strings, so null
        // gives false.
        boolean isSpeCode = false;

        if ("2200".equals(zyPlace) ||
                "2102".equals(zyPlace) ||
                "5409".equals(zyPlace) ||
                "6913".equals(zyPlace) ||
                "693".equals(zyPlace)) {
            isSpeCode = true;
        }

        return isSpeCode;
    }

    /**
     * Accepts whatever Double.parseDouble accepts, such as " 12.5" with surrounding spaces or
     * "1e2". validate calls it first so its later parseDouble calls never meet unparsable text.
     */
    static boolean isNumeric(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

}
