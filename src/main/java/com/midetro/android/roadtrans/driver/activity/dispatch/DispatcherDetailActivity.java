/*
 * Dispatcher-side detail screen for one dispatch record, opened from ClassignListActivity with the
 * record's classign id under task_id_tag. loadDetail fetches the record with DriverClassignRequest
 * and binds it. It runs on each onResume and whenever the PalletStatusHandler's refresh listener
 * fires. Unlike DispatchDetailActivity, it binds its own layout and has no upload action.
 */
package com.midetro.android.roadtrans.driver.activity.dispatch;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.databinding.ActivityDispatcherDetailBinding;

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
public class DispatcherDetailActivity extends AppCompatActivity {

    /**
     * 数据绑定对象
     */
    public ActivityDispatcherDetailBinding binding = null;

    /**
     * 获取任务详细信息
     */
    public final void loadDetail() {
        BaseRequest request = new DriverClassignRequest();
        request.setResultCallback(new ResultCallback<DealDetail>() {
            @Override
            public void onResult(boolean success, DealDetail result) {
                // On failure or a null result the previous binding stays shown.
                if (success && result != null)
                    binding.setDispatchDetail(result);
            }
        });
        Intent intent = getIntent();
        // A missing extra yields 0, which is still sent as the request id.
        int tradeId = intent.getIntExtra("task_id_tag", 0);
        request.execute(new Integer[]{tradeId});
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the handler is set on it and before onResume calls
        // loadDetail.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dispatcher_detail);
        PalletStatusHandler handler = new PalletStatusHandler(this);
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

}
