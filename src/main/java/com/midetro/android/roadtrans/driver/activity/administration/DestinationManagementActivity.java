/*
 * Shows a paged list of destination records with pull-to-refresh, load-more, a search button, an
 * add screen and per-row deletion. Every path funnels into loadData, which asks for one page of
 * ten and merges the reply into the data list the adapter was built on. currentPage and that list
 * are the state shared across calls. Deletion arrives through onTagResult, and a successful delete
 * reloads from page one.
 */
package com.midetro.android.roadtrans.driver.activity.administration;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.freshwater.DestinationListAdapter;
import com.midetro.android.roadtrans.driver.utils.DividerItemDecoration;

import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.api.trade.PagedListRequest;
import app.api.trade.SubmitCodeBaseQuery;
import cargo.model.CompanyRecord;
import app.notify.TagCallback;
import app.notify.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class DestinationManagementActivity extends AppCompatActivity implements TagCallback {
    @BindView(R.id.finish)
    public Button finish;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.add_data)
    public TextView addData;
    @BindView(R.id.place)
    public EditText place;
    @BindView(R.id.btn_search)
    public Button btnSearch;
    @BindView(R.id.DestinationManagementRecycleView)
    public RecyclerView DestinationManagementRecycleView;
    @BindView(R.id.DestinationManagementSwipeRefreshLayout)
    public SwipeRefreshLayout DestinationManagementSwipeRefreshLayout;
    /**
     * A single list instance, created in initView and passed to the adapter; loadData only clears
     * and refills it.
     */
    public List<CompanyRecord> data;
    public DestinationListAdapter adapter;
    /**
     * Page to request next; loadData sends it and then increments it, and a refresh resets it to
     * 1.
     */
    public volatile int currentPage = 1;//当前页

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_destination_management);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching again on every resume picks up a destination added on AddDestinationActivity
        // after returning here.
        loadData(true);
    }

    public void initView() {
        title.setText("目的地管理");
        addData.setText("+新增");
        data = new ArrayList<>();
        this.adapter = new DestinationListAdapter(R.layout.list_item_destination_management, data, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        DestinationManagementRecycleView.addItemDecoration(new DividerItemDecoration(this, 0, 20, ContextCompat.getColor(this, R.color.background)));
        DestinationManagementRecycleView.setLayoutManager(layoutManager);
        // 如果 RecyclerView 确定 View高度宽度不受内容变化的影响，固定大小：
        DestinationManagementRecycleView.setHasFixedSize(true);
        DestinationManagementRecycleView.setAdapter(this.adapter);
        DestinationManagementSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }
        });
        // Reaching the end of the recycler loads the next page without touching the counter.
        this.adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
               loadData(false);

            }
        }, DestinationManagementRecycleView);
    }

    public final void loadData(final boolean refresh) {
        if (refresh)
            this.currentPage = 1;

        DestinationManagementSwipeRefreshLayout.setRefreshing(true);

        ApiRequest request = new PagedListRequest();
        request.setCallback(new DataCallback<List<CompanyRecord>>() {
            @Override
            public void onResult(boolean success, String message, List<CompanyRecord> companyRecordList) {
                DestinationManagementSwipeRefreshLayout.setRefreshing(false);
                // Clearing happens before the success check, so a refresh that fails or returns
                // nothing shows an empty list.
                if (refresh)
                    getDestinationList(DestinationManagementActivity.this).clear();
                // 本次请求成功
                if (success) {
                    if (companyRecordList != null && companyRecordList.size() != 0) {
                        if (refresh) {
                            getDestinationList(DestinationManagementActivity.this).addAll(companyRecordList);
                            adapter.setEnableLoadMore(true);
                            adapter.setNewData(getDestinationList(DestinationManagementActivity.this));
                            adapter.notifyDataSetChanged();

                            // Fewer than ten rows on the first page ends paging; exactly ten rows
                            // keep load-more enabled.
                            if (companyRecordList.size() < 10) {
                                adapter.loadMoreEnd();
                            }

                        } else {
                            getDestinationList(DestinationManagementActivity.this).addAll(companyRecordList);
                            adapter.notifyDataSetChanged();

                            // For appended pages, 4 rows end paging, while 10 rows complete this
                            // load and allow another request.
                            if (10 > companyRecordList.size()) {
                                adapter.loadMoreEnd();//数据全部加载完毕
                            } else {//成功获取更多数据
                                adapter.loadMoreComplete();
                            }

                        }

                    } else {
                        // A null or empty reply shows the empty layout.
                        adapter.notifyDataSetChanged();
                        adapter.setEmptyView(R.layout.layout_view_empty, DestinationManagementRecycleView);
                    }

                } else {
                    // 显示失败消息
                    ToastUtils.showShort(message);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // Sends the page, the page size 10 and the same fixed string used as the title. On a
        // refresh the page sent is "1" and currentPage becomes 2.
        request.execute(new String[]{String.valueOf(currentPage++), String.valueOf(10), "目的地管理"});
    }

    /**
     * Static accessor for the data list, typed as a raw List, which the callbacks use to clear and
     * append.
     */
    public static List getDestinationList(DestinationManagementActivity destinationManagementActivity) {
        return destinationManagementActivity.data;
    }

    @OnClick({R.id.finish, R.id.add_data})
    public void onViewClicked(View view) {
        // Handles only the close and add buttons; search is bound separately to the no-argument
        // overload below.
        switch (view.getId()) {
            case R.id.finish:
                finish();
                break;
            case R.id.add_data:
                startActivity(new Intent(DestinationManagementActivity.this, AddDestinationActivity.class));
                break;
        }
    }

    @OnClick(R.id.btn_search)
    public void onViewClicked() {
        loadData(true);
    }

    //删除目的地
    @Override
    public void onTagResult(String companyId) {
        // The id delivered through TagCallback is sent as the single argument of a
        // SubmitCodeBaseQuery. On success a prompt from resources is shown and the list is rebuilt
        // from page one.
        ApiRequest request = new SubmitCodeBaseQuery();
        request.setCallback(new DataCallback<String>() {
            @Override
            public void onResult(boolean success, String message, String data) {

                if (success) {
                    // 数据修改成功 显示信息， 重新激活数据
                    ToastUtils.showShortRes(R.string.prompt_do_success);
                   loadData(true);
                } else {
                    // 数据修改失败 显示失败消息
                    ToastUtils.showShort(message);
                }
            }
        });
        request.execute(new String[]{companyId});
    }
}
