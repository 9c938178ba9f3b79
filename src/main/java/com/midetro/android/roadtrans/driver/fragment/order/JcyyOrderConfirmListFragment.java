/*
 * Pages order records from a query request 1000 rows at a time, lets the user check rows, and
 * either confirms them or creates a bill from them, depending on the type argument. On resume,
 * startRefresh calls loadData(true), which resets the page counter and the adapter and sends the
 * query with the page, the page size, the type tag, the search fields and, outside type "1", the
 * bill-state filter; the callback appends rows and updates hasMore and pageIndex. The adapter's
 * selection listener drives refreshSummary, the bottom bars and the options menu through the
 * shared allSelected flag. The confirm and create-bill paths disable their button, ask in a
 * dialog, send the checked ids as one comma-joined string and reload on success. The type tag must
 * arrive through newInstance before onCreateView, because several methods compare it directly.
 */
package com.midetro.android.roadtrans.driver.fragment.order;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midetro.android.library.util.RecyclerViewDivider;
import com.midetro.android.library.view.datetime.DateTimeDialog;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.order.OrderConfirmCreateRecyclerViewAdapter;

import app.res.callback.ValueCallback;
import app.net.http.ApiRequest;
import app.api.base.BaseRequest;
import app.net.http.DataCallback;
import app.net.request.ResultCallback;
import app.core.UserSession;
import app.toast.CommonUtil;
import app.toast.MessageUtil;
import app.ui.wheel.PickerType;
import app.model.invoice.Bill;
import app.model.invoice.OrderRecord;
import app.api.ticket.BillInfoSubmit;
import app.api.ticket.InvoiceTakeQuery;
import app.api.ticket.OrderConfirm;

import java.math.BigDecimal;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 订单确认列表Fragment：确认订单及生成账单。
 */
public class JcyyOrderConfirmListFragment extends Fragment implements View.OnClickListener {

    /**
     * The latest list query; loadData(true) calls cancel on it before building a new one.
     */
    public ApiRequest currentRequest = null;

    public OrderConfirmCreateRecyclerViewAdapter adapter = null;
    public RecyclerView recyclerView;
    public LinearLayout confirmBottomLayout;
    public TextView selectedCountText;
    public TextView selectedAmountText;
    public TextView confirmButton;
    public TextView billCountText;
    public LinearLayout createBillBottomLayout;
    public EditText billAmountEdit;
    public EditText remarksEdit;
    public Spinner invoiceTypeSpinner;
    public TextView createBillButton;

    public RelativeLayout searchHeadLayout;
    public TextView stopText;
    public EditText businessNameEdit;
    public EditText invoiceUserNameEdit;
    public TextView startTimeText;
    public TextView endTimeText;
    public TextView takeBillStateText;
    public AppCompatButton searchButton;
    public CheckBox keepDataCheckBox;

    /**
     * Next page number to request; it is post-incremented when a request is built and stepped back
     * by one when that request fails.
     */
    public volatile int pageIndex = 1;
    /**
     * Cleared when a page returns null or fewer than 1000 rows; the scroll listener stops paging
     * while it is false, and a reload sets it back to true.
     */
    public boolean hasMore = true;
    /**
     * True from just before execute until the callback runs; the scroll listener checks it so it
     * never sends a second page request while one is pending.
     */
    public volatile boolean loading = false;
    public SwipeRefreshLayout refreshLayout = null;
    /**
     * Captured in onPrepareOptionsMenu; until then updateMenuItems does nothing.
     */
    public Menu optionsMenu;
    /**
     * Tracks whether the search header is shown; only the header toggle in onClick flips it.
     */
    public Boolean searchExpanded = false;
    public LinearLayout headLayout,takeBillStateLayout;
    public ImageView stopIcon;
    /**
     * Read from the arguments. "1" selects confirm mode: confirm bar, bill-state row hidden and
     * null sent for the bill-state filter. Any other value selects create-bill mode.
     */
    public String typeTag = null;
    /**
     * Lets the first reload skip hiding the bottom bars; every later reload hides both.
     */
    public Boolean firstLoad = true;
    /**
     * Bill-state filter: null, "Y" or "N" from the popup menu, starting as "N". It is sent only
     * when typeTag is not "1".
     */
    public String takeBillState = null;
    /**
     * Set in createBill just before the dialog opens and read by that dialog's positive button.
     */
    public String selectedIds = null;
    /**
     * Float copy of the checked-row total, reset to 0 and rebuilt on every refreshSummary.
     */
    public float selectedAmount = 0;
    // 标志当前选中数量是否是全部。
    public boolean allSelected = false;

    public JcyyOrderConfirmListFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onPrepareOptionsMenu is not called and the select-all items never appear.
        setHasOptionsMenu(true);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jcyyorder_confirm_list, container, false);
        Bundle bundle = getArguments();
        // getArguments must be non-null here, which newInstance guarantees; otherwise this call
        // throws a NullPointerException.
        typeTag = bundle.getString("type_tag");
        // typeTag has to be assigned first because initHeadViews and the later loads compare it
        // with "1".
        initViews(view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every resume reloads from page one, which clears the list and any selection.
        startRefresh();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuInflater inflater = getActivity().getMenuInflater();
        // onPrepareOptionsMenu can run many times; this check inflates the select-all menu only
        // once instead of adding duplicate items on each pass.
        if (menu.findItem(R.id.choose_all) == null) {
            inflater.inflate(R.menu.menu_chooseall, menu);
        }

        optionsMenu = menu;

        updateMenuItems();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull final MenuItem item) {
        int id = item.getItemId();
        switch (id){
            case R.id.choose_all:
                selectAll();
                break;
            case R.id.notchoose_all:
                clearSelection();
                break;
        }

        // Handled items still fall through to super, and its return value is passed on.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_jcyy_order_list_confirm_textView:
                onConfirmClick();
                break;
            case R.id.activity_jcyy_order_list_create_bill_textView:
                submitCreateBill();
                break;
            case R.id.fragment_jcyy_head_orderconfirm_list_search_but:
                loadData(true);
                break;
            // The header toggle. Collapsing hides the keyboard and the header; expanding shows the
            // header and reloads at once. In both directions, the search fields are cleared first
            // unless the keep-data box is checked.
            case R.id.fragment_jcyy_order_confirm_list_head_search:
                if(searchExpanded){
                    // getCurrentFocus can return null when no view has focus; the resulting
                    // exception is swallowed so the header still collapses.
                    try {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                    }catch (Exception e){
                    }
                    // Set only while the header is collapsed; the expand branch clears it again.
                    getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    headLayout.setVisibility(View.GONE);
                    if(!keepDataCheckBox.isChecked()){
                        clearSearchFields();
                    }
                    stopText.setText(getResources().getString(R.string.show));
                    stopIcon.setBackground(getResources().getDrawable(R.mipmap.ic_show));
                    searchExpanded = false;
                }else {
                    if (!keepDataCheckBox.isChecked()) {
                        clearSearchFields();
                    }
                    // This reload runs after the fields may have been cleared, so it uses whatever
                    // filters remain in the header.
                    loadData(true);
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    headLayout.setVisibility(View.VISIBLE);
                    stopText.setText(getResources().getString(R.string.hiden));
                    stopIcon.setBackground(getResources().getDrawable(R.mipmap.ic_hiden));
                    searchExpanded = true;
                }
                break;
            default:
                break;
        }
    }

    /**
     * 装入Fragment，通过type_tag传递过来类型
     */
    public static Fragment newInstance(String type) {

        // The argument written here is what onCreateView reads back as typeTag.
        Fragment fragment = new JcyyOrderConfirmListFragment();

        Bundle bundle = new Bundle();
        bundle.putString("type_tag", type);
        fragment.setArguments(bundle);

        return fragment;
    }

    // 创建查询订单列表的请求对象。
    public BaseRequest<String, List<OrderRecord>> createDataRequest() {

        // Each loadData call asks for a fresh request object, so a cancelled one is never reused.
        return new InvoiceTakeQuery();
    }

    // 初始化其他部分。
    public final void initViews(View view) {
        // 初始化底部栏及列表。
        initBottomViews(view);
        // 初始化刷新控件。
        initRefreshLayout(view);
        // 初始化顶部查询控件
        initHeadViews(view);
    }

    public final void initRefreshLayout(View view) {

        // 获取用于刷新的SwipeRefreshLayout控件。
        refreshLayout = view.findViewById(R.id.fragment_jcyy_order_confirm_list_refreshLayout);

        // Reads the theme's colorPrimary for the spinner colour, and the TypedArray is recycled
        // right after the single read.
        TypedArray a = getActivity().obtainStyledAttributes(new int[]{R.attr.colorPrimary});
        refreshLayout.setColorSchemeResources(a.getResourceId(0, 0));
        a.recycle();

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }
        });
    }

    /**
     * With isReload true, it resets paging, empties the adapter, cancels the pending query, clears
     * the selection state and the menu, then requests page one. With false, it requests the page
     * after the last one loaded.
     */
    public void loadData(boolean isReload) {

        if (isReload) {

            pageIndex = 1;
            hasMore = true;

           // The adapter is emptied before the request, so the callback's append at getItemCount
           // starts from position 0.
           adapter.clearAll();

            if (currentRequest != null) {
                currentRequest.cancel();
            }

            // On the first reload the bottom bars are left alone; after that both are hidden
            // because the selection was just dropped.
            if (firstLoad) {
                firstLoad = false;
            } else {
                hideBottomBar(confirmButton);
                hideBottomBar(createBillBottomLayout);
            }
            // Rows are gone, so the menu goes back to showing only select-all.
            allSelected = false;
            updateMenuItems();
        }

        ApiRequest request;
        request = createDataRequest();
        request.setCallback(new ResultCallback<List<OrderRecord>>() {

            @Override
            public void onResult(boolean isSuccess, List<OrderRecord> data) {
                // Cleared first so the scroll listener may ask for the next page as soon as this
                // one is handled.
                loading = false;

                refreshLayout.setRefreshing(false);

                if (isSuccess) {
                    if (data != null) {
                        adapter.insertItems(adapter.getItemCount(), data);
                    }
                }

                // A short page (fewer than 1000 rows) or a null result means the server has no
                // more rows. A failed request steps the page back, so the next scroll asks again.
                if (!isSuccess) {
                    // Example: page 3 was sent, which left pageIndex at 4; a failure brings it
                    // back to 3, so the next scroll requests page 3 again.
                    pageIndex--;
                } else if (data == null || data.size() < 1000) {
                    // Example: a full page of 1000 rows keeps hasMore true; a page of 640 rows
                    // sets it false and paging stops.
                    hasMore = false;
                }

                // Runs after both success and failure, so the counts always match the adapter.
                refreshSummary();
            }
        });

        // Set before execute, so a scroll during the request cannot start another load.
        loading = true;
        currentRequest = request;
        // Argument order is page, page size 1000, type tag, business name, invoice user name,
        // start time, end time and bill state. Type "1" always sends null in the last slot,
        // whatever takeBillState holds. The page value is sent before pageIndex advances.
        if (typeTag.equals("1")) {
            request.execute(new String[]{
                    String.valueOf(pageIndex++),
                    String.valueOf(1000),
                    typeTag,
                    businessNameEdit.getText().toString(),
                    invoiceUserNameEdit.getText().toString(),
                    startTimeText.getText().toString(),
                    endTimeText.getText().toString(),
                     null
            });
        } else {
            request.execute(new String[]{
                    String.valueOf(pageIndex++),
                    String.valueOf(1000),
                    typeTag,
                    businessNameEdit.getText().toString(),
                    invoiceUserNameEdit.getText().toString(),
                    startTimeText.getText().toString(),
                    endTimeText.getText().toString(),
                    takeBillState
            });
        }
    }

    public final void initBottomViews(View view){

        confirmButton = view.findViewById(R.id.activity_jcyy_order_list_confirm_textView);
        confirmButton.setOnClickListener(this);

        confirmBottomLayout = view.findViewById(R.id.activity_jcyy_order_confirm_bottom_layout);
        selectedCountText = view.findViewById(R.id.activity_jccy_order_confirm_count_textView);
        selectedAmountText = view.findViewById(R.id.activity_jccy_order_confirm_amount_Textview);

        createBillButton = view.findViewById(R.id.activity_jcyy_order_list_create_bill_textView);
        createBillButton.setOnClickListener(this);

        billCountText = view.findViewById(R.id.activity_jccy_bill_info_create_count_textView);
        createBillBottomLayout = view.findViewById(R.id.activity_jcyy_bill_info_create_bottom_layout);
        billAmountEdit = view.findViewById(R.id.activity_jccy_bill_info_create_amount_editText);
        remarksEdit = view.findViewById(R.id.activity_wccy_bill_info_create_remarks_editText);
        Spinner accountPeriodSpinner = view.findViewById(R.id.activity_jccy_bill_info_create_account_period_spinner);
        invoiceTypeSpinner = view.findViewById(R.id.activity_jccy_bill_info_create_account_invoicetype_spinner);

        // 用户类型为P时，发票类型固定为第二项，且不能改变。
        if ("P".equals(UserSession.getUserType())) {
            // createBill reads the spinner's item text, so this locked second item decides the
            // invoice type code sent for these users.
            invoiceTypeSpinner.setSelection(1, false);
            invoiceTypeSpinner.setEnabled(false);
        }

        // 获取并设置用于显示订单的RecyclerView控件。
        recyclerView = view.findViewById(R.id.fragment_jcyy_order_confirm_list_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new RecyclerViewDivider(1));

        // 创建RecyclerView控件适配器（设置RecyclerView内容显示的规则）。
        adapter = new OrderConfirmCreateRecyclerViewAdapter();

        // Runs on every check change. It refreshes the summary, shows both bars when the callback
        // value is true and hides them when it is false, then recomputes allSelected for the menu.
        adapter.setSelectionListener(new ValueCallback<Boolean>() {

            @Override
            public void onChanged(Boolean isFirstSelected) {

                // 刷新汇总信息。
                refreshSummary();

                if (isFirstSelected) {
                    // 显示底部显示的常用按钮。
                    showBottomBar(confirmButton);
                    showBottomBar(createBillBottomLayout);
                } else {
                    // 隐藏底部显示的常用按钮。
                    hideBottomBar(confirmButton);
                    hideBottomBar(createBillBottomLayout);
                }

                // Example: 5 of 5 loaded rows checked gives true, and the menu switches to showing
                // the clear item; 4 of 5 gives false.
                if (adapter.getCheckedCount() == adapter.getItems().size()) {
                    allSelected = true;
                } else {
                    allSelected = false;
                }
                updateMenuItems();
            }
        });

        // 添加列表滚动监听器（用于实现运单清单分页加载）。
        recyclerView.addOnScrollListener(
                new RecyclerView.OnScrollListener() {

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        // Number of rows left below the visible ones at which the next page is
                        // requested.
                        final int DISTANCE_REMAIN = 20;
                        // 当前列表中项目的数量。
                        int sumCount = recyclerView.getAdapter().getItemCount();
                        // Adapter position of the first child view currently laid out, which is
                        // the top visible row.
                        int lastVisibleItem = recyclerView.getChildAdapterPosition(
                                recyclerView.getChildAt(0));
                        int visibleCount = recyclerView.getChildCount();

                        // Example: 1000 rows, top visible row 970, 12 rows on screen gives 1000 −
                        // 970 − 12 = 18, which is at most 20, so a downward scroll loads the next
                        // page.
                        int remainCount = sumCount - lastVisibleItem - visibleCount;

                        // Only downward scrolls count; loading blocks overlapping requests and
                        // hasMore stops paging after the last short page.
                        if ((dy > 0) && !loading && hasMore && (remainCount <= DISTANCE_REMAIN)) {
                            loadData(false);
                        }
                    }
                });

        // 为RecyclerView控件设置适配器。
        recyclerView.setAdapter(adapter);

    }

    public final void startRefresh() {
        // Shows the spinner at once; the query callback turns it off.
        refreshLayout.setRefreshing(true);
        loadData(true);
    }

    public final void initHeadViews(View view){
        keepDataCheckBox = view.findViewById(R.id.checkbox_keepdata);
        keepDataCheckBox.setOnClickListener(this);
        headLayout = view.findViewById(R.id.fragment_jcyy_order_confirm_list_head);
        takeBillStateLayout = view.findViewById(R.id.takebillidstate_linearlayout);
        // The bill-state row is shown only outside type "1", which matches loadData sending null
        // for that filter in type "1".
        if(typeTag.equals("1")){
            takeBillStateLayout.setVisibility(View.GONE);
        }else {
            takeBillStateLayout.setVisibility(View.VISIBLE);
        }
        takeBillStateText = view.findViewById(R.id.activity_jcyy_head_search_createbill_takebillidstate);
        // takeBillStateText must be found before this call, because the popup is anchored to it
        // and sets its text.
        initTakeBillStateMenu();
        searchHeadLayout = view.findViewById(R.id.fragment_jcyy_order_confirm_list_head_search);
        searchHeadLayout.setOnClickListener(this);
        searchButton = view.findViewById(R.id.fragment_jcyy_head_orderconfirm_list_search_but);
        searchButton.setOnClickListener(this);
        stopIcon = view.findViewById(R.id.fragment_jcyy_order_confirm_list_iv_stop);
        stopText = view.findViewById(R.id.fragment_jcyy_order_confirm_list_tv_stop);
        businessNameEdit = view.findViewById(R.id.fragment_jcyy_head_search_ordermain_businessname);
        invoiceUserNameEdit = view.findViewById(R.id.fragment_jcyy_head_search_ordermain_invoiceusername);
        startTimeText = view.findViewById(R.id.fragment_jcyy_head_search_orderendtime_starttime);
        endTimeText = view.findViewById(R.id.fragment_jcyy_head_search_orderendtime_endtime);
        // Opens the picker on the current start time. Text that fails to parse gives a null date,
        // and the picked date is written back in the same "yyyy-MM-dd HH:mm" form that loadData
        // sends as-is.
        startTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // parse with a ParsePosition returns null on text it cannot read instead of
                // throwing, so an odd value just opens the picker without a preset date.
                Date date = null;
                if(!startTimeText.getText().toString().equals("")) {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    ParsePosition pos = new ParsePosition(0);
                    date = formatter.parse(startTimeText.getText().toString(), pos);
                }
                DateTimeDialog dialog = new DateTimeDialog(JcyyOrderConfirmListFragment.this.getActivity(),
                        PickerType.ALL, false, "");
                dialog.setDate(date);
                dialog.setOnDateSelectListener(new DateTimeDialog.DateSelectListener() {

                    @Override
                    public void onDateSelected(Date date) {
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        startTimeText.setText(formatter.format(date));
                    }
                });

                dialog.show();
            }
        });
        // Same flow as the start time, applied to the end-time field.
        endTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Date date = null;
                if(!endTimeText.getText().toString().equals("")) {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    ParsePosition pos = new ParsePosition(0);
                    date = formatter.parse(endTimeText.getText().toString(), pos);
                }
                DateTimeDialog dialog = new DateTimeDialog(JcyyOrderConfirmListFragment.this.getActivity(),
                        PickerType.ALL, false, "");
                dialog.setDate(date);
                dialog.setOnDateSelectListener(new DateTimeDialog.DateSelectListener() {

                    @Override
                    public void onDateSelected(Date date) {
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        endTimeText.setText(formatter.format(date));
                    }
                });

                dialog.show();
            }
        });
    }

    /**
     * 刷新汇总信息：已加载数量、已选数量及选中金额。
     */
    public final void refreshSummary() {

        // 获取列表中选中项目的数量。
        int checkedCount = adapter.getCheckedItems().size();
        // 获取列表中项目的数量。
        int totalCount = adapter.getItems().size();

        // 获取显示字符串。
        String showText = "当前页面已加载" + totalCount + "条，已选中" + checkedCount + "条.";
        // 设置字符串显示效果并显示。
        int totalCountStart = showText.indexOf("加载") + 2;
        // Offsets are taken before the limit note can be appended, so the red spans cover only the
        // two numbers. Example: 25 loaded and 3 checked gives a first span of 7 to 9, covering
        // "25".
        int totalCountEnd = showText.indexOf("条，");
        int selectedCountStart = showText.indexOf("选中") + 2;
        int selectedCountEnd = showText.indexOf("条.");

        // Equality also holds when the list is empty (0 of 0), so the note appears then too.
        if (checkedCount == totalCount) {
            showText = showText + "选择数量已达上限";
        }

        SpannableStringBuilder builder = new SpannableStringBuilder(showText);
        builder.setSpan(new ForegroundColorSpan(Color.RED),
                totalCountStart,
                totalCountEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.RED),
                selectedCountStart,
                selectedCountEnd,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // The same styled text goes to both bars, so whichever mode is shown sees it.
        billCountText.setText(builder);

        selectedCountText.setText(builder);

        // The total lives outside the try. If any price makes the BigDecimal constructor throw,
        // the loop stops, a message is shown, and the sum of the rows before the bad one is still
        // displayed and prefilled.
        BigDecimal total = BigDecimal.ZERO;
        try {

            selectedAmount = 0;

            for (OrderRecord record : adapter.getCheckedItems()) {

                BigDecimal newValue = new BigDecimal(record.getAllPrice());
                // The running total is kept as a BigDecimal. A float copy is stored after each
                // step.
                total = total.add(newValue);
                selectedAmount = total.floatValue();
            }

        } catch (Exception e) {
            MessageUtil.showMessage(getActivity(), "存在无法计算的数据，请联系客服查询错误数据");
        }

        // 更新生成账单界面。
       billAmountEdit.setText(total.toPlainString());

       // Both fields use toPlainString, so a total such as 1E+3 shows as 1000. The bill amount
       // field stays editable, and createBill later parses its text.
       selectedAmountText.setText(total.toPlainString());
    }

    /**
     * Which bars become visible depends only on typeTag, not on the view passed in; the passed
     * view is then slid back to translationY 0 over 200 ms.
     */
    public final void showBottomBar(View view) {

        if(typeTag.equals("1")){
            confirmBottomLayout.setVisibility(View.VISIBLE);
            confirmButton.setVisibility(View.VISIBLE);
            createBillBottomLayout.setVisibility(View.GONE);
        }else {
            confirmBottomLayout.setVisibility(View.GONE);
            confirmButton.setVisibility(View.GONE);
            createBillBottomLayout.setVisibility(View.VISIBLE);
        }

        // hideBottomBar leaves the view shifted down by its height; this reset brings it back
        // before it is seen again.
        view.animate()
                .translationY(0)
                .setDuration(200)
                .start();
    }

    /**
     * Starts a slide of the given view down by its own height, then sets all three bar views to
     * GONE whichever view was passed.
     */
    public final void hideBottomBar(View view) {

        view.animate()
                .translationY(view.getHeight())
                .start();

        confirmButton.setVisibility(View.GONE);
        confirmBottomLayout.setVisibility(View.GONE);
        createBillBottomLayout.setVisibility(View.GONE);
    }

    public final void clearSearchFields() {
        // setText(null) leaves an empty text, so loadData then sends "" for these filters.
        businessNameEdit.setText(null);
        invoiceUserNameEdit.setText(null);
        startTimeText.setText(null);
        endTimeText.setText(null);
    }

    /**
     * 初始化状态的下拉菜单
     */
    public final void initTakeBillStateMenu(){
        // Titles are matched by their text in the click handler, so these strings and the
        // comparisons below must stay in step.
        final PopupMenu popupMenu = new PopupMenu(getActivity(), takeBillStateText);
        popupMenu.getMenu().add("不限");
        popupMenu.getMenu().add("已生成");
        popupMenu.getMenu().add("未生成");
        takeBillStateText.setText("未生成");

        // Matches the "未生成" label just set, so the first load filters on "N".
        takeBillState = "N";

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Maps the first title to no filter and the second to "Y"; any other title,
                // including the third, maps to "N".
                if(item.getTitle().toString().equals("不限")){
                    takeBillState = null;
                }else if(item.getTitle().toString().equals("已生成")) {
                    takeBillState = "Y";
                }else {
                    takeBillState = "N";
                }
                takeBillStateText.setText(item.getTitle().toString());

                return true;
            }
        });
        takeBillStateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupMenu.show();
            }
        });
    }

    public final void confirmOrders() {
        // Built once and captured as final, so the dialog sends exactly the ids checked when it
        // opened.
        final String ids = getSelectedIds();

        // Re-enables the button that onConfirmClick disabled; otherwise it would stay locked.
        if (ids == null) {
            MessageUtil.showMessage(getActivity(), "未选择要确认的订单");
            confirmButton.setEnabled(true);
            return;
        }

        // The buttons get null listeners and are rewired after show, because getButton returns the
        // buttons only once the dialog is shown. The replacement listeners must call dismiss
        // themselves.
        final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setMessage("对选中的订单进行确认")
                .setPositiveButton("确定", null)
                .setNegativeButton("取消", null)
                .setCancelable(false)
                .show();
        // 弹出对话框，结选择为确定时。
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();

                        ApiRequest recordConfirmRequest;

                        recordConfirmRequest = new OrderConfirm();

                        // On success it reloads and hides the confirm bar; on failure it shows the
                        // error title. Either way the confirm button is re-enabled.
                        recordConfirmRequest.setCallback(new DataCallback<String>() {

                            @Override
                            public void onComplete(boolean isSuccess,
                                          String errorTitle,
                                          String errorMsg) {
                                // 请求返回后，解锁确认按钮。
                                if (isSuccess) {
                                    MessageUtil.showMessage(getActivity(), "确认成功！");
                                    loadData(true);
                                    hideBottomBar(confirmButton);
                                } else {
                                    MessageUtil.showMessage(getActivity(), errorTitle);
                                }
                                confirmButton.setEnabled(true);
                            }
                        });

                        // 发送请求。
                        recordConfirmRequest.execute(new String[]{ids});
                    }
                });

        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // Cancelling must also unlock the button, since no request will complete
                        // to do it.
                        confirmButton.setEnabled(true);
                    }
                });
    }

    /**
     * The create-bill button stays disabled until the dialog is cancelled, the amount is invalid,
     * no orders are selected, or the request completes.
     */
    public final void submitCreateBill() {
        // 锁定创建账单按钮。
        createBillButton.setEnabled(false);
        // 提交生成账单请求。
        createBill();
    }

    public final void createBill() {
        final Bill bill = new Bill();
        // Account period is fixed at "3"; the invoice type is "4" when the spinner text is "国税专票"
        // and "3" for any other item.
        bill.setAccountPeriod("3");
        bill.setInvoiceType(invoiceTypeSpinner
                .getSelectedItem()
                .toString()
                .equals("国税专票")
                ? "4"
                : "3");
        try {
            // The amount comes from the editable field that refreshSummary prefills. Text such as
            // "" or "12a" throws NumberFormatException, which shows a message, unlocks the button
            // and returns before any dialog or request.
            bill.setAmount(Double.valueOf(billAmountEdit.getText().toString()));
        } catch (NumberFormatException e) {
            MessageUtil.showMessage(getActivity(), "请输入正确的账单金额");
            createBillButton.setEnabled(true);
            return;
        }
        bill.setRemarks(remarksEdit.getText().toString());
        // Creator and partner fields are all taken from the current session.
        bill.setCreater(UserSession.getAccount());
        bill.setPartnersCompCode(UserSession.getUserId());
        bill.setPartners(UserSession.getNickname());

        // Stored in the field so the dialog's positive button can send it later.
        selectedIds = getSelectedIds();

        // The amount is checked before the ids, so with nothing selected and a bad amount, only
        // the amount message appears.
        if (selectedIds == null) {
            MessageUtil.showMessage(getActivity(), "未选择要使用的订单");
            createBillButton.setEnabled(true);
            return;
        }

        final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setMessage("对选中的订单生成账单，发票类型为："
                        + invoiceTypeSpinner
                        .getSelectedItem()
                        .toString())
                .setPositiveButton("确定", null)
                .setNegativeButton("取消", null)
                .setCancelable(false)
                .show();

        // 弹出对话框，结选择为确定时。
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        ApiRequest billCreateRequest;
                        billCreateRequest = new BillInfoSubmit();
                        // 设置请求回调函数。
                        billCreateRequest.setCallback(new DataCallback<String>() {
                            @Override
                            public void onComplete(boolean isSuccess, String errorTitle, String errorMessage) {
                                // Both branches toast the title returned by the request; only
                                // success also hides the bar and reloads.
                                if (isSuccess) {

                                    CommonUtil.showToast(getContext(),errorTitle,Toast.LENGTH_LONG);

                                    hideBottomBar(createBillBottomLayout);
                                    loadData(true);
                                } else {
                                    CommonUtil.showToast(getContext(),errorTitle,Toast.LENGTH_LONG);
                                }

                                createBillButton.setEnabled(true);
                            }
                        });

                        // The bill object and the comma-joined ids go as two separate arguments,
                        // unlike the confirm request's single string array.
                        billCreateRequest.execute(bill, selectedIds);
                    }
                });

        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        createBillButton.setEnabled(true);
                    }
                });
    }

    public final void onConfirmClick() {
        // 锁定确认按钮。
        confirmButton.setEnabled(false);

        confirmOrders();
    }

    /**
     * Switches the whole menu passed to onPrepareOptionsMenu by item title: while allSelected, the
     * item titled "全选" is hidden and disabled and every other item is shown and enabled; otherwise
     * the reverse.
     */
    public final void updateMenuItems() {
        if (optionsMenu != null) {
            if (allSelected) {
                for (int i = 0; i < optionsMenu.size(); i++) {
                    if ("全选".equals(optionsMenu.getItem(i).getTitle())) {
                        optionsMenu.getItem(i).setVisible(false);
                        optionsMenu.getItem(i).setEnabled(false);
                    } else {
                        optionsMenu.getItem(i).setVisible(true);
                        optionsMenu.getItem(i).setEnabled(true);
                    }
                }
            } else {
                for (int i = 0; i < optionsMenu.size(); i++) {
                    if ("全选".equals(optionsMenu.getItem(i).getTitle())) {
                        optionsMenu.getItem(i).setVisible(true);
                        optionsMenu.getItem(i).setEnabled(true);
                    } else {
                        optionsMenu.getItem(i).setVisible(false);
                        optionsMenu.getItem(i).setEnabled(false);
                    }
                }
            }
        }
    }

    /**
     * Joins the checked order detail ids with commas, or returns null when none are checked.
     * Example: ids 11 and 12 build "11,12," and the trailing comma is cut to give "11,12".
     */
    public String getSelectedIds() {
        String ids = null;

        for (OrderRecord order : adapter.getCheckedItems()) {
            if (ids != null) {
                ids = ids + order.getOrderDetailId() + ",";
            } else {
                ids = order.getOrderDetailId() + ",";
            }
        }

        if (ids != null) {
            // Every id was appended with a trailing comma, so exactly one character is removed.
            ids = ids.substring(0, ids.length() - 1);
        }

        return ids;
    }

    public final void selectAll() {
        // Guard for an empty list, where nothing can be checked.
        if (adapter.getItems().size() == 0) {
            MessageUtil.showMessage(getActivity(), "无数据可以选择");
        } else {
            // The flag is set before checkAll, so the menu shows the clear item right away;
            // notifyDataSetChanged then redraws every row with its new check state.
            allSelected = true;
            updateMenuItems();
            adapter.checkAll();
            adapter.notifyDataSetChanged();

            // 刷新汇总信息。
            refreshSummary();
            showBottomBar(confirmButton);
            showBottomBar(createBillBottomLayout);
        }
    }

    public final void clearSelection() {

        // Resets the flag and menu first, then unchecks and redraws all rows and hides both bars.
        allSelected = false;
        updateMenuItems();

        adapter.uncheckAll();
        adapter.notifyDataSetChanged();

        hideBottomBar(confirmButton);
        hideBottomBar(createBillBottomLayout);

    }
}
