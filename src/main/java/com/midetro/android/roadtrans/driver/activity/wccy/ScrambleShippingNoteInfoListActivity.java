/*
 * Lists shipping goods records in a swipe-refresh RecyclerView and opens the detail screen for a
 * tapped row. All loading goes through loadPage. A reload, started from onResume, a swipe, the
 * checkbox or the timer thread, resets page to 1, clears items and cancels the previous call,
 * while load-more asks for the next page. The page counter, the items list shared with the adapter
 * and currentCall carry state between calls. While the checkbox is checked and the activity is
 * resumed, a background thread posts a reload every 5 seconds. onPause and unchecking the box stop
 * it by clearing autoRefresh.
 */
package com.midetro.android.roadtrans.driver.activity.wccy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.midetro.android.library.util.MySwipeRefreshLayout;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.wccy.ScrambleShippingNoteRecyclerAdapter;

import app.transport.joborder.ShippingGoodsInfo;
import app.network.request.PagedListRequest;
import app.net.call.Cancellable;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.toast.CommonUtil;
import app.api.request.ToolbarHelper;

import java.util.ArrayList;
import java.util.List;

public class ScrambleShippingNoteInfoListActivity extends AppCompatActivity {

    public MySwipeRefreshLayout swipeRefresh;
    public RecyclerView recyclerView;

    /**
     * Number of the next page to request; loadPage sends the current value and then increments it,
     * so once a reload has gone out it already holds 2.
     */
    public volatile int page = 1;
    /**
     * Last request sent by loadPage; a reload cancels it before sending page 1 again.
     */
    public Cancellable currentCall = null;

    public ScrambleShippingNoteRecyclerAdapter adapter = null;

    /**
     * The same list object is given to the adapter and to setNewData, so adding here and calling
     * notifyDataSetChanged updates the rows; item clicks index into it by position.
     */
    public List<ShippingGoodsInfo> items = new ArrayList<>();

    // 自动刷新开关
    public CheckBox autoRefreshCheckBox;

    // 自动刷新控制标志
    public boolean autoRefresh = true;
    // 当前的自动刷新线程，被新线程替换后旧线程将退出
    private volatile Thread autoRefreshThread;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wccy_scramble_shipping_note_info_list);

        // 初始化自动更新开关按钮
        autoRefreshCheckBox = (CheckBox) findViewById(R.id.activity_wccy_scramble_shipping_note_info_list_auto_refresh_checkBox);

        // 初始化控件
        initViews();
    }

    public final void initViews() {
        // 初始化ToolBar
        ToolbarHelper.setupToolbar(this, R.string.title_wccy_scramble_shipping_note_info_list);

        swipeRefresh = (MySwipeRefreshLayout) this.findViewById(R.id.activity_wccy_scramble_shipping_note_info_list_swipeRefreshLayout);
        recyclerView = (RecyclerView) this.findViewById(R.id.activity_wccy_scramble_shipping_note_info_list_recyclerView);

        setupAdapter();
        setupListeners();
    }

    @Override
    public void onResume() {
        super.onResume();

        // 加载第一页数据，并显示更新进度指示
        loadPage(true);

        // onPause always clears the flag, so the checkbox state decides on each resume whether
        // auto refresh runs again.
        if (autoRefreshCheckBox.isChecked()) {
            autoRefresh = true;
            // 启动自动刷新
            startAutoRefresh();
        } else {
            autoRefresh = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        this.autoRefresh = false;
    }

    /**
     * Each call starts a new thread and wakes the one it replaces. The thread sleeps 5000 ms,
     * posts a first-page reload and repeats while autoRefresh is true and no newer thread has
     * taken its place.
     */
    public final void startAutoRefresh() {
        // Interrupting wakes the older thread from its sleep; once autoRefreshThread points to the
        // new thread, the older one's identity checks fail and it exits.
        if (autoRefreshThread != null) {
            autoRefreshThread.interrupt();
        }
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (autoRefresh && autoRefreshThread == Thread.currentThread()) {
                    try {
                        Thread.sleep(5000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (!autoRefresh || autoRefreshThread != Thread.currentThread()) {
                        break;
                    }
                    ScrambleShippingNoteInfoListActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadPage(true);
                        }
                    });
                }
            }
        });
        // Assigned before start so that the new thread's first loop check finds itself as the
        // current one.
        autoRefreshThread = thread;
        thread.start();
    }

    public final void setupAutoRefreshToggle() {
        autoRefreshCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the box reloads at once, and the timer then repeats the reload every
                // 5000 ms; unchecking only clears the flag, and the thread exits after its current
                // sleep.
                if (isChecked) {
                    autoRefresh = true;
                    loadPage(true);
                    startAutoRefresh();
                }
                else {
                    autoRefresh = false;
                }
            }
        });
    }

    public final void setupListeners() {
        // 自动刷新开关
        setupAutoRefreshToggle();
    }

    public final void setupAdapter() {
        // 初始化adapter
        adapter = new ScrambleShippingNoteRecyclerAdapter(R.layout.list_item_wccy_scramble_shipping_note_info, items);

        // 创建列表布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        // 设置swipeRefresh行为
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadPage(true);
            }
        });

        // 设置adapter
        recyclerView.setLayoutManager( layoutManager );
        recyclerView.setHasFixedSize( true );
        recyclerView.setAdapter( adapter );

        // 配置适配器
        adapter.bindToRecyclerView( recyclerView );
        adapter.setEnableLoadMore( true );

        adapter.disableLoadMoreIfNotFullPage();
        adapter.openLoadAnimation();
        adapter.setEmptyView(R.layout.layout_view_empty);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Waits 1000 ms before asking for the next page; reload is false, so the list is
                // kept and new rows are appended.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadPage(false);
                    }
                }, 1000);
            }
        }, recyclerView);

        // 设置点击事件处理
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ScrambleShippingNoteInfoListActivity.this, ScrambleShippingNoteInfoDetailActivity.class);
                // items is the adapter's data list, so the clicked position maps straight to the
                // tapped record.
                ShippingGoodsInfo info = items.get(position);
                intent.putExtra("id_tag", info.getSourceGoodsId());
                startActivity(intent);
            }
        });
    }

    /**
     * reload true restarts at page 1 with an empty list, while false appends the next page; the
     * request receives the page number and 100000 as its two string arguments.
     */
    public final void loadPage(boolean reload) {
        if (reload) {
            page = 1;
            swipeRefresh.setRefreshing( true );
            // Clearing and notifying before the request leaves the list empty while the refresh
            // spinner shows.
            items.clear();
            adapter.notifyDataSetChanged();
            if (currentCall != null) {
                currentCall.cancel();
            }
        }

        ApiRequest request = new PagedListRequest();
        request.setCallback(new DataCallback<List<ShippingGoodsInfo>>() {
            @Override
            public void onResult(boolean isOk, String msg, List<ShippingGoodsInfo> list) {
                // Only reloads turn the spinner on, so only they turn it off.
                if (reload) {
                    swipeRefresh.setRefreshing( false );
                }
                if (isOk) {
                    // A null or empty answer ends load-more for both reloads and next pages.
                    if ((list == null) || (list.size() == 0)) {
                        // 不足一页，显示完成，不显示下一页
                        adapter.loadMoreEnd();
                    }
                    else {
                        items.addAll(list);
                        if (reload) {
                            // 重新加载
                            adapter.setNewData(items);
                            // A reload returning fewer than 100000 rows, for example 40, ends
                            // load-more at once; a full page of 100000 leaves load-more as it was
                            // set up.
                            if (list.size() < 100000) {
                                adapter.loadMoreEnd();
                            }
                        } else {
                            // 下一页
                            if (100000 > list.size()) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        }
                    }
                } else if (!reload) {
                    page--;
                    adapter.loadMoreFail();
                }
                // The message from the answer is toasted after every result, success or failure.
                CommonUtil.showToast(ScrambleShippingNoteInfoListActivity.this, msg, Toast.LENGTH_LONG);
                adapter.notifyDataSetChanged();
            }
        });
        // page++ sends the current number and then advances it; a reload sends 1 and leaves page
        // at 2 for the next load-more.
        request.execute(new String[]{String.valueOf(page++), String.valueOf(100000)});
        currentCall = request;
    }
}
