/*
 * Shows one pallet the driver has quoted on and lets them delete or edit the quote. onCreate reads
 * the pallet id from "palletid_tag" and binds the layout; each onResume starts two independent
 * requests for that pallet, one filling the cargo details and one filling the quote summary and
 * recording the quote id. Delete, after confirmation, sends that quote id and closes the screen on
 * success; edit opens QuotesActivity in edit mode. Both actions use data from those requests.
 */
package com.midetro.android.roadtrans.driver.activity.quotes;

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
import com.midetro.android.roadtrans.driver.databinding.ActivityQuotesDetailBinding;

import app.api.request.ToolbarHelper;
import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import app.cargo.order.CargoOrder;
import app.bidding.cargo.BidDetail;
import app.entrust.request.PalletCargoDetailRequest;
import app.net.pallet.BjDetailTask;
import app.net.pallet.PalletInfoTask;

/**
 * 我的预报价货源详情Activity。
 */
public class QuotesDetailActivity extends AppCompatActivity {

    /**
     * Read from the intent in onCreate; 0 when the extra is missing.
     */
    public int palletId = 0;
    /**
     * Stays 0 until the summary request succeeds; the delete request sends whatever value it
     * holds.
     */
    public int quotesId = 0;
    public ActivityQuotesDetailBinding binding = null;

    /**
     * 加载货源详细信息编码
     */
    public void loadData() {
        // The two requests run independently and may finish in either order; each only updates its
        // own part of the binding.
        ApiRequest method = new PalletCargoDetailRequest();
        method.setResultCallback(new ResultCallback<CargoOrder>() {
            @Override
            public void onResult(boolean state, CargoOrder result) {
                if (state && result != null) {
                    binding.setQuotes(result);
                }
            }
        });
        method.execute(new Integer[]{palletId});

        method = new PalletInfoTask();
        method.setResultCallback(new ResultCallback<BidDetail>() {
            @Override
            public void onResult(boolean state, BidDetail result) {
                if (state && result != null) {
                    // Saved for onDeleteClick, which identifies the quote by this id rather than
                    // by pallet id.
                    quotesId = result.getBidId();
                    binding.setSummary(result);
                }
            }
        });
        method.execute(new Integer[]{palletId});
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_quotes_detail);
        binding.setActivity(this);
        palletId = getIntent().getIntExtra("palletid_tag", 0);

        ToolbarHelper.setupToolbar(this, R.string.title_forecast_detail);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume shows current data after returning from the edit screen.
        loadData();
    }

    /**
     * 当删除编码事件发生时执行的逻辑
     *
     * @param view 触发事件的View
     */
    public void onDeleteClick(View view) {
        // Deletion runs only after the user confirms; the cancel button does nothing beyond
        // closing the dialog.
        new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_execute)
                .setMessage(R.string.dialog_message_delete_quotes)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ApiRequest method = new BjDetailTask();
                        method.setResultCallback(new ResultCallback<String>() {
                            @Override
                            public void onResult(boolean state, String result) {
                                if (state) {
                                    Toast.makeText(QuotesDetailActivity.this, R.string.prompt_delete_success, Toast.LENGTH_LONG).show();
                                    // The screen closes on success, since the quote it shows no
                                    // longer exists.
                                    finish();
                                } else {
                                    Toast.makeText(QuotesDetailActivity.this, R.string.prompt_delete_failed, Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                        method.execute(new Integer[]{quotesId});
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }

    /**
     * 当编辑预报价按钮被点击时处理逻辑
     *
     * @param view 触发事件控件View
     */
    public void onQuotesClick(View view) {
        // The pallet type sent below comes from the cargo details, so the tap is ignored until
        // that request has succeeded.
        if (binding.getQuotes() == null) {
            return;
        }
        Intent intent = new Intent(this, QuotesActivity.class);
        intent.putExtra("palletid_tag", palletId);
        intent.putExtra("cargo_type_tag", binding.getQuotes().getCodePalletType());
        // "flag_tag" true makes QuotesActivity open its edit fragment directly.
        intent.putExtra("flag_tag", true);
        startActivity(intent);
    }
}
