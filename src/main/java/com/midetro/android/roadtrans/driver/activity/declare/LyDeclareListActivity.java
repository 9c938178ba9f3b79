/*
 * Shows a paged list of transport tasks, optionally filtered by a typed truck number, and loads
 * them ten at a time through TruckPagedQuery. Every load goes through reloadDeclareList. With
 * refresh set, it starts again from page one: it clears the shared items list, drops any pending
 * delayed load-more and cancels the request in flight. Without it, the next page is appended.
 * Reloads come from onResume, swipe-to-refresh, edits to the truck field, the adapter's load-more
 * hook, and the status update started by tapping an item's child view. initViews must run first
 * because reloadDeclareList uses the adapter, list view and text field.
 */
package com.midetro.android.roadtrans.driver.activity.declare;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.midetro.android.library.view.RefreshLayout;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.declare.LyDeclareRecyclerAdapter;

import app.api.request.ToolbarHelper;
import app.net.call.Cancellable;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.toast.CommonUtil;
import app.dispatch.task.TransportTask;
import app.truck.api.ClassignStateUpdate;
import app.truck.api.TruckPagedQuery;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LyDeclareListActivity extends AppCompatActivity {

    public RefreshLayout refreshLayout;
    /**
     * The same list instance is given to the adapter and to setNewData, so appending here and
     * notifying is enough to update the rows.
     */
    public List<TransportTask> items;
    /**
     * Holds the next page to request. It is post-incremented when a request is sent, so after a
     * refresh sends page 1 it holds 2.
     */
    public volatile int pageIndex = 1;
    public RecyclerView recyclerView;
    public LyDeclareRecyclerAdapter adapter = null;
    /**
     * Holds the most recently executed list request, so a refresh or a too-short filter can cancel
     * it.
     */
    public Cancellable currentRequest = null;
    public EditText truckNoEditText = null;
    /**
     * Kept so a refresh can remove a load-more that is still waiting to run.
     */
    private Runnable loadMoreRunnable = null;

    public LyDeclareListActivity() {
        items = new ArrayList<>();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_declare_ly_list);

        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();

        reloadDeclareList(true);
    }

    /**
     * 自动转换为大写。
     */
    public final void addAllCapsFilter() {
        // getFilters方法不返回null。
        InputFilter[] oldFilters = truckNoEditText.getFilters();
        // Copies the existing filters into an array one slot longer so they are kept. For example,
        // two filters give a length-3 array with AllCaps at index 2.
        InputFilter[] newFilters = Arrays.copyOf(oldFilters, oldFilters.length + 1);
        newFilters[oldFilters.length] = new InputFilter.AllCaps();

        truckNoEditText.setFilters(newFilters);
    }

    public final void initAdapter() {
        adapter = new LyDeclareRecyclerAdapter(R.layout.list_item_declare_ly, items);
        LinearLayoutManager manager = new LinearLayoutManager(this);

        refreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        reloadDeclareList(true);
                    }
                }
        );

        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        adapter.bindToRecyclerView(recyclerView);
        adapter.setEnableLoadMore(true);
        adapter.disableLoadMoreIfNotFullPage();
        adapter.openLoadAnimation();
        adapter.setEmptyView(R.layout.layout_view_empty);
        adapter.setOnLoadMoreListener(
                new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        // The next page is fetched after one second. The runnable is stored so
                        // that reloadDeclareList(true) can remove it first.
                        recyclerView.postDelayed(
                                loadMoreRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        reloadDeclareList(false);
                                    }
                                },
                                1000
                        );
                    }
                },
                recyclerView
        );

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                int spanId = view.getId();

                switch (spanId) {
                    case R.id.list_item_declare_ly_jg_textView:
                        // Position i indexes items directly, which relies on items being the
                        // adapter's own data list.
                        requestDeclareStatus(items.get(i).getAssignId());
                        break;
                }
            }
        });
    }

    public final void initViews() {
        ToolbarHelper.setupToolbar(this, R.string.title_ly_declare);

        refreshLayout = (RefreshLayout) findViewById(R.id.activity_declare_ly_list_refreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.activity_declare_ly_list_recyclerView);
        truckNoEditText = (EditText) findViewById(R.id.activity_declare_ly_list_truck_no_editText);

        initAdapter();
        addAllCapsFilter();

        truckNoEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text reloads the unfiltered list, one or two characters only cancel the
                // current request, and three or more reload. For example, "AB" cancels and "ABC"
                // queries.
                if (!TextUtils.isEmpty(truckNoEditText.getText().toString().trim()) && truckNoEditText.getText().toString().trim().length() < 3) {
                    if (currentRequest != null) {
                        currentRequest.cancel();
                    }
                    return;
                }
                reloadDeclareList(true);
            }
        });
    }

    /**
     * 提交任务状态更新，完成后刷新列表
     *
     * @param assignId 任务ID
     */
    public final void requestDeclareStatus(int assignId) {
        ApiRequest apiRequest = new ClassignStateUpdate();

        apiRequest.setCallback(new DataCallback<String>() {
            @Override
            public void onResult(boolean success, String message, String data) {
                CommonUtil.showToast(LyDeclareListActivity.this, message, Toast.LENGTH_LONG);

                reloadDeclareList(true);
            }
        });

        // Sends the task id, the fixed value "3" and null as the request arguments. The callback
        // reloads from page one whether or not the update succeeded.
        apiRequest.execute(new String[]{String.valueOf(assignId), "3", null});
    }

    /**
     * Fetches one page with the current filter. refresh true restarts from page one, and false
     * appends the page after the last one requested.
     */
    public final void reloadDeclareList(final boolean refresh) {
        if (refresh) {
            pageIndex = 1;
            items.clear();
            adapter.notifyDataSetChanged();
            recyclerView.removeCallbacks(loadMoreRunnable);

            refreshLayout.setEnabledLoad(true);

            if (currentRequest != null) {
                currentRequest.cancel();
            }
        }

        ApiRequest apiRequest = new TruckPagedQuery();

        apiRequest.setCallback(new DataCallback<List<TransportTask>>() {
            @Override
            public void onResult(boolean success, String message, List<TransportTask> data) {
                // Only a refresh turned the swipe spinner on, so only a refresh turns it off.
                if (refresh) {
                    refreshLayout.setRefreshing(false);
                }

                if (success) {
                    // An empty or null page means there is nothing more, so load-more is ended
                    // rather than completed.
                    if (data == null || data.size() == 0) {
                        adapter.loadMoreEnd();
                        adapter.notifyDataSetChanged();
                    } else {
                        if (refresh) {
                            items.addAll(data);

                            adapter.setNewData(items);
                            adapter.notifyDataSetChanged();

                            // A page shorter than the page size of 10 sent below is taken as the
                            // last one.
                            if (data.size() < 10) {
                                adapter.loadMoreEnd();
                            }
                        } else {
                            items.addAll(data);

                            adapter.notifyDataSetChanged();

                            if (10 > data.size()) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        }
                    }
                } else {
                    // Undoes the post-increment so a retry asks for the same page. For example,
                    // page 3 was sent, pageIndex became 4, and it returns to 3.
                    if (!refresh) {
                        pageIndex--;
                        adapter.loadMoreFail();
                    }
                    CommonUtil.showToast(LyDeclareListActivity.this, message, Toast.LENGTH_LONG);

                    adapter.notifyDataSetChanged();
                }
            }
        });

        // The arguments are the page number, then the page size, then the trimmed filter text.
        // pageIndex++ sends the current value and advances it for the next load-more.
        apiRequest.execute(new String[]{String.valueOf(pageIndex++), String.valueOf(10), truckNoEditText.getText().toString().trim()});

        currentRequest = apiRequest;
    }
}
