/*
 * Shows a paged list of evaluations from EvaluationListRequest in a RecyclerView inside a refresh
 * layout that supports both pull-down refresh and load-more. onCreateView wires the list and the
 * refresh layout, and each onResume reloads from page 1. Both gestures call loadData, whose
 * callback shares the page counter and adapter with it. The callback appends results and turns off
 * load-more after a short page. The request puts the current user id in the third argument slot
 * and null in the fourth.
 */
package com.midetro.android.roadtrans.driver.fragment.evaluate;

import android.content.res.TypedArray;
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

import com.midetro.android.library.view.RefreshLayout;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.evaluate.GiveEvaluateRecyclerViewAdapter;

import app.data.model.EvaluateItem;
import app.deal.request.EvaluationListRequest;
import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import app.core.UserSession;

import java.util.List;

/**
 * 我发出的评价消息片段
 */
public class GiveEvaluateFragment extends Fragment {
    public GiveEvaluateRecyclerViewAdapter adapter = null;
    public RefreshLayout refreshLayout; // 下拉刷新视图
    /**
     * Next page to request; loadData sends the current value and then increments it, and a refresh
     * sets it back to 1.
     */
    public volatile int page = 1; // 当前页号

    // 初始化视图
    public final void initViews(View view) {
        initRecyclerView(view);
        initRefreshLayout(view);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_give_evaluate, container, false);
        initViews(view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Called on every resume, after onCreateView has created refreshLayout and adapter, so the
        // list is reloaded from page 1 whenever the fragment comes back.
        refresh();
    }

    // 初始化下拉刷新视图
    public final void initRefreshLayout(View view) {
        refreshLayout = view.findViewById(R.id.fragment_give_evaluate_refreshLayout);

        // 设置刷新指示器颜色
        TypedArray arr = getActivity().
                obtainStyledAttributes(new int[]{R.attr.colorPrimary});
        // Resource id of the theme's colorPrimary; getResourceId yields the default 0 when the
        // attribute is not defined.
        int colorResId = arr.getResourceId(0, 0);
        refreshLayout.setColorSchemeResources(colorResId);
        // The TypedArray must be recycled after its value is read.
        arr.recycle();

        // 下拉刷新事件处理
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }
        });

        // 加载更多事件处理
        refreshLayout.setOnLoadListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Passing false keeps the current rows and continues from the advanced page
                // number.
                loadData(false);
            }
        });
    }

    // 初始化列表视图
    public final void initRecyclerView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.fragment_give_evaluate_recyclerView);
        // 设置列表项，提供默认动画
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // 设置列表布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // 创建Adapter，并设置Adapter
        adapter = new GiveEvaluateRecyclerViewAdapter();
        recyclerView.setAdapter(adapter);
    }

    // 刷新页面
    public final void refresh() {
        // 开启下拉刷新标志，并加载数据
        refreshLayout.setRefreshing(true);
        // Opening the indicator here pairs with the callback's setRefreshing(false), which closes
        // it when the response arrives.
        loadData(true);
    }

    // 加载数据
    public final void loadData(final boolean isRefresh) {
        // With size 10, the first call sends page "1" and leaves page at 2, so the next load-more
        // requests "2".
        final int size = 10; // 每页大小

        // 如果是下拉刷新，则重置页号为1，确保是可加载的，清理现有数据
        if (isRefresh) {
            page = 1;
            refreshLayout.setEnabledLoad(true);
            // Rows are cleared before the request so page 1 is not appended after rows from
            // earlier pages.
            adapter.clear();
        }

        // 创建请求对象
        ApiRequest request = new EvaluationListRequest();
        // The callback captures isRefresh to choose which indicator to stop: the refresh spinner
        // for a reload, the load-more indicator otherwise.
        request.setResultCallback(new ResultCallback<List<EvaluateItem>>() {
            @Override
            public void onResult(boolean ok, List<EvaluateItem> items) {
                // 结束刷新操作
                if (isRefresh)
                    refreshLayout.setRefreshing(false);
                else
                    refreshLayout.setLoading(false);

                // 如果成功，则将返回结果添加到Adapter中
                if (ok && items != null) {
                    // The current item count is passed as the position, placing the new page after
                    // the rows already present.
                    adapter.addItems(adapter.getItemCount(), items);
                }
                // A page shorter than size stops further loads: 4 items disable load-more, but a
                // full page of 10 leaves it on. In that case a following request that returns 0
                // items disables it.
                if (items != null && items.size() < size) {
                    // 不可再加载标志
                    refreshLayout.setEnabledLoad(false);
                }

                // 通知数据源被修改
                adapter.notifyDataSetChanged();
            }
        });

        // 启动请求
        request.execute(new String[]{String.valueOf(page++), String.valueOf(size),
                UserSession.getUserId(), null});
    }
}
