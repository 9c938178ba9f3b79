/*
 * Shows a paged, filterable list of GPS device bindings and lets the user unbind a row or open the
 * bind screen. The filters are a truck-number auto-complete field and start and end times. The
 * truck field's suggestions come from a name-list request, and the two time click listeners set
 * the times through setStartTime and setEndTime. Picking a truck, pressing search, setting a time,
 * pull-to-refresh, a successful unbind and each resume call loadData(true), which restarts at page
 * 1. Scrolling to the end calls loadData(false) for the next page of 30. bindItems is the one list
 * shared by the adapter, the unbind dialog and loadData.
 */
package com.midetro.android.roadtrans.driver.activity.fymanger;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.midetro.android.library.view.datetime.DateTimeDialog;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.fkmanger.ActivityGpsYtxcBindListAdapter;
import com.midetro.android.roadtrans.driver.components.textview.SwAutoCompleteTextView;

import app.model.profile.NamedValue;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.net.call.Cancellable;
import app.api.request.ToolbarHelper;
import app.toast.CommonUtil;
import app.toast.KeyboardUtil;
import app.ui.wheel.PickerType;
import app.ui.adapter.FilterableListAdapter;
import app.device.DeviceBinding;
import app.truck.request.FetchNameOptionsRequest;
import app.truck.request.PagedRecordRequest;
import app.truck.request.SaveRecordRequest;
import app.notify.ClickThrottle;
import app.notify.ProgressHelper;
import app.notify.ToastUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 定位设备绑定和解绑
 */
public class GpsYtxcBindListInfoActivity extends AppCompatActivity {
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private ActivityGpsYtxcBindListAdapter adapter;
    private AppCompatButton searchButton;

    /**
     * Next page number to send. loadData sends the current value and then increments it, so after
     * a refresh sends page 1 this holds 2 for the next load-more.
     */
    private volatile int pageIndex = 1;
    /**
     * Last paged request issued by loadData; a refresh cancels it before starting over.
     */
    private Cancellable currentCall = null;
    /**
     * Backing list handed to the adapter. loadData clears it on refresh and appends each page, and
     * the unbind dialog reads rows from it by position.
     */
    private List<DeviceBinding> bindItems = new ArrayList<>();
    private SwAutoCompleteTextView truckNoText = null;
    /**
     * Time filters as text from the pickers; they stay null until a time is chosen and are sent
     * as-is in the paged request.
     */
    private String startTime = null;
    private String endTime = null;
    private FilterableListAdapter truckNoAdapter;
    /**
     * Truck names wrapped as NamedValue, with text and value both set to the name. They are passed
     * to the bind screen and stay empty until the name request succeeds.
     */
    private List<NamedValue> vehicleTags = new ArrayList<>();
    private FloatingActionButton floatingButton;

    private void initListView(){
        refreshLayout = findViewById(R.id.yqfk_gps_bind_list_info_swipeRefreshLayout);
        recyclerView = findViewById(R.id.yqfk_gps_bind_list_info_recyclerView);

        // The adapter is built on bindItems itself, so clearing or appending to that list changes
        // what it shows once notified.
        adapter = new ActivityGpsYtxcBindListAdapter(R.layout.list_item_gps_ytxc_bind, bindItems);
        // 使用 LinearLayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        // 下拉刷新
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }
        });

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);
        // 上滑加载：开启
        adapter.setEnableLoadMore(true);
        adapter.disableLoadMoreIfNotFullPage();
        adapter.openLoadAnimation();
        // 上滑加载：预置空页面
        adapter.setEmptyView(R.layout.layout_view_empty);

        // 上滑加载：数据获取回调
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Delays the next-page request by 1000 ms before loadData(false) runs.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData(false);
                    }
                }, 1000);
            }
        }, recyclerView);

        // 项单击监听
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        // 列表项子控件单击监听
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // 防止多次点击
                if (ClickThrottle.isFastClick() == false) {
                    return;
                }

                // 解绑按钮
                if (view.getId() == R.id.list_item_gps_bind_unbind_btn) {
                    // The confirm message and the unbind request both take the row from bindItems
                    // at the clicked position.
                    new AlertDialog.Builder(GpsYtxcBindListInfoActivity.this)
                            .setTitle("确认执行")
                            .setCancelable(false)
                            .setMessage("确认解绑车辆：" + bindItems.get(position).getTruckNo() + "？")
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // 显示工作进度条
                                    ProgressHelper.showProgress(GpsYtxcBindListInfoActivity.this, "解绑中...");
                                    // 通过接口解绑设备
                                    ApiRequest request = new SaveRecordRequest();
                                    request.execute(new DataCallback<String>() {
                                        @Override
                                        public void onResult(boolean success, String message, String result) {
                                            // Clears the progress shown before the request,
                                            // whatever the outcome.
                                            ProgressHelper.setBusy(false);

                                            if (success) {
                                                ToastUtils.showLong("解绑成功！");
                                                // Reloads from page 1 after a successful unbind.
                                                loadData(true);
                                            } else {
                                                ToastUtils.showLong(message);
                                            }
                                        }
                                    });
                                    // The whole DeviceBinding row is the request parameter.
                                    request.setParams(bindItems.get(position));
                                }
                            })
                            .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                }
                            })
                            .show();
                }
            }
        });
    }

    private void initTimeViews(){
        final TextView startTimeView = findViewById(R.id.yqfk_gps_bind_list_info_search_startTime_textView);
        final TextView endTimeView = findViewById(R.id.yqfk_gps_bind_list_info_search_endTime_textView);
        // One picker dialog and one yyyy-MM-dd HH:mm format are shared by the start and end
        // listeners. Each listener stores its result through setStartTime or setEndTime and
        // reloads.
        final DateTimeDialog dateTimePickerDialog = new DateTimeDialog(this, PickerType.MONTH_DAY_HOUR_MIN,
                false, null, true);
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        startTimeView.setOnClickListener(new GpsYtxcStartTimeClickListener(this, startTimeView, simpleDateFormat, dateTimePickerDialog));
        endTimeView.setOnClickListener(new GpsYtxcEndTimeClickListener(this, endTimeView, simpleDateFormat, dateTimePickerDialog));
    }

    private void initTruckNoSearch(){
        // 车牌号查询输入监听
        truckNoText.setThreshold(0);
        // Choosing a suggestion hides the keyboard and reloads page 1; loadData reads the chosen
        // truck number from the field text.
        truckNoText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                KeyboardUtil.hideKeyboard(GpsYtxcBindListInfoActivity.this);
                loadData(true);
            }
        });
        truckNoText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Opens the suggestions on every touch, not only after typing.
                truckNoText.showDropDown();
                // Returning false lets the touch continue to the field's own handling after the
                // drop-down is shown.
                return false;
            }
        });
        truckNoText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {}
        });

        // 显示工作进度条
        ProgressHelper.showProgress(this, "加载车辆数据中...");
        // 获取车牌号列表
        ApiRequest request = new FetchNameOptionsRequest();
        request.execute(new DataCallback<List<String>>() {
            @Override
            public void onResult(boolean success, String message, List<String> result) {
                ProgressHelper.setBusy(false);

                // On failure or a null list, no adapter is set and vehicleTags keeps its previous
                // contents.
                if (success == true && result != null) {
                    List<NamedValue> subSources = new ArrayList<>();
                    for (String subSourceName : result) {
                        NamedValue tag = new NamedValue();
                        tag.setText(subSourceName);
                        tag.setValue(subSourceName);
                        subSources.add(tag);
                    }
                    vehicleTags.clear();
                    vehicleTags.addAll(subSources);

                    // Suggestions use the raw name strings, while vehicleTags holds the same names
                    // for the bind screen.
                    truckNoAdapter = new FilterableListAdapter(GpsYtxcBindListInfoActivity.this,
                            android.R.layout.simple_dropdown_item_1line, result);
                    truckNoText.setAdapter(truckNoAdapter);
                }
            }
        });

        // Requests the name list with an empty parameter array.
        request.setParams(new String[0]);
    }

    private void initSearchAndTime(){
        initTruckNoSearch();
        initTimeViews();
    }

    private void initViews(){
        ToolbarHelper.setupToolbar(this, "定位设备绑定与解绑");
        truckNoText = findViewById(R.id.yqfk_gps_bind_list_info_truckno_autotext);
        searchButton = findViewById(R.id.yqfk_gps_bind_list_info_search_btn);
        floatingButton = findViewById(R.id.yqfk_gps_bind_list_info_floatingActionButton);
        floatingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startBindGpsActivity();
            }
        });
        // 查询按钮的单击监听器
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(true);
            }
        });

        // Runs after truckNoText is looked up, since initTruckNoSearch uses that field.
        initSearchAndTime();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_gps_ytxc_bind_list);

        // Views and listeners come first, then the list. The first loadData waits for onResume, by
        // which time refreshLayout, adapter and truckNoText all exist.
        initViews();
        initListView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        ProgressHelper.setBusy(true);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads from page 1 on every resume, including the return from the bind screen.
        loadData(true);
    }

    /**
     * Fetches one page of 30 bindings using the current truck text and time filters. With refresh
     * true it restarts at page 1, clears bindItems and cancels the last call; with false it
     * appends the next page. The callback ends load-more when a page is empty or shorter than 30.
     */
    void loadData(boolean refresh){
        if(refresh == true) {
            pageIndex = 1;
            // 显示刷新进度条
            refreshLayout.setRefreshing(true);
            // 清空原数据
            bindItems.clear();
            // 取消当前异步调用
            if(currentCall != null) {
                currentCall.cancel();
            }
        }

        // 从网上获取绑定设备信息
        ApiRequest request = new PagedRecordRequest();
        request.execute(new DataCallback<List<DeviceBinding>>() {
            @Override
            public void onResult(boolean success, String message, List<DeviceBinding> result) {
                // 取消刷新进度条
                if(refresh) {
                    refreshLayout.setRefreshing(false);
                }

                if (success == true) {
                    // An empty or null page means there is nothing more to load. On a refresh this
                    // leaves the cleared list empty.
                    if (result == null || result.size() == 0) {
                        // 已加载全部数据
                        adapter.loadMoreEnd();
                        adapter.notifyDataSetChanged();
                    } else {
                        // 收集获取到的数据
                        bindItems.addAll(result);

                        if(refresh){
                            // 更新数据
                            adapter.setNewData(bindItems);
                            // 通知数据变更
                            adapter.notifyDataSetChanged();

                            // 可能存在第一页但数据量小于页大小的情况
                            if(bindItems.size() < 30){
                                adapter.loadMoreEnd();
                            }
                        } else {
                            // 通知数据变更
                            adapter.notifyDataSetChanged();

                            // A full page of 30 keeps load-more on; 29 or fewer rows end it.
                            if(result.size() < 30){
                                // 已加载到最后一页
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        }
                    }
                } else {
                    CommonUtil.showToast(GpsYtxcBindListInfoActivity.this, message, Toast.LENGTH_LONG);
                    // Only a load-more has a footer to mark as failed; a failed refresh leaves the
                    // cleared list.
                    if (!refresh) {
                        adapter.loadMoreFail();
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });

        // Sends the current page number, then advances pageIndex. The parameters are page, page
        // size 30, truck text, start time and end time.
        request.setParams(String.valueOf(pageIndex++),
                          String.valueOf(30),
                          truckNoText.getText().toString(),
                          startTime,
                          endTime);
        // Kept so the next refresh can cancel this request.
        currentCall = request;
    }

    private void startBindGpsActivity(){
        Intent intent = new Intent(this, BindGpsDialogActivity.class);
        Bundle bundle = new Bundle();
        // vehicleTags is an ArrayList, so the cast holds; the bind screen gets it under the key
        // vehicle_tag.
        bundle.putSerializable("vehicle_tag", (Serializable) vehicleTags);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Called by the start-time listener before it reloads the list.
     */
    void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Called by the end-time listener before it reloads the list.
     */
    void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
