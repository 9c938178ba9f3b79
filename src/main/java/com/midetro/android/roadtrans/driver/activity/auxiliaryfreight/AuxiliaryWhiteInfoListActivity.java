/*
 * Shows a paged, filterable list of audit records fetched from the server, with pull-to-refresh,
 * load-more paging, a delete action per row and a button that opens the add screen. Truck number,
 * code state, done mark and start and end dates are kept in fields and sent with every page
 * request. Each filter change calls loadData(true), which restarts at page 1, while the adapter's
 * load-more hook calls loadData(false) for the next page. pageIndex, dataList and currentRequest
 * are shared by all these paths, and the date fields are set through static helpers that separate
 * dialog listener classes call.
 */
package com.midetro.android.roadtrans.driver.activity.auxiliaryfreight;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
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
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.midetro.android.library.view.datetime.DateTimeDialog;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.auxiliaryfreight.ActivityAuxiliaryWhiteListAdapter;

import app.popup.DictionaryLoader;
import app.data.model.VehicleInfo;
import app.consign.order.ConsignAudit;
import fleet.model.TextValue;
import app.notify.ProgressHelper;
import app.request.task.CodeStatePageRequest;
import app.request.task.TaskIdRequest;
import f.n.a.b.a.s.b.fleet.FleetVehicleListRequest;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.net.call.Cancellable;
import app.api.request.ToolbarHelper;
import app.toast.CommonUtil;
import app.toast.KeyboardUtil;
import app.ui.wheel.PickerType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class AuxiliaryWhiteInfoListActivity extends AppCompatActivity {

    /**
     * Built over dataList; the row-button handler indexes dataList by adapter position, so the two
     * must stay in the same order.
     */
    public ActivityAuxiliaryWhiteListAdapter adapter;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public FloatingActionButton fab;

    /**
     * Next page number to request. loadData(true) resets it to 1, each request sends the
     * current value and then advances it, and a failed request steps it back.
     */
    public volatile int pageIndex = 1;
    /**
     * The request most recently started by loadData; a refresh cancels it before sending its own
     * page-1 request.
     */
    public Cancellable currentRequest = null;
    /**
     * Rows loaded so far across all pages; a refresh clears it and each successful non-empty page
     * is appended to it.
     */
    public List<ConsignAudit> dataList = new ArrayList<>();

    /**
     * Filter values passed as they are with every page request; null until a filter is chosen, and
     * the popup filters set theirs back to null when the no-limit entry is picked.
     */
    public String truckNo = null;
    public String codeState = null;
    public String markDone = null;
    public String startTime = null;
    public String endTime = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auxiliary_white_info_list);

        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        ProgressHelper.setBusy(true);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on first show and again each time the screen comes back, for example after the add
        // screen opened by the floating button closes, so the list is reloaded from page 1.
        loadData(true);
    }

    public final void initViews(){
        ToolbarHelper.setupToolbar(this, R.string.title_auxiliary_white);

        fab = (FloatingActionButton) findViewById(R.id.activity_auxiliaryWhite_list_floatingActionButton);

        // The filters are set up before the list, but their callbacks only call loadData on user
        // input or a picked menu item, by which time swipeRefreshLayout and adapter exist.
        initFilters();
        initList();
        initAddButton();
    }

    public final void initFilters(){
        initTruckNoInput();
        initCodeStateFilter();
        initMarkDoneFilter();
        initDateFilters();
    }

    public final void initCodeStateFilter(){
        // This text is both the first menu entry and the marker that the clicked title is compared
        // with, so a dictionary entry with the same text would also clear the filter.
        final String noLimitText = this.getString(R.string.name_no_limit_text);

        final TextView codeStateView = (TextView) findViewById(R.id.activity_auxiliaryWhite_codeState_textView);
        final PopupMenu menu = new PopupMenu(this, codeStateView);
        {
            //默认首选项为不限制
            menu.getMenu().add(noLimitText);

            // The menu shows the dictionary texts in list order; a null list leaves only the
            // no-limit entry.
            List<TextValue> valueList = DictionaryLoader.getCodeList("AUXILIARY_CODESTATE");
            if(valueList != null) {
                for(int index = 0; index < valueList.size(); index++) {
                    menu.getMenu().add(valueList.get(index).getText());
                }
            }
        }
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                if(noLimitText.equals(item.getTitle().toString())){
                    //对“不限制”项特殊处理
                    codeStateView.setText(null);
                    codeState = null;
                }
                else {
                    codeStateView.setText(item.getTitle().toString());
                    // The shown title is looked up again in the same dictionary, so codeState
                    // holds what DictionaryLoader.findLabel returns for that text, not the text
                    // itself.
                    codeState = DictionaryLoader.findLabel("AUXILIARY_CODESTATE", item.getTitle().toString());
                }

                // Any pick, no limit included, restarts paging at page 1.
                loadData(true);
                return true;
            }
        });
        codeStateView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                menu.show();
            }
        });
    }

    /**
     * Same pattern as initCodeStateFilter, using the AUXILIARY_MARKDONE dictionary and the
     * markDone field.
     */
    public final void initMarkDoneFilter(){
        final String noLimitText = this.getString(R.string.name_no_limit_text);

        final TextView markDoneView = (TextView) findViewById(R.id.activity_auxiliaryWhite_markDone_textView);
        final PopupMenu menu = new PopupMenu(this, markDoneView);
        {
            //默认首选项为不限制
            menu.getMenu().add(noLimitText);

            List<TextValue> valueList = DictionaryLoader.getCodeList("AUXILIARY_MARKDONE");
            if(valueList != null) {
                for(int index = 0; index < valueList.size(); index++) {
                    menu.getMenu().add(valueList.get(index).getText());
                }
            }
        }
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                if(noLimitText.equals(item.getTitle().toString())){
                    //对“不限制”项特殊处理
                    markDoneView.setText(null);
                    markDone = null;
                }
                else {
                    markDoneView.setText(item.getTitle().toString());
                    markDone = DictionaryLoader.findLabel("AUXILIARY_MARKDONE", item.getTitle().toString());
                }

                loadData(true);
                return true;
            }
        });
        markDoneView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                menu.show();
            }
        });
    }

    public final void initDateFilters(){
        TextView startTimeView = (TextView) findViewById(R.id.activity_auxiliaryWhite_declare_startTime_textView);
        TextView endTimeView = (TextView) findViewById(R.id.activity_auxiliaryWhite_declare_endTime_textView);

        // One dialog instance serves both date fields; each field's click listener registers its
        // own select and clear callbacks before showing it.
        final DateTimeDialog dateTimeDialog = new DateTimeDialog(
                AuxiliaryWhiteInfoListActivity.this,
                PickerType.YEAR_MONTH_DAY,
                false, null, true);

        // Shared by both listeners, both to parse the shown text into the dialog and to format the
        // picked date back, so the date filters hold year-month-day text.
        final SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");

        startTimeView.setOnClickListener(new AuxiliaryWhiteStartTimeClickListener(this, startTimeView, dateFormatter, dateTimeDialog));
        endTimeView.setOnClickListener(new AuxiliaryWhiteEndTimeClickListener(this, endTimeView, dateFormatter, dateTimeDialog));
    }

    public final void initList(){
        swipeRefreshLayout = (SwipeRefreshLayout) this.findViewById(R.id.activity_auxiliaryWhite_list_swipeRefreshLayout);
        recyclerView = (RecyclerView) this.findViewById(R.id.activity_auxiliaryWhite_list_recyclerView);

        // The adapter is handed dataList itself, which loadData later clears and appends to.
        adapter = new ActivityAuxiliaryWhiteListAdapter(R.layout.list_item_auxiliary_white_info, dataList);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                AuxiliaryWhiteInfoListActivity.this.loadData(true);
            }
        });

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);     //设定列表项大小固定
        recyclerView.setAdapter(adapter);

        adapter.bindToRecyclerView(recyclerView);
        adapter.setEnableLoadMore(true);

        adapter.disableLoadMoreIfNotFullPage();
        adapter.openLoadAnimation();
        adapter.setEmptyView(R.layout.layout_view_empty);      //空数据时的视图

        //加载更多
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more waits one second on the list's handler before asking for the next page
                // with loadData(false).
                AuxiliaryWhiteInfoListActivity.this.recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AuxiliaryWhiteInfoListActivity.this.loadData(false);
                    }
                }, 1000);
            }
        }, recyclerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the row's delete button is handled; the position picks the record whose id
                // goes to the delete confirmation.
                int viewId = view.getId();

                if(viewId == R.id.list_item_auxiliary_white_delete_btn){
                    confirmDelete(AuxiliaryWhiteInfoListActivity.this.dataList.get(position).getRecordId());
                }
            }
        });
    }

    public final void initAddButton(){
        fab.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                Intent intent = new Intent(AuxiliaryWhiteInfoListActivity.this, AddAuxiliaryWhiteInfoActivity.class);
                AuxiliaryWhiteInfoListActivity.this.startActivity(intent);
            }
        });
    }

    public final void initTruckNoInput(){
        final AutoCompleteTextView truckNoView = (AutoCompleteTextView) findViewById(R.id.activity_auxiliaryWhite_list_truckNo_textView);
        // A threshold of 0, together with the touch listener below, lets plate suggestions drop
        // down before anything is typed.
        truckNoView.setThreshold(0);
        truckNoView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //关闭键盘
                KeyboardUtil.hideKeyboard(AuxiliaryWhiteInfoListActivity.this);
            }
        });
        truckNoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //用户选择该自动填充区域时，强制弹出下拉项
                truckNoView.showDropDown();
                // Returning false leaves the touch unconsumed, so the view still takes focus and
                // places the cursor as usual.
                return false;
            }
        });
        truckNoView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //车牌号查询过滤
                AuxiliaryWhiteInfoListActivity.this.truckNo = s.toString();
                AuxiliaryWhiteInfoListActivity.this.loadData(true);
            }
        });

        //检索车队车辆信息
        final int pageIndex = 1;
        final int pageSize = 500;
        ApiRequest request = new FleetVehicleListRequest();
        request.setCallback(new DataCallback<List<VehicleInfo>>() {
            @Override
            public void onResult(boolean isOK, String detailMessage, List<VehicleInfo> data) {
                // On failure or null data the suggestions stay as they were; each vehicle's plate
                // number is used both as the shown text and as the value.
                if(isOK && (data != null)){
                    List<TextValue> valueList = new ArrayList<TextValue>();
                    for(VehicleInfo item : data){
                        TextValue textValue = new TextValue();
                        textValue.setText(item.getPlateNumber());
                        textValue.setValue(item.getPlateNumber());
                        valueList.add(textValue);
                    }
                    //构造自动填充组件适配器并填充数据
                    ArrayAdapter<TextValue> adapter = new ArrayAdapter<TextValue>(AuxiliaryWhiteInfoListActivity.this,
                            R.layout.spinner_item_layout, R.id.spinner_item_label, valueList);
                    truckNoView.setAdapter(adapter);
                }
            }
        });
        request.execute(String.valueOf(pageIndex), String.valueOf(pageSize));
    }

    public final void loadData(final boolean refresh){
        if(refresh){
            // A refresh starts over at page 1, turns the spinner on, drops the loaded rows and
            // cancels the previous request, which was made for the rows being dropped.
            pageIndex = 1;
            swipeRefreshLayout.setRefreshing(true);
            dataList.clear();

            if(currentRequest != null){
                currentRequest.cancel();
            }
        }

        // The page size also decides where paging ends: a page shorter than 20 rows means there
        // are no more pages.
        final int pageSize = 20;
        final ApiRequest request = new CodeStatePageRequest();
        request.setCallback(new DataCallback<List<ConsignAudit>>() {
            @Override
            public void onResult(boolean isOK, String detailMessage, List<ConsignAudit> data) {
                // Only a refresh turned the spinner on, so only a refresh callback turns it off.
                if(refresh) AuxiliaryWhiteInfoListActivity.this.swipeRefreshLayout.setRefreshing(false);

                if(isOK){
                    if((data != null) && (data.size() != 0)) {
                        //检索成功
                        AuxiliaryWhiteInfoListActivity.this.dataList.addAll(data);
                        // After a refresh the list holds one page, so fewer than 20 rows ends
                        // paging; with exactly 20 rows load-more stays on and the next request
                        // asks for page 2.
                        if(refresh) {
                            adapter.setNewData(AuxiliaryWhiteInfoListActivity.this.dataList);
                            adapter.notifyDataSetChanged();
                            if(AuxiliaryWhiteInfoListActivity.this.dataList.size() < pageSize){
                                adapter.loadMoreEnd();
                            }
                        }
                        else {
                            adapter.notifyDataSetChanged();
                            // Load-more checks the new page alone: after two full pages, a third
                            // page of 7 rows is appended and ends paging, while a third page of 20
                            // rows keeps it open.
                            if (pageSize > data.size()) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        }
                    }
                    else{
                        //检索成功，但是没有数据
                        adapter.loadMoreEnd();
                        adapter.notifyDataSetChanged();
                    }
                }
                else{
                    //检索出错
                    AuxiliaryWhiteInfoListActivity.this.pageIndex--;
                    // Only a load-more request has a load-more footer to mark as failed; a failed
                    // refresh just shows the error toast.
                    if(!refresh) adapter.loadMoreFail();
                    CommonUtil.showToast(AuxiliaryWhiteInfoListActivity.this, detailMessage, Toast.LENGTH_LONG);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // pageIndex++ sends the current page and advances the counter at once, before the callback
        // runs, so a second load-more sent before this one answers asks for the following page.
        request.execute(String.valueOf(pageIndex++), String.valueOf(pageSize), truckNo, codeState, markDone,
                startTime, endTime);
        // Stored after execute so the next refresh can cancel it; only the latest request is kept.
        currentRequest = request;
    }

    public final void confirmDelete(final String recordId){
        //对话框显示
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(this.getResources().getString(R.string.dialog_title_execute) + "!!!");
        // Not cancelable, so the dialog closes only through OK or Cancel, and Cancel does nothing
        // more.
        builder.setCancelable(false);
        builder.setMessage("确定删除该条数据？");
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //通知显示
                ProgressHelper.showProgress(AuxiliaryWhiteInfoListActivity.this, "数据处理中...");

                //执行删除操作
                ApiRequest request = new TaskIdRequest();
                request.setCallback(new DataCallback<String>() {
                    @Override
                    public void onResult(boolean isOK, String detailMessage, String data) {
                        ProgressHelper.setBusy(false);
                        if(isOK){
                            CommonUtil.showToast(AuxiliaryWhiteInfoListActivity.this, "删除成功！", Toast.LENGTH_LONG);
                            // A successful delete reloads from page 1 so the removed row drops
                            // out; on failure the list is left as it is and the server's message
                            // is shown.
                            loadData(true);
                        }
                        else{
                            CommonUtil.showToast(AuxiliaryWhiteInfoListActivity.this, detailMessage, Toast.LENGTH_LONG);
                        }
                    }
                });
                request.execute(recordId);
            }
        });
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }

    /**
     * Static setter used by the date listener classes; it stores the value and returns it
     * unchanged.
     */
    public static String setStartTime(AuxiliaryWhiteInfoListActivity activity, String startTime) {
        activity.startTime = startTime;
        return startTime;
    }

    public static String setEndTime(AuxiliaryWhiteInfoListActivity activity, String endTime) {
        activity.endTime = endTime;
        return endTime;
    }

    /**
     * Lets the date listener classes reload the list; each of them passes true, so every date
     * change restarts at page 1.
     */
    public static void requestRefresh(AuxiliaryWhiteInfoListActivity activity, boolean refresh) {
        activity.loadData(refresh);
    }

}
