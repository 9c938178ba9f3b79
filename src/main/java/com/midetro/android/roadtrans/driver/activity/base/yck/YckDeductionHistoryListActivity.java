/*
 * Shows the prepaid-deposit deduction history as a paged list, filtered by business type and by
 * month, together with a summary block. onCreate prepares the currency format, then initViews,
 * which also builds both filters and sets the current month as the default, then the RecyclerView.
 * onResume calls loadDeductions(true), which requests the summary, resets paging, clears the
 * shared items list and cancels any pending list request before it asks for the first page. Each
 * request reads the shared filter fields bizType, monthOwner and settleDayTimeStamp. The listeners
 * and callbacks are given the activity so they can change these fields and call back into it.
 */
package com.midetro.android.roadtrans.driver.activity.base.yck;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midetro.android.library.view.datetime.DateTimeDialog;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.yck.YckDeductionHistoryListAdapter;

import app.api.request.TitleBarHelper;
import app.net.call.Cancellable;
import app.net.http.ApiRequest;
import app.notify.DateFormatUtil;
import app.ui.wheel.PickerType;
import support.core.module.app.client.activity.base.yck.ItemClickListener;
import support.core.module.app.client.activity.base.yck.LoadMoreListener;
import support.core.module.app.client.activity.base.yck.MenuItemClickListener;
import support.core.module.app.client.activity.base.yck.MenuOpenListener;
import support.core.module.app.client.activity.base.yck.MonthPickerClickListener;
import support.core.module.app.client.activity.base.yck.DeductionListCallback;
import support.core.module.app.client.activity.base.yck.RefreshListener;
import support.core.module.app.client.activity.base.yck.SummaryCallback;
import app.popup.DictionaryUtil;
import platform.shared.core.biz.data.model.deduction.DeductionHistoryItem;
import app.popup.DictionaryItem;
import support.core.module.app.client.request.yck.DeductionListRequest;
import support.core.module.app.client.request.yck.SummaryRequest;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 预存款消费明细列表
 */
public class YckDeductionHistoryListActivity extends AppCompatActivity {
    /**
     * 类型选择tv
     */
    public TextView bizTypePopupTextView;
    /**
     * 月份选择tv
     */
    public TextView monthTextView;
    /**
     * Found in initViews; the overDraft view is looked up from the "allpay" id and
     * rechargeListTextView from the "receive" id.
     */
    public TextView overDraft;
    public TextView rechargeListTextView;


    /**
     * 渲染列表数据 adapter
     */
    public YckDeductionHistoryListAdapter adapter;

    /**
     * 当前页
     */
    public volatile int pageNo = 1;
    /**
     * 获取列表数据的网络请求
     */
    public Cancellable listCall = null;
    /**
     * 获取小计的网络请求
     */
    public Cancellable detailCall = null;

    // 数据集
    public List<DeductionHistoryItem> items = new ArrayList<>();

    // swipe to load more tool
    public SwipeRefreshLayout mSwipeLayout;
    // view to show the data in list
    public RecyclerView recyclerView;

    // Used to format the currency display.
    public NumberFormat currencyFormat;


    /**
     * 服务类型 默认为‘’ 表示不限
     */
    public String bizType = "";
    /**
     * 归属月份
     */
    public String monthOwner = null;
    /**
     * 由归属月份换算的日期参数
     */
    public String settleDayTimeStamp = null;


    /**
     * 获取并渲染消费明细的小计数据
     */
    public final void requestSummary() {
        //如果有未完成获取详情的网络请求，则取消
        if (detailCall != null) {
            // Cancelling the earlier summary request leaves only the one for the current filters
            // pending; detailCall is then replaced with the new handle.
            detailCall.cancel();
        }
        //准备获取消费明细中的小计数据
        ApiRequest request = new SummaryRequest();
        //填充回调函数
        request.setCallback(new SummaryCallback(this));
        //填充参数并发送网络请求
        request.execute(new String[]{monthOwner, settleDayTimeStamp, bizType});
        //保存请求句柄
        detailCall = request;
    }

    /**
     * 初始化过滤组件
     */
    public final void initFilters() {
        // setupMonthPicker sets monthOwner and settleDayTimeStamp, and it runs from onCreate, so
        // both values exist before the first load in onResume.
        setupBizTypeMenu();
        setupMonthPicker();
    }

    /**
     * 初始化类型选择器
     */
    public final void setupBizTypeMenu() {
        // 所有项目标识
        final String ALL_BIZ_TYPES = getString(R.string.name_no_limit_text);

        // 类型选择器的触发按钮
        TextView popupTextView =
                (TextView) findViewById(R.id.activity_yck_dedution_history_list_biztype_textView);

        //初始化类型选择器
        final PopupMenu popup = new PopupMenu(this, popupTextView);

        //toplist
        popup.getMenu().add(ALL_BIZ_TYPES);

        //获取字典数据
        List<DictionaryItem> bizTypes = DictionaryUtil.getDictionary("ORDERTYPE");
        //用字典数据填充弹出选项
        if(null != bizTypes){
            // The menu order is the no-limit entry first, then each dictionary name in dictionary
            // order; if the dictionary is null, only the no-limit entry appears.
            for (int i = 0; i < bizTypes.size(); i++) {
                popup.getMenu().add(bizTypes.get(i).getName());
            }
        }
        //设置选项点击监听器
        popup.setOnMenuItemClickListener(new MenuItemClickListener(this,
                ALL_BIZ_TYPES,
                popupTextView));
        //设置触发按钮点击监听器
        popupTextView.setOnClickListener(new MenuOpenListener(this,popup));
    }


    /**
     * 初始化重复的项目列表
     */
    public final void initRecyclerView() {
        // 初始化组件
        mSwipeLayout = findViewById(R.id.activity_yck_dedution_history_list_swip);
        recyclerView = findViewById(R.id.activity_yck_dedution_history_list_recyclerview);
        // The adapter is built on the same items list that loadDeductions clears, so clearing it
        // also empties the adapter's data.
        adapter = new YckDeductionHistoryListAdapter(R.layout.list_item_yck_dedution_history, items);
        LinearLayoutManager llm = new LinearLayoutManager(this);

        // 绑定监听事件
        mSwipeLayout.setOnRefreshListener(new RefreshListener(this));
        recyclerView.setLayoutManager(llm);
        // setHasFixedSize tells RecyclerView that content changes do not change its own size,
        // which lets it skip some layout passes.
        recyclerView.setHasFixedSize(true);

        // 设置 recyclerView 的 adapter
        recyclerView.setAdapter(adapter);
        // Load-more is turned on with LoadMoreListener, and pull-to-refresh goes through
        // RefreshListener; both receive the activity so they can start a new load.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEnableLoadMore(true);
        adapter.disableLoadMoreIfNotFullPage();
        adapter.openLoadAnimation();
        adapter.setEmptyView(R.layout.layout_view_empty);
        adapter.setOnLoadMoreListener(new LoadMoreListener(this), recyclerView);
        adapter.setOnItemClickListener(new ItemClickListener(this));
    }

    /**
     * 初始化月份选择器
     */
    public final void setupMonthPicker() {
        // The month text view is the same view that initViews stores in monthTextView; here it
        // gets the default month and the picker listener.
        TextView msgTimeTextView = (TextView) findViewById(R.id.activity_yck_dedution_history_list_msgtime);

        DateTimeDialog dialog = new DateTimeDialog(this,
                PickerType.YEAR_MONTH,
                false,
                null);
        // The yyyy-MM pattern gives text such as "2020-07", and appending "-01" below turns it
        // into "2020-07-01", the first day of that month.
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");

        // The text is written first and then read back, so the default filter values are always
        // built from exactly what the user sees.
        msgTimeTextView.setText(format.format(new Date()));

        // 归属月起始日期
        monthOwner =  msgTimeTextView.getText().toString() + "-01";
        // 由归属月起始日期换算
        String s = msgTimeTextView.getText().toString() + "-01";
        // settleDayTimeStamp is derived from the same first-of-month string, so the two month
        // parameters always refer to the same month.
        settleDayTimeStamp = DateFormatUtil.formatDate(s);

        // The listener receives the text view, the format and the dialog, so a picked month can be
        // formatted and shown in the same way as the default.
        msgTimeTextView.setOnClickListener(new MonthPickerClickListener(this,
                msgTimeTextView, format, dialog));
    }

    /**
     * 页面组件初始化
     */
    public final void initViews() {
        // 设置标题
        TitleBarHelper.setTitle(this, "预存款消费明细");
        // 初始化触发按钮
        bizTypePopupTextView =
                (TextView) findViewById(R.id.activity_yck_dedution_history_list_biztype_textView);
        // These views are looked up before initFilters, which finds the type and month text views
        // again by the same ids.
        monthTextView = (TextView) findViewById(R.id.activity_yck_dedution_history_list_msgtime);
        overDraft = (TextView) findViewById(R.id.activity_yck_dedution_history_list_allpay);
        rechargeListTextView = (TextView) findViewById(R.id.activity_yck_dedution_history_list_receive);
        // 初始化过滤组件
        initFilters();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_yck_deduction_history_list);

        // The currency format follows the device's default locale, and amounts are limited to at
        // most 2 decimal places.
        currencyFormat = NumberFormat.getCurrencyInstance();
        currencyFormat.setMaximumFractionDigits(2);
        // 初始化控件
        initViews();
        // 初始化 RecyclerView
        initRecyclerView();
    }

    @Override
    public void onResume() {
        // Each return to the foreground reloads from page 1, so the list and the summary match the
        // current filters.
        super.onResume();
        // 加载一次数据
        loadDeductions(true);
    }

    /**
     * 获取消费明细列表
     * @param reload 是否要清空数据集并重新加载
     */
    public final void loadDeductions(boolean reload) {
        // A reload resets pageNo to 1; the request then sends String.valueOf(pageNo++), which
        // sends "1" and leaves pageNo at 2, so the next load-more call asks for page 2. Every page
        // asks for 30 rows, with the parameters in the order page, size, month start, derived date
        // and business type.
        if (reload) {
            // 获取消费明细的数据
            requestSummary();
            // 重置页数索引
            pageNo = 1;
            // 显示加载动画
            mSwipeLayout.setRefreshing(true);
            // 清除已有数据
            items.clear();
            // 取消正在进行的加载请求
            if (listCall != null) {
                // Cancelling here keeps a page that was requested before the reset from being
                // added to the list that was just cleared.
                listCall.cancel();
            }
        }
        // 准备需要的数据
        ApiRequest request = new DeductionListRequest();
        // 设置目标接口回调
        request.setCallback(new DeductionListCallback(this, reload));
        // 设置请求参数
        request.execute(new String[]{String.valueOf(pageNo++), String.valueOf(30), monthOwner, settleDayTimeStamp, bizType});
        // 保存请求句柄
        listCall = request;
    }
}
