/*
 * Shows a paged, filterable list of customers and lets the user delete one or open the add screen.
 * onCreate binds the views and wires up the spinner, the list, pull-to-refresh and load-more.
 * Every trigger funnels into loadData, which requests one page of ten and merges the reply into
 * the data list the adapter shows. The page counter and that list carry state between calls: a
 * refresh resets both, and a load-more appends. Deletion goes through onTagResult and, on success,
 * reloads from page one.
 */
package com.midetro.android.roadtrans.driver.activity.administration;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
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
import com.midetro.android.roadtrans.driver.adapter.freshwater.CustomerManagementListAdapter;
import com.midetro.android.roadtrans.driver.utils.DividerItemDecoration;

import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.core.UserSession;
import app.api.trade.QueryCustomerList;
import app.api.trade.SubmitUserRelationQuery;
import cargo.model.CustomerInfo;
import app.notify.TagCallback;
import app.notify.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomerManagementActivity extends AppCompatActivity implements TagCallback {


    @BindView(R.id.finish)
    public Button finish;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.add_data)
    public TextView addData;
    @BindView(R.id.Corporate_name)
    public EditText CorporateName;
    @BindView(R.id.Customer_level)
    public Spinner CustomerLevel;
    @BindView(R.id.btn_search)
    public Button btnSearch;
    @BindView(R.id.CustomerManagementRecycleView)
    public RecyclerView CustomerManagementRecycleView;
    @BindView(R.id.CustomerManagementSwipeRefreshLayout)
    public SwipeRefreshLayout CustomerManagementSwipeRefreshLayout;

    /**
     * Next page number to request; loadData sends it and then advances it, and a refresh sets it
     * back to 1.
     */
    public volatile int currentPage = 1;//当前页

    /**
     * List shared with the adapter; it is created once in initView and afterwards only cleared and
     * refilled, so the adapter keeps the same instance.
     */
    public List<CustomerInfo> data;
    public CustomerManagementListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_management);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the first page each time the screen comes back to the foreground, so a
        // customer added on the add screen shows up on return.
        loadData(true);
    }

    public void initView() {
        title.setText("客户管理");
        addData.setText("+新增");
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.Customer_level, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        CustomerLevel.setAdapter(adapter);
        data = new ArrayList<>();
        // The adapter is built on the shared data list and also receives this activity itself.
        this.adapter = new CustomerManagementListAdapter(R.layout.list_item_customer_management, data, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        CustomerManagementRecycleView.addItemDecoration(new DividerItemDecoration(this, 0, 20, ContextCompat.getColor(this, R.color.background)));
        CustomerManagementRecycleView.setLayoutManager(layoutManager);
        // 如果 RecyclerView 确定 View高度宽度不受内容变化的影响，固定大小：
        CustomerManagementRecycleView.setHasFixedSize(true);
        CustomerManagementRecycleView.setAdapter(this.adapter);
        CustomerManagementSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }
        });
        // Scrolling to the end of the recycler asks for the next page without resetting the
        // counter.
        this.adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData(false);
            }
        }, CustomerManagementRecycleView);

    }

    /**
     * Loads the customer list from service
     */
    public final void loadData(final boolean refresh) {
        if (refresh)
            this.currentPage = 1;

        String CustomerType;
        // Maps the spinner position to the type code sent with the request: position 1 gives "1",
        // 2 gives "5", 3 gives "0", and position 0 or any other position sends null.
        switch (CustomerLevel.getSelectedItemPosition()) {
            case 1:
                CustomerType = "1";
                break;
            case 2:
                CustomerType = "5";
                break;
            case 3:
                CustomerType = "0";
                break;
            default:
                CustomerType = null;
        }

        CustomerManagementSwipeRefreshLayout.setRefreshing(true);

        ApiRequest request = new QueryCustomerList();
        request.setCallback(new DataCallback<List<CustomerInfo>>() {
            @Override
            public void onResult(boolean success, String message, List<CustomerInfo> customerList) {
                CustomerManagementSwipeRefreshLayout.setRefreshing(false);
                // On a refresh the old rows are dropped before the outcome is checked, so a failed
                // or empty refresh leaves the list empty.
                if (refresh)
                    getCustomerList(CustomerManagementActivity.this).clear();
                // 本次请求成功
                if (success) {
                    if (customerList != null && customerList.size() != 0) {
                        if (refresh) {
                            getCustomerList(CustomerManagementActivity.this).addAll(customerList);
                            adapter.setEnableLoadMore(true);
                            adapter.setNewData(getCustomerList(CustomerManagementActivity.this));
                            adapter.notifyDataSetChanged();

                            // A first page shorter than ten rows means nothing more exists, so
                            // load-more is closed; exactly ten rows leave it open for another
                            // request.
                            if (customerList.size() < 10) {
                                adapter.loadMoreEnd();
                            }

                        } else {
                            getCustomerList(CustomerManagementActivity.this).addAll(customerList);
                            adapter.notifyDataSetChanged();

                            // Same rule for appended pages: a reply of 7 rows ends paging, while
                            // 10 rows mark this load done and let the next scroll fetch the
                            // following page.
                            if (10 > customerList.size()) {
                                adapter.loadMoreEnd();//数据全部加载完毕
                            } else {//成功获取更多数据
                                adapter.loadMoreComplete();
                            }

                        }

                    } else {
                        // A null or empty reply shows the empty layout in place of rows.
                        adapter.notifyDataSetChanged();
                        adapter.setEmptyView(R.layout.layout_view_empty, CustomerManagementRecycleView);
                    }

                } else {
                    // 显示失败消息
                    ToastUtils.showShort(message);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // Arguments are the page, the page size 10, the logged-in user id, the type code and two
        // nulls. currentPage++ sends the current value and then advances it, so a refresh sends
        // "1" and leaves 2 for the next load-more.
        request.execute(new String[]{String.valueOf(currentPage++), String.valueOf(10), UserSession.getUserId(), CustomerType, null, null});

    }

    /**
     * Static access to the activity's data list, returned as a raw List, so the callbacks can
     * clear it and add replies to it.
     */
    public static List getCustomerList(CustomerManagementActivity customerManagementActivity) {

        return customerManagementActivity.data;
    }

    @Override
    public void onTagResult(String customerId) {
        // The received id is passed on as the relation id of the record to delete.
        deleteCustomer(customerId);
    }

    //删除客户
    public void deleteCustomer(String relationId) {
        ApiRequest request = new SubmitUserRelationQuery();
        request.setCallback(new DataCallback<String>() {
            @Override
            public void onResult(boolean success, String message, String data) {

                if (success) {
                    ToastUtils.showShort("删除成功！");
                    // After a successful delete the whole list is fetched again from page one
                    // rather than removing the row locally.
                    loadData(true);
                } else {
                    // 数据修改失败 显示失败消息
                    ToastUtils.showShort(message);
                }
            }
        });
        request.execute(new String[]{relationId});
    }

    @OnClick({R.id.finish, R.id.add_data, R.id.btn_search})
    public void onViewClicked(View view) {
        // Handles the three bound clicks: close the screen, open AddCustomerActivity, or search,
        // which reloads from page one with the current spinner filter.
        switch (view.getId()) {
            case R.id.finish:
                finish();
                break;
            case R.id.add_data:
                startActivity(new Intent(this, AddCustomerActivity.class));
                break;
            case R.id.btn_search:
                loadData(true);
                break;
        }
    }
}
