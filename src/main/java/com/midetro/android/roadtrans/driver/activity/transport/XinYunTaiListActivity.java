/*
 * Looks up task records by the number typed into taskno and shows them in a list. onCreate binds
 * the views and builds the list. When the number field is non-empty, the search button calls
 * loadTasks, which sends the number and refills taskList from the response. Pull-to-refresh only
 * stops its indicator and does not reload.
 */
package com.midetro.android.roadtrans.driver.activity.transport;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.freshwater.XinYunTaiListAdapter;
import com.midetro.android.roadtrans.driver.utils.DividerItemDecoration;

import cargo.model.TaskListRecord;
import app.shipping.request.TaskRequest;
import app.notify.ToastUtils;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.api.request.ToolbarHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 新云台磅单查询
 */


public class XinYunTaiListActivity extends AppCompatActivity {

    public EditText taskno;
    public Button btnSearch;
    public RecyclerView RecycleView;
    public SwipeRefreshLayout SwipeRefreshLayout;



    /**
     * Refilled in place so that taskAdapter, built over this same list, sees each new result.
     */
    public List<TaskListRecord> taskList;
    public XinYunTaiListAdapter taskAdapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_xin_yun_tai_list);
        // Must come before setupRecyclerView, which uses the bound RecycleView and
        // SwipeRefreshLayout.
        ButterKnife.bind(this);
        setupRecyclerView();
    }

    /**
     * 初始化recyclerView
     */
    public void setupRecyclerView() {
        ToolbarHelper.setupToolbar(XinYunTaiListActivity.this, "新云台磅单");

        taskList = new ArrayList<TaskListRecord>();
        taskAdapter = new XinYunTaiListAdapter(R.layout.list_item_xin_yun_tai, taskList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // 定义列表项样式
        RecycleView.addItemDecoration(
                new DividerItemDecoration(this,
                        0,
                        20,
                        ContextCompat.getColor(this, R.color.background))
        );
        // The listener only hides the indicator, so a pulled refresh sends no request.
        SwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){

            @Override
            public void onRefresh() {
                SwipeRefreshLayout.setRefreshing(false);
            }
        });
        RecycleView.setLayoutManager(layoutManager);
        RecycleView.setHasFixedSize(true);
        RecycleView.setAdapter(taskAdapter);

    }



    /**
     * 根据委托号加载磅单列表
     */

    public final void loadTasks() {
        SwipeRefreshLayout.setRefreshing(true);

        ApiRequest request = new TaskRequest();
        request.setCallback(new DataCallback<List<TaskListRecord>>() {
            @Override
            public void onResult(boolean success, String msg, List<TaskListRecord> data) {
                SwipeRefreshLayout.setRefreshing(false);
                // Cleared before success is checked, so a failed or empty response also empties
                // the list. The bill screen, by contrast, keeps its old rows on failure.
                taskList.clear();
                if (success) {

                    if (data != null && data.size() != 0) {

                        // Shows the records' string form as a toast before listing them.
                        ToastUtils.showShort(data.toString());
                        taskList.addAll(data);
                        taskAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showShort("暂无数据！");
                        taskAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtils.showShort(msg);
                    taskAdapter.notifyDataSetChanged();
                }
            }
        });
        // Sends the number text exactly as typed, spaces included.
        request.send(new String[]{
                taskno.getText().toString(),
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                // Only a truly empty field is rejected; a field holding only spaces still triggers
                // a search.
                if (taskno.getText().toString().isEmpty()) {
                    ToastUtils.showShort("委托号不能为空！");
                } else {
                    loadTasks();
                }
                break;
        }
    }

}
