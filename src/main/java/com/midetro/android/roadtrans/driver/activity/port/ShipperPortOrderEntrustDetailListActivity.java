/*
 * Shows one shipper entrust, passed in the intent as "entrust_tag", above a paged list of its
 * cargo items that can be filtered by order number and truck number. reload is the only path to
 * list data: reload(true) starts over from page 1, clears the list and cancels the previous
 * request, while reload(false) appends the next page when the list is scrolled to its end.
 * Pull-to-refresh, each search-box edit, onResume and every finished row action call reload(true).
 * Row buttons open dialogs that send confirm, cancel or reject requests. onCreate must find the
 * views, read the entrust and set up the adapter before onResume triggers the first reload.
 */
package com.midetro.android.roadtrans.driver.activity.port;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.port.ShipperPortOrderEntrustDetailRecyclerAdapter;

import app.net.http.DataCallback;
import app.net.call.Cancellable;
import app.api.request.ToolbarHelper;
import app.toast.CommonUtil;
import app.net.cargo.ApplyIdRequest;
import app.net.cargo.DetailApplyRequest;
import app.net.cargo.DetailDeleteTask;
import app.net.cargo.WorkTicketList;
import app.popup.DictionaryLoader;
import app.truck.order.model.CargoItem;
import app.truck.order.model.PortOrderEntrustItem;

import java.util.ArrayList;
import java.util.List;

//货主 港口服务流程列表
public class ShipperPortOrderEntrustDetailListActivity extends AppCompatActivity {

    @BindView(R.id.activity_port_order_entrust_detail_list_entrustNo_textView)
    protected TextView entrustTextView;
    @BindView(R.id.activity_port_order_entrust_detail_list_state_textView)
    protected TextView stateTextView;
    @BindView((R.id.activity_port_order_entrust_detail_list_type_textView))
    protected TextView typeTextView;
    @BindView(R.id.activity_port_order_entrust_detail_list_zyplace_textView)
    protected TextView zyplaceTextView;
    @BindView(R.id.activity_port_order_entrust_detail_list_partners_textView)
    protected TextView partnersTextView;
    @BindView(R.id.activity_port_order_entrust_detail_list_remark_aboutNo_textView)
    protected TextView remarkTextView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;//"货运单详情" 信息列表
    private ShipperPortOrderEntrustDetailRecyclerAdapter adapter;
    /**
     * Next page number to request, starting at 1; reload sends the current value and then
     * increments it.
     */
    private volatile int pageIndex = 1;
    /**
     * Last list request started by reload; a refresh calls cancel on it before starting a new one.
     */
    private Cancellable request = null;

    /**
     * The adapter is built over this same list, so reload changes it in place and then notifies
     * the adapter.
     */
    private List<CargoItem> entrustItems = new ArrayList<>(); //entrust数据源
    /**
     * Replaced in onCreate by the intent extra; its entrust number is sent with every list
     * request.
     */
    private PortOrderEntrustItem entrust = new PortOrderEntrustItem();
    /**
     * Search filters sent with each list request. Each is null until its box is edited, and an
     * empty string once that box is cleared.
     */
    private String orderNo = null;
    private String truckNo = null;

    private void initViews() {
        bindOrderNoSearch();
        bindTruckNoSearch();
    }

    /**
     * Pull-to-refresh reloads from page 1. Reaching the end of the list waits 1000 ms and then
     * requests the next page.
     */
    private void setupRecyclerView() {
        adapter = new ShipperPortOrderEntrustDetailRecyclerAdapter(R.layout.list_item_shipper_port_order_entrust_detail, entrustItems);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload(true);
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
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        reload(false);
                    }
                }, 1000);
            }
        }, recyclerView);
        // position is used as an index into entrustItems, the list the adapter was built with.
        // Confirm passes both the entrust id and the item id, cancel passes the item id, and
        // reject passes the entrust id.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.list_item_port_order_entrust_detail_confirm_linearLayout: //货主确认按钮，两个id都要传递
                        showConfirmDialog(entrustItems.get(position).getEntrustId(), entrustItems.get(position).getId());
                        break;
                    case R.id.list_item_port_order_entrust_detail_cancel_linearLayout:
                        showCancelDialog(entrustItems.get(position).getId());
                        break;
                    case R.id.list_item_port_order_entrust_detail_reject_linearLayout:
                        showRejectDialog(entrustItems.get(position).getEntrustId());
                        break;
                }
            }
        });
    }

    private void bindOrderNoSearch() {
        EditText orderNoSearchEditText = (EditText) findViewById(R.id.activity_port_order_entrust_detail_list_orderno_editText);
        orderNoSearchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit uppercases the text, so "ab12" becomes "AB12", and starts a fresh
                // page-1 reload. Typing a word therefore issues one request per keystroke, and
                // each new request cancels the one before.
                orderNo = s.toString().toUpperCase();   // 转为大写
                reload(true);
            }
        });
    }

    private void bindTruckNoSearch() {
        EditText truckNoSearchEditText = (EditText) findViewById(R.id.activity_port_order_entrust_detail_list_truckno_editText);
        truckNoSearchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Unlike the order number, the truck number is sent as typed, with no case change.
                truckNo = s.toString();
                reload(true);
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipper_port_order_entrust_detail_list);

        ButterKnife.bind(this);
        // These two views have no @BindView, so they are looked up here; setupRecyclerView below
        // needs them.
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.activity_port_order_entrust_detail_list_swipeRefreshLayout); //先绑定控件
        recyclerView = (RecyclerView) findViewById(R.id.activity_port_order_entrust_detail_list_recyclerView);
        // The intent must carry this extra, because bindEntrustInfo and every reload read fields
        // from it.
        entrust = getIntent().getParcelableExtra("entrust_tag");

        ToolbarHelper.setupToolbar(this, R.string.title_port_order_entrust_detail);

        setupRecyclerView();
        bindEntrustInfo();

        // The search watchers are attached last, after the adapter exists, because each edit calls
        // reload.
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and again each time the screen returns to the foreground, so the
        // list is fetched again from page 1 each time.
        reload(true);
    }

    private void bindEntrustInfo() {
        entrustTextView.setText(entrust.getEntrustNo());
        // The raw state value is looked up under the "ENTRUST_STATE" dictionary before it is
        // shown.
        stateTextView.setText(DictionaryLoader.findCode("ENTRUST_STATE", entrust.getState()));
        typeTextView.setText(entrust.getType());
        zyplaceTextView.setText(entrust.getZyplace());
        partnersTextView.setText(entrust.getPartners());
        remarkTextView.setText(entrust.getRemark());
    }

    /**
     * The dialog cannot be dismissed by back or by an outside tap, and only OK sends
     * ApplyIdRequest with the item id. After any result, success or failure, the server message is
     * shown and the list reloads.
     */
    private void showCancelDialog(final int _cargoId) {
        new AlertDialog.Builder(this).setTitle(R.string.dialog_title_execute).setCancelable(false).setMessage(R.string.dialog_message_cancel_port_order).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ApplyIdRequest applyIdRequest = new ApplyIdRequest();
                applyIdRequest.setCallback(new DataCallback<String>() {
                    @Override
                    public void onResult(boolean _success, String _msg, String _data) {
                        CommonUtil.showToast(ShipperPortOrderEntrustDetailListActivity.this, _msg, Toast.LENGTH_LONG);

                        reload(true);
                    }
                });
                applyIdRequest.execute(_cargoId);
            }
        }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //Nothing will be done if the user click cancel button.
            }
        }).show();
    }

    /**
     * Works like showCancelDialog but sends DetailApplyRequest with both the entrust id and the
     * item id.
     */
    private void showConfirmDialog(final int _entrustId, final int _cargoId) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_execute)
                .setCancelable(false)
                .setMessage(R.string.dialog_message_confirm_port_order)
                .setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                DetailApplyRequest applyRequest = new DetailApplyRequest();
                                applyRequest.setCallback(new DataCallback<String>() {
                                    @Override
                                    public void onResult(boolean _success, String _message, String _data) {
                                        CommonUtil.showToast(ShipperPortOrderEntrustDetailListActivity.this, _message, Toast.LENGTH_LONG);
                                        reload(true);
                                    }
                                });
                                applyRequest.execute(_entrustId, _cargoId);
                            }
                        })
                .setNegativeButton(android.R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //Nothing will be done if the user click cancel button.
                            }
                        })
                .show();
    }

    /**
     * Sends DetailDeleteTask with the id it is given, which the row click supplies as the entrust
     * id. The list reloads after any result.
     */
    private void showRejectDialog(final int _cargoId) {

        new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_execute)
                .setCancelable(false)
                .setMessage(R.string.dialog_message_reject_port_order)
                .setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                DetailDeleteTask deleteRequest = new DetailDeleteTask();
                                deleteRequest.setCallback(new DataCallback<String>() {
                                    @Override
                                    public void onResult(boolean _success, String _message, String _data) {
                                        CommonUtil.showToast(ShipperPortOrderEntrustDetailListActivity.this, _message, Toast.LENGTH_LONG);

                                        reload(true);
                                    }
                                });
                                deleteRequest.execute(_cargoId);
                            }
                        })
                .setNegativeButton(android.R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Nothing will be done if the user click cancel button.
                            }
                        })
                .show();
    }

    /**
     * A refresh first resets to page 1, shows the spinner, empties the list and cancels the last
     * request, so the new result replaces the old rows instead of extending them. Pages hold 10
     * rows: a page with fewer than 10 rows ends load-more, and a full page allows another load.
     */
    private void reload(final boolean _refreshing) {
        if (_refreshing) {
            pageIndex = 1;
            swipeRefreshLayout.setRefreshing(true);
            entrustItems.clear();
            adapter.notifyDataSetChanged();

            if (request != null) {
                request.cancel();
            }
        }

        WorkTicketList ticketList = new WorkTicketList();
        ticketList.setCallback(new DataCallback<List<CargoItem>>() {
            @Override
            public void onResult(boolean _success, String _msg, List<CargoItem> _result) {
                if (_refreshing) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (_success) {
                    // An empty page ends load-more in both modes; after a refresh the list stays
                    // empty.
                    if (null == _result || _result.size() == 0) {    //   若返回值为空
                        adapter.loadMoreEnd();
                        adapter.notifyDataSetChanged();
                    } else {
                        // On a refresh the list was cleared before the request was sent, so the
                        // page goes into an empty list, which is then handed to the adapter again.
                        if (_refreshing) {
                            entrustItems.addAll(_result);
                            adapter.setNewData(entrustItems);
                            adapter.notifyDataSetChanged();
                            if (_result.size() < 10) {
                                adapter.loadMoreEnd();
                            }
                        } else {
                            entrustItems.addAll(_result);
                            adapter.notifyDataSetChanged();
                            if (10 > _result.size()) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        }
                    }
                } else {     //返回值失败
                    // On failure the message is shown. After a refresh the list stays empty. After
                    // a load-more, pageIndex is stepped back so that a retry asks for the same
                    // page.
                    CommonUtil.showToast(ShipperPortOrderEntrustDetailListActivity.this, _msg, Toast.LENGTH_LONG);
                    adapter.notifyDataSetChanged();
                    if (!_refreshing) {
                        pageIndex--;
                        adapter.loadMoreFail();
                    }
                }
            }
        });
        // pageIndex++ sends the current page and then advances it. For example, a refresh sends
        // "1" and leaves 2, and the next load-more sends "2" and leaves 3; if that load fails, the
        // callback sets it back to 2.
        ticketList.execute(String.valueOf(pageIndex++), String.valueOf(10), entrust.getEntrustNo(), null, truckNo, orderNo);
        // Stored so the next refresh can cancel it; each load-more also replaces it.
        request = ticketList;
    }

}
