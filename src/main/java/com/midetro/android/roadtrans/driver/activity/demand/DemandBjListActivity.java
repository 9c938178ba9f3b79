/*
 * Lists freight demands page by page in a RecyclerView, with pull-to-refresh and load-more,
 * filtered by conditions from an embedded state filter fragment. Pull-down, resume and filter
 * changes all go through loadList(true), which restarts at page 1, clears the adapter and advances
 * a generation counter. Load-more calls loadList(false) to fetch the next page. Replies are
 * checked against that generation, so late pages from an earlier refresh cannot mix into a new
 * list. Tapping a row opens DemandBjDetailActivity with that row's id.
 */
package com.midetro.android.roadtrans.driver.activity.demand;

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
import com.midetro.android.roadtrans.driver.adapter.demand.DemandRecyclerViewAdapter;
import com.midetro.android.roadtrans.driver.fragment.demand.DemandStateFilterFragment;
import com.midetro.android.roadtrans.driver.holder.demand.DemandListViewHolder;

import app.api.request.ToolbarHelper;
import app.listener.ItemClickListener;
import app.res.callback.OnDataListener;
import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import app.dispatch.deal.DealDetail;
import app.freight.request.ListDealsRequest;

import java.util.List;

/**
 * 报价页面
 */
public class DemandBjListActivity extends AppCompatActivity {
    /**
     * Page numbers start at 1. loadList sends the current value, and the counter advances only
     * when that request succeeds.
     */
    private volatile int page = 1;

    /** Advanced on every pull-down, so replies to requests sent before it are dropped. */
    private int loadGeneration = 0;

    /**
     * Created in initRecyclerView; loadList and the filter callback use it, so initViews must
     * finish before any refresh.
     */
    private DemandRecyclerViewAdapter adapter = null;

    private RefreshLayout refreshLayout;

    /** 过滤货源的条件 */
    private DemandStateFilterFragment.FilterCondition stateFilter = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demand_bj_list);

        initViews();
    }

    @Override
    public void onResume() {

        super.onResume();
        // Every resume restarts from page 1 and discards the pages already loaded.
        startRefresh();
    }

    /**
     * 展示货源状态过滤选项，当过滤选项有改变时，重新查询货源列表
     */
    private void bindStateFilter() {

        // The cast assumes this layout id holds a DemandStateFilterFragment.
        DemandStateFilterFragment filter = (DemandStateFilterFragment)
                getSupportFragmentManager().findFragmentById(R.id.activity_demand_list_filter_fragment);

        filter.setCallback(new OnDataListener<DemandStateFilterFragment.FilterCondition>() {
            @Override
            public void onData(DemandStateFilterFragment.FilterCondition result) {
                // Stored before refreshing so that the new loadList puts it into its request
                // arguments.
                stateFilter = result;
                startRefresh();
            }
        });
    }

    /**
     * 初始化页面
     */
    private void initViews() {
        ToolbarHelper.setupToolbar(this, R.string.title_demand_car_bj);

        initRecyclerView();

        initRefreshLayout();

        // Bound last because its callback calls startRefresh, which needs the refreshLayout and
        // adapter set up above.
        bindStateFilter();
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        RecyclerView recyclerView =
                (RecyclerView) findViewById(R.id.activity_demand_bj_list_recyclerView);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        //添加分割线
        recyclerView.addItemDecoration(new RecyclerViewDivider(1));
        //添加可以纵向滚动的列表
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //recyclerView的View的尺寸不会被内容所改变
        recyclerView.setHasFixedSize(true);
        adapter = new DemandRecyclerViewAdapter();
        adapter.setClickListener(
                new ItemClickListener<List<DealDetail>, DemandListViewHolder>() {
                    @Override
                    public void onItemClick(List<DealDetail> data, DemandListViewHolder holder) {

                        // The holder's position indexes the list handed in as data.
                        DealDetail item = data.get(holder.getPosition());
                        Intent intent =
                                new Intent(
                                        DemandBjListActivity.this, DemandBjDetailActivity.class);
                        // The detail page reads this with getIntExtra under the same key.
                        intent.putExtra("id_tag", item.getId());
                        startActivity(intent);
                    }
                });

        recyclerView.setAdapter(adapter);
    }

    /**
     * 初始化RefreshLayout
     */
    private void initRefreshLayout() {
        refreshLayout =
                (RefreshLayout) findViewById(R.id.activity_demand_bj_list_refreshLayout);
        //关于refreshLayout的配置
        TypedArray typedArray = obtainStyledAttributes(new int[]{R.attr.colorPrimary});
        // Resolves the theme's colorPrimary to a resource id, or 0 if the attribute is not set.
        int color = typedArray.getResourceId(0, 0);
        typedArray.recycle();
        refreshLayout.setColorSchemeResources(color);
        //设置刷新时的监听器
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadList(true);
            }
        });
        //设置加载时的监听器
        refreshLayout.setOnLoadListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The load-more gesture reuses the refresh listener type but appends the next
                // page.
                loadList(false);
            }
        });
    }

    /**
     * 开始刷新，并且加载列表
     */
    private void startRefresh() {
        // Shows the spinner from code, since no swipe gesture started this refresh.
        refreshLayout.setRefreshing(true);
        loadList(true);
    }
    /**
     * 加载列表
     *
     * @param isPullDown true则下拉刷新   false则上滑加载
     */
    private void loadList(final boolean isPullDown) {
        if (isPullDown) {
            page = 1;
            // Replies to any request sent before this point now carry an older generation and are
            // ignored.
            loadGeneration++;
            refreshLayout.setLoading(false);
            // Re-enabled because a short earlier page may have turned load-more off.
            refreshLayout.setEnabledLoad(true);
            adapter.clearItems();
        }
        final int generation = loadGeneration;

        ApiRequest request = new ListDealsRequest();
        request.setResultCallback(new ResultCallback<List<DealDetail>>() {
            @Override
            public void onResult(boolean success, List<DealDetail> result) {

                if (generation != loadGeneration) {
                    return;
                }

                if (isPullDown) {
                    // Cleared again on reply, so a same-generation load-more reply inserted before
                    // this one does not stay in the list.
                    adapter.clearItems();
                    refreshLayout.setRefreshing(false);
                } else {
                    refreshLayout.setLoading(false);
                }

                if (success && result != null) {
                    // Advances only on success, so a failed page is requested again with the same
                    // number. For example, page 1 returns 10 rows, page becomes 2 and load-more
                    // stays on; page 2 then returns 4 rows, page becomes 3 and load-more turns
                    // off.
                    page++;
                    adapter.insertItems(adapter.getItemCount(), result);
                }

                // 服务器已返回所有的结果
                if (result != null && result.size() < 10) {
                    // A reply shorter than the page size of 10 means no further pages exist; a
                    // null result leaves load-more as it was.
                    refreshLayout.setEnabledLoad(false);
                }

                // 让数据更新显示
                adapter.notifyDataSetChanged();
            }
        });

        String cargoName = null;
        String state = null;
        if (stateFilter != null) {
            cargoName = stateFilter.getCargoName();
            state = stateFilter.getState();
        }
        // The page number and page size 10 come first, and state and cargoName fill the 7th and
        // 10th positions. Both stay null until a filter is chosen, and the other positions are
        // always null.
        request.beginExecute(new String[]{
        String.valueOf(page), String.valueOf(10),
                null, null, null, null, state, null, null, cargoName});
    }
}
