/*
 * Shows one port entrust's header details and a paged, filterable list of its cargo orders, and
 * lets the driver cancel an order or open the weight entry screen for its containers. onCreate
 * reads the entrust from the launching intent and binds the header views, then wires the list, the
 * two search boxes and the add button. onResume, pull-to-refresh, load-more, typing in a search
 * box and a finished cancel all lead into loadData. loadData owns the shared paging state:
 * pageIndex, the orderList the adapter displays, and the last started request. Results arrive in
 * pages of 10, and a page shorter than 10 marks the end of the list.
 */
package com.midetro.android.roadtrans.driver.activity.port;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.port.PortOrderEntrustDetailRecyclerAdapter;

import app.api.request.ToolbarHelper;
import app.net.call.Cancellable;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.net.request.ResultCallback;
import app.toast.CommonUtil;
import app.popup.DictionaryLoader;
import app.truck.order.model.CargoItem;
import app.truck.order.model.ContainerItem;
import app.truck.order.model.PortOrderEntrustItem;
import app.net.cargo.ApplyIdRequest;
import app.net.cargo.OrderTruckQuery;
import app.net.cargo.WorkTicketList;

import java.util.ArrayList;
import java.util.List;

public class PortOrderEntrustDetailListActivity extends AppCompatActivity {

    @BindView(R.id.activity_port_order_entrust_detail_list_entrust_textView)
    TextView entrustTextView;
    @BindView(R.id.activity_port_order_entrust_detail_list_state_textView)
    TextView stateTextView;
    @BindView(R.id.activity_port_order_entrust_detail_list_type_textView)
    TextView typeTextView;
    @BindView(R.id.activity_port_order_entrust_detail_list_zyplace_textView)
    TextView zyplaceTextView;
    @BindView(R.id.activity_port_order_entrust_detail_list_partners_textView)
    TextView partnersTextView;
    @BindView(R.id.activity_port_order_entrust_detail_list_remark_textView)
    TextView remarkTextView;

    /**
     * Number of the next page loadData will request; reset to 1 on refresh and advanced as each
     * request is built.
     */
    private volatile int pageIndex = 1;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private PortOrderEntrustDetailRecyclerAdapter adapter;
    private FloatingActionButton floatingActionButton = null;
    /**
     * Last list request started, kept so that a refresh can cancel one still in flight.
     */
    private Cancellable request = null;

    /**
     * Same list instance the adapter displays, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<CargoItem> orderList = new ArrayList<>();
    private PortOrderEntrustItem entrust = new PortOrderEntrustItem();

    /**
     * Search filters from the two text boxes; they stay null until the user types and are sent as
     * the last two request parameters.
     */
    private String orderNo = null;
    private String truckNo = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_port_order_entrust_detail_list);
        // Binding must happen before showEntrustInfo, which writes into the annotated TextViews.
        ButterKnife.bind(this);

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.activity_port_order_entrust_detail_list_swipeRefreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.activity_port_order_entrust_detail_list_recyclerView);
        floatingActionButton = (FloatingActionButton) findViewById(R.id.activity_port_order_entrust_detail_list_floatingActionButton);

        Intent it = getIntent();
        // Replaces the default entrust; showEntrustInfo, initFloatingActionButton and every
        // loadData call read this object, so it has to be set before they run.
        entrust = it.getParcelableExtra("entrust_tag");

        ToolbarHelper.setupToolbar(this, R.string.title_port_order_entrust_detail);

        initListView();
        showEntrustInfo();
        initSearch();
        initFloatingActionButton();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads from page 1 each time the screen becomes visible, including the first time and
        // after returning from the edit or weight screens, so changes made there show up.
        loadData(true);
    }

    private void initListView() {

        // The adapter gets orderList itself, tying the displayed rows to the list that loadData
        // fills.
        adapter = new PortOrderEntrustDetailRecyclerAdapter(R.layout.list_item_port_order_entrust_detail, orderList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }
        });

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        adapter.bindToRecyclerView(recyclerView);
        adapter.setEnableLoadMore(true);
        // Turns load-more off while the first page doesn't fill the screen, so a short list
        // doesn't at once trigger a second page.
        adapter.disableLoadMoreIfNotFullPage();
        adapter.openLoadAnimation();
        adapter.setEmptyView(R.layout.layout_view_empty);

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The next page is fetched one second after the footer asks for it;
                // loadData(false) keeps the current rows and appends to them.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData(false);
                    }
                }, 1000L);
            }
        }, recyclerView);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // Row index i points into orderList, which the adapter shows in the same order.
                int id = view.getId();
                switch (id) {
                    case R.id.list_item_port_order_entrust_detail_cancel_linearLayout: {
                        cancelOrder(orderList.get(i).getId());
                        break;
                    }
                    case R.id.list_item_port_order_entrust_detail_write_linearLayout: {
                        queryContainers(orderList.get(i).getOrderNo(), orderList.get(i).getTruckNumber(), orderList.get(i).getZyPlace());
                        break;
                    }
                }
            }
        });
    }

    private void initSearch() {
        initOrderNoSearch();
        initTruckNoSearch();
    }

    private void initOrderNoSearch() {
        EditText editText = (EditText) findViewById(R.id.activity_port_order_entrust_detail_list_orderno_editText);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Order numbers are upper-cased before use as a filter; each keystroke restarts
                // the list from page 1.
                orderNo = editable.toString().toUpperCase();
                loadData(true);
            }
        });
    }

    private void initTruckNoSearch() {
        EditText editText = (EditText) findViewById(R.id.activity_port_order_entrust_detail_list_truckno_editText);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Truck numbers are sent exactly as typed, with no case change.
                truckNo = editable.toString();
                loadData(true);
            }
        });
    }

    @SuppressLint("RestrictedApi")
    private void initFloatingActionButton() {
        // The add button shows only when the entrust state is "0"; it opens the edit screen with
        // type tag "3" and the entrust.
        floatingActionButton.setVisibility("0".equals(entrust.getState()) ? View.VISIBLE : View.GONE);
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(PortOrderEntrustDetailListActivity.this, PortOrderEditActivity.class);
                it.putExtra("type_tag", "3");
                it.putExtra("item_tag", entrust);
                startActivity(it);
            }
        });
    }

    private void showEntrustInfo() {
        entrustTextView.setText(entrust.getEntrustNo());
        // The state code is shown through the ENTRUST_STATE dictionary lookup rather than raw.
        stateTextView.setText(DictionaryLoader.findCode("ENTRUST_STATE", entrust.getState()));
        typeTextView.setText(entrust.getType());
        zyplaceTextView.setText(entrust.getZyPlace());
        partnersTextView.setText(entrust.getPartners());
        remarkTextView.setText(entrust.getRemark());
    }

    private void cancelOrder(final int applyId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so the user must pick OK or Cancel; only OK sends the request.
        builder.setTitle(R.string.dialog_title_execute)
                .setCancelable(false)
                .setMessage(R.string.dialog_message_cancel_port_order)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        ApiRequest request = new ApplyIdRequest();
                        request.setCallback(new DataCallback<String>() {
                            @Override
                            public void onResult(boolean success, String msg, String extra) {
                                // The server message is shown whether or not the cancel succeeded,
                                // then the list reloads from page 1.
                                CommonUtil.showToast(PortOrderEntrustDetailListActivity.this, msg, Toast.LENGTH_LONG);
                                loadData(true);
                            }
                        });

                        request.start(new Integer[]{applyId});
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                })
                .show();
    }

    private void queryContainers(final String orderNo, final String truckNo, final String zyPlace) {
        ApiRequest request = new OrderTruckQuery();
        request.setCallback(new DataCallback<List<ContainerItem>>() {
            @Override
            public void onResult(boolean success, String msg, List<ContainerItem> result) {
                // Three outcomes: a non-empty container list opens the weight screen with the list
                // and the order's identifiers, an empty or null list shows a fixed notice, and a
                // failure shows the server message.
                if (success) {
                    if (result != null && result.size() > 0) {
                        Intent it = new Intent(PortOrderEntrustDetailListActivity.this, PortOrderWeightEditActivity.class);
                        // Cast to ArrayList so the Serializable putExtra overload accepts the
                        // list.
                        it.putExtra("item_tag", (ArrayList<ContainerItem>) result);
                        it.putExtra("order_no_tag", orderNo);
                        it.putExtra("truck_number", truckNo);
                        it.putExtra("zy_place_tag", zyPlace);
                        startActivity(it);
                    } else {
                        CommonUtil.showToast(PortOrderEntrustDetailListActivity.this, "未查到相关箱信息！", Toast.LENGTH_LONG);
                    }
                } else {
                    CommonUtil.showToast(PortOrderEntrustDetailListActivity.this, msg, Toast.LENGTH_LONG);
                }
            }
        });

        request.start(new String[]{orderNo, truckNo, zyPlace});
    }

    private void loadData(final boolean refresh) {

        // A refresh starts over: page 1, spinner on, rows cleared, and any earlier request
        // cancelled, since its callback would otherwise append its rows to the freshly cleared
        // list.
        if (refresh) {
            pageIndex = 1;
            refreshLayout.setRefreshing(true);
            orderList.clear();
            adapter.notifyDataSetChanged();
            // This reads the field, because the local of the same name is only declared further
            // down.
            if (request != null) {
                request.cancel();
            }
        }

        ApiRequest request = new WorkTicketList();
        request.setCallback(new ResultCallback<List<CargoItem>>() {
            @Override
            public void onComplete(boolean success, List<CargoItem> result) {
                // Only a refresh turned the spinner on, so only a refresh turns it off.
                if (refresh) {
                    refreshLayout.setRefreshing(false);
                }

                if (success) {
                    // Page size is 10: with 23 orders, pages 1 and 2 return 10 each and page 3
                    // returns 3, and 3 < 10 calls loadMoreEnd, so no fourth page is asked for.
                    if (result != null && result.size() != 0) {
                        if (refresh) {
                            orderList.addAll(result);
                            // Hands the adapter the same orderList, keeping the shared instance.
                            adapter.setNewData(orderList);
                            adapter.notifyDataSetChanged();
                            if (result.size() < 10) {
                                adapter.loadMoreEnd();
                            }
                        } else {
                            orderList.addAll(result);
                            adapter.notifyDataSetChanged();
                            if (10 > result.size()) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        }
                    } else {
                        // An empty page ends loading on refresh or load-more; on refresh the
                        // adapter then shows the empty layout.
                        adapter.loadMoreEnd();
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    CommonUtil.showToast(PortOrderEntrustDetailListActivity.this, "查询委托预约详情信息失败！", Toast.LENGTH_LONG);
                    if (!refresh) {
                        // The failed page is requested again on the next load, and the footer
                        // shows the failure.
                        pageIndex--;
                        adapter.loadMoreFail();
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });

        // page, page size, entrust number, null, truck number, order number
        String[] s = new String[]{
                String.valueOf(pageIndex++),
                String.valueOf(10),
                entrust.getEntrustNo(),
                null,
                truckNo,
                orderNo
        };
        // The page number was taken with a post-increment, so a refresh sends "1" and leaves
        // pageIndex at 2 for the next load-more.
        request.start(s);
        // Stored after starting so that the next refresh can cancel this request.
        this.request = request;
    }
}
