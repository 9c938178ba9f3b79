/*
 * Binds a GPS device to a truck. The truck number comes from an autocomplete list built from the
 * vehicles passed in the launching intent, and the device number is filled in by scanning a QR
 * code. onCreate reads the vehicles, finds the views, wires the scan area and builds the dropdown
 * adapter, in that order. A tap on the scan area asks for camera permission; when it is granted,
 * the scanner starts with request code 12, and onActivityResult copies the scanned text into the
 * device-number view. The add button validates both fields and posts an UpdateRecordRequest, and
 * the page closes when the server accepts the binding.
 */
package com.midetro.android.roadtrans.driver.activity.fymanger;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.components.textview.SwAutoCompleteTextView;
import com.yzq.zxinglibrary.android.CaptureActivity;

import app.model.profile.NamedValue;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.core.UserSession;
import app.api.request.ToolbarHelper;
import app.toast.KeyboardUtil;
import app.toast.PermissionUtils;
import app.device.DeviceBinding;
import app.truck.request.UpdateRecordRequest;
import app.notify.ProgressHelper;
import app.notify.ToastUtils;
import app.ui.adapter.FilterableListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class BindGpsDialogActivity extends AppCompatActivity {

    public SwAutoCompleteTextView truckNoAutoText;
    public LinearLayout saoyisaoLayout;
    public TextView deviceNumberView;
    public Button addButton;
    public Button backButton;

    /**
     * Replaced in onCreate by the intent's list. The dropdown adapter is built over this list, so
     * it must be assigned before setupTruckNoInput runs.
     */
    public List<NamedValue> vehicles = new ArrayList<>();

    //权限请求
    public String[] permissions ={
            "android.permission.CAMERA",
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bind_gps_dialog);

        // The launching intent must carry extras. getExtras() returns null when there are none,
        // and the getSerializable call would then throw.
        vehicles = (List<NamedValue>) getIntent().getExtras().getSerializable("vehicle_tag");

        // initViews must run first because the next two calls read the view fields it assigns.
        initViews();
        setupTruckNoInput();
        bindClickListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ProgressHelper.setBusy(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the camera grant result to PermissionUtils, which then calls permissionCallback.
        PermissionUtils.getInstance().handleResult(this, requestCode, permissions, grantResults);
    }


    /**
     * 初始化页面组件
     */
    public final void initViews() {
        // 设置标题栏
        ToolbarHelper.setupToolbar(BindGpsDialogActivity.this,"定位设备绑定");
        truckNoAutoText=findViewById(R.id.gps_bind_dialog_truckno_autotext);
        saoyisaoLayout=findViewById(R.id.gps_bind_dialog_saoyisao);
        deviceNumberView=findViewById(R.id.gps_bind_dialog_devicenumber);
        addButton=findViewById(R.id.gps_bind_dialog_add_btn);
        backButton=findViewById(R.id.gps_bind_dialog_back_btn);
        // A tap starts the permission flow rather than the scanner directly; the scanner is only
        // launched from permissionCallback.onGranted.
        saoyisaoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCameraPermission();
            }
        });
    }

    /**
     * 请求相机权限，之后启动扫一扫
     */
    public final void requestCameraPermission() {

        //发出权限请求
        PermissionUtils.getInstance().requestPermissions(this,
                permissions,permissionCallback,"相机(摄像头)" ,false);
    }

    /**
     * 配置车牌自动补全控件
     */
    public final void setupTruckNoInput() {

        // AutoCompleteTextView applies a threshold of 1 for any value of 0 or less. Together with
        // showDropDown in the touch listener, this lets the full vehicle list appear on touch
        // before anything is typed.
        truckNoAutoText.setThreshold(0);
        truckNoAutoText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                KeyboardUtil.hideKeyboard(BindGpsDialogActivity.this);
            }
        });

        truckNoAutoText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // This runs for every touch event, including down, move and up. Returning false
                // leaves the event to the view's own focus and cursor handling.
                truckNoAutoText.showDropDown();
                return false;
            }
        });

        truckNoAutoText.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }
            public void afterTextChanged(Editable s) {
            }
        });

        // The adapter wraps the vehicles list read in onCreate, so the dropdown shows exactly what
        // the caller passed in.
        adapter = new FilterableListAdapter<>(
                this, android.R.layout.simple_dropdown_item_1line, vehicles);
        truckNoAutoText.setAdapter(adapter);
    }

    /**
     *响应按钮动作
     */
    public final void bindClickListeners(){
        //绑定
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled first so repeated taps cannot send duplicate bindings. It is re-enabled
                // on a validation failure and in the request callback.
                addButton.setEnabled(false);
                DeviceBinding binding = new DeviceBinding();
                binding.setTruckNo(truckNoAutoText.getText().toString());
                binding.setDeviceNumber(deviceNumberView.getText().toString());
                // The operator recorded on the binding is the account of the current session.
                binding.setBindOper(UserSession.getAccount());
                if (!validateInput(binding)) {
                    addButton.setEnabled(true);
                    return;
                }
                // 提交绑定
                ProgressHelper.showProgress(BindGpsDialogActivity.this, "绑定中...");

                // The request receives the binding through execute below, and its outcome comes
                // back through onResult.
                ApiRequest postNewDeviceRequest = new UpdateRecordRequest();
                postNewDeviceRequest.setCallback(new DataCallback<String>(){

                    @Override
                    public void onResult(boolean valid, String message, String content) {

                        // Runs on both the success and failure branches before the result is
                        // shown.
                        ProgressHelper.setBusy(false);
                       //绑定成功后回到上一页
                        if (valid) {
                                ToastUtils.showLong("绑定成功！");
                                BindGpsDialogActivity.this.finish();
                        } else {
                            // On failure the server's message is shown and the user can correct
                            // the fields and retry.
                            ToastUtils.showLong(message);
                        }
                        // Also runs after finish(), so the button state is restored on every
                        // callback path.
                        addButton.setEnabled(true);

                    }
                } );
                postNewDeviceRequest.execute(binding);
            }
        });
        //返回
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BindGpsDialogActivity.this.finish();
            }
        });
    }



    /**
     * 提交前进行非空校验
     * @param binding 绑定条目
     * @return 校验结果
     */
    public boolean validateInput(DeviceBinding binding) {

        // isBlank treats null, empty and whitespace-only values as missing. The truck number is
        // checked first, so at most one toast is shown per attempt.
        if (StringUtils.isBlank(binding.getTruckNo())){
            ToastUtils.showLong("车号为空");
            return false;
        }
        if (StringUtils.isBlank(binding.getDeviceNumber())){
            ToastUtils.showLong("设备号为空");
            return false;
        }

        return true;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //处理扫描结果（在界面上显示）
        if (requestCode == 12 && resultCode == RESULT_OK) {
            if (null != data) {
                try {
                    // "codedContent" is the extra key under which the scanner returns the decoded
                    // text. An empty result leaves the existing device number untouched.
                    String result = data.getStringExtra("codedContent");
                    if (!TextUtils.isEmpty(result)) {
                        deviceNumberView.setText(result);
                    }else {
                        Toast.makeText(BindGpsDialogActivity.this, "二维码解析为空，请检查二维码是否正确！", Toast.LENGTH_LONG).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(BindGpsDialogActivity.this, "二维码解析异常，请检查二维码是否正确！", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(BindGpsDialogActivity.this, "二维码读取为空，请检查二维码是否正确！", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * 授权结果的回调
     */
    public PermissionUtils.PermissionCallback permissionCallback = new PermissionUtils.PermissionCallback() {
        @Override
        public void onGranted() {

            ProgressHelper.showProgress(BindGpsDialogActivity.this, "启动中...");
            Intent intent=null;
            // Launches the scanner activity from the QR library.
            intent = new Intent(BindGpsDialogActivity.this, CaptureActivity.class);
            ProgressHelper.setBusy(false);
            startActivityForResult(intent, 12);
        }

        @Override
        public void onDenied() {

            // Without the camera the scanner is not started, and the user is told why.
            ToastUtils.showLong("未获得相机权限，无法扫描");
        }
    };

    /**
     * Assigned in setupTruckNoInput.
     */
    public FilterableListAdapter adapter;
}
