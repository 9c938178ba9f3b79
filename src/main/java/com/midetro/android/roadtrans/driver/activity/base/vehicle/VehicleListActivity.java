/*
 * Shows the fleet's vehicles as a paged list that reloads from page one on every resume and every
 * pull-down, and appends further pages of ten as the user scrolls. loadVehicles handles both
 * cases. It builds a FleetVehicleListRequest, advances pageIndex and keeps the call in pendingCall
 * so that a later refresh or onDestroy can cancel it. A tap on a row opens the edit screen, and a
 * long press opens a popup to reset the password, complete the vehicle info or delete the vehicle.
 * The adapter is built over the activity's own vehicles list, so row positions are used as indexes
 * into that list.
 */
package com.midetro.android.roadtrans.driver.activity.base.vehicle;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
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
import com.google.android.material.snackbar.Snackbar;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.wccy.PerfectVehicleInfoActivity;
import com.midetro.android.roadtrans.driver.adapter.base.VehicleRecyclerAdapter;

import app.api.request.ToolbarHelper;
import app.core.UserSession;
import app.net.call.Cancellable;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.net.request.ResultCallback;
import app.toast.CommonUtil;
import app.data.model.VehicleInfo;
import f.n.a.b.a.s.b.fleet.FleetVehicleListRequest;
import f.n.a.b.a.s.b.fleet.VehicleEditRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆管理页面，展示车辆列表，并提供新增、修改、删除车辆及重置密码等操作。
 */
public class VehicleListActivity extends AppCompatActivity {

    public SwipeRefreshLayout swipeRefreshLayout = null;
    /**
     * Rows shown by the adapter; cleared by each refresh and extended by each successful page.
     */
    public List<VehicleInfo> vehicles;
    public VehicleRecyclerAdapter adapter = null;
    /**
     * Next page number to request: set to 1 on refresh, incremented as each request is sent, and
     * stepped back when a load-more fails.
     */
    public volatile int pageIndex = 1;
    public RecyclerView recyclerView;
    /**
     * Most recent list request, kept so a new refresh or onDestroy can cancel it before its
     * callback writes into the list.
     */
    public Cancellable pendingCall = null;
    /**
     * Queued delayed load-more task, kept so it can be removed from the RecyclerView's queue on
     * refresh or destroy.
     */
    public Runnable loadMoreRunnable = null;
    /**
     * The list is created here so initRecyclerView can hand it to the adapter before any data has
     * loaded.
     */
    public VehicleListActivity() {
        new ArrayList<>();
        vehicles = new ArrayList<>();
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_list);
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_anchored_vehicle, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the anchored-vehicle item starts another screen; every item, handled or not, still
        // goes on to the superclass.
        switch (item.getItemId()) {
            case R.id.item_anchored_vehicle:
                startActivity(new Intent(this, AnchoredVehicleListActivity.class));
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * 每次回到页面时重新加载车辆列表。
     */
    @Override
    public void onResume() {
        super.onResume();
        // Reloading here means that changes made in the edit, reset-password or info screens
        // started from this list show up on return; the first onResume after onCreate does the
        // initial load.
        loadVehicles(true);
    }

    @Override
    public void onDestroy() {
        // Removes a queued load-more and cancels the in-flight request so neither calls back into
        // the views of a destroyed activity.
        recyclerView.removeCallbacks(loadMoreRunnable);
        if (pendingCall != null) {
            pendingCall.cancel();
        }
        super.onDestroy();
    }

    /**
     * 初始化所有视图。
     */
    public final void initViews() {
        // initSwipeRefreshLayout must run before initRecyclerView, which registers the refresh
        // listener on swipeRefreshLayout; in the reverse order that field would still be null.
        ToolbarHelper.setupToolbar(this, R.string.title_vehicle_management);   // 配置顶部工具条
        initFloatingButton();   // 配置浮动按钮
        initSwipeRefreshLayout();   // 配置下拉刷新布局
        initRecyclerView();   // 配置列表的适配器
    }

    public final void initFloatingButton() {
        FloatingActionButton floatingButton = findViewById(R.id.activity_vehicle_list_floatingActionButton);
        // The add button is hidden only when UserSession.getBio() returns "1"; any other value,
        // including null, shows it.
        if ("1".equals(UserSession.getBio())) {
            floatingButton.setVisibility(View.GONE);
        } else {
            floatingButton.setVisibility(View.VISIBLE);
        }
        // 设置浮动按钮的点击监听
        floatingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VehicleListActivity.this, VehicleEditActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * 初始化适配器。
     */
    public final void initRecyclerView() {
        recyclerView = findViewById(R.id.activity_vehicle_list_recyclerview);

        // 创建适配器对象
        adapter = new VehicleRecyclerAdapter(R.layout.list_item_vehicle, vehicles);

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
        // Load-more starts enabled, but disableLoadMoreIfNotFullPage turns it off when the rows do
        // not fill the screen, so a short list does not request a page by itself.
        adapter.setEnableLoadMore(true);
        adapter.disableLoadMoreIfNotFullPage();
        adapter.openLoadAnimation();
        //设置空布局
        adapter.setEmptyView(R.layout.layout_view_empty);
        // The next page is requested one second after the scroll reaches the end, and the task is
        // stored in loadMoreRunnable so that a refresh or onDestroy can cancel it first.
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


        // Long-press hint shown on each creation; the action only dismisses the Snackbar.
        Snackbar.make(recyclerView, R.string.doc_long_press_operation, Snackbar.LENGTH_LONG)
                .setAction(R.string.name_know_text, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                }).show();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Intent intent = new Intent(VehicleListActivity.this, VehicleEditActivity.class);

                // The tapped vehicle goes to the edit screen under "vehicle_tag", the same key the
                // reset-password screen receives.
                intent.putExtra("vehicle_tag", vehicles.get(i));

                VehicleListActivity.this.startActivity(intent);
            }
        });
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The popup is anchored to the centre view of the pressed row.
                final PopupMenu popup = new PopupMenu(VehicleListActivity.this, view.findViewById(R.id.list_item_vehicle_center), Gravity.CENTER);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.menu_vehicle_popup, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.menu_vehicle_popup_reset_password:
                                // 需要传入车辆对象，用以显示车辆的信息。
                                openResetPassword(vehicles.get(i));
                                break;
                            case R.id.menu_vehicle_popup_add_info:
                                openPerfectVehicleInfo(vehicles.get(i).getPlateNumber(), vehicles.get(i).getPlateColor());
                                break;
                            case R.id.menu_vehicle_popup_delete:
                                // Both the vehicle and its position are passed so the success
                                // callback can remove exactly that row.
                                showDeleteDialog(vehicles.get(i), i);
                                break;
                            default:
                                // Unknown items return false so the click is not consumed.
                                return false;
                        }

                        return true;
                    }
                });
                popup.show();

                return true;
            }
        });
    }

    /**
     * 打开完善车辆信息页面
     *
     * @param truckNumber 车牌号
     * @param truckColor  车牌颜色
     */
    public final void openPerfectVehicleInfo(String truckNumber, String truckColor) {
        Intent intent = new Intent(this, PerfectVehicleInfoActivity.class);
        intent.putExtra("truck_number", truckNumber);
        intent.putExtra("truck_color", truckColor);
        startActivity(intent);

        return;
    }

    /**
     * 初始化SwipeRefreshLayout
     */
    public final void initSwipeRefreshLayout() {
        swipeRefreshLayout = findViewById(R.id.activity_vehicle_list_swip);
    }

    /**
     * 显示车辆删除的确认对话框。
     *
     * @param vehicle  要删除的车辆
     * @param position 车辆在列表中的位置
     */
    public final void showDeleteDialog(VehicleInfo vehicle, final int position) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_execute)
                .setMessage(R.string.dialog_message_delete_vehicle)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ApiRequest request = new VehicleEditRequest();
                        request.setCallback(new ResultCallback<String>() {
                            @Override
                            public void onResult(boolean success, String data) {
                                // On success the row at the captured position is removed locally,
                                // without reloading the list; on failure the list is left
                                // unchanged.
                                if (success) {
                                    CommonUtil.showToast(VehicleListActivity.this, R.string.prompt_delete_success, Toast.LENGTH_LONG);
                                    adapter.remove(position);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    // 删除失败。
                                    CommonUtil.showToast(VehicleListActivity.this, R.string.prompt_delete_failed, Toast.LENGTH_LONG);
                                }
                            }
                        });
                        request.execute(new Object[]{vehicle});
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

    /**
     * 打开重置密码页面。
     *
     * @param vehicle 车辆对象。
     */
    public final void openResetPassword(VehicleInfo vehicle) {
        Intent intent = new Intent(this, ResetPasswordActivity.class);

        intent.putExtra("vehicle_tag", vehicle);
        startActivity(intent);

        return;
    }

    /**
     * 加载车辆列表
     *
     * @param isRefresh 是否刷新。true，代表刷新；false，代表加载更多。
     */
    public final void loadVehicles(final boolean isRefresh) {

        // A refresh resets to page 1, clears the rows, drops a queued load-more and cancels the
        // previous request; without the cancel, a late page from the earlier call would be
        // appended to the freshly cleared list.
        if (isRefresh) {
            pageIndex = 1;
            swipeRefreshLayout.setRefreshing(true);
            vehicles.clear();
            recyclerView.removeCallbacks(loadMoreRunnable);
            if (pendingCall != null) {
                pendingCall.cancel();
            }
        }
        // 发送请求，获取车辆信息列表。
        ApiRequest request = new FleetVehicleListRequest();
        request.setCallback(new DataCallback<List<VehicleInfo>>() {
            @Override
            public void onResult(boolean success, String errMsg, List<VehicleInfo> vehicleInfoList) {
                // The refresh spinner is stopped in every outcome of a refresh.
                if (isRefresh) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (success) {
                    // The page size is 10. A page of fewer items, for example 7, means the last
                    // page was reached, and loadMoreEnd stops further requests. A full page of 10
                    // keeps load-more open on scroll. An empty or null page also ends loading.
                    if (vehicleInfoList != null && vehicleInfoList.size() > 0) {
                        vehicles.addAll(vehicleInfoList);
                        if (isRefresh) {
                            adapter.setNewData(vehicles);
                            if (vehicleInfoList.size() < 10) {
                                adapter.loadMoreEnd();
                            }
                        } else {
                            if (10 > vehicleInfoList.size()) {
                                //当加载更多数据的返回集合长度小于请求的长度时，说明数据已全部加载完
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        }
                    } else {
                        adapter.loadMoreEnd();
                    }

                } else if (!isRefresh) {
                    // Only a failed load-more steps the page back, so the next scroll asks for the
                    // same page again. For example, sending page 3 leaves pageIndex at 4, and the
                    // failure returns it to 3. A failed refresh leaves the list cleared.
                    pageIndex--;
                    adapter.loadMoreFail();
                }
                // The toast depends on the returned message text, not on the success flag.
                if (errMsg.equals("success")) {
                    CommonUtil.showToast(VehicleListActivity.this, "信息加载成功！", Toast.LENGTH_LONG);
                }
                adapter.notifyDataSetChanged();
            }
        });
        // The page number is read before it is incremented, so a refresh sends "1" and leaves
        // pageIndex at 2. The second argument is the page size of 10 that the size checks above
        // compare against.
        request.execute(new String[]{String.valueOf(pageIndex++), String.valueOf(10)});
        pendingCall = request;
    }


}
