/*
 * Lets the user look up a truck by plate number, see its task and status details with its list of
 * people, and submit a starred or non-starred collection confirmation for the truck or confirm a
 * single person. Typing in the plate box offers suggestions loaded once at start-up, and a search
 * fills the shared fields taskInfo and personList. updateTaskView then turns taskInfo's confirm
 * state into which buttons and panels are visible. The two submit paths and the per-person confirm
 * send taskInfo or person data to the server, then either update the view directly or reload the
 * list. The adapter renders personList itself, so every change to the list is followed by
 * notifyDataSetChanged.
 */
package com.midetro.android.roadtrans.driver.activity.fymanger;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.GsonBuilder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.fkmanger.ActivityShuangCaiHeSuanPersonListAdapter;
import com.midetro.android.roadtrans.driver.components.textview.SwAutoCompleteTextView;

import app.popup.DictionaryLoader;
import app.consign.ticket.ApplyRecord;
import app.consign.ticket.PersonInfo;
import app.notify.ProgressHelper;
import app.notify.ToastUtils;
import app.truck.request.ApplyListRequest;
import app.truck.request.SubmitApplyRequest;
import app.truck.request.TruckInfoRequest;
import app.truck.request.UpdateAddressRequest;
import confirm.OptionListTask;
import app.ui.adapter.FilterableListAdapter;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.net.request.ResultCallback;
import app.net.call.Cancellable;
import app.core.UserSession;
import app.api.request.ToolbarHelper;
import app.toast.KeyboardUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 *双采核算的信息采集 页面
 */
public class ShuangCaiHeSuanInfoActivity extends AppCompatActivity {

    /**
     * Holds every view reference used by the page; its fields stay null until initViews runs, so
     * any method that touches views must run after it.
     */
    public ActivityViews views = new ActivityViews();

    /**
     * Built only after the plate suggestion list loads successfully; until then, or when loading
     * fails, the input has no suggestion adapter.
     */
    public FilterableListAdapter truckAdapter;                  //车牌的数据列表

    /**
     * Result of the last plate search; null means no task is shown, and updateTaskView and the
     * submit dialogs all read the current task from here.
     */
    public ApplyRecord taskInfo = null;           //车辆基本信息数据
    /**
     * The same list object is handed to personAdapter, so it is cleared and refilled in place and
     * never replaced, or the adapter would keep showing the old list.
     */
    public List<PersonInfo> personList = new ArrayList();          //司机列表
    /**
     * Read from the intent extra "flag_tag"; it picks the toolbar title and is sent with each
     * person confirmation.
     */
    public String flagTag = null;                  //页面标记

    //网络异步任务
    public Cancellable searchRequest = null;
    /**
     * Together with searchRequest, cancelled before a new plate search starts, and also when the
     * person list is reset, so a late reply cannot overwrite newer data.
     */
    public Cancellable personRequest = null;
    public RecyclerView personRecyclerView;
    /**
     * Built in initPersonList over personList; it must exist before updateTaskView runs, because
     * that method refreshes it.
     */
    public ActivityShuangCaiHeSuanPersonListAdapter personAdapter;     //司机列表数据的适配器

    //在activity创建的时候做的事情
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Layout must be set before initViews, since every findViewById lookup depends on it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hesuan_info_post_and_search);
        // May be null when the extra is absent; getResultText and UpdateAddressRequest both
        // receive it as is.
        flagTag = getIntent().getStringExtra("flag_tag");
        initViews();                //初始化布局
        // Must come before updateTaskView below, which calls personAdapter.notifyDataSetChanged
        // when taskInfo is null and would fail on a null adapter.
        initPersonList();              //初始化司机信息列表布局
        // Runs after initViews because the listeners are attached to the view fields that
        // initViews fills.
        bindClickListeners();       //给页面按钮加点击事件
        // taskInfo is still null here, so this hides every detail and action panel and leaves only
        // the search box.
        updateTaskView();           //默认不显示下面的车辆信息  只显示搜索框
    }

    //初始化布局
    public final void initViews() {
        // 1.设置工具栏
        ToolbarHelper.setupToolbar(this, getResultText(flagTag));
        // 2.获取控件的引用
        views.searchButton = (AppCompatButton) findViewById(R.id.shuangcai_hesuan_search_btn);        //车牌搜索按钮
        // All lookups below cast to the widget type the layout must declare for these ids; a
        // mismatch fails here at start-up.
        views.truckInput = (SwAutoCompleteTextView) findViewById(R.id.shuangcai_hesuan_truck_autotext);    //车辆车牌输入搜索框
        views.truckNoView = (TextView) findViewById(R.id.shuangcai_hesuan_truckno);    //车牌号控件
        views.gaosuStateView = (TextView) findViewById(R.id.shuangcai_hesuan_gaosu_state);  //高速状态控件
        views.msgTimeView = (TextView) findViewById(R.id.shuangcai_hesuan_msgtime);       //报文时间控件
        views.taskStateView = (TextView) findViewById(R.id.shuangcai_hesuan_taskstate);    //任务状态控件
        views.permitStateView = (TextView) findViewById(R.id.shuangcai_hesuan_permitstate);  //放行状态控件
        views.zyplaceTitleView = (TextView) findViewById(R.id.shuangcai_zyplace_title);      //作业地标题控件
        views.zyplaceView = (TextView) findViewById(R.id.shuangcai_hesuan_zyplace);          //作业地控件

        views.cityLinear = (LinearLayout) findViewById(R.id.shuangcai_confirm_hasstar_city_linear);    //区域线性布局
        views.cityEdit = (EditText) findViewById(R.id.shuangcai_confirm_hasstar_city_edit);              //区域

        views.hasStarButton = (AppCompatButton) findViewById(R.id.shuangcai_confirm_hasstar_btn);      //有星采集
        views.chaoshiLinear = (LinearLayout) findViewById(R.id.shuangcai_confirm_hasstar_chaoshi_linear);   //是否超市
        views.chaoshiRadio = (RadioButton) findViewById(R.id.shuangcai_confirm_chaoshi_radio);            //是否超市的单选
        views.notChaoshiRadio = (RadioButton) findViewById(R.id.shuangcai_confirm_notchaoshi_radio);      //不是超市的单选

        views.confirmInfoLinear = (LinearLayout) findViewById(R.id.shuangcai_confirm_hasstar_confirminfo_linear);  //确认信息线性布局
        views.confirmNameView = (TextView) findViewById(R.id.shuangcai_confirm_hasstar_confirmname);              //确认人名称控件
        views.confirmTimeView = (TextView) findViewById(R.id.shuangcai_confirm_hasstar_confirmtime);              //确认时间控件

        views.noStarButton = (AppCompatButton) findViewById(R.id.shuangcai_info_confirm_nostar_btn);        //无星采集
        views.hasStarStateButton = (AppCompatButton) findViewById(R.id.shuangcai_confirm_hasstarstate_btn);  //有星采集状态
        views.noStarStateButton = (AppCompatButton) findViewById(R.id.shuangcai_confirm_nostarstate_btn);    //无星采集状态
        //司机信息列表布局
        personRecyclerView = findViewById(R.id.shuangcai_hesuan_personlist_recyclerview);           //指定布局载入
        // Called last, because it wires the suggestion click to searchButton and both views must
        // already be found.
        initTruckInput();
    }

    //初始化司机信息列表
    public final void initPersonList() {
        //设置recyclerview及适配器
        personRecyclerView = findViewById(R.id.shuangcai_hesuan_personlist_recyclerview);                                   //指定布局
        // The adapter receives personList itself, not a copy, so later clear and addAll calls plus
        // notifyDataSetChanged are how the rows change.
        personAdapter = new ActivityShuangCaiHeSuanPersonListAdapter(R.layout.list_item_shuangcai_truckperson, personList);//指定子布局和数据列表
        LinearLayoutManager llmTask = new LinearLayoutManager(this);
        personRecyclerView.setLayoutManager(llmTask);
        personRecyclerView.setHasFixedSize(true);
        personRecyclerView.setAdapter(personAdapter);          //设置任务适配器

        // Binding ties the adapter to this RecyclerView, which the empty view and load-more
        // handling below rely on.
        personAdapter.bindToRecyclerView(personRecyclerView);
        personAdapter.setEnableLoadMore(true);
        // Load-more is turned off again when the rows do not fill the screen, so a short list does
        // not trigger paging.
        personAdapter.disableLoadMoreIfNotFullPage();
        personAdapter.openLoadAnimation();
        // Shown whenever personList is empty, for example after a failed search or a reset.
        personAdapter.setEmptyView(R.layout.layout_view_empty);           //空数据布局
        //确认按钮监听    点击事件
        personAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the confirm button inside a row reacts; the position indexes personList
                // directly, which stays valid because the adapter renders that same list.
                if (view.getId() == R.id.list_item_view_shuangcai_confirm_btn) {//调用双采核算确认的方法
                confirmPerson(personList.get(position));
                }
            }
        });
    }

    //初始化查询
    public final void initTruckInput() {
        // Lowest threshold, so suggestions are requested from the first typed input rather than
        // after several characters.
        views.truckInput.setThreshold(0);
        //车牌查询的自动提示
        views.truckInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
                // Choosing a suggestion runs the same path as the search button, including its
                // blank check, hiding the keyboard and the search itself.
                views.searchButton.performClick();
            }
        });

        views.truckInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable sequence) {
            }
        });

        // The spinner stays up until the plate list reply arrives and is then hidden in the
        // callback.
        ProgressHelper.showProgress(this, "加载中。。。");   //显示加载框
        ApiRequest request = new OptionListTask();          //回调加载要查询的车辆
        request.setCallback(new ResultCallback<List<String>>() {
            @Override
            public void onResult(boolean ok, List<String> list) {
                // Hidden on both success and failure, so a failed load does not leave the spinner
                // showing.
                ProgressHelper.setBusy(false);    //隐藏加载框
                // On failure or a null list the input keeps working as a plain text box, without
                // suggestions.
                if (ok && list != null) {
                    truckAdapter = new FilterableListAdapter(ShuangCaiHeSuanInfoActivity.this, android.R.layout.simple_dropdown_item_1line, list);
                    views.truckInput.setAdapter(truckAdapter);//把已匹配的数据列表放进输入框里面
                }
            }
        });
        // Runs without arguments; the callback above is the only place the list arrives.
        request.execute();
    }

    //给页面按钮加点击事件
    public final void bindClickListeners() {
        //车牌搜索按钮
        views.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keyboard is hidden first so the results below are not covered by it.
                KeyboardUtil.hideKeyboard(ShuangCaiHeSuanInfoActivity.this);   //收回搜索键盘
                String truckNo = views.truckInput.getText().toString();        //搜索框输入的车牌号
                // isNotBlank treats whitespace as empty, so an input of only spaces takes the
                // clearing branch, not a search.
                if (StringUtils.isNotBlank(truckNo)) {
                    searchTruck();            //查询车辆的方法
                } else {                        //清空列表页面
                    // Clears the same detail texts that updateTaskView clears for a null task, but
                    // leaves taskInfo unchanged, so the submit buttons are hidden instead.
                    views.truckNoView.setText(null);
                    views.gaosuStateView.setText(null);
                    views.msgTimeView.setText(null);
                    views.taskStateView.setText(null);
                    views.permitStateView.setText(null);
                    views.zyplaceView.setText(null);
                    // The input is also cleared, so whitespace-only text is removed.
                    views.truckInput.setText(null);

                    //把下面的确认按钮 也处理为不显示
                    views.confirmInfoLinear.setVisibility(View.GONE);                   //确认信息布局不显示
                    views.chaoshiLinear.setVisibility(View.GONE);                       //是否超市布局不显示
                    views.cityLinear.setVisibility(View.GONE);                          //区域布局布局不显示
                    // Region text is reset so a later submit does not reuse the old region.
                    views.cityEdit.setText("");                                             //区域置为空
                    views.hasStarButton.setVisibility(View.GONE);                       //有星采集按钮不显示
                    views.noStarButton.setVisibility(View.GONE);                        //无星采集按钮不显示
                    views.hasStarStateButton.setVisibility(View.GONE);                  //有星采集状态不显示
                    views.noStarStateButton.setVisibility(View.GONE);                   //无星采集状态不显示

                    //给司机也清空  更新视图
                    if (personList.size() > 0) {                                       //如果司机列表有数据  先清空
                        personList.clear();
                    }
                    personAdapter.notifyDataSetChanged();                               //刷新数据

                }
            }
        });

        //有星采集点击事件
        views.hasStarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a confirmation dialog; nothing is sent until the user accepts.
                confirmStarSubmit();
            }
        });

        //无星采集的点击事件
        views.noStarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the starred button, but it submits confirm state "0".
                noStarConfirmSubmit();
            }
        });
    }

    //查找车辆信息
    public void searchTruck(){

        //取消上一次的车辆查询任务
        if (searchRequest != null) {
            // Dropping the previous search stops an earlier plate's reply from arriving after this
            // one and overwriting the page.
            searchRequest.cancel();
        }
        //取消司机的异步任务
        if (personRequest != null) {
            // The person reload is tied to the old task, so it is cancelled too.
            personRequest.cancel();
        }
        // Hidden again in the callback on both outcomes.
        ProgressHelper.showProgress(this, "");    //显示加载中
        ApiRequest request = new TruckInfoRequest();
        //回调拿到查到的车辆信息实体类
        request.setCallback(new DataCallback<ApplyRecord>() {
            @Override
            public void onResult(boolean ok, String msg, ApplyRecord data) {
                //隐藏加载中
                ProgressHelper.setBusy(false);
                //查找的状态为true
                if (ok == true) {
                    // A successful reply with no data still reaches the lines below: taskInfo
                    // becomes null and the page returns to the search-only state.
                    if (data == null) {
                        ToastUtils.showLong("不存在有效任务数据！");  //没有车辆信息数据
                    }
                    // Set before updateTaskView, which reads only this field to decide what to
                    // show.
                    taskInfo = data;          //车辆基本信息数据
                    updateTaskView();         //更新页面 显示车辆基本信息数据

                    //重置列表数据为空
                    if (personList.size() > 0) {                                       //如果司机列表有数据  先清空
                        // Emptied before refilling so people from the previous truck do not stay
                        // in the list.
                        personList.clear();
                    }
                    //把返回的司机列表数据放进personList里面
                    if (data != null) {
                        // People come embedded in the task reply, so a search fills the list
                        // without a separate person request.
                        personList.addAll(data.getPersonList());
                    }
                    //适配器同步数据到页面
                    personAdapter.notifyDataSetChanged();
                } else {
                    //提示查询失败的原因
                    ToastUtils.showLong(msg);
                    //车辆的任务状态  为无数据
                    taskInfo = null;
                    // With taskInfo null, updateTaskView hides all detail panels, so a failed
                    // search never leaves the previous truck on screen.
                    updateTaskView();   //车辆任务状态为无数据

                    //重置列表数据为空
                    if (personList.size() > 0) {                                       //如果司机列表有数据  先清空
                        // updateTaskView has already cleared the list for a null task; this repeat
                        // only ensures it before the refresh.
                        personList.clear();
                    }
                    //适配器同步数据到页面
                    personAdapter.notifyDataSetChanged();

                }
            }
        });

        //请求参数---车牌号
        request.execute(views.truckInput.getText().toString());
        // Stored after execute so the next search can cancel it.
        searchRequest = request;
    }


    //更新车辆状态界面
    public void updateTaskView() {
        //taskInfo为空  表示车辆无信息数据
        if (taskInfo == null) {
            //下面显示应也为无数据
            views.truckNoView.setText(null);                           //车牌号为空
            // With no task, each detail text is cleared and each action panel hidden; this is also
            // the state the page reaches at the end of onCreate.
            views.gaosuStateView.setText(null);                        //高速状态为空
            views.msgTimeView.setText(null);                           //报文时间为空

            views.taskStateView.setText(null);                         //任务状态为空
            views.permitStateView.setText(null);                       //放行状态为空
            views.zyplaceView.setText(null);                    //作业地为空
            views.confirmInfoLinear.setVisibility(View.GONE);                   //确认信息布局不显示
            views.cityLinear.setVisibility(View.GONE);                          //区域布局布局不显示
            views.hasStarButton.setVisibility(View.GONE);                       //有星采集按钮不显示
            views.noStarButton.setVisibility(View.GONE);                        //无星采集按钮不显示
            views.hasStarStateButton.setVisibility(View.GONE);                  //有星采集状态不显示
            views.noStarStateButton.setVisibility(View.GONE);                   //无星采集状态不显示
            views.chaoshiLinear.setVisibility(View.GONE);                       //超市布局布局不显示

            // Cleared in place, then refreshed, so the adapter shows the empty view.
            if (personList.size() > 0) {                               //如果司机列表有数据  先清空
                personList.clear();
            }
            //适配器同步数据到页面
            personAdapter.notifyDataSetChanged();
        } else {
            //拿到车辆确认状态 判断下面按钮状态显示
            String carNo = taskInfo.getConfirmState();
            //确认状态为空  表示什么采集信息都没有 显示有星和无星按钮  无星和有星下面的状态情况按钮都不显示
            if (StringUtils.isBlank(carNo)) {
                // A blank confirm state means nothing has been collected yet, so the region input,
                // the supermarket choice and both collect buttons appear and both state badges are
                // hidden.
                views.chaoshiLinear.setVisibility(View.VISIBLE);                 //超市布局布局显示
                views.chaoshiRadio.setChecked(false);                            //超市单选按钮不选中
                // Default choice is "not a supermarket", so getConfirmType returns "0" unless the
                // user changes it.
                views.notChaoshiRadio.setChecked(true);                          //不是超市单选按钮选中
                views.hasStarButton.setVisibility(View.VISIBLE);                 //有星按钮显示
                views.noStarButton.setVisibility(View.VISIBLE);                  //无星按钮显示
                views.cityLinear.setVisibility(View.VISIBLE);                    //区域布局显示
                views.hasStarStateButton.setVisibility(View.GONE);              //有星采集状态不显示
                views.noStarStateButton.setVisibility(View.GONE);                //无星采集状态不显示
                views.confirmInfoLinear.setVisibility(View.GONE);                //确认信息布局不显示
            } else if (StringUtils.equals("0", carNo)) {
                // State "0" marks a finished non-starred collection: the inputs and buttons hide
                // and the confirmer, the time and the non-starred badge appear.
                views.chaoshiLinear.setVisibility(View.GONE);                   //超市布局布局不显示
                views.cityLinear.setVisibility(View.GONE);                      //区域布局布局不显示
                views.hasStarButton.setVisibility(View.GONE);                   //有星按钮不显示
                views.noStarButton.setVisibility(View.GONE);                    //无星按钮不显示
                views.hasStarStateButton.setVisibility(View.GONE);              //确认状态为0 有星采集状态不显示
                views.confirmInfoLinear.setVisibility(View.VISIBLE);            //确认信息布局显示
                views.confirmNameView.setText(taskInfo.getConfirmName());                                 //确认人显示
                views.confirmTimeView.setText(taskInfo.getConfirmTime());                                 //确认时间显示
                views.noStarStateButton.setVisibility(View.VISIBLE);               //确认状态为无星采集  显示无星采集状态
            } else if (StringUtils.equals("1", carNo)) {
                // State "1" marks a finished starred collection: same as "0", but the starred
                // badge is shown instead. Any other value matches no branch and leaves the
                // controls as they were.
                views.chaoshiLinear.setVisibility(View.GONE);                   //超市布局布局不显示
                views.cityLinear.setVisibility(View.GONE);                      //区域布局布局不显示
                views.hasStarButton.setVisibility(View.GONE);                   //有星按钮不显示
                views.noStarButton.setVisibility(View.GONE);                    //无星按钮不显示
                views.hasStarStateButton.setVisibility(View.VISIBLE);           //确认状态为有星就显示
                views.noStarStateButton.setVisibility(View.GONE);                  //确认状态为有星采集   不显示无星采集状态
                views.confirmInfoLinear.setVisibility(View.VISIBLE);            //确认信息布局显示
                views.confirmNameView.setText(taskInfo.getConfirmName());                                 //确认人显示
                views.confirmTimeView.setText(taskInfo.getConfirmTime());                                 //确认时间显示
            }

            //车牌号  显示
            views.truckNoView.setText(taskInfo.getTruckNo());

            //高速状态
            if (Integer.valueOf(taskInfo.getGaosuState()) > 0) {
                // The highway state must be a decimal integer string, or Integer.valueOf throws
                // NumberFormatException; a value above zero, such as "2", is shown in green, and
                // zero or below in red.
                views.gaosuStateView.setTextColor(getResources().getColor(R.color.hole_green));
                views.gaosuStateView.setText("");
            } else {
                views.gaosuStateView.setText("");
                views.gaosuStateView.setTextColor(getResources().getColor(R.color.red));
            }
            //报文时间  显示
            views.msgTimeView.setText(taskInfo.getMsgTime());

            //任务要素串   报文的任务状态 放行状态
            String taskEle = taskInfo.getTaskElement();
            // These three values feed the blocks below, which set the work place, task state and
            // permit state according to taskEle.
            String taskSta = taskInfo.getTaskState();
            String permitSta = taskInfo.getPermitState();

            //根据任务要素串显示作业地、任务状态和放行状态
            if (StringUtils.equals("", taskEle)) {
                // Task state text is looked up from its code through DictionaryLoader.findCode
                // rather than shown raw.
                views.zyplaceTitleView.setText("");                                //作业地标题
                views.zyplaceView.setText(taskInfo.getWorkPlace());                                //作业地
                views.taskStateView.setText(DictionaryLoader.findCode("", taskSta));    //任务状态
                //把放行状态显示
                views.permitStateView.setVisibility(View.VISIBLE);
                //根据放行状态码显示
                if (StringUtils.equals("10", permitSta)) {
                    // Permit codes map to colours: "10" and "11" red, "12" green, and any other
                    // value, null included, gray with an error message.
                    views.permitStateView.setTextColor(getResources().getColor(R.color.red));
                    views.permitStateView.setText("");
                } else if (StringUtils.equals("11", permitSta)) {
                    views.permitStateView.setTextColor(getResources().getColor(R.color.red));
                    views.permitStateView.setText("");
                } else if (StringUtils.equals("12", permitSta)) {
                    views.permitStateView.setTextColor(getResources().getColor(R.color.hole_green));
                    views.permitStateView.setText("");
                } else {
                    views.permitStateView.setTextColor(getResources().getColor(R.color.gray));
                    views.permitStateView.setText("放行状态错误");
                }
            }

            // Blocks are checked one after another, not as else-if, so when more than one matches,
            // the texts and permit visibility from the last match stay.
            if (StringUtils.equals("", taskEle)) {
                views.zyplaceTitleView.setText("");                //作业地标题
                views.zyplaceView.setText(taskInfo.getWorkPlace());                        //作业地
                views.taskStateView.setText(DictionaryLoader.findCode("", taskSta));    //任务状态
                //放行状态不显示
                views.permitStateView.setVisibility(View.GONE);
            }
            if (StringUtils.equals("", taskEle)) {
                views.zyplaceTitleView.setText("");                //作业地标题
                views.zyplaceView.setText(taskInfo.getWorkPlace() + "");                        //作业地
                views.taskStateView.setText(DictionaryLoader.findCode("", taskSta));    //任务状态
                //放行状态不显示
                views.permitStateView.setVisibility(View.GONE);
            }

            if (StringUtils.equals("", taskEle)) {
                views.zyplaceTitleView.setText("");                //作业地标题
                views.zyplaceView.setText(taskInfo.getWorkPlace() + "");                        //作业地
                views.taskStateView.setText(DictionaryLoader.findCode("", taskSta));    //任务状态
                //放行状态不显示
                views.permitStateView.setVisibility(View.GONE);
            }
        }
    }

    //获取标题设置的方法
    public String getResultText(String resultCode) {
        // StringUtils.equals is null-safe, so a missing flag_tag extra falls through to the final
        // default title.
        if (StringUtils.equals("ZERO", resultCode)) {
            return "";
        } else if (StringUtils.equals("SUCHENG", resultCode)) {
            return "";
        } else {
            return "";
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ProgressHelper.setBusy(true);
    }


    /**
     * Inner class, so each instance belongs to this activity; it only groups view references and
     * holds no logic.
     */
    public class ActivityViews {
        public AppCompatButton searchButton;                     //车牌搜索按钮
        public SwAutoCompleteTextView truckInput;                      //车牌输入框
        public TextView truckNoView;                      //车辆车牌控件
        public TextView gaosuStateView;                   //高速状态控件
        public TextView msgTimeView;                      //推送报文的时间

        public TextView taskStateView;                   //任务状态
        public TextView permitStateView;                 //放行状态

        public TextView zyplaceTitleView;               //作业地标题
        public TextView zyplaceView;                    //作业地


        public LinearLayout cityLinear;                        //区域布局线性布局
        public EditText cityEdit;                              //区域输入

        public LinearLayout chaoshiLinear;                     //是否超市布局
        public RadioButton chaoshiRadio;                       //超市单选
        public RadioButton notChaoshiRadio;                    //不是超市单选

        public LinearLayout confirmInfoLinear;                 //确认信息布局
        public TextView confirmNameView;                       //确认人名称控件
        public TextView confirmTimeView;                       //确认时间控件

        public AppCompatButton hasStarButton;                          //有星采集按钮
        public AppCompatButton noStarButton;                           //无星采集按钮

        public AppCompatButton hasStarStateButton;                    //有星采集状态按钮
        public AppCompatButton noStarStateButton;                     //无星采集状态按钮
    }


    //双采核算有星采集确认的方法
    public final void confirmStarSubmit() {
        XPopup.Builder builder = new XPopup.Builder(ShuangCaiHeSuanInfoActivity.this);
        // Dialog width is capped at 90% of the screen width, truncated to whole pixels, for
        // example 1080 px gives 972.
        builder.maxWidth((int) ((double) ScreenUtils.getScreenWidth() * 0.9));
        // Reads taskInfo without a null check; the starred button is only visible when a task with
        // a blank confirm state is loaded.
        builder.asConfirm("", "" + taskInfo.getTruckNo() + "", "", "", new OnConfirmListener() {
            @Override
            public void onConfirm() {

                ApiRequest request = new SubmitApplyRequest();
                request.setCallback(new DataCallback<String>() {
                    @Override
                    public void onResult(boolean ok, String msg, String data) {
                        // On success the page is not reloaded from the server; the view is
                        // switched locally to what updateTaskView shows for confirm state "1".
                        if (ok) {
                            // Only the input text is cleared; taskInfo and personList stay, so the
                            // details remain on screen.
                            views.truckInput.setText(null);
                            ToastUtils.showLong("");

                            //底部布局视图操作   显示确认信息和有星采集状态
                            views.confirmInfoLinear.setVisibility(View.VISIBLE);                   //确认信息布局显示
                            // Confirmer text is taken from UserSession.getAddress(), and the time
                            // is the device's current local time.
                            views.confirmNameView.setText(UserSession.getAddress());                //确认人显示
                            // HH is the 24-hour clock, so 2:05 pm shows as 14:05 in the time part.
                            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");              //年月日格式转化
                            Calendar cal = Calendar.getInstance();                                 //当前时间
                            views.confirmTimeView.setText(df.format(cal.getTime()));               //确认时间显示当前时间
                            views.chaoshiLinear.setVisibility(View.GONE);                       //超市布局布局不显示
                            views.cityLinear.setVisibility(View.GONE);                          //区域布局布局不显示
                            views.cityEdit.setText("");                                             //区域置为空
                            views.hasStarButton.setVisibility(View.GONE);                       //有星采集按钮不显示
                            views.noStarButton.setVisibility(View.GONE);                        //无星采集按钮不显示
                            views.hasStarStateButton.setVisibility(View.VISIBLE);               //有星采集状态显示
                            views.noStarStateButton.setVisibility(View.GONE);                   //无星采集状态不显示

                        } else {
                            // On failure only the message appears; the view keeps its pre-submit
                            // state.
                            ToastUtils.showLong(msg);
                        }
                    }
                });
                // Arguments are positional: task id, task element, confirm state "1", region text,
                // the current personList as JSON, then the supermarket flag from getConfirmType.
                request.execute(
                        taskInfo.getTaskId(),                   //任务Id
                        taskInfo.getTaskElement(),                   //任务要素串
                        "1",                                            //确认状态
                        views.cityEdit.getText().toString(),            //区域
                        new GsonBuilder().create().toJson(personList),  //用户列表json
                        getConfirmType()                                //是否超市
                );

            }
        }, new OnCancelListener() {
            // Cancelling only closes the dialog; no request is sent.
            @Override
            public void onCancel() {
            }
        }, false, R.layout.my_confim_popup).show();
    }

    //双采核算无星采集确认的方法
    public final void noStarConfirmSubmit() {
        XPopup.Builder builder = new XPopup.Builder(ShuangCaiHeSuanInfoActivity.this);
        builder.maxWidth((int) ((double) ScreenUtils.getScreenWidth() * 0.9));
        // Like the starred dialog, this reads taskInfo without a null check and relies on the
        // button being visible only with a loaded task.
        builder.asConfirm("", "" + taskInfo.getTruckNo() + "的双采信息吗？（不带*）",
                "", "", new OnConfirmListener() {
            @Override
            public void onConfirm() {

                ApiRequest request = new SubmitApplyRequest();
                request.setCallback(new DataCallback<String>() {
                    @Override
                    public void onResult(boolean ok, String msg, String data) {
                        // On success the view is switched locally to the confirm state "0" layout,
                        // with the non-starred badge shown.
                        if (ok) {
                            views.truckInput.setText(null);
                            ToastUtils.showLong("");
                            //底部布局视图操作   显示确认信息和无星采集状态
                            views.confirmInfoLinear.setVisibility(View.VISIBLE);                   //确认信息布局显示
                            views.confirmNameView.setText(UserSession.getAddress());                //确认人显示
                            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");              //年月日格式转化
                            Calendar cal = Calendar.getInstance();                                 //当前时间
                            views.confirmTimeView.setText(df.format(cal.getTime()));               //确认时间显示当前时间
                            views.chaoshiLinear.setVisibility(View.GONE);                       //超市布局布局不显示
                            views.cityLinear.setVisibility(View.GONE);                          //区域布局布局不显示
                            views.cityEdit.setText("");                                             //区域置为空
                            views.hasStarButton.setVisibility(View.GONE);                       //有星采集按钮不显示
                            views.noStarButton.setVisibility(View.GONE);                        //无星采集按钮不显示
                            views.hasStarStateButton.setVisibility(View.GONE);               //有星采集状态不显示
                            views.noStarStateButton.setVisibility(View.VISIBLE);                   //无星采集状态显示

                        } else {
                            // Unlike the starred path, a failure re-runs searchTruck, so the page
                            // is reloaded from the server with the plate still in the input.
                            ToastUtils.showLong(msg);
                            searchTruck();
                        }

                    }
                });
                // Same argument order as the starred submit; only the confirm state differs, "0"
                // here.
                request.execute(
                        taskInfo.getTaskId(),                   //任务Id
                        taskInfo.getTaskElement(),                   //任务要素串
                        "0",                                            //确认状态
                        views.cityEdit.getText().toString(),            //区域
                        new GsonBuilder().create().toJson(personList),  //用户列表json
                        getConfirmType()                                //是否超市
                );

            }
        }, new OnCancelListener() {
            @Override
            public void onCancel() {
            }
        }, false, R.layout.my_confim_popup).show();
    }

    //获取是否是超市确认的方法
    public String getConfirmType() {
        // The "not a supermarket" button is checked first, so if both were checked the result is
        // "0"; with neither checked an empty string is sent.
        if (views.notChaoshiRadio.isChecked() == true) {
            return "0";
        } else if (views.chaoshiRadio.isChecked() == true) {
            return "1";
        } else {
            return "";
        }
    }


    //司机信息确认的方法
    public final void confirmPerson(PersonInfo person) {
        // Same dialog sizing as the truck submit dialogs, at 90% of the screen width.
        XPopup.Builder builder = new XPopup.Builder(ShuangCaiHeSuanInfoActivity.this);
        builder.maxWidth((int) ((double) ScreenUtils.getScreenWidth() * 0.9));
        builder.asConfirm("", "" + person.getPersonName() + "的双采信息吗？",
                "", "", new OnConfirmListener() {
            @Override
            public void onConfirm() {

                // Confirms one person by id and sends flagTag along, so the same call serves
                // whichever page variant opened this screen.
                ApiRequest request = new UpdateAddressRequest();
                request.setCallback(new DataCallback<String>() {
                    @Override
                    public void onResult(boolean ok, String msg, String data) {
                        if (ok) {
                            // After a successful confirm the whole list is reloaded with a reset,
                            // so the row shows the server's updated state.
                            ToastUtils.showLong("");
                            loadPersonList(true);         //调用司机查询的接口
                        } else {
                            ToastUtils.showLong(msg);
                        }
                    }
                });
                // flagTag may be null if the intent carried no flag_tag extra.
                request.execute(
                        person.getPersonId(),           //人员ID
                        flagTag                         //页面标记
                );
            }
        }, new OnCancelListener() {
            @Override
            public void onCancel() {
            }
        }, false, R.layout.my_confim_popup).show();
    }


    //获取最新的司机信息列表数据的方法
    public void loadPersonList(boolean resetPaging) {
        //需要重置时清空旧数据
        if (resetPaging) {
            // A reset empties the list at once, so the empty view shows while the new data loads.
            personList.clear();        //清空表格
            personAdapter.notifyDataSetChanged();                      //刷新数据
            // Cancels any pending person request so its reply cannot refill the list after this
            // reset.
            if (personRequest != null) {
                personRequest.cancel();
            }
        }
        //再判空一次 是否有车辆信息数据
        if (taskInfo != null) {
            //根据车辆信息数据  调取司机列表查询的接口
            ApiRequest request = new ApplyListRequest();
            // With taskInfo null nothing is requested, and after a reset the list just stays
            // empty.
            request.setCallback(new DataCallback<List<PersonInfo>>() {
                @Override
                public void onResult(boolean ok, String msg, List<PersonInfo> data) {
                    if (ok) {
                        // The list is replaced, not appended to, so repeated reloads do not
                        // duplicate people.
                        if (personList.size() > 0) {                                       //如果司机列表有数据  先清空
                            personList.clear();
                        }
                        // The reply list is copied into personList; the adapter keeps using
                        // personList, not the returned list.
                        personList.addAll(data);                                           //addAll把返回的数据放进personList
                        personAdapter.notifyDataSetChanged();
                    } else {
                        // On failure the message is shown and the list is emptied, so stale rows
                        // do not suggest a successful reload.
                        ToastUtils.showLong(msg);
                        if (personList.size() > 0) {                                       //如果司机列表有数据  先清空
                            personList.clear();
                        }
                        personAdapter.notifyDataSetChanged();
                    }

                }
            });
            // Filtered by the current task's id and task element, the same pair sent with the
            // truck submits.
            request.execute(
                    taskInfo.getTaskId(),                 //任务id
                    taskInfo.getTaskElement()                //任务元素串
            );
        }
    }

}
