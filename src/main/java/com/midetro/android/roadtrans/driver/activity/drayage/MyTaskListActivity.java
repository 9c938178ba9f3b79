/*
 * Shows the driver's drayage task list as a paged, pull-to-refresh RecyclerView with a collapsible
 * filter panel, and sends each row action to a server request or another screen. onCreate builds
 * the toolbar, views, filter menus and list, and onResume reloads page 1 and asks for the truck
 * state that picks which of two layouts is visible. loadTasks reads the filter widgets, turns
 * their display text into dictionary values, and asks for pages of 10 that are appended to
 * taskList, the same list the adapter displays. Row buttons check the task type before a start or
 * end reservation, confirm a task, finish it through a three-way dialog, show its remark or open
 * its detail screen; a successful confirm or finish reloads from page 1.
 */
package com.midetro.android.roadtrans.driver.activity.drayage;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.port.PortOrderEditActivity;
import com.midetro.android.roadtrans.driver.activity.wccy.DriverCertificationActivity;
import com.midetro.android.roadtrans.driver.adapter.drayage.MyTaskListinfoRecyclerAdapter;

import app.toast.StringUtils2;
import app.freight.task.TransportTask;
import app.popup.DictionaryLoader;
import fleet.model.TextValue;
import f.n.a.b.a.o.dispatch.DemandDetail;
import f.n.a.b.a.o.dispatch.TruckInfo;
import app.transport.api.CtnSubmitRequest;
import app.transport.api.TaskActionRequest;
import app.transport.api.TaskStateListRequest;
import app.transport.api.TaskTypeRequest;
import app.transport.api.TruckInfoRequest;
import app.transport.api.WtnoDetailRequest;
import app.net.call.Cancellable;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.core.UserSession;
import app.api.request.ToolbarHelper;
import app.toast.CommonUtil;
import app.toast.MessageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnClickListener for just the two views registered with this in initViews: the search
 * bar and the search button.
 */
public class MyTaskListActivity extends AppCompatActivity implements View.OnClickListener {

    public Toolbar toolbar = null;

    public Button historyButton = null;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    public MyTaskListinfoRecyclerAdapter adapter;
    public LinearLayout noPowerLayout;
    public LinearLayout powerLayout;
    /**
     * The adapter is built on this very list object, so clear() and addAll() here change what the
     * adapter shows; each change is followed by a notify or setNewData call.
     */
    public List<TransportTask> taskList = new ArrayList<>();
    /**
     * Next page number to request: loadTasks sends the current value and then increments it, a
     * reset sets it back to 1, and a failed load-more steps it back. Example: a reset sends 1 and
     * leaves 2, the next load-more sends 2 and leaves 3; if that one fails the value returns to 2,
     * so the retry asks for page 2 again.
     */
    public volatile int pageIndex = 1;
    /**
     * Latest request started by loadTasks, kept so a reset can cancel it before a late page is
     * appended to the freshly cleared list.
     */
    public Cancellable currentRequest = null;
    /**
     * One shared instance, so a reset can remove a delayed load-more with removeCallbacks; a new
     * Runnable per request could not be removed that way.
     */
    private final Runnable loadMoreRunnable = new Runnable() {
        @Override
        public void run() {
            loadTasks(false);
        }
    };

    public LinearLayout headLayout;
    public RelativeLayout searchLayout;
    public ImageView stopIcon;
    public TextView stopText;
    /**
     * Flipped by each click on the search bar: set true by the click that shows the filter panel
     * and false by the click that hides it.
     */
    public Boolean searchHidden = false;
    public TextView startPlaceText;
    public TextView endPlaceText;
    public TextView taskStateText;
    public EditText vesselEdit;
    public EditText voyageEdit;
    public EditText blNoEdit;
    public AppCompatButton searchButton;

    /**
     * These filter values are overwritten from the widgets at the start of every loadTasks call,
     * so anything assigned to them elsewhere only lasts until the next load.
     */
    public String startPlace = null;
    public String endPlace = null;
    public String taskState = null;
    public String vessel = null;
    public String voyage = null;
    public String blNo = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drayage_diver_mytask_list);

        // Order matters: initViews finds the refresh layout and RecyclerView that initList uses,
        // and through initFilters it finds the filter TextViews that loadTasks reads in onResume.
        initToolbar();
        initViews();
        initList();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs on first display and on every return from the detail, reservation or history
        // screens, always as a reset, so the list shows changes made there.
        loadTasks(true);
        updateTaskView();
    }
    public final void initList() {
        // The adapter receives taskList itself, not a copy, which is what lets loadTasks fill the
        // list directly.
        adapter = new MyTaskListinfoRecyclerAdapter(R.layout.list_item_drayage_transporttask_info,taskList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadTasks(true);
            }
        });
        recyclerView.setLayoutManager(manager);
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
                // Load-more waits one second before fetching, using the shared runnable so a reset
                // in the meantime can remove the pending call.
                recyclerView.postDelayed(loadMoreRunnable, 1000L);
            }
        }, recyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter basyAdapter, View view, int position) {
               // Positions are used as indexes into taskList, the same list the adapter displays.
               switch (view.getId()){
                   case R.id.list_item_drayage_transporttask_info_problem_but:
                       MessageUtil.showMessage(MyTaskListActivity.this, "\u70b9\u51fb\u4e86\u95ee\u9898\u6309\u94ae");
                       break;
                   case R.id.list_item_drayage_transporttask_info_jgyystart_but:
                       // The task is captured at click time so the callback reserves that task
                       // even if the list is reloaded before the response arrives.
                       final TransportTask startTask = taskList.get(position);
                       // The task id and "S" are sent first, and reservation only starts if this
                       // check succeeds; on failure the server message is shown with a fixed
                       // suffix. The end button below does the same with "E".
                       ApiRequest taskTypeRequest = new TaskTypeRequest();
                       taskTypeRequest.setCallback(new DataCallback<String>() {
                           @Override
                           public void onResult(boolean success, String message, String data) {
                               if (success) {
                                   reserveStartTask(startTask);
                               } else {
                                   MessageUtil.showMessage(MyTaskListActivity.this,message+",\u8bf7\u9884\u7ea6\u4f5c\u4e1a\u7ed3\u675f\u540e\uff0c\u5b8c\u6210\u8be5\u4efb\u52a1\uff01");

                               }
                           }
                       });
                       taskTypeRequest.execute(new String[]{taskList.get(position).getTransportTaskId(),"S"});
                       break;
                   case R.id.list_item_drayage_transporttask_info_jgyyend_but:
                       final TransportTask endTask = taskList.get(position);
                       ApiRequest taskTypeRequest_end = new TaskTypeRequest();
                       taskTypeRequest_end.setCallback(new DataCallback<String>() {
                           @Override
                           public void onResult(boolean success, String message, String data) {
                               if (success) {
                                   reserveEndTask(endTask);
                               } else {
                                   MessageUtil.showMessage(MyTaskListActivity.this,message+",\u8bf7\u9884\u7ea6\u4f5c\u4e1a\u7ed3\u675f\u540e\uff0c\u5b8c\u6210\u8be5\u4efb\u52a1\uff01");
                               }
                           }
                       });
                       taskTypeRequest_end.execute(new String[]{taskList.get(position).getTransportTaskId(),"E"});
                       break;
                   case R.id.list_item_drayage_transporttask_info_know_but:
                       // Confirms the task on the server; confirmTaskKnown reloads the list
                       // afterwards.
                       confirmTaskKnown(taskList.get(position).getTransportTaskId());
                       break;
                   case R.id.list_item_drayage_transporttask_complete_but:
                       showFinishDialog(taskList.get(position));
                       break;
                   case R.id.list_item_drayage_transporttask_info_lookremark_but:
                       showRemark(taskList.get(position).getRemark());
                       break;
                   case R.id.list_item_drayage_transporttask_info_detail_but:
                       //获取任务详细信息
                       Intent intent1=new Intent(MyTaskListActivity.this,MyTaskDetailinfoActivity.class);
                       // Passes the whole TransportTask as an extra, so it must be a type putExtra
                       // accepts, such as Serializable or Parcelable.
                       intent1.putExtra("transporttask",taskList.get(position));
                       startActivity(intent1);
                       break;
               }
            }
        });
    }
    /**
     * Fills the start and end place menus with the same entries and writes the picked text into
     * the matching TextView; loadTasks later turns that text into a DDPLACE value through
     * findLabel.
     */
    public final void initPlaceMenus() {
        // 名称无限制
        final String noLimit = getString(R.string.name_no_limit_text);

        // 初始化作业申请的起始地点和目的地点下拉列表
        startPlaceText = findViewById(R.id.today_startplace);
        endPlaceText = findViewById(R.id.today_endplace);

        // 创建下拉菜单
        PopupMenu startMenu = new PopupMenu(this, startPlaceText);
        PopupMenu endMenu = new PopupMenu(this, endPlaceText);

        // 将所有可作业地点添加至下拉菜单
        List<TextValue> values = DictionaryLoader.getCodeList("DDPLACE");

        if (values != null) {
            // The menu gets size items: index 0 is the no-limit entry in place of the dictionary's
            // entry 0, which names no place, and index i maps to values[i]. With a null
            // dictionary list, neither menu gets any items.
            for (int i = 0; i< values.size(); i++) {
                if (i == 0) {
                    startMenu.getMenu().add(noLimit);
                    endMenu.getMenu().add(noLimit);
                } else {
                    startMenu.getMenu().add(values.get(i).getText());
                    endMenu.getMenu().add(values.get(i).getText());
                }
            }
        }

        // 设置下拉菜单项点击事件
        startMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The pick is recognised by its title text, so any entry whose text equals the
                // no-limit string also clears the field.
                if (noLimit.equals(item.getTitle().toString())) {
                    startPlaceText.setText(null);
                    startPlace = null;
                } else {
                    startPlaceText.setText(item.getTitle().toString());
                }
                return true;
            }
        });
        startPlaceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startMenu.show();
            }
        });
        endMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (noLimit.equals(item.getTitle().toString())) {
                    endPlaceText.setText(null);
                    endPlace = null;
                } else {
                    endPlaceText.setText(item.getTitle().toString());
                }
                return true;
            }
        });
        endPlaceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                endMenu.show();
            }
        });
    }
    /**
     * Asks for the current truck info: state "2" shows powerLayout and hides noPowerLayout, and
     * any other state does the reverse. A successful reply with null data leaves both layouts as
     * they were, and a failure shows a fixed message.
     */
    public final void updateTaskView() {
        final ApiRequest request = new TruckInfoRequest();
        request.setCallback(new DataCallback<TruckInfo>() {
            @Override
            public void onResult(boolean success, String message, TruckInfo truckInfo) {
                if (success) {
                    if (truckInfo != null) {
                        if (truckInfo.getTruckState().equals("2")) {
                            noPowerLayout.setVisibility(View.GONE);
                            powerLayout.setVisibility(View.VISIBLE);
                        } else {
                            noPowerLayout.setVisibility(View.VISIBLE);
                            powerLayout.setVisibility(View.GONE);
                        }
                    }
                } else {
                    MessageUtil.showMessage(MyTaskListActivity.this, "\u7f51\u7edc\u6570\u636e\u8bf7\u6c42\u5931\u8d25\uff01");
                }
            }
        });
        request.execute(new String[]{});
    }
    /**
     * Resets only the widgets; the filter fields pick up the empty values at the next loadTasks,
     * which onClick calls right after this.
     */
    public void clearSearch(){
        startPlaceText.setText(null);
        endPlaceText.setText(null);
        taskStateText.setText(null);
        vesselEdit.setText("");
        voyageEdit.setText("");
        blNoEdit.setText("");
    }
    /**
     * Builds the task-state filter menu: index 0 becomes the no-limit entry as in the place menus,
     * two dictionary texts are shown under different labels, and one text is left out, so the menu
     * can hold fewer items than the dictionary. loadTasks maps the two replacement labels back to
     * the dictionary texts, so both places must keep the same strings.
     */
    public void initTaskStateMenu(){
        final String noLimit = getString(R.string.name_no_limit_text);
        taskStateText = findViewById(R.id.today_taskstate);
        final PopupMenu menu = new PopupMenu(this, taskStateText);
        List<TextValue> values = DictionaryLoader.getCodeList("DRAYAGE_TASKSTATE");
        if (values!=null){
            for(int i = 0;i<values.size();i++){
                if(i==0){
                    menu.getMenu().add(noLimit);
                }else {
                    // Entries with this fixed text appear under a replacement label, which
                    // loadTasks turns back into this text before the lookup.
                    if(values.get(i).getText().equals("\u5df2\u6d3e\u8f66")){
                        menu.getMenu().add("\u5f85\u786e\u8ba4");
                    }else{
                        if(values.get(i).getText().equals("\u5df2\u786e\u8ba4")){
                            menu.getMenu().add("\u5df2\u786e\u8ba4\uff0c\u7b49\u5f85\u8fd0\u8f93\u4e2d");
                        }else{
                            // Entries with this text are not added, so that state cannot be picked
                            // as a filter.
                            if(!values.get(i).getText().equals("\u5df2\u53d6\u6d88")) {
                               menu.getMenu().add(values.get(i).getText());
                            }
                        }
                    }
                }
            }
        }
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (noLimit.equals(item.getTitle().toString())) {
                    taskStateText.setText(null);
                    startPlace = null;
                } else {
                    // Only the TextView changes here; the state code is derived from this text
                    // when the next load runs.
                    taskStateText.setText(item.getTitle().toString());
                }
                return true;
            }
        });
        taskStateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu.show();
            }
        });
    }

    public final void initToolbar() {
        toolbar = findViewById(R.id.layout_drayage_mytask_list_toolbar);

        // Both branches leave exactly one of the two toolbars in the layout visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            // 隐藏旧的工具栏
            findViewById(R.id.layout_drayage_mytask_list_old_toolbar).setVisibility(View.GONE);

            // 显示SDK21标准toolbar
            toolbar.setVisibility(View.VISIBLE);

            // 标题栏标题为空字符串
            toolbar.setTitle("");

            // Activity设置新的Toolbar，并设置导航功能
            setSupportActionBar(toolbar);
            // setSupportActionBar has just been called, so getSupportActionBar returns this
            // toolbar's action bar here.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            // 返回键的点击事件处理
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyTaskListActivity.this.finish();
                }
            });
        } else {

            // 隐藏SDK21标准toolbar
            toolbar.setVisibility(View.GONE);

            // 显示旧的工具栏
            findViewById(R.id.layout_drayage_mytask_list_old_toolbar).setVisibility(View.VISIBLE);

            // 使用旧的Toolbar
            ToolbarHelper.setupToolbar(this, R.string.drayage_mytask);

        }
    }
    /**
     * Binds all list, layout and filter views and registers the search bar and search button with
     * this activity's onClick; initFilters must run here because loadTasks, called from onResume,
     * reads the filter TextViews it finds.
     */
    public final void initViews() {
        historyButton = findViewById(R.id.layout_drayage_mytask_history_but);
        swipeRefreshLayout = findViewById(R.id.layout_drayage_mytask_list_swip);
        recyclerView = findViewById(R.id.layout_drayage_mytask_list_recyclerview);
        noPowerLayout = findViewById(R.id.layout_drayage_today_task_nopower);
        powerLayout = findViewById(R.id.layout_drayage_today_task_power);

        headLayout = findViewById(R.id.layout_head);
        searchLayout = findViewById(R.id.relative_search);
        searchLayout.setOnClickListener(this);
        stopIcon =findViewById(R.id.iv_stop);
        stopText =findViewById(R.id.tv_stop);
        vesselEdit =findViewById(R.id.today_vessel);
        voyageEdit=findViewById(R.id.today_voyage);
        blNoEdit=findViewById(R.id.today_blno);
        searchButton= findViewById(R.id.today_search_but);
        searchButton.setOnClickListener(this);

        this.initFilters();

        historyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击跳转至历史任务
                Intent intent = null;

                // 检查备用手机号码设置，未设置转去验证
                if (TextUtils.isEmpty(UserSession.getBackupPhone())) {
                    intent = new Intent(MyTaskListActivity.this, DriverCertificationActivity.class);
                    // type_tag is an int here, while startOrderEdit passes type_tag as the string
                    // "5", so each receiving screen has to read the type that is sent to it.
                    intent.putExtra("type_tag", 3);
                } else {
                    intent = new Intent(MyTaskListActivity.this, DriverHistoryTaskListActivity.class);
                }

                startActivity(intent);
            }
        });
    }
    /**
     * 初始化筛选下拉菜单
     */
    public final void initFilters() {

        // 初始化地点筛选下拉列表
        this.initPlaceMenus();

        // 初始化任务状态筛选下拉列表
        this.initTaskStateMenu();


    }

    /**
     * Hiding the panel also clears the filters and reloads, so filters that are no longer visible
     * never limit the list.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.relative_search:
                if (searchHidden){
                    // FLAG_ALT_FOCUSABLE_IM keeps the soft keyboard from being shown for this
                    // window while the filter edits are hidden; the other branch clears it so the
                    // edits can take input again.
                    this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    this.headLayout.setVisibility(View.GONE);
                    clearSearch();
                    //刷新数据
                    loadTasks(true);
                    stopText.setText(this.getResources().getString(R.string.show));
                    stopIcon.setBackground(getResources().getDrawable(R.mipmap.ic_show));
                    searchHidden = false;}
                else{
                    this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    this.headLayout.setVisibility(View.VISIBLE);
                    stopText.setText(this.getResources().getString(R.string.hiden));
                    stopIcon.setBackground(getResources().getDrawable(R.mipmap.ic_hiden));
                    searchHidden = true;}
                break;
            case R.id.today_search_but:
                loadTasks(true);
                break;
        }
    }

    /**
     * Loads one page of tasks filtered by the current widget values. A reset starts again at page
     * 1 with an empty list; otherwise the page is appended. Pages hold 10 items, and a page with
     * fewer than 10 ends load-more. Example with 25 matching tasks: page 1 gives 10, page 2 gives
     * 10 and calls loadMoreComplete, page 3 gives 5 and calls loadMoreEnd; with exactly 20 tasks,
     * page 3 comes back empty and also ends load-more.
     */
    public final void loadTasks(final boolean reset) {
        // The text shown in the widget is turned into the DDPLACE dictionary value before it is
        // sent; end place works the same way below.
        startPlace = startPlaceText.getText().toString();
        if (!startPlace.equals(null)) {
            startPlace = DictionaryLoader.findLabel("DDPLACE", startPlace);
        }

        endPlace = endPlaceText.getText().toString();
        if (!endPlace.equals(null)) {
            endPlace = DictionaryLoader.findLabel("DDPLACE", endPlace);
        }

        taskState = taskStateText.getText().toString();
        if (!taskState.equals(null)) {
            // The two relabelled menu entries are mapped back to their dictionary texts before the
            // lookup, mirroring initTaskStateMenu.
            if (taskState.equals("\u5f85\u786e\u8ba4")) {
                taskState = DictionaryLoader.findLabel("DRAYAGE_TASKSTATE", "\u5df2\u6d3e\u8f66");
            } else {
                if (taskState.equals("\u5df2\u786e\u8ba4\uff0c\u7b49\u5f85\u8fd0\u8f93\u4e2d")) {
                    taskState = DictionaryLoader.findLabel("DRAYAGE_TASKSTATE", "\u5df2\u786e\u8ba4");
                } else {
                    taskState = DictionaryLoader.findLabel("DRAYAGE_TASKSTATE", taskState);
                }
            }
        }
        vessel = vesselEdit.getText().toString();
        voyage = voyageEdit.getText().toString();
        blNo = blNoEdit.getText().toString();
        // A reset removes the pending delayed load-more and empties the list before the new
        // request, so neither an old delayed call nor an old response can add rows ahead of page
        // 1.
        if (reset) {
            pageIndex = 1;
            swipeRefreshLayout.setRefreshing(true);
            recyclerView.removeCallbacks(loadMoreRunnable);
            taskList.clear();
            adapter.notifyDataSetChanged();

            Cancellable prevRequest = currentRequest;
            if (prevRequest!=null)
                prevRequest.cancel();
        }
        final ApiRequest request = new TaskStateListRequest();
        request.setCallback(new DataCallback<List<TransportTask>>() {
            @Override
            public void onResult(boolean success, String message, List<TransportTask> taskinfoList) {
                // The refresh spinner is stopped only for a reset, because only a reset turned it
                // on.
                if (reset) {
                    swipeRefreshLayout.setRefreshing(false);
                }

                if (success) {
                    if (taskinfoList!=null && taskinfoList.size() > 0) {
                        taskList.addAll(taskinfoList);
                        if (reset) {
                            // setNewData gets the same list that was just appended to, so the
                            // adapter keeps sharing taskList.
                            adapter.setNewData(taskList);
                            if (taskinfoList.size() < 10)
                                adapter.loadMoreEnd();
                        } else {
                            if (10 > taskinfoList.size()) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        }
                    } else {
                        adapter.loadMoreEnd();
                    }
                } else if (!reset) {
                    pageIndex--;
                    adapter.loadMoreFail();
                }
                // The success toast shows only when the server message is exactly "success",
                // whatever the success flag says.
                if (message.equals("success")) {
                    // 数据下载完成后更新界面
                    CommonUtil.showToast(MyTaskListActivity.this, "\u4fe1\u606f\u52a0\u8f7d\u6210\u529f\uff01", Toast.LENGTH_LONG);
                }
                adapter.notifyDataSetChanged();
            }
        });
        // The post-increment sends the current page and then advances it. The request reads its
        // arguments by position: page, page size 10, start place, end place, vessel, voyage, bill
        // number, task state.
        request.execute(new String[]{String.valueOf(pageIndex++),
                String.valueOf(10), startPlace, endPlace, vessel, voyage,blNo,taskState});
        // Stored for load-more requests too, so a later reset cancels whichever request was
        // started last.
        currentRequest = request;
    }

    /**
     * Shows the remark in a dialog with one button that dismisses it; back or an outside tap also
     * closes it.
     */
    public void showRemark(String remark) {
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("\u5907\u6ce8\u4fe1\u606f")
                .setMessage(remark)
                .setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();

        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Sends the task id to the server. On success, a "success" message shows the confirmation
     * text, any other message is shown with a fixed suffix, and both cases reload from page 1; on
     * failure the server message is shown in a short toast.
     */
    public void confirmTaskKnown(String transportTaskId) {
        ApiRequest request = new TaskActionRequest();
        request.setCallback(new DataCallback<String>() {
            @Override
            public void onResult(boolean success, String message, String data) {

                if (success) {
                    if (message.equals("success")) {
                        MessageUtil.showMessage(MyTaskListActivity.this, "\u786e\u8ba4\u6210\u529f\uff01\u8bf7\u524d\u5f80\u8d77\u59cb\u5730");
                        // 刷新任务列表
                        loadTasks(true);
                    }else{
                        MessageUtil.showMessage(MyTaskListActivity.this, message+"\u5df2\u88ab\u4ed6\u4eba\u786e\u8ba4");
                        loadTasks(true);
                    }


                } else {
                    Toast.makeText(MyTaskListActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            }
        });
        request.execute(new String[]{transportTaskId});
    }

    /**
     * 在作业可预约的地点/部门列表中检查指定的地点
     *
     * @param place
     *            检查预约的地点/部门
     * @return TRUE表示可预约，FALSE表示不可预约
     */
    public Boolean isPlaceReservable(String place) {
        List<TextValue> registerPlaceList = DictionaryLoader.getCodeList("ORDER_PLACE");
        // 检查是否在可预约地点列表
        for (TextValue registerPlace : registerPlaceList) {
            if (registerPlace.getValue().equals(place)) {
                return true;
            }
        }

        return false;
    }
    /**
     * Maps the start place code ("YQ" becomes "C_YYYQ"; "KY" is refused with a message and stops
     * here) and, if the place can be reserved, builds a new task holding just the reservation
     * fields. Its zyType comes from getIsLoaded: "E" gives "02", "F" gives "01", anything else
     * gives an empty string. Only when the place is "XDF" and the zywtno is non-empty is a check
     * code fetched before the reservation screen opens.
     */
    public void reserveStartTask(TransportTask transportTask) {
        // 修改重点地点代码
        String place = transportTask.getStartPlaceCode();

        if ("YQ".equals(place)) {
            place = "C_YYYQ";
        } else if("KY".equals(place)) {
            MessageUtil.showMessage(this, "\u4e2d\u54c8\u5730\u70b9\u4e0d\u53ef\u9884\u7ea6\u63d0\u7a7a\u6216\u63d0\u91cd\uff01");
            return;
        }

        // A fresh TransportTask is filled so the list item itself is never changed by the
        // reservation screen's input.
        final TransportTask task = new TransportTask();
        task.setTransportTaskId(transportTask.getTransportTaskId());

        // 地点检查，若可继续预约作业
        if (isPlaceReservable(place)) {
            task.setZywtno(transportTask.getWtno());
            task.setZyPlace(place);
            if (transportTask.getIsLoaded().equals("E")) {
                task.setZyType("02");
            } else {
                if (transportTask.getIsLoaded().equals("F")) {
                    task.setZyType("01");
                } else {
                    task.setZyType("");
                }
            }


            task.setCtnNo1(transportTask.getCtnNo1());
            task.setCtnNo2(transportTask.getCtnNo2());
            task.setCtnQuantity(transportTask.getCtnQuantity());
            task.setCtnType(transportTask.getCtnType());
            task.setTruckNo(transportTask.getTruckNo());

            ApiRequest request = new WtnoDetailRequest();
            request.setCallback(new DataCallback<DemandDetail>() {
                @Override
                public void onResult(boolean success, String message, DemandDetail data) {
                    // The check code stays empty on failure or null data, and the reservation
                    // screen still opens either way.
                    String checkCode = "";
                    if (success) {
                        if (data != null) {
                            checkCode = data.getCheckCode();
                        }
                    }
                    // 跳转至预约作业
                    startOrderEdit(task, checkCode,"S");
                }
            });

            // 委托号非空且地点为XDF时先查询校验码，否则直接进入作业预约
            if (!StringUtils2.isEmpty(task.getZywtno()) && "XDF".equals(task.getZyPlace())) {
                request.execute(new String[]{task.getZywtno()});
            } else {
                startOrderEdit(task, "","S");
            }
        } else {
            MessageUtil.showMessage(this, "\u8d77\u59cb\u5730\u70b9\u4e0d\u662f\u53ef\u9884\u7ea6\u4f5c\u4e1a\u5730\u70b9\uff0c\u4e0d\u53ef\u9884\u7ea6\uff01");
        }

    }

    /**
     * Same flow as reserveStartTask for the destination, with these differences: it uses the end
     * place code and end wtno, "KY" is mapped to "LYGKY" instead of being refused, and the type
     * codes are "04" for "E" and "03" for "F".
     */
    public void reserveEndTask(TransportTask transportTask) {
        // 修改重点地点代码
        String place = transportTask.getEndPlaceCode();

        if ("YQ".equals(place)) {
            place = "C_YYYQ";
        } else if("KY".equals(place)) {
            place = "LYGKY";
        }

        final TransportTask task = new TransportTask();
        task.setTransportTaskId(transportTask.getTransportTaskId());

        // 地点检查，若可继续预约作业
        if (isPlaceReservable(place)) {
            task.setZywtno(transportTask.getEndWtno());
            task.setZyPlace(place);
            if (transportTask.getIsLoaded().equals("E")) {
                task.setZyType("04");
            } else {
                if (transportTask.getIsLoaded().equals("F")) {
                    task.setZyType("03");
                } else {
                    task.setZyType("");
                }
            }

            task.setCtnNo1(transportTask.getCtnNo1());
            task.setCtnNo2(transportTask.getCtnNo2());
            task.setCtnQuantity(transportTask.getCtnQuantity());
            task.setCtnType(transportTask.getCtnType());
            task.setTruckNo(transportTask.getTruckNo());

            ApiRequest request = new WtnoDetailRequest();
            request.setCallback(new DataCallback<DemandDetail>() {
                @Override
                public void onResult(boolean success, String message, DemandDetail data) {
                    String checkCode = "";
                    if (success) {
                        if (data != null) {
                            checkCode = data.getCheckCode();
                        }
                    }
                    // 跳转至预约作业
                    startOrderEdit(task, checkCode,"E");
                }
            });

            // 委托号非空且地点为XDF时先查询校验码，否则直接进入作业预约
            if (!StringUtils2.isEmpty(task.getZywtno()) && "XDF".equals(task.getZyPlace())) {
                request.execute(new String[]{task.getZywtno()});
            } else {
                startOrderEdit(task, "","E");
            }
        } else {
            MessageUtil.showMessage(this, "\u76ee\u7684\u5730\u70b9\u4e0d\u662f\u53ef\u9884\u7ea6\u4f5c\u4e1a\u5730\u70b9\uff0c\u4e0d\u53ef\u9884\u7ea6\uff01");
        }
    }

    /**
     * 启动预约作业窗体
     *
     * @param task
     *            运输任务
     * @param checkCode
     *            校验码
     * @param type
     *            预约类型，S表示起始地，E表示目的地
     */
    public final void startOrderEdit(TransportTask task, String checkCode,String type) {
        Intent intent = new Intent(this, PortOrderEditActivity.class);
        // 作业申请界面宿主活动标记
        intent.putExtra("type_tag", "5");
        intent.putExtra("transporttask", task);
        intent.putExtra("checkcode", checkCode);
        intent.putExtra("type", type);

        startActivity(intent);
    }

    /**
     * 完成运输任务
     *
     * @param task
     *            运输任务
     * @param finishFlag
     *            1表示完成并下线，0表示完成并接取新任务
     */
    public void finishTask(TransportTask task, final String finishFlag) {
        ApiRequest request = new CtnSubmitRequest();
        request.setCallback(new DataCallback<String>() {
            @Override
            public void onResult(boolean success, String message, String data) {
                if (success) {
                    if (message.equals("success")) {
                        if (finishFlag.equals("1")) {
                        MessageUtil.showMessage(MyTaskListActivity.this, "\u5df2\u786e\u8ba4\u5b8c\u6210!\u5df2\u4e0b\u7ebf\u6210\u529f");
                        }
                        if (finishFlag.equals("0")) {
                            MessageUtil.showMessage(MyTaskListActivity.this, "\u5df2\u5b8c\u6210\u4efb\u52a1!\u7b49\u5f85\u5206\u914d\u4efb\u52a1\u4e2d");
                        }
                        loadTasks(true);
                    } else {
                        MessageUtil.showMessage(MyTaskListActivity.this, "\u786e\u8ba4\u5b8c\u6210\u5931\u8d25!" + message);
                    }
                } else {
                    MessageUtil.showMessage(MyTaskListActivity.this, "\u5b8c\u6210\u5931\u8d25!" + message);
                }
            }
        });

        request.execute(new String[]{task.getTransportTaskId(), task.getDemandCtnId(), task.getIsCtnNo(), task.getCtnNo1(), task.getCtnNo2(), finishFlag});
    }
    /**
     * The positive button finishes with flag "1" and the neutral button with flag "0"; the
     * negative button and a back press only close the dialog and send nothing.
     */
    public void showFinishDialog(final TransportTask transportTask) {



            final AlertDialog dialog = new AlertDialog.Builder(this)
                    .setTitle("\u5b8c\u6210\u4efb\u52a1")
                    .setMessage("1.\u9009\u62e9\u5b8c\u6210\u5e76\u4e0b\u7ebf\uff0c\u4f1a\u6b63\u5e38\u4e0b\u7ebf\u5e76\u4e14\u4e0d\u4f1a\u63a5\u53d6\u65b0\u4efb\u52a1\u3002\n2.\u9009\u62e9\u5b8c\u6210\u5e76\u63a5\u53d6\u65b0\u4efb\u52a1\uff0c\u4f1a\u6b63\u5e38\u5b8c\u6210\u4efb\u52a1\u5e76\u83b7\u5f97\u4e0b\u4e00\u4e2a\u65b0\u4efb\u52a1\u3002\n3.\u70b9\u51fb\u53d6\u6d88\uff0c\u5f39\u7a97\u6d88\u5931\u3002")
                    .setPositiveButton("\u5b8c\u6210\u5e76\u4e0b\u7ebf", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finishTask(transportTask, "1");
                        }
                    })
                    .setNeutralButton("\u5b8c\u6210\u5e76\u63a5\u53d6\u65b0\u4efb\u52a1", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finishTask(transportTask, "0");
                        }
                    })
                    .setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    })
                    .create();

            dialog.setCancelable(true);
            dialog.show();

    }
}
