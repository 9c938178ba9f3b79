/*
 * Shows one job order, named by the "id_tag" extra, through data binding, with four
 * picture-selector fragments (departure, arrive, return, complete) for its voucher images.
 * onCreate builds a spinner dialog, binds the layout, and either adds or re-finds the selectors.
 * Each onResume then calls loadDetail, which shows the dialog, counts one pending request and
 * sends a JobOrderDetailRequest. Its callback binds the result, hands the names from each
 * non-empty voucher list to the matching selector, and calls onRequestFinished, which cancels the
 * dialog once no request is left. A failure goes through showError, which shows a message at most
 * once per activity instance.
 */
package com.midetro.android.roadtrans.driver.activity.wccy;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.midetro.android.library.view.pictureselector.PicSelector;
import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.databinding.ActivityWccyJobOrderInfoDetailBinding;

import app.net.http.ApiRequest;
import app.net.http.DataCallback;
import app.api.request.ToolbarHelper;
import app.toast.MessageUtil;
import app.transport.joborder.CargoItem;
import app.transport.joborder.JobOrderHolder;
import app.network.request.JobOrderDetailRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class JobOrderInfoDetailActivity extends AppCompatActivity {

    /**
     * Created in onCreate by data binding; the request callback writes the loaded order into it.
     */
    public ActivityWccyJobOrderInfoDetailBinding binding = null;


    /**
     * There is one selector per voucher stage. Each is created on first launch or found again by
     * tag after recreation, so all four are null until setupPicSelectors runs.
     */
    public PicSelector departureSelector;
    public PicSelector arriveSelector;
    public PicSelector returnSelector;
    public PicSelector completeSelector;

    /**
     * Counts requests in flight: loadDetail adds one, each callback removes one, and the dialog is
     * cancelled when the count falls to zero.
     */
    public AtomicInteger pendingRequests = new AtomicInteger(0);
    public ProgressDialog progressDialog = null;
    /**
     * Set by the first showError and never cleared, so only the first failed load of this activity
     * instance shows a message.
     */
    public boolean loadFinished = false;




    /**
     * Takes a View so it fits a layout click handler; it only closes the screen.
     */
    public void onCloseClick(View view) {
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wccy_job_order_info_detail);


        progressDialog = new ProgressDialog(JobOrderInfoDetailActivity.this);
        progressDialog.setProgressStyle(progressDialog.STYLE_SPINNER);


        progressDialog.setMessage(getString(R.string.web_view_spinner_progress_dialog_message));


        // Inflates the layout again through data binding and makes it the content view. The
        // fragment containers used by setupPicSelectors belong to this bound hierarchy.
        binding = DataBindingUtil.setContentView(JobOrderInfoDetailActivity.this,
                R.layout.activity_wccy_job_order_info_detail);

        // Hands this activity to the layout's binding variable so binding expressions can reach
        // its public members.
        binding.setActivity(JobOrderInfoDetailActivity.this);

        // Runs after binding because the fragments go into containers of the bound layout.
        setupPicSelectors(savedInstanceState);

        ToolbarHelper.setupToolbar(JobOrderInfoDetailActivity.this,
                R.string.title_wccy_job_order_info_detail);

    }



    @Override
    public void onResume() {
        super.onResume();

        // Reloads on every resume, including a return from another screen, so the shown data is
        // fetched again each time.
        loadDetail();
    }

    public final void loadDetail() {
        progressDialog.show();

        pendingRequests.incrementAndGet();

        ApiRequest apiRequest = new JobOrderDetailRequest();
        apiRequest.setDataCallback(new DataCallback<JobOrderHolder>() {

            @Override
            public void onResult(boolean success, String resultMessage, JobOrderHolder result) {

                // The counter is decremented on success and on failure. On failure, showError
                // also cancels the dialog directly.
                if (success && result != null) {
                    binding.setJobOrderInfo(result);

                    // Each voucher list is applied only when it has items. A null or empty list
                    // leaves that selector with whatever images it already holds, for example from
                    // an earlier resume.
                    if (result.getStartVouchers() != null && result.getStartVouchers().size() > 0) {
                        departureSelector.setWccyImages(extractNames(result.getStartVouchers()));
                    }

                    if (result.getEndVouchers() != null && result.getEndVouchers().size() > 0) {
                        arriveSelector.setWccyImages(extractNames(result.getEndVouchers()));
                    }

                    if (result.getPickupVouchers() != null && result.getPickupVouchers().size() > 0) {
                        returnSelector.setWccyImages(extractNames(result.getPickupVouchers()));
                    }

                    if (result.getDeliveryVouchers() != null && result.getDeliveryVouchers().size() > 0) {
                        completeSelector.setWccyImages(extractNames(result.getDeliveryVouchers()));
                    }
                    onRequestFinished();
                } else {
                    showError(resultMessage);
                    onRequestFinished();
                }
            }
        });

        // The single argument is the order number from "id_tag", which the list screen fills with
        // the order's job order number.
        apiRequest.execute(new String[]{getIntent().getStringExtra("id_tag")});


    }



    /**
     * Maps each CargoItem to its name and keeps the same order; the callers pass only non-null,
     * non-empty lists.
     */
    public final List<String> extractNames(List<CargoItem> cargoItems) {
        List<String> result = new ArrayList<>();

        for (CargoItem cargoItem : cargoItems) {
            result.add(cargoItem.getName());
        }

        return result;
    }


    public final void showError(String errorMessage) {
        if (!loadFinished) {
            loadFinished = true;

            progressDialog.cancel();
            MessageUtil.showMessage(JobOrderInfoDetailActivity.this, errorMessage);
        }
    }

    public final void onRequestFinished() {
        // Example: two resumes in quick succession raise the counter to 2. The first callback
        // brings it to 1 and the dialog stays; the second brings it to 0 and cancels it.
        int currentPendingRequests = pendingRequests.decrementAndGet();

        // if initial work is complete, dismiss the progress dialog
        if (currentPendingRequests == 0) {
            progressDialog.cancel();
        }
    }



    /**
     * 图像选择设置项
     */
    public final void setupPicSelectors(Bundle savedInstanceState) {
        // Fragments are added only on a fresh start. After recreation the FragmentManager restores
        // them, and adding them again would stack duplicates in the same containers.
        if (savedInstanceState == null) {

            String tag = "picture";

            // 出车现场
            departureSelector = new PicSelector().newInstance(2,6, 4);

            getSupportFragmentManager().
                    beginTransaction().
                    add(R.id.activity_wccy_job_order_info_detail_departure_frameLayout, departureSelector,tag + "_departure").
                    show(departureSelector).
                    commit();

            // 到达现场
            arriveSelector = new PicSelector().newInstance(2,6, 4);
            getSupportFragmentManager().
                    beginTransaction().
                    add(R.id.activity_wccy_job_order_info_detail_arrive_frameLayout, arriveSelector, tag + "_arrive").
                    show(arriveSelector).
                    commit();

            // 提空
            returnSelector = new PicSelector().newInstance(2,6, 4);
            getSupportFragmentManager().
                    beginTransaction().
                    add(R.id.activity_wccy_job_order_info_detail_return_frameLayout, returnSelector, tag + "_return").
                    show(returnSelector).
                    commit();

            // 回空
            completeSelector = new PicSelector().newInstance(2,6, 4);
            getSupportFragmentManager().
                    beginTransaction().
                    add(R.id.activity_wccy_job_order_info_detail_complete_frameLayout, completeSelector, tag + "_complete").
                    show(completeSelector).
                    commit();

        } else {

            // These literal tags must match the "picture" + suffix tags used when adding, or the
            // lookup returns null.
            departureSelector  = (PicSelector) getSupportFragmentManager().
                    findFragmentByTag("picture_departure");

            arriveSelector = (PicSelector) getSupportFragmentManager().
                    findFragmentByTag("picture_arrive");

            returnSelector = (PicSelector) getSupportFragmentManager().
                    findFragmentByTag("picture_return");

            completeSelector  = (PicSelector) getSupportFragmentManager().
                    findFragmentByTag("picture_complete");

        }

    }


}
