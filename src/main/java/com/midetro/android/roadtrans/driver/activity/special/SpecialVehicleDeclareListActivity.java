/*
 * Shows a paged, filterable list of declarations and lets the user open, pay for or void each one,
 * or start a new one. onCreate wires the tip bar, the plate and date filters, the list and the add
 * button. onResume, pull-to-refresh and every filter change call loadData(true), which clears the
 * list and fetches page one. The adapter's load-more callback runs loadData(false) one second
 * later to append the next page. truckNo, startTime and endTime are sent with every page request,
 * and the date listener classes set the two dates through the static setters. pendingRequest and
 * plateRequest are kept so they can be cancelled.
 */
package com.midetro.android.roadtrans.driver.activity.special;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.midetro.android.library.view.datetime.DateTimeDialog;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.auxiliaryfreight.AuxiliaryFreightDetailActivity;
import com.midetro.android.roadtrans.driver.activity.order.ExistOrderInfoActivity;
import com.midetro.android.roadtrans.driver.activity.order.OrderInfoToPayActivity;
import com.midetro.android.roadtrans.driver.adapter.auxiliaryfreight.ActivityAuxiliaryFreightListAdapter;
import com.midetro.android.roadtrans.driver.components.textview.MarqueeTextView;

import org.apache.commons.lang3.StringUtils;
import fleet.model.TextValue;
import task.model.TaskInfo;
import app.notify.ClickThrottle;
import app.notify.ProgressHelper;
import app.net.requests.fleet.ConfirmRecordRequest;
import app.net.requests.fleet.LoadListRequest;
import app.net.requests.fleet.StringListRequest;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.net.call.Cancellable;
import app.ui.wheel.PickerType;
import app.api.request.ToolbarHelper;
import app.toast.CommonUtil;
import app.toast.KeyboardUtil;
import app.toast.MessageUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 说明:   特种货运车辆进港申报列表页面控制类
 */
public class SpecialVehicleDeclareListActivity extends AppCompatActivity {
    //列表数据刷新
    public SwipeRefreshLayout refreshLayout;
    //列表视图
    public RecyclerView recyclerView;
    //当前请求的页码
    public volatile int pageIndex = 1;
    //当前页面数据请求的请求引用
    public Cancellable pendingRequest = null;
    //车牌号提示数据的请求引用
    private Cancellable plateRequest = null;
    //延迟执行的加载更多任务
    private final Runnable loadMoreRunnable = new Runnable() {
        @Override
        public void run() {
            // Appends the next page with the current filters; it does not reset pageIndex or clear
            // items.
            loadData(false);
        }
    };
    //数据内容集合
    public List<TaskInfo> items = new ArrayList<>();
    //列表数据的适配器
    public ActivityAuxiliaryFreightListAdapter listAdapter;
    //页面按钮
    public FloatingActionButton addButton;
    public ImageView closeTipsButton;
    //提示布局
    public LinearLayout tipsLayout;
    //提示文字
    public MarqueeTextView tipsText;

    //过滤条件：按车牌号进行模糊查询
    public String truckNo = null;
    //过滤条件：按有效期进行过滤的起始时间
    public String startTime = null;
    //过滤条件：按有效期进行过滤的截止时间
    public String endTime = null;

    /*设置起始时间过滤条件*/
    public static String setStartTime(SpecialVehicleDeclareListActivity activity, String startTime) {
        // Only stores the value for the next page request and returns it unchanged; the caller
        // must reload the list itself.
        activity.startTime = startTime;
        return startTime;
    }

    /*设置截止时间过滤条件*/
    public static String setEndTime(SpecialVehicleDeclareListActivity activity, String endTime) {
        // Same contract as setStartTime, for the end date.
        activity.endTime = endTime;
        return endTime;
    }

    /*重新加载列表*/
    public static void loadData(SpecialVehicleDeclareListActivity activity, boolean refresh) {
        // Static bridge that lets the date listener classes call the instance loadData with the
        // same refresh meaning.
        activity.loadData(refresh);
    }

    /*初始化头部布局*/
    public final void initHeader()
    {
        //设置标题
        ToolbarHelper.setupToolbar(this, "特种货运车辆进港申报");
        tipsLayout=findViewById(R.id.special_vehicle_tips_linear);
        tipsText=findViewById(R.id.special_vehicle_tips);
        closeTipsButton=findViewById(R.id.special_vehicle_closetips);
        closeTipsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only hides the tip bar; nothing in this class shows it again.
                tipsLayout.setVisibility(View.GONE);
            }
        });
        tipsText.setContent("申报一次收取信息服务费10元，疫情期间暂免收取服务费。");
        //初始化过滤条件
        initFilters();
        //初始化列表区域
        initList();
        //初始化新建按钮区域
        initAddButton();
    }

    /*初始化筛选条件区域*/
    public final void initFilters(){
        // The filters are wired before initList sets recyclerView and listAdapter. Their listeners
        // call loadData only when the user acts, and by then both exist.
        initTruckNoInput();
        initTimeFilters();
    }

    /*初始化列表区域*/
    public final void initList()
    {
        //从布局文件中获取下拉刷新控件
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.activity_special_vehicle_declare_list_swipeRefreshLayout);
        //从布局文件中获取RecyclerView，通过ID找到该控件
        recyclerView = (RecyclerView) findViewById(R.id.activity_special_vehicle_declare_list_recyclerView);
        //初始化列表适配器
        listAdapter = new ActivityAuxiliaryFreightListAdapter(R.layout.list_item_activity_auxiliary_freight, items);
        //设置线性布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public  void onRefresh() {
                // Pull-to-refresh restarts paging at page one with the current filters.
                loadData(true);
            }
        });

        //将设置的布局添加到recyclerView中
        recyclerView.setLayoutManager(layoutManager);
        //固定宽和高
        recyclerView.setHasFixedSize(true);
        //创建并设置Adapter
        recyclerView.setAdapter(listAdapter);
        //绑定RecyclerView
        listAdapter.bindToRecyclerView(recyclerView);
        //开启加载更多功能
        listAdapter.setEnableLoadMore(true);
        //列表数据不足一页时，关闭加载更多功能
        listAdapter.openLoadAnimation();
        listAdapter.disableLoadMoreIfNotFullPage();
        //空页面提示（使用布局文件）
        listAdapter.setEmptyView(R.layout.layout_view_empty);
        //加载更多监听事件
        listAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener(){
            @Override
            public void onLoadMoreRequested() {
                // The fetch runs after a one-second delay through loadMoreRunnable. loadData(true)
                // and onDestroy remove it, so a queued page fetch does not run after a refresh or
                // after the screen is gone.
                recyclerView.postDelayed(loadMoreRunnable, 1000);
            }
        }, recyclerView);
        //item点击事件
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes items, the same list the adapter shows, so it picks the tapped
                // row's declaration.
                openDetail(items.get(position).getInfoId());
            }
        });

        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(ClickThrottle.isFastClick()){
                    switch(view.getId()){
                        //作废点击事件
                        case R.id.list_item_auxiliary_freight_invalid_btn:
                            //执行作废操作
                            showCancelDialog(items.get(position).getInfoId());
                            break;
                        //待完善信息点击事件
                        case R.id.list_item_auxiliary_freight_pay_btn:
                            //有订单跳转详情；没订单跳转至下单页
                            if(!StringUtils.isEmpty(items.get(position).getOrderId())){
                                //跳转至已有订单详情页面
                                Intent intent = new Intent(SpecialVehicleDeclareListActivity.this, ExistOrderInfoActivity.class);
                                // Reached when orderId is neither null nor empty, since
                                // StringUtils.isEmpty covers both. The existing order is opened by
                                // that id.
                                intent.putExtra("id_tag", items.get(position).getOrderId());
                                intent.putExtra("type_tag", 2);
                                startActivity(intent);
                            }else{
                                // Without an order, the payment page gets the declaration's infoId
                                // under the same id_tag key used for orderId above, plus fixed
                                // type, payType and order-type extras.
                                Intent intent = new Intent(SpecialVehicleDeclareListActivity.this, OrderInfoToPayActivity.class);
                                intent.putExtra("type_tag", 2);
                                intent.putExtra("payType", 1);
                                intent.putExtra("OrderType",  "FZHY");
                                intent.putExtra("id_tag", items.get(position).getInfoId());
                                startActivity(intent);
                            }
                            break;
                    }
                }
            }
        });

    }

    /*初始化列表过滤条件：车牌号*/
    public final void initTruckNoInput()
    {
        final AutoCompleteTextView truckNoView=(AutoCompleteTextView)findViewById(R.id.activity_special_vehicle_declare_list_truckNo_textView);
        truckNoView.setThreshold(0); //0表示将未输入文字时的所有提示进行显示
        //选中监听
        truckNoView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Hides the keyboard once a suggestion is picked; the picked text still reaches
                // the TextWatcher below.
                KeyboardUtil.hideKeyboard(SpecialVehicleDeclareListActivity.this);
            }
        });
        //单击显示
        truckNoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                truckNoView.showDropDown();
                // Returning false lets the view handle the touch as usual, such as focus and
                // cursor, after the dropdown opens.
                return false;
            }
        });
        //内容变化监听
        truckNoView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit, down to a single keystroke, restarts loading from page one.
                // loadData(true) cancels the page request that is still in flight.
                truckNo = editable.toString();
                //重新加载时需要提交过滤条件
                loadData(true);
            }
        });

        //数据初始化
        ApiRequest request = new StringListRequest();
        request.setCallback(new DataCallback<List<String>>() {
            @Override
            public void onResult(boolean isSuccess, String message, List<String> list) {
                // On failure or a null list the field gets no suggestion adapter. Each plate
                // string becomes both the text and the value of one TextValue.
                if (isSuccess) {
                    if (list != null) {
                        List<TextValue> tableItems=new ArrayList<>();
                        for(String item:list){
                            TextValue itemOption = new TextValue();
                            itemOption.setText(item);
                            itemOption.setValue(item);
                            tableItems.add(itemOption);
                        }
                        ArrayAdapter<TextValue> spinnerAdapter = new ArrayAdapter<TextValue>(SpecialVehicleDeclareListActivity.this, R.layout.spinner_item_layout,R.id.spinner_item_label,tableItems);
                        truckNoView.setAdapter(spinnerAdapter);
                    }
                }
            }
        });
        //提交请求
        request.execute();
        // Kept so onDestroy can cancel it if it has not finished.
        plateRequest = request;
    }

    /*初始化列表区域的新建按钮*/
    public final void initAddButton()
    {
        //新建按钮
        addButton = (FloatingActionButton)findViewById(R.id.activity_special_vehicle_declare_list_floatingActionButton);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the create page; the new entry shows up because onResume reloads the list
                // on return.
                Intent intent = new Intent(SpecialVehicleDeclareListActivity.this, AddOrEditSpecialVehicleDeclareActivity.class);
                startActivity(intent);
            }
        });
    }

    /*初始化列表过滤条件：有效期*/
    public final void initTimeFilters()
    {
        //起始时间
        TextView startTimeView0=findViewById(R.id.activity_special_vehicle_declare_list_startTime_textView);
        //截止时间
        TextView endTimeView=findViewById(R.id.activity_special_vehicle_declare_list_endTime_textView);
        //日期选择对话框
        final DateTimeDialog dateTimeDialog = new DateTimeDialog(SpecialVehicleDeclareListActivity.this, PickerType.YEAR_MONTH_DAY, false, null, true);
        //日期格式化
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        //起始时间选择监听
        startTimeView0.setOnClickListener(new StartTimeClickListener(SpecialVehicleDeclareListActivity.this,startTimeView0,dateFormat,dateTimeDialog));
        //截止时间选择监听
        endTimeView.setOnClickListener(new EndTimeClickListener(SpecialVehicleDeclareListActivity.this,endTimeView,dateFormat,dateTimeDialog));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_vehicle_declare_list);
        // The first list load comes from onResume, which runs after onCreate. initHeader only
        // wires views and starts the plate-suggestion request.
        initHeader();
    }

    /**
     * Fetches one page of 20 with the current filters. With refresh true it first drops any queued
     * load-more, resets pageIndex to 1, shows the spinner, clears items and cancels the previous
     * page request. With false it appends the next page and does not cancel pendingRequest before
     * replacing it.
     */
    public final void loadData(final boolean refresh){
        //先对请求进行初始化，防止请求多次提交
        if (refresh) {
            // Removing the queued load-more first stops an older page fetch from appending to the
            // list that is about to be cleared.
            recyclerView.removeCallbacks(loadMoreRunnable);
            pageIndex = 1;
            refreshLayout.setRefreshing(true);
            // items is cleared in place, so it stays the same list object the adapter was built
            // with and later given through setNewData.
            items.clear();
            listAdapter.notifyDataSetChanged();
            //取消上一次请求
            if(pendingRequest!=null){
                pendingRequest.cancel();
            }
        }
        //提交请求
        ApiRequest request = new LoadListRequest();
        request.setCallback(new DataCallback<List<TaskInfo>>() {
            @Override
            public void onResult(boolean isSuccess, String message, List<TaskInfo> list) {
                if(refresh){
                    // The spinner is turned off only for refresh calls, the only ones that turned
                    // it on.
                    refreshLayout.setRefreshing(false);
                }
                if (isSuccess) {
                    // After a refresh, items was emptied before the call, so it now holds just
                    // this page. On load-more the new rows follow the earlier ones. An empty or
                    // null page ends load-more, and after a refresh it leaves the empty view
                    // showing.
                    if (list != null && list.size() != 0) {
                        items.addAll(list);
                        if (refresh) {
                            //列表刷新
                            listAdapter.setNewData(items);
                            listAdapter.notifyDataSetChanged();
                            // A first page under 20 rows means there is no next page. For example,
                            // 12 rows end load-more, while a full 20 keeps it open.
                            if (items.size() < 20) {
                                //不满足一页数据时，不显示加载更多
                                listAdapter.loadMoreEnd();
                            }
                        } else {
                            listAdapter.notifyDataSetChanged();
                            // Later pages are judged only by the new rows. For example, 20 keep
                            // load-more open and 7 end it, whatever the total in items.
                            if (20 > list.size()) {
                                //不满足一页数据时，不显示加载更多
                                listAdapter.loadMoreEnd();
                            } else {
                                listAdapter.loadMoreComplete();
                            }
                        }
                    } else {
                        //list==null或size==0
                        listAdapter.loadMoreEnd();
                        //清除列表中的数据
                        listAdapter.notifyDataSetChanged();
                    }
                } else {
                    // On failure the server message is shown. For a load-more, pageIndex is
                    // stepped back so a retry asks for the same page: page 2 was sent, which left
                    // 3, so the failure resets it to 2.
                    CommonUtil.showToast(SpecialVehicleDeclareListActivity.this, message, Toast.LENGTH_LONG);
                    if (!refresh) {
                        pageIndex--;
                        listAdapter.loadMoreFail();
                    }
                    //清除列表
                    listAdapter.notifyDataSetChanged();
                }
            }
        });
        // pageIndex++ sends the current page and then advances it: a refresh sends "1" and leaves
        // 2, and the next load-more sends "2" and leaves 3. Filters never set are sent as null,
        // while a cleared date is sent as an empty string.
        request.execute(String.valueOf(pageIndex++), String.valueOf(20), truckNo,startTime,endTime);
        // Stored so the next refresh or onDestroy can cancel it.
        pendingRequest=request;
    }

    @Override
    public void onResume() {
        // Reloads from page one on every return to the screen, including the first, so entries
        // changed on other pages appear.
        super.onResume();
        //每次进入时重新加载列表
        loadData(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the queued load-more and cancels both requests kept in fields, so their work is
        // not left running for a destroyed screen.
        recyclerView.removeCallbacks(loadMoreRunnable);
        if (pendingRequest != null) {
            pendingRequest.cancel();
        }
        if (plateRequest != null) {
            plateRequest.cancel();
        }
        //重置标志位
        ProgressHelper.setBusy(true);
    }

    /**
     * 作废提醒
     * @param infoId 申报信息ID
     */
    public final void showCancelDialog(final String infoId) {
        //弹出确认框
        new AlertDialog.Builder(SpecialVehicleDeclareListActivity.this)
                .setTitle(R.string.dialog_title_execute)
                .setCancelable(false)
                .setMessage("确认作废申请？")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    // The dialog was built with setCancelable(false), so back or an outside tap
                    // will not close it; the user must choose OK or cancel.
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        //显示Loading
                        ProgressHelper.showProgress(SpecialVehicleDeclareListActivity.this, "正在作废。。。");
                        //提交请求
                        ApiRequest request = new ConfirmRecordRequest();
                        request.setCallback(new DataCallback<String>() {
                            @Override
                            public void onResult(boolean isSuccess, String message, String saveId) {
                                // The busy flag is cleared before either outcome is handled.
                                ProgressHelper.setBusy(false);
                                if (isSuccess) {
                                    CommonUtil.showToast(SpecialVehicleDeclareListActivity.this, message, Toast.LENGTH_LONG);
                                    // After a successful void the list reloads from page one so
                                    // the row shows its new state.
                                    loadData(true);
                                } else {
                                    //作废信息提交失败
                                    MessageUtil.showMessage(SpecialVehicleDeclareListActivity.this, message);
                                }
                            }
                        });
                        // Sends the declaration id captured when the dialog was opened.
                        request.execute(infoId);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    // Cancel does nothing beyond the dialog's own dismissal.
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {

                    }
                })
                .show();
    }

    /*打开详情页面*/
    public final void openDetail(String infoId) {
        Intent intent = new Intent(SpecialVehicleDeclareListActivity.this, AuxiliaryFreightDetailActivity.class);
        intent.putExtra("id_tag", infoId);
        // type_tag is the String "1" here but the int 2 for the order pages, so the two extras
        // have different types.
        intent.putExtra("type_tag", "1");
        startActivity(intent);
    }

}
