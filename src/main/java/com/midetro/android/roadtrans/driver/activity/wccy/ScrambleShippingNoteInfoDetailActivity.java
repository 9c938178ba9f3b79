/*
 * Shows one shipping goods record in a data-bound layout, with a spinner dialog while it loads;
 * the record id comes from the "id_tag" intent extra. onResume and the presenter's refresh
 * callback both call loadDetail. loadDetail counts the request and sends it, and its callback
 * either binds the result or reports the message. endRequest and showError share the dialog and
 * the pending counter, and the failed flag lets only the first error show a message for the life
 * of the activity.
 */
package com.midetro.android.roadtrans.driver.activity.wccy;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.databinding.ActivityWccyScrambleShippingNoteInfoDetailBinding;

import app.shipping.presenter.ScrambleNotePresenter;
import app.transport.joborder.ShippingGoodsInfo;
import app.network.request.SourceGoodsRequest2;
import app.listener.RefreshListener;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.toast.MessageUtil;
import app.api.request.ToolbarHelper;

import java.util.concurrent.atomic.AtomicInteger;

public class ScrambleShippingNoteInfoDetailActivity extends AppCompatActivity {
    public ActivityWccyScrambleShippingNoteInfoDetailBinding binding = null;

    /**
     * Counts detail requests in flight. Any answer that brings the count back to zero cancels the
     * progress dialog.
     */
    public AtomicInteger pendingRequests = new AtomicInteger(0);

    public ProgressDialog progressDialog = null;

    /**
     * Set by the first error and not cleared anywhere here, so later errors neither cancel the
     * dialog through showError nor show another message.
     */
    public boolean failed = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wccy_scramble_shipping_note_info_detail);

        // 初始化进度对话框
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getString(R.string.web_view_spinner_progress_dialog_message));

        // The binding must exist before the presenter is attached to it and before onResume's
        // first request writes a result into it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wccy_scramble_shipping_note_info_detail);
        ScrambleNotePresenter presenter = new ScrambleNotePresenter(this);
        // Each presenter-triggered reload goes through loadDetail and so adds one more to the
        // pending count.
        presenter.setCallback(new RefreshListener() {
            @Override
            public void onRefresh() {
                // 重新加载详情
                loadDetail();
            }
        });
        binding.setPresenter(presenter);

        // 初始化ToolBar
        ToolbarHelper.setupToolbar(this, R.string.title_wccy_scramble_shipping_note_info_detail);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadDetail();
    }

    /**
     * Shows the dialog and adds one to the pending count before the request starts, so each
     * answer has a matching decrement. Two overlapping reloads give a count of 2, and the dialog
     * stays until both are answered (or the first error cancels it).
     */
    public final void loadDetail() {
        /* 显示进度对话框 */
        progressDialog.show();

        /* 向服务器发出详情请求，并在完成时取消进度对话框 */
        pendingRequests.incrementAndGet();
        ApiRequest request = new SourceGoodsRequest2();
        request.setCallback(new DataCallback<ShippingGoodsInfo>() {
            @Override
            public void onResult(boolean isOk, String msg, ShippingGoodsInfo detail) {
                // A successful answer with a null body is handled like a failure, so the message
                // is shown instead of binding nothing.
                if (isOk && detail!=null) {
                    binding.setShippingNoteInfo(detail);
                    endRequest();
                } else {
                    // The count is lowered before showError so it stays balanced even when
                    // showError does nothing because failed is already set.
                    endRequest();
                    showError(msg);
                }
            }
        });
        // The id is the extra the list screen puts under "id_tag"; if it is absent, getStringExtra
        // gives null as the only argument.
        request.execute(new String[]{getIntent().getStringExtra("id_tag")});
    }

    public final void endRequest() {
        int pending = pendingRequests.decrementAndGet();
        // Only the last of overlapping answers cancels the dialog; with 2 pending, the first
        // answer leaves 1 and the dialog stays up.
        if (pending == 0) {
            progressDialog.cancel();
        }
    }

    /**
     * Cancels the dialog at once, even while other requests are still pending.
     */
    public final void showError(String msg) {
        if (!failed) {
            failed = true;
            progressDialog.cancel();
            MessageUtil.show(this, msg);
        }
    }
}
