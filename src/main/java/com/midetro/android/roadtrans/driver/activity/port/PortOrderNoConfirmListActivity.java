/*
 * Shows a paged list of cargo items awaiting confirmation, filtered by waybill number, truck
 * number and a dictionary-backed work type, and lets the user confirm or reject each item. Every
 * load goes through requestOrders: with reset it empties the list, cancels the last request and
 * starts again at page 1; without reset, as driven by the adapter's load-more, it appends the next
 * page of 10. pageIndex, currentRequest, orderList (the same list object the adapter displays) and
 * the three filter strings are shared state read whenever a request is built. Filter changes,
 * pull-to-refresh, onResume and each confirm or reject result all trigger a reset load.
 */
package com.midetro.android.roadtrans.driver.activity.port;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.port.PortOrderNoConfirmRecyclerAdapter;

import app.api.request.ToolbarHelper;
import app.net.call.Cancellable;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.toast.CommonUtil;
import app.popup.DictionaryLoader;
import fleet.model.TextValue;
import app.truck.order.model.CargoItem;
import app.net.cargo.CargoListTask;
import app.net.cargo.DetailApplyRequest;
import app.net.cargo.DetailDeleteTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity: 运单确认管理
 */
public class PortOrderNoConfirmListActivity extends AppCompatActivity {

    // 控件
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;

    // 变量
    public PortOrderNoConfirmRecyclerAdapter adapter;
    /**
     * Page number the next request will send. It is post-incremented when a request is built and
     * stepped back after a failed load-more, so a retry asks for the same page again.
     */
    public volatile int pageIndex = 1;
    /**
     * Most recent list request; kept only so a later reset can cancel it before issuing its own.
     */
    public Cancellable currentRequest = null;
    /**
     * Same list instance handed to the adapter; requestOrders clears and appends to it directly
     * and then notifies the adapter.
     */
    public List<CargoItem> orderList = new ArrayList<>();

    // 运单号，作业性质，牌号
    public String wtNo = null;
    /**
     * Holds the value DictionaryLoader.findLabel returns for the chosen menu text, not the
     * displayed text; null when the no-limit entry is chosen.
     */
    public String zyType = null;
    public String truckNo = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be looked up before initRecyclerView, and the adapter must exist before any
        // filter callback reaches requestOrders, which uses both swipeRefreshLayout and adapter.
        setContentView(R.layout.activity_port_order_no_confirm_list);

        // 控件
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.activity_port_order_no_confirm_list_swipeRefreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.activity_port_order_no_confirm_list_recyclerView);

        // 工具条
        ToolbarHelper.setupToolbar(this, R.string.title_port_order_no_confirm);

        // 初始化列表
        initRecyclerView();

        // 初始化筛选器
        initFilters();
    }

    /**
     * Reloads from page one each time the screen comes to the foreground; this is also what
     * performs the first load after onCreate.
     */
    @Override
    public void onResume() {
        super.onResume();

        // 执行刷新
        requestOrders(true);
    }

    /**
     * Wires pull-to-refresh, paging and the per-item confirm and reject buttons to requestOrders
     * and the two dialogs.
     */
    public final void initRecyclerView() {

        // 设置适配器
        adapter = new PortOrderNoConfirmRecyclerAdapter(R.layout.list_item_port_order_no_confirm, orderList);

        // RecyclerView
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        // 刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestOrders(true);
            }
        });

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        // 适配器设置
        adapter.bindToRecyclerView(recyclerView);

        adapter.setEnableLoadMore(true);

        adapter.disableLoadMoreIfNotFullPage();

        adapter.openLoadAnimation();

        // 为列表设置空页面
        adapter.setEmptyView(R.layout.layout_view_empty);

        // 加载更多数据
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Waits one second before fetching the next page; requestOrders(false) then
                // appends to orderList.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestOrders(false);
                    }
                }, 1000);
            }
        }, recyclerView);

        // 列表Item点击事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the confirm and reject child views are handled; clicks on any other child
                // id are ignored.
                switch (view.getId()) {
                    case R.id.list_item_port_order_no_confirm_confirm_linearLayout:{
                        // Reads id and amount of the tapped entry straight from orderList, which
                        // is the list the adapter shows.
                        showConfirmDialog(orderList.get(position).getId(),orderList.get(position).getAmount());
                        break;
                    }
                    case R.id.list_item_port_order_no_confirm_reject_linearLayout:{
                        showRejectDialog(orderList.get(position).getId());
                        break;
                    }


                }
            }
        });
    }

    public final void initFilters() {
        // 运单号
        initWtNoWatcher();

        // 车牌号
        initTruckNoWatcher();

        // 作业性质
        initZyTypeMenu();
    }

    public final void initWtNoWatcher() {

        // 获取View
        EditText wtNoEditText = (EditText) findViewById(R.id.activity_port_order_no_confirm_list_wtno_editText);

        // 添加TextWatcher
        wtNoEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The waybill number is upper-cased before use; every edit, including each
                // keystroke, starts a reset load that cancels the previous request.
                wtNo = s.toString().toUpperCase();
                requestOrders(true);
            }
        });
    }

    public final void initTruckNoWatcher() {

        // 获取View
        EditText truckNoEditText = (EditText) findViewById(R.id.activity_port_order_no_confirm_list_truckno_editText);

        // 添加TextWatcher
        truckNoEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The truck number is used exactly as typed, without case conversion.
                truckNo = s.toString();
                requestOrders(true);
            }
        });
    }

    /**
     * Builds the work-type popup once at setup from the ZY_TYPE dictionary, with the no-limit
     * entry first.
     */
    public final void initZyTypeMenu() {

        // 不限
        final String noLimitText = getString(R.string.name_no_limit_text);

        // 获取View
        final TextView zyTypeView = (TextView) findViewById(R.id.activity_port_order_no_confirm_list_zytype_textView);

        // PopMenu
        final PopupMenu menu = new PopupMenu(PortOrderNoConfirmListActivity.this, zyTypeView);

        // 添加【不限】条目
        menu.getMenu().add(noLimitText);

        // 添加作业性质
        List<TextValue> textValues = DictionaryLoader.getCodeList("ZY_TYPE");
        // If the dictionary yields null, the menu holds only the no-limit entry.
        if (null != textValues) {
            for (int index = 0; index < textValues.size(); index++) {
                menu.getMenu().add(textValues.get(index).getText());
            }
        }

        // 设定监听器
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                // 获取文字，更新条件文字显示
                if (noLimitText.equals(item.getTitle().toString())) {
                    zyTypeView.setText(null);
                    zyType = null;
                } else {
                    zyTypeView.setText(item.getTitle().toString());
                    zyType = DictionaryLoader.findLabel("ZY_TYPE", item.getTitle().toString());
                }

                // 刷新
                requestOrders(true);

                // Returning true marks the click as handled.
                return true;
            }
        });

        // 设定监听器
        zyTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menu.show();
            }
        });
    }

    /**
     *  确认
     *
     * @param id      Id
     */
    public final void showConfirmDialog(int id,int amount) {
        // Non-cancellable confirmation; on OK it sends DetailApplyRequest with the item's id and
        // amount, then toasts the returned message whatever the success flag and reloads from page
        // one.
        new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_execute)
                .setCancelable(false)
                .setMessage(R.string.dialog_message_confirm_port_order)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // 执行
                        ApiRequest request = new DetailApplyRequest();
                        request.setCallback(new DataCallback<String>() {
                            @Override
                            public void onResult(boolean b, String msg, String s) {
                                CommonUtil.showToast(PortOrderNoConfirmListActivity.this, msg,
                                        Toast.LENGTH_LONG);
                                requestOrders(true);
                            }
                        });
                        request.execute(id, amount);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    // Cancel only closes the dialog; nothing is sent.
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
    }

    /**
     *  拒绝
     *
     * @param id Id
     */
    public final void showRejectDialog(int id){
        // Same flow as showConfirmDialog, but OK sends DetailDeleteTask with the id alone.
        new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_execute)
                .setCancelable(false)
                .setMessage(R.string.dialog_message_reject_port_order)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // 执行
                        ApiRequest request = new DetailDeleteTask();
                        request.setCallback(new DataCallback<String>() {

                            @Override
                            public void onResult(boolean b, String msg, String s) {
                                CommonUtil.showToast(PortOrderNoConfirmListActivity.this, msg,
                                        Toast.LENGTH_LONG);
                                requestOrders(true);
                            }
                        });
                        request.execute(id);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
    }

    /**
     * Example: a reset sends page 1 and leaves pageIndex at 2; ten items arrive, so load-more
     * stays open; load-more then sends page 2 (pageIndex becomes 3); if that fails, pageIndex
     * drops back to 2 and the retry again asks for page 2.
     */
    public final void requestOrders(final boolean reset) {

        // 标志位
        if (reset) {
            pageIndex = 1;
            // Clearing the list and notifying at once empties the screen before the new data
            // arrives, so rows from the old filter are not shown.
            swipeRefreshLayout.setRefreshing(true);
            orderList.clear();
            adapter.notifyDataSetChanged();
            if (null != currentRequest) {
                currentRequest.cancel();
            }
        }

        // 新建请求
        ApiRequest request = new CargoListTask();
        request.setCallback(new DataCallback<List<CargoItem>>() {
            @Override
            public void onResult(boolean b, String msg, List<CargoItem> o) {

                // 刷新
                if (reset) {
                    // Only a reset turns the spinner on, so only a reset turns it off.
                    swipeRefreshLayout.setRefreshing(false);
                }

                // 获取订单信息
                if (b) {
                    // A null or empty page ends paging in both modes.
                    if (null == o || 0 == o.size()) {
                        adapter.loadMoreEnd();
                        adapter.notifyDataSetChanged();
                    } else {
                        if (reset) {
                            orderList.addAll(o);
                            // Passes the same list the adapter already holds, rebinding it after
                            // the reset.
                            adapter.setNewData(orderList);
                            adapter.notifyDataSetChanged();
                            // 判断是否加载到最后一页
                            if (o.size() < 10) {
                                adapter.loadMoreEnd();
                            }
                        } else {
                            orderList.addAll(o);
                            adapter.notifyDataSetChanged();
                            if (10 > o.size()) {
                                adapter.loadMoreEnd();
                            } else {
                                // A full page of 10 re-arms load-more for the next page.
                                adapter.loadMoreComplete();
                            }
                        }
                    }
                }
                // 获取订单信息失败
                else {
                    CommonUtil.showToast(PortOrderNoConfirmListActivity.this, msg,
                            Toast.LENGTH_LONG);
                    // A failed reset leaves the cleared list, so the empty view shows; only a
                    // failed load-more rolls back pageIndex and shows the adapter's retry state.
                    if (!reset) {
                        pageIndex--;
                        adapter.loadMoreFail();
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // Sends the current pageIndex and then advances it; arguments are page, page size, waybill
        // number, work type and truck number.
        request.execute(String.valueOf(pageIndex++), String.valueOf(10), wtNo, zyType, truckNo);
        // Remembered so the next reset can cancel this request.
        currentRequest = request;

    }
}
