/*
 * Looks up a truck's current inbound record by plate number, shows its waybill, health-code and
 * driver details, and lets some users confirm it. The plate is typed with server-loaded
 * autocomplete suggestions or scanned from a QR or bar code. Both routes set plateNumber and call
 * queryVehicleInfo, whose callback stores vehicleInfo and calls showVehicleInfo to fill or clear
 * the screen. The confirm button reads the shared vehicleInfo, fetches driver check data, shows a
 * dialog, and submits the record from the dialog's negative choice. Refresh clears vehicleInfo and
 * the details and reloads the suggestions.
 */
package com.midetro.android.roadtrans.driver.activity.fymanger;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.components.textview.SwAutoCompleteTextView;
import com.yzq.zxinglibrary.android.CaptureActivity;

import app.api.request.ToolbarHelper;
import app.net.call.Cancellable;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.net.request.ResultCallback;
import app.toast.CommonUtil;
import app.toast.PermissionUtils;
import app.ui.adapter.FilterableListAdapter;
import app.consign.ticket.GaosuCheckInfo;
import app.consign.ticket.TourLevelInfo;
import app.consign.ticket.TruckRecord;
import app.notify.ProgressHelper;
import app.notify.ToastUtils;
import app.validation.IdCardValidator;
import app.notify.MaskUtils;
import app.truck.request.TruckInoutStatusRequest;
import app.truck.request.DriverInfoRequest;
import app.truck.request.SubmitInoutRequest;
import app.truck.request.InoutTypeListRequest;
import app.core.UserSession;
import app.toast.KeyboardUtil;
import app.ui.dialog.CheckResultDialog;
import app.ui.dialog.ChoiceListener;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class AddressConfirmActivity extends AppCompatActivity {
    /**
     * Widget references, filled by bindViews; every listener and resetFields dereferences them, so
     * bindViews must run before any of those.
     */
    public AddressViews views = new AddressViews();

    /**
     * Result of the last successful vehicle query; null before any search and after a refresh.
     * showVehicleInfo and the confirm button branch on it.
     */
    public TruckRecord vehicleInfo = null;

    /**
     * Latest vehicle query, kept so the next search can cancel it before issuing a new one.
     */
    public Cancellable infoRequest = null;
    /**
     * Replaced by a new adapter on each successful suggestion load; a failed load leaves the
     * previous one in place.
     */
    public FilterableListAdapter suggestionAdapter;

    /**
     * Only the camera is requested, and only when the scan button is pressed.
     */
    public String[] permissions = new String[]{Manifest.permission.CAMERA};

    /**
     * Trimmed plate text from the search box or a scan; sent to the status query and shown as the
     * vehicle when no usable record comes back.
     */
    public String plateNumber;

    public class AddressViews {
        public SwAutoCompleteTextView truckNoInput;
        public TextView vehicleText;
        public TextView zyplaceText;
        public TextView waybillNoText;
        public TextView msgTimeText;
        public TextView existText;
        public TextView cargoMarkText;
        public TextView codeColorText;
        public TextView starText;
        public TextView driverNameText;
        public TextView telText;
        public TextView idNumberText;
        public AppCompatButton searchButton;
        public ImageButton scanButton;
        public AppCompatButton confirmButton;
        public AppCompatButton showConfirmButton;
        public AppCompatButton backButton;
    }

    /**
     * Order matters: bindClickListeners and resetFields both use the views fields that bindViews
     * fills.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shihaogang_confirm);

        bindViews();
        bindClickListeners();

        resetFields(); // 重置界面
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // 关闭圆形进度提示框
        ProgressHelper.setBusy(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the camera grant result to PermissionUtils, which then calls cameraPermissionCallback.
        PermissionUtils.getInstance().handleResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Adds the refresh item that onOptionsItemSelected handles.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_refresh, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The screen is cleared at once, while the new suggestion adapter arrives later in the
        // callback; a failed or null list keeps the old suggestions.
        if (item.getItemId() == R.id.refresh) {
            // 重新加载车号输入提示
            ProgressHelper.showProgress(this, "加载中。。。");

            ApiRequest typeRequest = new InoutTypeListRequest();
            typeRequest.setCallback(new ResultCallback<List<String>>() {
                @Override
                public void onResult(boolean success, List<String> data) {
                    ProgressHelper.setBusy(false);
                    if (success && data != null) {
                        suggestionAdapter = new FilterableListAdapter(AddressConfirmActivity.this,
                                android.R.layout.simple_dropdown_item_1line, data);

                        views.truckNoInput.setAdapter(suggestionAdapter);
                    }
                }
            });
            typeRequest.execute("I");

            views.truckNoInput.setText(null);
            // Dropping the record means the confirm button shows the empty-info toast until the
            // next successful search.
            vehicleInfo = null;
            resetFields();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets the toolbar title to the user's nickname followed by "查验", then binds every widget;
     * setupAutoComplete runs last because it uses truckNoInput and searchButton.
     */
    public final void bindViews() {
        ToolbarHelper.setupToolbar(this, UserSession.getNickname() + "查验");

        views.truckNoInput = findViewById(R.id.shihaogang_confirm_info_truck_autotext);
        views.vehicleText = findViewById(R.id.shihaogang_confirm_info_vehicle);
        views.zyplaceText = findViewById(R.id.shihaogang_confirm_info_zyplace);
        views.waybillNoText = findViewById(R.id.shihaogang_confirm_info_wtno);
        views.msgTimeText = findViewById(R.id.shihaogang_confirm_info_msgtime);
        views.cargoMarkText = findViewById(R.id.shihaogang_confirm_info_cargomark);
        views.existText = findViewById(R.id.shihaogang_confirm_info_exist_or_not);
        views.codeColorText = findViewById(R.id.shihaogang_confirm_info_codecolor);
        views.starText = findViewById(R.id.shihaogang_confirm_info_star);
        views.driverNameText = findViewById(R.id.shihaogang_confirm_info_drivername);
        views.telText = findViewById(R.id.shihaogang_confirm_info_tel);
        views.idNumberText = findViewById(R.id.shihaogang_confirm_info_idnumber);
        views.searchButton = findViewById(R.id.shihaogang_search_truckno_forinfo);
        views.confirmButton = findViewById(R.id.shihaogang_confirm_info_confirm_btn);
        views.showConfirmButton = findViewById(R.id.shihaogang_confirm_info_show_confirm_btn);
        views.scanButton = findViewById(R.id.shihaogang_confirm_info_saoyisao);
        views.backButton = findViewById(R.id.shihaogang_confirm_info_back_btn);

        setupAutoComplete();
    }

    public final void setupAutoComplete() {
        // 设置从第一个字母开始匹配提示
        views.truckNoInput.setThreshold(0);
        views.truckNoInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a suggestion runs the same search as the button, including its trim and
                // blank check, so no extra tap is needed.
                views.searchButton.performClick();
            }
        });
        views.truckNoInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // 加载车号输入提示
        ProgressHelper.showProgress(this, "加载中。。。");
        // Suggestions load once at creation with the argument "I"; if the load fails, the plate
        // can still be typed by hand.
        ApiRequest request = new InoutTypeListRequest();
        request.setCallback(new ResultCallback<List<String>>() {
            @Override
            public void onResult(boolean success, List<String> data) {
                ProgressHelper.setBusy(false);
                if (success && data != null) {
                    suggestionAdapter = new FilterableListAdapter(AddressConfirmActivity.this,
                            android.R.layout.simple_dropdown_item_1line, data);

                    views.truckNoInput.setAdapter(suggestionAdapter);
                }
            }
        });
        request.execute("I");
    }

    public final void requestCameraPermission() {
        // 需要申请摄像头权限
        PermissionUtils.getInstance().request(this, permissions, cameraPermissionCallback,
                "相机(摄像头)", false);
    }

    public final void bindClickListeners() {
        views.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden even when the input is blank and no search follows.
                KeyboardUtil.hideKeyboard(AddressConfirmActivity.this);

                String text = views.truckNoInput.getText().toString().trim();
                // Blank or whitespace-only input sends nothing and leaves plateNumber at its old
                // value; " AB123 " is searched as "AB123".
                if (StringUtils.isNotBlank(text)) {
                    plateNumber = text;
                    queryVehicleInfo();
                }
            }
        });

        views.scanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCameraPermission();
            }
        });

        views.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled at once to block repeated taps; each branch below enables it again,
                // either immediately or inside a request or dialog callback.
                views.confirmButton.setEnabled(false);

                if (vehicleInfo != null) {
                    // Only user type 29 goes through the check-and-submit flow; for any other type
                    // the button is simply re-enabled.
                    if (UserSession.getUserType() == 29) {
                        // 先查询核酸、苏康码信息，然后才确认
                        if (StringUtils.isBlank(vehicleInfo.getIdNumber())) {
                            ToastUtils.showLong("当前身份证号为空,需要该车辆重新进行申报或预约");
                            views.confirmButton.setEnabled(true);
                        } else {
                            ProgressHelper.showProgress(AddressConfirmActivity.this, "查询核酸、苏康码中...");
                            ApiRequest request = new DriverInfoRequest();
                            request.setCallback(new DataCallback<GaosuCheckInfo>() {
                                @Override
                                public void onResult(boolean success, String message, final GaosuCheckInfo data) {
                                    ProgressHelper.setBusy(false);
                                    if (success) {
                                        // When the check result has no SuKm data, the record's
                                        // star and codeColor values are wrapped in a TourLevelInfo
                                        // so the dialog still gets that section.
                                        if (data.getSuKmData() == null) {
                                            // 加入行程卡中的苏康码信息
                                            TourLevelInfo levelInfo = new TourLevelInfo();
                                            levelInfo.setTourCode(vehicleInfo.getStar());
                                            levelInfo.setLevelDescribed(vehicleInfo.getCodeColor());
                                            data.setSuKmData(levelInfo);
                                        }
                                        CheckResultDialog checkResultDialog = new CheckResultDialog(AddressConfirmActivity.this,
                                                data, false, "核验信息", "确认核验车辆:" + vehicleInfo.getTruckNo() + "的信息吗？");
                                        checkResultDialog.show();

                                        // The listener is set after show(); the button stays
                                        // disabled while the dialog is open. onPositive only
                                        // re-enables it and onNegative submits the record.
                                        checkResultDialog.setListener(new ChoiceListener() {
                                            @Override
                                            public void onPositive() {
                                                views.confirmButton.setEnabled(true);
                                            }

                                            @Override
                                            public void onNegative() {
                                                // 确认核验信息
                                                ProgressHelper.showProgress(AddressConfirmActivity.this, "确认中...");
                                                ApiRequest request = new SubmitInoutRequest();
                                                request.setCallback(new DataCallback<String>() {
                                                    @Override
                                                    public void onResult(boolean success, String message, String data) {
                                                        ProgressHelper.setBusy(true);
                                                        if (success) {
                                                            // After a successful submit, confirmButton is hidden
                                                            // and showConfirmButton is shown; the next search
                                                            // with a record switches them back in
                                                            // showVehicleInfo.
                                                            views.confirmButton.setVisibility(View.GONE);
                                                            views.showConfirmButton.setVisibility(View.VISIBLE);

                                                            CommonUtil.showToast(AddressConfirmActivity.this, "确认成功", Toast.LENGTH_SHORT);
                                                        } else {
                                                            // 如果失败，显示服务器返回的错误信息
                                                            CommonUtil.showToast(AddressConfirmActivity.this, message, Toast.LENGTH_SHORT);
                                                        }
                                                        views.confirmButton.setEnabled(true);
                                                    }
                                                });
                                                // The record's type is sent twice, after its record
                                                // id and truck number, followed by the same "I" used
                                                // for the lookups.
                                                request.execute(vehicleInfo.getRecordId(), vehicleInfo.getTruckNo(), vehicleInfo.getType(), vehicleInfo.getType(), "I");
                                            }
                                        });
                                    } else {
                                        // A failed check lookup shows the server message and ends
                                        // the flow without a dialog.
                                        views.confirmButton.setEnabled(true);
                                        ToastUtils.showLong(message);
                                    }
                                }
                            });
                            request.execute(vehicleInfo.getDriver(), vehicleInfo.getIdNumber());
                        }
                    } else {
                        views.confirmButton.setEnabled(true);
                    }
                } else {
                    // 此时不允许确认
                    views.confirmButton.setEnabled(true);
                    // Reached when no search has succeeded yet, after a refresh, or when the last
                    // query returned a null record.
                    CommonUtil.showToast(AddressConfirmActivity.this, "确认信息为空", Toast.LENGTH_SHORT);
                }
            }
        });

        views.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddressConfirmActivity.this.finish();
            }
        });
    }

    /**
     * On success vehicleInfo is replaced by the returned data, which may be null, and the screen
     * is redrawn. On failure the previous record and display stay as they were and only the
     * message is shown.
     */
    public final void queryVehicleInfo() {
        // 清除未完成的请求
        if (infoRequest != null) {
            infoRequest.cancel();
        }

        // 当前发车运单
        ProgressHelper.showProgress(this, "获取数据中。。。");

        ApiRequest request = new TruckInoutStatusRequest();
        request.setCallback(new DataCallback<TruckRecord>() {
            @Override
            public void onResult(boolean success, String message, TruckRecord data) {
                ProgressHelper.setBusy(false);
                if (success) {
                    vehicleInfo = data;

                    showVehicleInfo();
                } else {
                    CommonUtil.showToast(AddressConfirmActivity.this, message, Toast.LENGTH_SHORT);
                }
            }
        });
        request.execute(plateNumber, "I");

        // Stored after execute so the next call can cancel it.
        infoRequest = request;
    }

    /**
     * Three layouts. A record whose place is not "远港物流" shows full details and the confirm button.
     * A record at that place shows the plate, the place name and "没有". A null record shows the
     * plate and "没有". The last two hide both buttons.
     */
    public final void showVehicleInfo() {
        if (vehicleInfo != null) {
            // 查询到有车辆运单或绑定进场车辆
            if (!StringUtils.equals("远港物流", vehicleInfo.getZyPlaceName())) {
                views.vehicleText.setText(vehicleInfo.getTruckNo());
                views.zyplaceText.setText(vehicleInfo.getZyPlaceName());
                views.waybillNoText.setText(vehicleInfo.getWtNo());
                views.msgTimeText.setText(vehicleInfo.getMsgTime());
                views.cargoMarkText.setText(vehicleInfo.getCargoMark());
                views.existText.setText("有");
                // The code color is shown only when the ID number passes IdCardValidator;
                // otherwise the field reads "无".
                if (IdCardValidator.isValid(vehicleInfo.getIdNumber())) {
                    views.codeColorText.setText(vehicleInfo.getCodeColor());
                    // Only "绿码", "红码" and "黄码" change the text color; any other value is shown in
                    // whatever color the view already has.
                    if (StringUtils.equals("绿码", vehicleInfo.getCodeColor())) {
                        views.codeColorText.setTextColor(getResources().getColor(R.color.hole_green));
                    }
                    if (StringUtils.equals("红码", vehicleInfo.getCodeColor())) {
                        views.codeColorText.setTextColor(getResources().getColor(R.color.red));
                    }
                    if (StringUtils.equals("黄码", vehicleInfo.getCodeColor())) {
                        views.codeColorText.setTextColor(getResources().getColor(R.color.orange_ff6125));
                    }
                } else {
                    views.codeColorText.setText("无");
                }

                // The star value maps as follows: "-1" means the trip card is not checked, "0"
                // means it has no star, and any other value means it has a star.
                // StringUtils.equals is null-safe, so a null star lands in the last case.
                if (StringUtils.equals(vehicleInfo.getStar(), "-1")) {
                    views.starText.setTextColor(getResources().getColor(R.color.wheel_line_bg_color));
                    views.starText.setText("行程卡未验核");
                } else if (StringUtils.equals(vehicleInfo.getStar(), "0")) {
                    views.starText.setTextColor(getResources().getColor(R.color.hole_green));
                    views.starText.setText("行程卡不带*");
                } else {
                    views.starText.setTextColor(getResources().getColor(R.color.wheel_line_bg_color));
                    views.starText.setText("行程卡带*");
                }

                views.driverNameText.setText(vehicleInfo.getDriver());
                views.telText.setText(vehicleInfo.getLinkNo());
                // Only the masked form is displayed; the full ID number stays in vehicleInfo for
                // the driver check request.
                views.idNumberText.setText(MaskUtils.maskMiddle(vehicleInfo.getIdNumber()));
                views.existText.setTextColor(getResources().getColor(R.color.hole_green));

                //如果返回的订单信息不能为空则显示确认按钮
                views.confirmButton.setVisibility(View.VISIBLE);
                views.showConfirmButton.setVisibility(View.GONE);
            } else {
                views.vehicleText.setText(plateNumber);
                views.zyplaceText.setText(vehicleInfo.getZyPlaceName());
                views.waybillNoText.setText(null);
                views.msgTimeText.setText(null);
                views.cargoMarkText.setText(null);
                views.existText.setText("没有");
                views.codeColorText.setText(null);
                views.starText.setText(null);

                views.driverNameText.setText(null);
                views.telText.setText(null);
                views.idNumberText.setText(null);
                views.existText.setTextColor(getResources().getColor(R.color.gray));

                views.confirmButton.setVisibility(View.GONE);
                views.showConfirmButton.setVisibility(View.GONE);
            }
        } else {
            views.vehicleText.setText(plateNumber);
            views.zyplaceText.setText(null);
            views.waybillNoText.setText(null);
            views.msgTimeText.setText(null);
            views.cargoMarkText.setText(null);
            views.existText.setText("没有");
            views.codeColorText.setText(null);
            views.starText.setText(null);

            views.driverNameText.setText(null);
            views.telText.setText(null);
            views.idNumberText.setText(null);
            views.existText.setTextColor(getResources().getColor(R.color.gray));

            views.confirmButton.setVisibility(View.GONE);
            views.showConfirmButton.setVisibility(View.GONE);
        }
    }

    /**
     * Starts the scanner with request code 12, the code that onActivityResult checks; the progress
     * shown here is hidden again before the launch.
     */
    public PermissionUtils.PermissionCallback cameraPermissionCallback = new PermissionUtils.PermissionCallback() {
        @Override
        public void onGranted() {
            ProgressHelper.showProgress(AddressConfirmActivity.this, "启动中...");
            Intent intent = new Intent(AddressConfirmActivity.this, CaptureActivity.class);
            ProgressHelper.setBusy(false);
            startActivityForResult(intent, 12);
        }

        @Override
        public void onDenied() {
            CommonUtil.showToast(AddressConfirmActivity.this, "未获得相机权限，无法扫描", Toast.LENGTH_SHORT);
        }
    };

    /**
     * Clears every detail field, greys the exist label and hides both buttons; it leaves the input
     * text and vehicleInfo untouched.
     */
    public final void resetFields() {
        views.vehicleText.setText(null);
        views.zyplaceText.setText(null);
        views.waybillNoText.setText(null);
        views.msgTimeText.setText(null);
        views.cargoMarkText.setText(null);
        views.existText.setText("");
        views.codeColorText.setText("");
        views.starText.setText("");
        views.driverNameText.setText(null);
        views.telText.setText(null);
        views.idNumberText.setText(null);
        views.existText.setTextColor(getResources().getColor(R.color.gray));

        views.confirmButton.setVisibility(View.GONE);
        views.showConfirmButton.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans and other request codes are ignored without a message.
        if (requestCode == 12 && resultCode == RESULT_OK) {
            //扫描二维码/条码回传
            if (data != null) {
                try {
                    // A missing "codedContent" extra gives null, which makes stripBom throw; the
                    // catch below turns that into the parse-exception toast.
                    String content = data.getStringExtra("codedContent");
                    content = stripBom(content);
                    if (!TextUtils.isEmpty(content)) {
                        views.truckNoInput.setText(null);
                        views.truckNoInput.setText(content);
                        // The plate is read back from the input and trimmed, so a scan is queried
                        // the same way as a typed search.
                        plateNumber = views.truckNoInput.getText().toString().trim();

                        queryVehicleInfo();
                    } else {
                        Toast.makeText(AddressConfirmActivity.this, "二维码解析为空，请检查二维码是否正确！", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(AddressConfirmActivity.this, "二维码解析异常，请检查二维码是否正确！", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(AddressConfirmActivity.this, "二维码读取为空，请检查二维码是否正确！", Toast.LENGTH_LONG).show();
            }
        }
    }

    public final String stripBom(String input) {
        String result = input;
        if (input.startsWith("\uFEFF")) {
            result = input.replace("\uFEFF", "");
        }
        if (input.endsWith("\uFEFF")) {
            result = input.replace("\uFEFF", "");
        }
        return result;
    }
}
