/*
 * Shows a paged list of invoice tickets under a collapsible search header, and lets the driver
 * open a ticket's detail or change its invoice owner. reloadTickets is the single loading path.
 * Pull-to-refresh, the search button, closing the header and every resume reload page one, while
 * the adapter's load-more callback fetches the next page. Header fields supply the filters, and
 * the state label is mapped back to a dictionary code on each load. An owner change runs through
 * InvoiceOwnerList, showInvoiceOwnerPicker, InvoiceOwnerPickListener and
 * ConfirmDialogClickListener, and ChangeInvoiceOwnerCallback reloads the list when it succeeds.
 */
package com.midetro.android.roadtrans.driver.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.midetro.android.library.view.datetime.DateTimeDialog;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.order.TicketRecyclerAdapter;

import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.net.call.Cancellable;
import app.core.UserSession;
import app.api.request.ToolbarHelper;
import app.toast.CommonUtil;
import app.ui.wheel.PickerType;
import app.api.ticket.InvoiceDetailList;
import app.api.ticket.InvoiceOwnerList;
import app.model.ticket.OrderDetail;
import app.notify.PercentDialog;
import app.popup.DictionaryLoader;
import fleet.model.TextValue;
import app.model.invoice.SelectOption;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class JcyyTicketListActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * 刷新布局组件
     */
    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * 列表控件
     */
    public RecyclerView recyclerView;

    /**
     * 列表适配器
     */
    public TicketRecyclerAdapter adapter;

    public FloatingActionButton addButton;

    /**
     * 发票订单查询
     */
    public LinearLayout headLayout;

    public RelativeLayout headSearchLayout; //查询div  显示/隐藏

    public ImageView stopIcon; //查询标识 隐藏/显示

    public TextView stopText; //查询标识 隐藏/显示

    public EditText businessNameEdit; //业务名称

    public TextView invoiceOwnerStateText; //发票状态

    /**
     * Recomputed from invoiceOwnerStateText at the start of every reloadTickets, so a value
     * written here directly lasts only until the next load.
     */
    public String invoiceOwnerStateCode; //发票状态code

    public TextView startTimeText; //开始时间

    public TextView endTimeText; //结束时间

    public AppCompatButton searchButton; //查询按钮

    /**
     * While checked, the filters are kept when the header is opened or closed; while unchecked,
     * onClick clears them.
     */
    public CheckBox clearCheckBox; //保留条件按钮

    /**
     * 正在执行的任务句柄
     */
    public volatile int pageIndex = 1;
    /**
     * Only cancelled when a reload with overwrite starts; each load assigns its request here.
     */
    public Cancellable currentTask = null;

    //查询栏是否显示
    public Boolean headVisible = false;

    //发票抬头人 ID
    public String selectedInvoiceOwnerId = null;

    //发票抬头名称列表
    public List<String> invoiceOwnerNames = new ArrayList<>();

    /**
     * The same list instance is handed to TicketRecyclerAdapter, so reloadTickets clears or
     * appends rows here and then notifies the adapter.
     */
    public List<OrderDetail> ticketList = new ArrayList<>();

    /**
     * Guard for the change-owner button. True means no owner-list request is running. It is set
     * false when a request starts and back to true in that request's callback, so taps made while
     * waiting are ignored.
     */
    public Boolean loadingDriverList = true;

    /**
     * 初始化界面内容
     */
    public final void initView() {
        //初始化Toolbar
        ToolbarHelper.setupToolbar(this, R.string.jcyy_ticket_list);
        //初始化附加布局的内容
        swipeRefreshLayout = findViewById(R.id.activity_jcyy_ticket_list_swip);
        recyclerView = findViewById(R.id.activity_jcyy_ticket_list_recyclerview);
        addButton = findViewById(R.id.activity_jcyy_ticket_list_floatingActionButton);
        addButton.setOnClickListener(this);
        // bindViews must run before the two setup calls below, because they attach listeners to
        // invoiceOwnerStateText, startTimeText and endTimeText. setupAdapter relies on
        // swipeRefreshLayout and recyclerView, which are found just above.
        bindViews();
        setupInvoiceOwnerMenu();
        setupDatePickers();
        setupAdapter();
    }

    /**
     * Instantiate class variables for the views.
     */
    public final void bindViews() {
        headLayout = findViewById(R.id.activity_jcyy_ticket_list_head);
        headSearchLayout = findViewById(R.id.activity_jcyy_ticket_list_head_search);
        // The header, search button and checkbox all report to this activity's onClick, which
        // switches on the view id. A click on the checkbox falls to default; only its checked
        // state is read later.
        headSearchLayout.setOnClickListener(this);
        stopIcon = findViewById(R.id.activity_jcyy_ticket_list_iv_stop);
        stopText = findViewById(R.id.activity_jcyy_ticket_list_tv_stop);
        businessNameEdit = findViewById(R.id.activity_jcyy_head_search_ticket_businessname);
        invoiceOwnerStateText = findViewById(R.id.activity_jcyy_head_search_ticket_setinvoiceownerstate);
        startTimeText = findViewById(R.id.activity_jcyy_head_search_ticket_starttime);
        endTimeText = findViewById(R.id.activity_jcyy_head_search_ticket_endtime);
        searchButton = findViewById(R.id.activity_jcyy_head_ticket_list_search_but);
        searchButton.setOnClickListener(this);
        clearCheckBox = findViewById(R.id.activity_jcyy_head_ticket_list_search_clear);
        clearCheckBox.setOnClickListener(this);

    }


    /**
     * Initialize the contents of the recycler adapter.
     */
    public final void setupAdapter() {
        // The adapter keeps ticketList itself rather than a copy made here, which is why row taps
        // below can index ticketList by position.
        adapter = new TicketRecyclerAdapter(R.layout.list_item_ticket_info, ticketList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        reloadTickets(true);
                    }
                }
        );
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        // Binding comes before setEmptyView, because the layout-id form of setEmptyView inflates
        // against the bound RecyclerView.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEnableLoadMore(true);
        adapter.disableLoadMoreIfNotFullPage();
        adapter.openLoadAnimation();
        adapter.setEmptyView(R.layout.layout_view_empty);  //Bind an empty view
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Waits 1000 ms, then loads the next page; reloadTickets(false) sends the current
                // pageIndex without clearing the list.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        reloadTickets(false);
                    }
                }, 1000);
            }
        }, recyclerView);
        /**
         * 列表项单击事件处理
         */
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.list_item_ticket_detail:
                        Intent intentDetailTicket = new Intent(JcyyTicketListActivity.this, JcyyOrderTicketListDetailInfoActivity.class);
                        // The whole OrderDetail of the tapped row travels to the detail screen
                        // under the key "OrderMainDTO".
                        intentDetailTicket.putExtra("OrderMainDTO", ticketList.get(position));
                        startActivity(intentDetailTicket);
                        break;
                    case R.id.list_item_order_change_invoiceowner:
                        // Skips the tap while a previous owner-list request has not yet called
                        // back.
                        if (loadingDriverList) {
                            loadingDriverList = false;
                            ApiRequest listApi = new InvoiceOwnerList();
                            listApi.setCallback(new DataCallback<List<SelectOption>>() {
                                @Override
                                public void onResult(boolean success, String msg, List<SelectOption> objList) {
                                    if (success && objList != null) {
                                        invoiceOwnerNames.clear();
                                        SelectOption selectOption = new SelectOption();
                                        // Adds the driver's own entry, built from three session
                                        // values joined by "-". This gives the two-hyphen shape
                                        // that the picker's confirmation split relies on. Its
                                        // value is the user id, which becomes
                                        // selectedInvoiceOwnerId if chosen.
                                        selectOption.setText(UserSession.getAccount() + "-" + UserSession.getSessionKey() + "-" + UserSession.getAddress());
                                        selectOption.setValue((Object) UserSession.getUserId());
                                        objList.add(selectOption);
                                        // Names are copied in the same order as objList, so each
                                        // picker text equals some SelectOption.getText(), and
                                        // indexOfInvoiceOwner can find the option again.
                                        for (int i = 0; i < objList.size(); i++) {
                                            invoiceOwnerNames.add(objList.get(i).getText());
                                        }
                                        // The tapped row's ticket id is passed as target. It
                                        // becomes InvoiceOwnerPickListener.currentOwner and then
                                        // the second parameter of the update request.
                                        showInvoiceOwnerPicker(invoiceOwnerNames, objList, ticketList.get(position).getTicketId());
                                    }
                                    // Reset on success and failure alike, so a failed or empty
                                    // reply does not lock the button; no picker is shown in those
                                    // cases.
                                    loadingDriverList = true;
                                }
                            });
                            // The owner list request takes no parameters.
                            listApi.execute(new String[0]);
                        }
                        break;
                }
            }
        });
    }


    /**
     * 载入数据
     * 载入数据，如果重载，则先重置列表内容并显示刷新动画；否则加载下一页内容
     *
     * @param overwrite 重载数据标志
     */
    public final void reloadTickets(final boolean overwrite) {

        // Translates the displayed state label back to its dictionary code, so the request always
        // matches whatever the header currently shows.
        if (invoiceOwnerStateText.getText().toString() != null) {
            invoiceOwnerStateCode = DictionaryLoader.findLabel("SETINVOICEOWNERSTATE", invoiceOwnerStateText.getText().toString());
        }

        // A reload starts over at page one with an empty list, and the spinner stays on until the
        // reply arrives.
        if (overwrite) {
            pageIndex = 1;
            swipeRefreshLayout.setRefreshing(true);
            ticketList.clear();
            adapter.notifyDataSetChanged();
            // The previous request is cancelled here, before the new one replaces it in
            // currentTask.
            if (null != currentTask) currentTask.cancel();
        }

        ApiRequest dataTask = new InvoiceDetailList();
        currentTask = dataTask;
        dataTask.setCallback(new DataCallback<List<OrderDetail>>() {
            @Override
            public void onResult(boolean success, String msg, List<OrderDetail> data) {

                // Only overwrite loads turned the spinner on, so only they turn it off.
                if (overwrite)
                    swipeRefreshLayout.setRefreshing(false);

                if (success) {
                    if (data != null && data.size() > 0) {
                        ticketList.addAll(data);
                        if (overwrite) {
                            adapter.setNewData(ticketList);
                            // A page shorter than the page size of 10 means there is nothing
                            // further. For example, a refresh returning 7 rows ends load-more at
                            // once, while 10 rows leave it able to fetch page two.
                            if (data.size() < 10) {
                                adapter.loadMoreEnd();
                            }
                        } else {
                            // Same rule for appended pages: 10 rows calls loadMoreComplete so
                            // another page can be requested, while 3 rows ends loading.
                            if (10 > data.size()) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        }
                    } else {
                        // A null or empty page also ends loading.
                        adapter.loadMoreEnd();
                    }
                } else if (!overwrite) {
                    // Undoes the post-increment made when the request was sent, so a retry asks
                    // for the same page. For example, page 3 was sent and pageIndex became 4; it
                    // returns to 3 here.
                    pageIndex--;
                    adapter.loadMoreFail();
                }
                // The toast appears only when the server message is exactly "success".
                if (msg.equals("success")) {
                    CommonUtil.showToast(JcyyTicketListActivity.this, "信息加载成功！", Toast.LENGTH_LONG);
                }
                adapter.notifyDataSetChanged();
            }
        });
        // Parameters are positional for InvoiceDetailList: page, page size, business name, state
        // code, start time, end time. The size must agree with the 10 checked in the callback.
        String pageSize = String.valueOf(10);
        // Post-increment sends the current page and then advances it. After an overwrite reset
        // this sends "1" and leaves pageIndex at 2 for the next load-more.
        String pageIndexStr = String.valueOf(pageIndex++);
        String businessName = businessNameEdit.getText().toString();
        // Null when no state is selected, including after "no limit" or after the filters are
        // cleared.
        String invoiceOwnerState = invoiceOwnerStateCode;
        String startTime = startTimeText.getText().toString();
        // Times are sent as the text the date pickers wrote, in yyyy-MM-dd HH:mm form, or empty
        // when cleared.
        String endTime = endTimeText.getText().toString();
        //发起远程调用请求
        dataTask.execute(new String[]{
                pageIndexStr,
                pageSize,
                businessName,
                invoiceOwnerState,
                startTime,
                endTime,
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, since every findViewById in it searches this
        // content view.
        setContentView(R.layout.activity_jcyy_ticket_list);
        initView();
    }

    @Override
    public void onResume() {
        // Runs on the first show after onCreate and on each return, for example from the detail or
        // add screens, so the list always restarts from page one.
        super.onResume();
        //加载列表内容
        reloadTickets(true);
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.activity_jcyy_ticket_list_head_search:
                // A tap on the header toggles between the hidden state (true branch) and the shown
                // state (else branch).
                if (headVisible) {
                    try {
                        // Hides the keyboard. Any exception is ignored, for instance when
                        // getCurrentFocus returns null and no view has focus.
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    } catch (Exception e) {
                    }
                    // FLAG_ALT_FOCUSABLE_IM is set while the header is hidden and cleared again
                    // when it is shown.
                    this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    headLayout.setVisibility(View.GONE);
                    // With "keep conditions" unchecked, every filter is cleared before the reload,
                    // so the list returned after closing is unfiltered.
                    if (!clearCheckBox.isChecked()) {
                        businessNameEdit.setText(null);
                        invoiceOwnerStateText.setText(null);
                        invoiceOwnerStateCode = null;
                        startTimeText.setText(null);
                        endTimeText.setText(null);
                    }
                    reloadTickets(true);
                    stopText.setText(getResources().getString(R.string.show));
                    stopIcon.setBackground(getResources().getDrawable(R.mipmap.ic_show));
                    headVisible = false;
                } else {
                    // Opening the header clears only the state filter when unchecked; the business
                    // name and times stay as they were.
                    if (!clearCheckBox.isChecked()) {
                        invoiceOwnerStateText.setText(null);
                        invoiceOwnerStateCode = null;
                    }
                    this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    headLayout.setVisibility(View.VISIBLE);
                    stopText.setText(getResources().getString(R.string.hiden));
                    stopIcon.setBackground(getResources().getDrawable(R.mipmap.ic_hiden));
                    headVisible = true;
                }
                break;
            case R.id.activity_jcyy_head_ticket_list_search_but:
                // Searching reloads page one with the current header values, then hides the
                // keyboard with the same ignored-exception guard as above.
                reloadTickets(true);
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception e) {
                }
                break;
            case R.id.activity_jcyy_ticket_list_floatingActionButton:
                intent = new Intent(this, JcyyAddTicketListActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    //顶部查询功能方法之一
    public final void setupInvoiceOwnerMenu() {
        final String noLimitText = getString(R.string.name_no_limit_text);
        final PopupMenu menu = new PopupMenu(this, invoiceOwnerStateText);
        // With no dictionary list the menu stays empty, and tapping the state field shows nothing
        // to pick.
        List<TextValue> codeList = DictionaryLoader.getCodeList("SETINVOICEOWNERSTATE");
        if (codeList != null) {
            for (int i = 0; i < codeList.size(); i++) {
                // The first dictionary entry is shown as the "no limit" text, and the rest use
                // their own text. For example, four entries give "no limit" followed by three
                // state names.
                if (i == 0) {
                    menu.getMenu().add(noLimitText);
                } else
                    menu.getMenu().add(codeList.get(i).getText());
            }
        }
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // "No limit" clears both label and code. Other choices set only the label, and
                // reloadTickets derives the code from it on the next load.
                if (noLimitText.equals(item.getTitle().toString())) {
                    invoiceOwnerStateText.setText(null);
                    invoiceOwnerStateCode = null;
                } else {
                    invoiceOwnerStateText.setText(item.getTitle().toString());
                }
                return true;
            }
        });

        invoiceOwnerStateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu.show();
            }
        });

    }

    public final void setupDatePickers() {
        startTimeText.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                Date dateTime = null;
                // Empty text skips parsing, so the dialog receives a null date.
                if (!startTimeText.getText().toString().equals("")) {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    ParsePosition pos = new ParsePosition(0);
                    // The ParsePosition form of parse returns null instead of throwing when the
                    // text does not match the pattern.
                    dateTime = formatter.parse(startTimeText.getText().toString(), pos);

                }
                DateTimeDialog dateTimeDialog = new DateTimeDialog(JcyyTicketListActivity.this, PickerType.ALL, false, "");
                dateTimeDialog.setDate(dateTime);
                dateTimeDialog.setOnDateSelectListener(new DateTimeDialog.DateSelectListener() {

                    public void onDateSelected(Date date) {
                        // Uses the same pattern as the parse above, so the text written here can
                        // be parsed back the next time the field is tapped.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        startTimeText.setText(format.format(date));
                    }
                });
                dateTimeDialog.show();
            }
        });


        endTimeText.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                Date dateTime = null;
                // Same parse-then-pick flow as the start time, applied to the end-time field.
                if (!endTimeText.getText().toString().equals("")) {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    ParsePosition pos = new ParsePosition(0);
                    dateTime = formatter.parse(endTimeText.getText().toString(), pos);

                }
                DateTimeDialog dateTimeDialog = new DateTimeDialog(JcyyTicketListActivity.this, PickerType.ALL, false, "");
                dateTimeDialog.setDate(dateTime);
                dateTimeDialog.setOnDateSelectListener(new DateTimeDialog.DateSelectListener() {

                    public void onDateSelected(Date date) {
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        endTimeText.setText(format.format(date));
                    }
                });
                dateTimeDialog.show();
            }
        });

    }


    /**
     * arrayList holds the texts shown in the picker, arrayListId holds the SelectOptions in the
     * same order, and target is the tapped ticket's id carried through to the update request.
     */
    public void showInvoiceOwnerPicker(List<String> arrayList, List<SelectOption> arrayListId, String target) {

        PercentDialog.SelectDialogBuilder selectBuilder = new PercentDialog.SelectDialogBuilder(this);
        selectBuilder.setItems(arrayList);
        selectBuilder.setTitle("请选择更改的发票抬头");
        final String invoiceOwnerId = target;
        final List invoiceOwners = arrayListId;
        selectBuilder.setListener(new InvoiceOwnerPickListener(this, invoiceOwners, invoiceOwnerId));
        // The picker dialog is sized with ratios 0.9 and 0.9 once it is shown.
        selectBuilder.show().setSizeRatio(0.9, 0.9, this);

    }

    /**
     * Linear search for the first option whose text equals target exactly, so with duplicate texts
     * the earliest wins. When nothing matches it returns 0 rather than -1, so callers always get a
     * valid index on a non-empty list.
     */
    public int indexOfInvoiceOwner(String target, List<SelectOption> invoiceOwners) {
        for (int i = 0; i < invoiceOwners.size(); i++) {
            SelectOption SelectOption = invoiceOwners.get(i);
            if (SelectOption.getText().equals(target)) {
                return i;
            }
        }
        return 0;
    }

}
