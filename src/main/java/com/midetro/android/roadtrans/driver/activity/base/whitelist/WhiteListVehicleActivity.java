/*
 * Lists whitelist vehicle certificates in pages of ten, filtered by plate-number text and by a
 * state chosen from a popup menu. Each filter change, pull-down, resume and confirmed delete calls
 * loadVehicles(true). That call resets to page one, cancels the previous request and sends the
 * current truckNo and state. Scrolling to the end calls loadVehicles(false) after a one-second
 * delay. Row delete and update buttons are handled as child clicks, and the floating button opens
 * the same edit screen with an empty certificate. The truckNo and state fields are written by the
 * input listeners and read each time a request is built.
 */
package com.midetro.android.roadtrans.driver.activity.base.whitelist;

import android.content.DialogInterface;
import android.content.Intent;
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.midetro.android.library.util.MySwipeRefreshLayout;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.base.WhiteListVehicleRecyclerAdapter;

import app.api.request.ToolbarHelper;
import app.net.call.Cancellable;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.net.request.ResultCallback;
import app.toast.CommonUtil;
import app.popup.DictionaryLoader;
import fleet.model.TextValue;
import fleet.model.VehicleCertificate;
import f.n.a.b.a.s.b.whitelist.WhiteListDeleteRequest;
import f.n.a.b.a.s.b.whitelist.WhiteListQueryRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆白名单管理中心，展示白名单的状态，并提供车辆模块的增、删、查、改功能。
 */
public class WhiteListVehicleActivity extends AppCompatActivity {
    public MySwipeRefreshLayout swipeRefreshLayout;
    /**
     * Next page to request: reset to 1 on refresh, incremented per request, and stepped back after
     * a failed load-more.
     */
    public volatile int pageIndex = 1;
    public FloatingActionButton floatingButton = null;
    public Cancellable pendingCall = null;
    /**
     * Delayed load-more task, kept so a refresh or onDestroy can remove it before it runs.
     */
    private Runnable loadMoreRunnable = null;
    public RecyclerView recyclerView;
    public List<VehicleCertificate> vehicles = new ArrayList<>();
    /**
     * State value sent as a filter; null means no state restriction, and the "no limit" menu item
     * sets it back to null.
     */
    public String state = null;
    public WhiteListVehicleRecyclerAdapter adapter;
    /**
     * Current plate-number filter text, replaced on every edit; null until the first change.
     */
    public String truckNo = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_white_list_vehicle);

        // The views are looked up before the init calls below, which use these fields directly.
        swipeRefreshLayout = (MySwipeRefreshLayout) findViewById(R.id.activity_white_list_swipeRefreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.activity_white_list_recycleView);
        floatingButton = (FloatingActionButton) findViewById(R.id.activity_white_list_floatingActionButton);
        ToolbarHelper.setupToolbar(this, R.string.title_white_list_vehicle);

        initAdapter();
        initFloatingButton();
        initListeners();    // 初始化监听逻辑

    }

    /**
     * 每次回到页面时重新加载白名单车辆列表。
     */

    @Override
    public void onResume() {
        super.onResume();

        loadVehicles(true);
    }

    @Override
    protected void onDestroy() {
        // Stops a queued load-more and the in-flight request so neither reaches the views of a
        // destroyed activity.
        recyclerView.removeCallbacks(loadMoreRunnable);
        if (pendingCall != null) {
            pendingCall.cancel();
        }
        super.onDestroy();
    }

    /**
     * 初始化相关监听。
     */
    public final void initListeners() {
        initTruckNoInput();
        // 初始化车牌号码输入控件
        initStateFilter();   // 初始化车辆状态筛选
    }

    /**
     * 初始化程序中使用的适配器。
     */
    public final void initAdapter() {

        // 创建适配器对象
        adapter = new WhiteListVehicleRecyclerAdapter(R.layout.list_item_white_list_vehicle, vehicles);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadVehicles(true);
            }
        });
        //给RecycleView设置布局管理器
        recyclerView.setLayoutManager(linearLayoutManager);
        //固定布局尺寸
        recyclerView.setHasFixedSize(true);
        // 设置适配器
        recyclerView.setAdapter(adapter);
        // 把recyclerview与适配器绑定
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEnableLoadMore(true);
        // Load-more is switched off when the rows do not fill the screen, so a short list does not
        // request a second page by itself.
        adapter.disableLoadMoreIfNotFullPage();
        adapter.openLoadAnimation();
        //设置空布局
        adapter.setEmptyView(R.layout.layout_view_empty);
        // One-second delayed load of the next page; the task is stored so refresh and onDestroy
        // can cancel it.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // 延迟一秒后加载下一页
                recyclerView.postDelayed(loadMoreRunnable = new Runnable() {
                    @Override
                    public void run() {
                        loadVehicles(false);
                    }
                }, 1000);
            }
        }, recyclerView);


        // 对于适配器，需要初试化适配器监听
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
// Child clicks are told apart by view id. The delete area passes the certificate's id, not its
// position, to showDeleteDialog, and the update area sends the certificate itself as "item_tag".
@Override
public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        switch (view.getId()) {
        // 点击列表项中的删除按钮
        case R.id.list_item_white_list_vehicle_delete_linearLayout:
        showDeleteDialog(vehicles.get(i).getId());   // 删除车辆
        break;
        case R.id.list_item_white_list_vehicle_update_linearLayout:
        Intent intent = new Intent(WhiteListVehicleActivity.this, WhiteListVehicleEditActivity.class);
        intent.putExtra("item_tag", vehicles.get(i));
        startActivity(intent);
        break;
        default:
        break;
        }
        }
        });

    }

    /**
     * 初始化浮动按钮。
     */
    public final void initFloatingButton() {

        // 设置浮动按钮的点击监听
        floatingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WhiteListVehicleActivity.this, WhiteListVehicleEditActivity.class);
                // A new empty VehicleCertificate under the same "item_tag" key opens the edit
                // screen for a new entry, whereas the update button passes an existing row.
                intent.putExtra("item_tag", new VehicleCertificate());
                startActivity(intent);
            }
        });
    }

    /**
     * 加载车辆列表
     *
     * @param isRefresh 是否刷新。true，代表刷新；false，代表加载更多。
     */
    public final void loadVehicles(final boolean isRefresh) {

        // A refresh resets to page 1, clears the rows, drops a queued load-more and cancels the
        // previous request so its late results cannot mix into the new list.
        if (isRefresh) {
            pageIndex = 1;
            swipeRefreshLayout.setRefreshing(true);
            vehicles.clear();
            recyclerView.removeCallbacks(loadMoreRunnable);
            if (pendingCall != null) {
                pendingCall.cancel();
            }
        }
        ApiRequest request = new WhiteListQueryRequest();
        request.setCallback(new ResultCallback<List<VehicleCertificate>>() {
            @Override
            public void onResult(boolean success, List<VehicleCertificate> data) {
                if (isRefresh) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (success) {
                    // An empty or null page ends load-more; on a refresh the list was already
                    // cleared, so the adapter's empty view appears.
                    if (data == null || data.size() == 0) {
                        adapter.loadMoreEnd();
                        adapter.notifyDataSetChanged();
                    } else {   // 成功
                        if (isRefresh) {
                            vehicles.addAll(data);
                            adapter.setNewData(vehicles);
                            adapter.notifyDataSetChanged();
                            // With a page size of 10, a shorter page, for example 4 items, marks
                            // the end; a full page of 10 leaves load-more open.
                            if (data.size() < 10) {
                                adapter.loadMoreEnd();
                            }
                        } else {
                            vehicles.addAll(data);
                            adapter.notifyDataSetChanged();
                            if (10 > data.size()) {
                                //当加载更多数据的返回集合长度小于请求的长度时，说明数据已全部加载完
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        }
                    }
                } else {
                    // On failure a fixed message is shown and a load-more is marked failed. For a
                    // refresh the rows were already cleared before the request.
                    CommonUtil.showToast(WhiteListVehicleActivity.this, "查询车辆白名单失败！", Toast.LENGTH_LONG);
                    if (!isRefresh) {
                        pageIndex--;
                        adapter.loadMoreFail();
                    }
                    adapter.notifyDataSetChanged();
                }

            }
        });
        // Sends the page number before incrementing it, then the page size of 10, then truckNo and
        // state, either of which is null when that filter is unset, and then a fixed "1".
        request.execute(new String[]{String.valueOf(pageIndex++), String.valueOf(10), truckNo, state, "1"});
        pendingCall = request;

    }

    /**
     * 显示车辆删除的确认对话框。
     *
     * @param pos 要删除的白名单车辆的ID
     */
    public final void showDeleteDialog(int pos) {
        // The dialog cannot be dismissed by back or an outside tap, so the user must choose OK or
        // cancel.
        new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_execute)
                .setCancelable(false)
                .setMessage(R.string.dialog_message_delete_white_list_vehicle)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ApiRequest request = new WhiteListDeleteRequest();

                        request.setCallback(new DataCallback<String>() {
                            @Override
                            public void onResult(boolean success, String errMsg, String data) {
                                // Whatever the outcome, the returned message is shown and the list
                                // reloads from page one, so a deleted row disappears without any
                                // position bookkeeping.
                                CommonUtil.showToast(WhiteListVehicleActivity.this, errMsg, Toast.LENGTH_LONG);
                                loadVehicles(true);   // 刷新
                            }
                        });

                        // The certificate id is the request's only argument.
                        request.execute(new Integer[]{Integer.valueOf(pos)});
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Do nothing
                    }
                })
                .show();
    }

    public final void initTruckNoInput() {
        initTruckNoInputView();
    }

    private void initTruckNoInputView(){
        EditText truckNo = (EditText)findViewById(R.id.activity_white_list_truckno_editText);
        truckNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit stores the text and starts a refresh, which cancels the request made
                // for the previous text.
                WhiteListVehicleActivity.this.truckNo = s.toString();
                loadVehicles(true);
            }
        });
    }

    /**
     * 初始化车辆状态筛选。
     */
    public final void initStateFilter() {
        final TextView stateTV = (TextView) findViewById(R.id.activity_white_list_state_textView);
        final String allLabel = getString(R.string.name_no_limit_text);

        final PopupMenu popup = new PopupMenu(this, stateTV);
        // The "no limit" label is added first, followed by the text of each code in the
        // "white_list_state" dictionary; a null code list leaves only that first item.
        popup.getMenu().add(allLabel);

        List<TextValue> codeList = DictionaryLoader.getCodeList("white_list_state");
        if (codeList != null) {
            for (int i = 0; i < codeList.size(); i++) {
                popup.getMenu().add(codeList.get(i).getText());
            }
        }

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Items are told apart by title. The "no limit" label clears both the shown text
                // and the state. Any other title is looked up through DictionaryLoader.findLabel,
                // and the result is stored in state and sent as the filter.
                if (allLabel.equals(item.getTitle().toString())) {
                    // 点击了“不限”
                    stateTV.setText(null);
                    state = null;
                } else {
                    stateTV.setText(item.getTitle().toString());
                    state = DictionaryLoader.findLabel("white_list_state", item.getTitle().toString());
                }

                loadVehicles(true);

                return true;
            }
        });

        // The popup is built once in this method and shown again on each tap of the state field.
        stateTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.show();
            }
        });
    }

}
