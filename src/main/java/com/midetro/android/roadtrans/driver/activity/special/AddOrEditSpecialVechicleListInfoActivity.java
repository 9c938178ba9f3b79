/*
 * Shows a form for adding a special-purpose vehicle, or editing the one passed in under the
 * "vehicle_tag" extra, and posts it with up to six document images as a multipart request.
 * onCreate builds the HTTP client and the picture picker fragments, reads the vehicle, binds views
 * and listeners, then loads dictionary lists and the remote fleet and audit-unit options. The
 * first window focus either fills the form from the vehicle or shows add mode. On submit,
 * isFormValid runs first, collectVehicleInfo then copies the widgets into vehicleInfo, and an
 * empty record id sends the add request instead of the update.
 */
package com.midetro.android.roadtrans.driver.activity.special;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ReplacementTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.GsonBuilder;
import com.midetro.android.library.view.datetime.DateTimeDialog;
import com.midetro.android.library.view.pictureselector.PicSelector;
import com.midetro.android.roadtrans.driver.R;

import app.api.request.ToolbarHelper;
import app.core.UserSession;
import app.toast.CommonUtil;
import app.toast.MessageUtil;
import app.net.api.ApiUrls;
import app.ui.wheel.PickerType;
import app.validation.IdCardValidator;
import app.notify.PercentDialog.SelectDialogBuilder;
import app.notify.ProgressHelper;
import app.notify.ToastUtils;
import app.popup.DictionaryLoader;
import app.bidding.vehicle.VehicleDetail;
import app.net.requests.fleet.RoleTypeOptionsRequest;
import f.n.a.b.a.s.b.fleet.CompanyTypeRequest;
import fleet.model.TextValue;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.net.request.ResultCallback;
import app.listener.SingleClickListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;

/**
 * Activity holding the whole form. Its public fields are shared by the binding, loading,
 * validation and submit methods, and several of those methods only work after others have filled
 * the fields, so the call order in onCreate matters.
 */
public class AddOrEditSpecialVechicleListInfoActivity extends AppCompatActivity {

    //维护表单布局视图
    public class FormViewHolder {
        /**
         * View references filled once by bindViews. Every listener, loader and validator reads
         * widgets through this holder, so none of them may run before bindViews.
         */
        public LinearLayout auditLayout = null;
        public TextView auditState = null;
        public TextView returnReason = null;
        public AutoCompleteTextView vehicleInput = null;
        public Spinner colorSpinner = null;
        public EditText axleNumInput = null;
        public Spinner typeSpinner = null;
        /**
         * Two alternative weight sections. bindVehicleTypeListener shows exactly one of them, and
         * isFormValid checks only the fields of the visible one.
         */
        public LinearLayout containerCargoLayout = null;
        public LinearLayout bulkCargoLayout = null;
        public EditText weightHInput = null;
        public EditText weightGInput = null;
        public Spinner lengthSpinner = null;
        public EditText weightInput = null;
        public EditText selfWeightInput = null;

        public AutoCompleteTextView transCertInput = null;
        public Spinner markRelySpinner = null;
        public Spinner stateTypeSpinner = null;
        public AutoCompleteTextView insurerInput = null;
        public AutoCompleteTextView insureNoInput = null;

        public TextView insureBeginView = null;
        public TextView insureEndView = null;
        public TextView auditUnitView = null;
        /**
         * Code behind the audit unit name shown in auditUnitView. It is set either when the loaded
         * options match the vehicle's auditor or when the user picks a name, and
         * collectVehicleInfo sends it as both auditor and audit company code.
         */
        public String auditUnitId = null;
        public EditText hyxInput = null;
        public AutoCompleteTextView linkerInput = null;
        public AutoCompleteTextView idNumberInput = null;
        public AutoCompleteTextView phoneInput = null;
        public AutoCompleteTextView remarksInput = null;
        public TextView fleetView = null;
        /**
         * Code behind the fleet name shown in fleetView. It stays null until a loaded fleet
         * matches the vehicle or the user picks one, and isFormValid rejects the form while it is
         * null.
         */
        public String fleetId = null;
        public AppCompatButton submitButton = null;
        public AppCompatButton cancelButton = null;
        /**
         * Containers toggled by the contract-agreement spinner and by the document-type spinner,
         * hiding or showing the related picture pickers.
         */
        public LinearLayout guakaoLayout;
        public LinearLayout driverQualLayout;
        public LinearLayout escortQualLayout;
    }


    public FormViewHolder form = new FormViewHolder();
    /**
     * The adapters are built over these same list objects, so loaders fill them with addAll and
     * then notify the adapter. Assigning a new list to a field would leave the adapter showing the
     * old one.
     */
    public List<TextValue> colorList = new ArrayList<>();
    public List<TextValue> truckTypeList = new ArrayList<>();
    public List<TextValue> lengthList = new ArrayList<>();
    /**
     * Filled asynchronously by loadAuditUnits and loadFleets. The pick dialogs and the
     * name-to-code lookups only see entries that have already arrived.
     */
    public List<TextValue> auditUnitList = new ArrayList<>();
    public List<TextValue> fleetList = new ArrayList<>();
    public ArrayAdapter<TextValue> colorAdapter, truckTypeAdapter;
    public ArrayAdapter<TextValue> lengthAdapter;
    /**
     * One picker fragment per document image. The submit methods upload the first selected file of
     * each picker under its own form part name.
     */
    public PicSelector drivingLicensePicker, insurancePicker, roadTransportPicker;
    public PicSelector guakaoPicker;
    public PicSelector driverQualPicker;
    public PicSelector escortQualPicker;
    public OkHttpClient okHttpClient;

    /**
     * The vehicle being edited, or null in add mode until collectVehicleInfo creates one on the
     * first submit.
     */
    public VehicleDetail vehicleInfo;
    /**
     * Guards onWindowFocusChanged so that filling the form happens only once per activity
     * instance.
     */
    public Boolean firstWindowFocus = Boolean.valueOf(true);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_or_edit_special_vehicle);
        // The HTTP client must exist before any submit, and the pickers must exist before
        // populateForm hands them the stored image addresses.
        initHttpClient();
        initPickers(savedInstanceState);
        // Read before initData so that the dictionary and remote loaders can preselect the
        // vehicle's values in the spinners and text views.
        vehicleInfo = getIntent().getParcelableExtra("vehicle_tag");

        // Views and adapters must be set up before initData, because the dictionary loaders call
        // notifyDataSetChanged on adapters created in initViews and select spinner items through
        // the form holder.
        initViews();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ProgressHelper.setBusy(Boolean.valueOf(true));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Window focus changes many times, for example when a dialog closes or the user comes back
        // to the screen. The flag lets only the first change fill the form, so later changes do
        // not overwrite the user's edits.
        super.onWindowFocusChanged(hasFocus);
        if (firstWindowFocus) {
            this.firstWindowFocus = Boolean.valueOf(false);
            if (null != vehicleInfo) {
                // In edit mode the plate number cannot be changed. Every other field stays
                // editable unless populateForm finds the vehicle already audited.
                form.vehicleInput.setEnabled(false);
                populateForm();
            } else {
                // In add mode there is no audit state to show, so the audit section is hidden and
                // the submit button is made visible.
                form.auditLayout.setVisibility(View.GONE);
                form.submitButton.setVisibility(View.VISIBLE);
            }
        }
    }



    //初始化http客户端
    public final void initHttpClient() {
        File file = getExternalCacheDir();
        // The internal cache directory stands in when external storage is unavailable.
        if (file == null) {
            file = getCacheDir();
        }
        // The response cache is capped at 10 * 1024 * 1024 = 10,485,760 bytes.
        int total = 10 * 1024 * 1024;
        // Connects time out after 15 seconds and reads or writes after 20 seconds. A timeout
        // reaches the submit callbacks as onFailure.
        okHttpClient =
                new OkHttpClient.Builder().connectTimeout(15L, TimeUnit.SECONDS)
                        .writeTimeout(20L, TimeUnit.SECONDS).readTimeout(20L, TimeUnit.SECONDS)
                        .cache(new Cache(file.getAbsoluteFile(), total)).build();
    }


    public final void initPickers(Bundle bundle) {

        // A null bundle means a fresh start. Each picker is then created and added to its own
        // container, and all six are added under the same tag "picture".
        if (null == bundle) {
            drivingLicensePicker = new PicSelector().newInstance(1, 1, 1);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.activity_special_vehicle_info_xsz_fragment, drivingLicensePicker, "picture")
                    .show(drivingLicensePicker).commit();
            insurancePicker = new PicSelector().newInstance(1, 1, 1);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.activity_special_vehicle_info_bxd_fragment, insurancePicker, "picture").show(insurancePicker)
                    .commit();
            roadTransportPicker = new PicSelector().newInstance(1, 1, 1);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.activity_special_vehicle_info_ysz_fragment, roadTransportPicker,
                            "picture").show(roadTransportPicker).commit();
            guakaoPicker = new PicSelector().newInstance(1, 1, 1);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.activity_special_vehicle_info_guakao_fragment, guakaoPicker,
                            "picture").show(guakaoPicker).commit();

            driverQualPicker = new PicSelector().newInstance(1, 1, 1);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.activity_special_vehicle_info_drivercyzgz_fragment, driverQualPicker,
                            "picture").show(driverQualPicker).commit();
            escortQualPicker = new PicSelector().newInstance(1, 1, 1);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.activity_special_vehicle_info_escortcyzgz_fragment, escortQualPicker,
                            "picture").show(escortQualPicker).commit();

        } else {
            // When the activity is recreated, the pickers are not added again. Each field is
            // instead assigned the result of findFragmentByTag("picture"), the tag under which
            // every picker was added.
            drivingLicensePicker = (PicSelector) getSupportFragmentManager()
                    .findFragmentByTag("picture");
            insurancePicker = (PicSelector) getSupportFragmentManager()
                    .findFragmentByTag("picture");
            roadTransportPicker = (PicSelector) getSupportFragmentManager()
                    .findFragmentByTag("picture");
            guakaoPicker = (PicSelector) getSupportFragmentManager()
                    .findFragmentByTag("picture");
            driverQualPicker = (PicSelector) getSupportFragmentManager()
                    .findFragmentByTag("picture");
            escortQualPicker = (PicSelector) getSupportFragmentManager()
                    .findFragmentByTag("picture");

        }
    }

    //初始化数据
    public final void initData() {
        // The three dictionary loads return their lists directly. The fleet and audit-unit loads
        // only start requests, and their callbacks fill the lists later.
        this.loadColors();
        this.loadTypes();
        this.loadLengths();
        this.loadFleets();
        this.loadAuditUnits();

        // The type and document-type listeners are attached after the dictionary loads have set
        // the spinners' initial selections.
        bindVehicleTypeListener();
        bindStateTypeListener();

    }


    //初始化视图
    public final void initViews() {
        //初始化标题栏
        ToolbarHelper.setupToolbar(this, R.string.title_vehicle_edit);

        //绑定表单控件
        bindViews();
        //设置车牌小写字母自动转为大写字母
        setPlateTransformation();
        //初始化颜色列表
        this.initColorSpinner();
        //初始化车型列表
        this.initTypeSpinner();
        //初始化车长列表
        this.initLengthSpinner();


        //绑定日期选择框
        bindDatePickers();
        //绑定审核单位选择框
        bindAuditClick();
        //绑定所属车队选择框
        bindFleetClick();
        //绑定是否有合同协议选择框
        bindGuarantorToggle();
        //绑定提交按钮
        bindSubmitButton();
        //绑定取消按钮
        bindCancelButton();
    }

    //绑定控件
    public final void bindViews() {
        // Every other method reads the widgets through the form holder, so this lookup must run
        // before any of them.
        form.auditLayout = (LinearLayout) findViewById(R.id.activity_special_vehicle_audit_linear);
        form.auditState = (TextView) findViewById(R.id.activity_special_vehicle_audit_state);
        form.returnReason = (TextView) findViewById(R.id.activity_special_vehicle_returnreason);

        form.vehicleInput =
                (AutoCompleteTextView) findViewById(R.id.activity_special_vehicle_add_or_edit_vehicle_textview);
        form.colorSpinner = (Spinner) findViewById(R.id.activity_special_vehicle_add_or_edit_vehicle_color_spinner);
        form.axleNumInput = (EditText) findViewById(R.id.activity_special_vehicle_add_edit_axle_num_editText);
        form.typeSpinner = (Spinner) findViewById(R.id.activity_special_vehicle_edit_type_spinner);

        form.containerCargoLayout = findViewById(R.id.activity_special_vehicle_edit_container_cargo_layout);
        form.bulkCargoLayout = findViewById(R.id.activity_special_vehicle_edit_bulk_cargo_layout);

        form.weightHInput = (EditText) findViewById(R.id.activity_special_vehicle_edit_weight_h_edittext);
        form.weightGInput = (EditText) findViewById(R.id.activity_special_vehicle_edit_weight_g_edittext);

        form.lengthSpinner = (Spinner) findViewById(R.id.activity_special_vehicle_edit_length_spinner);
        form.weightInput = (EditText) findViewById(R.id.activity_special_vehicle_edit_weight_edittext);
        form.selfWeightInput = (EditText) findViewById(R.id.activity_special_vehicle_edit_self_weight_edittext);
        form.transCertInput =
                findViewById(R.id.activity_special_vehicle_trans_certificate_autoTextView);
        form.markRelySpinner = findViewById(R.id.activity_special_vehicle_mark_rely_spinner);
        form.stateTypeSpinner = findViewById(R.id.activity_special_vehicle_statetype_spinner);
        //绑定投保公司信息数据
        form.insurerInput =
                findViewById(R.id.activity_special_vehicle_edit_insurer_textview);
        form.insureNoInput =
                findViewById(R.id.activity_special_vehicle_insure_no_editText);
        form.insureBeginView =
                (TextView) findViewById(R.id.activity_special_vehicle_insure_begin_textView);
        form.insureEndView =
                (TextView) findViewById(R.id.activity_special_vehicle_insure_end_textView);
        form.auditUnitView =
                (TextView) findViewById(R.id.activity_special_vehicle_edit_audit_textview);
        form.hyxInput = (EditText) findViewById(R.id.activity_special_vehicle_edit_hyx_edittext);
        form.linkerInput =
                (AutoCompleteTextView) findViewById(R.id.activity_special_vehicle_veh_linker);
        form.idNumberInput =
                (AutoCompleteTextView) findViewById(R.id.activity_special_vehicle_idnumber_autoTextView);
        form.phoneInput =
                (AutoCompleteTextView) findViewById(R.id.activity_special_vehicle_edit_phone_textview);
        form.fleetView = (TextView) findViewById(R.id.activity_special_vehicle_edit_fleet_textview);
        form.remarksInput =
                (AutoCompleteTextView) findViewById(R.id.activity_special_vehicle_edit_remarks_edittext);
        form.guakaoLayout = (LinearLayout) findViewById(R.id.activity_special_vehicle_guakao_linear);
        form.driverQualLayout = findViewById(R.id.activity_special_vehicle_info_drivercyzgz_linear);
        form.escortQualLayout = findViewById(R.id.activity_special_vehicle_info_escortcyzgz_linear);
        form.submitButton =
                (AppCompatButton) findViewById(R.id.activity_special_vehicle_edit_submit_button);
        form.cancelButton =
                (AppCompatButton) findViewById(R.id.activity_special_vehicle_edit_cancel_button);
    }

    //车牌号小写字母转大写字母
    public final void setPlateTransformation() {
        // A ReplacementTransformationMethod changes only the characters shown on screen. getText
        // still returns what was typed, so the plate check and collectVehicleInfo see the typed
        // letter case.
        form.vehicleInput.setTransformationMethod(new ReplacementTransformationMethod() {

            @Override
            public char[] getOriginal() {
                // The two arrays are matched by index: the character at index i of this array is
                // shown as the character at index i of the replacement array, for example 'q' at
                // index 0 appears as 'Q' at index 0. Reordering only one array would break the
                // mapping.
                char[] lower =
                        {'q', 'w', 'e', 'r', 't', 'y', 'u', 'i', 'o', 'p', 'a', 's', 'd', 'f', 'g', 'h',
                                'j', 'k', 'l', 'z', 'x', 'c', 'v', 'b', 'n', 'm'};
                return lower;
            }

            @Override
            public char[] getReplacement() {
                char[] upper =
                        {'Q', 'W', 'E', 'R', 'T', 'Y', 'U', 'I', 'O', 'P', 'A', 'S', 'D', 'F', 'G', 'H',
                                'J', 'K', 'L', 'Z', 'X', 'C', 'V', 'B', 'N', 'M'};
                return upper;
            }
        });
    }


    //绑定所属车队选择监听
    public final void bindFleetClick() {
        form.fleetView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Opens the searchable fleet dialog built from whatever fleetList holds at the
                // time of the click.
                pickFleet();
            }

        });
    }


    //加载所属车队数据
    public final void loadFleets() {
        // The callback receives the options and a success flag. On failure fleetList stays empty,
        // and pickFleet then offers no items.
        ApiRequest apiRequest = new CompanyTypeRequest();
        apiRequest.execute(new ResultCallback<List<TextValue>>() {

            @Override
            public void onResult(boolean succeeded, List<TextValue> result) {
                if (succeeded) {

                    //无车队时以当前用户作为车队
                    if (result.size() <= 0) {
                        // With no fleet returned, the current user becomes the only entry, so
                        // picking it sets fleetId to the user id.
                        TextValue textValue = new TextValue();
                        textValue.setText(UserSession.getNickname());
                        textValue.setValue(UserSession.getUserId());
                        result.add(textValue);
                    }

                    // In edit mode the first option whose value equals the vehicle's fleet code
                    // fills both the shown name and fleetId. With no match, fleetId stays null
                    // until the user picks one.
                    if (null != vehicleInfo && result.size() > 0) {
                        for (TextValue fleet : result) {
                            if (fleet.getValue().equals(vehicleInfo.getFleetCode())) {
                                form.fleetView.setText(fleet.getText());
                                form.fleetId = fleet.getValue();
                                break;
                            }
                        }
                    }

                    // The options are appended only after the matching step, so a fleet dialog
                    // opened before this callback runs shows no entries.
                    fleetList.addAll(result);
                }
            }
        });
        apiRequest.setParams(new String[]{"C", "承运人"});
    }


    //绑定审核单位选择监听
    public final void bindAuditClick() {
        form.auditUnitView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                pickAuditUnit();
            }

        });
    }

    //加载审核单位列表数据
    public final void loadAuditUnits() {
        // Works like loadFleets, but it matches the options against the vehicle's auditor code and
        // has no fallback entry when the result is empty.
        ApiRequest apiRequest = new RoleTypeOptionsRequest();
        apiRequest.execute(new DataCallback<List<TextValue>>() {

            @Override
            public void onData(boolean succeeded, String message, List<TextValue> options) {
                if (succeeded) {
                    if (null != vehicleInfo && options.size() > 0) {
                        for (TextValue auditUnit : options) {
                            // The first matching option sets both the shown audit unit name and
                            // auditUnitId. With no match, both stay unset until the user picks a
                            // unit.
                            if (auditUnit.getValue().equals(vehicleInfo.getAuditor())) {
                                form.auditUnitView.setText(auditUnit.getText());
                                form.auditUnitId = auditUnit.getValue();
                                break;
                            }
                        }
                    }

                    // Kept for pickAuditUnit and findAuditUnitId, which both read this list when
                    // called.
                    auditUnitList.addAll(options);
                }
            }
        });
        apiRequest.setParams(new String[]{"SPVA"});
    }


    //选择车辆类型及显隐涉及车辆吨位输入框
    public final void bindVehicleTypeListener() {
        form.typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // getSelectedItem is null while the type list is empty, so neither layout is
                // toggled until real options are present.
                if (null != form.typeSpinner.getSelectedItem()) {
                    TextValue textValue = (TextValue) form.typeSpinner.getSelectedItem();
                    //判断车辆类型
                    if (textValue.getValue().equals("308")) {
                        form.containerCargoLayout.setVisibility(View.VISIBLE);
                        form.bulkCargoLayout.setVisibility(View.GONE);
                    } else {
                        form.containerCargoLayout.setVisibility(View.GONE);
                        form.bulkCargoLayout.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    //证件类型监听
    public final void bindStateTypeListener() {
        form.stateTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (null != form.stateTypeSpinner.getSelectedItem()) {
                    //判断证件类型
                    if (form.stateTypeSpinner.getSelectedItemId() == 0) {
                        form.driverQualLayout.setVisibility(View.VISIBLE);
                        form.escortQualLayout.setVisibility(View.VISIBLE);

                    }
                    //判断证件类型
                    if (form.stateTypeSpinner.getSelectedItemId() == 1) {
                        form.driverQualLayout.setVisibility(View.GONE);
                        form.escortQualLayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    //绑定提交按钮
    public final void bindSubmitButton() {
        form.submitButton.setOnClickListener(new SingleClickListener() {

            @Override
            public void onSafeClick(View arg0) {
                // The button is disabled before validation to block repeated submits. It is
                // enabled again when validation fails, when the request fails, or when the server
                // reports an error.
                form.submitButton.setEnabled(false);
                if (isFormValid()) {
                    //收集车辆和司机数据
                    collectVehicleInfo();
                    // collectVehicleInfo has just created vehicleInfo if it was null, so this call
                    // cannot see a null vehicle. A new vehicle has no record id and goes to the
                    // add request.
                    if (StringUtils.isEmpty(vehicleInfo.getRecordId())) {
                        submitAddVehicle();
                    } else {
                        submitEditVehicle();
                    }
                } else {
                    form.submitButton.setEnabled(true);
                }
            }
        });
    }

    //绑定保险日期选择监听
    public final void bindDatePickers() {
        //选择保险日期
        form.insureBeginView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Parsing with a ParsePosition returns null instead of throwing when the text does
                // not fit the pattern. Empty or unparsable text therefore opens the dialog with a
                // null date.
                Date date = null;
                if (!form.insureBeginView.getText().toString().equals("")) {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    ParsePosition pos = new ParsePosition(0);
                    date = formatter.parse(form.insureBeginView.getText().toString(), pos);
                }

                DateTimeDialog dialog = new DateTimeDialog(AddOrEditSpecialVechicleListInfoActivity.this, PickerType.YEAR_MONTH_DAY, false, "");
                dialog.setSelectedDate(date);
                dialog.setOnDateSelectListener(new DateTimeDialog.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        // The picked date is written back in the same pattern used for parsing, so
                        // the next click can read it again. The stored text includes a time part
                        // even though the picker asks only for year, month and day.
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        form.insureBeginView.setText(formatter.format(date));
                    }
                });

                dialog.show();

            }
        });


        //选择保险日期
        form.insureEndView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow as the begin date, but it reads and writes the insurance end view.
                Date date = null;
                if (!form.insureEndView.getText().toString().equals("")) {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    ParsePosition pos = new ParsePosition(0);
                    date = formatter.parse(form.insureEndView.getText().toString(), pos);
                }

                DateTimeDialog dialog = new DateTimeDialog(AddOrEditSpecialVechicleListInfoActivity.this, PickerType.YEAR_MONTH_DAY, false, "");
                dialog.setSelectedDate(date);
                dialog.setOnDateSelectListener(new DateTimeDialog.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        form.insureEndView.setText(formatter.format(date));
                    }
                });

                dialog.show();

            }
        });


    }

    //初始化颜色列表
    public final void initColorSpinner() {
        // Each drop-down row is inflated from spinner_item_layout and labelled from colorList at
        // its position. The row matching the spinner's current selection gets a grey background
        // and the selected check image, and every other row gets white with the unselected image.
        this.colorAdapter = new ArrayAdapter<TextValue>(this, R.layout.spinner_checked_text, colorList) {
            @Override
            public View getDropDownView(final int position, View convertView, ViewGroup parent) {
                View view = View.inflate(getContext(), R.layout.spinner_item_layout, null);
                TextView label = (TextView) view.findViewById(R.id.spinner_item_label);
                ImageView checked = (ImageView) view.findViewById(R.id.spinner_item_checked_image);
                label.setText(AddOrEditSpecialVechicleListInfoActivity.this.colorList.get(position).getText());

                //判断选择项
                if (form.colorSpinner.getSelectedItemPosition() == position) {
                    view.setBackgroundColor(AddOrEditSpecialVechicleListInfoActivity.this.getResources()
                            .getColor(R.color.light_grey));
                    checked.setImageResource(R.drawable.check_selected);
                } else {
                    view.setBackgroundColor(AddOrEditSpecialVechicleListInfoActivity.this.getResources()
                            .getColor(R.color.white));
                    checked.setImageResource(R.drawable.check_unselect);

                }
                return view;
            }
        };
        // The layout set here is not the one used for rows, because getDropDownView above inflates
        // its own view for every row.
        this.colorAdapter.setDropDownViewResource(R.layout.spinner_item_layout);
        form.colorSpinner.setAdapter(this.colorAdapter);
        // Runs while the list is still empty. The real selection comes later from loadColors or
        // from the user.
        form.colorSpinner.setSelection(0);
    }

    //加载颜色列表
    public final void loadColors() {
        // A null result leaves the list empty, so the spinner stays empty and the color check in
        // isFormValid fails.
        List<TextValue> options = DictionaryLoader.getCodeList("VEHICLELICENSEPLATECOLOR");
        if (options != null) {
            this.colorList.addAll(options);
            // The adapter wraps colorList itself, so notifying it is enough to show the newly
            // added entries.
            this.colorAdapter.notifyDataSetChanged();
            if (this.vehicleInfo != null) {
                // Preselects the vehicle's plate color by code. The positions in options match the
                // spinner positions only because colorList was empty before addAll.
                selectSpinnerItem(form.colorSpinner, options, this.vehicleInfo.getPlateColor());
            }
        }
    }

    //初始化车长列表
    public final void initLengthSpinner() {
        // Same row rendering as the color spinner, but it reads lengthList and the length
        // spinner's selection.
        this.lengthAdapter = new ArrayAdapter<TextValue>(this, R.layout.spinner_checked_text, lengthList) {
            @Override
            public View getDropDownView(final int position, View convertView, ViewGroup parent) {
                View view = View.inflate(getContext(), R.layout.spinner_item_layout, null);
                TextView label = (TextView) view.findViewById(R.id.spinner_item_label);
                ImageView checked = (ImageView) view.findViewById(R.id.spinner_item_checked_image);
                label.setText(AddOrEditSpecialVechicleListInfoActivity.this.lengthList.get(position).getText());

                //判断选择项
                if (form.lengthSpinner.getSelectedItemPosition() == position) {
                    view.setBackgroundColor(AddOrEditSpecialVechicleListInfoActivity.this.getResources()
                            .getColor(R.color.light_grey));
                    checked.setImageResource(R.drawable.check_selected);
                } else {
                    view.setBackgroundColor(AddOrEditSpecialVechicleListInfoActivity.this.getResources()
                            .getColor(R.color.white));
                    checked.setImageResource(R.drawable.check_unselect);

                }
                return view;
            }
        };
        this.lengthAdapter.setDropDownViewResource(R.layout.spinner_item_layout);
        form.lengthSpinner.setAdapter(this.lengthAdapter);
        form.lengthSpinner.setSelection(0);
    }

    //加载车辆长度列表
    public final void loadLengths() {
        List<TextValue> options = DictionaryLoader.getCodeList("TRUCK_LENGTH");
        if (options != null) {
            this.lengthList.addAll(options);
            this.lengthAdapter.notifyDataSetChanged();
            if (this.vehicleInfo != null) {
                // The vehicle length is turned into text with String.valueOf and must equal a
                // dictionary value exactly to be preselected. Otherwise the spinner keeps position
                // 0.
                selectSpinnerItem(form.lengthSpinner, options,
                        String.valueOf(this.vehicleInfo.getVehicleLength()));
            }
        }
    }

    //初始化车辆类型列表
    public final void initTypeSpinner() {
        // Same row rendering as the color spinner, but it reads truckTypeList and the type
        // spinner's selection.
        this.truckTypeAdapter = new ArrayAdapter<TextValue>(this, R.layout.spinner_checked_text, truckTypeList) {
            @Override
            public View getDropDownView(final int position, View convertView, ViewGroup parent) {
                View view = View.inflate(getContext(), R.layout.spinner_item_layout, null);
                TextView label = (TextView) view.findViewById(R.id.spinner_item_label);
                ImageView checked = (ImageView) view.findViewById(R.id.spinner_item_checked_image);
                label.setText(AddOrEditSpecialVechicleListInfoActivity.this.truckTypeList.get(position).getText());

                //判断选择项
                if (form.typeSpinner.getSelectedItemPosition() == position) {
                    view.setBackgroundColor(AddOrEditSpecialVechicleListInfoActivity.this.getResources()
                            .getColor(R.color.light_grey));
                    checked.setImageResource(R.drawable.check_selected);
                } else {
                    view.setBackgroundColor(AddOrEditSpecialVechicleListInfoActivity.this.getResources()
                            .getColor(R.color.white));
                    checked.setImageResource(R.drawable.check_unselect);

                }
                return view;
            }
        };
        this.truckTypeAdapter.setDropDownViewResource(R.layout.spinner_item_layout);
        form.typeSpinner.setAdapter(this.truckTypeAdapter);
        form.typeSpinner.setSelection(0);
    }

    //加载车辆类型列表
    public final void loadTypes() {
        List<TextValue> options = DictionaryLoader.getCodeList("TRUCK_TYPE");
        if (options != null) {
            this.truckTypeList.addAll(options);
            this.truckTypeAdapter.notifyDataSetChanged();
            if (this.vehicleInfo != null) {
                // Preselecting the saved type later raises the type listener, which shows either
                // the container section or the bulk section to match.
                selectSpinnerItem(form.typeSpinner, options, this.vehicleInfo.getVehicleType());
            }
        }
    }


    //选择审核单位
    public void pickAuditUnit() {
        // Only options with a non-empty value are offered. Because of this filtering, a dialog
        // index may not equal a list index, so the selection is mapped back by its text instead.
        List<String> items = new ArrayList();
        for (int i = 0; i < auditUnitList.size(); i++) {
            if (auditUnitList.get(i).getValue() != null && !"".equals(auditUnitList.get(i).getValue())) {
                items.add(auditUnitList.get(i).getText());
            }
        }

        SelectDialogBuilder builder = new SelectDialogBuilder(this);
        builder.setItems(items);
        builder.setSearchVisible(true);
        builder.setTitle("请选择审核单位");
        builder.setListener(new SelectDialogBuilder.OnItemSelectListener() {

            @Override
            public void onItemSelected(String text, int index) {
                // Looks up the code by the chosen name. If two units share a name, the first one's
                // code is used.
                form.auditUnitId = findAuditUnitId(text);
                form.auditUnitView.setText(text);
            }
        });
        builder.show().setSizeRatio(0.90, 0.90, AddOrEditSpecialVechicleListInfoActivity.this);
    }


    //选择所属车队
    public void pickFleet() {
        // Built the same way as the audit unit dialog: options with empty values are skipped, and
        // the choice is mapped back by text.
        List<String> items = new ArrayList();
        for (int i = 0; i < fleetList.size(); i++) {
            if (fleetList.get(i).getValue() != null && !"".equals(fleetList.get(i).getValue())) {
                items.add(fleetList.get(i).getText());
            }
        }

        SelectDialogBuilder builder = new SelectDialogBuilder(this);
        builder.setItems(items);
        builder.setSearchVisible(true);
        builder.setTitle("请选择所属车队");
        builder.setListener(new SelectDialogBuilder.OnItemSelectListener() {

            @Override
            public void onItemSelected(String text, int index) {
                // findFleetId returns null when no fleet has the chosen text. fleetId is then null
                // and isFormValid rejects the form.
                form.fleetId = findFleetId(text);
                form.fleetView.setText(text);
            }
        });
        builder.show().setSizeRatio(0.90, 0.90, AddOrEditSpecialVechicleListInfoActivity.this);
    }


    //添加专用车成功提示
    public final void showAddSuccessDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog cannot be dismissed with back or an outside tap, so the user has to choose
        // between continuing and closing.
        builder.setCancelable(false);
        builder.setTitle("添加成功").setMessage("是否继续添加？")

                .setPositiveButton("继续", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Continuing replaces this screen with a fresh one, giving an empty add
                        // form.
                        restartActivity();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Closing returns the caller's own intent with the extra "isneedreload" set to "1"
                // and RESULT_OK, so the caller can refresh its list.
                Intent intent = getIntent();
                Bundle bundle = new Bundle();
                bundle.putString("isneedreload", "1");
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();

            }
        }).show();

    }

    //重启活动页
    public void restartActivity() {
        // The new intent carries no "vehicle_tag" extra, so the new instance starts in add mode
        // with empty fields and new pickers.
        finish();
        Intent intent = new Intent(AddOrEditSpecialVechicleListInfoActivity.this,
                AddOrEditSpecialVechicleListInfoActivity.class);
        startActivity(intent);
    }

    //填写表单
    public final void populateForm() {


        // The audit section appears only in edit mode. The audit mark decides the state text, its
        // color, whether the reject reason is shown, and whether the form is locked.
        form.auditLayout.setVisibility(View.VISIBLE);
        String mark = vehicleInfo.getMarkAudit();
        boolean isReadOnly = false;
        // A mark of "1" means audited. In that case the submit button is hidden and the fields are
        // disabled further down, so the screen becomes view-only.
        if (StringUtils.equals("1", mark)) {
            //已审核
            form.auditState.setText("已审核");
            form.auditState.setTextColor(getResources().getColor(R.color.hole_green));
            form.returnReason.setVisibility(View.GONE);
            form.submitButton.setVisibility(View.GONE);
            isReadOnly = true;
        } else if (StringUtils.equals("0", mark)) {
            //待审核
            form.auditState.setText("待审核");
            form.auditState.setTextColor(getResources().getColor(R.color.gray));
            form.returnReason.setVisibility(View.GONE);
            form.submitButton.setVisibility(View.VISIBLE);
            isReadOnly = false;
        } else if (StringUtils.equals("-1", mark)) {
            //已驳回
            form.auditState.setText("已驳回");
            form.auditState.setTextColor(getResources().getColor(R.color.red));
            form.returnReason.setVisibility(View.VISIBLE);
            form.returnReason.setText(vehicleInfo.getRejectReason());
            form.submitButton.setVisibility(View.VISIBLE);
            isReadOnly = false;
        } else {
            //审核状态错误
            form.auditState.setText("审核状态错误");
            form.auditState.setTextColor(getResources().getColor(R.color.gray));
            form.returnReason.setVisibility(View.GONE);
            form.submitButton.setVisibility(View.VISIBLE);
            isReadOnly = false;
        }

        form.vehicleInput.setText(vehicleInfo.getVehicleNo());
        // The weights are turned into text with String.valueOf, so a stored value always appears
        // as a number, for example 0.0, even when it was never filled in.
        form.axleNumInput.setText(vehicleInfo.getAxleNum());
        form.weightHInput.setText(String.valueOf(vehicleInfo.getSecondWeight()));
        form.weightGInput.setText(String.valueOf(vehicleInfo.getGrossWeight()));
        form.weightInput.setText(String.valueOf(vehicleInfo.getLoadWeight()));
        form.selfWeightInput.setText(String.valueOf(vehicleInfo.getSelfWeight()));
        form.transCertInput.setText(vehicleInfo.getTransCertificate());
        // A markRely of "0" selects position 1, and any other value, null included, selects
        // position 0. collectVehicleInfo maps back the other way: position 0 gives "1" and
        // position 1 gives "0", so "0" and "1" round-trip and null comes back as "1".
        if ("0".equals(vehicleInfo.getMarkRely())) {
            form.markRelySpinner.setSelection(1);
        } else {
            form.markRelySpinner.setSelection(0);
        }

        // "01" selects position 0 and "02" selects position 1. Any other code keeps the current
        // selection, and collectVehicleInfo then writes back the code of that position.
        if (StringUtils.equals(vehicleInfo.getStatType(), "01")) {
            form.stateTypeSpinner.setSelection(0);
        } else if (StringUtils.equals(vehicleInfo.getStatType(), "02")) {
            form.stateTypeSpinner.setSelection(1);
        }

        form.insurerInput.setText(vehicleInfo.getInsurer());
        form.insureNoInput.setText(vehicleInfo.getInsureNo());
        form.insureBeginView.setText(vehicleInfo.getInsureBegin());
        form.insureEndView.setText(vehicleInfo.getInsureEnd());
        form.hyxInput.setText(vehicleInfo.getHyxCode());
        form.linkerInput.setText(vehicleInfo.getVehLinker());
        form.idNumberInput.setText(vehicleInfo.getIdNumber());
        form.phoneInput.setText(vehicleInfo.getVehPhone());
        form.remarksInput.setText(vehicleInfo.getRemark());

        // Hands each stored image address to its picker. These addresses also let isFormValid
        // accept an edit without a new image for that document.
        drivingLicensePicker.setWccyImage(vehicleInfo.getHeadLicenseAddress());
        insurancePicker.setWccyImage(vehicleInfo.getInsurePictureAddress());
        roadTransportPicker.setWccyImage(vehicleInfo.getRoadCertAddress());
        guakaoPicker.setWccyImage(vehicleInfo.getRelyAddress());
        driverQualPicker.setWccyImage(vehicleInfo.getDriverQualification());
        escortQualPicker.setWccyImage(vehicleInfo.getEscortQualification());

        if (isReadOnly) {
            //已审核车辆编辑区域全部置灰
            form.vehicleInput.setEnabled(false);
            form.colorSpinner.setEnabled(false);
            form.axleNumInput.setEnabled(false);
            form.typeSpinner.setEnabled(false);
            form.lengthSpinner.setEnabled(false);
            form.auditUnitView.setEnabled(false);
            form.fleetView.setEnabled(false);

            form.weightHInput.setEnabled(false);
            form.weightGInput.setEnabled(false);

            form.weightInput.setEnabled(false);
            form.selfWeightInput.setEnabled(false);
            form.transCertInput.setEnabled(false);
            form.markRelySpinner.setEnabled(false);
            form.stateTypeSpinner.setEnabled(false);
            form.insurerInput.setEnabled(false);
            form.insureNoInput.setEnabled(false);
            form.insureBeginView.setEnabled(false);
            form.insureEndView.setEnabled(false);
            form.hyxInput.setEnabled(false);
            form.linkerInput.setEnabled(false);
            form.idNumberInput.setEnabled(false);
            form.phoneInput.setEnabled(false);

            form.remarksInput.setEnabled(false);
        }

    }

    //收集表单信息
    public final void collectVehicleInfo() {
        if (null == vehicleInfo) {
            // In add mode the vehicle object is first created here, and isFormValid treats the
            // form as an edit from then on.
            vehicleInfo = new VehicleDetail();
        }
        // Free-text fields are trimmed. The industry-insurance code, the insurance dates and the
        // audit unit name are copied exactly as shown.
        vehicleInfo.setVehicleNo(form.vehicleInput.getText().toString().trim());
        // The selected item is cast to TextValue and its code is stored. Validation has already
        // made sure something other than position 0 is selected.
        vehicleInfo
                .setPlateColor(((TextValue) form.colorSpinner.getSelectedItem()).getValue());
        vehicleInfo.setAxleNum(form.axleNumInput.getText().toString().trim());
        vehicleInfo.setVehicleType(((TextValue) form.typeSpinner.getSelectedItem()).getValue());

        // Each weight is only overwritten when its text is filled in, so an empty field keeps the
        // value the vehicle already had, or the default for a new one.
        if (StringUtils.isNotBlank(form.weightHInput.getText().toString())) {
            vehicleInfo.setSecondWeight(Float.parseFloat(form.weightHInput.getText().toString()));
        }

        if (!TextUtils.isEmpty(form.weightGInput.getText().toString())) {
            vehicleInfo.setGrossWeight(Float.parseFloat(form.weightGInput.getText().toString()));
        }

        // The length is taken from the spinner even when the container section is shown, so it
        // then sends whatever position the spinner holds.
        vehicleInfo.setVehicleLength(((TextValue) form.lengthSpinner.getSelectedItem()).getValue());
        if (!TextUtils.isEmpty(form.weightInput.getText().toString())) {
            vehicleInfo.setLoadWeight(Float.parseFloat(form.weightInput.getText().toString()));
        }
        if (!TextUtils.isEmpty(form.selfWeightInput.getText().toString())) {
            vehicleInfo.setSelfWeight(Float.parseFloat(form.selfWeightInput.getText().toString()));
        }
        vehicleInfo.setTransCertificate(form.transCertInput.getText().toString().trim());

        //是否有合同协议
        if (form.markRelySpinner.getSelectedItemId() == 0) {
            // Position 0 of the contract spinner is stored as "1" and any other position as "0".
            // This is the reverse of the mapping in populateForm.
            vehicleInfo.setMarkRely("1");
        } else {
            vehicleInfo.setMarkRely("0");
        }

        //证件类型
        if (form.stateTypeSpinner.getSelectedItemId() == 0) {
            // Position 0 becomes "01" and position 1 becomes "02". Any other position leaves the
            // previous code in place.
            vehicleInfo.setStatType("01");
        }
        if (form.stateTypeSpinner.getSelectedItemId() == 1) {
            vehicleInfo.setStatType("02");
        }
        vehicleInfo.setInsurer(form.insurerInput.getText().toString().trim());
        vehicleInfo.setInsureNo(form.insureNoInput.getText().toString().trim());
        vehicleInfo.setInsureBegin(form.insureBeginView.getText().toString());
        vehicleInfo.setInsureEnd(form.insureEndView.getText().toString());

        vehicleInfo.setHyxCode(form.hyxInput.getText().toString());
        vehicleInfo.setVehLinker(form.linkerInput.getText().toString().trim());
        vehicleInfo.setIdNumber(form.idNumberInput.getText().toString().trim());
        vehicleInfo.setVehPhone(form.phoneInput.getText().toString().trim());
        // fleetId and auditUnitId hold the codes chosen in the dialogs or matched during loading.
        // The audit code is sent twice, as both audit company code and auditor.
        vehicleInfo.setFleetCode(form.fleetId);
        vehicleInfo.setAuditCompany(form.auditUnitView.getText().toString());
        vehicleInfo.setAuditCompCode(form.auditUnitId);
        vehicleInfo.setAuditor(form.auditUnitId);
        vehicleInfo.setRemark(form.remarksInput.getText().toString().trim());

        // When a picker reports nothing selected, the matching stored address is cleared to null
        // before the vehicle is serialized and sent.
        if (drivingLicensePicker.getSelectedCount() == 0) {
            vehicleInfo.setHeadLicenseAddress(null);
        }

        if (insurancePicker.getSelectedCount() == 0) {
            vehicleInfo.setInsurePictureAddress(null);
        }
        if (roadTransportPicker.getSelectedCount() == 0) {
            vehicleInfo.setRoadCertAddress(null);
        }

        if (driverQualPicker.getSelectedCount() == 0) {
            vehicleInfo.setDriverQualification(null);
        }
        if (escortQualPicker.getSelectedCount() == 0) {
            vehicleInfo.setEscortQualification(null);
        }
        if (guakaoPicker.getSelectedCount() == 0) {
            vehicleInfo.setRelyAddress(null);
        }


        // Writes the collected vehicle as JSON to standard output.
        System.out.println(JSON.toJSONString(vehicleInfo));
    }


    //校验表单
    public final boolean isFormValid() {
        //判断车牌号是否符合大陆通用车牌规则
        if (form.vehicleInput.getText().toString().isEmpty()) {
            // Checks run in a fixed order. The first failure focuses its field, shows one message
            // and returns false, so the user only ever sees the first problem.
            form.vehicleInput.requestFocus();
            CommonUtil.showToast(AddOrEditSpecialVechicleListInfoActivity.this,
                    R.string.hint_vehicle_vehicle_text, Toast.LENGTH_LONG);
            return false;
        } else if (!form.vehicleInput.getText().toString().matches(
                "([京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领A-Z]{1}[a-zA-Z](([DF]((?![IO])[a-zA-Z0-9](?![IO]))[0-9]{4})|([0-9]{5}[DF]))|[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领A-Z]{1}[A-Z]{1}[A-Z0-9]{4}[A-Z0-9挂学警港澳]{1})|(云港[A-Z][0-9]{4})")) {
            // The plate must start with a province character or a letter, followed by a letter,
            // then either a D or F six-character tail or four letters or digits plus a final
            // letter, digit or special suffix character. A separate alternative accepts the listed
            // two-character prefix followed by a letter and four digits.
            form.vehicleInput.requestFocus();
            CommonUtil.showToast(AddOrEditSpecialVechicleListInfoActivity.this,
                    R.string.hint_vehicle_vehicle_no_current_text, Toast.LENGTH_LONG);
            return false;
        }

        // ArrayAdapter reports an item's position as its id, so id 0 means the first entry. The
        // first dictionary entry is therefore treated as nothing chosen: with options [A, B],
        // picking A fails and picking B passes.
        if (form.colorSpinner.getSelectedItem() == null
                || form.colorSpinner.getSelectedItemId() == 0l) {
            // A spinner is normally not focusable, so it is made focusable first for requestFocus
            // to move the view to it.
            form.colorSpinner.setFocusable(true);
            form.colorSpinner.setFocusableInTouchMode(true);
            form.colorSpinner.requestFocus();
            CommonUtil.showToast(AddOrEditSpecialVechicleListInfoActivity.this, "请选择车牌颜色",
                    Toast.LENGTH_LONG);
            return false;
        }

        // The axle count only has to be non-blank. Its content is not checked here.
        if (StringUtils.isBlank(form.axleNumInput.getText().toString())) {
            form.axleNumInput.requestFocus();
            CommonUtil.showToast(AddOrEditSpecialVechicleListInfoActivity.this, "请填写车轴数",
                    Toast.LENGTH_LONG);
            return false;
        }

        if (form.typeSpinner.getSelectedItem() == null
                || form.typeSpinner.getSelectedItemId() == 0l) {
            // Like the color check, position 0 of the type list counts as no type chosen. Passing
            // this check makes the weight checks below depend on which section the type listener
            // has shown.
            form.typeSpinner.requestFocus();
            CommonUtil.showToast(AddOrEditSpecialVechicleListInfoActivity.this, "请选择车型",
                    Toast.LENGTH_LONG);
            return false;
        } else {

            //判断车辆类型
            if (form.containerCargoLayout.getVisibility() == View.VISIBLE) {
                //车头自重
                if (form.weightHInput.getText().toString().isEmpty()) {
                    // Checked only while the container section is visible, that is, when the
                    // selected type code is "308".
                    form.weightHInput.requestFocus();
                    CommonUtil.showToast(AddOrEditSpecialVechicleListInfoActivity.this,
                            R.string.hint_vehicle_weight_h_text, Toast.LENGTH_LONG);
                    return false;
                } else if (Float.parseFloat(form.weightHInput.getText().toString()) < 100) {
                    // Weights are expected in kilograms, so any value under 100 is rejected. For
                    // example, 30 fails and 3000 passes.
                    form.weightHInput.requestFocus();
                    CommonUtil.showToast(AddOrEditSpecialVechicleListInfoActivity.this, "车头自重单位为KG,请重新录入",
                            Toast.LENGTH_LONG);
                    return false;
                }
                //挂车自重
                if (form.weightGInput.getText().toString().isEmpty()) {
                    form.weightGInput.requestFocus();
                    CommonUtil.showToast(AddOrEditSpecialVechicleListInfoActivity.this,
                            R.string.hint_vehicle_weight_g_text, Toast.LENGTH_LONG);
                    return false;
                } else if (Float.parseFloat(form.weightGInput.getText().toString()) < 100) {
                    form.weightGInput.requestFocus();
                    CommonUtil.showToast(AddOrEditSpecialVechicleListInfoActivity.this, "挂车自重单位为KG,请重新录入",
                            Toast.LENGTH_LONG);
                    return false;
                }

            }

            //判断车辆类型
            if (form.bulkCargoLayout.getVisibility() == View.VISIBLE) {
                //车长
                if (form.lengthSpinner.getSelectedItem() == null
                        || form.lengthSpinner.getSelectedItemId() == 0l) {
                    // Checked only in the bulk section. As with the other spinners, position 0
                    // counts as no length chosen.
                    form.lengthSpinner.requestFocus();
                    CommonUtil.showToast(AddOrEditSpecialVechicleListInfoActivity.this,
                            R.string.hint_vehicle_length_text, Toast.LENGTH_LONG);
                    return false;
                }

                //额定载重
                if (form.weightInput.getText().toString().isEmpty()) {
                    form.weightInput.requestFocus();
                    CommonUtil.showToast(AddOrEditSpecialVechicleListInfoActivity.this,
                            R.string.hint_vehicle_weight_text, Toast.LENGTH_LONG);
                    return false;
                } else if (Float.parseFloat(form.weightInput.getText().toString()) < 100) {
                    form.weightInput.requestFocus();
                    CommonUtil.showToast(AddOrEditSpecialVechicleListInfoActivity.this, "额定载重单位为KG,请重新录入",
                            Toast.LENGTH_LONG);
                    return false;
                }
            }


            //道路运输证必填
            if (StringUtils.isBlank(form.transCertInput.getText().toString())) {
                form.transCertInput.requestFocus();
                CommonUtil.showToast(AddOrEditSpecialVechicleListInfoActivity.this,
                        "道路运输证号不可为空", Toast.LENGTH_LONG);
                return false;
            }

            //选择审核单位
            if (StringUtils.isBlank(form.auditUnitView.getText().toString())) {
                // This check looks at the shown name, not at auditUnitId. A name that
                // findAuditUnitId could not map would pass here with a null code.
                form.auditUnitView.requestFocus();
                CommonUtil.showToast(AddOrEditSpecialVechicleListInfoActivity.this, "请选择审核单位",
                        Toast.LENGTH_LONG);
                return false;
            }

            //投保企业
            if (form.insurerInput.getText().toString().isEmpty()) {
                form.insurerInput.requestFocus();
                CommonUtil.showToast(AddOrEditSpecialVechicleListInfoActivity.this,
                        R.string.hint_vehicle_insurer_text, Toast.LENGTH_LONG);
                return false;
            }

            //保险单号
            if (form.insureNoInput.getText().toString().isEmpty()) {
                form.insureNoInput.requestFocus();
                CommonUtil.showToast(AddOrEditSpecialVechicleListInfoActivity.this, "请填写保险单号",
                        Toast.LENGTH_LONG);
                return false;
            }

            //保险时间
            if (form.insureBeginView.getText().toString().isEmpty()) {
                // Both insurance dates only have to be present. Their order is not compared here.
                form.insureBeginView.requestFocus();
                CommonUtil.showToast(AddOrEditSpecialVechicleListInfoActivity.this, "请选择保险开始时间",
                        Toast.LENGTH_LONG);
                return false;
            }

            //保险时间
            if (form.insureEndView.getText().toString().isEmpty()) {
                form.insureEndView.requestFocus();
                CommonUtil.showToast(AddOrEditSpecialVechicleListInfoActivity.this, "请选择保险截止时间",
                        Toast.LENGTH_LONG);
                return false;
            }

            //行业险代码
            if (form.hyxInput.getText().toString().isEmpty()) {
                form.hyxInput.requestFocus();
                CommonUtil.showToast(AddOrEditSpecialVechicleListInfoActivity.this,
                        R.string.hint_vehicle_hyx_text, Toast.LENGTH_LONG);
                return false;
            }
            //车辆联系人
            if (form.linkerInput.getText().toString().isEmpty()) {
                form.linkerInput.requestFocus();
                CommonUtil.showToast(AddOrEditSpecialVechicleListInfoActivity.this,
                        R.string.hint_vehicle_linker_text, Toast.LENGTH_LONG);
                return false;
            }
            //车辆联系人身份证号
            if (form.idNumberInput.getText().toString().isEmpty()) {
                form.idNumberInput.requestFocus();
                CommonUtil.showToast(AddOrEditSpecialVechicleListInfoActivity.this, "请填写司机身份证号",
                        Toast.LENGTH_LONG);
                return false;
            } else if (!IdCardValidator.isValid(form.idNumberInput.getText().toString())) {
                form.idNumberInput.requestFocus();
                ToastUtils.showLong("请填写正确的身份证号！");
                return false;
            }
            //车辆联系人电话
            if (form.phoneInput.getText().toString().isEmpty()) {
                form.phoneInput.requestFocus();
                CommonUtil.showToast(AddOrEditSpecialVechicleListInfoActivity.this,
                        R.string.hint_vehicle_phone_text, Toast.LENGTH_LONG);
                return false;
            } else if (!form.phoneInput.getText().toString()
                    .matches("^1(3[0-9]|4[014-9]|5[0-35-9]|6[5-7]|7[0-9]|8[0-9]|9[0-35-9])\\d{8}$")) {
                form.phoneInput.requestFocus();
                CommonUtil.showToast(AddOrEditSpecialVechicleListInfoActivity.this,
                        R.string.hint_phone_not_current, Toast.LENGTH_LONG);
                return false;
            }
            //所属车队
            if (form.fleetId == null) {
                // A null fleetId means no fleet was matched or picked, even if fleetView shows
                // some text.
                form.fleetView.requestFocus();
                CommonUtil.showToast(AddOrEditSpecialVechicleListInfoActivity.this,
                        R.string.hint_vehicle_fleet_text, Toast.LENGTH_LONG);
                return false;
            }

        }



        //若页面未请求到数据，需要判断票据图片是否上传
        if (this.vehicleInfo == null) {
            //行驶证
            if (drivingLicensePicker.getSelectedRealPaths() == null
                    || drivingLicensePicker.getSelectedRealPaths().size() <= 0) {
                // This branch runs while vehicleInfo is null, which is only an add before the
                // first submit. The driving license, insurance and road transport images are
                // always required here.
                CommonUtil.showToast(AddOrEditSpecialVechicleListInfoActivity.this, "请上传行驶证图片",
                        Toast.LENGTH_LONG);
                return false;
            }
            //保单
            if (insurancePicker.getSelectedRealPaths() == null
                    || insurancePicker.getSelectedRealPaths().size() <= 0) {
                CommonUtil.showToast(AddOrEditSpecialVechicleListInfoActivity.this, "请上传保单图片",
                        Toast.LENGTH_LONG);
                return false;
            }

            //道路运输证
            if (roadTransportPicker.getSelectedRealPaths() == null
                    || roadTransportPicker.getSelectedRealPaths().size() <= 0) {
                CommonUtil.showToast(AddOrEditSpecialVechicleListInfoActivity.this, "请上传道路运输证",
                        Toast.LENGTH_LONG);
                return false;
            }

            //从业资格证
            if (form.stateTypeSpinner.getSelectedItem() != null
                    && form.stateTypeSpinner.getSelectedItemId() == 0) {
                //判断证件类型
                if (driverQualPicker.getSelectedRealPaths() == null
                        || driverQualPicker.getSelectedRealPaths().size() <= 0) {
                    // Qualification images are needed only while the document-type spinner is at
                    // position 0, the same position that shows their pickers.
                    CommonUtil.showToast(AddOrEditSpecialVechicleListInfoActivity.this,
                            "请上传驾驶员从业资格证", Toast.LENGTH_LONG);
                    return false;
                }
                //从业资格证
                if (escortQualPicker.getSelectedRealPaths() == null
                        || escortQualPicker.getSelectedRealPaths().size() <= 0) {
                    CommonUtil.showToast(AddOrEditSpecialVechicleListInfoActivity.this,
                            "请上传押运员从业资格证", Toast.LENGTH_LONG);
                    return false;
                }
            }

            //挂靠协议/合同
            if (form.markRelySpinner.getSelectedItem() != null
                    && form.markRelySpinner.getSelectedItemId() == 0) {
                //挂靠协议
                if (guakaoPicker.getSelectedRealPaths() == null
                        || guakaoPicker.getSelectedRealPaths().size() <= 0) {
                    // The contract image is needed only at position 0. bindGuarantorToggle fixes
                    // the spinner at position 1 and disables it, so in add mode this check does
                    // not apply.
                    CommonUtil.showToast(AddOrEditSpecialVechicleListInfoActivity.this, "请上传挂靠协议",
                            Toast.LENGTH_LONG);
                    return false;
                }

            }
        } else {
            //若页面有车辆信息则判断代码里是否有地址信息。

            //行驶证
            if (StringUtils.isEmpty(this.vehicleInfo.getHeadLicenseAddress())
                    && (drivingLicensePicker.getSelectedRealPaths() == null
                    || drivingLicensePicker.getSelectedRealPaths().size() <= 0)) {
                // Once vehicleInfo exists, either for an edit or after a failed add, a document
                // passes if it has a stored address or a newly picked image. After a failed add
                // the addresses are empty, so the new picks still decide.
                CommonUtil.showToast(AddOrEditSpecialVechicleListInfoActivity.this, "请上传行驶证图片",
                        Toast.LENGTH_LONG);
                return false;
            }
            //保单
            if (StringUtils.isEmpty(this.vehicleInfo.getInsurePictureAddress())
                    && (insurancePicker.getSelectedRealPaths() == null
                    || insurancePicker.getSelectedRealPaths().size() <= 0)) {
                CommonUtil.showToast(AddOrEditSpecialVechicleListInfoActivity.this, "请上传保单图片",
                        Toast.LENGTH_LONG);
                return false;
            }

            //道路运输证
            if (StringUtils.isEmpty(this.vehicleInfo.getRoadCertAddress())
                    && (roadTransportPicker.getSelectedRealPaths() == null
                    || roadTransportPicker.getSelectedRealPaths().size() <= 0)) {
                CommonUtil.showToast(AddOrEditSpecialVechicleListInfoActivity.this, "请上传道路运输证",
                        Toast.LENGTH_LONG);
                return false;
            }

            //从业资格证
            if (form.stateTypeSpinner.getSelectedItem() != null
                    && form.stateTypeSpinner.getSelectedItemId() == 0) {
                //判断证件类型
                if (StringUtils.isEmpty(this.vehicleInfo.getDriverQualification())
                        && (driverQualPicker.getSelectedRealPaths() == null
                        || driverQualPicker.getSelectedRealPaths().size() <= 0)) {
                    // Same rule as in add mode, but a stored qualification address also satisfies
                    // it.
                    CommonUtil.showToast(AddOrEditSpecialVechicleListInfoActivity.this,
                            "请上传驾驶员从业资格证", Toast.LENGTH_LONG);
                    return false;
                }
                //从业资格证
                if (StringUtils.isEmpty(this.vehicleInfo.getEscortQualification())
                        && (escortQualPicker.getSelectedRealPaths() == null
                        || escortQualPicker.getSelectedRealPaths().size() <= 0)) {
                    CommonUtil.showToast(AddOrEditSpecialVechicleListInfoActivity.this,
                            "请上传押运员从业资格证", Toast.LENGTH_LONG);
                    return false;
                }
            }

            //挂靠协议/合同
            if (form.markRelySpinner.getSelectedItem() != null
                    && form.markRelySpinner.getSelectedItemId() == 0) {
                //挂靠协议
                if (StringUtils.isEmpty(this.vehicleInfo.getRelyAddress())
                        && (guakaoPicker.getSelectedRealPaths() == null
                        || guakaoPicker.getSelectedRealPaths().size() <= 0)) {
                    // Runs when populateForm has set the contract spinner to position 0 because
                    // the stored markRely was not "0".
                    CommonUtil.showToast(AddOrEditSpecialVechicleListInfoActivity.this, "请上传挂靠协议",
                            Toast.LENGTH_LONG);
                    return false;
                }

            }
        }
        // Reached only when every check above has passed.
        return true;
    }

    //根据车队名称获取编码
    public String findFleetId(String text) {
        // Returns the code of the first fleet whose name equals the given text, so duplicate names
        // map to the first one. It returns null when nothing matches.
        for (int i = 0; i < fleetList.size(); i++) {
            if (fleetList.get(i).getText().equals(text)) {
                return fleetList.get(i).getValue();
            }
        }
        return null;
    }

    //根据审核单位名称获取编码
    public String findAuditUnitId(String text) {
        // Same lookup as findFleetId, but over the audit unit list.
        for (int i = 0; i < auditUnitList.size(); i++) {
            if (auditUnitList.get(i).getText().equals(text)) {
                return auditUnitList.get(i).getValue();
            }
        }
        return null;
    }

    public final void selectSpinnerItem(Spinner spinner, List<TextValue> options, String value) {
        // A null or empty value leaves the spinner as it is. Otherwise the first option with an
        // equal code is selected by its index, which assumes the options list and the adapter's
        // list are in the same order.
        if (value != null && !value.isEmpty()) {
            for (int i = 0; i < options.size(); i++) {
                if (value.equals(options.get(i).getValue())) {
                    spinner.setSelection(i);
                    break;
                }
            }
        }
    }

    public final void submitAddVehicle() {

        // The form sends the vehicle as JSON in "specialCar" and the account name in "username".
        // Each document image, when present, goes in its own named file part.
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        multipartBodyBuilder.addFormDataPart("specialCar", new GsonBuilder().create().toJson(vehicleInfo));
        multipartBodyBuilder.addFormDataPart("username", UserSession.getAccount());

        System.out.println(new GsonBuilder().create().toJson(vehicleInfo));

        // The guard tests the real-path list, but the first attempt uploads the first entry of
        // getSelectedPaths. Only one image per picker is ever sent.
        if (drivingLicensePicker.getSelectedRealPaths() != null && drivingLicensePicker.getSelectedRealPaths().size() > 0) {
            try {
                String path = drivingLicensePicker.getSelectedPaths().get(0);
                File file = new File(path);
                RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                // The part's filename is the text after the last slash: "/a/b/c.jpg" gives
                // "c.jpg". A path with no slash gives lastIndexOf -1, so substring starts at 0 and
                // the whole path is used.
                String filename = path.substring(path.lastIndexOf("/") + 1);
                multipartBodyBuilder.addFormDataPart("xszFile", filename, fileBody);
            } catch (Exception e) {
                // Only an exception caused by FileNotFoundException retries with the real path.
                // Any other exception leaves this part out, and the request continues without it.
                if (e.getCause() instanceof FileNotFoundException) {
                    //文件不存在时改用真实路径
                    String path = drivingLicensePicker.getSelectedRealPaths().get(0);
                    File file = new File(path);
                    RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                    String filename = path.substring(path.lastIndexOf("/") + 1);
                    multipartBodyBuilder.addFormDataPart("xszFile", filename, fileBody);
                }
            }
        }

        // The insurance image goes in the part "bdzpFile" and follows the same path choice and
        // fallback as the driving license.
        if (insurancePicker.getSelectedRealPaths() != null && insurancePicker.getSelectedRealPaths().size() > 0) {
            try {
                String path = insurancePicker.getSelectedPaths().get(0);
                File file = new File(path);
                RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                String filename = path.substring(path.lastIndexOf("/") + 1);
                multipartBodyBuilder.addFormDataPart("bdzpFile", filename, fileBody);
            } catch (Exception e) {
                if (e.getCause() instanceof FileNotFoundException) {
                    //文件不存在时改用真实路径
                    String path = insurancePicker.getSelectedRealPaths().get(0);
                    File file = new File(path);
                    RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                    String filename = path.substring(path.lastIndexOf("/") + 1);
                    multipartBodyBuilder.addFormDataPart("bdzpFile", filename, fileBody);
                }
            }


        }

        // The road transport certificate image goes in the part "dlysFile".
        if (roadTransportPicker.getSelectedRealPaths() != null && roadTransportPicker.getSelectedRealPaths().size() > 0) {
            try {
                String path = roadTransportPicker.getSelectedPaths().get(0);
                File file = new File(path);
                RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                String filename = path.substring(path.lastIndexOf("/") + 1);
                multipartBodyBuilder.addFormDataPart("dlysFile", filename, fileBody);
            } catch (Exception e) {
                if (e.getCause() instanceof FileNotFoundException) {
                    //文件不存在时改用真实路径
                    String path = roadTransportPicker.getSelectedRealPaths().get(0);
                    File file = new File(path);
                    RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                    String filename = path.substring(path.lastIndexOf("/") + 1);
                    multipartBodyBuilder.addFormDataPart("dlysFile", filename, fileBody);
                }
            }


        }

        // The driver and escort qualification images go in "dcyzg" and "ecyzg". They are sent
        // whenever selected, whatever the document type.
        if (driverQualPicker.getSelectedRealPaths() != null && driverQualPicker.getSelectedRealPaths().size() > 0) {
            try {
                String path = driverQualPicker.getSelectedPaths().get(0);
                File file = new File(path);
                RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                String filename = path.substring(path.lastIndexOf("/") + 1);
                multipartBodyBuilder.addFormDataPart("dcyzg", filename, fileBody);
            } catch (Exception e) {
                if (e.getCause() instanceof FileNotFoundException) {
                    //文件不存在时改用真实路径
                    String path = driverQualPicker.getSelectedRealPaths().get(0);
                    File file = new File(path);
                    RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                    String filename = path.substring(path.lastIndexOf("/") + 1);
                    multipartBodyBuilder.addFormDataPart("dcyzg", filename, fileBody);
                }
            }


        }

        if (escortQualPicker.getSelectedRealPaths() != null && escortQualPicker.getSelectedRealPaths().size() > 0) {
            try {
                String path = escortQualPicker.getSelectedPaths().get(0);
                File file = new File(path);
                RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                String filename = path.substring(path.lastIndexOf("/") + 1);
                multipartBodyBuilder.addFormDataPart("ecyzg", filename, fileBody);
            } catch (Exception e) {
                if (e.getCause() instanceof FileNotFoundException) {
                    //文件不存在时改用真实路径
                    String path = escortQualPicker.getSelectedRealPaths().get(0);
                    File file = new File(path);
                    RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                    String filename = path.substring(path.lastIndexOf("/") + 1);
                    multipartBodyBuilder.addFormDataPart("ecyzg", filename, fileBody);
                }
            }


        }

        // The contract image goes in "gkxyFile" whenever one is selected, even if the contract
        // spinner says no contract.
        if (guakaoPicker.getSelectedRealPaths() != null && guakaoPicker.getSelectedRealPaths().size() > 0) {
            try {
                String path = guakaoPicker.getSelectedPaths().get(0);
                File file = new File(path);
                RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                String filename = path.substring(path.lastIndexOf("/") + 1);
                multipartBodyBuilder.addFormDataPart("gkxyFile", filename, fileBody);
            } catch (Exception e) {
                if (e.getCause() instanceof FileNotFoundException) {
                    //文件不存在时改用真实路径
                    String path = guakaoPicker.getSelectedRealPaths().get(0);
                    File file = new File(path);
                    RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                    String filename = path.substring(path.lastIndexOf("/") + 1);
                    multipartBodyBuilder.addFormDataPart("gkxyFile", filename, fileBody);
                }
            }
        }

        ProgressHelper.showProgress(AddOrEditSpecialVechicleListInfoActivity.this, "数据提交中...");
        // New vehicles are posted to the insert endpoint. submitEditVehicle builds the same body
        // but posts it to the update endpoint.
        Request request = new Request.Builder().url(ApiUrls.insertSpecialCarUrl).post(multipartBodyBuilder.build()).build();

        // enqueue runs the callbacks on an OkHttp background thread, so every view change below is
        // moved to the UI thread with runOnUiThread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            //提交失败
            @Override
            public void onFailure(Call call, IOException e) {
                AddOrEditSpecialVechicleListInfoActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        ProgressHelper.setBusy(Boolean.valueOf(false));
                        // A network or parse failure shows the exception text and enables the
                        // button again so the user can retry.
                        MessageUtil.showMessage(AddOrEditSpecialVechicleListInfoActivity.this, e.toString());
                        form.submitButton.setEnabled(true);
                    }
                });
            }

            //提交响应
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ProgressHelper.setBusy(Boolean.valueOf(false));
                // The body can only be read once, so it is saved to a string before parsing.
                String body = response.body().string();
                final Map<String, Object> result;
                try {
                    // Gson parses untyped JSON numbers as Double, so a code of 200 arrives as
                    // 200.0. That is why the check below parses the code with Double.parseDouble
                    // instead of comparing strings.
                    result = new Gson().fromJson(body, HashMap.class);
                } catch (JsonParseException e) {
                    // Reusing onFailure sends a body that is not JSON through the same message and
                    // re-enable path as a network error.
                    onFailure(call, new IOException(e));
                    return;
                }
                boolean isSuccessful = response.isSuccessful();
                AddOrEditSpecialVechicleListInfoActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        // Both a non-2xx HTTP status and a body code other than 200 count as
                        // failure. Either one shows the server's "message" field and enables the
                        // button again.
                        if (!isSuccessful || Double.parseDouble(result.get("code").toString()) != 200) {
                            MessageUtil.showMessage(AddOrEditSpecialVechicleListInfoActivity.this, result.get("message").toString());
                            form.submitButton.setEnabled(true);
                        } else {
                            // On success the button stays disabled, and the dialog then either
                            // restarts the screen or closes it.
                            CommonUtil.showToast(AddOrEditSpecialVechicleListInfoActivity.this, R.string.prompt_add_success, Toast.LENGTH_LONG);
                            showAddSuccessDialog();
                        }
                    }
                });
            }
        });
    }

    /**
     * Sends the same multipart form as submitAddVehicle, but to the update URL. On success it
     * simply closes the screen without setting a result.
     */
    public final void submitEditVehicle() {
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        multipartBodyBuilder.addFormDataPart("specialCar", new GsonBuilder().create().toJson(vehicleInfo));
        multipartBodyBuilder.addFormDataPart("username", UserSession.getAccount());

        if (drivingLicensePicker.getSelectedRealPaths() != null && drivingLicensePicker.getSelectedRealPaths().size() > 0) {
            try {
                String path = drivingLicensePicker.getSelectedPaths().get(0);
                File file = new File(path);
                RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                String filename = path.substring(path.lastIndexOf("/") + 1);
                multipartBodyBuilder.addFormDataPart("xszFile", filename, fileBody);
            } catch (Exception e) {
                if (e.getCause() instanceof FileNotFoundException) {
                    //文件不存在时改用真实路径
                    String path = drivingLicensePicker.getSelectedRealPaths().get(0);
                    File file = new File(path);
                    RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                    String filename = path.substring(path.lastIndexOf("/") + 1);
                    multipartBodyBuilder.addFormDataPart("xszFile", filename, fileBody);
                }
            }
        }

        if (insurancePicker.getSelectedRealPaths() != null && insurancePicker.getSelectedRealPaths().size() > 0) {
            try {
                String path = insurancePicker.getSelectedPaths().get(0);
                File file = new File(path);
                RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                String filename = path.substring(path.lastIndexOf("/") + 1);
                multipartBodyBuilder.addFormDataPart("bdzpFile", filename, fileBody);
            } catch (Exception e) {
                if (e.getCause() instanceof FileNotFoundException) {
                    //文件不存在时改用真实路径
                    String path = insurancePicker.getSelectedRealPaths().get(0);
                    File file = new File(path);
                    RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                    String filename = path.substring(path.lastIndexOf("/") + 1);
                    multipartBodyBuilder.addFormDataPart("bdzpFile", filename, fileBody);
                }
            }
        }

        if (roadTransportPicker.getSelectedRealPaths() != null && roadTransportPicker.getSelectedRealPaths().size() > 0) {
            try {
                String path = roadTransportPicker.getSelectedPaths().get(0);
                File file = new File(path);
                RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                String filename = path.substring(path.lastIndexOf("/") + 1);
                multipartBodyBuilder.addFormDataPart("dlysFile", filename, fileBody);
            } catch (Exception e) {
                if (e.getCause() instanceof FileNotFoundException) {
                    //文件不存在时改用真实路径
                    String path = roadTransportPicker.getSelectedRealPaths().get(0);
                    File file = new File(path);
                    RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                    String filename = path.substring(path.lastIndexOf("/") + 1);
                    multipartBodyBuilder.addFormDataPart("dlysFile", filename, fileBody);
                }
            }
        }

        if (driverQualPicker.getSelectedRealPaths() != null && driverQualPicker.getSelectedRealPaths().size() > 0) {
            try {
                String path = driverQualPicker.getSelectedPaths().get(0);
                File file = new File(path);
                RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                String filename = path.substring(path.lastIndexOf("/") + 1);
                multipartBodyBuilder.addFormDataPart("dcyzg", filename, fileBody);
            } catch (Exception e) {
                if (e.getCause() instanceof FileNotFoundException) {
                    //文件不存在时改用真实路径
                    String path = driverQualPicker.getSelectedRealPaths().get(0);
                    File file = new File(path);
                    RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                    String filename = path.substring(path.lastIndexOf("/") + 1);
                    multipartBodyBuilder.addFormDataPart("dcyzg", filename, fileBody);
                }
            }
        }

        if (escortQualPicker.getSelectedRealPaths() != null && escortQualPicker.getSelectedRealPaths().size() > 0) {
            try {
                String path = escortQualPicker.getSelectedPaths().get(0);
                File file = new File(path);
                RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                String filename = path.substring(path.lastIndexOf("/") + 1);
                multipartBodyBuilder.addFormDataPart("ecyzg", filename, fileBody);
            } catch (Exception e) {
                if (e.getCause() instanceof FileNotFoundException) {
                    //文件不存在时改用真实路径
                    String path = escortQualPicker.getSelectedRealPaths().get(0);
                    File file = new File(path);
                    RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                    String filename = path.substring(path.lastIndexOf("/") + 1);
                    multipartBodyBuilder.addFormDataPart("ecyzg", filename, fileBody);
                }
            }
        }

        if (guakaoPicker.getSelectedRealPaths() != null && guakaoPicker.getSelectedRealPaths().size() > 0) {
            try {
                String path = guakaoPicker.getSelectedPaths().get(0);
                File file = new File(path);
                RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                String filename = path.substring(path.lastIndexOf("/") + 1);
                multipartBodyBuilder.addFormDataPart("gkxyFile", filename, fileBody);
            } catch (Exception e) {
                if (e.getCause() instanceof FileNotFoundException) {
                    //文件不存在时改用真实路径
                    String path = guakaoPicker.getSelectedRealPaths().get(0);
                    File file = new File(path);
                    RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                    String filename = path.substring(path.lastIndexOf("/") + 1);
                    multipartBodyBuilder.addFormDataPart("gkxyFile", filename, fileBody);
                }
            }
        }

        ProgressHelper.showProgress(AddOrEditSpecialVechicleListInfoActivity.this, "数据提交中...");
        // Posted to the update endpoint. The record id inside the "specialCar" JSON is what made
        // the submit button choose this method.
        Request request = new Request.Builder().url(ApiUrls.updateSpecialCarUrl).post(multipartBodyBuilder.build()).build();

        okHttpClient.newCall(request).enqueue(new Callback() {
            //提交失败
            @Override
            public void onFailure(Call call, IOException e) {
                AddOrEditSpecialVechicleListInfoActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        ProgressHelper.setBusy(Boolean.valueOf(false));
                        MessageUtil.showMessage(AddOrEditSpecialVechicleListInfoActivity.this, e.toString());

                        form.submitButton.setEnabled(true);
                    }
                });
            }

            //提交响应
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ProgressHelper.setBusy(Boolean.valueOf(false));
                String body = response.body().string();
                final Map<String, Object> result;
                try {
                    result = new Gson().fromJson(body, HashMap.class);
                } catch (JsonParseException e) {
                    onFailure(call, new IOException(e));
                    return;
                }
                boolean isSuccessful = response.isSuccessful();
                AddOrEditSpecialVechicleListInfoActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        if (!isSuccessful || Double.parseDouble(result.get("code").toString()) != 200) {
                            MessageUtil.showMessage(AddOrEditSpecialVechicleListInfoActivity.this, result.get("message").toString());

                            form.submitButton.setEnabled(true);
                        } else {
                            CommonUtil.showToast(AddOrEditSpecialVechicleListInfoActivity.this, R.string.prompt_update_success, Toast.LENGTH_LONG);

                            // Closing without setResult leaves the caller's result at its default.
                            finish();
                        }
                    }
                });
            }
        });
    }


    //绑定取消按钮
    public final void bindCancelButton() {
        form.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the screen. No result is set and nothing entered is kept.
                finish();
            }
        });
    }

    //绑定挂靠协议选择框
    public final void bindGuarantorToggle() {
        form.markRelySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected item's text decides the layout: the text "是" shows the contract
                // picker section, and anything else hides it. The spinner's entries come from its
                // layout definition, not from this class.
                if (null != form.markRelySpinner.getSelectedItem()) {
                    String value = form.markRelySpinner.getSelectedItem().toString();
                    if (StringUtils.equals("是", value)) {
                        form.guakaoLayout.setVisibility(View.VISIBLE);
                    } else {
                        form.guakaoLayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        //默认选中第二项并禁止修改
        form.markRelySpinner.setSelection(1);
        // The spinner is disabled right after being set to position 1, so users cannot change it.
        // populateForm can still move it to position 0 in code, which shows the contract section
        // and makes the contract image required.
        form.markRelySpinner.setEnabled(false);
        form.markRelySpinner.setClickable(false);
    }

}
