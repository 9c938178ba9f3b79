/*
 * Screen for entering a location device's numbers: numberEdit forces upper-case input, and
 * deviceNumberEdit can be filled by scanning a QR code. The scan, add and back buttons delegate to
 * listener classes that receive this activity, and requestCameraPermission and launchScanner are
 * public entry points for them. launchScanner shows a progress indicator, posts a
 * LaunchScannerRunnable 300 ms later and opens the capture activity with request code 12;
 * onActivityResult copies a successful scan into deviceNumberEdit.
 */
package com.midetro.android.roadtrans.driver.activity.fymanger;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.midetro.android.roadtrans.driver.R;
import com.yzq.zxinglibrary.android.CaptureActivity;

import app.common.base.driver.main.activity.fymanager.AddClickListener;
import app.common.base.driver.main.activity.fymanager.BackClickListener;
import app.common.base.driver.main.activity.fymanager.CameraPermissionRequest;
import app.common.base.driver.main.activity.fymanager.LaunchScannerRunnable;
import app.common.base.driver.main.activity.fymanager.ScanClickListener;
import app.notify.ProgressHelper;
import app.api.request.TitleBarHelper;

import java.util.Arrays;

import org.apache.commons.lang3.StringUtils;

public class ActivityAddGpsDeviceInfo extends AppCompatActivity {
    public EditText numberEdit;
    public EditText deviceNumberEdit;
    public AppCompatButton scanButton;

    /**
     * Appends AllCaps to the existing filters instead of replacing them, so a length filter set in
     * the layout stays: one existing filter becomes an array of two with AllCaps last.
     */
    public final void setAllCapsFilter() {
        InputFilter[] currentFilters = numberEdit.getFilters();
        InputFilter[] newFilters = Arrays.copyOf(currentFilters, currentFilters.length + 1);
        newFilters[newFilters.length - 1] = new InputFilter.AllCaps();
        numberEdit.setFilters(newFilters);
    }

    /**
     * Must run after setContentView so the finds succeed; addButton and backButton are fields
     * declared further down the class.
     */
    public final void initViews() {
        TitleBarHelper.init(this, "定位设备的编号添加");

        numberEdit = findViewById(R.id.activity_add_gps_device_info_write_number_tv);
        // Must follow the assignment above, since the filter is added to numberEdit.
        setAllCapsFilter();

        deviceNumberEdit = findViewById(R.id.activity_add_gps_device_info_devicenumber_edit);
        scanButton = findViewById(R.id.activity_add_gps_device_info_sao_btn);
        addButton = findViewById(R.id.activity_add_gps_device_info_add_btn);
        backButton = findViewById(R.id.activity_add_gps_device_info_back_btn);

        // Runs last because the listeners are attached to the button fields assigned above.
        bindClickListeners();
    }

    public final void bindClickListeners() {
        scanButton.setOnClickListener(new ScanClickListener(this));
        addButton.setOnClickListener(new AddClickListener(this));
        backButton.setOnClickListener(new BackClickListener(this));
    }

    public final void requestCameraPermission() {
        new CameraPermissionRequest(this, this, this, Manifest.permission.CAMERA);
    }

    public final void launchScanner() {
        ProgressHelper.show(this, "启动中...");
        Intent intent = new Intent(ActivityAddGpsDeviceInfo.this, CaptureActivity.class);
        // Posted on the main looper before the capture activity starts, so it runs 300 ms later
        // regardless of how long the scanner takes.
        new Handler().postDelayed(new LaunchScannerRunnable(this), 300);
        // Request code 12 must match the check in onActivityResult, or the scan result is ignored.
        startActivityForResult(intent, 12);
    }

    public AppCompatButton addButton;
    public AppCompatButton backButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_add_gps_device_info);
        initViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan or any other request code falls through without a message.
        if (requestCode == 12 && resultCode == RESULT_OK) {
            if (data != null) {
                try {
                    // The scanner returns its text under "codedContent"; null or empty text gives
                    // the empty-result toast.
                    String qrResult = data.getStringExtra("codedContent");
                    if (!TextUtils.isEmpty(qrResult)) {
                        deviceNumberEdit.setText(qrResult);
                        // Focus and a forced keyboard move to numberEdit only while it is blank,
                        // so a number already typed is not interrupted.
                        if (StringUtils.isBlank(numberEdit.getText().toString())) {
                            numberEdit.setFocusable(true);
                            numberEdit.setFocusableInTouchMode(true);
                            numberEdit.requestFocus();
                            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                        }
                    } else {
                        Toast.makeText(ActivityAddGpsDeviceInfo.this, "二维码解析为空，请检查二维码是否正确！", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    // Any exception while reading or applying the result shows the parse-error
                    // toast instead of crashing.
                    e.printStackTrace();
                    Toast.makeText(ActivityAddGpsDeviceInfo.this, "二维码解析异常，请检查二维码是否正确！", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(ActivityAddGpsDeviceInfo.this, "二维码读取为空，请检查二维码是否正确！", Toast.LENGTH_LONG).show();
            }
        }
    }
}
