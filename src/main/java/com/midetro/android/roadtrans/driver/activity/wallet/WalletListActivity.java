/*
 * Shows wallet records in a paged list with pull-to-refresh, load-more and a date filter. onCreate
 * calls initPage, which builds the adapter over records, wires the refresh callbacks and binds the
 * filter fragment. onResume and each filter change call startRefresh, which shows the spinner and
 * loads page one. loadRecords shares records, pageIndex and timeRange between the first-page and
 * next-page paths. A first-page load clears the list and resets pageIndex; each successful reply
 * appends its records and moves pageIndex on; a reply with fewer than 10 records turns load-more
 * off.
 */
package com.midetro.android.roadtrans.driver.activity.wallet;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midetro.android.library.view.RefreshLayout;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.fragment.bill.TimeRangeFilterFragment;

import app.api.request.ToolbarHelper;
import app.res.callback.ValueListener;
import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import adapter.wallet.WalletDetailAdapter;
import fleet.model.WalletDetail;
import f.n.a.b.a.s.b.wallet.WalletRecordListRequest;

import java.util.ArrayList;
import java.util.List;

public class WalletListActivity extends AppCompatActivity {
    /**
     * Wraps the same records list, so changes to records appear after notifyDataSetChanged.
     */
    public WalletDetailAdapter adapter = null;
    public RefreshLayout refreshLayout;
    public List<WalletDetail> records = new ArrayList<>();

    /**
     * 列表当前页码.
     */
    public volatile int pageIndex = 1;

    /**
     * 日期过滤条件.
     */
    public String[] timeRange = null;

    /**
     * 绑定列表日期条件.
     */
    public final void bindTimeFilter() {
        // The fragment comes from this activity's layout and must be there, since its listener is
        // set without a check.
        TimeRangeFilterFragment timeRangeFragment =
                (TimeRangeFilterFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.activity_wallet_detail_filter_fragment);
        timeRangeFragment.setListener(new ValueListener<String[]>() {
            @Override
            public void onResult(String[] result) {
                timeRange = result;
                // A new range restarts from page one, so records filtered by different ranges are
                // never mixed.
                startRefresh(); //① 刷新第一页.
            }
        });
    }

    /**
     * 初始化列表.
     */
    public final void initList() {
        ListView listView = (ListView) findViewById(R.id.activity_wallet_detail_listView);
        adapter = new WalletDetailAdapter(WalletListActivity.this, records);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    /**
     * 初始化下拉刷新上拉加载控件.
     */
    public final void initRefresh() {
        refreshLayout = (RefreshLayout) findViewById(R.id.activity_wallet_detail_refreshLayout);
        // Reads the theme's colorPrimary (0 if missing) for the spinner colours and recycles the
        // TypedArray once it is read.
        TypedArray typedArray = this.obtainStyledAttributes(new int[]{R.attr.colorPrimary});
        refreshLayout.setColorSchemeResources(typedArray.getResourceId(0, 0));
        typedArray.recycle();

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-down reloads from page one; the load listener below fetches the next page.
                loadRecords(true);
            }
        });

        refreshLayout.setOnLoadListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadRecords(false);
            }
        });
    }

    /**
     * 页面加载.
     */
    public final void initPage() {
        ToolbarHelper.setupToolbar(this, R.string.title_wallet_detail);

        initList(); //① 初始化列表.
        initRefresh(); //② 初始化下拉刷新上拉加载控件.
        bindTimeFilter(); //③ 绑定列表日期条件.
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_list);

        initPage(); //① 页面加载.
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs after onCreate, so the first load happens here.
        startRefresh();
    }

    /**
     * 开始刷新控件.
     */
    public final void startRefresh() {
        // Shows the spinner by hand, because a load started from code has no pull gesture to show
        // it.
        refreshLayout.setRefreshing(true);
        loadRecords(true);
    }

    /**
     * 加载钱包明细记录列表.
     *
     * @param isFirstPage true开始，false翻页.
     */
    public final void loadRecords(final boolean isFirstPage) {
        if (isFirstPage) {
            pageIndex = 1; //① 重置页码为第一页.
            // Load-more is turned back on, since a short page from an earlier load may have turned
            // it off.
            refreshLayout.setEnabledLoad(true); //② 开启上拉加载.
            records.clear(); //③ 清空列表.
            // The adapter is told right away, so the cleared list is shown before the reply
            // arrives.
            adapter.notifyDataSetChanged();
        }

        ApiRequest request = new WalletRecordListRequest();

        String startTime = null, endTime = null;
        // Without a filter both times stay null and go out as null parameters.
        if (timeRange != null) {
            startTime = timeRange[0];
            endTime = timeRange[1];
        }

        request.execute(new ResultCallback<List<WalletDetail>>() {
            @Override
            public void onResult(boolean success, List<WalletDetail> list) {
                if (isFirstPage) {
                    // Stops whichever indicator started this load: the spinner for page one, the
                    // footer for later pages.
                    refreshLayout.setRefreshing(false); //① 停止下拉刷新.
                } else {
                    refreshLayout.setLoading(false); //① 停止上拉加载.
                }
                // On failure or a null list nothing is added and pageIndex stays the same, so the
                // next load asks for the same page again.
                if (success && list != null) {
                    records.addAll(list); //② 添加记录.
                    pageIndex++;
                }
                // Example: a reply with 10 records keeps load-more on, while one with 7 turns it
                // off. A null list leaves it unchanged.
                if (list != null && list.size() < 10) //③ 如果需要加载的页面的记录数小于固定值，则关闭上拉加载.
                    refreshLayout.setEnabledLoad(false);
                adapter.notifyDataSetChanged(); //④ 通知列表刷新.
            }
        });
        // The param order is page, page size, an unused null, start time, end time; pageIndex
        // moves on to the next page only after a successful reply.
        request.setParams(new String[]{String.valueOf(pageIndex), String.valueOf(10), null, startTime, endTime});
    }
}
