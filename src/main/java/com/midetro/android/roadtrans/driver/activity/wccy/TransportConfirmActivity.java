/*
 * Drives the driver's confirmation screen for one job order passed in the launching Intent. The
 * step comes from the order's state string: "0" departure, "1" arrival, "2" return, "3"
 * completion. The form depends on hpType: "C" shows container rows, any other value shows a weight
 * field. onCreate builds the HTTP client, reads the order, binds and shows the matching layouts,
 * then attaches a photo picker fragment. The confirm button runs validateByStatus, which on most
 * paths also copies the picked photo paths into attachmentPaths, and then one of four submit
 * methods posts a multipart form. Each reply handler finishes the activity when the JSON code is
 * 200, and otherwise shows the message and re-enables the button.
 */
package com.midetro.android.roadtrans.driver.activity.wccy;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.midetro.android.library.view.pictureselector.PicSelector;
import com.midetro.android.roadtrans.driver.R;

import app.api.request.ToolbarHelper;
import app.core.UserSession;
import app.listener.ViewClickListener;
import app.net.api.ApiUrls;
import app.notify.ProgressHelper;
import app.toast.CommonUtil;
import app.toast.MessageUtil;
import app.transport.joborder.GoodsItem;
import app.transport.joborder.JobOrderInOut;
import app.transport.joborder.ShippingNote;
import app.transport.joborder.VehicleJobOrder;
import adapter.blno.BlnoSpinnerAdapter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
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
 ** 作业确认 - 各环节的确认操作
 */
public class TransportConfirmActivity extends AppCompatActivity {
    // 界面元素布局数据类
    private TransportConfirmActivity.ActivityViews views = new TransportConfirmActivity.ActivityViews();

    // 箱号拖卡时的提单号选择适配器
    private BlnoSpinnerAdapter cargoAdapter;
    /**
     * Shipping notes behind both bill-number spinners. initCargoAdapter puts a blank ShippingNote
     * at index 0, so a spinner position indexes this list directly and position 0 stands for no
     * bill chosen. The list stays empty unless the order is a container departure or return.
     */
    private List<ShippingNote> cargoItems = new ArrayList<>();
    // 箱类型
    private List<String> ctnTypes = new ArrayList<>();

    // 照片选择器
    private PicSelector pictureSelector;
    /**
     * Real file paths of the picked photos. checkAttachments replaces this list on each validation
     * that reaches it, and every submit sends one uploadFiles part per path. It stays empty until
     * some validation calls checkAttachments.
     */
    private List<String> attachmentPaths = new ArrayList<>();

    // Http客户端
    private OkHttpClient httpClient;
    // 上下文工作单
    private VehicleJobOrder transportItem = null;
    // 经度
    private double longitude = 0;
    // 纬度
    private double latitude = 0;
    /**
     * Copies longitude and latitude only when the error code is 0. On any other code, or on a null
     * fix, the previous values stay (0 at start) and a long toast shows the code, info and detail.
     * The submit methods read these two fields as they stand when the form is built.
     */
    AMapLocationListener mapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation loc) {
            if (loc != null) {
                if (loc.getErrorCode() == 0) {
                    longitude = loc.getLongitude();
                    latitude = loc.getLatitude();
                }
                else {
                    StringBuffer sb = new StringBuffer();
                    sb.append("定位失败" + "\n");
                    sb.append("错误码:" + loc.getErrorCode() + "\n");
                    sb.append("错误信息:" + loc.getErrorInfo() + "\n");
                    sb.append("错误描述:" + loc.getLocationDetail() + "\n");
                    CommonUtil.showToast(TransportConfirmActivity.this, sb.toString(), Toast.LENGTH_LONG);
                }
            } else {
                CommonUtil.showToast(TransportConfirmActivity.this, "定位失败，loc is null", Toast.LENGTH_LONG);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wccy_transport_confirm);

        // 初始化Http客户端
        initHttpClient();
        // 获取上下文的工作单
        transportItem = getIntent().getParcelableExtra("item_tag");

        // setupViews must run before updateViewVisibility. It fills views through findViews and,
        // for a container departure or return, loads cargoItems and ctnTypes, which the return
        // branch of updateViewVisibility needs to preselect spinners.
        setupViews();

        // Picks which layouts are visible and pre-fills read-only or editable rows from the order.
        // It runs once here, so later changes to transportItem are not reflected on screen.
        updateViewVisibility();

        // 照片选择器设置
        {
            // 创建自定义的PicSelector示例
            if (savedInstanceState == null)
            {
                // 第1次创建，则新建PicSelector
                pictureSelector = new PicSelector().newInstance(2, 6, 4);

                // The fragment goes into the activity_picture_selector_fragment container under
                // the tag "picture". The restore branch below uses that same tag to find it again.
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.activity_picture_selector_fragment, pictureSelector, "picture")
                        .show(pictureSelector)
                        .commit();
            }
            else {
                // After recreation the fragment manager has already restored the picker, so it is
                // looked up by tag. Adding it again would create a second instance in the same
                // container.
                pictureSelector = (PicSelector) getSupportFragmentManager().findFragmentByTag("picture");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ProgressHelper.setBusy(true);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handles request code 1 only. Each entry in grantResults is checked in turn, so the
        // picker opens, or the denial toast shows, once per result.
        if (requestCode == 1) {
            for (int i = 0; i<grantResults.length; i++) {

                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    pictureSelector.openPictureSelector(this);
                } else {
                    Toast.makeText(this, "读取内存卡权限被拒绝", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    // 提交发车作业
    private void submitDeparture()
    {
        // Post请求参数构建
        MultipartBody.Builder requestBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Departure form. Container orders send ctninfos as the JSON array from
        // buildContainerInfos with an empty weight. Other orders send the trimmed weight text with
        // an empty ctninfos. Both fields are present in either case.
        requestBuilder.addFormDataPart("jobOrdernumber", transportItem.getJobOrderNumber());
        // Of the four submit methods, only departure sends identitydocumentnumber, filled from
        // UserSession.getBackupPhone().
        requestBuilder.addFormDataPart("identitydocumentnumber", UserSession.getBackupPhone());
        requestBuilder.addFormDataPart("ctninfos", "C".equals(transportItem.getHpType()) ? new GsonBuilder().create().toJson(buildContainerInfos()) : "");
        requestBuilder.addFormDataPart("goodsitemgrossweight", "C".equals(transportItem.getHpType()) ? "" : views.weightEdit.getText().toString().trim());
        requestBuilder.addFormDataPart("remarks", "");
        // Coordinates go out as String.valueOf of the doubles; for example "0.0" for both when no
        // successful fix has arrived yet.
        requestBuilder.addFormDataPart("longitude", String.valueOf(longitude));
        requestBuilder.addFormDataPart("latitude", String.valueOf(latitude));
        requestBuilder.addFormDataPart("username", UserSession.getAccount());

        // 附件图片信息
        for (String p: attachmentPaths) {
            // Each photo becomes one uploadFiles part. Its file name is the text after the last
            // '/'; for example, /sdcard/DCIM/a.jpg gives a.jpg. A path without '/' gives
            // lastIndexOf -1, so the whole path is used.
            File f = new File(p);
            // Sent as application/octet-stream. OkHttp reads the file when it writes the request
            // body, not when this part is created.
            final RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), f);
            requestBuilder.addFormDataPart("uploadFiles",  p.substring(p.lastIndexOf("/") + 1), requestBody);
        }
        MultipartBody requestBody = requestBuilder.build();

        // 显示提交进度
        ProgressHelper.showProgress(TransportConfirmActivity.this, "数据提交中...");
        // 创建请求对象
        Request request = new Request.Builder()
                .url(ApiUrls.onDepartureUrl)
                .post(requestBody)
                .build();
        // enqueue runs the callbacks on an OkHttp worker thread, so every view change below is
        // posted through runOnUiThread.
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull final IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On a network failure the busy flag is cleared, the exception text is
                        // shown, and the button is enabled again. bindConfirmButton disabled it
                        // before calling this method.
                        ProgressHelper.setBusy(false);
                        MessageUtil.showMessage(TransportConfirmActivity.this, e.toString());
                        views.confirmButton.setEnabled(true);
                    }
                });
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                ProgressHelper.setBusy(false);
                // The body string can be read only once. Gson parses it into a plain HashMap, so
                // JSON numbers such as code arrive as Double.
                String json = response.body().string();
                Gson gson = new Gson();
                Map parsed = null;
                try {
                    // Malformed JSON leaves parsed null rather than failing the call, and a null
                    // map leads to the else branch below.
                    parsed = gson.fromJson(json, HashMap.class);
                } catch (JsonParseException ex) {
                    parsed = null;
                }
                final Map result = parsed;
                // Captured on the worker thread as the message of last resort, for example "500
                // Internal Server Error" when the body carries no message key.
                final String fallbackMessage = response.code() + " " + response.message();
                final boolean successful = response.isSuccessful();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Success needs an HTTP 2xx status, a parsed map, a code key, and a code
                        // that parses to 200. Because Gson yields Double, the code 200 becomes the
                        // text "200.0", which Double.parseDouble turns back into 200.0, so the
                        // comparison holds.
                        if (successful && result != null && result.get("code") != null && Double.parseDouble(result.get("code").toString()) == 200)
                        {
                            CommonUtil.showToast(TransportConfirmActivity.this, String.valueOf(result.get("message")), Toast.LENGTH_LONG);
                            // Finishing on success leaves the button disabled; only the failure
                            // paths enable it again.
                            finish();
                        }
                        else {
                            // Shows the server's message when the map has one, and otherwise the
                            // status line captured above.
                            MessageUtil.showMessage(TransportConfirmActivity.this, result != null && result.get("message") != null ? result.get("message").toString() : fallbackMessage);
                            views.confirmButton.setEnabled(true);
                        }
                    }
                });
            }
        });

    }

    // 提交到达作业
    private void submitArrival()
    {
        // Post请求参数构建
        MultipartBody.Builder requestBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Arrival sends the trimmed weight text as confirmgoodsweight for every order type.
        // updateViewVisibility pre-fills that field only for non-container arrivals.
        requestBuilder.addFormDataPart("jobOrdernumber", transportItem.getJobOrderNumber());
        requestBuilder.addFormDataPart("confirmgoodsweight", views.weightEdit.getText().toString().trim());
        requestBuilder.addFormDataPart("remarks", "");
        requestBuilder.addFormDataPart("longitude", String.valueOf(longitude));
        requestBuilder.addFormDataPart("latitude", String.valueOf(latitude));
        requestBuilder.addFormDataPart("username", UserSession.getAccount());

        // 附件图片信息
        for (String p: attachmentPaths) {
            File f = new File(p);
            final RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), f);
            requestBuilder.addFormDataPart("uploadFiles",  p.substring(p.lastIndexOf("/") + 1), requestBody);
        }
        MultipartBody requestBody = requestBuilder.build();

        // 显示提交进度
        ProgressHelper.showProgress(TransportConfirmActivity.this, "数据提交中...");
        // 创建请求对象
        Request request = new Request.Builder()
                .url(ApiUrls.onArriveUrl)
                .post(requestBody)
                .build();
        // Same request flow as departure: progress is already showing, and the callbacks run off
        // the main thread.
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull final IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ProgressHelper.setBusy(false);
                        MessageUtil.showMessage(TransportConfirmActivity.this, e.toString());
                        views.confirmButton.setEnabled(true);
                    }
                });
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                ProgressHelper.setBusy(false);
                String json = response.body().string();
                Gson gson = new Gson();
                final Map result;
                try {
                    // Here a parse error is wrapped in an IOException and passed to onFailure, so
                    // the user sees it and the button comes back. The return skips the success
                    // branch.
                    result = gson.fromJson(json, HashMap.class);
                } catch (JsonParseException e) {
                    onFailure(call, new IOException(e));
                    return;
                }
                final boolean successful = response.isSuccessful();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Reads code and message straight from the map, so the reply must contain
                        // both keys; a code of 200 arrives as 200.0 and passes the test.
                        if (successful && Double.parseDouble(result.get("code").toString()) == 200)
                        {
                            CommonUtil.showToast(TransportConfirmActivity.this, result.get("message").toString(), Toast.LENGTH_LONG);
                            finish();
                        }
                        else {
                            // Any reply other than a 2xx with code 200 keeps the screen open and
                            // re-enables the button so the driver can retry.
                            MessageUtil.showMessage(TransportConfirmActivity.this, result.get("message").toString());
                            views.confirmButton.setEnabled(true);
                        }
                    }
                });
            }
        });

    }

    // 提交回程作业
    private void submitReturn()
    {
        // Post请求参数构建
        MultipartBody.Builder requestBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        requestBuilder.addFormDataPart("jobOrdernumber", transportItem.getJobOrderNumber());
        // Return always sends ctninfos. buildContainerInfos sets process "1" on each row because
        // the state is not "0". With the empty-vehicle box checked it sends [] (Gson's output for
        // an empty list).
        requestBuilder.addFormDataPart("ctninfos", new GsonBuilder().create().toJson(buildContainerInfos()));
        requestBuilder.addFormDataPart("remarks", "");
        requestBuilder.addFormDataPart("longitude", String.valueOf(longitude));
        requestBuilder.addFormDataPart("latitude", String.valueOf(latitude));
        requestBuilder.addFormDataPart("username", UserSession.getAccount());

        // 附件图片信息
        for (String p: attachmentPaths) {
            File f = new File(p);
            final RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), f);
            requestBuilder.addFormDataPart("uploadFiles",  p.substring(p.lastIndexOf("/") + 1), requestBody);
        }
        MultipartBody requestBody = requestBuilder.build();

        // 显示提交进度
        ProgressHelper.showProgress(TransportConfirmActivity.this, "数据提交中...");
        // 创建请求对象
        Request request = new Request.Builder()
                .url(ApiUrls.onReturnUrl)
                .post(requestBody)
                .build();
        // Same callback layout as arrival; only the message clean-up differs.
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull final IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ProgressHelper.setBusy(false);
                        // Removes every occurrence of "java.lang.Exception: " from the exception
                        // text before showing it.
                        MessageUtil.showMessage(TransportConfirmActivity.this, e.toString().replace("java.lang.Exception: ", ""));
                        views.confirmButton.setEnabled(true);
                    }
                });
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                ProgressHelper.setBusy(false);
                String json = response.body().string();
                Gson gson = new Gson();
                final Map result;
                try {
                    result = gson.fromJson(json, HashMap.class);
                } catch (JsonParseException e) {
                    // Parse errors are again routed to onFailure, so they get the same prefix
                    // removal and the button is re-enabled.
                    onFailure(call, new IOException(e));
                    return;
                }
                final boolean successful = response.isSuccessful();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (successful && Double.parseDouble(result.get("code").toString()) == 200)
                        {
                            CommonUtil.showToast(TransportConfirmActivity.this, result.get("message").toString(), Toast.LENGTH_LONG);
                            finish();
                        }
                        else {
                            // The server message gets the same prefix removal, so
                            // "java.lang.Exception: seal missing" displays as "seal missing".
                            MessageUtil.showMessage(TransportConfirmActivity.this, result.get("message").toString().replace("java.lang.Exception: ", ""));
                            views.confirmButton.setEnabled(true);
                        }
                    }
                });
            }
        });

    }

    // 提交完成作业
    private void submitComplete()
    {
        // Post请求参数构建
        MultipartBody.Builder requestBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Completion sends only the order number, empty remarks, the coordinates, the account, and
        // the photos; no container or weight data.
        requestBuilder.addFormDataPart("jobOrdernumber", transportItem.getJobOrderNumber());
        requestBuilder.addFormDataPart("remarks", "");
        requestBuilder.addFormDataPart("longitude", String.valueOf(longitude));
        requestBuilder.addFormDataPart("latitude", String.valueOf(latitude));
        requestBuilder.addFormDataPart("username", UserSession.getAccount());

        // 附件图片信息
        for (String p: attachmentPaths) {
            File f = new File(p);
            final RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), f);
            requestBuilder.addFormDataPart("uploadFiles",  p.substring(p.lastIndexOf("/") + 1), requestBody);
        }
        MultipartBody requestBody = requestBuilder.build();

        // 显示提交进度
        ProgressHelper.showProgress(TransportConfirmActivity.this, "数据提交中...");
        // 创建请求对象
        Request request = new Request.Builder()
                .url(ApiUrls.onCompleteUrl)
                .post(requestBody)
                .build();
        // Callback handling matches arrival: a parse error goes to onFailure, and code 200 with a
        // 2xx status finishes the activity.
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull final IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ProgressHelper.setBusy(false);
                        MessageUtil.showMessage(TransportConfirmActivity.this, e.toString());
                        views.confirmButton.setEnabled(true);
                    }
                });
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                ProgressHelper.setBusy(false);
                String json = response.body().string();
                Gson gson = new Gson();
                final Map result;
                try {
                    result = gson.fromJson(json, HashMap.class);
                } catch (JsonParseException e) {
                    onFailure(call, new IOException(e));
                    return;
                }
                final boolean successful = response.isSuccessful();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Code and message must both be present in the reply map for this check
                        // and the messages below.
                        if (successful && Double.parseDouble(result.get("code").toString()) == 200)
                        {
                            CommonUtil.showToast(TransportConfirmActivity.this, result.get("message").toString(), Toast.LENGTH_LONG);
                            finish();
                        }
                        else {
                            MessageUtil.showMessage(TransportConfirmActivity.this, result.get("message").toString());
                            views.confirmButton.setEnabled(true);
                        }
                    }
                });
            }
        });

    }

    // 初始化界面
    private void setupViews()
    {
        // 设置工具栏
        if ("0".equals(transportItem.getState()))
            ToolbarHelper.setupToolbar(TransportConfirmActivity.this, "发车确认");
        else if ("1".equals(transportItem.getState()))
            ToolbarHelper.setupToolbar(TransportConfirmActivity.this, "到达确认");
        else if ("2".equals(transportItem.getState()))
            ToolbarHelper.setupToolbar(TransportConfirmActivity.this, "回程确认");
        else if ("3".equals(transportItem.getState()))
            ToolbarHelper.setupToolbar(TransportConfirmActivity.this, "完成确认");

        // findViews must come first, because the binders and the weight label below dereference
        // fields of views, which are null until then.
        findViews();

        // Binding happens once per creation. The listener reads transportItem's state at tap time
        // to choose which submit to call.
        bindConfirmButton();

        // Cancel only finishes the activity; nothing is submitted.
        bindBackButton();

        // 当前重量
        if ("0".equals(transportItem.getState()))
            views.weightTextView.setText("过磅吨数");
        else if ("1".equals(transportItem.getState()))
            views.weightTextView.setText("到货吨数");

        // 区分箱货初始化
        if ("C".equals(transportItem.getHpType()) && ("0".equals(transportItem.getState()) || "2".equals(transportItem.getState()))) {
            // Only container departure and return show editable container rows, so only they get
            // the bill adapter, the type lists, and the caps filters. In every other case
            // cargoItems and ctnTypes stay empty.
            initCargoAdapter();
            // Must run before updateViewVisibility, whose return branch selects ctnTypes entries
            // by value.
            loadSpinnerAdapters();
            // Runs after findViews so that both container-number fields exist.
            applyAllCapsFilters();
        }

        // 空车勾选监听
        views.emptyCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reads the box's own state rather than the isChecked argument. While the box is
                // checked, validateByStatus skips the container checks and buildContainerInfos
                // returns an empty list.
                if (views.emptyCheckBox.isChecked()) {
                    // The mask is shown and made clickable while the box is checked.
                    views.maskView.setVisibility(View.VISIBLE);
                    views.maskView.setClickable(true);
                } else {
                    // Unchecking only hides the mask; the entry rows are checked again at the next
                    // confirm.
                    views.maskView.setVisibility(View.GONE);
                }
            }
        });

    }

    // 查找所有控件
    private void findViews()
    {
        // Binds every ActivityViews field from activity_wccy_transport_confirm. findViewById
        // returns null for an id not in the layout, so such a field would stay null.
        views.containerLayout = findViewById(R.id.activity_wccy_transport_confirm_container_linearLayout);
        views.emptyCheckBox = findViewById(R.id.activity_wccy_transport_confirm_empty_checkBox);
        views.tipsTextView = findViewById(R.id.activity_wccy_transport_confirm_tips_textView);
        views.departureLayout = findViewById(R.id.activity_wccy_transport_confirm_departure_linearLayout);
        views.departureFirstBlSpinner = findViewById(R.id.activity_wccy_transport_confirm_departure_shipping_note_first_blno_spinner);
        views.departureFirstCtnNoEdit = findViewById(R.id.activity_wccy_transport_confirm_departure_shipping_note_first_ctnno_editText);
        views.departureFirstCtnTypeSpinner = findViewById(R.id.activity_wccy_transport_confirm_departure_shipping_note_first_ctntype_spinner);
        views.departureFirstSealNoEdit = findViewById(R.id.activity_wccy_transport_confirm_departure_shipping_note_first_sealno_editText);
        views.departureFirstConditionCheckBox = findViewById(R.id.activity_wccy_transport_confirm_departure_shipping_note_first_ctncondition_checkBox);
        views.departureFirstRemarksEdit = findViewById(R.id.activity_wccy_transport_confirm_departure_shipping_note_first_ctnremarks_editText);
        views.departureSecondBlSpinner = findViewById(R.id.activity_wccy_transport_confirm_departure_shipping_note_second_blno_spinner);
        views.departureSecondCtnNoEdit = findViewById(R.id.activity_wccy_transport_confirm_departure_shipping_note_second_ctnno_editText);
        views.departureSecondCtnTypeSpinner = findViewById(R.id.activity_wccy_transport_confirm_departure_shipping_note_second_ctntype_spinner);
        views.departureSecondSealNoEdit = findViewById(R.id.activity_wccy_transport_confirm_departure_shipping_note_second_sealno_editText);
        views.departureSecondConditionCheckBox = findViewById(R.id.activity_wccy_transport_confirm_departure_shipping_note_second_ctncondition_checkBox);
        views.departureSecondRemarksEdit = findViewById(R.id.activity_wccy_transport_confirm_departure_shipping_note_second_ctnremarks_editText);
        views.arriveLayout = findViewById(R.id.activity_wccy_transport_confirm_arrive_linearLayout);
        views.arriveFirstBlText = findViewById(R.id.activity_wccy_transport_confirm_arrive_shipping_note_first_blno_textView);
        views.arriveFirstCtnNoText = findViewById(R.id.activity_wccy_transport_confirm_arrive_shipping_note_first_ctnno_textView);
        views.arriveFirstCtnTypeText = findViewById(R.id.activity_wccy_transport_confirm_arrive_shipping_note_first_ctntype_textView);
        views.arriveFirstSealNoText = findViewById(R.id.activity_wccy_transport_confirm_arrive_shipping_note_first_sealno_textView);
        views.arriveFirstConditionText = findViewById(R.id.activity_wccy_transport_confirm_arrive_shipping_note_first_ctncondition_textView);
        views.arriveFirstRemarksText = findViewById(R.id.activity_wccy_transport_confirm_arrive_shipping_note_first_ctnremarks_textView);
        views.arriveSecondBlText = findViewById(R.id.activity_wccy_transport_confirm_arrive_shipping_note_second_blno_textView);
        views.arriveSecondCtnNoText = findViewById(R.id.activity_wccy_transport_confirm_arrive_shipping_note_second_ctnno_textView);
        views.arriveSecondCtnTypeText = findViewById(R.id.activity_wccy_transport_confirm_arrive_shipping_note_second_ctntype_textView);
        views.arriveSecondSealNoText = findViewById(R.id.activity_wccy_transport_confirm_arrive_shipping_note_second_sealno_textView);
        views.arriveSecondConditionText = findViewById(R.id.activity_wccy_transport_confirm_arrive_shipping_note_second_ctncondition_textView);
        views.arriveSecondRemarksText = findViewById(R.id.activity_wccy_transport_confirm_arrive_shipping_note_second_ctnremarks_textView);
        views.bulkLayout = findViewById(R.id.activity_wccy_transport_confirm_bulk_cargo_linearLayout);
        views.weightTextView = findViewById(R.id.activity_wccy_transport_confirm_weight_textview);
        views.weightEdit = findViewById(R.id.activity_wccy_transport_confirm_weight_editText);
        views.maskView = findViewById(R.id.activity_wccy_transport_confirm_mask_view);
        views.confirmButton = findViewById(R.id.activity_wccy_transport_confirm_confirm_button);
        views.cancelButton = findViewById(R.id.activity_wccy_transport_confirm_cancel_button);
    }

    // 更新控件的显示状态
    private void updateViewVisibility()
    {
        // 全部隐藏，再分别显示
        views.containerLayout.setVisibility(View.GONE);
        // Everything starts hidden, so only the layouts for this hpType and state become visible.
        // For example, hpType "C" with state "1" shows containerLayout and arriveLayout and
        // nothing else.
        views.departureLayout.setVisibility(View.GONE);
        views.arriveLayout.setVisibility(View.GONE);
        views.bulkLayout.setVisibility(View.GONE);

        // Container orders branch on state. A state outside "0" to "3" leaves only containerLayout
        // visible, with none of its sections shown.
        if ("C".equals(transportItem.getHpType())) {
            views.containerLayout.setVisibility(View.VISIBLE);
            // 发车
            if ("0".equals(transportItem.getState())) {
                // Departure shows the editable rows and the empty-vehicle box, starts with the
                // mask hidden, and keeps the tips text out of view.
                views.departureLayout.setVisibility(View.VISIBLE);
                views.emptyCheckBox.setVisibility(View.VISIBLE);
                views.tipsTextView.setVisibility(View.GONE);
                views.maskView.setVisibility(View.GONE);
            } else {
                // 到达
                if ("1".equals(transportItem.getState())) {
                    // Arrival shows read-only rows filled from at most the first two entries of
                    // jobOrderInOutInfos. Further entries count only toward the total shown in the
                    // tips text.
                    views.arriveLayout.setVisibility(View.VISIBLE);
                    views.emptyCheckBox.setVisibility(View.GONE);
                    views.tipsTextView.setVisibility(View.VISIBLE);
                    // A null or empty list is treated as an empty-vehicle arrival, handled in the
                    // else branch below.
                    if (transportItem.getJobOrderInOutInfos() != null && transportItem.getJobOrderInOutInfos().size() > 0)
                    {
                        views.tipsTextView.setText("当前车上有" + transportItem.getJobOrderInOutInfos().size() + "个箱子");
                        views.maskView.setVisibility(View.GONE);
                        views.arriveFirstBlText.setText(transportItem.getJobOrderInOutInfos().get(0).getBlNo());
                        views.arriveFirstCtnNoText.setText(transportItem.getJobOrderInOutInfos().get(0).getCtnNo());
                        views.arriveFirstCtnTypeText.setText(transportItem.getJobOrderInOutInfos().get(0).getCtnTypeName());
                        // ctnStatus "1" shows the seal, condition and remarks from the outbound
                        // fields. Any other status shows the return fields. A condition of "1"
                        // displays as 原残, and anything else as 良好.
                        if ("1".equals(transportItem.getJobOrderInOutInfos().get(0).getCtnStatus())) {
                            views.arriveFirstSealNoText.setText(transportItem.getJobOrderInOutInfos().get(0).getSealNo());
                            views.arriveFirstConditionText.setText("1".equals(transportItem.getJobOrderInOutInfos().get(0).getCtnCondition()) ? "原残" : "良好");
                            views.arriveFirstRemarksText.setText(transportItem.getJobOrderInOutInfos().get(0).getCtnRemarks());
                        } else {
                            views.arriveFirstSealNoText.setText(transportItem.getJobOrderInOutInfos().get(0).getReturnSealNo());
                            views.arriveFirstConditionText.setText("1".equals(transportItem.getJobOrderInOutInfos().get(0).getReturnCtnCondition()) ? "原残" : "良好");
                            views.arriveFirstRemarksText.setText(transportItem.getJobOrderInOutInfos().get(0).getReturnCtnRemarks());
                        }
                        // The second row is filled only when a second entry exists; otherwise it
                        // keeps its layout text.
                        if (transportItem.getJobOrderInOutInfos().size() > 1) {
                            views.arriveSecondBlText.setText(transportItem.getJobOrderInOutInfos().get(1).getBlNo());
                            views.arriveSecondCtnNoText.setText(transportItem.getJobOrderInOutInfos().get(1).getCtnNo());
                            views.arriveSecondCtnTypeText.setText(transportItem.getJobOrderInOutInfos().get(1).getCtnTypeName());
                            if ("1".equals(transportItem.getJobOrderInOutInfos().get(1).getCtnStatus())) {
                                views.arriveSecondSealNoText.setText(transportItem.getJobOrderInOutInfos().get(1).getSealNo());
                                views.arriveSecondConditionText.setText("1".equals(transportItem.getJobOrderInOutInfos().get(1).getCtnCondition()) ? "原残" : "良好");
                                views.arriveSecondRemarksText.setText(transportItem.getJobOrderInOutInfos().get(1).getCtnRemarks());
                            } else {
                                views.arriveSecondSealNoText.setText(transportItem.getJobOrderInOutInfos().get(1).getReturnSealNo());
                                views.arriveSecondConditionText.setText("1".equals(transportItem.getJobOrderInOutInfos().get(1).getReturnCtnCondition()) ? "原残" : "良好");
                                views.arriveSecondRemarksText.setText(transportItem.getJobOrderInOutInfos().get(1).getReturnCtnRemarks());
                            }
                        }
                    } else {
                        views.tipsTextView.setText("当前空车到达");
                        // With nothing on board the mask is shown and made clickable.
                        // validateByStatus then skips the photo check for this state.
                        views.maskView.setVisibility(View.VISIBLE);
                        views.maskView.setClickable(true);
                    }
                } else {
                    // 回程
                    if ("2".equals(transportItem.getState())) {
                        views.departureLayout.setVisibility(View.VISIBLE);
                        views.emptyCheckBox.setVisibility(View.VISIBLE);
                        views.tipsTextView.setVisibility(View.GONE);
                        views.maskView.setVisibility(View.GONE);

                        // Return pre-fills the editable rows from entries whose ctnStatus is not
                        // "4", in list order, using at most the first two.
                        List<JobOrderInOut> onboardItems = new ArrayList<>();
                        if (transportItem.getJobOrderInOutInfos() != null)
                        for (JobOrderInOut jobOrderInOut: transportItem.getJobOrderInOutInfos())
                        {
                            if (!"4".equals(jobOrderInOut.getCtnStatus()))
                                onboardItems.add(jobOrderInOut);
                        }
                        if (onboardItems.size() > 0)
                        {
                            // The bill and type spinners are set by matching values in cargoItems
                            // and ctnTypes. A null, empty or unmatched value leaves the spinner
                            // where it is, which for bills is the blank entry at position 0.
                            selectSpinnerByBl(views.departureFirstBlSpinner, cargoItems, onboardItems.get(0).getShippingNoteNumber());
                            views.departureFirstCtnNoEdit.setText(onboardItems.get(0).getCtnNo());
                            selectSpinnerByValue(views.departureFirstCtnTypeSpinner, ctnTypes, onboardItems.get(0).getCtnTypeName());
                            views.departureFirstSealNoEdit.setText(onboardItems.get(0).getSealNo());
                            // The condition box is checked only for "1", the same value
                            // buildContainerInfos sends for a checked box.
                            views.departureFirstConditionCheckBox.setChecked("1".equals(onboardItems.get(0).getCtnCondition()));
                            views.departureFirstRemarksEdit.setText(onboardItems.get(0).getCtnRemarks());
                            if (onboardItems.size() > 1)
                            {
                                // The second row is filled only when at least two entries passed
                                // the ctnStatus filter.
                                selectSpinnerByBl(views.departureSecondBlSpinner, cargoItems, onboardItems.get(1).getShippingNoteNumber());
                                views.departureSecondCtnNoEdit.setText(onboardItems.get(1).getCtnNo());
                                selectSpinnerByValue(views.departureSecondCtnTypeSpinner, ctnTypes, onboardItems.get(1).getCtnTypeName());
                                views.departureSecondSealNoEdit.setText(onboardItems.get(1).getSealNo());
                                views.departureSecondConditionCheckBox.setChecked("1".equals(onboardItems.get(1).getCtnCondition()));
                                views.departureSecondRemarksEdit.setText(onboardItems.get(1).getCtnRemarks());
                            }
                        }
                    }
                    else {
                        // 完成
                        if ("3".equals(transportItem.getState())) {
                            views.arriveLayout.setVisibility(View.VISIBLE);
                            views.emptyCheckBox.setVisibility(View.GONE);
                            views.tipsTextView.setVisibility(View.VISIBLE);
                            views.maskView.setVisibility(View.GONE);

                            // Completion lists the entries whose process is "1". That is the value
                            // buildContainerInfos sends for rows entered in any state other than
                            // "0".
                            List<JobOrderInOut> onboardItems = new ArrayList<>();
                            if (transportItem.getJobOrderInOutInfos() != null)
                            for (JobOrderInOut jobOrderInOut: transportItem.getJobOrderInOutInfos())
                            {
                                if ("1".equals(jobOrderInOut.getProcess()))
                                    onboardItems.add(jobOrderInOut);
                            }
                            // When no entry matches, the tips text and rows keep their layout
                            // values, and validateByStatus still requires photos.
                            if (onboardItems.size() > 0)
                            {
                                // The count shown is the size of the filtered list, not of the
                                // full jobOrderInOutInfos.
                                views.tipsTextView.setText("当前车上有" + onboardItems.size() + "个箱子");
                                views.arriveFirstBlText.setText(onboardItems.get(0).getBlNo());
                                views.arriveFirstCtnNoText.setText(onboardItems.get(0).getCtnNo());
                                views.arriveFirstCtnTypeText.setText(onboardItems.get(0).getCtnTypeName());
                                if ("1".equals(onboardItems.get(0).getCtnStatus())) {
                                    views.arriveFirstSealNoText.setText(onboardItems.get(0).getSealNo());
                                    views.arriveFirstConditionText.setText("1".equals(onboardItems.get(0).getCtnCondition()) ? "原残" : "良好");
                                    views.arriveFirstRemarksText.setText(onboardItems.get(0).getCtnRemarks());
                                } else {
                                    views.arriveFirstSealNoText.setText(onboardItems.get(0).getReturnSealNo());
                                    views.arriveFirstConditionText.setText("1".equals(onboardItems.get(0).getReturnCtnCondition()) ? "原残" : "良好");
                                    views.arriveFirstRemarksText.setText(onboardItems.get(0).getReturnCtnRemarks());
                                }
                                // As in arrival, only the first two matching entries reach the
                                // rows.
                                if (onboardItems.size() > 1) {
                                    views.arriveSecondBlText.setText(onboardItems.get(1).getBlNo());
                                    views.arriveSecondCtnNoText.setText(onboardItems.get(1).getCtnNo());
                                    views.arriveSecondCtnTypeText.setText(onboardItems.get(1).getCtnTypeName());
                                    if ("1".equals(onboardItems.get(1).getCtnStatus())) {
                                        views.arriveSecondSealNoText.setText(onboardItems.get(1).getSealNo());
                                        views.arriveSecondConditionText.setText("1".equals(onboardItems.get(1).getCtnCondition()) ? "原残" : "良好");
                                        views.arriveSecondRemarksText.setText(onboardItems.get(1).getCtnRemarks());
                                    } else {
                                        views.arriveSecondSealNoText.setText(onboardItems.get(1).getReturnSealNo());
                                        views.arriveSecondConditionText.setText("1".equals(onboardItems.get(1).getReturnCtnCondition()) ? "原残" : "良好");
                                        views.arriveSecondRemarksText.setText(onboardItems.get(1).getReturnCtnRemarks());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        else {
            // Non-container orders show only the weight section. Only arrival enables the field
            // here and pre-fills it with the gross weight of the first goods item of the first
            // shipping note. For other states setEnabled is not called here.
            views.bulkLayout.setVisibility(View.VISIBLE);
            if ("1".equals(transportItem.getState()))
            {
                views.weightEdit.setEnabled(true);
                // Each level is checked for null or empty before get(0), so an order without notes
                // or goods leaves the field as the layout sets it.
                if (transportItem.getShippingNoteInfos() != null && transportItem.getShippingNoteInfos().size() > 0
                        && transportItem.getShippingNoteInfos().get(0).getGoodsOfVehicleInfos() != null
                        && transportItem.getShippingNoteInfos().get(0).getGoodsOfVehicleInfos().size() > 0)
                    views.weightEdit.setText(transportItem.getShippingNoteInfos().get(0).getGoodsOfVehicleInfos().get(0).getGrossWeight());
            }
        }

    }

    // 箱号相关控件输入过滤
    private void applyAllCapsFilters()
    {
        // 箱号输入转大写
        InputFilter[] firstFilters = views.departureFirstCtnNoEdit.getFilters();
        // Appends AllCaps to the existing filters instead of replacing them, so filters declared
        // in the layout still apply. A field with one filter ends up with two.
        firstFilters = Arrays.copyOf(firstFilters, firstFilters.length + 1);
        firstFilters[firstFilters.length - 1] = new InputFilter.AllCaps();
        views.departureFirstCtnNoEdit.setFilters(firstFilters);
        // The second container-number field gets the same treatment. Typed letters are upper-cased
        // as they are entered.
        InputFilter[] secondFilters = views.departureSecondCtnNoEdit.getFilters();
        secondFilters = Arrays.copyOf(secondFilters, secondFilters.length + 1);
        secondFilters[secondFilters.length - 1] = new InputFilter.AllCaps();
        views.departureSecondCtnNoEdit.setFilters(secondFilters);
    }

    // 初始化Http客户端
    private void initHttpClient()
    {
        // getExternalCacheDir returns null when shared storage is not currently available.
        File httpCacheDirectory = getExternalCacheDir();
        // The internal cache directory stands in when external storage is unavailable.
        if (httpCacheDirectory == null) {
            httpCacheDirectory = getCacheDir();
        }
        // Each activity instance builds its own client: a 10 MiB response cache (10*1024*1024 =
        // 10,485,760 bytes), 15 seconds to connect, and 20 seconds for each read or write.
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .cache(new Cache(httpCacheDirectory.getAbsoluteFile(), 10*1024*1024))
                .build();
    }

    // 初始化提单选择适配器
    private void initCargoAdapter()
    {
        // The blank first entry gives both spinners a "none" position 0. validateContainerEntries
        // and buildContainerInfos treat a selected item id of 0 as no bill.
        cargoItems.add(new ShippingNote());
        // The order must carry a non-null shipping note list here, because addAll throws a
        // NullPointerException on null.
        cargoItems.addAll(transportItem.getShippingNoteInfos());

        // One adapter serves both spinners, so both show the same list and the same positions.
        cargoAdapter = new BlnoSpinnerAdapter(this, cargoItems);
        views.departureFirstBlSpinner.setAdapter(cargoAdapter);
        views.departureSecondBlSpinner.setAdapter(cargoAdapter);
    }

    // 按提单号选中下拉项
    private void selectSpinnerByBl(Spinner spinner, List<ShippingNote> shippingNotes, String blno)
    {
        // A null or empty bill number leaves the spinner unchanged.
        if (blno == null || blno.isEmpty())
            return;

        // A linear scan that selects the first match. With cargoItems [blank, N1, N2] and blno N2,
        // the spinner moves to position 2.
        for(int i = 0; i< shippingNotes.size(); i++)
            if(blno.equals(shippingNotes.get(i).getShippingNoteNumber())) {
                spinner.setSelection(i);
                break;
            }
    }

    // 按文本值选中下拉项
    private void selectSpinnerByValue(Spinner spinner, List<String> sourceList, String value)
    {
        // A null or empty value leaves the spinner at its current selection.
        if (value == null || value.isEmpty())
            return;

        // Selects the first equal string. This works because both type spinners were given
        // adapters over this same ctnTypes list.
        for(int i = 0; i< sourceList.size(); i++)
            if(value.equals(sourceList.get(i))) {
                spinner.setSelection(i);
                break;
            }
    }

    /**
     * Loads the container types from the ctn_type string array and gives each type spinner its own
     * ArrayAdapter over that list. Position i in either spinner is therefore ctnTypes index i.
     */
    private void loadSpinnerAdapters()
    {
        // 箱类型
        ctnTypes = Arrays.asList(getResources().getStringArray(R.array.ctn_type));
        views.departureFirstCtnTypeSpinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, ctnTypes));
        views.departureSecondCtnTypeSpinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, ctnTypes));
    }

    // 绑定确认按钮
    private void bindConfirmButton()
    {
        views.confirmButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                // Progress is shown and the button disabled before validation, so further taps
                // cannot start a second submit. Every failure path enables the button again.
                ProgressHelper.showProgress(TransportConfirmActivity.this, "数据校验中...");
                views.confirmButton.setEnabled(false);
                // Each validator shows its own toast on failure, so nothing more is reported here.
                if (!(validateByStatus()))
                {
                    ProgressHelper.setBusy(true);
                    // A failed validation re-enables the button at once so the driver can correct
                    // the input.
                    views.confirmButton.setEnabled(true);
                }
                else {
                    // Dispatches by state: "0" departure, "1" arrival, "2" return, "3" completion.
                    // Any other state calls no submit, and the button stays disabled.
                    if ("0".equals(transportItem.getState()))
                        submitDeparture();
                    else
                    {
                        if ("1".equals(transportItem.getState()))
                            submitArrival();
                        else {
                            if ("2".equals(transportItem.getState()))
                                submitReturn();
                            else {
                                if ("3".equals(transportItem.getState()))
                                    submitComplete();
                            }
                        }
                    }
                }
            }
        });
    }

    // 绑定取消按钮
    private void bindBackButton()
    {
        // Closes the screen without any request.
        views.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    // 根据作业状态进行上传检查
    private boolean validateByStatus()
    {
        // Returns true when nothing is required; each failing check has already shown its toast.
        // For container orders, departure and return need valid rows and photos unless the empty
        // box is checked. Arrival needs photos only when containers are on board, and completion
        // always needs photos.
        if ("C".equals(transportItem.getHpType()))
        {
            // 发车
            if ("0".equals(transportItem.getState()))
            {
                // A checked empty-vehicle box skips both the row check and the photo check for
                // this step.
                if (!views.emptyCheckBox.isChecked())
                {
                    // 箱号信息录入
                    if (!validateContainerEntries())
                        return false;
                    else {
                        if (!checkAttachments("发车"))
                            return false;
                    }
                }
            }
            else if ("1".equals(transportItem.getState()))
            {
                // 到达
                if (transportItem.getJobOrderInOutInfos() != null && transportItem.getJobOrderInOutInfos().size() > 0)
                {
                    if (!checkAttachments("到达"))
                        return false;
                }
            }
            else if ("2".equals(transportItem.getState()))
            {
                // 回程
                if (!views.emptyCheckBox.isChecked())
                {
                    // 箱号信息录入
                    if (!validateContainerEntries())
                        return false;
                    else {
                        if (!checkAttachments("回程"))
                            return false;
                    }
                }
            }
            else if ("3".equals(transportItem.getState()))
            {
                // 完成
                if (!checkAttachments("完成"))
                    return false;
            }
        }
        else {
            // 发车
            if ("0".equals(transportItem.getState()))
            {
                // Non-container departure needs the weight first, then photos. Arrival needs
                // photos only. States "2" and "3" pass with no check, so attachmentPaths keeps
                // whatever an earlier validation stored, which is empty at first.
                if (!checkWeightInput())
                    return false;
                else {
                    if (!checkAttachments("发车"))
                        return false;
                }
            }
            // 到达
            else if ("1".equals(transportItem.getState()))
            {
                if (!checkAttachments("到达"))
                    return false;
            }
        }

        // Reached when every check required for this hpType and state has passed.
        return true;
    }

    // 校验箱信息：至少一条，且每条提单号与箱号须同时填写
    private boolean validateContainerEntries()
    {
        // A row counts as having a bill when a spinner item is selected and its id is not 0, the
        // blank first entry.
        boolean hasFirst = views.departureFirstBlSpinner.getSelectedItem() != null && views.departureFirstBlSpinner.getSelectedItemId() != 0;
        // Whitespace-only text does not count as a container number.
        boolean hasFirstCtnNo = !TextUtils.isEmpty(views.departureFirstCtnNoEdit.getText().toString().trim());

        boolean hasSecond = views.departureSecondBlSpinner.getSelectedItem() != null && views.departureSecondBlSpinner.getSelectedItemId() != 0;
        boolean hasSecondCtnNo = !TextUtils.isEmpty(views.departureSecondCtnNoEdit.getText().toString().trim());

        // Fails only when all four are empty. For example, row one complete with row two blank
        // passes.
        if (!hasFirst && !hasFirstCtnNo && !hasSecond && !hasSecondCtnNo)
        {
            CommonUtil.showToast(this, "请至少填写一条箱信息！", Toast.LENGTH_LONG);
            return false;
        }

        // "Has either" combined with "lacks either" is true exactly when one of the pair is
        // filled, so a bill chosen with a blank container number fails with the row-one message.
        if ((hasFirst || hasFirstCtnNo) && (!hasFirst || !hasFirstCtnNo))
        {
            CommonUtil.showToast(this, "请将箱号一信息填写完整！", Toast.LENGTH_LONG);
            return false;
        }
        // Row two gets the same pairing rule. Type, seal and remarks are not checked in either
        // row.
        if ((hasSecond || hasSecondCtnNo) && (!hasSecond || !hasSecondCtnNo))
        {
            CommonUtil.showToast(this, "请将箱号二信息填写完整！", Toast.LENGTH_LONG);
            return false;
        }

        return true;
    }

    // 校验吨数录入
    private boolean checkWeightInput()
    {
        // The text is trimmed first, so spaces alone count as empty. The value is not parsed, so
        // any non-blank text passes.
        if (TextUtils.isEmpty(views.weightEdit.getText().toString().trim()))
        {
            // Focus moves to the field so the driver can type the weight right away.
            views.weightEdit.requestFocus();
            CommonUtil.showToast(this, "请输入过磅吨数！", Toast.LENGTH_LONG);
            return false;
        }
        return true;
    }

    // 获取绑定的集装箱操作信息
    private List<JobOrderInOut> buildContainerInfos()
    {
        // Returns an empty list when the empty box is checked or neither row has a bill chosen.
        // The submit methods serialize it with Gson, so that case sends [].
        List<JobOrderInOut> onboardInfos = new ArrayList<>();
        if (!views.emptyCheckBox.isChecked())
        {
            // A row is included on the bill alone; validateContainerEntries has already required
            // the container number to go with it.
            if (views.departureFirstBlSpinner.getSelectedItemId() != 0)
            {
                JobOrderInOut firstCtn = new JobOrderInOut();
                firstCtn.setJobOrderNumber(transportItem.getJobOrderNumber());
                // The spinner position indexes cargoItems directly because the adapter was built
                // over that same list.
                firstCtn.setShippingNoteNumber(cargoItems.get(views.departureFirstBlSpinner.getSelectedItemPosition()).getShippingNoteNumber());
                // The chosen note must have a non-null source goods record, since its bill number
                // is read here.
                firstCtn.setBlNo(cargoItems.get(views.departureFirstBlSpinner.getSelectedItemPosition()).getSourceGoodsInfo().getBlNo());
                firstCtn.setCtnNo(views.departureFirstCtnNoEdit.getText().toString().trim());
                // Needs a selected type item; the list comes from the ctn_type resource.
                firstCtn.setCtnTypeName(views.departureFirstCtnTypeSpinner.getSelectedItem().toString());
                // Process is "0" for departure and "1" for any other state, which here means
                // return.
                firstCtn.setProcess("0".equals(transportItem.getState()) ? "0" : "1");
                firstCtn.setSealNo(views.departureFirstSealNoEdit.getText().toString().trim());
                // A checked condition box becomes "1", matching the "1" = 原残 display used in
                // updateViewVisibility.
                firstCtn.setCtnCondition(views.departureFirstConditionCheckBox.isChecked() ? "1" : "0");
                firstCtn.setCtnRemarks(views.departureFirstRemarksEdit.getText().toString().trim());
                onboardInfos.add(firstCtn);
            }
            // The second row is built independently, so it can be sent even when the first row has
            // no bill.
            if (views.departureSecondBlSpinner.getSelectedItemId() != 0)
            {
                JobOrderInOut secondCtn = new JobOrderInOut();
                secondCtn.setJobOrderNumber(transportItem.getJobOrderNumber());
                secondCtn.setShippingNoteNumber(cargoItems.get(views.departureSecondBlSpinner.getSelectedItemPosition()).getShippingNoteNumber());
                secondCtn.setBlNo(cargoItems.get(views.departureSecondBlSpinner.getSelectedItemPosition()).getSourceGoodsInfo().getBlNo());
                secondCtn.setCtnNo(views.departureSecondCtnNoEdit.getText().toString().trim());
                secondCtn.setCtnTypeName(views.departureSecondCtnTypeSpinner.getSelectedItem().toString());
                // Same process rule as the first row.
                secondCtn.setProcess("0".equals(transportItem.getState()) ? "0" : "1");
                secondCtn.setSealNo(views.departureSecondSealNoEdit.getText().toString().trim());
                secondCtn.setCtnCondition(views.departureSecondConditionCheckBox.isChecked() ? "1" : "0");
                secondCtn.setCtnRemarks(views.departureSecondRemarksEdit.getText().toString().trim());
                onboardInfos.add(secondCtn);
            }
        }
        return onboardInfos;
    }

    // 照片附件检查
    private boolean checkAttachments(String opName)
    {
        // Replaces attachmentPaths with the picker's current selection each time, so the submit
        // sends what was picked at validation time. A null or empty selection fails with a toast
        // naming opName; for example, "发车" gives 请上传发车凭证！.
        attachmentPaths = pictureSelector.getSelectedRealPaths();
        if (attachmentPaths == null || attachmentPaths.size() <= 0)
        {
            CommonUtil.showToast(TransportConfirmActivity.this, "请上传" + opName + "凭证！", Toast.LENGTH_LONG);
            return false;
        }
        return true;
    }

    // 私有辅助类：界面元素布局
    private class ActivityViews
    {
        /**
         * Holds every view bound by findViews; all fields are null until it runs. The departure*
         * views are the editable rows used for both departure and return, and the arrive* views
         * are the read-only rows for arrival and completion.
         */
        private LinearLayout containerLayout = null;
        private CheckBox emptyCheckBox = null;
        private TextView tipsTextView = null;
        private LinearLayout departureLayout = null;
        private Spinner departureFirstBlSpinner = null;
        private EditText departureFirstCtnNoEdit = null;
        private Spinner departureFirstCtnTypeSpinner = null;
        private EditText departureFirstSealNoEdit = null;
        private CheckBox departureFirstConditionCheckBox = null;
        private EditText departureFirstRemarksEdit = null;
        private Spinner departureSecondBlSpinner = null;
        private EditText departureSecondCtnNoEdit = null;
        private Spinner departureSecondCtnTypeSpinner = null;
        private EditText departureSecondSealNoEdit = null;
        private CheckBox departureSecondConditionCheckBox = null;
        private EditText departureSecondRemarksEdit = null;
        private LinearLayout arriveLayout = null;
        private TextView arriveFirstBlText = null;
        private TextView arriveFirstCtnNoText = null;
        private TextView arriveFirstCtnTypeText = null;
        private TextView arriveFirstSealNoText = null;
        private TextView arriveFirstConditionText = null;
        private TextView arriveFirstRemarksText = null;
        private TextView arriveSecondBlText = null;
        private TextView arriveSecondCtnNoText = null;
        private TextView arriveSecondCtnTypeText = null;
        private TextView arriveSecondSealNoText = null;
        private TextView arriveSecondConditionText = null;
        private TextView arriveSecondRemarksText = null;
        private LinearLayout bulkLayout = null;
        /**
         * The weight field read by the departure and arrival submits; updateViewVisibility
         * pre-fills it for non-container arrivals.
         */
        private EditText weightEdit = null;
        /**
         * Shown and made clickable when the empty box is checked or on an empty-vehicle arrival.
         */
        private View maskView = null;
        /**
         * Disabled on tap; enabled again only by a failed validation or a failed or rejected
         * submit.
         */
        private Button confirmButton = null;
        private Button cancelButton = null;
        /**
         * Label over the weight field: 过磅吨数 at departure and 到货吨数 at arrival, set in setupViews.
         */
        private TextView weightTextView = null;
    }
}
