/*
 * Shows a paged, pull-to-refresh list of truck confirmation records filtered by truck number, a
 * name field and a start/end date range, and lets a row's cancel button revoke a confirmation
 * after a dialog. loadData drives every fetch: a refresh resets pageIndex to 1, clears the shared
 * items list and cancels the previous request, while a load-more appends the next page of 30. The
 * text watcher, the dropdown and the date listeners set filter fields and then call
 * loadData(true). The name is the exception: it is read from its view at request time. onCreate
 * binds views before onResume calls loadData, which uses swipeRefreshLayout, adapter and nameEdit.
 */
package com.midetro.android.roadtrans.driver.activity.fymanger;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.midetro.android.library.view.datetime.DateTimeDialog;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.fkmanger.ActivityShuangCaiHistoryConfirmListAdapter;

import f.n.a.b.a.o.dispatch.PhoneTruck;
import app.truck.request.FetchStringListRequest;
import app.truck.request.GetByIdRequest;
import app.truck.request.PagedTruckRecordRequest;
import app.notify.ClickThrottle;
import app.notify.ProgressHelper;
import app.notify.ToastUtils;
import app.model.profile.NamedValue;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.net.call.Cancellable;
import app.ui.wheel.PickerType;
import app.api.request.ToolbarHelper;
import app.toast.CommonUtil;
import app.toast.KeyboardUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class TempDdVehicleConfirmHistoryListActivity extends AppCompatActivity {

    /**
     * Number of the next page to request. loadData sends it and then increments it, so after a
     * refresh the first request asks for page 1 and the next load-more asks for page 2.
     */
    public volatile int pageIndex=1;

    public RecyclerView recyclerView;

    public SwipeRefreshLayout swipeRefreshLayout;

    public ActivityShuangCaiHistoryConfirmListAdapter adapter;

    /**
     * Most recent list request, kept so that a refresh can cancel it before starting a new one.
     */
    public Cancellable currentRequest = null;

    /**
     * Backing list shared with the adapter. It is passed to the adapter's constructor and again to
     * setNewData, so loadData changes it in place and then notifies the adapter.
     */
    public List<PhoneTruck> items=new ArrayList<>();
    //Input controls
    public AutoCompleteTextView truckNoEdit =null;
    public AutoCompleteTextView nameEdit=null;

    //Other local info for query filter
    public String startTime=null;
    /**
     * Date filters in yyyy-MM-dd form, read back from the date text views by the set and clear
     * listeners. They stay null until a date is first chosen or cleared.
     */
    public String endTime=null;

    /**
     * Truck number filter, updated on every edit and on every dropdown pick.
     */
    public String truckNo=null;

    public final void initRecyclerView(){
        swipeRefreshLayout=(SwipeRefreshLayout)findViewById(R.id.activity_shuangcai_confirm_history_list_swipeRefreshLayout);

        recyclerView=(RecyclerView)findViewById(R.id.activity_shuangcai_confirm_history_list_recyclerView);
        adapter=new ActivityShuangCaiHistoryConfirmListAdapter(R.layout.list_item_activity_tempddvehicle_history_confirm_info,items);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }
        });
        //设置RecyclerView的布局管理器
        recyclerView.setLayoutManager(layoutManager);
        //如果可以确保每个item的高度是固定的，设置这个选项可以提高性能
        recyclerView.setHasFixedSize(true);
        //设置adapter
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);


        adapter.setEnableLoadMore(true);
        adapter.disableLoadMoreIfNotFullPage();
        adapter.openLoadAnimation();
        adapter.setEmptyView(R.layout.layout_view_empty);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more waits one second before asking for the next page. loadData(false)
                // keeps the current items and appends to them.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData(false);
                    }
                },1000);
            }
        },recyclerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // The cancel flow goes ahead only when ClickThrottle.isFastClick() returns true;
                // otherwise the tap is ignored.
                if(ClickThrottle.isFastClick())
                {
                    if(view.getId()==R.id.list_item_temp_ddvechile__history_cancel_btn) {
                       // Rejects a position outside items. Such a position is possible because a
                       // refresh clears the list before the new page arrives.
                       if(position<0||position>=items.size()){
                           return;
                       }
                       final PhoneTruck truck=items.get(position);
                       // The dialog cannot be dismissed without a choice, so the user must pick OK
                       // or Cancel. Cancel does nothing.
                       new AlertDialog.Builder(TempDdVehicleConfirmHistoryListActivity.this)
                                .setTitle("确认执行").setCancelable(false)
                                .setMessage("确认撤销双检确认？")
                                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        // The record is taken from items when the button is
                                        // tapped and is used when OK is pressed.
                                        cancelConfirmation(truck);
                                        }
                                    }
                                )
                                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {

                                    }
                                }).show();
                    }
                }
            }
        });

    }

    public final void initDatePickers(){
        TextView startTimeTxtView=(TextView)findViewById(R.id.aactivity_shuangcai_confirm_history_search_startTime_textView);
        TextView endTimeTxtView=(TextView) findViewById(R.id.activity_shuangcai_confirm_history_search_endTime_textView);

        // Both date fields share this one dialog and this one format. The click listeners rebind
        // the dialog's callbacks each time it opens.
        DateTimeDialog dateTimeDialog =  new DateTimeDialog(this,PickerType.YEAR_MONTH_DAY,false,null,true);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        startTimeTxtView.setOnClickListener(new TempDdStartTimeClickListener(this,startTimeTxtView,dateFormat,dateTimeDialog));
        endTimeTxtView.setOnClickListener(new TempDdEndTimeClickListener(this,endTimeTxtView,dateFormat,dateTimeDialog));
     }

    public final void initTruckNoInput(){
        truckNoEdit.setThreshold(0);
        truckNoEdit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                KeyboardUtil.hideKeyboard(TempDdVehicleConfirmHistoryListActivity.this);
                // A dropdown pick copies the field's text, not the selected item object, into
                // truckNo before reloading.
                truckNo=truckNoEdit.getText().toString();
                loadData(true);
            }
        });
        // Opens the suggestion list on any touch. Returning false lets the field still handle the
        // touch as usual, such as taking focus and placing the cursor.
        truckNoEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                truckNoEdit.showDropDown();
                return false;
            }
        });
        truckNoEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each text change updates the filter and restarts from page 1. Typing a plate of
                // 7 characters therefore starts 7 refreshes, and each one cancels the request
                // before it.
                truckNo=editable.toString();
                loadData(true);
            }
        });

        //加载车牌号
        ApiRequest<List<String>> req= new FetchStringListRequest();
        req.setCallback(new DataCallback<List<String>>() {
            @Override
            public void onResult(boolean isSuccess, String errorOrHint, List<String> data) {
                // If the request fails or returns a null list, no suggestion adapter is set and
                // the field works without suggestions.
                if(isSuccess&&data!=null){
                    List<NamedValue> items=new ArrayList<>();
                    for (String truck:data) {
                        // Each plate string serves as both the shown text and the value.
                        NamedValue namedValue=new NamedValue();
                        namedValue.setText(truck);
                        namedValue.setValue(truck);
                        items.add(namedValue);
                    }
                    ArrayAdapter<NamedValue> adapter=new ArrayAdapter<NamedValue>(TempDdVehicleConfirmHistoryListActivity.this,
                            R.layout.spinner_item_layout,R.id.spinner_item_label,items);
                    truckNoEdit.setAdapter(adapter);
                }
            }
        });
        // The truck list request is sent with no arguments.
        req.execute(new String[0]);
    }

    public final void bindViews(){
        ToolbarHelper.setupToolbar(this,"白名单确认记录");

        truckNoEdit =(AutoCompleteTextView)findViewById(R.id.activity_shuangcai_confirm_history_search_truckNo_editView);
        nameEdit=(AutoCompleteTextView)findViewById(R.id.activity_shuangcai_confirm_history_search_name_editView);
        // setupInputs uses truckNoEdit, so it runs after the lookups above.
        setupInputs();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bindViews and initRecyclerView look up their views by id.
        setContentView(R.layout.activity_shuangcai_history_confirm_list);
        bindViews();
        initRecyclerView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ProgressHelper.setBusy(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 each time the screen comes to the foreground, including right after
        // onCreate.
        loadData(true);
    }

    public final void setupInputs() {
        this.initTruckNoInput();
        this.initDatePickers();
    }

    public void cancelConfirmation(PhoneTruck truck){
        // The callback calls ProgressHelper.setBusy(false) for both outcomes before it acts on the
        // result.
        ProgressHelper.showProgress(this, "确认撤销中...");
        ApiRequest<String> req= new GetByIdRequest();
        req.setCallback(new DataCallback<String>() {
            @Override
            public void onResult(boolean isSuccess, String errorOrHint, String data) {
                ProgressHelper.setBusy(false);
                if(isSuccess){
                    ToastUtils.showLong("撤销成功！");
                    // After a successful revoke, the list reloads from page 1 with the current
                    // filters.
                    TempDdVehicleConfirmHistoryListActivity.this.loadData(true);
                }else{
                    ToastUtils.showLong(errorOrHint);
                }
            }
        });
        // The record's id is the only argument sent.
        req.execute(new String[]{truck.getId()});
    }


    public final void loadData(final boolean refresh){

        if(refresh){
            // A refresh resets paging and clears items before the request goes out, so the list is
            // empty until the first page arrives.
            pageIndex=1;
            swipeRefreshLayout.setRefreshing(true);
            items.clear();
            if(currentRequest!=null){
                // Only a refresh cancels the earlier request; a load-more leaves any running
                // request alone.
                currentRequest.cancel();
            }
        }
        ApiRequest<List<PhoneTruck>> req= new PagedTruckRecordRequest();
        req.setCallback(new DataCallback<List<PhoneTruck>>() {
            @Override
            public void onResult(boolean isSuccess, String errorOrHint, List<PhoneTruck> data) {
                // Only a refresh turned the spinner on, so only a refresh turns it off.
                if(refresh){
                    swipeRefreshLayout.setRefreshing(false);
                }
                if(isSuccess){
                    // An empty or null page ends load-more, for a refresh and a load-more alike.
                    if(data==null||data.size()==0){
                        adapter.loadMoreEnd();
                        adapter.notifyDataSetChanged();
                    }
                    else{
                        items.addAll(data);
                        if(refresh){
                            // setNewData receives the same items list that the adapter already
                            // holds.
                            adapter.setNewData(items);
                            adapter.notifyDataSetChanged();
                            // A first page under 30 rows means there are no more pages. For
                            // example, 12 rows ends load-more, while exactly 30 rows leaves it
                            // enabled.
                            if(items.size()<30){
                                adapter.loadMoreEnd();
                            }
                        }
                        else{
                            adapter.notifyDataSetChanged();
                            // Compares this page, not the whole accumulated list, with the
                            // page size of 30.
                            if(30>data.size()){
                                adapter.loadMoreEnd();
                            }else{
                                // A full page of 30 rows re-arms the footer so that the next page
                                // can be requested.
                                adapter.loadMoreComplete();
                            }
                        }
                    }
                }else{
                    // On failure a message is shown; a failed load-more steps pageIndex back so
                    // the same page is requested again when the footer is tapped.
                    if(!refresh){
                        pageIndex--;
                        adapter.loadMoreFail();
                    }
                    // The error toast appears for both refresh and load-more failures.
                    CommonUtil.showToast(TempDdVehicleConfirmHistoryListActivity.this, errorOrHint,Toast.LENGTH_LONG);
                    adapter.notifyDataSetChanged();
                }
            }
        });

        //page number, page size (30), truck no, name, start date, end date
        req.execute(new String[]{String.valueOf(pageIndex++), String.valueOf(30), truckNo, nameEdit.getText().toString(),startTime,endTime});
        // Stored so that a later refresh can cancel this request. Because of the post-increment in
        // the call above, pageIndex already points to the following page.
        currentRequest = req;
    }

}
