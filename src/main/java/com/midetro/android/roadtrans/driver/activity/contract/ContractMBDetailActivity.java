/*
 * Displays one payment record through data binding and lets the user delete it. The record arrives
 * as the "contract_mb_tag" parcelable extra sent by the list. The layout is bound to the activity
 * itself, so the layout can reach the public record field and call onDeleteClick. A successful
 * delete closes the screen, and the list reloads in its onResume.
 */
package com.midetro.android.roadtrans.driver.activity.contract;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.databinding.ActivityContractMbDetailBinding;

import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import app.api.request.ToolbarHelper;
import app.model.contract.PaymentRecord;
import app.request.contract.ContractMbIdRequest;

/**
 * Contract MB detail activity
 */
public class ContractMBDetailActivity extends AppCompatActivity {
    /**
     * Public so that the binding can read it; it stays null when the intent carries no extra.
     */
    public PaymentRecord contract = null;

    @Override
    protected void onCreate(@Nullable Bundle instance) {
        super.onCreate(instance);

        // bind
        ActivityContractMbDetailBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_contract_mb_detail);
        // Exposes this activity to the layout, which is how onDeleteClick gets wired to the
        // button.
        binding.setActivity(this);

        // get contract info
        contract = getIntent().getParcelableExtra("contract_mb_tag");
        // Without the extra, the binding's contract item is simply left unset.
        if (contract != null) {
            binding.setContractItem(contract);
        }

        // set up tool bar
        ToolbarHelper.setupToolbar(this, R.string.title_contract_mb_detail);
    }

    /**
     * Invoked when the delete button is clicked
     *
     * @param view Clicked view
     */
    public void onDeleteClick(final View view) {
        // The clicked view stays disabled until the result arrives, so one record gets one pending
        // delete.
        view.setEnabled(false);
        ApiRequest request = new ContractMbIdRequest();
        request.setCallback(new ResultCallback<String>() {
            @Override
            public void onResult(boolean success, String res) {
                view.setEnabled(true);
                if (success) {
                    // delete success
                    Toast.makeText(ContractMBDetailActivity.this, R.string.prompt_delete_success, Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    // delete failed
                    Toast.makeText(ContractMBDetailActivity.this, R.string.prompt_delete_failed, Toast.LENGTH_SHORT).show();
                }
            }
        }, true);
        // The record is identified to the server by its member id, converted to a string.
        request.execute(new String[]{String.valueOf(contract.getMemberId())});
    }
}
