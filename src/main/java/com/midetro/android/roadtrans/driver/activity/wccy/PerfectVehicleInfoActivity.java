/*
 * Lets a driver complete the record of one truck: it reads the plate number and plate color from
 * the launching intent, fetches the truck's stored details from the server, fills the form with
 * them, and posts the edited form back. The VehicleInfo object is the shared state:
 * loadVehicleInfo replaces it with the server copy, fillVehicleInfo overwrites its form fields
 * before each submit, and submitForm serializes it to JSON inside a multipart request with up to
 * three photos from the picture selectors. A pending-request counter and a one-shot error flag
 * decide when the loading dialog closes.
 */
package com.midetro.android.roadtrans.driver.activity.wccy;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.midetro.android.library.view.datetime.DateTimeDialog;
import com.midetro.android.library.view.pictureselector.PicSelector;
import com.midetro.android.roadtrans.driver.R;

import app.api.request.ToolbarHelper;
import app.core.UserSession;
import app.api.base.BaseRequest;
import app.net.http.DataCallback;
import app.notify.ToastUtil;
import app.toast.MessageUtil;
import app.ui.wheel.PickerType;
import app.net.api.ApiUrls;
import app.transport.joborder.VehicleInfo;
import app.network.request.TruckLicenseRequest;

import java.io.File;
import java.io.IOException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 完善车辆信息页面控制类
 */
public class PerfectVehicleInfoActivity extends AppCompatActivity {
    //请求处理控制类
    public OkHttpClient httpClient;

    //表单组件集合
    public FormViews formViews = new FormViews();

    //未结束的请求个数
    public AtomicInteger pendingRequests = new AtomicInteger(0);

    //标识是否已显示过错误信息
    public boolean errorShown = false;

    //网络加载等待对话框
    public ProgressDialog loadingDialog = null;

    //待处理的车牌号码及颜色
    public String truckNumber = null, truckColor = null;

    //车辆信息对象
    public VehicleInfo vehicleInfo = null;

    //图片选择器
    public PicSelector drivingLicensePicSelector, operatingLicensePicSelector, insurancePicSelector;

    /**
     * The order of calls matters: loadVehicleInfo shows the loading dialog, writes into the bound
     * views and hands images to the picture selectors, so the dialog, the selectors and initView
     * must all be set up before it runs. The plate number and color must also be read from the
     * intent first, because they are the load request's parameters.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //设置页面布局
        setContentView(R.layout.activity_wccy_perfect_vehicle_info);

        //初始化HTTP客户端
        initHttpClient();
        //初始化等待对话框
        initLoadingDialog();
        //获取待处理的车牌号码及颜色
        truckNumber = this.getIntent().getStringExtra("truck_number");
        // Either extra may be absent, which leaves the field null; a missing or empty plate number
        // makes loadVehicleInfo stop before any request is sent.
        truckColor = this.getIntent().getStringExtra("truck_color");

        //初始化图片选择器
        initPicSelectors(savedInstanceState);
        //初始化视图
        initView();
        //装载车辆信息
        loadVehicleInfo();
    }

    /**
     * 初始化HTTP处理客户端
     */
    public final void initHttpClient() {
        File cacheFile = this.getExternalCacheDir();
        // The internal cache directory stands in when external storage is unavailable.
        if (cacheFile == null) {
            cacheFile = getCacheDir();
        }
        // This client is used only by submitForm; the initial load goes through
        // TruckLicenseRequest instead. The cache limit is 1024 * 1024 * 10 = 10,485,760 bytes, and
        // the 20-second write timeout also covers the multipart upload of up to three photo files.
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .cache(new Cache(cacheFile.getAbsoluteFile(), 1024 * 1024 * 10))
                .build();
    }

    /**
     * 初始化等待中对话框
     */
    private void initLoadingDialog() {
        // The dialog is only shown by loadVehicleInfo. It is closed either by finishRequest when
        // the pending count reaches zero or by showErrorOnce on the first error.
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loadingDialog.setMessage(getString(R.string.web_view_spinner_progress_dialog_message));
    }

    /**
     * 初始化图片选择器，页面重建时按所在容器找回各自的选择器
     */
    public final void initPicSelectors(Bundle savedInstanceState) {
        // A null bundle means a fresh start, so three new selectors are created and each is added
        // to its own container. After recreation the fragment manager has already restored these
        // fragments, and adding them again would put a second selector into each container.
        if (savedInstanceState == null) {
            drivingLicensePicSelector = new PicSelector().newInstance(1, 1, 1);
            this.getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.activity_wccy_perfect_vehicle_info_xsz_fragment, drivingLicensePicSelector, "picture")
                .show(drivingLicensePicSelector)
                .commit();

            operatingLicensePicSelector = new PicSelector().newInstance(1, 1, 1);
            this.getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.activity_wccy_perfect_vehicle_info_ysz_fragment, operatingLicensePicSelector, "picture")
                .show(operatingLicensePicSelector)
                .commit();

            insurancePicSelector = new PicSelector().newInstance(1, 1, 1);
            this.getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.activity_wccy_perfect_vehicle_info_hyx_fragment, insurancePicSelector, "picture")
                .show(insurancePicSelector)
                .commit();
        } else {
            // All three selectors were added with the same tag "picture", so a lookup by tag could
            // not tell them apart. Each one is therefore found by the id of the container it was
            // added to.
            drivingLicensePicSelector = (PicSelector) this.getSupportFragmentManager().findFragmentById(R.id.activity_wccy_perfect_vehicle_info_xsz_fragment);
            operatingLicensePicSelector = (PicSelector) this.getSupportFragmentManager().findFragmentById(R.id.activity_wccy_perfect_vehicle_info_ysz_fragment);
            insurancePicSelector = (PicSelector) this.getSupportFragmentManager().findFragmentById(R.id.activity_wccy_perfect_vehicle_info_hyx_fragment);
        }
    }

    /**
     * 初始化视图
     */
    public final void initView() {
        //设置标题
        ToolbarHelper.setupToolbar(this, R.string.title_wccy_perfect_vehicle_info);

        //绑定视图组件
        bindViews();
        //绑定日期选择控件
        bindDatePickers();

        //绑定提交按钮
        bindSubmitButton();
        //绑定退出按钮
        bindCancelButton();
        //绑定关闭按钮
        bindCloseButton();
    }

    /**
     * 绑定各视图组件
     */
    public final void bindViews() {
        //车牌号码
        formViews.vehicleNumberView = this.findViewById(R.id.activity_wccy_perfect_vehicle_info_vehicle_number_textView);
        //车轴数
        formViews.axleNumberView = this.findViewById(R.id.activity_wccy_perfect_vehicle_info_axle_num_editText);
        //车辆能源类型
        formViews.energyTypeSpinner = this.findViewById(R.id.activity_wccy_perfect_vehicle_info_vehicle_energy_type_spinner);
        //挂车牌照号
        formViews.trailerLicenseView = this.findViewById(R.id.activity_wccy_perfect_vehicle_info_trailer_licence_no_editText);
        //道路运输证号
        formViews.roadCertificateView = this.findViewById(R.id.activity_wccy_perfect_vehicle_info_road_transport_certificate_number_editText);
        //额定载重
        formViews.ladenWeightView = this.findViewById(R.id.activity_wccy_perfect_vehicle_info_vehicle_laden_weight_editText);
        //满载重量
        formViews.tonnageView = this.findViewById(R.id.activity_wccy_perfect_vehicle_info_vehicle_tonnage_editText);
        //挂车长度
        formViews.lengthView = this.findViewById(R.id.activity_wccy_perfect_vehicle_info_vehicle_length_editText);
        //挂车宽度
        formViews.widthView = this.findViewById(R.id.activity_wccy_perfect_vehicle_info_vehicle_width_editText);
        //挂车高度
        formViews.heightView = this.findViewById(R.id.activity_wccy_perfect_vehicle_info_vehicle_height_editText);
        //保险单号
        formViews.insuranceNoView = this.findViewById(R.id.activity_wccy_perfect_vehicle_info_insure_no_editText);
        //开始日期
        formViews.insureBeginView = this.findViewById(R.id.activity_wccy_perfect_vehicle_info_insure_begin_textView);
        //结束日期
        formViews.insureEndView = this.findViewById(R.id.activity_wccy_perfect_vehicle_info_insure_end_textView);

        //提交按钮
        formViews.submitButton = this.findViewById(R.id.activity_wccy_perfect_vehicle_info_submit_button);
        //退出按钮
        formViews.cancelButton = this.findViewById(R.id.activity_wccy_perfect_vehicle_info_cancel_button);
        //关闭按钮
        formViews.closeButton = this.findViewById(R.id.activity_wccy_perfect_vehicle_info_close_button);

        //默认显示提交和退出按钮并隐藏关闭按钮；车辆被标记为有效车辆后，将隐藏提交和退出按钮，只保留关闭按钮
        formViews.submitButton.setVisibility(View.VISIBLE);
        formViews.cancelButton.setVisibility(View.VISIBLE);
        // loadVehicleInfo is the only place in this class that reverses these three settings, and
        // it does so only after the record has loaded.
        formViews.closeButton.setVisibility(View.GONE);
    }

    /**
     * 绑定日期选择控件
     */
    public final void bindDatePickers() {
        //开始日期
        formViews.insureBeginView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens on the date already shown in the field. An empty field leaves
                // the default as null.
                Date defalutDate = null;
                if (!formViews.insureBeginView.getText().toString().equals("")) {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    ParsePosition position = new ParsePosition(0);
                    // With a ParsePosition argument, SimpleDateFormat.parse returns null instead
                    // of throwing when the text does not match yyyy-MM-dd. Text that cannot be
                    // read therefore also gives a null default.
                    defalutDate = formatter.parse(formViews.insureBeginView.getText().toString(), position);
                }
                DateTimeDialog dialog = new DateTimeDialog(PerfectVehicleInfoActivity.this, PickerType.YEAR_MONTH_DAY, false, "");
                dialog.setDate(defalutDate);
                dialog.setDateSelectListener(new DateTimeDialog.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                        // The chosen date is written back in the same yyyy-MM-dd pattern that is
                        // parsed above, so reopening the dialog starts from the date just picked.
                        // fillVehicleInfo sends this text unchanged.
                        formViews.insureBeginView.setText(formatter.format(date));
                    }
                });
                dialog.show();
            }
        });
        //结束日期
        formViews.insureEndView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The end-date field follows the same flow as the begin date. checkFormFields only
                // requires each date to be non-empty; the two dates are not compared with each
                // other.
                Date defalutDate = null;
                if (!formViews.insureEndView.getText().toString().equals("")) {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    ParsePosition position = new ParsePosition(0);
                    defalutDate = formatter.parse(formViews.insureEndView.getText().toString(), position);
                }
                DateTimeDialog dialog = new DateTimeDialog(PerfectVehicleInfoActivity.this, PickerType.YEAR_MONTH_DAY, false, "");
                dialog.setDate(defalutDate);
                dialog.setDateSelectListener(new DateTimeDialog.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                        formViews.insureEndView.setText(formatter.format(date));
                    }
                });
                dialog.show();
            }
        });
    }

    /**
     * 绑定提交按钮
     */
    public final void bindSubmitButton() {
        // The button is disabled first so that a second tap cannot start another submission while
        // one is running. It is enabled again after a failed check, a network failure or a
        // rejected response; after a successful submit the page finishes instead.
        formViews.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //禁用提交按钮
                formViews.submitButton.setEnabled(false);

                //检测表单数据是否合法
                if (!checkFormFields())
                    //启用提交按钮
                    formViews.submitButton.setEnabled(true);
                else {
                    //提交表单
                    vehicleInfo = fillVehicleInfo();
                    // fillVehicleInfo must run before submitForm, because submitForm serializes
                    // the vehicleInfo field and does not read the views itself.
                    submitForm();
                }
            }
        });
    }

    /**
     * 绑定退出按钮
     */
    public final void bindCancelButton() {
        formViews.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the page without sending the form.
                finish();
            }
        });
    }

    /**
     * 绑定关闭按钮
     */
    public final void bindCloseButton() {
        formViews.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // This button is visible only after a record with markAudit "1" has loaded, when
               // submit and cancel are hidden. It simply finishes the page.
               finish();
            }
        });
    }

    /**
     * 检测表单数据是否合法
     */
    public final boolean checkFormFields() {
        //检测车轴数
        if (formViews.axleNumberView.getText().toString().isEmpty()) {
            // Checks run top to bottom and return at the first failure. The toast therefore names
            // the first missing field in form order, and later fields are not examined.
            ToastUtil.showToast(this, "请输入车轴数！", Toast.LENGTH_LONG);
            return false;
        }
        //检测车辆能源类型
        if (formViews.energyTypeSpinner.getSelectedItemPosition() == 0) {
            // Spinner position 0 counts as nothing chosen. fillVehicleInfo sends the first
            // character of the selected item's text as the energy type, so a real item must be
            // picked.
            ToastUtil.showToast(this, "请输入车辆能源类型！", Toast.LENGTH_LONG);
            return false;
        }
        //检测挂车牌照号
        if (formViews.trailerLicenseView.getText().toString().isEmpty()) {
            ToastUtil.showToast(this, "请输入挂车牌照号！", Toast.LENGTH_LONG);
            return false;
        }
        //检测道路运输证号
        if (formViews.roadCertificateView.getText().toString().isEmpty()) {
            ToastUtil.showToast(this, "请输入道路运输证号！", Toast.LENGTH_LONG);
            return false;
        }
        //检测额定载重
        if (formViews.ladenWeightView.getText().toString().isEmpty()) {
            ToastUtil.showToast(this, "请输入额定载重！", Toast.LENGTH_LONG);
            return false;
        }
        //检测额定载重单位
        float ladenWeight;
        try {
            // Text that is not a number, such as "12t", ends up in this catch branch and fails the
            // check.
            ladenWeight = Float.parseFloat(formViews.ladenWeightView.getText().toString());
        } catch (NumberFormatException e) {
            ToastUtil.showToast(this, "请输入有效的额定载重！", Toast.LENGTH_LONG);
            return false;
        }
        // Weights are entered in tonnes, so only values of 100 or more fail this unit check. For
        // example, 49.5 passes, while 100 or a kilogram figure such as 4900 is rejected.
        if (ladenWeight >= 100) {
            ToastUtil.showToast(this, "额定载重单位为吨,请重新录入", Toast.LENGTH_LONG);
            return false;
        }
        //检测满载重量
        if (formViews.tonnageView.getText().toString().isEmpty()) {
            ToastUtil.showToast(this, "请输入满载重量！", Toast.LENGTH_LONG);
            return false;
        }
        //检测满载重量单位
        float tonnage;
        try {
            tonnage = Float.parseFloat(formViews.tonnageView.getText().toString());
        } catch (NumberFormatException e) {
            ToastUtil.showToast(this, "请输入有效的满载重量！", Toast.LENGTH_LONG);
            return false;
        }
        // The full-load weight follows the same tonne rule as the rated load: 30 passes, 30000 is
        // rejected.
        if (tonnage >= 100) {
            ToastUtil.showToast(this, "满载重量单位为吨,请重新录入", Toast.LENGTH_LONG);
            return false;
        }
        //检测挂车长度
        if (formViews.lengthView.getText().toString().isEmpty()) {
            // Length, width and height are only checked for being non-empty. Unlike the two
            // weights they are not parsed, so any text passes and is sent unchanged.
            ToastUtil.showToast(this, "请输入挂车长度！", Toast.LENGTH_LONG);
            return false;
        }
        //检测挂车宽度
        if (formViews.widthView.getText().toString().isEmpty()) {
            ToastUtil.showToast(this, "请输入挂车宽度！", Toast.LENGTH_LONG);
            return false;
        }
        //检测挂车高度
        if (formViews.heightView.getText().toString().isEmpty()) {
            ToastUtil.showToast(this, "请输入挂车高度！", Toast.LENGTH_LONG);
            return false;
        }
        //检测保险单号
        if (formViews.insuranceNoView.getText().toString().isEmpty()) {
            ToastUtil.showToast(this, "请输入保险单号！", Toast.LENGTH_LONG);
            return false;
        }
        //检测保险开始时间
        if (formViews.insureBeginView.getText().toString().isEmpty()) {
            // Only the presence of the dates is checked here. Their text comes from the date
            // dialog or from the server copy.
            ToastUtil.showToast(this, "请选择保险开始时间！", Toast.LENGTH_LONG);
            return false;
        }
        //检测保险截止时间
        if (formViews.insureEndView.getText().toString().isEmpty()) {
            ToastUtil.showToast(this, "请选择保险截止时间！", Toast.LENGTH_LONG);
            return false;
        }

        // Reaching this line means every required field is filled in and both weights parsed to
        // numbers below 100.
        return true;
    }

    /**
     * 填充车辆信息
     */
    public final VehicleInfo fillVehicleInfo() {
        // Starting from the object the server returned keeps fields the form does not show, such
        // as the stored photo addresses and markAudit, in the submitted JSON. A new object is
        // created only when loading produced none.
        if (vehicleInfo == null)
            vehicleInfo = new VehicleInfo();

        //车辆牌照号码
        vehicleInfo.setVehicleNumber(truckNumber);
        //车轴数
        vehicleInfo.setAxleNum(formViews.axleNumberView.getText().toString());
        //车辆能源类型
        vehicleInfo.setVehicleEnergyType(formViews.energyTypeSpinner.getSelectedItem().toString().substring(0, 1));
        //挂车牌照号码
        vehicleInfo.setTrailerLicenceNo(formViews.trailerLicenseView.getText().toString());
        //道路运输证号
        vehicleInfo.setRoadTransportCertificateNumber(formViews.roadCertificateView.getText().toString());
        //额定载重
        vehicleInfo.setVehicleLadenWeight(formViews.ladenWeightView.getText().toString());
        //满载重量
        vehicleInfo.setVehicleTonnage(formViews.tonnageView.getText().toString());
        //挂车长度
        vehicleInfo.setVehicleLength(formViews.lengthView.getText().toString());
        //挂车宽度
        vehicleInfo.setVehicleWidth(formViews.widthView.getText().toString());
        //挂车高度
        vehicleInfo.setVehicleHeight(formViews.heightView.getText().toString());
        //保险单号
        vehicleInfo.setInsureNo(formViews.insuranceNoView.getText().toString());
        //保险生效日期
        vehicleInfo.setInsureBegin(formViews.insureBeginView.getText().toString());
        //保险截止日期
        vehicleInfo.setInsureEnd(formViews.insureEndView.getText().toString());
        //车辆牌照颜色
        vehicleInfo.setVehicleLicensePlateColor(truckColor);

        //倘若未对行驶证、运输证、保险单进行拍摄，则不上传该信息
        if(drivingLicensePicSelector.getSelectedCount() == 0)
            vehicleInfo.setHeadDrivingLicenseAddress(null);
        // Each photo address is cleared when its selector reports zero selected pictures. When a
        // picture is selected, the stored address is kept, and the new file travels separately as
        // a multipart part in submitForm.
        if (operatingLicensePicSelector.getSelectedCount() ==0)
            vehicleInfo.setRoadTransportCertificateAddr(null);
        if (insurancePicSelector.getSelectedCount() == 0)
            vehicleInfo.setInsurePictureAddress(null);

        // The submit handler assigns this return value to the vehicleInfo field, which is the same
        // instance, so the field and the result are one object.
        return vehicleInfo;
    }

    /**
     * 装载车辆信息
     */
    public final void loadVehicleInfo() {
        //车牌号码必须预先指定过
        formViews.vehicleNumberView.setText(truckNumber);
        // The plate number is the lookup key, so with none there is nothing to load. In that case
        // the dialog is never shown and the counter is never raised.
        if (TextUtils.isEmpty(truckNumber)) {
            MessageUtil.showMessage(this, "车牌号不能为空，请重试！");
            return;
        }

        //显示“等待对话框”并开始请求
        loadingDialog.show();
        // Each request raises the counter before it starts, and finishRequest lowers it when it
        // ends. Only one request is started here, so a successful result takes the count from 1 to
        // 0 and closes the dialog.
        pendingRequests.incrementAndGet();

        //向服务器请求车辆信息
        BaseRequest request = new TruckLicenseRequest();
        request.execute(new DataCallback<VehicleInfo>() {
            @Override
            public void onResult(boolean success, String message, VehicleInfo data) {
                if (success) {
                    // A success that carries no data leaves the form blank but still ends the
                    // request below, so the dialog closes.
                    if (data != null) {
                        // The server object is kept so that fillVehicleInfo can reuse it and carry
                        // its unshown fields into the submit.
                        vehicleInfo = data;
                        //车轴数
                        formViews.axleNumberView.setText(vehicleInfo.getAxleNum());
                        //挂车车牌照号
                        formViews.trailerLicenseView.setText(vehicleInfo.getTrailerLicenceNo());
                        //道路运输证号
                        formViews.roadCertificateView.setText(vehicleInfo.getRoadTransportCertificateNumber());
                        //额定载重
                        formViews.ladenWeightView.setText(vehicleInfo.getVehicleLadenWeight());
                        //满载重量
                        formViews.tonnageView.setText(vehicleInfo.getVehicleTonnage());
                        //挂车长度
                        formViews.lengthView.setText(vehicleInfo.getVehicleLength());
                        //挂车宽度
                        formViews.widthView.setText(vehicleInfo.getVehicleWidth());
                        //挂车高度
                        formViews.heightView.setText(vehicleInfo.getVehicleHeight());
                        //保单编号
                        formViews.insuranceNoView.setText(vehicleInfo.getInsureNo());
                        //生效时间
                        formViews.insureBeginView.setText(vehicleInfo.getInsureBegin());
                        //截止时间
                        formViews.insureEndView.setText(vehicleInfo.getInsureEnd());

                        //能源类型
                        if (!TextUtils.isEmpty(vehicleInfo.getVehicleEnergyType())) {
                            // The stored energy type is matched against the start of each entry in
                            // the vehicle_energy_type array, which reverses the first-character
                            // encoding in fillVehicleInfo. For example, a stored "2" selects the
                            // first entry whose text begins with "2". If no entry matches, the
                            // spinner keeps its current selection.
                            String[] energyTypes = getResources().getStringArray(R.array.vehicle_energy_type);
                            for (int i = 0; i < energyTypes.length; ++i) {
                                if (energyTypes[i].startsWith(vehicleInfo.getVehicleEnergyType())) {
                                    // The loop stops at the first match, so if several entries
                                    // share the same prefix, the earliest one wins.
                                    formViews.energyTypeSpinner.setSelection(i, true);
                                    break;
                                }
                            }
                        }

                        //倘若车辆已被标注为有效车辆，则仅允许关闭页面
                        if ("1".equals(vehicleInfo.getMarkAudit())) {
                            formViews.submitButton.setVisibility(View.GONE);
                            formViews.cancelButton.setVisibility(View.GONE);
                            formViews.closeButton.setVisibility(View.VISIBLE);
                        }
                        //显示图片凭证
                        drivingLicensePicSelector.setWccyImage(vehicleInfo.getHeadDrivingLicenseAddress());
                        // These server addresses stay in vehicleInfo and are sent back on submit,
                        // unless the matching selector has no picture when the form is filled.
                        operatingLicensePicSelector.setWccyImage(vehicleInfo.getRoadTransportCertificateAddr());
                        insurancePicSelector.setWccyImage(vehicleInfo.getInsurePictureAddress());
                    }

                    // This is called only on success. On a failed load the counter stays raised,
                    // and showErrorOnce closes the dialog instead.
                    finishRequest();
                } else {
                    //禁用提交按钮
                    formViews.submitButton.setEnabled(false);
                    // After a failed load the submit button stays disabled, because this class
                    // re-enables it only on paths that begin with a submit click. showErrorOnce
                    // shows at most one message during the page's lifetime.
                    showErrorOnce(message);
                }
            }
        });
        //发送请求参数：车牌号码及颜色
        request.setParams(new String[] {truckNumber, truckColor});
    }

    /**
     * 提交表单
     */
    public final void submitForm() {
        //将车辆对象序列化
        MultipartBody.Builder requestBodyBuilder =
                new MultipartBody.Builder()
                        .setType(MultipartBody.FORM);
        // The whole VehicleInfo object goes as a single JSON text part named vehicleinfo. It
        // includes the fields loaded from the server and any photo addresses that fillVehicleInfo
        // left in place.
        requestBodyBuilder
                .addFormDataPart("vehicleinfo", new GsonBuilder().create().toJson(vehicleInfo));
        // The account from UserSession is sent as its own form field next to the JSON.
        requestBodyBuilder.addFormDataPart("username", UserSession.getAccount());
        //行驶证
        if(drivingLicensePicSelector.getSelectedRealPaths() != null && drivingLicensePicSelector.getSelectedRealPaths().size() > 0){
            // Only the first selected path is uploaded for each document. The part's file name is
            // the text after the last slash: "/dir/a.jpg" gives "a.jpg". A path with no slash is
            // used whole, because lastIndexOf returns -1 and -1 + 1 = 0.
            String path = drivingLicensePicSelector.getSelectedRealPaths().get(0);
            File file = new File(path);
            // OkHttp reads the file when the request body is written, not at this line. The file
            // is sent with a generic binary content type.
            RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
            requestBodyBuilder.addFormDataPart("xszFiles", path.substring(path.lastIndexOf("/") + 1), fileBody);
        }
        //营运证
        if(operatingLicensePicSelector.getSelectedRealPaths() != null && operatingLicensePicSelector.getSelectedRealPaths().size() > 0){
            // The operating licence is handled the same way as the driving licence, under the part
            // name yszFiles; the insurance photo below uses hyxFiles.
            String path = operatingLicensePicSelector.getSelectedRealPaths().get(0);
            File file = new File(path);
            RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
            requestBodyBuilder.addFormDataPart("yszFiles", path.substring(path.lastIndexOf("/") + 1), fileBody);
        }
        //保险单
        if(insurancePicSelector.getSelectedRealPaths() != null && insurancePicSelector.getSelectedRealPaths().size() > 0){
            String path = insurancePicSelector.getSelectedRealPaths().get(0);
            File file = new File(path);
            RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
            requestBodyBuilder.addFormDataPart("hyxFiles", path.substring(path.lastIndexOf("/") + 1), fileBody);
        }
        Request request = new Request.Builder()
                .url(ApiUrls.perfectVehicleInfoUrl)
                .post(requestBodyBuilder.build())
                .build();
        // enqueue runs the call on OkHttp's own threads, so both callbacks below post their view
        // changes back with runOnUiThread.
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                //返回到UI线程中处理结果
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The exception text itself is shown to the user. onFailure covers
                        // timeouts and connection errors; HTTP error statuses arrive in onResponse
                        // instead.
                        MessageUtil.showMessage(PerfectVehicleInfoActivity.this, e.toString());
                        //启用提交按钮
                        formViews.submitButton.setEnabled(true);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //解析返回结果
                ResponseBody body = response.body();
                // The body is read on the background thread before posting to the UI thread.
                // string() consumes the body, so it can be read only once.
                final String result = body.string();
                // The body is expected to be a JSON object with "code" and "message" keys. A body
                // that cannot be read that way counts as a failure.
                Map parsed;
                try {
                    // Gson maps JSON numbers to Double when the target is a raw HashMap, so a code
                    // sent as 200 arrives as 200.0; isSuccessCode accepts that form.
                    parsed = new Gson().fromJson(result, HashMap.class);
                } catch (JsonParseException e) {
                    parsed = null;
                }
                final Map map = parsed;

                // Success needs both an HTTP 2xx status and a body code of 200. A 2xx reply whose
                // body lacks that code is shown as a failure.
                final boolean requestOK = response.isSuccessful();
                //返回到UI线程中处理结果
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null map, from a body that could not be parsed, fails isSuccessCode
                        // and makes messageOf fall back to its default text.
                        if (requestOK && isSuccessCode(map)) {
                            //显示成功信息
                            ToastUtil.showToast(PerfectVehicleInfoActivity.this, messageOf(map, "提交成功！"), Toast.LENGTH_LONG);
                            //退出当前页面
                            finish();
                        } else {
                            //显示错误信息
                            MessageUtil.showMessage(PerfectVehicleInfoActivity.this, messageOf(map, "提交失败，请重试！"));
                            //启用提交按钮
                            formViews.submitButton.setEnabled(true);
                        }
                    }
                });
            }
        });
    }

    /**
     * The code is accepted as a number or as numeric text. For example, 200.0 from Gson and the
     * string "200" both parse to 200.0 and pass, "OK" goes to the NumberFormatException branch,
     * and a missing code returns false.
     */
    private static boolean isSuccessCode(Map map) {
        if (map == null || map.get("code") == null)
            return false;
        try {
            return Double.parseDouble(map.get("code").toString()) == 200;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Returns the server's message as a string when there is one, so the user sees the server's
     * wording on success and failure alike. Otherwise it returns the caller's fallback text.
     */
    private static String messageOf(Map map, String fallback) {
        if (map == null || map.get("message") == null)
            return fallback;
        return map.get("message").toString();
    }

    /**
     * 显示错误信息，仅当首次遇到错误时才会有效
     */
    public final void showErrorOnce(String message) {
        //整个页面周期内仅显示一次错误信息
        if (!errorShown) {
            // This flag is never reset in this class, so every later error during the page's
            // lifetime is silent.
            errorShown = true;
            // Cancelling here closes the dialog even though the failing request never reaches
            // finishRequest.
            loadingDialog.cancel();
            MessageUtil.showMessage(this, message);
        }
    }

    /**
     * 标识单次请求处理已结束
     */
    public final void finishRequest() {
        //未结束的请求数量减1，若请求都已结束则隐藏等待界面
        if (pendingRequests.decrementAndGet() == 0) {
            // With the single load request, the count goes from 1 to 0 and the dialog closes. If
            // more requests were outstanding, the dialog would stay open until the last of them
            // finished.
            loadingDialog.cancel();
        }
    }

    /**
     * 表单中的各编辑项
     */
    public class FormViews {
        //车牌号码
        public TextView vehicleNumberView = null;
        //车轴数
        public EditText axleNumberView = null;
        //车辆能源类型
        public Spinner energyTypeSpinner = null;
        //挂车牌照号
        public EditText trailerLicenseView = null;
        //道路运输证号
        public EditText roadCertificateView = null;
        //额定载重
        public EditText ladenWeightView = null;
        //满载重量
        public EditText tonnageView = null;
        //挂车长度
        public EditText lengthView = null;
        //挂车宽度
        public EditText widthView = null;
        //挂车高度
        public EditText heightView = null;
        //保险单号
        public EditText insuranceNoView = null;
        //保险生效日期
        public TextView insureBeginView = null;
        //保险截止日期
        public TextView insureEndView = null;

        //提交按钮
        public AppCompatButton submitButton = null;
        //退出按钮
        public AppCompatButton cancelButton = null;
        //关闭按钮
        public AppCompatButton closeButton = null;
    }
}
