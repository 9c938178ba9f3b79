/*
 * Shows one settlement bill, received as the "bill_tag" extra, through data binding, and lists its
 * deal records. It lets the user confirm or revoke the bill after a dialog. onCreate binds the
 * bill, a state formatter and the activity into the layout and attaches the list adapter. onResume
 * reloads the records each time the screen comes to the front. Each of the three tasks sends the
 * bill id as a one-element Integer array: ZdRecordsTask loads records, ZdDetailTask confirms and
 * ZdStatusTask revokes.
 */
package com.midetro.android.roadtrans.driver.activity.bill;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.databinding.ActivityBillDetailBinding;

import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import app.api.request.ToolbarHelper;
import app.toast.CommonUtil;
import app.ui.adapter.sideslip.BillListAdapter2;
import app.model.settlement.SettlementDetail;
import app.transport.deal.DealDetail;
import app.ui.bill.BillStateFormatter;
import task.ZdDetailTask;
import task.ZdRecordsTask;
import task.ZdStatusTask;

import java.util.ArrayList;
import java.util.List;

public class BillDetailActivity extends AppCompatActivity {
    /**
     * The adapter wraps this exact list, so it is changed in place and then notifyDataSetChanged
     * is called. Assigning a new list here would leave the adapter showing the old one.
     */
    public List<DealDetail> bills = new ArrayList<>();
    public BillListAdapter2 adapter = new BillListAdapter2(bills);

    public ActivityBillDetailBinding binding = null;

    public SettlementDetail bill = null;

    /**
     * Takes a View so it can serve as a click handler. Only the dialog's OK button sends the
     * confirm request; cancel just dismisses the dialog.
     */
    public void ConfirmBill(View v) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_execute)
                .setMessage(R.string.dialog_message_confirm_bill)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        ApiRequest task = new ZdDetailTask();

                        task.setResultCallback(new ResultCallback<String>() {
                            @Override
                            public void onResult(boolean result, String message) {
                                if (result) {
                                    CommonUtil.showToastRes(BillDetailActivity.this, R.string.prompt_confirm_success, Toast.LENGTH_LONG);

                                    // The status is changed locally to "2" instead of being
                                    // fetched again. Rebinding the same object redraws the bound
                                    // views with the new state.
                                    bill.setStatus("2");
                                    binding.setViewModel(bill);
                                } else {
                                    CommonUtil.showToastRes(BillDetailActivity.this, R.string.prompt_confirm_failed, Toast.LENGTH_LONG);
                                }
                            }
                        });

                        // The bill id is wrapped in a one-element array, the same form the other
                        // two tasks use.
                        task.request(new Integer[]{bill.getId()});
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                })
                .show();
    }

    public final void loadBills() {
        // Clears the list and redraws before the request, so old rows vanish while loading. If the
        // result fails or the data is null, the list stays empty.
        bills.clear();
        adapter.notifyDataSetChanged();

        ApiRequest task = new ZdRecordsTask();

        task.setResultCallback(new ResultCallback<List<DealDetail>>() {
            @Override
            public void onResult(boolean result, List<DealDetail> data) {
                if (result&& data != null) {
                    bills.addAll(data);
                }
                // Notifies in every outcome, so the list redraws after failure too.
                adapter.notifyDataSetChanged();
            }
        });

        task.request(new Integer[]{bill.getId()});
    }

    public final void initListView() {
        ListView lv = findViewById(R.id.activity_dispatch_listView);

        lv.setAdapter(adapter);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_bill_detail);
        // Exposing the activity to the layout lets bound views reach ConfirmBill and onRevokeBill.
        binding.setActivity(this);

        BillStateFormatter presenter = new BillStateFormatter(this);
        binding.setPresenter(presenter);

        Intent intent = getIntent();
        bill = intent.getParcelableExtra("bill_tag");
        if (bill != null) {
            binding.setViewModel(bill);
        }

        ToolbarHelper.setupToolbar(this, R.string.title_bill_detail);

        initListView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, including the first one after onCreate, so the records refresh
        // whenever the user returns.
        loadBills();
    }

    public void onRevokeBill(View view) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_execute)
                .setMessage(R.string.dialog_message_revoke_bill)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        ApiRequest task = new ZdStatusTask();

                        task.setResultCallback(new ResultCallback<String>() {
                            @Override
                            public void onResult(boolean result, String message) {
                                if (result) {
                                    CommonUtil.showToastRes(BillDetailActivity.this, R.string.prompt_revoke_success, Toast.LENGTH_LONG);

                                    // A revoked bill is not kept on screen; success closes the
                                    // activity.
                                    finish();
                                } else {
                                    CommonUtil.showToastRes(BillDetailActivity.this, R.string.prompt_revoke_failed, Toast.LENGTH_LONG);
                                }
                            }
                        });

                        task.request(new Integer[]{bill.getId()});
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                })
                .show();
    }
}
