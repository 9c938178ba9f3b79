/*
 * Lists cargo confirmation records page by page, filtered by vehicle, task number and an optional
 * date range, opens a record's detail screen, and can submit a confirmation from a row. loadList
 * is the only loading path. onResume, pull-to-refresh and a successful submit call it with refresh
 * true, which restarts at page 1 with an empty list. The adapter's load-more calls it with false
 * to append the next page. startTime and endTime are set through the date pickers and read by the
 * next load. A callback registered with ActivityCallbackRegistry stores a row position through
 * setSelectIndex, and clicking a row reads getSelectIndex to choose which record to open.
 */
package com.midetro.android.roadtrans.driver.activity.ystask.xinhaiwan;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.midetro.android.library.view.datetime.DateTimeDialog;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.ystask.YsYktNfcConfirmListAdapter;

import base.core.shared.app.driver.event.callback.ActivityCallbackRegistry;
import app.transport.model.CargoConfirmRecord;
import app.notify.ProgressHelper;
import base.core.shared.app.driver.work.ystask.YsYktNfcConfirmListWork;
import base.core.shared.app.driver.work.ystask.YsYktNfcConfirmSubmitWork;
import app.ui.wheel.PickerType;
import app.net.call.Cancellable;
import base.core.shared.library.http.work.AsyncWork;
import base.core.shared.library.http.work.HOperateResultX;
import app.api.request.TitleBarHelper;
import app.notify.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class YsYktNfcConfirmListActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    /**
     * Built in setupRecycler over taskList. loadList changes that list in place and then calls
     * notifyDataSetChanged.
     */
    public YsYktNfcConfirmListAdapter adapter;
    /**
     * The next page to request. A refresh resets it to 1, and each successful request advances it
     * by one.
     */
    public volatile int pageNo = 1;
    public EditText vehicleEdit;
    public EditText taskNoEdit;
    /**
     * Handle of the latest list request. A refresh cancels it before sending a new one.
     */
    public Cancellable request = null;
    /**
     * List handed to the adapter. loadList clears it on refresh and appends new records to it.
     */
    public List<CargoConfirmRecord> taskList = new ArrayList<>();
    /**
     * Selected filter dates in "yyyy-MM-dd" form, or null when no date is picked. They are sent as
     * given with the next list request.
     */
    public String startTime = null;
    public String endTime = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ysyktnfc_infolist);
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1, discarding pages loaded earlier and picking up changes
        // made on the detail screen.
        loadList(true);
    }

    public final void initViews() {
        TitleBarHelper.initTitle(this, "确认历史记录");
        vehicleEdit = findViewById(R.id.activity_ysyktnfc_confirminfolist_vehicle_textView);
        taskNoEdit = findViewById(R.id.activity_ysyktnfc_confirminfolist_taskno_textView);
        initListeners();
        setupRecycler();
    }

    public final void initListeners() {
        registerCallback();
        setupTimePickers();
    }

    public final void setupRecycler() {
        recyclerView = findViewById(R.id.activity_ysyktnfc_confirminfolist_recyclerview);
        refreshLayout = findViewById(R.id.activity_ysyktnfc_confirminfolist_swip);
        adapter = new YsYktNfcConfirmListAdapter(R.layout.list_item_activity_ysyktnfc_confirminfo, taskList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadList(true);
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true); //item数据变化不会导致recylerview尺寸大小变化
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEnableLoadMore(true);
        adapter.disableLoadMoreIfNotFullPage();
        adapter.openLoadAnimation();
        adapter.setEmptyView(R.layout.layout_view_empty);
        // Load-more requests the page stored in pageNo and appends it without clearing the list.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadList(false);
            }
        }, recyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CargoConfirmRecord entity = null;
                switch (view.getId()) {
                    // A tap on the row opens the detail screen. The record is taken from the
                    // adapter's stored selection, not from the click position, and its id is sent
                    // under "id_tag", the key the detail screen reads.
                    case R.id.list_item_activity_ysyktnfc_confirminfo_layout:
                        int selected = ((YsYktNfcConfirmListAdapter) adapter).getSelectIndex();
                        entity = (CargoConfirmRecord) adapter.getItem(selected);
                        Intent intent = new Intent(YsYktNfcConfirmListActivity.this,
                                YsYktNfcConfirmDetailActivity.class);
                        intent.putExtra("id_tag", entity.getId());
                        startActivity(intent);
                        break;
                    // The row's confirm button uses the clicked position directly and submits that
                    // record.
                    case R.id.list_item_activity_ysyktnfc_confirminfo_lh_confirm_btn:
                        entity = (CargoConfirmRecord) adapter.getItem(position);
                        submitTask(entity);
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Registers a callback that receives a row position and stores it as the adapter's selected
     * index. The row-click handler reads that index later.
     */
    public final void registerCallback() {
        ActivityCallbackRegistry.register(this, new ActivityCallbackRegistry.CallBack() {
            @Override
            public void callBack(int position) {
                YsYktNfcConfirmListAdapter.setSelectIndex(position);
            }

            @Override
            public String getFlag() {
                return null;
            }
        });
    }

    /**
     * Both date fields share one dialog. Each click installs a fresh affirm listener, so
     * confirming writes only to the field that opened the dialog and to its matching start or end
     * value.
     */
    @SuppressLint("SimpleDateFormat")
    public final void setupTimePickers() {
        final TextView startTimeTextview = findViewById(R.id.activity_ysyktnfc_confirminfolist_starttime_textView);
        final TextView endTimeTextview = findViewById(R.id.activity_ysyktnfc_confirminfolist_endtime_textView);
        final DateTimeDialog dialog = new DateTimeDialog(
                this,
                PickerType.YEAR_MONTH_DAY,
                false,
                null,
                true);
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        startTimeTextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The old selection is cleared before the dialog opens. Closing it without
                // confirming therefore leaves that filter unset. Parsing the now-empty text
                // throws, so the dialog starts at the current date.
                startTimeTextview.setText(null);
                startTime = null;
                String text = startTimeTextview.getText().toString();
                Date date;
                try {
                    date = dateFormat.parse(text);
                } catch (ParseException exp) {
                    date = new Date();
                }
                dialog.setTimeText(date);
                dialog.setOnAffirmListener(new DateTimeDialog.OnAffirmListenerIml() {
                    @Override
                    public void clickOk(Date date) {
                        // Stores the picked date as "yyyy-MM-dd" both in the filter field and on
                        // screen.
                        startTime = dateFormat.format(date);
                        startTimeTextview.setText(startTime);
                    }
                });
                dialog.show();
            }
        });

        endTimeTextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                endTimeTextview.setText(null);
                endTime = null;
                String text = endTimeTextview.getText().toString();
                Date date;
                try {
                    date = dateFormat.parse(text);
                } catch (ParseException exp) {
                    date = new Date();
                }
                dialog.setTimeText(date);
                dialog.setOnAffirmListener(new DateTimeDialog.OnAffirmListenerIml() {
                    @Override
                    public void clickOk(Date date) {
                        endTime = dateFormat.format(date);
                        endTimeTextview.setText(endTime);
                    }
                });
                dialog.show();
            }
        });
    }

    /**
     * Requests one page and merges it into taskList. With refresh true it first resets pageNo to
     * 1, shows the spinner, empties the list and cancels the pending request. With refresh false
     * it sends the current pageNo.
     */
    public final void loadList(final boolean refresh) {
        if (refresh) {
            pageNo = 1;
            refreshLayout.setRefreshing(true);
            taskList.clear();
            adapter.notifyDataSetChanged();
            if (request != null) {
                request.cancel();
            }
        }
        // Captures the page this call requests, so the callback advances from that page even if
        // pageNo changes while the request is running.
        final int page = pageNo;
        AsyncWork loader = new YsYktNfcConfirmListWork();
        loader.setCallBack(new AsyncWork.CallBack() {

            @Override
            public void callBack(HOperateResultX result) {

                // Only a refresh turned the spinner on, so only a refresh turns it off here.
                if (refresh) { //刷新状态
                    refreshLayout.setRefreshing(false);
                }
                if (result == null) {
                    adapter.loadMoreFail();
                    ToastUtils.show(YsYktNfcConfirmListActivity.this, "无法获取数据！",
                            Toast.LENGTH_LONG);
                } else {
                    if (result.isOperateSuccess()) {
                        // The result data is cast directly, so the list request must return a List
                        // of records. An empty list means there are no more pages.
                        List<CargoConfirmRecord> tempList = (List<CargoConfirmRecord>) result.getResultData();
                        // Advances from the page just loaded, so after page 2 succeeds, the next
                        // load-more asks for page 3.
                        pageNo = page + 1;
                        // Adds each returned record unless one with the same id is already listed,
                        // so a record that shows up on two pages is kept only once. Each check
                        // scans the whole current list.
                        for (CargoConfirmRecord entity : tempList) {
                            int count = taskList.size();
                            boolean exist = false;
                            for (int i = 0; i < count; ++i) {
                                if (taskList.get(i).getId() == entity.getId()) {
                                    exist = true;
                                    break;
                                }
                            }
                            if (!exist) {
                                taskList.add(entity);
                            }
                        }
                        // An empty page ends and disables load-more. Any other page completes the
                        // load and keeps load-more on. Both branches redraw the list.
                        if (tempList.size() == 0) {
                            adapter.loadMoreEnd();
                            adapter.setEnableLoadMore(false);
                            adapter.notifyDataSetChanged();
                        } else {
                            adapter.loadMoreComplete();
                            adapter.setEnableLoadMore(true);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // A failed or missing result marks the load-more as failed, leaving pageNo
                        // unchanged, so the same page is requested again next time.
                        adapter.loadMoreFail();
                        ToastUtils.show(YsYktNfcConfirmListActivity.this, result.getMessage(), Toast.LENGTH_LONG);
                    }
                }
            }

            @Override
            public String getFlag() {
                return null;
            }
        });
        // Sends the current page; a successful response advances it. For example, a refresh sends
        // "1" and the next load-more sends "2". The argument order is page, size 10, vehicle,
        // start, end, task number. Start and end are null when no date was picked.
        request = loader.beginExecute(new String[]{String.valueOf(page), String.valueOf(10),
                vehicleEdit.getText().toString(), startTime, endTime, taskNoEdit.getText().toString()});
    }

    /**
     * Submits one record's confirmation and shows the result as a toast. A null record sends
     * nothing. A success reloads the list from page 1, so the list shows the record's new state.
     */
    public final void submitTask(CargoConfirmRecord task) {
        if (task == null) {
            ToastUtils.show(this, "不存在有效数据！", Toast.LENGTH_LONG);
        } else {
            ProgressHelper.show(this, "数据提交确认中。。。");
            AsyncWork loader = new YsYktNfcConfirmSubmitWork();
            loader.setCallBack(new AsyncWork.CallBack() {

                @Override
                public void callBack(HOperateResultX result) {

                    if (result == null) {
                        ProgressHelper.dismiss(true);
                        ToastUtils.show(YsYktNfcConfirmListActivity.this, "数据提交确认失败！", Toast.LENGTH_LONG);
                    } else {
                        ProgressHelper.dismiss(true);
                        if (result.isOperateSuccess()) {
                            ToastUtils.show(YsYktNfcConfirmListActivity.this, result.getMessage(), Toast.LENGTH_LONG);
                            loadList(true);
                        } else {
                            ToastUtils.show(YsYktNfcConfirmListActivity.this, result.getMessage(), Toast.LENGTH_LONG);
                        }
                    }
                }

                @Override
                public String getFlag() {
                    return null;
                }
            });
            loader.beginExecute(new Object[]{task});
        }
    }
}
