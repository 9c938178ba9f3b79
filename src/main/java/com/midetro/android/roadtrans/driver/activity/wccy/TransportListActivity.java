/*
 * Lists transport jobs for the signed-in account in pages of 10, either current jobs or history
 * depending on the "flag_tag" extra, and lets each row's buttons open an offer, accept, confirm or
 * delete a job. onCreate reads the flag and UserSession data, sets the toolbar title and calls
 * setupList. onResume, swipe refresh and each successful accept or delete call loadJobs(true), and
 * the load-more callback calls loadJobs(false) after one second. loadJobs shares pageIndex,
 * currentRequest and jobList with the adapter: a refresh resets to page 1, clears the list and
 * cancels the last request. Arrival and completion confirmations go through openConfirm, which may
 * ask the server for a minute limit and compare it with the job's actual departure time in
 * hasElapsedMinutes before opening TransportConfirmActivity.
 */
package com.midetro.android.roadtrans.driver.activity.wccy;

import android.content.DialogInterface;
import android.content.Intent;
import android.icu.text.SimpleDateFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.midetro.android.library.util.MySwipeRefreshLayout;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.offer.CreateWayOfferActivity;
import com.midetro.android.roadtrans.driver.adapter.wccy.TransportRecyclerAdapter;

import app.core.UserSession;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.net.request.ResultCallback;
import app.net.call.Cancellable;
import app.api.request.ToolbarHelper;
import app.toast.CommonUtil;
import app.toast.MessageUtil;
import app.transport.joborder.ShipmentEntry;
import app.transport.joborder.VehicleJobOrder;
import app.network.request.JobOrderNumberRequest;
import app.network.request.JobOrderQueryRequest;
import app.network.request.JobOrderRequest;
import app.network.request.TruckQueryRequest;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * <p>描述：运输任务列表页面</p>
 * 1 实现运输任务列表功能，按传入的标记显示当前任务或历史任务<br>
 * 2 关联运输任务确认页面<br>
 */
public class TransportListActivity extends AppCompatActivity {

    // 列表刷新组件
    public MySwipeRefreshLayout refreshLayout;

    // 列表
    public RecyclerView recyclerView;

    // 适配器
    public TransportRecyclerAdapter adapter;

    // 领取任务人员的信息
    public String currentTime;

    // 分页请求的当前页码
    public volatile int pageIndex = 1;

    // 当前加载的运输任务列表请求
    public Cancellable currentRequest = null;

    // 运输任务列表
    public List<ShipmentEntry> jobList = new ArrayList<>();

    // 判定运输任务的类型
    public String listFlag = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // 绑定布局文件
        setContentView(R.layout.activity_wccy_transport_list);

        // 获取刷新布局View和运单列表View
        refreshLayout = findViewById(R.id.activity_wccy_transport_list_swipeRefreshLayout);
        recyclerView = findViewById(R.id.activity_wccy_transport_list_recyclerView);

        // 得到列表的类型
        listFlag = getIntent().getStringExtra("flag_tag");

        // 得到当前的用户信息
        currentTime = UserSession.getBackupPhone();

        // 配置应用栏
        if ("0".equals(listFlag)) {
            ToolbarHelper.setupToolbar(this, R.string.title_wccy_transport_list); // 显示运输任务列表
        } else {
            ToolbarHelper.setupToolbar(this, R.string.title_wccy_transport_history); // 显示运输任务历史列表
        }

        // 进行列表加载
        setupList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // 创建菜单
        getMenuInflater().inflate(R.menu.menu_transport, menu);

        // 列表是运输任务那就显示菜单项
        return "0".equals(listFlag);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // 点击了查询历史运输任务列表的方法
        if (item.getItemId() == R.id.transport_history) {
            // 跳转查看历史运输任务列表
            Intent intent = new Intent(TransportListActivity.this, TransportListActivity.class);

            // 修改列表值
            intent.putExtra("flag_tag", "1");

            // 跳转页面
            startActivity(intent);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {

        super.onResume();

        // 重置分页并重新配置数据
        loadJobs(true);
    }

    // 配置运输任务列表
    public final void setupList() {

        // 构造适配器
        adapter = new TransportRecyclerAdapter(this, jobList);

        // 构造布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        // 配置刷新方法
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadJobs(true);
            }
        });

        // 配置列表方法
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        // 载入空布局
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEnableLoadMore(true);
        // This check relies on the adapter already being bound to recyclerView, hence the order
        // after bindToRecyclerView.
        adapter.disableLoadMoreIfNotFullPage();
        adapter.openLoadAnimation();
        adapter.setEmptyView(R.layout.layout_view_empty);

        // 配置列表的加载更多监听器
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Waits 1000 ms, then loads the next page without clearing jobList.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadJobs(false);
                    }
                }, 1000);
            }
        }, recyclerView);

        // 配置子控件点击事件监听器
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // 子项目中的控件的点击
                String replanTime;

                // The id of the tapped button selects the action; position indexes jobList, the
                // list the adapter was built on.
                switch (view.getId()) {
                    // Opens the offer screen with type "1" and the truck number of the tapped row.
                    case R.id.list_item_wccy_transport_job_order_discount_button: // 跳转创建报价页面
                        // 跳转页面
                        Intent intentSpecial = new Intent(TransportListActivity.this, CreateWayOfferActivity.class);

                        // 进行数据配置
                        intentSpecial.putExtra("type_tag", "1");

                        // 得到车牌号
                        intentSpecial.putExtra("truck_number", jobList.get(position).getNoteInfo().getTruckNo());

                        // 启动页面
                        startActivity(intentSpecial);
                        break;
                    // acceptJob first shows a confirmation dialog and sends nothing until OK is
                    // pressed.
                    case R.id.list_item_wccy_transport_job_order_receive_button: // 接受当前运输任务

                        // 调用取得运输任务的方法接口
                        acceptJob(jobList.get(position).getNoteInfo().getJobOrderNumber(), currentTime);
                        break;
                    // Arrival passes the actual departure time so openConfirm can check the
                    // elapsed minutes before opening the confirm screen.
                    case R.id.list_item_wccy_transport_job_order_arrive_confirm_button: // 到达确认
                        // 进行运输任务跳转
                        replanTime = jobList.get(position).getNoteInfo().getActualDepartureTime();

                        // 进行跳转操作
                        openConfirm(jobList.get(position).getNoteInfo(), replanTime);
                        break;
                    // Departure and return confirmation open TransportConfirmActivity at once,
                    // with no time check, passing the job order under "item_tag".
                    case R.id.list_item_wccy_transport_job_order_departure_confirm_button: // 发车确认
                    case R.id.list_item_wccy_transport_job_order_return_confirm_button: // 归位确认
                        // 跳转页面
                        Intent intent = new Intent(TransportListActivity.this, TransportConfirmActivity.class);

                        // 数据存储
                        intent.putExtra("item_tag", jobList.get(position).getNoteInfo());

                        // 启动页面
                        startActivity(intent);
                        break;
                    // Completion takes the same checked path as arrival.
                    case R.id.list_item_wccy_transport_job_order_complete_confirm_button: // 完成确认

                        // 进行运输任务跳转
                        replanTime = jobList.get(position).getNoteInfo().getActualDepartureTime();

                        // 进行跳转操作
                        openConfirm(jobList.get(position).getNoteInfo(), replanTime);
                        break;
                    // Deletion is also confirmed by a dialog first, in confirmDelete.
                    case R.id.list_item_wccy_transport_job_order_delete_button: // 删除运输任务

                        // 调用接口删除任务
                        confirmDelete(jobList.get(position).getNoteInfo().getJobOrderNumber());
                        break;
                }
            }
        });
    }

    /**
     * @param currentTime 取得任务的人
     * @param jobOrderId  运输任务编号
     * @return void
     * @name 用户接受运输计划的方法
     * @description 调用后台JobOrderRequest接口进行网络请求
     */
    public final void acceptJob(final String jobOrderId, final String currentTime) {

        // Cancel only closes the dialog; OK sends a JobOrderRequest carrying the job order number
        // and currentTime.
        new AlertDialog.Builder(this).setTitle("接单")
                .setMessage("确认接受该任务？")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        ApiRequest<String> mapLinkRequest = new JobOrderRequest();
                        mapLinkRequest.setCallback(new DataCallback<String>() {
                            @Override
                            public void onResult(boolean success, String message, String item) {
                                if (success) {
                                    // A success result reloads the list only when the message is
                                    // exactly "success"; any other message with success shows
                                    // nothing and leaves the list unchanged.
                                    if (message.equals("success")) {
                                        CommonUtil.showToast(TransportListActivity.this, "接单成功!", Toast.LENGTH_LONG);

                                        // 重新进行数据加载
                                        loadJobs(true);
                                    }
                                } else {
                                    // Failures show the server message in a dialog through
                                    // MessageUtil instead of a toast.
                                    MessageUtil.showMessage(TransportListActivity.this, message);
                                }
                            }
                        });

                        mapLinkRequest.execute(new String[]{jobOrderId, currentTime});
                    }
                }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).show();
    }

    /**
     * @param jobOrder   运输任务
     * @param replanTime 实际发车时间
     * @return void
     * @name 配置运输任务跳转方法
     * @description 满足条件时跳转到运输任务确认页面
     */
    public final void openConfirm(final VehicleJobOrder jobOrder, final String replanTime) {

        // For this one province code the confirm screen opens at once; every other province first
        // asks JobOrderNumberRequest for a minute count.
        if ("350500".equals(UserSession.getProvince())) {
            // 跳转页面
            Intent intent = new Intent(TransportListActivity.this, TransportConfirmActivity.class);
            intent.putExtra("item_tag", jobOrder);
            startActivity(intent);
        } else {
            // 请求校验所需的分钟数，再决定是否跳转
            ApiRequest<String> mapLinkRequest = new JobOrderNumberRequest();
            mapLinkRequest.setCallback(new DataCallback<String>() {
                @RequiresApi(api = Build.VERSION_CODES.N)
                @Override
                public void onResult(boolean success, String message, String item) {
                    // Only a successful reply can block navigation: a failed request still opens
                    // the confirm screen, and a success with a null item opens nothing.
                    if (success) {
                        if (item != null) {
                            try {
                                // item is read as whole minutes; for example, item "40" with a
                                // departure 45 minutes ago opens the screen, while 45 minutes
                                // against "45" shows the warning. A departure time that fails to
                                // parse skips the check and opens the screen through the catch
                                // below.
                                if (hasElapsedMinutes(replanTime, Integer.valueOf(item))) {
                                    // 跳转页面
                                    Intent intent = new Intent(TransportListActivity.this, TransportConfirmActivity.class);
                                    intent.putExtra("item_tag", jobOrder);
                                    startActivity(intent);
                                } else {
                                    MessageUtil.showMessage(TransportListActivity.this, "距离发车时间过短，与需行驶距离公里数不符！");
                                }
                            } catch (ParseException e) {
                                // 跳转页面
                                Intent intent = new Intent(TransportListActivity.this, TransportConfirmActivity.class);
                                intent.putExtra("item_tag", jobOrder);
                                startActivity(intent);
                            }
                        }
                    } else {
                        // 跳转页面
                        Intent intent = new Intent(TransportListActivity.this, TransportConfirmActivity.class);
                        intent.putExtra("item_tag", jobOrder);
                        startActivity(intent);
                    }
                }
            });

            // The server is queried with the job order number, and navigation waits for its
            // callback.
            mapLinkRequest.execute(new String[]{jobOrder.getJobOrderNumber()});
        }
    }

    /**
     * 计算从目标时间到当前时间经过的分钟数，并判断是否超过给定值
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public boolean hasElapsedMinutes(String targetDateStr, int distance) throws ParseException {

        // 创建SimpleDateFormat实例，用于解析日期字符串
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // 将实际发车时间转换为Date对象
        Calendar calendar = Calendar.getInstance();
        // Parses the "yyyy-MM-dd HH:mm:ss" form in the device's default time zone; text in any
        // other form throws ParseException, which openConfirm catches.
        calendar.setTime(format.parse(targetDateStr));

        // 获取实际发车时间的毫秒数
        long targetTimeInMillis = calendar.getTimeInMillis();

        // 获取当前时间的毫秒数
        long currentTimeInMillis = System.currentTimeMillis();

        // 计算经过的分钟数
        long elapsedMillis = currentTimeInMillis - targetTimeInMillis;
        // A future departure yields a negative value, so the check fails for any non-negative limit.
        int elapsedMinutes = (int) (elapsedMillis / (1000 * 60));

        // Integer division truncates, so a departure at 10:00:00 with the clock at 10:45:30 gives
        // 2,730,000 ms, or 45 minutes; the limit must be strictly exceeded, so 45 against 45
        // returns false.
        return elapsedMinutes > distance;
    }


    /**
     * @param jobId 要删除的运输任务编号
     * @return void
     * @name 进行网络请求用于删除调度计划
     * @description 调用后台JobOrderQueryRequest接口进行网络请求
     */
    public final void confirmDelete(final String jobId) {

        // Nothing is sent until OK is pressed; the request carries only the job order number.
        new AlertDialog.Builder(this).setTitle(R.string.dialog_title_execute)
                .setMessage(R.string.dialog_message_delete_dispatch)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // 调用接口删除任务
                        ApiRequest<String> mapLinkRequest = new JobOrderQueryRequest();
                        mapLinkRequest.setCallback(new DataCallback<String>() {
                            @Override
                            public void onResult(boolean success, String message, String item) {
                                // On success the server message is toasted and the list reloads
                                // from page 1; on failure the message is shown in a dialog and the
                                // list stays as it was.
                                if (success) {
                                    CommonUtil.showToast(TransportListActivity.this, message, Toast.LENGTH_LONG);

                                    // 重新进行数据加载
                                    loadJobs(true);
                                } else {
                                    MessageUtil.showMessage(TransportListActivity.this, message);
                                }
                            }
                        });

                        mapLinkRequest.execute(new String[]{jobId});
                    }
                }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).show();
    }


    /**
     * @param refresh true表示刷新列表，false表示加载更多
     * @return void
     * @name 加载运输任务信息列表
     * @description 调用TruckQueryRequest获取运输任务列表
     */
    public final void loadJobs(final boolean refresh) {

        // A refresh returns to page 1, turns the spinner on, empties jobList and cancels the
        // earlier request so its result cannot land in the new list.
        if (refresh) {
            pageIndex = 1;
            refreshLayout.setRefreshing(true);
            jobList.clear();
            adapter.notifyDataSetChanged();

            if (currentRequest != null) {
                currentRequest.cancel();
            }
        }

        ApiRequest<List<ShipmentEntry>> request = new TruckQueryRequest();
        request.setCallback(new ResultCallback<List<ShipmentEntry>>() {
            @Override
            public void onResult(boolean success, List<ShipmentEntry> result) {

                if (refresh) {
                    refreshLayout.setRefreshing(false);
                }

                if (success) {

                    // A null or empty page ends load-more.
                    if (result == null || result.size() == 0) {
                        adapter.loadMoreEnd();
                        adapter.notifyDataSetChanged();
                    } else {
                        // 统计类型为1的任务数目
                        int currentStatue = 0;
                        // Only entries whose type equals 1 are counted, and that count, not
                        // result.size(), decides whether paging continues; for example, 10 entries
                        // with 7 of type 1 give 7 and end load-more.
                        for (ShipmentEntry entry : result) {
                            if (entry.getType() == 1) {
                                currentStatue += 1;
                            }
                        }

                        if (refresh) {

                            //刷新先扩充数据，后刷新
                            jobList.addAll(result);
                            // setNewData receives the same jobList the adapter already uses, after
                            // the new rows were appended to it.
                            adapter.setNewData(jobList);
                            adapter.notifyDataSetChanged();

                            if (currentStatue < 10) {
                                adapter.loadMoreEnd();
                            }
                        } else {
                            //加载更多
                            jobList.addAll(result);
                            adapter.notifyDataSetChanged();
                            // Load-more stays open only when at least 10 type-1 entries arrived in
                            // this page.
                            if (10 > currentStatue) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        }
                    }
                } else {
                    // The failure toast uses fixed text because this callback carries no server
                    // message.
                    CommonUtil.showToast(TransportListActivity.this, "查询运输任务信息失败！", Toast.LENGTH_LONG);
                    if (!refresh) {
                        // A failed load-more moves pageIndex back one so the retry requests the
                        // same page; a failed refresh keeps the advanced index.
                        pageIndex--;
                        adapter.loadMoreFail();
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // The arguments are the page (sent, then advanced), page size 10, the session account,
        // null, and listFlag.
        request.execute(new String[]{String.valueOf(pageIndex++), String.valueOf(10), UserSession.getAccount(), null, listFlag});
        // Stored so that the next refresh can cancel it.
        currentRequest = request;
    }
}
