/*
 * Lists special freight vehicles in pages of ten, filtered by truck number and driver text. It
 * supports swipe-to-refresh, load-more paging, tap to view or edit, and long-press delete.
 * loadVehicles is the single fetch path: a refresh resets the page counter and the shared vehicles
 * list and cancels the previous request, while load-more appends the next page. Its callback sets
 * the adapter's load-more state from the page size. Deletion goes through confirmDelete,
 * DeleteClickListener and DeleteResultCallback, which remove the row through the public adapter
 * field.
 */
package com.midetro.android.roadtrans.driver.activity.special;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.special.ActivitySpecialVehicleListAdapter;

import app.api.request.ToolbarHelper;
import app.bidding.vehicle.VehicleDetail;
import app.net.requests.fleet.DriverListRequest;
import app.notify.ToastUtils;

import app.net.call.Cancellable;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SpecialVechicleListInfoActivity extends AppCompatActivity {
    /**
     * The next page number to request, starting at 1. loadVehicles sends the current value and
     * then increments it.
     */
    public volatile int pageIndex = 1;
    /**
     * A reply with fewer rows than this is treated as the last page.
     */
    private static final int ITEMS_PER_PAGE = 10;
    private static final long MIN_CLICK_INTERVAL = 1000;
    /**
     * Static, so every instance of this screen shares the one-second tap throttle.
     */
    public static long lastClickTime;


    /**
     * The most recent list request, kept so a refresh or onDestroy can cancel it.
     */
    public Cancellable currentRequest = null;
    public ActivitySpecialVehicleListAdapter adapter;
    /**
     * The backing list shared with the adapter. The load callback appends to it directly.
     */
    public List<VehicleDetail> vehicles = new ArrayList<>();
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    public AutoCompleteTextView truckNoTextView;
    public AutoCompleteTextView driverTextView;

    public static boolean isClickAllowed() {
        long currentTime = System.currentTimeMillis();
        boolean isAllowed = (currentTime - lastClickTime) >= MIN_CLICK_INTERVAL;
        // The timestamp is updated even when a tap is refused, so steady tapping keeps blocking.
        // After an allowed tap at 4000 ms, a tap at 5000 passes (gap 1000). Taps at 5600 and 6300
        // are refused (gaps 600 and 700).
        lastClickTime = currentTime;
        return isAllowed;
    }


    public final void loadVehicles(final boolean refresh) {
        // A refresh clears rows first, so results from an old filter do not mix with new ones. It
        // also cancels the previous request before issuing a new one.
        if (refresh) {
            pageIndex = 1;
            refreshLayout.setRefreshing(true);
            vehicles.clear();
            adapter.notifyDataSetChanged();

            if (currentRequest != null)
                currentRequest.cancel();
        }

        ApiRequest request = new DriverListRequest();
        request.setCallback(new DataCallback<List<VehicleDetail>>() {
            @Override
            public void onResult(boolean success, String message, List<VehicleDetail> data) {
                // Only a refresh turned the spinner on, so only a refresh reply turns it off.
                if (refresh)
                    getRefreshLayout(SpecialVechicleListInfoActivity.this).setRefreshing(false);

                if (success) {
                    if (data != null && data.size() > 0) {
                        // 合并下一页记录到列表中
                        getVehicles(SpecialVechicleListInfoActivity.this).addAll(data);
                        // On refresh the adapter is handed the rebuilt list. A first page of, say,
                        // 7 rows is under ITEMS_PER_PAGE and ends load-more at once.
                        if (refresh) {
                            adapter.setNewData(getVehicles(SpecialVechicleListInfoActivity.this));
                            if (data.size() < ITEMS_PER_PAGE) {
                                adapter.loadMoreEnd();
                            }
                        } else {
                            // For a later page, exactly 10 rows means more may follow and fewer
                            // means the end. An empty or null page also ends paging, in the else
                            // branch below.
                            if (ITEMS_PER_PAGE > data.size()) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        }
                    } else {
                        adapter.loadMoreEnd();
                    }
                } else {
                    // 返回错误
                    if (!refresh) {
                        // A failed load-more steps the page counter back, so a retry asks for the
                        // same page again.
                        pageIndex--;
                        adapter.loadMoreFail();
                    }
                    ToastUtils.showLong(message);
                }
                adapter.notifyDataSetChanged();
            }
        });

        // The argument order is page, page size, truck-number filter, driver filter. pageIndex++
        // sends the current page (for example 1 on refresh) and leaves 2 for the next load-more.
        request.execute(new String[]{
                String.valueOf(pageIndex++),
                String.valueOf(ITEMS_PER_PAGE),
                truckNoTextView.getText().toString(),
                driverTextView.getText().toString()
        });

        // Stored after execute so the next refresh or onDestroy can cancel it.
        currentRequest = request;
    }

    /**
     * 删除并请求是否删除成功。
     */
    public void confirmDelete(final VehicleDetail vehicle, final int position) {
        // The OK handler carries the row position, which DeleteResultCallback later uses to remove
        // the row from the adapter. Cancel does nothing.
        new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_execute)
                .setMessage(R.string.dialog_message_delete_vehicle)
                .setPositiveButton(android.R.string.ok, new DeleteClickListener(this, position, vehicle))
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();

    }


    public final void setupFloatingButton() {
        FloatingActionButton fab = findViewById(R.id.activity_special_vehicle_list_floatingActionButton);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SpecialVechicleListInfoActivity.this, AddOrEditSpecialVechicleListInfoActivity.class);
                SpecialVechicleListInfoActivity.this.startActivity(intent);
            }
        });
    }

    public final void setupFilterListeners() {

        // Every edit in either filter field starts a fresh first-page load using the current text
        // of both fields.
        truckNoTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                loadVehicles(true);
            }
        });

        driverTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                loadVehicles(true);
            }
        });
    }

    public final void setupRecyclerView() {
        recyclerView = findViewById(R.id.activity_special_vehicle_list_recyclerview);

        // The adapter wraps the same vehicles list that loadVehicles fills.
        adapter = new ActivitySpecialVehicleListAdapter(R.layout.list_item_special_vehicle, vehicles);
        LinearLayoutManager layoutManager = new LinearLayoutManager(SpecialVechicleListInfoActivity.this);

        // initSwipeRefresh must already have found refreshLayout, or this line fails.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadVehicles(true);
            }
        });

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        adapter.bindToRecyclerView(recyclerView);
        adapter.setEnableLoadMore(true);
        adapter.disableLoadMoreIfNotFullPage();
        adapter.openLoadAnimation();
        // 设置空视图
        adapter.setEmptyView(R.layout.layout_view_empty);

        // 加载更多
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The next page is fetched one second after the adapter asks for it, with refresh
                // false so rows are appended.
                getRecyclerView(SpecialVechicleListInfoActivity.this).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadVehicles(false);
                    }
                }, 1000);
            }
        }, recyclerView);

        // 创建Snackbar
        Snackbar snackbar = Snackbar.make(recyclerView, "非已审核车辆可长按删除", Snackbar.LENGTH_LONG);
        snackbar.setAction(R.string.name_know_text, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 不需要处理点击事件
            }
        }).show();


        // 查看或编辑车辆
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                if (isClickAllowed()) {
                    Intent intent = new Intent(SpecialVechicleListInfoActivity.this, AddOrEditSpecialVechicleListInfoActivity.class);
                    // VehicleDetail is cast to Parcelable so it can travel in the intent under
                    // vehicle_tag.
                    intent.putExtra("vehicle_tag", (Parcelable) getVehicles(SpecialVechicleListInfoActivity.this).get(position));
                    SpecialVechicleListInfoActivity.this.startActivity(intent);
                }
            }
        });

        // 删除车辆
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                // 判断车辆状态
                if (StringUtils.equals("1",getVehicles(SpecialVechicleListInfoActivity.this).get(position).getMarkAudit())) {
                    ToastUtils.showLong("已审核不可删除！");
                    return false;
                }


                // 创建PopupMenu，并传入上下文环境和锚点（即View）
                PopupMenu popupMenu = new PopupMenu(SpecialVechicleListInfoActivity.this, view.findViewById(R.id.list_item_special_vehicle_center), Gravity.CENTER);
                // 加载菜单资源文件
                popupMenu.inflate(R.menu.menu_yscoutinecar_delete);
                // 设置菜单项点击事件监听器
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        if (item.getItemId() == R.id.menu_yscoutinecar_popup_delete) {
                            // 确认删除
                            confirmDelete(getVehicles(SpecialVechicleListInfoActivity.this).get(position), position);
                        }
                        // Returns true for any menu item, but only the delete item triggers
                        // deletion.
                        return true;
                    }
                });
                // 显示PopupMenu
                popupMenu.show();
                return true;
            }
        });



    }

    public final void initSwipeRefresh() {
        // 实现下拉刷新功能
        refreshLayout = findViewById(R.id.activity_special_vehicle_list_swip);
    }

    public final void initViews() {
        ToolbarHelper.setupToolbar(this, "特种货运车辆");

        // 准备过滤项
        truckNoTextView = findViewById(R.id.activity_special_vehicle_list_truckno_textView);
        driverTextView = findViewById(R.id.activity_special_vehicle_list_driver_textView);

        // 准备车辆列表界面
        setupFilterListeners();
        setupFloatingButton();
        // Must run before setupRecyclerView, which registers the refresh listener on
        // refreshLayout.
        initSwipeRefresh();
        setupRecyclerView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_special_vehicle_list);

        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloading on every resume shows changes made in the add/edit screen after returning to
        // this one.
        loadVehicles(true);
    }

    @Override
    public void onDestroy() {
        // Cancels any outstanding list request when the screen is destroyed and drops the
        // reference.
        if (currentRequest != null) {
            currentRequest.cancel();
            currentRequest = null;
        }
        super.onDestroy();
    }


    /**
     * These static accessors let the anonymous listeners reach this instance's state.
     */
    public static RecyclerView getRecyclerView(SpecialVechicleListInfoActivity activity) {
        return activity.recyclerView;
    }


    public static void reloadVehicles(SpecialVechicleListInfoActivity activity, boolean b) {
        activity.loadVehicles(b);
    }

    public static List<VehicleDetail> getVehicles(SpecialVechicleListInfoActivity activity) {
        return activity.vehicles;
    }

    public static SwipeRefreshLayout getRefreshLayout(SpecialVechicleListInfoActivity activity) {
        return activity.refreshLayout;
    }
}
