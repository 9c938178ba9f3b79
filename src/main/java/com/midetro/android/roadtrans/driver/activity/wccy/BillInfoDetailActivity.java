/*
 * Shows one bill in detail. The bill id comes from the "id_tag" intent extra, and the data is
 * fetched through BillDetailRequest on every resume. The result is bound into the data-binding
 * layout, and its goods list is handed to CtnInfoPresenter for the list view. A progress dialog is
 * shown for each load and paired with an AtomicInteger counter that is raised per request and
 * lowered per result. The dialog is cancelled when the counter returns to zero; on failure the
 * error message is shown only once per activity instance.
 */
package com.midetro.android.roadtrans.driver.activity.wccy;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.databinding.ActivityWccyBillInfoDetailBinding;

import app.transport.joborder.WaybillInfo;
import app.shipping.presenter.CtnInfoPresenter;
import app.network.request.BillDetailRequest;
import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.api.request.ToolbarHelper;
import app.toast.MessageUtil;

import java.util.concurrent.atomic.AtomicInteger;

public class BillInfoDetailActivity extends AppCompatActivity {
    public ActivityWccyBillInfoDetailBinding binding = null;

    /**
     * Number of detail requests not yet answered; the progress dialog stays up while it is above
     * zero.
     */
    public AtomicInteger pendingRequests = new AtomicInteger(0);

    //执行获取账单明细信息请求时the progress dialog
    public ProgressDialog progressDialog = null;

    //异步请求数据出错标志
    public boolean errorShown = false;

    /**
     * Built at field initialisation with this activity; it is given its RecyclerView id in
     * onCreate, after the layout exists.
     */
    public CtnInfoPresenter detailAdapter = new CtnInfoPresenter(BillInfoDetailActivity.this);

    /**
     * Call once per finished request. The dialog is cancelled only when the count reaches zero.
     */
    public final void dismissProgressIfIdle() {
        // Two loads started before either answers leave the count at 1 after the first result, so
        // the dialog stays until the second one returns.
        if (this.pendingRequests.decrementAndGet() == 0) {
            this.progressDialog.cancel();
        }
    }

    public final void showLoadErrorOnce(String msg) {
        // The flag is never reset here, so only the first failure message is shown while this
        // activity lives; it also cancels the dialog even if other loads are still pending.
        if (!errorShown) {
            errorShown = true;
            this.progressDialog.cancel();
            MessageUtil.showMessage(BillInfoDetailActivity.this, msg);
        }
    }

    /**
     * 异步加载账单详细信息
     */
    public final void loadBillDetail() {
        // Each load raises the pending count by one, matched by dismissProgressIfIdle when it finishes.
        this.progressDialog.show();
        this.pendingRequests.incrementAndGet();

        //得到跳转本Activity所携带的意图
        Intent intent = this.getIntent();
        // A missing extra yields null, which is passed to the request unchanged.
        String selectedBillId = intent.getStringExtra("id_tag");

        ApiRequest request = new BillDetailRequest();
        request.setCallback(new DataCallback<WaybillInfo>() {
            @Override
            public void onResult(boolean isOK, String msg, WaybillInfo data) {
                // A success with null data is handled like a failure.
                if (isOK && data != null) {
                    binding.setBillInfo(data);
                    detailAdapter.clear();
                    detailAdapter.setData(data.getGoodsList());
                    BillInfoDetailActivity.this.dismissProgressIfIdle();
                } else {
                    // The count is lowered before the error is shown, so a later successful load
                    // still balances it.
                    BillInfoDetailActivity.this.dismissProgressIfIdle();
                    showLoadErrorOnce(msg);
                }
            }
        });

        request.execute(selectedBillId);
    }

    /**
     * 点击Toolbar关闭按钮
     *
     * @param view The view clicked.
     */
    public void onCloseClick(View view) {
        BillInfoDetailActivity.this.finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The progress dialog must exist before onResume calls loadBillDetail, which shows it.
        this.setContentView(R.layout.activity_wccy_bill_info_detail);

        //Initialize the progress dialog.
        this.progressDialog = new ProgressDialog(BillInfoDetailActivity.this);
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.progressDialog.setMessage(this.getString(R.string.web_view_spinner_progress_dialog_message));

        //initialize data binding
        this.binding = DataBindingUtil.setContentView(BillInfoDetailActivity.this, R.layout.activity_wccy_bill_info_detail);
        // Exposes this activity to the layout's binding expressions.
        this.binding.setActivity(this);

        //Initialize the toolbar
        ToolbarHelper.setupToolbar(BillInfoDetailActivity.this, R.string.title_wccy_bill_info_detail);

        //设置船单列表
        this.detailAdapter.bindRecyclerView(R.id.activity_wccy_bill_info_detail_recyclerView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so returning to this screen fetches the bill again.
        this.loadBillDetail();
    }


}
