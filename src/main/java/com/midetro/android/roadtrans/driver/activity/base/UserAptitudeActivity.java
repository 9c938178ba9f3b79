/*
 * Shows a company's detail and a list of its evaluations for the company code passed in the
 * intent. onCreate sets up the toolbar, then either starts loading or, when no code was passed,
 * only shows the load-failed message. Loading builds the list and its adapter, opens a spinner,
 * and sends the detail request and the evaluation-list request. A shared pending counter closes
 * the spinner once both succeed, and the first failure closes it with a single message.
 */
package com.midetro.android.roadtrans.driver.activity.base;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.request2.CompanyDetailRequest;
import app.deal.request.EvaluationListRequest;
import app.data.model.CompanyDetail;
import app.data.model.EvaluateItem;
import app.api.request.ToolbarHelper;
import app.toast.MessageUtil;

import com.midetro.android.library.util.RecyclerViewDivider;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.adapter.base.UserAptitudeEvaluateRecyclerAdapter;
import com.midetro.android.roadtrans.driver.databinding.ActivityUserAptitudeBinding;

import app.net.http.ApiRequest;
import app.net.request.ResultCallback;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class UserAptitudeActivity extends AppCompatActivity {

    private ActivityUserAptitudeBinding mBinding = null;
    private UserAptitudeEvaluateRecyclerAdapter mEvaluateAdapter = null;

    // Starts at 1 so the dialog stays until every request and the initial load step have finished
    private AtomicInteger mPendingRequestCount = new AtomicInteger(1);
    private ProgressDialog mProgressDialog = null;
    /**
     * Keeps the failure message to a single showing even when both requests fail.
     */
    private boolean mLoadFailed = false;

    /**
     * Creates the adapter that the evaluation-list callback fills.
     */
    private void initRecyclerView() {

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.activity_user_aptitude_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new RecyclerViewDivider(1));

        mEvaluateAdapter = new UserAptitudeEvaluateRecyclerAdapter();
        recyclerView.setAdapter(mEvaluateAdapter);
    }

    private void showLoadFailed() {
        if (!mLoadFailed) {
            mLoadFailed = true;
            mProgressDialog.cancel();
            MessageUtil.show(UserAptitudeActivity.this, R.string.load_failed);
        }
    }

    private void finishRequest() {
        if (mPendingRequestCount.decrementAndGet() == 0) {
            mProgressDialog.cancel();
        }
    }

    /**
     * On success it binds the detail and counts the step as done. On failure it leaves the count
     * as it is and lets showLoadFailed close the spinner.
     */
    private void loadDetail(String code) {

        mPendingRequestCount.incrementAndGet();

        ApiRequest request = new CompanyDetailRequest();
        request.setCallback(new ResultCallback<CompanyDetail>() {
            @Override
            public void onResult(boolean success, CompanyDetail data) {
                if (success && data != null) {
                    mBinding.setAptitude(data);
                    finishRequest();
                } else {
                    showLoadFailed();
                }
            }
        });
        request.execute(new String[]{code});
    }

    /**
     * Count trace: 1 at start, then 2 and 3 as the two requests are added, 2 after the trailing
     * finishRequest, then 1 and 0 as the responses arrive, which closes the spinner.
     */
    private void showProgressAndLoad(String code) {

        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setMessage(getString(R.string.web_view_spinner_progress_dialog_message));
        mProgressDialog.show();

        loadAptitudeList(code);
        loadDetail(code);

        finishRequest();
    }

    /**
     * Replaces the adapter's rows with the returned list, clearing first so a repeated load does
     * not duplicate them. The request gets the strings "1" and "100", then a null, then the
     * company code, in that order.
     */
    private void loadAptitudeList(String code) {

        mPendingRequestCount.incrementAndGet();

        ApiRequest request = new EvaluationListRequest();
        request.setCallback(new ResultCallback<List<EvaluateItem>>() {
            @Override
            public void onResult(boolean success, List<EvaluateItem> data) {
                if (success && data != null) {
                    mEvaluateAdapter.clear();
                    mEvaluateAdapter.addAll(data);
                    finishRequest();
                } else {
                    showLoadFailed();
                }
            }
        });
        request.execute(new String[]{
                Integer.toString(1), Integer.toString(100), null, code
        });
    }

    /**
     * The list must be set up before loading, because the list callback writes into
     * mEvaluateAdapter.
     */
    private void startLoading(String code) {

        initRecyclerView();

        showProgressAndLoad(code);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(
                this,
                R.layout.activity_user_aptitude
        );

        String code = getIntent().getStringExtra("comp_code_tag");
        ToolbarHelper.setupToolbar(this, R.string.title_user_aptitude);

        // When no code was passed, no dialog is created, so the failure handlers that cancel it
        // are never reached.
        if (code != null) { startLoading(code); }
        else { MessageUtil.show(this, R.string.load_failed); }
    }
}
