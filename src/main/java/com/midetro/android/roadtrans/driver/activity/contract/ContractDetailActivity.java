/*
 * Shows the details of one contract received as a parcelable extra, inside a fragment chosen by
 * the contract's packaging type. The contract read in onCreate is handed unchanged to the fragment
 * under the same key.
 */
package com.midetro.android.roadtrans.driver.activity.contract;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.midetro.android.roadtrans.driver.R;
import com.midetro.android.roadtrans.driver.fragment.contract.BulkGroceryContractDetailFragment;
import com.midetro.android.roadtrans.driver.fragment.contract.ContainerContractDetailFragment;

import app.model.contract.ContractDetail;
import app.api.request.ToolbarHelper;

public class ContractDetailActivity extends AppCompatActivity {

    /**
     * The initial empty object is replaced in onCreate by the intent extra.
     */
    public ContractDetail contract = new ContractDetail();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_detail);

        contract = getIntent().getParcelableExtra("contract_tag");

        ToolbarHelper.setupToolbar(this, R.string.title_contract_detail);

        showContractFragment();
    }

    /**
     * 根据货品的包装方式显示不同的合约详情界面，显示在frameLayout中
     */
    public final void showContractFragment() {
        Fragment fragment;
        // "C" gets the container fragment; any other code, including null, gets the bulk fragment,
        // because the literal is the receiver of equals.
        if ("C".equals(contract.getPalletTypeCode())) {
            fragment = new ContainerContractDetailFragment();
        } else {
            fragment = new BulkGroceryContractDetailFragment();
        }

        Bundle bundle = new Bundle();
        bundle.putParcelable("contract_tag", contract);
        fragment.setArguments(bundle);
        // replace swaps out any fragment already in the frame instead of stacking a second one.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.activity_contract_detail_content_frameLayout, fragment)
                .commit();
    }
}
