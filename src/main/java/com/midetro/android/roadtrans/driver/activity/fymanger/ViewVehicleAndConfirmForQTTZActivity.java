/*
 * Runs the screen where a truck plate is chosen, its vehicle record is looked up and shown, and
 * the release status decides which action button appears. onCreate must call setContentView and
 * bindViews before anything else, because clearViews and showVehicleInfo dereference the
 * ViewHolder fields without checks. bindViews also starts the plate list request, and the refresh
 * menu item sends the same kind of request again. Listener objects built with this activity are
 * attached to the buttons and the plate box. queryVehicle sends truckNo to the server and keeps
 * the call in pendingRequest. showVehicleInfo renders whatever vehicleDetail holds at the time it
 * is called.
 */
package com.midetro.android.roadtrans.driver.activity.fymanger;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.components.textview.SwAutoCompleteTextView;

import app.api.request.TitleBarHelper;
import app.net.call.Cancellable;
import app.net.http.ApiRequest;
import platform.roadtrans.shared.driver.module.activity.fymanger.BackClickListener;
import platform.roadtrans.shared.driver.module.activity.fymanger.ShowConfirmClickListener;
import platform.roadtrans.shared.driver.module.activity.fymanger.TruckItemClickListener;
import platform.roadtrans.shared.driver.module.activity.fymanger.TruckTextWatcher;
import platform.roadtrans.shared.driver.module.activity.fymanger.TruckNoListResultListener;
import platform.roadtrans.shared.driver.module.activity.fymanger.VehicleQueryResultListener;
import platform.roadtrans.shared.driver.module.activity.fymanger.RefreshTruckNoListResultListener;
import platform.roadtrans.shared.driver.module.activity.fymanger.SearchClickListener;
import platform.roadtrans.shared.driver.module.activity.fymanger.ConfirmClickListener;
import platform.roadtrans.shared.driver.module.data.qttz.QttzInfo;
import platform.roadtrans.shared.driver.module.model.vehicle.VehicleDetail;
import app.notify.ProgressHelper;
import confirm.OptionListTask;
import platform.roadtrans.shared.driver.module.work.vehicle.VehicleQueryWork;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import org.apache.commons.lang3.StringUtils;

/**
 * The screen state lives in the fields below. The UI methods read it and expect to run on the main
 * thread.
 */
public class ViewVehicleAndConfirmForQTTZActivity extends AppCompatActivity {
    // 所有待定义的视图控件
    private class ViewHolder {
        /**
         * The holder only groups widget references, and bindViews fills every one. Any method that
         * uses them before bindViews has run would throw a NullPointerException.
         */
        SwAutoCompleteTextView truckAutoText; // 车牌号
        AppCompatButton       searchButton; // 搜索按钮
        TextView              vehicleText; // 车辆信息

        TextView zyplaceTitle; // 作业地点标题
        TextView zyplace; // 作业地点
        TextView wtNo; // 提货号
        TextView msgTime; // 短信发送时间
        TextView cargoMark; // 配载信息
        TextView gpsExist; // GPS设备
        TextView existOrNot; // 放行状态
        TextView codeColor; // 二维码颜色
        TextView driverName; // 司机信息
        TextView driverTel; // 司机电话
        TextView idNumber; // 司机身份证
        AppCompatButton showConfirmButton; // 查看确认填报内容按钮
        AppCompatButton confirmButton; //  确认信息按钮
        AppCompatButton backButton; // 返回按钮
    }
    /**
     * Created together with the activity, so its fields are reachable from the very first call to
     * bindViews.
     */
    private ViewHolder    views           = new ViewHolder(); // 确认排车的各个控件
    /**
     * Built once in initHttpClient during onCreate, with fixed timeouts and a disk cache.
     */
    private OkHttpClient  httpClient; // http连接
    /**
     * Public and mutable, so code outside this class can set the plate that queryVehicle sends and
     * the detail that showVehicleInfo renders.
     */
    public String        truckNo; // 当前车牌号
    public VehicleDetail vehicleDetail   = null; // 当前车辆信息
    QttzInfo qttzInfo; // 当前车辆的待提信息
    /**
     * Holds only the latest vehicle query. The plate list requests are never stored here.
     */
    private Cancellable pendingRequest  = null; // 进行中的网络请求

    /**
     * 刷新顶部工具栏自定义
     * @param menu  菜单对象
     * @return  是否显示菜单控件
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_refresh, menu);
        return true;
    }

    /**
     * 选择顶部工具栏的哪个菜单项
     * @param item 菜单选择项
     * @return 是否已处理该菜单项
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // 通过id识别具体哪一个菜单项
        int id = item.getItemId();
        // Only the refresh item is handled here. Every item, this one included, still falls
        // through to the superclass call at the end.
        if (id == R.id.refresh) {
            // The progress dialog is opened here, but this method never closes it.
            ProgressHelper.showProgress(this,"加载中。。。");

            // 创建网络请求
            ApiRequest vehicleRequest = new OptionListTask();

            // 创建请求结果处理器
            vehicleRequest.setOnResultListener(new RefreshTruckNoListResultListener(this));

            // 发送网络请求（无参数）
            vehicleRequest.beginExecute(new String[0]);

            // 取消进行中的车辆查询
            if (pendingRequest != null) {
                // Cancels the running vehicle query and clears the reference, so a later
                // queryVehicle does not cancel the same call a second time.
                pendingRequest.cancel();
                pendingRequest = null;
            }

            // The plate text, the current plate and the detail are all reset before clearViews, so
            // the screen and the fields agree that no vehicle is selected.
            views.truckAutoText.setText(null);
            truckNo = null;
            vehicleDetail = null;
            clearViews();

        }
        // The return value comes from the superclass, so a handled refresh does not return true by
        // itself.
        return super.onOptionsItemSelected(item);
    }

    /**
     * 结束时关闭提示框
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passes true to ProgressHelper so that no progress dialog opened by this screen is left
        // showing once the activity is gone.
        ProgressHelper.closeProgress(true);
    }

    /**
     * 用户返回时逻辑
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for request code 13 with RESULT_OK is handled. Any other result leaves
        // both buttons as they are.
        if (requestCode == 13 && resultCode == RESULT_OK) {
            Bundle extras = data.getExtras();
            String showFlag = extras.getString("confirm");

            // StringUtils.equals is null-safe. A missing "confirm" extra compares as not equal, so
            // the buttons keep their visibility.
            if (StringUtils.equals(showFlag,"1")) {
                // 不让确认
                views.confirmButton.setVisibility(View.GONE);

                // 显示查看确认按钮
                views.showConfirmButton.setVisibility(View.VISIBLE);
            }
            // The confirm button is enabled for every OK result, even when the lines above have
            // just hidden it.
            views.confirmButton.setEnabled(true);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // 标准创建步骤。开始
        super.onCreate(savedInstanceState);
        // The layout must be set before bindViews, because findViewById looks up views in this
        // content.
        setContentView(R.layout.activity_view_vehicle_and_confirm_for_qttz);
        // 标准创建步骤。结束

        // 1、绑定各种视图控件对象
        bindViews();

        // 2、初始化http连接
        initHttpClient();

        // 3、绑定各种点击监听
        bindClickListeners();

        // 4、初始化界面视图状态
        clearViews();
    }

    /**
     * 完成各种控件的配置
     */
    private void bindViews() {
        // Sets the title bar text before the widgets are looked up.
        TitleBarHelper.initTitleBar(this,  "高速口查验");

        // 车牌号一栏
        views.truckAutoText = findViewById(R.id.fyview_confirm_info_qttz_truck_autotext);

        views.searchButton = findViewById(R.id.fy_search_truckno_for_qttzinfo);

        // 实际车辆信息
        views.vehicleText = findViewById(R.id.fyview_confirm_info_qttz_vehicle);

        // 实际提货单位
        views.zyplaceTitle = findViewById(R.id.fyview_confirm_info_qttz_zyplace_title);
        views.zyplace = findViewById(R.id.fyview_confirm_info_qttz_zyplace);

        // 提货编号
        views.wtNo = findViewById(R.id.fyview_confirm_info_qttz_wtno);

        // 发送短信时间
        views.msgTime = findViewById(R.id.fyview_confirm_info_qttz_msgtime);

        // 配载信息
        views.cargoMark =findViewById(R.id.fyview_confirm_info_qttz_cargomark);

        // GPS设备
        views.gpsExist = findViewById(R.id.fyview_confirm_info_qttz_gps_exist);

        // 车辆是否放行
        views.existOrNot = findViewById(R.id.fyview_confirm_info_qttz_exist_or_not);
        views.codeColor = findViewById(R.id.fyview_confirm_info_qttz_codecolor);

        // 司机信息
        views.driverName = findViewById(R.id.fyview_confirm_info_qttz_drivername);

        // 司机电话信息
        views.driverTel = findViewById(R.id.fyview_confirm_info_qttz_tel);

        // 司机身份证信息
        views.idNumber = findViewById(R.id.fyview_confirm_info_qttz_idnumber);

        // 查看确认按钮布局
        views.showConfirmButton = findViewById(R.id.fyview_confirm_info_qttz_show_confirm_btn);

        views.confirmButton = findViewById(R.id.fyview_confirm_info_qttz_confirm_btn);
        views.backButton = findViewById(R.id.fyview_confirm_info_qttz_back_btn);

        // 初始化搜索配置
        initSearch();
    }

    /**
     * 初始化车牌号搜索框并加载候选数据
     */
    private void initSearch() {
        // The item listener and the text watcher both get this activity, so they act on its fields
        // and methods.
        views.truckAutoText.setThreshold(0);
        views.truckAutoText.setOnItemClickListener(new TruckItemClickListener(this));
        views.truckAutoText.addTextChangedListener(new TruckTextWatcher(this));

        // The progress dialog opens before the plate list request starts. This method does not
        // close it.
        ProgressHelper.showProgress(this,"加载中。。。");

        // 创建网络请求
        ApiRequest truckNoRequest = new OptionListTask();

        // 创建请求结果处理器
        truckNoRequest.setOnResultListener(new TruckNoListResultListener(this));

        // 发送网络请求（无参数）
        truckNoRequest.beginExecute(new String[0]);
    }


    /**
     * 绑定界面多个控件的点击监听，统一移至此处设置
     */
    private void bindClickListeners() {
        // 搜索按钮
        views.searchButton.setOnClickListener(new SearchClickListener(this));

        // 确认按钮
        views.confirmButton.setOnClickListener(new ConfirmClickListener(this));

        // 返回按钮
        views.backButton.setOnClickListener(new BackClickListener(this));

        // 查看按钮
        views.showConfirmButton.setOnClickListener(new ShowConfirmClickListener(this));
    }

    /**
     * 根据车牌查询车辆信息
     */

    public void queryVehicle() {
        // Only one vehicle query is tracked. The earlier call is cancelled, and the field is
        // overwritten once the new one has been sent. truckNo goes into the parameter array
        // unchanged, so it must already hold the plate to look up. A null value is passed through
        // as is.
        if (pendingRequest != null) {
            // 上一个请求未完成，取消掉
            pendingRequest.cancel();
        }

        // 弹出一个进度对话框
        ProgressHelper.showProgress(this,"获取数据中。。。");

        // 创建网络请求
        ApiRequest vehicleRequest = new VehicleQueryWork();

        // 创建请求结果处理器
        vehicleRequest.setOnResultListener(new VehicleQueryResultListener(this));

        // 创建请求参数对象
        String[] params = new String[] {truckNo};

        // 发送网络请求
        vehicleRequest.beginExecute(params);

        // 记录当前网络请求对象
        pendingRequest = vehicleRequest;
    }

    /**
     * 清空界面显示的车辆信息
     */
    public void clearViews() {

        // Resets the detail fields and hides both action buttons. gpsExist and zyplaceTitle are
        // not touched here and keep their last text.
        views.vehicleText.setText(null);
        // Text fields are cleared with null, but existOrNot and codeColor get an empty string.
        // Both leave the widget showing no text.
        views.zyplace.setText(null);
        views.wtNo.setText(null);
        views.msgTime.setText(null);
        views.cargoMark.setText(null);
        views.existOrNot.setText("");
        views.codeColor.setText("");
        views.driverName.setText(null);
        views.driverTel.setText(null);
        views.idNumber.setText(null);
        // The status colour goes back to gray, because showVehicleInfo may have turned it green
        // for a released vehicle.
        views.existOrNot.setTextColor(getResources().getColor(R.color.gray));
        views.confirmButton.setVisibility(View.GONE);
        views.showConfirmButton.setVisibility(View.GONE);
    }

    /**
     * 显示当前车辆的详细信息
     */
    public void showVehicleInfo() {
        // A null detail means nothing was found. The else branch at the end then shows the plate
        // alone with the "没有" status.
        if (vehicleDetail != null) {

            // Only the exact string "0" shows "无" in gray. A null value or any other value shows
            // "有" in green, because StringUtils.equals returns false for null.
            if (StringUtils.equals("0",vehicleDetail.getGpsExist())) {
                views.gpsExist.setText("无");
                views.gpsExist.setTextColor(getResources().getColor(R.color.gray));
            } else {
                views.gpsExist.setText("有");
                views.gpsExist.setTextColor(getResources().getColor(R.color.hole_green));
            }

            // Picks the layout. S and C use the dock title, and Q and T use the release-unit
            // title. Any other value, null included, runs neither branch, so the detail fields
            // keep their previous text. The confirm flag check below still runs in that case.
            String vehicleFromWitch = vehicleDetail.getVehicleFrom();

            if (StringUtils.equals("S",vehicleFromWitch) || StringUtils.equals("C",vehicleFromWitch)) {
                views.zyplaceTitle.setText("码头:");
                // Any place code other than the literal "2200" goes through the release-status
                // table. That exact code skips the table: it always shows "有" in green with the
                // confirm button visible.
                if (!StringUtils.equals(vehicleDetail.getZyPlaceCode(),"2200")) {
                    views.vehicleText.setText(vehicleDetail.getVehicle());
                    views.zyplace.setText(vehicleDetail.getZyPlace());
                    views.wtNo.setText(vehicleDetail.getWtNo());
                    views.msgTime.setText(vehicleDetail.getMsgTime());
                    views.cargoMark.setText(vehicleDetail.getCargoMark());

                    // isBlank treats null, empty and whitespace-only status as not released, and
                    // hides both buttons.
                    if (StringUtils.isBlank(vehicleDetail.getReleaseStatus())) {
                        views.existOrNot.setText("未放行");
                        views.existOrNot.setTextColor(getResources().getColor(R.color.gray));
                        views.confirmButton.setVisibility(View.GONE);
                        views.showConfirmButton.setVisibility(View.GONE);
                    }
                    else {
                        // The S and C checks are separate ifs, but vehicleFrom holds a single
                        // value, so at most one of them applies.
                        if (StringUtils.equals(vehicleDetail.getVehicleFrom(),"S")) {

                            // For S, the values 00, 01 and 1 mean not released, 11 and 2 mean
                            // released, and anything else falls back to not released. Example: S
                            // with 11 shows "已放行" in green and makes the confirm button visible.
                            if (StringUtils.equals("00",vehicleDetail.getReleaseStatus()) || StringUtils.equals("01",vehicleDetail.getReleaseStatus()) || StringUtils.equals("1",vehicleDetail.getReleaseStatus())){
                                views.existOrNot.setText("未放行");
                                views.existOrNot.setTextColor(getResources().getColor(R.color.gray));
                                views.confirmButton.setVisibility(View.GONE);
                                views.showConfirmButton.setVisibility(View.GONE);
                            }
                            else if (StringUtils.equals("11",vehicleDetail.getReleaseStatus()) || StringUtils.equals("2",vehicleDetail.getReleaseStatus())) {
                                views.existOrNot.setText("已放行");
                                views.existOrNot.setTextColor(getResources().getColor(R.color.hole_green));
                                views.confirmButton.setVisibility(View.VISIBLE);
                                views.showConfirmButton.setVisibility(View.GONE);
                            } else {
                                views.existOrNot.setText("未放行");
                                views.existOrNot.setTextColor(getResources().getColor(R.color.gray));
                                views.confirmButton.setVisibility(View.GONE);
                                views.showConfirmButton.setVisibility(View.GONE);
                            }
                        }

                        // C uses a different table from S. Here 10 and 11 mean not released and
                        // only 12 means released. Example: C with 11 shows "未放行" in gray, while S
                        // with 11 would show "已放行".
                        if (StringUtils.equals(vehicleDetail.getVehicleFrom(),"C")) {

                            if (StringUtils.equals("10",vehicleDetail.getReleaseStatus()) ||StringUtils.equals("11",vehicleDetail.getReleaseStatus())) {
                                views.existOrNot.setText("未放行");
                                views.existOrNot.setTextColor(getResources().getColor(R.color.gray));
                                views.confirmButton.setVisibility(View.GONE);
                                views.showConfirmButton.setVisibility(View.GONE);
                            }
                            else if (StringUtils.equals("12",vehicleDetail.getReleaseStatus())) {
                                views.existOrNot.setText("已放行");
                                views.existOrNot.setTextColor(getResources().getColor(R.color.hole_green));
                                views.confirmButton.setVisibility(View.VISIBLE);
                                views.showConfirmButton.setVisibility(View.GONE);
                            } else {
                                views.existOrNot.setText("未放行");
                                views.existOrNot.setTextColor(getResources().getColor(R.color.gray));
                                views.confirmButton.setVisibility(View.GONE);
                                views.showConfirmButton.setVisibility(View.GONE);
                            }
                        }
                    }
                } else {
                    // Same field filling as the branch above. The status text is fixed instead of
                    // being read from getReleaseStatus.
                    views.vehicleText.setText(vehicleDetail.getVehicle());
                    views.zyplace.setText(vehicleDetail.getZyPlace());
                    views.wtNo.setText(vehicleDetail.getWtNo());
                    views.msgTime.setText(vehicleDetail.getMsgTime());
                    views.cargoMark.setText(vehicleDetail.getCargoMark());
                    views.existOrNot.setText("有");
                    views.existOrNot.setTextColor(getResources().getColor(R.color.hole_green));
                    views.confirmButton.setVisibility(View.VISIBLE);
                    views.showConfirmButton.setVisibility(View.GONE);
                }
            }
            else if (StringUtils.equals("Q",vehicleFromWitch) || StringUtils.equals("T",vehicleFromWitch)) {
                // Q and T share one status table, the same one S uses. They differ only in the
                // suffix added to the place text.
                views.zyplaceTitle.setText("放行单位:");
                views.vehicleText.setText(vehicleDetail.getVehicle());
                // The two ifs cannot both match. When neither matches, the zyplace text stays as
                // it was.
                if (StringUtils.equals("Q",vehicleFromWitch )) {
                    views.zyplace.setText(vehicleDetail.getZyPlace()+"—其他车辆");
                }

                if (StringUtils.equals("T",vehicleFromWitch )) {
                    views.zyplace.setText(vehicleDetail.getZyPlace()+"—特种车辆");
                }
                views.wtNo.setText(vehicleDetail.getWtNo());
                views.msgTime.setText(vehicleDetail.getMsgTime());
                views.cargoMark.setText(vehicleDetail.getCargoMark());
                views.existOrNot.setTextColor(getResources().getColor(R.color.hole_green));
                // A blank status, or any value outside 11 and 2, ends up gray with both buttons
                // hidden. This overrides the green colour set just above.
                if (StringUtils.isBlank(vehicleDetail.getReleaseStatus())) {
                    views.existOrNot.setText("未放行");
                    views.existOrNot.setTextColor(getResources().getColor(R.color.gray));
                    views.confirmButton.setVisibility(View.GONE);
                    views.showConfirmButton.setVisibility(View.GONE);
                }
                else {
                    // Example: T with status 2 shows "已放行" in green with the confirm button
                    // visible. T with 12 drops to the final else and shows "未放行".
                    if (StringUtils.equals("00",vehicleDetail.getReleaseStatus()) || StringUtils.equals("01",vehicleDetail.getReleaseStatus()) || StringUtils.equals("1",vehicleDetail.getReleaseStatus())){
                        views.existOrNot.setText("未放行");
                        views.existOrNot.setTextColor(getResources().getColor(R.color.gray));
                        views.confirmButton.setVisibility(View.GONE);
                        views.showConfirmButton.setVisibility(View.GONE);
                    }
                    else if (StringUtils.equals("11",vehicleDetail.getReleaseStatus()) || StringUtils.equals("2",vehicleDetail.getReleaseStatus())) {
                        views.existOrNot.setText("已放行");
                        views.existOrNot.setTextColor(getResources().getColor(R.color.hole_green));
                        views.confirmButton.setVisibility(View.VISIBLE);
                        views.showConfirmButton.setVisibility(View.GONE);
                    } else {
                        views.existOrNot.setText("未放行");
                        views.existOrNot.setTextColor(getResources().getColor(R.color.gray));
                        views.confirmButton.setVisibility(View.GONE);
                        views.showConfirmButton.setVisibility(View.GONE);
                    }
                }
            }

            // Runs after every branch above and takes priority over them. Example: S with status
            // 11 first shows the confirm button, then a confirm flag of "1" hides it and shows the
            // view-confirm button. A null flag changes nothing.
            if (StringUtils.equals("1",vehicleDetail.getConfirmFlag())) {
                // 不让确认
                views.confirmButton.setVisibility(View.GONE);

                // 显示查看确认按钮
                views.showConfirmButton.setVisibility(View.VISIBLE);
            }
        } else {
            // The typed plate is shown in place of vehicle data. Unlike clearViews, this branch
            // also clears gpsExist, so no GPS text is left over from an earlier vehicle.
            views.vehicleText.setText(truckNo);
            views.zyplace.setText(null);
            views.wtNo.setText(null);
            views.msgTime.setText(null);
            views.cargoMark.setText(null);
            views.gpsExist.setText(null);
            // "没有" separates a lookup that found nothing from the blank status that clearViews
            // leaves behind.
            views.existOrNot.setText("没有");
            views.existOrNot.setTextColor(getResources().getColor(R.color.gray));
            views.codeColor.setText(null);
            views.driverName.setText(null);
            views.driverTel.setText(null);
            views.idNumber.setText(null);
            views.confirmButton.setVisibility(View.GONE);
            views.showConfirmButton.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化http连接
     */
    private void initHttpClient()
    {
        // 获取缓存对象
        File cache = getExternalCacheDir();
        // getExternalCacheDir returns null when shared storage is not available. The internal
        // cache directory is used instead, so the Cache constructor always gets a directory.
        if (cache == null) {
            cache = getCacheDir();
        }
        // The connect timeout is 15 seconds and the read and write timeouts are 20 seconds. The
        // cache limit is 1024 * 1024 * 10 = 10,485,760 bytes.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .cache(new Cache(cache.getAbsoluteFile(), 1024 * 1024 * 10)) ;// 设置10m缓存
        // 根据配置对象创建http对象
        httpClient = builder.build();
    }


}
