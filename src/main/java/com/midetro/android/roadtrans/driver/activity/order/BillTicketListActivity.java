/*
 * Lists bills one page at a time, filtered by audit state and by start and end times.
 * loadBills(true) resets to page 1, empties the list, cancels the previous call and shows the
 * swipe spinner; loadBills(false) asks for the next page when the adapter wants more. Both send
 * the page index, a page size of 20, the two time strings and auditFilter. The callback appends
 * the results and uses the page size to tell the adapter whether more pages remain. A refresh
 * starts on pull-to-refresh, the search button, expanding the filter header and each onResume;
 * tapping a row's detail view opens BillTicketDetailActivity for that bill.
 */
package com.midetro.android.roadtrans.driver.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.midetro.android.library.view.datetime.DateTimeDialog;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.order.BillTickeListRecyclerAdapter;

import app.api.ticket.AuditListQuery;
import app.model.invoice.Bill;
import app.net.call.Cancellable;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.api.request.ToolbarHelper;
import app.toast.CommonUtil;
import app.ui.wheel.PickerType;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 账单列表
 */
public class BillTicketListActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The filter panel that onClick shows or hides when the search toggle is tapped.
     */
    private LinearLayout headLayout;
    private TextView auditStatusText, startTimeText, endTimeText, stopText;   // 审核筛选框、起始、尾止
    private AppCompatButton searchButton;     // 查询按钮
    private CheckBox keepDataCheckBox;        // 保留筛选复选框
    private ImageView stopImage;              // 搜索框显示隐藏
    private RelativeLayout searchLayout;
    private RecyclerView recyclerView;        // 列表
    private SwipeRefreshLayout swipeRefreshLayout;  // 下拉刷新
    private BillTickeListRecyclerAdapter adapter;   // 适配器
    private List<Bill> billList = new ArrayList<>();

    /**
     * Next page to request. It is reset to 1 on refresh, advanced once per request and stepped
     * back when a load-more request fails.
     */
    private volatile int pageIndex = 1;
    /**
     * Holds the last request sent; only a refresh cancels it, and a load-more request replaces it
     * without cancelling.
     */
    private Cancellable currentCall = null;
    /**
     * True while the filter header is visible; onClick flips it on each toggle.
     */
    private Boolean expanded = false;   // 默认是隐藏tab

    // 类别筛选，0:未审核 1：已审核 NULL：显示所有筛选
    private String auditFilter = null;

    // 重置筛选条件
    private void resetFilters() {
        // The displayed times are cleared too, because loadBills reads the start and end times
        // straight from these TextViews.
        auditStatusText.setText(null);
        auditFilter = null;
        startTimeText.setText(null);
        endTimeText.setText(null);
    }

    // 审核状态筛选
    private void setupAuditFilter() {
        // Anchored to the audit status view and shown when that view is clicked.
        PopupMenu popupMenu = new PopupMenu(this, this.auditStatusText);
        // 添加菜单项
        popupMenu.getMenu().add("不限");
        popupMenu.getMenu().add("已审核");
        popupMenu.getMenu().add("未审核");
        // 监听popupMenu点击事件
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The item title decides the filter: "不限" clears it, "已审核" gives "1", and any
                // other title (only "未审核" here) gives "0".
                if (item.getTitle().toString().equals("不限")) {
                    auditFilter = null;
                } else if (item.getTitle().toString().equals("已审核")) {
                    auditFilter = "1";
                } else {
                    auditFilter = "0";
                }
                // Choosing an item only stores the filter; the list reloads with it on the next
                // loadBills call.
                auditStatusText.setText(item.getTitle().toString());
                return true;
            }
        });

        this.auditStatusText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                popupMenu.show();
            }
        });
    }

    private void setupRecyclerView() {
        // The adapter gets billList itself, so clearing or adding to billList changes what it
        // shows once it is notified.
        this.adapter = new BillTickeListRecyclerAdapter(R.layout.list_item_jcyy_billticket_info, this.billList);
        LinearLayoutManager manager = new LinearLayoutManager(this);


        // 绑定事件
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads from page 1 with the current filters.
                loadBills(true);
            }
        });

        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(this.adapter);
        adapter.bindToRecyclerView(recyclerView);
        // Load-more stays on until the callback in loadBills calls loadMoreEnd, which it does for
        // an empty page or one with fewer than 20 bills.
        adapter.setEnableLoadMore(true);
        adapter.disableLoadMoreIfNotFullPage();
        adapter.openLoadAnimation();
        adapter.setEmptyView(R.layout.layout_view_empty);//设置空布局

        this.adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The next page is requested 1000 ms after the adapter asks for it, and the task
                // is posted on the list view so it runs on the UI thread.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadBills(false);
                    }
                }, 1000);
            }
        }, this.recyclerView);

        // 添加子项目点击事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the detail child view opens the detail screen; clicks on other child views
                // are ignored.
                if (view.getId() == R.id.list_item_jcyy_bill_info_detail) {
                    //跳转活动控制
                    Intent intent = new Intent(BillTicketListActivity.this, BillTicketDetailActivity.class);
                    // position indexes billList, the same list the adapter shows. The id goes in
                    // the "takebillid" extra that BillTicketDetailActivity reads.
                    intent.putExtra("takebillid", billList.get(position).getBillId().toString()); //传递参数
                    startActivity(intent);
                }
            }
        });
    }

    // 头部布局区域
    private void initHeadViews() {
        headLayout = findViewById(R.id.activity_jcyy_billticket_list_head);
        searchLayout = findViewById(R.id.activity_jcyy_billticket_list_head_search);
        searchLayout.setOnClickListener(this);
        stopImage = findViewById(R.id.activity_jcyy_billticket_list_iv_stop);
        stopText = findViewById(R.id.activity_jcyy_billticket_list_tv_stop);
        auditStatusText = findViewById(R.id.activity_jcyy_head_search_bill_list_isaudit);
        // Runs after auditStatusText is found, because the popup menu is anchored to that view.
        setupAuditFilter();
        startTimeText = findViewById(R.id.activity_jcyy_head_search_bill_list_starttime);
        endTimeText = findViewById(R.id.activity_jcyy_head_search_bill_list_endtime);
        searchButton = findViewById(R.id.activity_jcyy_head_bill_list_search_but);
        searchButton.setOnClickListener(this);
        keepDataCheckBox = findViewById(R.id.activity_jcyy_head_bill_list_checkbox_keepdata);
        keepDataCheckBox.setOnClickListener(this);
        this.startTimeText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Date date = null;
                // An empty field means no preset date. Otherwise the text is parsed with the same
                // pattern used to write it; parse with a ParsePosition returns null instead of
                // throwing when the text does not match.
                if (!startTimeText.getText().toString().equals("")) {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    ParsePosition pos = new ParsePosition(0);
                    date = formatter.parse(startTimeText.getText().toString(), pos);
                }

                final DateTimeDialog dateDialog = new DateTimeDialog(BillTicketListActivity.this, PickerType.ALL, false, "");
                //设置初始日期
                dateDialog.setDate(date);
                //设置监听
                dateDialog.setDateSelectListener(new DateTimeDialog.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        //获取日期串
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        //将选择的日期放入日期控件
                        startTimeText.setText(formatter.format(date));
                    }
                });
                dateDialog.show();
            }
        });

        this.endTimeText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Date date = null;
                // Same handling as the start-time field, applied to the end time.
                if (!endTimeText.getText().toString().equals("")) {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    ParsePosition pos = new ParsePosition(0);
                    date = formatter.parse(endTimeText.getText().toString(), pos);
                }

                final DateTimeDialog dateDialog = new DateTimeDialog(BillTicketListActivity.this, PickerType.ALL, false, "");
                //设置初始日期
                dateDialog.setDate(date);
                //设置监听
                dateDialog.setDateSelectListener(new DateTimeDialog.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        //获取日期串
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        //将选择的日期放入日期控件
                        endTimeText.setText(formatter.format(date));
                    }
                });
                dateDialog.show();

            }
        });
    }

    // 初始化视图
    private void initViews() {
        // The header is set up first; setupRecyclerView then needs the two views found just below.
        this.initHeadViews();

        // 获得列表的滑动刷新控件，以及列表控件
        this.swipeRefreshLayout = findViewById(R.id.activity_jcyy_billticket_list_swip);
        // Both views must be found before setupRecyclerView, which attaches listeners and the
        // adapter to them.
        this.recyclerView = findViewById(R.id.activity_jcyy_billticket_list_recyclerview);

        // 适配器初始设置
        this.setupRecyclerView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_jcyy_billticket_list_head_search:
                //判断显示还是隐藏
                if (expanded) {
                    //隐藏
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    // Collapsing hides the header and clears the filters unless "keep" is checked,
                    // but it does not reload, so the cleared filters apply from the next load.
                    headLayout.setVisibility(View.GONE);
                    if (!keepDataCheckBox.isChecked()) {
                        this.resetFilters();
                    }
                    stopText.setText(getResources().getString(R.string.show));
                    stopImage.setBackground(getResources().getDrawable(R.mipmap.ic_show));
                    expanded = false;
                } else {
                    //显示
                    if (!keepDataCheckBox.isChecked()) {
                        this.resetFilters();
                    }
                    // Expanding first clears the filters unless "keep" is checked, then reloads
                    // from page 1 with whatever filters remain.
                    this.loadBills(true);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    headLayout.setVisibility(View.VISIBLE);
                    stopText.setText(getResources().getString(R.string.hiden));
                    stopImage.setBackground(getResources().getDrawable(R.mipmap.ic_hiden));
                    expanded = true;
                }
                break;
            //查询按钮
            case R.id.activity_jcyy_head_bill_list_search_but:
                // The search button reloads from page 1 using the filters currently on screen.
                this.loadBills(true);
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before the toolbar and initViews, because both look up views in
        // it.
        setContentView(R.layout.activity_jcyy_billticket_list);
        ToolbarHelper.setupToolbar(this, "账单列表");    // 绘制工具栏
        this.initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each resume, including the first one after onCreate, reloads from page 1.
        this.loadBills(true);
    }

    // 加载账单列表
    public void loadBills(boolean needRefresh) {
        // Copied into a final local so the anonymous callback can read it.
        final boolean refresh = needRefresh;
        if (refresh) {
            this.pageIndex = 1;
            // A refresh turns the spinner on, empties the shared list and redraws it at once, then
            // cancels the previous call.
            this.swipeRefreshLayout.setRefreshing(true);

            // 清空原有的信息
            this.billList.clear();
            this.adapter.notifyDataSetChanged();
            if (this.currentCall != null) {
                this.currentCall.cancel();
            }
        }

        ApiRequest request = new AuditListQuery();
        request.setCallback(new DataCallback<List<Bill>>() {
            @Override
            public void onResult(boolean success, String reason, List<Bill> data) {
                // A failed load-more undoes the increment made when it was sent, so the same page
                // is asked for again. For example, sending page 3 moves pageIndex to 4, and a
                // failure sets it back to 3. A failed refresh is not undone, so pageIndex stays at
                // 2.
                if (!success && !refresh) {
                    pageIndex--;
                }
                if (refresh) {
                    swipeRefreshLayout.setRefreshing(false);
                }

                if (success) {
                    // A null or empty page means there are no more pages.
                    if (data == null || 0 >= data.size()) {
                        // 没有数据了
                        adapter.loadMoreEnd();
                    } else {
                        // 添加数据
                        billList.addAll(data);
                        if (refresh) {
                            // On refresh the list is handed to the adapter again. A short page
                            // ends load-more: 12 bills end it, while exactly 20 leave it on.
                            adapter.setNewData(billList);
                            if (20 > data.size()) {
                                adapter.loadMoreEnd();
                            }
                        } else {
                            // On load-more, fewer than 20 bills end paging, and exactly 20 finish
                            // this round so another page can be requested.
                            if (20 > data.size()) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        }
                    }
                }
                //提示信息
                CommonUtil.showToast(BillTicketListActivity.this, reason, Toast.LENGTH_LONG);
                adapter.notifyDataSetChanged();
            }
        });
        //分页查询
        String pageIndexStr = String.valueOf(pageIndex++);
        String pageSizeStr = String.valueOf(20);
        // The times are sent as the displayed strings, which are empty when unset; a null
        // auditFilter means no audit filter.
        String startTime = startTimeText.getText().toString();
        String endTime = endTimeText.getText().toString();
        String isAudit = auditFilter;
        request.execute(pageIndexStr, pageSizeStr, startTime, endTime, isAudit);
        // Saved after execute so a later refresh can cancel this call.
        this.currentCall = request;
    }

}
