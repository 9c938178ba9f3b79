/*
 * Shows one declaration's details and picks its data source from the intent's "type_tag". "0"
 * loads with TaskDetailRequest and "1" with RecordDetailRequest; any other value loads nothing.
 * Both requests take the intent's "id_tag" and feed the binding, the flow list and the refund
 * list. loadDetail runs on each onResume and again whenever OrderActionHandler asks for a refresh.
 * pendingRequests and errorShown coordinate the progress state and the failure message across
 * those repeated loads.
 */
package com.midetro.android.roadtrans.driver.activity.auxiliaryfreight;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.declare.DeclareFlowAdapter;
import com.midetro.android.roadtrans.driver.adapter.port.PortOrderDetailRefundRecyclerAdapter;
import com.midetro.android.roadtrans.driver.databinding.ActivityAuxiliaryFreightDetailBinding;

import app.listener.RefreshListener;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.api.request.ToolbarHelper;
import app.toast.MessageUtil;
import task.model.TaskInfo;
import app.dispatch.task.TaskFlow;
import app.model.invoice.OrderReturn;
import app.request.task.TaskDetailRequest;
import app.net.requests.fleet.RecordDetailRequest;
import app.order.OrderActionHandler;
import app.notify.ProgressHelper;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 物流助手明细
 */
public class AuxiliaryFreightDetailActivity extends AppCompatActivity {
    /**
     * Filled in onCreate by DataBindingUtil. It receives the loaded TaskInfo and the
     * OrderActionHandler model.
     */
    public ActivityAuxiliaryFreightDetailBinding binding = null;
    //申报流程
    public DeclareFlowAdapter declareAdapter;
    //退单明细
    public PortOrderDetailRefundRecyclerAdapter refundAdapter;

    /**
     * Read once in onCreate. It chooses between the two detail requests in loadDetail.
     */
    public String typeTag = "";

    /**
     * Each loadDetail adds one, and each result, successful or not, takes one away. The busy flag is set
     * once the count drops to zero.
     */
    public AtomicInteger pendingRequests = new AtomicInteger(0);
    /**
     * Once set, it is never cleared, so the load-failure message appears at most once per activity
     * instance, however many reloads fail.
     */
    public boolean errorShown = false;

    /**
     * Only the call that brings the count to zero touches the busy flag. With two loads in flight,
     * the first result leaves the count at 1 and only the second one acts.
     */
    public final void onRequestFinished() {
        if (pendingRequests.decrementAndGet() == 0)
            ProgressHelper.setBusy(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auxiliary_freight_detail);
        // An extra that is missing or unexpected makes loadDetail do nothing, because only "0" and
        // "1" are handled.
        typeTag = getIntent().getStringExtra("type_tag");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_auxiliary_freight_detail);

        // The handler's refresh callback reruns loadDetail, so actions taken through the bound
        // model reload the screen.
        OrderActionHandler model = new OrderActionHandler(this);
        model.setCallback(new RefreshListener() {
            @Override
            public void onRefresh() {
                loadDetail();
            }
        });
        binding.setModel(model);

        //绑定工具栏
        ToolbarHelper.setupToolbar(this, "申报详情");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ProgressHelper.setBusy(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading on every resume keeps the detail current after returning from another screen.
        loadDetail();
    }

    public final void showLoadFailure() {
        // Resetting the busy flag comes before the message is shown.
        if (!errorShown) {
            errorShown = true;
            ProgressHelper.setBusy(true);
            MessageUtil.showMessage(this, R.string.load_failed);
        }
    }

    /**
     * 加载流程明细
     */
    public final void bindDeclareList(List<TaskFlow> alterRecords) {
        // A new adapter is created on each load, replacing the old one, so reloads don't add the
        // same flow records again.
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.activity_auxilliary_declare_detail_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        declareAdapter = new DeclareFlowAdapter(this, alterRecords);
        recyclerView.setAdapter(declareAdapter);
    }

    /**
     * 加载退单明细
     *
     * @param records 退单列表
     */
    public final void bindRefundList(List<OrderReturn> records) {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.activity_auxiliary_freight_detail_refund_list_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        // Each load rebuilds the refund adapter. The empty view, shown when there are no refund
        // records, is set after bindToRecyclerView attaches the adapter to the list.
        refundAdapter = new PortOrderDetailRefundRecyclerAdapter(R.layout.list_item_port_order_detail_refund, records);
        recyclerView.setAdapter(refundAdapter);
        refundAdapter.bindToRecyclerView(recyclerView);
        refundAdapter.setEmptyView(R.layout.layout_view_empty);
    }

    /**
     * 申报明细加载
     */
    public final void loadDetail() {
        ApiRequest request;
        // The two branches differ only in the request class. Each shows progress and increments
        // pendingRequests before sending, so that the result's decrement is balanced.
        if ("0".equals(typeTag)) {
            ProgressHelper.showProgress(this, "数据加载中...");
            pendingRequests.incrementAndGet();
            request = new TaskDetailRequest();
            request.setCallback(new DataCallback<TaskInfo>() {
                @Override
                public void onResult(boolean success, String message, TaskInfo result) {
                    if (success && result != null) {
                        binding.setTaskInfo(result);
                        bindDeclareList(result.getTaskFlows());
                        bindRefundList(result.getOrderReturns());
                        onRequestFinished();
                    } else {
                        // The count is decremented before showLoadFailure, so the pending tally
                        // stays correct even when the failure message is skipped because it was
                        // already shown.
                        onRequestFinished();
                        showLoadFailure();
                    }
                }
            });
            // The record id comes from the intent each time, so every reload asks for the same
            // record.
            request.execute(new String[]{getIntent().getStringExtra("id_tag")});
        } else if ("1".equals(typeTag)) {
            ProgressHelper.showProgress(this, "数据加载中...");
            pendingRequests.incrementAndGet();
            request = new RecordDetailRequest();
            request.setCallback(new DataCallback<TaskInfo>() {
                @Override
                public void onResult(boolean success, String message, TaskInfo result) {
                    if (success && result != null) {
                        binding.setTaskInfo(result);
                        bindDeclareList(result.getTaskFlows());
                        bindRefundList(result.getOrderReturns());
                        onRequestFinished();
                    } else {
                        onRequestFinished();
                        showLoadFailure();
                    }
                }
            });
            request.execute(new String[]{getIntent().getStringExtra("id_tag")});
        }
    }
}
