/*
 * Shows a paged, searchable list of freight orders and opens a detail screen for a tapped row.
 * Unless the user type is 4, onCreate wires the views, and from then on loadTasks drives every
 * fetch. A reset (search button, pull-to-refresh, or each resume for user type 5) clears the
 * shared task list and starts again at page 1, while load-more appends the next page. The adapter
 * and the activity share one task list, and the page counter moves forward when a request starts
 * and back when an appended page fails. The detail screen hands back the tapped position so the
 * list can scroll to it.
 */
package com.midetro.android.roadtrans.driver.activity.drayage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.drayage.BulkTransportTaskRecyclerAdapter;

import app.api.request.ToolbarHelper;
import app.core.UserSession;
import app.net.call.Cancellable;
import app.net.http.DataCallback;
import app.net.http.ApiRequest;
import app.toast.CommonUtil;
import app.freight.order.FreightOrder;
import app.transport.api.PagedItemListRequest;

import java.util.ArrayList;
import java.util.List;

//货物装运界面
public class BulkTransportTaskActivity extends AppCompatActivity implements View.OnClickListener {
    public EditText searchInput;
    public Cancellable currentRequest;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    /**
     * Next page number to request, starting at 1. loadTasks sends the current value and then
     * advances it, so once page 1 has gone out it holds 2, and a failed load-more steps it back.
     */
    public volatile int pageIndex = 1;
    public BulkTransportTaskRecyclerAdapter adapter;
    /**
     * Backing list shared by reference with the adapter: loadTasks clears it and appends to it,
     * and item clicks read from it by position, so its order must match the adapter's rows.
     */
    public List<FreightOrder> tasks;
    public AppCompatButton  searchButton;

    //region 显示页面
    public BulkTransportTaskActivity() {
        this.currentRequest = null;
        this.tasks = new ArrayList<>();
    }

    //初始化列表
    public final void initRecyclerView() {
        // The adapter is built over the tasks list itself, so appending to tasks and notifying the
        // adapter is enough to show new rows.
        this.adapter = new BulkTransportTaskRecyclerAdapter(R.layout.list_item_bulktransport_task, tasks);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        this.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh starts over at page 1 with the current search text.
                loadTasks(true);
            }
        });

        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setAdapter(this.adapter);
        this.adapter.bindToRecyclerView(this.recyclerView);
        this.adapter.setEnableLoadMore(true);
        // Keeps load-more from firing while the current rows don't fill the screen.
        this.adapter.disableLoadMoreIfNotFullPage();
        this.adapter.openLoadAnimation();
        this.adapter.setEmptyView(R.layout.layout_view_empty);
        this.adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //根据实际情况，调用loadTasks(false);
                BulkTransportTaskActivity.this.recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        BulkTransportTaskActivity.this.loadTasks(false);
                    }
                }, 1000);
            }
        }, this.recyclerView);
        this.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //显示详细信息的界面
                Intent intent = new Intent(BulkTransportTaskActivity.this,BulkTransportTaskDetailActivity.class);
                // bulkid selects the order and checkcode plus wtno select its items on the detail
                // screen; position comes back in the result so the list can scroll to that row.
                intent.putExtra("checkcode",tasks.get(position).getCheckCode());
                intent.putExtra("wtno",tasks.get(position).getWtNo());
                intent.putExtra("bulkid",tasks.get(position).getBulkId());
                intent.putExtra("position",position);
                // Request code 1 is the code onActivityResult checks.
                startActivityForResult(intent,1);
            }
        });
    }

    public final void initViews() {
        this.searchInput = findViewById(R.id.drayage_bulktransport_check_code);
        this.searchButton = findViewById(R.id.drayage_bulktransport_but_search);
        this.searchButton.setOnClickListener(this);
        this.refreshLayout = findViewById(R.id.fragment_bulktransport_list_swip);
        this.recyclerView = findViewById(R.id.fragment_bulktransport_list_recyclerview);
        this.initRecyclerView();
    }
    //endregion

    //region  Activity 生命周期配置
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1){
            // The detail screen finishes with result code 3 and the row position; a missing extra
            // falls back to row 0.
            if (resultCode == 3 && data != null){
                int position = data.getIntExtra("position",0);
                recyclerView.smoothScrollToPosition(position);
            }
        }

    }

    @Override
    public  void  onClick(View view)
    {
        if(view.getId()== R.id.drayage_bulktransport_but_search)
        {//查询的时候重新加载数据
            loadTasks(true);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // For user type 4, initViews is never called, so the list views and the adapter stay null.
        if(UserSession.getUserType() == 4)
        {
            setContentView(R.layout.have_nopower_tolook);
            ToolbarHelper.setupToolbar(this, R.string.bulk_task);
        }
        else {
            setContentView(R.layout.fragment_bulktasnsporttask);
            ToolbarHelper.setupToolbar(this, R.string.bulk_task);
            this.initViews();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Only user type 5 reloads on every resume, which includes the first show after onCreate
        // and each return from the detail screen. For other types the list loads only when the
        // search button or pull-to-refresh triggers it.
        if (UserSession.getUserType() == 5) {
            this.loadTasks(true);
        }
    }

//endregion

    /* *
     * 加载远程数据信息
     * @param reset 是否重置
     * **/
    public void loadTasks(final boolean reset) {

        // A reset empties the list before fetching, so page 1 replaces the old rows instead of
        // adding to them. It also cancels the request still held in currentRequest before a new
        // one replaces it.
        if (reset) {
            this.pageIndex = 1;
            this.refreshLayout.setRefreshing(true);
            this.tasks.clear();
            this.adapter.notifyDataSetChanged();

            if (null != this.currentRequest) {
                this.currentRequest.cancel();
            }
        }

        ApiRequest request = new PagedItemListRequest();

        request.setCallback(new DataCallback<List<FreightOrder>>() {
            @Override
            public void onResult(boolean success, String message, List<FreightOrder> result) {
                // Only a reset turned the refresh spinner on, so only a reset turns it off.
                if (reset) {
                    BulkTransportTaskActivity.this.refreshLayout.setRefreshing(false);
                }

                if (success) {
                    // 有数据时处理
                    if (null != result && result.size() > 0) {
                        // Rows are appended first, so on a reset setNewData gets the same list,
                        // which already holds page 1.
                        BulkTransportTaskActivity.this.tasks.addAll(result);
                        // 第一页，有一个字段用于确定第一页或非第一页
                        if (reset) {
                            BulkTransportTaskActivity.this.adapter.setNewData(BulkTransportTaskActivity.this.tasks);

                            // Pages are requested 10 rows at a time. A non-empty page shorter than
                            // 10 takes the loadMoreEnd() branch on both the first page and later
                            // pages, and an empty or null result always does.
                            if (result.size() < 10) {
                                BulkTransportTaskActivity.this.adapter.loadMoreEnd();
                            }
                        } else {
                            // A full page means more may follow: 10 rows leads to
                            // loadMoreComplete, 7 rows leads to loadMoreEnd.
                            if (10 > result.size()) {
                                BulkTransportTaskActivity.this.adapter.loadMoreEnd();
                            } else {
                                BulkTransportTaskActivity.this.adapter.loadMoreComplete();
                            }
                        }
                    } else {
                        BulkTransportTaskActivity.this.adapter.loadMoreEnd();
                    }
                } else if (!reset) {
                    BulkTransportTaskActivity.this.pageIndex--;
                    BulkTransportTaskActivity.this.adapter.loadMoreFail();
                }

                // The toast depends only on the message text being "success", not on the success
                // flag.
                if (message.equals("success")) {
                    //表单信息加载成功
                    CommonUtil.showToast(BulkTransportTaskActivity.this, "信息加载成功！", Toast.LENGTH_LONG);
                }

                adapter.notifyDataSetChanged();
            }
        });

        //查询条件进行传输
       String checkcode = this.searchInput.getText().toString();

        this.currentRequest = request;
        // The parameters are page number, page size 10 (the same 10 the callback compares row
        // counts against) and the search text.
        request.start(new String[]{String.valueOf(this.pageIndex++), String.valueOf(10), checkcode});

    }
}
