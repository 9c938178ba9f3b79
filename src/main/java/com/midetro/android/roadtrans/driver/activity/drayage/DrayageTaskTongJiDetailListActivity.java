/*
 * Shows the paged short-haul task detail list for the carrier company, truck number and end time
 * read from the launching intent, and lets entries be deleted. loadData pages through
 * QueryDrayageTaskDetailTask 20 rows at a time with the same refresh and load-more pattern as the
 * statistics screen, and onResume always reloads from page 1. deleteRecord shows a progress
 * indicator and sends the item's id to DeleteDrayageTaskDetailTask, with TaskDetailDeleteListener
 * handling the outcome; onDestroy dismisses any indicator still showing.
 */
package com.midetro.android.roadtrans.driver.activity.drayage;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.drayage.DrayageTongJiDetailAdapter;

import app.api.request.TitleBarHelper;
import app.net.call.Cancellable;
import app.net.http.ApiRequest;
import app.module.core.driver.main.activity.drayage.TaskDetailRefreshListener;
import app.module.core.driver.main.activity.drayage.TaskDetailLoadMoreListener;
import app.module.core.driver.main.activity.drayage.TaskDetailItemClickListener;
import app.module.core.driver.main.activity.drayage.TaskDetailDeleteListener;
import app.module.core.driver.main.activity.drayage.TaskDetailResultListener;
import core.road.app.driver.module.model.drayagestat.DrayageTongJiItem;
import app.notify.ProgressHelper;
import app.module.core.driver.main.work.drayage.DeleteDrayageTaskDetailTask;
import app.module.core.driver.main.work.drayage.QueryDrayageTaskDetailTask;

import java.util.ArrayList;
import java.util.List;

public class DrayageTaskTongJiDetailListActivity extends AppCompatActivity{

    /**
     * Next page to request; read and incremented by loadData, reset to 1 on refresh.
     */
    volatile public int pageIndex = 1;

    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public DrayageTongJiDetailAdapter adapter;


    public Cancellable currentRequest = null;
    /**
     * The adapter is built over this list, so loadData's clear shows on screen once
     * notifyDataSetChanged runs.
     */
    public List<DrayageTongJiItem> dataList = new ArrayList<>();

    /**
     * Query filters taken from the launching intent; each stays null if its extra is absent and is
     * then sent to the query as null.
     */
    public String carrierCompCode=null;
    public String truckNo=null;
    public String endTime=null;

    /**
     * Static wrappers give code outside this activity access to loading, deleting and the list
     * views.
     */
    public static void invokeLoadData(DrayageTaskTongJiDetailListActivity activity, boolean isRefresh) {
        activity.loadData(isRefresh);
    }

    public static SwipeRefreshLayout getRefreshLayout(DrayageTaskTongJiDetailListActivity activity) {
        return activity.refreshLayout;
    }

    public static RecyclerView getRecyclerView(DrayageTaskTongJiDetailListActivity activity) {
        return activity.recyclerView;
    }

    public static void invokeDeleteRecord(DrayageTaskTongJiDetailListActivity activity, DrayageTongJiItem item) {
        activity.deleteRecord(item);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drayage_tongji_detail);
        carrierCompCode=getIntent().getStringExtra("carriercompcode");
        truckNo=getIntent().getStringExtra("truckno");
        endTime=getIntent().getStringExtra("endtime");
        initTitleBar();
        initViews();
    }
    @Override
    public void onDestroy(){
        super.onDestroy();
        ProgressHelper.dismiss(Boolean.valueOf(true));

    }
    @Override
    public void onResume(){
        super.onResume();
        // Runs after onCreate's initViews, so refreshLayout and adapter are set before loadData
        // uses them.
        loadData(true);
    }

    public final void initTitleBar() {
        //设置标题
        TitleBarHelper.setTitle(this, "短倒任务详细列表");
    }
    public final void initViews(){
        refreshLayout = findViewById(R.id.activity_drayage_task_tongji_detail_list_swip);
        recyclerView = findViewById(R.id.activity_drayage_task_tongji_detail_list_recyclerview);
        adapter = new DrayageTongJiDetailAdapter(R.layout.list_item_drayage_task_detail_tongji, dataList);

        //列表控件相关
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        refreshLayout.setOnRefreshListener(new TaskDetailRefreshListener(this));

        // 设置适配器属性
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        //recyclerView 适配器上拉功能
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEnableLoadMore(true);
        // Stops load-more from triggering when the first page does not fill the screen.
        adapter.disableLoadMoreIfNotFullPage();
        adapter.openLoadAnimation();
        adapter.setEmptyView(R.layout.layout_view_empty);
        adapter.setOnLoadMoreListener(new TaskDetailLoadMoreListener(this), recyclerView);
        adapter.setOnItemChildClickListener(new TaskDetailItemClickListener(this));
    }

    public final void deleteRecord(DrayageTongJiItem item) {
        //禁用view
        ProgressHelper.show(this, "删除数据中...");

        // 删除指定的记录
        ApiRequest task = new DeleteDrayageTaskDetailTask();
        // The listener gets this activity so the delete result can be handled against this screen;
        // the progress shown above stays up until something dismisses it, at the latest onDestroy.
        task.setOnWorkFinishListener(new TaskDetailDeleteListener(this));
        task.beginExecute(new String[]{item.getId()});
    }

    public final void loadData(boolean isRefresh) {
        // A refresh resets paging, shows the spinner, clears the list and cancels the request
        // still in flight; a load-more only starts a request for the next page.
        if (isRefresh) {
            pageIndex = 1;
            refreshLayout.setRefreshing(true);
            dataList.clear();
            adapter.notifyDataSetChanged();

            if (currentRequest != null)
                currentRequest.cancel();
        }

        // 查询短倒任务明细
        ApiRequest task = new QueryDrayageTaskDetailTask();
        task.setOnWorkFinishListener(new TaskDetailResultListener(this, isRefresh));
        // Arguments are page, page size 20, carrier company code, truck number and end time;
        // pageIndex++ sends the current page, so a refresh sends "1" and leaves 2 for the next
        // load-more.
        task.beginExecute(new String[]{String.valueOf(pageIndex++),String.valueOf(20),carrierCompCode,truckNo,endTime});
        this.currentRequest = task;
    }
}
