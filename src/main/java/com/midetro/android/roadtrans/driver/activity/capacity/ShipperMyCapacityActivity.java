/*
 * Shows a paged list of capacity listings. It is filtered by the start city, end city and cargo
 * type from the launching intent and by the user's province, with pull-to-refresh and load-more.
 * Every onResume starts a refresh, which resets the page to 1, clears the adapter and bumps
 * loadGeneration. Load-more requests the current page and appends the results. Responses from
 * before the latest refresh are dropped by comparing the generation they captured. Tapping a row
 * opens ShipperCapacityDetailActivity with the row's id and the forwarded palletid_tag.
 */
package com.midetro.android.roadtrans.driver.activity.capacity;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midetro.android.library.util.RecyclerViewDivider;
import com.midetro.android.library.view.RefreshLayout;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.capacity.ShipperCapacityRecyclerViewAdapter;
import com.midetro.android.roadtrans.driver.holder.ShipperMyCapacityViewHolder;

import app.core.UserSession;
import app.listener.ItemClickListener;
import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import app.api.request.ToolbarHelper;
import app.model.freightorder.FreightOrder;
import app.request.listing.ListingSearchRequest;

import java.util.List;

/**
 * 展示我的匹配信息
 */
public class ShipperMyCapacityActivity extends AppCompatActivity {

    /**
     * 刷新控件
     */
    public RefreshLayout refreshLayout;

    /**
     * 列表数据适配器
     */
    public ShipperCapacityRecyclerViewAdapter adapter = null;

    /**
     * 查询结果页码
     */
    public volatile int pageIndex = 1;

    /**
     * 列表刷新代数
     */
    private int loadGeneration = 0;

    /**
     * 加载运力列表，具体加载方式由参数控制.
     */
    public final void loadCapacities(final boolean refresh) {
        // 重置参数
        if(refresh) {
            // Pages start at 1. Each request sends the current page and the counter advances once
            // that page has loaded, so a refresh asks for page 1 and the next load-more asks for page 2.
            pageIndex = 1;
            // Bumping the generation makes any response still in flight from an earlier load
            // return early instead of appending stale rows.
            loadGeneration++;
            // Turns load-more back on after a short last page may have switched it off.
            refreshLayout.setEnabledLoad(true);
            adapter.clear();
        }

        // 加载工作
        ApiRequest request = new ListingSearchRequest();
        // Captured here so the callback can tell whether a refresh started after this request.
        final int generation = loadGeneration;
        // The request is sent with the current page, the page size 10, the start city, end city
        // and cargo type extras, and the user's province, with two positions left null.
        request.setCallback(new ResultCallback<List<FreightOrder>>() {
            @Override
            public void onResult(boolean success, List<FreightOrder> data) {
                // 更新界面
                if(refresh) {
                    // The indicator is stopped before the generation check, so a dropped response
                    // still ends its spinner.
                    refreshLayout.setRefreshing(false);
                }
                else {
                    refreshLayout.setLoading(false);
                }

                if(generation != loadGeneration) {
                    return;
                }

                // 成功加载数据, 更新界面.
                if(success && data != null) {
                    // The page advances only on success, so after a failure load-more asks for the
                    // same page again.
                    pageIndex++;
                    adapter.addData(adapter.getItemCount(), data);
                }

                // 数据个数少于每页最大限制数时放弃本轮后续的加载
                if(data != null && data.size() < 10) {
                    // Page size is 10. For example, a refresh returns 10 rows, so pageIndex
                    // becomes 2. Load-more then returns 4, pageIndex becomes 3, and load-more is
                    // turned off. A failed load with null data leaves load-more enabled.
                    refreshLayout.setEnabledLoad(false);
                }

                adapter.notifyDataSetChanged();
            }
        });

        // 启动加载
        request.execute(new String[]{String.valueOf(pageIndex), String.valueOf(10), null,
                getIntent().getStringExtra("startcity_tag"),
                getIntent().getStringExtra("endcity_tag"),
                null, getIntent().getStringExtra("cargo_type_tag"),
                UserSession.getProvince()});
    }

    /**
     * 开始刷新
     */
    public final void startRefresh() {
        // 开始刷新
        refreshLayout.setRefreshing(true);
        // The listener does not fire for a programmatic setRefreshing, so the load is started
        // directly.
        loadCapacities(true);
    }

    /**
     * 初始化List控件与适配器
     */
    public final void initRecyclerView() {
        // 初始化显示控件
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.activity_my_capacity_recyclerView);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new RecyclerViewDivider(1));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);

        // 设置数据适配器
        adapter = new ShipperCapacityRecyclerViewAdapter();
        adapter.setItemClickListener(new ItemClickListener<List<FreightOrder>, ShipperMyCapacityViewHolder>() {
            @Override
            public void onItemClick(List<FreightOrder> dataList, ShipperMyCapacityViewHolder viewHolder) {
                // The holder's position indexes the adapter's list to find the tapped capacity.
                FreightOrder capacity = dataList.get(viewHolder.getPosition());
                Intent intent = new Intent(ShipperMyCapacityActivity.this, ShipperCapacityDetailActivity.class);
                intent.putExtra("capacityid_tag", capacity.getId());
                // palletid_tag is forwarded unchanged. The detail screen uses it to choose the
                // message type and id.
                intent.putExtra("palletid_tag", getIntent().getStringExtra("palletid_tag"));
                startActivity(intent);
            }
        });

        recyclerView.setAdapter(adapter);
    }

    /**
     * 初始化刷新、加载控件
     */
    public final void initRefreshLayout() {
        // 初始化刷新、加载控件
        this.refreshLayout = (RefreshLayout) findViewById(R.id.activity_my_capacity_refreshLayout);
        // Reads the theme's colorPrimary for the spinner, falling back to 0 if unset. The array is
        // recycled once the id is read.
        TypedArray typedArray = obtainStyledAttributes(new int[]{R.attr.colorPrimary});
        refreshLayout.setColorSchemeResources(typedArray.getResourceId(0, 0));
        typedArray.recycle();
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadCapacities(true);
            }
        });
        // Pull-down reloads from page 1, while the load listener fetches the next page.
        refreshLayout.setOnLoadListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadCapacities(false);
            }
        });
    }

    /**
     * 初始化界面组件
     */
    public final void initViews() {
        // Setup toolbar
        ToolbarHelper.setupToolbar(this, R.string.title_capacity_match);

        // 初始化List控件与适配器
        initRecyclerView();

        // 初始化刷新、加载控件
        initRefreshLayout();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before initViews, which looks up both widgets by id.
        setContentView(R.layout.activity_shipper_my_capacity);

        // 初始化界面组件
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is rebuilt from page 1 every time the screen returns to the foreground.
        startRefresh();
    }
}
