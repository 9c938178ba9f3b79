/*
 * Shows a paged, filterable list of orders and starts payment, detail or refund actions for a row.
 * onCreate binds the views and sets up the recycler adapter, the two spinners and the date
 * pickers. onResume, pull-to-refresh, the search button and collapsing the header all call
 * loadOrders, which reads the filter widgets and sends an OrderManageList request for one page of
 * ten. The orders list is shared with the adapter, so callbacks change it in place and then
 * notify. A full refund fetches the order's details with OrderDetailPageQuery and then submits
 * OrderReturnApply for those in state "0".
 */
package com.midetro.android.roadtrans.driver.activity.order;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.midetro.android.library.view.datetime.DateTimeDialog;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.order.OrderRecyclerAdapter;

import app.toast.StringUtils2;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.net.call.Cancellable;
import app.toast.CommonUtil;
import app.api.request.ToolbarHelper;
import app.ui.wheel.PickerType;
import app.api.ticket.OrderDetailPageQuery;
import app.api.ticket.OrderManageList;
import app.api.ticket.OrderReturnApply;
import app.popup.DictionaryLoader;
import fleet.model.TextValue;
import app.model.invoice.Order;
import app.model.invoice.OrderDetail;
import app.notify.ProgressHelper;
import app.notify.ToastUtils;
import app.ui.dialog.EditInputDialog;

import java.math.BigDecimal;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;

/**
 * @Description:基础运营-订单管理
 */
public class JcyyOrderListActivity extends AppCompatActivity implements View.OnClickListener {
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    /**
     * Next page number to request. loadOrders sends the current value and then increments it, so
     * once page 1 has been sent this holds 2. A refresh resets it to 1, and a failed load-more
     * steps it back by one.
     */
    public volatile int page = 1;
    /**
     * Most recent list request. Only the refresh branch of loadOrders cancels it, right before
     * starting the new request; load-more calls do not cancel it.
     */
    public Cancellable request = null;
    /**
     * Backing list shared by reference with orderAdapter. loadOrders clears it and appends to it
     * in place, and the row click handlers index into it by adapter position.
     */
    public List<Order> orders = new ArrayList<>();
    public OrderRecyclerAdapter orderAdapter;
    /**
     * Spinner contents for types and states. The loaders refill these same list objects rather
     * than replacing them, because the ArrayAdapters were built over them.
     */
    public List<TextValue> orderTypes = new ArrayList<>();
    public List<TextValue> orderStates = new ArrayList<>();
    public ArrayAdapter<TextValue> orderTypeAdapter;
    public ArrayAdapter<TextValue> orderStateAdapter;
    public Spinner categorySpinner, stateSpinner;
    /**
     * When non-null, the dictionary loaders reselect the spinner entry whose value matches this
     * order's type or state.
     */
    public Order currentOrder = null;
    /**
     * Copies of the date fields' text, taken on every loadOrders call and sent as the time range.
     * They are empty strings when no date has been picked.
     */
    public String startTime = null;
    public String endTime = null;
    public TextView startTimeView;
    public TextView endTimeView;
    public LinearLayout headLayout;
    public RelativeLayout headSearchLayout;
    /**
     * Whether the search header is visible; only the header-bar branch of onClick flips it.
     */
    public Boolean headExpanded = false;
    public ImageView stopIcon;
    public TextView stopText;
    public AppCompatButton searchButton;
    public CheckBox clearCheckBox;
    /**
     * Set again on each openPayment call; localIp is the address handed to the payment screen.
     */
    public ConnectivityManager connectivityManager = null;
    public NetworkInfo networkInfo = null;
    public String localIp;

    /**
     * True when fullText is non-null and contains text anywhere. A null fullText gives false
     * instead of throwing, so openPayment can pass a label straight in.
     */
    public final Boolean containsText(String fullText, String text) {
        return null != fullText && -1 != fullText.indexOf(text);
    }

    /**
     * Both date fields behave the same way. A click parses the field's text as "yyyy-MM-dd HH:mm"
     * to seed the dialog, and a pick writes the date back in that same pattern, so the text can be
     * parsed again on the next click.
     */
    public void bindDatePickers() {
        // 始发时间选择绑定
        startTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Date startDate = null;
                // An empty field leaves startDate null, so the dialog opens with no preset date.
                // The ParsePosition form of parse returns null rather than throwing when it cannot
                // read the text.
                if (!startTimeView.getText().toString().equals("")) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    ParsePosition pos = new ParsePosition(0);
                    startDate = simpleDateFormat.parse(startTimeView.getText().toString(), pos);
                }
                DateTimeDialog dateTimeDialog = new DateTimeDialog(JcyyOrderListActivity.this, PickerType.ALL, false, "");
                dateTimeDialog.setDate(startDate);
                dateTimeDialog.setOnDateSelectListener(new DateTimeDialog.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        startTimeView.setText(simpleDateFormat.format(date));
                    }
                });
                dateTimeDialog.show();
            }
        });

        // 结束时间选择绑定
        endTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Date endDate = null;
                // Same seeding as the start field, using the end field's own text.
                if (!endTimeView.getText().toString().equals("")) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    ParsePosition pos = new ParsePosition(0);
                    endDate = simpleDateFormat.parse(endTimeView.getText().toString(), pos);
                }
                DateTimeDialog dateTimeDialog = new DateTimeDialog(JcyyOrderListActivity.this, PickerType.ALL, false, "");
                dateTimeDialog.setDate(endDate);
                dateTimeDialog.setOnDateSelectListener(new DateTimeDialog.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        endTimeView.setText(simpleDateFormat.format(date));
                    }
                });
                dateTimeDialog.show();
            }
        });
    }

    /**
     * Order matters here: bindHeaderViews must run first, because the spinner setup and the date
     * bindings dereference the views it looks up.
     */
    public final void initAll() {
        bindHeaderViews();
        setupTypeSpinner();
        setupStateSpinner();
        bindDatePickers();
    }

    /**
     * Attaches the adapter to the shared orders list and hooks three list events. Pull-to-refresh
     * reloads from page 1, load-more appends the next page, and row child clicks dispatch to
     * payment, detail or refund.
     */
    public void setupRecyclerView() {
        orderAdapter = new OrderRecyclerAdapter(R.layout.list_item_order_info, orders);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadOrders(true);
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(orderAdapter);

        //  打开加载和空记录
        orderAdapter.bindToRecyclerView(recyclerView);
        orderAdapter.setEnableLoadMore(true);
        orderAdapter.disableLoadMoreIfNotFullPage();
        orderAdapter.openLoadAnimation();
        orderAdapter.setEmptyView(R.layout.layout_view_empty);

        // 处理加载更多
        orderAdapter.setOnLoadMoreListener(
                new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        // Waits one second before fetching. loadOrders(false) keeps the current
                        // rows and appends the next page to them.
                        recyclerView
                                .postDelayed(
                                        new Runnable() {
                                            @Override
                                            public void run() {
                                                loadOrders(false);
                                            }
                                        },
                                        1000);
                    }
                },
                recyclerView);

        // 事件配置
        orderAdapter.setOnItemChildClickListener(
                new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                        // 点击显示详细信息
                        switch (view.getId()) {
                            case R.id.list_item_order_topay:
                                openPayment(position);
                                break;
                            case R.id.list_item_order_detail:
                                // The detail screen gets the order id under "orderid" and the
                                // fixed marker "order" under "type".
                                Intent nextIntent = new Intent(JcyyOrderListActivity.this, JcyyOrderListDetailInfoActivity.class);
                                nextIntent.putExtra("orderid", orders.get(position).getOrderId());
                                nextIntent.putExtra("type", "order");
                                startActivity(nextIntent);
                                break;
                            case R.id.list_item_order_offall:
                                // 全部退款的功能
                                EditInputDialog editInputDialog = new EditInputDialog(JcyyOrderListActivity.this, true, "请填写申请原因");
                                editInputDialog.show();
                                editInputDialog.setListener(new EditInputDialog.EditInputListener() {
                                    @Override
                                    public void onConfirm(String value) {
                                        // An empty or null reason stops here with a toast, and no
                                        // request is sent.
                                        if (TextUtils.isEmpty(value)) {
                                            ToastUtils.showLong("请填写退款原因");
                                        } else {
                                            // 获取订单下的所有子订单
                                            applyRefund(orders.get(position).getOrderId(), value);
                                        }
                                    }

                                    @Override
                                    public void onNegative(String value) {

                                    }
                                });
                                break;
                        }
                    }
                });

    }

    /**
     * Builds the state spinner over orderStates with a custom drop-down row. The row for the
     * current position gets a grey background and a checked icon. Calling this again, as
     * resetFilters does, installs a new adapter and selects index 0, which is how the filter is
     * cleared.
     */
    public void setupStateSpinner() {
        orderStateAdapter =
                new ArrayAdapter<TextValue>(this, R.layout.spinner_checked_text, orderStates) {
                    @Override
                    public View getDropDownView(
                            int position, View convertView, ViewGroup parent) {
                        // A fresh row is inflated on every call and convertView is not reused, so
                        // each drop-down row is built from scratch.
                        View view =
                                View.inflate(getContext(), R.layout.spinner_item_layout, null);
                        TextView spinnerItemLabel =
                                (TextView) view.findViewById(R.id.spinner_item_label);
                        ImageView spinnerItemCheckedImage =
                                (ImageView) view.findViewById(R.id.spinner_item_checked_image);
                        spinnerItemLabel.setText(orderStates.get(position).getText());
                        // Comparing with the spinner's current position marks exactly one row as
                        // checked.
                        if (stateSpinner.getSelectedItemPosition() == position) {
                            view.setBackgroundColor(
                                    getResources().getColor(R.color.light_grey));
                            spinnerItemCheckedImage.setImageResource(R.drawable.check_selected);
                        } else {
                            view.setBackgroundColor(getResources().getColor(R.color.white));
                            spinnerItemCheckedImage.setImageResource(R.drawable.check_unselect);
                        }
                        return view;
                    }
                };
        orderStateAdapter.setDropDownViewResource(R.layout.spinner_item_layout);
        stateSpinner.setAdapter(orderStateAdapter);
        stateSpinner.setSelection(0);
    }

    /**
     * Refills orderStates from the ORDERSTATE dictionary. A null result leaves the old entries and
     * the current selection untouched.
     */
    public final void loadOrderStates() {
        //  获取列表
        List<TextValue> orderTypes = DictionaryLoader.getCodeList("ORDERSTATE");
        if (orderTypes != null) {
            orderStates.clear();
            orderStates.addAll(orderTypes);
            orderStateAdapter.notifyDataSetChanged();
            if (currentOrder != null) {
                // Reselects the entry whose value equals the current order's state. A null or
                // empty state, or no match, keeps the existing selection.
                selectSpinnerItem(stateSpinner, orderTypes, currentOrder.getOrderState());
            }
        }
    }

    public void setupTypeSpinner() {
        orderTypeAdapter =
                new ArrayAdapter<TextValue>(this, R.layout.spinner_checked_text, orderTypes) {
                    @Override
                    public View getDropDownView(
                            int position, View convertView, ViewGroup parent) {
                        View view =
                                View.inflate(getContext(), R.layout.spinner_item_layout, null);
                        TextView spinnerItemLabel =
                                (TextView) view.findViewById(R.id.spinner_item_label);
                        ImageView spinnerItemCheckedImage =
                                (ImageView) view.findViewById(R.id.spinner_item_checked_image);
                        spinnerItemLabel.setText(orderTypes.get(position).getText());
                        if (categorySpinner.getSelectedItemPosition() == position) {
                            view.setBackgroundColor(
                                    getResources().getColor(R.color.light_grey));
                            spinnerItemCheckedImage.setImageResource(R.drawable.check_selected);
                        } else {
                            view.setBackgroundColor(getResources().getColor(R.color.white));
                            spinnerItemCheckedImage.setImageResource(R.drawable.check_unselect);
                        }
                        return view;
                    }
                };
        orderTypeAdapter.setDropDownViewResource(R.layout.spinner_item_layout);
        categorySpinner.setAdapter(orderTypeAdapter);
        categorySpinner.setSelection(0);
    }

    /**
     * Same as loadOrderStates, but for the ORDERTYPE dictionary and the category spinner.
     */
    public final void loadOrderTypes() {
        //  获取列表
        List<TextValue> orderTypes = DictionaryLoader.getCodeList("ORDERTYPE");
        if (orderTypes != null) {
            // The this qualifier is needed because the local list has the same name as the field
            // the adapter holds.
            this.orderTypes.clear();
            this.orderTypes.addAll(orderTypes);
            orderTypeAdapter.notifyDataSetChanged();
            if (currentOrder != null) {
                selectSpinnerItem(categorySpinner, orderTypes, currentOrder.getOrderType());
            }
        }
    }

    /**
     * 清除查询条件
     */
    public void resetFilters() {
        // Rebuilding both adapters resets the selections to index 0. Setting null text empties the
        // date fields, so the next loadOrders sends empty time strings.
        setupTypeSpinner();
        setupStateSpinner();
        startTimeView.setText(null);
        endTimeView.setText(null);
    }

    /**
     * Both steps must finish before onResume calls loadOrders, which reads the spinners, the date
     * fields and the refresh layout set up here.
     */
    public void bindViews() {
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.activity_jcyy_order_list_swip);
        recyclerView = (RecyclerView) findViewById(R.id.activity_jcyy_order_list_recyclerview);
        // 初始化列表显示和刷新
        setupRecyclerView();
        // 下拉列表
        initAll();
    }

    /**
     * Registers the activity as click listener on the header bar, the search button and the clear
     * checkbox. onClick handles the first two. A checkbox click matches no case, and its checked
     * state is read only when the header collapses.
     */
    public final void bindHeaderViews() {
        startTimeView = (TextView) findViewById(R.id.activity_jcyy_head_search_order_starttime);
        endTimeView = (TextView) findViewById(R.id.activity_jcyy_head_search_order_endtime);
        headLayout = (LinearLayout) findViewById(R.id.activity_jcyy_order_list_head);
        headSearchLayout = (RelativeLayout) findViewById(R.id.activity_jcyy_order_list_head_search);
        headSearchLayout.setOnClickListener(this);
        stopIcon = (ImageView) findViewById(R.id.activity_jcyy_order_list_iv_stop);
        stopText = (TextView) findViewById(R.id.activity_jcyy_order_list_tv_stop);
        searchButton = (AppCompatButton) findViewById(R.id.activity_jcyy_head_search_order_search_but);
        searchButton.setOnClickListener(this);
        categorySpinner = (Spinner) findViewById(R.id.activity_jcyy_head_search_order_category);
        stateSpinner = (Spinner) findViewById(R.id.activity_jcyy_head_search_order_state);
        clearCheckBox = findViewById(R.id.activity_jcyy_head_search_isclear);
        clearCheckBox.setOnClickListener(this);
    }

    /**
     * 网络问题弹窗提示
     */
    public final void showNetworkError() {
        // openPayment shows this same dialog both when there is no active network and when no IPv4
        // address is found.
        new AlertDialog.Builder(this)
                .setTitle("注意")
                .setMessage("当前网络不可用，请检查网络！")
                .setPositiveButton(
                        "确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                .create()
                .show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_jcyy_head_search_order_search_but:
                loadOrders(true);
                break;
            case R.id.activity_jcyy_order_list_head_search:
                // Collapsing hides the header and clears the filters unless the checkbox is
                // ticked. It then reloads from page 1 with whatever filters remain.
                if (headExpanded) {
                    // 收缩详情栏
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    headLayout.setVisibility(View.GONE);
                    // An unticked checkbox means the filters are not kept. resetFilters runs
                    // before the reload, so the reload uses index 0 selections and empty dates.
                    if (!clearCheckBox.isChecked()) {
                        resetFilters();
                    }
                    loadOrders(true);
                    this.stopText.setText(getResources().getString(R.string.show));
                    this.stopIcon.setBackground(getResources().getDrawable(R.mipmap.ic_show));
                    headExpanded = false;
                } else {
                    // 展开详细信息
                    loadOrderTypes();
                    loadOrderStates();
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    headLayout.setVisibility(View.VISIBLE);
                    this.stopText.setText(getResources().getString(R.string.hiden));
                    this.stopIcon.setBackground(getResources().getDrawable(R.mipmap.ic_hiden));
                    headExpanded = true;
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jcyy_order_list);
        ToolbarHelper.setupToolbar(this, R.string.jcyy_order_list);
        // bindViews must follow setContentView, because it looks up views in that layout.
        bindViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ProgressHelper.setBusy(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreate and on every return to this screen, so the list restarts at page 1
        // with the current filters.
        loadOrders(true);
    }

    //  退款申请
    public final void applyRefund(String orderId, String reason) {
        ProgressHelper.showProgress(JcyyOrderListActivity.this, "发起退款中...");
        ApiRequest orderDetailRequest = new OrderDetailPageQuery();
        orderDetailRequest.setCallback(
                new DataCallback<List<OrderDetail>>() {
                    @Override
                    public void onResult(boolean success, String message, List<OrderDetail> data) {
                        if (success) {
                            if (data != null && data.size() > 0) {
                                // Builds a comma-joined id list and a running BigDecimal total.
                                // For example, details A (state "0", price "12.50"), B (state "1")
                                // and C (state "0", price "7.50") give "A,C," with amount 20.00
                                // and count 2.
                                String orderDetailId = "";
                                BigDecimal amount = new BigDecimal("0");
                                int count = 0;
                                for (OrderDetail detail : data) {
                                    if ("0".equals(detail.getDetailState())) {
                                        orderDetailId += detail.getOrderDetailId() + ",";
                                        amount =
                                                amount.add(new BigDecimal(detail.getAllPrice()));
                                        count++;
                                    }
                                }
                                if (!StringUtils2.isEmpty(orderDetailId)) {
                                    // Strips the trailing comma the loop leaves, turning "A,C,"
                                    // into "A,C".
                                    orderDetailId =
                                            orderDetailId.substring(
                                                    0, orderDetailId.length() - 1);
                                    submitRefund(orderId, orderDetailId, reason, amount);
                                } else {
                                    ProgressHelper.setBusy(true);
                                    if (count == 0) {
                                        ToastUtils.showLong("不存在可退款的记录，无法申请退款！");
                                    } else {
                                        ToastUtils.showLong("获取商品信息失败，无法申请退款！");
                                    }
                                }
                            } else {
                                ProgressHelper.setBusy(true);
                                ToastUtils.showLong("不存在可退款的记录，无法申请退款！");
                            }
                        } else {
                            ProgressHelper.setBusy(true);
                            ToastUtils.showLong("获取商品信息失败，无法申请退款！");
                        }
                    }
                });
        // The request slots are page 1, page size 10000, the order id and a null fourth value, in
        // the order OrderDetailPageQuery reads them.
        orderDetailRequest.send(
                new String[]{String.valueOf(1), String.valueOf(10000), orderId, null});
    }

    /**
     * 提交退款申请
     *
     * @param orderId      订单ID
     * @param orderDetails 子订单名单
     * @param reason       退款理由
     * @param amount       退款金额
     */
    public void submitRefund(
            String orderId, String orderDetails, String reason, BigDecimal amount) {
        // The request slots are the order id, the reason, the amount as BigDecimal text (20.00
        // becomes "20.00"), the comma-joined detail ids and the literal "ANDROID".
        ApiRequest apiRequest = new OrderReturnApply();
        apiRequest.setCallback(
                new DataCallback<String>() {
                    @Override
                    public void onResult(boolean success, String message, String data) {
                        // setBusy(false) runs for both outcomes, and the server message is shown
                        // either way. Only success fetches the list again from page 1.
                        ProgressHelper.setBusy(false);
                        if (success) {
                            ToastUtils.showLong(message);
                            // 重新装载订单
                            loadOrders(true);
                        } else {
                            ToastUtils.showLong(message);
                        }
                    }
                });
        apiRequest.send(new String[]{orderId, reason, String.valueOf(amount), orderDetails, "ANDROID"});
    }

    //  获取本地IP地址
    public String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
                 en.hasMoreElements(); ) {
                NetworkInterface networkInterface = en.nextElement();
                for (Enumeration<InetAddress> enAddress = networkInterface.getInetAddresses();
                     enAddress.hasMoreElements(); ) {
                    InetAddress inetAddress = enAddress.nextElement();
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (Exception ex) {
        }
        return null;
    }

    /**
     * Reads the filters from the widgets on every call, so a load-more uses whatever the widgets
     * show at that moment, not the filters of the first page.
     */
    public void loadOrders(boolean refresh) {
        // Captured as final so the callback knows whether its response belongs to a refresh or a
        // load-more.
        final boolean clearPage = refresh;

        String orderType = null;
        String orderState = null;

        // A spinner with no entries has no selected item, and that filter is then sent as null.
        if (categorySpinner.getSelectedItem() != null)
            orderType = ((TextValue) categorySpinner.getSelectedItem()).getValue();

        if (stateSpinner.getSelectedItem() != null)
            orderState = ((TextValue) stateSpinner.getSelectedItem()).getValue();

        this.startTime = startTimeView.getText().toString();
        this.endTime = endTimeView.getText().toString();

        // A refresh resets paging and empties the shared list at once, so the old rows disappear
        // before the response arrives. Any earlier request is cancelled before the new one starts.
        if (refresh) {
            page = 1;
            refreshLayout.setRefreshing(true);
            orders.clear();
            orderAdapter.notifyDataSetChanged();
            //  请求取消
            if (request != null) {
                request.cancel();
            }
        }
        {
            ApiRequest apiRequest = new OrderManageList();
            request = apiRequest;
            apiRequest.setCallback(
                    new DataCallback<List<Order>>() {
                        @Override
                        public void onResult(boolean success, String message, List<Order> data) {
                            if (clearPage) {
                                refreshLayout.setRefreshing(false);
                            }
                            if (success) {
                                // A page of fewer than ten rows is the last one. For example, 23
                                // orders arrive as 10, 10 and 3, and the third response calls
                                // loadMoreEnd so no fourth request is made. An empty page also
                                // ends loading.
                                if (data != null && data.size() > 0) {
                                    if (clearPage) {
                                        // 清除列表
                                        orders.clear();
                                        orders.addAll(data);
                                        // setNewData receives the same orders list the adapter
                                        // already holds, just after it has been refilled.
                                        orderAdapter.setNewData(orders);
                                        if (data.size() < 10) {
                                            orderAdapter.loadMoreEnd();
                                        }
                                    } else {
                                        orders.addAll(data);
                                        if (10 > data.size()) {
                                            orderAdapter.loadMoreEnd();
                                        } else {
                                            orderAdapter.loadMoreComplete();
                                        }
                                    }
                                } else {
                                    orderAdapter.loadMoreEnd();
                                }
                            } else if (!clearPage) {
                                // A failed load-more steps page back so a retry asks for the same
                                // page. For example, once page 3 is sent, page holds 4, and the
                                // failure returns it to 3.
                                page--;
                                orderAdapter.loadMoreFail();
                            }
                            if (message.equals("success")) {
                                CommonUtil.showToast(JcyyOrderListActivity.this, "信息加载成功！", Toast.LENGTH_LONG);
                            }
                            // Runs after every outcome, so the adapter redraws from orders whether
                            // rows were added, kept or cleared.
                            orderAdapter.notifyDataSetChanged();
                        }
                    });
            // page++ sends the current number and advances it before the response arrives. The
            // page size 10 here matches the thresholds of 10 in the callback.
            apiRequest.send(
                    new String[]{
                            String.valueOf(page++),
                            String.valueOf(10),
                            orderType,
                            orderState,
                            startTime,
                            endTime
                    });
        }
    }

    /**
     * 设置filter对象
     */
    public final void selectSpinnerItem(
            Spinner spinner, List<TextValue> spinnerList, String targetValue) {
        // Selects the first entry whose value equals targetValue. A null or empty target, or no
        // match, leaves the selection unchanged.
        if (targetValue == null || targetValue.isEmpty()) {
            return;
        }
        for (int i = 0; i < spinnerList.size(); i++) {
            if (targetValue.equals(spinnerList.get(i).getValue())) {
                spinner.setSelection(i);
                break;
            }
        }
    }

    //  打开支付页面
    public final void openPayment(int position) {
        // Requires an active network and a local IPv4 address, because that address goes to the
        // payment screen as "ip". If either is missing, it shows the network dialog instead.
        String ordertype;
        connectivityManager =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        networkInfo = connectivityManager.getActiveNetworkInfo();

        if (networkInfo != null) {
            localIp = getLocalIpAddress();
            if (localIp != null) {
                Intent gotoPayActivity = null;
                // The branch is chosen by the dictionary label of the order type, not its code. A
                // label exactly "JGYY" opens PayActivity, a label containing "FZHY" or "GTK" opens
                // OrderOtherPayActivity, and any other label, including null, stops with a toast.
                ordertype = DictionaryLoader.findLabel("ORDERTYPE", orders.get(position).getOrderType());
                if ("JGYY".equals(ordertype)) {
                    gotoPayActivity = new Intent(JcyyOrderListActivity.this, PayActivity.class);
                } else if (containsText(ordertype, "FZHY") || containsText(ordertype, "GTK")) {
                    gotoPayActivity = new Intent(JcyyOrderListActivity.this, OrderOtherPayActivity.class);
                } else {
                    CommonUtil.showToast(JcyyOrderListActivity.this, "不支持此订单类型", Toast.LENGTH_LONG);
                    return;
                }
                // The payment screen gets the order id as productId, the order price as totalFee,
                // the raw type code as ordertype and type_tag 0.
                gotoPayActivity.putExtra("productId", orders.get(position).getOrderId());
                gotoPayActivity.putExtra("totalFee", orders.get(position).getOrderPrice());
                gotoPayActivity.putExtra("ip", localIp);
                gotoPayActivity.putExtra("ordertype", orders.get(position).getOrderType());
                int type_tag = 0;
                gotoPayActivity.putExtra("type_tag", type_tag);
                startActivity(gotoPayActivity);
            } else {
                showNetworkError();
            }
        } else {
            showNetworkError();
        }
    }
}
