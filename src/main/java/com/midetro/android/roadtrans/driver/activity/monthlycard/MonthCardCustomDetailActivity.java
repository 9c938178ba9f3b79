/*
 * Shows a paged, pull-to-refresh list of month-card consumption records, filtered by truck number,
 * order type and a date range. onCreate reads an optional card number from the launching intent
 * and then sets up the title, the filters and the list. onResume always reloads from page one.
 * requestPage sends the current page number and every filter value to the detail request, and
 * DetailPageCallback receives the reply. The filter, refresh, load-more and item listeners are all
 * handed this activity, whose public fields hold the shared state. initTitle must run before
 * initFilters, because it finds the truck-number field the watcher attaches to. initList must run
 * before the first requestPage, which uses swipeRefresh and adapter.
 */
package com.midetro.android.roadtrans.driver.activity.monthlycard;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midetro.android.library.view.datetime.DateTimeDialog;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.monthlycard.MonthCardCustomDetailAdapter;

import app.api.request.TitleBarHelper;
import app.net.call.Cancellable;
import app.net.http.ApiRequest;
import app.ui.wheel.PickerType;
import common.core.base.app.main.activity.monthlycard.TruckNoWatcher;
import common.core.base.app.main.activity.monthlycard.StartTimeClickListener;
import common.core.base.app.main.activity.monthlycard.EndTimeClickListener;
import common.core.base.app.main.activity.monthlycard.BizTypeMenuClickListener;
import common.core.base.app.main.activity.monthlycard.BizTypeClickListener;
import common.core.base.app.main.activity.monthlycard.DetailRefreshListener;
import common.core.base.app.main.activity.monthlycard.DetailLoadMoreListener;
import common.core.base.app.main.activity.monthlycard.DetailItemClickListener;
import common.core.base.app.main.activity.monthlycard.DetailPageCallback;
import app.popup.DictionaryUtil;
import app.popup.DictionaryItem;
import common.core.lib.app.module.model.monthcard.MonthCardDetail;
import common.core.base.app.main.request.monthlycard.MonthCardCustomDetailRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/*
 * 月卡消费明细记录
 */
public class MonthCardCustomDetailActivity extends AppCompatActivity
{
    /**
     * Next page number to send. requestPage posts the current value and then increments it, so a
     * refresh sends 1 and leaves 2 for the following load-more.
     */
    public volatile int pageNo = 1;         // 当前显示的页号
    /**
     * Last request issued. It is cancelled only when a refresh starts; a load-more simply replaces
     * the reference.
     */
    public Cancellable pageRequest = null;    // 请求列表数据

    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;

    /**
     * The same list instance is given to the adapter in initList, so clearing it here empties the
     * visible list once notifyDataSetChanged runs.
     */
    public List<MonthCardDetail> items = new ArrayList<>();    // 消费明细列表项
    public MonthCardCustomDetailAdapter adapter;        // 列表适配器

    public EditText truckNoInput;  // 车牌

    /**
     * The three filter fields start null and are passed to the request unchanged until something
     * assigns them.
     */
    public String bizType = null;          // 订单类型
    public String startTime = null;        // 开始时间
    public String endTime = null;          // 截止时间
    public String monthCardNo = "";        // 月卡卡号

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monthcard_custom_detail);

        // 获取可能传入的卡号
        Intent intent = getIntent();
        // getStringExtra returns null when the intent has no "mcNo" extra, so the empty-string
        // default is replaced even then.
        monthCardNo = intent.getStringExtra("mcNo");

        // 标题
        initTitle();
        // 初始化列表过滤条件
        initFilters();

        // 初始化消费明细列表
        initList();
    }

    /**
     * Runs after onCreate and on every return to the screen, so each resume resets to page 1 and
     * drops the already loaded rows.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        // 加载第一页数据
        requestPage(true);
    }

    /**
     * 请求新的一页数据
     */
    public final void requestPage(boolean initPage)
    {
        // 刷新，从第一页开始
        if (initPage)
        {
            // A refresh restarts at page 1, empties the list and cancels the previous request
            // before the new one replaces it in pageRequest.
            pageNo = 1;
            // 显示下拉刷新进度条
            swipeRefresh.setRefreshing(true);
            // 清空数据
            items.clear();
            adapter.notifyDataSetChanged();

            // 如果正在查询则取消查询
            if(null != pageRequest)
            {
                pageRequest.cancel();
            }
        }

        // 接口请求异步执行，构建请求并将请求添加到请求队列中
        ApiRequest request = new MonthCardCustomDetailRequest();
        // The array below is positional: page number (post-incremented, so pageNo already points
        // at the next page when the reply arrives), the fixed value 30, card number, trimmed truck
        // number, order type, start time and end time.
        request.setCallback(new DetailPageCallback(this, initPage));

        // 执行请求
        request.execute(
                new String[]
                        {
                                String.valueOf(pageNo++),
                                String.valueOf(30),
                                monthCardNo,
                                truckNoInput.getText().toString().trim(),
                                bizType,
                                startTime,
                                endTime
                        }
        );
        // 保存请求
        pageRequest = request;
    }

    /*
     * 标题
     */
    public final void initTitle()
    {
        TitleBarHelper.setTitle(this, "月卡消费明细");

        // Looked up here because initTruckNoWatcher, called next through initFilters, attaches its
        // listener to this field.
        truckNoInput = (EditText) findViewById(R.id.activity_monthcard_customdetail_list_search_truckNo);
    }

    /**
     * 初始化列表过滤条件
     */
    public final void initFilters()
    {
        // 车牌输入框
        initTruckNoWatcher();
        // 选择订单类型
        initBizTypeMenu();
        // 设置日期控件
        initDatePickers();
    }

    /**
     * 初始化车牌输入框
     */
    public final void initTruckNoWatcher()
    {
        // 车牌输入框
        truckNoInput.addTextChangedListener(new TruckNoWatcher(this));
    }

    /**
     * 初始化日期选择控件
     */
    public final void initDatePickers()
    {
        // Both date fields share one DateTimeDialog and one yyyy-MM-dd formatter, which each
        // listener receives together with the TextView it belongs to.
        TextView startDate = (TextView) findViewById(R.id.activity_monthcard_customdetail_list_search_starttime_textView);
        TextView endDate = (TextView) findViewById(R.id.activity_monthcard_customdetail_list_search_endtime_textView);
        // 构建日期选择器
        DateTimeDialog dateTimeDialog = new DateTimeDialog(this, PickerType.MONTH_DAY_HOUR_MIN, false, null, true);
        // 指定格式
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // 开始时间
        startDate.setOnClickListener(new StartTimeClickListener(this, startDate, sdf, dateTimeDialog));
        // 截止时间
        endDate.setOnClickListener(new EndTimeClickListener(this, endDate, sdf, dateTimeDialog));
    }

    /**
     * 初始化订单类型菜单
     */
    public final void initBizTypeMenu()
    {
        // The menu lists the no-limit label first, then the ORDERTYPE dictionary names in
        // dictionary order. The label is also handed to the menu listener with the text view it
        // updates.
        final String unlimited = getString(R.string.name_no_limit_text);

        final TextView bizTypeText = (TextView) findViewById(R.id.activity_monthcard_customdetail_list__biztype_textView);

        final PopupMenu popupMenu = new PopupMenu(this, bizTypeText);

        popupMenu.getMenu().add(unlimited);
        List<DictionaryItem> list = DictionaryUtil.getItems("ORDERTYPE");
        // With no ORDERTYPE dictionary list, the menu holds only the no-limit entry.
        if (null != list)
        {
            for (int i = 0; i < list.size(); i++)
            {
                popupMenu.getMenu().add(list.get(i).getName());
            }
        }

        popupMenu.setOnMenuItemClickListener(new BizTypeMenuClickListener(this, unlimited, bizTypeText));

        bizTypeText.setOnClickListener(new BizTypeClickListener(this, popupMenu));
    }

    /**
     * 初始化列表样式
     */
    public final void initList()
    {
        // recyclerView
        recyclerView = (RecyclerView) findViewById(R.id.activity_monthcard_customdetail_list_recyclerview);
        // 下拉刷新控件
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.activity_monthcard_customdetail_list_swip);

        // 构建消费明细列表适配器
        adapter = new MonthCardCustomDetailAdapter(R.layout.list_item_month_card_custom_detail, items);
        // 使用线性布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        // 刷新事件监听器
        swipeRefresh.setOnRefreshListener(new DetailRefreshListener(this));


        // 初始化列表视图
        recyclerView.setLayoutManager(layoutManager);
        // 尺寸不变
        recyclerView.setHasFixedSize(true);
        // After the adapter is attached, load-more is enabled but switched off while the content
        // does not fill the screen, which is the case here because items is still empty.
        recyclerView.setAdapter(adapter);
        // 绑定
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEnableLoadMore(true);
        adapter.disableLoadMoreIfNotFullPage();
        adapter.openLoadAnimation();
        // 空页面
        adapter.setEmptyView(R.layout.layout_view_empty);
        // 加载更多
        adapter.setOnLoadMoreListener(new DetailLoadMoreListener(this), recyclerView);
        // 列表项点击
        adapter.setOnItemClickListener(new DetailItemClickListener(this));
    }
}
