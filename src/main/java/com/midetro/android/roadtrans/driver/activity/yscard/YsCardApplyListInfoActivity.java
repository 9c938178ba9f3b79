/*
 * Shows a paged, filterable list of card application records and lets the user open their details
 * or pay for a replacement card. onCreate builds the views, then onResume, swipe-to-refresh and
 * every filter change call loadData(true), which clears the list and requests page 1 again.
 * Scrolling to the end calls loadData(false) for the next page. Pages hold 10 TruckPermit items,
 * fetched by CardCodeStateListRequest using the shared fields truckNo, codeState, startTime and
 * endTime. The shared pageNo and loadGeneration counters keep replies in order, so initViews must
 * run before any loadData call.
 */
package com.midetro.android.roadtrans.driver.activity.yscard;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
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
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.midetro.android.library.view.datetime.DateTimeDialog;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.activity.order.JcyyOrderListActivity;
import com.midetro.android.roadtrans.driver.activity.order.OrderInfoToPayActivity;
import com.midetro.android.roadtrans.driver.activity.wccy.AccountInfoActivity;
import com.midetro.android.roadtrans.driver.adapter.yscard.YsCardApplyListAdapter;
import com.midetro.android.roadtrans.driver.components.textview.MarqueeTextView;

import app.notify.ProgressHelper;
import app.popup.DictionaryLoader;
import fleet.model.TextValue;
import app.model.invoice.GoodsItem;
import app.transport.model.TruckPermit;
import app.request.card.CardCodeStateListRequest;
import app.request.card.CardInfoRequest;
import app.net.cargo.CompanyListQuery;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.net.request.ResultCallback;
import app.net.call.Cancellable;
import app.core.UserSession;
import app.api.request.ToolbarHelper;
import app.toast.CommonUtil;
import app.toast.KeyboardUtil;
import app.ui.wheel.PickerType;

import java.io.Serializable;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 长期卡申领情况列表
 */
public class YsCardApplyListInfoActivity extends AppCompatActivity {

    public LinearLayout tipsLayout;//说明
    public MarqueeTextView tipsTextView;
    public ImageView closeTipsImage;
    public FloatingActionButton floatingButton;//购买长期卡

    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    public YsCardApplyListAdapter adapter;
    /**
     * Number of the next page to request, starting at 1. loadData sends the current value and then
     * increments it, so after the first page is sent it holds 2.
     */
    public volatile int pageNo = 1;
    /**
     * Last list request that was started. A refresh cancels it so an older page cannot still be
     * loading when the new first page starts.
     */
    public Cancellable currentRequest = null;
    /**
     * Bumped on every refresh. Each request remembers the value it started with, and a reply whose
     * value no longer matches is dropped.
     */
    private int loadGeneration = 0;
    /**
     * Backing list that the adapter shows. loadData clears it and appends to it, and item clicks
     * read ids from it by position.
     */
    public List<TruckPermit> items = new ArrayList<>();

    /*过滤条件*/
    public String truckNo = null;//车牌
    public String codeState = null;//卡状态
    public String startTime = null;//开始时间
    public String endTime = null;//结束时间

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yscard_apply_infolist);
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on every return to this screen, not only on the first show. This
        // runs after onCreate, so the list views already exist.
        loadData(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ProgressHelper.setBusy(true);
    }

    /**
     * 右上角菜单
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_yscard_buy, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.yscard_account:
                Intent intent = new Intent(YsCardApplyListInfoActivity.this,
                        AccountInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.yscard_order:
                Intent orderPage = new Intent(YsCardApplyListInfoActivity.this,
                        JcyyOrderListActivity.class);
                startActivity(orderPage);
                break;
        }
        // Each menu choice starts its screen and still returns the superclass result rather than
        // true.
        return super.onOptionsItemSelected(menuItem);
    }

    public final void initViews() {
        ToolbarHelper.setupToolbar(this, R.string.title_yscard_apply);
        initTips();
        initFilters();
        // initList must run before any path can reach loadData, because loadData uses
        // swipeRefreshLayout and adapter without null checks.
        initList();
    }

    /**
     * 初始化过滤组件
     */
    public final void initFilters() {
        initTruckNoInput();
        initCodeStatePicker();
        initTimePickers();
    }

    /**
     * 提示
     */
    public final void initTips() {
        tipsLayout = findViewById(R.id.activity_yscard_apply_infolist_tips_linear);
        tipsTextView = findViewById(R.id.activity_yscard_apply_infolist_tips);
        tipsTextView.setContent("本页面仅支持长期卡申领记录查询和长期卡购买，如需新增申领，请前往蓝宝星球网页“云港直通-长期卡申报”。");
        closeTipsImage = findViewById(R.id.activity_yscard_apply_infolist_closetips);
        closeTipsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the banner only for this activity instance. Nothing stores the choice, so
                // a new instance shows it again.
                tipsLayout.setVisibility(View.GONE);
            }
        });
        floatingButton = findViewById(R.id.activity_yscard_apply_infolist_floatingActionButton);
        floatingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(YsCardApplyListInfoActivity.this,
                        YsCardApplyBuyCardActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * 车牌输入
     */
    public final void initTruckNoInput() {
        final AutoCompleteTextView truckNoView = findViewById(R.id.activity_yscard_apply_infolist_truckno_textView);
        // A threshold of 0, together with showDropDown on touch, shows the suggestion list before
        // anything is typed.
        truckNoView.setThreshold(0);
        truckNoView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                KeyboardUtil.hideKeyboard(YsCardApplyListInfoActivity.this);
            }
        });
        truckNoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                truckNoView.showDropDown();
                // Returning false lets the touch go on to the normal handling, so focus and cursor
                // placement still work.
                return false;
            }
        });
        truckNoView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit, including each typed character and picking a suggestion, becomes the
                // plate filter and starts a fresh page-1 load.
                truckNo = editable.toString();
                loadData(true);
            }
        });
        ApiRequest request = new CompanyListQuery();
        request.setCallback(new ResultCallback<List<TextValue>>() {
            @Override
            public void onResult(boolean success, List<TextValue> data) {
                // Suggestions are attached only on a successful, non-null reply. On failure the
                // field stays a plain text input with no dropdown.
                if (success && data != null) {
                    ArrayAdapter<TextValue> adapter = new ArrayAdapter<>(YsCardApplyListInfoActivity.this,
                            R.layout.spinner_item_layout,
                            R.id.spinner_item_label,
                            data);
                    truckNoView.setAdapter(adapter);
                }
            }
        });
        request.execute();
    }

    /**
     * 卡状态筛选
     */
    public final void initCodeStatePicker() {
        final String allLabel = getString(R.string.name_no_limit_text);
        final TextView codeStateView = findViewById(R.id.activity_yscard_apply_infolist_codestate_textView);
        final PopupMenu menu = new PopupMenu(this, codeStateView);
        // The first menu entry is the "no limit" label, which clears the state filter.
        menu.getMenu().add(allLabel);
        List<TextValue> dicts = DictionaryLoader.getCodeList("YSCARD_CODESTATE");
        // Menu entries come from the YSCARD_CODESTATE dictionary in list order. A null list leaves
        // only the "no limit" entry.
        if (dicts != null) {
            for (int i = 0; i < dicts.size(); i++) {
                TextValue textValue = dicts.get(i);
                menu.getMenu().add(textValue.getText());
            }
        }
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Items are matched by their title text, so the "no limit" choice is recognised by
                // comparing against the same localized string.
                if (allLabel.equals(menuItem.getTitle().toString())) {
                    codeStateView.setText(null);
                    codeState = null;
                } else {
                    codeStateView.setText(menuItem.getTitle().toString());
                    // The menu title is passed to DictionaryLoader.findLabel with the same
                    // dictionary key, and its result, not the shown title, is sent as the filter.
                    codeState =
                            DictionaryLoader.findLabel("YSCARD_CODESTATE", menuItem.getTitle().toString());
                }
                loadData(true);
                return true;
            }
        });

        codeStateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menu.show();
            }
        });
    }

    /**
     * 开始和结束时间
     */
    public final void initTimePickers() {
        final TextView startTimeView = findViewById(R.id.activity_yscard_apply_infolist_starttime_textView);
        final TextView endTimeView = findViewById(R.id.activity_yscard_apply_infolist_endtime_textView);
        // One dialog is shared by both date fields. Each click therefore re-registers the select
        // and clear listeners, so the callbacks write to the field that opened it.
        final DateTimeDialog dialog = new DateTimeDialog(this, PickerType.YEAR_MONTH_DAY,
                false, null, true);
        // Dates are shown and sent as text in this pattern, for example 2020-03-05. The same
        // format parses the shown text back to preset the dialog.
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        startTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ParsePosition form of parse returns null on text it cannot read instead of
                // throwing, so the dialog then opens with no default date.
                Date defDate =
                        TextUtils.isEmpty(startTimeView.getText().toString()) ? null :
                                format.parse(startTimeView.getText().toString(), new ParsePosition(0));
                dialog.setDefaultDate(defDate);
                dialog.setOnDateSelectListener(new DateTimeDialog.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        startTimeView.setText(format.format(date));
                        startTime = startTimeView.getText().toString();
                        loadData(true);
                    }
                });
                dialog.setOnDateClearListener(new DateTimeDialog.DateClearListener() {
                    @Override
                    public void onDateCleared() {
                        startTimeView.setText(null);
                        // setText(null) leaves the view showing empty text, so a cleared start
                        // date is stored as an empty string, not null as it is before any choice.
                        startTime = startTimeView.getText().toString();
                        loadData(true);
                    }
                });
                dialog.show();
            }
        });

        endTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Date defDate =
                        TextUtils.isEmpty(endTimeView.getText().toString()) ? null :
                                format.parse(endTimeView.getText().toString(), new ParsePosition(0));
                dialog.setDefaultDate(defDate);
                dialog.setOnDateSelectListener(new DateTimeDialog.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        endTimeView.setText(format.format(date));
                        endTime = endTimeView.getText().toString();
                        loadData(true);
                    }
                });
                dialog.setOnDateClearListener(new DateTimeDialog.DateClearListener() {
                    @Override
                    public void onDateCleared() {
                        endTimeView.setText(null);
                        // As with the start date, clearing stores an empty string, and the start
                        // and end dates are not checked against each other.
                        endTime = endTimeView.getText().toString();
                        loadData(true);
                    }
                });
                dialog.show();
            }
        });
    }

    /**
     * 初始化列表组件
     */
    public final void initList() {
        recyclerView = findViewById(R.id.activity_yscard_apply_infolist_recyclerview);
        swipeRefreshLayout = findViewById(R.id.activity_yscard_apply_infolist_swip);
        adapter = new YsCardApplyListAdapter(R.layout.list_item_yscard_apply_info, items);
        LinearLayoutManager layoutManager = new LinearLayoutManager(YsCardApplyListInfoActivity.this);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        // Item size changes do not resize the RecyclerView itself, which fits a list inside a
        // fixed-height area.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        // The load-more and empty-view calls below need the adapter bound to this RecyclerView.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEnableLoadMore(true);
        // If the first page does not fill the screen, load-more is switched off, so a short list
        // does not trigger an extra page request.
        adapter.disableLoadMoreIfNotFullPage();
        adapter.openLoadAnimation();
        adapter.setEmptyView(R.layout.layout_view_empty);

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The next page is fetched after a fixed one-second delay, which keeps the
                // load-more footer visible in the meantime.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData(false);
                    }
                }, 1000);
            }
        }, recyclerView);

        /*item点击事件*/
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }
        });
        /*item子区域点击事件*/
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.list_item_yscard_apply_havealook_btn:
                        Intent intent = new Intent(YsCardApplyListInfoActivity.this, YsCardApplyDetailActivity.class);
                        // The detail screen and the record screen both get the item id, under
                        // different extra keys. The position i indexes items, the same list the
                        // adapter shows.
                        intent.putExtra("id_tag", items.get(i).getId());
                        startActivity(intent);
                        break;
                    case R.id.list_item_yscard_apply_buka_btn:
                        createReplacementOrder(items.get(i).getId());
                        break;
                    case R.id.list_item_yscard_apply_chakan_yscardrecord_btn://查看每一张长期卡的办理情况
                        Intent recordIntent = new Intent(YsCardApplyListInfoActivity.this,
                                YsCardVehicleCardRecordActivity.class);
                        recordIntent.putExtra("yscardid",items.get(i).getId());
                        startActivity(recordIntent);
                        break;
                }
            }
        });
    }

    /**
     * 加载业务数据
     */
    public final void loadData(final boolean refresh) {
        // A refresh resets paging, empties the shown list at once and cancels the previous
        // request. Load-more does none of this and appends to the existing items.
        if (refresh) {
            pageNo = 1;
            loadGeneration++;
            swipeRefreshLayout.setRefreshing(true);
            items.clear();
            adapter.notifyDataSetChanged();
            if (currentRequest != null) {
                currentRequest.cancel();
            }
        }
        // Captured per request. A reply from a request started before a later refresh fails the
        // check below and changes nothing.
        final int generation = loadGeneration;
        ApiRequest request = new CardCodeStateListRequest();
        request.setCallback(new DataCallback<List<TruckPermit>>() {
            @Override
            public void onData(boolean success, String message, List<TruckPermit> data) {
                if (generation != loadGeneration) {
                    return;
                }
                if (refresh) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (success) {
                    if (data != null && data.size() != 0) {
                        /*数据*/
                        items.addAll(data);
                        if (refresh) {
                            adapter.setNewData(items);
                            adapter.notifyDataSetChanged();
                            // A first page with fewer than 10 items means there is nothing more to
                            // load, for example 7 items ends paging at once.
                            if (items.size() < 10) {
                                adapter.loadMoreEnd();
                            }
                        } else {
                            adapter.notifyDataSetChanged();
                            // A later page shorter than the page size of 10 ends paging. A full
                            // page of 10 lets the next scroll request another page.
                            if (10 > data.size()) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        }
                    } else {
                        // An empty or null successful reply ends paging. On refresh the list then
                        // stays empty, so the empty view is shown.
                        adapter.loadMoreEnd();
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    if (!refresh) {
                        // pageNo was already incremented when the request was sent. For example, a
                        // failed page 3 moves pageNo from 4 back to 3, so a retry asks for page 3
                        // again.
                        pageNo--;
                        adapter.loadMoreFail();
                    }
                    // The server message is shown for failures on both paths. A failed refresh
                    // keeps the list empty and does not call loadMoreFail.
                    CommonUtil.showToast(YsCardApplyListInfoActivity.this, message, Toast.LENGTH_LONG);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        request.execute(
                new String[]{String.valueOf(pageNo++), String.valueOf(10), truckNo, codeState, startTime, endTime});
        // Stored only after execute, so it is the request a later refresh will cancel. Load-more
        // requests also replace it.
        currentRequest = request;
    }

    /**
     * 补卡 首先，根据传过来的ysCardApplyId得到TruckPermit
     */
    public final void createReplacementOrder(String ysCardApplyId) {
        // The progress shown here stays until the reply arrives, and ProgressHelper.setBusy(false)
        // is called first in both the success and failure paths.
        ProgressHelper.showProgress(this, "获取补卡信息中。。。");
        ApiRequest request = new CardInfoRequest();
        request.setCallback(new DataCallback<TruckPermit>() {
            @Override
            public void onData(boolean success, String message, TruckPermit data) {
                ProgressHelper.setBusy(false);
                if (success && data != null) {
                    // The payment screen gets a one-item list. Its id, fee and fee order type come
                    // from the fetched record, and its description joins the user's nickname and
                    // plate number.
                    List<GoodsItem> goodsItems = new ArrayList<>();
                    GoodsItem item0 = new GoodsItem();
                    item0.setImageName("goods_gkt");
                    item0.setId(data.getId());//id
                    item0.setDescription(UserSession.getNickname() + "-" + data.getPlateNumber() + "-港口通行卡费-补卡");
                    item0.setPrice(data.getFee());//钱
                    item0.setFeeOrderType(data.getFeeOrderType());//类型
                    item0.setTitle("车牌号:" + data.getPlateNumber());
                    item0.setType("GTK_5");// 长期卡补卡
                    goodsItems.add(item0);
                    Intent intent2 = new Intent(YsCardApplyListInfoActivity.this, OrderInfoToPayActivity.class);
                    Bundle bundle = new Bundle();
                    intent2.putExtra("type_tag", 1);
                    intent2.putExtra("payType", 0);
                    // The ArrayList cast to Serializable travels in a Bundle under "goodsinfo",
                    // next to the int extras type_tag and payType.
                    bundle.putSerializable("goodsinfo", (Serializable) goodsItems);
                    intent2.putExtras(bundle);
                    startActivity(intent2);
                } else {
                    CommonUtil.showToast(YsCardApplyListInfoActivity.this, message, Toast.LENGTH_LONG);
                }
            }
        });
        // The record is fetched again by its application id rather than reusing the list item, so
        // the fee used for payment comes from this reply.
        request.execute(new String[]{ysCardApplyId});
    }
}
