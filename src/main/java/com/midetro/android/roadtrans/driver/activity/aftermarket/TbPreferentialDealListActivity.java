/*
 * A paged list of preferential deals with pull-to-refresh, load-more, a username search field and
 * start/end time filters. onCreate binds the views, builds the adapter over dealList, wires the
 * add button and sets up the date pickers. onResume reloads from page one every time. loadDeals
 * sends the page number, a page size of 20, the username and both times to a DealListTask, whose
 * DealListCallback gets this activity. The static access methods let outside code trigger loads
 * and permission requests and set the time filters. A scan result with request code 13 opens the
 * commit activity for the scanned content.
 */
package com.midetro.android.roadtrans.driver.activity.aftermarket;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.midetro.android.library.util.MySwipeRefreshLayout;
import com.midetro.android.library.view.datetime.DateTimeDialog;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.aftermarket.ActivityTbPreferentialDealListAdapter;

import shared.core.base.driver.app.activity.listener.AddButtonClickListener;
import shared.core.base.driver.app.activity.listener.CameraPermissionRequester;
import shared.core.base.driver.app.activity.listener.DealListCallback;
import shared.core.base.driver.app.activity.listener.EndTimeClickListener;
import shared.core.base.driver.app.activity.listener.ItemClickListener;
import shared.core.base.driver.app.activity.listener.LoadMoreListener;
import shared.core.base.driver.app.activity.listener.RefreshListener;
import shared.core.base.driver.app.activity.listener.SearchClickListener;
import shared.core.base.driver.app.activity.listener.StartTimeClickListener;
import shared.core.base.driver.app.model.aftermarket.TbPreferentialDeal;
import shared.core.base.driver.app.task.aftermarket.DealListTask;
import app.net.http.ApiRequest;
import app.net.call.Cancellable;
import app.api.request.TitleBarHelper;
import app.ui.wheel.PickerType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class TbPreferentialDealListActivity extends AppCompatActivity {
    public RecyclerView recyclerView;

    public MySwipeRefreshLayout refreshLayout;

    public AutoCompleteTextView usernameEdit;
    public TextView searchTv;

    public ActivityTbPreferentialDealListAdapter adapter;

    /**
     * The next page to request: it starts at 1, a refresh resets it to 1, and every load sends it
     * and then increments it. Example: a refresh sends "1" and leaves 2, so the next load-more
     * sends "2".
     */
    public volatile int page = 1;

    /**
     * The most recent request. Only a refresh cancels it before the next one replaces it.
     */
    public Cancellable currentTask = null;

    public FloatingActionButton addButton = null;

    /**
     * The adapter is constructed with this same list, so clearing it and notifying the adapter
     * keeps the two in step.
     */
    public List<TbPreferentialDeal> dealList = new ArrayList<>();

    /**
     * Both times stay null until set through the accessors, and are passed to the task as they
     * are, null included.
     */
    public String startTime = null;

    public String endTime = null;

    public static void accessLoadDeals(TbPreferentialDealListActivity activity, boolean refresh) {
        activity.loadDeals(refresh);
    }

    /**
     * Stores the value on the activity and returns it unchanged.
     */
    public static String accessSetEndTime(TbPreferentialDealListActivity activity, String endTime) {
        activity.endTime = endTime;
        return endTime;
    }

    public static void accessRequestCameraPermission(TbPreferentialDealListActivity activity) {
        activity.requestCameraPermission();
    }

    public static String accessSetStartTime(TbPreferentialDealListActivity activity, String startTime) {
        activity.startTime = startTime;
        return startTime;
    }

    public final void bindViews() {

        TitleBarHelper.setTitle(this, R.string.title_tb_preferential_deal_list);

        usernameEdit = findViewById(R.id.activity_tb_preferential_deal_hh_username_tv);

        searchTv = findViewById(R.id.activity_tb_preferential_deal_search_tv);
        addButton = findViewById(R.id.activity_tb_preferential_deal_list_floatingActionButton);
        refreshLayout = findViewById(R.id.activity_tb_preferential_deal_list_swipeRefreshLayout);
        recyclerView = findViewById(R.id.activity_tb_preferential_deal_list_recyclerView);

        searchTv.setOnClickListener(new SearchClickListener(this));
    }


    //加载数据
    public final void loadDeals(boolean refresh) {
        // A refresh needs the adapter, so setupRecyclerView must have run first. It resets the
        // page, shows the spinner, and empties the list. It also cancels any earlier request
        // before a new one is stored.
        if (refresh) {
            page = 1;
            refreshLayout.setRefreshing(true);
            dealList.clear();
            adapter.notifyDataSetChanged();
            if (currentTask != null) currentTask.cancel();
        }

        ApiRequest apiTask = new DealListTask();
        apiTask.setCallback(new DealListCallback(this, refresh));
        // The page goes out as a string and is then post-incremented, and the page size is fixed
        // at 20.
        apiTask.execute(String.valueOf(page++), String.valueOf(20), String.valueOf(usernameEdit.getText().toString()), this.startTime, this.endTime);
        // Loads that are not refreshes do not cancel the earlier request; it is simply overwritten
        // here.
        currentTask = apiTask;
    }

    //对RecyclerView进行配置
    public final void setupRecyclerView() {
        //创建适配器
        adapter = new ActivityTbPreferentialDealListAdapter(R.layout.list_item_tb_preferential_deal, dealList);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        //下拉刷新监听
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        // The adapter is bound to the RecyclerView before load-more is enabled.
        // disableLoadMoreIfNotFullPage is called after that binding.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEnableLoadMore(true);
        adapter.disableLoadMoreIfNotFullPage();

        adapter.openLoadAnimation();
        adapter.setEmptyView(R.layout.layout_view_empty);

        // Load-more events go to a LoadMoreListener tied to this activity and this RecyclerView.
        adapter.setOnLoadMoreListener(new LoadMoreListener(this), recyclerView);
        adapter.setOnItemChildClickListener(new ItemClickListener(this));
    }

    //FAB监听
    public final void bindAddButton() {
        addButton.setOnClickListener(new AddButtonClickListener(this));
    }

    // 请求相机权限
    public final void requestCameraPermission() {
        String[] currentRequestPermission = new String[]{
                Manifest.permission.CAMERA
        };
        // The requester is created and not kept. This activity fills three of its parameters, and
        // the last one is null.
        new CameraPermissionRequester(this, this, this, currentRequestPermission, null);
    }

    //开始、结束时间选择
    public final void bindDatePickers() {
        TextView startTimeField = findViewById(R.id.activity_tb_preferential_deal_starttime_tv);
        TextView endTimeField = findViewById(R.id.activity_tb_preferential_deal_endtime_tv);

        // One dialog and one minute-precision formatter are shared by both the start and end
        // fields.
        DateTimeDialog dialog = new DateTimeDialog(this, PickerType.MONTH_DAY_HOUR_MIN, false, null, true);
        final SimpleDateFormat simpleDateFormatFull = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        startTimeField.setOnClickListener(new StartTimeClickListener(this, startTimeField, simpleDateFormatFull, dialog ));

        endTimeField.setOnClickListener(new EndTimeClickListener(this, endTimeField, simpleDateFormatFull ,dialog ));
    }

    public final void initFilters() {
        bindDatePickers();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 13 with RESULT_OK is handled; other results are ignored. A non-empty
        // "codedContent" extra becomes the "item_tag" extra of the commit activity. A missing
        // intent, an empty value or any exception each show their own long toast instead.
        if (requestCode == 13 && resultCode == RESULT_OK) {
            try {
                if (data != null) {
                    String dataNo = data.getStringExtra("codedContent");
                    if (!TextUtils.isEmpty(dataNo)) {
                        Intent intent = new Intent(this, TbPreferentialDealCommitActivity.class);
                        intent.putExtra("item_tag", dataNo);
                        startActivity(intent);
                    } else {
                        Toast.makeText(this, "二维码解析为空，请检查二维码是否正确！", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(this, "二维码读取为空，请检查二维码是否正确！", Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "二维码解析异常，请检查二维码是否正确！", Toast.LENGTH_LONG).show();
            }

        }

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tb_preferential_deal_list);
        bindViews();
        setupRecyclerView();
        bindAddButton();
        initFilters();
    }

    /**
     * Refreshing here also covers the first start after onCreate and every return from another
     * screen, such as the commit activity.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadDeals(true);
    }

}
