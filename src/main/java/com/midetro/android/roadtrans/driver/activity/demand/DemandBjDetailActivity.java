/*
 * Shows one freight demand, fetched by the id passed in the launching intent, and binds it to the
 * layout. From this page the user can open the demand's quotes page or delete the demand. The data
 * reloads on every resume, so changes made on the quotes page or by a delete appear when the page
 * comes back to the foreground. A delete is two chained requests: a lookup of the record for the
 * demand id, then a state update on that record's id, whose outcome goes through showDeleteResult.
 */
package com.midetro.android.roadtrans.driver.activity.demand;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.databinding.ActivityDemandBjDetailBinding;

import app.api.request.ToolbarHelper;
import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import app.dispatch.deal.DealDetail;
import app.dispatch.deal.DealSummary;
import app.freight.request.FetchByIdRequest;
import app.freight.request.GetMainHzRequest;
import app.freight.request.UpdateStateTypeRequest;

/**
 * 报价详情页面
 * 展示货源发布的详细情况
 */
public class DemandBjDetailActivity extends AppCompatActivity {

    private ActivityDemandBjDetailBinding binding = null;

    /** 需求编号，从上一页面传入 */
    private int demandId;

    /** 当前显示的货源详情 */
    private DealDetail bjDetail;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_demand_bj_detail);
        // Exposes this activity to the layout's binding variables.
        binding.setActivity(this);

        // A missing extra yields 0, and loadDemand then queries id 0 instead of failing here.
        demandId = getIntent().getIntExtra("id_tag", 0);

        ToolbarHelper.setupToolbar(this, R.string.title_demand_detail);
    }

    @Override
    public void onResume() {

        super.onResume();
        // Reloading here instead of in onCreate refreshes the detail each time the page returns,
        // for example after the quotes page closes.
        loadDemand();
    }

    public void onQuotesClick(View view) {

        Intent intent = new Intent(this, DemandQuotesActivity.class);
        // The id is sent as a String here, although this page receives it as an int; an empty bjid
        // and flag true go with it.
        intent.putExtra("id_tag", String.valueOf(demandId));
        intent.putExtra("bjid_tag","");
        intent.putExtra("flag_tag", true);

        startActivity(intent);
    }

    public void onDeleteClick(View view) {

        /* 弹出对话框，请用户确认是否要删除 */
        new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_execute)
                .setMessage(R.string.dialog_message_delete_quotes)
                .setPositiveButton(
                        android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // Runs only after the user confirms; the cancel button does
                                // nothing.
                                ApiRequest request = new GetMainHzRequest();
                                // 首先，查询这条需求对应的记录
                                request.setResultCallbackOnThread(new ResultCallback<DealSummary>() {
                                    @Override
                                    public void onResult(boolean success, DealSummary result) {

                                        // If the lookup fails or returns no record, no update is
                                        // sent and the failure message is shown.
                                        if (success && result != null) {
                                            // 然后，更新该记录的状态
                                            UpdateStateTypeRequest request = new UpdateStateTypeRequest();
                                            // execute is called directly inside the lookup
                                            // callback and its boolean result is passed on; the
                                            // arguments are the looked-up record's id plus two
                                            // fixed values.
                                            showDeleteResult(request.execute(new String[]{
                                                    String.valueOf(result.getRecordId()), "1", "0"}));
                                        } else {
                                            // A failed lookup or a null record skips the update
                                            // entirely.
                                            showDeleteResult(false);
                                        }
                                    }
                                }, false);
                                // The lookup is keyed by the demand id, with the second argument
                                // sent as null.
                                request.beginExecute(new String[]{String.valueOf(demandId), null});
                            }
                        })
                .setNegativeButton(
                        android.R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                .show();
    }

    /**
     * 显示删除的结果，如果删除成功则重新加载货源详情。
     * @param success 是否删除成功
     */
    private void showDeleteResult(boolean success) {

        // Copied into a final local so the anonymous Runnable can capture it.
        final boolean finalSuccess = success;
        // The delete callbacks are registered with setResultCallbackOnThread and may arrive off
        // the main thread, so the Toast and the reload are posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (finalSuccess) {
                    Toast.makeText(
                            DemandBjDetailActivity.this,
                            R.string.prompt_delete_success,
                            Toast.LENGTH_LONG).show();
                    // Reloads so the binding shows the record after its state change.
                    loadDemand();
                } else {
                    Toast.makeText(
                            DemandBjDetailActivity.this,
                            R.string.prompt_delete_failed,
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 加载货源基本信息
     */
    private void loadDemand() {

        ApiRequest request = new FetchByIdRequest();
        // Unlike the delete flow, this uses setResultCallback and updates the binding and Toast
        // directly inside the callback.
        request.setResultCallback(new ResultCallback<DealDetail>() {
            @Override
            public void onResult(boolean success, DealDetail result) {

                if (success && result != null) {

                    // bjDetail is written only here, so it matches what the layout displays.
                    bjDetail = result;
                    binding.setDemand(bjDetail);
                } else {

                    // On failure the previously bound detail, if any, stays on screen.
                    Toast.makeText(
                            DemandBjDetailActivity.this,
                            "查询找车需求信息出错，请重试！",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The id goes as a single Integer, unlike the String arrays the delete requests take.
        request.beginExecute(new Integer[]{demandId});
    }
}
