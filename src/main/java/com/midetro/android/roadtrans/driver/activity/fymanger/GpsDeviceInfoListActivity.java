/*
 * Shows a paged list of GPS devices in a pull-to-refresh RecyclerView, filtered by two optional
 * query strings. onCreate builds the views and attaches listener objects that each receive this
 * activity. Every onResume restarts the list from page 1 through loadData. loadData either resets
 * the page, list and pending request, or just asks for the next page. The static setters and the
 * static loadData let code holding the activity, such as those listeners, set the filters and
 * start a load.
 */
package com.midetro.android.roadtrans.driver.activity.fymanger;

import android.os.Bundle;
import android.widget.AutoCompleteTextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.midetro.android.library.util.MySwipeRefreshLayout;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.fkmanger.ActivityGpsDeviceListAdapter;

import app.api.request.TitleBarHelper;
import app.net.call.Cancellable;
import app.net.http.ApiRequest;
import app.roadtrans.core.driver.main.activity.fymanger.GpsDeviceSearchClickListener;
import app.roadtrans.core.driver.main.activity.fymanger.GpsDeviceAddClickListener;
import app.roadtrans.core.driver.main.activity.fymanger.GpsDeviceRefreshListener;
import app.roadtrans.core.driver.main.activity.fymanger.GpsDeviceLoadMoreListener;
import app.roadtrans.core.driver.main.activity.fymanger.GpsDeviceItemClickListener;
import app.roadtrans.core.driver.main.activity.fymanger.GpsDeviceListLoadListener;
import app.roadtrans.core.driver.main.model.gps.GpsDeviceInfo;
import app.roadtrans.core.driver.main.work.gps.GpsDeviceListWork;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: GpsDeviceInfoListActivity
 * @Description: GPS设备清单信息
 */
public class GpsDeviceInfoListActivity extends AppCompatActivity {
    /**
     * 数据加载页码
     */
    public volatile int page = 1;
    /**
     * The most recently started request; a clearing load cancels it so a request begun before the
     * reset is abandoned.
     */
    public Cancellable pendingRequest = null;
    public ActivityGpsDeviceListAdapter adapter;
    /**
     * The adapter is built around this same list object, so loadData empties it in place and the
     * adapter shows the empty state.
     */
    public List<GpsDeviceInfo> deviceList = new ArrayList<>();
    public FloatingActionButton addButton = null;
    public RecyclerView recyclerView;
    public MySwipeRefreshLayout swipeRefreshLayout;

    /**
     * Filters sent as the fourth and third request parameters; both stay null, and are sent as
     * null, until a setter assigns them.
     */
    public String deviceNumber = null;
    public String writeNumber = null;

    public AutoCompleteTextView writeNumberView;
    public AutoCompleteTextView numberView;
    public AppCompatButton searchButton;

    // 供外部监听器设置查询条件
    public static String setDeviceNumber(GpsDeviceInfoListActivity activity, String deviceNumber) {
        activity.deviceNumber = deviceNumber;
        return deviceNumber;
    }

    public static String setWriteNumber(GpsDeviceInfoListActivity activity, String writeNumber) {
        activity.writeNumber = writeNumber;
        return writeNumber;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_gps_device_list_info);

        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs after onCreate, so the views loadData needs already exist; each return to the
        // foreground reloads from page 1.
        loadData(true);
    }

    public final void initViews() {
        TitleBarHelper.initTitleBar(this, R.string.title_gps_list_detail);

        writeNumberView = (AutoCompleteTextView) findViewById(R.id.activity_gps_device_write_number_textView);
        numberView = (AutoCompleteTextView) findViewById(R.id.activity_gps_device_number_textView);

        // Must finish before the first loadData, which uses swipeRefreshLayout and adapter.
        initRecyclerView();
        initAddButton();
        initSearchButton();
    }

    public final void initSearchButton() {
        searchButton = (AppCompatButton) findViewById(R.id.activity_gps_device_list_search_btn);

        searchButton.setOnClickListener(new GpsDeviceSearchClickListener(this));
    }

    public final void initRecyclerView() {
        swipeRefreshLayout = (MySwipeRefreshLayout) findViewById(R.id.activity_gps_device_list_swipeRefreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.activity_gps_device_list_recyclerView);

        adapter = new ActivityGpsDeviceListAdapter(R.layout.list_item_activity_gps_device_info, deviceList);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        // 设置下拉刷新
        swipeRefreshLayout.setOnRefreshListener(new GpsDeviceRefreshListener(this));

        recyclerView.setLayoutManager(layoutManager);
        // 设置固定大小
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        // The load-more settings below are applied after the adapter is bound to the RecyclerView.
        adapter.bindToRecyclerView(recyclerView);

        adapter.setEnableLoadMore(true);

        adapter.disableLoadMoreIfNotFullPage();

        adapter.openLoadAnimation();

        // 空布局
        adapter.setEmptyView(R.layout.layout_view_empty);

        // 设置加载更多监听
        adapter.setOnLoadMoreListener(new GpsDeviceLoadMoreListener(this), recyclerView);

        adapter.setOnItemClickListener(new GpsDeviceItemClickListener(this));
    }

    public final void initAddButton() {
        addButton = (FloatingActionButton) findViewById(R.id.activity_gps_device_list_floatingActionButton);

        addButton.setOnClickListener(new GpsDeviceAddClickListener(this));
    }

    public static void loadData(GpsDeviceInfoListActivity activity, boolean clear) {
        activity.loadData(clear);
    }

    public final void loadData(boolean clear) {
        if (clear) {
            // Only a clearing load resets paging; a load-more call continues from the stored page.
            page = 1;

            // The refresh indicator is shown only for clearing loads.
            swipeRefreshLayout.setRefreshing(true);

            deviceList.clear();
            adapter.notifyDataSetChanged();

            // A load-more call does not cancel anything; it only overwrites pendingRequest below.
            Cancellable pendingRequest = this.pendingRequest;
            if (pendingRequest != null) {
                pendingRequest.cancel();
            }
        }

        ApiRequest dataLoader = new GpsDeviceListWork();

        // The listener is told whether this was a clearing load.
        dataLoader.setWorkEndListener(new GpsDeviceListLoadListener(this, clear));

        // The post-increment sends the current page, then advances it. For example, a clearing
        // load sets page to 1, sends "1", and leaves page at 2, so the next load-more sends "2".
        // The page size is always 10, and the parameter order is page, size, writeNumber,
        // deviceNumber.
        dataLoader.beginExecute(new String[]{String.valueOf(page++), String.valueOf(10),writeNumber,deviceNumber});
        this.pendingRequest = dataLoader;
    }
}
