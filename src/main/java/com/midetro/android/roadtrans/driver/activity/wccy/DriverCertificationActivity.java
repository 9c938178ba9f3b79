/*
 * Collects a driver's identity details, a WeChat open id and four document pictures, then submits
 * them as one multipart form. Typing an 18-character identity number fills the form from the
 * server, and binding WeChat does the same by open id. Confirm runs validateForm, then
 * buildDriverInfo, then uploadCertification. The upload's result comes back on OkHttp's thread
 * through UploadCallback, which hands it to SubmitResultTask and NavigationCallback on the UI
 * thread. Those classes read and write this activity's public fields directly: driverInfo, openId,
 * typeTag, views.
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
import com.midetro.android.library.view.pictureselector.PicSelector;
import com.midetro.android.roadtrans.driver.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.apache.commons.lang3.StringUtils;
import app.api.request.ToolbarHelper;
import app.core.UserSession;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.toast.CommonUtil;
import app.toast.MessageUtil;
import app.toast.PhoneUtil;
import app.notification.ConfigBootstrap;
import app.transport.joborder.DriverInfo;
import fleet.model.TextValue;
import app.notify.AppConfig;
import app.notify.ProgressHelper;
import app.net.api.ApiUrls;
import app.network.request.IdentityDocumentRequest;
import app.network.request.TruckWechatBindRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Cache;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class DriverCertificationActivity extends AppCompatActivity {

    // Holds references to GUI views
    public class ViewHolder {

        public TextView wechatText            = null;
        public AppCompatButton bindButton     = null;
        public AppCompatButton untyingButton  = null;
        public EditText identityNumberInput   = null;
        public EditText driverNameInput       = null;
        public Spinner genderSpinner          = null;
        public EditText mobileInput           = null;
        public EditText qualificationInput    = null;
        public Spinner carrierSpinner         = null;
        public EditText remarkInput           = null;
        public AppCompatButton confirmButton  = null;
        public AppCompatButton returnButton   = null;

    }
    /**
     * Filled only by bindViews, so every view reference stays null until initPage has run; no
     * listener or helper that touches views may run earlier.
     */
    public ViewHolder views     = new ViewHolder();

    // Holds a list of the images to be uploaded
    public PicSelector frontPicSelector       = null;
    /**
     * All four selectors are assigned in initPicSelectors, either newly added or found again by
     * fragment tag after recreation. They are therefore non-null only after onCreate has reached
     * that call.
     */
    public PicSelector backPicSelector        = null;
    public PicSelector certificatesPicSelector= null;
    public PicSelector licensePicSelector     = null;

    // Counter for tracking the number of barriers that must be lowered
    // before hiding the progress dialog indicator
    public AtomicInteger pendingCount = new AtomicInteger(0);

    // Holds a reference to the progress dialog indicator
    public ProgressDialog progressDialog = null;

    // Tracks whether an error message has already been shown
    public boolean failureHandled = false;

    // Holds a reference to the http client object
    public OkHttpClient httpClient = null;

    // Holds the WeChat open id of current driver
    public String openId = null;

    // Holds the information of current driver
    public DriverInfo driverInfo = null;

    // Holds the list of carriers shown in the carrier-spinner
    public List<TextValue> carrierList = new ArrayList<>();

    // Holds the array adapter that provides data for the carrier-spinner
    public ArrayAdapter<TextValue> carrierAdapter = null;

    // 类型标签
    public int typeTag = -1;

    // Creates the onClick listener object used for handling user's clicks on bindButton
    public final void setupBindButton()
    {
        // The open id does not come back from this click; the activity only takes one from an
        // "openid" extra in onNewIntent.
        views.bindButton.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {

                // Issue an authorization request
                if (wxApi == null) {

                    // Created once on the first click and reused on later clicks, because the
                    // field is checked for null first.
                    wxApi = WXAPIFactory.createWXAPI(
                            DriverCertificationActivity.this,
                            "YOUR_WECHAT_APP_ID", false);

                }

                boolean wxAppInstalled = wxApi.isWXAppInstalled();
                // Without the WeChat app installed, a message is shown and no request is sent.
                if (!wxAppInstalled) {
                    MessageUtil.showMessage(DriverCertificationActivity.this, "请先安装微信！");
                    return;
                }

                // Registration is repeated on every click, before each sendReq.
                wxApi.registerApp("YOUR_WECHAT_APP_ID");

                SendAuth.Req req = new SendAuth.Req();
                // The "certification" state value goes out with the request alongside the scope.
                req.scope = "snsapi_userinfo";
                req.state = "certification";
                wxApi.sendReq(req);
            }

        });

    }

    /**
     * Stays null until the bind button is first clicked; only setupBindButton reads or assigns it.
     */
    public IWXAPI wxApi = null;

    // Creates the onClick listener object used for handling user's clicks on confirmButton
    public final void setupConfirmButton()
    {
        views.confirmButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Disabled before validation so a second tap cannot start a second upload.
                // FailureTask, SubmitResultTask and NavigationCallback re-enable it on their
                // failure paths, and on success the activity finishes.
                views.confirmButton.setEnabled(false);
                if (validateForm())
                {
                    // Keeps any driver loaded from the server and overwrites it with the form's
                    // current values.
                    driverInfo = buildDriverInfo();

                    // 上传图片
                    try {
                        // The upload is asynchronous, so this returns at once and the progress
                        // indicator stays up until a callback runs.
                        ProgressHelper.showProgress(DriverCertificationActivity.this,"数据提交处理中....");
                        uploadCertification(); // 上传信息
                    } catch (Exception e) {
                        ProgressHelper.setBusy(true);
                    }
                } else {
                    // Validation failed and has already shown its toast, so the button is released
                    // for another try.
                    views.confirmButton.setEnabled(true);
                }
            }

        });

    }

    // 创建 httpClient 对象
    public final void createHttpClient(){

        // This directory also holds the 10 * 1024 * 1024 = 10,485,760 byte response cache
        // configured below.
        File httpCacheDirectory = getExternalCacheDir(); // 获取缓存目录
        // The internal cache directory stands in when external storage is unavailable.
        if (httpCacheDirectory == null) {
            httpCacheDirectory = getCacheDir();
        }

        // httpClient 对象, 带有响应缓存
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS) // 连接超时
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .cache(new Cache(httpCacheDirectory.getAbsoluteFile(), 10 * 1024 * 1024)) // 10M 缓存大小
                .build();

    }

    // Creates the onClick listener object used for handling user's clicks on returnButton
    public final void setupReturnButton()
    {
        views.returnButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                // Closes this screen without submitting anything.
                finish();
            }
        });

    }

    // Creates the onClick listener object used for handling user's clicks on untyingButton
    public final void setupUnbindButton()
    {
        views.untyingButton.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // Unbinding only clears local state; no request goes to the server. validateForm
                // then rejects submission until WeChat is bound again, because it needs wechatText
                // to be non-empty.
                openId = null;
                views.wechatText.setText(null);

                // The avatar URL held in the session is cleared along with the binding.
                UserSession.updateAvatarUrl(null);

                // Restores the unbound layout, the reverse of what onNewIntent and showDriverInfo
                // do after binding.
                views.bindButton.setVisibility(View.VISIBLE);
                views.untyingButton.setVisibility(View.GONE);
            }

        });

    }

    /**
     * Must run after setContentView, because bindViews looks views up in that layout and every
     * setup method after it uses them.
     */
    public final void initPage()
    {

        // 初始化标题栏
        ToolbarHelper.setupToolbar(this, R.string.title_wccy_driver_certification);

        // Bind views
        bindViews();

        // Set onClick listener
        setupConfirmButton();
        setupReturnButton();
        setupBindButton();
        setupUnbindButton();

        // The adapter is backed by carrierList itself, so entries added to that list appear only
        // after the adapter is told its data changed.
        carrierAdapter = new ArrayAdapter<TextValue>(this, android.R.layout.simple_list_item_1, carrierList);
        views.carrierSpinner.setAdapter(carrierAdapter);

        views.identityNumberInput.addTextChangedListener(new TextWatcher()
        {
            // Remembers the last number sent for lookup. Text set programmatically, as
            // showDriverInfo does, fires this watcher again but does not repeat the request when
            // the number is unchanged.
            private String lastIdNumber = null;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                String idNumber = views.identityNumberInput.getText().toString().trim();
                // A lookup fires only at exactly 18 trimmed characters, and the checksum in
                // isValidIdNumber is not applied here. For example, typing the 18th digit queries
                // once, deleting it queries nothing, and retyping the same digit also queries
                // nothing.
                if( idNumber.length() == 18 && !idNumber.equals(lastIdNumber) )
                {
                    // Recorded before the request is sent, so a failed lookup is not retried for
                    // the same number.
                    lastIdNumber = views.identityNumberInput.getText().toString().trim();
                    ApiRequest request = new IdentityDocumentRequest();
                    request.setCallback(new DataCallback<DriverInfo>()
                    {

                        @Override
                        public void onResult(boolean successful, String message, DriverInfo data)
                        {
                            if (successful)
                            {
                                // No driver exists for this number, so resetForm clears the other
                                // fields and keeps the typed identity number.
                                if (data != null)
                                    showDriverInfo(data);
                                else
                                    resetForm();

                                // Decrements the shared pendingCount barrier; see hideProgress.
                                hideProgress();

                            } else {
                                // Only the first failure is shown, because showError latches
                                // failureHandled.
                                showError(message);
                            }
                        }

                    });
                    // The trimmed text is sent, so surrounding spaces never reach the server.
                    request.execute(views.identityNumberInput.getText().toString().trim());
                }
            }

        });

    }

    /**
     * Each cast must match the widget type in the layout, or a ClassCastException is thrown at
     * startup.
     */
    public final void bindViews()
    {
        views.wechatText         = (TextView) findViewById(R.id.activity_wccy_driver_certification_wechat_textView);
        views.bindButton         = (AppCompatButton) findViewById(R.id.activity_wccy_driver_certification_binding_button);
        views.untyingButton      = (AppCompatButton) findViewById(R.id.activity_wccy_driver_certification_untying_button);
        views.identityNumberInput= (EditText) findViewById(R.id.activity_wccy_driver_certification_identity_document_number_editText);
        views.driverNameInput    = (EditText) findViewById(R.id.activity_wccy_driver_certification_driver_name_editText);
        views.genderSpinner      = (Spinner) findViewById(R.id.activity_wccy_driver_certification_driver_gender_spinner);
        views.mobileInput        = (EditText) findViewById(R.id.activity_wccy_driver_certification_mobile_telephone_number_editText);
        views.qualificationInput = (EditText) findViewById(R.id.activity_wccy_driver_certification_qualification_certificate_number_editText);
        views.carrierSpinner     = (Spinner) findViewById(R.id.activity_wccy_driver_certification_carrier_spinner);
        views.remarkInput        = (EditText) findViewById(R.id.activity_wccy_driver_certification_remark_editText);
        views.confirmButton      = (AppCompatButton) findViewById(R.id.activity_wccy_driver_certification_confirm_button);
        views.returnButton       = (AppCompatButton) findViewById(R.id.activity_wccy_driver_certification_return_button);

    }

    /**
     * Looks up the driver bound to openId; openId must be set first, as onNewIntent does before
     * calling this.
     */
    public final void loadDriverByOpenId()
    {
        ApiRequest request = new TruckWechatBindRequest();
        request.setCallback(new DataCallback<DriverInfo>() {

            @Override
            public void onResult(boolean successful, String message, DriverInfo data)
            {
                if (successful)
                {
                    // Unlike the identity-number lookup, an empty successful result leaves the
                    // form as it is.
                    if (data != null)
                        showDriverInfo(data);

                    hideProgress();

                } else {
                    showError(message);
                }
            }

        });
        // Sends whatever openId holds at call time.
        request.execute(openId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before initPicSelectors and initPage, which both need its
        // containers and views.
        setContentView(R.layout.activity_wccy_driver_certification);

        // The client must exist before any confirm click, because uploadCertification enqueues on
        // it without a null check.
        createHttpClient();

        // Create the progress dialog indicator
        progressDialog = new ProgressDialog(this);
        // Only hideProgress and showError dismiss this dialog.
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getString(R.string.web_view_spinner_progress_dialog_message));


        // 类型标签
        typeTag = getIntent().getIntExtra("type_tag", -1);

        // Initialize the picture selectors
        initPicSelectors(savedInstanceState);

        // Runs last, so the picture selectors are already assigned by the time any lookup callback
        // can reach showDriverInfo or resetForm.
        initPage();
    }

    // Handles the onNewIntent event
    @Override
    public void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see this one rather than the launch
        // intent.
        setIntent(intent);

        // Take out openId from the incoming request
        String newOpenId = intent.getStringExtra("openid");
        // A null or empty "openid" extra is ignored, and any open id already bound stays in place.
        if (!TextUtils.isEmpty(newOpenId))
        {
            openId = newOpenId;

            views.wechatText.setText(openId);
            views.bindButton.setVisibility(View.GONE);
            views.untyingButton.setVisibility(View.VISIBLE);

            // To find out whether this openId has already been assigned to a driver
            loadDriverByOpenId();
        }
    }

    /**
     * Builds a multipart form and enqueues it on httpClient, then returns before any response. The
     * result arrives on an OkHttp thread in UploadCallback, which moves it to the UI thread. Needs
     * driverInfo, httpClient and all four selectors to be non-null.
     */
    public final void uploadCertification()
    {

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        // 提交对司机的描述
        Gson gson = new GsonBuilder().create();
        // The whole DriverInfo travels as a single JSON text field rather than as separate form
        // parts.
        builder.addFormDataPart("driverStr", gson.toJson(this.driverInfo));

        // 提交车牌号和用户名
        builder.addFormDataPart("truckno",   UserSession.getAccount());
        // The same session account value is sent under both the truck-number and user-name field
        // names.
        builder.addFormDataPart("username", UserSession.getAccount());

        // Only the first selected path is sent, and a selector with nothing selected adds no part
        // at all.
        if (frontPicSelector.getSelectedRealPaths() != null && frontPicSelector.getSelectedRealPaths().size()>0)
        {
            String frontPicturePath = frontPicSelector.getSelectedRealPaths().get(0);
            File file = new File(frontPicturePath);
            RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file); // file 是 图片文件
            // The part's file name is the text after the last '/', e.g. "/sdcard/DCIM/a.jpg"
            // becomes "a.jpg". A path with no '/' gives lastIndexOf -1, so substring(0) keeps the
            // whole path.
            builder.addFormDataPart("frontFiles", frontPicturePath.substring(frontPicturePath.lastIndexOf("/") + 1), fileBody);
        }

        if (backPicSelector.getSelectedRealPaths() != null && backPicSelector.getSelectedRealPaths().size()>0)
        {
            String backPicturePath = backPicSelector.getSelectedRealPaths().get(0);
            File file = new File(backPicturePath);
            RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file); // file 是 图片文件
            builder.addFormDataPart("backFiles", backPicturePath.substring(backPicturePath.lastIndexOf("/") + 1), fileBody);
        }

        if (certificatesPicSelector.getSelectedRealPaths() != null && certificatesPicSelector.getSelectedRealPaths().size()>0)
        {
            String certificatesPicturePath = certificatesPicSelector.getSelectedRealPaths().get(0);
            File file = new File(certificatesPicturePath);
            RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file); // file 是 图片文件
            builder.addFormDataPart("cyzgzFiles", certificatesPicturePath.substring(certificatesPicturePath.lastIndexOf("/") + 1), fileBody);
        }

        if (licensePicSelector.getSelectedRealPaths() != null && licensePicSelector.getSelectedRealPaths().size()>0)
        {
            String licensePicturePath = licensePicSelector.getSelectedRealPaths().get(0);
            File file = new File(licensePicturePath);
            RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file); // file 是 图片文件
            builder.addFormDataPart("jszFiles", licensePicturePath.substring(licensePicturePath.lastIndexOf("/") + 1), fileBody);
        }

        // The final request object
        Request request = new Request.Builder().url(ApiUrls.addDriverInfoUrl).post(builder.build()).build();

        // Enqueue the request object
        httpClient.newCall(request).enqueue(new UploadCallback(this));

    }

    /**
     * Cancels the dialog only on the decrement that lands exactly on zero; any other resulting
     * value leaves it showing.
     */
    public final void hideProgress()
    {
        if (pendingCount.decrementAndGet() == 0)
        {
            progressDialog.cancel();
        }
    }

    /**
     * Checks fields in display order and stops at the first problem, showing one long toast for
     * it. Remark, carrier and pictures are not checked.
     */
    public final boolean validateForm()
    {

        // The bound open id is read from wechatText, which onNewIntent, showDriverInfo and
        // resetForm keep in step with openId.
        if (StringUtils.isEmpty(views.wechatText.getText().toString()))
        {
            CommonUtil.showToast(this, "请先绑定微信ID！", Toast.LENGTH_LONG);
            return false;

        } else if (views.identityNumberInput.getText().toString().isEmpty())
        {
            CommonUtil.showToast(this, "请输入身份证号码！", Toast.LENGTH_LONG);
            return false;

        } else if (!isValidIdNumber(views.identityNumberInput.getText().toString()))
        {
            // Reached when the number is present but fails the length or check-digit rule in
            // isValidIdNumber.
            CommonUtil.showToast(this, "请输入正确的身份证号码！", Toast.LENGTH_LONG);
            return false;

        } else if (views.driverNameInput.getText().toString().isEmpty())
        {
            CommonUtil.showToast(this, "请输入驾驶员姓名！", Toast.LENGTH_LONG);
            return false;

        } else if (views.genderSpinner.getSelectedItem() == null)
        {
            CommonUtil.showToast(this, "请选择驾驶员性别！", Toast.LENGTH_LONG);
            return false;

        } else if (views.mobileInput.getText().toString().isEmpty())
        {
            CommonUtil.showToast(this, "请输入手机号码！", Toast.LENGTH_LONG);
            return false;

        } else if (!PhoneUtil.isMobileNumber(views.mobileInput.getText().toString()))
        {
            // PhoneUtil decides the format once the number is known to be non-empty.
            CommonUtil.showToast(this, "请输入正确的手机号码！", Toast.LENGTH_LONG);
            return false;

        } else if (views.qualificationInput.getText().toString().isEmpty())
        {
            CommonUtil.showToast(this, "请输入从业资格证号！", Toast.LENGTH_LONG);
            return false;

        }
        else {
            // Reaching here means every checked field passed.
            return true;
        }
    }

    // 重置表单（按身份证号未查到司机时）
    public final void resetForm(){

        // A fresh DriverInfo replaces any driver loaded earlier, so its id and picture addresses
        // cannot carry over into the next submission.
        this.driverInfo = new DriverInfo();

        // Keeps the bound open id visible; when openId is null the text becomes empty.
        views.wechatText.setText(openId);
        views.driverNameInput.setText(null);
        views.genderSpinner.setSelection(0);
        views.mobileInput.setText(null);
        views.qualificationInput.setText(null);
        views.carrierSpinner.setSelection(0);
        views.remarkInput.setText(null);

        // 清空图片
        frontPicSelector.setWccyImage((String) null);
        // The (String) casts choose the String overload of setWccyImage for a null argument.
        backPicSelector.setWccyImage((String) null);
        certificatesPicSelector.setWccyImage((String) null);
        licensePicSelector.setWccyImage((String) null);


    }

    /**
     * Reuses the loaded driver so server-side fields the form does not show, such as the driver
     * id, are submitted unchanged.
     */
    public final DriverInfo buildDriverInfo()
    {
        if (driverInfo == null)
        {
            driverInfo = new DriverInfo();
        }

        // The vehicle number comes from the session account, not from any field on this form.
        driverInfo.setVehicleNumber(UserSession.getAccount());
        driverInfo.setWechatId(views.wechatText.getText().toString());
        driverInfo.setIdCardNumber(views.identityNumberInput.getText().toString());
        driverInfo.setPersonName(views.driverNameInput.getText().toString());

        // Spinner positions start from 0, gender codes start from 1
        driverInfo.setGender(String.valueOf((views.genderSpinner.getSelectedItemId() + 1)));

        driverInfo.setMobile(views.mobileInput.getText().toString());
        driverInfo.setQualificationCertNumber(views.qualificationInput.getText().toString());
        // The carrier id is the session user id; the carrier spinner's selection is not read here.
        driverInfo.setCarrierId(UserSession.getUserId());
        driverInfo.setRemark(views.remarkInput.getText().toString());

        // 未选择图片时清空对应地址

        if ( frontPicSelector.getSelectedCount() == 0 ){
            // A picture address loaded from the server survives only while its selector reports at
            // least one selected picture; otherwise it is sent as null.
            driverInfo.setIdCardFrontAddress(null);
        }

        if ( backPicSelector.getSelectedCount() == 0 ){
            driverInfo.setIdCardBackAddress(null);
        }

        if ( certificatesPicSelector.getSelectedCount() == 0 ) {
            driverInfo.setQualificationCertAddress(null);
        }

        if ( licensePicSelector.getSelectedCount() == 0 ) {
            driverInfo.setDriverLicenseAddress(null);
        }

        // Returns the same object held in the driverInfo field, not a copy.
        return driverInfo;
    }

    /**
     * Shows at most one error for the activity's lifetime, because nothing here sets
     * failureHandled back to false.
     */
    public final void showError(String message)
    {
        if (!failureHandled)
        {
            // The flag is set before cancelling, so any error that follows is silently skipped.
            failureHandled = true;
            progressDialog.cancel();
            MessageUtil.showMessage(this, message);
        }
    }

    /**
     * On a fresh start, adds four tagged selector fragments. On recreation, the fragment manager
     * has already restored them, so they are found by the same tags instead of being added twice.
     * The tags in both branches must match.
     */
    public final void initPicSelectors(Bundle savedInstanceState)
    {
        if (savedInstanceState==null)
        {
            // Picture selection fragment
            this.frontPicSelector = new PicSelector().newInstance(1, 1, 1);
            // Each selector goes into its own container in the layout and is shown once the
            // transaction commits.
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.activity_wccy_driver_certification_front_fragment, frontPicSelector, "picture_front")
                    .show(frontPicSelector)
                    .commit();

            // Picture selection fragment
            this.backPicSelector = new PicSelector().newInstance(1, 1, 1);
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.activity_wccy_driver_certification_back_fragment, backPicSelector, "picture_back")
                    .show(backPicSelector)
                    .commit();

            // Picture selection fragment
            this.certificatesPicSelector = new PicSelector().newInstance(1, 1, 1);
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.activity_wccy_driver_certification_certificates_fragment, certificatesPicSelector, "picture_certificates")
                    .show(certificatesPicSelector)
                    .commit();

            // Picture selection fragment
            this.licensePicSelector = new PicSelector().newInstance(1, 1, 1);
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.activity_wccy_driver_certification_license_fragment, licensePicSelector, "picture_license")
                    .show(licensePicSelector)
                    .commit();
        }
        else
        {
            // Each lookup returns null if no fragment with that tag was restored.
            this.frontPicSelector = (PicSelector) getSupportFragmentManager().findFragmentByTag("picture_front");
            this.backPicSelector = (PicSelector) getSupportFragmentManager().findFragmentByTag("picture_back");
            this.certificatesPicSelector = (PicSelector) getSupportFragmentManager().findFragmentByTag("picture_certificates");
            this.licensePicSelector = (PicSelector) getSupportFragmentManager().findFragmentByTag("picture_license");

        }

    }

    // Starts a bootstrap task for the driver when it differs from the stored one
    public void pushDriverInfo()
    {
        // driverInfo and its driver id must be non-null here, or this comparison throws. Nothing
        // is queued when the id equals the stored token.
        if ( !driverInfo.getDriverId().equals(AppConfig.getInstance().getToken()) )
        {
            ConfigBootstrap.BootstrapTask task = new ConfigBootstrap.BootstrapTask();
            task.autoStart = true;
            task.action = 2;
            // The shared static request id is incremented before enqueueing, so each task gets a
            // new id.
            ConfigBootstrap.requestId++;
            task.driverId = driverInfo.getDriverId();
            ConfigBootstrap.getInstance().enqueue(this.getApplicationContext(), ConfigBootstrap.requestId, task);

        }
    }

    /**
     * Replaces driverInfo with data and copies its fields into the form and picture selectors.
     * getGender must hold a numeric code, since the gender line parses it and a non-numeric or
     * null value throws. For example, "2" selects spinner position 1.
     */
    public final void showDriverInfo(DriverInfo data)
    {
        driverInfo = data;

        // A WeChat id just bound locally takes precedence; the server's id is shown only when no
        // open id is set yet.
        if (TextUtils.isEmpty(openId))
        {
            if (!TextUtils.isEmpty(driverInfo.getWechatId()))
            {
                views.wechatText.setText(driverInfo.getWechatId());
                views.bindButton.setVisibility(View.GONE);
                views.untyingButton.setVisibility(View.VISIBLE);
            }
        }

        // This fires the identity watcher again, but it does not re-query while the number equals
        // lastIdNumber.
        views.identityNumberInput.setText(driverInfo.getIdCardNumber());
        views.driverNameInput.setText(driverInfo.getPersonName());

        // Gender codes start from 1, spinner positions start from 0
        views.genderSpinner.setSelection(Integer.parseInt(driverInfo.getGender())-1);



        views.mobileInput.setText(driverInfo.getMobile());
        views.qualificationInput.setText(driverInfo.getQualificationCertNumber());
        views.remarkInput.setText(driverInfo.getRemark());

        // Display the thumbnail of driver's ID-card front
        frontPicSelector.setWccyImage(driverInfo.getIdCardFrontAddress());

        // Display the thumbnail of driver's ID-card back
        backPicSelector.setWccyImage(driverInfo.getIdCardBackAddress());

        // Display the thumbnail of driver's qualification certificate
        certificatesPicSelector.setWccyImage(driverInfo.getQualificationCertAddress());

        // Display the thumbnail of driver's driving permit
        licensePicSelector.setWccyImage(driverInfo.getDriverLicenseAddress());

    }

    /**
     * 校验18位身份证号码（ISO 7064 MOD 11-2 校验位）
     * @param idCard 身份证号码
     * @return 验证通过返回true 否则返回false
     */
    public static boolean isValidIdNumber(String idCard)
    {

        // A null input is rejected without throwing.
        if(idCard == null){
            return false;
        }

        // Only the 18-character form is accepted; a 15-character number fails here.
        if(idCard.length() != 18){
            return false;
        }

        boolean b = false;
        char[] ch = idCard.toCharArray();

        // 前17位按加权因子 (2^(17-i) mod 11) 加权求和
        int s = 0;
        for(int i=0; i<ch.length-1; i++){
            // The subtraction binds before the shift, so this is 1<<(17-i). That gives weights 7,
            // 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 for the first 17 characters.
            s += ((1<<17-i) % 11) * (ch[i] - '0');
        }

        // 计算校验位，结果为 10 时最后一位必须为 X
        int a = (12- (s % 11)) % 11;

        // Worked values: a remainder s % 11 of 0 gives check digit 1, a remainder of 1 gives 0,
        // and a remainder of 2 gives (12 - 2) % 11 = 10, which the last character must show as
        // 'X'.
        if (a < 10) {
            b = (a == ch[17] - '0');
        } else {
            // Only an uppercase 'X' passes; a lowercase 'x' makes the check fail.
            b = ch[17]=='X';
        }

        return b;

    }



}
