/*
 * Lists trucks awaiting confirmation, fifty per page, filtered by a typed truck number and by an
 * area chosen from the options menu, and lets the user confirm one row at a time. Every reload
 * goes through loadVehicles. A refresh clears the vehicles list and restarts at page one, while a
 * load-more appends the next page. Its callers are the query button, swipe, menu, resume, the
 * checkbox, a successful confirmation and the auto-refresh thread. The callback adds results to
 * vehicles, the list the adapter was built from, and then notifies the adapter. The chosen area is
 * saved to shared preferences in onDestroy and restored in onCreate.
 */
package com.midetro.android.roadtrans.driver.activity.fymanger;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.fkmanger.ViewVehicleListConfirmAdapter;
import com.midetro.android.roadtrans.driver.components.textview.SwAutoCompleteTextView;

import app.api.request.ToolbarHelper;
import app.consign.ticket.TruckRecord;
import app.net.call.Cancellable;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.net.request.ResultCallback;
import app.notify.ProgressHelper;
import app.notify.ToastUtils;
import app.toast.CommonUtil;
import app.toast.KeyboardUtil;
import app.truck.request.PagedAreaTruckRequest;
import app.ui.adapter.FilterableListAdapter;
import confirm.ApplySubmitTask;
import confirm.OptionListTask;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ViewVehicleListForConfirmActivity extends AppCompatActivity {
    // 分页查询的页码
    public volatile int pageNo = 1;

    // 数据请求的异步实例
    public Cancellable pendingCall = null;

    // 区域筛选的菜单名
    public String menuName = null;

    /**
     * Null until onCreateOptionsMenu runs; title updates are skipped while it is null. Item 0 is
     * the entry whose title shows the current area.
     */
    public Menu optionsMenu;

    // 车辆核验信息列表
    public List<TruckRecord> vehicles = new ArrayList<TruckRecord>();

    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    public ViewVehicleListConfirmAdapter adapter;
    public SwAutoCompleteTextView truckAutoText;
    public FilterableListAdapter dropdownAdapter;
    public AppCompatButton queryButton;
    public CheckBox autoRefreshCheckBox;

    /**
     * Read by the background loop before and after each wait; setting it false does not cut the
     * current 60-second sleep short, but no reload is posted after it.
     */
    public boolean autoRefreshing=true;
    // 当前的自动刷新线程，被新线程替换后旧线程将退出
    private volatile Thread autoRefreshThread;

    /**
     * Must run before setupAutoComplete and the checkbox listener, since both use the fields it
     * fills.
     */
    public final void bindViews() {
        truckAutoText = (SwAutoCompleteTextView) findViewById(R.id.activity_view_vehiclelist_confirm_truck_autotext);
        queryButton = (AppCompatButton) findViewById(R.id.activity_view_vehiclelist_confirm_truckno_forinfo);
        autoRefreshCheckBox=(CheckBox) findViewById(R.id.activity_view_vehiclelist_confirm_infolist_auto_refresh_checkBox);
        bindQueryButton();
    }

    // 查询按钮绑定动作
    public final void bindQueryButton() {
        queryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtil.hideKeyboard(ViewVehicleListForConfirmActivity.this);
                // Always a refresh, so a new query starts again from page one instead of
                // appending.
                loadVehicles(true);
            }
        });
    }

    // 设置自动下拉填写控件
    public final void setupAutoComplete() {
        setupTruckAutoComplete();
    }

    // 车牌号建议下拉填写
    public final void setupTruckAutoComplete() {

        // Disabled until the suggestion request answers. The callback re-enables it whether or not
        // the request succeeded, and attaches a dropdown only when a non-null list arrives.
        truckAutoText.setEnabled(false);
        truckAutoText.setThreshold(0);

        truckAutoText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a suggestion runs the same query as the button, so the list filters at
                // once.
                queryButton.performClick();
            }
        });

        truckAutoText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field re-runs the query without truck number text, which restores
                // the wider list.
                if (s.length() == 0) {
                    queryButton.performClick();
                }
            }
        });

        ApiRequest truckNoTask = new OptionListTask();
        truckNoTask.setCallback(new ResultCallback<List<String>>() {
            @Override
            public void onResult(boolean ok, List<String> stringList) {
                truckAutoText.setEnabled(true);
                if (ok && stringList != null) {
                    dropdownAdapter = new FilterableListAdapter(ViewVehicleListForConfirmActivity.this,
                            android.R.layout.simple_dropdown_item_1line,
                            stringList);

                    truckAutoText.setAdapter(dropdownAdapter);
                }
            }
        });

        truckNoTask.request(new String[0]);
    }

    // 设置区域选项菜单
    private void setupMenu(Menu menu) {
        // The title is synced right away, so an area restored from preferences shows as soon as
        // the menu appears.
        optionsMenu = menu;
        updateMenuTitle();
    }

    // 设置界面视图
    public final void setupViews() {
        // Order matters: bindViews fills queryButton and the checkbox before setupAutoComplete
        // adds listeners that click the button. setupRecyclerView creates the adapter and refresh
        // layout that loadVehicles uses.
        ToolbarHelper.setupToolbar(this, "下高速口列表查验");
        bindViews();
        setupAutoComplete();
        setupRecyclerView();
        autoRefreshCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                if(isCheck){
                    // Set before the loop starts, because the loop checks the flag before its
                    // first sleep and would exit at once if it were still false.
                    autoRefreshing=true;
                    loadVehicles(true);
                    // Each call starts a new loop thread and wakes the one it replaces; a loop
                    // ends once autoRefreshing is false or a newer loop has taken its place.
                    runAutoRefreshLoop();
                }else{
                    autoRefreshing=false;
                }
            }
        });
    }

    // 加载菜单名
    public final String loadMenuName() {
        // Returns an empty string when nothing was saved, and updateMenuTitle shows that as all
        // areas.
        SharedPreferences preferences = getSharedPreferences("YuWanOrSong", MODE_PRIVATE);
        return preferences.getString("menu_name", "");

    }

    // 保存菜单名
    public final void saveMenuName() {
        // 使用共享参数记忆菜单名
        SharedPreferences.Editor editor = getSharedPreferences("YuWanOrSong", MODE_PRIVATE).edit();
        editor.putString("menu_name", menuName);
        // apply writes in the background, so onDestroy does not wait on disk.
        editor.apply();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_vehilcelist_confirm);
        // Restored before setupViews so that the first list load, from onResume, already filters
        // by the saved area.
        menuName = loadMenuName();
        setupViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_yuwan_songzhuang, menu);
        setupMenu(menu);
        return true;
    }

    // Activity退出时，保存菜单名
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Persists the area chosen in this session for the next onCreate.
        saveMenuName();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Each area item sets menuName and item 0's title together, then reloads from page one so
        // rows from the old filter are dropped.
        switch (item.getItemId()) {
            case R.id.list_view_confirm_all:
                if (optionsMenu != null) {
                    menuName = "";
                    optionsMenu.getItem(0).setTitle("全部");
                }

                loadVehicles(true);
                break;

            case R.id.list_view_confirm_songzhuang:
                if (optionsMenu != null) {
                    // The same two values are mapped back to titles in updateMenuTitle, so a
                    // restored value gets the matching label.
                    menuName = "2171079277480488036";
                    optionsMenu.getItem(0).setTitle("宋庄");
                }

                loadVehicles(true);
                break;

            case R.id.list_view_confirm_yuwan:
                if (optionsMenu != null) {
                    menuName = "1138807927697171695";
                    optionsMenu.getItem(0).setTitle("渔湾");
                }

                loadVehicles(true);
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onPause() {
        super.onPause();
        // Without this, the loop would keep posting reloads while the screen is in the background.
        autoRefreshing=false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the screen reloads page one. The loop restarts only if the box is still
        // checked, since onPause cleared the flag.
        loadVehicles(true);
        if(autoRefreshCheckBox.isChecked()){
            autoRefreshing=true;
            runAutoRefreshLoop();
        }else{
            autoRefreshing=false;
        }
    }

    private void reloadVehicles(boolean refresh){
        loadVehicles(refresh);
    }
    private boolean isAutoRefresh(){
        return autoRefreshing;
    }
    private List getVehicles(){return vehicles;}
    private SwipeRefreshLayout getSwipeRefreshLayout(){return swipeRefreshLayout;}
    private ViewVehicleListConfirmAdapter getAdapter(){return adapter;}
    // 自动刷新开启期间每分钟重新加载一次列表
    public final void runAutoRefreshLoop(){
        // Interrupting the old thread wakes it from its sleep. It then finds it is no longer
        // autoRefreshThread and exits instead of waiting out its minute.
        if (autoRefreshThread != null) {
            autoRefreshThread.interrupt();
        }
        autoRefreshThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Checking both conditions here and again after the sleep means a loop that was
                // paused or replaced during its minute stops when it wakes.
                while (isAutoRefresh() && autoRefreshThread == Thread.currentThread()){
                    try {
                        // One reload per minute. The first comes a full minute after start,
                        // because every caller loads the list itself just before starting the
                        // loop.
                        Thread.sleep(60000);
                    } catch (InterruptedException e) {
                        // An interrupt is only logged; the check below decides whether to stop.
                        e.printStackTrace();
                    }
                    if (!isAutoRefresh() || autoRefreshThread != Thread.currentThread()) {
                        break;
                    }
                    // loadVehicles touches views and the adapter, so it is posted to the UI
                    // thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            reloadVehicles(true);
                        }
                    });
                }
            }
        });
        autoRefreshThread.start();
    }
    // 更新区域菜单标题
    public final void updateMenuTitle() {
        // Any value other than the two known area values, including the empty default, shows as
        // all areas.
        if (optionsMenu != null) {
            if (StringUtils.equals("1138807927697171695", menuName)) {
                optionsMenu.getItem(0).setTitle("渔湾");
            } else if (StringUtils.equals("2171079277480488036", menuName)) {
                optionsMenu.getItem(0).setTitle("宋庄");
            } else {
                optionsMenu.getItem(0).setTitle("全部");
            }
        }
    }


    public final void setupRecyclerView() {
        recyclerView=(RecyclerView) findViewById(R.id.activity_view_vehiclelist_confirm_infolist_recyclerview);
        swipeRefreshLayout=(SwipeRefreshLayout)findViewById(R.id.activity_view_vehiclelist_confirm_infolist_swip);
        // Built on vehicles, the same list loadVehicles clears and fills.
        adapter=new ViewVehicleListConfirmAdapter(R.layout.activity_view_vehicle_list_for_confirm, vehicles);
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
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
        adapter.setEmptyView(R.layout.layout_view_empty);
        //设置加载更多
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Waits one second, then calls loadVehicles without refresh, so the next page is
                // appended rather than replacing the list.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadVehicles(false);
                    }
                },1000);
            }
        },recyclerView);

        //设置item监听
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
            }
        });
        //设置按钮监听
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                switch (view.getId()){
                    case R.id.list_item_view_vehicle_for_confirm_btn:
                        // position is used as an index into vehicles, the list the adapter was
                        // built from.
                        TruckRecord vehicleInfo=vehicles.get(position);
                        if(vehicleInfo!=null){
                            confirmVehicle(vehicles.get(position));
                        }else{
                            ToastUtils.showLong("核验信息为空！");
                        }
                        break;
                }
            }
        });
    }


    // 确认车辆
    public final void confirmVehicle(TruckRecord vehicleInfo) {
        if (vehicleInfo != null) {
            // A blank ID number stops the confirmation before any progress is shown or request is
            // sent.
            if(StringUtils.isBlank(vehicleInfo.getIdNumber())){
                ToastUtils.showLong("身份证号为空,该任务系错误数据");
                return;
            }

            ProgressHelper.showProgress(this, "确认中...");

            ApiRequest applySubmitTask = new ApplySubmitTask();
            applySubmitTask.setCallback(new DataCallback<String>() {
                @Override
                public void onResult(boolean ok, String message, String data) {

                    ProgressHelper.setBusy(true);

                    if (ok) {
                        CommonUtil.showToast(ViewVehicleListForConfirmActivity.this, "确认成功", Toast.LENGTH_SHORT);
                        // A successful confirmation reloads page one, so the list shows the
                        // server's state after the change.
                        loadVehicles(true);
                    } else {
                        CommonUtil.showToast(ViewVehicleListForConfirmActivity.this, message, Toast.LENGTH_SHORT);
                    }
                }
            });

            // Sent by position: record id, truck number, place, type, then two empty strings and a
            // null.
            applySubmitTask.request(new String[]{
                    vehicleInfo.getRecordId(),
                    vehicleInfo.getTruckNo(),
                    vehicleInfo.getZyPlace(),
                    vehicleInfo.getType(),
                    "",
                    "",
                    null
            });
        } else {
            CommonUtil.showToast(this, "确认信息为空", Toast.LENGTH_SHORT);
        }
    }

    // 加载列表数据
    public final void loadVehicles(final boolean refresh) {

        if (refresh) {
            // Resetting to 1 here, with the post-increment at send, means a refresh requests page
            // 1 and leaves pageNo at 2 for the next load-more.
            pageNo = 1;
            swipeRefreshLayout.setRefreshing(true);
            // Clearing before the response arrives empties the screen, and keeps the callback's
            // addAll from duplicating old rows.
            vehicles.clear();
            adapter.notifyDataSetChanged();
            if (pendingCall != null) {
                // The previous request is cancelled before a new first page is requested, because
                // its rows belong to the list just cleared.
                pendingCall.cancel();
            }
        }

        ApiRequest listTask = new PagedAreaTruckRequest();
        listTask.setCallback(new DataCallback<List<TruckRecord>>() {
            @Override
            public void onResult(boolean ok, String message, List<TruckRecord> data) {
                // Only a refresh turned the spinner on, so only a refresh turns it off.
                if(refresh){
                    getSwipeRefreshLayout().setRefreshing(false);
                }

                if(ok){
                    // A null or empty page ends load-more, whether this was a refresh or a
                    // load-more.
                    if(data==null || data.size()==0){
                        getAdapter().loadMoreEnd();
                        getAdapter().notifyDataSetChanged();
                    }else{
                        getVehicles().addAll(data);
                        if (refresh) {
                            //刷新
                            getAdapter().setNewData(getVehicles());
                            getAdapter().notifyDataSetChanged();
                            // Example: a refresh returning 37 rows is under the page size of 50,
                            // so load-more ends; exactly 50 rows leaves it on.
                            if (getVehicles().size() < 50){
                                //不触发加载更多
                                getAdapter().loadMoreEnd();
                            }
                        }else {
                            //加载
                            getAdapter().notifyDataSetChanged();
                            // Here the page's own size decides: 50 rows means another page may
                            // exist, and fewer means this was the last.
                            if (50 > data.size()) {
                                //不触发加载更多
                                getAdapter().loadMoreEnd();
                            }else{
                                //触发加载更多
                                getAdapter().loadMoreComplete();
                            }
                        }

                    }
                }else{
                    CommonUtil.showToast(ViewVehicleListForConfirmActivity.this,message,Toast.LENGTH_LONG);
                    if (!refresh) {
                        // Undoes the increment made when the failed page was sent, so a retry asks
                        // for the same page. If page 3 fails, pageNo goes from 4 back to 3.
                        pageNo--;
                        getAdapter().loadMoreFail();
                    }
                    getAdapter().notifyDataSetChanged();
                }
            }
        });


        // Parameters in order: page number, page size 50, the truck text as typed, and the area
        // value. pageNo++ sends the current page and then advances it.
        listTask.request(new String[]{
                String.valueOf(pageNo++), // 查询页码
                String.valueOf(50), // 页尺寸
                truckAutoText.getText().toString(), // 过滤参数
                menuName // 区域
        });

        // Stored so the next refresh can cancel it.
        pendingCall = listTask;

    }
}
