/*
 * Lists no-task items page by page with pull-to-refresh and load-more, filtered by the truck text
 * and optional start and end times, and cancels an item through CancelNoTaskRequest. onCreate
 * wires the search views, date pickers, search button and list in that order, and onResume reloads
 * from page one. Listener and callback classes receive this activity and use its public fields.
 * noTaskList is the same list object the adapter displays, which is why loadPage clears it in
 * place and notifies the adapter.
 */
package com.midetro.android.roadtrans.driver.activity.fymanger;

import android.os.Bundle;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midetro.android.library.view.datetime.DateTimeDialog;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.fkmanger.ActivityGaoSuNoTaskListAdapter;

import app.common.base.driver.main.activity.fymanager.CancelCallback;
import app.common.base.driver.main.activity.fymanager.ChildClickListener;
import app.common.base.driver.main.activity.fymanager.EndTimePickListener;
import app.common.base.driver.main.activity.fymanager.ItemClickListener;
import app.common.base.driver.main.activity.fymanager.ListCallback;
import app.common.base.driver.main.activity.fymanager.LoadMoreListener;
import app.common.base.driver.main.activity.fymanager.RefreshListener;
import app.common.base.driver.main.activity.fymanager.SearchClickListener;
import app.common.base.driver.main.activity.fymanager.StartTimePickListener;
import app.common.base.driver.main.model.fymanager.NoTaskItem;
import app.common.base.driver.main.request.fymanager.CancelNoTaskRequest;
import app.common.base.driver.main.request.fymanager.NoTaskListRequest;
import app.notify.ProgressHelper;
import app.net.call.Cancellable;
import app.net.http.ApiRequest;
import app.ui.wheel.PickerType;
import app.api.request.TitleBarHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class GaoSuCancelNoTaskConfirmActivity extends AppCompatActivity {
    /**
     * Next page number to request; loadPage sends the current value and then increments it.
     */
    public volatile int pageIndex = 1;
    /**
     * The last list request sent; a refresh calls cancel on it before sending a new one.
     */
    public Cancellable currentRequest = null;
    public List<NoTaskItem> noTaskList = new ArrayList<>();

    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public ActivityGaoSuNoTaskListAdapter adapter;
    public AutoCompleteTextView truckAutoText = null;
    public AppCompatButton searchButton;
    /**
     * Sent unchanged as the fourth and fifth request arguments; null while no time has been set.
     */
    public String startTime = null;
    public String endTime = null;
    public TextView startTimeView;
    public TextView endTimeView;

    public final void bindSearchClick() {
        searchButton.setOnClickListener(new SearchClickListener(this));
    }

    public final void initDatePickers() {
        initDateViews();
    }

    /**
     * Must run before the first onResume, since loadPage uses refreshLayout and adapter.
     */
    public final void initList() {
        refreshLayout = findViewById(R.id.activity_cancel_gaosu_confrim_notask_list_swipeRefreshLayout);
        recyclerView = findViewById(R.id.activity_cancel_gaosu_confrim_notask_list_recyclerView);

        adapter = new ActivityGaoSuNoTaskListAdapter(R.layout.list_item_cancel_gaosu_notask, noTaskList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        refreshLayout.setOnRefreshListener(new RefreshListener(this));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        adapter.bindToRecyclerView(recyclerView);
        adapter.setEnableLoadMore(true);
        adapter.openLoadAnimation();
        adapter.loadMoreComplete();
        adapter.setEmptyView(R.layout.layout_view_empty);

        // Passing the RecyclerView lets the adapter call LoadMoreListener when the list is
        // scrolled to its end.
        adapter.setOnLoadMoreListener(new LoadMoreListener(this), recyclerView);

        adapter.setOnItemClickListener(new ItemClickListener(this));
        adapter.setOnItemChildClickListener(new ChildClickListener(this));
    }

    public final void initDateViews() {
        startTimeView = findViewById(R.id.activity_cancel_gaosu_confrim_notask_list_search_startTime_textView);
        endTimeView = findViewById(R.id.activity_cancel_gaosu_confrim_notask_list_search_endTime_textView);

        // One dialog and one format pattern are shared by the start and end pickers.
        DateTimeDialog dateTimeDialog = new DateTimeDialog(this, PickerType.MONTH_DAY_HOUR_MIN, false, null, true);
        SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        startTimeView.setOnClickListener(new StartTimePickListener(this, dateTimeFormat, dateTimeDialog));
        endTimeView.setOnClickListener(new EndTimePickListener(this, dateTimeFormat, dateTimeDialog));
    }

    public final void initSearchViews() {
        TitleBarHelper.init(this, "无任务确认撤销");
        truckAutoText = findViewById(R.id.activity_cancel_gaosu_confrim_notask_search_truck_conf_autotext);
        searchButton = findViewById(R.id.activity_cancel_gaosu_confrim_notask_search_btn);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gaosu_cancel_notaskconfirm);

        // initSearchViews must precede bindSearchClick, which attaches to the searchButton
        // assigned there.
        initSearchViews();
        initDatePickers();
        bindSearchClick();
        initList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so previously loaded pages are discarded and
        // page one is fetched again.
        loadPage(true);
    }

    public void cancelNoTask(NoTaskItem task) {
        ProgressHelper.show(this, "确认撤销中...");

        ApiRequest requestTask = new CancelNoTaskRequest();
        requestTask.setCallback(new CancelCallback(this));
        // Arguments are the truck number and then the task number; the outcome is handled by
        // CancelCallback.
        requestTask.execute(new String[]{task.getTruckNo(), task.getTaskNo()});
    }

    public final void loadPage(boolean isRefresh) {
        // A refresh resets to page 1 and empties the list before sending, so page one replaces the
        // old content instead of being appended to it.
        if (isRefresh) {
            pageIndex = 1;
            refreshLayout.setRefreshing(true);
            noTaskList.clear();
            adapter.notifyDataSetChanged();
            if (currentRequest != null) {
                currentRequest.cancel();
            }
        }

        ApiRequest request = new NoTaskListRequest();
        request.setCallback(new ListCallback(this, isRefresh));
        // Example: after a refresh pageIndex is 1, so page "1" is requested and the field becomes
        // 2; the next non-refresh call asks for page "2". The page size is fixed at 30 and the
        // truck text is trimmed.
        request.execute(new String[]{
                String.valueOf(pageIndex++),
                String.valueOf(30),
                truckAutoText.getText().toString().trim(),
                startTime,
                endTime
        });
        // Stored only after execute, so the next refresh cancels this newest request.
        currentRequest = request;
    }
}
