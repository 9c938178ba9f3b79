/*
 * Collects a driver's identity and qualification data with four photo pickers, fills the form from
 * server lookups, and submits it as a multipart upload. Typing an 18-character ID number, or
 * receiving an "openid" extra in onNewIntent, starts a lookup whose DriverInfo is copied into the
 * form and into the shared driverInfo field. pendingRequests counts lookups in flight so that one
 * progress dialog covers all of them, and submitting makes sure only the first lookup error of a
 * batch is shown. On submit the form is validated, written into driverInfo and posted with OkHttp.
 * A reply with code 200 saves the user info, may open the activity named by menuInfo, and finishes
 * this screen.
 */
package com.midetro.android.roadtrans.driver.activity.wccy;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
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
import com.midetro.android.library.view.pictureselector.PicSelector;
import com.midetro.android.roadtrans.driver.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.api.request.ToolbarHelper;
import app.core.UserSession;
import app.toast.CommonUtil;
import app.toast.MessageUtil;
import app.transport.joborder.DriverInfo;
import app.net.api.ApiUrls;
import app.network.request.IdentityDocumentRequest;
import app.network.request.TruckWechatBindRequest;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.core.base.business.data.model.basic.MenuInfo;
import fleet.model.TextValue;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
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

public class NewDriverCertificationActivity extends AppCompatActivity {
    /**
     * Holds the view references that findViews fills once. Every other method reads them, so
     * findViews must run before any listener is bound or any form method runs.
     */
    class CertificationViews {
        TextView wechatTextView = null;   // 用于显示微信绑定信息。
        AppCompatButton bindButton = null;   // 【微信绑定按钮】。
        AppCompatButton untieButton = null;   // 【微信解绑按钮】。

        EditText idNumberField = null;   // 【身份证号】。
        EditText driverNameField = null;   // 【驾驶员姓名】。
        Spinner genderSpinner = null;   // 【性别】。
        EditText mobileField = null;  // 【手机号】。
        EditText qualificationField = null;   // 【从业资格证号码】。
        Spinner carrierSpinner = null;   // 【所属运输单位】。
        EditText remarkField = null;   // 【备注】。

        AppCompatButton confirmButton = null;   // 提交按钮。
        AppCompatButton returnButton = null;    // 【返回按钮】。
    }

    CertificationViews views = new CertificationViews();  // 存放界面上所有的视图元素。

    PicSelector frontPicker, backPicker, certificatePicker, licensePicker; // 四个 PicSelector 分别对应身份证正面、身份证反面、从业资格证和驾驶证。

    /**
     * Raised by onRequestStart and lowered by onRequestDone or showError. The dialog is shown when
     * the count goes from 0 to 1 and cancelled when it comes back to 0.
     */
    AtomicInteger pendingRequests=new AtomicInteger(0);  // 正在执行中的异步请求的数量。
    ProgressDialog progressDialog=null;   // 异步任务执行过程中显示的进度对话框。
    /**
     * Despite its comment, this flag is set when a lookup error has already been shown for the
     * current batch. It is reset when a new batch starts, and the submit path never reads it.
     */
    boolean submitting=false;    // 是否已经提示过错误。

    /**
     * The adapter is backed by carrierOptions itself, so the spinner lists whatever that list
     * holds.
     */
    ArrayAdapter<TextValue> carrierAdapter;

    /**
     * Set from onNewIntent and cleared by the untie button. While it is non-empty, fillForm leaves
     * the WeChat label alone.
     */
    String openId=null;    // 当前绑定的微信 OpenID。
    /**
     * Stays null until a lookup, clearForm or the first submit sets it. fillForm replaces it with
     * the server's object, so fields the form does not show, such as the driver id or photo
     * addresses, are carried into the submission.
     */
    DriverInfo driverInfo=null;

    List<TextValue> carrierOptions = new ArrayList<>();  // 所属运输单位选项列表。

    private OkHttpClient httpClient;    // 发送 HTTP 请求客户端。
    /**
     * Static so that every later instance reuses the first Cache instead of opening another one on
     * the same directory.
     */
    private static Cache sharedCache = null;    // 所有实例共用的 HTTP 磁盘缓存。
    private IWXAPI wxApi = null;        // 微信Api客户端。
    MenuInfo menuInfo=new MenuInfo();   // 当前活动对应的菜单信息。

    /*
    initHttpClient 功能描述：初始化 HTTP 客户端。
     */
    private void initHttpClient() {
        File sdcache=getExternalCacheDir(); //获取外部缓存目录
        // The internal cache directory stands in when external storage is unavailable.
        if (sdcache == null) {
            sdcache = getCacheDir();
        }
        // Created once per process with a limit of 10*1024*1024 = 10,485,760 bytes. Its directory
        // is whichever one the first instance chose.
        if (sharedCache == null) {
            sharedCache = new Cache(sdcache.getAbsoluteFile(),10*1024*1024);
        }
        // 创建OKHttpClient对象
        httpClient=new OkHttpClient.Builder()
                .connectTimeout(15,TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .cache(sharedCache)
                .build();
    }

    /*
    bindConfirmButton：绑定“提交按钮”的 onClick 事件。
     */
    private void bindConfirmButton() {
        // The button is disabled before validating so that a double tap cannot start two
        // submissions. It is re-enabled here when validation fails, or later by the failure paths
        // of submitCertification. On success the activity finishes.
        views.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                views.confirmButton.setEnabled(false);
                if(validateInput()) {
                    // The return value is not needed, because buildDriverInfo writes into the
                    // driverInfo field, which submitCertification then serializes.
                    buildDriverInfo();
                    submitCertification();
                } else {
                    views.confirmButton.setEnabled(true);
                }
            }
        });
    }

    /*
    bindReturnButton：绑定“返回按钮”的 onClick 事件。
     */
    private void bindReturnButton() {
        views.returnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /*
    findViews 功能说明：查找界面中的每一个元素（View），并将其加入到 views 结构中存储。
     */
    private void findViews() {
        // findViewById only finds these views after setContentView has run in onCreate.
        views.wechatTextView = findViewById(R.id.activity_wccy_driver_certification_wechat_textView);
        views.bindButton = findViewById(R.id.activity_wccy_driver_certification_binding_button);     // 【微信绑定】按钮。
        views.untieButton = findViewById(R.id.activity_wccy_driver_certification_untying_button);   // 【微信解绑】按钮。

        views.idNumberField = findViewById(R.id.activity_wccy_driver_certification_identity_document_number_editText);
        views.driverNameField = findViewById(R.id.activity_wccy_driver_certification_driver_name_editText);
        views.genderSpinner = findViewById(R.id.activity_wccy_driver_certification_driver_gender_spinner);
        views.mobileField = findViewById(R.id.activity_wccy_driver_certification_mobile_telephone_number_editText);
        views.qualificationField = findViewById(R.id.activity_wccy_driver_certification_qualification_certificate_number_editText);
        views.carrierSpinner = findViewById(R.id.activity_wccy_driver_certification_carrier_spinner);
        views.remarkField = findViewById(R.id.activity_wccy_driver_certification_remark_editText);

        // 【提交】按钮。
        views.confirmButton = findViewById(R.id.activity_wccy_driver_certification_confirm_button);

        views.returnButton = findViewById(R.id.activity_wccy_driver_certification_return_button);
    }

    /*
    bindWechatLogin 功能描述：绑定"微信登录"单击事件。
     */
    private void bindWechatLogin() {
        views.bindButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The WeChat API object is created on the first tap and kept for later taps.
                if(wxApi==null) {
                    wxApi = WXAPIFactory.createWXAPI(NewDriverCertificationActivity.this, "YOUR_WECHAT_APP_ID", false);
                }
                // Without the WeChat app no auth request is sent; the user only sees the message.
                if(!wxApi.isWXAppInstalled()) {
                    MessageUtil.showMessage(NewDriverCertificationActivity.this,"请先安装微信！");
                    return;
                }
                wxApi.registerApp("YOUR_WECHAT_APP_ID");
                // The auth request uses scope snsapi_userinfo and state "certification". This
                // screen picks up an OpenID only through the "openid" extra read in onNewIntent.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "certification";
                wxApi.sendReq(req);
            }
        });
    }

    /*
    bindUntieButton 功能说明：绑定【微信解绑】按钮的单击事件。
     */
    private void bindUntieButton() {
        views.untieButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unbinding is local only: it clears the OpenID, the label and the session avatar,
                // then swaps the buttons. Because buildDriverInfo reads the label text, the next
                // submit sends an empty WeChat id.
                NewDriverCertificationActivity.this.openId=null;   // 清除 OpenID。

                views.wechatTextView.setText(null); // 清除微信号。
                UserSession.updateAvatarUrl(null);

                views.bindButton.setVisibility(View.VISIBLE);
                views.untieButton.setVisibility(View.GONE);
            }
        });
    }

    /*
    initView: 初始化页面。
     */
    private void initView() {
        ToolbarHelper.setupToolbar(this, R.string.title_wccy_driver_certification);

        findViews(); // 绑定所有的视图元素，见 views 结构。

        bindConfirmButton();    // 绑定【提交】按钮的单击事件。
        bindReturnButton();
        bindWechatLogin();  // 绑定【微信登录】按钮的事件。
        bindUntieButton();  // 绑定 【微信解绑】按钮。

        // simple_list_item_1 renders each TextValue through its toString.
        carrierAdapter = new ArrayAdapter<>(NewDriverCertificationActivity
                .this, android.R.layout.simple_list_item_1,carrierOptions);
        views.carrierSpinner.setAdapter(carrierAdapter);

        views.idNumberField.addTextChangedListener(new TextWatcher() {
            String lastText=null;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // A lookup starts only when the trimmed text is exactly 18 characters and differs
                // from the last number looked up. For example, deleting the 18th digit and typing
                // the same digit again does not query a second time. When fillForm writes the same
                // number back, this check also stops a repeat lookup.
                if((views.idNumberField.getText().toString().trim().length()==18)&&
                        (!views.idNumberField.getText().toString().trim().equals(lastText))) {   // 身份证号码输入框的长度为 18 时，执行查询。
                    lastText=views.idNumberField.getText().toString().trim();   // 保存上次已经检索过的身份证号码。

                    ApiRequest apiRequest=new IdentityDocumentRequest();
                    apiRequest.setCallback(new DataCallback<DriverInfo>() {
                        @Override
                        public void onResult(boolean isSuccess, String messageOrToken, DriverInfo result) {
                            // On success, a null result means no driver is known for this ID, so
                            // the form is reset while the typed ID is kept. Failures go to
                            // showError, which does its own decrement, so onRequestDone is called
                            // only on success.
                            if(isSuccess) {
                                if (result != null) {
                                    fillForm(result);    // 显示查询到的司机信息。
                                }
                                else {
                                    clearForm();    // 未查到司机信息，清空表单。
                                }
                                onRequestDone();
                            }
                            else {
                                showError(messageOrToken);
                            }
                        }
                    });
                    // The request is counted before execute, so the counter and dialog are already
                    // up when any callback arrives.
                    onRequestStart();
                    apiRequest.execute(views.idNumberField.getText().toString().trim());
                }
            }
        });
    }

    /*
    initPicSelectors 功能描述：初始化全部的四个 PicSelector fragment。用于让司机选择身份证照片、从业资格证和驾驶证。
    根据 savedInstanceState 是否为 null，判断是首次启动还是被系统回收后的重建：
    - 首次启动时新建四个 fragment，并添加到布局中预留的容器里；
    - 重建时从 FragmentManager 中取回已存在的 fragment。
     */
    private void initPicSelectors(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            // 添加身份证正面拍照的选择器。
            frontPicker = new PicSelector().newInstance(1, 1, 1);
            // All four fragments share the tag "picture". For that reason the restore branch finds
            // them by container id, not by tag.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.activity_wccy_driver_certification_front_fragment, frontPicker,"picture")    // 为布局中预留的容器添加图片选择器：身份证正面。
                    .show(frontPicker)
                    .commit();

            // 添加身份证反面拍照的选择器。
            backPicker = new PicSelector().newInstance(1, 1, 1);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.activity_wccy_driver_certification_back_fragment, backPicker,"picture")   // 为布局中预留的容器添加图片选择器：身份证反面。
                    .show(backPicker)
                    .commit();

            // 添加从业资格证拍照的选择器。
            certificatePicker = new PicSelector().newInstance(1, 1, 1);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.activity_wccy_driver_certification_certificates_fragment, certificatePicker,"picture")    // 为布局中预留的容器添加图片选择器：从业资格证。
                    .show(certificatePicker)
                    .commit();

            // 添加驾驶证拍照的选择器。
            licensePicker = new PicSelector().newInstance(1, 1, 1);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.activity_wccy_driver_certification_license_fragment, licensePicker,"picture")    // 为布局中预留的容器添加图片选择器：驾驶证。
                    .show(licensePicker)
                    .commit();
        } else {
            // After a recreation the FragmentManager has already restored the fragments into their
            // containers. Only the field references need to be found again.
            frontPicker = (PicSelector) getSupportFragmentManager().findFragmentById(R.id.activity_wccy_driver_certification_front_fragment);
            backPicker = (PicSelector) getSupportFragmentManager().findFragmentById(R.id.activity_wccy_driver_certification_back_fragment);
            certificatePicker = (PicSelector) getSupportFragmentManager().findFragmentById(R.id.activity_wccy_driver_certification_certificates_fragment);
            licensePicker = (PicSelector) getSupportFragmentManager().findFragmentById(R.id.activity_wccy_driver_certification_license_fragment);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wccy_driver_certification);

        // The HTTP client and the progress dialog are set up before initView, because the
        // listeners bound there use both.
        initHttpClient();

        progressDialog=new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getString(R.string.web_view_spinner_progress_dialog_message));

        // Replaces the default MenuInfo. After a successful submit, submitCertification reads its
        // class suffix and flag tag.
        menuInfo=(MenuInfo) getIntent().getSerializableExtra("appmenuinfo");   // 获取 menuInfo。

        initPicSelectors(savedInstanceState);

        initView(); // 初始化页面。
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newest intent instead of the one that
        // started the activity.
        setIntent(intent);
        String newOpenId = intent.getStringExtra("openid");
        // A missing or empty openid is ignored. Otherwise the label shows the OpenID, the bind
        // button is swapped for the untie button, and a lookup by OpenID starts.
        if (!TextUtils.isEmpty(newOpenId)) {
            this.openId=newOpenId;
            views.wechatTextView.setText(openId);
            views.bindButton.setVisibility(View.GONE);
            views.untieButton.setVisibility(View.VISIBLE);

            queryDriverByOpenId();  // 根据最新的 OpenID 发起查询请求。
        }
    }

    /*
    onRequestStart 功能说明：登记一个新的异步请求，第一个请求开始时显示进度提示框。
     */
    private void onRequestStart() {
        // getAndIncrement returns the old value, so only the 0→1 step resets the error flag and
        // shows the dialog. For example, with two lookups, 0→1 shows the dialog and 1→2 does
        // nothing.
        if(pendingRequests.getAndIncrement()==0) {
            submitting=false;
            progressDialog.show();
        }
    }

    /*
    onRequestDone 功能说明：检查异步请求 pendingRequests，当为 0 的时候取消进度提示框。
     */
    private void onRequestDone() {
        // decrementAndGet returns the new value, so the dialog is cancelled only when the last
        // outstanding request finishes.
        if(pendingRequests.decrementAndGet()==0) {
            progressDialog.cancel();
        }
    }

    /*
    validateInput 功能说明：检查输入数据的合法性。
     */
    private boolean validateInput() {
        // Checks run in order and stop at the first empty field, showing a single toast. Text is
        // not trimmed here, so a field of spaces passes. Remark, carrier and photos are not
        // checked.
        if (views.idNumberField.getText().toString().isEmpty()) {
            CommonUtil.showToast(this,"请输入身份证号码！", Toast.LENGTH_LONG);
            return false;
        }
        if (views.driverNameField.getText().toString().isEmpty()) {
            CommonUtil.showToast(this,"请输入驾驶员姓名！", Toast.LENGTH_LONG);
            return false;
        }
        // getSelectedItem is null only when the spinner has no items.
        if(views.genderSpinner.getSelectedItem()==null) {
            CommonUtil.showToast(this,"请选择驾驶员性别！", Toast.LENGTH_LONG);
            return false;
        }

        if (views.mobileField.getText().toString().isEmpty()) {
            CommonUtil.showToast(this,"请输入手机号码！", Toast.LENGTH_LONG);
            return false;
        }
        if (views.qualificationField.getText().toString().isEmpty()) {
            CommonUtil.showToast(this,"请输入从业资格证号！", Toast.LENGTH_LONG);
            return false;
        }
        return true;
    }

    /*
    clearForm 功能说明：重置司机信息和表单内容（身份证号除外）。
     */
    private void clearForm() {
        // A fresh DriverInfo drops the previous lookup's driver id and photo addresses, so they
        // are not sent with the next submit.
        driverInfo=new DriverInfo();

        // The label shows the current openId, which is null if WeChat was never bound or was
        // unbound.
        views.wechatTextView.setText(openId);
        views.driverNameField.setText(null);
        // Both spinners go back to their first entry.
        views.genderSpinner.setSelection(0);
        views.mobileField.setText(null);
        views.qualificationField.setText(null);

        views.carrierSpinner.setSelection(0);
        views.remarkField.setText(null);

        // The String cast selects the String overload of setWccyImage for the null argument.
        frontPicker.setWccyImage((String)null);
        backPicker.setWccyImage((String)null);
        certificatePicker.setWccyImage((String) null);
        licensePicker.setWccyImage((String) null);
    }

    /*
    buildDriverInfo 功能描述：根据用户输入和选择生成 driverInfo 对象，准备提交给服务器。
    Parameters: 无参数。
    Returns: 根据界面上的填写内容建立的 DriverInfo 对象。
     */
    private DriverInfo buildDriverInfo() {
        // A lookup's object is reused so that fields set by the server survive. A new object is
        // made only when no lookup or clearForm has run.
        if(driverInfo==null) {
            driverInfo=new DriverInfo();
        }

        driverInfo.setVehicleNumber(UserSession.getAccount());
        driverInfo.setWechatId(views.wechatTextView.getText().toString());
        driverInfo.setIdCardNumber(views.idNumberField.getText().toString());
        driverInfo.setPersonName(views.driverNameField.getText().toString());
        // The gender code is the selected item id plus one; with an adapter whose ids are
        // positions, the first entry gives "1". fillForm does the reverse with minus one.
        driverInfo.setGender(String.valueOf(views.genderSpinner.getSelectedItemId()+1));
        driverInfo.setMobile(views.mobileField.getText().toString());
        driverInfo.setQualificationCertNumber(views.qualificationField.getText().toString());
        // The carrier id comes from the session user id, not from the carrier spinner.
        driverInfo.setCarrierId(UserSession.getUserId());
        driverInfo.setRemark(views.remarkField.getText().toString());

        // A picker with no selection clears its address, so an address from an earlier lookup is
        // not sent. A picker with a selection keeps the address, and its file travels as a
        // separate part in submitCertification.
        if(frontPicker.getSelectedCount()==0) {     // 未选择图片时，清空对应的地址。
            driverInfo.setIdCardFrontAddress(null);
        }
        if(backPicker.getSelectedCount()==0) {
            driverInfo.setIdCardBackAddress(null);
        }
        if(certificatePicker.getSelectedCount()==0) {
            driverInfo.setQualificationCertAddress(null);
        }
        if(licensePicker.getSelectedCount()==0) {
            driverInfo.setDriverLicenseAddress(null);
        }
        return driverInfo;
    }

    /*
    showError 功能说明：查询错误时显示错误提示。
     */
    private void showError(String errorMessage) {
        // Only the first error of a batch of lookups is shown. The flag is cleared when a new
        // batch starts.
        pendingRequests.decrementAndGet();
        // The first failure of a batch cancels the dialog even if other lookups are still pending.
        // Later failures in the same batch only lower the count.
        if(!submitting) {
            submitting=true;    // 汇总并报告错误，防止多个请求异常在报错提示对话框中重叠显示。
            progressDialog.cancel();
            MessageUtil.showMessage(this,errorMessage);
        }
    }

    /*
    fillForm 功能说明：根据查询到的 DriverInfo 填充表单。
     */
    private void fillForm(DriverInfo queryResult) {
        // The server's object becomes the one that buildDriverInfo later fills and
        // submitCertification sends.
        this.driverInfo=queryResult;

        // The WeChat id stored on the server is shown only when no OpenID was bound in this
        // session, so a fresh binding takes precedence.
        if(TextUtils.isEmpty(openId)&&!TextUtils.isEmpty(driverInfo.getWechatId())) {
            views.wechatTextView.setText(driverInfo.getWechatId());
            views.bindButton.setVisibility(View.GONE);
            views.untieButton.setVisibility(View.VISIBLE);
        }

        // Writing the ID back fires the ID watcher again. When the number equals its lastText, no
        // new lookup starts.
        views.idNumberField.setText(driverInfo.getIdCardNumber());
        views.driverNameField.setText(driverInfo.getPersonName());
        // The stored gender string is mapped to a spinner position, for example "1" to 0, the
        // inverse of buildDriverInfo.
        views.genderSpinner.setSelection(Integer.parseInt(driverInfo.getGender())-1);
        views.mobileField.setText(driverInfo.getMobile());
        views.qualificationField.setText(driverInfo.getQualificationCertNumber());

        views.remarkField.setText(driverInfo.getRemark());

        // Each picker is given the stored image address. The carrier spinner is not set from the
        // result.
        frontPicker.setWccyImage(driverInfo.getIdCardFrontAddress());
        backPicker.setWccyImage(driverInfo.getIdCardBackAddress());

        certificatePicker.setWccyImage(driverInfo.getQualificationCertAddress());
        licensePicker.setWccyImage(driverInfo.getDriverLicenseAddress());
    }

    /*
    submitCertification 功能说明：提交新注册司机的认证信息。
     */
    private void submitCertification() {
        // All text fields and files go into one multipart/form-data POST.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM); // MultipartBody.FORM是MediaType的一种

        // 追加 DriverInfo 对象。
        builder.addFormDataPart("driverStr", new GsonBuilder().create().toJson(driverInfo));
        // Both truckno and username carry the session account.
        builder.addFormDataPart("truckno", UserSession.getAccount());
        builder.addFormDataPart("username",UserSession.getAccount());

        // 追加身份证正面扫描件。
        if(frontPicker.getSelectedPaths() != null && frontPicker.getSelectedPaths().size() > 0) {
            // Only the first selected path of each picker is sent. The part's file name is the
            // text after the last '/', for example "/sdcard/DCIM/a.jpg" gives "a.jpg".
            String path = frontPicker.getSelectedPaths().get(0);
            File file = new File(path);
            // The file is sent as application/octet-stream and is read from disk when OkHttp
            // writes the body.
            RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);

            builder.addFormDataPart("frontFiles", path.substring(path.lastIndexOf("/")+1),body);
        }

        // 追加身份证反面扫描件。
        if(backPicker.getSelectedPaths() != null && backPicker.getSelectedPaths().size() > 0) {
            String path = backPicker.getSelectedPaths().get(0);
            File file = new File(path);
            RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);

            builder.addFormDataPart("backFiles", path.substring(path.lastIndexOf("/")+1),body);
        }

        // 追加从业资格证扫描件。
        if(certificatePicker.getSelectedPaths() != null && certificatePicker.getSelectedPaths().size() > 0) {
            String path = certificatePicker.getSelectedPaths().get(0);
            File file = new File(path);
            RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);

            builder.addFormDataPart("cyzgzFiles", path.substring(path.lastIndexOf("/")+1),body);
        }

        // 追加驾驶证扫描件。
        if(licensePicker.getSelectedPaths() != null && licensePicker.getSelectedPaths().size() > 0) {
            String path = licensePicker.getSelectedPaths().get(0);
            File file = new File(path);
            RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);

            builder.addFormDataPart("jszFiles",  path.substring(path.lastIndexOf("/")+1),body);
        }

        // The POST goes to addDriverInfoUrl, and the call is queued on OkHttp's own threads.
        Request request = new Request.Builder()
                .url(ApiUrls.addDriverInfoUrl)
                .post(builder.build())
                .build();

        // 异步发送请求，结果在 UI 线程中处理。
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // onFailure runs off the UI thread, so the message and the button reset are posted
                // to the UI thread. The message shown is the exception's text.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MessageUtil.showMessage(NewDriverCertificationActivity.this,e.toString());
                        views.confirmButton.setEnabled(true);
                    }
                });
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read and parsed here on the OkHttp callback thread, and only the
                // results go to the UI thread. Both outcome branches read "message" when the reply
                // carries it.
                String result = response.body().string();
                HashMap parsedMap = null;
                try {
                    // Parsing into a HashMap gives numbers as Double, so a code of 200 arrives as
                    // 200.0. Malformed JSON is logged and leaves the map null, which leads to the
                    // failure branch.
                    parsedMap = new Gson().fromJson(result, HashMap.class);
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
                final HashMap responseMap = parsedMap;
                final Object code = responseMap == null ? null : responseMap.get("code");
                final Object message = responseMap == null ? null : responseMap.get("message");
                // isSuccessful is true for HTTP 2xx statuses.
                boolean isSuccessful = response.isSuccessful();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Success needs both an HTTP 2xx status and a JSON code equal to 200. For
                        // example, HTTP 200 with code 500 goes to the else branch and shows the
                        // server's message. parseDouble accepts both 200.0 and "200".
                        if (isSuccessful&&code!=null&&Double.parseDouble(code.toString())==200.0) {
                            CommonUtil.showToast(NewDriverCertificationActivity.this, message != null ? message.toString() : "提交成功！",Toast.LENGTH_LONG);
                            // The session is updated from the local driverInfo that was sent, not
                            // from the reply.
                            UserSession.saveUserInfo(driverInfo.getDriverId(),driverInfo.getWechatId(),
                                    driverInfo.getPersonName(),driverInfo.getMobile(),driverInfo.getIdCardNumber());

                            // The next screen is chosen only when the menu carries a class suffix.
                            if (menuInfo.getClassSuffix() != null) {
                                Class<?> clz = null;
                                // The target class is the activity package plus the menu suffix,
                                // e.g. suffix "a.B" gives
                                // "com.midetro.android.roadtrans.driver.activity.a.B".
                                String className = "com.midetro.android.roadtrans.driver.activity." + menuInfo.getClassSuffix();
                                try {
                                    clz = Class.forName(className);
                                } catch (ClassNotFoundException e) {
                                    e.printStackTrace();
                                }

                                // If no class matches the name, nothing is started, but the screen
                                // still finishes.
                                if (clz != null) {
                                    Intent intent = new Intent(NewDriverCertificationActivity.this, clz);
                                    intent.putExtra("flag_tag", menuInfo.getFlagTag());
                                    startActivity(intent);
                                }
                            }
                            // This screen closes after every successful submit, whether or not
                            // another activity was started.
                            finish();

                        } else {
                            // The server's message is preferred over the default text, and the
                            // button is re-enabled so the user can retry.
                            MessageUtil.showMessage(NewDriverCertificationActivity.this,message != null ? message.toString() : "提交失败！");
                            views.confirmButton.setEnabled(true);
                        }
                    }
                });
            }
        });
    }

    /*
    queryDriverByOpenId 功能说明：根据微信的 OpenID 查询关联和绑定的新注册司机信息。
     */
    private void queryDriverByOpenId() {
        // Follows the same counting pattern as the ID lookup. A null result here leaves the form
        // unchanged, while the ID lookup clears it.
        ApiRequest apiRequest=new TruckWechatBindRequest();
        apiRequest.setCallback(new DataCallback<DriverInfo>() {
            @Override
            public void onResult(boolean isSuccess, String messageOrToken, DriverInfo result) {
                if(isSuccess) {
                    if(result!=null) {
                        // 更新界面内容。
                        fillForm(result);
                    }
                    onRequestDone();
                }
                else {
                    showError(messageOrToken);
                }
            }
        });
        onRequestStart();
        // The lookup key is the OpenID just stored by onNewIntent.
        apiRequest.execute(openId);
    }
}
