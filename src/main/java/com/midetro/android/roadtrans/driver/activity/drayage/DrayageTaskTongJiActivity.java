/*
 * Shows paged short-haul task statistics in a pull-to-refresh list with load-more, a date field
 * and a search button. Each onResume calls loadData(true), which resets to page 1, clears the
 * shared dataList the adapter displays, cancels the previous request and queries again; load-more
 * asks for the next page. The public static accessors give code outside this class access to
 * loading, the list views, the adapter and the keyword. The query is scoped by unit type: fleet
 * code for type 5 accounts, driver code for type 4.
 */
package com.midetro.android.roadtrans.driver.activity.drayage;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midetro.android.library.view.datetime.DateTimeDialog;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.drayage.DrayageTaskTongJiAdapter;

import app.api.request.TitleBarHelper;
import app.core.SubAccountHelper;
import app.net.call.Cancellable;
import app.net.http.ApiRequest;
import app.ui.wheel.PickerType;
import app.module.core.driver.main.activity.drayage.TaskStatsRefreshListener;
import app.module.core.driver.main.activity.drayage.TaskStatsLoadMoreListener;
import app.module.core.driver.main.activity.drayage.TaskStatsItemClickListener;
import app.module.core.driver.main.activity.drayage.TaskStatsSearchClickListener;
import app.module.core.driver.main.activity.drayage.TaskStatsDateClickListener;
import app.module.core.driver.main.activity.drayage.TaskStatsResultListener;
import core.road.app.driver.module.model.drayagetask.DrayageTaskStat;
import app.module.core.driver.main.work.drayage.QueryDrayageTaskStatsTask;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class DrayageTaskTongJiActivity extends AppCompatActivity{

    /**
     * Next page number to request; loadData sends the current value and then increments it, and a
     * refresh resets it to 1.
     */
    volatile public int pageIndex = 1;

    public AppCompatButton searchButton;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public DrayageTaskTongJiAdapter adapter;
    /**
     * Filter sent with every query; null until set, for example through setSearchKeyword.
     */
    public String searchKeyword;

    /**
     * Last request started by loadData; cancelled on refresh and on destroy.
     */
    public Cancellable currentRequest = null;
    /**
     * The adapter is built over this same list, so clearing or filling it changes what the list
     * shows after a notify.
     */
    public List<DrayageTaskStat> dataList = new ArrayList<>();

    public static void invokeLoadData(DrayageTaskTongJiActivity activity, boolean isRefresh) {
        activity.loadData(isRefresh);
    }

    public static SwipeRefreshLayout getRefreshLayout(DrayageTaskTongJiActivity activity) {
        return activity.refreshLayout;
    }

    public static DrayageTaskTongJiAdapter getAdapter(DrayageTaskTongJiActivity activity) {
        return activity.adapter;
    }

    public static RecyclerView getRecyclerView(DrayageTaskTongJiActivity activity) {
        return activity.recyclerView;
    }

    /**
     * Returns the value it stored, so a caller can assign and use the keyword in one expression.
     */
    public static String setSearchKeyword(DrayageTaskTongJiActivity activity, String searchKeyword) {
        activity.searchKeyword = searchKeyword;
        return searchKeyword;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drayage_task_tongji);
        initViews();
        initRecyclerView();
    }
    @Override
    public void onDestroy(){
        super.onDestroy();
        if (currentRequest != null)
            currentRequest.cancel();
    }
    @Override
    public void onResume(){
        super.onResume();
        // Reloads from page 1 on every return to the screen, including the first show after
        // onCreate.
        loadData(true);
    }
    public String getFleetCode(){
        // For unit type 5 only the fleet code is set and for type 4 only the driver code; for any
        // other type both are null.
        if (SubAccountHelper.getUnitType()==5){
            return SubAccountHelper.getFleetCode();
        }
        else {
            return null;
        }
    }
    public String getDriverCode(){
        if (SubAccountHelper.getUnitType()==4){
            return SubAccountHelper.getDriverCode();
        }
        else {
            return null;
        }
    }
    public final void initViews() {
        //设置标题
        TitleBarHelper.setTitle(this, "短倒任务统计");
        //初始化搜索按钮
        initSearchButton();
        //初始化日期选择
        initDatePicker();
    }
    public final void initSearchButton(){
        searchButton = findViewById(R.id.activity_drayage_task_tongji_search_btn);
        searchButton.setOnClickListener(new TaskStatsSearchClickListener(this));
    }
    public final void initDatePicker(){
        bindTimeField();
    }

    public final void initRecyclerView(){
        refreshLayout = findViewById(R.id.activity_drayage_task_tongji_list_swip);
        recyclerView = findViewById(R.id.activity_drayage_task_tongji_list_recyclerview);
        adapter = new DrayageTaskTongJiAdapter(R.layout.list_item_drayage_task_tongji, dataList);

        //列表控件相关
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        refreshLayout.setOnRefreshListener(new TaskStatsRefreshListener(this));

        // 设置适配器属性
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        //recyclerView 适配器上拉功能
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEnableLoadMore(true);
        // Called after binding so the adapter can stop load-more when the first page does not fill
        // the screen.
        adapter.disableLoadMoreIfNotFullPage();
        adapter.openLoadAnimation();
        adapter.setEmptyView(R.layout.layout_view_empty);
        adapter.setOnLoadMoreListener(new TaskStatsLoadMoreListener(this), recyclerView);
        adapter.setOnItemChildClickListener(new TaskStatsItemClickListener(this));

    }
    public final void bindTimeField() {
        final TextView fromTimeTextView = findViewById(R.id.activity_drayage_task_tongji_search_time_textView);
        final DateTimeDialog dateTimeSelector = new DateTimeDialog(this, PickerType.YEAR_MONTH_DAY, false, null, true);
        // Picked dates are shown in yyyy-MM-dd form; the formatter, dialog and text view are all
        // handed to the click listener.
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        fromTimeTextView.setOnClickListener(new TaskStatsDateClickListener(this,fromTimeTextView,dateFormat,dateTimeSelector));

    }

    public final void loadData(boolean isRefresh) {
        // A refresh resets paging, shows the spinner, empties the list and cancels any query still
        // in flight; a load-more cancels nothing.
        if (isRefresh) {
            pageIndex = 1;
            refreshLayout.setRefreshing(true);
            dataList.clear();
            adapter.notifyDataSetChanged();

            if (currentRequest != null)
                currentRequest.cancel();
        }

        // 查询短倒任务统计
        ApiRequest task = new QueryDrayageTaskStatsTask();
        // isRefresh is passed through so the result handler knows which kind of load finished.
        task.setOnWorkFinishListener(new TaskStatsResultListener(this, isRefresh));
        // Arguments are page, page size 20, fleet code, driver code and keyword. Example: a
        // refresh sends page "1" and leaves pageIndex at 2, so the next load-more sends "2".
        task.beginExecute(new String[]{String.valueOf(pageIndex++),String.valueOf(20),getFleetCode(),getDriverCode(),searchKeyword});
        this.currentRequest = task;
    }
}
