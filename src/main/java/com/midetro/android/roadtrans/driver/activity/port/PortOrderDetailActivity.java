/*
 * Shows one port order's details. Each resume fetches the order by the "id_tag" extra, then fills
 * the data binding and four lists: tasks, gate logs, in and out records, and refunds. A spinner
 * dialog stays up while the pending-request counter is above zero. A failure cancels it and shows
 * a load-failed message only the first time for this activity instance. The presenter's refresh
 * listener runs the same load again.
 */
package com.midetro.android.roadtrans.driver.activity.port;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.port.PortOrderDetailInoutRecyclerAdapter;
import com.midetro.android.roadtrans.driver.adapter.port.PortOrderDetailLogRecyclerAdapter;
import com.midetro.android.roadtrans.driver.adapter.port.PortOrderDetailRefundRecyclerAdapter;
import com.midetro.android.roadtrans.driver.adapter.port.PortOrderDetailTaskRecyclerAdapter;
import com.midetro.android.roadtrans.driver.databinding.ActivityPortOrderDetailBinding;

import app.api.request.ToolbarHelper;
import app.listener.RefreshListener;
import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import app.toast.MessageUtil;
import app.port.order.PortOrderPresenter;
import app.truck.order.model.ContainerItem;
import app.truck.order.model.GateLog;
import app.truck.order.model.OrderDetail;
import app.truck.order.model.TruckOrder;
import app.model.invoice.OrderReturn;
import app.net.cargo.TruckApplyTask;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class PortOrderDetailActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate by DataBindingUtil, and receives the order and presenter.
     */
    ActivityPortOrderDetailBinding binding = null;
    /**
     * Counts loadDetail calls whose results have not yet arrived.
     */
    AtomicInteger pendingRequests = new AtomicInteger(0);

    PortOrderDetailTaskRecyclerAdapter taskAdapter;
    PortOrderDetailLogRecyclerAdapter logAdapter;
    PortOrderDetailInoutRecyclerAdapter inoutAdapter;
    PortOrderDetailRefundRecyclerAdapter refundAdapter;

    ProgressDialog progressDialog = null;
    /**
     * Once set it stays true, so later failures only close the dialog without a message.
     */
    boolean loadFailed = false;

    /**
     * Each successful load builds a fresh adapter, replacing the one from the previous load.
     */
    private void setupTaskList(List<OrderDetail> taskItems) {
        RecyclerView recyclerView = findViewById(R.id.activity_port_order_detail_task_list_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        taskAdapter = new PortOrderDetailTaskRecyclerAdapter(R.layout.list_item_port_order_detail_task, taskItems);
        recyclerView.setAdapter(taskAdapter);
        taskAdapter.bindToRecyclerView(recyclerView);
        taskAdapter.setEmptyView(R.layout.layout_view_empty);
    }

    private void setupLogList(List<GateLog> logItems) {
        RecyclerView recyclerView = findViewById(R.id.activity_port_order_detail_log_list_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        // Unlike the other three lists, this one takes a context and sets no empty view.
        logAdapter = new PortOrderDetailLogRecyclerAdapter(this, logItems);
        recyclerView.setAdapter(logAdapter);
    }

    private void setupInoutList(List<ContainerItem> inoutItems) {
        RecyclerView recyclerView = findViewById(R.id.activity_port_order_detail_inout_list_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        inoutAdapter = new PortOrderDetailInoutRecyclerAdapter(R.layout.list_item_port_order_detail_inout, inoutItems);
        recyclerView.setAdapter(inoutAdapter);
        inoutAdapter.bindToRecyclerView(recyclerView);
        inoutAdapter.setEmptyView(R.layout.layout_view_empty);
    }

    private void setupRefundList(List<OrderReturn> refundItems) {
        RecyclerView recyclerView = findViewById(R.id.activity_port_order_detail_refund_list_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        refundAdapter = new PortOrderDetailRefundRecyclerAdapter(R.layout.list_item_port_order_detail_refund, refundItems);
        recyclerView.setAdapter(refundAdapter);
        refundAdapter.bindToRecyclerView(recyclerView);
        refundAdapter.setEmptyView(R.layout.layout_view_empty);
    }

    /**
     * Closes the dialog only when the last outstanding request finishes. For example, two
     * overlapping loads raise the count to 2, the first success lowers it to 1 and the dialog
     * stays, and the second lowers it to 0 and cancels it.
     */
    private void finishRequest() {
        if (pendingRequests.decrementAndGet() == 0) {
            progressDialog.cancel();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_port_order_detail);

        // Created here because onResume, which shows it, always follows onCreate.
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getString(R.string.web_view_spinner_progress_dialog_message));

        // Inflates the layout again through data binding and makes it the content view. Later
        // findViewById calls find the lists in this inflation.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_port_order_detail);

        PortOrderPresenter presenter = new PortOrderPresenter(this);
        presenter.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                loadDetail();
            }
        });
        binding.setPresenter(presenter);

        ToolbarHelper.setupToolbar(PortOrderDetailActivity.this, R.string.title_port_order_detail);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first resume and on every return to this screen, so the details are
        // refetched each time.
        loadDetail();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super so the dialog is not left attached to a destroyed window.
        progressDialog.dismiss();
        super.onDestroy();
    }

    private void loadDetail() {
        progressDialog.show();

        pendingRequests.incrementAndGet();

        ApiRequest request = new TruckApplyTask();
        request.setCallback(new ResultCallback<TruckOrder>() {
            @Override
            public void onResult(boolean success, TruckOrder data) {
                // Ignores results that arrive after the activity is gone, before any view or
                // binding is touched.
                if (isDestroyed()) {
                    return;
                }
                if (success && data != null) {
                    binding.setOrderDetail(data);
                    setupTaskList(data.getDetails());
                    setupLogList(data.getLogs());
                    setupInoutList(data.getInouts());
                    setupRefundList(data.getReturns());
                    finishRequest();
                } else {
                    // The failure path lowers the counter directly and cancels the dialog itself,
                    // even if other loads are still pending.
                    pendingRequests.decrementAndGet();
                    handleLoadFailure();
                }
            }
        });

        // Sends 0 as the id when the extra is missing.
        request.execute(new Integer[]{getIntent().getIntExtra("id_tag", 0)});
    }

    private void handleLoadFailure() {
        progressDialog.cancel();
        if (!loadFailed) {
            loadFailed = true;
            MessageUtil.showMessage(this, R.string.load_failed);
        }
    }
}
