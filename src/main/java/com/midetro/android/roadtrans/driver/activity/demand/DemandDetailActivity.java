/*
 * Shows one demand, fetched by the "id_tag" id from the intent, through data binding, and
 * refetches it on every resume. From here the user can open the demand's quotes list or the edit
 * screen. The end and close actions each ask for confirmation, then send UpdateStateRequest with
 * state "4" or "1" and, on success, update the bound item locally.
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
import com.midetro.android.roadtrans.driver.databinding.ActivityDemandDetailBinding;

import app.api.request.ToolbarHelper;
import app.net.request.ResultCallback;
import app.dispatch.deal.DealDetail;
import app.freight.request.FetchByIdRequest;
import app.freight.request.UpdateStateRequest;

public class DemandDetailActivity extends AppCompatActivity {
    /**
     * Set in onCreate; the layout reads both the activity and the current item through this
     * binding.
     */
    public ActivityDemandDetailBinding binding = null;

    /**
     * Taken from the intent, or 0 when the extra is absent. demand stays null until the first
     * successful load.
     */
    public int demandId;
    public DealDetail demand;

    @Override
    public void onCreate(
            @Nullable Bundle savedInstanceState
    ) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_demand_detail);
        // Exposes this activity to the layout's binding expressions.
        binding.setActivity(this);

        demandId = getIntent().getIntExtra("id_tag", 0);
        ToolbarHelper.setupToolbar(this, R.string.title_demand_detail);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Loading in onResume also covers the first display, since onResume follows onCreate, and
        // returning from the quotes screen shows current data.
        loadDemand();
    }

    public final void loadDemand() {
        FetchByIdRequest request = new FetchByIdRequest();

        request.setCallback(new ResultCallback<DealDetail>() {
            @Override
            public void onResult(boolean success, DealDetail demand) {
                // On failure only a toast is shown, and any previously loaded demand stays bound.
                if (!success || demand == null) {
                    Toast.makeText(DemandDetailActivity.this, "查询找车需求信息出错，请重试！", Toast.LENGTH_SHORT).show();
                } else {
                    DemandDetailActivity.this.demand = demand;
                    binding.setItem(DemandDetailActivity.this.demand);
                }
            }
        });

        request.execute(demandId);
    }

    public void onQuotesNumberClick(View v) {
        Intent intent = new Intent(this, DemandQuotesListActivity.class);

        // Passes the same "id_tag" key that this activity itself reads.
        intent.putExtra("id_tag", demandId);
        startActivity(intent);
    }

    public void onEditClick(View v) {
        Intent intent = new Intent(this, DemandEditActivity.class);

        intent.putExtra("id_tag", demandId);
        startActivity(intent);
        // Finishing here means Back from the edit screen does not land on this now stale detail.
        finish();
    }

    public void onEndClick(View v) {
        // Nothing is sent until the user confirms. Cancel does nothing beyond dismissing the
        // dialog.
        new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_execute)
                .setMessage("是否确定完结该找车需求？")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        UpdateStateRequest request = new UpdateStateRequest();

                        request.setCallback(new ResultCallback<String>() {
                            @Override
                            public void onResult(
                                    boolean success,
                                    String res
                            ) {
                                if (success) {
                                    Toast.makeText(DemandDetailActivity.this,
                                            R.string.prompt_end_success,
                                            Toast.LENGTH_SHORT).show();
                                    // demand is null when no load has succeeded yet, and then only
                                    // the toast appears. Otherwise the new state is applied
                                    // locally without a refetch, and the next onResume reloads it
                                    // anyway.
                                    if (demand != null) {
                                        demand.setType("4");
                                        binding.setItem(demand);
                                    }
                                } else {
                                    Toast.makeText(DemandDetailActivity.this,
                                            R.string.prompt_end_failed,
                                            Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, true);
                        // Sends the id as text together with the target state "4".
                        request.execute(String.valueOf(demandId), "4");
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                }).show();
    }

    public void onCloseClick(View v) {
        // Mirrors onEndClick, using the target state "1" and the close prompts.
        new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_execute)
                .setMessage("是否确定关闭该找车需求？")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        UpdateStateRequest request = new UpdateStateRequest();

                        request.setCallback(new ResultCallback<String>() {
                            @Override
                            public void onResult(
                                    boolean success,
                                    String res
                            ) {
                                if (success) {
                                    Toast.makeText(DemandDetailActivity.this,
                                            R.string.prompt_close_success,
                                            Toast.LENGTH_SHORT).show();
                                    // Same local update as ending, but with "1"; skipped while no
                                    // demand has been loaded.
                                    if (demand != null) {
                                        demand.setType("1");
                                        binding.setItem(demand);
                                    }
                                } else {
                                    Toast.makeText(DemandDetailActivity.this,
                                            R.string.prompt_close_failed,
                                            Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, true);
                        // Sends the id as text together with the target state "1".
                        request.execute(String.valueOf(demandId), "1");
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                }).show();
    }
}
