/*
 * Drives a form for adding a new routine-operation vehicle or editing an existing one, and uploads
 * the vehicle record with up to four photos as a multipart POST. onCreate builds the OkHttp
 * client, the four picture-selector fragments and the form widgets, then reads an optional
 * VehicleInfo from the intent and fills the three spinners from dictionary data. When a vehicle
 * was passed in, the text fields are filled on the first window focus, and the plate number is
 * locked. On submit, checkInput validates the form, fillVehicleFromForm copies it into vehicle,
 * and an empty vehicle id picks the add request (with a continue-or-finish dialog) while any other
 * id picks the update request, which finishes on success. The colorList, typeList and cardTypeList
 * lists are shared between the loaders that fill them and the adapters that show them.
 */
package com.midetro.android.roadtrans.driver.activity.ysrounine;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ReplacementTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.midetro.android.library.view.datetime.DateTimeDialog;
import com.midetro.android.library.view.pictureselector.PicSelector;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.wccy.DriverCertificationActivity;

import app.toast.StringUtils2;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.listener.SingleClickListener;
import app.api.request.ToolbarHelper;
import app.core.UserSession;
import app.toast.CommonUtil;
import app.toast.MessageUtil;
import app.toast.PhoneUtil;
import app.ui.wheel.PickerType;
import app.popup.DictionaryLoader;
import app.vehicle.insurance.VehicleInfo;
import fleet.model.TextValue;
import app.notify.ProgressHelper;
import app.net.api.ApiUrls;
import app.api.request2.CodeOptionListRequest;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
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

/**
 * 日常化运营车辆添加/编辑页面
 */
public class YsRoutineCarAddorEditActivity extends AppCompatActivity {
    //含有所有控件的类
    public class FormViews{
        /**
         * Holds every form widget in one place; all fields are null until bindViews assigns them,
         * so no setup method that touches a widget may run before it.
         */
        public AutoCompleteTextView plateNumberInput = null;   //车牌号码
        public Spinner plateColorSpinner = null;  //车牌颜色
        public RadioButton attributeOneRadio,attributeTwoRadio;
        public Spinner typeSpinner = null;
        public AutoCompleteTextView brandCodeInput = null;  //车型号
        public AutoCompleteTextView engineCodeInput = null; //车辆发动机编号
        public AutoCompleteTextView distinctCodeInput = null; //识别代码
        public AutoCompleteTextView insureEndInput = null;     //保险截止日期
        public AutoCompleteTextView inspectPeriodInput = null; //检验期截止日期
        public AutoCompleteTextView linkerNameInput = null;   //联系人
        public AutoCompleteTextView vehicleIdInput = null;
        public AutoCompleteTextView linkerPhoneInput = null; //联系方式
        public AutoCompleteTextView ownerNameInput = null; //所有人/业户名称
        public Spinner cardTypeSpinner = null;  //证件类型
        public AutoCompleteTextView cardNoInput = null;   //证件号
        public AutoCompleteTextView ownerPhoneInput = null; //所有人联系电话
        public AutoCompleteTextView ownerAddrInput = null; //所有人住址
        public AppCompatButton submitButton = null;
        public AppCompatButton cancelButton = null;
    }
    /**
     * The three adapters are backed by colorList, typeList and cardTypeList, so adding to a list
     * and calling notifyDataSetChanged on its adapter is how the loaders update a spinner.
     */
    public ArrayAdapter<TextValue> colorAdapter,typeAdapter,cardTypeAdapter;
    public FormViews views = new FormViews();
    public List<TextValue> colorList = new ArrayList<>();
    public List<TextValue> typeList = new ArrayList<>();
    public List<TextValue> cardTypeList = new ArrayList<>();
    /**
     * Null means add mode; it is set from the "vehicle_tag" intent extra in edit mode, and
     * fillVehicleFromForm creates it on the first submit in add mode. Its vehicle id then decides
     * which upload request is sent.
     */
    public VehicleInfo vehicle = null;
    /**
     * Guards onWindowFocusChanged so the form is filled from vehicle only on the first focus
     * change, not every time the window regains focus.
     */
    public Boolean firstFocusPending = true;
    /**
     * The four selectors are fragments, so they are added or looked up in initPicSelectors;
     * uploads send only the first selected path of each.
     */
    public PicSelector drivingPermitPicker;      //行驶证
    public PicSelector vehicleBodyPicker;      //车身
    public PicSelector driverLicensePicker;      //驾驶证
    public PicSelector insurancePicker;    //车辆保单

    /**
     * Built once in initHttpClient and shared by both upload methods.
     */
    public OkHttpClient httpClient;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initPicSelectors and initAllComponents, because both look
        // up views and fragment containers in it.
        setContentView(R.layout.activity_yscoutinecar_addoredit);
        //初始化http访问框架
        initHttpClient();
        // Passes the saved state so a recreated activity reuses the restored fragments instead of
        // adding a second set.
        initPicSelectors(savedInstanceState);
        // Creates the adapters before loadInitialData runs; the loaders call notifyDataSetChanged
        // on them and would fail on a null adapter.
        initAllComponents();
        // Read before loadInitialData so the loaders can preselect the vehicle's stored color,
        // type and card type in edit mode.
        vehicle = getIntent().getParcelableExtra("vehicle_tag");
        loadInitialData();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        ProgressHelper.setBusy(true);
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Filling the text fields here rather than in onCreate means it happens once the window is
        // first shown; the flag is cleared first so later focus changes do nothing.
        if(firstFocusPending){
            firstFocusPending = false;
            if(vehicle != null){
                // In edit mode the plate number cannot be changed, so the record keeps the plate
                // it was saved under.
                views.plateNumberInput.setEnabled(false);
                fillFormFromVehicle();
            }

        }
    }
    /**
     * Fetches the plate-color options asynchronously, unlike the two dictionary loaders, so the
     * color spinner can still be empty while the user fills in the rest of the form.
     */
    public final void loadVehicleColors(){
        ApiRequest colors = new CodeOptionListRequest();
        colors.setCallback(new DataCallback<List<TextValue>>() {
            @Override
            public void onResult(boolean succeeded, String msg, List<TextValue> data) {
                // On failure nothing is added, the color spinner stays empty, and checkInput will
                // then refuse to submit because no item is selected.
                if(succeeded) {
                    if(data != null) {
                        colorList.addAll(data);
                        colorAdapter.notifyDataSetChanged();
                        // The stored color can only be selected here, after the options arrive,
                        // since selectSpinnerItem searches the list it is given.
                        if (vehicle != null) {
                            selectSpinnerItem(views.plateColorSpinner, data, vehicle.getPlateColor());
                        }
                    }
                }else {
                    CommonUtil.showToast(YsRoutineCarAddorEditActivity.this,"获取车牌颜色失败，请返回重进刷新数据",Toast.LENGTH_LONG);
                }
            }
        });
        // The two strings are the request parameters passed to CodeOptionListRequest; their
        // meaning is defined by that request class.
        colors.execute(new String[]{"VEHICLELICENSEPLATECOLOR","view"});
    }

    /**
     * Sets up the vehicle-type spinner with a custom drop-down row that marks the current
     * selection with a grey background and a check image.
     */
    public final void setupTypeSpinner(){
        typeAdapter = new ArrayAdapter<TextValue>(this, R.layout.spinner_checked_text, typeList){
            @Override
            public View getDropDownView(int pos, View recycle, ViewGroup parent) {
                // Builds a fresh row view for each call rather than reusing recycle, and reads the
                // label straight from typeList by position.
                View view = View.inflate(getContext(),R.layout.spinner_item_layout, null);
                TextView tv = view.findViewById(R.id.spinner_item_label);
                ImageView imageView = view.findViewById(R.id.spinner_item_checked_image);
                tv.setText(typeList.get(pos).getText());
                // Comparing with the spinner's current position is what decides the highlighted
                // row; for example, with position 2 selected, only row 2 gets the light grey
                // background and the selected check image.
                if (views.typeSpinner.getSelectedItemPosition() == pos) {
                    view.setBackgroundColor(getResources().getColor(R.color.light_grey));
                    imageView.setImageResource(R.drawable.check_selected);
                } else {
                    view.setBackgroundColor(getResources().getColor(R.color.white));
                    imageView.setImageResource(R.drawable.check_unselect);
                }
                return view;
            }
        };
        typeAdapter.setDropDownViewResource(R.layout.spinner_item_layout);
        views.typeSpinner.setAdapter(typeAdapter);
        // Defaults to the second entry; checkInput treats position 0 as "nothing chosen", because
        // an ArrayAdapter's item id equals its position.
        views.typeSpinner.setSelection(1);
    }
    /**
     * Fills the vehicle-type spinner synchronously from the "CAR_TYPE" dictionary; when the
     * dictionary returns null the list stays empty.
     */
    public final void loadCarTypes(){
        //添加车型
        List<TextValue> typeValues = DictionaryLoader.getCodeList("CAR_TYPE");
        if(typeValues != null) {
            typeList.addAll(typeValues);
            typeAdapter.notifyDataSetChanged();
            // In edit mode moves the spinner to the entry whose value matches the stored vehicle
            // type; if none matches, the default selection stays.
            if(vehicle != null) {
                selectSpinnerItem(views.typeSpinner, typeValues, vehicle.getVehicleType());
            }
        }
    }

    /**
     * Same drop-down row pattern as the type spinner, driven by colorList and the plate-color
     * spinner's current position.
     */
    public final void setupColorSpinner(){
        colorAdapter = new ArrayAdapter<TextValue>(this, R.layout.spinner_checked_text, colorList){
            @Override
            public View getDropDownView(int pos, View recycle, ViewGroup parent) {
                View view = View.inflate(getContext(),R.layout.spinner_item_layout, null);
                TextView tv = view.findViewById(R.id.spinner_item_label);
                ImageView imageView = view.findViewById(R.id.spinner_item_checked_image);
                tv.setText(colorList.get(pos).getText());
                if (views.plateColorSpinner.getSelectedItemPosition() == pos) {
                    view.setBackgroundColor(getResources().getColor(R.color.light_grey));
                    imageView.setImageResource(R.drawable.check_selected);
                } else {
                    view.setBackgroundColor(getResources().getColor(R.color.white));
                    imageView.setImageResource(R.drawable.check_unselect);
                }
                return view;
            }
        };
        colorAdapter.setDropDownViewResource(R.layout.spinner_item_layout);
        views.plateColorSpinner.setAdapter(colorAdapter);
        // Defaults to the second entry, because position 0 fails the color check in checkInput.
        views.plateColorSpinner.setSelection(1);
    }

    /**
     * Same drop-down row pattern, driven by cardTypeList and the card-type spinner's current
     * position.
     */
    public final void setupCardTypeSpinner(){
        cardTypeAdapter = new ArrayAdapter<TextValue>(this, R.layout.spinner_checked_text, cardTypeList){
            @Override
            public View getDropDownView(int pos, View recycle, ViewGroup parent) {
                View view = View.inflate(getContext(),R.layout.spinner_item_layout, null);
                TextView tv = view.findViewById(R.id.spinner_item_label);
                ImageView imageView = view.findViewById(R.id.spinner_item_checked_image);
                tv.setText(cardTypeList.get(pos).getText());
                if (views.cardTypeSpinner.getSelectedItemPosition() == pos) {
                    view.setBackgroundColor(getResources().getColor(R.color.light_grey));
                    imageView.setImageResource(R.drawable.check_selected);
                } else {
                    view.setBackgroundColor(getResources().getColor(R.color.white));
                    imageView.setImageResource(R.drawable.check_unselect);
                }
                return view;
            }
        };
        cardTypeAdapter.setDropDownViewResource(R.layout.spinner_item_layout);
        views.cardTypeSpinner.setAdapter(cardTypeAdapter);
        // Unlike the other two spinners, this one defaults to position 0, and checkInput does not
        // validate it.
        views.cardTypeSpinner.setSelection(0);
    }
    /**
     * Fills the card-type spinner synchronously from the "CARD_TYPE" dictionary and, in edit mode,
     * selects the stored card type.
     */
    public final void loadCardTypes(){
        //添加证件类型
        List<TextValue> cardTypeValues = DictionaryLoader.getCodeList("CARD_TYPE");
        if(cardTypeValues != null) {
            cardTypeList.addAll(cardTypeValues);
            cardTypeAdapter.notifyDataSetChanged();
            if(vehicle != null) {
                selectSpinnerItem(views.cardTypeSpinner, cardTypeValues, vehicle.getCardType());
            }
        }
    }
    /**
     * The color request returns later through its callback, while type and card-type lists are
     * filled before this method returns.
     */
    public final void loadInitialData(){
        //加载初始数据
        loadVehicleColors();    //车牌颜色
        loadCarTypes();     //车型
        loadCardTypes();    //证件类型
    }
    //车牌号码大写转换
    public final void applyUppercaseTransform(){
        // A TransformationMethod only changes how characters are drawn: a typed "a" shows as "A",
        // but getText() still returns the lowercase letter, so later checks and the saved plate
        // see what was typed.
        views.plateNumberInput.setTransformationMethod(new ReplacementTransformationMethod() {
            @Override
            public char[] getOriginal() {
                // getOriginal and getReplacement are matched by index, so both arrays must keep
                // the same order and length; here 26 letters in keyboard order map one to one.
                return new char[] { 'q','w','e','r','t','y','u','i','o','p',
                        'a','s','d','f','g','h','j','k','l',
                        'z','x','c','v','b','n','m' };
            }

            @Override
            public char[] getReplacement() {
                return new char[] { 'Q','W','E','R','T','Y','U','I','O','P',
                        'A','S','D','F','G','H','J','K','L',
                        'Z','X','C','V','B','N','M'};
            }
        });
    }

    //初始化Http框架
    public final void initHttpClient(){
        // The HTTP response cache lives under the app's external cache directory when that is
        // available.
        File sdcache = getExternalCacheDir();
        // The internal cache directory stands in when external storage is unavailable.
        if (sdcache == null) {
            sdcache = getCacheDir();
        }
        // Sets a 15-second connect timeout and 20-second write and read timeouts, which bound how
        // long the progress dialog can wait before onFailure runs; the cache is capped at 10 ×
        // 1024 × 1024 = 10,485,760 bytes.
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .cache(new Cache(sdcache.getAbsoluteFile(), 10 * 1024 * 1024))
                .build();
    }


    //注册提交按钮响应
    public final void setupSubmitButton(){
        // SingleClickListener filters repeated taps; the button is also disabled while validation
        // and upload are in progress.
        views.submitButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The button stays disabled until validation fails, an upload fails, or the
                // activity moves on after success, so one form cannot be sent twice at the same
                // time.
                views.submitButton.setEnabled(false);
                if (checkInput()) {
                    fillVehicleFromForm();
                    // A record with no vehicle id is treated as new and goes to the add URL; one
                    // with an id goes to the update URL.
                    if(StringUtils2.isEmpty((CharSequence) vehicle.getVehicleId())) {
                        uploadFormWithPrompt();
                    }else {
                        uploadFormAndFinish();
                    }
                }else{
                    views.submitButton.setEnabled(true);
                }
            }
        });
    }
    /**
     * Both date fields open a year-month-day picker seeded with the date already shown in the
     * field and write the chosen date back as yyyy-MM-dd.
     */
    public final void setupDatePickers(){
        views.insureEndInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Date insureEnd = null;
                // An empty field leaves the initial date null, so the picker opens on its own
                // default date.
                if(!views.insureEndInput.getText().toString().equals("")) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    ParsePosition pos = new ParsePosition(0);
                    // The ParsePosition overload of parse returns null instead of throwing when
                    // the text is not yyyy-MM-dd, so malformed text also leads to a null initial
                    // date.
                    insureEnd = simpleDateFormat.parse(views.insureEndInput.getText().toString() ,pos);
                }
                DateTimeDialog dtDialog = new DateTimeDialog(YsRoutineCarAddorEditActivity.this, PickerType.YEAR_MONTH_DAY,false,"");
                dtDialog.setInitDate(insureEnd);
                dtDialog.setOnDateSelectListener(new DateTimeDialog.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        SimpleDateFormat format_general = new SimpleDateFormat("yyyy-MM-dd");
                        // Writes the same yyyy-MM-dd pattern that the parse step above reads, so
                        // reopening the picker starts on the last chosen date.
                        views.insureEndInput.setText(format_general.format(date));
                    }
                });
                dtDialog.show();
            }
        });
        // Same flow as the insurance date, applied to the inspection deadline field.
        views.inspectPeriodInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Date inspectPeriod = null;
                if(!views.inspectPeriodInput.getText().toString().equals("")) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    ParsePosition pos = new ParsePosition(0);
                    inspectPeriod = simpleDateFormat.parse(views.inspectPeriodInput.getText().toString() ,pos);
                }
                DateTimeDialog dtDialog = new DateTimeDialog(YsRoutineCarAddorEditActivity.this, PickerType.YEAR_MONTH_DAY,false,"");
                dtDialog.setInitDate(inspectPeriod);
                dtDialog.setOnDateSelectListener(new DateTimeDialog.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        SimpleDateFormat format_general = new SimpleDateFormat("yyyy-MM-dd");
                        views.inspectPeriodInput.setText(format_general.format(date));
                    }
                });
                dtDialog.show();
            }
        });
    }

    /**
     * Closes the form without saving and without setting a result.
     */
    public final void setupReturnButton(){
        views.cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                YsRoutineCarAddorEditActivity.this.finish();
            }
        });
    }

    //初始化所有组件
    public final void initAllComponents(){
        // The order matters: bindViews must come first because every later step uses the widgets
        // it assigns, and the spinner setups create the adapters that loadInitialData needs later.
        ToolbarHelper.setupToolbar(this, R.string.title_yscountinecar_edit);
        bindViews();
        applyUppercaseTransform();
        setupColorSpinner();
        setupTypeSpinner();
        setupCardTypeSpinner();
        setupDatePickers();
        setupSubmitButton();
        setupReturnButton();
    }

    /**
     * Assigns every FormViews field from the layout; a missing id would leave that field null and
     * make the later setup steps fail.
     */
    public final void bindViews(){
        views.plateNumberInput = findViewById(R.id.activity_yscoutinecar_edit_vehicle_textview);
        views.plateColorSpinner = findViewById(R.id.activity_yscoutinecar_edit_vehicle_color_spinner);
        views.attributeOneRadio = findViewById(R.id.routinecar_attribute_type_one);
        views.attributeTwoRadio = findViewById(R.id.routinecar_attribute_type_two);
        views.typeSpinner = findViewById(R.id.activity_yscoutinecar_edit_type_spinner);
        views.brandCodeInput = findViewById(R.id.activity_yscoutinecar_edit_brand_code_textview);
        views.engineCodeInput = findViewById(R.id.activity_yscoutinecar_edit_engine_code_textview);
        views.distinctCodeInput = findViewById(R.id.activity_yscoutinecar_edit_distinct_code_textview);
        views.insureEndInput = findViewById(R.id.activity_yscoutinecar_edit_insure_end_textview);
        views.inspectPeriodInput = findViewById(R.id.activity_yscoutinecar_edit_inspect_period_textview);
        views.linkerNameInput = findViewById(R.id.activity_yscoutinecar_edit_veh_linker_textview);
        views.vehicleIdInput = findViewById(R.id.activity_yscoutinecar_edit_vehidnumber_textview);
        views.linkerPhoneInput = findViewById(R.id.activity_yscoutinecar_edit_veh_phone_textview);
        views.ownerNameInput = findViewById(R.id.activity_yscoutinecar_edit_owner_textview);
        views.cardTypeSpinner = findViewById(R.id.activity_yscoutinecar_edit_cardtype_spinner);
        views.cardNoInput = findViewById(R.id.activity_yscoutinecar_edit_card_no_textview);
        views.ownerPhoneInput = findViewById(R.id.activity_yscoutinecar_edit_owner_tel_textview);
        views.ownerAddrInput = findViewById(R.id.activity_yscoutinecar_edit_owner_addr_textview);
        views.submitButton = findViewById(R.id.activity_yscoutinecar_edit_submit_button);
        views.cancelButton = findViewById(R.id.activity_yscoutinecar_edit_cancel_button);
    }

    /**
     * The containers and tags pair up one to one, and the tags are what find each fragment again
     * after recreation.
     */
    public final void initPicSelectors(Bundle instanceState){
        //每个图片选择器使用各自的标签，以便界面重建后能分别找回
        if (instanceState == null) {
            // Only a fresh start adds the fragments; the framework restores added fragments itself
            // after recreation.
            drivingPermitPicker = new PicSelector().newInstance(1, 1, 1);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.activity_routinecar_vehicle_info_xsz_fragment, drivingPermitPicker, "picture_xsz")
                    .show(drivingPermitPicker)
                    .commit();
            vehicleBodyPicker = new PicSelector().newInstance(1, 1, 1);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.activity_routinecar_vehicle_info_csz_fragment, vehicleBodyPicker, "picture_csz")
                    .show(vehicleBodyPicker)
                    .commit();
            driverLicensePicker = new PicSelector().newInstance(1, 1, 1);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.activity_routinecar_vehicle_info_jsz_fragment, driverLicensePicker, "picture_jsz")
                    .show(driverLicensePicker)
                    .commit();
            insurancePicker = new PicSelector().newInstance(1, 1, 1);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.activity_routinecar_vehicle_info_insure_fragment, insurancePicker, "picture_insure")
                    .show(insurancePicker)
                    .commit();
        }else{
            // After recreation the restored fragments are fetched by tag; this relies on the same
            // four tags used when they were added.
            drivingPermitPicker = (PicSelector)getSupportFragmentManager().findFragmentByTag("picture_xsz");
            vehicleBodyPicker = (PicSelector)getSupportFragmentManager().findFragmentByTag("picture_csz");
            driverLicensePicker = (PicSelector)getSupportFragmentManager().findFragmentByTag("picture_jsz");
            insurancePicker = (PicSelector)getSupportFragmentManager().findFragmentByTag("picture_insure");
        }
    }

    /**
     * Not cancelable, so the user must choose between adding another vehicle and returning to the
     * caller.
     */
    public final void showAddSuccessDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle("添加成功")
                .setMessage("是否继续添加？")
                .setPositiveButton("继续", new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Restarts with a new intent that has no "vehicle_tag" extra, so the new
                        // screen opens empty in add mode.
                        restartActivity();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //车辆添加完成，通知调用方重新加载
                        Intent intent = getIntent();
                        // Sets "isneedreload" to "1" on the caller's intent so the calling screen
                        // knows the list changed.
                        Bundle bundle = new Bundle();
                        bundle.putString("isneedreload", "1");//需要
                        intent.putExtras(bundle);

                        // The caller's own intent is reused as the
                        // result, with isneedreload set to "1".
                        setResult(RESULT_OK, intent);
                        YsRoutineCarAddorEditActivity.this.finish();
                    }
                })
                .show();
    }

    //上传表单数据,再重新加载本界面准备添加另外一辆车的信息
    public final void uploadFormWithPrompt(){
        // Sends vehicle as JSON in the "vehicleStr" part together with the account name, then one
        // file part for each picker that has a selection, and posts it to the add URL.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        //填写车辆信息,先传递字符串信息
        Gson gson = new GsonBuilder().create();
        // Serializes the vehicle as filled by fillVehicleFromForm; Gson's default builder leaves
        // out null fields, so any picture URL set to null there is not sent.
        String vehicleJson = gson.toJson(vehicle);
        builder.addFormDataPart("vehicleStr",vehicleJson);
        builder.addFormDataPart("username", UserSession.getAccount());//账号
        //再传递行驶照片
        if(drivingPermitPicker.getSelectedRealPaths() != null && drivingPermitPicker.getSelectedRealPaths().size() > 0) {
            // Only the first selected path is uploaded, even if the selector holds more than one.
            String pickedFilePath = drivingPermitPicker.getSelectedRealPaths().get(0);
            File file = new File(pickedFilePath);
            RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
            // Takes the text after the last slash as the upload file name: "/storage/pics/car.jpg"
            // gives "car.jpg", and a path with no slash gives the whole string, because
            // lastIndexOf returns -1.
            String fileName = pickedFilePath.substring(pickedFilePath.lastIndexOf("/") + 1);
            builder.addFormDataPart("xszFiles", fileName, fileBody);
        }
        //车身照片
        if(vehicleBodyPicker.getSelectedRealPaths() != null && vehicleBodyPicker.getSelectedRealPaths().size() > 0) {
            String pickedFilePath = vehicleBodyPicker.getSelectedRealPaths().get(0);
            File file = new File(pickedFilePath);
            RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
            String fileName = pickedFilePath.substring(pickedFilePath.lastIndexOf("/") + 1);
            builder.addFormDataPart("cszFiles", fileName, fileBody);
        }
        //再传递驾驶证照片
        if(driverLicensePicker.getSelectedRealPaths() != null && driverLicensePicker.getSelectedRealPaths().size() > 0) {
            String pickedFilePath = driverLicensePicker.getSelectedRealPaths().get(0);
            File file = new File(pickedFilePath);
            RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
            String fileName = pickedFilePath.substring(pickedFilePath.lastIndexOf("/") + 1);
            builder.addFormDataPart("manFiles", fileName, fileBody);
        }
        //再保单
        if(insurancePicker.getSelectedRealPaths() != null && insurancePicker.getSelectedRealPaths().size() > 0) {
            String pickedFilePath = insurancePicker.getSelectedRealPaths().get(0);
            File file = new File(pickedFilePath);
            RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
            String fileName = pickedFilePath.substring(pickedFilePath.lastIndexOf("/") + 1);
            builder.addFormDataPart("insureFile", fileName, fileBody);
        }
        //开启Busy进度显示框
        ProgressHelper.showProgress(this, "数据提交中...");

        // The progress dialog is shown before the request is queued and is closed in both
        // callbacks.
        Request request = new Request.Builder()
                .url(ApiUrls.ADD_ROUTINE_CAR_URL)
                .post(builder.build())
                .build();

        // enqueue runs the request off the UI thread; both callbacks therefore switch back with
        // runOnUiThread before touching widgets or showing messages.
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On a network failure the error text is shown and the button is enabled again so
                // the user can retry with the same form.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //关闭Busy进度显示框
                        ProgressHelper.setBusy(false);
                        MessageUtil.showMessage(YsRoutineCarAddorEditActivity.this, e.toString());
                        views.submitButton.setEnabled(true);
                    }
                });
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //关闭Busy进度显示框
                ProgressHelper.setBusy(false);
                // Reads the whole body as a string on the callback thread, before the hop to the
                // UI thread.
                final String res = response.body().string();
                Gson gson = new Gson();
                Map parsed = null;
                try {
                    // A body that is not valid JSON makes Gson throw; the exception is caught and
                    // result stays null, which leads to the generic failure message.
                    parsed = gson.fromJson(res, HashMap.class);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                final Map result = parsed;
                final boolean ok = response.isSuccessful();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Gson reads an untyped JSON number as a Double, so a code of 200 arrives
                        // as 200.0, and it is compared after parsing as a double. Success also
                        // needs an HTTP 2xx status.
                        if (ok && result != null && result.get("code") != null && Double.parseDouble(result.get("code").toString()) == 200) {
                            CommonUtil.showToast(YsRoutineCarAddorEditActivity.this, R.string.prompt_add_success, Toast.LENGTH_LONG);
                            showAddSuccessDialog();
                        } else {
                            // Shows the server's "message" field when there is one, otherwise the
                            // fixed failure text, and enables the button so the user can resubmit.
                            MessageUtil.showMessage(YsRoutineCarAddorEditActivity.this, result != null && result.get("message") != null ? result.get("message").toString() : "数据提交失败");
                            views.submitButton.setEnabled(true);
                        }
                    }
                });
            }
        });
    }
    //上传表单数据,成功后关闭本界面
    public final void uploadFormAndFinish(){
        // Builds the same multipart body as uploadFormWithPrompt but posts it to the update URL
        // and closes the screen on success instead of asking to continue.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        //填写车辆信息，先传递字符串
        Gson gson = new GsonBuilder().create();
        String vehicleJson = gson.toJson(vehicle);
        builder.addFormDataPart("vehicleStr",vehicleJson);
        builder.addFormDataPart("username", UserSession.getAccount());//账号
        //再传递行驶照片
        if(drivingPermitPicker.getSelectedRealPaths() != null && drivingPermitPicker.getSelectedRealPaths().size() > 0) {
            String pickedFilePath = drivingPermitPicker.getSelectedRealPaths().get(0);
            File file = new File(pickedFilePath);
            RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
            String fileName = pickedFilePath.substring(pickedFilePath.lastIndexOf("/") + 1);
            builder.addFormDataPart("xszFiles", fileName, fileBody);
        }
        //车身照片
        if(vehicleBodyPicker.getSelectedRealPaths() != null && vehicleBodyPicker.getSelectedRealPaths().size() > 0) {
            String pickedFilePath = vehicleBodyPicker.getSelectedRealPaths().get(0);
            File file = new File(pickedFilePath);
            RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
            String fileName = pickedFilePath.substring(pickedFilePath.lastIndexOf("/") + 1);
            builder.addFormDataPart("cszFiles", fileName, fileBody);
        }
        //再传递驾驶证照片
        if(driverLicensePicker.getSelectedRealPaths() != null && driverLicensePicker.getSelectedRealPaths().size() > 0) {
            String pickedFilePath = driverLicensePicker.getSelectedRealPaths().get(0);
            File file = new File(pickedFilePath);
            RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
            String fileName = pickedFilePath.substring(pickedFilePath.lastIndexOf("/") + 1);
            builder.addFormDataPart("manFiles", fileName, fileBody);
        }
        //再保单
        if(insurancePicker.getSelectedRealPaths() != null && insurancePicker.getSelectedRealPaths().size() > 0) {
            String pickedFilePath = insurancePicker.getSelectedRealPaths().get(0);
            File file = new File(pickedFilePath);
            RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
            String fileName = pickedFilePath.substring(pickedFilePath.lastIndexOf("/") + 1);
            builder.addFormDataPart("insureFile", fileName, fileBody);
        }
        //开启Busy进度显示框
        ProgressHelper.showProgress(this, "数据提交中...");

        // Same request shape as the add path; only the URL and the success handling differ.
        Request request = new Request.Builder()
                .url(ApiUrls.UPDATE_ROUTINE_CAR_URL)
                .post(builder.build())
                .build();

        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //关闭Busy进度显示框
                        ProgressHelper.setBusy(false);
                        MessageUtil.showMessage(YsRoutineCarAddorEditActivity.this, e.toString());
                        views.submitButton.setEnabled(true);
                    }
                });
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //关闭Busy进度显示框
                ProgressHelper.setBusy(false);
                final String res = response.body().string();
                Gson gson = new Gson();
                Map parsed = null;
                try {
                    parsed = gson.fromJson(res, HashMap.class);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                final Map result = parsed;
                final boolean ok = response.isSuccessful();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Same success test as the add path: HTTP 2xx and a parsed "code" equal to
                        // 200.
                        if (ok && result != null && result.get("code") != null && Double.parseDouble(result.get("code").toString()) == 200) {
                            CommonUtil.showToast(YsRoutineCarAddorEditActivity.this, R.string.prompt_add_success, Toast.LENGTH_LONG);
                            // Finishes without setting a result, unlike the "cancel" branch of the
                            // add dialog.
                            finish();
                        } else {
                            MessageUtil.showMessage(YsRoutineCarAddorEditActivity.this, result != null && result.get("message") != null ? result.get("message").toString() : "数据提交失败");
                            views.submitButton.setEnabled(true);
                        }
                    }
                });
            }
        });
    }

    //重启活动界面，添加完成后调用
    public void restartActivity() {
        // Finishes this instance and starts a new one with no extras, which gives a blank form in
        // add mode.
        finish();
        startActivity(new Intent(this, YsRoutineCarAddorEditActivity.class));
    }

    /**
     * Copies the stored vehicle into the text fields, the radio pair and the picture selectors;
     * spinners are not set here, because the loaders select them once their lists are filled.
     */
    public final void fillFormFromVehicle(){
        views.plateNumberInput.setText(vehicle.getVehicle());
        views.brandCodeInput.setText(vehicle.getBrandCode());
        // Any attribute type other than "1" or "2" leaves both radio buttons as the layout set
        // them.
        if("1".equals(vehicle.getAttributeType())){
            views.attributeOneRadio.setChecked(true);
            views.attributeTwoRadio.setChecked(false);
        }else if("2".equals(vehicle.getAttributeType())){
            views.attributeOneRadio.setChecked(false);
            views.attributeTwoRadio.setChecked(true);
        }

        views.engineCodeInput.setText(vehicle.getEngineCode());
        views.distinctCodeInput.setText(vehicle.getDistinctCode());
        views.ownerNameInput.setText(vehicle.getOwner());
        views.cardNoInput.setText(vehicle.getCardNo());
        views.ownerPhoneInput.setText(vehicle.getOwnerTel());
        views.ownerAddrInput.setText(vehicle.getOwnerAddr());

        //格式化接口返回的时间,显示
        SimpleDateFormat format_server = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Server dates come as yyyy-MM-dd HH:mm:ss and are cut to yyyy-MM-dd, the format the date
        // pickers read and write.
        if(!StringUtils2.isEmpty((CharSequence) vehicle.getInsureEnd())) {
            SimpleDateFormat format_general = new SimpleDateFormat("yyyy-MM-dd");
            try {
                // If the server text does not match the full date-time pattern, parse throws
                // ParseException, which is caught, and the field stays empty.
                views.insureEndInput.setText(format_general.format(format_server.parse(vehicle.getInsureEnd())));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if(!StringUtils2.isEmpty((CharSequence) vehicle.getInspectPeriod())) {
            SimpleDateFormat format_general = new SimpleDateFormat("yyyy-MM-dd");
            try {
                views.inspectPeriodInput.setText(format_general.format(format_server.parse(vehicle.getInspectPeriod())));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        views.linkerNameInput.setText(vehicle.getVehLinker());
        views.linkerPhoneInput.setText(vehicle.getVehPhone());
        views.vehicleIdInput.setText(vehicle.getVehIdNumber());
        //组装照片显示画面
        drivingPermitPicker.setWccyImage(vehicle.getVcPic());
        // Each selector is given the stored picture URL so existing photos show without being
        // chosen again.
        vehicleBodyPicker.setWccyImage(vehicle.getCarPic());
        driverLicensePicker.setWccyImage(vehicle.getManPic());
        insurancePicker.setWccyImage(vehicle.getInsurePic());
    }

    /**
     * Checks fields in screen order and stops at the first problem, showing one toast and, for
     * most text fields, moving focus there; it returns true only when every check passes.
     */
    public final boolean checkInput(){
        if(views.plateNumberInput.getText().toString().isEmpty()){
            views.plateNumberInput.requestFocus();
            CommonUtil.showToast(YsRoutineCarAddorEditActivity.this, R.string.hint_vehicle_vehicle_text, Toast.LENGTH_LONG);
            return false;
        }
        // Accepts three forms: a province character or letter, a letter, then either the D/F-based
        // new-energy pattern or four letters/digits plus a final letter, digit or special suffix
        // character; or 云港 followed by a letter and four digits. For example, "粤B12345" passes
        // through the second form.
        if(!views.plateNumberInput.getText().toString().matches("([京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领A-Z]{1}[a-zA-Z](([DF]((?![IO])[a-zA-Z0-9](?![IO]))[0-9]{4})|([0-9]{5}[DF]))|[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领A-Z]{1}[A-Z]{1}[A-Z0-9]{4}[A-Z0-9挂学警港澳]{1})|(云港[A-Z][0-9]{4})")){
            views.plateNumberInput.requestFocus();
            CommonUtil.showToast(YsRoutineCarAddorEditActivity.this, R.string.hint_vehicle_vehicle_no_current_text, Toast.LENGTH_LONG);
            return false;
        }
        // An item id of 0 means position 0 in an ArrayAdapter, so the first entry counts as not
        // chosen, as does an empty spinner whose selected item is null.
        if(views.plateColorSpinner.getSelectedItem() == null || views.plateColorSpinner.getSelectedItemId() == 0 ) {
            views.plateColorSpinner.setFocusable(true);
            views.plateColorSpinner.setFocusableInTouchMode(true);
            views.plateColorSpinner.requestFocus();
            CommonUtil.showToast(YsRoutineCarAddorEditActivity.this, "请选择车牌颜色", Toast.LENGTH_LONG);
            return false;
        }
        if(views.typeSpinner.getSelectedItem() == null || views.typeSpinner.getSelectedItemId() == 0){
            views.typeSpinner.requestFocus();
            CommonUtil.showToast(YsRoutineCarAddorEditActivity.this, "请选择车型", Toast.LENGTH_LONG);
            return false;
        }
        if(views.brandCodeInput.getText().toString().isEmpty()){
            views.brandCodeInput.requestFocus();
            CommonUtil.showToast(this, "请填写车辆品牌型号", Toast.LENGTH_LONG);
            return false;
        }
        if(views.engineCodeInput.getText().toString().isEmpty()){
            views.engineCodeInput.requestFocus();
            CommonUtil.showToast(this, "请填写车辆发动机编号", Toast.LENGTH_LONG);
            return false;
        }
        if(views.distinctCodeInput.getText().toString().isEmpty()){
            views.distinctCodeInput.requestFocus();
            CommonUtil.showToast(this, "请填写车辆识别代码", Toast.LENGTH_LONG);
            return false;
        }
        if(views.ownerNameInput.getText().toString().isEmpty()){
            views.ownerNameInput.requestFocus();
            CommonUtil.showToast(this, "请填写所有人姓名", Toast.LENGTH_LONG);
            return false;
        }
        if(views.cardNoInput.getText().toString().isEmpty()){
            views.cardNoInput.requestFocus();
            CommonUtil.showToast(this, "请填写证件号", Toast.LENGTH_LONG);
            return false;
        }
        // Checked after the empty test so that the empty-field message wins; this validator does
        // not move focus to the field.
        if (!DriverCertificationActivity.isValidIdNumber(views.cardNoInput.getText().toString())) {
            CommonUtil.showToast(this, "请输入正确的身份证号码！", Toast.LENGTH_LONG);
            return false;
        }

        if(views.ownerPhoneInput.getText().toString().isEmpty()){
            views.ownerPhoneInput.requestFocus();
            CommonUtil.showToast(this, "请填写所有人电话", Toast.LENGTH_LONG);
            return false;
        }
        // Only a number accepted by PhoneUtil.isMobileNumber is allowed for the owner; the
        // escort's phone number below is only checked for being non-empty.
        if(!PhoneUtil.isMobileNumber(views.ownerPhoneInput.getText().toString())){
            CommonUtil.showToast(this, "请输入正确的手机号码！", Toast.LENGTH_LONG);
            return false;
        }
        if(views.ownerAddrInput.getText().toString().isEmpty()){
            views.ownerAddrInput.requestFocus();
            CommonUtil.showToast(this, "请填写所有人住址", Toast.LENGTH_LONG);
            return false;
        }
        if(views.linkerNameInput.getText().toString().isEmpty()){
            views.linkerNameInput.requestFocus();
            CommonUtil.showToast(this, "请填写随车人员", Toast.LENGTH_LONG);
            return false;
        }
        if(views.vehicleIdInput.getText().toString().isEmpty()){
            views.vehicleIdInput.requestFocus();
            CommonUtil.showToast(this, "请填写随车人员身份证号", Toast.LENGTH_LONG);
            return false;
        }
        if (!DriverCertificationActivity.isValidIdNumber(views.vehicleIdInput.getText().toString())) {
            CommonUtil.showToast(this, "请输入正确的随车人员身份证号码！", Toast.LENGTH_LONG);
            return false;
        }
        if(views.linkerPhoneInput.getText().toString().isEmpty()){
            views.linkerPhoneInput.requestFocus();
            CommonUtil.showToast(this, "请填写随车人员电话号码", Toast.LENGTH_LONG);
            return false;
        }
        // In edit mode a photo is required only when the stored record has no URL for it; in add
        // mode all four photos must be chosen.
        if(vehicle != null) {
            if(StringUtils2.isEmpty((CharSequence) vehicle.getVcPic())) {
                if(drivingPermitPicker.getSelectedRealPaths() == null || drivingPermitPicker.getSelectedRealPaths().size() <= 0) {
                    CommonUtil.showToast(YsRoutineCarAddorEditActivity.this, "请上传行驶证图片", Toast.LENGTH_LONG);
                    return false;
                }
            }
            if(StringUtils2.isEmpty((CharSequence) vehicle.getCarPic())) {
                if(vehicleBodyPicker.getSelectedRealPaths() == null || vehicleBodyPicker.getSelectedRealPaths().size() <= 0) {
                    CommonUtil.showToast(YsRoutineCarAddorEditActivity.this, "请上传车身图片", Toast.LENGTH_LONG);
                    return false;
                }
            }
            if(StringUtils2.isEmpty((CharSequence) vehicle.getManPic())) {
                if(driverLicensePicker.getSelectedRealPaths() == null || driverLicensePicker.getSelectedRealPaths().size() <= 0) {
                    CommonUtil.showToast(YsRoutineCarAddorEditActivity.this, "请上传驾驶证图片", Toast.LENGTH_LONG);
                    return false;
                }
            }
            if(StringUtils2.isEmpty((CharSequence) vehicle.getInsurePic())) {
                if(insurancePicker.getSelectedRealPaths() == null || insurancePicker.getSelectedRealPaths().size() <= 0) {
                    CommonUtil.showToast(YsRoutineCarAddorEditActivity.this, "请上传保单图片", Toast.LENGTH_LONG);
                    return false;
                }
            }
        }else {
            // Add mode: all four selectors must have at least one selected path.
            if(drivingPermitPicker.getSelectedRealPaths() == null || drivingPermitPicker.getSelectedRealPaths().size() <= 0) {
                CommonUtil.showToast(YsRoutineCarAddorEditActivity.this, "请上传行驶证图片", Toast.LENGTH_LONG);
                return false;
            }
            if(vehicleBodyPicker.getSelectedRealPaths() == null || vehicleBodyPicker.getSelectedRealPaths().size() <= 0) {
                CommonUtil.showToast(YsRoutineCarAddorEditActivity.this, "请上传车身图片", Toast.LENGTH_LONG);
                return false;
            }
            if(driverLicensePicker.getSelectedRealPaths() == null || driverLicensePicker.getSelectedRealPaths().size() <= 0) {
                CommonUtil.showToast(YsRoutineCarAddorEditActivity.this, "请上传驾驶证图片", Toast.LENGTH_LONG);
                return false;
            }
            if(insurancePicker.getSelectedRealPaths() == null || insurancePicker.getSelectedRealPaths().size() <= 0) {
                CommonUtil.showToast(YsRoutineCarAddorEditActivity.this, "请上传保单图片", Toast.LENGTH_LONG);
                return false;
            }
        }
        // Reaching here means every required field and photo is present, so fillVehicleFromForm
        // can safely cast each spinner's selected item.
        return true;
    }

    /**
     * Runs only after checkInput passes; it overwrites vehicle with the trimmed form values and
     * the current session's company name and id, creating the object in add mode.
     */
    public final void fillVehicleFromForm(){
        // In add mode the new object has no vehicle id, which is what sends the submit to the add
        // request.
        if(vehicle == null){
            vehicle = new VehicleInfo();
        }
        vehicle.setVehicle(views.plateNumberInput.getText().toString().trim());
        // The selected item is cast to TextValue; checkInput has already made sure the type and
        // color spinners have a selection, so these casts are done on non-null items.
        vehicle.setVehicleType(((TextValue)views.typeSpinner.getSelectedItem()).getValue());
        if(views.attributeOneRadio.isChecked()){
            vehicle.setAttributeType("1");
        }else if(views.attributeTwoRadio.isChecked()){
            vehicle.setAttributeType("2");
        }

        vehicle.setVehicleNo(((TextValue)views.typeSpinner.getSelectedItem()).getText());
        vehicle.setBrandCode(views.brandCodeInput.getText().toString().trim());
        vehicle.setEngineCode(views.engineCodeInput.getText().toString().trim());
        vehicle.setDistinctCode(views.distinctCodeInput.getText().toString().trim());
        vehicle.setInsureEnd(views.insureEndInput.getText().toString());
        vehicle.setInspectPeriod(views.inspectPeriodInput.getText().toString());
        vehicle.setVehLinker(views.linkerNameInput.getText().toString().trim());
        vehicle.setVehPhone(views.linkerPhoneInput.getText().toString().trim());
        vehicle.setPlateColor(((TextValue)views.plateColorSpinner.getSelectedItem()).getValue());
        vehicle.setOwner(views.ownerNameInput.getText().toString().trim());
        vehicle.setCardType(((TextValue)views.cardTypeSpinner.getSelectedItem()).getValue());
        vehicle.setCardNo(views.cardNoInput.getText().toString().trim());
        vehicle.setOwnerTel(views.ownerPhoneInput.getText().toString().trim());
        vehicle.setOwnerAddr(views.ownerAddrInput.getText().toString().trim());
        vehicle.setCompany(UserSession.getNickname());
        vehicle.setCompanyCode(UserSession.getUserId());
        vehicle.setVehIdNumber(views.vehicleIdInput.getText().toString().trim());
        // When no new driving-permit or body photo is chosen, the stored URL is cleared so it is
        // dropped from the JSON; the driver-license and insurance URLs are left as loaded.
        if(drivingPermitPicker.getSelectedCount() == 0) {
            vehicle.setVcPic(null);
        }
        if(vehicleBodyPicker.getSelectedCount() == 0) {
            vehicle.setCarPic(null);
        }
    }

    //Spinner控件的默认选择，在初始化Spinner时使用，必须在setAdapter()之后使用。
    //dictKey字典项的Key，valueList为字典项列表，spinner为对象Spinner
    public final void selectSpinnerItem(Spinner spinner, List<TextValue> valueList, String dictKey) {
        // Returns with no change when the key is null or empty, or when no entry's value matches,
        // so the spinner keeps its earlier selection.
        if(dictKey != null && !dictKey.isEmpty()) {
            // Linear search that stops at the first match; for example, with values "01", "02",
            // "03" and key "02", it selects position 1.
            for (int i = 0; i < valueList.size(); i++) {
                //在valueList中找到对应的值就显示出来
                if (dictKey.equals(valueList.get(i).getValue())) {
                    // The list must be the one behind the spinner's adapter, or the index will
                    // point at the wrong row.
                    spinner.setSelection(i);
                    break;
                }
            }
        }
    }
}
