/*
 * Shows one approval record passed as a parcelable extra and lets the user delete or confirm it.
 * The layout is bound through data binding to the activity, the record and the role keyword from
 * FilterState. translateState, onDeleteClick and onConfirmClick are not called from this Java code
 * itself. Delete and confirm each disable the clicked view while their request runs, then enable
 * it again when the callback arrives.
 */
package com.midetro.android.roadtrans.driver.activity.contract;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.databinding.ActivityContractBcDetailBinding;

import app.popup.DictionaryLoader;
import app.model.contract.ContractApproval;
import app.request.contract.ContractBcIdRequest;
import app.request.contract.ContractBcSaveRequest;
import app.core.FilterState;
import app.core.UserSession;
import app.net.http.ApiRequest;
import app.net.request.ResultCallback;
import app.api.request.ToolbarHelper;
import app.toast.CommonUtil;

import java.util.Date;

public class ContractBCDetailActivity extends AppCompatActivity {

    public ContractApproval contract = null;

    public ActivityContractBcDetailBinding binding = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,
                R.layout.activity_contract_bc_detail);

        // 给binding设置变量
        binding.setActivity(this);

        // When the extra is missing, contract stays null and neither the item nor the role is set
        // on the binding.
        contract = getIntent().getParcelableExtra("contract_bc_tag");

        if (contract != null) {
            binding.setContractItem(contract);

            binding.setRole(FilterState.getKeyword());
        }

        ToolbarHelper.setupToolbar(this, R.string.title_contract_bc_detail);
    }

    /**
     * 获取布局中逻辑型数据的文本表示
     */
    public String translateState(String status) {
        // Looks the status up in the contract_bc_state dictionary, so stored states such as "0"
        // and "1" show as dictionary text.
        return DictionaryLoader.findCode("contract_bc_state", status);
    }

    /**
     * 删除合约
     */
    public void onDeleteClick(final View view) {
        view.setEnabled(false);

        ApiRequest request = new ContractBcIdRequest();
        request.execute(new ResultCallback<String>() {
            @Override
            public void onResult(boolean success, String message) {
                view.setEnabled(true);

                if (success) {
                    Toast.makeText(ContractBCDetailActivity.this,
                            R.string.prompt_delete_success, Toast.LENGTH_SHORT).show();

                    // After a successful delete the activity closes, and the list screen reloads
                    // in its onResume.
                    finish();
                } else {
                    Toast.makeText(ContractBCDetailActivity.this,
                            R.string.prompt_delete_failed, Toast.LENGTH_SHORT).show();
                }
            }
        }, true);

        // The record is identified by its bcId, sent as a string.
        request.setArgs(new String[]{String.valueOf(contract.getBcId())});
    }

    /**
     * 确认合约
     */
    public void onConfirmClick(final View view) {
        view.setEnabled(false);

        // These fields are changed on the local object before the request is sent, and they stay
        // changed whether or not the save succeeds.
        contract.setCarrierCreator(UserSession.getAccount());
        contract.setCarrierCreateTime(CommonUtil.formatDate(new Date(),
                "yyyy-MM-dd HH:mm:ss"));
        contract.setState("1");

        ApiRequest request = new ContractBcSaveRequest();
        request.execute(new ResultCallback<String>() {
            @Override
            public void onResult(boolean success, String message) {
                view.setEnabled(true);

                if (success) {
                    Toast.makeText(ContractBCDetailActivity.this, R.string.prompt_update_success, Toast.LENGTH_SHORT).show();

                    // Rebinding pushes the updated state and creator fields to the layout, and it
                    // happens only after the server accepted them.
                    binding.setContractItem(contract);
                } else {
                    Toast.makeText(ContractBCDetailActivity.this, R.string.prompt_update_failed, Toast.LENGTH_SHORT).show();
                }
            }
        }, true);

        request.setArgs(new Object[]{contract});
    }
}
