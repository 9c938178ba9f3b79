/*
 * Lists the user's cargo deals ten per page, filtered by the cargo name and state chosen in an
 * embedded filter fragment. A floating button opens the demand publishing screen, and tapping a
 * row opens that deal's detail screen. A refresh can come from resume, pull-down or a filter
 * change, and each one goes through loadData(true), which resets page to 1, clears the rows and
 * re-enables load-more. Bottom loading calls loadData(false). The page number is captured before
 * the request is sent, and the page field advances only when a result succeeds.
 */
package com.midetro.android.roadtrans.driver.activity.demand;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.midetro.android.library.util.RecyclerViewDivider;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.demand.DemandRecyclerViewAdapter;
import com.midetro.android.roadtrans.driver.fragment.demand.DemandStateFilterFragment;
import com.midetro.android.roadtrans.driver.holder.demand.DemandListViewHolder;

import app.api.request.ToolbarHelper;
import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import app.res.callback.DataCallback;
import app.listener.ItemClickListener;
import app.dispatch.deal.DealDetail;
import app.freight.request.ListCargoDealsRequest;

import java.util.List;

/**
 * <p>
 * 我的需求列表活动类
 */
public class DemandListActivity extends AppCompatActivity {
    // 刷新及加载控件
    public com.midetro.android.library.view.RefreshLayout refreshLayout;
    // 列表适配器
    public DemandRecyclerViewAdapter adapter = null;
    // 列表当前页
    public volatile int page = 1;

    // 状态过滤器对象
    public DemandStateFilterFragment.FilterCondition filter = null;

    /**********************************************************************************************
     * 初始化方法
     **********************************************************************************************/

    // 初始化悬浮按钮
    public final void initFloatingButton() {
        FloatingActionButton fab = findViewById(R.id.activity_demand_list_floatingActionButton);

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 启动需求发布页
                Intent intent = new Intent(DemandListActivity.this, DemandDeliveryActivity.class);
                startActivity(intent);
            }
        });
    }

    // 初始化刷新控件
    public final void initRefreshLayout() {
        refreshLayout = findViewById(R.id.activity_demand_list_refreshLayout);

        // 刷新图标的颜色
        TypedArray array = obtainStyledAttributes(new int[]{R.attr.colorPrimary});
        // Uses the theme's colorPrimary resource id for the spinner colour, with 0 if it is unset;
        // the array is recycled once it has been read.
        int color = array.getResourceId(0, 0);
        refreshLayout.setColorSchemeResources(color);
        array.recycle();

        // 下拉刷新
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }
        });

        // 底部加载
        refreshLayout.setOnLoadListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(false);
            }
        });
    }

    // 初始化列表控件
    public final void initRecyclerView() {
        // 列表和适配器关联
        RecyclerView recyclerView = findViewById(R.id.activity_demand_list_recyclerView);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new RecyclerViewDivider(1));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        // The adapter is created here, so initRecyclerView has to run before anything calls
        // loadData.
        adapter = new DemandRecyclerViewAdapter();

        // 列表点击监听
        adapter.setClickListener(new ItemClickListener<List<DealDetail>, DemandListViewHolder>() {
            @Override
            public void onItemClick(List<DealDetail> data, DemandListViewHolder viewHolder) {
                // 跳转到需求单详情页面
                DealDetail dealDetail = data.get(viewHolder.getPosition());

                Intent intent = new Intent(DemandListActivity.this, DemandDetailActivity.class);
                // The main id is stored with whatever type getMainId returns, not converted to a
                // String, so the receiving screen must read it with that same type.
                intent.putExtra("id_tag", dealDetail.getMainId());

                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    // 初始化需求状态过滤
    public final void initFilter() {
        // The filter fragment is declared in the layout, so it can only be found after
        // setContentView has run in onCreate.
        DemandStateFilterFragment filterFragment =
                (DemandStateFilterFragment)
                        getSupportFragmentManager().findFragmentById(
                                R.id.activity_demand_list_filter_fragment);
        filterFragment.setCallback(
                new DataCallback<DemandStateFilterFragment.FilterCondition>() {
                    @Override
                    public void onResult(DemandStateFilterFragment.FilterCondition result) {
                        // The condition is stored before startRefresh is called because loadData
                        // reads filter when it builds the request.
                        filter = result;
                        // 过滤条件变化时，重新载入数据
                        startRefresh();
                    }
                }
        );
    }

    // 初始化视图及状态，添加控件事件处理
    public final void initViews() {
        ToolbarHelper.setupToolbar(this, R.string.title_my_demand_car);
        initFloatingButton();
        initRecyclerView();
        initRefreshLayout();
        // initFilter runs last because its callback calls startRefresh, which needs both
        // refreshLayout and the adapter to be in place.
        initFilter();
    }


    /**********************************************************************************************
     * 覆写
     **********************************************************************************************/

    // 覆写方法onCreate():创建活动
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 会调用父类onCreate()
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_demand_list);
        initViews();
    }

    // 覆写方法onResume(): 每次进入活动时执行
    @Override
    public void onResume() {
        // 会调用父类onResume()
        super.onResume();

        // 每次进入切换后刷新
        startRefresh();
    }

    /**********************************************************************************************
     * 主体逻辑:
     **********************************************************************************************/

    // 初次加载时，执行刷新
    public final void startRefresh() {
        // 显示刷新状态
        refreshLayout.setRefreshing(true);
        // 上面方法不能调用监听对象的onRefresh()，所以手动加载数据
        loadData(true);
    }

    // 加载数据
    public final void loadData(final boolean refresh) {
        if (refresh) {
            // 刷新，从第一页开始，并把已有缓存清空
            page = 1;
            // Load-more is turned back on because a short page from an earlier pass may have
            // switched it off.
            refreshLayout.setEnabledLoad(true);
            adapter.clearItems();
        }

        // 执行请求
        final int requestPage = page;
        ApiRequest request = new ListCargoDealsRequest();
        request.setCallback(new ResultCallback<List<DealDetail>>() {
            @Override
            public void onResult(boolean success, List<DealDetail> result) {
                // 取消刷新或加载
                if (refresh) {
                    // The callback clears the list a second time before inserting, so after a
                    // refresh only the newly returned first page is shown.
                    adapter.clearItems();
                    refreshLayout.setRefreshing(false);
                }
                else refreshLayout.setLoading(false);

                // 追加到数据适配器
                if (success && result != null) {
                    adapter.insertItems(adapter.getItemCount(), result);
                    // A failed or null result leaves page where it was, so the next load-more asks
                    // for the same page again.
                    page = requestPage + 1;
                }

                // 若当前页数据小于翻页尺寸，表示没有后续数据
                if (result != null && result.size() < 10) {
                    refreshLayout.setEnabledLoad(false);
                }
                // Redraws the whole list after the clear and insert above.
                adapter.notifyDataSetChanged();
            }
        });

        // 访问接口，过滤条件来自状态过滤器
        String cargoName = null;
        String state = null;
        // Until the filter fragment reports a condition, both cargo name and state are sent as
        // null.
        if (filter != null) {
            cargoName = filter.getCargoName();
            state = filter.getState();
        }

        // The current page is sent and advanced only after a successful result, so a refresh
        // sends 1 and the next load-more sends 2. State goes in the 7th argument and cargo name
        // in the 10th.
        request.execute(String.valueOf(requestPage), String.valueOf(10),
                null, null,null, null, state, null,null,cargoName);
    }
}
