/*
 * Lists tickets for the signed-in account, lets the user check several of them, and reassigns them
 * all to one ticket handler in a single request. onCreate wires views, listeners and the list.
 * Each onResume, filter edit, search-handler pick, search tap, panel collapse and successful
 * update goes through loadTickets, which cancels the previous query and refills the adapter. The
 * adapter's selection callback, select-all/deselect-all and the options menu share isSelectAll,
 * which updateMenuItems turns into which menu item shows, while updateSummary recomputes the count
 * line and the amount. A submit runs confirmTextView → confirmSubmit → submitHandlerChange, which
 * checks the selection, the handler and each ticket's state before a confirm dialog sends
 * handlerId with the joined ticket ids.
 */
package com.midetro.android.roadtrans.driver.activity.order;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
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
import com.midetro.android.roadtrans.driver.adapter.order.SetListHandleTicketAdapter;

import app.res.callback.ValueCallback;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.net.request.ResultCallback;
import app.core.UserSession;
import app.api.request.ToolbarHelper;
import app.toast.MessageUtil;
import app.ui.wheel.PickerType;
import app.notify.PercentDialog.SelectDialogBuilder;
import app.model.invoice.SelectOption;
import app.model.ticket.OrderDetail;
import app.api.ticket.InvoiceDetailListQuery;
import app.api.ticket.InvoiceRecordList;
import app.api.ticket.InvoiceUsernameUpdate;

import java.math.BigDecimal;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 批量设置票务处理人
 */
public class SetPeopleHandleTicketActivity extends AppCompatActivity implements View.OnClickListener {
    public RecyclerView recyclerView;//显示数据
    public SetListHandleTicketAdapter adapter;
    /**
     * Set true by selectAll, or by the selection callback when every loaded item is checked; with
     * an empty list 0 == 0, so that callback also sets it true. loadTickets and deselectAll set it
     * false.
     */
    public boolean isSelectAll = false;//是否处于全选模式，控制全选、全不选按钮的显示
    public TextView handlerTextView,handlerSearchTextView;
    public LinearLayout searchLayout;
    public AutoCompleteTextView businessNameEdit;
    public TextView confirmTextView;//确认选择
    public TextView orderIdTextView,startTimeTextView,endTimeTextView;
    public AppCompatButton searchButton;
    public CheckBox isClearCheckBox;
    public ImageView expandIcon;
    public TextView expandTextView;
    public RelativeLayout searchHeadLayout;
    /**
     * Value of the handler chosen in the assignment picker. It stays null until a pick is made,
     * and submitHandlerChange refuses to send while it is null.
     */
    public String handlerId = null;
    /**
     * Handler caches: once a response fills them, later taps show the picker from these lists
     * without a new request. Only a successful response clears and refills them.
     */
    public List<String> handlerNames = new ArrayList<>();
    public List<String> handlerSearchNames = new ArrayList<>();
    public List<SelectOption> handlers = new ArrayList<>();
    public List<SelectOption> handlerSearchList = new ArrayList<>();
    /**
     * Holds the whole loaded list, not just the checked items. It is replaced on every successful
     * load.
     */
    public List<OrderDetail> selectedTickets = new ArrayList<>();
    public Menu menu;
    public TextView countTextView;//显示计数的文本框
    public LinearLayout bottomLayout;//底部信息展示框
    public TextView amountTextView;//显示金额的文本框
    public Boolean searchExpanded=false;
    public String businessName = null;
    public String orderId = null;
    /**
     * Handler filter for the ticket query. Null means no filter. The search picker sets it, "不限制"
     * clears it, and resetSearch leaves it as it is.
     */
    public String handlerSearchId = null;
    /**
     * Float copy of the last computed amount. Each updateSummary resets it to 0 before summing.
     */
    public float totalAmount = 0;
    /**
     * Most recent ticket query. loadTickets calls cancel on it before starting the next one.
     */
    public ApiRequest pendingRequest = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setlisthandleticlet_people);
        // bindViews must run before the other steps, because the listeners and the RecyclerView
        // setup dereference the fields it fills.
        initAll();
    }

    public final void initAll(){
        ToolbarHelper.setupToolbar(this,"设置票务处理人");
        bindViews();
        bindListeners();
        bindConfirm();
        setupRecyclerView();
    }
    @Override
    public void onResume() {
        super.onResume();
        // The first ticket load happens here rather than in onCreate, so returning to the screen
        // also reloads and drops the current checks.
        loadTickets();
    }
    public final void bindHandlerClicks(){
        handlerTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label stays unclickable until the picker is shown or the request answers,
                // whether the request succeeds or fails, so repeated taps cannot start parallel
                // requests.
                handlerTextView.setClickable(false);
                ApiRequest request = new InvoiceRecordList();
                request.setCallback(new DataCallback<List<SelectOption>>() {
                    @Override
                    public void onResult(boolean result, String message, List<SelectOption> handlerList) {
                        // On failure nothing is cached, so the next tap asks the server again.
                        if(result && handlerList!=null){
                            //添加当前用户选项
                            SelectOption myself = new SelectOption();
                            // The current account is appended last as
                            // "account-sessionKey-address", with the account as its value. The
                            // picker later shows only the text after the second dash.
                            String infoString = UserSession.getAccount()+"-"+UserSession.getSessionKey()+"-"+ UserSession.getAddress();
                            myself.setText(infoString);
                            myself.setValue(UserSession.getAccount());
                            handlerList.add(myself);
                            //设置下拉
                            handlerNames.clear();
                            handlers.clear();
                            for(int i=0;i<handlerList.size();i++){
                                handlerNames.add(handlerList.get(i).getText());
                            }
                            handlers.addAll(handlerList);
                            showHandlerPicker(handlerNames, handlerList);
                        }
                        handlerTextView.setClickable(true);
                    }
                });
                // A request object is built on every tap but executed only while the cache is
                // empty.
                if(handlerNames.size()>0){
                    showHandlerPicker(handlerNames, handlers);
                    handlerTextView.setClickable(true);
                }
                else{
                    request.execute();
                }
            }
        });
        handlerSearchTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handlerSearchTextView.setClickable(false);
                ApiRequest request = new InvoiceRecordList();
                request.setCallback(new DataCallback<List<SelectOption>>() {
                    @Override
                    public void onResult(boolean result, String message, List<SelectOption> handlerList) {
                        if(result && handlerList!=null){
                            //添加当前用户选项
                            SelectOption myself = new SelectOption();
                            String infoString = UserSession.getAccount()+"-"+UserSession.getSessionKey()+"-"+ UserSession.getAddress();
                            myself.setText(infoString);
                            myself.setValue(UserSession.getAccount());
                            handlerList.add(myself);
                            //设置不限制选项
                            SelectOption unLimit = new SelectOption();
                            unLimit.setValue("");
                            unLimit.setText("不限制");
                            handlerList.add(unLimit);
                            //设置下拉
                            handlerSearchNames.clear();
                            handlerSearchList.clear();
                            for(int i=0;i<handlerList.size();i++){
                                handlerSearchNames.add(handlerList.get(i).getText());
                            }

                            handlerSearchList.addAll(handlerList);
                            showSearchHandlerPicker(handlerSearchNames, handlerList);
                        }
                        handlerSearchTextView.setClickable(true);
                    }
                });
                // Same cache rule as the assignment picker: a filled list skips the request.
                if(handlerSearchNames.size()>0){
                    showSearchHandlerPicker(handlerSearchNames, handlerSearchList);
                    handlerSearchTextView.setClickable(true);
                }
                else{
                    request.execute();
                }
            }
        });
    }
    public final void bindListeners() {
        bindHandlerClicks();
        bindNameWatchers();
        bindDateClicks();
    }
    public final void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new RecyclerViewDivider(1));

        adapter = new SetListHandleTicketAdapter();
        // Fired by the adapter when checkboxes change. A true result shows the confirm view and
        // anything else hides it; the summary is recounted either way.
        adapter.setSelectionListener(new ValueCallback<Boolean>() {
            @Override
            public void onResult(Boolean result) {//监听CheckBox的选中数量的变化
                //更改总数和总金额
                updateSummary();
                //显示确认按钮
                if(result==true){
                    showView(confirmTextView);
                }else {
                    hideView(confirmTextView);
                }
                //全选与全不选按钮控制
                if(adapter.getCheckedCount()==adapter.getItems().size()){//条数全选
                    isSelectAll = true;
                }else {//没有全选
                    isSelectAll = false;
                }
                updateMenuItems();
            }
        });
        recyclerView.setAdapter(adapter);
        //“确认”控制
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Remembers the last scroll direction, so the confirm view is toggled only when the
            // direction flips, not on every scroll frame.
            public boolean scrolledDown = false;
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if(dy>0 && !scrolledDown || dy<0 && scrolledDown){//dy>0向下/dy<0向上
                    if(dy>0){//向下滑动
                        scrolledDown = true;
                        hideView(confirmTextView);
                    }
                    if(dy<0){//向上滑动
                        scrolledDown = false;
                        // Scrolling up brings the confirm view back only if at least one ticket is
                        // checked.
                        if(adapter.getCheckedCount()>0){
                            showView(confirmTextView);
                        }
                    }
                }
            }
        });
    }
    public final void bindNameWatchers(){
        businessNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit reloads at once. A quick run of keystrokes starts one query per
                // change, and each new query cancels the pending one.
                businessName = s.toString();
                loadTickets();
            }
        });
        orderIdTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The order-id filter reloads on every change, just like the name filter.
                orderId = s.toString();
                loadTickets();
            }
        });
    }
    public final void bindDateClicks(){
        startTimeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The date stays null when the field is empty. SimpleDateFormat.parse with a
                // ParsePosition returns null instead of throwing on unparseable text, so the
                // dialog also gets null then.
                Date date = null;

                //设置日期起始时间
                String afterTime="";
                String startStr=startTimeTextView.getText().toString();
                if (!startStr.equals("")){
                    SimpleDateFormat from=new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    afterTime=startTimeTextView.getText().toString();
                    ParsePosition pos = new ParsePosition(0);
                    date= from.parse(afterTime, pos);
                }
                DateTimeDialog dialog = new DateTimeDialog(SetPeopleHandleTicketActivity.this, PickerType.ALL,false,"");
                dialog.setDate(date);
                dialog.setDateSelectListener(new DateTimeDialog.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        SimpleDateFormat to=new SimpleDateFormat("yyyy-MM-dd HH:mm");

                        // Picking a date only sets the text and does not reload. The range takes
                        // effect on the next load, for example from the search button or a filter
                        // edit.
                        startTimeTextView.setText(to.format(date));

                    }

                });

                dialog.show();
            }
        });
        endTimeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The end-time field uses the same parse-then-pick logic as the start time.
                Date date = null;

                //设置日期起始时间
                String afterTime="";
                String startStr=endTimeTextView.getText().toString();
                if (!startStr.equals("")){
                    SimpleDateFormat from=new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    afterTime=endTimeTextView.getText().toString();
                    ParsePosition pos = new ParsePosition(0);
                    date= from.parse(afterTime, pos);
                }
                DateTimeDialog dialog = new DateTimeDialog(SetPeopleHandleTicketActivity.this, PickerType.ALL,false,"");
                dialog.setDate(date);
                dialog.setDateSelectListener(new DateTimeDialog.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        SimpleDateFormat to=new SimpleDateFormat("yyyy-MM-dd HH:mm");

                        endTimeTextView.setText(to.format(date));

                    }

                });

                dialog.show();

            }
        });
    }
    public final void loadTickets(){
        //  导航按钮控制
        isSelectAll = false;
        updateMenuItems();
        hideView(confirmTextView);
        if (pendingRequest != null) {
            pendingRequest.cancel();
        }
        ApiRequest request = new InvoiceDetailListQuery();
        request.setCallback(new ResultCallback<List<OrderDetail>>() {
            @Override
            public void onResult(boolean result, List<OrderDetail> orderDetails) {
                // On failure or a null list the old items stay on screen with their checks cleared
                // from the menu state only.
                if(result && orderDetails!=null){
                    selectedTickets.clear();
                    adapter.clearAll();
                    selectedTickets.addAll(orderDetails);
                    // clearAll followed by insertItems at 0 replaces the list, and updateSummary
                    // then shows the new count with nothing checked.
                    adapter.insertItems(0,orderDetails);

                    updateSummary();
                }
            }
        });
        // Filters are passed as they stand. businessName and orderId are null until edited, empty
        // date fields give "", and handlerSearchId is null when there is no handler filter.
        request.execute("1","1000",businessName,orderId,startTimeTextView.getText().toString(),endTimeTextView.getText().toString(),handlerSearchId);
        pendingRequest = request;
    }
    public final boolean allTicketsEditable(){
        // Returns false at the first checked ticket whose state or state2 equals "-2", or whose
        // flag is anything but "0", including a null flag. With nothing checked it returns true.
        List<OrderDetail> ticketList = adapter.getCheckedItems();
        for(OrderDetail ticket:ticketList){
            if("-2".equals(ticket.getState()) ||"-2".equals(ticket.getState2()) || !"0".equals(ticket.getFlag())){
                return false;
            }
        }
        return true;
    }
    public final void submitHandlerChange(){
        // Each early return re-enables confirmTextView, which confirmSubmit disabled. The dialogs
        // are not cancelable, so they close only through their buttons, and both buttons re-enable
        // it.
        if(adapter.getCheckedCount()==0){
            MessageUtil.show(SetPeopleHandleTicketActivity.this,"未选择至少一条票务");
            confirmTextView.setEnabled(true);
            hideView(confirmTextView);
            return;
        }
        if(handlerId==null){
            MessageUtil.show(SetPeopleHandleTicketActivity.this,"未选择票务处理人");
            confirmTextView.setEnabled(true);
            return;
        }
        // For a blocked selection both buttons just close the dialog; no tickets are unchecked, so
        // the user must change the selection by hand.
        if(!allTicketsEditable()){
            final AlertDialog dialog = new AlertDialog.Builder(SetPeopleHandleTicketActivity.this)
                    .setMessage("选择的票务中存在无法修改的情况，请重新选择")
                    .setPositiveButton("确定", null)
                    .setNegativeButton("取消", null)
                    .setCancelable(false)
                    .show();
            Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    confirmTextView.setEnabled(true);
                }
            });
            Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                    confirmTextView.setEnabled(true);
                }
            });
            return;
        }
        // The message shows the displayed handler text, which is the part after the second dash,
        // not handlerId.
        final AlertDialog dialog = new AlertDialog.Builder(SetPeopleHandleTicketActivity.this)
                .setMessage("选择的票务处理人为："+handlerTextView.getText().toString())
                .setPositiveButton("确定", null)
                .setNegativeButton("取消", null)
                .setCancelable(false)
                .show();
        // Ids are joined when the dialog opens, before the user confirms.
        final String ticketIds = joinTicketIds();
        Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The confirm view is re-enabled as soon as the dialog closes, before the update
                // request answers.
                confirmTextView.setEnabled(true);
                ApiRequest request = new InvoiceUsernameUpdate();
                request.setCallback(new DataCallback<String>() {
                    @Override
                    public void onResult(boolean result, String message, String userId) {
                        // On success the reload clears every check. On failure the server message
                        // is shown and the checks remain.
                        if(result){
                            MessageUtil.show(SetPeopleHandleTicketActivity.this,"修改成功！");
                            loadTickets();
                        }
                        else{
                            MessageUtil.show(SetPeopleHandleTicketActivity.this,message);
                        }
                    }
                });
                request.execute(handlerId,ticketIds);
            }
        });
        Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                confirmTextView.setEnabled(true);
            }
        });
    }
    public final void bindConfirm(){
        confirmTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmSubmit();
            }
        });
    }
    public final void confirmSubmit(){
        // Disabling before validation means a second tap cannot open another dialog while this one
        // is being handled.
        confirmTextView.setEnabled(false);
        submitHandlerChange();
    }
    public final void selectAll(){
        // With nothing loaded only a toast is shown, and the menu and selection stay as they are.
        if(adapter.getItems().size()==0){
            MessageUtil.show(SetPeopleHandleTicketActivity.this,"无数据可以选择");
        }else {
            //更换选择按钮，将“全选”变为“全不选”
            isSelectAll=true;
            updateMenuItems();
            //全选
            adapter.checkAll();
            // A full refresh redraws every checkbox after checkAll. updateSummary then sees
            // checked == loaded and appends the limit notice.
            adapter.notifyDataSetChanged();
            //更改总数和总金额
            updateSummary();
            //显示确认按钮
            showView(confirmTextView);
        }
    }
    public final String joinTicketIds(){
        // Builds "id," for each checked ticket and trims the last comma: ids 7 and 9 give "7,9,"
        // and then "7,9". With nothing checked it stays null.
        String ids=null;
        for(OrderDetail detail:adapter.getCheckedItems()){
            if(ids!=null){
                ids = ids+detail.getTicketId()+",";
            }else{
                ids = detail.getTicketId()+",";
            }

        }
        if(ids!=null){
            ids = ids.substring(0,ids.length()-1);
        }

        return ids;
    }
    public final void deselectAll(){
        // The count line is not recomputed here. It disappears with the confirm view, because
        // hideView also hides bottomLayout.
        isSelectAll=false;
        updateMenuItems();
        //全不选
        adapter.uncheckAll();
        adapter.notifyDataSetChanged();
        hideView(confirmTextView);
    }
    /**
     * 更新“全选”与“全不选”按钮状态
     */
    public final void updateMenuItems(){
        // menu is null until onPrepareOptionsMenu first runs, so earlier calls do nothing. The
        // item titled "全选" takes one visibility and every other item the opposite one.
        if(menu!=null){
            if(isSelectAll==false){//未全选状态
                for (int count=0;count<menu.size();count++){
                    if("全选".equals(menu.getItem(count).getTitle())){
                        menu.getItem(count).setVisible(true);
                        menu.getItem(count).setEnabled(true);
                    }else {
                        menu.getItem(count).setVisible(false);
                        menu.getItem(count).setEnabled(false);
                    }
                }
            }else {//已全选状态
                for (int count=0;count<menu.size();count++){
                    if("全选".equals(menu.getItem(count).getTitle())){
                        menu.getItem(count).setVisible(false);
                        menu.getItem(count).setEnabled(false);
                    }else {
                        menu.getItem(count).setVisible(true);
                        menu.getItem(count).setEnabled(true);
                    }
                }
            }
        }
    }
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Both cases still fall through to super, and its result is returned.
        int menuId = item.getItemId();
        switch (menuId){
            case R.id.choose_all:
                selectAll();
                break;
            case R.id.notchoose_all:
                deselectAll();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * 更新底部计数与总金额
     */
    public final void updateSummary(){
        // Recounts from the adapter on each call rather than tracking deltas, so it is correct
        // after any mix of single checks, checkAll and reloads.
        int checkCount = adapter.getCheckedItems().size();
        int allCount = adapter.getItems().size();
        //底部信息条文本展示
        String countStr = "当前页面已加载"+allCount+"条，已选中"+checkCount+"条.";
        //加强选中条数、加载条数文本的展示
        int allBegin = countStr.indexOf("加载")+2;
        int allEnd = countStr.indexOf("条，");
        int checkBegin = countStr.indexOf("选中")+2;
        int checkEnd = countStr.indexOf("条.");
        // Equal counts include 0 of 0, so an empty list also gets the notice.
        if(checkCount==allCount){//选择数据量=全部量时，进行提示
            countStr = countStr + "选择数量已达上限";
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(countStr);
        builder.setSpan(new ForegroundColorSpan(Color.RED),allBegin,allEnd,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.RED),checkBegin,checkEnd,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        countTextView.setText(builder);
        //总金额计算
        BigDecimal total = BigDecimal.ZERO;
        try {
            // If an amount cannot be turned into a BigDecimal, the loop stops there and the total
            // shown is the sum of the items before it. For example "1.50", "2.25", then a bad
            // value shows 3.75.
            totalAmount = 0;
            for(OrderDetail checkedTrade:adapter.getCheckedItems()){
                // The running total is kept as a BigDecimal. A float copy is stored after each
                // step.
                total = total.add(new BigDecimal(checkedTrade.getAmount()));
                totalAmount = total.floatValue();
            }
        }
        catch(Exception ex){//金额数据无法解析时，异常
            MessageUtil.show(SetPeopleHandleTicketActivity.this,"存在无法计算的数据，请联系客服查询错误数据");
        }
        // toPlainString keeps the amount out of exponent form, so 1000 with a negative scale still
        // prints as 1000 rather than 1E+3.
        amountTextView.setText(total.toPlainString());
    }
    //加载菜单
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The menu is cleared before inflating on every prepare, so items are not added twice.
        // Keeping the menu lets updateMenuItems change it later.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_chooseall,menu);
        this.menu =menu;
        updateMenuItems();
        return true;
    }
    public final void bindViews() {
        // The search button, the clear checkbox and the search header are routed to onClick. The
        // checkbox's own clicks match no case there; only its checked state is read when the panel
        // collapses.
        handlerTextView = (TextView) findViewById(R.id.activity_jcyy_handleticket_invoiceusername_textView);
        handlerSearchTextView = (TextView) findViewById(R.id.activity_jcyy_handleticket_invoiceusername_search_textView);
        searchLayout = (LinearLayout)findViewById(R.id.activity_addticket_list_search_linearLayout);
        businessNameEdit = (AutoCompleteTextView) findViewById(R.id.activity_jcyy_handleticket_businessname_textView);
        orderIdTextView = (TextView) findViewById(R.id.activity_handleticket_search_orderid);
        startTimeTextView = (TextView) findViewById(R.id.activity_handleticket_search_order_starttime);
        endTimeTextView = (TextView) findViewById(R.id.activity_handleticket_search_order_endtime);
        searchButton = (AppCompatButton) findViewById(R.id.activity_handleticket_search_button);
        searchButton.setOnClickListener(this);
        isClearCheckBox = (CheckBox) findViewById(R.id.activity_handleticket_isclear);
        isClearCheckBox.setOnClickListener(this);
        searchHeadLayout = (RelativeLayout)findViewById(R.id.activity_jcyy_handleorder_list_head_search);
        searchHeadLayout.setOnClickListener(this);
        expandIcon = (ImageView)findViewById(R.id.activity_jcyy_handleorder_list_iv_stop);
        expandTextView = (TextView)findViewById(R.id.activity_jcyy_handleorder_list_tv_stop);
        recyclerView = (RecyclerView)findViewById(R.id.activity_jcyy_handleorder_list_recyclerview);
        confirmTextView = (TextView) findViewById(R.id.activity_jcyy_handleticket_list_create_bottom_confirm_textView);
        countTextView = (TextView) findViewById(R.id.activity_jccy_order_sethandlepeople_count_textView);
        bottomLayout = (LinearLayout) findViewById(R.id.activity_jcyy_order_sethandlepeople_bottom_layout);
        amountTextView = (TextView)findViewById(R.id.activity_jccy_order_sethandlepeople_amount_Textview);
    }

    public void showHandlerPicker(List<String> shownList,final List<SelectOption> infoList){
        // The assignment picker only sets handlerId and the label; nothing is sent until confirm
        // is tapped.
        final SelectDialogBuilder builder = new SelectDialogBuilder(this);
        builder.setItems(shownList);
        builder.setTitle("请选择更改的票务处理人");
        builder.setListener(new SelectDialogBuilder.OnItemSelectListener() {
            @Override
            public void onItemSelected(String item, int position) {
                // The pick is matched by text, not position. Duplicate texts resolve to the first
                // entry, and no match falls back to index 0.
                int index = indexOfHandler(item,infoList);
                handlerId = infoList.get(index).getValue().toString();
                // split with limit 3 keeps any further dashes in the last part: "a-b-c-d" displays
                // "c-d".
                handlerTextView.setText(item.split("-", 3)[2]);
            }
        });
        builder.show().setSizeRatio(0.9,0.9,this);
    }
    public void showSearchHandlerPicker(List<String> shownList,final List<SelectOption> infoList){
        final SelectDialogBuilder builder = new SelectDialogBuilder(this);
        builder.setItems(shownList);
        builder.setTitle("请选择要查询的票务处理人");
        builder.setListener(new SelectDialogBuilder.OnItemSelectListener() {
            @Override
            public void onItemSelected(String item, int position) {
                // "不限制" contains no dash, so it is handled before any split. Unlike the assignment
                // picker, each pick here reloads at once.
                if(!item.equals("不限制")){
                    int index = indexOfHandler(item,infoList);
                    handlerSearchId = infoList.get(index).getValue().toString();
                    handlerSearchTextView.setText(item.split("-", 3)[2]);
                }else{
                    handlerSearchId = null;
                    handlerSearchTextView.setText("");
                }
                loadTickets();
            }
        });
        builder.show().setSizeRatio(0.9,0.9,this);
    }
    public int indexOfHandler(String item,List<SelectOption> infoList){
        // Linear search returning the first index whose text equals item, or 0 when none does.
        int index = 0;
        for(int i=0;i<infoList.size();i++){
            if(infoList.get(i).getText().equals(item)){
                index = i;
                break;
            }
        }
        return index;
    }
    public final void showView(View viewShow){
        // bottomLayout is shown and hidden along with the given view, so the count and amount bar
        // is visible only while the confirm view is.
        viewShow.animate().translationY(0)
                .setDuration(200).start();
        viewShow.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);
    }

    public final void hideView(View viewHide){
        viewHide.animate().translationY(viewHide.getHeight())
                .start();
        viewHide.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
    }

    public final void resetSearch(){
        // Clearing the watched name and order-id fields fires their watchers, and each starts a
        // reload. The date fields have no watcher and just empty.
        businessName=null;
        businessNameEdit.setText(null);
        orderIdTextView.setText(null);
        orderId=null;
        startTimeTextView.setText(null);
        endTimeTextView.setText(null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.activity_handleticket_search_button:
                // Any exception while hiding the keyboard, such as getCurrentFocus returning null
                // when no view has focus, is swallowed, so the load still runs.
                InputMethodManager manager = null;
                try {
                    manager = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
                    manager.hideSoftInputFromWindow((SetPeopleHandleTicketActivity.this).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }catch (Exception e){

                }
                loadTickets();
                break;
            case R.id.activity_jcyy_handleorder_list_head_search:
                //显示或隐藏搜索栏
                if(searchExpanded==true) {
                    try {
                        InputMethodManager iimm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        iimm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }catch (Exception e){

                    }
                    searchLayout.setVisibility(View.GONE);
                    // With the box unchecked, collapsing clears name, order id and dates, but
                    // handlerSearchId is kept; each cleared text field with a watcher also starts
                    // its own reload, which cancels the one before it.
                    if (!isClearCheckBox.isChecked()){
                        resetSearch();
                    }
                    loadTickets();
                    expandTextView.setText(getResources().getString(R.string.show));
                    expandIcon.setBackground(getResources().getDrawable(R.mipmap.ic_show));
                    searchExpanded=false;
                }
                else {
                    // Expanding only shows the panel and swaps the header text and icon. It does
                    // not reload.
                    searchLayout.setVisibility(View.VISIBLE);
                    expandTextView.setText(getResources().getString(R.string.hiden));
                    expandIcon.setBackground(getResources().getDrawable(R.mipmap.ic_hiden));
                    searchExpanded=true;
                }
                break;
        }
    }
}
