/*
 * Shows the signed-in user's published capacity records in a paged list with pull-to-refresh and
 * pull-up loading. onCreate builds the list and refresh layout, and every onResume reloads from
 * page one. loadCapacities shares pageIndex between requests: a refresh resets it and clears the
 * list, each request uses up the current page number, and results are appended to the adapter.
 * Tapping a row opens the detail screen for that record's id.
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
import com.midetro.android.roadtrans.driver.adapter.capacity.CapacityRecyclerViewAdapter;
import com.midetro.android.roadtrans.driver.holder.MyCapacityViewHolder;

import app.request.listing.ListingPageRequest;
import app.model.freightorder.FreightOrder;
import app.listener.ItemClickListener;
import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import app.core.UserSession;
import app.api.request.ToolbarHelper;

import java.util.List;

/**
 * 我发布的运力页面
 */

public class MyCapacityActivity extends AppCompatActivity {

    public RefreshLayout refreshLayout;
    public CapacityRecyclerViewAdapter adapter = null;

    /**
     * Next page number to request, starting at 1; loadCapacities sends the current value and then
     * advances it.
     */
    public volatile int pageIndex = 1;

    /**
     * Shows the refresh indicator by hand, because this load is started by onResume rather than by
     * a swipe.
     */
    public final void startRefresh() {
        refreshLayout.setRefreshing(true);
        loadCapacities(true);
    }


    public final void initRecyclerView() {

        RecyclerView recyclerView = findViewById(R.id.activity_my_capacity_recyclerView);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new RecyclerViewDivider(1));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);

        adapter = new CapacityRecyclerViewAdapter();

        adapter.setOnItemClickListener(new ItemClickListener<List<FreightOrder>, MyCapacityViewHolder>() {

            @Override
            public void onItemClick(List<FreightOrder> datasources, MyCapacityViewHolder viewHolder) {

                // The tapped holder's position indexes the adapter's data list, and only the
                // record's id is passed on under "capacityid_tag".
                FreightOrder capacity = datasources.get(viewHolder.getPosition());
                Intent intent = new Intent(MyCapacityActivity.this, CapacityDetailActivity.class);
                intent.putExtra("capacityid_tag", capacity.getId());
                startActivity(intent);
            }
        });

        recyclerView.setAdapter(adapter);
    }

    /**
     * 初始化下拉刷新，上拉加载界面
     */
    public final void initRefreshLayout() {
        refreshLayout = findViewById(R.id.activity_my_capacity_refreshLayout);

        // 获取主题中的 colorPrimary 颜色
        TypedArray typedArray = obtainStyledAttributes(new int[]{R.attr.colorPrimary});
        // getResourceId falls back to 0 when the theme attribute is not a resource reference; the
        // array is recycled as soon as the value is read.
        int color = typedArray.getResourceId(0, 0);
        typedArray.recycle();

        refreshLayout.setColorSchemeResources(color);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // 下拉刷新
                loadCapacities(true);
            }
        });

        refreshLayout.setOnLoadListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // 上拉加载
                loadCapacities(false);
            }
        });
    }

    /**
     * 初始化界面
     */
    public final void initViews() {
        ToolbarHelper.setupToolbar(this, R.string.title_my_publish_capacity);
        initRecyclerView();
        initRefreshLayout();
    }

    /**
     * 创建 Activity 事件
     *
     * @param savedInstanceState 状态参数
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_capacity);
        initViews();
    }

    /**
     * 恢复事件，每次都刷新数据
     */
    @Override
    public void onResume() {
        super.onResume();
        startRefresh();
    }

    /**
     * 通过api接口，远程加载我的运力列表数据
     *
     * @param isRefresh 是否是下拉刷新的数据读取
     */
    public final void loadCapacities(boolean isRefresh) {

        final boolean refresh = isRefresh;

        if (refresh) {
            // A refresh resets paging: page 1 again, load-more turned back on in case an earlier
            // short page turned it off, and the old rows cleared.
            pageIndex = 1;  // 重置页码
            refreshLayout.setEnabledLoad(true);    // 重新启用上拉加载

            adapter.clear();
        }

        ApiRequest<List<FreightOrder>> request = new ListingPageRequest();
        request.execute(new ResultCallback<List<FreightOrder>>() {

            /**
             * 列表数据异步加载回调结果事件
             *
             * @param success      标记成功/失败
             * @param orderItems 列表数据
             */
            @Override
            public void onResult(boolean success, List<FreightOrder> orderItems) {
                // 刷新或加载结束
                if (refresh) {
                    refreshLayout.setRefreshing(false);
                } else {
                    refreshLayout.setLoading(false);
                }

                // 加载数据，刷新列表
                if (success && orderItems != null) {
                    // New rows are inserted after the current last item, so each load-more page
                    // stacks below the earlier ones.
                    adapter.addItems(adapter.getItemCount(), orderItems);
                } else if (!refresh) {
                    // The page was not loaded; request it again on the next load-more.
                    pageIndex--;
                }

                // A page shorter than the page size of 10 counts as the last one and turns off
                // further loading; this 10 must match the page size sent with the request.
                if (orderItems != null && orderItems.size() < 10) {
                    // 达到底线，无后续数据，停止列表加载
                    refreshLayout.setEnabledLoad(false);
                }

                adapter.notifyDataSetChanged();
            }
        });

        // Post-increment sends the current page and then advances the counter. After a refresh,
        // page "1" is requested and pageIndex becomes 2, so the next load-more asks for "2". The
        // parameters are page number, page size and the session's user id.
        request.setParams(String.valueOf(pageIndex++), String.valueOf(10), UserSession.getUserId());
    }
}
