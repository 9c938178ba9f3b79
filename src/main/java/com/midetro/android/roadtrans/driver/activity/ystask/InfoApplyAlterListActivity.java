/*
 * Lists the information applications for one apply type and business id, both taken from the
 * intent, in a pull-to-refresh RecyclerView. Every onResume reloads the first page, so the list
 * shows changes after returning from other screens. loadList sends an ApplyItemsTask with the
 * page, a page size of 1000, the type and the id, and ListLoadCallback receives the result. The
 * static accessors let the listener and callback classes reach the fields, and hasPendingRecord
 * decides whether a new application may be added.
 */
package com.midetro.android.roadtrans.driver.activity.ystask;

import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.ystask.InfoApplyAlterListAdapter;

import app.api.request.TitleBarHelper;
import app.net.call.Cancellable;
import app.net.http.ApiRequest;
import app.shared.core.driver.main.activity.ystask.AddClickListener;
import app.shared.core.driver.main.activity.ystask.ItemClickListener;
import app.shared.core.driver.main.activity.ystask.ListLoadCallback;
import app.shared.core.driver.main.activity.ystask.LoadMoreListener;
import app.shared.core.driver.main.activity.ystask.RefreshListener;
import app.shared.core.driver.main.model.infoapply.InfoApplyItem;
import app.shared.core.driver.main.task.infoapply.ApplyItemsTask;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 信息审核申请列表的Activity
 */

public class InfoApplyAlterListActivity extends AppCompatActivity
{

    /*************************************************
     * 视图控件类型变量
     *************************************************/

    public RecyclerView recyclerView;//申请列表RecyclerView
    public SwipeRefreshLayout refreshLayout;//刷新布局
    public FloatingActionButton addButton;//新增按钮
    public InfoApplyAlterListAdapter listAdapter;//适配器

    /*************************************************
     * 业务相关变量
     *************************************************/

    public volatile int pageIndex = 1;          //当前分页的页码
    /**
     * Only a refresh cancels this request; a load-more call just replaces the reference with the
     * newer task.
     */
    public Cancellable currentRequest = null;//当前请求
    /**
     * The adapter holds this list by reference, so clearing or filling it changes what the
     * RecyclerView shows once it is notified.
     */
    public List<InfoApplyItem> applyItems = new ArrayList<>();
    public String applyType = "";//申请类型
    /**
     * Like applyType, this comes straight from the intent, so it is null when the extra is
     * missing, and it is passed unchanged as the fourth task parameter.
     */
    public String ywId = "";

    /**************************************************
     * 供监听器和回调调用的入口
     *************************************************/

    public static void callLoadList(InfoApplyAlterListActivity activity, boolean refresh) {
        // Static entry for the refresh, load-more and callback classes. Pass true to reload from
        // page 1, or false to fetch the next page.
        activity.loadList(refresh);
    }

    /**
     * Gives the refresh listener and load callback access to the refresh spinner, for example to
     * stop it when loading ends.
     */
    public static SwipeRefreshLayout getRefreshLayout(InfoApplyAlterListActivity activity) {
        return activity.refreshLayout;
    }

    /**************************************************
     * 生命周期方法
     *************************************************/
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        //加载Activity的布局文件
        setContentView(R.layout.activity_infoapplyalter_list);

        //获取申请类型 INFOAPPLYTYPE
        applyType = getIntent().getStringExtra("APPLYTYPE");
        // A missing extra gives null here, and the null is passed on as a query parameter.
        ywId = getIntent().getStringExtra("YWID");
        //初始化视图
        initViews();
    }


    @Override
    public void onResume()
    {
        // Reloads every time the screen comes back, including the first start right after
        // onCreate.
        super.onResume();

        //加载申请列表
        loadList(true);
    }

    /**
     * Gives the listener and callback classes access to the list view.
     */
    public static RecyclerView getRecyclerView(InfoApplyAlterListActivity activity) {
        return activity.recyclerView;
    }

    /*************************************************
     * 业务方法
     *************************************************/

    /**
     * 初始化RecyclerView
     */
    public final void initRecyclerView()
    {
        //获取控件实例
        recyclerView = findViewById(R.id.activity_infoapplyalter_infolist_recyclerview);
        // The refresh layout is looked up here because loadList calls setRefreshing on it.
        refreshLayout = findViewById(R.id.activity_infoapplyalter_infolist_swip);

        //创建RecyclerViewAdapter
        listAdapter = new InfoApplyAlterListAdapter(R.layout.list_item_infoapplyalter, applyItems);


        //创建LayoutManager
        final LinearLayoutManager manager = new LinearLayoutManager(this);

        //绑定下拉刷新监听器
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
        //设置RecyclerView
        recyclerView.setLayoutManager(manager);
        // Tells the RecyclerView that adapter changes will not change its own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(listAdapter);
        // Binds the adapter to this RecyclerView, which it uses for its empty view and load-more
        // features.
        listAdapter.bindToRecyclerView(recyclerView);

        //设置加载相关配置
        listAdapter.setEnableLoadMore(true);
        // Turns off load-more again when the first page does not fill the screen.
        listAdapter.disableLoadMoreIfNotFullPage();
        listAdapter.openLoadAnimation();
        //设置空布局
        listAdapter.setEmptyView(R.layout.layout_view_empty);
        //设置加载更多和条目点击监听器
        listAdapter.setOnLoadMoreListener(new LoadMoreListener(this), recyclerView);
        // Item clicks come through as child clicks, handled by ItemClickListener.
        listAdapter.setOnItemChildClickListener(new ItemClickListener(this));

    }

    /**
     * 初始化视图
     */
    public final void initViews() {

        //设置小标题文字内容
        TitleBarHelper.setTitle(this, R.string.title_infoapplyalter);

        //获取控件实例
        addButton = findViewById(R.id.activity_infoapplyalter_infolist_floatingActionButton);
        // AddClickListener is the handler for starting a new application, and hasPendingRecord
        // decides whether that is allowed.
        addButton.setOnClickListener(new AddClickListener(this));
        //初始化RecyclerView
        initRecyclerView();

    }



    /**
     * 是否可以新增申请，存在待审核或审核通过的记录时提示并返回false
     * @return 可以新增时返回true
     */
    public boolean hasPendingRecord() {
        // Returns true when adding is allowed, despite the method's name. It checks only the items
        // loaded so far, so with statuses "-1" and "0" it shows the toast at the "0" item and
        // returns false.
        for(InfoApplyItem item:applyItems){
            if(StringUtils.equals(item.getStatus(),"0") || StringUtils.equals(item.getStatus(),"1")){
                Toast.makeText(this,"已存在待审核或审核通过的记录，不可添加！",Toast.LENGTH_LONG).show();
                return false;
            }
        }
        return true;
    }


    /**
     * 加载申请列表
     * @param refresh 是否刷新还是加载更多
     */
    public final void loadList(boolean refresh)
    {
        //若为刷新则显示加载框
        if (refresh) {
            // A refresh restarts at page 1, clears the shared list and notifies the adapter before
            // the request goes out, so the old rows disappear at once.
            pageIndex = 1;
            refreshLayout.setRefreshing(true);
            applyItems.clear();
            listAdapter.notifyDataSetChanged();
            //中断上次的请求
            if (currentRequest != null) {
                // Cancels the previous request before a new first-page load starts.
                currentRequest.cancel();
            }
        }
        //构造申请类型信息审核数据查询参数
        ApiRequest task = new ApplyItemsTask();
        // The callback gets the refresh flag to tell a first page from an appended one. Below,
        // pageIndex++ sends the current page and then advances it: a refresh sends 1 and leaves 2
        // for the next load-more. The page size is fixed at 1000.
        task.setCallback(new ListLoadCallback(this, refresh));
        // 页码，页大小，申请类型，业务数据Id
        task.execute(new String[]{String.valueOf(pageIndex++), String.valueOf(1000),applyType,ywId});
        //赋值到当前请求临时变量
        currentRequest = task;

    }


}
