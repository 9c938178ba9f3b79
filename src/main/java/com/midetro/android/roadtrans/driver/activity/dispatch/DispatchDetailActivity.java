/*
 * Shows one dispatch record through data binding and lets the driver go on to upload a receipt.
 * The record id comes from the task_id_tag extra. loadDetail fetches the record with
 * DriverClassignRequest and binds it, and it runs on every onResume and whenever the status
 * handler's refresh listener fires. onUploadClick hands the bound record's classign id to
 * UploadReceiptCertificateActivity.
 */
package com.midetro.android.roadtrans.driver.activity.dispatch;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.databinding.ActivityDispatchDetailBinding;

import app.api.request.ToolbarHelper;
import app.listener.RefreshListener;
import app.api.base.BaseRequest;
import app.net.request.ResultCallback;
import app.transport.deal.DealDetail;
import app.dispatch.ui.PalletStatusHandler;
import app.order.request.DriverClassignRequest;

/**
 * 派车单详细信息界面
 */
public class DispatchDetailActivity extends AppCompatActivity {

    /**
     * 数据绑定对象
     */
    public ActivityDispatchDetailBinding binding = null;

    /**
     * 获取任务详细信息
     */
    public final void loadDetail() {
        BaseRequest request = new DriverClassignRequest();
        request.setResultCallback(new ResultCallback<DealDetail>() {
            @Override
            public void onResult(boolean success, DealDetail result) {
                // A failed request or a null result leaves the previously bound detail in place.
                if (success && result != null)
                    binding.setDispatchDetail(result);
            }
        });
        Intent intent = getIntent();
        // The id is read on each load, so every refresh asks for the same record; a missing extra
        // gives 0.
        int tradeId = intent.getIntExtra("task_id_tag", 0);
        request.execute(new Integer[]{tradeId});
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dispatch_detail);
        PalletStatusHandler handler = new PalletStatusHandler(this);
        // Lets the handler ask for a reload through loadDetail.
        handler.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                loadDetail();
            }
        });
        binding.setHandler(handler);

        ToolbarHelper.setupToolbar(this, R.string.title_dispatch_detail);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadDetail();
    }

    public void onUploadClick(View view) {
        Intent intent = new Intent(this, UploadReceiptCertificateActivity.class);
        // Uses the detail bound by loadDetail, so a load must have completed first.
        intent.putExtra("id_tag", binding.getDispatchDetail().getClassignId());
        startActivity(intent);
        // Finishing removes this screen, so going back from the upload screen does not return
        // here.
        this.finish();
    }

}
