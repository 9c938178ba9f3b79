/*
 * Lists the vehicle monthly cards in a paged list with pull-to-refresh and load-more, filtered by
 * truck number, start date, end date and card type, and offers floating buttons to buy either card
 * type. onResume reloads page one each time the screen comes forward. The filter listeners store
 * their values through the static setters, and reloadList reads them when it builds the next
 * request. CardListCallback fills the shared cards list that the adapter displays.
 */
package com.midetro.android.roadtrans.driver.activity.monthlycard;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.lxj.xpopup.core.BasePopupView;
import com.midetro.android.library.view.datetime.DateTimeDialog;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.monthlycard.BuyMonthlyCardListAdapter;

import shared.transport.android.app.driver.activity.monthcard.BuyBigCardClickListener;
import shared.transport.android.app.driver.activity.monthcard.BuySmallCardClickListener;
import shared.transport.android.app.driver.activity.monthcard.CardItemChildClickListener;
import shared.transport.android.app.driver.activity.monthcard.CardItemClickListener;
import shared.transport.android.app.driver.activity.monthcard.CardListCallback;
import shared.transport.android.app.driver.activity.monthcard.EndTimeClickListener;
import shared.transport.android.app.driver.activity.monthcard.LoadMoreListener;
import shared.transport.android.app.driver.activity.monthcard.RefreshListener;
import shared.transport.android.app.driver.activity.monthcard.SearchClickListener;
import shared.transport.android.app.driver.activity.monthcard.SearchDialogClickListener;
import shared.transport.android.app.driver.activity.monthcard.StartTimeClickListener;
import shared.transport.android.app.driver.activity.monthcard.TypeMenuItemClickListener;
import shared.transport.android.app.driver.activity.monthcard.TypeViewClickListener;
import app.popup.DictionaryItem;
import app.common.mobile.driver.client.model.monthlycard.VehicleMonthCard;
import shared.transport.android.app.driver.task.monthcard.MonthCardListTask;
import app.net.call.Cancellable;
import app.net.http.ApiRequest;
import app.api.request.TitleBarHelper;
import app.ui.wheel.PickerType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class BuyMonthlyCardActivity extends AppCompatActivity {



    // 月卡列表刷新相关
    private volatile int pageNo= 1;
    /**
     * Holds the last started task, so that a refresh can cancel it before starting a new one.
     */
    private Cancellable request = null;
    /**
     * This list object is the same one given to the adapter, so clearing it here empties what the
     * list shows.
     */
    private List<VehicleMonthCard> cards = new ArrayList<>();
    private RecyclerView recyclerView;
    private BuyMonthlyCardListAdapter listAdapter;
    private SwipeRefreshLayout refreshLayout;


    // 查询设置
    private String startDate=null;
    private String endDate=null;
    private String cardType=null;

    // 当前选中的车牌查找
    private EditText truckNoEdit;

    private AppCompatButton searchButton;   //查询按钮


    private FloatingActionMenu actionMenu; //购买月卡动画按钮
    private FloatingActionButton buyBigButton;  // 购买大卡按钮
    private FloatingActionButton buySmallButton; // 购买小卡按钮
    private com.google.android.material.floatingactionbutton.FloatingActionButton dialogFab; // 查询按钮
    private BasePopupView popupView; //查询窗口


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_monthly_card);

        this.initViews();
        this.setupSearchViews();
        this.bindClickListeners();
        this.setupList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 刷新列表
        this.reloadList(true);
    }

    private void initViews() {
        TitleBarHelper.setup(this, "月卡管理");
        // 获取车牌输入框
        this.truckNoEdit = findViewById(R.id.activity_buy_monthly_card_list_search_truckNo);
        // 查询按钮
        this.searchButton = findViewById(R.id.activity_buy_monthly_card_list_search_btn);
        //购买月卡按钮
        this.actionMenu = findViewById(R.id.activity_buy_monthly_card_list_floatingActionButton);
        //购买大卡
        this.buyBigButton=findViewById(R.id.activity_buy_monthly_card_list_buybigcard);
        // 购买小卡
        this.buySmallButton=findViewById(R.id.activity_buy_monthly_card_list_buysmallcard);

        // A touch outside the floating buy menu closes it.
        actionMenu.setClosedOnTouchOutside(true);
        // 获取查询按钮
        this.dialogFab = findViewById(R.id.activity_buy_monthly_card_list_dialog_floatingActionButton);
    }

    /**
     * 绑定查询按钮、购买月卡按钮事件
     */
    private void bindClickListeners() {
        dialogFab.setOnClickListener(new SearchDialogClickListener(this));

        searchButton.setOnClickListener(new SearchClickListener(this));
        buySmallButton.setOnClickListener(new BuySmallCardClickListener(this));
        buyBigButton.setOnClickListener(new BuyBigCardClickListener(this));
    }

    /**
     * 查询选择类配置
     */
    private void setupSearchViews() {
        //设置时间选择
        setupDatePickers();
        // 设置查询类型选择
        setupTypeMenu();
    }

    /**
     * 查询-时间选择
     */
    private void setupDatePickers() {

        TextView startTimeTextView = findViewById(R.id.activity_buy_monthly_card_list_search_starttime_textView);
        TextView endTimeTextView =findViewById(R.id.activity_buy_monthly_card_list_search_endtime_textView);

        // One date dialog and one yyyy-MM-dd format are shared by the start-date and end-date
        // listeners.
        DateTimeDialog dialog = new DateTimeDialog(this, PickerType.YEAR_MONTH_DAY,false,null,true);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        startTimeTextView.setOnClickListener(new StartTimeClickListener(this,startTimeTextView,dateFormat,dialog));
        endTimeTextView.setOnClickListener(new EndTimeClickListener(this,endTimeTextView,dateFormat,dialog));

    }

    /**
     * 查询-类型选择
     */
    private void setupTypeMenu() {
        // The "no limit" entry comes first, followed by the card type names.
        // TypeMenuItemClickListener receives the NO_LIMIT text and the item list to map the chosen
        // name back to a code.
        String NO_LIMIT = getString(R.string.name_no_limit_text);
        TextView typeView = findViewById(R.id.activity_buy_monthly_card_list_search_type);

        PopupMenu popupMenu = new PopupMenu(this, typeView);
        popupMenu.getMenu().add(NO_LIMIT);

        List<DictionaryItem> arrayList = new ArrayList<>();
        DictionaryItem MC = new DictionaryItem();
        // MC and ML are the same codes that the bulk purchase screen checks for, where "ML"
        // selects the upgraded card.
        MC.setCode("MC");
        MC.setName("普通版月卡");
        arrayList.add(MC);

        DictionaryItem ML = new DictionaryItem();
        ML.setCode("ML");
        ML.setName("升级版月卡");
        arrayList.add(ML);


        for (int i = 0; i < arrayList.size(); i++) {
            popupMenu.getMenu().add(arrayList.get(i).getName());
        }

        popupMenu.setOnMenuItemClickListener(new TypeMenuItemClickListener(this, NO_LIMIT, typeView, arrayList));
        // 弹出菜单
        typeView.setOnClickListener(new TypeViewClickListener(this, popupMenu));
    }

    /**
     * 月卡列表初始化
     */
    private void setupList() {
        // The adapter supports pull-to-refresh, load-more, an empty view and taps on items and
        // their child views. LoadMoreListener and RefreshListener both call back into reloadList.
        this.recyclerView = findViewById(R.id.activity_buy_monthly_card_list_recyclerview);
        this.refreshLayout=findViewById(R.id.activity_buy_monthly_card_list_swip);
        this.listAdapter = new BuyMonthlyCardListAdapter(R.layout.list_item_buy_month_card_info, this.cards);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(this.listAdapter);
        listAdapter.bindToRecyclerView(recyclerView);
        listAdapter.setEnableLoadMore(true);
        listAdapter.disableLoadMoreIfNotFullPage();
        listAdapter.openLoadAnimation();
        // 设置空视图
        listAdapter.setEmptyView(R.layout.layout_view_empty);
        listAdapter.setOnLoadMoreListener(new LoadMoreListener(this), recyclerView);
        listAdapter.setOnItemClickListener(new CardItemClickListener(this));
        listAdapter.setOnItemChildClickListener(new CardItemChildClickListener(this));
    }

    /**
     * 查询-列表刷新方法
     */
    private void reloadList(boolean isRefresh) {
        // 如果是刷新
        if (isRefresh) {
            // 重置页码
            this.pageNo = 1;
            this.refreshLayout.setRefreshing(true);
            // 请求开始前清空数据
            cards.clear();
            listAdapter.notifyDataSetChanged();

            // 如果已有请求，则取消请求
            if (request != null) {
                request.cancel();
            }
        }

        // 生成新的请求任务
        ApiRequest task = new MonthCardListTask();
        task.setResultListener(new CardListCallback(this, isRefresh));

        // 请求参数
        List<String> params = new ArrayList<>();
        // 当前页码
        params.add(String.valueOf(this.pageNo++));

        // 每页最大返回条数
        params.add(String.valueOf(50));

        //车牌号
        params.add(truckNoEdit.getText().toString().trim());

        //查询月卡生效截止日期
        params.add(endDate);

        // 卡类型
        params.add(cardType);

        //查询月卡生效开始日期
        params.add(startDate);


        // 开始任务
        task.start(params.toArray(new String[]{}));
        // Kept so that the next refresh can cancel it.
        this.request = task;
    }

    /**
     * Returns the code of the first item whose name equals key. For example, "升级版月卡" gives "ML",
     * while the no-limit text or any unknown name gives "".
     */
    private String findLabel(List<DictionaryItem> arr, String key) {
        for (DictionaryItem obj : arr) {
            if (StringUtils.equals(obj.getName(), key)) {
                return obj.getCode();
            }
        }
        return "";
    }

    public static void reloadList(BuyMonthlyCardActivity activity, boolean isRefresh) {
        activity.reloadList(isRefresh);
    }

    public static List<VehicleMonthCard> getCards(BuyMonthlyCardActivity activity) {
        return activity.cards;
    }

    public static String setCardType(BuyMonthlyCardActivity activity, String cardType) {
        activity.cardType = cardType;
        return cardType;
    }

    public static RecyclerView getRecyclerView(BuyMonthlyCardActivity activity) {
        return activity.recyclerView;
    }

    public static String setEndDate(BuyMonthlyCardActivity activity, String endDate) {
        activity.endDate = endDate;
        return endDate;
    }

    public static SwipeRefreshLayout getRefreshLayout(BuyMonthlyCardActivity activity) {
        return activity.refreshLayout;
    }

    public static String setStartDate(BuyMonthlyCardActivity activity, String startDate) {
        activity.startDate = startDate;
        return startDate;
    }

    /**
     * Accepts a raw List and forwards it to the private lookup.
     */
    public static String findLabel(BuyMonthlyCardActivity activity, List list, String key) {
        return activity.findLabel(list, key);
    }

}
