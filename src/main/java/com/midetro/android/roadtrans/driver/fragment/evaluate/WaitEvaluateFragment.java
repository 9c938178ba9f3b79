/*
 * Lists deals from PagedCarrierListRequest in a ListView with pull-to-refresh and load-more, and
 * opens EvaluateActivity for the tapped deal. onCreateView wires the list and the refresh layout,
 * and onResume reloads from page 1. loadData's callback appends each page to the items list that
 * was handed to TradeListAdapter, then notifies the adapter. A tap builds a blank EvaluateItem
 * from the chosen deal and sends it in an Intent. The item's target and rater depend on the
 * current FilterState keyword.
 */
package com.midetro.android.roadtrans.driver.fragment.evaluate;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midetro.android.library.view.RefreshLayout;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.evaluate.EvaluateActivity;

import adapter.trade.TradeListAdapter;
import app.data.model.EvaluateItem;
import app.deal.dto.DealParcel;
import app.deal.request.PagedCarrierListRequest;
import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import app.core.FilterState;
import app.core.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * 待我评价列表片段
 */
public class WaitEvaluateFragment extends Fragment {
    public TradeListAdapter adapter = null; // ListView的适配器
    /**
     * Passed to TradeListAdapter at creation; loadData clears and appends to this same object, and
     * onItemClick reads rows from it by position.
     */
    public List<DealParcel> items = new ArrayList<>(); // 列表项
    public RefreshLayout refreshLayout; // 下拉刷新视图
    /**
     * Next page to request; loadData sends the current value and then increments it, and a refresh
     * resets it to 1.
     */
    public volatile int page = 1; // 当前页号

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wait_evaluate, container, false);
        initViews(view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloading on every resume means the list is fetched again from page 1 after the user
        // returns from EvaluateActivity.
        refresh();
    }

    // 初始化下拉刷新视图
    public final void initRefreshLayout(View view) {
        refreshLayout = view.findViewById(R.id.fragment_wait_evaluate_refreshLayout);

        // 设置刷新指示器颜色
        TypedArray arr = getActivity().
                obtainStyledAttributes(new int[]{R.attr.colorPrimary});
        // Resource id of the theme's colorPrimary, or the default 0 when the attribute is missing.
        int colorResId = arr.getResourceId(0, 0);
        refreshLayout.setColorSchemeResources(colorResId);
        // The TypedArray must be recycled once read.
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
                loadData(false);
            }
        });
    }

    // 初始化视图
    public final void initViews(View view) {
        initListView(view);
        initRefreshLayout(view);
    }

    // 初始化ListView控件及其事件处理
    public final void initListView(View view) {
        // 查找控件
        ListView listView = view.findViewById(R.id.fragment_wait_evaluate_listView);

        // 创建Adapter，并设置Adapter
        adapter = new TradeListAdapter(getActivity(), items);
        listView.setAdapter(adapter);

        // 设置事件监听器
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the tapped deal from the fragment's own list at the clicked position.
                DealParcel deal = items.get(position);

                // Under keyword "DRIVER", a deal with carrier C and fyer F yields target F and
                // rater C. Any other keyword swaps these, giving target C and rater F.
                EvaluateItem item = new EvaluateItem();
                // 根据当前角色是否为驾驶员，区分双方信息
                if (FilterState.getKeyword().equals("DRIVER")) {
                    item.setTargetName(deal.getFyer());
                    item.setTargetCode(deal.getFyerCode());
                    item.setRaterCode(deal.getCarrierCode());
                } else {
                    item.setTargetName(deal.getCarrier());
                    item.setTargetCode(deal.getCarrierCode());
                    item.setRaterCode(deal.getFyerCode());
                }
                // The deal id and number tie the evaluation to its deal, and the account comes
                // from the current session.
                item.setDealId(deal.getDealId());
                item.setDealNo(deal.getDealNo());
                item.setAccount(UserSession.getAccount());

                // 设置其他
                item.setScore(0);
                // Score 0 with empty content and remark gives EvaluateActivity a blank evaluation,
                // and status and flag both start as "0".
                item.setContent("");
                item.setRemark("");
                item.setStatus("0");
                item.setFlag("0");

                // 创建Intent
                Intent intent = new Intent(getActivity(), EvaluateActivity.class);
                // putExtra accepts only Parcelable or Serializable objects here, and the key
                // "evaluate_tag" is the name the receiving activity must read.
                intent.putExtra("evaluate_tag", item);
                startActivity(intent);
            }
        });
    }

    // 刷新数据
    public final void refresh() {
        // 下拉刷新标记，并加载数据
        refreshLayout.setRefreshing(true);
        loadData(true);
    }

    // 加载数据
    public final void loadData(final boolean isRefresh) {
        // Unlike the evaluation requests, this one passes page and size as Integers with no user
        // id. The first call sends 1 and 10 and leaves page at 2.
        final int size = 10; // 每页大小

        // 如果是下拉刷新，则重置页号为1，确保是可加载的，清理现有数据
        if (isRefresh) {
            page = 1;
            refreshLayout.setEnabledLoad(true);
            // Clearing the list before the request drops rows from earlier pages, so page 1 starts
            // from an empty list.
            items.clear();
        }

        // 创建请求对象
        ApiRequest request = new PagedCarrierListRequest();
        // The callback captures isRefresh to decide whether to stop the refresh spinner or the
        // load-more indicator.
        request.setResultCallback(new ResultCallback<List<DealParcel>>() {
            @Override
            public void onResult(boolean ok, List<DealParcel> deals) {
                // 结束刷新操作
                if (isRefresh)
                    refreshLayout.setRefreshing(false);
                else
                    refreshLayout.setLoading(false);

                // 如果加载数据成功，则追加
                if (ok && deals != null) {
                    // Each successful page is appended after the rows already in items.
                    items.addAll(deals);
                }
                // A short page ends paging: 6 deals disable load-more, but exactly 10 leave it on.
                // In that case a following request that returns 0 deals disables it.
                if (deals != null && deals.size() < size) {
                    // 不可再加载标志
                    refreshLayout.setEnabledLoad(false);
                }

                // 通知数据源被修改
                adapter.notifyDataSetChanged();
            }
        });
        // 启动请求
        request.execute(new Integer[]{page++, size});
    }
}
