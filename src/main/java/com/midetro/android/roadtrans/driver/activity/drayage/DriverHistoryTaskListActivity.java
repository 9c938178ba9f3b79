/*
 * Shows the driver's history transport tasks in a paged, pull-to-refresh list that can be filtered
 * by start place, end place, vessel, voyage, bill number and date, and lets the driver act on each
 * row. loadTasks copies the filter views into the query fields, asks VoyageTaskListRequest for one
 * page of ten rows, and appends the result to taskList, the same list the adapter displays.
 * pageIndex moves forward with every request and goes back to one on each refresh. Row buttons
 * lead to completion, acknowledgement, a remark dialog, a detail screen, or, after a
 * TaskTypeRequest check, to startTask or endTask. Those two build a reduced TransportTask and open
 * PortOrderEditActivity, and a successful acknowledgement or completion reloads the list from page
 * one.
 */
package com.midetro.android.roadtrans.driver.activity.drayage;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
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
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.port.PortOrderEditActivity;
import com.midetro.android.roadtrans.driver.adapter.drayage.MyTaskListinfoRecyclerAdapter;

import app.toast.StringUtils2;
import app.api.request.ToolbarHelper;
import app.net.call.Cancellable;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.toast.CommonUtil;
import app.toast.MessageUtil;
import app.freight.task.TransportTask;
import app.transport.api.WtnoDetailRequest;
import app.transport.api.TaskTypeRequest;
import app.transport.api.VoyageTaskListRequest;
import app.transport.api.TaskActionRequest;
import lib.app.core.roadtrans.data.api.drayage.TaskCompleteRequest;
import app.popup.DictionaryLoader;
import fleet.model.TextValue;
import f.n.a.b.a.o.dispatch.DemandDetail;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 司机端集卡运输-历史任务（信息列表）
 */
public class DriverHistoryTaskListActivity extends AppCompatActivity implements View.OnClickListener, CustomDatePickerDialogFragment.OnDatePickedListener {

    //下拉刷新控件
    public SwipeRefreshLayout refreshLayout;

    //List显示控件
    public RecyclerView recyclerView;

    //Adapter
    public MyTaskListinfoRecyclerAdapter taskAdapter;

    //页码控制
    public volatile int pageIndex = 1;

    //当前异步请求
    public Cancellable currentRequest = null;

    //数据列表查询条件
    public String startPlace; //起始地
    /**
     * loadTasks reassigns all six query fields from the filter views on every call, so they always
     * hold the criteria of the most recent request.
     */
    public String endPlace;   //目的地
    public String vessel;     //船名
    public String voyage;     //航次
    public String blNo;       //提单号
    public String addTime;    //日期

    //数据列表
    public List<TransportTask> taskList = new ArrayList<TransportTask>();

    //查询条件控件
    public TextView startPlaceView;//起始地
    public TextView endPlaceView;  //目的地
    public EditText vesselEdit;    //船名
    public EditText voyageEdit;    //航次
    public EditText blNoEdit;      //提单号
    public TextView addTimeView;   //日期
    /**
     * onClick reads this flag to decide whether a tap on the search layout hides or shows the
     * header, then flips it; it stays false until the first tap shows the header.
     */
    public Boolean headShown = false;
    /**
     * Equals 86,400,000 ms. showDatePicker multiplies it to step back whole days from today's
     * midnight.
     */
    public long oneDayMillis = 24 * 60 * 60 * 1000L;


    //查询按钮
    public AppCompatButton searchButton;

    //查询条件LinearLayout
    public LinearLayout headLayout;

    //"显示/隐藏"按钮RelativeLayout
    public RelativeLayout searchLayout;

    //"显示/隐藏"图片控件
    public ImageView stopIcon;
    //"显示/隐藏"文字控件
    public TextView stopText;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driverhistory_task_list);
        // Must follow setContentView, because every findViewById inside bindViews needs the
        // inflated layout.
        bindViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page one each time the activity comes back to the foreground, for example
        // after the detail or booking screen closes, so changes made there appear in the list.
        loadTasks(true);
    }

    /**
     * 绑定控件
     */
    public final void bindViews() {
        ToolbarHelper.setupToolbar(this, R.string.history_task_list);
        //绑定下拉刷新控件
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.activity_drayage_driver_history_task_list_swip);

        //绑定数据显示列表
        recyclerView = (RecyclerView) findViewById(R.id.activity_drayage_driver_history_task_list_recyclerview);

        //绑定查询条件控件
        vesselEdit = (EditText) findViewById(R.id.history_vessel);
        voyageEdit = (EditText) findViewById(R.id.history_voyage);
        blNoEdit = (EditText) findViewById(R.id.history_blno);
        addTimeView = (TextView) findViewById(R.id.history_addtime);
        addTimeView.setOnClickListener(this);

        //绑定“查询”按钮
        searchButton = (AppCompatButton) findViewById(R.id.history_search_but);
        searchButton.setOnClickListener(this);

        //绑定“查询条件布局”
        headLayout = (LinearLayout) findViewById(R.id.history_layout_head);

        //绑定“显示/隐藏按钮布局”
        searchLayout = (RelativeLayout) findViewById(R.id.history_relative_search);
        searchLayout.setOnClickListener(this);
        //绑定"显示/隐藏"按钮
        stopIcon = (ImageView) findViewById(R.id.history_iv_stop);
        stopText = (TextView) findViewById(R.id.history_tv_stop);
        //初始化数据列表
        initTaskList();

        //设置查询条件的菜单
        setupFilters();
    }


    /**
     * 点击按钮事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Handles exactly three ids: the date view opens the picker, the search button reloads
        // page one, and the search layout toggles the filter header.
        switch (v.getId()) {
            case R.id.history_addtime:
                showDatePicker();
                break;
            case R.id.history_search_but: //如果查询按钮
                loadTasks(true);
                break;

            case R.id.history_relative_search://如果是“显示/隐藏”按钮
                // Hiding the header also clears every filter and reloads, so a hidden header never
                // leaves a filter silently applied to the list.
                if (headShown) {
                    //设置Activity属性，不被软键盘顶起
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    headLayout.setVisibility(View.GONE);
                    // Runs before loadTasks(true) so the reload reads empty views and queries
                    // without criteria.
                    clearSearchFields();
                    loadTasks(true);
                    stopText.setText(getResources().getString(R.string.show));
                    //显示"显示"图标
                    stopIcon.setBackground(getResources().getDrawable(R.mipmap.ic_show));
                    headShown = false;
                } else {
                    //设置Activity属性，被软键盘顶起
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    headLayout.setVisibility(View.VISIBLE);
                    stopText.setText(getResources().getString(R.string.hiden));
                    //显示"隐藏"图标
                    stopIcon.setBackground(getResources().getDrawable(R.mipmap.ic_hiden));
                    headShown = true;

                }
                break;
        }
    }

    /**
     * 初始化任务信息列表
     */
    public final void initTaskList() {
        // The adapter is given taskList itself, so the additions and clears in loadTasks change
        // the adapter's data directly and only need a notify call afterwards.
        taskAdapter = new MyTaskListinfoRecyclerAdapter(R.layout.list_item_drayage_transporttask_info, taskList);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        //1.设置下拉刷新事件
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull gesture behaves like the search button: page one, with the current filter
                // values.
                loadTasks(true);
            }
        });

        //2. 初始化列表
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(taskAdapter);
        taskAdapter.bindToRecyclerView(recyclerView);
        taskAdapter.setEnableLoadMore(true);
        taskAdapter.disableLoadMoreIfNotFullPage();
        taskAdapter.openLoadAnimation();
        taskAdapter.setEmptyView(R.layout.layout_view_empty);

        //3.设置加载更多的事件
        taskAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //延迟1秒后加载下一页
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadTasks(false);
                    }
                }, 1000);
            }
        }, recyclerView);

        //4. 设置列表中按钮点击事件
        taskAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, final int position) {
                switch (view.getId()) {
                    //如果为“完成”按钮
                    case R.id.list_item_drayage_transporttask_complete_but:
                        confirmComplete(taskList.get(position));
                        break;
                    case R.id.list_item_drayage_transporttask_info_know_but:
                        confirmTask(taskList.get(position).getTransportTaskId());
                        break;
                    case R.id.list_item_drayage_transporttask_info_jgyystart_but:
                        // The server check runs with the task id and "S"; only an ok result
                        // continues to startTask, otherwise the returned message is shown with the
                        // fixed suffix appended.
                        ApiRequest tasktypeRequest = new TaskTypeRequest();
                        tasktypeRequest.setCallback(new DataCallback<String>() {
                            @Override
                            public void onResult(boolean ok, String message, String role) {
                                if (ok) {
                                    startTask(taskList.get(position));
                                } else {
                                    MessageUtil.showMessage(DriverHistoryTaskListActivity.this, message + ",请预约作业结束后，完成该任务！");
                                }
                            }
                        });
                        tasktypeRequest.execute(new String[]{taskList.get(position).getTransportTaskId(),
                                "S"
                        });
                        break;
                    case R.id.list_item_drayage_transporttask_info_jgyyend_but:
                        // Same gate as the start button, sent with "E", and an ok result continues
                        // to endTask instead.
                        ApiRequest tasktypeRequest2 = new TaskTypeRequest();
                        tasktypeRequest2.setCallback(new DataCallback<String>() {
                            @Override
                            public void onResult(boolean ok, String message, String role) {
                                if (ok) {
                                    endTask(taskList.get(position));
                                } else {
                                    MessageUtil.showMessage(DriverHistoryTaskListActivity.this, message + ",请预约作业结束后，完成该任务！");
                                }
                            }
                        });
                        tasktypeRequest2.execute(new String[]{taskList.get(position).getTransportTaskId(),
                                "E"
                        });
                        break;
                    case R.id.list_item_drayage_transporttask_info_lookremark_but:
                        showRemark(taskList.get(position).getRemark());
                        break;
                    case R.id.list_item_drayage_transporttask_info_detail_but:
                        // The whole TransportTask goes under the key "transporttask", so
                        // TransportTask must be Serializable or Parcelable for this putExtra
                        // overload to compile.
                        Intent intent = new Intent(DriverHistoryTaskListActivity.this, MyTaskDetailinfoActivity.class);
                        intent.putExtra("transporttask", taskList.get(position));
                        startActivity(intent);
                        break;
                    case R.id.list_item_drayage_transporttask_info_problem_but:
                        // The problem button only shows a fixed message; no request is made.
                        MessageUtil.showMessage(DriverHistoryTaskListActivity.this, "点击了问题按钮");
                        break;
                }
            }
        });
    }

    /**
     * 设置查询条件的菜单
     */
    public final void setupFilters() {
        setupPlaceMenus();
    }

    /**
     * 初始化查询条件的地点下拉菜单
     */
    public final void setupPlaceMenus() {

        // Menu titles are compared with this text, so selecting it, or a dictionary place whose
        // text happens to equal it, is treated as no limit.
        final String noLimitText = getString(R.string.name_no_limit_text);

        //查询控件绑定
        startPlaceView = ((TextView) findViewById(R.id.history_startplace));
        endPlaceView = (TextView) findViewById(R.id.history_endplace);

        //查询控件菜单
        final PopupMenu startPlaceMenu = new PopupMenu(this, startPlaceView);
        final PopupMenu endPlaceMenu = new PopupMenu(this, endPlaceView);

        //地点字典
        List<TextValue> placeList = DictionaryLoader.getCodeList("DDPLACE");
        if (placeList != null) {
            // The loop runs size times. Index 0 adds the no-limit entry in place of dictionary
            // entry 0, which names no place, and index i adds dictionary entry i, so 3 places give
            // 4 menu items with no-limit first.
            for (int i = 0; i < placeList.size(); i++) {
                if (i == 0) {
                    startPlaceMenu.getMenu().add(noLimitText);
                    endPlaceMenu.getMenu().add(noLimitText);
                } else {
                    startPlaceMenu.getMenu().add(placeList.get(i).getText());
                    endPlaceMenu.getMenu().add(placeList.get(i).getText());
                }
            }
        }

        //配置查询条件的下拉菜单

        //起始地
        startPlaceMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Selecting no-limit blanks the view, and loadTasks later reads that empty text.
                // Any other title is only written to the view; the query field itself is set when
                // loadTasks runs.
                if (noLimitText.equals(menuItem.getTitle().toString())) {
                    startPlaceView.setText(null);
                    startPlace = null;
                } else {
                    startPlaceView.setText(menuItem.getTitle().toString());
                }
                return true;
            }
        });

        //重点:设置弹出窗口
        startPlaceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startPlaceMenu.show();
            }
        });

        //目的地
        endPlaceMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                if (noLimitText.equals(menuItem.getTitle().toString())) {
                    endPlaceView.setText(null);
                    endPlace = null;
                }
                else {
                    endPlaceView.setText(menuItem.getTitle().toString());
                }

                return true;
            }
        });

        //重点:设置弹出窗口
        endPlaceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                endPlaceMenu.show();
            }
        });

    }


    /**
     * 清空查询条件
     */
    public void clearSearchFields() {
        // Only the views are reset. The query fields keep their old values until the next
        // loadTasks call reads these blank views.
        startPlaceView.setText(null);
        endPlaceView.setText(null);
        addTimeView.setText(null);
        vesselEdit.setText("");
        voyageEdit.setText("");
        blNoEdit.setText("");
    }

    /**
     * 根据输入条件刷新状态
     *
     * @param refresh
     */
    public final void loadTasks(boolean refresh) {
        //获取查询条件
        startPlace = startPlaceView.getText().toString();
        endPlace = endPlaceView.getText().toString();
        vessel = vesselEdit.getText().toString();
        voyage = voyageEdit.getText().toString();
        blNo = blNoEdit.getText().toString();
        addTime = addTimeView.getText().toString();


        if (!startPlace.equals(null)) {
            startPlace = DictionaryLoader.findLabel("DDPLACE", startPlace);
        }
        if (!endPlace.equals(null)) {
            endPlace = DictionaryLoader.findLabel("DDPLACE", endPlace);
        }

        // A refresh restarts at page one and empties the shared list at once, so the screen shows
        // no stale rows while loading. It also cancels the previous in-flight request before the
        // new one is sent.
        if (refresh) {
            pageIndex = 1;
            refreshLayout.setRefreshing(true);
            taskList.clear();
            taskAdapter.notifyDataSetChanged();
            Cancellable previousRequest = DriverHistoryTaskListActivity.this.currentRequest;
            if (previousRequest != null) {
                previousRequest.cancel();
            }
        }


        ApiRequest taskListRequest = new VoyageTaskListRequest();
        taskListRequest.setCallback(new DataCallback<List<TransportTask>>() {
            @Override
            public void onResult(boolean ok, String message, List<TransportTask> data) {

                // Only a refresh turned the spinner on, so only a refresh turns it off; load-more
                // uses the adapter's footer instead.
                if (refresh) {
                    refreshLayout.setRefreshing(false);
                }

                if (ok) {
                    // A page is judged against the page size of 10 sent below. For example, a page
                    // of 7 rows ends load-more, while a page of exactly 10 keeps it enabled, and
                    // the next page may then come back empty.
                    if (data != null && data.size() > 0) {
                        taskList.addAll(data);
                        //根据刷新与加载更多刷新界面
                        //刷新
                        if (refresh) {
                            // setNewData is given the same taskList the rows were just added to;
                            // the end check below mirrors the load-more branch.
                            taskAdapter.setNewData(taskList);
                            if (data.size() < 10) {
                                taskAdapter.loadMoreEnd();
                            }
                        } else {
                            if (10 > data.size()) {
                                taskAdapter.loadMoreEnd();
                            } else {
                                taskAdapter.loadMoreComplete();
                            }
                        }
                    } else {
                        // A null or empty page ends load-more in both modes, which also covers an
                        // empty first page.
                        taskAdapter.loadMoreEnd();
                    }
                } else if (!refresh) {
                    // Reverses the post-increment made when the request was sent, so the retry
                    // asks for the same page. For example, page 3 is sent and pageIndex becomes 4;
                    // on failure it goes back to 3.
                    pageIndex--;
                    taskAdapter.loadMoreFail();
                }
                // The success toast depends only on the message text being "success", separately
                // from the ok flag checked above.
                if (message
                        .equals("success")) {
                    CommonUtil
                            .showToast(
                                    DriverHistoryTaskListActivity.this,
                                    "信息加载成功！",
                                    Toast.LENGTH_LONG
                            );
                }
                // A final notify after every outcome keeps the list in step with taskList,
                // including the failure paths that changed nothing.
                taskAdapter.notifyDataSetChanged();
            }
        });

        // The post-increment sends the current page and then advances the counter: the first
        // refresh sends 1 and leaves 2, and the next load-more sends 2. The values are positional:
        // page, size 10, then the six criteria in this fixed order.
        taskListRequest.execute(new String[]{
                String.valueOf(pageIndex++),
                String.valueOf(10),
                startPlace,
                endPlace,
                vessel,
                voyage,
                blNo,
                addTime
        });
        // Kept so that the next refresh can cancel this request if it is still running.
        currentRequest = taskListRequest;
    }

//    已知
    public void confirmTask(String transportTaskId) {
        // Sends only the task id. Both ok outcomes reload page one, whether acknowledged or
        // reported as taken by someone else; a failed call only shows a short toast.
        ApiRequest taskRequest = new TaskActionRequest();
        taskRequest
                .setCallback(new DataCallback<String>() {
                    @Override
                    public void onResult(boolean ok, String message, String data) {
                        if (ok) {
                            if (message
                                    .equals("success")) {
                                MessageUtil.showMessage(DriverHistoryTaskListActivity.this, "确认成功！请前往起始地");
                                loadTasks(true);
                            } else {
                                MessageUtil.showMessage(DriverHistoryTaskListActivity.this, message + "已被他人确认");
                                loadTasks(true);
                            }
                        } else {
                            Toast
                                    .makeText(
                                            DriverHistoryTaskListActivity.this,
                                            message,
                                            Toast.LENGTH_SHORT
                                    )
                                    .show();
                        }
                    }
                });
        taskRequest
                .execute(new String[]{transportTaskId});
    }

    //    完成
    public void completeTask(final TransportTask task, final String type) {
        // The six positional values are the task id, round trip, task status, both container
        // numbers and the type flag. Within this class the only caller is confirmComplete, which
        // always passes "0".
        ApiRequest completeRequest = new TaskCompleteRequest();
        completeRequest
                .setCallback(new DataCallback<String>() {
                    @Override
                    public void onResult(boolean ok, String message, String data) {
                        if (ok) {
                            if (message.equals("success")) {
                                //是否下线
                                if (type.equals("1")) {
                                    MessageUtil.showMessage(DriverHistoryTaskListActivity.this, "已确认完成!已下线成功");
                                }
                                //是否下线
                                if (type.equals("0")) {
                                    MessageUtil.showMessage(DriverHistoryTaskListActivity.this, "已完成任务!");
                                }
                                //刷新任务列表
                                loadTasks(true);

                            } else {
                                MessageUtil.showMessage(DriverHistoryTaskListActivity.this, "确认完成失败!" + message);
                            }
                        } else {
                            MessageUtil.showMessage(DriverHistoryTaskListActivity.this, "完成失败!" + message);
                        }
                    }
                });

        completeRequest
                .execute(new String[]{
                        task.getTransportTaskId(),
                        task.getRoundTrip(),
                        task.getTaskStatus(),
                        task.getCtnNo1(),
                        task.getCtnNo2(),
                        type
                });
    }

    public void startTask(final TransportTask task) {
        // 将起始地编码转换为预约作业地点编码
        String startPlacecode = task.getStartPlaceCode();

        // The start place code is mapped before the booking check. "YQ" becomes "C_YYYQ", "KY"
        // stops with a message, and any other code is checked unchanged.
        if ("YQ".equals(startPlacecode)) {
            startPlacecode = "C_YYYQ";
        } else if ("KY".equals(startPlacecode)) {
            MessageUtil.showMessage(this, "中哈地点不可预约提空或提重！");
            return;
        }

        // A new TransportTask carries only the id and the booking fields copied below, and that
        // object, not the list row, is what PortOrderEditActivity receives.
        final TransportTask checkedTask = new TransportTask();
        checkedTask.setTransportTaskId(task.getTransportTaskId());
        // 只有起始地在预约作业地点中，才可预约
        if (isOrderPlace(startPlacecode)) {
            checkedTask.setZywtno(task.getWtno());
            checkedTask.setZyPlace(startPlacecode);
            // The load flag picks the booking type: "E" gives "02", "F" gives "01", and anything
            // else gives empty. For example, a loaded task with flag "F" at an order place is
            // booked as "01".
            if (task.getIsLoaded().equals("E")) {
                checkedTask.setZyType("02");
            } else if (task.getIsLoaded().equals("F")) {
                checkedTask.setZyType("01");
            } else {
                checkedTask.setZyType("");
            }
            checkedTask.setCtnNo1(task.getCtnNo1());
            checkedTask.setCtnNo2(task.getCtnNo2());
            checkedTask.setCtnQuantity(task.getCtnQuantity());
            checkedTask.setCtnType(task.getCtnType());
            checkedTask.setTruckNo(task.getTruckNo());

            ApiRequest wtnoDetailRequest = new WtnoDetailRequest();
            wtnoDetailRequest
                    .setCallback(new DataCallback<DemandDetail>() {
                        @Override
                        public void onResult(boolean ok, String message, DemandDetail data) {
                            // 委托单明细中的校验码
                            String self_fetch = "";
                            // If the detail lookup fails or returns no data, the booking form
                            // still opens, with an empty check code.
                            if (ok && data != null) {
                                self_fetch = data.getCheckCode();
                            }
                            openPortOrderEdit(checkedTask, self_fetch, "S");
                        }
                    });

            // 委托单号不为空且作业地点为XDF时，才查询委托单明细
            if (!StringUtils2.isEmpty(checkedTask.getZywtno()) && "XDF".equals(checkedTask.getZyPlace())) {
                wtnoDetailRequest.execute(new String[]{checkedTask.getZywtno()});
            } else {
                openPortOrderEdit(checkedTask, "", "S");
            }

        } else {
            MessageUtil.showMessage(DriverHistoryTaskListActivity.this, "起始地点不是可预约作业地点，不可预约！");
        }
    }


    public void endTask(final TransportTask task) {
        // 将目的地编码转换为预约作业地点编码
        String endCompanyCode = task.getEndPlaceCode();

        // Unlike startTask, "KY" is not refused here but mapped to "LYGKY" before the order-place
        // check; "YQ" maps to "C_YYYQ" as before.
        if ("YQ".equals(endCompanyCode)) {
            endCompanyCode = "C_YYYQ";
        } else if ("KY".equals(endCompanyCode)) {
            endCompanyCode = "LYGKY";
        }

        final TransportTask checkedTask = new TransportTask();
        checkedTask.setTransportTaskId(task.getTransportTaskId());
        // 只有目的地在预约作业地点中，才可预约
        if (isOrderPlace(endCompanyCode)) {
            // The end booking uses the end booking number, the mapped end code and the types "04"
            // for "E" and "03" for "F", so one task can be booked separately at each end.
            checkedTask.setZywtno(task.getEndWtno());
            checkedTask.setZyPlace(endCompanyCode);
            if (task.getIsLoaded().equals("E")) {
                checkedTask.setZyType("04");
            } else if (task.getIsLoaded().equals("F")) {
                checkedTask.setZyType("03");
            } else {
                checkedTask.setZyType("");
            }
            checkedTask.setCtnNo1(task.getCtnNo1());
            checkedTask.setCtnNo2(task.getCtnNo2());
            checkedTask.setCtnQuantity(task.getCtnQuantity());
            checkedTask.setCtnType(task.getCtnType());
            checkedTask.setTruckNo(task.getTruckNo());

            ApiRequest wtnoDetailRequest = new WtnoDetailRequest();
            wtnoDetailRequest
                    .setCallback(new DataCallback<DemandDetail>() {
                        @Override
                        public void onResult(boolean ok, String message, DemandDetail data) {
                            // 委托单明细中的校验码
                            String self_fetch = "";
                            if (ok && data != null) {
                                self_fetch = data.getCheckCode();
                            }
                            // The tag "E" tells PortOrderEditActivity this is an end booking, in
                            // the same way startTask passes "S".
                            openPortOrderEdit(checkedTask, self_fetch, "E");
                        }
                    });


            // 委托单号不为空且作业地点为XDF时，才查询委托单明细
            if (!StringUtils2.isEmpty(checkedTask.getZywtno()) && "XDF".equals(checkedTask.getZyPlace())) {
                wtnoDetailRequest.execute(new String[]{checkedTask.getZywtno()});
            } else {
                openPortOrderEdit(checkedTask, "", "E");
            }

        } else {
            MessageUtil.showMessage(DriverHistoryTaskListActivity.this, "目的地点不是可预约作业地点，不可预约！");
        }
    }

    /**
     * 显示备注信息
     */
    public void showRemark(String remark) {
        //AlertDialog实例化
        AlertDialog builder = new AlertDialog.Builder(DriverHistoryTaskListActivity.this)
                .setTitle("备注信息")//设置对话框标题
                .setMessage(remark)//设置内容
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {//设置确定按钮
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss(); //关闭dialog
                    }
                })
                .create();

        // The dialog can also be dismissed with back or an outside tap, besides the OK button.
        builder.setCancelable(true);

        builder.show();
    }

    /**
     * 判断地点编码是否为可预约作业地点
     */
    public Boolean isOrderPlace(String place) {
        // This is a linear scan comparing each dictionary value to the already-mapped code with
        // equals. A null code or an empty list gives false, which blocks the booking.
        List<TextValue> orderPlaceList = DictionaryLoader.getCodeList("ORDER_PLACE");

        for (TextValue orderplace : orderPlaceList) {
            if (orderplace.getValue().equals(place)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 重写时间选择器的方法
     *
     * @param year
     * @param month 0-11
     * @param day
     */
    @Override
    public void onDatePicked(int year, int month, int day) {
        // The picker month is zero-based, hence the +1, and no zero padding is added: month index
        // 2 and day 9 give "year-3-9". loadTasks sends this text unchanged as addTime.
        String date = year + "-" + (month + 1) + "-" + day;
        addTimeView.setText(date);
    }


    /**
     * 完成任务确认对话框
     *
     * @param task
     */
    public void confirmComplete(final TransportTask task) {

        // The positive button completes the task with type "0"; cancel only closes the dialog, so
        // no request is sent.
        AlertDialog dialog = new AlertDialog.Builder(DriverHistoryTaskListActivity.this)
                .setTitle("完成任务")//设置对话框标题
                .setMessage("1.选择完成，则会结束历史任务，不影响车辆的上线等操作。\n2.点击取消，弹窗消失。")//设置内容
                .setPositiveButton("完成历史任务", new DialogInterface.OnClickListener() {//设置确定按钮
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //关闭dialog
                        dialog.dismiss();
                        completeTask(task, "0");
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .create();

        dialog.setCancelable(true);
        dialog.show();
    }

    public final void openPortOrderEdit(TransportTask task, String self_fetch, String type) {
        Intent intent = new Intent(this, PortOrderEditActivity.class);
        // The fixed "type_tag" value of "5" goes along with the trimmed task, the check code
        // (empty when not looked up) and the "S" or "E" tag.
        intent.putExtra("type_tag", "5");
        intent.putExtra("transporttask", task);
        intent.putExtra("checkcode", self_fetch);
        intent.putExtra("type", type);// 预约编辑的类型
        startActivity(intent);
    }

    /**
     * 显示datepicker
     */
    public final void showDatePicker() {
        CustomDatePickerDialogFragment datePickerDialogFragment = new CustomDatePickerDialogFragment();
        datePickerDialogFragment.setOnDatePickedListener(this);
        Bundle
                args =
                new Bundle();
        //设置当前时间为默认值
        final Calendar
                calendar =
                Calendar.getInstance();
        // Now is truncated to midnight, so the date offsets below fall exactly on day boundaries.
        calendar.setTimeInMillis(System.currentTimeMillis());

        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        args.putSerializable("datepicker_current_date", calendar);

        //设置最大与最小可选时间
        long maxDate = calendar.getTimeInMillis() - 1 * oneDayMillis;
        // 7 × 86,400,000 = 604,800,000 ms before today's midnight; this becomes the start date
        // passed to the picker.
        long minDate = calendar.getTimeInMillis() - 7 * oneDayMillis;

        final Calendar
                min =
                Calendar.getInstance();
        min.setTimeInMillis(minDate);

        final Calendar
                max =
                Calendar.getInstance();
        max.setTimeInMillis(maxDate);

        args.putSerializable("datepicker_start_date", min);
        // The end date argument is today's midnight, so the passed range runs from seven days back
        // up to today.
        args.putSerializable("datepicker_end_date", calendar);
        datePickerDialogFragment.setArguments(args);
        datePickerDialogFragment
                .show(getSupportFragmentManager(), CustomDatePickerDialogFragment.class.getSimpleName());
    }
}
