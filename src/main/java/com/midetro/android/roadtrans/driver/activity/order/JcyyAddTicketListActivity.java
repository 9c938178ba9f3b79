/*
 * Queries order-detail rows from the server using the filters in the search form, lets the user
 * select rows, and submits the selected rows' unique ids together with a chosen invoice owner's
 * value to create tickets. A query runs through reloadTickets, which is called from onResume, the
 * search button, collapsing the form, and every edit in the business-name and order-id boxes; its
 * callback replaces the adapter's rows and refreshes the summary. Selection changes reported by
 * the adapter drive updateSummary, the confirm button's visibility, the allSelected flag and the
 * options menu, and updateMenuItems keeps the menu in step with that flag. Submission starts in
 * submitTicketCreation, which disables the confirm button; confirmCreateTicket then checks the
 * selection and the owner, asks for confirmation, and re-enables the button on each path out.
 * Invoice-owner options are fetched on the first successful picker click and cached in ticketIds
 * and ticketList for later openings.
 */
package com.midetro.android.roadtrans.driver.activity.order;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.library.util.RecyclerViewDivider;
import com.midetro.android.library.view.datetime.DateTimeDialog;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.order.TicketCreateRecyclerViewAdapter;

import app.res.callback.ValueCallback;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.net.request.ResultCallback;
import app.core.UserSession;
import app.api.request.ToolbarHelper;
import app.toast.MessageUtil;
import app.ui.wheel.PickerType;
import app.api.ticket.InvoiceOwnerList;
import app.api.ticket.InvoiceOwnerUpdate;
import app.api.ticket.OrderDetailListQuery;
import app.model.invoice.SelectOption;
import app.model.ticket.OrderDetail;
import app.notify.PercentDialog.SelectDialogBuilder;

import java.math.BigDecimal;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 查询托运单并生成票务
 */
public class JcyyAddTicketListActivity extends AppCompatActivity implements View.OnClickListener{

    //RecyclerView
    public RecyclerView recyclerView;
    //票务详情数据的适配器
    public TicketCreateRecyclerViewAdapter ticketAdapter = null;
    /**
     * Cache of invoice-owner labels shown by the picker. It is filled by the first successful
     * owner query and reused on later clicks, so the query only runs while this list is empty.
     * Each entry is the text of the SelectOption at the same index in ticketList.
     */
    public List<String> ticketIds= new ArrayList<>();
    /**
     * Invoice-owner options kept index-aligned with ticketIds; the picker looks a chosen label up
     * here to read its value.
     */
    public List<SelectOption> ticketList = new ArrayList<>();

    public TextView confirmButtonView; //"确定"操作按钮


    public AutoCompleteTextView businessNameView;  // 货主搜索文本框
    public AutoCompleteTextView orderIdView;       // 交易单号搜索文本框
    public TextView startTimeView;                 // 发货开始时间
    public TextView endTimeView;                   // 发货结束时间
    public CheckBox isClearCheckBox;

    public Menu menu;
    /**
     * Tracks whether every loaded row counts as selected. updateMenuItems reads it to choose which
     * menu entry is visible, so each place that writes it calls updateMenuItems afterwards.
     */
    public boolean allSelected = false;

    public AppCompatButton searchButton;           // "搜索"按钮

    public RelativeLayout searchLayout;            // 搜索布局区的点击区域
    public LinearLayout searchContentLayout;       // 运单搜索内容布局区
    public TextView stopTextView;                  // 搜索布局区的状态显示文本
    public ImageView stopImageView;                // 搜索布局区的状态显示图标

    /**
     * Business-name filter sent by reloadTickets. It is null until the text watcher first fires
     * and then follows the box's text, which becomes an empty string rather than null when the box
     * is emptied.
     */
    public String businessName = null;             // 查询货主名称
    public String orderId = null;                  // 查询交易单号
    public AutoCompleteTextView wtNoView;          // 查询托运单号搜索
    /**
     * Value of the chosen invoice-owner option, set only by the picker; confirmCreateTicket
     * refuses to submit while it is null.
     */
    public String invoiceOwnerId = null;           //发票抬头人ID
    public TextView invoiceOwnerView;              //发票抬头人TextView

    public LinearLayout bottomLayout;
    public TextView countTextView;                 //已选择数量文本
    public TextView amountTextView;               //已选择总额


    /**
     * Flipped by taps on searchLayout; true while the filter form is shown.
     */
    public Boolean searchExpanded = false; // 查询条件区是否展开
    /**
     * Float copy of the selected total, rewritten by updateSummary; the text on screen comes from
     * the BigDecimal sum instead.
     */
    public float totalAmount =0;          //总额
    /**
     * Most recent list query; reloadTickets calls cancel on it before starting the next one, so a
     * burst of typing keeps replacing the outstanding query.
     */
    public ApiRequest pendingRequest = null;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_addticket_list);

        // Views are bound first because the listener and RecyclerView setup that follow read the
        // bound fields; the first list load is left to onResume, which runs after onCreate.
        initPage();
    }


    //======================================================================
    // 初始化页面
    //======================================================================
    public final void initPage() {
        // 初始化 Toolbar
        ToolbarHelper.setupToolbar(this, "票务生成");
        // 绑定界面控件
        bindViews();
        // 初始化视图
        initViews();
        // 绑定底部“确认”按钮点击事件
        bindConfirmButton();
        // 设置 RecyclerView
        setupRecyclerView();
    }


    //===================================================================
    //方法名：initViews
    //方法说明：
    //          绑定查询条件区控件的监听事件。
    //===================================================================
    public final void initViews() {
        setupNothing();

        // 设置查询条件的文本变更监听器
        bindTextWatchers();
        // 绑定起止日期选择控件
        bindDatePickers();

    }


    //===================================================================
    //方法名：clearFilters
    //方法说明：
    //          清空查询条件区中已输入的条件值。
    //===================================================================
    public final void clearFilters() {
        // Each setText below fires its text watcher. Clearing therefore sends one reload per
        // cleared search box (each cancels the one before it), and the watchers rewrite the name
        // and id fields.
        businessName = null;
        businessNameView.setText(null);
        orderIdView.setText(null);
        orderId = null;
        // The waybill-number and time boxes have no watchers, so their cleared values only take
        // effect when the next reload reads them.
        wtNoView.setText(null);
        startTimeView.setText(null);
        endTimeView.setText(null);
    }

    //===================================================================
    //方法名：setupNothing
    //方法说明：
    //          空实现。
    //===================================================================
    public final void setupNothing() {
    }


    //===================================================================
    //方法名：bindConfirmButton
    //方法说明：
    //          绑定底部"确认"按钮的点击事件。
    //===================================================================
    public final void bindConfirmButton() {
        confirmButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // submitTicketCreation disables the button before validating, so a second tap
                // cannot start another submission until one of the result paths enables it again.
                submitTicketCreation();
            }
        });
    }

    public final void bindViews() {
        //"交易单号"搜索文本框
        orderIdView = findViewById(R.id.activity_addticket_search_orderid);
        //"拉运开始时间"搜索文本框
        startTimeView = findViewById(R.id.activity_addticket_search_order_starttime);
        //"拉运结束时间"搜索文本框
        endTimeView = findViewById(R.id.activity_addticket_search_order_endtime);

        isClearCheckBox = findViewById(R.id.activity_addticket_isclear);
        // Registered with the shared onClick, which does nothing for it; only the checked state
        // matters, and it is read when the filter form is collapsed.
        isClearCheckBox.setOnClickListener(this);

        //"运单查询"按钮
        searchButton = findViewById(R.id.activity_addticket_search_button);
        searchButton.setOnClickListener(this);

        //查询布局区的点击区域
        searchLayout = findViewById(R.id.activity_addticket_list_search_relativeLayout);
        // Tapping the header row expands or collapses the filter form; see onClick.
        searchLayout.setOnClickListener(this);

        searchContentLayout = findViewById(R.id.activity_addticket_list_search_linearLayout);
        stopTextView = findViewById(R.id.activity_addticket_list_tv_stop);

        stopImageView = findViewById(R.id.activity_addticket_list_iv_stop);

        invoiceOwnerView = (TextView) findViewById(R.id.activity_jcyy_ticket_invoiceowner_textView);

        businessNameView = (AutoCompleteTextView) findViewById(R.id.activity_jcyy_ticket_businessname_textView);

        //RecyclerView
        recyclerView = (RecyclerView) findViewById(R.id.activity_jcyy_addticket_list_recyclerView);

        //"确定"按钮
        confirmButtonView = (TextView) findViewById(R.id.activity_jcyy_ticket_list_create_bottom_confirm_textView);

        //底部创建票务部分布局
        bottomLayout = (LinearLayout) findViewById(R.id.activity_jcyy_order_addticket_bottom_layout);

        //底部票务数量显示
        countTextView = (TextView) findViewById(R.id.activity_jccy_order_addticket_count_textView);

        //底部票务总额显示
        amountTextView = (TextView) findViewById(R.id.activity_jccy_order_addticket_amount_Textview);

        //托运查询托运单号搜索文本框。
        wtNoView = findViewById(R.id.activity_addticket_search_wtno);

        //点击抬头人输入框显示所有的抬头人供选择。
        invoiceOwnerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are blocked until either the cached picker is shown or the query callback
                // runs, so repeated taps do not start several owner queries.
                invoiceOwnerView.setClickable(false);
                ApiRequest iRequest = new InvoiceOwnerList();
                iRequest.setCallback(new DataCallback<List<SelectOption>>() {
                    @Override
                    public void onResult(boolean isSuccess, String errCode, List<SelectOption> msg) {
                        // On failure or null data nothing is cached and the view is only made
                        // clickable again, so the next tap retries the query.
                        if (isSuccess && msg != null) {
                            // Both caches are cleared before refilling so labels and options stay
                            // index-aligned with the new result.
                            if (ticketIds.size() > 0 || ticketList.size() > 0) { //清空上一次的记录
                                ticketIds.clear();
                                ticketList.clear();
                            }
                            SelectOption option = new SelectOption();
                            // An extra option built from the current session is added to the
                            // server list; its label joins three session values with hyphens, the
                            // format the picker later splits, and its value is the user id.
                            option.setText(UserSession.getAccount() + "-" + UserSession.getSessionKey() + "-" + UserSession.getAddress());
                            option.setValue(UserSession.getUserId());
                            // msg is the returned list itself, so the session option ends up last
                            // both in the picker and in ticketList.
                            msg.add(option);
                            for (int i = 0; i < msg.size(); i++) {
                                ticketIds.add(msg.get(i).getText());
                            }
                            ticketList.addAll(msg);
                            // Passing msg here gives the same contents as ticketList on the cached
                            // path, because ticketList was just filled from msg.
                            showInvoiceOwnerPicker(ticketIds, msg);
                        }
                        invoiceOwnerView.setClickable(true);
                    }

                });
                // On a cache hit the request built above is never executed; the picker opens
                // straight from the cached lists.
                if (ticketIds.size() > 0) {
                    showInvoiceOwnerPicker(ticketIds, ticketList);
                    invoiceOwnerView.setClickable(true);
                } else {
                    iRequest.execute();
                }
            }
        });

    }

    //===================================================================
    //方法名：showInvoiceOwnerPicker
    //参数说明：
    //          ticketIds：发票抬头人list(list<String>数据类型)
    //          msg：发票抬头人list(list<SelectOption>数据类型)
    //方法说明：
    //          显示【发票抬头人】选择框。
    //===================================================================

    public void showInvoiceOwnerPicker(List<String> ticketIds, final List<SelectOption> msg) {
        SelectDialogBuilder builder = new SelectDialogBuilder(this);
        builder.setItems(ticketIds);
        builder.setTitle("请选择");
        builder.setListener(new SelectDialogBuilder.OnItemSelectListener() {
            @Override
            public void onItemSelected(String text, int position) {
                // The option is looked up by its label rather than by the clicked position; if no
                // label matches, findTicketIndex falls back to index 0.
                invoiceOwnerId = msg.get(findTicketIndex(text, msg)).getValue().toString();
                // Only the part after the second hyphen is shown. With a limit of 3, later hyphens
                // stay in that part, e.g. "a-b-c-d" shows "c-d"; a label with fewer than two
                // hyphens has no index 2 and throws.
                invoiceOwnerView.setText(text.split("-", 3)[2]);
            }
        });

        // 以屏幕宽高的90%显示选择框
        builder.build().showScaled(0.9, 0.9, this);
    }

    //===================================================================
    //方法名：findTicketIndex
    //参数说明：
    //          selectItem：点击的发票抬头人
    //          ticketList：发票抬头人列表 (list<SelectOption>数据类型)
    //返回：
    //          匹配的发票抬头人在列表中的index值，未匹配时返回0
    //方法说明：
    //          匹配 点击的【发票抬头人】输入框，在发票抬头人列表中的INDEX
    //===================================================================
    public int findTicketIndex(String selectItem, List<SelectOption> ticketList) {
        // Linear scan using exact String equality; when labels repeat, the first match wins.
        for (int i = 0; i < ticketList.size(); i++) {
            if (ticketList.get(i).getText().equals(selectItem)) {
                return i;
            }
        }
        // Index 0 is also a real entry, so a miss cannot be told apart from choosing the first
        // option.
        return 0;
    }

    //===================================================================
    //方法名：bindTextWatchers
    //方法说明：
    //          绑定查询表单控件的文本变更事件处理代码。
    //===================================================================
    public final void bindTextWatchers() {
        //查询条件"货主名称"文本改变时,直接调用查询接口
        businessNameView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit, including each typed character, stores the text and starts a new
                // query.
                businessName = editable.toString();
                reloadTickets();
            }
        });

        //查询条件"交易单号"改变的时候,直接调用查询接口
        orderIdView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same as the business-name box: store the text, then query again.
                orderId = editable.toString();
                reloadTickets();
            }
        });

        //托运单号文本设置全大写。
        InputFilter[] f = wtNoView.getFilters();
        // Copying the current filters and appending AllCaps keeps whatever filters the view
        // already had instead of replacing them.
        f = Arrays.copyOf(f, f.length + 1);
        // Letters are upper-cased as they are entered; reloadTickets later sends the trimmed text.
        f[f.length - 1] = new InputFilter.AllCaps();
        wtNoView.setFilters(f);
    }


    //===================================================================
    //方法名：bindDatePickers
    //方法说明：
    //          发货开始时间和结束时间的处理代码
    //===================================================================
    public final void bindDatePickers() {
        //选择"发货开始时间"
        startTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Date date_time = null;
                // Empty text gives the dialog a null date; otherwise the text is parsed with the
                // same pattern used when it was written.
                if (!startTimeView.getText().toString().equals("")) {
                    // 将用户选定的日期/时间字符串转换为Date
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    ParsePosition pos = new ParsePosition(0);
                    // The ParsePosition overload returns null instead of throwing when the text
                    // does not match, so malformed text also gives a null initial date.
                    date_time = format.parse(startTimeView.getText().toString(), pos);
                }
                DateTimeDialog dateTime = new DateTimeDialog(JcyyAddTicketListActivity.this, PickerType.ALL, false, "");
                dateTime.setDate(date_time);  //设置初始日期

                dateTime.setOnDateSelectListener(new DateTimeDialog.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        // The date is written in the pattern parsed above, so reopening the dialog
                        // starts from this value. No watcher is attached, so the list reloads only
                        // on a search, a collapse or a resume.
                        startTimeView.setText(format.format(date));
                    }
                });
                dateTime.show();
            }
        });

        //选择"发货结束时间"
        endTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same round trip as the start-time picker, applied to the end-time view.
                Date date_time = null;
                if (!endTimeView.getText().toString().equals("")) {
                    // 将用户选定的日期/时间字符串转换为Date
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    ParsePosition pos = new ParsePosition(0);
                    date_time = format.parse(endTimeView.getText().toString(), pos);
                }
                DateTimeDialog dateTime = new DateTimeDialog(JcyyAddTicketListActivity.this, PickerType.ALL, false, "");
                dateTime.setDate(date_time);  //设置初始日期

                dateTime.setOnDateSelectListener(new DateTimeDialog.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        endTimeView.setText(format.format(date));
                    }
                });
                dateTime.show();
            }
        });
    }


    //===================================================================
    //方法名：setupRecyclerView
    //方法说明：
    //          配置RecyclerView。
    //===================================================================
    public final void setupRecyclerView(){

        // 设置列表布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 设置列表的固定尺寸
        recyclerView.setHasFixedSize(true);
        // 设置默认动画
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // 添加 Item 分隔线
        recyclerView.addItemDecoration(new RecyclerViewDivider(1));
        //创建适配器及选中监听器
        ticketAdapter = new TicketCreateRecyclerViewAdapter();

        // Called when the adapter reports a selection change; the Boolean says whether anything is
        // selected.
        ticketAdapter.setSelectionListener(new ValueCallback<Boolean>() {
            @Override
            public void onValue(Boolean hasSelection) {
                //更新已选数量和总额
                updateSummary();

                // 如果有选中的项目，显示确定按钮
                if (hasSelection)
                    showView(confirmButtonView);
                else
                    hideView(confirmButtonView);
                //根据已选中的数量 修改是否全选的状态
                if (ticketAdapter.getSelectedCount() == ticketAdapter.getItems().size()) {
                    // With an empty list both counts are 0 and compare equal, which also sets the
                    // flag.
                    setAllSelected(true);
                } else {
                    setAllSelected(false);
                }
                //更新menu
                updateMenuItems();
            }
        });

        // 设置适配器
        recyclerView.setAdapter(ticketAdapter);

        // 监听滚动
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            /**
             * 隐藏确定按钮標记
             */
            public boolean hidden = false;

            // Acts only when the scroll direction changes: the first downward move hides the
            // button, and the first upward move shows it again, but only while rows are selected.
            // Further moves in the same direction do nothing.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // 判断滚动状态
                if ((dy > 0 && !hidden) || (dy < 0 && hidden)) {
                    // 向下滚动
                    if (dy > 0) {
                        // 隐藏确定按钮
                        hidden = true;
                        hideView(confirmButtonView);
                    }
                    // 向上滚动
                    if (dy < 0) {
                        // 显示确定按钮
                        hidden = false;
                        if (ticketAdapter.getSelectedCount() > 0)
                            showView(confirmButtonView);
                    }
                }
            }
        });
    }


    //===================================================================
    //方法名：reloadTickets
    //方法说明：
    //          重新加载票列表。
    //===================================================================
    public final void reloadTickets() {

        // 重置界面
        allSelected = false;
        // The flag is reset and the menu refreshed before querying, so the menu offers select-all
        // again for the new list.
        updateMenuItems();       //更新列表标题栏按钮的状态
        hideView(confirmButtonView);
        // There is nothing to cancel on the first call; from then on this is the request sent by
        // the previous call.
        if (pendingRequest != null) {
            pendingRequest.cancel();
        }

        ApiRequest iRequest = new OrderDetailListQuery();
        iRequest.setCallback(new ResultCallback<List<OrderDetail>>() {
            @Override
            public void onResult(boolean isSuccess, List<OrderDetail> data) {
                // On failure or null data the current rows stay as they are; only a successful
                // result replaces them.
                if (isSuccess && data != null) {
                    // 清除 RecyclerView 中已加载的数据
                    ticketAdapter.clearItems();
                    // 添加新加载的数据到 RecyclerView
                    ticketAdapter.insertItems(0, data);

                    //显示已选中、已加载条数以及总额
                    updateSummary();
                }
            }
        });
        // Arguments in order: two fixed strings, the business name and order id (null until their
        // watchers fire), the raw start and end time texts (empty when unset), and the trimmed
        // waybill number.
        iRequest.execute("1", "500", businessName, orderId, startTimeView.getText().toString(), endTimeView.getText().toString(), wtNoView.getText().toString().trim());
        // Stored after execute so that the next reload can cancel this request.
        pendingRequest = iRequest;
    }


    //===================================================================
    //方法名：updateSummary
    //方法说明：
    //         更新已选数量和总额的显示。
    //===================================================================
    public final void updateSummary() {
        int selectedAmount = ticketAdapter.getSelectedItems().size();
        int listAmount = ticketAdapter.getItems().size();

        // E.g. 12 loaded and 3 selected gives "当前页面已加载12条，已选中3条.".
        String ot = "当前页面已加载" + listAmount + "条，已选中" + selectedAmount + "条.";

        // For that example "加载" starts at 5, so startIndex is 7 and endIndex is 9, covering "12";
        // "选中" starts at 12, so startSelect is 14 and endSelect is 15, covering "3". Widths follow
        // the digit counts.
        int startIndex = ot.indexOf("加载") + "加载".length();
        int endIndex = ot.indexOf("条，");
        int startSelect = ot.indexOf("选中") + "选中".length();
        int endSelect = ot.indexOf("条.");

        // The suffix is appended after the indices are computed; the prefix is unchanged, so they
        // still point at the numbers. An empty list, where both counts are 0, also gets the
        // suffix.
        if(selectedAmount==listAmount){
            ot = ot + "选择数量已达上限";
        }

        SpannableStringBuilder builder = new SpannableStringBuilder(ot);
        // Only the two count numbers are coloured red.
        builder.setSpan(new ForegroundColorSpan(Color.RED), startIndex, endIndex, 33);
        builder.setSpan(new ForegroundColorSpan(Color.RED), startSelect, endSelect, 34);

        countTextView.setText(builder);  //票务数量显示区域

        // Summing is done in BigDecimal so decimal amounts add exactly; totalAmount is then reset
        // and rebuilt from the selected items.
        BigDecimal total = BigDecimal.ZERO;
        try {
            totalAmount = 0;
            for (OrderDetail orderDetail : ticketAdapter.getSelectedItems()) {
                BigDecimal mb = new BigDecimal(orderDetail.getAmount());
                // The running total is kept as a BigDecimal. A float copy is stored after each
                // item.
                total = total.add(mb);
                // Each step rewrites the float copy, so it ends equal to the full sum when every
                // item converts.
                totalAmount = total.floatValue();
            }
        } catch (Exception e) {
            // If any amount fails to convert, the loop stops at that item; total keeps the sum of
            // the items before it, which is what gets displayed below.
            MessageUtil.show(JcyyAddTicketListActivity.this, "存在无法计算的数据，请联系客服查询错误数据");
        }

        // toPlainString avoids exponent notation, e.g. a sum of 1E+3 is shown as "1000".
        amountTextView.setText(total.toPlainString());  //票务总额显示区域

    }


    //===================================================================
    //方法名：allTicketsPending()
    //方法说明：
    //         判断选中的票务状态是否全部为"1"。
    //===================================================================
    public final boolean allTicketsPending(){
        // An empty selection returns true; confirmCreateTicket checks for emptiness before calling
        // this.
        boolean sameStatus = true;
        for (OrderDetail orderDetail : ticketAdapter.getSelectedItems()) {
            if(!orderDetail.getStatus().equals("1")) {
                sameStatus = false;
                break;
            }
        }

        return sameStatus;
    }


    //===================================================================
    //方法名：confirmCreateTicket()
    //方法说明：
    //         确认信息,生成票务。
    //===================================================================
    public final void confirmCreateTicket(){
        //存在已被选中的项目
        if(ticketAdapter.getSelectedItems().size()==0){
            // 提示操作错误
            MessageUtil.show(JcyyAddTicketListActivity.this, "未选择至少一条票务");
            // Each rejection path enables the button that submitTicketCreation disabled, so the
            // user can try again.
            confirmButtonView.setEnabled(true);
            // With nothing selected the confirm button and the bottom bar are also hidden.
            hideView(confirmButtonView);

        }else if (invoiceOwnerId==null){
            // 提示操作错误
            MessageUtil.show(JcyyAddTicketListActivity.this, "未选择发票抬头人");
            confirmButtonView.setEnabled(true);

        }else if (!allTicketsPending()){
            // Listeners are attached after show() because getButton returns null before the dialog
            // is shown; a listener set this way replaces the default one, so each handler closes
            // the dialog itself. Since the dialog cannot be cancelled, only these buttons close
            // it, and both enable the confirm button again.
            final AlertDialog dialog =
                    new AlertDialog.Builder(JcyyAddTicketListActivity.this)
                            .setMessage("选择的票务中存在已申请售后的情况无法进行确认，请重新选择")
                            .setPositiveButton("确定", null)
                            .setNegativeButton("取消", null)
                            .setCancelable(false)
                            .show();

            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    confirmButtonView.setEnabled(true);
                }
            });

            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.cancel();
                    confirmButtonView.setEnabled(true);
                }
            });

        }else{
            final AlertDialog dialog =
                    new AlertDialog.Builder(JcyyAddTicketListActivity.this)
                            .setMessage("选择的发票抬头人为：" + invoiceOwnerView.getText().toString())
                            .setPositiveButton("确定", null)
                            .setNegativeButton("取消", null)
                            .setCancelable(false)
                            .show();

            /**
             * 选中票务的ID，以逗号分隔
             */
            final String str_ticketId = joinTicketIds();
            // The ids are joined when the dialog opens. The positive button closes the dialog but
            // leaves the confirm button disabled until the request reports back.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();

                    // 请求生成票务
                    ApiRequest iRequest3 = new InvoiceOwnerUpdate();
                    iRequest3.setCallback(new DataCallback<String>() {
                        @Override
                        public void onResult(boolean isSuccess, String errCode, String errMsg) {
                            // On success the list is queried again with the current filters, and
                            // the confirm button and bottom bar are hidden.
                            if (isSuccess) {
                                confirmButtonView.setEnabled(true);
                                MessageUtil.show(JcyyAddTicketListActivity.this,"生成票务成功！");
                                reloadTickets();
                                hideView(confirmButtonView);
                            } else {
                                // On failure the errCode argument, not errMsg, is what gets shown.
                                MessageUtil.show(JcyyAddTicketListActivity.this, errCode);
                                confirmButtonView.setEnabled(true);
                            }
                        }
                    });
                    // Sends the chosen owner's value and the comma-joined unique ids of the
                    // selected rows.
                    iRequest3.execute(invoiceOwnerId, str_ticketId);
                }
            });
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.cancel();
                    confirmButtonView.setEnabled(true);
                }
            });
        }

    }


    //===================================================================
    //方法名：submitTicketCreation
    //方法说明：
    //          禁用确认按钮并生成票务。
    //===================================================================
    public final void submitTicketCreation() {
        // The button is disabled first, so each path in confirmCreateTicket is responsible for
        // enabling it again.
        confirmButtonView.setEnabled(false);        //按钮标记为不可用状态
        confirmCreateTicket();
    }


    //===================================================================
    //方法名：showView(View view)
    //方法说明：
    //          显示指定视图。
    //===================================================================
    public final void showView(View view) {
        // Whatever view is passed, bottomLayout is shown too; callers pass confirmButtonView, so
        // the button and the bottom bar appear together.
        view.animate().translationY(0) .setDuration(200) .start();
        view.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);
    }


    //===================================================================
    //方法名：hideView(View view)
    //方法说明：
    //          隐藏指定视图。
    //===================================================================
    public final void hideView(View view) {
        // Moves the view down by its own height, which is 0 if it has not been laid out yet, and
        // hides it together with bottomLayout.
        view.animate().translationY(view.getHeight()).start();
        view.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
    }

    //===================================================================
    //方法名：onPrepareOptionsMenu
    //方法说明：
    //          创建菜单
    //===================================================================
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        menu.clear();
        // Clearing first means items are never duplicated when the menu is prepared again. The
        // Menu reference is kept for updateMenuItems, which does nothing until this has run.
        getMenuInflater().inflate(R.menu.menu_chooseall, menu);
        this.menu = menu;

        // 更新是否全选的状态
        updateMenuItems();

        return true;
    }


    //===================================================================
    //方法名：updateMenuItems
    //方法说明：
    //         更新是否全选的状态。
    //===================================================================
    public final void updateMenuItems() {
        if (menu != null) {
            // When all rows are selected, "全选" is hidden and every other item is shown; otherwise
            // only "全选" is shown. Items are matched by their title text, so renaming the title in
            // the menu resource changes which branch applies to it.
            if (allSelected) {
                for (int i = 0; i < menu.size(); i++) {
                    if (("全选".equals(menu.getItem(i).getTitle()))) {
                        menu.getItem(i).setVisible(false);
                        menu.getItem(i).setEnabled(false);

                    } else {
                        menu.getItem(i).setVisible(true);
                        menu.getItem(i).setEnabled(true);
                    }
                }

            } else {
                for (int i = 0; i < menu.size(); i++) {
                    if (("全选".equals(menu.getItem(i).getTitle()))) {
                        menu.getItem(i).setVisible(true);
                        menu.getItem(i).setEnabled(true);
                    } else {
                        menu.getItem(i).setVisible(false);
                        menu.getItem(i).setEnabled(false);
                    }
                }
            }
        }
    }


    //===================================================================
    //方法名：onOptionsItemSelected
    //方法说明：
    //          菜单项点击事件处理代码。
    //===================================================================
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        switch (item.getItemId()) {
            // Each case runs its action and then falls through to the base class.
            case R.id.choose_all:
                //全选
                selectAll();
                break;
            case R.id.notchoose_all:
                //取消全选
                deselectAll();
                break;
            default:
                break;
        }

        // The base class result is returned for every item, including home/up.
        return super.onOptionsItemSelected(item);
    }


    //===================================================================
    //方法名：selectAll
    //方法说明：
    //          全选操作。
    //===================================================================
    public final void selectAll(){
        // An empty list returns early with a message and leaves the flag and the menu unchanged.
        if (ticketAdapter.getItems().size() == 0) {
            // 无数据
            MessageUtil.show(JcyyAddTicketListActivity.this, "无数据可以选择");
            return;
        }
        allSelected = true;
        updateMenuItems();

        // notifyDataSetChanged redraws every row so the check marks match the adapter; the summary
        // is then refreshed by hand.
        ticketAdapter.selectAll();
        ticketAdapter.notifyDataSetChanged();
        updateSummary();

        // 显示确定按钮
        showView(confirmButtonView);
    }


    //===================================================================
    //方法名：deselectAll
    //方法说明：
    //          取消全选操作。
    //===================================================================
    public final void deselectAll(){
        allSelected = false;
        updateMenuItems();

        // The adapter clears its selection, and every row is redrawn so the check marks match.
        ticketAdapter.deselectAll();
        ticketAdapter.notifyDataSetChanged();

        // 隐藏确定按钮
        hideView(confirmButtonView);
    }


    //===================================================================
    //方法名：setAllSelected
    //参数说明：
    //          isAllSelected:true=已全选，false=未全选
    //方法说明：
    //          设置全选标记。
    //===================================================================
    private boolean setAllSelected(boolean isAllSelected) {
        // The return value is always the argument, and the only caller ignores it.
        this.allSelected = isAllSelected;
        return isAllSelected;
    }


    //===================================================================
    //方法名：joinTicketIds()
    //方法说明：
    //          将选定的票务合并成以逗号分隔的ID列表。
    //===================================================================
    public final String joinTicketIds() {
        // E.g. ids "A" and "B" build "A,B," and the trailing comma is removed, giving "A,B".
        String strUniqueIds = null;
        for (OrderDetail orderDetail : ticketAdapter.getSelectedItems()) {
            if (strUniqueIds!=null)
                strUniqueIds+=orderDetail.getUniqueId()+",";
            else
                strUniqueIds=orderDetail.getUniqueId()+",";

        }

        if (strUniqueIds != null){
            return strUniqueIds.substring(0, strUniqueIds.length()-1);
        }

        // Reached only with an empty selection, and returns null; confirmCreateTicket calls this
        // only after checking that something is selected.
        return strUniqueIds;
    }

    @Override
    public void onResume() {
        // Reloads on each return to the foreground, including the first start after onCreate, so
        // the list reflects the filters currently in the views.
        super.onResume();

        // 刷新加载
        reloadTickets();
    }


    //===================================================================
    //方法名：onClick
    //参数说明：
    //          v：点击的项目
    //方法说明：
    //          控件的监听事件。
    //===================================================================
    @Override
    public void onClick(View v) {
        InputMethodManager imm;

        switch (v.getId()) {

            //搜索运单
            case R.id.activity_addticket_search_button:
                //关闭输入法
                try {
                    imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // getCurrentFocus returns null when no view has focus; the empty catch absorbs
                    // the resulting exception so the reload below still runs.
                    imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception e) {
                }

                //重新加载票列表。
                reloadTickets();
                break;

            case R.id.activity_addticket_list_search_relativeLayout:
                // Collapsing hides the form, may clear the filters, and queries again; expanding
                // only shows the form.
                if (searchExpanded) {
                    //关闭输入法
                    try {
                        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    } catch (Exception e) {
                    }

                    //隐藏查询表单区
                    searchContentLayout.setVisibility(View.GONE);

                    //不记住查询条件，清空查询条件区中已输入的条件值。
                    if(!isClearCheckBox.isChecked()){
                        // With the box unchecked the filters are cleared, which fires the watchers
                        // as described in clearFilters; the reload below then runs once more with
                        // the emptied values.
                        clearFilters();
                    }

                    //相应修改
                    reloadTickets();

                    //更新下拉状态。
                    stopTextView.setText(getResources().getString(R.string.show));
                    // Label and icon switch to the collapsed state.
                    stopImageView.setBackground(getResources().getDrawable(R.mipmap.ic_show));

                    searchExpanded = false;
                }else {
                    //展开查询表单
                    searchContentLayout.setVisibility(View.VISIBLE);

                    // Expanding runs no query; the next search or collapse does.
                    stopTextView.setText(getResources().getString(R.string.hiden));
                    stopImageView.setBackground(getResources().getDrawable(R.mipmap.ic_hiden));

                    searchExpanded = true;
                }
                break;

            // Clicking only toggles the checkbox; its state is read when the form is collapsed.
            case R.id.activity_addticket_isclear:
                break;

            default:
                break;
        }
    }
}
