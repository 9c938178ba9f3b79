/*
 * Shows a paged dispatch list with pull-to-refresh and load-more on scroll. Every entry path goes
 * through loadData. onResume and the pull start from page 1. Reaching the bottom asks for the next
 * page. page, hasMore, loading and request are shared between these paths and the response
 * callback. Subclasses change only createRequest and requestArgs.
 */
package com.midetro.android.roadtrans.driver.fragment.dispatch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midetro.android.library.util.RecyclerViewDivider;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.dispatch.DispatchRecyclerViewAdapter;

import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import app.order.request.DealPageByTruckRequest;
import app.transport.deal.DispatchSummary;

import java.util.List;

/**
 * 派车单列表（司机）：按登录车辆分页查询，下拉刷新，滚动到底部加载下一页
 */
public class DriverDispatchFragment extends Fragment {

    /** 每页条数 **/
    public static final int PAGE_SIZE = 10;

    /**
     * Used by onResume and the callback, so it must be set in onCreateView before either one runs.
     */
    public SwipeRefreshLayout refreshLayout = null;

    public DispatchRecyclerViewAdapter adapter = null;

    /** 当前请求，刷新时取消 **/
    public ApiRequest request = null;

    /** 下一次请求的页码 **/
    public int page = 1;

    /** 最后一页返回不足一页时清除 **/
    public boolean hasMore = true;

    /** 请求进行中 **/
    public boolean loading = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_dispatch_list, container, false);
        RecyclerView recyclerView = v.findViewById(R.id.fragment_dispatch_list_recyclerView);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new RecyclerViewDivider(1));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new DispatchRecyclerViewAdapter();
        recyclerView.setAdapter(adapter);
        // The checks (dy > 0, not loading, hasMore) keep repeated scroll events at the bottom from
        // sending a second request while one is in flight or after the last page.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // 向下滚动且已无法继续下滚时加载下一页
                if (dy > 0 && !loading && hasMore && !recyclerView.canScrollVertically(1)) {
                    loadData(false);
                }
            }
        });
        refreshLayout = v.findViewById(R.id.fragment_dispatch_list_refreshLayout);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }
        });
        return v;
    }

    /**
     * Refreshes on every resume, for example when coming back from another screen. The spinner is
     * shown before the request starts.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshLayout.setRefreshing(true);
        loadData(true);
    }

    /** 创建本列表的分页查询 **/
    public ApiRequest createRequest() {
        return new DealPageByTruckRequest();
    }

    /** 本列表的查询参数：页码、条数，其余条件为空 **/
    public String[] requestArgs(int page) {
        return new String[]{String.valueOf(page), String.valueOf(PAGE_SIZE), null, null, null, null, null, null};
    }

    /**
     * 加载一页；firstData 时清空列表并从第一页开始
     */
    public void loadData(boolean firstData) {
        // A refresh resets paging and empties the list. It also cancels the request in flight, so
        // a late older page cannot be added after the clear.
        if (firstData) {
            page = 1;
            hasMore = true;
            adapter.clearItems();
            if (request != null) {
                request.cancel();
            }
        }
        // A new request object is made for every page, through the overridable factory.
        ApiRequest pageRequest = createRequest();
        pageRequest.setCallback(new ResultCallback<List<DispatchSummary>>() {
            @Override
            public void onResult(boolean success, List<DispatchSummary> data) {
                // This runs for both outcomes, so a failed load also stops the spinner and
                // unblocks scrolling.
                loading = false;
                refreshLayout.setRefreshing(false);
                // Rows are always appended at the end. The list is only emptied by a refresh.
                if (success && data != null) {
                    adapter.insertItems(adapter.getItemCount(), data);
                }
                // A failed request steps the page back, so the next scroll asks for it again. A
                // cancelled request delivers nothing.
                if (!success) {
                    page--;
                } else if (data == null || data.size() < PAGE_SIZE) {
                    hasMore = false;
                }
            }
        });
        loading = true;
        request = pageRequest;
        // Uses the page, then advances it. For example, a refresh sends 1 and page becomes 2, so
        // the next scroll sends 2. If that page fails, page drops back to 2 and the next scroll
        // retries it.
        pageRequest.execute((Object[]) requestArgs(page++));
    }
}
