/*
 * Shows truck records fetched by TruckRecordListRequest, filtered by the typed truck number and
 * optional start and end times. Every reload path ends in loadData, and each caller passes refresh
 * as true: the search button, pull-to-refresh, resume, ticking the checkbox, the time-picker
 * listeners and the background loop. loadData empties the shared vehicles list, cancels the
 * previous request and sends a new one. Its callback refills the list, adapter and count. The
 * times are stored as strings by the picker listeners through the static setters. While the
 * checkbox is ticked and the activity is resumed, a background thread posts a reload to the UI
 * thread every ten minutes.
 */
package com.midetro.android.roadtrans.driver.activity.fymanger;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.midetro.android.library.view.datetime.DateTimeDialog;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.fkmanger.ActivityGlgZaiChangVehicleListAdapter;
import com.midetro.android.roadtrans.driver.components.textview.SwAutoCompleteTextView;

import app.truck.request.TruckRecordListRequest;
import app.notify.ClickThrottle;
import app.consign.ticket.TruckRecordItem;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.net.call.Cancellable;
import app.toast.CommonUtil;
import app.api.request.ToolbarHelper;
import app.ui.wheel.PickerType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 在场车辆列表
 */

public class GlgZaiChangVehicleListActivity extends AppCompatActivity {
    /**
     * Sent as the second request parameter. It is null until a start time is picked and an empty
     * string after the field is cleared.
     */
    public String startTime = null;
    /**
     * Sent as the third request parameter, with the same null and empty-string cases as startTime.
     */
    public String endTime = null;
    /**
     * Keeps the background loop alive. onPause and an unticked checkbox clear it, and onResume and
     * a ticked checkbox set it.
     */
    public boolean autoRefresh = true;
    public ActivityGlgZaiChangVehicleListAdapter adapter;
    public SwipeRefreshLayout swipeLayout;
    public SwAutoCompleteTextView truckNoText;
    public AppCompatButton searchButton;
    public TextView countText;
    public RecyclerView recyclerView;
    public CheckBox refreshCheckBox;
    /**
     * The last request sent, kept so the next refresh or onDestroy can cancel it.
     */
    public Cancellable requestTask = null;
    /**
     * The same list instance is given to the adapter and to setNewData, so clearing or filling it
     * changes what the adapter shows. Item clicks index into it by position.
     */
    public List<TruckRecordItem> vehicles = new ArrayList<>();
    /**
     * Volatile because the loop compares it with Thread.currentThread() on its own thread while
     * the UI thread replaces it.
     */
    private volatile Thread refreshThread = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: bindViews needs this layout, and setListeners and setupRecycler use the
        // views that bindViews stores.
        setContentView(R.layout.activity_glg_zaichang_vehicle_list);

        /*绑定_Start*/
        bindViews();
        /*绑定_End*/

        setListeners();

        // No load is started here, because onResume runs after onCreate and does the first load.
        initDatePickers();

        setupRecycler();
    }

    public final void setListeners() {
        /*点击查询按钮,重新查询*/
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadVehicles(true);
            }
        });

        /*自动刷新数据_选择且立即刷新*/
        refreshCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //开始刷新数据
                if (isChecked) {
                    // Ticking loads at once and restarts the loop, which replaces any loop still
                    // sleeping.
                    autoRefresh = true;
                    reloadVehicles(true);    //立即刷新
                    restartAutoRefresh();        //自动刷新
                } else {//停止自动刷新数据
                    // Only the flag is cleared. A sleeping loop sees it on waking, at most ten
                    // minutes later, and exits without posting a reload.
                    autoRefresh = false;

                }
            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag and interrupting the sleep makes the refresh loop exit at once.
        autoRefresh = false;
        if (refreshThread != null) {
            refreshThread.interrupt();
        }
    }

    @Override
    public void onDestroy() {
        if (this.requestTask != null) {
            this.requestTask.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, including the first one after onCreate and on returning from the
        // dialer or GPS screen.
        reloadVehicles(true);

        // The loop is started again only if the box is still ticked, since onPause stopped it.
        if (refreshCheckBox.isChecked()) {
            autoRefresh = true;
            startAutoRefresh();
        } else {
            autoRefresh = false;
        }
    }

    /**
     * 开启一个持续的线程,用于定时刷新在场车辆列表
     * 结束条件:
     * 1.autoRefresh==false
     * 2.Activity暂停时
     */
    public final void startAutoRefresh() {
        // The flag is checked again after each sleep, and a newer loop replaces this one, so
        // only the latest loop posts reloads.
        if (refreshThread != null) {
            refreshThread.interrupt();
        }
        Thread thread = new Thread(new Runnable() {
            public void run() {
                // 满足条件一直执行，否则结束线程
                while (autoRefresh && refreshThread == Thread.currentThread()) {
                    try {
                        // 10 * 60 * 1000 = 600000 ms, so each reload comes ten minutes after the
                        // previous wake. The first comes ten minutes after start, because callers
                        // have just loaded.
                        Thread.sleep(10 * 60 * 1000);// 自动刷新间隔时间
                    } catch (InterruptedException e) {
                        // An interrupt from onPause or from a newer loop ends this thread at once.
                        return;
                    }
                    if (!autoRefresh || refreshThread != Thread.currentThread()) {
                        return;
                    }
                    // The reload touches views and the adapter, so it is posted to the UI thread.
                    runOnUiThread(new Runnable() {
                        public void run() {// 更新UI
                            reloadVehicles(true);
                        }
                    });
                }
            }
        });
        // Set before start() so the new thread's first loop check already sees itself as current.
        refreshThread = thread;
        thread.start();// 开启线程

    }

    private void restartAutoRefresh() {
        startAutoRefresh();
    }

    private void reloadVehicles(final boolean refresh) {
        // The static overload below exposes this private method to the picker listeners.
        loadData(refresh);
    }

    public final void bindViews() {
        ToolbarHelper.setupToolbar(this, "在场车辆记录");

        truckNoText = (SwAutoCompleteTextView) findViewById(R.id.activity_glg_zaichang_vehicle_list_truckno_autotext);
        searchButton = (AppCompatButton) findViewById(R.id.activity_glg_zaichang_vehicle_list_search_btn);

        swipeLayout = (SwipeRefreshLayout) findViewById(R.id.activity_glg_zaichang_vehicle_list_swip);
        recyclerView = (RecyclerView) findViewById(R.id.activity_glg_zaichang_vehicle_list_recyclerview);

        refreshCheckBox = (CheckBox) findViewById(R.id.activity_glg_zaichang_vehicle_list_refresh_checkBox);

        countText = (TextView) findViewById(R.id.activity_glg_zaichang_vehicle_list_count_textView);

    }

    public final void setupRecycler() {
        adapter = new ActivityGlgZaiChangVehicleListAdapter(R.layout.list_item_glg_zaichang_vehilce, vehicles);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        //设置下拉刷新监听
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadVehicles(true);
            }
        });

        recyclerView.setLayoutManager(layoutManager); //布局管理器。垂直列表

        recyclerView.setHasFixedSize(true); //配置更改时仍具有相同的子项，说明Item的高度是固定的
        //可以避免requestLayout()浪费资源
        recyclerView.setAdapter(adapter);   //绑定Adapter


        adapter.bindToRecyclerView(recyclerView);
        adapter.setEnableLoadMore(true);
        adapter.disableLoadMoreIfNotFullPage();
        adapter.openLoadAnimation();
        adapter.setEmptyView(R.layout.layout_view_empty);    //空布局
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int posision) {
                // The child click is handled only when ClickThrottle.isFastClick() returns true.
                if (ClickThrottle.isFastClick()) {  //防止点太快
                    switch (view.getId()) {
                        case R.id.list_item_glg_zaichang_vehicle_driverlinkno_textView:
                            // The position indexes vehicles directly, which relies on the list
                            // matching what the adapter shows.
                            String driverphone = vehicles.get(posision).getDriverPhone();
                            showCallDialog(driverphone);
                            break;
                        case R.id.list_item_glg_zaichang_vehicle_lookgps_btn:
                            Intent intent = new Intent(GlgZaiChangVehicleListActivity.this, ViewVehicleGpsByTruckNoActivity.class);
                            String truckNo = vehicles.get(posision).getTruckNo();
                            // matches() needs the whole number to fit, so this picks numbers whose
                            // last character is one of the five listed. That character is cut off
                            // before the GPS screen gets the number: a 7-character number ending
                            // in 蓝 is passed as its first 6 characters.
                            String regex = ".*[黄蓝绿白黑]$";
                            Pattern pattern = Pattern.compile(regex);
                            Matcher matcher = pattern.matcher(truckNo);

                            if (matcher.matches()) { //如果符合
                                intent.putExtra("vehicle_tag", truckNo.substring(0, truckNo.length() - 1));
                            } else {
                                intent.putExtra("vehicle_tag", truckNo);
                            }
                            startActivity(intent);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }


    //确认是否拨打电话的对话框
    public final void showCallDialog(final String phone) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("您确定要拨打:" + phone + "吗?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // ACTION_DIAL only opens the dialer with the number filled in, and the user still
                // places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    public final void updateCount() {
        // Counts what the list holds after the callback, so a failed refresh shows 0.
        int vehiclescount = vehicles.size();
        countText.setText(String.valueOf(vehiclescount));
    }

    /**
     * DETAILS: 第一次进来会自动载入数据
     * METHOD NAME: loadData
     * INTRODUCTION: 加载在场车辆数据
     */
    public final void loadData(final boolean refresh) {
        // With refresh true the spinner starts, the list empties at once and the previous request
        // is cancelled before the new one is sent.
        if (refresh) {
            swipeLayout.setRefreshing(true);
            vehicles.clear();
            adapter.notifyDataSetChanged();

            if (this.requestTask != null) {
                this.requestTask.cancel();
            }
        }
        // The parameters are, in order, the typed truck number, startTime and endTime.
        ApiRequest request = new TruckRecordListRequest();
        request.setCallback(new DataCallback<List<TruckRecordItem>>() {
            @Override
            public void onResult(boolean successful, String message, List<TruckRecordItem> data) {
                // Only a refresh turned the spinner on, so only then is it turned off here.
                if (refresh) {
                    getRefreshLayout().setRefreshing(false);
                } //下拉刷新

                if (successful) {
                    // The result replaces the list rather than appending to it, also when refresh
                    // is false.
                    vehicles.clear();
                    // A null or empty result leaves the list empty, and the adapter then shows the
                    // empty view set in setupRecycler.
                    if (data == null || data.size() == 0) {
                        adapter.setNewData(vehicles);
                        adapter.notifyDataSetChanged();
                    } else {
                        // 新加载的记录添加到到列表最后
                        vehicles.addAll(data);

                        adapter.setNewData(vehicles);
                        adapter.notifyDataSetChanged();
                    }
                } else {  //如果请求的Request失败，就不用清空List列表了
                    // A refresh has already emptied the list above, so a failed refresh leaves
                    // only the toast and an empty list.
                    CommonUtil.showToast(GlgZaiChangVehicleListActivity.this, message, Toast.LENGTH_LONG);
                    adapter.notifyDataSetChanged();
                }
                updateCount();
            }
        });

        //以下是API具体情况有关参数_Start
        request.execute(new String[]{truckNoText.getText().toString(),
                startTime,
                endTime});

        this.requestTask = request;
    }

    private SwipeRefreshLayout getRefreshLayout() {
        return this.swipeLayout;
    }

    // 供时间选择监听器调用
    public static String setStartTime(GlgZaiChangVehicleListActivity activity, String startTime) {
        // Returns its argument unchanged, and the listeners ignore the result.
        activity.startTime = startTime;
        return startTime;
    }

    public static String setEndTime(GlgZaiChangVehicleListActivity activity, String endTime) {
        activity.endTime = endTime;
        return endTime;
    }

    public static void reloadVehicles(GlgZaiChangVehicleListActivity activity, boolean refresh) {
        // Lets the picker listeners, which are separate classes, reach the private instance
        // method.
        activity.reloadVehicles(refresh);
    }

    /**
     * DETAILS: 初始化时间
     * 时间格式yyyy/MM/dd HH:mm:ss
     * <p>
     * METHOD NAME: initDatePickers
     * INTRODUCTION: 初始化时间选择器
     */
    public final void initDatePickers() {

        setupDatePickers();
    }


    /**
     * DETAILS: 开始时间，结束时间
     * <p>
     * METHOD NAME: setupDatePickers
     * INTRODUCTION: 设置开始-结束时间
     */
    public final void setupDatePickers() {
        TextView startTimeView = (TextView) this.findViewById(R.id.aactivity_shuangcai_confirm_history_search_startTime_textView);
        TextView endTimeView = (TextView) this.findViewById(R.id.activity_shuangcai_confirm_history_search_endTime_textView);

        // One dialog serves both fields. Each click listener rebinds the dialog's select and clear
        // listeners before showing it.
        DateTimeDialog existedDialog = new DateTimeDialog(this, PickerType.MONTH_DAY_HOUR_MIN, false, null, true);
        // The same format writes picked dates into the fields and parses them back on the next
        // click. The field text must stay in this pattern for the dialog to reopen on that date.
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

        startTimeView.setOnClickListener(new StartTimeClickListener(this, startTimeView, format, existedDialog));
        endTimeView.setOnClickListener(new EndTimeClickListener(this, endTimeView, format, existedDialog));
    }
}
