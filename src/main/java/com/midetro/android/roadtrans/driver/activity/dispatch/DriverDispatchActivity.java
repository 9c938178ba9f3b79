/*
 * Screen where a driver dispatches a vehicle against a pallet. Typing a six-character check code
 * loads the deal, fills the pallet panel, and reloads the list of earlier dispatches for that
 * deal. The menu's dispatch action exists only while a C pallet is loaded, and it starts submit.
 * Submit runs validateInput, then the dispatchClosed check, then an optional weight-balance query,
 * then buildDispatchRequest, then a multipart POST whose response SubmitCallback routes to
 * SubmitFailureTask or SubmitResultTask. Companions, picture names and files chosen in the
 * selection screens (request codes 100 and 101) live in the static TaskCache, TextListCache and
 * FileCache, which are cleared on create and read back when the order is built and sent.
 */
package com.midetro.android.roadtrans.driver.activity.dispatch;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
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
import com.google.gson.GsonBuilder;
import com.midetro.android.library.view.datetime.DateTimeDialog;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.fymanger.SelectPictureForAllActivity;
import com.midetro.android.roadtrans.driver.activity.fymanger.YQTaskAllPersonSelectActivity;
import com.midetro.android.roadtrans.driver.holder.dispatch.DispatchCacheViewHolder;

import app.listener.ItemClickListener;
import app.persistence.config.Loader;
import app.model.profile.NamedValue;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.net.request.ResultCallback;
import app.ui.wheel.PickerType;
import app.core.UserSession;
import app.toast.CommonUtil;
import app.toast.MessageUtil;
import app.api.request.CitySelectView;
import app.api.request.ToolbarHelper;
import app.dispatch.ui.DispatchCacheView;
import app.order.request.CompanyInfoRequest;
import app.order.request.ConsigneeListRequest;
import app.order.request.DealItemsRequest;
import app.order.request.VehicleItemListRequest;
import app.api.request2.CompanyListRequest;
import app.api.request2.VehicleInfoRequest;
import app.truck.api.WeightBalanceQuery;
import app.popup.DictionaryLoader;
import app.popup.FileCache;
import app.popup.FilterPopup;
import app.popup.TaskCache;
import app.popup.TextListCache;
import app.deal.dto.DealInfo;
import fleet.model.TextValue;
import fleet.model.VehicleInfo;
import app.consign.ticket.PersonInfo;
import app.transport.deal.DealOrder;
import app.net.api.ApiUrls;
import app.validation.IdCardValidator;
import app.notify.PercentDialog;
import app.notify.ProgressHelper;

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

public class DriverDispatchActivity extends AppCompatActivity {
    /**
     * Holds the widgets looked up in findViews, plus confirmCompanyCode. findViews must run before
     * any other method here that reads these fields, because all of them start out null.
     */
    public class ActivityViews {
        public CoordinatorLayout coordinatorLayout = null;
        public EditText checkCodeEditText = null;
        public LinearLayout palletInfoLayout = null;
        public TextView checkCodeTextView = null;
        public TextView waybillNoTextView = null;
        public TextView cargoDescribeTextView = null;
        public TextView tipsTextView = null;
        public ImageButton vehicleHistoryButton = null;
        public AutoCompleteTextView vehicleNumberTextView = null;
        public Spinner plateColorSpinner;
        public EditText driverEditText = null;
        public EditText driverLinkNoEditText = null;
        public EditText idNumberEditText = null;
        public TextView truckPersonListTextView = null;
        public TextView tripCardPictureTextView = null;
        public Spinner tripStarSpinner = null;
        public LinearLayout bulkCargoDispatchLayout = null;
        public ImageButton consigneeHistoryButton = null;
        public AutoCompleteTextView consigneeTextView = null;
        public EditText consigneeLinkNoEditText = null;
        public EditText weightEditText = null;
        public EditText amountEditText = null;
        public TextView startAddressTextView = null;
        public TextView endAddressTextView = null;
        public TextView arrivalTimeTextView = null;
        public Spinner directionSpinner = null;
        public LinearLayout billNoLayout;
        public EditText billNoEditText = null;
        public EditText remarksEditText = null;
        public CheckBox allowCheckBox = null;
        public CheckBox multiPassCheckBox = null;
        public Spinner validitySpinner = null;
        public LinearLayout declareLayout = null;
        public CheckBox declareCheckBox = null;
        public LinearLayout confirmCompanyLayout = null;
        public TextView confirmCompanyTextView = null;
        /**
         * Company value that belongs to the text in confirmCompanyTextView. It is set by
         * loadCompanies when the user's own company is listed, and by showCompanyPicker. It stays
         * null until then, and a picked name that getCompanyCodeByName cannot find also gives
         * null. validateInput rejects null or "" while the confirm row is visible.
         */
        public String confirmCompanyCode = null;
        public Spinner confirmCompanySpinner;
        public Spinner healthSpinner = null;
        public Spinner driverNumSpinner = null;
        public Spinner axleTypeSpinner = null;
        public TextView iconTextView = null;
    }

    public ActivityViews views;
    public PhotoView photoView;
    public OkHttpClient httpClient;
    /**
     * Backing list of consigneeAdapter. The adapter wraps this same list instance, so
     * loadConsignees appends to it and calls notifyDataSetChanged; assigning a new list would
     * leave the adapter showing the old one.
     */
    public List<Map<String, String>> consigneeList;
    public SimpleAdapter consigneeAdapter;
    /**
     * Text/value pairs filled by loadCompanies. getCompanyCodeByName and showCompanyPicker search
     * them by text, and loadCompanies searches them by value to find the user's own company.
     */
    public List<TextValue> companyList;
    public DispatchCacheView dispatchCacheAdapter;
    /**
     * Deal for the pallet most recently looked up. It is never null: the constructor sets an empty
     * DealInfo, and each complete six-character code replaces it with a new empty one before the
     * request is sent.
     */
    public DealInfo cargoInfo;
    /**
     * Set by checkCargoStatus on each successful lookup. When it is true, submit shows
     * closedMessage and sends nothing.
     */
    public Boolean dispatchClosed;
    public String closedMessage;
    /**
     * Pallet id of the loaded deal, as text. buildDispatchRequest parses it back into an Integer
     * and sets it only when it is not blank.
     */
    public String taskId;
    /**
     * Taken from the "bulktaskid" intent extra in onCreate and copied into every order built. It
     * is null when the extra is absent.
     */
    public String bulkTaskId;

    /**
     * Code of the chosen direction entry, or "" when the first entry or nothing is selected.
     * validateInput refuses "".
     */
    public String direction;
    /**
     * The start and end pickers are created in setupPickers. Both are shown inside the one shared
     * areaPopup.
     */
    public CitySelectView startAreaPicker;
    public CitySelectView endAreaPicker;
    public FilterPopup areaPopup;
    /**
     * Full-screen dialog showing the vehicle type picture. It is built once in initPhotoDialog and
     * reused for each tap on the icon.
     */
    public Dialog photoDialog;

    /**
     * Fields are set here, before onCreate runs. That way dispatchCacheAdapter exists when
     * initLayout calls setupView, and cargoInfo is non-null for onPrepareOptionsMenu before any
     * lookup has finished.
     */
    public DriverDispatchActivity() {
        this.views = new ActivityViews();
        this.consigneeList = new ArrayList();
        this.companyList = new ArrayList();
        this.dispatchCacheAdapter = new DispatchCacheView(this);
        this.cargoInfo = new DealInfo();
        this.dispatchClosed = false;
        this.closedMessage = null;
        this.bulkTaskId = null;
        this.direction = "";
        this.startAreaPicker = null;
        this.endAreaPicker = null;
        this.areaPopup = null;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_dispatch_driver);
        // Read before anything else, so every order this screen builds carries the same bulk task
        // id.
        this.bulkTaskId = getIntent().getStringExtra("bulktaskid");
        // The static caches are emptied so that companions, picture names or files left from an
        // earlier visit are not sent with this dispatch or counted by validateInput.
        TaskCache.clearTasks();
        TextListCache.clearNames();
        FileCache.clearFiles();
        // The call order matters. findViews must precede initLayout, initData and
        // setClickListeners, which all dereference views. initLayout must precede initData,
        // because loadConsignees' callback uses the adapter that setupConsigneeInput creates.
        createHttpClient();
        findViews();
        initLayout();
        initData();
        setClickListeners();
        views.checkCodeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The pallet is only looked up once the six-character check code is complete
                if (!(DriverDispatchActivity.this.views.checkCodeEditText.getText().toString().length() == 6)) {
                    // A shorter or longer code hides the pallet panel. The previous cargoInfo and
                    // the filled fields are left as they were.
                    DriverDispatchActivity.this.views.palletInfoLayout.setVisibility(View.GONE);
                    return;
                }
                // Cleared before the request, so while the new code loads, submit cannot reuse the
                // deal of an earlier code.
                cargoInfo = new DealInfo();
                ApiRequest request = new CompanyInfoRequest();
                request.setCallback(new ResultCallback<DealInfo>() {
                    @Override
                    public void onResult(boolean success, DealInfo data) {
                        if (success && data != null) {
                            // Only C pallets are accepted for user type 4. For any other type the
                            // message is shown and cargoInfo keeps the empty DealInfo set above.
                            if (!"C".equals(data.getPalletTypeCode()) && UserSession.getUserType() == 4) {
                                MessageUtil.showMessage(DriverDispatchActivity.this, "您的账号暂时没有散货货盘的派车权限，请联系承运人操作！");
                                return;
                            }
                            cargoInfo = data;
                            // The closed state is recomputed for each successful lookup, so
                            // dispatchClosed and closedMessage follow the deal just loaded.
                            checkCargoStatus(cargoInfo);
                            DriverDispatchActivity.this.views.cargoDescribeTextView.setText(cargoInfo.getCargoDescription());
                            DriverDispatchActivity.this.views.checkCodeTextView.setText(cargoInfo.getPalletCheckCode());
                            views.waybillNoTextView.setText(cargoInfo.getWtNo());
                            views.palletInfoLayout.setVisibility(View.VISIBLE);
                            views.consigneeTextView.setText(cargoInfo.getConsignee());
                            views.consigneeLinkNoEditText.setText(cargoInfo.getConsigneePhone());
                            // Both branches do the same thing. An address is copied only when
                            // split("-") gives exactly three parts. For example, "A-B-C" is shown,
                            // while "A-B" or "A-B-" leaves the field unchanged, because split
                            // drops the trailing empty part.
                            if ("J".equals(cargoInfo.getSettleFlag())) {
                                String startAddress = cargoInfo.getStartAddress();
                                if (startAddress != null && startAddress.split("-").length == 3) {
                                    views.startAddressTextView.setText(startAddress);
                                }
                                String endAddress = cargoInfo.getEndAddress();
                                if (endAddress != null && endAddress.split("-").length == 3) {
                                    views.endAddressTextView.setText(cargoInfo.getEndAddress());
                                }
                            } else {
                                String startAddress = cargoInfo.getStartAddress();
                                if (startAddress != null && startAddress.split("-").length == 3) {
                                    views.startAddressTextView.setText(startAddress);
                                }
                                String endAddress = cargoInfo.getEndAddress();
                                if (endAddress != null && endAddress.split("-").length == 3) {
                                    views.endAddressTextView.setText(cargoInfo.getEndAddress());
                                }
                            }
                            // Only C pallets hide the bulk cargo section, which makes
                            // buildDispatchRequest and validateInput skip the consignee, weight
                            // and declare fields. Other types leave the section's visibility as it
                            // was.
                            if ("C".equals(cargoInfo.getPalletTypeCode())) {
                                views.bulkCargoDispatchLayout.setVisibility(View.GONE);
                                // The tip appears only for province code 320703 when the mark
                                // entrust number is 0. Otherwise it is hidden.
                                if (UserSession.getProvince().equals("320703") && cargoInfo.getMarkEntrustNo() == 0) {
                                    views.tipsTextView.setVisibility(View.VISIBLE);
                                } else {
                                    views.tipsTextView.setVisibility(View.GONE);
                                }
                            }
                            // Replaces the dispatch list that initData loaded with an empty deal
                            // id. The new list is filtered by this deal's id and the account.
                            loadCargoList(String.valueOf(cargoInfo.getDealId()), UserSession.getAccount());
                            // Stored for buildDispatchRequest, which sends it as the pallet id.
                            taskId = String.valueOf(cargoInfo.getPalletId());
                            // Forces onPrepareOptionsMenu to run again, so the dispatch item
                            // appears or disappears according to the new pallet type.
                            supportInvalidateOptionsMenu();
                            return;
                        }
                        MessageUtil.showMessage(DriverDispatchActivity.this, "未查到有效交易信息，请输入正确的货盘码！");
                    }
                });
                // The typed check code is the single request argument.
                request.execute(new String[]{DriverDispatchActivity.this.views.checkCodeEditText.getText().toString()});
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dispatch, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Cleared and re-inflated each time, so the dispatch item exists only while cargoInfo is a
        // C pallet. The items inflated in onCreateOptionsMenu are removed here.
        menu.clear();
        if ("C".equals(this.cargoInfo.getPalletTypeCode())) {
            getMenuInflater().inflate(R.menu.menu_dispatch, menu);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.item_dispatch) {
            // coordinatorLayout is passed along and becomes the view that SubmitResultTask anchors
            // its snackbar to.
            submit(views.coordinatorLayout);
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TaskCache.clearTasks();
        TextListCache.clearNames();
        ProgressHelper.setBusy(true);
    }

    /**
     * Linear search for the first company whose text equals the name. It returns that company's
     * value, or null when none matches; if two names are the same, the first one wins.
     */
    public String getCompanyCodeByName(String companyName) {
        for (int i = 0; i < this.companyList.size(); i++) {
            if (this.companyList.get(i).getText().equals(companyName)) {
                return this.companyList.get(i).getValue();
            }
        }
        return null;
    }

    /**
     * Client used only for the multipart dispatch upload. It has a 15 s connect timeout, 20 s
     * write and read timeouts, and a 10 MiB (10485760-byte) response cache in the external cache
     * directory.
     */
    public final void createHttpClient() {
        File externalCacheDir = getExternalCacheDir();
        this.httpClient = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).writeTimeout(20, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).cache(new Cache(externalCacheDir.getAbsoluteFile(), 10485760)).build();
    }

    public final void initLayout() {
        ToolbarHelper.setupToolbar(this, R.string.title_trade_dispatch);
        this.dispatchCacheAdapter.setupView(R.id.activity_dispatch_driver_recyclerView, false);
        // Creates consigneeAdapter, which loadConsignees' callback later notifies.
        setupConsigneeInput();
        setupPickers();
        initPhotoDialog();
        views.iconTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DriverDispatchActivity.this.photoDialog.show();
            }
        });
        // loadVehicleType selects this spinner by the index of a match in a fresh
        // VEHICLE_ATTRIBUTE list, so that list must have the same order as the one set here.
        List<TextValue> codeList = DictionaryLoader.getCodeList("VEHICLE_ATTRIBUTE");
        views.axleTypeSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, codeList));
    }

    public final void initData() {
        // The account is used as the default vehicle number, and as the filter for the dispatch
        // list and vehicle type lookups.
        this.views.vehicleNumberTextView.setText(UserSession.getAccount());
        // An empty deal id lists the account's dispatches before any pallet is chosen. A later
        // check code lookup replaces this list.
        loadCargoList("", UserSession.getAccount());
        loadDriverInfo();
        loadConsignees();
        loadCompanies();
        loadVehicleType(UserSession.getAccount());
        // A picked suggestion fills the consignee from its "text" key and the phone from its
        // "value" key. These are the same keys the SimpleAdapter maps.
        this.views.consigneeTextView.setOnItemClickListener((adapterView, view, i, j) -> {
            Map map = (Map) adapterView.getItemAtPosition(i);
            DriverDispatchActivity.this.views.consigneeTextView.setText((CharSequence) map.get("text"));
            DriverDispatchActivity.this.views.consigneeLinkNoEditText.setText((CharSequence) map.get("value"));
        });
        this.dispatchCacheAdapter.refreshList(new ItemClickListener<List<DealOrder>, DispatchCacheViewHolder>() {
            @Override
            public void onItemClick(List<DealOrder> list, DispatchCacheViewHolder dispatchCacheViewHolder) {
                Intent intent = new Intent(DriverDispatchActivity.this, DispatchDetailActivity.class);
                // The holder's adapter position indexes the list handed to the listener. The
                // chosen order's classign id goes to DispatchDetailActivity under "task_id_tag".
                intent.putExtra("task_id_tag", list.get(dispatchCacheViewHolder.getAdapterPosition()).getClassignId());
                DriverDispatchActivity.this.startActivity(intent);
            }
        });
    }

    public final void loadCompanies() {
        ApiRequest request = new CompanyListRequest();
        request.setCallback(new ResultCallback<List<TextValue>>() {
            @Override
            public void onResult(boolean success, List<TextValue> data) {
                if (success && data != null) {
                    // Results are appended without clearing. The first company whose value equals
                    // the user id becomes the preselected confirming company. If none matches, the
                    // field stays empty, and validateInput asks for a choice while the confirm row
                    // is visible.
                    companyList.addAll(data);
                    for (int i = 0; i < companyList.size(); i++) {
                        TextValue company = companyList.get(i);
                        if (company.getValue().equals(UserSession.getUserId())) {
                            views.confirmCompanyTextView.setText(company.getText());
                            views.confirmCompanyCode = company.getValue();
                            return;
                        }
                    }
                    return;
                }
                CommonUtil.showToast(DriverDispatchActivity.this, "确认企业查询出错，请重试！", Toast.LENGTH_SHORT);
            }
        });
        // The request is sent with one empty-string argument.
        request.execute(new String[]{""});
    }

    /**
     * Fetches the dispatch orders for a deal id and vehicle tag and shows them in
     * dispatchCacheAdapter.
     */
    public final void loadCargoList(String dealId, String vehicleTag) {
        ApiRequest request = new DealItemsRequest();
        request.setCallback(new ResultCallback<List<DealOrder>>() {
            @Override
            public void onResult(boolean success, List<DealOrder> data) {
                // On success the shown list is replaced wholesale. A failed call keeps the current
                // items.
                if (success) {
                    dispatchCacheAdapter.clearItems();
                    dispatchCacheAdapter.addItems(data);
                }
            }
        });
        request.execute(new String[]{dealId, vehicleTag});
    }

    /**
     * Fills the driver name, phone and id number from the first vehicle item entry. A failed call
     * or an empty list leaves the three fields untouched.
     */
    public final void loadDriverInfo() {
        ApiRequest request = new VehicleItemListRequest();
        request.setCallback(new ResultCallback<List<TextValue>>() {
            @Override
            public void onResult(boolean success, List<TextValue> data) {
                if (success && data != null && !data.isEmpty()) {
                    // The first entry, if any, is read: its value has at least four "/"-separated
                    // parts, read as name/phone/…/id number; the third part is not used. With
                    // limit -1, trailing empty parts are kept, so "a/b//" still yields four parts.
                    views.driverEditText.setText(data.get(0).getValue().split("/", -1)[0]);
                    views.driverLinkNoEditText.setText(data.get(0).getValue().split("/", -1)[1]);
                    views.idNumberEditText.setText(data.get(0).getValue().split("/", -1)[3]);
                }
            }
        });
        request.execute(new String[0]);
    }

    /**
     * Looks up the vehicle for the given user code and moves the axle type spinner to its type.
     */
    public final void loadVehicleType(String usercode) {
        ApiRequest request = new VehicleInfoRequest();
        request.setCallback(new ResultCallback<VehicleInfo>() {
            @Override
            public void onResult(boolean success, VehicleInfo data) {
                if (success && data != null) {
                    List<TextValue> vehicleTypeList = DictionaryLoader.getCodeList("VEHICLE_ATTRIBUTE");
                    // The index of the match in this list selects the spinner entry. When no entry
                    // matches, the current selection is kept.
                    for (int i = 0; i < vehicleTypeList.size(); i++) {
                        if (vehicleTypeList.get(i).getValue().equals(data.getVehicleType())) {
                            DriverDispatchActivity.this.views.axleTypeSpinner.setSelection(i);
                            return;
                        }
                    }
                }
            }
        });
        request.execute(new String[]{usercode});
    }

    public final void loadConsignees() {
        ApiRequest request = new ConsigneeListRequest();
        request.setCallback(new ResultCallback<List<Map<String, String>>>() {
            @Override
            public void onResult(boolean success, List<Map<String, String>> data) {
                if (success && data != null) {
                    // Appended to the adapter's own list, then the adapter is told to redraw.
                    consigneeList.addAll(data);
                    consigneeAdapter.notifyDataSetChanged();
                }
            }
        });
        request.execute(new String[0]);
    }

    public final void initPhotoDialog() {
        this.photoDialog = new Dialog(this);
        WindowManager.LayoutParams params = this.photoDialog.getWindow().getAttributes();
        // -1 is WindowManager.LayoutParams.MATCH_PARENT, so the dialog covers the whole screen in
        // both directions.
        params.width = -1;
        params.height = -1;
        this.photoDialog.getWindow().setAttributes(params);
        this.photoView = createPhotoView();
        this.photoDialog.setContentView(this.photoView);
        // Tapping the picture dismisses the dialog.
        this.photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DriverDispatchActivity.this.photoDialog.dismiss();
            }
        });
    }

    public final PhotoView createPhotoView() {
        PhotoView image = new PhotoView(this);
        // The picture is the vehicle type and axle reference opened from the
        // icon next to the axle spinner.
        image.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        // try-with-resources closes the raw resource stream once the drawable is decoded. An
        // IOException leaves the view without a picture.
        try (InputStream stream = getResources().openRawResource(R.mipmap.vehicle_type_and_axel)) {
            image.setImageDrawable(BitmapDrawable.createFromStream(stream, null));
        } catch (IOException e) {
        }
        return image;
    }

    public final void setupConsigneeInput() {
        // showDropDown on touch opens the consignee suggestions without any typing. Returning
        // false lets the touch still reach the text view for focus and the cursor.
        this.views.consigneeTextView.setThreshold(0);
        this.views.consigneeTextView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                DriverDispatchActivity.this.views.consigneeTextView.showDropDown();
                return false;
            }
        });
        // simple_list_item_2 shows each consignee's "text" on the first line and "value" on the
        // second.
        this.consigneeAdapter = new SimpleAdapter(this, this.consigneeList, android.R.layout.simple_list_item_2, new String[]{"text", "value"}, new int[]{android.R.id.text1, android.R.id.text2});
        this.views.consigneeTextView.setAdapter(this.consigneeAdapter);
    }

    public final void setupPickers() {
        // Held final so the selection listener can map a position back to its code.
        final List<TextValue> whereabouts = DictionaryLoader.getCodeList("WHEREABOUTS");
        this.views.directionSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, whereabouts));
        // Both pickers go down to district level. Each one's listener writes the picked text into
        // its own address field and closes the shared popup.
        this.startAreaPicker = new CitySelectView(this, CitySelectView.Level.PROVINCE_CITY_DISTRICT);
        this.endAreaPicker = new CitySelectView(this, CitySelectView.Level.PROVINCE_CITY_DISTRICT);
        this.views.directionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // ArrayAdapter item ids equal positions, so the first entry (id 0) is treated as
                // no choice. direction is then reset to "", which is rejected by validateInput.
                if (!(DriverDispatchActivity.this.views.directionSpinner.getSelectedItem() == null || DriverDispatchActivity.this.views.directionSpinner.getSelectedItemId() == 0)) {
                    // The position indexes the same whereabouts list the adapter was built from,
                    // so getValue yields the code of the entry shown.
                    String direction = whereabouts.get(DriverDispatchActivity.this.views.directionSpinner.getSelectedItemPosition()).getValue();
                    DriverDispatchActivity.this.direction = direction;
                } else {
                    DriverDispatchActivity.this.direction = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        this.areaPopup = new FilterPopup(this);
        this.startAreaPicker.setListener(new Loader.ResultCallback<View, NamedValue>() {
            @Override
            public void onResult(NamedValue data) {
                DriverDispatchActivity.this.views.startAddressTextView.setText(data.getText());
                DriverDispatchActivity.this.areaPopup.dismissPopup();
            }
        });
        this.endAreaPicker.setListener(new Loader.ResultCallback<View, NamedValue>() {
            @Override
            public void onResult(NamedValue data) {
                DriverDispatchActivity.this.views.endAddressTextView.setText(data.getText());
                DriverDispatchActivity.this.areaPopup.dismissPopup();
            }
        });
        this.views.startAddressTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is anchored below the tapped field and shows the view of the matching
                // picker.
                DriverDispatchActivity.this.areaPopup.showBelow(view, DriverDispatchActivity.this.startAreaPicker.getView());
            }
        });
        this.views.endAddressTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DriverDispatchActivity.this.areaPopup.showBelow(view, DriverDispatchActivity.this.endAreaPicker.getView());
            }
        });
        // One dialog and one formatter are shared by every tap on the arrival time field.
        final DateTimeDialog dateTimeDialog = new DateTimeDialog(this, PickerType.ALL, false, null, false);
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        this.views.arrivalTimeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Date date = null;
                // Existing text is parsed back into a Date, so the dialog opens at the current
                // value; an empty field passes null. With a ParsePosition, text that cannot be
                // parsed gives null instead of throwing.
                if (!TextUtils.isEmpty(DriverDispatchActivity.this.views.arrivalTimeTextView.getText().toString())) {
                    date = format.parse(DriverDispatchActivity.this.views.arrivalTimeTextView.getText().toString(), new ParsePosition(0));
                }
                dateTimeDialog.setDate(date);
                // The listener is set again on each open. The picked date is written back in the
                // yyyy-MM-dd HH:mm:ss pattern, so the next open can parse it.
                dateTimeDialog.setOnDateSelectListener(new DateTimeDialog.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date selectedDate) {
                        DriverDispatchActivity.this.views.arrivalTimeTextView.setText(format.format(selectedDate));
                    }
                });
                dateTimeDialog.show();
            }
        });
    }

    /**
     * Resets the flag, then tests in order: hpState above 3, state 2, state 3, and deleteType "2".
     * The first match sets the message. For example, a deal with hpState 4 and state 2 gets the
     * hpState message.
     */
    public final void checkCargoStatus(DealInfo dealInfo) {
        this.dispatchClosed = false;
        this.closedMessage = null;
        if (dealInfo.getHpState() > 3) {
            this.dispatchClosed = true;
            this.closedMessage = "该货盘已完结，无法继续派车！";
        } else if (dealInfo.getState() == 2) {
            this.dispatchClosed = true;
            this.closedMessage = "该货盘对应交易的所有运输任务都已结束，无法继续派车！";
        } else if (dealInfo.getState() == 3) {
            this.dispatchClosed = true;
            this.closedMessage = "该货盘对应的交易已完结，无法继续派车！";
        } else if (dealInfo.getDeleteType().equals("2")) {
            this.dispatchClosed = true;
            this.closedMessage = "该货盘对应的交易已删除，无法继续派车！";
        }
    }

    public final void setClickListeners() {
        this.views.truckPersonListTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 100 makes onActivityResult redraw the companion names from
                // TaskCache.
                DriverDispatchActivity.this.startActivityForResult(new Intent(DriverDispatchActivity.this, YQTaskAllPersonSelectActivity.class), 100);
            }
        });
        this.views.tripCardPictureTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 101 makes onActivityResult redraw the picture count from
                // TextListCache when the picker returns.
                Intent intent = new Intent(DriverDispatchActivity.this, SelectPictureForAllActivity.class);
                intent.putExtra("mSelectionMode", 2);
                intent.putExtra("mMaxSelectNum", 3);
                intent.putExtra("mSpanCount", 4);
                intent.putExtra("title", "选择行程卡截图");
                DriverDispatchActivity.this.startActivityForResult(intent, 101);
            }
        });
        this.views.multiPassCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                // Multi-pass hides the declare section. buildDispatchRequest then sends a validity
                // instead of declare fields, and validateInput skips the declare checks because it
                // tests declareLayout's visibility.
                if (DriverDispatchActivity.this.views.multiPassCheckBox.isChecked()) {
                    DriverDispatchActivity.this.views.declareLayout.setVisibility(View.GONE);
                } else {
                    DriverDispatchActivity.this.views.declareLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        this.views.declareCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                // The confirm company row is shown only when declaring for a place code that
                // isWeighingRequired rejects. For the codes it accepts, buildDispatchRequest sends
                // the user's own company instead. The place code is read when the box is toggled,
                // so a later pallet lookup does not change the row.
                if (!DriverDispatchActivity.this.views.declareCheckBox.isChecked() || DriverDispatchActivity.this.isWeighingRequired(DriverDispatchActivity.this.cargoInfo.getZyPlaceCode())) {
                    DriverDispatchActivity.this.views.confirmCompanyLayout.setVisibility(View.GONE);
                } else {
                    DriverDispatchActivity.this.views.confirmCompanyLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        this.views.vehicleHistoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        this.views.consigneeHistoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        setCompanyClickListener();
    }

    public final void findViews() {
        this.views.coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        this.views.checkCodeEditText = (EditText) findViewById(R.id.activity_dispatch_driver_chkcode_editText);
        this.views.palletInfoLayout = (LinearLayout) findViewById(R.id.activity_dispatch_driver_pallet_info_linearLayout);
        this.views.checkCodeTextView = (TextView) findViewById(R.id.activity_dispatch_driver_chkcode_textView);
        this.views.waybillNoTextView = (TextView) findViewById(R.id.activity_dispatch_driver_wtno_textView);
        this.views.cargoDescribeTextView = (TextView) findViewById(R.id.activity_dispatch_driver_cargo_describe_textView);
        this.views.tipsTextView = (TextView) findViewById(R.id.activity_dispatch_driver_tips_textView);
        this.views.vehicleHistoryButton = (ImageButton) findViewById(R.id.activity_dispatch_driver_vehicle_history_imageButton);
        this.views.vehicleNumberTextView = (AutoCompleteTextView) findViewById(R.id.activity_dispatch_driver_vehicle_number_textView);
        this.views.plateColorSpinner = (Spinner) findViewById(R.id.activity_dispatch_driver_vehicle_license_plate_color_spinner);
        this.views.driverEditText = (EditText) findViewById(R.id.activity_dispatch_driver_driver_editText);
        this.views.driverLinkNoEditText = (EditText) findViewById(R.id.activity_dispatch_driver_driver_linkno_editText);
        this.views.idNumberEditText = (EditText) findViewById(R.id.activity_dispatch_driver_idnumber_editText);
        this.views.truckPersonListTextView = (TextView) findViewById(R.id.activity_dispatch_driver_truckperson_list_TextView);
        this.views.tripCardPictureTextView = (TextView) findViewById(R.id.activity_dispatch_driver_xingchengka_picture_TextView);
        this.views.tripStarSpinner = (Spinner) findViewById(R.id.activity_dispatch_driver_xingchengstar_spinner);
        this.views.bulkCargoDispatchLayout = (LinearLayout) findViewById(R.id.activity_dispatch_driver_bulk_cargo_dispatch_linearLayout);
        this.views.consigneeHistoryButton = (ImageButton) findViewById(R.id.activity_dispatch_driver_consignee_history_imageButton);
        this.views.consigneeTextView = (AutoCompleteTextView) findViewById(R.id.activity_dispatch_driver_consignee_textView);
        this.views.consigneeLinkNoEditText = (EditText) findViewById(R.id.activity_dispatch_driver_consignee_linkno_editText);
        this.views.weightEditText = (EditText) findViewById(R.id.activity_dispatch_driver_weight_editText);
        this.views.amountEditText = (EditText) findViewById(R.id.activity_dispatch_driver_amount_editText);
        this.views.startAddressTextView = (TextView) findViewById(R.id.activity_dispatch_driver_start_address_editText);
        this.views.endAddressTextView = (TextView) findViewById(R.id.activity_dispatch_driver_end_address_editText);
        this.views.arrivalTimeTextView = (TextView) findViewById(R.id.activity_dispatch_driver_arrivel_time_textView);
        this.views.directionSpinner = (Spinner) findViewById(R.id.activity_dispatch_driver_quxiang_spinner);
        this.views.confirmCompanyTextView = (TextView) findViewById(R.id.activity_dispatch_driver_confirm_company_textView);
        this.views.confirmCompanySpinner = (Spinner) findViewById(R.id.activity_dispatch_driver_confirm_company_spinner);
        this.views.billNoLayout = (LinearLayout) findViewById(R.id.activity_dispatch_driver_bill_no_linearLayout);
        this.views.billNoEditText = (EditText) findViewById(R.id.activity_dispatch_driver_bill_no_editText);
        this.views.remarksEditText = (EditText) findViewById(R.id.activity_dispatch_driver_remarks_editText);
        this.views.allowCheckBox = (CheckBox) findViewById(R.id.activity_dispatch_driver_isAllow_checkBox);
        this.views.multiPassCheckBox = (CheckBox) findViewById(R.id.activity_dispatch_driver_multiPass_checkBox);
        this.views.validitySpinner = (Spinner) findViewById(R.id.activity_dispatch_driver_yxq_spinner);
        // Preselects the third validity entry (index 2). The true argument animates the change.
        this.views.validitySpinner.setSelection(2, true);
        this.views.declareLayout = (LinearLayout) findViewById(R.id.activity_dispatch_driver_declare_linearLayout);
        this.views.declareCheckBox = (CheckBox) findViewById(R.id.activity_dispatch_driver_isDeclare_checkBox);
        this.views.confirmCompanyLayout = (LinearLayout) findViewById(R.id.activity_dispatch_driver_confirm_company_linearLayout);
        this.views.healthSpinner = (Spinner) findViewById(R.id.activity_dispatch_driver_health_spinner);
        this.views.driverNumSpinner = (Spinner) findViewById(R.id.activity_dispatch_driver_drivenum_spinner);
        this.views.axleTypeSpinner = (Spinner) findViewById(R.id.activity_dispatch_driver_vehicle_axle_type_spinner);
        this.views.iconTextView = (TextView) findViewById(R.id.activity_dispatch_driver_icon_textView);
    }

    /**
     * Copies the form and the loaded deal into a new DealOrder. The same object is serialised for
     * upload, kept by SubmitCallback, added to the dispatch list on success, and read by
     * DriverDeclareClickListener.
     */
    public final DealOrder buildDispatchRequest() {
        DealOrder ysInfo = new DealOrder();
        if (StringUtils.isNotBlank(this.taskId)) {
            ysInfo.setPalletId(Integer.valueOf(this.taskId));
        }
        ysInfo.setBulkTaskId(this.bulkTaskId);
        ysInfo.setDealId(String.valueOf(this.cargoInfo.getDealId()));
        ysInfo.setDealNo(this.cargoInfo.getDealNo());
        ysInfo.setMarkSource(this.cargoInfo.getMarkSource());
        ysInfo.setPalletTypeCode(this.cargoInfo.getPalletTypeCode());
        // Together with the next check, this sets starUser to "0" for item id 0 and "1" for item
        // id 1. Any other id, or no selection, leaves it unset.
        if (!(this.views.tripStarSpinner.getSelectedItem() == null || this.views.tripStarSpinner.getSelectedItemId() != 0)) {
            ysInfo.setStarUser("0");
        }
        if (!(this.views.tripStarSpinner.getSelectedItem() == null || this.views.tripStarSpinner.getSelectedItemId() != 1)) {
            ysInfo.setStarUser("1");
        }
        ysInfo.setTruckNo(this.views.vehicleNumberTextView.getText().toString().trim());
        ysInfo.setCargoDescribe(this.views.cargoDescribeTextView.getText().toString());
        ysInfo.setPalletChkCode(this.views.checkCodeTextView.getText().toString());
        ysInfo.setWtNo(this.views.waybillNoTextView.getText().toString());
        ysInfo.setDriver(this.views.driverEditText.getText().toString());
        ysInfo.setLinkNo(this.views.driverLinkNoEditText.getText().toString().trim());
        ysInfo.setIdNumber(this.views.idNumberEditText.getText().toString().trim());
        // The companions from TaskCache are copied into a new list, so the cache itself is
        // unchanged. The driver is appended last as one more PersonInfo with the same starUser.
        List<PersonInfo> personList = new ArrayList<>();
        personList.addAll(TaskCache.getTasks());
        PersonInfo currentPerson = new PersonInfo();
        currentPerson.setIdNumber(ysInfo.getIdNumber());
        currentPerson.setDriverName(ysInfo.getDriver());
        currentPerson.setLinkNo(ysInfo.getLinkNo());
        currentPerson.setStarUser(ysInfo.getStarUser());
        personList.add(currentPerson);
        ysInfo.setItemList(personList);
        ysInfo.setStartAddress(this.views.startAddressTextView.getText().toString());
        ysInfo.setEndAddress(this.views.endAddressTextView.getText().toString());
        ysInfo.setArriveTime(this.views.arrivalTimeTextView.getText().toString());
        ysInfo.setWhereabouts(this.direction);
        // The consignee, weight and declare fields are sent only while the bulk cargo section is
        // visible, which is not the case after a C pallet lookup.
        if (this.views.bulkCargoDispatchLayout.getVisibility() == View.VISIBLE) {
            ysInfo.setConsignee(this.views.consigneeTextView.getText().toString());
            ysInfo.setConsigneePhone(this.views.consigneeLinkNoEditText.getText().toString().trim());
            ysInfo.setWeight(this.views.weightEditText.getText().toString().trim());
            ysInfo.setAmount(this.views.amountEditText.getText().toString().trim());
            ysInfo.setBillNo(this.views.billNoEditText.getText().toString());
            ysInfo.setRemarks(this.views.remarksEditText.getText().toString());
            ysInfo.setIsAllow(this.views.allowCheckBox.isChecked() ? "1" : "0");
            ysInfo.setIsMulti(this.views.multiPassCheckBox.isChecked() ? "1" : "0");
            if (this.views.multiPassCheckBox.isChecked()) {
                // The validity entry's text is sent with "天" removed. For example, an entry "7天"
                // is sent as "7".
                ysInfo.setValidity(this.views.validitySpinner.getSelectedItem().toString().replace("天", ""));
            } else {
                // taskFlag is only sent when multi-pass is off, as "1" if the declare box is
                // ticked and "0" otherwise.
                ysInfo.setTaskFlag(this.views.declareCheckBox.isChecked() ? "1" : "0");
                if (this.views.declareCheckBox.isChecked()) {
                    // A visible confirm row sends the chosen company, with confirmState "1" only
                    // when it is the user's own company. A hidden row sends the user's own
                    // company, already confirmed with "1".
                    if (this.views.confirmCompanyLayout.getVisibility() == View.VISIBLE) {
                        ysInfo.setConfirmCompany(this.views.confirmCompanyCode);
                        ysInfo.setConfirmCompanyName(this.views.confirmCompanyTextView.getText().toString());
                        ysInfo.setIsTask("00");
                        if (UserSession.getUserId().equals(this.views.confirmCompanyCode)) {
                            ysInfo.setConfirmState("1");
                        } else {
                            ysInfo.setConfirmState("0");
                        }
                    } else {
                        ysInfo.setConfirmCompany(UserSession.getUserId());
                        ysInfo.setConfirmCompanyName(UserSession.getNickname());
                        ysInfo.setConfirmState("1");
                        ysInfo.setIsTask("00");
                    }
                    // Item id 0 of the health spinner maps to "1" and any other id to "0".
                    // driverNum is the item id plus one, so id 1 gives "2".
                    ysInfo.setHealth(this.views.healthSpinner.getSelectedItemId() == 0 ? "1" : "0");
                    ysInfo.setDriverNum(String.valueOf(this.views.driverNumSpinner.getSelectedItemId() + 1));
                    ysInfo.setVehicleType(((TextValue) this.views.axleTypeSpinner.getSelectedItem()).getValue());
                    // The axle number is the first character of the vehicle type code. For
                    // example, a code "6A" gives "6".
                    ysInfo.setAxleNumber(ysInfo.getVehicleType().substring(0, 1));
                }
            }
        }
        // Minute-precision timestamp of when the order was built, not of when it reaches the
        // server.
        ysInfo.setMsgTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        ysInfo.setAdder(UserSession.getAccount());
        ysInfo.setAdderComp(UserSession.getUserId());
        ysInfo.setApplySource("ANDROID");
        return ysInfo;
    }

    public final void setCompanyClickListener() {
        this.views.confirmCompanyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DriverDispatchActivity.this.showCompanyPicker();
            }
        });
    }

    public void showCompanyPicker() {
        List<String> companyNameList = new ArrayList<>();
        for (int i = 0; i < this.companyList.size(); i++) {
            // Companies with a null or empty value are left out of the picker. The picked name is
            // mapped back through getCompanyCodeByName, which returns the first match when two
            // companies share a name.
            if (!(this.companyList.get(i).getValue() == null || "".equals(this.companyList.get(i).getValue()))) {
                companyNameList.add(this.companyList.get(i).getText());
            }
        }
        PercentDialog.SelectDialogBuilder builder = new PercentDialog.SelectDialogBuilder(this);
        builder.setItems(companyNameList);
        builder.setTitle("请选择确认企业");
        builder.setListener(new PercentDialog.SelectDialogBuilder.OnItemSelectListener() {
            @Override
            public void onItemSelected(String companyname, int position) {
                DriverDispatchActivity.this.views.confirmCompanyCode = DriverDispatchActivity.this.getCompanyCodeByName(companyname);
                DriverDispatchActivity.this.views.confirmCompanyTextView.setText(companyname);
            }
        });
        builder.show().setSizeRatio(0.9d, 0.9d, this);
    }

    // Place codes for which no confirming company has to be chosen when declaring
    public final boolean isWeighingRequired(String creditZyPlaceCode) {
        return "2200".equals(creditZyPlaceCode) || "2102".equals(creditZyPlaceCode) || "5409".equals(creditZyPlaceCode) || "6913".equals(creditZyPlaceCode) || "693".equals(creditZyPlaceCode);
    }

    /**
     * Decides whether the typed weight must first be checked against the remaining entrusted
     * weight before uploading.
     */
    public final void checkWeightAndSubmit(View view) {
        // Only non-C pallets with place code "39", "111" or "77" are checked. Every other pallet
        // goes straight to uploadDispatch.
        if (!"C".equals(this.cargoInfo.getPalletTypeCode()) && ("39".equals(this.cargoInfo.getZyPlaceCode()) || "111".equals(this.cargoInfo.getZyPlaceCode()) || "77".equals(this.cargoInfo.getZyPlaceCode()))) {
            ProgressHelper.showProgress(this, "校验预装重量中...");
            ApiRequest request = new WeightBalanceQuery();
            request.setCallback(new DataCallback<Map<String, Object>>() {
                @Override
                public void onResult(boolean success, String message, Map<String, Object> data) {
                    ProgressHelper.setBusy(true);
                    if (!success || data == null) {
                        CommonUtil.showToast(DriverDispatchActivity.this, message, Toast.LENGTH_LONG);
                    } else if (!data.get("allow_weight").equals(-1.0d) && new Double(String.valueOf(data.get("allow_weight"))).compareTo(new Double(DriverDispatchActivity.this.views.weightEditText.getText().toString())) < 0) {
                        CommonUtil.showToast(DriverDispatchActivity.this, "预装重量不能大于委托的剩余吨数" + data.get("allow_weight") + "！", Toast.LENGTH_LONG);
                    } else {
                        DriverDispatchActivity.this.uploadDispatch(view);
                    }
                }
            });
            // The query is keyed by the deal's NbWtNo.
            request.execute(new String[]{this.cargoInfo.getNbWtNo()});
            return;
        }
        uploadDispatch(view);
    }

    public final void submit(View view) {
        if (validateInput()) {
            // Field validation comes before the closed check. An incomplete form therefore gets a
            // field message first, even when the deal is closed.
            if (this.dispatchClosed) {
                MessageUtil.showMessage(this, this.closedMessage);
                return;
            }
            // The notice does not block. show() returns at once and checkWeightAndSubmit runs
            // straight after; the button only dismisses the dialog.
            if ("C".equals(this.cargoInfo.getPalletTypeCode()) && UserSession.getProvince().equals("320703") && this.cargoInfo.getMarkSource() == 1 && this.cargoInfo.getMarkEntrustNo() == 0) {
                new AlertDialog.Builder(this).setCancelable(false).setMessage(R.string.hint_dispatch_add_tips).setPositiveButton(R.string.prompt_know_message, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                }).show();
            }
            checkWeightAndSubmit(view);
        }
    }

    public final void uploadDispatch(View view) {
        // The order is built once. The same object goes into the JSON part and into
        // SubmitCallback, so what is added to the list afterwards is exactly what was sent.
        DealOrder ysInfo = buildDispatchRequest();
        MultipartBody.Builder requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The order is sent as JSON in "ysStr", alongside the fixed "isBatch" "0", an empty
        // "vehicleList", and the account name.
        requestBody.addFormDataPart("ysStr", new GsonBuilder().create().toJson(ysInfo));
        requestBody.addFormDataPart("isBatch", "0");
        requestBody.addFormDataPart("vehicleList", "");
        requestBody.addFormDataPart("username", UserSession.getAccount());
        // Each cached file becomes an "uploadFiles" part named after the text following the last
        // "/" in its path. For example, "/x/y/card.jpg" is sent as "card.jpg".
        for (File picture : FileCache.getFiles()) {
            RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), picture);
            requestBody.addFormDataPart("uploadFiles", picture.getPath().substring(picture.getPath().lastIndexOf("/") + 1), fileBody);
        }
        ProgressHelper.showProgress(this, "数据提交中...");
        Request request = new Request.Builder().url(ApiUrls.addYsClassignUrl).post(requestBody.build()).build();
        // enqueue runs the call on an OkHttp background thread. SubmitCallback moves its results
        // back with runOnUiThread.
        this.httpClient.newCall(request).enqueue(new SubmitCallback(this, ysInfo, view));
    }

    /**
     * Checks the fields in screen order and stops at the first failure, focusing that field where
     * one applies and showing a toast. It returns true only when every applicable check passes.
     */
    public final boolean validateInput() {
        if (TextUtils.isEmpty(this.views.vehicleNumberTextView.getText().toString())) {
            this.views.vehicleNumberTextView.requestFocus();
            CommonUtil.showToast(this, R.string.hint_wagon_not_null_text, Toast.LENGTH_LONG);
            return false;
        } else if (this.views.checkCodeEditText.getText().toString().isEmpty()) {
            this.views.checkCodeEditText.requestFocus();
            CommonUtil.showToast(this, R.string.hint_input_check_code_text, Toast.LENGTH_LONG);
            return false;
        } else if (TextUtils.isEmpty(this.cargoInfo.getDealNo()) || !this.views.checkCodeTextView.getText().toString().equals(this.views.checkCodeEditText.getText().toString())) {
            this.views.checkCodeEditText.requestFocus();
            CommonUtil.showToast(this, R.string.hint_input_correct_check_code_text, Toast.LENGTH_LONG);
            return false;
        } else if (TextUtils.isEmpty(this.views.driverEditText.getText().toString())) {
            this.views.driverEditText.requestFocus();
            CommonUtil.showToast(this, R.string.hint_input_driver_text, Toast.LENGTH_LONG);
            return false;
        } else if (TextUtils.isEmpty(this.views.driverLinkNoEditText.getText().toString())) {
            this.views.driverLinkNoEditText.requestFocus();
            CommonUtil.showToast(this, R.string.hint_input_driver_linkno_text, Toast.LENGTH_LONG);
            return false;
        } else if (StringUtils.isBlank(this.views.idNumberEditText.getText().toString())) {
            this.views.idNumberEditText.requestFocus();
            CommonUtil.showToast(this, "请输入驾驶员身份证号", Toast.LENGTH_LONG);
            return false;
        } else if (!IdCardValidator.isValid(this.views.idNumberEditText.getText().toString())) {
            this.views.idNumberEditText.requestFocus();
            CommonUtil.showToast(this, "身份证号格式错误", Toast.LENGTH_LONG);
            return false;
        } else {
            // The driver's id number may not match any picked companion, because
            // buildDispatchRequest puts the driver and the companions into the same person list.
            for (PersonInfo person : TaskCache.getTasks()) {
                if (StringUtils.equals(person.getIdNumber(), this.views.idNumberEditText.getText().toString())) {
                    CommonUtil.showToast(this, "随行人员身份证号与司机身份证号重复！", Toast.LENGTH_LONG);
                    return false;
                }
            }
            if (TextUtils.isEmpty(this.views.startAddressTextView.getText().toString())) {
                this.views.startAddressTextView.requestFocus();
                CommonUtil.showToast(this, R.string.hint_input_start_address_text, Toast.LENGTH_LONG);
                return false;
            } else if (TextUtils.isEmpty(this.direction)) {
                this.views.directionSpinner.requestFocus();
                CommonUtil.showToast(this, "请选择离连去向", Toast.LENGTH_LONG);
                return false;
            } else if (TextUtils.isEmpty(this.views.arrivalTimeTextView.getText().toString())) {
                this.views.arrivalTimeTextView.requestFocus();
                CommonUtil.showToast(this, "请选择预计到连时间", Toast.LENGTH_LONG);
                return false;
            } else {
                // These checks apply only while the bulk cargo section is visible, mirroring which
                // fields buildDispatchRequest sends.
                if (this.views.bulkCargoDispatchLayout.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(this.views.consigneeTextView.getText().toString())) {
                        this.views.consigneeTextView.requestFocus();
                        CommonUtil.showToast(this, R.string.hint_input_consignee_text, Toast.LENGTH_LONG);
                        return false;
                    } else if (TextUtils.isEmpty(this.views.consigneeLinkNoEditText.getText().toString())) {
                        this.views.consigneeLinkNoEditText.requestFocus();
                        CommonUtil.showToast(this, R.string.hint_input_consignee_linkno_text, Toast.LENGTH_LONG);
                        return false;
                    } else if (TextUtils.isEmpty(this.views.weightEditText.getText().toString())) {
                        this.views.weightEditText.requestFocus();
                        CommonUtil.showToast(this, R.string.hint_input_load_text, Toast.LENGTH_LONG);
                        return false;
                    } else if (!DriverDispatchClaimActivity.isNumeric(this.views.weightEditText.getText().toString()) || Double.parseDouble(this.views.weightEditText.getText().toString()) <= 0.0 || Double.parseDouble(this.views.weightEditText.getText().toString()) >= 1000.0d) {
                        this.views.weightEditText.requestFocus();
                        CommonUtil.showToast(this, R.string.hint_input_load_large_text, Toast.LENGTH_LONG);
                        return false;
                    } else if ("J".equals(this.cargoInfo.getPalletTypeCode()) && TextUtils.isEmpty(this.views.amountEditText.getText().toString())) {
                        CommonUtil.showToast(this, "请输入件数", Toast.LENGTH_LONG);
                        return false;
                    } else if (this.views.declareLayout.getVisibility() == View.VISIBLE && this.views.declareCheckBox.isChecked()) {
                        if (this.views.confirmCompanyLayout.getVisibility() == View.VISIBLE && (this.views.confirmCompanyTextView.getText().toString() == null || this.views.confirmCompanyCode == null || "".equals(this.views.confirmCompanyTextView.getText().toString()) || "".equals(this.views.confirmCompanyCode))) {
                            this.views.confirmCompanyTextView.requestFocus();
                            CommonUtil.showToast(this, "请选择申报的确认企业！", Toast.LENGTH_LONG);
                            return false;
                        } else if (this.views.axleTypeSpinner.getSelectedItem() == null || this.views.axleTypeSpinner.getSelectedItemId() == 0) {
                            CommonUtil.showToast(this, "请选择车轴车型！", Toast.LENGTH_LONG);
                            return false;
                        }
                    }
                }
                return true;
            }
        }
    }

    public final void updatePhotoCountText() {
        // Shows how many picture names TextListCache holds, or a prompt to pick pictures when it
        // holds none.
        if (TextListCache.getNames().size() > 0) {
            this.views.tripCardPictureTextView.setText("已选择" + TextListCache.getNames().size() + "张图片，点击可浏览");
        } else {
            this.views.tripCardPictureTextView.setText("请点击选择图片");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both refreshes run whatever the resultCode is, so a cancelled selection screen still
        // redraws from the caches.
        if (requestCode == 100) {
            refreshTruckPersons();
        } else if (requestCode == 101) {
            updatePhotoCountText();
        }
    }

    public final void refreshTruckPersons() {
        List<PersonInfo> personList = TaskCache.getTasks();
        if (personList.size() > 0) {
            // Joins the companion names with commas. For example, two companions A and B give
            // "A,B" once the trailing comma is deleted; that deletion has a character to remove
            // because at least one name was appended.
            StringBuilder names = new StringBuilder();
            for (PersonInfo info : personList) {
                names.append(info.getDriverName()).append(',');
            }
            names.deleteCharAt(names.length() - 1);
            this.views.truckPersonListTextView.setText(names.toString());
            return;
        }
        // An empty cache clears the companion text.
        this.views.truckPersonListTextView.setText((CharSequence) null);
    }
}
