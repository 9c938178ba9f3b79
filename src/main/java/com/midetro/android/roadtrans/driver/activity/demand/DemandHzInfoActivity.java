/*
 * Shows a paged list of deal summaries, ten per page, and opens the quote screen in read-only mode
 * for a tapped row. Each resume calls startRefresh, which shows the spinner and calls
 * requestLoad(true); pull-down takes the same path, while bottom loading calls requestLoad(false).
 * A refresh resets page to 1, clears the rows, re-enables load-more and cancels the request held
 * in the request field. Every load sends the current page and then advances it, and the callback
 * appends what came back. The request field keeps only the latest request, and onDestroy cancels
 * that one.
 */
package com.midetro.android.roadtrans.driver.activity.demand;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midetro.android.library.util.RecyclerViewDivider;
import com.midetro.android.library.view.RefreshLayout;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.demand.DemandHzInfoRecyclerViewAdapter;
import com.midetro.android.roadtrans.driver.holder.declare.DemandHzInfoViewHolder;

import app.api.request.ToolbarHelper;
import app.net.request.ResultCallback;
import app.listener.ItemClickListener;
import app.dispatch.deal.DealSummary;
import app.freight.request.ListHzInfoPageRequest;

import java.util.List;

/**
 * <p>
 * 需求详情（货主信息）活动类
 */
public class DemandHzInfoActivity extends AppCompatActivity {
    // 刷新及加载控件
    public RefreshLayout refreshLayout = null;
    // 列表适配器
    public DemandHzInfoRecyclerViewAdapter adapter = null;
    // 列表请求
    public ListHzInfoPageRequest request = null;

    // 列表当前页
    public volatile int page = 1;

    public DemandHzInfoActivity() {
        Integer.valueOf(0);
    }

    /**********************************************************************************************
     * 初始化方法
     *********************************************************************************************/

    // 初始化列表控件
    public final void initRecyclerView() {
        // 列表和适配器关联
        RecyclerView recyclerView = findViewById(R.id.activity_demand_hzinfo_recyclerView);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new RecyclerViewDivider(1));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Fixed size lets RecyclerView skip re-measuring itself each time rows are inserted or
        // cleared.
        recyclerView.setHasFixedSize(true);

        // The adapter is created here, in initViews from onCreate, so it exists before onResume
        // first calls requestLoad, which clears and fills it.
        adapter = new DemandHzInfoRecyclerViewAdapter();

        // 列表点击监听
        adapter.setClickListener(new ItemClickListener<List<DealSummary>, DemandHzInfoViewHolder>() {
            @Override
            public void onItemClick(List<DealSummary> data, DemandHzInfoViewHolder viewHolder) {
                // 跳转到报价页面
                DealSummary info = data.get(viewHolder.getPosition());
                // The row's main id travels as a String under id_tag, and flag_tag false makes
                // DemandQuotesActivity open its read-only view fragment instead of the edit
                // fragment.
                Intent intent = new Intent(DemandHzInfoActivity.this, DemandQuotesActivity.class);
                intent.putExtra("id_tag", String.valueOf(info.getMainId()));
                intent.putExtra("flag_tag", false);
                startActivity(intent);
            }
        });

        recyclerView.setAdapter(adapter);
    }

    // 初始化刷新控件
    public final void initRefreshLayout() {
        refreshLayout = findViewById(R.id.activity_demand_hzinfo_refreshLayout);

        // 刷新图标的颜色
        TypedArray array =
                obtainStyledAttributes(new int[]{R.attr.colorPrimary});
        // Resolves the theme's colorPrimary to a resource id, with 0 as the fallback if the theme
        // leaves it unset; the TypedArray is recycled once the value is read.
        int color = array.getResourceId(0, 0);
        refreshLayout.setColorSchemeResources(color);
        array.recycle();

        // 下拉刷新
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestLoad(true);
            }
        });

        // 底部加载
        refreshLayout.setOnLoadListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more does not clear anything, and page already points past the last page
                // sent, so the next page is appended.
                requestLoad(false);
            }
        });
    }

    // 初始化视图及状态，添加控件事件处理
    public final void initViews() {
        // 工具条
        ToolbarHelper.setupToolbar(this, R.string.title_demand_hzinfo);
        // The list must be set up before the refresh layout is wired, because both refresh
        // listeners call requestLoad, which uses the adapter.
        initRecyclerView();
        initRefreshLayout();
    }

    /**********************************************************************************************
     * 覆写
     **********************************************************************************************/

    // 覆写方法onCreate():
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_demand_hzinfo);
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 刷新列表
        startRefresh();
    }

    @Override
    public void onDestroy() {
        // 取消未完成的请求
        if (request != null) request.cancel();
        super.onDestroy();
    }

    /**********************************************************************************************
     * 主体逻辑
     **********************************************************************************************/

    // 初次加载时，执行刷新
    public final void startRefresh() {
        // 显示刷新状态
        refreshLayout.setRefreshing(true);
        // 上面方法不能调用监听对象的onRefresh()，所以手动加载数据
        requestLoad(true);
    }

    // 加载数据
    public final void requestLoad(final boolean refresh) {
        if (refresh) {
            // 刷新，从第一页开始，并把已有缓存清空
            page = 1;
            // Load-more is turned back on because a short page from an earlier pass may have
            // switched it off.
            refreshLayout.setEnabledLoad(true);
            adapter.clearItems();

            // 取消未完成的请求
            if (request != null) request.cancel();
        }

        // 执行请求
        request = new ListHzInfoPageRequest();
        // The callback captures refresh to decide whether to stop the top spinner or the bottom
        // loading indicator.
        request.setCallback(new ResultCallback<List<DealSummary>>() {
            @Override
            public void onResult(boolean success, List<DealSummary> result) {
                // 取消刷新或加载
                if (refresh) refreshLayout.setRefreshing(false);
                else refreshLayout.setLoading(false);

                // 追加到数据适配器
                if (success && result != null) {
                    // Rows are appended after the existing ones; on refresh the list was cleared
                    // first, so page 1 starts at index 0.
                    adapter.insertItems(adapter.getItemCount(), result);
                }

                // 若当前页数据小于翻页尺寸，表示没有后续数据
                if (result == null || result.size() < 10) {
                    // A null result also counts as the last page, so load-more stays off until the
                    // next refresh turns it on again; for example, a page of 7 items ends paging.
                    refreshLayout.setEnabledLoad(false);
                }
            }
        });
        // 页面号、页面尺寸，其余条件为空
        request.execute(String.valueOf(page++), String.valueOf(10), null, null, null, null, null);
    }
}
