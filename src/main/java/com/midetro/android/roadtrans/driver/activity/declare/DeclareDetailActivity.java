/*
 * Loads one transport task, whose id comes from the "id_tag" intent extra, and shows it through
 * data binding along with a list of its flow steps. onResume and the declare dialog's refresh
 * callback both call loadDetail. Each load shows a progress dialog and increments pendingRequests,
 * and onRequestFinished closes the dialog when the count drops back to zero. A failed load shows
 * its message only once per activity instance, through loadFailed.
 */
package com.midetro.android.roadtrans.driver.activity.declare;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.declare.DeclareFlowAdapter;
import com.midetro.android.roadtrans.driver.databinding.ActivityDeclareDetailBinding;

import app.truck.api.TaskDetailQuery;
import app.dispatch.task.TaskFlow;
import app.dispatch.task.TransportTask;
import app.declare.dialog.TaskDeclareDialog;
import app.listener.RefreshListener;
import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import app.toast.MessageUtil;
import app.api.request.ToolbarHelper;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 申报详情Activity
 */
public class DeclareDetailActivity extends AppCompatActivity {

    public ActivityDeclareDetailBinding binding = null;
    public DeclareFlowAdapter flowAdapter;
    /**
     * The number of loads still in flight, so overlapping loads keep the spinner up until the last
     * one finishes.
     */
    public AtomicInteger pendingRequests = new AtomicInteger(0);
    public ProgressDialog progressDialog = null;
    /**
     * Never reset, so only the first failure produces a message.
     */
    public boolean loadFailed = false;

    /**
     * Each load ends here, whether it failed, succeeded, or returned no data.
     */
    public final void onRequestFinished() {
        // Example: a refresh started while the resume load is pending raises the count to 2; the
        // first reply lowers it to 1 and the spinner stays until the second reply.
        if (pendingRequests.decrementAndGet() == 0) {
            progressDialog.cancel();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_declare_detail);
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(this.getString(R.string.web_view_spinner_progress_dialog_message));
        binding = DataBindingUtil.setContentView(DeclareDetailActivity.this, R.layout.activity_declare_detail);
        // The dialog object is bound to the layout, and its refresh callback reloads the task.
        TaskDeclareDialog item = new TaskDeclareDialog(this);
        item.setCallback(new RefreshListener() {
            @Override
            public void onRefresh() {
                loadDetail();
            }
        });
        binding.setDeclareItem(item);
        ToolbarHelper.setupToolbar(this, R.string.title_declare_detail);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadDetail();
    }

    /**
     * Builds a new adapter and layout manager on every load, replacing the previous list.
     */
    public final void showFlows(List<TaskFlow> items) {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.activity_declare_detail_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        flowAdapter = new DeclareFlowAdapter(this, items);
        recyclerView.setAdapter(flowAdapter);
    }

    public final void loadDetail() {
        progressDialog.show();
        pendingRequests.incrementAndGet();
        ApiRequest request = new TaskDetailQuery();
        request.setCallback(new ResultCallback<TransportTask>() {
            @Override
            public void onResult(boolean success, TransportTask task) {
                // Success with a null task shows a message but leaves the earlier binding as it
                // was.
                if (success) {
                    if (task != null) {
                        binding.setDeclareDetail(task);
                        showFlows(task.getTaskFlowList());
                    } else {
                        MessageUtil.show(DeclareDetailActivity.this, "获取数据为空！");
                    }
                    onRequestFinished();
                } else {
                    // The failure path cancels the dialog directly and still decrements the
                    // counter.
                    showLoadFailure();
                    onRequestFinished();
                }
            }
        });
        // The id defaults to 0 when the extra is missing.
        request.execute(new Integer[]{getIntent().getIntExtra("id_tag", 0)});
    }

    /**
     * Cancels the progress dialog at once, even if other loads are still pending.
     */
    public final void showLoadFailure() {
        if (!loadFailed) {
            loadFailed = true;
            progressDialog.cancel();
            MessageUtil.show(this, R.string.load_failed);
        }
    }
}
