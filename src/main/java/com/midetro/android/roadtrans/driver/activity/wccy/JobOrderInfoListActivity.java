/*
 * Lists vehicle job orders page by page, with pull-to-refresh, delayed load-more and three
 * filters: a number text box, a status popup and a type popup. Any filter change, pull-down,
 * resume or successful delete calls loadOrders(true). That call goes back to page 1, clears the
 * shared orders list and drops pending work before fetching. Load-more calls loadOrders(false) to
 * append the next page of 10. The orders list is the adapter's data, so the callback adds to it
 * and then notifies the adapter. A row tap opens the detail screen by order number, the row
 * buttons either delete after confirmation or open the offer screen, and the add button opens
 * DealnoClaimActivity.
 */
package com.midetro.android.roadtrans.driver.activity.wccy;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.midetro.android.library.util.MySwipeRefreshLayout;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.offer.CreateWayOfferActivity;
import com.midetro.android.roadtrans.driver.adapter.wccy.JobOrderRecyclerAdapter;

import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.net.call.Cancellable;
import app.api.request.ToolbarHelper;
import app.toast.CommonUtil;
import app.toast.MessageUtil;
import app.popup.DictionaryLoader;
import fleet.model.TextValue;
import app.transport.joborder.VehicleJobOrder;
import app.network.request.JobOrderQueryRequest;
import app.network.request.TruckPageRequest;

import java.util.ArrayList;
import java.util.List;

public class JobOrderInfoListActivity extends AppCompatActivity {

    /**
     * Its spinner is turned on by each reset load and turned off when that load's callback
     * arrives.
     */
    public MySwipeRefreshLayout refreshLayout;

    public RecyclerView recyclerView;

    // 查询过滤条件
    public String stateFilter = null;
    /**
     * Together with stateFilter and typeFilter, this is sent as one of the last three request
     * arguments; null means no limit for that field.
     */
    public String numberFilter = null;
    public String typeFilter = null;

    /**
     * The next page to ask for, counting from 1. loadOrders sends the current value and then
     * advances it, and a failed load-more moves it back. Example: a reset sends page 1 and leaves
     * 2, and a load-more sends 2 and leaves 3; if that load-more fails, the value returns to 2 so
     * the retry asks for page 2 again.
     */
    public volatile int pageIndex = 1;

    // 当前网络请求, 每次重新请求前,先取消上一次的waitting请求
    public Cancellable currentRequest = null;

    // RecyclerView数据适配器
    public JobOrderRecyclerAdapter adapter = null;

    // 右下角添加按钮
    public FloatingActionButton addButton = null;

    // 运输单列表
    public List<VehicleJobOrder> orders = new ArrayList<>();

    // 延迟执行的加载更多任务
    private Runnable pendingLoadMore = null;

    public final void setupRecyclerView() {

        adapter = new JobOrderRecyclerAdapter(
                R.layout.list_item_wccy_job_order_info, orders);


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        // A pull-down starts over from page 1 with the current filters.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadOrders(true);
            }
        });

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        adapter.bindToRecyclerView(recyclerView);
        adapter.setEnableLoadMore(true);
        adapter.disableLoadMoreIfNotFullPage();
        adapter.openLoadAnimation();
        adapter.setEmptyView(R.layout.layout_view_empty);

        // 加载数据监听
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {

            @Override
            public void onLoadMoreRequested() {
                // The next page is fetched after a 1000 ms delay. The runnable is stored as it is
                // posted so that a reset can remove it.
                recyclerView.postDelayed(pendingLoadMore = new Runnable() {

                    @Override
                    public void run() {

                        loadOrders(false);
                    }
                }, 1000);
            }
        }, recyclerView);


        // recyclerView Item click listener
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

                      @Override
                      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                          Intent intent = new Intent(JobOrderInfoListActivity.this, JobOrderInfoDetailActivity.class);

                          // position indexes orders, which backs the adapter; the detail screen
                          // reads this number from "id_tag".
                          intent.putExtra("id_tag", orders.get(position).getJobOrderNumber());
                          startActivity(intent);
                      }
                  }
        );

        // item child view click listener
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

                      @Override
                      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                          // Only the delete and discount buttons act; clicks on any other child
                          // view are ignored.
                          switch (view.getId()) {
                              case R.id.list_item_wccy_job_order_info_delete_button:
                                  showDeleteDialog(orders.get(position).getJobOrderNumber());
                                  break;

                              case   R.id.list_item_wccy_job_order_info_discount_button:

                                  // 跳转到运报价
                                  Intent intent_1 = new Intent(JobOrderInfoListActivity.this, CreateWayOfferActivity.class);
                                  intent_1.putExtra("type_tag", "1");
                                  intent_1.putExtra("truck_number", orders.get(position).getTruckNo());

                                  startActivity(intent_1);
                          }
                      }
                  }
        );
    }

    public final void setupFilters() {
        setupNumberInput();
        setupStatePopup();
        setupTypePopup();
    }

    // 数据状态下拉菜单
    public final void setupStatePopup() {
        // The same text serves as a menu title and as the marker for clearing the filter in the
        // click handler.
        final String allLabel = getString(R.string.name_no_limit_text);

        final TextView stateTextView = (TextView)findViewById(R.id.activity_wccy_job_order_info_list_state_textView);

        final PopupMenu stateMenu = new PopupMenu(JobOrderInfoListActivity.this,
                stateTextView );


        // 数据字典

        List<TextValue> status = DictionaryLoader.getCodeList("JOBORDER_STATUS");


        // The dictionary entry at index 0 is shown as the no-limit label instead of its own text.
        // Example: entries [A, B, C] give a menu of [no limit, B, C], and a null list gives an
        // empty menu.
        if (status != null) {
            for (int i = 0; i < status.size(); ++i) {
                if(i == 0) {
                    stateMenu.getMenu().add(allLabel);
                }else{

                    stateMenu.getMenu().add(status.get(i).getText());
                }
            }
        }


        stateMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {

                // Matching is by title text. The no-limit label clears both the filter and the
                // shown text; any other title is passed through findLabel, and that result becomes
                // the filter.
                if (allLabel.equals(item.getTitle().toString())) {
                    stateFilter = null;
                    stateTextView.setText(null);
                } else {
                    stateFilter = DictionaryLoader.findLabel("JOBORDER_STATUS", item.getTitle().toString());
                    stateTextView.setText(item.getTitle().toString());
                }

                // 重新请求数据
                loadOrders(true);

                return true;
            }
        });

        stateTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                stateMenu.show();
            }
        });
    }


    // 运输单号输入框
    public final void setupNumberInput() {
        AutoCompleteTextView numberTextView = (AutoCompleteTextView)findViewById(
                R.id.activity_wccy_job_order_info_list_number_textView);


        numberTextView.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable editable) {
                // This fires on every edit, so each keystroke starts a reset load. Clearing the
                // box leaves an empty string here, not the null that the popups use for no limit.
                numberFilter = editable.toString();

                // 重新请求数据
                loadOrders(true);
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
        });
    }


    // 运输类型下拉菜单
    public final void setupTypePopup() {
        final String allLabel = getString(R.string.name_no_limit_text);

        final TextView typeTextView = (TextView)findViewById(
                R.id.activity_wccy_job_order_info_list_type_textView);



        final PopupMenu typeMenu = new PopupMenu(JobOrderInfoListActivity.this,
                typeTextView);

        // 数据字典

        List<TextValue> types = DictionaryLoader.getCodeList("PALLET_TYPE");
        // Built the same way as the status menu, from the "PALLET_TYPE" dictionary with index 0
        // replaced by the no-limit label.
        if (types != null) {
            for (int i = 0; i < types.size(); ++i) {

                  if(i == 0) {
                      typeMenu.getMenu().add(allLabel);
                  }else{

                      typeMenu.getMenu().add(types.get(i).getText());
                  }
            }
        }


        typeMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {

                if (allLabel.equals(item.getTitle().toString())) {
                    typeFilter = null;
                    typeTextView.setText(null);
                } else {

                    typeFilter = DictionaryLoader.findLabel("PALLET_TYPE", item.getTitle().toString());
                    typeTextView.setText(item.getTitle().toString());
                }

                // 重新请求数据
                loadOrders(true);

                return true;
            }
        });

        typeTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                typeMenu.show();
            }
        });
    }

    /**
     * Must run after setContentView. The views are looked up first because setupRecyclerView and
     * setupAddButton use these fields.
     */
    public final void initViews() {
        ToolbarHelper.setupToolbar(JobOrderInfoListActivity.this, R.string.title_wccy_job_order_info_list);

        refreshLayout = (MySwipeRefreshLayout) findViewById(
                R.id.activity_wccy_job_order_info_list_swipeRefreshLayout);

        recyclerView = (RecyclerView)findViewById(R.id.activity_wccy_job_order_info_list_recyclerView);

        addButton = (FloatingActionButton)findViewById(R.id.activity_wccy_job_order_info_list_floatingActionButton);

        setupRecyclerView();
        setupFilters();
        setupAddButton();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wccy_job_order_info_list);
        initViews();

    }




    @Override
    public void onResume() {
        // Every resume, including a return from the detail or offer screens, reloads from page 1
        // with the current filters.
        super.onResume();

        // 加载数据
        loadOrders(true);
    }

    /**
     * Asks for confirmation, then sends a JobOrderQueryRequest with the order number. On success
     * it toasts the server message and reloads from page 1; on failure it shows the message.
     * Cancel only closes the dialog.
     */
    public final void showDeleteDialog(final String jobOrderNumber) {

        new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_execute)
                .setMessage(R.string.dialog_message_delete_dispatch)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                        ApiRequest apiRequest = new JobOrderQueryRequest();

                        apiRequest.setDataCallback(new DataCallback<String>() {

                            @Override
                            public void onResult(boolean success, String resultMessage, String result) {

                                if (success) {
                                    CommonUtil.showToast(JobOrderInfoListActivity.this,
                                            resultMessage,
                                            Toast.LENGTH_LONG);

                                    loadOrders(true);

                                } else {
                                    MessageUtil.showMessage(JobOrderInfoListActivity.this, resultMessage);
                                }
                            }
                        });

                        apiRequest.execute(new String[]{jobOrderNumber});


                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }


    // 服务器请求加载数据
    public final void loadOrders(final boolean reset) {

        // 如果重新加载网络数据,清空就数据
        if (reset) {
            // A reset starts from page 1 with an empty list, removes any delayed load-more and
            // cancels the most recent request before the new one is sent.
            pageIndex = 1;
            recyclerView.removeCallbacks(pendingLoadMore);
            refreshLayout.setRefreshing(true);

            orders.clear();

            if (currentRequest != null) {
                currentRequest.cancel();
            }
        }

        ApiRequest orderRequest = new TruckPageRequest();
        orderRequest.setDataCallback(new DataCallback<List<VehicleJobOrder>>() {

            @Override
            public void onResult(boolean success, String resultMessage, List<VehicleJobOrder> result) {

                // Stops the spinner for reset loads whether they succeed or fail.
                if (reset) {
                    refreshLayout.setRefreshing(false);
                }

                if (success) {
                    // An empty page ends load-more, and the list keeps what it already had.
                    if (result == null || result.size() == 0) {

                        adapter.loadMoreEnd();

                    } else {

                        // 保存数据到列表中,配置 RecyclerView加载更多不可见
                        orders.addAll(result);

                        if (reset) {
                            // After a reset the adapter is handed the rebuilt list. Fewer than 10
                            // items means this was the only page, so load-more ends at once.
                            adapter.setNewData(orders);

                            if (result.size() < 10) {
                                adapter.loadMoreEnd();
                            }
                        } else {
                            // For a later page, a short page ends load-more and a full page of 10
                            // lets the adapter ask again. Example: pages of 10 and then 4 give 14
                            // orders and end load-more. This 10 must match the page size sent with
                            // the request.
                            if (10 > result.size()) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        }
                    }
                } else if (!reset) {
                    // A failed load-more undoes the page advance so the retry asks for the same
                    // page. A failed reset leaves the list empty and only shows the toast.
                    pageIndex--;
                    adapter.loadMoreFail();
                }

                // The server message is toasted after every load, whether it succeeded or not.
                CommonUtil.showToast(JobOrderInfoListActivity.this,  resultMessage,
                        Toast.LENGTH_LONG);

                adapter.notifyDataSetChanged();
            }
        });


        // Arguments in order: page number (sent and then incremented), page size 10, then the
        // number, state and type filters.
        orderRequest.execute(new String[]{String.valueOf(pageIndex++), String.valueOf(10), numberFilter, stateFilter, typeFilter});

        // Remembered so the next reset can cancel it; load-more requests overwrite it as well.
        currentRequest = orderRequest;
    }

    public final void setupAddButton() {

        addButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Opens DealnoClaimActivity with no extras.
                Intent intent = new Intent(JobOrderInfoListActivity.this, DealnoClaimActivity.class);
                startActivity(intent);
            }
        });
    }
}
