/*
 * Runs a highway-gate vehicle check screen. Creation binds the widgets, starts loading the vehicle
 * list for the plate auto-complete box, builds an HTTP client for plate-photo uploads, attaches
 * click listeners and clears the result area. Plates reach the screen by typing, by scanned codes
 * delivered through onActivityResult, or by photo recognition through uploadPlateImage.
 * fetchVehicleData then sends vehicleNo to a detail request. updateVehicleView draws whatever
 * vehicleNo and vehicleDetail currently hold and chooses which confirm button to show. The
 * listener and callback objects are all built with this activity, so its public fields are the
 * state they share.
 */
package com.midetro.android.roadtrans.driver.activity.fymanger;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.components.textview.SwAutoCompleteTextView;

import app.api.request.TitleBarHelper;
import app.core.SubAccountHelper;
import app.net.call.Cancellable;
import app.net.http.ApiRequest;
import app.core.modules.common.permission.PermissionHelper;
import app.module.core.driver.main.activity.listener.CameraPermissionCallback;
import app.module.core.driver.main.activity.listener.PlateRecognizeCallback;
import app.module.core.driver.main.activity.listener.VehicleDetailListener;
import app.module.core.driver.main.activity.listener.StatusZeroDelayedAction;
import app.module.core.driver.main.activity.listener.StatusOneDelayedAction;
import app.module.core.driver.main.activity.listener.NoDetailDelayedAction;
import app.module.core.driver.main.activity.listener.RefreshVehicleListListener;
import app.module.core.driver.main.activity.listener.QueryInfoClickListener;
import app.module.core.driver.main.activity.listener.TakePhotoClickListener;
import app.module.core.driver.main.activity.listener.ConfirmClickListener;
import app.module.core.driver.main.activity.listener.ShowConfirmClickListener;
import app.module.core.driver.main.activity.listener.BackClickListener;
import app.module.core.driver.main.activity.listener.BindTerminalListener;
import app.module.core.driver.main.activity.listener.TruckItemClickListener;
import app.module.core.driver.main.activity.listener.TruckTextWatcher;
import app.module.core.driver.main.activity.listener.VehicleListListener;
import app.module.core.driver.main.api.ApiUrls;
import app.module.core.driver.main.function.model.VehicleInfo;
import app.module.core.driver.main.function.callback.ScanResultHandler;
import app.module.core.driver.main.function.callback.ScanContentHandler;
import app.module.core.driver.main.data.terminal.BindTerminal;
import app.module.core.driver.main.data.vehicle.VehicleDetail;
import app.notify.ProgressHelper;
import app.module.core.driver.main.work.inspection.BindTerminalTask;
import app.module.core.driver.main.work.inspection.VehicleListTask;
import app.module.core.driver.main.work.inspection.VehicleDetailTask;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * 功能：查验并确认界面，此界面只是针对高速口。
 */
public class ViewVehicleAndConfirmForGaoSuActivity extends AppCompatActivity {

    /**
     * Built in initHttpClient, which onCreate runs before any click listener is attached. In this
     * class it is used only by uploadPlateImage.
     */
    public OkHttpClient httpClient;

    public VehicleInfo vehicleInfo;
    /**
     * Plate currently being checked. It is the only argument passed to VehicleDetailTask, and it
     * is shown as-is in vehicleView when there is no detail or recordFlag is "0". A refresh sets
     * it back to null.
     */
    public String vehicleNo;

    /**
     * Latest detail request. fetchVehicleData cancels the one stored here before it starts and
     * stores a new one, so this screen never starts a second detail request without first
     * cancelling the previous one.
     */
    public Cancellable requestTask;

    /**
     * ViewHolder
     */
    public class ViewHolder {
        public TextView vehicleView;
        //码头或放行单位
        public TextView zyplaceTitle;
        public TextView zyplace;
        public TextView wtNo;
        public TextView msgTime;
        public TextView cargoMark;
        public TextView gpsExist;
        //是否放行
        public TextView existOrNot;
        public TextView codeColor;
        //司机姓名
        public TextView driverName;
        public TextView tel;
        public TextView idNumber;

        public SwAutoCompleteTextView truckAutoText;
        public AppCompatButton forInfoButton;
        public AppCompatButton showConfirmButton;
        public AppCompatButton confirmButton;
        public AppCompatButton backButton;
        public ImageButton takePhotoButton;
    }

    public ViewHolder views = new ViewHolder();
    /**
     * Result of the last lookup; null means there is none. updateVehicleView branches on it first.
     * resetViews and the refresh menu item both return it to null.
     */
    public VehicleDetail vehicleDetail = null;
    public Cancellable queryTask = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_vehicle_and_confirm);
        // The layout is shared with ViewVehicleAndConfirmActivity: this screen shows its own group.
        findViewById(R.id.fyview_confirm_info_group).setVisibility(View.GONE);
        findViewById(R.id.fyview_confirm_info_gaosu_group).setVisibility(View.VISIBLE);
        // initViews must run first: initClickListeners and resetViews dereference the views
        // fields, and initViews also starts the vehicle list request.
        initViews();
        initHttpClient();
        initClickListeners();
        // Starts from an empty result with both confirm buttons hidden, so neither button appears
        // before a lookup.
        resetViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_refresh, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the progress display opened by ProgressHelper.show in this screen, so it does not
        // stay up after the activity is gone.
        ProgressHelper.dismiss(true);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Refresh reloads the vehicle list and drops the current selection: the typed text,
        // vehicleNo and vehicleDetail, then the result views. The super result is still returned,
        // so default menu handling continues for every item.
        if (item.getItemId() == R.id.refresh) {
            ProgressHelper.show(this, "加载中。。。");
            ApiRequest refreshTask = new VehicleListTask();
            refreshTask.setListener(new RefreshVehicleListListener(this));
            refreshTask.beginExecute(new String[0]);
            views.truckAutoText.setText(null);
            vehicleNo = null;
            vehicleDetail = null;
            this.resetViews();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the PermissionHelper singleton, which received permissionCallback in
        // requestCameraPermission.
        PermissionHelper.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 12 && resultCode == RESULT_OK) {
            if (data != null) {
                try {
                    String vehicleNo = data.getStringExtra("codedContent");
                    if (!TextUtils.isEmpty(vehicleNo)) {
                        // If no handler has been assigned, a non-empty scan result is dropped
                        // without a message.
                        if (firstScanCallback != null) {
                            firstScanCallback.onScanResult(vehicleNo);
                        }
                    } else {
                        // Covers both a missing extra and an empty string, since TextUtils.isEmpty
                        // is true for null and "".
                        Toast.makeText(this, "二维码解析为空，请检查二维码是否正确！", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, "二维码解析异常，请检查二维码是否正确！", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(this, "二维码读取为空，请检查二维码是否正确！", Toast.LENGTH_LONG).show();
            }
        }

        // Same checks and messages as the code 12 block, but the text goes to
        // secondScanCallback.onScanContent.
        if (requestCode == 15 && resultCode == RESULT_OK) {
            if (data != null) {
                try {
                    String plateNumber = data.getStringExtra("codedContent");
                    if (!TextUtils.isEmpty(plateNumber)) {
                        if (secondScanCallback != null) {
                            secondScanCallback.onScanContent(plateNumber);
                        }
                    } else {
                        Toast.makeText(this, "二维码解析为空，请检查二维码是否正确！", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, "二维码解析异常，请检查二维码是否正确！", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(this, "二维码读取为空，请检查二维码是否正确！", Toast.LENGTH_LONG).show();
            }
        }


        //确认结果返回
        if (requestCode == 13 && resultCode == RESULT_OK) {
            Intent backIntent = data;
            Bundle bundle = backIntent.getExtras();
            // Only a "confirm" value of exactly "1" swaps the confirm button for the show-confirm
            // button; any other value, or none, leaves them as they were.
            if (StringUtils.equals(bundle.getString("confirm"), "1")) {
                views.confirmButton.setVisibility(View.GONE);
                views.showConfirmButton.setVisibility(View.VISIBLE);
            }
            // Runs whatever the confirm value was, so the confirm button is enabled again after
            // every OK result for code 13.
            views.confirmButton.setEnabled(true);
        }
    }

    /**
     * Draws the current lookup. Detail with recordFlag "0" is shown as a vehicle with no record.
     * recordFlag "1" shows the record and its release state. A null detail shows only vehicleNo.
     * Any other recordFlag leaves the views as they are and posts nothing. In each handled case,
     * when showConfirmButton ends up GONE, a delayed action built with this activity is posted 500
     * ms later.
     */
    public final void updateVehicleView() {

        if (vehicleDetail != null) {

            // No record: the typed vehicleNo is shown rather than a value from the detail, and the
            // record fields are blanked.
            if (StringUtils.equals("0", vehicleDetail.getRecordFlag())) {
                views.vehicleView.setText(vehicleNo);
                views.zyplace.setText(null);
                views.wtNo.setText(null);
                views.msgTime.setText(null);
                views.cargoMark.setText(null);

                // gpsFlag "0" gives red "无". Every other value, including null, gives green "有".
                if (StringUtils.equals("0", vehicleDetail.getGpsFlag())) {
                    views.gpsExist.setText("无");
                    views.gpsExist.setTextColor(getResources().getColor(R.color.red));
                } else {
                    views.gpsExist.setText("有");
                    views.gpsExist.setTextColor(getResources().getColor(R.color.hole_green));
                }

                views.existOrNot.setText("没有");
                views.existOrNot.setTextColor(getResources().getColor(R.color.gray));
                views.codeColor.setText(null);
                views.driverName.setText(null);
                views.tel.setText(null);
                views.idNumber.setText(null);

                views.confirmButton.setVisibility(View.GONE);
                views.showConfirmButton.setVisibility(View.GONE);

                // Both buttons were hidden just above, so StatusZeroDelayedAction is always posted
                // in this branch.
                if (views.showConfirmButton.getVisibility() == View.GONE) {
                    new Handler().postDelayed(new StatusZeroDelayedAction(this), 500);
                }

            } else if (StringUtils.equals("1", vehicleDetail.getRecordFlag())) {

                if (StringUtils.equals("0", vehicleDetail.getGpsFlag())) {
                    views.gpsExist.setText("无");
                    views.gpsExist.setTextColor(getResources().getColor(R.color.red));
                } else {
                    views.gpsExist.setText("有");
                    views.gpsExist.setTextColor(getResources().getColor(R.color.hole_green));
                }

                // dataStatus picks the layout of the record. S or C gets the "码头:" title, and Q or
                // T gets "放行单位:". Any other status updates only the GPS field and the confirm-flag
                // handling below, leaving the other fields as they were.
                String status = vehicleDetail.getDataStatus();

                if (StringUtils.equals("S", status) || StringUtils.equals("C", status)) {

                    views.zyplaceTitle.setText("码头:");

                    // Type code "2200" is shown as released ("有" in green) without looking at
                    // releaseState.
                    if (StringUtils.equals(vehicleDetail.getTypeCode(), "2200")) {
                        views.vehicleView.setText(vehicleDetail.getVehicleNo());
                        views.zyplace.setText(vehicleDetail.getZyplace());
                        views.wtNo.setText(vehicleDetail.getWtNo());
                        views.msgTime.setText(vehicleDetail.getMsgTime());
                        views.cargoMark.setText(vehicleDetail.getCargoMark());
                        views.existOrNot.setText("有");
                        views.existOrNot.setTextColor(getResources().getColor(R.color.hole_green));
                        views.confirmButton.setVisibility(View.GONE);
                        views.showConfirmButton.setVisibility(View.GONE);
                    } else {

                        views.vehicleView.setText(vehicleDetail.getVehicleNo());
                        views.zyplace.setText(vehicleDetail.getZyplace());
                        views.wtNo.setText(vehicleDetail.getWtNo());
                        views.msgTime.setText(vehicleDetail.getMsgTime());
                        views.cargoMark.setText(vehicleDetail.getCargoMark());

                        // StringUtils.isBlank treats null, "" and whitespace alike, so all of
                        // these show 未放行.
                        if (StringUtils.isBlank(vehicleDetail.getReleaseState())) {
                            views.existOrNot.setText("未放行");
                            views.existOrNot.setTextColor(getResources().getColor(R.color.gray));
                            views.confirmButton.setVisibility(View.GONE);
                            views.showConfirmButton.setVisibility(View.GONE);
                        } else {

                            //状态为S
                            if (StringUtils.equals(vehicleDetail.getDataStatus(), "S")) {

                                // For status S, "11" and "2" mean released; every other value,
                                // including "00", "01" and "1", shows gray 未放行. Example:
                                // releaseState "2" shows green 已放行, and "01" shows gray 未放行.
                                if (StringUtils.equals("00", vehicleDetail.getReleaseState())
                                        || StringUtils.equals("01", vehicleDetail.getReleaseState())
                                        || StringUtils.equals("1", vehicleDetail.getReleaseState())
                                ) {
                                    views.existOrNot.setText("未放行");
                                    views.existOrNot.setTextColor(getResources().getColor(R.color.gray));
                                    views.confirmButton.setVisibility(View.GONE);
                                    views.showConfirmButton.setVisibility(View.GONE);
                                } else if (StringUtils.equals("11", vehicleDetail.getReleaseState())
                                        || StringUtils.equals("2", vehicleDetail.getReleaseState())
                                ) {
                                    views.existOrNot.setText("已放行");
                                    views.existOrNot.setTextColor(getResources().getColor(R.color.hole_green));
                                    views.confirmButton.setVisibility(View.GONE);
                                    views.showConfirmButton.setVisibility(View.GONE);
                                } else {
                                    views.existOrNot.setText("未放行");
                                    views.existOrNot.setTextColor(getResources().getColor(R.color.gray));
                                    views.confirmButton.setVisibility(View.GONE);
                                    views.showConfirmButton.setVisibility(View.GONE);
                                }
                            }

                            //状态为C
                            if (StringUtils.equals(vehicleDetail.getDataStatus(), "C")) {

                                // For status C, only "12" means released. For example "11", which
                                // counts as released under S, shows 未放行 here.
                                if (StringUtils.equals("10", vehicleDetail.getReleaseState())
                                        || StringUtils.equals("11", vehicleDetail.getReleaseState())
                                ) {
                                    views.existOrNot.setText("未放行");
                                    views.existOrNot.setTextColor(getResources().getColor(R.color.gray));
                                    views.confirmButton.setVisibility(View.GONE);
                                    views.showConfirmButton.setVisibility(View.GONE);

                                } else if (StringUtils.equals("12", vehicleDetail.getReleaseState())) {
                                    views.existOrNot.setText("已放行");
                                    views.existOrNot.setTextColor(getResources().getColor(R.color.hole_green));
                                    views.confirmButton.setVisibility(View.GONE);
                                    views.showConfirmButton.setVisibility(View.GONE);
                                } else {
                                    views.existOrNot.setText("未放行");
                                    views.existOrNot.setTextColor(getResources().getColor(R.color.gray));
                                    views.confirmButton.setVisibility(View.GONE);
                                    views.showConfirmButton.setVisibility(View.GONE);
                                }
                            }
                        }
                    }

                } else if (StringUtils.equals("Q", status) || StringUtils.equals("T", status)) {
                    // Q and T records label the zyplace row as the releasing unit and append the
                    // vehicle category to zyplace.
                    views.zyplaceTitle.setText("放行单位:");
                    views.vehicleView.setText(vehicleDetail.getVehicleNo());
                    if (StringUtils.equals("Q", status)) {
                        // With Q, a zyplace value of "A" shows as "A—其他车辆". A null zyplace is
                        // rendered as the text "null" by string concatenation.
                        views.zyplace.setText(vehicleDetail.getZyplace() + "—" + "其他车辆");
                    }
                    if (StringUtils.equals("T", status)) {
                        views.zyplace.setText(vehicleDetail.getZyplace() + "—" + "特种车辆");
                    }

                    views.wtNo.setText(vehicleDetail.getWtNo());
                    views.msgTime.setText(vehicleDetail.getMsgTime());
                    views.cargoMark.setText(vehicleDetail.getCargoMark());
                    views.existOrNot.setTextColor(getResources().getColor(R.color.hole_green));

                    if (StringUtils.isBlank(vehicleDetail.getReleaseState())) {
                        views.existOrNot.setText("未放行");
                        views.existOrNot.setTextColor(getResources().getColor(R.color.gray));
                        views.confirmButton.setVisibility(View.GONE);
                        views.showConfirmButton.setVisibility(View.GONE);
                    } else {
                        // Q and T map releaseState the same way as status S: "11" or "2" is
                        // released, anything else is not.
                        if (StringUtils.equals("00", vehicleDetail.getReleaseState())
                                || StringUtils.equals("01", vehicleDetail.getReleaseState())
                                || StringUtils.equals("1", vehicleDetail.getReleaseState())
                        ) {
                            views.existOrNot.setText("未放行");
                            views.existOrNot.setTextColor(getResources().getColor(R.color.gray));
                            views.confirmButton.setVisibility(View.GONE);
                            views.showConfirmButton.setVisibility(View.GONE);
                        } else if (StringUtils.equals("11", vehicleDetail.getReleaseState())
                                || StringUtils.equals("2", vehicleDetail.getReleaseState())
                        ) {
                            views.existOrNot.setText("已放行");
                            views.existOrNot.setTextColor(getResources().getColor(R.color.hole_green));
                            views.confirmButton.setVisibility(View.GONE);
                            views.showConfirmButton.setVisibility(View.GONE);
                        } else {
                            views.existOrNot.setText("未放行");
                            views.existOrNot.setTextColor(getResources().getColor(R.color.gray));
                            views.confirmButton.setVisibility(View.GONE);
                            views.showConfirmButton.setVisibility(View.GONE);
                        }
                    }
                }

                // Whatever the release state, confirmFlag "1" hides confirmButton and shows
                // showConfirmButton. Every branch above leaves both buttons hidden, so this is the
                // only place in updateVehicleView that makes a button visible.
                if (StringUtils.equals("1", vehicleDetail.getConfirmFlag())) {
                    views.confirmButton.setVisibility(View.GONE);
                    views.showConfirmButton.setVisibility(View.VISIBLE);
                }

                // StatusOneDelayedAction is therefore posted exactly when confirmFlag is not "1".
                if (views.showConfirmButton.getVisibility() == View.GONE) {
                    new Handler().postDelayed(new StatusOneDelayedAction(this), 500);
                }
            }
        } else {

            // No detail: shows the typed vehicleNo with "没有" in gray and clears the GPS field,
            // unlike the recordFlag "0" case, which still shows GPS.
            views.vehicleView.setText(vehicleNo);
            views.zyplace.setText(null);
            views.wtNo.setText(null);
            views.msgTime.setText(null);
            views.cargoMark.setText(null);
            views.gpsExist.setText(null);
            views.existOrNot.setText("没有");
            views.existOrNot.setTextColor(getResources().getColor(R.color.gray));
            views.codeColor.setText(null);
            views.driverName.setText(null);
            views.tel.setText(null);
            views.idNumber.setText(null);

            views.confirmButton.setVisibility(View.GONE);
            views.showConfirmButton.setVisibility(View.GONE);
            // Both buttons were just hidden, so NoDetailDelayedAction is always posted 500 ms
            // later.
            if (views.showConfirmButton.getVisibility() == View.GONE) {
                new Handler().postDelayed(new NoDetailDelayedAction(this), 500);
            }
        }
    }


    /**
     * Asks for every entry of permissions (only CAMERA) through PermissionHelper with
     * permissionCallback. The answer comes back through onRequestPermissionsResult.
     */
    public final void requestCameraPermission() {
        PermissionHelper.getInstance().requestPermissions(this, permissions, permissionCallback, "相机(摄像头)", false);
    }

    /**
     * Each listener is given this activity, so the listeners act through its public fields and
     * methods. views must already be bound, which onCreate ensures by calling initViews first.
     */
    public final void initClickListeners() {

        views.forInfoButton.setOnClickListener(new QueryInfoClickListener(this));

        views.takePhotoButton.setOnClickListener(new TakePhotoClickListener(this));

        views.confirmButton.setOnClickListener(new ConfirmClickListener(this));

        views.showConfirmButton.setOnClickListener(new ShowConfirmClickListener(this));

        views.backButton.setOnClickListener(new BackClickListener(this));
    }

    /**
     * Clears the lookup result and the result views and returns existOrNot to gray. zyplaceTitle
     * keeps its current text.
     */
    public final void resetViews() {
        vehicleDetail = null;
        views.vehicleView.setText(null);
        views.zyplace.setText(null);
        views.wtNo.setText(null);
        views.msgTime.setText(null);
        views.cargoMark.setText(null);
        views.existOrNot.setText("");
        views.codeColor.setText("");
        views.driverName.setText(null);
        views.tel.setText(null);
        views.idNumber.setText(null);
        views.gpsExist.setText(null);
        views.existOrNot.setTextColor(getResources().getColor(R.color.gray));
        // Hiding both buttons here means a confirm action is only offered after updateVehicleView
        // has run on a new result.
        views.confirmButton.setVisibility(View.GONE);
        views.showConfirmButton.setVisibility(View.GONE);
    }

    /**
     * 功能：初始化HttpClient，并设置连接超时时间。
     */
    public final void initHttpClient() {
        File sdcache = getExternalCacheDir();
        if (sdcache == null) {
            sdcache = getCacheDir();
        }
        // 10 × 1024 × 1024 = 10,485,760 bytes of response cache in the external cache directory,
        // or in the internal one when external storage is unavailable.
        int cacheSize = 10 * 1024 * 1024;
        // Connections time out after 15 seconds, and reads and writes after 20. The cache lives in
        // sdcache, chosen above.
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .cache(new Cache(sdcache.getAbsoluteFile(), cacheSize))
                .build();
    }

    /**
     * Runs as the last step of initViews because it needs truckAutoText bound. The item-click
     * listener and text watcher are attached before the list request starts. The progress display
     * stays open until something dismisses it.
     */
    public final void initSearch() {
        views.truckAutoText.setThreshold(0);
        views.truckAutoText.setOnItemClickListener(new TruckItemClickListener(this));
        views.truckAutoText.addTextChangedListener(new TruckTextWatcher(this));
        ProgressHelper.show(this, "加载中。。。");
        ApiRequest task = new VehicleListTask();
        task.setListener(new VehicleListListener(this));
        task.beginExecute(new String[0]);
    }

    /**
     * Every id is from the gaosu group that onCreate made visible. The casts assume each id is the
     * widget type named in the layout.
     */
    public final void initViews() {
        TitleBarHelper.initTitleBar(this, "高速口查验");
        views.truckAutoText = (SwAutoCompleteTextView) findViewById(R.id.fyview_confirm_info_gaosu_truck_autotext);
        views.forInfoButton = (AppCompatButton) findViewById(R.id.fyview_confirm_info_gaosu_forinfo);
        views.vehicleView = (TextView) findViewById(R.id.fyview_confirm_info_gaosu_vehicle);
        views.zyplaceTitle = (TextView) findViewById(R.id.fyview_confirm_info_gaosu_zyplace_title);
        views.zyplace = (TextView) findViewById(R.id.fyview_confirm_info_gaosu_zyplace);
        views.wtNo = (TextView) findViewById(R.id.fyview_confirm_info_gaosu_wtno);
        views.msgTime = (TextView) findViewById(R.id.fyview_confirm_info_gaosu_msgtime);
        views.cargoMark = (TextView) findViewById(R.id.fyview_confirm_info_gaosu_cargomark);
        views.gpsExist = (TextView) findViewById(R.id.fyview_confirm_info_gaosu_gps_exist);
        views.existOrNot = (TextView) findViewById(R.id.fyview_confirm_info_gaosu_exist_or_not);
        views.codeColor = (TextView) findViewById(R.id.fyview_confirm_info_gaosu_codecolor);
        views.driverName = (TextView) findViewById(R.id.fyview_confirm_info_gaosu_drivername);
        views.tel = (TextView) findViewById(R.id.fyview_confirm_info_gaosu_tel);
        views.idNumber = (TextView) findViewById(R.id.fyview_confirm_info_gaosu_idnumber);
        views.showConfirmButton = (AppCompatButton) findViewById(R.id.fyview_confirm_info_gaosu_show_confirm_btn);
        views.confirmButton = (AppCompatButton) findViewById(R.id.fyview_confirm_info_gaosu_confirm_btn);
        views.takePhotoButton = (ImageButton) findViewById(R.id.fyview_confirm_info_gaosu_take_photo);
        views.backButton = (AppCompatButton) findViewById(R.id.fyview_confirm_info_gaosu_back_btn);
        initSearch();
    }

    /**
     * 功能：车辆细单查询。
     */
    public final void fetchVehicleData() {
        Cancellable previousTask = this.requestTask;
        if (previousTask != null) {
            previousTask.cancel();
        }
        ProgressHelper.show(this, "获取数据中。。。");
        ApiRequest task = new VehicleDetailTask();
        task.setListener(new VehicleDetailListener(this));
        // The request is started before it is stored, so requestTask always points at the newest
        // detail request.
        task.beginExecute(new String[]{vehicleNo});
        requestTask = task;
    }

    /**
     * Packs the two device values with the current sub-account user name into one BindTerminal and
     * sends it as the task's only argument. BindTerminalListener receives the outcome.
     */
    public final void bindDevice(String macCode, String deviceId) {
        BindTerminal bindTerminal = new BindTerminal();
        bindTerminal.setMacCode(macCode);
        bindTerminal.setDeviceId(deviceId);
        bindTerminal.setUserName(SubAccountHelper.getUserName());

        ProgressHelper.show(this, "绑定设备中...");

        ApiRequest bindTask = new BindTerminalTask();
        bindTask.setListener(new BindTerminalListener(this));
        bindTask.beginExecute(new Object[]{bindTerminal});
    }

    /**
     * A null path does nothing: no progress display and no request.
     */
    public final void uploadPlateImage(String imgUrl) {
        if (imgUrl != null) {
            MultipartBody.Builder builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);

            File img = new File(imgUrl);

            RequestBody imgFile = RequestBody.create(
                    MediaType.parse("application/octet-stream"), img);

            // Part file name is the last path segment. Example: "/sdcard/pics/p1.jpg" gives
            // lastIndexOf 12, +1 = 13, so "p1.jpg". A path with no "/" gives -1 + 1 = 0, so the
            // whole path is used.
            String imgName = imgUrl.substring(imgUrl.lastIndexOf("/") + 1);

            builder.addFormDataPart("username", SubAccountHelper.getUserName());
            // The form carries two parts: "username" with the sub-account name and "licensePlate"
            // with the raw image bytes.
            builder.addFormDataPart("licensePlate", imgName, imgFile);
            ProgressHelper.show(this, "图片识别中...");
            Request req = new Request.Builder()
                    .url(ApiUrls.PLATE_RECOGNIZE_URL)
                    .post(builder.build())
                    .build();
            // enqueue returns at once. OkHttp delivers the response to PlateRecognizeCallback on a
            // background thread, not on the UI thread.
            Call call = httpClient.newCall(req);
            call.enqueue(new PlateRecognizeCallback(this));
        }
    }

    /**
     * Handler for code 12 scan results; secondScanCallback handles code 15. Both stay null until
     * assigned, and results arriving while they are null are dropped.
     */
    public ScanResultHandler firstScanCallback = null;
    public ScanContentHandler secondScanCallback = null;

    public String[] permissions = {Manifest.permission.CAMERA};
    public String plateNumber = "";

    /**
     * Built when the field is initialized, holding this activity. requestCameraPermission passes
     * it to PermissionHelper.
     */
    public PermissionHelper.PermissionCallback permissionCallback = new CameraPermissionCallback(this);

}
